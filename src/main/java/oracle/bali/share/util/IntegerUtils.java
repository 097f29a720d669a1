package oracle.bali.share.util;

/**
 * Static helpers that turn ints into Integer objects and Strings.
 * Integers of small values are shared instances.
 */
public final class IntegerUtils
{
  /**
   * Returns an Integer holding <code>value</code>; the values from
   * -128 to 127 always give the same shared instance.
   */
  public static Integer getInteger(
    int value
    )
  {
    // Only -128 to 127 are sure to be shared; compare other results with equals, not ==.
    return Integer.valueOf(value);
  }

  /**
   * Returns the decimal String of <code>value</code>, for example "-12".
   */
  public static String getString(
    int value
    )
  {
    return Integer.toString(value);
  }

  private IntegerUtils()
  {
  }
}
