package oracle.bali.ewt.pivot;

import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;

/**
 * Makes the data grid of a pivot table refuse the pivot drags over it, so
 * that levels are dropped on the pivot headers only.
 */
class PivotGridDropAdapter implements DropTargetListener
{
  public PivotGridDropAdapter(PivotGrid grid)
  {
    // The drop target is bound to the grid itself; dispose undoes both the binding and the
    // listener, after which the grid no longer refuses drags.
    _dropTarget = new DropTarget(grid, this);
  }

  public void dispose()
  {
    _dropTarget.setComponent(null);
    _dropTarget.removeDropTargetListener(this);
  }

  public void dragEnter(DropTargetDragEvent e)
  {
    e.rejectDrag();
  }

  public void dragOver(DropTargetDragEvent e)
  {
    e.rejectDrag();
  }

  /**
   * Scrolling and exit need no answer, since every drag is already refused.
   */
  public void dragScroll(DropTargetDragEvent e)
  {
  }

  public void dragExit(DropTargetEvent e)
  {
  }

  public void dropActionChanged(DropTargetDragEvent e)
  {
    e.rejectDrag();
  }

  public void drop(DropTargetDropEvent e)
  {
    // A drop that still arrives completes as failed, so no pivot happens on the grid.
    e.dropComplete(false);
  }

  private DropTarget _dropTarget;
}
