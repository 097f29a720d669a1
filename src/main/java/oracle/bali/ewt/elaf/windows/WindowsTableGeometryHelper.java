package oracle.bali.ewt.elaf.windows;

import java.awt.Insets;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.table.SpreadTable;

/**
 * Fits the geometry of a table to Windows header items: rows are high
 * enough for the text of the row header inside its item border.
 */
public class WindowsTableGeometryHelper
{
  /**
   * rowHeaderPainter is the border of the row header's items, null when
   * the row header is hidden.
   */
  public static void updateGeometry(SpreadTable table,
                                    BorderPainter rowHeaderPainter)
  {
    // A hidden row header sets no constraint.
    if (rowHeaderPainter == null)
      return;
    Header header = table.getRowHeader();
    Grid grid = table.getGrid();
    Insets in = rowHeaderPainter.getInsets(header.getPaintContext());
    // This only grows the row height: a font height of 13 with insets of 2 and 2 needs 17, so 16
    // becomes 17 and 20 stays.
    int needed = header.getFontMetrics(header.getFont()).getHeight() +
      in.top + in.bottom;
    if (grid.getDefaultRowHeight() < needed)
      grid.setDefaultRowHeight(needed);
  }

  private WindowsTableGeometryHelper()
  {
  }
}
