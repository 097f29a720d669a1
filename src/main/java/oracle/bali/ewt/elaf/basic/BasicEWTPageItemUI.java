/*
 * One delegate is shared by all page items. installUI gives each item the control colors and its
 * border. On first use it also stores a default Appearance in the look and feel defaults, built
 * from the control and highlight colors. The swap colors come from the dark intensity color or
 * from a shade of the appearance background. The drop-down icon is a single painted 16 by 16
 * ArrowIcon shared by every item.
 */
package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.elaf.EWTPageItemUI;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.graphics.ColorUtils;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The basic PageItem delegate: installs the item's border and, when the
 * look and feel has none, the default appearance of page items; the
 * drop-down icon is a painted arrow.
 */
public class BasicEWTPageItemUI extends EWTPageItemUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public void installUI(JComponent c)
  {
    javax.swing.LookAndFeel.installColors(c, LookAndFeel.CONTROL,
                                          LookAndFeel.CONTROL_TEXT);
    javax.swing.LookAndFeel.installBorder(c, "EWTPageItem.border");
    UIDefaults defaults = UIManager.getLookAndFeelDefaults();
    // The appearance is put only while the key is absent, so one supplied by the look and feel, or
    // by an earlier install, is kept.
    if (defaults.get(_APPEARANCE_KEY) == null)
      defaults.put(_APPEARANCE_KEY, _createDefaultAppearance(defaults));
  }

  public void uninstallUI(JComponent c)
  {
    javax.swing.LookAndFeel.uninstallBorder(c);
  }

  public Icon getSelectedIcon(JComponent c)
  {
    return null;
  }

  public Icon getDropDownIcon(JComponent c)
  {
    return _ARROW;
  }

  public Painter getGrippyPainter(JComponent c)
  {
    return PivotGrippyPainter.getPainter(false, false);
  }

  public Color getSwapForegroundColor(JComponent c, Appearance appearance)
  {
    Color color = UIManager.getColor(LookAndFeel.DARK_INTENSITY);
    // When the look and feel has no dark intensity color, a lighter shade of the control text
    // color is used instead.
    return (color != null) ? color : ColorUtils.lighterShadeColor(
      UIManager.getColor(LookAndFeel.CONTROL_TEXT));
  }

  public Color getSwapBackgroundColor(JComponent c, Appearance appearance)
  {
    Color color = appearance.getBackground();
    // When the appearance has no background of its own, the item's background is darkened instead.
    return ColorUtils.darkerShadeColor((color == null) ? c.getBackground() :
                                                         color);
  }

  protected BasicEWTPageItemUI()
  {
  }

  private static Appearance _createDefaultAppearance(UIDefaults d)
  {
    Appearance a = new Appearance();
    a.setForeground(d.getColor(LookAndFeel.CONTROL_TEXT));
    a.setBackground(d.getColor(LookAndFeel.CONTROL));
    a.setSelectForeground(
      d.getColor(LookAndFeel.TEXT_HIGHLIGHT_TEXT));
    a.setSelectBackground(d.getColor(LookAndFeel.TEXT_HIGHLIGHT));
    a.setInsets(new ImmInsets(1, 2, 1, 2));
    a.setVerticalJustify(1);
    return a;
  }

  /**
   * A down arrow on a button face.
   */
  private static class ArrowIcon implements Icon
  {
    public int getIconWidth()
    {
      return 16;
    }

    public int getIconHeight()
    {
      return 16;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      Color saved = g.getColor();
      g.setColor(UIManager.getColor(LookAndFeel.CONTROL_SHADOW));
      // drawRect covers width + 1 pixels, so 15 by 15 outlines exactly the 16 by 16 icon.
      g.drawRect(x, y, 15, 15);
      // A disabled component keeps the shadow color for its arrow, so the arrow looks grayed; a
      // null component counts as enabled.
      if (c == null || c.isEnabled())
        g.setColor(UIManager.getColor(LookAndFeel.CONTROL_TEXT));
      // Four rows narrowing from 7 pixels (x+4 to x+10) to 1 pixel (x+7) form a down-pointing
      // triangle from y+6 to y+9.
      for (int i = 0; i < 4; i++)
        g.drawLine(x + 4 + i, y + 6 + i, x + 10 - i, y + 6 + i);
      // Restores the caller's color so later drawing on g is unaffected.
      g.setColor(saved);
    }
  }

  private static final String _APPEARANCE_KEY = "PageItem.DefaultAppearance";
  private static final Icon _ARROW = new ArrowIcon();
  private static final BasicEWTPageItemUI _sInstance = new BasicEWTPageItemUI();
}
