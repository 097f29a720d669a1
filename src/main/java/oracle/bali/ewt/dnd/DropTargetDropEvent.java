package oracle.bali.ewt.dnd;

import java.awt.Point;
import java.awt.datatransfer.Transferable;

/**
 * The drop on a drop target: the target accepts it, reads the data and
 * says whether the drop succeeded.
 */
public class DropTargetDropEvent extends DropTargetDragEvent
{
  public DropTargetDropEvent(DropTarget target, Point location,
                             Transferable transferable)
  {
    super(target, location, transferable);
  }

  public void acceptDrop(int action)
  {
    // DropTarget.drop never reads the action; only dropComplete decides its result.
    _action = action;
  }

  /**
   * Returns the action the drop was accepted with (DnDConstants), or 0.
   */
  public int getDropAction()
  {
    return _action;
  }

  public void dropComplete(boolean success)
  {
    // Without a call the drop counts as failed.
    _success = success;
  }

  public boolean getDropSuccess()
  {
    return _success;
  }

  private int _action;
  private boolean _success;
}
