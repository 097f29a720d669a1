package oracle.bali.ewt.elaf.windows;

import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.pivot.PivotTable;

/**
 * The corners of a PivotTable: table corners, raised as the pivot table
 * draws (PivotTable.KEY_DRAW_RAISED).
 */
public class WindowsPivotCornerPainter extends WindowsCornerComponentPainter
{
  /**
   * Returns the shared painter of the corner, 0 to 3.
   */
  public static Painter getPainter(int corner)
  {
    // corner must be 0 to 3; any other index throws ArrayIndexOutOfBoundsException. Each painter
    // is built once.
    if (_sPainters[corner] == null)
      _sPainters[corner] = new WindowsPivotCornerPainter(corner);
    return _sPainters[corner];
  }

  private WindowsPivotCornerPainter(int corner)
  {
    super(PivotTable.KEY_DRAW_RAISED, true, corner);
  }

  private static final Painter[] _sPainters = new Painter[4];
}
