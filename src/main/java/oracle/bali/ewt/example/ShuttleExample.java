/*
 * Builds a Shuttle between two string lists: a plain from list of six colors and a reorderable to
 * list of three. A check box switches the shuttle between copy and move mode, and a label is set
 * by each of the three shuttle events.
 */
package oracle.bali.ewt.example;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Arrays;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ReorderableListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;

/**
 * The Shuttle of the example: colors move between a plain list and a list
 * that can be reordered; a check box switches to copy mode, and a label
 * shows the last event heard.
 */
class ShuttleExample
{
  static Component create()
  {
    final Shuttle shuttle = new Shuttle();
    final JLabel heard = new JLabel(" ");
    final JCheckBox copy = new JCheckBox("Copy mode");

    shuttle.setButtonDisplayMode(Shuttle.TEXT_MODE);
    shuttle.setFromPicker(new ListPicker(_list(
      "Red", "Green", "Blue", "Cyan", "Magenta", "Yellow")));
    shuttle.setToPicker(new ReorderableListPicker(_list(
      "Black", "White", "Gray")));
    shuttle.addShuttleListener(new ShuttleListener()
      {
        public void shuttleItemsMoved(ShuttleEvent e)
        {
          // getItems gives an array; Arrays.asList makes it print in brackets, for example Moved
          // [Red, Blue].
          heard.setText("Moved " + Arrays.asList(e.getItems()));
        }

        public void shuttleItemsRemoved(ShuttleEvent e)
        {
          heard.setText("Removed " + Arrays.asList(e.getItems()));
        }

        public void shuttleItemsReordered(ShuttleEvent e)
        {
          heard.setText("Reordered " + Arrays.asList(e.getItems()));
        }
      });
    // Each change of the box sets the mode from the box's current state, so the shuttle's mode and
    // the box stay in step.
    copy.addItemListener(e -> shuttle.setMode(
      copy.isSelected() ? Shuttle.COPY_MODE : Shuttle.MOVE_MODE));

    JPanel panel = new JPanel(new BorderLayout(5, 5));
    panel.add(shuttle, BorderLayout.CENTER);
    panel.add(copy, BorderLayout.NORTH);
    panel.add(heard, BorderLayout.SOUTH);
    return panel;
  }

  private static JList _list(String... values)
  {
    // A DefaultListModel can be changed, unlike the model a JList builds from an array.
    DefaultListModel model = new DefaultListModel();

    for (String value : values)
      model.addElement(value);

    JList list = new JList(model);
    // A fixed cell width and eight visible rows give both lists the same size, whatever entries
    // they hold.
    list.setFixedCellWidth(100);
    list.setVisibleRowCount(8);
    return list;
  }
}
