package oracle.bali.ewt.pivot;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.table.TableEvent;

/**
 * A table event asking whether an action, such as the start of a resize,
 * may go on: a listener cancels it to stop the action.
 */
public class PivotValidateEvent extends TableEvent implements Cancelable
{
  public PivotValidateEvent(Object source, int id, int column, int row)
  {
    super(source, id, column, row);
  }

  /**
   * Once cancelled the event stays so; nothing clears the flag.
   */
  public void cancel()
  {
    _cancelled = true;
  }

  public boolean isCancelled()
  {
    return _cancelled;
  }

  /**
   * False until a listener cancels.
   */
  private boolean _cancelled;
}
