package oracle.bali.ewt.model;

import java.util.Vector;

/**
 * A TwoDModel holding its data in an array of columns. Setting data tells
 * the listeners that the cell is invalid.
 */
public class ArrayTwoDModel implements TwoDModel
{
  public ArrayTwoDModel(int columns, int rows)
  {
    // Column-major: _data[column] holds one column's rows.
    _data = new Object[columns][rows];
    // Kept apart from _data, since a model with no columns has no column array to read the row
    // count from.
    _rows = rows;
  }

  public int getColumnCount()
  {
    return _data.length;
  }

  public int getRowCount()
  {
    return _rows;
  }

  public Object getData(int column, int row)
  {
    _check(row);
    return _data[column][row];
  }

  public void setData(int column, int row, Object data)
  {
    _check(row);
    _data[column][row] = data;
    TwoDModelEvent e = new TwoDModelEvent(this, column, 1, row, 1);
    // Goes backward, so a listener removing itself during the call doesn't make the next one
    // skipped.
    for (int i = _listeners.size() - 1; i >= 0; i--)
      ((TwoDModelListener)_listeners.elementAt(i)).invalidateCells(e);
  }

  public void addModelListener(TwoDModelListener listener)
  {
    // A listener is kept at most once.
    if (!_listeners.contains(listener))
      _listeners.addElement(listener);
  }

  public void removeModelListener(TwoDModelListener listener)
  {
    _listeners.removeElement(listener);
  }

  // a column array of a 0-row model can't catch a bad row itself
  private void _check(int row)
  {
    if (row < 0 || row >= _rows)
      throw new IndexOutOfBoundsException("Row " + row);
  }

  private Object[][] _data;
  private int _rows;
  private Vector _listeners = new Vector(2);
}
