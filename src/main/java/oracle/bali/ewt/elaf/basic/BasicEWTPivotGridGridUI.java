package oracle.bali.ewt.elaf.basic;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTPivotGridGridUI;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.painter.FixedColorPainter;
import oracle.bali.ewt.painter.LinePainter;
import oracle.bali.ewt.painter.Painter;

/**
 * The grid UI of a pivot table's data grid: a grid's, with separator
 * painters one pixel wide in the grid color, whose sizes the pivot
 * headers add to theirs.
 */
public class BasicEWTPivotGridGridUI extends EWTPivotGridGridUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public void installUI(JComponent c)
  {
    // Colors, font and border come from the shared basic grid delegate; this class only adds the
    // separators.
    _GRID_UI.installUI(c);
    Grid grid = (Grid)c;
    // Separators already set on the grid are kept; only missing ones get the default.
    if (grid.getHorizontalSeparatorPainter() == null)
      grid.setHorizontalSeparatorPainter(getSeparatorPainter(true));
    if (grid.getVerticalSeparatorPainter() == null)
      grid.setVerticalSeparatorPainter(getSeparatorPainter(false));
  }

  public void uninstallUI(JComponent c)
  {
    _GRID_UI.uninstallUI(c);
  }

  public int getDefaultRowHeight(JComponent c)
  {
    return _GRID_UI.getDefaultRowHeight(c);
  }

  /**
   * Returns a one pixel line in the table grid color.
   */
  public static Painter getSeparatorPainter(boolean horizontal)
  {
    // Falls back to gray when the look and feel has no "Table.gridColor". Each call builds a new
    // painter with the color current at that time.
    Color color = UIManager.getColor("Table.gridColor");
    return new FixedColorPainter(new LinePainter(horizontal, false),
                                 (color == null) ? Color.gray : color);
  }

  protected BasicEWTPivotGridGridUI()
  {
  }

  /**
   * createUI ignores its argument, so passing null is fine.
   */
  private static final BasicEWTGridUI _GRID_UI =
    (BasicEWTGridUI)BasicEWTGridUI.createUI(null);
  private static final BasicEWTPivotGridGridUI _sInstance =
    new BasicEWTPivotGridGridUI();
}
