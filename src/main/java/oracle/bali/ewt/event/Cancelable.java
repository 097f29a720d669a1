package oracle.bali.ewt.event;

/**
 * An event that a listener can cancel, to stop the change it announces.
 */
public interface Cancelable
{
  /**
   * Cancels the change this event announces.
   */
  public void cancel();

  /**
   * Returns true if a listener cancelled this event.
   */
  public boolean isCancelled();
}
