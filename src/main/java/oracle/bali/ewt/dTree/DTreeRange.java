package oracle.bali.ewt.dTree;

/**
 * A run of consecutive children of one <code>DTreeItem</code>.
 */
public class DTreeRange
{
  /**
   * Creates the range of <code>count</code> children of <code>parent</code>
   * from index <code>start</code>.
   */
  public DTreeRange(DTreeItem parent, int start, int count)
  {
    _parent = parent;
    _start = start;
    _count = count;
  }

  public DTreeItem getParent()
  {
    return _parent;
  }

  public int getStartIndex()
  {
    return _start;
  }

  public int getCount()
  {
    return _count;
  }

  /**
   * Returns true if <code>item</code> is a child of the parent within the
   * range.
   */
  public boolean contains(DTreeItem item)
  {
    // Ranges hold indexes, not items: when siblings shift, the range covers other items unless
    // someone updates it.
    int index = item.getIndex();
    return item.getParent() == _parent &&
           index >= _start && index < _start + _count;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof DTreeRange))
      return false;
    DTreeRange r = (DTreeRange)o;
    return r._parent == _parent && r._start == _start && r._count == _count;
  }

  public int hashCode()
  {
    // The parent is compared by identity in equals, so its identity hash is used here. Start 2 and
    // count 3 add 65 to it.
    return System.identityHashCode(_parent) + 31 * _start + _count;
  }

  private final DTreeItem _parent;
  private final int _start;
  private final int _count;
}
