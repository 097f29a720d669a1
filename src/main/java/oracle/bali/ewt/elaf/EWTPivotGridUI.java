package oracle.bali.ewt.elaf;

import javax.swing.JComponent;

import oracle.bali.ewt.table.SpreadTable;

/**
 * The UI delegate of the data grid of a PivotTable, a table whose column
 * header is as tall as a grid row.
 */
public abstract class EWTPivotGridUI extends EWTTableUI
{
  public int getDefaultColumnHeaderHeight(JComponent c)
  {
    // The column header is as tall as a default grid row; c must be a SpreadTable or the cast
    // fails.
    return ((SpreadTable)c).getGrid().getDefaultRowHeight();
  }
}
