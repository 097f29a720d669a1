package oracle.bali.ewt.worker;

import java.util.EventListener;

/**
 * Hears how the invocation of a Worker goes: it is prepared when queued,
 * then either pre-run and succeeded, or failed (when it throws, is canceled,
 * or is disabled when it comes up).
 */
public interface WorkerStatusListener extends EventListener
{
  /**
   * The Worker has been queued.
   */
  public void workerPrepared(InvocationContext context);

  /**
   * The Worker is about to run.
   */
  public void workerPrerun(InvocationContext context);

  /**
   * The Worker has run; its result is under InvocationContext.RESULT.
   */
  public void workerSucceeded(InvocationContext context);

  /**
   * The Worker failed or was canceled; the cause is under
   * InvocationContext.FAILURE_CAUSE.
   */
  public void workerFailed(InvocationContext context);
}
