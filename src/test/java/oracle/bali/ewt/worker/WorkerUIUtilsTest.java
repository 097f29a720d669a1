/*
 * Checks the buttons and menu items WorkerUIUtils builds for a Worker. A click queues the Worker
 * with a parameter value and the invoking component, and the component stays disabled until the
 * run ends. Until disposed, the component follows the Worker's enabled state, its name and its
 * descriptions. Clicks are made inside SwingUtilities.invokeAndWait, and Recorder.flush then waits
 * for the queued run and for updates posted to the event thread.
 */
package oracle.bali.ewt.worker;

import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Assert;
import org.junit.Test;

public class WorkerUIUtilsTest
{
  @Test
  public void clickingTheButtonRunsTheWorkerThroughTheQueue() throws Exception
  {
    // Filled by run: the parameter value, then the component that invoked the Worker.
    final Object[] seen = new Object[2];
    final AbstractWorker worker = new AbstractWorker("Go")
    {
      public Object run(InvocationContext context)
      {
        seen[0] = context.getValue(InvocationContext.PARAMETER_VALUE, null);
        seen[1] = context.getValue(WorkerUIUtils.WORKER_INVOKING_COMPONENT, null);
        return "done";
      }
    };
    final Recorder listener = new Recorder();
    final JButton[] button = new JButton[1];
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        // The button carries the parameter value v and the listener; the click queues the Worker
        // instead of running it at once.
        button[0] = WorkerUIUtils.createToolBarButton(worker, "v", listener);
        button[0].doClick();
        // queued, not yet run: the button waits disabled
        Assert.assertFalse(button[0].isEnabled());
        Assert.assertEquals(Arrays.asList("prepared"), listener.notes);
      }
    });
    // After the queued run the listener has heard prerun and succeeded, run saw v and this very
    // button, and the button is enabled again.
    Recorder.flush();
    Assert.assertEquals(Arrays.asList("prepared", "prerun", "succeeded"), listener.notes);
    Assert.assertEquals("v", seen[0]);
    Assert.assertSame(button[0], seen[1]);
    Assert.assertTrue(button[0].isEnabled());
  }

  @Test
  public void buttonAndMenuItemFollowTheWorker() throws Exception
  {
    AbstractWorker worker = new AbstractWorker("Open")
    {
      public Object run(InvocationContext context)
      {
        return null;
      }
    };
    WorkerUIUtils.setShortDescription(worker, "short");
    WorkerUIUtils.setLongDescription(worker, "long");
    // The toolbar button shows no text and uses the short description as its tool tip; the menu
    // item shows the name and the long description.
    JButton button = WorkerUIUtils.createToolBarButton(worker);
    JMenuItem item = WorkerUIUtils.createMenuItem(worker);
    Assert.assertNull(button.getText());
    Assert.assertEquals("Open", item.getText());
    Assert.assertEquals("short", button.getToolTipText());
    Assert.assertEquals("long", item.getToolTipText());

    // changed outside the event thread: the components follow in it
    worker.setEnabled(false);
    worker.putValue(Worker.WORKER_NAME, "Open All");
    WorkerUIUtils.setShortDescription(worker, "shorter");
    // After the flush, the name change has reached only the item and the short description only
    // the button, and the button still shows no text.
    Recorder.flush();
    Assert.assertFalse(button.isEnabled());
    Assert.assertFalse(item.isEnabled());
    Assert.assertEquals("Open All", item.getText());
    Assert.assertNull(button.getText());
    Assert.assertEquals("shorter", button.getToolTipText());
    Assert.assertEquals("long", item.getToolTipText());

    // once disposed, the item no longer follows
    WorkerUIUtils.dispose(item);
    // After dispose, the item stays disabled while the button turns back on.
    worker.setEnabled(true);
    Recorder.flush();
    Assert.assertTrue(button.isEnabled());
    Assert.assertFalse(item.isEnabled());
  }

  @Test
  public void aWorkerDisablingItselfLeavesItsButtonDisabled() throws Exception
  {
    final AbstractWorker worker = new AbstractWorker("Once")
    {
      public Object run(InvocationContext context)
      {
        // The Worker disables itself during its run, so the item stays off when the run ends
        // instead of being re-enabled.
        setEnabled(false);
        return null;
      }
    };
    final JMenuItem item = WorkerUIUtils.createMenuItem(worker);
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        item.doClick();
      }
    });
    Recorder.flush();
    Assert.assertFalse(item.isEnabled());
  }
  @Test
  public void aButtonDisposedBeforeItsWorkerRunsIsLeftAlone() throws Exception
  {
    final AbstractWorker worker = new AbstractWorker("Go")
    {
      public Object run(InvocationContext context)
      {
        return null;
      }
    };
    final Recorder listener = new Recorder();
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        // The button is disposed right after its click queued the Worker, before the Worker runs.
        JButton button = WorkerUIUtils.createToolBarButton(worker, "v", listener);
        button.doClick();
        WorkerUIUtils.dispose(button);
      }
    });
    Recorder.flush();
    // The run still completes, and its listener hears all three notices.
    Assert.assertEquals(Arrays.asList("prepared", "prerun", "succeeded"), listener.notes);
  }
}
