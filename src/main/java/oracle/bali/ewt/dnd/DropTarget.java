package oracle.bali.ewt.dnd;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.datatransfer.Transferable;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.SwingUtilities;

/**
 * Makes a component a target of the drags of this library, which run
 * inside the application: a drag source calls drag with the data and the
 * pointer as it moves, and drop when the button is released. The drop
 * target under the pointer (the one of the deepest component holding it,
 * or of its nearest parent with one) hears of it through its listener.
 * A drop target works while it is referenced, so its creator keeps it.
 */
public class DropTarget
{
  /**
   * Registers this target for component at once.
   */
  public DropTarget(Component component, DropTargetListener listener)
  {
    _listener = listener;
    setComponent(component);
  }

  public Component getComponent()
  {
    return _component;
  }

  /**
   * Sets the component taking drops; null takes none.
   */
  public void setComponent(Component component)
  {
    // The map is shared by all targets, so it is changed and read under its lock.
    synchronized (_sTargets)
    {
      if (_component != null)
        _sTargets.remove(_component);
      _component = component;
      // A component holds one target; putting replaces an entry another target made for it.
      // Components are held weakly and targets through weak references, so a target its creator
      // drops stops taking drops.
      if (component != null)
        _sTargets.put(component, new WeakReference<DropTarget>(this));
    }
  }

  public void removeDropTargetListener(DropTargetListener listener)
  {
    if (_listener == listener)
      _listener = null;
  }

  /**
   * Returns the drop target of the component or of its nearest parent
   * with one, or null.
   */
  public static DropTarget getDropTarget(Component component)
  {
    synchronized (_sTargets)
    {
      for (Component c = component; c != null; c = c.getParent())
      {
        WeakReference<DropTarget> ref = _sTargets.get(c);
        DropTarget target = (ref == null) ? null : ref.get();
        // A collected target or one without a listener is passed over for a parent's.
        if (target != null && target._listener != null)
          return target;
      }
    }
    return null;
  }

  /**
   * Moves the drag of the data to the point of the source component: the
   * target left hears dragExit, the one entered dragEnter, then the one
   * under the point dragOver. Returns false when there is no target there
   * or it rejects the drag.
   */
  public static boolean drag(Component source, Point point,
                             Transferable data)
  {
    DropTarget target = _getTargetAt(source, point);
    // _sCurrent is one static slot, so one drag at a time is tracked.
    if (target != _sCurrent)
    {
      if (_sCurrent != null && _sCurrent._listener != null)
        _sCurrent._listener.dragExit(new DropTargetEvent(_sCurrent));
      _sCurrent = target;
      if (target != null)
        target._listener.dragEnter(target._dragEvent(source, point, data));
    }
    if (target == null)
      return false;
    DropTargetDragEvent e = target._dragEvent(source, point, data);
    target._listener.dragOver(e);
    return !e.isRejected();
  }

  /**
   * Drops the data at the point of the source component on the target
   * there; returns whether the drop succeeded.
   */
  public static boolean drop(Component source, Point point,
                             Transferable data)
  {
    // A last drag to the drop point runs first, so the target there hears enter or over before the
    // drop.
    boolean accepted = drag(source, point, data);
    DropTarget target = _sCurrent;
    _sCurrent = null;
    if (target == null)
      return false;
    // A rejected drop ends as a drag exit, with no drop event.
    if (!accepted)
    {
      target._listener.dragExit(new DropTargetEvent(target));
      return false;
    }
    DropTargetDropEvent e = new DropTargetDropEvent(
      target, target._convert(source, point), data);
    target._listener.drop(e);
    // False unless the listener calls dropComplete(true).
    return e.getDropSuccess();
  }

  /**
   * Ends a drag without a drop.
   */
  public static void cancelDrag()
  {
    DropTarget target = _sCurrent;
    _sCurrent = null;
    if (target != null && target._listener != null)
      target._listener.dragExit(new DropTargetEvent(target));
  }

  private DropTargetDragEvent _dragEvent(Component source, Point point,
                                         Transferable data)
  {
    return new DropTargetDragEvent(this, _convert(source, point), data);
  }

  private Point _convert(Component source, Point point)
  {
    // The point is given relative to this target's component.
    return SwingUtilities.convertPoint(source, point, _component);
  }

  private static DropTarget _getTargetAt(Component source, Point point)
  {
    Window window = SwingUtilities.getWindowAncestor(source);
    if (window == null)
      return null;
    // The deepest component at the point in window coordinates picks the target; a source outside
    // any window has none.
    Point p = SwingUtilities.convertPoint(source, point, window);
    return getDropTarget(SwingUtilities.getDeepestComponentAt(window, p.x,
                                                              p.y));
  }

  private static final Map<Component, WeakReference<DropTarget>> _sTargets =
    new WeakHashMap<Component, WeakReference<DropTarget>>();
  private static DropTarget _sCurrent;

  private Component _component;
  private DropTargetListener _listener;
}
