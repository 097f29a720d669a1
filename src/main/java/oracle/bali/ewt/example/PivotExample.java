/*
 * Builds a pivot table from a fixed list of facts, each a category, a product, a region and a
 * sales figure. Two lists record which of the three levels sit in the column header and which sit
 * in the row header. _update turns those lists into the table's data and header models by grouping
 * the facts into distinct tuples along each header. The pivot listener moves one level between the
 * lists and then calls _update again, so the models are rebuilt whole after every pivot. The drill
 * and collapse listeners only write to the label.
 */
package oracle.bali.ewt.example;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.pivot.AbstractPivotHeaderCell;
import oracle.bali.ewt.pivot.CollapseEvent;
import oracle.bali.ewt.pivot.CollapseListener;
import oracle.bali.ewt.pivot.DrillEvent;
import oracle.bali.ewt.pivot.DrillListener;
import oracle.bali.ewt.pivot.PivotEvent;
import oracle.bali.ewt.pivot.PivotHeader;
import oracle.bali.ewt.pivot.PivotHeaderHeaderItem;
import oracle.bali.ewt.pivot.PivotListener;
import oracle.bali.ewt.pivot.PivotPopup;
import oracle.bali.ewt.pivot.PivotTable;

/**
 * The PivotTable of the example, in a scroll pane: sales by category and product (the two
 * column levels) and region (the row level). Dragging a level's grippy to
 * the other pivot header pivots it: the listener moves the level and sets
 * new models. The left edge of a Category cell collapses it, that of
 * another cell drills it; a label shows the last event heard. The right
 * button on a level label opens the PivotPopup, which pivots it too.
 */
class PivotExample
{
  static Component create()
  {
    // The instance owns the table, the label and the level lists; create only puts the table in a
    // scroll pane and places the label below it.
    final PivotExample example = new PivotExample();
    JPanel panel = new JPanel(new BorderLayout());
    JScrollPane pane = new JScrollPane(example._table);
    pane.setPreferredSize(new Dimension(420, 150));
    panel.add(pane);
    panel.add(example._heard, BorderLayout.SOUTH);
    return panel;
  }

  private PivotExample()
  {
    _table.addPivotListener(new PivotListener()
      {
        public void pivot(PivotEvent e)
        {
          // The source and the map are matched to a level list by identity with the column pivot
          // header; any other header is taken to be the rows. For example, with columns [0, 1] and
          // rows [2], pivoting position 0 to the rows at index 0 leaves columns [1] and rows [0,
          // 2].
          List<Integer> from = _levels(e.getSource());
          List<Integer> to = _levels(e.getMap());
          Integer level = from.remove(e.getDimension0());
          int index = e.getDimension1();
          // A negative or too-large target index appends the level at the end. When source and map
          // are the same header, from and to are one list, so the level is only reordered and the
          // bound is checked against the size after removal.
          to.add((index < 0 || index > to.size()) ? to.size() : index, level);
          _heard.setText("Pivoted " + _NAMES[level]);
          // Rebuilds all five models from the updated lists.
          _update();
        }

        public void swap(PivotEvent e)
        {
        }
      });
    _table.addDrillListener(new DrillListener()
      {
        public void headerCellDrillRequest(DrillEvent e)
        {
          _heard.setText("Drill asked of " + e.getDataItem());
        }

        public void headerCellDrill(DrillEvent e)
        {
          _heard.setText("Drilled " + e.getDataItem());
        }
      });
    _table.addCollapseListener(new CollapseListener()
      {
        public void collapse(CollapseEvent e)
        {
          _heard.setText("Collapsed " + e.getIndex());
        }
      });
    // Gives the table its models for the starting layout: Category and Product across, Region
    // down.
    _update();
    new PivotPopup(_table);
  }

  private List<Integer> _levels(Object header)
  {
    return (header == _table.getColumnPivotHeader()) ? _columns : _rows;
  }

  // sets the models of the levels now in the columns and rows
  private void _update()
  {
    // With the starting lists there are 3 column tuples (Drinks/Tea, Drinks/Coffee, Food/Bread)
    // and 4 row tuples, so data is 3 by 4 and each of the 12 facts fills one cell. A combination
    // that no fact contains stays null.
    List<List<String>> columns = _tuples(_columns);
    List<List<String>> rows = _tuples(_rows);
    Object[][] data = new Object[columns.size()][rows.size()];
    // indexOf finds each tuple by comparing lists element by element; fact[_NAMES.length] is the
    // figure that follows the three level values.
    for (String[] fact : _FACTS)
      data[columns.indexOf(_tuple(fact, _columns))]
        [rows.indexOf(_tuple(fact, _rows))] = fact[_NAMES.length];
    // The data model has one column per column tuple and one row per row tuple. The column header
    // model has a column per tuple and a row per level; the row header model has a column per
    // level and a row per tuple.
    _table.setModels(_model(data, rows.size()),
                     _model(_cells(columns, _columns, true), _columns.size()),
                     _model(_cells(rows, _rows, false), rows.size()));
    _table.getColumnPivotHeader().setHeaderModel(_labels(_columns));
    _table.getRowPivotHeader().setHeaderModel(_labels(_rows));
  }

  // a model of the columns of data
  private static ArrayTwoDModel _model(Object[][] data, int rows)
  {
    // The first index of data is the column; rows must not exceed the length of any inner array.
    ArrayTwoDModel model = new ArrayTwoDModel(data.length, rows);
    for (int c = 0; c < data.length; c++)
      for (int r = 0; r < rows; r++)
        model.setData(c, r, data[c][r]);
    return model;
  }

  private static List<List<String>> _tuples(List<Integer> levels)
  {
    // The set drops duplicate tuples by list equality and keeps the first-seen order of _FACTS. If
    // a header has no levels, every fact yields the empty list, so there is one tuple and the
    // header spans a single row or column.
    Set<List<String>> tuples = new LinkedHashSet<List<String>>();
    for (String[] fact : _FACTS)
      tuples.add(_tuple(fact, levels));
    return new ArrayList<List<String>>(tuples);
  }

  private static List<String> _tuple(String[] fact, List<Integer> levels)
  {
    List<String> tuple = new ArrayList<String>();
    for (int level : levels)
      tuple.add(fact[level]);
    return tuple;
  }

  // the header cells: a column (row) a tuple, a row (column) a level
  private static Object[][] _cells(List<List<String>> tuples,
                                   List<Integer> levels, boolean across)
  {
    Object[][] cells = across ? new Object[tuples.size()][levels.size()] :
      new Object[levels.size()][tuples.size()];
    for (int t = 0; t < tuples.size(); t++)
      for (int l = 0; l < levels.size(); l++)
      {
        // The drill state depends on which level the cell shows, not on its position: Category
        // cells are drilled and the rest drillable, wherever the levels have been pivoted.
        Object cell = new Cell(tuples.get(t).get(l), (levels.get(l) == 0) ?
                               PivotHeader.DRILL_DRILLED :
                               PivotHeader.DRILL_DRILLABLE);
        if (across)
          cells[t][l] = cell;
        else
          cells[l][t] = cell;
      }
    return cells;
  }

  private static ArrayOneDModel _labels(List<Integer> levels)
  {
    // The labels follow the current order of the list, so they move along with the pivoted levels.
    Object[] labels = new Object[levels.size()];
    for (int l = 0; l < labels.length; l++)
      labels[l] = new PivotHeaderHeaderItem(_NAMES[levels.get(l)]);
    return new ArrayOneDModel(labels);
  }

  /**
   * A header cell with a drill state.
   */
  private static class Cell extends AbstractPivotHeaderCell
  {
    Cell(Object data, int drillState)
    {
      _data = data;
      _state = drillState;
    }

    public Object getData()
    {
      return _data;
    }

    public int getIndent()
    {
      return 0;
    }

    public int getDrillState()
    {
      return _state;
    }

    private final Object _data;
    private final int _state;
  }

  private static final String[] _NAMES = {"Category", "Product", "Region"};
  private static final String[][] _FACTS =
  {
    {"Drinks", "Tea", "North", "12"}, {"Drinks", "Tea", "South", "7"},
    {"Drinks", "Tea", "East", "9"}, {"Drinks", "Tea", "West", "4"},
    {"Drinks", "Coffee", "North", "20"}, {"Drinks", "Coffee", "South", "15"},
    {"Drinks", "Coffee", "East", "11"}, {"Drinks", "Coffee", "West", "8"},
    {"Food", "Bread", "North", "5"}, {"Food", "Bread", "South", "6"},
    {"Food", "Bread", "East", "3"}, {"Food", "Bread", "West", "10"},
  };

  private final PivotTable _table = new PivotTable();
  /**
   * A single space gives the label the height of one text line before the first event arrives.
   */
  private final JLabel _heard = new JLabel(" ");
  /**
   * These are copied into ArrayLists because the pivot listener removes and inserts levels, and
   * the list from Arrays.asList alone cannot change size.
   */
  private final List<Integer> _columns = new ArrayList<Integer>(Arrays.asList(0, 1));
  private final List<Integer> _rows = new ArrayList<Integer>(Arrays.asList(2));
}
