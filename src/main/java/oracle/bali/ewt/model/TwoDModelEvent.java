package oracle.bali.ewt.model;

import java.util.EventObject;

/**
 * Describes a change of a TwoDModel: a block of columns and rows starting
 * at a column and row index.
 */
public class TwoDModelEvent extends EventObject
{
  /**
   * Stores the block as given, unchecked; ArrayTwoDModel's setData passes (column, 1, row, 1) for
   * one cell.
   */
  public TwoDModelEvent(
    TwoDModel source,
    int columnStart,
    int columnCount,
    int rowStart,
    int rowCount)
  {
    super(source);
    _columnStart = columnStart;
    _columnCount = columnCount;
    _rowStart = rowStart;
    _rowCount = rowCount;
  }

  public int getColumnStartIndex()
  {
    return _columnStart;
  }

  public int getColumnCount()
  {
    return _columnCount;
  }

  public int getRowStartIndex()
  {
    return _rowStart;
  }

  public int getRowCount()
  {
    return _rowCount;
  }

  private int _columnStart;
  private int _columnCount;
  private int _rowStart;
  private int _rowCount;
}
