/*
 * Tests ComboBoxInputHandler inside a Grid: picking an item commits it to the model, Escape
 * cancels the edit, and a press on another cell moves the edit there. All Swing work runs on the
 * event dispatch thread through invokeAndWait. Running the steps as separate invokeAndWait calls
 * lets events queued by one step be handled before the next step checks the result.
 */
package oracle.bali.ewt.grid;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.selection.Cell;

import org.junit.Assert;
import org.junit.Test;

public class ComboBoxInputHandlerTest
{
  @Test
  public void pickingCommitsAndEscapeCancels() throws Exception
  {
    // The model is indexed column first, so (1, 0) is column 1 of row 0.
    final ArrayTwoDModel model = new ArrayTwoDModel(2, 2);
    model.setData(1, 0, "b");
    model.setData(0, 1, "a");
    final Grid[] grid = new Grid[1];
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        grid[0] = new Grid(model);
        grid[0].setSize(200, 100);
        grid[0].setCellInputHandler(
          new ComboBoxInputHandler(new Object[]{"a", "b", "c"}));
        grid[0].startCellEdit(1, 0);
        JComboBox combo = _combo(grid[0]);
        // The combo box opens on the cell's current value.
        Assert.assertEquals("b", combo.getSelectedItem());
        combo.setSelectedItem("c");
      }
    });
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        // the pick was committed once the combo box handled it
        Assert.assertEquals("c", model.getData(1, 0));
        Assert.assertFalse(grid[0].isEditing());

        grid[0].startCellEdit(0, 1);
        JComboBox combo = _combo(grid[0]);
        KeyEvent esc = new KeyEvent(combo, KeyEvent.KEY_PRESSED, 0, 0,
                                    KeyEvent.VK_ESCAPE,
                                    KeyEvent.CHAR_UNDEFINED);
        // The grid is never shown, so the combo box has no focus; its key listeners are called
        // directly.
        KeyListener[] listeners = combo.getKeyListeners();
        for (int i = 0; i < listeners.length; i++)
          listeners[i].keyPressed(esc);
        Assert.assertFalse(grid[0].isEditing());
      }
    });
    // An empty task drains the event queue, so any write queued by the Escape has run before the
    // model is checked.
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
      }
    });
    // The cell still holds "a", so the cancelled edit wrote nothing.
    Assert.assertEquals("a", model.getData(0, 1));
  }

  @Test
  public void pressingAnotherCellMovesTheEdit() throws Exception
  {
    // This test needs real focus, so the grid is put in a frame that is shown.
    final Grid grid = new Grid(new ArrayTwoDModel(3, 4));
    final JFrame frame = new JFrame();
    SwingUtilities.invokeAndWait(() ->
    {
      grid.setCellInputHandler(new ComboBoxInputHandler(new Object[]{"a", "b"}));
      frame.add(grid);
      frame.setSize(300, 120);
      frame.setVisible(true);
    });
    try
    {
      // Edits column 1 of row 0, then column 2 of row 1.
      _press(grid, 1, 0);
      // the shared combo box's late focus loss doesn't end the next edit
      _press(grid, 2, 1);
      Assert.assertEquals(new Cell(2, 1), grid.getFocusCell());
    }
    finally
    {
      frame.dispose();
    }
  }

  // Presses the cell and waits for its edit control to take the focus.
  private static void _press(final Grid grid, final int column, final int row)
    throws Exception
  {
    SwingUtilities.invokeAndWait(() ->
    {
      Rectangle cell = grid.getCellBounds(column, row);
      grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, 0, 0,
                                        cell.x + 5, cell.y + 5, 1, false,
                                        MouseEvent.BUTTON1));
    });
    final boolean[] focused = new boolean[1];
    // Polls up to 40 times, 50 ms apart, which gives about two seconds, and reads the grid's state
    // on the dispatch thread.
    for (int i = 0; i < 40 && !focused[0]; i++)
    {
      Thread.sleep(50);
      SwingUtilities.invokeAndWait(() -> focused[0] = grid.isEditing() &&
                                   grid.getComponent(0).isFocusOwner());
    }
    Assert.assertTrue(focused[0]);
  }

  private static JComboBox _combo(Grid grid)
  {
    Assert.assertTrue(grid.isEditing());
    // While a cell is being edited, its edit control is the grid's first child.
    return (JComboBox)grid.getComponent(0);
  }
}
