package oracle.bali.ewt.worker;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Utilities for queueing Workers and making their parameter dictionaries.
 */
public final class WorkerUtils
{
  /**
   * Stands for a null parameter value in a parameter Dictionary, which
   * cannot hold null.
   */
  public static final Object PARAMETER_NULL = new Object()
  {
    public String toString()
    {
      return "PARAMETER_NULL";
    }
  };

  /**
   * Returns an empty parameter Dictionary. Putting null into it removes the
   * key.
   */
  public static Dictionary createMinimalParameterDictionary()
  {
    // A null put removes the key rather than throwing, as a plain Hashtable would.
    return new ParameterDictionary();
  }

  /**
   * Returns a parameter Dictionary holding one parameter; it is empty when
   * the value is InvocationContext.UNDEFINED, and a null value is held as
   * PARAMETER_NULL.
   */
  public static Dictionary createParameters(Object key, Object value)
  {
    Dictionary parameters = createMinimalParameterDictionary();
    // UNDEFINED leaves the key out, and null is stored as PARAMETER_NULL. A context can thus tell
    // "no value" from "a null value".
    if (value != InvocationContext.UNDEFINED)
      parameters.put(key, (value == null) ? PARAMETER_NULL : value);
    return parameters;
  }

  /**
   * Queues a Worker on the queue of <code>getWorkerQueue()</code>, or runs
   * it at once if there is no queue. The parameters are copied into a new
   * Dictionary, so the same parameters may be queued again.
   * @param parameters may be null.
   * @param listener a listener for this invocation only, may be null.
   */
  public static InvocationContext queueWorker(Worker worker,
    Dictionary parameters, WorkerStatusListener listener)
  {
    // The context stores into the copy, so the caller's Dictionary is never changed.
    Dictionary copy = createMinimalParameterDictionary();
    if (parameters != null)
    {
      for (Enumeration e = parameters.keys(); e.hasMoreElements();)
      {
        Object key = e.nextElement();
        copy.put(key, parameters.get(key));
      }
    }
    // The volatile field is read once, so a concurrent setWorkerQueue cannot change the queue
    // between the null test and its use.
    WorkerQueue queue = _sQueue;
    if (queue == null)
      return AbstractWorkerQueue.__runWorkerImmediately(worker, copy, listener);
    return queue.invokeLater(worker, copy, listener);
  }

  /**
   * Returns the queue used by <code>queueWorker</code>; at first one running
   * Workers in the Swing event dispatch thread.
   */
  public static WorkerQueue getWorkerQueue()
  {
    return _sQueue;
  }

  /**
   * Sets the queue used by <code>queueWorker</code>; with null, Workers run
   * at once in the calling thread.
   */
  public static void setWorkerQueue(WorkerQueue queue)
  {
    _sQueue = queue;
  }

  /**
   * Returns true if each invocation context records where its Worker was
   * queued, under InvocationContext.QUEUE_LOCATION.
   */
  public static boolean getQueueLocationsSaved()
  {
    return _sQueueLocationsSaved;
  }

  public static void setQueueLocationsSaved(boolean saved)
  {
    _sQueueLocationsSaved = saved;
  }

  private WorkerUtils()
  {
  }

  // A Hashtable in which putting null removes the key.
  private static class ParameterDictionary extends Hashtable
  {
    public ParameterDictionary()
    {
      // A small initial capacity, as parameter sets hold few entries.
      super(7);
    }

    public synchronized Object put(Object key, Object value)
    {
      // Both branches return the previous value, or null if there was none.
      return (value == null) ? remove(key) : super.put(key, value);
    }
  }

  /**
   * The default queue runs Workers on the Swing event dispatch thread.
   */
  private static volatile WorkerQueue _sQueue = new SwingWorkerQueue();
  /**
   * Queue locations are not recorded until this is set.
   */
  private static volatile boolean _sQueueLocationsSaved;
}
