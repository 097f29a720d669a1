package oracle.bali.ewt.dnd;

import java.util.EventObject;

/**
 * An event of a drag over a drop target.
 */
public class DropTargetEvent extends EventObject
{
  public DropTargetEvent(DropTarget target)
  {
    super(target);
  }

  /**
   * Returns the drop target, whose component is the one dragged over.
   */
  public DropTarget getDropTargetContext()
  {
    // The source is always the DropTarget given to the constructor.
    return (DropTarget)getSource();
  }
}
