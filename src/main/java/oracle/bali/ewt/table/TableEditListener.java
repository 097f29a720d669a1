package oracle.bali.ewt.table;

import java.util.EventListener;

/**
 * Told when a cell of a table starts and ends being edited.
 */
public interface TableEditListener extends EventListener
{
  /**
   * Told when editing of a cell starts; the event gives its column and row.
   */
  public void cellEditing(TableEvent e);

  public void cellEdited(TableEvent e);
}
