/*
 * Tests PageItem, a control that shows the selected value of a one-dimensional model. The tests
 * cover how the selection follows model changes and property events, and whether opening the item
 * shows a drop-down menu or a selection dialog depending on how many values there are. _model
 * builds models of "Value n" strings. TestItem swaps in a non-modal dialog so that an open dialog
 * does not block the event thread running the assertions.
 */
package oracle.bali.ewt.pivot;

import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.NullOneDModel;

import org.junit.Assert;
import org.junit.Test;

public class PageItemTest
{
  @Test
  public void selectionFollowsTheModel()
  {
    PageItem item = new PageItem("Region", _model(4));
    final List<Object> changes = new ArrayList<Object>();
    item.addPropertyChangeListener(PageItem.PROPERTY_SELECTED_INDEX,
                                   new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent e)
      {
        changes.add(e.getNewValue());
      }
    });
    // A new item is expected to select index 0, which is "Value 1".
    Assert.assertEquals("Value 1", item.getSelectedValue());
    // Index 2 is the third value, "Value 3"; the listener is expected to hear exactly this one
    // change.
    item.setSelectedIndex(2);
    Assert.assertEquals("Value 3", item.getSelectedValue());
    // The same value is also exposed as paint data under KEY_SELECTED_VALUE.
    Assert.assertEquals("Value 3", item.getPaintData(PageItem.KEY_SELECTED_VALUE));
    Assert.assertEquals(1, changes.size());
    Assert.assertTrue(item.isEditable());
    // With no model there is nothing to select, so the index drops to -1 and the item stops being
    // editable.
    item.setModel(null);
    Assert.assertEquals(-1, item.getSelectedIndex());
    Assert.assertFalse(item.isEditable());
  }

  @Test
  public void aNewModelSelectsAndOffersItsValues()
  {
    PageItem item = new PageItem("Region", _model(4));
    item.setSelectedIndex(3);
    // Index 3 lies past the end of a two-value model, so the item is expected to fall back to its
    // first value rather than keep 3.
    item.setModel(_model(2));
    Assert.assertEquals("Value 1", item.getSelectedValue());
    Assert.assertTrue(item.isEditable());
  }

  @Test
  public void removingTheItemsBeforeTheSelectionShiftsIt()
  {
    NullOneDModel model = new NullOneDModel(5);
    PageItem item = new PageItem("Region", model);
    item.setSelectedIndex(3);
    // Removing 2 items from index 1 takes out items 1 and 2, both before the selection, so index 3
    // becomes 3 - 2 = 1.
    model.removeItems(1, 2);
    Assert.assertEquals(1, item.getSelectedIndex());
  }

  @Test
  public void fewValuesDropDownManyOpenTheDialog() throws Exception
  {
    final PageItem[] items = new PageItem[2];
    final JFrame[] frame = new JFrame[1];
    // Builds and shows the frame on the event thread with invokeAndWait, so it is realized before
    // the second block runs.
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        // Four values are expected to open as a drop-down menu and 500 values as a dialog.
        items[0] = new TestItem(4);
        items[1] = new TestItem(500);
        frame[0] = new JFrame();
        frame[0].getContentPane().setLayout(new java.awt.FlowLayout());
        frame[0].getContentPane().add(items[0]);
        frame[0].getContentPane().add(items[1]);
        frame[0].pack();
        frame[0].setVisible(true);
      }
    });
    try
    {
      SwingUtilities.invokeAndWait(new Runnable()
      {
        public void run()
        {
          items[0].setDropDownVisible(true);
          Assert.assertTrue(items[0].isDropDownVisible());
          Assert.assertFalse(items[0].isSelectDialogVisible());
          // picking a value of the drop-down selects it
          JPopupMenu menu = (JPopupMenu)MenuSelectionManager.defaultManager().
            getSelectedPath()[0];
          ((JMenuItem)menu.getComponent(2)).doClick();
          // Component 2 of the popup is the third value, so the click above selects "Value 3".
          Assert.assertEquals("Value 3", items[0].getSelectedValue());
          items[0].setDropDownVisible(false);

          // For the 500-value item, opening the drop-down shows the select dialog instead, and
          // closing it clears both states.
          items[1].setDropDownVisible(true);
          Assert.assertTrue(items[1].isSelectDialogVisible());
          items[1].setDropDownVisible(false);
          Assert.assertFalse(items[1].isDropDownVisible());
        }
      });
    }
    finally
    {
      // Disposed in finally so that a failed assertion does not leave the frame open.
      frame[0].dispose();
    }
  }

  private static ArrayOneDModel _model(int count)
  {
    Object[] values = new Object[count];
    for (int i = 0; i < count; i++)
      values[i] = "Value " + (i + 1);
    return new ArrayOneDModel(values);
  }

  // a page item whose dialog does not block the test
  private static class TestItem extends PageItem
  {
    TestItem(int count)
    {
      super("Item", _model(count));
    }

    protected JDialog createDialog(Frame parent, String title, boolean modal)
    {
      // Non-modal, so showing the dialog returns at once instead of blocking the event thread that
      // runs the assertions.
      return new JDialog(parent, title, false);
    }
  }
}
