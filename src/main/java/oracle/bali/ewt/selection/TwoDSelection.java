package oracle.bali.ewt.selection;

import java.awt.Rectangle;

/**
 * The selection of a two-dimensional control: whole columns, whole rows
 * and ranges of cells.
 */
public class TwoDSelection
{
  /**
   * Null column or row selections select none.
   */
  public TwoDSelection(OneDSelection columns, OneDSelection rows,
                       CellRange[] cells)
  {
    // Nulls become empty selections, so the getters never return null.
    _columns = (columns == null) ? OneDSelection.getEmptySelection() : columns;
    _rows = (rows == null) ? OneDSelection.getEmptySelection() : rows;
    // A non-null array is kept as given, without a copy.
    _cells = (cells == null) ? new CellRange[0] : cells;
  }

  public TwoDSelection(OneDSelection columns, OneDSelection rows,
                       CellRange cells)
  {
    this(columns, rows, new CellRange[]{cells});
  }

  public TwoDSelection(OneDSelection columns, OneDSelection rows,
                       int column1, int row1, int column2, int row2)
  {
    this(columns, rows, new CellRange(column1, row1, column2, row2));
  }

  public static TwoDSelection getEmptySelection()
  {
    return _EMPTY;
  }

  public OneDSelection getColumnSelection()
  {
    return _columns;
  }

  public OneDSelection getRowSelection()
  {
    return _rows;
  }

  public CellRange[] getCellRanges()
  {
    // The array is copied, but the ranges in it are shared with this selection.
    return _cells.clone();
  }

  public boolean isEmpty()
  {
    return _cells.length == 0 && _columns.isEmpty() && _rows.isEmpty();
  }

  /**
   * Returns true when the cell is in a range, or in a selected column or
   * row.
   */
  public boolean contains(int column, int row)
  {
    return _columns.contains(column) || _rows.contains(row) ||
      CellRange.cellRangesContain(_cells, column, row);
  }

  /**
   * Returns the bounds of the cell ranges as columns (x) and rows (y), or
   * null when there are none.
   */
  public Rectangle getCellBounds()
  {
    Rectangle bounds = null;
    for (int i = 0; i < _cells.length; i++)
    {
      Cell lo = _cells[i].getLowerLimit();
      Cell hi = _cells[i].getUpperLimit();
      // Width and height count cells, both limits included. Columns 2 to 4 give width 3.
      Rectangle r = new Rectangle(lo.column, lo.row, hi.column - lo.column + 1,
                                  hi.row - lo.row + 1);
      bounds = (bounds == null) ? r : bounds.union(r);
    }
    // Whole selected columns and rows are not part of these bounds.
    return bounds;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof TwoDSelection))
      return false;
    TwoDSelection s = (TwoDSelection)o;
    return s._columns.equals(_columns) && s._rows.equals(_rows) &&
      java.util.Arrays.equals(s._cells, _cells);
  }

  public int hashCode()
  {
    // Hashes only the ranges. Equal selections have equal ranges, so this agrees with equals.
    return java.util.Arrays.hashCode(_cells);
  }

  public String toString()
  {
    return "TwoDSelection[columns=" + _columns + ",rows=" + _rows +
      ",cells=" + java.util.Arrays.toString(_cells) + "]";
  }

  /**
   * Built from nulls, so it has empty column and row selections and no ranges.
   */
  private static final TwoDSelection _EMPTY =
    new TwoDSelection(null, null, (CellRange[])null);

  private OneDSelection _columns;
  private OneDSelection _rows;
  private CellRange[] _cells;
}
