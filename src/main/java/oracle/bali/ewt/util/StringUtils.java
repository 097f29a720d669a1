package oracle.bali.ewt.util;

import java.awt.event.KeyEvent;
import java.text.Bidi;
import java.util.Locale;

/**
 * Static helpers for the text of labels and buttons. In label text the
 * character after an <code>&amp;</code> is the mnemonic, so
 * "&amp;Help" shows as "Help" with H as its mnemonic; "&amp;&amp;"
 * stands for a plain ampersand.
 */
public final class StringUtils
{
  /**
   * Returns <code>text</code> without its mnemonic marker, with each
   * "&amp;&amp;" turned into "&amp;". Null gives null.
   */
  public static String stripMnemonic(
    String text
    )
  {
    // Text without any marker is returned as the same instance, with no copy made.
    if ((text == null) || (text.indexOf(_MNEMONIC_CHAR) < 0))
    {
      return text;
    }
    StringBuilder buffer = new StringBuilder(text.length());
    int length = text.length();
    for (int i = 0; i < length; i++)
    {
      char c = text.charAt(i);
      // drop each marker; the character after it is kept as is
      if ((c == _MNEMONIC_CHAR) && (i + 1 < length))
      {
        // The character after a marker is appended without being tested, so "&&" gives one "&". A
        // final "&" has nothing after it and is kept.
        c = text.charAt(++i);
      }
      buffer.append(c);
    }
    return buffer.toString();
  }

  /**
   * Returns the key code of the mnemonic marked in <code>text</code>,
   * for example <code>KeyEvent.VK_H</code> for "&amp;Help", or
   * <code>KeyEvent.VK_UNDEFINED</code> when no mnemonic is marked.
   */
  public static int getMnemonicKeyCode(
    String text
    )
  {
    if (text != null)
    {
      // The last character is never read as a marker, so a trailing "&" marks nothing. Null or
      // text shorter than two characters gives VK_UNDEFINED.
      int length = text.length() - 1;
      for (int i = 0; i < length; i++)
      {
        if (text.charAt(i) == _MNEMONIC_CHAR)
        {
          char c = text.charAt(++i);
          // "&&" is an escaped ampersand. Both of its characters are skipped, so "&&Help" has no
          // mnemonic.
          if (c != _MNEMONIC_CHAR)
          {
            // Only the first marked character counts; any later marker is ignored.
            return KeyEvent.getExtendedKeyCodeForChar(c);
          }
        }
      }
    }
    return KeyEvent.VK_UNDEFINED;
  }

  /**
   * Returns <code>text</code> in the order its characters are shown,
   * with right-to-left runs such as Arabic or Hebrew words reversed.
   * The reading direction is 1 for left to right, 2 for right to left,
   * or 0 to take it from <code>locale</code>.
   */
  public static String getDisplayString(
    String text,
    Locale locale,
    int    readingDirection
    )
  {
    // A direction of 0 is resolved from the locale.
    if (readingDirection == 0)
    {
      readingDirection = LocaleUtils.getReadingDirectionForLocale(locale);
    }
    // Any direction other than 2 is treated as left to right.
    Bidi bidi = new Bidi(text, (readingDirection == 2) ?
                                 Bidi.DIRECTION_RIGHT_TO_LEFT :
                                 Bidi.DIRECTION_LEFT_TO_RIGHT);
    // Text that is wholly left to right needs no reordering.
    if (bidi.isLeftToRight())
    {
      return text;
    }
    int runCount = bidi.getRunCount();
    byte[] levels = new byte[runCount];
    String[] runs = new String[runCount];
    for (int i = 0; i < runCount; i++)
    {
      levels[i] = (byte)bidi.getRunLevel(i);
      StringBuilder run = new StringBuilder(
        text.substring(bidi.getRunStart(i), bidi.getRunLimit(i)));
      // odd levels run right to left
      runs[i] = ((levels[i] & 1) == 1) ? run.reverse().toString() :
                                         run.toString();
    }
    // This orders whole runs by their levels. The characters inside odd-level runs were already
    // reversed above, which gives the full visual order.
    Bidi.reorderVisually(levels, 0, runs, 0, runCount);
    return String.join("", runs);
  }

  private StringUtils()
  {
  }

  private static final char _MNEMONIC_CHAR = '&';
}
