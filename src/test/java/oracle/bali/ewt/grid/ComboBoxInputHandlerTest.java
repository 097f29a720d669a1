package oracle.bali.ewt.grid;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.model.ArrayTwoDModel;

import org.junit.Assert;
import org.junit.Test;

public class ComboBoxInputHandlerTest
{
  @Test
  public void pickingCommitsAndEscapeCancels() throws Exception
  {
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
        KeyListener[] listeners = combo.getKeyListeners();
        for (int i = 0; i < listeners.length; i++)
          listeners[i].keyPressed(esc);
        Assert.assertFalse(grid[0].isEditing());
      }
    });
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
      }
    });
    Assert.assertEquals("a", model.getData(0, 1));
  }

  private static JComboBox _combo(Grid grid)
  {
    Assert.assertTrue(grid.isEditing());
    return (JComboBox)grid.getComponent(0);
  }
}
