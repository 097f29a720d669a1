/*
 * Tests DTree's keyboard and mouse handling, expansion events, selection and vetoes on a tree of
 * A, with children A1 and A2, and B. setUp builds that tree in a KeyTree, a subclass that sends
 * key presses straight to processKeyEvent. It records every expansion and activation event as its
 * id and item in _events, and every selection property change in _selections. Assertions compare
 * _events with an expected string, so the order in which the tree fires events is under test too.
 */
package oracle.bali.ewt.dTree;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class DTreeTest
{
  @Before
  public void setUp()
  {
    DTreeRootItem root = new DTreeRootItem();
    _a = new DTreeTextItem("A");
    _a1 = new DTreeTextItem("A1");
    _a2 = new DTreeTextItem("A2");
    _b = new DTreeTextItem("B");
    _a.addItem(_a1);
    _a.addItem(_a2);
    root.addItem(_a);
    root.addItem(_b);
    _tree = new KeyTree(root);
    // Sized so that items get laid out where the mouse and tool tip tests can point at them.
    _tree.setSize(300, 200);
    // All four expansion callbacks append to _events, so one string shows their order.
    _tree.addExpansionListener(new DTreeExpansionListener()
    {
      public void dTreeItemExpanding(DTreeItemEvent e) { _heard(e); }
      public void dTreeItemExpanded(DTreeItemEvent e) { _heard(e); }
      public void dTreeItemCollapsing(DTreeItemEvent e) { _heard(e); }
      public void dTreeItemCollapsed(DTreeItemEvent e) { _heard(e); }
    });
    _tree.addActivateListener(new DTreeActivateListener()
    {
      public void dTreeItemActivate(DTreeItemEvent e) { _heard(e); }
    });
    // Only selection property changes are kept, so the tests can count how often the selection
    // changed.
    _tree.addPropertyChangeListener(DTree.PROPERTY_SELECTION, e -> _selections.add(e));
  }

  @Test
  public void testKeysExpandSelectActivateCollapse()
  {
    _tree.key(KeyEvent.VK_RIGHT);      // the first item has the focus
    Assert.assertTrue(_a.isExpanded());
    _tree.key(KeyEvent.VK_DOWN);
    Assert.assertTrue(_tree.getSelectionManager().isSelected(_a1));
    Assert.assertSame(_a1, _tree.getFocusedItem());
    _tree.key(KeyEvent.VK_ENTER);
    _tree.key(KeyEvent.VK_LEFT);       // from a leaf to its parent
    _tree.key(KeyEvent.VK_LEFT);       // collapses it
    Assert.assertFalse(_a.isExpanded());
    // Events in order: two from expanding A, one from Enter on A1, then two from collapsing A.
    Assert.assertEquals("2000 A, 2001 A, 2004 A1, 2002 A, 2003 A, ", _events.toString());
    // Two selection changes: Down to A1, and the Left that moved up to A.
    Assert.assertEquals(2, _selections.size());
    Assert.assertTrue(_tree.getSelectionManager().isSelected(_a));
  }

  @Test
  public void testMouseOnExpanderAndItem()
  {
    // Five pixels left of A's item lands on its expander, which expands A without changing the
    // selection.
    _press(_a.getX() - 5, _a.getY() + 2, 1);
    Assert.assertTrue(_a.isExpanded());
    Assert.assertEquals(0, _selections.size());
    _press(_a2.getX() + 2, _a2.getY() + 2, 1);
    Assert.assertTrue(_tree.getSelectionManager().isSelected(_a2));
    Assert.assertSame(_a2, _tree.getFocusedItem());
    // The double click on A2 activates it, which adds the third event.
    _tree.dispatchEvent(_mouse(MouseEvent.MOUSE_CLICKED, _a2.getX() + 2, _a2.getY() + 2, 2));
    Assert.assertEquals("2000 A, 2001 A, 2004 A2, ", _events.toString());
  }

  @Test
  public void testCollapseMovesSelectionToParent() throws PropertyVetoException
  {
    _a.setExpanded(true);
    _tree.getSelectionManager().selectItem(_a2);
    // Collapsing A hides A2, so the selection moves to its parent.
    _a.setExpanded(false);
    Assert.assertTrue(_tree.getSelectionManager().isSelected(_a));
    Assert.assertFalse(_tree.getSelectionManager().isSelected(_a2));
  }

  @Test
  public void testVetoStopsSelectionAndCollapse() throws PropertyVetoException
  {
    _a.setExpanded(true);
    _tree.getSelectionManager().selectItem(_a2);
    // This listener refuses every change, so both selecting B and collapsing A are stopped.
    _tree.addVetoableChangeListener(e ->
    {
      throw new PropertyVetoException("no", e);
    });
    try
    {
      _tree.getSelectionManager().selectItem(_b);
      Assert.fail();
    }
    catch (PropertyVetoException e)
    {
    }
    // No exception escapes here; the collapse simply does not happen, so A stays expanded with A2
    // still selected.
    _a.setExpanded(false);
    Assert.assertTrue(_a.isExpanded());
    Assert.assertTrue(_tree.getSelectionManager().isSelected(_a2));
  }

  @Test
  public void testCancelledExpansionStaysCollapsed()
  {
    _tree.addExpansionListener(new DTreeExpansionListener()
    {
      // Cancelling the first event of the expansion stops it, so only that event is recorded.
      public void dTreeItemExpanding(DTreeItemEvent e) { ((DTreeItemValidateEvent)e).cancel(); }
      public void dTreeItemExpanded(DTreeItemEvent e) { }
      public void dTreeItemCollapsing(DTreeItemEvent e) { }
      public void dTreeItemCollapsed(DTreeItemEvent e) { }
    });
    _a.setExpanded(true);
    Assert.assertFalse(_a.isExpanded());
    Assert.assertEquals("2000 A, ", _events.toString());
  }

  @Test
  public void testSelectionFollowsItemsAddedAndRemoved() throws PropertyVetoException
  {
    _a.setExpanded(true);
    _tree.getSelectionManager().selectItem(_a2);
    // Inserting A0 at index 0 shifts the others; the selection stays with the A2 object, not with
    // its old index.
    _a.addItem(new DTreeTextItem("A0"), 0);
    Assert.assertTrue(_tree.getSelectionManager().isSelected(_a2));
    Assert.assertFalse(_tree.getSelectionManager().isSelected(_a1));
    // After A0 is removed, index 1 holds A2, so the selected item is gone and the selection is
    // empty.
    _a.removeItem(0);
    _a.removeItem(1);
    Assert.assertEquals(0, _tree.getSelection().getCount());
  }

  @Test
  public void theToolTipIsTheOneOfTheItemUnderThePointer()
  {
    // A 30-pixel top border moves the canvas away from the component's origin, so the tip is found
    // only if the point is converted correctly.
    _tree.setBorder(BorderFactory.createEmptyBorder(30, 0, 0, 0));
    // The tip is the item's text, so the returned tip names the item that was hit.
    _tree.setToolTipManager((tree, item) -> item.toString());
    Assert.assertEquals("B", _tree.getToolTipText(
      _mouse(MouseEvent.MOUSE_MOVED, _b.getX() + 2, _b.getY() + 2, 0)));
  }

  private void _press(int canvasX, int canvasY, int clicks)
  {
    _tree.dispatchEvent(_mouse(MouseEvent.MOUSE_PRESSED, canvasX, canvasY, clicks));
  }

  private MouseEvent _mouse(int id, int canvasX, int canvasY, int clicks)
  {
    // Item positions are in canvas coordinates; convertCanvasToOuter turns them into the component
    // coordinates that mouse events carry.
    Point p = _tree.convertCanvasToOuter(canvasX, canvasY);
    return new MouseEvent(_tree, id, 0, MouseEvent.BUTTON1_DOWN_MASK, p.x, p.y,
                          clicks, false, MouseEvent.BUTTON1);
  }

  private void _heard(DTreeItemEvent e)
  {
    // Each event is written as its id, a space, the item as text and a comma, such as "2000 A, ".
    _events.append(e.getID()).append(' ').append(e.getItem()).append(", ");
  }

  // Sends keys the way the tree gets them when it has the focus.
  private static class KeyTree extends DTree
  {
    KeyTree(DTreeRootItem root)
    {
      super(root);
    }

    void key(int code)
    {
      // Calling processKeyEvent directly skips focus handling, so the tree reacts without holding
      // the focus.
      processKeyEvent(new KeyEvent(this, KeyEvent.KEY_PRESSED, 0, 0, code,
                                   KeyEvent.CHAR_UNDEFINED));
    }
  }

  private KeyTree _tree;
  private DTreeTextItem _a, _a1, _a2, _b;
  private final StringBuilder _events = new StringBuilder();
  private final List<PropertyChangeEvent> _selections = new ArrayList<PropertyChangeEvent>();
}
