package oracle.bali.ewt.dnd;

import java.util.EventListener;

/**
 * Told of a drag over a drop target and of the drop on it.
 */
public interface DropTargetListener extends EventListener
{
  public void dragEnter(DropTargetDragEvent e);

  public void dragOver(DropTargetDragEvent e);

  /**
   * The drag rests near the edge of the target, which may scroll.
   */
  public void dragScroll(DropTargetDragEvent e);

  /**
   * Also sent when a drop is rejected or the drag is cancelled.
   */
  public void dragExit(DropTargetEvent e);

  public void dropActionChanged(DropTargetDragEvent e);

  public void drop(DropTargetDropEvent e);
}
