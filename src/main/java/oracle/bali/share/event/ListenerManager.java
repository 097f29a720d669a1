package oracle.bali.share.event;

import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;

/**
 * Keeps the listeners of one kind of event. Listeners are enumerated
 * in the order they were added, from a snapshot, so a listener may add
 * or remove listeners while an event is delivered. Safe to use from
 * several threads.
 */
public class ListenerManager
{
  /**
   * Adds a listener. A listener added twice is notified twice.
   */
  public synchronized void addListener(
    Object listener
    )
  {
    if (listener == null)
    {
      throw new IllegalArgumentException();
    }
    // A new array on every add, so an enumeration already handed out keeps walking its old
    // snapshot unchanged.
    Object[] listeners = Arrays.copyOf(_listeners, _listeners.length + 1);
    listeners[_listeners.length] = listener;
    _listeners = listeners;
  }

  /**
   * Removes the most recently added occurrence of a listener; a
   * listener that was never added is ignored.
   */
  public synchronized void removeListener(
    Object listener
    )
  {
    // Searching from the end removes the latest duplicate first; identity, not equals, decides the
    // match.
    for (int i = _listeners.length - 1; i >= 0; i--)
    {
      if (_listeners[i] == listener)
      {
        Object[] listeners = new Object[_listeners.length - 1];
        System.arraycopy(_listeners, 0, listeners, 0, i);
        // Moves the tail after i down one place. For length 4 and i = 1, the new array has 3 slots
        // and 3 - 1 = 2 elements are copied from index 2 to index 1.
        System.arraycopy(_listeners, i + 1, listeners, i, listeners.length - i);
        _listeners = listeners;
        return;
      }
    }
  }

  /**
   * Returns the listeners present now, in the order they were added;
   * empty, never null, when there are none.
   */
  public synchronized Enumeration getListeners()
  {
    // the array is replaced, never changed, on add and remove
    return Collections.enumeration(Arrays.asList(_listeners));
  }

  private Object[] _listeners = new Object[0];
}
