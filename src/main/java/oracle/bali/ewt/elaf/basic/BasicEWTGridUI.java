/*
 * One stateless delegate is shared by every grid. It installs the "Table.font" font along with the
 * grid's colors, and derives the default row height from that font.
 */
package oracle.bali.ewt.elaf.basic;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTGridUI;

/**
 * The basic Grid delegate: installs the grid's colors and border; rows fit
 * a line of text.
 */
public class BasicEWTGridUI extends EWTGridUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public void installUI(JComponent c)
  {
    LookAndFeel.installColorsAndFont(c, "EWTGrid.background",
                                     "EWTGrid.foreground", "Table.font");
    LookAndFeel.installBorder(c, "EWTGrid.border");
  }

  public void uninstallUI(JComponent c)
  {
    LookAndFeel.uninstallBorder(c);
  }

  public int getDefaultRowHeight(JComponent c)
  {
    Font f = c.getFont();
    // With no font set the height is 0; otherwise it is the font's line height plus 2, so a
    // 16-pixel line gives rows 18 pixels high.
    return (f == null) ? 0 : c.getFontMetrics(f).getHeight() + 2;
  }

  private static final BasicEWTGridUI _sInstance = new BasicEWTGridUI();
}
