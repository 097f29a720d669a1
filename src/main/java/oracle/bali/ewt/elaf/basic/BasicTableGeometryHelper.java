package oracle.bali.ewt.elaf.basic;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.table.SpreadTable;

/**
 * Fits the geometry of a table to its font: the grid's rows are made tall
 * enough for a line of the header's font.
 */
public class BasicTableGeometryHelper
{
  public static void updateGeometry(SpreadTable table)
  {
    Grid grid = table.getGrid();
    java.awt.Font font = table.getColumnHeader().getFont();
    // Without a font there is nothing to fit the rows to.
    if (font == null)
      return;
    int needed = table.getColumnHeader().getFontMetrics(font).getHeight();
    // Rows only grow: a default of 12 with a font 15 high becomes 15, while 20 stays 20.
    if (grid.getDefaultRowHeight() < needed)
      grid.setDefaultRowHeight(needed);
  }

  private BasicTableGeometryHelper()
  {
  }
}
