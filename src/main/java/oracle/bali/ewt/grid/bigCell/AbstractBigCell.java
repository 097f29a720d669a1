package oracle.bali.ewt.grid.bigCell;

import oracle.bali.ewt.grid.AppearanceManager;
import oracle.bali.ewt.grid.Grid;

/**
 * A block of cells of a grid shown as one cell: from its column and row,
 * over its column and row counts. The appearance manager of the grid
 * gives the big cells.
 */
public abstract class AbstractBigCell
{
  public abstract int getColumn();

  public abstract int getRow();

  public abstract int getColumnCount();

  public abstract int getRowCount();

  /**
   * Returns the big cell of the grid holding the cell, or null when the
   * cell stands alone.
   */
  public static AbstractBigCell getBigCell(Grid grid, int column, int row)
  {
    AppearanceManager am = grid.getAppearanceManager();
    // With no appearance manager the grid has no big cells, so every cell stands alone.
    return (am == null) ? null : am.getBigCell(grid, column, row);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof AbstractBigCell))
      return false;
    AbstractBigCell b = (AbstractBigCell)o;
    return b.getColumn() == getColumn() && b.getRow() == getRow() &&
      b.getColumnCount() == getColumnCount() &&
      b.getRowCount() == getRowCount();
  }

  public int hashCode()
  {
    // Leaves out the row count, which equals still checks, so equal big cells get equal hashes.
    // Example: column 2, row 3, column count 4 gives (2 * 31 + 3) * 31 + 4 = 2019.
    return (getColumn() * 31 + getRow()) * 31 + getColumnCount();
  }
}
