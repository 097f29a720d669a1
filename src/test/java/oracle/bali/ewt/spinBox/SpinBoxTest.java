/*
 * Drives SpinBox and NumericSpinBox through what a user would do: mouse presses on the SpinButton,
 * arrow keys handed straight to the BuddyTextField's key listeners, typed text and lost focus. The
 * assertions track the value both in the field text and in the box, and check that the spin halves
 * disable at a limit. They also check that NumericSpinBox speeds up while a key is held and resets
 * on release.
 */
package oracle.bali.ewt.spinBox;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.share.collection.Range;

import org.junit.Assert;
import org.junit.Test;

public class SpinBoxTest
{
  @Test
  public void stepsByButtonKeysAndTypingWithinTheRange()
  {
    BuddyTextField field = new BuddyTextField();
    // Range 0..10, step 3, without wrap, starting at 0.
    SpinBox box = new SpinBox(field,
                              new NumericSpinBoxModel(new Range(0, 10), 3, false));
    // A one-element array lets the anonymous listener count change notices.
    final int[] changes = new int[1];
    box.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent e)
        {
          changes[0]++;
        }
      });
    Assert.assertEquals(0, ((Number)box.getValue()).intValue());

    // the upper half of the spin button spins up by the increment
    SpinButton button = box.getSpinButton();
    // The button is given a size so the press position has meaning; y 2 of a height of 20 falls in
    // the upper half.
    button.setSize(15, 20);
    button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, 0,
                                        InputEvent.BUTTON1_DOWN_MASK, 5, 2, 1,
                                        false, MouseEvent.BUTTON1));
    button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, 0,
                                        0, 5, 2, 1, false, MouseEvent.BUTTON1));
    Assert.assertEquals("3", field.getText());

    // Two up keys go 3, 6, 9; together with the mouse step that makes three change notices.
    _press(field, KeyEvent.VK_UP);
    _press(field, KeyEvent.VK_UP);
    Assert.assertEquals("9", field.getText());
    Assert.assertEquals(3, changes[0]);

    // typing positions the model, the next step starts from the typed value
    field.setText("2");
    Assert.assertEquals(2, ((Number)box.getValue()).intValue());
    // Down from 2 by 3 stops at the lower limit 0, which also disables the decrement half.
    _press(field, KeyEvent.VK_DOWN);
    Assert.assertEquals(0, ((Number)box.getValue()).intValue());
    Assert.assertFalse(button.isDecrementEnabled());

    // an out of range value is refused: leaving the field shows the value again
    field.setText("11");
    Assert.assertEquals(0, ((Number)box.getValue()).intValue());
    // Focus loss is simulated by calling every focus listener directly, with no real focus change.
    for (FocusListener l : field.getFocusListeners())
      l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
    Assert.assertEquals("0", field.getText());
  }

  @Test
  public void holdingAnArrowKeyAcceleratesAndReleaseResets()
  {
    // Range 0..100. The presses below come without releases, so six of them give five steps of 1
    // and one of 2, reaching 7.
    NumericSpinBox box = new NumericSpinBox(0, 100);
    BuddyTextField field = (BuddyTextField)box.getSpinBuddy();

    // the default accelerator doubles the step after every five repeats
    for (int i = 0; i < 6; i++)
      _press(field, KeyEvent.VK_UP);
    Assert.assertEquals(7, box.getIntValue());

    // A release resets the acceleration, so the next press steps by 1 again: 7 becomes 8.
    for (KeyListener l : field.getKeyListeners())
      l.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0,
                                 KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
    _press(field, KeyEvent.VK_UP);
    Assert.assertEquals(8, box.getIntValue());

    // A value above the range is clamped to 100, and the increment half turns off at the upper
    // limit.
    box.setIntValue(500);
    Assert.assertEquals(100, box.getIntValue());
    Assert.assertFalse(box.getSpinButton().isIncrementEnabled());
  }

  /**
   * Calls each key listener of the field with a KEY_PRESSED event for keyCode, so the key runs
   * synchronously in the test thread without focus or the event queue.
   */
  private static void _press(BuddyTextField field, int keyCode)
  {
    for (KeyListener l : field.getKeyListeners())
      l.keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, keyCode,
                                KeyEvent.CHAR_UNDEFINED));
  }
}
