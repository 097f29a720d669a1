/*
 * Enumerates exactly one object: the first nextElement returns the stored item and sets a flag,
 * after which hasMoreElements is false and nextElement throws.
 */
package oracle.bali.share.collection;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * An Enumeration over exactly one item.
 */
public class SingleItemEnumeration implements Enumeration
{
  public SingleItemEnumeration(Object item)
  {
    _item = item;
  }

  public boolean hasMoreElements()
  {
    return !_done;
  }

  public Object nextElement()
  {
    if (_done)
      throw new NoSuchElementException();
    // The flag is set before returning, so a null item still counts as delivered.
    _done = true;
    return _item;
  }

  private Object  _item;
  private boolean _done;
}
