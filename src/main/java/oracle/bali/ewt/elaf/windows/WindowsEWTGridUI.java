package oracle.bali.ewt.elaf.windows;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.elaf.basic.BasicEWTGridUI;

/**
 * The Windows Grid delegate: a sunken border and rows a line of text high.
 */
public class WindowsEWTGridUI extends BasicEWTGridUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  /**
   * Gives both grid borders and the default cell appearance.
   */
  public static Object instantiate(UIDefaults table, Object key, String cl)
  {
    // Both keys yield the same Border object.
    if ("EWTGrid.border".equals(key) || "EWTGrid.scrollPaneBorder".equals(key))
      return _BORDER;
    // The default cell appearance comes from the pivot header grid delegate.
    if ("Grid.DefaultAppearance".equals(key))
      return WindowsEWTPivotHeaderGridUI.instantiate(table, key, cl);
    return null;
  }

  public int getDefaultRowHeight(JComponent c)
  {
    Font f = c.getFont();
    // One line of text high; 0 when the component has no font.
    return (f == null) ? 0 : c.getFontMetrics(f).getHeight();
  }

  protected WindowsEWTGridUI()
  {
  }

  private static final Border _BORDER =
    new BorderAdapter(new WindowsInsetBorderPainter());

  private static final WindowsEWTGridUI _sInstance = new WindowsEWTGridUI();
}
