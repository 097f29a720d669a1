/*
 * Builds a small panel around one AbstractWorker, whose run returns a counted greeting or throws
 * when a check box is ticked. A menu item and a tool bar button are both made from that one
 * worker, sharing one status listener that writes the prerun, success and failure outcomes to a
 * label. Further controls change the worker's enabled state and its name after the UI has been
 * built.
 */
package oracle.bali.ewt.example;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import oracle.bali.ewt.worker.AbstractWorker;
import oracle.bali.ewt.worker.InvocationContext;
import oracle.bali.ewt.worker.Worker;
import oracle.bali.ewt.worker.WorkerStatusAdapter;
import oracle.bali.ewt.worker.WorkerUIUtils;

/**
 * The "Worker" example: a menu item and a tool bar button made from one
 * Worker, a status line fed by their status listener, and controls that
 * rename, disable, or make the Worker fail.
 */
class WorkerExample
{
  static Component create()
  {
    final JCheckBox fail = new JCheckBox("Fail when run");
    final AbstractWorker worker = new AbstractWorker("Say Hello")
    {
      public Object run(InvocationContext context) throws Exception
      {
        // The check box is read on every run, so ticking it affects the next run without
        // rebuilding anything.
        if (fail.isSelected())
          throw new Exception("told to fail");
        // _count belongs to the single worker instance, so the menu item and the button share it:
        // the first run gives Hello #1 and the next Hello #2, whichever control is used.
        return "Hello #" + (++_count);
      }

      private int _count;
    };
    WorkerUIUtils.setShortDescription(worker, "Says hello");
    WorkerUIUtils.setLongDescription(worker, "Says hello in the status line");
    // UIManager returns null for a key the current look and feel does not define, so the icon may
    // be absent.
    WorkerUIUtils.setSmallIcon(worker,
                               UIManager.getIcon("FileChooser.newFolderIcon"));
    WorkerUIUtils.setMnemonic(worker, KeyEvent.VK_H);
    WorkerUIUtils.setAccelerator(worker, KeyStroke.getKeyStroke("ctrl H"));

    final JLabel status = new JLabel("Not run yet");
    WorkerStatusAdapter listener = new WorkerStatusAdapter()
    {
      public void workerPrerun(InvocationContext ic)
      {
        // The name is read at each run, so a rename typed into the field shows up here.
        status.setText("Started " + AbstractWorker.getName(worker));
      }

      public void workerSucceeded(InvocationContext ic)
      {
        // The null is the default used when the context holds no result.
        status.setText("Finished: " + ic.getValue(InvocationContext.RESULT, null));
      }

      public void workerFailed(InvocationContext ic)
      {
        status.setText("Failed: " + ic.getValue(InvocationContext.FAILURE_CAUSE, null));
      }
    };

    JMenu menu = new JMenu("Actions");
    // The menu item and the tool bar button take the same listener, so either one updates the
    // status label.
    menu.add(WorkerUIUtils.createMenuItem(worker, null, listener));
    JMenuBar menuBar = new JMenuBar();
    menuBar.add(menu);
    JToolBar toolBar = new JToolBar();
    toolBar.add(WorkerUIUtils.createToolBarButton(worker, null, listener));

    final JCheckBox enabled = new JCheckBox("Enabled", true);
    enabled.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // This sets the worker's own enabled state, not that of either control directly.
        worker.setEnabled(enabled.isSelected());
      }
    });
    final JTextField name = new JTextField(AbstractWorker.getName(worker), 12);
    name.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // A text field fires its action on Enter, so the rename applies only when Enter is
        // pressed, and an empty text is stored as it is.
        worker.putValue(Worker.WORKER_NAME, name.getText());
      }
    });

    // Two grid rows stack the menu bar above the tool bar at equal heights.
    JPanel bars = new JPanel(new GridLayout(2, 1));
    bars.add(menuBar);
    bars.add(toolBar);
    JPanel controls = new JPanel();
    controls.add(enabled);
    controls.add(fail);
    controls.add(new JLabel("Name:"));
    controls.add(name);
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(bars, BorderLayout.NORTH);
    panel.add(controls, BorderLayout.CENTER);
    panel.add(status, BorderLayout.SOUTH);
    return panel;
  }
}
