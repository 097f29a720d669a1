package oracle.bali.ewt.worker;

/**
 * Reports that the invocation of a Worker was canceled: either it was
 * canceled before it came up to run, or the Worker threw this itself.
 */
public class CanceledException extends Exception
{
  public CanceledException(Worker worker)
  {
    // The message carries the Worker's toString().
    super("Worker canceled: " + worker);
  }
}
