package oracle.bali.ewt.example;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The library's one short example: opens a frame showing the control
 * whose name is the first argument. A second, optional argument names
 * an elaf look and feel class (for example
 * oracle.bali.ewt.elaf.windows.WindowsLookAndFeel).
 */
public class Example
{
  public static void main(
    final String[] args
    ) throws Exception
  {
    final String name = (args.length > 0) ? args[0] : "DialogButtonBar";

    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        JFrame frame = new JFrame(name);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(createControl(name));
        frame.pack();
        frame.setVisible(true);
      }
    });
  }

  /**
   * Creates the control named <code>name</code>.
   */
  public static Component createControl(
    String name
    )
  {
    switch (name)
    {
      case "Worker":
        return WorkerExample.create();
      case "DialogButtonBar": // Help at the start edge; Yes, then Cancel at the end edge
      {
        oracle.bali.ewt.button.DialogButtonBar bar = new oracle.bali.ewt.button.DialogButtonBar();
        bar.add(new javax.swing.JButton("Yes"), bar.CONSTRAINT_YES);
        bar.add(new javax.swing.JButton("Cancel"), bar.CONSTRAINT_CANCEL);
        bar.add(new javax.swing.JButton("Help"), bar.CONSTRAINT_HELP);
        return bar;
      }
      // Each part adds its control here.
      default:
        throw new IllegalArgumentException("No control named " + name);
    }
  }
}
