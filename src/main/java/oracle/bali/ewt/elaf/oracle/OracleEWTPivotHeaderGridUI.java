/*
 * Supplies the look for the pivot header's grid: one shared delegate from createUI, one inset
 * border for two UIDefaults keys, and overlay border painters cached by four corner flags.
 * getOverlayBorderPainter reads the Grid's corner flags, and _getBorderPainter maps them to a
 * cache slot. That slot is filled the first time it is requested and reused on every later call.
 */
package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTPivotHeaderGridUI;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.olaf.OracleInsetBorderPainter;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.border.BorderAdapter;

/**
 * Oracle implementation of Grid UI
 */
public class OracleEWTPivotHeaderGridUI extends BasicEWTPivotHeaderGridUI
{
  /**
   * The grid border key and the scroll-pane border key share the single _BORDER object; any other
   * key returns null.
   */
  public static Object instantiate(UIDefaults d, Object key, String className)
  {
    if ("EWTGrid.border".equals(key))
      return _BORDER;
    if ("EWTGrid.scrollPaneBorder".equals(key))
      return _BORDER;
    return null;
  }

  public static ComponentUI createUI(final JComponent x)
  {
    // _sInstance is created when the class initializes, so x is ignored and every caller gets the
    // same delegate.
    return _sInstance;
  }

  public BorderPainter getOverlayBorderPainter(final JComponent c)
  {
    // c must be a Grid, or the cast throws ClassCastException.
    Grid g = (Grid)c;
    return _getBorderPainter(g.isUpperLeft(), g.isUpperRight(),
                             g.isLowerLeft(), g.isLowerRight());
  }

  private static BorderPainter _getBorderPainter(boolean isUpperLeft,
                                                 boolean isUpperRight,
                                                 boolean isLowerLeft,
                                                 boolean isLowerRight)
  {
    // Doing it this way makes the intent obvious, unlike the nifty
    // bitfield option
    int i = 0;
    // Each false flag sets one bit of an index from 0 to 15: upper-left 8, upper-right 4,
    // lower-left 2, lower-right 1. For example, with all four flags false the index is 15.
    if(!isUpperLeft)
      i += 8;
    if(!isUpperRight)
      i += 4;
    if(!isLowerLeft)
      i += 2;
    if(!isLowerRight)
      i += 1;

    // A painter is built only for the first request of an index, with the last two constructor
    // arguments always true.
    if (_sBorderPainters[i] == null)
      _sBorderPainters[i] = new OracleGridBorderPainter(isUpperLeft, isUpperRight,
                                                        isLowerLeft, isLowerRight,
                                                        true, true);

    return _sBorderPainters[i];
  }

  private static final Border _BORDER = new BorderAdapter(
                             new OracleInsetBorderPainter(false));
  /**
   * One slot for each of the sixteen possible indexes.
   */
  private static final BorderPainter[] _sBorderPainters = new BorderPainter[16];
  private static OracleEWTPivotHeaderGridUI _sInstance = new OracleEWTPivotHeaderGridUI();

  private OracleEWTPivotHeaderGridUI()
  {
  }

}
