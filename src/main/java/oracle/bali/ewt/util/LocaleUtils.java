package oracle.bali.ewt.util;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.IllegalComponentStateException;
import java.util.Locale;

/**
 * Static helpers for locales and the reading directions they imply.
 * Reading directions are 1 for left to right and 2 for right to left;
 * horizontal alignments are 1 for left and 2 for right.
 */
public final class LocaleUtils
{
  /**
   * Returns the locale of <code>component</code>, or the default locale
   * when the component is null or has no locale of its own and no
   * parent to take one from.
   */
  public static Locale getDefaultableLocale(
    Component component
    )
  {
    if (component != null)
    {
      try
      {
        // Component.getLocale falls back to the parent's locale and throws
        // IllegalComponentStateException when there is neither a locale nor a parent.
        return component.getLocale();
      }
      catch (IllegalComponentStateException e)
      {
        // neither a locale of its own nor a parent yet
      }
    }
    return Locale.getDefault();
  }

  /**
   * Returns the reading direction of text in <code>locale</code>:
   * 2 (right to left) for languages such as Arabic and Hebrew, otherwise
   * 1 (left to right).
   */
  public static int getReadingDirectionForLocale(
    Locale locale
    )
  {
    if (locale == null)
    {
      // A null locale is read as the default locale.
      locale = Locale.getDefault();
    }
    // ComponentOrientation decides from the locale's language; for example, Arabic gives 2 and
    // English gives 1.
    return ComponentOrientation.getOrientation(locale).isLeftToRight() ?
             _LEFT_TO_RIGHT : _RIGHT_TO_LEFT;
  }

  /**
   * Returns the horizontal alignment text takes in a reading direction:
   * 2 (right) for right to left, otherwise 1 (left).
   */
  public static int getAlignmentForReadingDirection(
    int readingDirection
    )
  {
    // Any value other than 2, including ones that are not valid directions, gives left alignment.
    return (readingDirection == _RIGHT_TO_LEFT) ? _ALIGN_RIGHT : _ALIGN_LEFT;
  }

  private LocaleUtils()
  {
  }

  /**
   * Directions and alignments share the values 1 and 2 but are kept as separate constants.
   */
  private static final int _LEFT_TO_RIGHT = 1;
  private static final int _RIGHT_TO_LEFT = 2;
  private static final int _ALIGN_LEFT = 1;
  private static final int _ALIGN_RIGHT = 2;
}
