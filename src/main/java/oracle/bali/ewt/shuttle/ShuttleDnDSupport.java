package oracle.bali.ewt.shuttle;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Drag and drop for a Shuttle: items dragged from one list and dropped on
 * the other are shuttled as by the Move and Remove buttons; items dropped
 * on their own list are reordered there if that picker is Reorderable.
 * Only pickers implementing <code>ItemPickerDnD</code> take part.
 */
public class ShuttleDnDSupport
{
  /**
   * An ItemPicker that items can be dragged from and dropped on.
   */
  public interface ItemPickerDnD extends ItemPicker
  {
    /**
     * Returns the component drags start from and drops land on.
     */
    public Component getDnDComponent();

    /**
     * Notes where a drop lands, in the coordinates of getDnDComponent().
     */
    public void setDropLocation(Point location);

    /**
     * Moves the selected items to the noted drop location.
     */
    public void processDnDReorder();
  }

  /**
   * Installs drag and drop on the pickers of the shuttle.
   */
  public ShuttleDnDSupport(Shuttle shuttle)
  {
    _shuttle = shuttle;
    // Side 0 is always the from picker and side 1 the to picker; drop() tells a move from a remove
    // by comparing against _pickers[0].
    _install(0, shuttle.getFromPicker());
    _install(1, shuttle.getToPicker());
  }

  /**
   * Removes drag and drop from the pickers.
   */
  public void dispose()
  {
    for (int i = 0; i < 2; i++)
    {
      // Only a side whose picker implements ItemPickerDnD was installed; the other side has only
      // nulls to clear.
      if (_recognizers[i] != null)
      {
        _recognizers[i].removeDragGestureListener(_handler);
        _recognizers[i].setComponent(null);
        // Puts back the drop target the component had before _install replaced it.
        _pickers[i].getDnDComponent().setDropTarget(_oldTargets[i]);
      }
      _recognizers[i] = null;
      _pickers[i] = null;
      _oldTargets[i] = null;
    }
  }

  private void _install(int side, ItemPicker picker)
  {
    if (!(picker instanceof ItemPickerDnD))
      return;

    ItemPickerDnD dnd = (ItemPickerDnD)picker;
    Component component = dnd.getDnDComponent();

    _pickers[side] = dnd;
    // This is kept before the new DropTarget below replaces it on the component, so dispose can
    // restore it.
    _oldTargets[side] = component.getDropTarget();
    _recognizers[side] = DragSource.getDefaultDragSource().
      createDefaultDragGestureRecognizer(component,
                                         DnDConstants.ACTION_COPY_OR_MOVE,
                                         _handler);
    // The DropTarget constructor installs itself as the component's drop target; the handler hears
    // its drops.
    new DropTarget(component, DnDConstants.ACTION_COPY_OR_MOVE, _handler);
  }

  /**
   * Returns the picker on the given side whose component is the given one.
   */
  private ItemPickerDnD _getPicker(Object component)
  {
    for (int i = 0; i < 2; i++)
    {
      // A side that was never installed is null and matches no component.
      if ((_pickers[i] != null) && (_pickers[i].getDnDComponent() == component))
        return _pickers[i];
    }

    return null;
  }

  private class Handler extends DropTargetAdapter
    implements DragGestureListener
  {
    public void dragGestureRecognized(DragGestureEvent event)
    {
      ItemPickerDnD picker = _getPicker(event.getComponent());
      Transferable[] items = (picker == null) ? null : picker.getSelectedItems();

      // A drag starts only from a picker of this shuttle with a non-empty selection.
      if ((items == null) || (items.length == 0))
        return;

      // This marks a drag that started in this shuttle; drags from anywhere else find it null, and
      // their drops are rejected.
      _dragPicker = picker;
      // The shuttle applies its own mode to the drop, whatever the drag action.
      event.startDrag(null, items[0], new DragSourceAdapter()
        {
          public void dragDropEnd(DragSourceDropEvent e)
          {
            // Cleared when the drag ends, whether it was dropped, rejected or cancelled.
            _dragPicker = null;
          }
        });
    }

    public void drop(DropTargetDropEvent event)
    {
      ItemPickerDnD target =
        _getPicker(event.getDropTargetContext().getComponent());
      ItemPickerDnD source = _dragPicker;

      // A drop is rejected when it lands outside this shuttle's pickers, when the drag came from
      // outside, or when it lands on its own list and that picker can't reorder.
      if ((target == null) || (source == null) ||
          ((source == target) && !(target instanceof Reorderable)))
      {
        event.rejectDrop();
        return;
      }

      // The drop is accepted with whatever action the user chose, because the shuttle's own mode
      // decides whether the items are moved or copied.
      event.acceptDrop(event.getDropAction());

      // A drop on the same list reorders at the drop point, so the location must be set before
      // processing. A drop from the from list is a move; a drop from the to list is a remove.
      if (source == target)
      {
        target.setDropLocation(event.getLocation());
        _shuttle.__processDnDReorder(target);
      }
      else if (source == _pickers[0])
        _shuttle.__processMove();
      else
        _shuttle.__processRemove();

      event.dropComplete(true);
    }
  }

  private final Shuttle _shuttle;
  private final Handler _handler = new Handler();
  private final ItemPickerDnD[] _pickers = new ItemPickerDnD[2];
  private final DropTarget[] _oldTargets = new DropTarget[2];
  private final DragGestureRecognizer[] _recognizers = new DragGestureRecognizer[2];
  private ItemPickerDnD _dragPicker;
}
