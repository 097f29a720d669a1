/*
 * Callbacks a TwoDModel makes when rows or columns are added, removed or invalidated.
 */
package oracle.bali.ewt.model;

import java.util.EventListener;

/**
 * Listens to the changes of a TwoDModel.
 */
public interface TwoDModelListener extends EventListener
{
  public void rowsAdded(TwoDModelEvent e);

  public void rowsRemoved(TwoDModelEvent e);

  public void invalidateRows(TwoDModelEvent e);

  public void columnsAdded(TwoDModelEvent e);

  public void columnsRemoved(TwoDModelEvent e);

  public void invalidateColumns(TwoDModelEvent e);

  /**
   * ArrayTwoDModel.setData calls this for the one cell it changed.
   */
  public void invalidateCells(TwoDModelEvent e);
}
