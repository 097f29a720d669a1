package oracle.bali.ewt.plaf;

import javax.swing.UIDefaults;

/**
 * A defaults value that is, at each lookup, the current value of another
 * key of the same table.
 */
public class ProxyInstantiator implements UIDefaults.ActiveValue
{
  /**
   * Read again at each lookup, so a later change to the other key shows here as well.
   */
  public ProxyInstantiator(
    Object key
    )
  {
    _key = key;
  }

  public Object createValue(
    UIDefaults table
    )
  {
    return table.get(_key);
  }

  private final Object _key;
}
