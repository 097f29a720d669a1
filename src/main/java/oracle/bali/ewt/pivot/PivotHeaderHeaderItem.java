package oracle.bali.ewt.pivot;

/**
 * The default implementation of header items model items for
 * use by Pivot tables.
 */
public class PivotHeaderHeaderItem extends AbstractPivotHeaderHeaderItem  
{
  /**
   * Creates a <code>PivotHeaderHeaderItem</code> object with a
   * drill state of 0.
   */
  public PivotHeaderHeaderItem (Object data)
  {
    // Drill state 0 is the default for items created without one.
    this(data, 0);
  }
  
  /**
   * Creates a <code>PivotHeaderHeaderItem</code> object with the
   * specified parameters.
   */
  public PivotHeaderHeaderItem (Object data, int drillState)
  {
    _data  = data;
    _drillState = drillState;
  }
  
  /**
   * Returns an integer representing the drill state of this item.
   * @return an integer representing the state of this item
   */
  public int  getDrillState()
  {
    return _drillState;
  }
  
  /**
   * Set an integer representing the drill state of this item.
   * @param drillState an integer representing the drill state of this item
   */
  public void setDrillState(int drillState)
  {
    _drillState = drillState;
  }

  /**
   * Returns the <code>Object</code> data of this value.
   */
  public Object  getData ()
  {
    return _data;
  }

  /**
   * Sets the <code>Object</code> data of this value.
   */
  public void  setData (Object data)
  {
    _data = data;
  }

  /**
   * Returns the result of <code>data.toString()</code>;
   * however, if the value is <code>null</code>, then
   * <code>null</code> is returned.
   */
  public String  toString ()
  {
    // Returns null rather than the text "null" when there is no data.
    return _data == null ? null : _data.toString();
  }
 
  /// private fields:
  private Object  _data;
  /**
   * The meaning of each drill-state value is up to callers. This class only stores the number.
   */
  private int     _drillState;
}
