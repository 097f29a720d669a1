package oracle.bali.ewt.dTree;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

/**
 * Decides how the selection of a <code>DTree</code> changes. A change of the
 * selection is first offered to the vetoable change listeners, then told to
 * the property change listeners, as the <code>DTree.PROPERTY_SELECTION</code>
 * property.
 */
public abstract class DTreeSelectionManager
{
  /**
   * Selects <code>item</code> alone.
   */
  public abstract void selectItem(DTreeItem item) throws PropertyVetoException;

  /**
   * Adds <code>item</code> to the selection, or takes it out if selected.
   */
  public abstract void toggleItem(DTreeItem item) throws PropertyVetoException;

  /**
   * Extends the selection up to <code>item</code>.
   */
  public abstract void extendSelection(DTreeItem item)
    throws PropertyVetoException;

  public DTree getTree()
  {
    return _tree;
  }

  /**
   * Binds this manager to a tree; the tree keeps the indexes of the current
   * selection up to date.
   */
  public void setTree(DTree tree)
  {
    // The tree is told to stop updating this selection first, so no more than one tree keeps its
    // indexes.
    if (_tree != null)
      _tree.__removeSelection(_selection);
    _tree = tree;
    if (_tree != null)
      _tree.__addSelection(_selection);
  }

  public DTreeSelection getSelection()
  {
    return _selection;
  }

  /**
   * Replaces the selection; null stands for an empty selection. The
   * tree's focus moves to the first selected item.
   * @exception PropertyVetoException if a listener vetoes the change; the
   *            selection then stays as it was
   */
  public void setSelection(DTreeSelection selection) throws PropertyVetoException
  {
    if (selection == null)
      selection = new DTreeSelection();
    DTreeSelection old = _selection;
    // Selections with the same ranges in the same order send no events.
    if (old.equals(selection))
      return;

    // A veto throws here, before any field changes, so the old selection stays.
    _vetoSupport.fireVetoableChange(DTree.PROPERTY_SELECTION, old, selection);
    _selection = selection;
    if (_tree != null)
    {
      // From here on only the new selection's indexes are kept up to date by the tree.
      _tree.__removeSelection(old);
      _tree.__addSelection(selection);
      // the focus follows the selection, to its first item
      if (selection.getCount() > 0)
      {
        DTreeRange range = selection.getRange(0);
        // The focus goes to the start of the first range, in the order the ranges were given,
        // which need not be the topmost selected item.
        _tree.setFocusedItem(range.getParent().getItem(range.getStartIndex()));
      }
    }
    // Property listeners are told last, after the tree and the focus have been updated.
    _changeSupport.firePropertyChange(DTree.PROPERTY_SELECTION, old, selection);
  }

  public boolean isSelected(DTreeItem item)
  {
    return _selection.isSelected(item);
  }

  /**
   * Told by the tree that items were added. The tree itself moves the
   * indexes of the selection.
   */
  public void itemsAdded(DTreeItem parent, int index, int size)
  {
  }

  /**
   * Told by the tree that items were removed. The tree itself takes them out
   * of the selection.
   */
  public void itemsRemoved(DTreeItem parent, int index, int length)
  {
  }

  /**
   * Told by the tree that an item is collapsing. A selected item it hides
   * can't stay selected: the collapsing item is selected instead, and if that
   * change is vetoed, the collapse is cancelled.
   */
  public void itemCollapsing(DTreeItemEvent e)
  {
    DTreeItem item = e.getItem();
    for (int i = 0; i < _selection.getCount(); i++)
    {
      if (DTree.isItemDescendent(_selection.getRange(i).getParent(), item))
      {
        try
        {
          // The cast holds because setExpanded sends the collapsing event as a
          // DTreeItemValidateEvent. A single selectItem replaces the whole selection.
          selectItem(item);
        }
        catch (PropertyVetoException ex)
        {
          ((DTreeItemValidateEvent)e).cancel();
        }
        // One match is enough, since the whole selection has already been replaced.
        return;
      }
    }
  }

  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    _changeSupport.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    _changeSupport.removePropertyChangeListener(l);
  }

  public void addVetoableChangeListener(VetoableChangeListener l)
  {
    _vetoSupport.addVetoableChangeListener(l);
  }

  public void removeVetoableChangeListener(VetoableChangeListener l)
  {
    _vetoSupport.removeVetoableChangeListener(l);
  }

  private DTree _tree;
  /**
   * Never null, because setSelection turns null into an empty selection.
   */
  private DTreeSelection _selection = new DTreeSelection();
  private final PropertyChangeSupport _changeSupport =
    new PropertyChangeSupport(this);
  private final VetoableChangeSupport _vetoSupport =
    new VetoableChangeSupport(this);
}
