package oracle.bali.ewt.example;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyVetoException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardPage;

/**
 * The Wizard of the example: a button that runs a three-page wizard in a
 * WizardDialog (it runs once as soon as the frame shows).  The second page
 * vetoes Next while its name field is empty; the label tells how the last
 * run ended.
 */
class WizardExample
{
  static Component create()
  {
    final JLabel result = new JLabel(" ");
    final JButton run = new JButton("Run the wizard...");
    JPanel panel = new JPanel(new BorderLayout(5, 5));

    run.addActionListener(e ->
      {
        WizardDialog dialog = new WizardDialog(
          _createWizard(), SwingUtilities.getWindowAncestor(run), "Example");
        // Each click builds a new wizard and dialog, so the name field starts empty on every run.
        result.setText(dialog.runDialog() ? "Finished" : "Canceled");
      });
    panel.add(run, BorderLayout.CENTER);
    panel.add(result, BorderLayout.SOUTH);
    // Queued so the first run comes after the frame is shown. create runs inside invokeAndWait,
    // before setVisible, and this runnable waits behind it.
    SwingUtilities.invokeLater(run::doClick);
    return panel;
  }

  private static Wizard _createWizard()
  {
    final JTextField name = new JTextField(20);
    JPanel namePanel = new JPanel(new BorderLayout(5, 5));
    namePanel.add(new JLabel("Name (needed to go on):"), BorderLayout.NORTH);
    namePanel.add(name, BorderLayout.CENTER);

    WizardPage namePage = new WizardPage(_pad(namePanel), "Name");
    // Any vetoable change of this page is refused while the name is blank; spaces alone count as
    // blank.
    namePage.addVetoableChangeListener(e ->
      {
        if (name.getText().trim().length() == 0)
          throw new PropertyVetoException("A name is needed", e);
      });

    Wizard wizard = new Wizard();
    wizard.addPage(new ImageWizardPage(
      new JLabel("This wizard has three pages."), _createImage(), "Welcome"));
    wizard.addPage(namePage);
    wizard.addPage(new WizardPage(_pad(new JLabel("Press Finish to end.")), "Summary"));
    return wizard;
  }

  /**
   * Returns a panel showing the component at its top, 10 pixels in.
   */
  private static JPanel _pad(Component component)
  {
    JPanel panel = new JPanel(new BorderLayout());
    panel.setBorder(new EmptyBorder(10, 10, 10, 10));
    panel.add(component, BorderLayout.NORTH);
    return panel;
  }

  /**
   * Returns a 120 x 200 image shaded between the colors of the wizard's
   * image strip.
   */
  private static BufferedImage _createImage()
  {
    BufferedImage image = new BufferedImage(120, 200, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    // The shade runs from the top row to the bottom row, y 0 to 199, and is the same at every x.
    g.setPaint(new GradientPaint(0, 0, new Color(0x336699),
                                 0, 199, new Color(0x6699CC)));
    g.fillRect(0, 0, 120, 200);
    // Frees the graphics context; the image keeps what was drawn.
    g.dispose();
    return image;
  }
}
