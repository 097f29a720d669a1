package oracle.bali.ewt.worker;

import java.beans.PropertyChangeListener;
import java.util.Dictionary;

/**
 * Runs Workers one at a time, in the order they are queued.
 */
public interface WorkerQueue
{
  /**
   * Queues a Worker and returns at once.
   * @param parameters the parameters of the invocation; the context stores
   *  its values into this Dictionary too.
   * @param statusListener a listener for this invocation only, may be null.
   */
  public InvocationContext invokeLater(Worker worker, Dictionary parameters,
    WorkerStatusListener statusListener);

  /**
   * Queues a Worker and returns once it has run or failed.
   */
  public InvocationContext invokeAndWait(Worker worker, Dictionary parameters,
    WorkerStatusListener statusListener);

  /**
   * Calls made on this thread run there. A caller on it waiting for a queued Worker would wait on
   * its own thread.
   */
  public boolean isInWorkerQueueThread();

  /**
   * Returns true while Workers are queued or running; changes are fired as
   * the property "Busy".
   */
  public boolean isBusy();

  /**
   * Hears "Busy" changes as Workers are queued and finish.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener);

  public void removePropertyChangeListener(PropertyChangeListener listener);

  /**
   * Adds a listener hearing about every Worker queued here.
   */
  public void addWorkerStatusListener(WorkerStatusListener listener);

  /**
   * Undoes addWorkerStatusListener; per-invocation listeners are not affected.
   */
  public void removeWorkerStatusListener(WorkerStatusListener listener);
}
