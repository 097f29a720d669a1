package oracle.bali.ewt.pivot;

/**
 * An item of the header of a pivot header: a level of the pivot, with its
 * data and drill state.
 */
public abstract class AbstractPivotHeaderHeaderItem
{
  /**
   * Returns the data of this level of the pivot.
   */
  public abstract Object getData();

  public abstract void setData(Object data);

  public abstract int getDrillState();

  public abstract void setDrillState(int drillState);
}
