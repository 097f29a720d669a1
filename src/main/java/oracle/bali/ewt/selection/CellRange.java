package oracle.bali.ewt.selection;

/**
 * A rectangle of cells, from its lower limit (the smallest column and row)
 * to its upper limit, both included.
 */
public class CellRange
{
  public CellRange(int column, int row)
  {
    this(column, row, column, row);
  }

  public CellRange(Cell cell)
  {
    this(cell.column, cell.row);
  }

  /**
   * The two corners may be given in any order.
   */
  public CellRange(int column1, int row1, int column2, int row2)
  {
    // The corners are normalized so min <= max. (5, 1, 2, 3) gives columns 2 to 5 and rows 1 to 3.
    _minColumn = Math.min(column1, column2);
    _minRow = Math.min(row1, row2);
    _maxColumn = Math.max(column1, column2);
    _maxRow = Math.max(row1, row2);
  }

  /**
   * Returns a new cell at the smallest column and row.
   */
  public Cell getLowerLimit()
  {
    return new Cell(_minColumn, _minRow);
  }

  /**
   * Returns a new cell at the largest column and row.
   */
  public Cell getUpperLimit()
  {
    return new Cell(_maxColumn, _maxRow);
  }

  public boolean contains(int column, int row)
  {
    return column >= _minColumn && column <= _maxColumn &&
      row >= _minRow && row <= _maxRow;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof CellRange))
      return false;
    CellRange r = (CellRange)o;
    return r._minColumn == _minColumn && r._minRow == _minRow &&
      r._maxColumn == _maxColumn && r._maxRow == _maxRow;
  }

  public int hashCode()
  {
    return ((_minColumn * 31 + _minRow) * 31 + _maxColumn) * 31 + _maxRow;
  }

  public String toString()
  {
    return "CellRange[" + _minColumn + "," + _minRow + " - " + _maxColumn +
      "," + _maxRow + "]";
  }

  /**
   * Returns true when one of the ranges holds the cell.
   */
  public static boolean cellRangesContain(CellRange[] ranges, int column,
                                          int row)
  {
    // A null array holds no cell.
    for (int i = 0; ranges != null && i < ranges.length; i++)
      if (ranges[i].contains(column, row))
        return true;
    return false;
  }

  /**
   * Returns the ranges of both arrays, less those already held by another;
   * either array may be null.
   */
  public static CellRange[] addCellRanges(CellRange[] ranges,
                                          CellRange[] added)
  {
    java.util.List<CellRange> all = new java.util.ArrayList<CellRange>();
    // The first array is taken whole, duplicates included. Only the added ranges are filtered.
    if (ranges != null)
      all.addAll(java.util.Arrays.asList(ranges));
    for (int i = 0; added != null && i < added.length; i++)
      if (!all.contains(added[i]) && !_covers(all, added[i]))
        all.add(added[i]);
    return all.toArray(new CellRange[all.size()]);
  }

  private static boolean _covers(java.util.List<CellRange> ranges,
                                 CellRange range)
  {
    for (CellRange r : ranges)
      if (r.contains(range._minColumn, range._minRow) &&
          r.contains(range._maxColumn, range._maxRow))
        return true;
    return false;
  }

  private int _minColumn;
  private int _minRow;
  private int _maxColumn;
  private int _maxRow;
}
