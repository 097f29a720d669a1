package oracle.bali.ewt.dnd;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

/**
 * A drag over a drop target at a point of its component; the target
 * rejects the drag when it can't take the data there.
 */
public class DropTargetDragEvent extends DropTargetEvent
{
  public DropTargetDragEvent(DropTarget target, Point location,
                             Transferable transferable)
  {
    super(target);
    _location = location;
    _transferable = transferable;
  }

  public Point getLocation()
  {
    // Returns a copy, so callers can't move the event's point.
    return new Point(_location);
  }

  public DataFlavor[] getCurrentDataFlavors()
  {
    return _transferable.getTransferDataFlavors();
  }

  public void rejectDrag()
  {
    // Once rejected, drag returns false and a drop ends in dragExit; there is no way to undo it.
    _rejected = true;
  }

  public boolean isRejected()
  {
    return _rejected;
  }

  public Transferable getTransferable()
  {
    return _transferable;
  }

  private Point _location;
  private Transferable _transferable;
  private boolean _rejected;
}
