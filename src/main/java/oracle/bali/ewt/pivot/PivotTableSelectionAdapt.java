package oracle.bali.ewt.pivot;

import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import oracle.bali.ewt.grid.Grid;

/**
 * Makes the selection changes of the parts of a pivot table (the grids
 * of its pivot headers and data grid, and their headers) changes of the
 * pivot table's selection. Selecting header cells of a pivot header
 * selects the data under them.
 */
class PivotTableSelectionAdapt
  implements PropertyChangeListener, VetoableChangeListener
{
  public PivotTableSelectionAdapt(PivotTable table)
  {
    _table = table;
    // Only the selection property of the three grids is listened to.
    table.getPivotGrid().getGrid().addPropertyChangeListener(_SELECTION, this);
    table.getColumnPivotHeader().getGrid().addPropertyChangeListener(_SELECTION, this);
    table.getRowPivotHeader().getGrid().addPropertyChangeListener(_SELECTION, this);
  }

  public void propertyChange(PropertyChangeEvent e)
  {
    // Ignored once the table has no pivot grid.
    if (!_SELECTION.equals(e.getPropertyName()) || _table.getPivotGrid() == null)
      return;
    Object source = e.getSource();
    PivotGrid pivotGrid = _table.getPivotGrid();
    // A selection in a pivot header's grid is carried to the data beneath it; any selection change
    // is then reported as a change of the table's selection.
    if (source == _table.getColumnPivotHeader().getGrid())
      _selectData(e, pivotGrid.getGrid(), true);
    else if (source == _table.getRowPivotHeader().getGrid())
      _selectData(e, pivotGrid.getGrid(), false);
    // The old value is passed as null; the new one is the table's whole selection.
    _table.firePropertyChange(PivotTable.PROPERTY_SELECTION, null,
                              _table.getSelection());
  }

  public void vetoableChange(PropertyChangeEvent e)
    throws PropertyVetoException
  {
    // Asks the table's listeners; a veto they throw propagates back to the grid whose selection is
    // changing.
    if (_SELECTION.equals(e.getPropertyName()))
      _table.fireVetoableChange(PivotTable.PROPERTY_SELECTION,
                                e.getOldValue(), e.getNewValue());
  }

  // selects the columns (or rows) of the data grid under the header cells
  // selected, the focus going to their first cell
  private void _selectData(PropertyChangeEvent e, Grid data, boolean columns)
  {
    // Bounds of the header selection: x and width give the columns, y and height the rows.
    Rectangle r = ((Grid)e.getSource()).getSelectionBounds();
    int last = (columns ? data.getRowCount() : data.getColumnCount()) - 1;
    // Nothing is selected when the header has no selection or the data grid has no rows (or
    // columns).
    if (r == null || last < 0)
      return;
    int start = columns ? r.x : r.y;
    // E.g. header columns 2 to 4 (x 2, width 3) give start 2 and end 4.
    int end = start + (columns ? r.width : r.height) - 1;
    // The far corner is selected first and the second call extends from it, so the focus ends on
    // the first cell. E.g. columns 2 to 4 over 10 rows go from (4, 9) to (2, 0).
    data.selectCell(null, columns ? end : last, columns ? last : end, false);
    data.selectCell(null, columns ? start : 0, columns ? 0 : start, true);
  }

  private static final String _SELECTION = "selection";

  private PivotTable _table;
}
