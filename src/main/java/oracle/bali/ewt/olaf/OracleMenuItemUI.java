package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * Menu item UI whose selection has rounded corners.
 */
public class OracleMenuItemUI extends BasicMenuItemUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return new OracleMenuItemUI();
  }

  /**
   * Rounds the corners of the selection of a selected menu item: paints
   * its corner pixels in the item's background.
   */
  static void drawSelection(Graphics g, JComponent c)
  {
    ButtonModel model = ((JMenuItem)c).getModel();
    // Only an armed or selected item has its corners cut; any other item is left as painted.
    if (!(model.isArmed() || model.isSelected()))
      return;

    // The last pixel inside: a 100 by 20 item gives corners at (99, 0) and (0, 19).
    int right = c.getWidth() - 1;
    int bottom = c.getHeight() - 1;
    Color oldColor = g.getColor();
    // The item's background, not the selection color, so the four corner pixels look cut away.
    g.setColor(c.getBackground());
    g.drawLine(0, 0, 0, 0);
    g.drawLine(right, 0, right, 0);
    g.drawLine(0, bottom, 0, bottom);
    g.drawLine(right, bottom, right, bottom);
    g.setColor(oldColor);
  }

  protected void paintMenuItem(Graphics g, JComponent c, Icon checkIcon,
                               Icon arrowIcon, Color background,
                               Color foreground, int defaultTextIconGap)
  {
    super.paintMenuItem(g, c, checkIcon, arrowIcon, background, foreground,
                        defaultTextIconGap);
    // After super, so the corners are drawn over the finished selection.
    drawSelection(g, c);
  }
}
