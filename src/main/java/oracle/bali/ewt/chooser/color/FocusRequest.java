/*
 * Holds a component and, when run, requests keyboard focus for it, so the request can be passed
 * around as a Runnable.
 */
package oracle.bali.ewt.chooser.color;

import java.awt.Component;

class FocusRequest
  implements Runnable
{
  FocusRequest(
    ColorChoice.ColorPopup popup,
    Component  component)
  {
    this.popup = popup;
    this.component = component;
  }


  // Requests focus for the stored component
  public void run()
  {
    component.requestFocus();
  }


  // Instance variables
  private final ColorChoice.ColorPopup popup;
  private final Component  component;
}
