package oracle.bali.ewt.pivot;

import java.awt.AWTEvent;

/**
 * A pivot (id PIVOT) or swap (id SWAP) asked for by the user: the item at
 * an index of the source moves to, or swaps with, an index of a target.
 */
public class PivotEvent extends AWTEvent
{
  /**
   * PagingComponent passes the old index as dimension0 and the new index as dimension1; the target
   * is passed as the map.
   */
  public static final int PIVOT = 2001;

  public static final int SWAP = 2002;

  /**
   * @param source the source of the item, such as a pivot header or a
   *   paging component
   * @param map the target
   * @param dimension0 the index of the item in the source
   * @param dimension1 the index in the target
   */
  public PivotEvent(Object source, int id, Object map, int dimension0,
                    int dimension1)
  {
    super(source, id);
    _map = map;
    _dimension0 = dimension0;
    _dimension1 = dimension1;
  }

  public Object getMap()
  {
    return _map;
  }

  public int getDimension0()
  {
    return _dimension0;
  }

  public int getDimension1()
  {
    return _dimension1;
  }

  private Object _map;
  private int _dimension0;
  private int _dimension1;
}
