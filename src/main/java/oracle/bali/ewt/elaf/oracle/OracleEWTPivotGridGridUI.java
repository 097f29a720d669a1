/*
 * Supplies the pivot grid's grid look: one shared delegate from createUI, one inset border for two
 * UIDefaults keys, and overlay border painters cached by four corner flags.
 * getOverlayBorderPainter reads the corner flags from the Grid and passes them to
 * _getBorderPainter, which builds a painter the first time a flag combination is asked for and
 * returns that same object on later calls.
 */
package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTPivotGridGridUI;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.olaf.OracleInsetBorderPainter;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.border.BorderAdapter;

/**
 * Oracle implementation of Grid UI
 */
public class OracleEWTPivotGridGridUI extends BasicEWTPivotGridGridUI
{
  /**
   * Both the grid border key and the scroll-pane border key get the same _BORDER object; any other
   * key gets null.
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
    // _sInstance is built when the class is initialized, so every call returns the same delegate
    // and x is ignored.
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
    // lower-left 2, lower-right 1. For example, upper-left and lower-right true with the other two
    // false gives 4 + 2 = 6.
    if(!isUpperLeft)
      i += 8;
    if(!isUpperRight)
      i += 4;
    if(!isLowerLeft)
      i += 2;
    if(!isLowerRight)
      i += 1;

    // The painter for an index is built only on first use and then reused; the last two
    // constructor arguments are always true.
    if (_sBorderPainters[i] == null)
      _sBorderPainters[i] = new OracleGridBorderPainter(isUpperLeft, isUpperRight,
                                                        isLowerLeft, isLowerRight,
                                                        true, true);

    return _sBorderPainters[i];
  }

  private static final Border _BORDER = new BorderAdapter(
                             new OracleInsetBorderPainter(false));
  /**
   * Sixteen slots, one for each index _getBorderPainter can produce.
   */
  private static final BorderPainter[] _sBorderPainters = new BorderPainter[16];
  private static OracleEWTPivotGridGridUI _sInstance = new OracleEWTPivotGridGridUI();

  private OracleEWTPivotGridGridUI()
  {
  }

}
