/*
 * Tests PivotTable as a whole: dragging header levels between the row and column pivot headers,
 * and how column header cells merge into big cells that line up with the data grid. It also covers
 * column resizing with a cancellable validate event, drops on the corner component, and the
 * routing of drill and collapse events to the table's listeners. _table builds a table over 3 by 4
 * data, with a two-level column header and a one-level row header, and packs it into a frame kept
 * in _frame. The @After method disposes that frame. _drag sends a synthetic press, drag and
 * release, and _pivotsHeard records the pivot events.
 */
package oracle.bali.ewt.pivot;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.bigCell.AbstractBigCell;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.table.TableResizeListener;

import org.junit.After;
import org.junit.Assert;
import org.junit.Test;

public class PivotTableTest
{
  @After
  public void dispose()
  {
    // Null-checked for tests that fail before building a frame.
    if (_frame != null)
      _frame.dispose();
  }

  @Test
  public void draggingARowLevelToTheColumnHeaderPivotsIt()
  {
    PivotTable table = _table();
    List<PivotEvent> heard = _pivotsHeard(table);
    Header from = table.getRowPivotHeader().getHeader();
    Header to = table.getColumnPivotHeader().getHeader();
    // The transfer holds level 0 of the row pivot header, which is what a drag from that header
    // carries.
    PivotTransfer data = new PivotTransfer(table.getRowPivotHeader(), 0);
    // A point just inside level 1 of the column header. It is converted into the row header's
    // coordinates because drag and drop here take a point relative to the component passed first.
    Point target = javax.swing.SwingUtilities.convertPoint(
      to, new Point(2, to.getItemPosition(1) + 1), from);
    // The drag must be accepted before the drop, which then fires exactly one pivot event.
    Assert.assertTrue(DropTarget.drag(from, target, data));
    Assert.assertTrue(DropTarget.drop(from, target, data));
    Assert.assertEquals(1, heard.size());
    PivotEvent e = heard.get(0);
    Assert.assertEquals(PivotEvent.PIVOT, e.getID());
    Assert.assertSame(table.getRowPivotHeader(), e.getSource());
    Assert.assertSame(table.getColumnPivotHeader(), e.getMap());
    // Dimension0 is the old level index in the row header (0), and dimension1 is the new index in
    // the column header (1).
    Assert.assertEquals(0, e.getDimension0());
    Assert.assertEquals(1, e.getDimension1());
  }

  @Test
  public void headerCellsSpanEqualNeighboursAndLineUpWithTheData()
  {
    PivotTable table = _table();
    table.setColumnWidth(0, 100);
    PivotHeader header = table.getColumnPivotHeader();
    // Data is filled column by column at c * rows + r, so row 0 reads Drinks, Drinks, Food and row
    // 1 reads Tea, Coffee, Bread. The equal Drinks neighbours in columns 0 and 1 merge into one
    // cell two wide.
    AbstractBigCell drinks = header.getBigCell(1, 0);
    Assert.assertEquals(0, drinks.getColumn());
    Assert.assertEquals(2, drinks.getColumnCount());
    Assert.assertEquals(1, header.getBigCell(1, 1).getColumnCount());
    Grid data = table.getPivotGrid().getGrid();
    // Positions 0 to 3 include the right edge of the last of the 3 columns; header and data must
    // still agree after column 0 was widened to 100.
    for (int c = 0; c <= 3; c++)
      Assert.assertEquals(data.getColumnPosition(c),
                          header.getGrid().getColumnPosition(c));
  }

  @Test
  public void aHeaderSelectionIsOneWholeBigCell()
  {
    Grid grid = _table().getColumnPivotHeader().getGrid();
    grid.selectCell(null, 1, 0, false);
    // Selecting the top cell of column 1 selects the whole Drinks big cell, columns 0 and 1 of row
    // 0.
    Assert.assertEquals(new Rectangle(0, 0, 2, 1), grid.getSelectionBounds());
    grid.selectCell(null, 0, 1, false);
    // Even with the flag set, selecting from (0,1) to (2,1) leaves a single cell, Tea at column 0
    // row 1, rather than a range.
    grid.selectCell(null, 2, 1, true);
    Assert.assertEquals(new Rectangle(0, 1, 1, 1), grid.getSelectionBounds());
  }

  @Test
  public void aCancelledResizeLeavesTheColumnAndOthersResizeIt()
  {
    PivotTable table = _table();
    final List<Integer> resized = new ArrayList<Integer>();
    final boolean[] cancel = {true};
    table.addResizeListener(new TableResizeListener()
    {
      public void columnResizing(TableEvent e)
      {
        // Cancelling the resizing event is expected to veto the drag, so columnResized never fires
        // for it.
        if (cancel[0])
          ((PivotValidateEvent)e).cancel();
      }

      public void columnResized(TableEvent e)
      {
        resized.add(e.getColumn());
      }

      public void rowResizing(TableEvent e)
      {
      }

      public void rowResized(TableEvent e)
      {
      }
    });
    Grid grid = table.getColumnPivotHeader().getGrid();
    Rectangle b = grid.getCellBounds(2, 1);
    // Two pixels inside the right edge of the Bread cell in column 2, converted from canvas
    // coordinates to the grid's outer coordinates, which the mouse events use.
    Point edge = grid.convertCanvasToOuter(b.x + b.width - 2, b.y + 2);
    _drag(grid, edge, 30);
    // The cancelled drag leaves column 2 at its earlier width of 75 and sends no resized event.
    Assert.assertEquals(75, table.getColumnWidth(2));
    Assert.assertTrue(resized.isEmpty());
    cancel[0] = false;
    _drag(grid, edge, 30);
    // Without the cancel the same 30-pixel drag widens the column to 105 and reports column 2
    // once.
    Assert.assertEquals(75 + 30, table.getColumnWidth(2));
    Assert.assertEquals(List.of(2), resized);
  }

  @Test
  public void theCornerRefusesOtherDataAndDropsOnTheSameSlotDoNothing()
  {
    PivotTable table = _table();
    List<PivotEvent> heard = _pivotsHeard(table);
    PivotCorner corner = (PivotCorner)table.getCornerComponent();
    DropTarget target = DropTarget.getDropTarget(corner);
    Header levels = table.getColumnPivotHeader().getHeader();
    // past the middle of level 1, level 0 moved there would stay put
    Point p = new Point(corner.getWidth() - 1, levels.getItemPosition(1) + 1);
    // A plain string transfer is not pivot data, so the corner must reject the drag.
    DropTargetDragEvent other =
      new DropTargetDragEvent(target, p, new StringSelection("x"));
    corner.dragOver(other);
    Assert.assertTrue(other.isRejected());
    corner.drop(new DropTargetDropEvent(target, p, new PivotTransfer(
      table.getColumnPivotHeader(), 0)));
    Assert.assertTrue(heard.isEmpty());
    // y 1 lies in level 0's slot, so moving level 1 there is a real move; it gives one event with
    // new index 0.
    corner.drop(new DropTargetDropEvent(target, new Point(p.x, 1),
      new PivotTransfer(table.getColumnPivotHeader(), 1)));
    Assert.assertEquals(1, heard.size());
    Assert.assertEquals(0, heard.get(0).getDimension1());
  }

  @Test
  public void drillsAndCollapsesReachTheTableListeners()
  {
    PivotTable table = _table();
    final List<Object> heard = new ArrayList<Object>();
    table.addDrillListener(new DrillListener()
    {
      public void headerCellDrillRequest(DrillEvent e)
      {
        heard.add(e);
      }

      public void headerCellDrill(DrillEvent e)
      {
        heard.add(e);
      }
    });
    table.addCollapseListener(new CollapseListener()
    {
      public void collapse(CollapseEvent e)
      {
        heard.add(e);
      }
    });
    // Sets a header model of two levels, Category already drilled and Product drillable; the
    // events fired below read these items and their states.
    table.getColumnPivotHeader().setHeaderModel(
      new oracle.bali.ewt.model.ArrayOneDModel(new Object[]{
        new PivotHeaderHeaderItem("Category", PivotHeader.DRILL_DRILLED),
        new PivotHeaderHeaderItem("Product", PivotHeader.DRILL_DRILLABLE)}));
    // Fires a drill request for item 1 and a collapse for item 0. The table is expected to pass
    // both on to its own listeners, in that order and with itself as source.
    table.getColumnPivotHeader().fireHeaderCellDrillRequest(-2, 1);
    table.getColumnPivotHeader().fireCollapse(-2, 0);
    Assert.assertEquals(2, heard.size());
    DrillEvent drill = (DrillEvent)heard.get(0);
    Assert.assertSame(table, drill.getSource());
    Assert.assertEquals(DrillEvent.HEADER_CELL_DRILL_REQUEST, drill.getID());
    Assert.assertEquals("Product", drill.getDataItem().toString());
    CollapseEvent collapse = (CollapseEvent)heard.get(1);
    // The collapse carries index 0 and that item's DRILL_DRILLED state.
    Assert.assertEquals(0, collapse.getIndex());
    Assert.assertEquals(PivotHeader.DRILL_DRILLED, collapse.getState());
  }

  @Test
  public void theDefaultCornerRestoredInAScrollPaneKeepsTheGridLaidOut()
  {
    PivotTable table = _table();
    // The table moves out of the frame built by _table and into a scroll pane inside the same
    // frame.
    _frame.getContentPane().removeAll();
    _frame.getContentPane().add(new JScrollPane(table));
    _frame.pack();
    // Null brings back the default corner; after the next layout the grid must still fill the
    // whole table.
    table.setCornerComponent(null);
    table.setSize(table.getWidth() + 50, table.getHeight() + 50);
    table.validate();
    Assert.assertEquals(table.getSize(), table.getPivotGrid().getSize());
  }

  @Test
  public void aPivotGridOutsideATableResizesItsColumns()
  {
    // A PivotGrid on its own keeps its own column header. A drag of 20 starting at the last pixel
    // of column 0 is expected to widen that column by 20.
    PivotGrid grid = new PivotGrid(_model(3, 4, null));
    _frame = new JFrame();
    _frame.getContentPane().add(grid);
    _frame.pack();
    Header header = grid.getColumnHeader();
    int width = header.getItemSize(0);
    _drag(header, new Point(width - 1, 2), 20);
    Assert.assertEquals(width + 20, header.getItemSize(0));
  }

  // drags the mouse on the component from the point by dx
  private static void _drag(Component grid, Point p, int dx)
  {
    // All three events share one timestamp. The drag carries the button-down mask but no button
    // and no click count.
    long t = System.currentTimeMillis();
    grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, t,
                                      MouseEvent.BUTTON1_DOWN_MASK, p.x, p.y,
                                      1, false, MouseEvent.BUTTON1));
    grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_DRAGGED, t,
                                      MouseEvent.BUTTON1_DOWN_MASK, p.x + dx,
                                      p.y, 0, false, 0));
    grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_RELEASED, t, 0,
                                      p.x + dx, p.y, 1, false,
                                      MouseEvent.BUTTON1));
  }

  // a table over 3 x 4 data, two column levels (Drinks over Tea and
  // Coffee, Food over Bread) and one row level, laid out in a frame
  // the pivot events the table's listeners hear
  private static List<PivotEvent> _pivotsHeard(PivotTable table)
  {
    // Filled by the listener as pivots arrive; swap events are ignored.
    final List<PivotEvent> heard = new ArrayList<PivotEvent>();
    table.addPivotListener(new PivotListener()
    {
      public void pivot(PivotEvent e)
      {
        heard.add(e);
      }

      public void swap(PivotEvent e)
      {
      }
    });
    return heard;
  }

  private PivotTable _table()
  {
    // The data is 3 by 4, the column header model is 3 columns by 2 levels, and the row header
    // model is 1 level by 4 rows.
    PivotTable table = new PivotTable(
      _model(3, 4, null),
      _model(3, 2, new Object[]{"Drinks", "Tea", "Drinks", "Coffee", "Food", "Bread"}),
      _model(1, 4, new Object[]{"North", "South", "East", "West"}));
    _frame = new JFrame();
    _frame.getContentPane().add(table);
    // Packed and validated so that the headers and grid have positions before the tests read them.
    _frame.pack();
    _frame.validate();
    return table;
  }

  private static TwoDModel _model(int columns, int rows, Object[] data)
  {
    ArrayTwoDModel model = new ArrayTwoDModel(columns, rows);
    for (int c = 0; c < columns; c++)
      for (int r = 0; r < rows; r++)
        model.setData(c, r, (data == null) ? "" + (c * rows + r) :
                      data[c * rows + r]);
    return model;
  }

  private JFrame _frame;
}
