/*
 * Tests key bindings under OracleLookAndFeel. Five text component types must bind End and
 * Backspace to actions that edit the text. A JTable created under this look and feel must still
 * cancel an edit on Escape after switching back and calling updateUI. Each test restores the
 * previous look and feel in a finally block, so the global UIManager state doesn't leak into other
 * tests.
 */
package oracle.bali.ewt.olaf;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.junit.Assert;
import org.junit.Test;

public class OracleLookAndFeelTest
{
  @Test
  public void testTextComponentsTakeEditingKeys() throws Exception
  {
    LookAndFeel previous = UIManager.getLookAndFeel();
    UIManager.setLookAndFeel(new OracleLookAndFeel());
    try
    {
      for (JTextComponent text : new JTextComponent[] {new JTextField(), new JPasswordField(),
                                                       new JTextArea(), new JTextPane(),
                                                       new JEditorPane()})
      {
        // With "Hellos" and the caret at 0, End moves the caret to 6 and Backspace removes the
        // "s". Without the End binding, Backspace at 0 would delete nothing.
        text.setSize(200, 40);
        text.setText("Hellos");
        text.setCaretPosition(0);
        _press(text, KeyEvent.VK_END);
        _press(text, KeyEvent.VK_BACK_SPACE);
        Assert.assertEquals(text.getClass().getName(), "Hello", text.getText());
      }
    }
    finally
    {
      UIManager.setLookAndFeel(previous);
    }
  }

  @Test
  public void testTableEscapeCancelsEditAfterLookAndFeelChange() throws Exception
  {
    LookAndFeel previous = UIManager.getLookAndFeel();
    UIManager.setLookAndFeel(new OracleLookAndFeel());
    JTable table;
    try
    {
      // The table is created while the Oracle look and feel is installed, so it starts with that
      // look and feel's UI and bindings.
      table = new JTable(2, 2);
    }
    finally
    {
      UIManager.setLookAndFeel(previous);
    }
    // the table leaves the Oracle look and feel for the current one
    table.updateUI();

    table.editCellAt(0, 0);
    KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    // The Escape binding is looked up in the ancestor-of-focused-component map and run through
    // notifyAction, as key dispatch would run it, with no focus needed.
    Object name = table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(escape);
    SwingUtilities.notifyAction(table.getActionMap().get(name), escape,
                                new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0,
                                             KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED),
                                table, 0);
    Assert.assertFalse(table.isEditing());
  }

  // Runs the action that the text component's key binding names for the key.
  private static void _press(JTextComponent text, int keyCode)
  {
    KeyStroke key = KeyStroke.getKeyStroke(keyCode, 0);
    Object name = text.getInputMap().get(key);
    Assert.assertNotNull(text.getClass().getName() + " " + key, name);
    text.getActionMap().get(name).actionPerformed(
      new ActionEvent(text, ActionEvent.ACTION_PERFORMED, null));
  }
}
