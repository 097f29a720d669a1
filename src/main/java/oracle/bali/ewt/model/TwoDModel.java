package oracle.bali.ewt.model;

/**
 * A two-dimensional model of data: cells addressed by column and row.
 */
public interface TwoDModel
{
  /**
   * Returns the number of columns.
   */
  public int getColumnCount();

  /**
   * Returns the number of rows.
   */
  public int getRowCount();

  /**
   * Returns the data of the cell at the column and row.
   */
  public Object getData(int column, int row);

  /**
   * Sets the data of the cell at the column and row.
   */
  public void setData(int column, int row, Object data);

  /**
   * Adds a listener told of changes to the model.
   */
  public void addModelListener(TwoDModelListener listener);

  /**
   * Removes a listener added with addModelListener.
   */
  public void removeModelListener(TwoDModelListener listener);
}
