package oracle.bali.ewt.worker;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;

/**
 * A WorkerQueue running its Workers in the Swing event dispatch thread.
 * A Worker queued with <code>invokeAndWait</code> from that thread runs at
 * once, as waiting there for the thread would never end.
 */
public class SwingWorkerQueue extends AbstractWorkerQueue
{
  public boolean isInWorkerQueueThread()
  {
    return EventQueue.isDispatchThread();
  }

  protected void invokeLater(Runnable context)
  {
    EventQueue.invokeLater(context);
  }

  /**
   * Exceptions from the context reach the caller unwrapped.
   */
  protected void invokeAndWait(Runnable context) throws Throwable
  {
    // On the dispatch thread the context runs at once, since EventQueue.invokeAndWait throws an
    // Error there.
    if (isInWorkerQueueThread())
    {
      context.run();
      return;
    }
    try
    {
      EventQueue.invokeAndWait(context);
    }
    catch (InvocationTargetException e)
    {
      // Unwrapped so the caller sees what the context itself threw.
      throw e.getCause();
    }
  }
}
