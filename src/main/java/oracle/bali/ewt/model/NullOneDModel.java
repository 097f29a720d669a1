package oracle.bali.ewt.model;

import java.util.Enumeration;

import oracle.bali.share.event.ListenerManager;

/**
 * A OneDModel of items without data, of which only the count matters: a
 * header over it shows numbered items. Items are added and removed with
 * addItems and removeItems, which tell the listeners.
 */
public class NullOneDModel implements OneDModel
{
  public NullOneDModel(int itemCount)
  {
    _count = itemCount;
  }

  public int getItemCount()
  {
    return _count;
  }

  public Object getData(int index)
  {
    return null;
  }

  public void addItems(int start, int count)
  {
    // The count changes before listeners are told, so they already see the new count; start only
    // goes into the event.
    _count += count;
    _fire(new OneDModelEvent(this, start, count), true);
  }

  public void removeItems(int start, int count)
  {
    // As with addItems, the count is current before listeners hear of the removal.
    _count -= count;
    _fire(new OneDModelEvent(this, start, count), false);
  }

  public void addModelListener(OneDModelListener listener)
  {
    _listeners.addListener(listener);
  }

  public void removeModelListener(OneDModelListener listener)
  {
    _listeners.removeListener(listener);
  }

  private void _fire(OneDModelEvent e, boolean added)
  {
    Enumeration en = _listeners.getListeners();
    // A null enumeration is taken as no listeners.
    while (en != null && en.hasMoreElements())
    {
      OneDModelListener l = (OneDModelListener)en.nextElement();
      if (added)
        l.itemsAdded(e);
      else
        l.itemsRemoved(e);
    }
  }

  private final ListenerManager _listeners = new ListenerManager();
  private int _count;
}
