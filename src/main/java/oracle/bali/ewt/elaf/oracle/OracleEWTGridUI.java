/*
 * Gives the Grid one shared delegate and, through instantiate, one shared inset border that serves
 * both the grid's border key and its scroll pane border key.
 */
package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.elaf.basic.BasicEWTGridUI;
import oracle.bali.ewt.olaf.OracleInsetBorderPainter;

/**
 * The Oracle Grid delegate: an inset border.
 */
public class OracleEWTGridUI extends BasicEWTGridUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  /**
   * Returns the same border object for "EWTGrid.border" and "EWTGrid.scrollPaneBorder", and null
   * for any other key.
   */
  public static Object instantiate(UIDefaults table, Object key, String cl)
  {
    if ("EWTGrid.border".equals(key) || "EWTGrid.scrollPaneBorder".equals(key))
      return _BORDER;
    return null;
  }

  private static final Border _BORDER =
    new BorderAdapter(new OracleInsetBorderPainter(false));
  private static final OracleEWTGridUI _sInstance = new OracleEWTGridUI();
}
