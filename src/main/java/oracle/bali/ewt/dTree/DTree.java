package oracle.bali.ewt.dTree;

import java.awt.AWTEvent;
import java.awt.Adjustable;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

import oracle.bali.ewt.elaf.EWTTreeUI;
import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.scrolling.ScrollableComponent;
import oracle.bali.ewt.text.MultiLineToolTip;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.share.event.ListenerManager;

/**
 * A generic Tree component.
 * <p>
 * DTree provides a hierarchical view of some set of data.  The component
 * delegates different aspects of its functionality to classes throughout
 * the <code>dTree</code> package, such as items, decorations and
 * selection managers.
 * <p>
 * In place editing of tree items is supported through the items
 * themselves.
 *
 * @see DTreeItem
 * @see DTreeTextItem
 * @see ScrollableComponent
 */
public class DTree extends ScrollableComponent implements Accessible
{
  /**
   * A drop style which indicates that no drop highlight will be shown. 
   * @see #setDropHighlightStyle
   */
  public static final int DROP_STYLE_NONE      = 0;

  /**
   * A drop style which indicates that the drop highlight will be around
   * the <code>DTreeItem</code> of interest, providing that <code>
   * DTreeItem</code> is a valid drop target.
   * @see #setDropHighlightStyle
   */
  public static final int DROP_STYLE_INTO      = 1;

  /**
   * A drop style which indicates that the drop highlight will be shown
   * between the <code>DTreeItem</code> of interest and the one before
   * it, providing the <code>DTreeItem</code> before the one of interest
   * is a valid drop target.
   * @see #setDropHighlightStyle
   */
  public static final int DROP_STYLE_BEFORE    = 2;

  /**
   * A drop style which indicates that the drop highlight will be shown
   * between the <code>DTreeItem</code> of interest and the one after
   * it, providing the <code>DTreeItem</code> after the one of interest
   * is a valid drop target.
   * @see #setDropHighlightStyle
   */
  public static final int DROP_STYLE_AFTER     = 3;

  /**
   * The String used to identify the selection property. 
   * A user can listen for change events to this property, by
   * implementing the <code>PropertyChangeListener</code> interface.
   * @see #getSelection
   * @see #setSelection
   */
  public static final String PROPERTY_SELECTION = "selection";

  /**
   * Based upon a starting <code>DTreeItem</code>, return the common
   * ancestor for this and another <code>DTreeItem</code>.
   *
   * @param start The <code>DTreeItem</code> to begin looking from.
   * @param to The <code>DTreeItem</code> to compare to the <code>start</code>.
   * @return The common ancestor, or null if none. 
   */
  public static DTreeItem getCommonAncestor(DTreeItem start, DTreeItem to)
  {
    // The walk climbs from start and returns the nearest ancestor of both items, which can be
    // start itself. The test is inclusive, so getCommonAncestor(x, x) returns x.
    for (DTreeItem parent = start; parent != null; parent = parent.getParent())
    {
      if (isItemDescendent(to, parent))
        return parent;
    }
    return null;
  }

  /**
   * This is used to provide ordering of different <code>DTreeItems</code> 
   * based upon the overall tree structure.
   *
   * @param a The first <code>DTreeItem</code> to be compared.
   * @param b The second <code>DTreeItem</code> to be compared.
   * @return The result of comparing the two <code>DTreeItems</code>, i.e.,
   * true if the first comes before the second, false otherwise.
   */
  public static boolean isItemBefore(DTreeItem a, DTreeItem b)
  {
    // When a is an ancestor of b (or a == b), a comes first. When b is an ancestor of a, b comes
    // first. Otherwise each item climbs to the child of the common ancestor on its path, and the
    // indexes of those children decide the order. Both items must share a tree, or the climb
    // reaches null.
    DTreeItem ancestor = getCommonAncestor(a,b);
    if (ancestor == a)
    {
      return true;
    }
    else if (ancestor == b)
    {
      return false;
    }
    else
    {
      DTreeItem parentA = a;
      DTreeItem parentB = b;
      while (parentA.getParent() != ancestor)
        parentA = parentA.getParent();

      while (parentB.getParent() != ancestor)
        parentB = parentB.getParent();

      return parentA.getIndex() < parentB.getIndex();
    }
  }

  /**
   * Test to see if <code>DTreeItem</code> <code>toTest</code> is a descendent
   * of the <code>DTreeItem</code> <code>possibleAncestor</code>
   * <p>This is a test for any number of levels down, not limited to only
   * immediate children.
   *
   * @param toTest The <code>DTreeItem</code> whose ancestry to test.
   * @param possibleAncestor The possible ancestor to be tested for.
   */
  public static boolean isItemDescendent(DTreeItem toTest, DTreeItem possibleAncestor)
  {
    // The test includes toTest itself, so an item counts as its own descendant. A null toTest
    // returns false.
    for (DTreeItem parent = toTest; parent != null; parent = parent.getParent())
    {
      if (parent == possibleAncestor)
        return true;
    }
    return false;
  }

  /**
   * Test the visibility of a <code>DTreeItem</code>.
   * <p> An item is visible if all its ancestors are expanded. If
   * this <code>DTreeItem</code> has no parent then this item is visibile if it
   * belongs to a <code>DTree</code>.
   *
   * @param toTest The <code>DTreeItem</code> whose visibility is to be tested.
   * @return Whether the supplied item is currently visible on the tree.
   */
  public static boolean isItemVisible(DTreeItem toTest)
  {
    // A root-level item is visible when it is attached to a tree. Below that, every ancestor must
    // be expanded and the topmost must be attached.
    DTreeItem parent = toTest.getParent();
    if (parent == null)
    {
      return (toTest.getTree() == null)?false: true;
    }
    return parent.isExpanded() && isItemVisible(parent);
  }

  /**
   * Create a new <code>DTree</code> with no visible root node.
   */
  public DTree()
  {
    this(null);
  }

  /**
   * Create a new <code>DTree</code> with which has a specified root node
   * object.
   * @param root The <code>DTreeRootItem</code> to be used at the top of
   * the hierarchical structure.
   */
  public DTree(DTreeRootItem root)
  {
    // The field initializer has already created a single-selection manager, which is bound to this
    // tree here.
    _selManager.setTree(this);
    _selListener = new SelectionListener();
    _selManager.addPropertyChangeListener(_selListener);
    _selManager.addVetoableChangeListener(_selListener);
    if(_decoration==null)
    {
      _decoration = DTreeEmptyDecoration.getInstance();
    }

    _indentwd = _DEFAULT_INDENTWIDTH;
    _nositems = _DEFAULT_ITEMS_ON_SCREEN;
    _noslevels = _DEFAULT_LEVELS_ON_SCREEN;

    _canvasSize = new Dimension(0,0);

    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK |
               AWTEvent.KEY_EVENT_MASK); 
    // The UI is installed before the root is set. updateUI also calls updateEditorUI, which does
    // nothing while the root is still null.
    updateUI();
    _setRoot(root);
  }

  /**
   * Request that the indicated
   * <code>DTreeActivateListener</code>
   * object receive notification when <code>DTreeItems</code>
   * are activated.
   * @param lst The
   * <code>DTreeActivateListener</code> object to accept
   * activation notifications.
   */
  public final void addActivateListener(DTreeActivateListener lst)
  {
    if(_activatelm == null)
    {
      _activatelm = new ListenerManager();
    }
    _activatelm.addListener(lst);
  }

  /**
   * Request that the indicated
   * <code>DTreeEditListener</code>
   * object receive notification from the
   * <code>DTree</code> when editing state changes occur.
   *
   * @param lst The
   * <code>DTreeEditListener</code> object to accept editing
   * notifications.
   */
  public final void addEditListener(DTreeEditListener lst)
  {
    if(_editlm == null)
    {
      _editlm = new ListenerManager();
    }
    _editlm.addListener(lst);
  }

  /**
   * Request that the indicated
   * <code>DTreeExpansionListener</code>
   * object receive notification from the
   * <code>DTree</code> when expansion
   * events occur for its items.
   *
   * @param lst The
   * <code>DTreeExpansionListener</code> object to accept expansion
   * notification.
   */
  public final void addExpansionListener(DTreeExpansionListener lst)
  {
    if(_expandlm == null)
    {
      _expandlm = new ListenerManager();
    }
    _expandlm.addListener(lst);
  }

  /**
   * Cancel the current edit, if any.
   * <p>Cancelling the edit will cause the edit component to
   * be removed immediately from the tree, and an edit cancelled event
   * will be delivered to registered listeners.
   */
  public void cancelEdit()
  {
    _endEdit(false);
  }

  /**
   * Commit the current edit, if any.
   * <p>Committing the edit will cause the edit component to
   * be removed immediately from the tree, and an edit event will
   * be delivered to registered listeners.
   *
   * @return True, if the commit succeeded.
   */
  public boolean commitEdit()
  {
    return _endEdit(true);
  }

  /**
   * Instruct the DTree to delay layout changes until the matching
   * number of calls to unfreezeLayouts is made.  This is typically done if
   * many layout-related changes will occur.
   *
   * @see #unfreezeLayouts
   */
  public void freezeLayouts()
  {
    _layoutFrozenLevel++; 
  }

  /**
   * Retrieve the registered decoration for this <code>DTree</code>.
   * @return The <code>DTreeDecoration</code> used.
   * @see #setDecoration
   */
  public DTreeDecoration getDecoration()
  {
    return _decoration;
  }

  /**
   * Return the <code>DTreeItem</code> currently marked
   * for drop highlighting, if any.
   *
   * @return The <code>DTreeItem</code> which will be drop highlighted, if any.
   * @see #setDropHighlightItem
   */
  public DTreeItem getDropHighlightItem()
  {
    return _dropItem;
  }

  /**
   * Return the drop highlight style currently in use.
   *
   * @return The style for drop highlighting.
   * @see #setDropHighlightStyle
   */
  public int getDropHighlightStyle()
  {
    return _dropStyle;
  }

  /**
   * Generate an <code>Enumeration</code> for all <code>DTreeItem</code>s 
   * which are currently expanded.
   *
   * @return The <code>Enumeration</code>-type object which lets you sequence
   * through the expanded nodes on this <code>DTree</code>.
   */
  public Enumeration getExpandedEnumeration()
  {
    return new DTreeExpandedEnumeration(this);
  }

  /**
   * Get the currently focused <code>DTreeItem</code>.
   *
   * @return The <code>DTreeItem</code> which is currently focused. If no
   *         valid item is focused, this will be the first item of the root,
   *         or null if there is none.
   * @see #setFocusedItem
   */
  public DTreeItem getFocusedItem()
  {
    // The stored focus is checked again on every read, because the item may have been removed
    // since it was set.
    _focused = _getFocusedItem(_focused);
    return _focused;
  }

  /**
   * Return the width used for indentation.
   *
   * @return The indentation width.
   * @see #setIndentWidth
   */
  public int getIndentWidth()
  {
    return _indentwd;
  }

  /**
   * Reverse lookup on a <code>DTreeItem</code> stored on the <code>DTree</code>. 
   * This delegates to the <code>getItemAt</code> method on the <code>
   * DTreeRootItem</code>.
   *
   * @param x The x location of the item to get.
   * @param y the location of the item to get.
   * @return The item at the location, or null if none.
   */
  public DTreeItem getItemAt(int x, int y)
  {
    if (_root==null)
      return null;
    else
      return _root.getItemAt(x,y);
  }

  /**
   * Retrieve the <code>DTreeItem</code> at the specified location which allows
   * a drag operation, if any. A <code>DTreeItem</code> does not allow a drag
   * operation if the user can expand or collapse the node by clicking
   * horizontally at the specified location.
   *
   * @param x The x coordinate of the position of interest, in coordinates
   *          relative to this <code>DTree</code>'s parent.
   * @param y The y coordinate of the position of interest, in coordinates
   *          relative to this <code>DTree</code>'s parent.
   * @return The <code>DTreeItem</code> at the specified location, or null if
   *         the <code>DTreeItem</code> at the specified location does not allow
   *         for a drag operation.
   */
  public DTreeItem getDraggableItemAt(int x, int y)
  {
    Point p = convertOuterToCanvas(x, y);
    DTreeItem item = getItemAt(p.x, p.y);
    if (item == null)
      return null;

    // the point must lie between the item start and the end of its edit area
    Point ptOuter = convertCanvasToOuter(item.getX(), item.getY());
    Rectangle rcEdit = item.getEditBounds();

    int x2outer = ptOuter.x;
    // The drag area runs from the item's outer x to the far edge of its edit area, with both ends
    // excluded. A press on the expand control at the left lies outside it and returns null.
    int x2outer2 = ptOuter.x + rcEdit.x + rcEdit.width;
  
    return (x2outer < x && x < x2outer2) ? item : null;
  }

  /**
   * Return the value used as the maximum number of items to be shown on the
   * screen at one time.  This is used in computing the preferred size.
   *
   * @return The value used as the maximum number of items to be shown on the
   *         screen.
   * @see #setPreferredItemsOnScreen
   */
  public int getPreferredItemsOnScreen()
  {
    return _nositems;
  }

  /**
   * Return the value used as the maximum number of levels to be shown on the
   * screen at one time.  This is used in computing the preferred size.
   *
   * @return The value used as the maximum number of levels to be shown on the
   *         screen.
   * @see #setPreferredLevelsOnScreen
   */
  public int getPreferredLevelsOnScreen()
  {
    return _noslevels;
  }

  /**
   * Return the previous visible <code>DTreeItem</code> on the tree structure
   * to the one provided.
   * <p>This computation takes into account the expansion states of the tree
   * between this and the item supplied.
   *
   * @param current The <code>DTreeItem</code> for which the previous one is
   *        to be returned.
   * @return The previous <code>DTreeItem</code> to <code>current</code> or
   *         null if none.
   */
  public DTreeItem getPreviousVisibleItem(DTreeItem current)
  {
    DTreeItem prev = null;
    DTreeItem parent = current.getParent();
    int idx = current.getIndex();
    // The previous item is the previous sibling's deepest last visible descendant, or the parent
    // when current is the first child. The root itself is reported as null, so it is never reached
    // by navigation. current must have a parent.
    if (idx>0)
      prev = parent.getItem(idx-1);
    
    if (prev==null)
    {
      prev = parent;
    }
    else if (prev.isExpanded())
    {
      prev = _getLastVisibleItem(prev);
    }

    if (prev==getRoot())
      prev = null;

    return prev;
  }

  /**
   * Return the next visible <code>DTreeItem</code> on the tree structure
   * to the one provided.
   * <p>This computation takes into account the expansion states of the tree
   * between this and the item supplied.
   *
   * @param current The <code>DTreeItem</code> for which the next one is
   *        to be returned.
   * @return The next <code>DTreeItem</code> to <code>current</code> or
   *         null if none.
   */
  public final DTreeItem getNextVisibleItem(DTreeItem current)
  {
    DTreeItem next = null;
    // A collapsed node, or one with no children, continues with the next sibling of the nearest
    // ancestor that has one. Null is returned past the last item.
    if (current.isExpanded() && current.getItemCount()>0)
    {
      next = current.getItem(0);
    }
    else
    {
      DTreeItem parent = current.getParent();
      while (parent!=null)
      {
        int idx = current.getIndex();
        if (idx<parent.getItemCount()-1)
        {
          next = parent.getItem(idx+1);
          break;
        }
        current = parent;
        parent = current.getParent();
      }
    }
    return next;
  }

  /**
   * Get the root node for this tree. <p> The root object may or may not be
   * part of the logical tree structure, and may not be visible.
   *
   * @return The <code>DTreeRootItem</code> which is registered.
   * @see #DTree
   * @see #setRoot
   */
  public DTreeRootItem getRoot()
  {
    return _root;
  }

  /**
   * Retrieve the current selection for this <code>DTree</code>.
   * @return The current <code>DTreeSelection</code> object.
   */
  public final DTreeSelection getSelection()
  {
    return getSelectionManager().getSelection();
  }

  /**
   * Retrieve the selection manager currently in use for
   * controlling tree selection.
   * @return The <code>DTreeSelectionManager</code> currently used.
   */
  public DTreeSelectionManager getSelectionManager()
  {
    return _selManager;
  }

  /**
   * Flag to indicate whether the current tree allows editing of items.
   * @return A flag which indicates whether this allows editing of tree items.
   * @see #setEditable
   */
  public boolean isEditable()
  {
    return _editable;
  }

  /**
   * Flag which marks if the user is in active editing state.
   * @return True, if the user is currently editing a tree item.
   */
  public boolean isEditing()
  {
    return (_editItem != null);
  }

  /**
   * This method, and other <code>*Item*</code> methods are part of the
   * set of callbacks through which a tree is notified when changes to
   * tree items occur.
   * <p>This callback is used to notify this <code>DTree</code> that
   * <code>DTreeItem</code>s have been added to the tree.
   *
   * @param item The <code>DTreeItem</code> added to.
   * @param changedIndex The index at which the items were added.
   * @param size How many <code>DTreeItem</code>s were added.
   */
  public void itemsAdded(DTreeItem item, int changedIndex, int size)
  {
    // Items added under a hidden or collapsed parent change neither the layout nor the selection
    // indices seen here, so they are ignored.
    if (!isItemVisible(item))
      return;
    if (!item.isExpanded())
      return;
    // Without a font, items cannot measure text, so only the layout is invalidated. The selection
    // manager and the registered selections are not told of the insertion in this case.
    if (getFont() == null)
    {
      _invalidateTreeLayout();
    }
    else
    {
      // forward notification
      getSelectionManager().itemsAdded(item, changedIndex,size);

      if (_selections!=null)
      {
        Enumeration e = _selections.elements();
        while (e.hasMoreElements())
        {
          DTreeSelection current = (DTreeSelection) e.nextElement();
          current.__itemsAdded(item, changedIndex, size);
        }
      }

      _layoutValid = false;
      // While layouts are frozen, the tree only marks the layout invalid. The canvas is resized
      // later, when unfreezeLayouts brings the level back to zero.
      if (_layoutFrozenLevel > 0)
      {
        return;
      }
      Dimension d = layoutCanvas();
      setCanvasSize(d.width, d.height);
      Point p = getCanvasOrigin();
      Dimension sc = getInnerSize();
      DTreeItem nitem = item.getItem(changedIndex);
      if (nitem == null)
      {
        return;
      }
      int y = nitem.getY();
      if (y < -p.y)
      {
        repaint();
      } 
      else if (y < -p.y + sc.height)
      {
        repaint();
      }
      _fireVisibleDataPropertyChange();
    }
  }

  /**
   * This callback is used to notify this <tt>DTree</tt> that the data of
   * the given range of <code>DTreeItem</code>s has been modified.
   * <p>The tree is repainted if its layout is invalid or if any of the
   * items lie within the viewport.
   *
   * @param item the parent of the <code>DTreeItem</code>s invalidated.
   * @param changedIndex index of the first invalidated item.
   * @param length      how many <code>DTreeItem</code>s were invalidated.
   */
  public void itemsInvalidated(DTreeItem item, int changedIndex, int length)
  {
    if (! _isTreeLayoutValid())
    {
      repaint();
    }
    else
    {
      // Both end items must exist: changedIndex and changedIndex + length - 1 have to be valid
      // indices of item. A range of length 0 is not handled here.
      DTreeItem item1 = item.getItem(changedIndex);
      DTreeItem item2 = item.getItem(changedIndex+length-1);

      Dimension vs = getInnerSize();

      Point p1 = _convertCanvasToInner(0, item1.getY());

      Point p2 = _convertCanvasToInner(0, item2.getY());
      p2.y += item2.getSize().height;

      // have to check if items not visible, otherwise strange stuff is drawn
      if (p1.y < vs.height && p2.y > 0)
      {
          repaint();
      }
    }
    _fireVisibleDataPropertyChange();
  }

  /**
   * This method is used to notify this <tt>DTree</tt> that
   * <code>DTreeItem</code>s have been removed from the tree.
   *
   * @param item        the <code>DTreeItem</code> removed from.
   * @param changedIndex index at which the removal started.
   * @param length      how many <code>DTreeItem</code>s where removed.
   */
  public void itemsRemoved(DTreeItem item, int changedIndex, int length)
  {
    // The layout is invalidated only when the removed rows were on screen. The selection manager
    // and the selections are still always told, because they can refer to items that are hidden.
    if(isItemVisible(item) && item.isExpanded())
      _invalidateTreeLayout();

    // forward notification
    getSelectionManager().itemsRemoved(item,changedIndex, length);

    if (_selections!=null)
    {
      Enumeration e = _selections.elements();
      while (e.hasMoreElements())
      {
        DTreeSelection current = (DTreeSelection) e.nextElement();
        current.__itemsRemoved(item, changedIndex, length);
      }
    }
    _fireVisibleDataPropertyChange();
  }

  /**
   * Ensure that the supplied <code>DTreeItem</code> is now visible.
   * <p>This expands collapsed ancestor nodes as necessary and scrolls
   * the item into the viewport.
   *
   * @param toView The <code>DTreeItem</code> to make visible.
   */
  public void makeVisible(DTreeItem toView)
  {
    _makeVisible(toView, true);
  }

  /**
   * Remove the indicated <code>DTreeActivateListener</code> object from
   * the list of objects notified of activate events for this
   * <code>DTree</code>.
   *
   * @param lst The <code>DTreeActivateListener</code> object to stop
   * notifying with activate events.
   */
  public void removeActivateListener(DTreeActivateListener lst)
  {
    if(_activatelm != null)
    {
      _activatelm.removeListener(lst);
    }
  }

  /**
   * Remove the indicated <code>DTreeEditListener</code> object from
   * the list of objects notified of edit events for this
   * <code>DTree</code>.
   *
   * @param lst The <code>DTreeEditListener</code> object to stop
   * notifying with edit events.
   */
  public void removeEditListener(DTreeEditListener lst)
  {
    if(_editlm != null)
    {
      _editlm.removeListener(lst);
    }
  }

  /**
   * Remove the indicated <code>DTreeExpansionListener</code> object from
   * the list of objects notified of expansion events for this
   * <code>DTree</code>.
   *
   * @param lst The <code>DTreeExpansionListener</code> object to stop
   * notifying with expansion events.
   */
  public void removeExpansionListener(DTreeExpansionListener lst)
  {
    if(_expandlm != null)
    {
      _expandlm.removeListener(lst);
    }
  }

  /**
   * Set the <code>DTreeDecoration</code> to be used for this <code>
   * DTree</code>. If null is provided, then an empty decoration will
   * be installed.
   *
   * @param decoration The object to be used to provide the <code>
   * DTreeItem</code> depiction. This may be null.
   * @see #getDecoration
   */
  public void setDecoration(DTreeDecoration decoration)
  {
    if (getDecoration()!=decoration)
    {
      if (decoration==null)
      {
        decoration = DTreeEmptyDecoration.getInstance();
      }
      _decoration = decoration;
      _invalidateTreeLayout();
    }
  }

  /**
   * Set the <code>DTreeItem</code> marked for drop highlighting.  This
   * will highlight the <code>DTreeItem</code> accordingly, causing it
   * to show up as a drop candidate, and make it visible.
   *
   * @param item The <code>DTreeItem</code> which will be drop highlighted, if
   *             any.
   * @see #getDropHighlightItem
   */
  public void setDropHighlightItem(DTreeItem item)
  {
    DTreeItem old = getDropHighlightItem(); 
    if (old!=item) {
      _dropItem = item;
      if (old!=null) _paintItemImmediate(old);
      if (_dropItem!=null) 
      {
        _paintItemImmediate(_dropItem);
        makeVisible(_dropItem);
      }
    }
  }

  /**
   * Set the <code>DTreeItem</code> drop highlight style for this <code>
   * DTree</code>.
   *
   * @param style style for drop highlighting.
   * @see #getDropHighlightStyle
   */
  public void setDropHighlightStyle(int style)
  {
    if (getDropHighlightStyle()!=style)
    {
      _dropStyle=style;
      DTreeItem item = getDropHighlightItem();
      if (item!=null) _paintItemImmediate(item);
    }
  }

  /**
   * A flag which indicates whether this allows editing of tree items.
   * @param editable Whether this <code>DTree</code> is editable or not.
   * @see #isEditable
   */
  public void setEditable(boolean editable)
  {
    if (_editable!=editable)
    {
      _editable=editable;
      _registerF2(editable);
    }
  }

  /**
   * Set the focused <code>DTreeItem</code>.
   * Changing this property can cause the tree
   * to scroll such that the newly focused item will be visible.
   *
   * @param item The <code>DTreeItem</code> to be focused. If this is null
   *             or not part of a tree, the first item of the root is
   *             focused instead.
   * @see #getFocusedItem
   */
  public void setFocusedItem(DTreeItem item)
  {
    // old is checked through getFocusedItem, so a focus that has gone stale compares as the
    // replacement item, and no change is fired for it.
    DTreeItem old = getFocusedItem();  
    DTreeItem validItem = _getFocusedItem(item);
    if (old!=validItem)
    {
      _focused = validItem; 
      _paintItemImmediate(old);
      _paintItemImmediate(_focused);
      makeVisible(_focused);
      
      // The accessible context is read from the field, not from getAccessibleContext(), so no
      // context is created just to fire this event.
      AccessibleContext acc = this.accessibleContext;
      if (acc!=null) 
        acc.firePropertyChange(AccessibleContext.ACCESSIBLE_ACTIVE_DESCENDANT_PROPERTY, 
                               old,
                               validItem);
    }
  }

  /**
   * Set the Width used for indent at each row.
   *
   * @param width The width used in computing indentation at each level.
   * @see #getIndentWidth
   */
  public void setIndentWidth(int width)
  {
    if (width!=_indentwd)
    {
      _indentwd = width;
      _invalidateTreeLayout();
    }
  }

  /**
   * Set the maximum number of items to be shown on the
   * screen at one time.  This is used in computing the preferred size. 
   *
   * @param number The value used as the maximum number of items to be shown on
   *               the screen.
   * @see #setPreferredLevelsOnScreen
   */
  public void setPreferredItemsOnScreen(int number)
  {
    if (number!=_nositems)
    {
      _nositems = number;
      invalidate();
    }
  }

  /**
   * Set the maximum number of levels to be shown on the
   * screen at one time.  This is used in computing the preferred size. 
   *
   * @param number The value used as the maximum number of levels to be shown
   *               on the screen.
   * @see #setPreferredItemsOnScreen
   */
  public void setPreferredLevelsOnScreen(int number)
  {
    if (number!=_noslevels)
    {
      _noslevels = number;
      invalidate(); 
    }
  }

  /**
   * Set the selection for this <code>DTree</code> through the current
   * <code>DTreeSelectionManager</code>.
   *
   * @param selection  the new <code>DTreeSelection</code> object
   * @exception PropertyVetoException if the change is vetoed
   */
  public final void setSelection(DTreeSelection selection)
    throws PropertyVetoException
  {
    getSelectionManager().setSelection(selection);
  }

  /**
   * Set the <code>DTreeSelectionManager</code> which will be controlling
   * the current selection of the <code>DTree</code>.
   * @param manager The <code>DTreeSelectionManager</code> that operates on
   * this <code>DTree</code> delegating selection functioning.
   * @see #getSelectionManager
   */
  public void setSelectionManager(DTreeSelectionManager manager)
  {
    if (_selManager != manager)
    {
      _selManager.setTree(null);
      _selManager.removePropertyChangeListener(_selListener);
      _selManager.removeVetoableChangeListener(_selListener);

      // A null manager is replaced by a new single-selection manager, so _selManager is never
      // null. The old manager is detached and its listeners removed before the new one is wired.
      _selManager = (manager==null)?
        new DTreeSingleSelectionManager(): manager; 

      _selManager.setTree(this);
      _selManager.addPropertyChangeListener(_selListener);
      _selManager.addVetoableChangeListener(_selListener);
      repaintInterior();
    }
  }

  /**
   * Replace the current root node with this indicated <code>DTreeRootItem</code>.
   * @param root The new <code>DTreeRootItem</code> object to use.
   */
  public void setRoot(DTreeRootItem root)
  {
    _setRoot(root);
  }

  /**
   * Request that the tree begin in-place editing of an item, in
   * addition to any keyboard and mouse events which may start the editing
   * process.
   * <p>Registered edit listeners may cancel the editing operation
   * through the delivered validate event.
   *
   * @param item The <code>DTreeItem</code> to begin editing.
   * @return True, if editing was started.
   */
  public boolean startEdit(DTreeItem item)
  {
    if (!isEditable())
      return false;

    // Only one edit is ever active. The previous editor is removed, and a cancel event is sent for
    // it, before the new item is asked for an editor.
    cancelEdit(); //reject old editing session

    Component component = item.startEdit();
    if (component == null)
      return false;

    // 2007: editing started
    DTreeItemValidateEvent event = new DTreeItemValidateEvent(this,
      2007, item);
    // Event 2007 goes through processEvent, so edit listeners can cancel it before the editor is
    // added to the tree.
    processEvent(event);

    // allow veto
    if (event.isCancelled())
    {
      return false;
    }

    // enforce editor visibility, using horizontal scroll, if any
    _makeHorizontalVisible(item);

    // The edit state is set only after the veto check, so a cancelled start leaves isEditing()
    // false. The component returned by item.startEdit is then not added.
    _editor = component;
    _editItem = item;

    // A new dismisser is created for each edit: Enter commits, Escape cancels, and losing focus
    // commits.
    _editDismisser = new EditDismisser(this);
    component.addKeyListener(_editDismisser);
    component.addFocusListener(_editDismisser);
    component.setVisible(true);
    add(component);
    component.setBounds(_getEditBounds(item));
    component.requestFocus();

    return true;
  }

  /**
   * Set the tool tip manager to be used for obtaining the strings
   * to be displayed when a tooltip for a node is queried.
   * @param manager The <code>DTreeToolTipManager</code> used to tailor the
   * tool tips to the object and context.
   */
  public void setToolTipManager(DTreeToolTipManager manager)
  {
    DTreeToolTipManager oldManager = _toolTipManager;
    _toolTipManager = manager;
    ToolTipManager tm = ToolTipManager.sharedInstance(); 

    if (_toolTipManager==null)
    {
      if (oldManager!=null)
        tm.unregisterComponent(this);
    }
    else 
    {
      if (oldManager==null)
      {
        // When the tool tip manager registers this component, Escape is bound to hide the tip.
        // That binding is removed so that Escape keeps reaching the tree and the editor.
        tm.registerComponent(this);
        // remove the Escape key binding from this component
        unregisterKeyboardAction(
          KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
      }
    }
  }

  public DTreeToolTipManager getToolTipManager()
  {
    return _toolTipManager;
  }

  /**
   * Creates the tool tip used by this tree.   This can be
   * overriden to return a different tool tip.
   *
   * @return The default <code>MultiLineToolTip</code> to be used.
   */
  public JToolTip createToolTip()
  {
    return new MultiLineToolTip();
  }

  /**
   * Try to obtain a tool tip for this <code>DTree</code>.  This
   * implementation performs a query of the <code>DTreeToolTipManager</code>
   * object currently tied to this to obtain the string for this
   * <code>DTreeItem</code>.  If no <code>DTreeToolTipManager</code>
   * object is installed, the default superclass string retrieval
   * scheme will be used.
   *
   * @param event The supplied <code>MouseEvent</code> which triggered
   * the need for a tool tip.
   * @return The string to be used as the tool tip for the supplied
   * <code>DTreeItem</code>, if one is defined; otherwise null.
   *
   * @see #setToolTipManager
   */
  public String getToolTipText(MouseEvent event)
  {
    if (_toolTipManager==null)
    {
      return super.getToolTipText(event);
    }

    Point pos = convertOuterToCanvas(event.getX(), event.getY());
    // The mouse point is converted to canvas coordinates before it is passed to getItemAt.
    DTreeItem item = getItemAt((int)pos.getX(), (int)pos.getY());
    if (item==null) 
      return null;
    else
      return _toolTipManager.getToolTipValue(this, item);
  }

  /**
   * Resume processing of layout changes.   When the <code>freezeLayouts</code>
   * method was called, after an appropriate
   * number of calls to this method are made, this <code>DTree</code> will
   * invalidate its layout.
   *
   * @see #freezeLayouts
   */
  public void unfreezeLayouts()
  {
    // The counter is not kept from going below zero, so calls must pair with freezeLayouts. An
    // extra call makes later calls relayout at the wrong level.
    _layoutFrozenLevel--; 
    if (_layoutFrozenLevel==0)
      _invalidateTreeLayout();
  }

  /**
   * Used to get the AccessibleContext associated with the Component.
   *
   * @return the AccessibleContext of the Component
   */
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      accessibleContext = new AccessibleDTree(this);
    }
    return accessibleContext;
  }

  // from Component:

  /**
   * Gets the minimum size of the component.
   *
   * @return the minimum preferred size of the component
   */
  public Dimension getMinimumSize()
  {
    return convertInnerToOuterSize(getIndentWidth(),_rowheight);
  }

  // from ScrollableComponent:

  /**
   * Returns the bounds for a page offset from <code>y</code>. This
   * implementation uses the position of the item found one page height
   * below <code>y</code> to compute the page height.
   *
   * @param f  the PaintContext used to paint the scrollable
   * @param attr  the paint attributes
   * @param y  The integer starting point of the page
   * @param x  Not used
   * @param width  The integer width of the scrollable area
   * @param height  The integer height of the scrollable area
   * @return The integer bounds that an increment should represent
   */
  public Rectangle getPageBounds(PaintContext f,
                                 Dictionary attr,
                                 int y,
                                 int x,
                                 int width,
                                 int height)
  {
    DTreeItem item = getItemAt(0, height + y);
    if (item != null)
      height = item.getY() - y;
    return new Rectangle(width, height, width, height);
  }

  /**
   * Returns the preferred size of the viewport for this component. This is
   * based upon the indent width and row height, multiplied by the preferred
   * number of levels and items on screen.
   */
  public Dimension getPreferredScrollableViewportSize()
  {
    // layout the canvas if necessary
    _validateTreeLayout();
    int width = getIndentWidth() * getPreferredLevelsOnScreen();
    int height = _rowheight * getPreferredItemsOnScreen();
    width += _PREFERRED_WIDTH_ADJUSTMENT;
    return convertInnerToOuterSize(width,height);
  }

  public EWTTreeUI getUI()
  {
    return ((EWTTreeUI)ui);
  }

  public String getUIClassID()
  {
    return "EWTTreeUI";
  }

  public boolean isFocusTraversable()
  {
    return true;
  }

  public boolean isHScrollable()
  {
    return true;
  }

  public boolean isVScrollable()
  {
    return true;
  }

  /** To apply changes to the origin we have to commit editing if any. */
  public void setCanvasOrigin(int x, int y)
  {
    // commitEdit does nothing when no edit is active.
    commitEdit();
    super.setCanvasOrigin(x,y);
  }

  public void updateUI()
  {
    setUI((EWTTreeUI)UIManager.getUI(this));
    // Any active editor was built for the old look and feel, so it is cancelled when the UI
    // changes.
    cancelEdit();
    updateEditorUI();
  }

  /**
   * Updates the UI of the editor component. Calls updateUI on the
   * editor component, if it is a JComponent and recreates the border
   * by requesting a new border from the UIManager
   */
  protected void updateEditorUI()
  {
    DTreeItem root = getRoot();
    if (root != null)
    {
      // The first child is asked for an editor only to refresh that editor's look. The edit is not
      // started through the tree, and no edit events are sent.
      DTreeItem item = root.getItem(0);
      if(item != null)
      {
        Component editor = item.startEdit();
        if(editor != null && editor instanceof JComponent)
        {
          ((JComponent)editor).updateUI();
          ((JComponent)editor).setBorder(UIManager.getBorder("Tree.editorBorder"));
        }
      }
    }
  }

  /**
   * Returns the data from the resource manager that is used for painting.
   * This class manages the expand/collapse icon.
   *
   * @param key  The key for the data
   * @return The data
   */
  protected Object getPaintData(Object key)
  {
    if(key.equals("Tree.expandedIcon") || key.equals("Tree.collapsedIcon"))
      return UIManager.get(key);
    return super.getPaintData(key);
  }

  /**
   * Returns the number of visible items in the tree.
   *
   * @return The number of rows in the tree.
   */
  protected int getRowCount()
  {
    return _getVisibleItemCount();
  }

  protected int getVMaximum()
  {
    Dimension canvasSize = getCanvasSize();
    int ret;
    if (_rowheight == 0)
    {
      ret = 0;
    }
    else
    {
      // The number of scroll rows is rounded up so that a partial last row can still be scrolled
      // to. A canvas 205 high with rows of 20 gives 10 rows plus a remainder, so 11.
      ret = canvasSize.height / _rowheight;
      if (canvasSize.height % _rowheight != 0)
      {
        ret++;
      }
    }
    return ret;
  }

  protected int getVOffsetOfValue(int v)
  {
    // This maps a scroll row back to a canvas origin; value 3 with rows of 20 gives an offset of
    // -60, the inverse of getVValueOfOffset for exact multiples.
    return -v * _rowheight;
  }

  protected int getVValueOfOffset(int y)
  {
    // Offsets are zero or negative (a canvas scrolled down has a negative origin), so this negates
    // first and rounds up. With a row height of 20, y = -45 gives 45 / 20 = 2 with a remainder, so
    // value 3; y = -40 gives exactly 2.
    int ret = 0;
    if (_rowheight != 0)
    {
      ret = -y / _rowheight;
      if (-y % _rowheight != 0)
      {
        ret++;
      }
    }
    return ret;
  }

  /**
   * Layout the whole canvas containing all the tree items.
   * <p>If the layout is still valid, the last computed size is returned.
   *
   * @return  The layed out size.
   */
  protected Dimension layoutCanvas()
  {
    if (_root == null)
    {
      return new Dimension(0,0);
    }

    if (_isTreeLayoutValid())
    {
      // A copy is returned, so callers cannot change the cached _canvasSize.
      return new Dimension(_canvasSize.width,_canvasSize.height);
    }
    
    ImmInsets insets =
      getDecoration().getDecorationInsets(this); 

    _root.layout(insets.left,insets.top);

    int height = _root.getSubTreeHeight() + insets.top+insets.bottom;
    int rows = getRowCount();

    // The row height is an average, the laid-out height divided by the visible row count, so the
    // insets are spread over the rows. A subtree 400 high with 4 + 4 insets over 17 rows gives 408
    // / 17 = 24. An empty tree gives 0, and every division by _rowheight elsewhere first checks
    // for 0.
    _rowheight = ((rows==0)?0:(height / rows));

    _canvasSize = new Dimension(_root.getSubTreeWidth()
                  +insets.left+insets.right, height);
    _layoutValid = true;
    return new Dimension(_canvasSize.width,_canvasSize.height);
  }

  /**
   * Paints the visible items intersecting the clip bounds inside the canvas.
   *
   * @param g The graphics into which the rendering happens
   */
  protected void paintCanvasInterior(Graphics g)
  {
    Rectangle clip = g.getClipBounds();
    DTreeItem item = getItemAt(0, clip.y);
    if(item == null)
    {
      //Nothing to paint.
      return;
    }
    DTreeSelectionManager selManager = getSelectionManager();
    DTreeItem fItem = getFocusedItem();
    DTreeItem dItem = getDropHighlightItem();
    int style = getDropHighlightStyle();
    DTreeDecoration decoration=
      getDecoration();
    
    Dimension canvasSize = getCanvasSize();
    // This starts at the known canvas width and grows while painting if any item turns out wider.
    int maxWidth = canvasSize.width; // see [*]

    ImmInsets insets = decoration.getDecorationInsets(this);
    PaintContext f = getPaintContext();

    // repair the decoration of the ancestors of the first item
    // touched by the clip bounds.
    _repairDecoration(f,g,item.getParent(),decoration);

    // paint the rectangles
    while(item != null)
    {
      int x = item.getX();
      int y = item.getY();
      // Rows are in increasing y order, so the first row below the clip ends the painting.
      if(y > (clip.y + clip.height))
      {
        //Below clip area.
        break;
      }
      Dimension itemsize = item.getSize();
      if(y + itemsize.height > clip.y)
      {
        //Intersects with clip area.
        g.translate(0, y);
        decoration.paintDecoration
          (f, g, item, x, itemsize.height);
        g.translate(x, 0);

        // An item being edited is not shown as selected, since its editor covers it. A
        // DROP_STYLE_INTO target is shown as selected, whatever its selection state.
        boolean itemSelected =
          (( _editItem != item) && // don't show selected if editing
           selManager.isSelected(item)) || 

          (item == dItem && style == DROP_STYLE_INTO);

        boolean itemFocused=(item == fItem);

        paintItem(g, item, itemSelected, itemFocused, itemsize.width, itemsize.height);
        g.translate(-x, -y);
      }

      // we calculate the maximum width of the whole canvas,
      // for the case the item is wider than the currently known canvas size
      // (it may have changed its shape etc.)
      if (x + itemsize.width + insets.right > maxWidth)
          maxWidth = x + itemsize.width + insets.right;

      item = getNextVisibleItem(item);
    }

    // [*] if maximum width of canvas is larger than current width, 
    // resize and revalidate, to let the canvas grow.
    if (maxWidth>canvasSize.width)
    {
      setCanvasSize(maxWidth, canvasSize.height);
      _invalidateTreeLayout();

    }
    else
    // pending make-visible requests are posted after painting
    if(_makeVisibleItem != null) 
    {
      MakeVisibleRunnable runnable = _getMakeVisibleRunnable();
      runnable.setToBeVisibleItem(_makeVisibleItem);      
      // The request is cleared before it is posted, so each request runs once. The runnable is
      // created once and reused, so a later request overwrites an earlier one that has not run
      // yet.
      _makeVisibleItem = null;
      SwingUtilities.invokeLater(runnable);
    }
    else if(_makeChildrenVisibleItem != null) 
    {
      // we make the children of this item visible
      MakeChildVisibleRunnable runnable = _getMakeChildVisibleRunnable();
      runnable.setToBeVisibleItem(_makeChildrenVisibleItem);
      _makeChildrenVisibleItem = null;
      SwingUtilities.invokeLater(runnable);
    }
  }

  /**
   * Paint this <code>DTreeItem</code> in the graphics provided.
   * <p>The size here reflects a tight fit to the text and selection
   * region produced for the corresponding object.
   *
   * @param g The graphics context into which the rendering is to occur;
   * @param item The <code>DTreeItem</code> which will be paint.
   * @param selected Whether the given item is selected.
   * @param focused Whether the given item is focused.
   * @param width The width of the corresponding <code>DTreeItem</code>.
   * @param height The appropriate height for the corresponding <code>
   * DTreeItem</code>.
   */
  protected void paintItem(
    Graphics        g,
    DTreeItem       item,
    boolean         selected,
    boolean         focused,
    int             width, 
    int             height)
  {
    item.paint(g, selected, hasFocus() && focused, width, height);
  }

  /**
   * Process an activate event for this <code>DTree</code>.
   * <p>This processing includes dispatching the supplied event to any
   * registered activate listeners.
   *
   * @param event The activation event which occurred for this item.
   */
  protected void processActivateEvent(DTreeItemEvent event)
  {
    if(_activatelm == null)
    {
      //No events to send.
      return;
    }
    Enumeration listeners = _activatelm.getListeners();
    if(listeners == null)
    {
      //No listeners are interested in these events.
      return;
    }
    switch(event.getID())
    {
    // Only event 2004 is handed on; any other ID reaching here is ignored.
    case 2004: // activate
      while(listeners.hasMoreElements())
      {
        ((DTreeActivateListener)listeners.nextElement()).dTreeItemActivate(event);
      }
      break;
    }
  }

  /**
   * Process the supplied event for this <code>DTree</code>.
   *
   * @param event The event to process.
   */
  protected void processEventImpl(AWTEvent event)
  {
    if(event instanceof DTreeEvent)
    {
      switch(event.getID())
      {
       case 2004: // activate
        processActivateEvent((DTreeItemEvent)event);
        break;

       case 2007: // editing
       case 2008: // edited
       case 2009: // edit cancelled
        processEditEvent((DTreeItemEvent)event);
        break;

       case 2000: // expanding
       case 2001: // expanded
       case 2002: // collapsing
       case 2003: // collapsed
        processExpansionEvent((DTreeItemEvent)event);
        break;
      }
    }
    // After the tree events are handled, the event is still passed on to the superclass.
    super.processEventImpl(event);
  }

  /**
   * Process an edit event for this <code>DTree</code>.
   * <p>This processing includes dispatching the supplied event to any
   * registered edit listeners.
   *
   * @param event The edit event which occurred for this item.
   */
  protected void processEditEvent(DTreeItemEvent event)
  {
    if(_editlm == null)
    {
      //No events to send.
      return;
    }
    Enumeration listeners = _editlm.getListeners();
    if(listeners == null)
    {
      //No listeners are interested in these events.
      return;
    }
    switch(event.getID())
    {
      case 2007: // editing
        while(listeners.hasMoreElements())
        {
          ((DTreeEditListener)listeners.nextElement()).dTreeItemEditing(event);
        }
        break;
      case 2008: // edited
        while(listeners.hasMoreElements())
        {
          ((DTreeEditListener)listeners.nextElement()).dTreeItemEdited(event);
        }
        break;
      case 2009: // edit cancelled
        while(listeners.hasMoreElements())
        {
          ((DTreeEditListener)listeners.nextElement()).dTreeItemEditCancelled(event);
        }
        break;
    }
  }

  /**
   * Process an expansion event for this <code>DTree</code>.
   * <p>Start by dispatching the event to all listeners registered for this
   * <code>DTree</code>.
   *
   * @param event The expansion event which occurred for this item.
   */
  protected void processExpansionEvent(DTreeItemEvent event)
  {
    int id = event.getID();
    Enumeration listeners;
    // forward to listeners
    if(_expandlm != null && (listeners = _expandlm.getListeners()) != null)
    {
      while(listeners.hasMoreElements())
      {
        DTreeExpansionListener listener = (DTreeExpansionListener)
                                          listeners.nextElement();
        switch(id)
        {
         case 2000: // expanding
          listener.dTreeItemExpanding(event);
          break;
         case 2001: // expanded
          listener.dTreeItemExpanded(event);
          break;
         case 2002: // collapsing
          listener.dTreeItemCollapsing(event);
          break;
         case 2003: // collapsed
          listener.dTreeItemCollapsed(event);
          break;
        }
      }
    }
    // now perform the rest of what is required to be done.
    DTreeItem item = event.getItem();
    switch(id)
    {
     case 2000: // expanding
      // nothing to do
      break;
     case 2001: // expanded
      _invalidateTreeLayout();
      // Expansion under frozen layouts leaves the repaint and scroll to the code that later
      // unfreezes.
      if (_layoutFrozenLevel == 0)
      {
        invalidate();
        repaint();
        _makeChildrenVisible(item);
      }
      break;
     case 2002: // collapsing
      DTreeSelectionManager selManager = getSelectionManager();
      // The selection manager sees the collapse only if no listener cancelled it. Listeners run
      // first, in the loop above.
      if(!((Cancelable)event).isCancelled())
      {
        selManager.itemCollapsing(event);
      }
      break;
     case 2003: // collapsed
      _invalidateTreeLayout();
      // When the focused item is hidden by the collapse, the focus moves to the collapsed item
      // itself. isItemDescendent also matches the item itself, so focus on the collapsed item
      // stays where it is.
      if (isItemDescendent(getFocusedItem(), item))
          setFocusedItem(item);
      break;
    }
  }

  /**
   * Process a focus event for this <code>DTree</code>.
   * <p>The tree is repainted when the focus is gained or lost.
   *
   * @param event The focus event which occurred for this item.
   */
  protected void processFocusEvent(FocusEvent event)
  {
    super.processFocusEvent(event);
    int id = event.getID();
    if (id==FocusEvent.FOCUS_GAINED||id==FocusEvent.FOCUS_LOST)
      repaint();

    AccessibleContext acc = this.accessibleContext;
    if (acc!=null && id==FocusEvent.FOCUS_GAINED)
      acc.firePropertyChange(
        AccessibleContext.ACCESSIBLE_ACTIVE_DESCENDANT_PROPERTY,
        null, getFocusedItem());
  }

  /**
   * Process a key event for this <code>DTree</code>.
   * <p>The event is passed to the focused item first, then handled
   * as keyboard navigation by the tree.
   *
   * @param e The key event which occurred for this item.
   */
  protected void processComponentKeyEvent(KeyEvent e)
  {
    super.processComponentKeyEvent(e);
    if (e.isConsumed()) 
      return;

    boolean wasExpanded = false;
  
    DTreeItem item = getFocusedItem();
    if (item != null)
    {
      // The expansion state is taken before the item handles the key, because the item may expand
      // or collapse itself.
      wasExpanded = item.isExpanded();

      item.processKeyEvent(e);
      // focused item has priority over the tree 
      if (e.isConsumed())
        return;
    }
  
    // Keys with Alt down are left alone, so menu mnemonics can use them.
    if( (e.getID() == KeyEvent.KEY_PRESSED) && !e.isAltDown())
      _handleKeyboardAction(e, item, wasExpanded);
  }

  /**
   * Process a mouse event for this <code>DTree</code>.
   * <p>The event is passed to the decoration and the item under the mouse,
   * then used for selection and editing.
   *
   * @param e The mouse event which occurred for this item.
   */
  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);
    if (e.isConsumed())
      return;

    if(!isEnabled())
    {
      //cannot select dead drop items
      return;
    }

    int id = e.getID();

    if (id==MouseEvent.MOUSE_PRESSED)
    {
      requestFocus();

      // find item under x,y
      Point p = convertOuterToCanvas(e.getX(), e.getY());
      DTreeItem item = getItemAt(p.x, p.y);
  
      // let the decoration process the mouse event (interactively
      // collapse/expand)
      if (item!=null) 
      {
        // get item state
        _mousePressItem = item;
        _selectedAtPress = getSelectionManager().isSelected(item);

        // decoration processing
        ImmInsets in = getBorderInsets();

        int itemx = item.getX();
        int itemy = item.getY();
        // The event is moved into the item row's coordinates (border and item y removed) for the
        // decoration, which paints and hit-tests relative to the row.
        e.translatePoint(-in.left, -(in.top+itemy));

        getDecoration().processMouseEvent(e, item);
        if (e.isConsumed())
        {
          return;   
        }
        Point origin = getCanvasOrigin();
        // The event is shifted again so that the item sees coordinates relative to its own origin.
        // The translation that follows restores the event's original point, because the selection
        // and edit handling below uses the outer coordinates.
        e.translatePoint(-(origin.x+itemx), -origin.y);
        item.processMouseEvent(e);
        e.translatePoint(origin.x+in.left+itemx, origin.y+in.top+itemy);

        // the item consumed or processed the event
        if (e.isConsumed())
          return; 
      }
      // we have to handle selection if the item could not handle the event
      // (e.g. if the item is not under mouse).
      // if the item under the mouse was selected at mouse press, we 
      // delay selection handling until mouse click is processed.
      // this is necessary, so that when the user tries to drag an item,
      // the selection does not change here.
      if (item==null || !_selectedAtPress)
        _handleMouseSelection(e, item, p);
    }
    else
    if (id==MouseEvent.MOUSE_RELEASED)
    {
      if (_mousePressItem!=null)
      {
        // Release and drag go to the item that was pressed on, even after the mouse has left it,
        // as long as that item still belongs to this tree.
        if (_mousePressItem.getTree()==this)
        {
           _dispatchItemMouseEvent(e, _mousePressItem);
        }
        _mousePressItem = null;
      }
    }
    else 
    if (id==MouseEvent.MOUSE_CLICKED)
    {
      Point p = convertOuterToCanvas(e.getX(), e.getY());
      DTreeItem item = getItemAt(p.x, p.y);
      if (item==null) return;

      _dispatchItemMouseEvent(e, item); 
      if (e.isConsumed()) 
        return;

      // This completes the selection that was deferred at press. A double click leaves the
      // selection as the press found it.
      if (_selectedAtPress && e.getClickCount()==1)
      {
        _handleMouseSelection(e, item, p);
      }
      _handleMouseEdit(e, item);
    }
  }
   
  /**
   * Processes mouse motion events. Mouse moves are passed to the item
   * under the mouse, and mouse drags to the item on which the mouse
   * was pressed.
   */
  protected void processMouseMotionEvent(MouseEvent e)
  {
    super.processMouseMotionEvent(e);
    if (e.isConsumed())
      return;

    if(!isEnabled())
    {
      //cannot select dead drop items
      return;
    }

    if (e.getID()==MouseEvent.MOUSE_MOVED)
    {
      Point p = convertOuterToCanvas(e.getX(), e.getY());
      DTreeItem toHandle = getItemAt(p.x, p.y);
      if (toHandle!=null) 
      {
        _dispatchItemMouseEvent(e, toHandle); 
      }
    } 
    else
    if (e.getID()==MouseEvent.MOUSE_DRAGGED)
    {
      if (_mousePressItem!=null)
      {
        // An item removed from the tree during a drag is dropped here, so it gets no further
        // events.
        if (_mousePressItem.getTree()!=this)
        {
           _mousePressItem=null;
        }
        else
        {
           _dispatchItemMouseEvent(e, _mousePressItem); 
        }
      }
    }
  }

  protected void firePropertyChange(String propertyname,
                                    Object oldValue, Object newValue)
  {
    super.firePropertyChange(propertyname, oldValue, newValue);
  }

  protected void fireVetoableChange(String property, Object oldValue, Object newValue)
    throws PropertyVetoException
  {
    super.fireVetoableChange(property, oldValue, newValue);
  }

  /** 
   * This method fires an property change event on this component's
   * accessible context. For the child property, accessible values are
   * replaced by their accessible contexts.
   *
   * @param p  The property to change. This must be a predefined property
   *           of AccessibleContext.
   * @param oldv The old value.
   * @param newv The new value.
   */
  void __fireAccessibleEvent(String p, 
                             Object oldv, 
                             Object newv)
  {
    AccessibleContext acc = this.accessibleContext;
    if (acc==null) 
      return;

    if (AccessibleContext.ACCESSIBLE_CHILD_PROPERTY.equals(p))
    {
       // For child changes, listeners get the AccessibleContext of each value, not the value
       // itself.
       if (oldv instanceof Accessible)
          oldv = ((Accessible)oldv).getAccessibleContext();

       if (newv instanceof Accessible)
          newv = ((Accessible)newv).getAccessibleContext();
    }

    acc.firePropertyChange(p, oldv, newv); 
  }

  /** 
   * Notification from selections that they are supervised by this
   * instance. They are notified when items are added or removed.
   *
   * @param selection The selection to add.
   */
  void __addSelection(DTreeSelection selection)
  {
    if(_selections == null)
    {
      _selections = new Vector(1, 1);
    }
    _selections.addElement(selection); 
  }

  void __removeSelection(DTreeSelection selection)
  {
    // This expects __addSelection to have been called first; otherwise _selections is still null.
    _selections.removeElement(selection);
  }

  /**
   * Returns the canvas origin plus the specified dxdy.
   */
  private Point _convertCanvasToInner(int x, int y)
  {
    // getCanvasOrigin is expected to return a new Point, because that Point is changed in place
    // here.
    Point in = getCanvasOrigin();
    in.x += x;
    in.y += y;
    return in;
  }

  private void _dispatchItemMouseEvent(MouseEvent e, DTreeItem item)
  {
    ImmInsets in = getBorderInsets();
  
    int x = item.getX();
    int y = item.getY();

    Point p = getCanvasOrigin();
    // The event is moved into the item's own coordinates, with the origin, border and item
    // position taken off, and then moved back afterwards. Callers therefore see the event
    // unchanged.
    e.translatePoint(-(p.x+in.left+x), -(p.y+in.top+y));
    item.processMouseEvent(e);
    e.translatePoint(p.x+in.left+x, +p.y+in.top+y);
  } 

  private boolean _endEdit(boolean commit)
  {
    if (isEditing()==false)
      return false;

    // remove editor as listener
    _editor.removeKeyListener(_editDismisser);
    // The listeners are removed before the editor is taken out of the tree. Otherwise the focus
    // loss caused by remove() would call commitEdit again on the same editor.
    _editor.removeFocusListener(_editDismisser);

    remove(_editor);
    repaint();

    // Focus returns to the tree later, after the editor has been removed and the end event has
    // been handled.
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        // now set focus back to this
        requestFocus();
      }
    });

    // 2009: edit cancelled, 2008: edited
    int id =  2009;
    if (commit)
    {
      // The event is 2008 (edited) only when the item accepts the editor's value. A rejected
      // commit is reported as 2009 (cancelled), and false is returned.
      if (_editItem.commitEdit(_editor)==true)
      {
        id = 2008;
      }
    }

    // The edit state is cleared before listeners are notified, so a listener that starts a new
    // edit does not see the old one.
    DTreeItem tmp = _editItem;
    _editItem = null;
    _editor = null;
    _editDismisser = null;

    processEvent(new DTreeItemEvent(this, id, tmp));
    return (id==2008);
  }

  /**
   * Notify the accessible context that the visible data has changed.
   */
  private void _fireVisibleDataPropertyChange()
  {
    AccessibleDTree acc = 
      (AccessibleDTree)this.accessibleContext;
   
    if (acc!=null)
    {
      acc.fireVisibleDataPropertyChange();
    }
  }

  private Rectangle _getEditBounds(DTreeItem item)
  {
    Point p = convertCanvasToOuter(item.getX(), item.getY());
    Rectangle editbounds = item.getEditBounds();

    // The editor may not reach past the right edge of the canvas. maxwidth is the room left from
    // the item's x to that edge.
    int maxwidth = getCanvasSize().width - item.getX();
    int width = editbounds.width;
    // When the edit area is at least as wide as the room left, its own x offset is taken off its
    // width so that the editor starts inside the canvas.
    if (width>=maxwidth)
    {
      width-=editbounds.x;
    }

    int x = p.x + editbounds.x;
    
    // The editor is at least _MINIMUM_WIDTH_OF_EDITOR wide, but it never extends past the canvas
    // edge. With a canvas 300 wide, an item at x 250 and an edit area at x 20 that is 30 wide,
    // maxwidth is 50, the width is 30 and the result is min(max(30, 100), 30) = 30.
    int w = Math.min(Math.max(width, _MINIMUM_WIDTH_OF_EDITOR),
                     maxwidth-editbounds.x);

    Rectangle r = new Rectangle(x,p.y+editbounds.y,w,editbounds.height);
    return r;
  }

  private Rectangle _getEditableBounds(DTreeItem item)
  {
    Point p = convertCanvasToOuter(item.getX(), item.getY());
    Rectangle editbounds = item.getEditBounds();

    int width = editbounds.width;
    int x = p.x + editbounds.x;
    
    Rectangle r = new Rectangle(x,p.y+editbounds.y,width,editbounds.height);

    return r;
  }

  /**
   * Obtain the first <code>DTreeItem</code> which will
   * be painted.
   * @return The first item on this <code>DTree</code> or null if
   * no items exist.
   * 
   */
  private DTreeItem _getFirstVisibleItem()
  {
    DTreeItem item = getRoot();
    if (item!=null && (item.getItemCount()>0))
      item = item.getItem(0);
    else
      item = null;
    return item;
  }
   
  private DTreeItem _getFocusedItem(DTreeItem item)
  {
    // An item that is null, has no parent, or is detached from a tree is replaced by the first
    // child of the root. This keeps the root from ever being the focus; null is returned when the
    // root is missing or empty.
    if (item==null || (item.getParent()==null) || item.getTree()==null) 
    {
      DTreeItem root = getRoot();
      if (root!=null && root.getItemCount()>0)
        item = root.getItem(0);
      else
        item = null; 
    }
  
    return item;
  } 

  /**
   * Returns the last visible item or null if none present, considering
   * expansion states of the complete tree.
   */
  private DTreeItem _getLastVisibleItem()
  {
    return _getLastVisibleItem(null);
  }

  private DTreeItem _getLastVisibleItem(DTreeItem starting)
  {
    DTreeItem last = starting;
    if (last==null) 
      last = getRoot();

    // The loop goes down through expanded nodes to their last child. The result is null when only
    // the root is left, so an empty tree or a start at the root with no children yields nothing.
    while (last!=null && last.isExpanded())
    {
      DTreeItem next = null;
      int count = last.getItemCount();
      if (count>0)
      {
        next = last.getItem(count-1);
        if (next==null) 
          break;
      }
      else
        break;

      last = next;
    }

    if (last==getRoot()) last = null;
    return last;
  }

  private int _getRowsPerPage()
  {
    if (_rowheight==0) 
    {
       return 0;
    }
    else
    {
      Dimension vs = getInnerSize();
      return vs.height / _rowheight;
    }
  }

  private int _getVisibleItemCount()
  {
    int items = 0;
    // The count of visible rows is the total number of children over all expanded nodes, so the
    // root, which is always expanded, is not counted as a row.
    Enumeration e = getExpandedEnumeration();
    while (e.hasMoreElements())
    {
      DTreeItem next = (DTreeItem)e.nextElement();
      items+=next.getItemCount();
    }
    return items;
  }

  private void _handleMouseEdit(MouseEvent e, DTreeItem item)
  {
    if (e.getID()==MouseEvent.MOUSE_CLICKED && e.getClickCount()==1)
    {
      Rectangle r = _getEditableBounds(item);
      DTreeSelectionManager selman = getSelectionManager();

      // mouse edit is performed, if
      // a) the item was selected at the press,
      // b) this item is selected now and
      // c) the click lies within the editable area of the item.
      if (_selectedAtPress && selman.isSelected(item) && r.contains(e.getX(), e.getY()))
      {
        startEdit(item);
      }
    }
  }

  private void _handleKeyboardAction(
    KeyEvent e, DTreeItem item, boolean isExpanded)
  {
    // With no focused item, navigation starts from the root; with no root, keys are ignored.
    if (item==null)
    {
      DTreeRootItem root = getRoot();
      if (root==null) 
        return;
      else
        item = root;
    }

    int key = e.getKeyCode();

    DTreeItem result = null;

    switch (key)
    {
      case KeyEvent.VK_DOWN      : result = getNextVisibleItem(item);    break;
      case KeyEvent.VK_UP        : result = getPreviousVisibleItem(item);break;
      case KeyEvent.VK_LEFT      : result = _handleLeft(item);           break;
      case KeyEvent.VK_RIGHT     : result = _handleRight(item);          break;
      case KeyEvent.VK_PAGE_DOWN : result = _handlePageDown(item);       break;
      case KeyEvent.VK_PAGE_UP   : result = _handlePageUp(item);         break;
      case KeyEvent.VK_HOME      : result = _getFirstVisibleItem();      break;
      case KeyEvent.VK_END       : result = _getLastVisibleItem();       break;
      // we update selection here, for consistency with mouse events
      case KeyEvent.VK_SPACE     : result = _handleSpace(e, item);       break;
    }

    if (result!=null)  
    {
      // the selection is not changed if control is down, unless shift is
      // also down or this is a space key event.
      if (!e.isControlDown() || e.isShiftDown() || key==KeyEvent.VK_SPACE) 
          _updateSelection(e, result);

      setFocusedItem(result);
      // prevent further processing
      e.consume();
    }
  }

  private void _handleKeyboardEdit(DTreeItem item)
  {
    // The root is never edited.
    if (item==null || item==getRoot())
      return;
  
    startEdit(item);
  }

  private DTreeItem _handleLeft(DTreeItem item)
  {
    DTreeItem result = null;
    if (item==null) return null;

    // up one level, if current level is collapsed
    if (!item.isExpandable() || !item.isExpanded())
    {
      // Left moves to the parent only from a collapsed or leaf item; it never moves to the root.
      // On an expanded item, null is returned, so the key goes on unconsumed.
      result = item.getParent();
      if (result==getRoot()) 
        result = null;
    }
    
    return result;
  }

  /**
   * Handles a mouse selection operation on the given item for the
   * specified mouse event. The item is only selected if it still belongs
   * to a tree and the event point lies horizontally within the item.
   */
  private void _handleMouseSelection(MouseEvent e, DTreeItem item, Point pt)
  { 
    // re-verify item, if there's one from press
    if (item!=null) 
    {
      if (item.getTree()==null) 
      {
        item = null;
      }
      else
      {
        int itemx = item.getX();
        int itemw = item.getSize().width;
        if (pt.x<itemx || 
            pt.x>=itemx+itemw) 
          item = null;
      }
    }

    // once verified, we select it.
    if (item!=null)
      _updateSelection(e, item); 
  }

  private DTreeItem _handlePageDown(DTreeItem item)
  {
    DTreeItem result = item;
    // One row is held back so that the item that was last on the old page stays on the new one.
    // With 10 rows per page, the focus moves 9 visible items. With one row or fewer per page, the
    // loop does not run and the result is the same item.
    int rowsPerPage = _getRowsPerPage()-1;
    // If the walk runs off the end of the tree, the result becomes null, and the last visible item
    // is used instead.
    while (rowsPerPage>0 && result!=null) 
    {
      result = getNextVisibleItem(result);
      rowsPerPage--; 
    }
    if (result==null) 
      result = _getLastVisibleItem();

    // the root is never returned
    if (result==getRoot()) 
      result = null;

    return result;
  }

  private DTreeItem _handlePageUp(DTreeItem item)
  {
    DTreeItem result = item;
    // This is the same page arithmetic as _handlePageDown. A walk that runs off the top falls back
    // to the first visible item.
    int rowsPerPage = _getRowsPerPage()-1;
    while (rowsPerPage>0 && result!=null) 
    {
      result = getPreviousVisibleItem(result);
      rowsPerPage--; 
    }
    if (result==null) 
      result = _getFirstVisibleItem();

    // the root is never returned
    if (result==getRoot()) 
      result = null;

    return result;
  }

  private DTreeItem _handleRight(DTreeItem item)
  {
    DTreeItem result = null;
    if (item==null) return null;

    // down one level, if current level is expanded
    if (item.isExpandable() && item.isExpanded() && item.getItemCount()>0)
    {
      result = item.getItem(0);
    }

    return result;
  }

  private DTreeItem _handleSpace(KeyEvent e, DTreeItem item)
  {
    if (e.isShiftDown() || e.isControlDown())
    {
      return item;
    }

    DTreeSelectionManager selman = getSelectionManager();

    // Only an item that is not selected is toggled, so a plain Space never deselects. A veto from
    // the manager is swallowed, which leaves the selection unchanged.
    if (selman.isSelected(item)==false)
    {
      // we don't want to deselect, we want to select the item, hence
      // toggling is only done for an unselected item.
      // toggleItem may be vetoed; in this case the selection is skipped.
      if (item.getParent()!=null)
      {
        try
        {
          selman.toggleItem(item);
        } 
        catch (PropertyVetoException ex) 
        {
        }
      }
    }

    return null;
  }

  private void _makeChildrenVisible(DTreeItem item)
  {
    _makeChildrenVisible(item, true);
  }
  
  private void _makeChildrenVisible(DTreeItem item, boolean useRunnable)
  {
    DTreeItem last = _getLastVisibleItem(item);
    if (last==null) 
    {
      makeVisible(item);
      return;
    }

    // ensure the layout is vaild, for later queries to succeed
    _validateTreeLayout();

    Point p = getCanvasOrigin();
    int py = p.y;

    Rectangle vs = getInnerBounds(); 
    int itemy = item.getY();
    int lasty = last.getY();
    int lasth = last.getSize().height;

    // create viewport bounds
    Point vp = _convertCanvasToInner(0,lasty);
    
    // The last visible descendant is brought into view first. The check that follows then takes
    // priority and keeps the expanded item itself at the top, so that a subtree taller than the
    // viewport shows its parent rather than its end.
    if (vp.y<0)
    {
      // above viewport -> shift down
      py = -lasty;
    }
    else
    if (vp.y+lasth>vs.height)
    {
      // below viewport -> shift up
      py = vs.height-(lasty+lasth);
    }

    // For example, with the item at y 100, its last descendant at y 900 (height 20) and a viewport
    // 300 high, the first step gives py = -620. Because 100 < 620, py becomes -100 and the item is
    // shown at the top.
    if (itemy<-py)  
    {
      // above viewport -> shift down
      py = -itemy;
    }

    // if changed, we "make item visible".
    if (py!=p.y)
    {
      // A direct call records the item, so that the scroll is applied again after the next paint.
      // The posted runnable passes false, which stops that repetition from looping.
      if (useRunnable)
      {
        _makeChildrenVisibleItem = item;
      }
      setCanvasOrigin(p.x, py);
    }
  }

  private void _makeHorizontalVisible(DTreeItem item)
  {
    // make the item vertically visible first
    makeVisible(item);

    Point p = getCanvasOrigin();
    Rectangle vs = getInnerBounds(); 
    
    int x = item.getX(); 
    // create viewport x
    Point vp = _convertCanvasToInner(x,0);
    int w = item.getSize().width;

    int px = p.x;
    if (vp.x<0)
    {
      // left to viewport -> shift right
      px = -x;
    }
    else
    if (vp.x+w>vs.width)
    {
      // right to viewport -> shift left
      px = vs.width-(x+w);
      
      // in this case, px may not be so big, that the beginning
      // of the item comes out negative, 
      if (x+px<0)
      {
        px=-x;
      }
    }
   
    if (p.x != px) setCanvasOrigin(px, p.y);
  }

  private void _paintItemImmediate(DTreeItem item)
  {
    if (item==null)
      return;

    // Only items of this tree whose ancestors are all expanded have a position to repaint.
    if (!(item.getTree()==this && isItemVisible(item)))
      return;

    // The layout is brought up to date first, because the item's x, y and size are read from it.
    _validateTreeLayout();

    Point p = convertCanvasToOuter(item.getX(), item.getY());
    Dimension s = item.getSize();
    repaint(p.x,p.y,s.width,s.height);
  }

  private void _repairDecoration(PaintContext f,  Graphics g, 
                                 DTreeItem item,
                                 DTreeDecoration decoration)
  {
    DTreeRootItem root = getRoot();

    // The loop climbs to the root, painting each ancestor's decoration so that lines that pass
    // through the clip area from rows above it are drawn. The root itself is not painted. Item
    // must be a descendant of the root, or the loop reaches null.
    while (item!=root)
    {
      int y = item.getY();
      g.translate(0,y);
      decoration.paintDecoration(f, g, item, item.getX(),
                                 item.getSize().height);
      g.translate(0,-y);
      item = item.getParent();
    }
  }

  private void _setRoot(DTreeRootItem root)
  {
    if (_root!=root)
    {
      try
      {
        // The selection is cleared before the root is replaced, so that it holds no items of the
        // old tree. A veto leaves it in place, and the root is replaced anyway.
        setSelection(null); 
      } 
      catch (PropertyVetoException e) 
      {
      }

      AccessibleContext acc = this.accessibleContext;

      if(_root != null)
      {
        //Unregister the root.
        _root.setTree(null);

        if (acc!=null) 
          acc.firePropertyChange(
            AccessibleContext.ACCESSIBLE_CHILD_PROPERTY, 
            _root.getAccessibleContext(), 
            null);

        _root = null;
      }
      if(root != null)
      {
        _root = root;
        _root.setTree(this);
        // The root is always expanded, which makes its children the top level rows.
        _root.setExpanded(true);

        if (acc!=null) 
          acc.firePropertyChange(AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
                                 null,
                                 _root.getAccessibleContext());
      }
      _invalidateTreeLayout();
    }
  }

  private void _updateSelection(InputEvent e, DTreeItem item)
  {
    DTreeSelectionManager selman = getSelectionManager();

    // Repaints are frozen so that shift-extend, toggle or select each repaint once. The finally
    // block unfreezes them even when the manager vetoes, and a veto leaves the selection
    // unchanged.
    freezeRepaints();

    try
    {
      if (e.isShiftDown())
      {
        selman.extendSelection(item);
      }
      else
      if (e.isControlDown())
      {
        selman.toggleItem(item);
      }
      else
      {
        selman.selectItem(item);
      }
    } 
    catch (PropertyVetoException ex) 
    {
    } finally
    {
      unfreezeRepaints();
    }
  } 

  private void _invalidateTreeLayout()
  {
    _layoutValid = false;
    invalidateCanvas();
  }

  private boolean _isTreeLayoutValid()
  {
    return _layoutValid;
  }

  private void _validateTreeLayout()
  {
    // The method lays out and resizes the canvas only when the layout is marked invalid; it is
    // called before any query of item positions.
    if (_layoutValid==false)
    {
      Dimension canvasSize = layoutCanvas();
      setCanvasSize(canvasSize.width, canvasSize.height);
      _layoutValid = true;
    }
  }

  void __paintSelectionChanges(DTreeSelection oldSm, DTreeSelection newSm)  
  {
    // repair the paint of one or multiple selected items.
    // if both are single selections, only the two items are repainted
    DTreeItem oldItem = _getSingleSelectedItem(oldSm);  
    DTreeItem newItem = _getSingleSelectedItem(newSm);
    
    // Only two items are repainted when both old and new selections are single items. Any other
    // shape, such as empty or multiple, repaints the whole tree.
    if (oldItem!=null && newItem!=null)  
    {
      _paintItemImmediate(oldItem);
      _paintItemImmediate(newItem);
    }
    else
      repaint(); 
  }

  /**
   * Used by __paintSelectionChanges to determine the single selected
   * item of a selection, if any.
   */
  private DTreeItem _getSingleSelectedItem(DTreeSelection selection)  
  {
    // A single item means exactly one range that holds one item. Anything else yields null, so the
    // caller falls back to a full repaint.
    if (selection.getCount()!=1) 
      return null;
  
    DTreeRange range = selection.getRange(0);

    if ( range.getCount()!=1 ) 
      return null;

    return range.getParent().getItem(range.getStartIndex());
  }

  private void _registerF2(boolean register)
  {
    KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0);
 
    if (register)
    {
      if (_keyboardListener==null)
        _keyboardListener = new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            DTreeItem focused = getFocusedItem();
            if (focused!=null)
            {
              _handleKeyboardEdit(focused);
            }
          }
        };
  
      // F2 starts an edit of the focused item, but only while the tree itself has focus.
      // Registration is tied to setEditable, so a tree that is not editable has no binding.
      registerKeyboardAction(_keyboardListener, "", ks, WHEN_FOCUSED);
    } else
    {
      if (_keyboardListener!=null)
        unregisterKeyboardAction(ks);
    }
  }

  /**
   * Expand the ancestors of the supplied <code>DTreeItem</code> as needed
   * and scroll it into the viewport.
   */
  private void _makeVisible(DTreeItem toview, boolean useRunnable)
  {
    if (toview==null) {
      return;
    }

    if (isItemVisible(toview)==false)
    {
      DTreeItem parent = toview.getParent();

      // try to expand parent-by-parent, up to the root (that should be the
      // loop end).
      try 
      {
        // avoid a relayout for each expansion
        freezeLayouts();

        while (parent!=null) 
        {
          if (parent.isExpanded()==false)
            parent.setExpanded(true);

          parent = parent.getParent();
        }
      }
      finally 
      { 
        unfreezeLayouts();
      }
    }

    // ensure the layout is vaild, for later queries to succeed
    _validateTreeLayout();

    // get viewport-relative y

    Point p = getCanvasOrigin();
    Rectangle vs = getInnerBounds(); 
    int py = p.y;

    int y = toview.getY(); 
    
    Point vp = _convertCanvasToInner(0,y);
    int h = toview.getSize().height;

    if (vp.y<0)
    {
      // above viewport -> shift down
      py = -y;
    }
    else
    if (vp.y+h>vs.height)
    {
      // below viewport -> shift up
      py = vs.height-(y+h);
    }

    // if changed, we "make item visible".
    if (p.y != py)
    {
      // Same deferral as in _makeChildrenVisible: the item is recorded only on a direct call, and
      // the replay from the runnable does not record it again.
      if (useRunnable)
      {
        _makeVisibleItem = toview;
      }
      setCanvasOrigin(p.x, py);
    }
  }
  private MakeVisibleRunnable _getMakeVisibleRunnable()
  {
    if(_makeVisibleRunnable == null)
    {
      _makeVisibleRunnable = new MakeVisibleRunnable();
    }
    return _makeVisibleRunnable;
  }
  private MakeChildVisibleRunnable _getMakeChildVisibleRunnable()
  {
    if(_makeChildVisibleRunnable == null)
    {
      _makeChildVisibleRunnable = new MakeChildVisibleRunnable();
    }
    return _makeChildVisibleRunnable;
  }

  private static class EditDismisser extends KeyAdapter implements FocusListener
  {
    public void keyReleased(KeyEvent e)
    {
      int key = e.getKeyCode();

      if (key==KeyEvent.VK_ENTER)
      {
        _tree.commitEdit();
        e.consume();
      }
      else
      if (key==KeyEvent.VK_ESCAPE)
      {
        _tree.cancelEdit(); 
        e.consume();
      }
    } 

    public void focusLost(FocusEvent e)
    {
      _tree.commitEdit();
    }

    public void focusGained(FocusEvent e)
    {
    }

    private EditDismisser(DTree tree) {
      super();
      _tree = tree;
    }
    private final DTree _tree;
  }

  private SelectionListener _selListener;

  private class SelectionListener implements PropertyChangeListener, 
        VetoableChangeListener
  {
    public void propertyChange(PropertyChangeEvent e)
    {
      // Identity comparison relies on the manager firing with the same PROPERTY_SELECTION
      // constant; an equal string built elsewhere would be ignored.
      if (e.getPropertyName()==PROPERTY_SELECTION)
      {
        DTreeSelection oldval = (DTreeSelection) e.getOldValue();
        DTreeSelection newval = (DTreeSelection) e.getNewValue();
        __paintSelectionChanges(oldval, newval);
        // Selection events from the manager are re-fired by the tree, so outside listeners
        // register on the tree, not on the manager.
        DTree.this.firePropertyChange(PROPERTY_SELECTION, oldval, newval);
      }
    }

    public void vetoableChange(PropertyChangeEvent e) 
       throws PropertyVetoException
    {
      if (e.getPropertyName()==PROPERTY_SELECTION)
      {
        DTree.this.fireVetoableChange(PROPERTY_SELECTION, 
           e.getOldValue(), e.getNewValue());
      }
    }
  }

  private class MakeChildVisibleRunnable implements Runnable
  {
    public void run()
    {
      _makeChildrenVisible(_toBeVisibleItem, false);
    }
    
    public void setToBeVisibleItem(DTreeItem item)
    {
      _toBeVisibleItem = item;
    } 
    private DTreeItem _toBeVisibleItem;
  }
   
  private class MakeVisibleRunnable implements Runnable
  {
    public void run()
    {
      _makeVisible(_toBeVisibleItem, false);
    }
    
    public void setToBeVisibleItem(DTreeItem item)
    {
      _toBeVisibleItem = item;
    } 
    private DTreeItem _toBeVisibleItem;
  }
 
  protected static class AccessibleDTree
    extends JComponent.AccessibleJComponent
    implements PropertyChangeListener, DTreeExpansionListener
  {
    public AccessibleDTree(DTree tree)
    {
      // A qualified superclass constructor call is needed, because AccessibleJComponent is an
      // inner class of JComponent.
      tree.super();
      _tree = tree;
      tree.addPropertyChangeListener(this);
      tree.addExpansionListener(this);
    }

    public int getAccessibleChildrenCount()
    {
      return _tree.getRoot()==null ? 0 : 1;
    } 

    public Accessible getAccessibleChild(int index)
    {
      if (index == 0)
        return _tree.getRoot();
      else
        return null;
    }

    public Accessible getAccessibleAt(Point p)
    {
      p = _tree.convertOuterToCanvas(p.x, p.y);
      return _tree.getItemAt(p.x, p.y);
    }

    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.TREE;
    }

    public void propertyChange(PropertyChangeEvent e)
    {
      if (e.getPropertyName().equals(DTree.PROPERTY_SELECTION))
      {
        DTreeSelection old = (DTreeSelection)e.getOldValue();
        DTreeSelection selection = (DTreeSelection)e.getNewValue();

        // broadcast the new selection
        firePropertyChange(AccessibleContext.ACCESSIBLE_SELECTION_PROPERTY, 
                           this._tree.getFocusedItem(), null);
      }
    }
    public void dTreeItemExpanded(DTreeItemEvent e)
    {
      Accessible acc = e.getItem();

      // broadcast the change to ourself and the item
      firePropertyChange(
        AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
        AccessibleState.COLLAPSED, AccessibleState.EXPANDED);
  
      acc.getAccessibleContext().firePropertyChange(
        AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
        AccessibleState.COLLAPSED, AccessibleState.EXPANDED);
    }
  
    public void dTreeItemCollapsed(DTreeItemEvent e)
    {
      Accessible acc = e.getItem();
  
      // broadcast the change to ourself and the item
      firePropertyChange(
        AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
        AccessibleState.EXPANDED, AccessibleState.COLLAPSED);
  
      acc.getAccessibleContext().firePropertyChange(
        AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
        AccessibleState.EXPANDED, AccessibleState.COLLAPSED);
    }
  
    public void dTreeItemExpanding(DTreeItemEvent e)
    {
      // empty
    }
  
    public void dTreeItemCollapsing(DTreeItemEvent e)
    {
      // empty
    }

    public void fireVisibleDataPropertyChange()
    {
      firePropertyChange(
        AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY, null, null);
    }

    private final DTree _tree;
  }

  /**
   * These are the defaults for indent width, preferred items and preferred levels; the other two
   * are the preferred width padding and the minimum editor width, in pixels.
   */
  private static final int   _DEFAULT_INDENTWIDTH    = 18;
  private static final int   _DEFAULT_ITEMS_ON_SCREEN= 20;
  private static final int   _DEFAULT_LEVELS_ON_SCREEN= 5;
  private static final int   _PREFERRED_WIDTH_ADJUSTMENT=100;
  private static final int   _MINIMUM_WIDTH_OF_EDITOR = 100;

  private DTreeItem            _makeVisibleItem;
  private DTreeItem            _makeChildrenVisibleItem;
  private MakeVisibleRunnable  _makeVisibleRunnable;
  private MakeChildVisibleRunnable _makeChildVisibleRunnable;
  private DTreeRootItem        _root;
  private DTreeItem            _focused;
  private int                  _indentwd;
  private int                  _rowheight;
  private int                  _nositems;
  private int                  _noslevels;
  private int                  _layoutFrozenLevel;
  private DTreeSelectionManager _selManager = new DTreeSingleSelectionManager();
  private DTreeDecoration      _decoration;
  private ListenerManager      _activatelm;
  private ListenerManager      _editlm;
  private ListenerManager      _expandlm;
  private Adjustable           _hAdjustable;
  private Adjustable           _vAdjustable;
  private DTreeItem            _mousePressItem;

  // drop hightlighting
  private DTreeItem            _dropItem;
  private int                  _dropStyle;

  // in-place-editing
  private boolean              _editable;
  private DTreeItem            _editItem;
  private Component            _editor;
  private EditDismisser        _editDismisser;
  // indicates whether this item was selected, when the mouse
  // press was applied 
  private boolean              _selectedAtPress;
  // the F2 keyboard listener
  private ActionListener       _keyboardListener;
  // tooltip support
  private DTreeToolTipManager  _toolTipManager;

  // renders the _canvasSize valid
  private boolean              _layoutValid;

  private Dimension            _canvasSize;

  // this vector stores DTreeSelection objects, which are managed
  // by this instance. the selection objects add and remove themselves
  private Vector _selections;
}
