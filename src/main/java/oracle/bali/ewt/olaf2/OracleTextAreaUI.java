/*
 * Swaps a text area's border on each ancestor change: inside a JViewport it gets a shared empty
 * border with the insets of the "TextArea.border" default, elsewhere that default comes back. Only
 * a border that is a UIResource is replaced, so a border set by application code stays.
 */
package oracle.bali.ewt.olaf2;

import java.awt.Insets;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicTextAreaUI;

public class OracleTextAreaUI extends BasicTextAreaUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return new OracleTextAreaUI();
  }
  
  // When the text area is in a JViewport, replace the default border by an
  // empty border with the same insets; otherwise restore the default border.
  protected void propertyChange(PropertyChangeEvent evt)
  {
    super.propertyChange(evt);
    String property_name = evt.getPropertyName();
    if ("ancestor".equals(property_name) && 
        getComponent().getBorder() instanceof javax.swing.plaf.UIResource)
    {
      if (getComponent().getParent() instanceof JViewport)
      {
        // Built once, from the insets measured against the first text area that needs it, then
        // shared by every instance through the static field.
        if (_sBorder == null)
        {
          Border b = UIManager.getBorder("TextArea.border");
          Insets insets = b.getBorderInsets(getComponent());
          
          _sBorder = new EmptyBorderUIResource(
            insets.top, insets.left, insets.bottom, insets.right);
        }
        getComponent().setBorder(_sBorder);
      }
      else
      {
        getComponent().setBorder(UIManager.getBorder("TextArea.border"));
      }
    }
  }
  
  /**
   * Being a UIResource keeps this border replaceable, so a later move out of the viewport still
   * passes the check and restores the default.
   */
  private static class EmptyBorderUIResource
    extends EmptyBorder
    implements UIResource
  {
    public EmptyBorderUIResource(int top, int left, int bottom, int right)
    {
      super(top, left, bottom, right);
    }
  }

  private static Border _sBorder;
}
