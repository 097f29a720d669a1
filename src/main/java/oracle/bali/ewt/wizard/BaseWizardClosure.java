package oracle.bali.ewt.wizard;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the window of a wizard cancels the wizard, as its Cancel button
 * does.  The closure leaves the window once it is closed.
 */
class BaseWizardClosure extends WindowAdapter
{
  BaseWizardClosure(BaseWizard wizard, Window window)
  {
    _wizard = wizard;
    _window = window;
  }

  /**
   * When Cancel is disabled, closing the window does nothing here.
   */
  public void windowClosing(WindowEvent event)
  {
    // a disposed wizard has no buttons
    if ((_wizard._cancel != null) && _wizard._cancel.isEnabled())
      _wizard._cancel.doClick();
  }

  public void windowClosed(WindowEvent event)
  {
    // Removed so the closed window no longer refers to the wizard through this listener.
    _window.removeWindowListener(this);
  }

  private final BaseWizard _wizard;
  private final Window _window;
}
