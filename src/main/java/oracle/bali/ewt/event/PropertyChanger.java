package oracle.bali.ewt.event;

import java.beans.PropertyChangeSupport;

/**
 * Keeps the PropertyChangeListeners of a source object and fires
 * PropertyChangeEvents to them.
 */
public class PropertyChanger extends PropertyChangeSupport
{
  public PropertyChanger(Object source)
  {
    super(source);
  }

  /**
   * Fires the change of a boolean property to <code>newValue</code>; the old
   * value is taken to be its opposite.
   */
  public void firePropertyChange(String propertyName, boolean newValue)
  {
    // PropertyChangeSupport drops changes whose old and new values are equal, so passing the
    // opposite as the old value makes this always fire.
    firePropertyChange(propertyName, !newValue, newValue);
  }
}
