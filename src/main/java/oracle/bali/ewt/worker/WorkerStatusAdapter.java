package oracle.bali.ewt.worker;

/**
 * A WorkerStatusListener that ignores all notices; subclasses override those
 * they want.
 */
public class WorkerStatusAdapter implements WorkerStatusListener
{
  /**
   * Each notice is ignored here; override only the ones needed.
   */
  public void workerPrepared(InvocationContext context)
  {
  }

  public void workerPrerun(InvocationContext context)
  {
  }

  public void workerSucceeded(InvocationContext context)
  {
  }

  public void workerFailed(InvocationContext context)
  {
  }
}
