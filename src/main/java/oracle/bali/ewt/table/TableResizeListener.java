package oracle.bali.ewt.table;

import java.util.EventListener;

/**
 * Told when a column or row of a table starts and ends being resized.
 */
public interface TableResizeListener extends EventListener
{
  public void columnResizing(TableEvent e);

  public void columnResized(TableEvent e);

  /**
   * Row events carry the row, and their column is -1.
   */
  public void rowResizing(TableEvent e);

  public void rowResized(TableEvent e);
}
