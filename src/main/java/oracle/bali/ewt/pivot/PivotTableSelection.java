/*
 * Holds the column header, row header and data grid selections of a pivot table as one value. Null
 * parts become the empty TwoDSelection, so getters and equals never meet null. Two selections are
 * equal only when all three parts are equal.
 */
package oracle.bali.ewt.pivot;

import oracle.bali.ewt.selection.TwoDSelection;

/**
 * The selection of a pivot table: those of the grids of its column pivot
 * header, its row pivot header and its data grid.
 */
public class PivotTableSelection
{
  /**
   * Null selections select none.
   */
  public PivotTableSelection(TwoDSelection columnSelection,
                             TwoDSelection rowSelection,
                             TwoDSelection gridSelection)
  {
    // Each null argument is replaced here, so a selection built from three nulls equals the shared
    // empty one.
    _column = _orEmpty(columnSelection);
    _row = _orEmpty(rowSelection);
    _grid = _orEmpty(gridSelection);
  }

  public static PivotTableSelection getEmptySelection()
  {
    return _EMPTY;
  }

  public TwoDSelection getColumnSelection()
  {
    return _column;
  }

  public TwoDSelection getRowSelection()
  {
    return _row;
  }

  public TwoDSelection getGridSelection()
  {
    return _grid;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof PivotTableSelection))
      return false;
    PivotTableSelection s = (PivotTableSelection)o;
    return s._column.equals(_column) && s._row.equals(_row) &&
      s._grid.equals(_grid);
  }

  public int hashCode()
  {
    // Only the grid part is hashed, which stays consistent with equals because equal selections
    // have equal grid parts; selections differing only in header parts share a hash.
    return _grid.hashCode();
  }

  private static TwoDSelection _orEmpty(TwoDSelection s)
  {
    return (s == null) ? TwoDSelection.getEmptySelection() : s;
  }

  /**
   * All three parts are the empty TwoDSelection, and this one instance is returned on every call.
   */
  private static final PivotTableSelection _EMPTY =
    new PivotTableSelection(null, null, null);

  private TwoDSelection _column;
  private TwoDSelection _row;
  private TwoDSelection _grid;
}
