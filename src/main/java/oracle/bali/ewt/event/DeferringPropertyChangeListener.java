package oracle.bali.ewt.event;

import java.awt.EventQueue;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * A PropertyChangeListener that passes the events it hears on to another
 * listener in the event dispatch thread. Events fired in that thread are
 * passed on at once; events fired in other threads are deferred to it, so
 * the listener may safely change Swing components.
 */
public class DeferringPropertyChangeListener implements PropertyChangeListener
{
  public DeferringPropertyChangeListener(PropertyChangeListener listener)
  {
    _listener = listener;
  }

  public void propertyChange(final PropertyChangeEvent event)
  {
    // In the dispatch thread the listener is called at once, before the firing method returns.
    if (EventQueue.isDispatchThread())
    {
      _listener.propertyChange(event);
    }
    else
    {
      // Events from other threads are queued to the dispatch thread and reach the listener in the
      // order they were posted.
      EventQueue.invokeLater(new Runnable()
      {
        public void run()
        {
          _listener.propertyChange(event);
        }
      });
    }
  }

  private PropertyChangeListener _listener;
}
