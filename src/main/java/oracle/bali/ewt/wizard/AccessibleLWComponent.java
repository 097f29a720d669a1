package oracle.bali.ewt.wizard;

import java.awt.Graphics;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;

import oracle.bali.ewt.LWComponent;

/**
 * A light weight container of the wizard that accessibility clients see
 * as a panel.  When opaque it fills itself with its background.
 */
public class AccessibleLWComponent extends LWComponent
  implements Accessible
{
  /**
   * Without a UI delegate nothing else clears an opaque container, so this fills it with the
   * background.
   */
  protected void paintComponent(Graphics g)
  {
    // Without a UI delegate nothing else clears an opaque container.
    if (isOpaque() && (ui == null))
    {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }

    // Called after the fill so whatever it paints lands on top of the background.
    super.paintComponent(g);
  }

  /**
   * The context is made once and kept in accessibleContext, so every call returns the same
   * panel-role object.
   */
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      accessibleContext = new AccessibleJComponent()
        {
          public AccessibleRole getAccessibleRole()
          {
            return AccessibleRole.PANEL;
          }
        };
    }

    return accessibleContext;
  }
}
