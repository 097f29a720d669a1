/*
 * Checks that installing OracleLookAndFeel maps Swing components to the expected UI delegate
 * classes, and that a text area's border depends on whether it sits in a scroll pane's viewport.
 * Each test runs between a setup that saves the current look and feel and installs the Oracle one,
 * and a teardown that puts the saved one back. This keeps the global UIManager state from leaking
 * into other test classes.
 */
package oracle.bali.ewt.olaf2;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class OracleLookAndFeelTest
{
  @Before
  public void setLookAndFeel() throws Exception
  {
    // Saved before the switch so that restoreLookAndFeel can undo it. JUnit makes a new instance
    // for each test, so each @Before and @After pair shares its own field.
    _previous = UIManager.getLookAndFeel();
    UIManager.setLookAndFeel(new OracleLookAndFeel());
  }

  @After
  public void restoreLookAndFeel() throws Exception
  {
    UIManager.setLookAndFeel(_previous);
  }

  @Test
  public void testMappedDelegates()
  {
    Assert.assertEquals("Oracle2", UIManager.getLookAndFeel().getID());
    // Some expected delegates come from the olaf package and others from olaf2, so the names below
    // mix both.
    _assertUI(new JFileChooser(), "oracle.bali.ewt.olaf.OracleFileChooserUI");
    _assertUI(new JList(), "oracle.bali.ewt.olaf2.OracleListUI");
    _assertUI(new JOptionPane(), "oracle.bali.ewt.olaf.OracleOptionPaneUI");
    _assertUI(new JPanel(), "oracle.bali.ewt.olaf2.OraclePanelUI");
    _assertUI(new JPasswordField(), "oracle.bali.ewt.olaf2.OraclePasswordFieldUI");
    _assertUI(new JTextArea(), "oracle.bali.ewt.olaf2.OracleTextAreaUI");
    _assertUI(new JTextField(), "oracle.bali.ewt.olaf2.OracleTextFieldUI");
  }

  @Test
  public void testTextAreaBorderInAndOutOfViewport()
  {
    JTextArea area = new JTextArea();
    JFrame frame = new JFrame();
    frame.add(new JScrollPane(area));
    frame.pack();
    // Inside a viewport the area is expected to carry an EmptyBorder with the same insets as the
    // default TextArea.border, which keeps the spacing without drawing the outline.
    Assert.assertTrue(area.getBorder() instanceof EmptyBorder);
    Assert.assertEquals(UIManager.getBorder("TextArea.border").getBorderInsets(area),
                        area.getBorder().getBorderInsets(area));

    // Moving the area straight into the frame must bring back the very same default border object,
    // which assertSame checks.
    frame.getContentPane().removeAll();
    frame.add(area);
    Assert.assertSame(UIManager.getBorder("TextArea.border"), area.getBorder());
    frame.dispose();
  }

  private static void _assertUI(JComponent c, String uiClassName)
  {
    // Compares the runtime class name of the delegate the component installed.
    Assert.assertEquals(uiClassName, c.getUI().getClass().getName());
  }

  private LookAndFeel _previous;
}
