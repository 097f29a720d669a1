package oracle.bali.ewt.pivot;

import oracle.bali.ewt.table.TableEvent;

/**
 * The resize of a column or row of a pivot header's own header: the levels
 * of the pivot.
 */
public class PivotHeaderEvent extends TableEvent
{
  /**
   * Ids of the four level resize events, one for each method of PivotHeaderResListener.
   */
  public static final int HEADER_COLUMN_RESIZING = 2013;
  public static final int HEADER_COLUMN_RESIZED = 2014;
  public static final int HEADER_ROW_RESIZING = 2015;
  public static final int HEADER_ROW_RESIZED = 2016;

  /**
   * @param header the pivot header whose level is resized
   */
  public PivotHeaderEvent(Object source, int id, PivotHeader header,
                          int column, int row)
  {
    super(source, id, column, row);
    _header = header;
  }

  /**
   * The pivot header whose level is resized, apart from the event source, which may be another
   * object.
   */
  public PivotHeader getPivotHeader()
  {
    return _header;
  }

  private PivotHeader _header;
}
