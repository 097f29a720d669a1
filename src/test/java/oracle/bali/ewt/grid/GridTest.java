/*
 * Tests Grid selection and editing without showing the grid. Mouse and key events go straight to
 * processMouseEvent and processComponentKeyEvent. Each grid is backed by a 3x3 ArrayTwoDModel and
 * given a size so that its cells have bounds. The tests cover Shift extending the selection from
 * an anchor, movement stopping at the edges and skipping hidden columns, a veto leaving the
 * selection as it was, and commit writing only a dirty edit.
 */
package oracle.bali.ewt.grid;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.selection.Cell;

import org.junit.Assert;
import org.junit.Test;

public class GridTest
{
  @Test
  public void mouseAndKeysSelect()
  {
    Grid grid = _grid();
    // getCellBounds takes column then row, and it has bounds only because _grid sized the grid.
    Rectangle cell = grid.getCellBounds(1, 2);
    grid.processMouseEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, 0,
                                          InputEvent.BUTTON1_DOWN_MASK,
                                          cell.x + 2, cell.y + 2, 1, false,
                                          MouseEvent.BUTTON1));
    Assert.assertEquals(new Cell(1, 2), grid.getFocusCell());
    // Selection bounds are in cells: x is the column, y is the row, and width and height are
    // counts.
    Assert.assertEquals(new Rectangle(1, 2, 1, 1), grid.getSelectionBounds());

    // Focus moves from (1, 2) to (0, 1) while the anchor stays at (1, 2). That spans columns 0 to
    // 1 and rows 1 to 2, which gives Rectangle(0, 1, 2, 2).
    _key(grid, KeyEvent.VK_LEFT, InputEvent.SHIFT_DOWN_MASK);
    _key(grid, KeyEvent.VK_UP, InputEvent.SHIFT_DOWN_MASK);
    // the selection stretches from the anchor to the focus cell
    Assert.assertEquals(new Rectangle(0, 1, 2, 2), grid.getSelectionBounds());
    Assert.assertTrue(grid.isCellSelected(0, 2));

    // A plain Down moves the focus to (0, 2) and shrinks the selection to that single cell.
    _key(grid, KeyEvent.VK_DOWN, 0);
    Assert.assertEquals(new Rectangle(0, 2, 1, 1), grid.getSelectionBounds());
  }

  @Test
  public void selectionStopsAtTheEdges()
  {
    Grid grid = _grid();
    grid.setFocusCell(new Cell(0, 0));
    _key(grid, KeyEvent.VK_LEFT, 0);
    _key(grid, KeyEvent.VK_UP, 0);
    Assert.assertEquals(new Cell(0, 0), grid.getFocusCell());
    // Column 5 lies outside the three columns, so the focus doesn't move.
    grid.selectCell(null, 5, 0, false);
    Assert.assertEquals(new Cell(0, 0), grid.getFocusCell());
    // With column 1 hidden, Right from column 0 goes to column 2.
    grid.getColumnGeometryManager().setItemVisible(1, false);
    _key(grid, KeyEvent.VK_RIGHT, 0);
    // hidden columns are skipped
    Assert.assertEquals(new Cell(2, 0), grid.getFocusCell());
  }

  @Test
  public void aVetoedSelectionStays() throws Exception
  {
    Grid grid = _grid();
    grid.setFocusCell(new Cell(1, 1));
    // This listener vetoes every change.
    grid.addVetoableChangeListener(new VetoableChangeListener()
    {
      public void vetoableChange(PropertyChangeEvent e)
        throws PropertyVetoException
      {
        throw new PropertyVetoException("no", e);
      }
    });
    // selectCell swallows the veto and the single-cell selection stays, while deselectAll lets
    // PropertyVetoException reach the caller.
    grid.selectCell(null, 2, 2, true);
    Assert.assertEquals(new Rectangle(1, 1, 1, 1), grid.getSelectionBounds());
    try
    {
      grid.deselectAll();
      Assert.fail();
    }
    catch (PropertyVetoException e)
    {
      Assert.assertTrue(grid.isCellSelected(1, 1));
    }
  }

  @Test
  public void commitWritesOnlyADirtyEdit()
  {
    Grid grid = _grid();
    final boolean[] dirty = new boolean[1];
    grid.setCellInputHandler(new CellInputHandler()
    {
      public java.awt.Component getEditControl(Grid g, int c, int r)
      {
        return _field;
      }

      public boolean isDirty(Grid g, int c, int r)
      {
        return dirty[0];
      }

      public Object commitEdit(Grid g, int c, int r)
      {
        return _field.getText();
      }

      private javax.swing.JTextField _field = new javax.swing.JTextField("x");
    });
    // The edit isn't dirty, so committing writes nothing and the cell stays null.
    grid.startCellEdit(1, 1);
    grid.commitCellEdit();
    Assert.assertNull(grid.getModel().getData(1, 1));
    dirty[0] = true;
    // The edit is dirty but cancelled, so the cell still stays null.
    grid.startCellEdit(1, 1);
    grid.cancelCellEdit();
    Assert.assertNull(grid.getModel().getData(1, 1));
    grid.startCellEdit(1, 1);
    // moving the focus to another cell commits the edit
    grid.setFocusCell(new Cell(0, 0));
    Assert.assertFalse(grid.isEditing());
    // The committed value is the field's text, "x".
    Assert.assertEquals("x", grid.getModel().getData(1, 1));
  }

  /**
   * Sized so that getCellBounds and the mouse positions fall on real cells.
   */
  private static Grid _grid()
  {
    Grid grid = new Grid(new ArrayTwoDModel(3, 3));
    grid.setSize(400, 200);
    return grid;
  }

  /**
   * Sends a key press with the given modifiers directly to the grid's key handling.
   */
  private static void _key(Grid grid, int code, int modifiers)
  {
    grid.processComponentKeyEvent(new KeyEvent(grid, KeyEvent.KEY_PRESSED,
                                               0, modifiers, code,
                                               KeyEvent.CHAR_UNDEFINED));
  }
}
