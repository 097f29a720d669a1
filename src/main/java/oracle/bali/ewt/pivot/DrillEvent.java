package oracle.bali.ewt.pivot;

import java.awt.AWTEvent;

/**
 * A drill asked for on a cell of a pivot header (HEADER_CELL_DRILL_REQUEST,
 * from its level label) or done on it (HEADER_CELL_DRILL). A column or row
 * not concerned is -2.
 */
public class DrillEvent extends AWTEvent
{
  /**
   * These ids start at 2001, as do those of CollapseEvent and PivotEvent, so an id alone does not
   * name the event class.
   */
  public static final int HEADER_CELL_DRILL_REQUEST = 2001;
  public static final int HEADER_CELL_DRILL = 2002;

  /**
   * @param orientation SwingConstants.HORIZONTAL for the column pivot
   *   header, VERTICAL for the row pivot header
   * @param dataItem the data of the cell drilled
   */
  public DrillEvent(Object source, int id, int orientation, int column,
                    int row, Object dataItem)
  {
    // A pivot header passes the column and row as given; the one not concerned stays -2 and the
    // other holds the level or cell.
    super(source, id);
    _orientation = orientation;
    _column = column;
    _row = row;
    _dataItem = dataItem;
  }

  public int getOrientation()
  {
    return _orientation;
  }

  public int getColumn()
  {
    return _column;
  }

  public int getRow()
  {
    return _row;
  }

  public Object getDataItem()
  {
    return _dataItem;
  }

  private int _orientation;
  private int _column;
  private int _row;
  private Object _dataItem;
}
