package oracle.bali.ewt.pivot;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.elaf.EWTPagingComponentUI;

/**
 * A row of PageItems, the page edge of a pivot. The page item with the
 * focus is the selected one. Pivots and swaps of its items asked for by
 * the user go to the PivotListeners.
 */
public class PagingComponent extends LWComponent implements Accessible
{
  public PagingComponent()
  {
    _listener = new Listener();
    // Added before any item, so every item added later gets the focus listener that selects it.
    addContainerListener(_listener);
    updateUI();
  }

  public String getUIClassID()
  {
    return "EWTPagingComponentUI";
  }

  public void updateUI()
  {
    setUI(UIManager.getUI(this));
    // The gap falls back to 0 for another UI; the layout is rebuilt on each updateUI so its gaps
    // follow the look and feel.
    int gap = (ui instanceof EWTPagingComponentUI) ?
      ((EWTPagingComponentUI)ui).getItemGap(this) : 0;
    setLayout(new FlowLayout(FlowLayout.LEADING, gap, gap));
  }

  /**
   * Returns the page item at the index, or null.
   */
  public PageItem getItem(int index)
  {
    if (index < 0 || index >= getComponentCount())
      return null;
    Component c = getComponent(index);
    return (c instanceof PageItem) ? (PageItem)c : null;
  }

  /**
   * Returns the index of the page item, or -1.
   */
  public int getIndex(PageItem item)
  {
    // Matches by identity, so an equal but distinct item gives -1.
    for (int i = getComponentCount() - 1; i >= 0; i--)
      if (getComponent(i) == item)
        return i;
    return -1;
  }

  public PageItem getSelectedItem()
  {
    return _selected;
  }

  /**
   * Selects the page item, one of this component's, or none with null.
   */
  public void setSelectedItem(PageItem item)
  {
    // Reselecting the current item, or passing one that is not a child, changes nothing; this
    // keeps each item's selected flag in step with _selected.
    if (item == _selected || (item != null && getIndex(item) < 0))
      return;
    if (_selected != null)
      _selected.setSelected(false);
    _selected = item;
    if (item != null)
      item.setSelected(true);
  }

  /**
   * Returns true when the selected item's background blends with its own.
   */
  public boolean isSelectionTransparent()
  {
    return _selectionTransparent;
  }

  public void setSelectionTransparent(boolean transparent)
  {
    _selectionTransparent = transparent;
    repaint();
  }

  public boolean isSwapAllowed()
  {
    return _swapAllowed;
  }

  public void setSwapAllowed(boolean allowed)
  {
    _swapAllowed = allowed;
  }

  public synchronized void addPivotListener(PivotListener listener)
  {
    _pivotListeners.addElement(listener);
  }

  public synchronized void removePivotListener(PivotListener listener)
  {
    _pivotListeners.removeElement(listener);
  }

  /**
   * Tells the listeners that the item at oldIndex of oldSource is to move
   * to newIndex of newSource.
   */
  public void firePivotEvent(Object oldSource, int oldIndex,
                             Object newSource, int newIndex)
  {
    _fire(new PivotEvent(oldSource, PivotEvent.PIVOT, newSource, oldIndex,
                         newIndex));
  }

  /**
   * Tells the listeners that the item at oldIndex of oldSource is to swap
   * with the one at newIndex of newSource.
   * @throws IllegalStateException if swapping is not allowed
   */
  public void fireSwapEvent(Object oldSource, int oldIndex,
                            Object newSource, int newIndex)
  {
    // Checked before any listener is told, so a refused swap reaches no one.
    if (!isSwapAllowed())
      throw new IllegalStateException("swapping is not enabled.");
    _fire(new PivotEvent(oldSource, PivotEvent.SWAP, newSource, oldIndex,
                         newIndex));
  }

  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      accessibleContext = new AccessibleJComponent()
      {
        public AccessibleRole getAccessibleRole()
        {
          return AccessibleRole.PAGE_TAB_LIST;
        }
      };
    }
    return accessibleContext;
  }

  private void _fire(PivotEvent e)
  {
    Vector listeners;
    synchronized (this)
    {
      // The copy is made under the lock, so a listener may add or remove listeners while being
      // told; such changes apply from the next event.
      listeners = (Vector)_pivotListeners.clone();
    }
    for (int i = 0; i < listeners.size(); i++)
    {
      PivotListener l = (PivotListener)listeners.elementAt(i);
      // Any id other than PIVOT goes to swap.
      if (e.getID() == PivotEvent.PIVOT)
        l.pivot(e);
      else
        l.swap(e);
    }
  }

  /**
   * Selects the page item that gains the focus; follows the items.
   */
  private class Listener implements ContainerListener, FocusListener
  {
    public void componentAdded(ContainerEvent e)
    {
      e.getChild().addFocusListener(this);
    }

    public void componentRemoved(ContainerEvent e)
    {
      e.getChild().removeFocusListener(this);
      // The removed item is dropped from the selection without setSelected(false) being called on
      // it.
      if (e.getChild() == _selected)
        _selected = null;
    }

    public void focusGained(FocusEvent e)
    {
      if (e.getComponent() instanceof PageItem)
        setSelectedItem((PageItem)e.getComponent());
    }

    public void focusLost(FocusEvent e)
    {
      // A temporary loss, as to a popup, keeps the selection; only a permanent loss by the
      // selected item clears it.
      if (!e.isTemporary() && e.getComponent() == _selected)
        setSelectedItem(null);
    }
  }

  private Listener _listener;
  private PageItem _selected;
  private boolean _selectionTransparent;
  private boolean _swapAllowed;
  private Vector _pivotListeners = new Vector(1);
}
