package oracle.bali.ewt.table;

import java.awt.AWTEvent;

/**
 * An event of a table about a column or row: its resize or the edit of a
 * cell. The column or row not concerned is -1.
 */
public class TableEvent extends AWTEvent
{
  /**
   * The ids lie above AWTEvent.RESERVED_ID_MAX (1999), the range AWT leaves for events it does not
   * define itself.
   */
  public static final int COLUMN_RESIZING = 2001;
  public static final int COLUMN_RESIZED = 2002;
  public static final int ROW_RESIZING = 2003;
  public static final int ROW_RESIZED = 2004;
  public static final int CELL_EDITING = 2005;
  public static final int CELL_EDITED = 2006;

  public TableEvent(Object source, int id, int column, int row)
  {
    super(source, id);
    _column = column;
    _row = row;
  }

  public int getColumn()
  {
    return _column;
  }

  public int getRow()
  {
    return _row;
  }

  public String paramString()
  {
    // Adds the column and row to the usual event text, for example ",column=3,row=-1" for a column
    // event.
    return super.paramString() + ",column=" + _column + ",row=" + _row;
  }

  private int _column;
  private int _row;
}
