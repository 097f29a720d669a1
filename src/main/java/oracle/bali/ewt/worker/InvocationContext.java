package oracle.bali.ewt.worker;

/**
 * The context of one invocation of a Worker, handed to its
 * <code>run()</code> and to the WorkerStatusListeners. It holds the
 * parameters the Worker was queued with; a parameter it lacks is asked of
 * the Worker's defaults, then of the context under PARENT_CONTEXT. The queue
 * stores the outcome here: RESULT on success, FAILURE_CAUSE on failure, and
 * CANCELED.
 */
public interface InvocationContext
{
  /**
   * Stands for "no value", as opposed to a null value.
   */
  public static final Object UNDEFINED = new Object()
  {
    // Gives the marker a readable name when printed. It is always compared by identity.
    public String toString()
    {
      return "UNDEFINED";
    }
  };

  /**
   * The value given when the Worker was queued by a component.
   */
  public static final Object PARAMETER_VALUE = "Value";

  /**
   * The context this context is nested in, asked for the parameters this
   * one lacks.
   */
  public static final Object PARENT_CONTEXT = "ParentContext";

  /**
   * The object returned by the Worker's <code>run()</code>.
   */
  public static final Object RESULT = "Result";

  /**
   * The Throwable that made the invocation fail.
   */
  public static final Object FAILURE_CAUSE = "FailureCause";

  /**
   * A Boolean: true if the invocation was canceled.
   */
  public static final Object CANCELED = "Canceled";

  /**
   * A Throwable recording where the Worker was queued, stored only when
   * WorkerUtils.getQueueLocationsSaved() is true.
   */
  public static final Object QUEUE_LOCATION = "QueueLocation";

  public Worker getWorker();

  /**
   * Returns the queue running the Worker, or null when it runs without one.
   */
  public WorkerQueue getWorkerQueue();

  public Object getValue(Object key, Object defaultValue);

  /**
   * Stores a value; storing UNDEFINED removes it.
   */
  public void putValue(Object key, Object value);

  /**
   * Requests that the Worker be canceled.
   * @return true if the Worker had not started to run, so that it never
   *  will; its listeners then hear it failed with a CanceledException.
   *  Otherwise the Worker may check <code>isCancelRequested()</code>.
   */
  public boolean cancel();

  /**
   * Lets a running Worker poll for a cancel() request and stop by throwing CanceledException.
   */
  public boolean isCancelRequested();
}
