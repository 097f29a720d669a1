package oracle.bali.share.collection;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * An Enumeration over the items of a first Enumeration, followed by those of
 * a second one.
 */
public class CompoundEnumeration implements Enumeration
{
  public CompoundEnumeration(Enumeration first, Enumeration second)
  {
    _first = first;
    _second = second;
  }

  public boolean hasMoreElements()
  {
    // The second Enumeration is asked only once the first is exhausted. Neither may be null.
    return _first.hasMoreElements() || _second.hasMoreElements();
  }

  public Object nextElement()
  {
    // The first is drained completely before any item of the second is returned.
    if (_first.hasMoreElements())
      return _first.nextElement();
    if (_second.hasMoreElements())
      return _second.nextElement();
    throw new NoSuchElementException();
  }

  private Enumeration _first;
  private Enumeration _second;
}
