package oracle.bali.share.util;

/**
 * Utilities for Booleans.
 */
public final class BooleanUtils
{
  /**
   * Returns the shared Boolean object for a boolean value.
   */
  public static Boolean getBoolean(boolean value)
  {
    // Never allocates, so equal values always give the same object.
    return value ? Boolean.TRUE : Boolean.FALSE;
  }

  private BooleanUtils()
  {
  }
}
