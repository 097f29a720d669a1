/*
 * Tests for DateEditor that drive it with synthetic key and mouse events, then check its formatted
 * text, its date and its preferred width. Some tests pass an explicit calendar and
 * SimpleDateFormat pattern. The others pass only a date, so the text follows whatever format the
 * editor takes from its locale. The _key helper sends key events straight to
 * processComponentKeyEvent, so the editor needs no window or focus.
 */
package oracle.bali.ewt.dateEditor;

import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Assert;
import org.junit.Test;

public class DateEditorTest
{
  @Test
  public void stepsAndTypesTheFieldUnderTheCaret()
  {
    Calendar calendar = new GregorianCalendar(2026, Calendar.JANUARY, 31, 10, 5);
    DateEditor editor = new DateEditor(calendar.getTime(), calendar,
                                       new SimpleDateFormat("dd.MM.yyyy HH:mm"));

    // the first field is the day; the day rolls within its month
    _key(editor, KeyEvent.KEY_PRESSED, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
    // Jan 31 stepped up gives 01 while the month stays January; adding a day would have given
    // 01.02.2026 instead.
    Assert.assertEquals("01.01.2026 10:05", editor.getDateString());

    // Right moves to the month, whose step keeps the other fields
    _key(editor, KeyEvent.KEY_PRESSED, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
    _key(editor, KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
    // December of 2026 comes back, not 2025, so stepping the month down from January carries
    // nothing into the year.
    Assert.assertEquals("01.12.2026 10:05", editor.getDateString());

    // a typed digit that can't end a month is taken alone; 2 then 3 is 23,
    // out of range, so the 3 alone is taken
    _key(editor, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, '2');
    Assert.assertEquals("01.02.2026 10:05", editor.getDateString());
    _key(editor, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, '3');
    Assert.assertEquals("01.03.2026 10:05", editor.getDateString());

    // the spin button rolls the month too
    editor._spinButton.setSize(15, 20);
    editor._spinButton.dispatchEvent(new MouseEvent(
      editor._spinButton, MouseEvent.MOUSE_PRESSED, 0,
      InputEvent.BUTTON1_DOWN_MASK, 5, 2, 1, false, MouseEvent.BUTTON1));
    // The release, with no button mask, completes the click that the press began.
    editor._spinButton.dispatchEvent(new MouseEvent(
      editor._spinButton, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 2, 1, false,
      MouseEvent.BUTTON1));
    Assert.assertEquals("01.04.2026 10:05", editor.getDateString());
  }

  @Test
  public void theMaximumDateStopsSpinningUp()
  {
    Calendar calendar = new GregorianCalendar(2026, Calendar.MARCH, 10);
    DateEditor editor = new DateEditor(calendar.getTime(), calendar,
                                       new SimpleDateFormat("dd.MM.yyyy"));
    // The date is March 10 and the maximum is March 11, so a single step up on the day reaches the
    // maximum exactly.
    Date maximum = new GregorianCalendar(2026, Calendar.MARCH, 11).getTime();
    editor.setMaximumDate(maximum);

    _key(editor, KeyEvent.KEY_PRESSED, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
    Assert.assertEquals(maximum, editor.getDate());
    // At the maximum the spin button's increment is turned off.
    Assert.assertFalse(editor._spinButton.isIncrementEnabled());
    // A further Up is refused and the text stays on the maximum.
    _key(editor, KeyEvent.KEY_PRESSED, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
    Assert.assertEquals("11.03.2026", editor.getDateString());
  }

  @Test
  public void showsTheDateInTheLocalesFormat()
  {
    Date date = new GregorianCalendar(2026, Calendar.MAY, 4, 13, 30).getTime();
    // Only a date is passed, so the editor chooses its own calendar and format.
    DateEditor editor = new DateEditor(date);
    editor.setLocale(Locale.GERMANY);
    // the locale's calendar brings its own time; the date is set again
    editor.setDate(date);
    // The expected text comes from the JDK's short German date and time format, so the test
    // follows whatever that pattern is.
    Assert.assertEquals(DateFormat.getDateTimeInstance(
                          DateFormat.SHORT, DateFormat.SHORT, Locale.GERMANY)
                          .format(date),
                        editor.getDateString());
  }

  @Test
  public void keepsTheDateWhenTheLocaleChanges()
  {
    Date date = new GregorianCalendar(2026, Calendar.MAY, 4, 13, 30).getTime();
    DateEditor editor = new DateEditor(date);
    editor.setLocale(Locale.GERMANY);
    // Changing the locale keeps the same instant, and an editor holding a null date stays null
    // after the change.
    Assert.assertEquals(date, editor.getDate());
    DateEditor empty = new DateEditor(null);
    empty.setLocale(Locale.GERMANY);
    Assert.assertNull(empty.getDate());
  }

  @Test
  public void isAsWideAsTheWidestDateOfItsFormat()
  {
    // Jan 1 at 1:05 gives one-digit month, day and hour, as in 1/1/26 1:05 AM.
    Calendar calendar = new GregorianCalendar(2026, Calendar.JANUARY, 1, 1, 5);
    DateEditor editor = new DateEditor(calendar.getTime(), calendar,
                                       new SimpleDateFormat("M/d/yy h:mm a"));
    // A fixed font makes both width measurements use the same metrics.
    editor.setFont(new Font("Dialog", Font.PLAIN, 12));
    int width = editor.getPreferredSize().width;

    // a date spun to two digit fields keeps the editor's size
    editor.setDate(new GregorianCalendar(2026, Calendar.DECEMBER, 28, 22, 58).getTime());
    Assert.assertEquals(width, editor.getPreferredSize().width);
  }

  /**
   * Sends a key event with no modifiers to the editor's own key handling, skipping focus dispatch.
   */
  private static void _key(DateEditor editor, int id, int keyCode, char c)
  {
    editor.processComponentKeyEvent(new KeyEvent(editor, id, 0, 0, keyCode, c));
  }
}
