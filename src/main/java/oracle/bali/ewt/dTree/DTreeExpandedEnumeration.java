package oracle.bali.ewt.dTree;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Stack;

/**
 * Enumerates the expanded items of a <code>DTree</code> that are shown: the
 * root, then depth first each expanded item whose ancestors are all expanded.
 */
public class DTreeExpandedEnumeration implements Enumeration
{
  public DTreeExpandedEnumeration(DTree tree)
  {
    DTreeItem root = tree.getRoot();
    // A missing or collapsed root leaves the enumeration empty.
    if (root != null && root.isExpanded())
      _pending.push(root);
  }

  public boolean hasMoreElements()
  {
    return !_pending.isEmpty();
  }

  public Object nextElement()
  {
    if (_pending.isEmpty())
      throw new NoSuchElementException();

    DTreeItem item = (DTreeItem)_pending.pop();
    // children are pushed last first, so they come out in order
    for (int i = item.getItemCount() - 1; i >= 0; i--)
    {
      DTreeItem child = item.getItem(i);
      // A collapsed child is skipped with its whole subtree, since none of its descendants are
      // shown.
      if (child.isExpanded())
        _pending.push(child);
    }
    return item;
  }

  private final Stack _pending = new Stack();
}
