package oracle.bali.share.thread;

/**
 * A thread that runs a Runnable once, a given delay after it is
 * scheduled. Scheduling again before the runnable has run starts the
 * delay over; kill ends the thread. The runnable runs on this thread.
 */
public class Timer extends Thread
{
  public Timer(
    Runnable runnable
    )
  {
    this(runnable, false);
  }

  /**
   * @param repeat run the runnable again each delay after it has run
   */
  protected Timer(
    Runnable runnable,
    boolean  repeat
    )
  {
    _runnable = runnable;
    _repeat = repeat;
  }

  /**
   * Runs the runnable <code>delay</code> milliseconds from now, starting
   * the thread on the first call.
   */
  public synchronized void schedule(
    long delay
    )
  {
    _delay = delay;
    _dueTime = System.currentTimeMillis() + delay;
    // Only the first call starts the thread; starting a started thread would throw.
    if (getState() == State.NEW)
    {
      start();
    }
    else
    {
      // Wakes run so it measures its wait against the new due time.
      notifyAll();
    }
  }

  /**
   * Ends the thread; the runnable does not run again.
   */
  public synchronized void kill()
  {
    _killed = true;
    notifyAll();
  }

  public void run()
  {
    try
    {
      while (true)
      {
        synchronized (this)
        {
          long now = System.currentTimeMillis();
          // A due time of 0 waits with no timeout until scheduled or killed; the loop also absorbs
          // early wakeups.
          while (!_killed && ((_dueTime == 0) || (now < _dueTime)))
          {
            wait((_dueTime == 0) ? 0 : (_dueTime - now));
            now = System.currentTimeMillis();
          }
          if (_killed)
          {
            return;
          }
          // The next due time counts from when this run began. It is set before the runnable runs,
          // so a schedule call made by the runnable wins.
          _dueTime = _repeat ? (now + _delay) : 0;
        }
        // Runs outside the lock so schedule and kill never wait on a slow runnable.
        _runnable.run();
      }
    }
    catch (InterruptedException e)
    {
      // an interrupt ends the timer like kill
    }
  }

  private final Runnable _runnable;
  private final boolean _repeat;
  private long _delay;
  // when the runnable runs next; 0 when it is not scheduled
  private long _dueTime;
  private boolean _killed;
}
