/*
 * Lets the user drag the edge of a header cell in the pivot header's grid to resize a column
 * (horizontal header) or a row (vertical header). Mouse moves near a cell edge switch the grid to
 * a resize cursor. A left press there posts a cancelable resizing event and records the item, the
 * press offset and the pressed cell. Each drag applies a live size, and the release applies the
 * final size and posts the resized event. dispose detaches both listeners and drops the header
 * reference.
 */
package oracle.bali.ewt.pivot;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.bigCell.AbstractBigCell;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.table.TableEvent;

class GridResizer extends MouseAdapter implements MouseMotionListener
{
  /**
   * Registers itself as both mouse and motion listener on the header's grid, so the header's grid
   * must already exist when this is built.
   */
  public GridResizer(PivotHeader pivotHeader)
  {
    super();

    _header = pivotHeader;

    _header.getGrid().addMouseListener(this);
    _header.getGrid().addMouseMotionListener(this);
  }

  public void dispose()
  {
    _header.getGrid().removeMouseListener(this);
    _header.getGrid().removeMouseMotionListener(this);

    _header = null;
  }

  public void mouseMoved(MouseEvent e)
  {
    // Events already consumed by another listener, or a disabled header, leave the cursor as it
    // is.
    if (e.isConsumed() || !_header.isEnabled())
      return;

    Grid grid = _header.getGrid();
    // Cell lookup uses canvas coordinates converted from the grid's outer coordinates.
    Point point = grid.convertOuterToCanvas(e.getX(), e.getY());

    final int column = grid.getColumnAt(point.x);
    final int row = grid.getRowAt(point.y);

    // Outside any cell the default cursor is restored.
    if (column < 0 || row < 0)
    {
      grid.setCursor(Cursor.getDefaultCursor());
      return;
    }

    final Point origin = grid.getCanvasOrigin();
    // x and y are the pointer's offset inside the cell under it. For example, with origin x 0 and
    // a column starting at 100, a pointer at 130 gives x = 30.
    final int x = (e.getX() + (-origin.x)) - grid.getColumnPosition(column);
    final int y = (e.getY() + (-origin.y)) - grid.getRowPosition(row);
    final int resizeItem = _isResizing(grid, column, row, x, y);

    if (resizeItem != -1)
    {
      grid.setCursor(_getResizeCursor());
      // Consuming the move over an edge keeps later listeners from acting on it.
      e.consume();
    }
    else
    {
      grid.setCursor(Cursor.getDefaultCursor());
    }
  }

  public void mousePressed(MouseEvent e)
  {
    if (e.isConsumed() || !_header.isEnabled())
      return;

    if (!SwingUtilities.isLeftMouseButton(e))
      return;

    Grid grid = _header.getGrid();
    Point point = grid.convertOuterToCanvas(e.getX(), e.getY());

    final int column = grid.getColumnAt(point.x);
    final int row = grid.getRowAt(point.y);

    if (column < 0 || row < 0)
      return;

    final Point origin = grid.getCanvasOrigin();
    final int x = (e.getX() + (-origin.x)) - grid.getColumnPosition(column);
    final int y = (e.getY() + (-origin.y)) - grid.getRowPosition(row);

    // Stays -1 unless the press falls within the edge target of a resizable big cell;
    // mouseReleased resets it.
    _resizeItem = _isResizing(grid, column, row, x, y);

    if (_resizeItem != -1)
    {
      // Post a validate event
      boolean isHorizontal = _isHorizontal(_header);
      // The matching release sends COLUMN_RESIZED or ROW_RESIZED.
      int eventType = (isHorizontal) ? TableEvent.COLUMN_RESIZING : TableEvent.ROW_RESIZING;

      // Only one of the two arguments names the item and the other is -1, matching the header's
      // orientation.
      int columnItem = (isHorizontal) ? _resizeItem : -1;
      int rowItem = (isHorizontal) ? -1 : _resizeItem;
      // Pivot table listeners can cancel the resize through the validate event; when cancelled,
      // the else branch clears the drag state and the cursor.
      if (_fireCancelableTableEvent(eventType, columnItem, rowItem))
      {
        _header.getGrid().setCursor(_getResizeCursor());
        _header.setResizeItem(_resizeItem);

        // Calculate the resize offset
        if (isHorizontal)
        {
          // The offset is the distance from the item's trailing edge to the press point, and it is
          // subtracted from every new size so the edge does not jump to the pointer. A column at
          // 100 with width 50 pressed at 152 gives an offset of 2.
          _resizeOffset = point.x -
                          (grid.getColumnPosition(_resizeItem) +
                           grid.getColumnWidth(_resizeItem));
        }
        else
        {
          _resizeOffset = point.y -
                          (grid.getRowPosition(_resizeItem) +
                           grid.getRowHeight(_resizeItem));
        }

        // The pressed cell, rather than the resized item, is kept, because _setSize measures every
        // drag offset from this cell.
        _column = column;
        _row = row;

        PivotTable table = _header.getPivotTable();

        // The pivot grid is flagged as resizing until mouseReleased clears it.
        if (table != null)
          table.getPivotGrid().setCurrentlyResizing(true);

        e.consume();
      }
      else
      {
        _header.getGrid().setCursor(Cursor.getDefaultCursor());
        _resizeItem = -1;
      }
    }
  }

  public void mouseDragged(MouseEvent e)
  {
    if (e.isConsumed())
      return;

    // Drags act only after a successful press; _itemResized records that at least one drag
    // happened.
    if (_resizeItem != -1)
    {
      _itemResized = true;
      // force is false during a drag, so intermediate sizes always go through setColumnWidth or
      // setRowHeight and the header keeps its resize item.
      _setSize(e, false);

      e.consume();
    }
  }

  public void mouseReleased(MouseEvent e)
  {
    if (e.isConsumed())
      return;

    if (_resizeItem != -1)
    {
      PivotTable table = _header.getPivotTable();

      if (table != null)
        table.getPivotGrid().setCurrentlyResizing(false);

      // A press with no drag skips the size change and only clears the header's resize item.
      if (_itemResized)
      {
        _setSize(e, true);
        _itemResized = false;
      }
      else
        _header.setResizeItem(-1);

      int eventType = (_isHorizontal(_header)) ? TableEvent.COLUMN_RESIZED : TableEvent.ROW_RESIZED;

      int columnItem = _isHorizontal(_header) ? _resizeItem : -1;
      int rowItem = _isHorizontal(_header) ? -1 : _resizeItem;
      // The resized event is posted even when no drag occurred.
      _fireTableEvent(eventType, columnItem, rowItem);
      _header.getGrid().setCursor(Cursor.getDefaultCursor());

      e.consume();
    }

    // Reset on every release, including releases that ended no resize.
    _resizeItem = -1;
    _resizeOffset = 0;
  }

  /**
   * Returns -1 when there is no pivot table, when the pivot grid's matching header forbids
   * resizing, when the level under the pointer is not resizable, or when no big cell covers the
   * cell; otherwise it defers to the big-cell edge test.
   */
  private int _isResizing(
    Grid grid,
    int    column,
    int    row,
    int    x,
    int    y
  )
  {
    PivotTable table = _header.getPivotTable();

    if (table == null)
      return -1;

    SpreadTable pivotGrid = table.getPivotGrid();
    boolean isHorizontal = _isHorizontal(_header);

    if (!((isHorizontal) ? pivotGrid.getColumnHeader() : pivotGrid.getRowHeader()).getCanResizeItems())
      return -1;

    // In a horizontal header each row is a level, so the row index is checked; a vertical header
    // checks the column.
    int item = (isHorizontal) ? row : column;

    if (!_header.isLevelResizable(item))
      return -1;

    AbstractBigCell bigCell = AbstractBigCell.getBigCell(grid, column, row);

    if (bigCell != null)
      return _isResizing(grid, column, row, bigCell, x, y);

    return -1;
  }

  /**
   * Measures the pointer from the big cell's leading edge. Within _TARGET of its far edge it
   * returns the last visible item the cell spans. Within _TARGET of the leading edge it returns
   * the visible item just before the first one, or -1 if there is none. For a cell 80 wide,
   * position 77 is a far edge hit (77 >= 75), and position 3 is a near edge hit.
   */
  private int _isResizing(
    Grid           grid,
    int            column,
    int            row,
    AbstractBigCell bigCell,
    int            x,
    int            y
  )
  {
    // Adds the visible widths and heights between the big cell's start and the pointed cell,
    // turning a cell-relative offset into a big-cell-relative one.
    Point point = _convertPoint(grid, bigCell, column, row, x, y);
    int position;
    int firstItem;
    int lastItem;
    boolean isHorizontal = _isHorizontal(_header);
    int resizeItem = -1;

    if (isHorizontal)
    {
      position = point.x;

      // First and last visible item covered by the big cell
      firstItem = grid.getNextVisibleColumn(bigCell.getColumn() - 1);
      lastItem = grid.getPreviousVisibleColumn(bigCell.getColumn() +
                                               bigCell.getColumnCount());
    }
    else
    {
      position = point.y;

      firstItem = grid.getNextVisibleRow(bigCell.getRow() - 1);
      lastItem = grid.getPreviousVisibleRow(bigCell.getRow() +
                                            bigCell.getRowCount());
    }

    final int size = (isHorizontal) ? _getWidth(grid, bigCell) :
                                      _getHeight(grid, bigCell);
    final boolean farEdge = (position >= (size - _TARGET));
    final boolean nearEdge = (position >= 0 && position <= _TARGET);

    if (!farEdge && !nearEdge)
      return -1;

    // When a narrow cell puts the pointer within the target of both edges, the far edge wins.
    if (farEdge)
      return lastItem;

    if (nearEdge)
    {
      int previous = (isHorizontal) ? grid.getPreviousVisibleColumn(firstItem) :
                     grid.getPreviousVisibleRow(firstItem);

      if (previous >= 0)
        resizeItem = previous;
    }

    return resizeItem;
  }

  private void _setSize(
    MouseEvent e,
    boolean    force
  )
  {
    Grid grid = _header.getGrid();
    Point origin = grid.getCanvasOrigin();
    final int x = (e.getX() + (-origin.x)) - grid.getColumnPosition(_column);
    final int y = (e.getY() + (-origin.y)) - grid.getRowPosition(_row);
    // The pressed cell is looked up again on every call, so drags are measured against the same
    // big cell used at press time.
    AbstractBigCell bigCell = AbstractBigCell.getBigCell(grid, _column, _row);

    if (bigCell == null)
      _setSize(grid, _column, _row, x, y, force);
    else
      _setSize(grid, _column, _row, bigCell, x, y, force);
  }

  private void _setSize(
    Grid grid,
    int    column,
    int    row,
    int    x,
    int    y,
    boolean force
  )
  {
  }

  /**
   * Sizes the item chosen at press time. If the pressed column or row is not that item, the big
   * cell covering the item in the pressed row or column is used instead. Resizing targets the last
   * visible column or row of that cell.
   */
  private void _setSize(
    Grid           grid,
    int            column,
    int            row,
    AbstractBigCell bigCell,
    int            x,
    int            y,
    boolean        force
  )
  {
    PivotTable table = _header.getPivotTable();

    final int size = 0;

    if (_isHorizontal(_header))
    {
      // Convert the column/row
      if (column != _resizeItem)
        bigCell = AbstractBigCell.getBigCell(grid, _resizeItem, row);

      int resizeColumn = grid.getPreviousVisibleColumn(bigCell.getColumn() +
                                                       bigCell.getColumnCount());

      // Calculate the new width
      int newWidth = ((resizeColumn == column) ? x :
                      _header.getColumnWidth(resizeColumn) + x) - _resizeOffset;

      // Check against minimum size
      int min = _header.getGrid().getColumnGeometryManager().getMinimumItemSize(resizeColumn);

      // If the resize column is the pressed column, x already runs from its start; otherwise x is
      // added to the header's width for it. For example, dragging to x = 5 on the column after a
      // 60-wide resize column, with offset 2, gives 63. The result is then clamped to the geometry
      // manager's minimum and maximum.
      if (newWidth < min)
        newWidth = min;

      // Check against maximum size
      int max = _header.getGrid().getColumnGeometryManager().getMaximumItemSize(resizeColumn);

      if (newWidth > max)
        newWidth = max;

      // Set the column size on the table
      if (force && table.getEqualSizedColumns())
      {
        // On release with equal-sized columns, the column's explicit width on both the header and
        // the pivot grid is set to -1 before newWidth becomes the table's default column width.
        table.tryDefaultColumns();
        _header.setColumnWidth(resizeColumn, -1);
        trySetColumnWidth(resizeColumn, -1, false);
        table.setDefaultColumnWidth(newWidth);
      }
      else
        table.setColumnWidth(resizeColumn, newWidth);
    }
    else
    {
      // Convert the column/row
      if (row != _resizeItem)
        bigCell = AbstractBigCell.getBigCell(grid, column, _resizeItem);

      // Rows mirror the column path, using y, the row geometry manager and the equal-sized rows
      // setting.
      int resizeRow = grid.getPreviousVisibleRow(bigCell.getRow() + bigCell.getRowCount());

      // Calculate the new height
      int newHeight = ((resizeRow == row) ? y :
                       _header.getRowHeight(resizeRow) + y) - _resizeOffset;

      // Check against minimum size
      int min = _header.getGrid().getRowGeometryManager().getMinimumItemSize(resizeRow);

      if (newHeight < min)
        newHeight = min;

      // Check against maximum size
      int max = _header.getGrid().getRowGeometryManager().getMaximumItemSize(resizeRow);

      if (newHeight > max)
        newHeight = max;

      // Set the row size on the table
      if (force && table.getEqualSizedRows())
      {
        table.tryDefaultRows();
        _header.setRowHeight(resizeRow, -1);
        trySetRowHeight(resizeRow, -1);
        table.setDefaultRowHeight(newHeight);
      }
      else
        table.setRowHeight(resizeRow, newHeight);
    }

    // Only the final, forced call clears the header's resize item.
    if (force)
      _header.setResizeItem(-1);
  }

  /**
   * Sums only visible columns, matching how _convertPoint measures the position, so hidden columns
   * never count toward the edge test.
   */
  private int _getWidth(
    Grid           grid,
    AbstractBigCell bigCell
  )
  {
    int width = 0;
    int column = bigCell.getColumn();
    int columnCount = bigCell.getColumnCount();

    for (int counter = 0; counter < columnCount; counter++)
    {
      if (grid.isColumnVisible(counter + column))
        width += grid.getColumnWidth(counter + column);
    }

    return width;
  }

  private int _getHeight(
    Grid           grid,
    AbstractBigCell bigCell
  )
  {
    int height = 0;
    int row = bigCell.getRow();
    int rowCount = bigCell.getRowCount();

    for (int counter = 0; counter < rowCount; counter++)
    {
      if (grid.isRowVisible(counter + row))
        height += grid.getRowHeight(counter + row);
    }

    return height;
  }

  /**
   * W_RESIZE for a horizontal header, where columns are resized, and S_RESIZE for a vertical one.
   */
  private Cursor _getResizeCursor()
  {
    if (_isHorizontal(_header))
      return Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR);

    return Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);
  }

  private static boolean _isHorizontal(PivotHeader pivotHeader)
  {
    return (pivotHeader.getOrientation() == SwingConstants.HORIZONTAL);
  }

  /**
   * Skips column indexes at or beyond the pivot grid's column count.
   */
  private void trySetColumnWidth(int column, int width, boolean resizeRows)
  {
    SpreadTable table = _header.getPivotTable().getPivotGrid();
    Grid grid = table.getGrid();
    if (column < grid.getColumnCount())
      table.setColumnWidth(column, width);
  }

  private void trySetRowHeight(int row, int height)
  {
    SpreadTable table = _header.getPivotTable().getPivotGrid();
    Grid grid = table.getGrid();
    if (row < grid.getRowCount())
      table.setRowHeight(row, height);
  }
  /**
   * Posts a PivotValidateEvent on the pivot table and reads its cancelled flag right after
   * postEvent; returns true when not cancelled.
   */
  private boolean _fireCancelableTableEvent(
    int eventType,
    int column,
    int row)
  {
    PivotTable table = _header.getPivotTable();
    PivotValidateEvent event = new PivotValidateEvent(table, eventType,
                                                      column, row);
    table.postEvent(event);
    return !event.isCancelled();
  }
  private void _fireTableEvent(int eventType, int column, int row)
  {
    PivotTable table = _header.getPivotTable();
    TableEvent tableEvent = new TableEvent(table, eventType, column, row);
    table.postEvent(tableEvent);
  }

  private Point _convertPoint(
     Grid grid,
    AbstractBigCell bigCell,
    int            column,
    int            row,
    int            x,
    int            y
  )
  {
    for (int counter = bigCell.getColumn(); counter < column; counter++)
    {
      if (grid.isColumnVisible(counter))
        x += grid.getColumnWidth(counter);
    }

    for (int counter = bigCell.getRow(); counter < row; counter++)
    {
      if (grid.isRowVisible(counter))
        y += grid.getRowHeight(counter);
    }

    return (new Point(x, y));
  }

  /**
   * -1 means no resize is in progress.
   */
  private int _resizeItem = -1;
  private int _resizeOffset;
  private boolean _itemResized;
  private int _column;
  private int _row;
  private PivotHeader _header;

  /**
   * Width in pixels of the hit zone at each cell edge.
   */
  private static final int _TARGET = 5;
  private static final int _MIN_SIZE = 2;
}
