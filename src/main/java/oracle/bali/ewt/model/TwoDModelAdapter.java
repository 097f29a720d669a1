package oracle.bali.ewt.model;

/**
 * A TwoDModelListener whose methods do nothing; extend it and override
 * the methods of interest.
 */
public class TwoDModelAdapter implements TwoDModelListener
{
  public void rowsAdded(TwoDModelEvent e)
  {
  }

  public void rowsRemoved(TwoDModelEvent e)
  {
  }

  public void invalidateRows(TwoDModelEvent e)
  {
  }

  public void columnsAdded(TwoDModelEvent e)
  {
  }

  public void columnsRemoved(TwoDModelEvent e)
  {
  }

  public void invalidateColumns(TwoDModelEvent e)
  {
  }

  /**
   * ArrayTwoDModel's setData sends this with a block of one column and one row.
   */
  public void invalidateCells(TwoDModelEvent e)
  {
  }
}
