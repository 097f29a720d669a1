package oracle.bali.ewt.pivot;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.table.TableEditListener;
import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.table.TableResizeListener;

/**
 * Passes the edit and resize events of a pivot table's data grid on to
 * the pivot table, as its own; a cancel of a validating event goes back.
 */
class PivotGridTabAdapt implements TableEditListener, TableResizeListener
{
  public PivotGridTabAdapt(PivotTable table)
  {
    _table = table;
  }

  public void dispose()
  {
    _table = null;
  }

  public void cellEditing(TableEvent e)
  {
    _post(e);
  }

  public void cellEdited(TableEvent e)
  {
    _post(e);
  }

  public void columnResizing(TableEvent e)
  {
    _post(e);
  }

  public void columnResized(TableEvent e)
  {
    _post(e);
  }

  public void rowResizing(TableEvent e)
  {
    _post(e);
  }

  public void rowResized(TableEvent e)
  {
    _post(e);
  }

  private void _post(TableEvent e)
  {
    // After dispose, events are dropped.
    if (_table == null)
      return;
    // A validating event is reissued as a PivotValidateEvent, and its cancel is read as soon as
    // postEvent returns, so a listener must cancel before it returns.
    if (e instanceof Cancelable)
    {
      PivotValidateEvent v = new PivotValidateEvent(_table, e.getID(),
                                                    e.getColumn(), e.getRow());
      _table.postEvent(v);
      if (v.isCancelled())
        ((Cancelable)e).cancel();
    }
    else
      _table.postEvent(new TableEvent(_table, e.getID(), e.getColumn(),
                                      e.getRow()));
  }

  private PivotTable _table;
}
