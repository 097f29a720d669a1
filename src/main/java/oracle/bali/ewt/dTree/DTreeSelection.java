package oracle.bali.ewt.dTree;

import java.util.Vector;

/**
 * The selected items of a <code>DTree</code>, held as ranges of siblings.
 * While a selection manager holds it, the tree keeps its indexes up to date
 * as items are added and removed.
 */
public class DTreeSelection
{
  /**
   * Creates an empty selection.
   */
  public DTreeSelection()
  {
  }

  /**
   * Creates a selection of one item.
   */
  public DTreeSelection(DTreeItem item)
  {
    // The range is kept by parent and index, so it follows the item only while a tree updates it.
    _ranges.addElement(new DTreeRange(item.getParent(), item.getIndex(), 1));
  }

  /**
   * Returns the number of ranges.
   */
  public int getCount()
  {
    return _ranges.size();
  }

  public DTreeRange getRange(int index)
  {
    return (DTreeRange)_ranges.elementAt(index);
  }

  public boolean isSelected(DTreeItem item)
  {
    for (int i = 0; i < _ranges.size(); i++)
    {
      if (getRange(i).contains(item))
        return true;
    }
    return false;
  }

  public boolean equals(Object o)
  {
    return (o instanceof DTreeSelection) &&
           _ranges.equals(((DTreeSelection)o)._ranges);
  }

  public int hashCode()
  {
    return _ranges.hashCode();
  }

  /**
   * <code>size</code> children were added to <code>parent</code> at
   * <code>index</code>: the ranges at or after it move down, and a range
   * holding it is split around the new children.
   */
  void __itemsAdded(DTreeItem parent, int index, int size)
  {
    // This walks backward, so a split range inserted at i + 1 isn't visited again.
    for (int i = _ranges.size() - 1; i >= 0; i--)
    {
      DTreeRange r = getRange(i);
      int start = r.getStartIndex();
      // Ranges of other parents, and ranges that end at or before index, stay as they are.
      if (r.getParent() != parent || index >= start + r.getCount())
        continue;

      if (index <= start)
      {
        // Start 2 and count 3, with 2 added at index 1, become start 4 and count 3.
        _ranges.setElementAt(new DTreeRange(parent, start + size, r.getCount()), i);
      }
      else
      {
        // Start 2 and count 3, with 2 added at index 3, become start 2, count 1 and start 5, count
        // 2. The new children are not selected.
        _ranges.setElementAt(new DTreeRange(parent, start, index - start), i);
        _ranges.insertElementAt(
          new DTreeRange(parent, index + size, start + r.getCount() - index), i + 1);
      }
    }
  }

  /**
   * <code>length</code> children of <code>parent</code> were removed from
   * <code>index</code>: their part of a range goes, the ranges after them move
   * up, and ranges inside the removed subtrees are dropped.
   */
  void __itemsRemoved(DTreeItem parent, int index, int length)
  {
    int end = index + length;
    for (int i = _ranges.size() - 1; i >= 0; i--)
    {
      DTreeRange r = getRange(i);
      int start = r.getStartIndex();
      int rEnd = start + r.getCount();
      if (r.getParent() != parent)
      {
        // A parent that no longer reaches a tree was inside a removed subtree.
        if (r.getParent().getTree() == null)
          _ranges.removeElementAt(i);
        continue;
      }

      // the kept items before and after the removed block
      int before = Math.max(0, Math.min(rEnd, index) - start);
      int after = Math.max(0, rEnd - Math.max(start, end));
      // Start 2 and count 5, with 2 removed at index 3, keep 1 item before and 2 after, giving
      // start 2 and count 3.
      if (before + after == 0)
        _ranges.removeElementAt(i);
      else
        _ranges.setElementAt(new DTreeRange(parent,
          (start < index) ? start : Math.max(index, start - length), before + after), i);
    }
  }

  private final Vector _ranges = new Vector(1, 1);
}
