package oracle.bali.ewt.dTree;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;

/**
 * An item of a <code>DTree</code>. An item holds its children, expands and
 * collapses, is laid out by the tree in rows, and tells the tree of its
 * changes. Subclasses give its size and paint it.
 * @see DTreeTextItem
 * @see DTreeRootItem
 */
public abstract class DTreeItem implements Accessible
{
  /**
   * Paints the item at 0,0 of <code>g</code>.
   */
  public abstract void paint(
    Graphics g,
    boolean  selected,
    boolean  focused,
    int      width,
    int      height);

  /**
   * Returns the size the item needs.
   */
  protected abstract Dimension calculateSize();

  public DTreeItem getParent()
  {
    return _parent;
  }

  /**
   * Returns the index of this item in its parent, or -1 without a parent.
   */
  public int getIndex()
  {
    // This searches the siblings one by one, so calling it for each child in a loop is quadratic.
    return (_parent == null) ? -1 : _parent._items.indexOf(this);
  }

  public int getItemCount()
  {
    return _items.size();
  }

  /**
   * Returns the child at <code>index</code>, or null if there is none.
   */
  public DTreeItem getItem(int index)
  {
    // An index out of range gives null rather than an exception.
    if (index < 0 || index >= _items.size())
      return null;
    return (DTreeItem)_items.elementAt(index);
  }

  public void addItem(DTreeItem item)
  {
    addItem(item, getItemCount());
  }

  /**
   * Adds <code>item</code> as the child at <code>index</code>.
   */
  public void addItem(DTreeItem item, int index)
  {
    // The parent is set before the tree is told, so the tree already finds the new item under this
    // one.
    item._parent = this;
    _items.insertElementAt(item, index);
    DTree tree = getTree();
    if (tree != null)
      tree.itemsAdded(this, index, 1);
  }

  public void removeItem(int index)
  {
    // A bad index makes removeElementAt throw before the parent link or the tree is touched.
    DTreeItem item = getItem(index);
    _items.removeElementAt(index);
    // The item is detached before the tree is told, so by then its subtree reports no tree.
    item._parent = null;
    DTree tree = getTree();
    if (tree != null)
      tree.itemsRemoved(this, index, 1);
  }

  /**
   * Returns the tree this item is shown in, or null.
   */
  public DTree getTree()
  {
    // Only a DTreeRootItem holds a tree. Every other item asks up its parent chain, so a detached
    // subtree has none.
    return (_parent == null) ? null : _parent.getTree();
  }

  /**
   * Returns true if the item has children to show.
   */
  public boolean isExpandable()
  {
    // The Right key only expands items that have children; setExpanded itself doesn't check this.
    return getItemCount() > 0;
  }

  public boolean isExpanded()
  {
    return _expanded;
  }

  /**
   * Expands or collapses the item. In a tree, the expanding (2000) or
   * collapsing (2002) event is sent first, and a listener that cancels it
   * stops the change; the expanded (2001) or collapsed (2003) event follows.
   */
  public void setExpanded(boolean expanded)
  {
    // Setting the same state sends no event.
    if (expanded == _expanded)
      return;
    DTree tree = getTree();
    if (tree != null)
    {
      DTreeItemValidateEvent e =
        new DTreeItemValidateEvent(tree, expanded ? 2000 : 2002, this);
      // The field changes only after this returns, so listeners still see the old state and can
      // cancel.
      tree.dispatchEvent(e);
      if (e.isCancelled())
        return;
    }
    _expanded = expanded;
    // Outside a tree the state changes with no events at all.
    if (tree != null)
      tree.dispatchEvent(new DTreeItemEvent(tree, expanded ? 2001 : 2003, this));
  }

  /**
   * Returns the x of the item in the tree's canvas, as last laid out.
   */
  public int getX()
  {
    return _x;
  }

  public int getY()
  {
    return _y;
  }

  public Dimension getSize()
  {
    // The size is measured once and kept until invalidate or layout. A copy is returned, so
    // callers can't change the kept size.
    if (_size == null)
      _size = calculateSize();
    return new Dimension(_size);
  }

  /**
   * Returns the height of the rows of this item and of its shown
   * descendants, as last laid out.
   */
  public int getSubTreeHeight()
  {
    return _subHeight;
  }

  /**
   * Returns the width from this item's x to the right edge of the widest of
   * it and its shown descendants, as last laid out.
   */
  public int getSubTreeWidth()
  {
    return _subWidth;
  }

  /**
   * Places this item at x, y and its shown descendants in the rows below it,
   * each level one indent width further right.
   */
  public void layout(int x, int y)
  {
    _x = x;
    _y = y;
    // Layout always measures again, so a new size shows even without invalidate.
    _size = calculateSize();
    int height = _size.height;
    int right = x + _size.width;
    DTree tree = getTree();
    // Without a tree there is no indent width, so the children keep their old places.
    if (_expanded && tree != null)
    {
      int indent = tree.getIndentWidth();
      for (int i = 0; i < getItemCount(); i++)
      {
        DTreeItem child = getItem(i);
        // With an item 20 high, indent 16, and children whose subtrees are 20 and 60 high,
        // layout(0, 0) puts them at (16, 20) and (16, 40), and the subtree height is 100.
        child.layout(x + indent, y + height);
        height += child._subHeight;
        // The widest row of any shown descendant sets the subtree width.
        right = Math.max(right, child._x + child._subWidth);
      }
    }
    _subHeight = height;
    _subWidth = right - x;
  }

  /**
   * Returns the shown item whose row holds <code>y</code>, this item or one
   * of its descendants, or null. <code>x</code> is not checked.
   */
  public DTreeItem getItemAt(int x, int y)
  {
    // The height comes from getSize, which is measured again after invalidate, while _y is from
    // the last layout.
    if (y >= _y && y < _y + getSize().height)
      return this;
    if (_expanded)
    {
      for (int i = 0; i < getItemCount(); i++)
      {
        DTreeItem child = getItem(i);
        // Only the one child whose subtree rows hold y is searched further.
        if (y >= child._y && y < child._y + child._subHeight)
          return child.getItemAt(x, y);
      }
    }
    return null;
  }

  /**
   * Returns the part of the item an editor covers, relative to the item.
   */
  public Rectangle getEditBounds()
  {
    Dimension size = getSize();
    return new Rectangle(0, 0, size.width, size.height);
  }

  /**
   * Returns the editor of this item with its value, or null if the item
   * can't be edited.
   */
  public Component startEdit()
  {
    return null;
  }

  /**
   * Takes the value of the editor; returns true if it was taken.
   */
  public boolean commitEdit(Component editor)
  {
    return false;
  }

  /**
   * Handles a key on the focused item: Right expands, Left collapses and
   * Enter activates it.
   */
  public void processKeyEvent(KeyEvent e)
  {
    if (e.getID() != KeyEvent.KEY_PRESSED)
      return;
    int key = e.getKeyCode();
    // Right on an item that is already expanded is not consumed.
    if (key == KeyEvent.VK_RIGHT && isExpandable() && !isExpanded())
      setExpanded(true);
    else if (key == KeyEvent.VK_LEFT && isExpanded())
      setExpanded(false);
    else if (key == KeyEvent.VK_ENTER)
      _activate();
    else
      return;
    // Only keys acted on are consumed; the rest go on to the tree.
    e.consume();
  }

  /**
   * Handles a mouse event, relative to the item: a double click activates
   * it.
   */
  public void processMouseEvent(MouseEvent e)
  {
    // Single clicks are left unconsumed for the tree.
    if (e.getID() == MouseEvent.MOUSE_CLICKED && e.getClickCount() == 2)
    {
      _activate();
      e.consume();
    }
  }

  public AccessibleContext getAccessibleContext()
  {
    if (_accessible == null)
      _accessible = new AccessibleItem();
    return _accessible;
  }

  /**
   * Tells the tree that this item's look changed; its size is measured
   * again at the next layout.
   */
  protected void invalidate()
  {
    // The size is cleared even outside a tree. The root has no parent and tells the tree nothing.
    _size = null;
    DTree tree = getTree();
    if (tree != null && _parent != null)
      tree.itemsInvalidated(_parent, getIndex(), 1);
  }

  private void _activate()
  {
    DTree tree = getTree();
    if (tree != null)
      tree.dispatchEvent(new DTreeItemEvent(tree, 2004, this));
  }

  private class AccessibleItem extends AccessibleContext
  {
    public String getAccessibleName()
    {
      // A name set with setAccessibleName comes before toString.
      return (accessibleName != null) ? accessibleName : DTreeItem.this.toString();
    }

    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.LABEL;
    }

    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet set = new AccessibleStateSet();
      if (isExpandable())
      {
        set.add(AccessibleState.EXPANDABLE);
        set.add(isExpanded() ? AccessibleState.EXPANDED : AccessibleState.COLLAPSED);
      }
      DTree tree = getTree();
      // The SELECTED state comes from the tree's selection manager, so an item outside a tree is
      // never selected.
      if (tree != null && tree.getSelectionManager().isSelected(DTreeItem.this))
        set.add(AccessibleState.SELECTED);
      return set;
    }

    public Accessible getAccessibleParent()
    {
      // The root, which has no parent item, reports the tree as its parent.
      return (_parent != null) ? _parent : getTree();
    }

    public int getAccessibleIndexInParent()
    {
      // The root reports index 0.
      return (_parent != null) ? getIndex() : 0;
    }

    public int getAccessibleChildrenCount()
    {
      return getItemCount();
    }

    public Accessible getAccessibleChild(int i)
    {
      return getItem(i);
    }

    public Locale getLocale()
    {
      DTree tree = getTree();
      return (tree != null) ? tree.getLocale() : Locale.getDefault();
    }
  }

  private DTreeItem _parent;
  private final Vector _items = new Vector();
  private boolean _expanded;
  private int _x;
  private int _y;
  private Dimension _size;
  private int _subHeight;
  private int _subWidth;
  private AccessibleContext _accessible;
}
