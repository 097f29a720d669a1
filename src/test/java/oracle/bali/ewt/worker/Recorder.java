package oracle.bali.ewt.worker;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * A WorkerStatusListener noting each notice as "tag:notice", for the tests.
 */
class Recorder implements WorkerStatusListener
{
  /**
   * The tag prefixes each note. Recorders sharing one list keep their notices in a single order.
   */
  Recorder(String tag, List<String> notes)
  {
    _tag = tag;
    this.notes = notes;
  }

  /**
   * Untagged, with a list of its own.
   */
  Recorder()
  {
    this("", new ArrayList<String>());
  }

  /**
   * Waits until the Swing event queue has run what was queued before.
   */
  static void flush() throws Exception
  {
    // Runs nothing. It only returns once the tasks queued before it have run.
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
      }
    });
  }

  public void workerPrepared(InvocationContext context)
  {
    notes.add(_tag + "prepared");
  }

  public void workerPrerun(InvocationContext context)
  {
    notes.add(_tag + "prerun");
  }

  public void workerSucceeded(InvocationContext context)
  {
    notes.add(_tag + "succeeded");
  }

  public void workerFailed(InvocationContext context)
  {
    notes.add(_tag + "failed");
  }

  /**
   * Package-visible so tests can read the notes directly.
   */
  final List<String> notes;
  private final String _tag;
}
