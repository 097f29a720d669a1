package oracle.bali.ewt.dTree;

import oracle.bali.ewt.event.Cancelable;

/**
 * An item event sent before a change (expanding, collapsing, editing);
 * a listener cancels it to stop the change.
 */
public class DTreeItemValidateEvent extends DTreeItemEvent implements Cancelable
{
  /**
   * Creates an event of the given id about the given item.
   */
  public DTreeItemValidateEvent(DTree source, int id, DTreeItem item)
  {
    super(source, id, item);
  }

  public void cancel()
  {
    // Cancelling can't be undone: once one listener cancels, the sender sees the event cancelled
    // whatever later listeners do.
    _cancelled = true;
  }

  public boolean isCancelled()
  {
    return _cancelled;
  }

  private boolean _cancelled;
}
