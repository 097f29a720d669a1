/*
 * Checks how SwingWorkerQueue runs Workers: the order of status notices, canceling before a run,
 * failure causes, the busy property, and how an InvocationContext looks up parameter values. Calls
 * to invokeLater are made inside the event thread, and their results are read after Recorder.flush
 * has let the queued work run. Calls to invokeAndWait are made from the test thread and return the
 * finished context. _ran records each call of a worker from _worker, so tests can tell whether run
 * was reached.
 */
package oracle.bali.ewt.worker;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.model.ObjectModel;

import org.junit.Assert;
import org.junit.Test;

public class AbstractWorkerQueueTest
{
  /**
   * One entry for each call of run on a worker from _worker, across every such worker in a test.
   */
  private final List<String> _ran = new ArrayList<String>();

  /**
   * The worker records its run, then throws failure when one is given and otherwise returns
   * result.
   */
  private AbstractWorker _worker(final Exception failure)
  {
    return new AbstractWorker("W")
    {
      public Object run(InvocationContext context) throws Exception
      {
        _ran.add("run");
        if (failure != null)
          throw failure;
        return "result";
      }
    };
  }

  @Test
  public void aWorkerCanceledBeforeItRunsFailsUnrun() throws Exception
  {
    final SwingWorkerQueue queue = new SwingWorkerQueue();
    final Recorder listener = new Recorder();
    final InvocationContext[] context = new InvocationContext[1];
    // Queueing and canceling happen in the same event-thread task; the test expects cancel to
    // succeed before run is reached.
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        context[0] = queue.invokeLater(_worker(null),
          WorkerUtils.createMinimalParameterDictionary(), listener);
        Assert.assertTrue(context[0].cancel());
      }
    });
    // Once the queued turn has passed, run has not added to _ran, the listener heard prepared then
    // failed, and the context holds CANCELED with a CanceledException cause.
    Recorder.flush();
    Assert.assertEquals(Arrays.asList(), _ran);
    Assert.assertEquals(Arrays.asList("prepared", "failed"), listener.notes);
    Assert.assertEquals(Boolean.TRUE, context[0].getValue(InvocationContext.CANCELED, null));
    Assert.assertTrue(context[0].getValue(InvocationContext.FAILURE_CAUSE, null)
                      instanceof CanceledException);
    Assert.assertFalse(queue.isBusy());
    // once run, it is too late to cancel
    Assert.assertFalse(context[0].cancel());
  }

  @Test
  public void failuresReachSharedListenersThenTheWorkersOwn() throws Exception
  {
    // A listener added to the queue hears each notice before the listener passed with the call.
    SwingWorkerQueue queue = new SwingWorkerQueue();
    List<String> notes = new ArrayList<String>();
    queue.addWorkerStatusListener(new Recorder("shared:", notes));
    Recorder own = new Recorder("own:", notes);

    Exception thrown = new IllegalArgumentException();
    InvocationContext context = queue.invokeAndWait(_worker(thrown),
      WorkerUtils.createMinimalParameterDictionary(), own);
    Assert.assertEquals(Arrays.asList("shared:prepared", "own:prepared", "shared:prerun",
      "own:prerun", "shared:failed", "own:failed"), notes);
    Assert.assertSame(thrown, context.getValue(InvocationContext.FAILURE_CAUSE, null));
    Assert.assertEquals(Boolean.FALSE, context.getValue(InvocationContext.CANCELED, null));

    // a Worker canceling itself is reported as canceled
    AbstractWorker worker = _worker(null);
    // The thrown CanceledException is built for a different Worker than the one running, yet the
    // context still reports canceled.
    context = queue.invokeAndWait(_worker(new CanceledException(worker)),
      WorkerUtils.createMinimalParameterDictionary(), null);
    Assert.assertEquals(Boolean.TRUE, context.getValue(InvocationContext.CANCELED, null));

    // a disabled Worker is not run, nor pre-run
    notes.clear();
    // Disabled, the worker fails after prepared with no prerun, and run is not called, so _ran
    // keeps only the two earlier runs; the cause is an IllegalStateException.
    worker.setEnabled(false);
    context = queue.invokeAndWait(worker, WorkerUtils.createMinimalParameterDictionary(), own);
    Assert.assertEquals(Arrays.asList("run", "run"), _ran);
    Assert.assertEquals(Arrays.asList("shared:prepared", "own:prepared", "shared:failed",
      "own:failed"), notes);
    Assert.assertTrue(context.getValue(InvocationContext.FAILURE_CAUSE, null)
                      instanceof IllegalStateException);
  }

  @Test
  public void busyChangesOnlyWithTheFirstAndLastWorker() throws Exception
  {
    final SwingWorkerQueue queue = new SwingWorkerQueue();
    final List<Object> busy = new ArrayList<Object>();
    // Records the new value of every property change the queue fires; the test expects exactly
    // TRUE then FALSE.
    queue.addPropertyChangeListener(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent e)
      {
        busy.add(e.getNewValue());
      }
    });
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        // Two workers queued back to back keep the queue busy between them, so busy turns on once
        // with the first and off once after the last.
        queue.invokeLater(_worker(null), WorkerUtils.createMinimalParameterDictionary(), null);
        queue.invokeLater(_worker(null), WorkerUtils.createMinimalParameterDictionary(), null);
        Assert.assertTrue(queue.isBusy());
      }
    });
    Recorder.flush();
    Assert.assertEquals(Arrays.asList(Boolean.TRUE, Boolean.FALSE), busy);
    Assert.assertEquals(2, _ran.size());
  }

  @Test
  public void parametersAreLookedUpInOrder() throws Exception
  {
    // parent holds a and b; parameters give a as null and add m, an ObjectModel whose held object
    // is what a lookup returns.
    final Dictionary parent = WorkerUtils.createParameters("a", "parent a");
    parent.put("b", "parent b");
    final Dictionary parameters = WorkerUtils.createParameters("a", null);
    parameters.put("m", new ObjectModel()
    {
      public Object getObject()
      {
        return "held";
      }
    });
    // run reads five keys; the Worker supplies a default only for c and UNDEFINED for any other
    // key.
    AbstractWorker worker = new AbstractWorker()
    {
      public Object run(InvocationContext context)
      {
        return Arrays.asList(context.getValue("a", "?"), context.getValue("m", "?"),
          context.getValue("b", "?"), context.getValue("c", "?"), context.getValue("d", "?"));
      }

      public Object getDefaultParameterValue(Object key)
      {
        return "c".equals(key) ? "default c" : InvocationContext.UNDEFINED;
      }
    };
    SwingWorkerQueue queue = new SwingWorkerQueue();
    // The parent is the context returned by a finished run, stored under PARENT_CONTEXT so that
    // lookups can fall back to it.
    parameters.put(InvocationContext.PARENT_CONTEXT,
      queue.invokeAndWait(_worker(null), parent, null));
    InvocationContext context = queue.invokeAndWait(worker, parameters, null);
    // Trace: a given as null yields null rather than parent a; m yields held; b is found only in
    // the parent; c comes from the worker default; d is found nowhere and gives the caller's ?.
    Assert.assertEquals(Arrays.asList(null, "held", "parent b", "default c", "?"),
      context.getValue(InvocationContext.RESULT, null));
  }
  @Test
  public void puttingUndefinedClearsAValue()
  {
    InvocationContext context = new SwingWorkerQueue().invokeAndWait(_worker(null),
      new Hashtable(), null);
    // Putting UNDEFINED removes the result, so getValue falls back to the supplied default.
    context.putValue(InvocationContext.RESULT, InvocationContext.UNDEFINED);
    Assert.assertEquals("?", context.getValue(InvocationContext.RESULT, "?"));
  }
}
