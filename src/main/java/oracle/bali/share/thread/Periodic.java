package oracle.bali.share.thread;

/**
 * A timer that runs its Runnable again and again, the scheduled delay
 * apart, until it is killed.
 */
public class Periodic extends Timer
{
  public Periodic(
    Runnable runnable
    )
  {
    // true makes the timer set a new due time after each run instead of going idle.
    super(runnable, true);
  }
}
