/*
 * Lets one WorkerStatusListener slot serve two listeners: each of the four notice methods hands
 * the same context, unchanged, to both listeners, so they see the same invocation state. Either
 * argument may itself be a MultiWorkerStatusListener, which chains more than two listeners.
 */
package oracle.bali.ewt.worker;

/**
 * A WorkerStatusListener passing every notice to two listeners, the first
 * one first. Either may be null.
 */
public class MultiWorkerStatusListener implements WorkerStatusListener
{
  public MultiWorkerStatusListener(WorkerStatusListener first,
                                   WorkerStatusListener second)
  {
    _first = first;
    _second = second;
  }

  public void workerPrepared(InvocationContext context)
  {
    // If the first listener throws, the exception propagates and the second listener does not hear
    // this notice.
    if (_first != null)
      _first.workerPrepared(context);
    if (_second != null)
      _second.workerPrepared(context);
  }

  public void workerPrerun(InvocationContext context)
  {
    if (_first != null)
      _first.workerPrerun(context);
    if (_second != null)
      _second.workerPrerun(context);
  }

  public void workerSucceeded(InvocationContext context)
  {
    if (_first != null)
      _first.workerSucceeded(context);
    if (_second != null)
      _second.workerSucceeded(context);
  }

  public void workerFailed(InvocationContext context)
  {
    if (_first != null)
      _first.workerFailed(context);
    if (_second != null)
      _second.workerFailed(context);
  }

  private WorkerStatusListener _first;
  private WorkerStatusListener _second;
}
