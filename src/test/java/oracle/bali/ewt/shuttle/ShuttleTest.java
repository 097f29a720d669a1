/*
 * Drives a Shuttle through its named buttons and checks three things: how items travel between two
 * JLists, which buttons are enabled, and which event IDs its listener hears. Each test builds its
 * Shuttle with _shuttle, which puts a ListPicker over _from on one side and the chosen picker on
 * the other. That listener records every ShuttleEvent ID into _heard in delivery order. Buttons
 * are found by component name through a recursive search of the Shuttle's children, and list
 * contents are read back from their DefaultListModel. JUnit makes a fresh instance for each test,
 * so _from, _to and _heard start over every time.
 */
package oracle.bali.ewt.shuttle;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JList;

import org.junit.Assert;
import org.junit.Test;

public class ShuttleTest
{
  /**
   * IDs of every ShuttleEvent heard by the listener from _shuttle, in arrival order; each test
   * compares the whole sequence at its end.
   */
  private final List<Integer> _heard = new ArrayList<Integer>();
  /**
   * Source list starting as a, b, c; its DefaultListModel is what _values reads back.
   */
  private final JList _from = new JList(_model("a", "b", "c"));
  /**
   * Destination list starting as x, y; it is wrapped by whichever picker a test passes to
   * _shuttle.
   */
  private final JList _to = new JList(_model("x", "y"));

  /**
   * The from side is always _from, and the to side is the caller's picker, so a test can choose a
   * plain or a reorderable picker over _to.
   */
  private Shuttle _shuttle(ItemPicker to)
  {
    Shuttle shuttle = new Shuttle();
    shuttle.setFromPicker(new ListPicker(_from));
    shuttle.setToPicker(to);
    // All three notices feed one list, so _heard keeps their relative order across moves, removals
    // and reorders.
    shuttle.addShuttleListener(new ShuttleListener()
      {
        public void shuttleItemsMoved(ShuttleEvent e) { _heard.add(e.getID()); }
        public void shuttleItemsRemoved(ShuttleEvent e) { _heard.add(e.getID()); }
        public void shuttleItemsReordered(ShuttleEvent e) { _heard.add(e.getID()); }
      });
    return shuttle;
  }

  @Test
  public void addMovesTheSelectionAndRemoveMovesItBack()
  {
    Shuttle shuttle = _shuttle(new ListPicker(_to));
    // Selecting b at index 1 enables Add; the moved item is appended after x and y and ends up
    // selected at index 2 of the to list.
    _from.setSelectedIndex(1);
    _button(shuttle, "Add").doClick();

    Assert.assertEquals(Arrays.asList("a", "c"), _values(_from));
    Assert.assertEquals(Arrays.asList("x", "y", "b"), _values(_to));
    Assert.assertArrayEquals(new int[] { 2 }, _to.getSelectedIndices());

    // Remove appends b to the end of the from list instead of restoring its old position, giving
    // a, c, b.
    _button(shuttle, "Remove").doClick();
    Assert.assertEquals(Arrays.asList("a", "c", "b"), _values(_from));
    Assert.assertEquals(Arrays.asList("x", "y"), _values(_to));
    Assert.assertEquals(Arrays.asList(2000, 2004), _heard);
  }

  @Test
  public void copyModeKeepsTheSourceAndAddsAnItemOnce()
  {
    Shuttle shuttle = _shuttle(new ListPicker(_to));
    // In copy mode the from list keeps every item it had.
    shuttle.setMode(Shuttle.COPY_MODE);
    _from.setSelectedIndex(0);
    _button(shuttle, "Add").doClick();
    // The second Add, with a still selected, adds no second copy, yet it is still heard: _heard
    // gets one ID per click.
    _button(shuttle, "Add").doClick();

    Assert.assertEquals(Arrays.asList("a", "b", "c"), _values(_from));
    Assert.assertEquals(Arrays.asList("x", "y", "a"), _values(_to));

    // removing a copy only drops it from the to list
    _button(shuttle, "Remove").doClick();
    Assert.assertEquals(Arrays.asList("a", "b", "c"), _values(_from));
    Assert.assertEquals(Arrays.asList("x", "y"), _values(_to));
    Assert.assertEquals(Arrays.asList(2002, 2002, 2004), _heard);
  }

  @Test
  public void buttonsFollowTheSelectionAndTheItemsPresent()
  {
    Shuttle shuttle = _shuttle(new ListPicker(_to));
    AbstractButton add = _button(shuttle, "Add");
    AbstractButton addAll = _button(shuttle, "Add All");
    AbstractButton remove = _button(shuttle, "Remove");

    // With nothing selected, Add is off, while Add All is on because the from list has items.
    Assert.assertFalse(add.isEnabled());
    Assert.assertTrue(addAll.isEnabled());
    _from.setSelectedIndex(0);
    Assert.assertTrue(add.isEnabled());

    // Add All moves every item in list order, which empties the from list; Add and Add All then
    // turn off and Remove turns on.
    addAll.doClick();
    Assert.assertEquals(Arrays.asList("x", "y", "a", "b", "c"), _values(_to));
    Assert.assertFalse(addAll.isEnabled());
    Assert.assertFalse(add.isEnabled());
    Assert.assertTrue(remove.isEnabled());

    // Remove All returns all five to-list items, x and y included, to the from list; each bulk
    // click is heard as a single ID.
    _button(shuttle, "Remove All").doClick();
    Assert.assertEquals(Arrays.asList("x", "y", "a", "b", "c"), _values(_from));
    Assert.assertFalse(remove.isEnabled());
    Assert.assertEquals(Arrays.asList(2001, 2005), _heard);
  }

  @Test
  public void reorderButtonsMoveTheToSelection()
  {
    // A ReorderableListPicker on the to side drives the Up, Down, Top and Bottom buttons; after z
    // is added the list holds x, y, z.
    Shuttle shuttle = _shuttle(new ReorderableListPicker(_to));
    ((DefaultListModel)_to.getModel()).addElement("z");
    _to.setSelectedIndex(0);

    // With the first row selected, Up and Top are disabled.
    Assert.assertFalse(_button(shuttle, "Up").isEnabled());
    Assert.assertFalse(_button(shuttle, "Top").isEnabled());
    // Down swaps x with y, so x, y, z becomes y, x, z, and the selection stays on x.
    _button(shuttle, "Down").doClick();
    Assert.assertEquals(Arrays.asList("y", "x", "z"), _values(_to));

    // Bottom moves x from index 1 to the end, after which Down is disabled.
    _button(shuttle, "Bottom").doClick();
    Assert.assertEquals(Arrays.asList("y", "z", "x"), _values(_to));
    Assert.assertFalse(_button(shuttle, "Down").isEnabled());

    // Top then Down: y, z, x becomes x, y, z and then y, x, z, with x selected at index 1; each
    // reorder click adds one ID.
    _button(shuttle, "Top").doClick();
    _button(shuttle, "Down").doClick();
    Assert.assertEquals(Arrays.asList("y", "x", "z"), _values(_to));
    Assert.assertArrayEquals(new int[] { 1 }, _to.getSelectedIndices());
    Assert.assertEquals(Arrays.asList(2007, 2009, 2008, 2007), _heard);
  }

  @Test
  public void runsOfTheSelectionMoveUpPastTheirNeighbours()
  {
    JList list = new JList(_model("a", "b", "c", "d", "e"));
    ReorderableListPicker picker = new ReorderableListPicker(list);
    // The selected b, d and e sit at 1, 3 and 4. Moving up, b swaps with a, and the run d, e moves
    // past c as a block, so a b c d e becomes b a d e c and the selection shifts to 0, 2, 3.
    list.setSelectedIndices(new int[] { 1, 3, 4 });

    picker.moveSelectionUp();
    Assert.assertEquals(Arrays.asList("b", "a", "d", "e", "c"), _values(list));
    Assert.assertArrayEquals(new int[] { 0, 2, 3 }, list.getSelectedIndices());
    // With b now at row 0, the whole selection cannot step up any further, yet moving it to the
    // top is still reported as possible.
    Assert.assertFalse(picker.isSelectionUpwardlyMobile());
    Assert.assertTrue(picker.isSelectionTopMobile());
  }

  /**
   * Depth-first search for the first AbstractButton whose component name equals name, descending
   * into every child Container. It returns null when nothing matches, so a misspelt name fails the
   * test at the following call on the result.
   */
  private static AbstractButton _button(Container parent, String name)
  {
    for (Component c : parent.getComponents())
    {
      if ((c instanceof AbstractButton) && name.equals(c.getName()))
        return (AbstractButton)c;

      if (c instanceof Container)
      {
        AbstractButton b = _button((Container)c, name);
        if (b != null)
          return b;
      }
    }

    return null;
  }

  private static List<Object> _values(JList list)
  {
    // Casts on the assumption that the list holds a DefaultListModel, as every list built here
    // does; the List lets assertEquals compare by contents.
    return Arrays.asList(((DefaultListModel)list.getModel()).toArray());
  }

  private static DefaultListModel _model(String... values)
  {
    DefaultListModel model = new DefaultListModel();
    for (String v : values)
      model.addElement(v);
    return model;
  }
}
