package oracle.bali.ewt.worker;

import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import oracle.bali.ewt.event.PropertyChanger;

/**
 * A Worker keeping its property values and enabled state; subclasses only
 * implement <code>run()</code>.
 */
public abstract class AbstractWorker implements Worker
{
  public AbstractWorker()
  {
  }

  public AbstractWorker(String name)
  {
    // The name goes through putValue, so it is stored under WORKER_NAME and fired like any other
    // value.
    putValue(WORKER_NAME, name);
  }

  /**
   * Returns the name of a Worker.
   */
  public static String getName(Worker worker)
  {
    // The value must be a String or null; null when no name was set.
    return (String)worker.getValue(WORKER_NAME);
  }

  /**
   * Returns the command of a Worker, which is its name when it has no
   * command of its own.
   */
  public static String getCommand(Worker worker)
  {
    Object command = worker.getValue(WORKER_COMMAND);
    // Falls back to the name, so both may be null.
    return (command != null) ? (String)command : getName(worker);
  }

  public boolean isEnabled()
  {
    return _enabled;
  }

  /**
   * Enables or disables the Worker, firing an "enabled" property change.
   */
  public void setEnabled(boolean enabled)
  {
    // No event is fired when the state is unchanged.
    if (enabled != _enabled)
    {
      _enabled = enabled;
      _changer.firePropertyChange("enabled", enabled);
    }
  }

  public synchronized Object getValue(Object key)
  {
    return _values.get(key);
  }

  public void putValue(Object key, Object value)
  {
    Object old;
    synchronized (this)
    {
      // Hashtable cannot hold null, so a null value removes the key. old is the previous value, or
      // null if there was none.
      old = (value == null) ? _values.remove(key) : _values.put(key, value);
    }
    // Fired outside the lock, so listeners run without holding this Worker's monitor.
    _changer.firePropertyChange(key.toString(), old, value);
  }

  public Object getDefaultParameterValue(Object key)
  {
    // Offers no defaults; subclasses override this to supply them.
    return InvocationContext.UNDEFINED;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    _changer.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    _changer.removePropertyChangeListener(listener);
  }

  public String toString()
  {
    return getClass().getName() + "[" + getCommand(this) + "]";
  }

  private final Hashtable _values = new Hashtable();
  private final PropertyChanger _changer = new PropertyChanger(this);
  /**
   * volatile so isEnabled reads the state without locking.
   */
  private volatile boolean _enabled = true;
}
