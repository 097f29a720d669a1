package oracle.bali.ewt.print;

import java.util.Dictionary;

/**
 * Helpers for printing components with attributes.
 */
public class PrinterUtils
{
  /**
   * Returns the Boolean attribute under the key, or the default when the
   * attributes hold no Boolean there.
   */
  public static boolean getPrinterProperty(Dictionary attributes, Object key,
                                           boolean defaultValue)
  {
    // A null dictionary, a missing key or a value that is not a Boolean all give the default.
    Object value = (attributes == null) ? null : attributes.get(key);
    return (value instanceof Boolean) ? ((Boolean)value).booleanValue() :
      defaultValue;
  }

  private PrinterUtils()
  {
  }
}
