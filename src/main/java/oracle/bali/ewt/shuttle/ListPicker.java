/*
 * Wraps a JList as a shuttle picker: the scroll pane is the shown component, while the list itself
 * is the drag-and-drop component. Values travel as Item transferables carrying one flavor, and
 * incoming items are unwrapped with that same flavor before they are added to a DefaultListModel.
 * One Handler listens to the list for both selection and mouse events: a settled selection change
 * becomes a "selection" property change, and a double click on a selection becomes an action
 * event. The drop index is written by setDropLocation and read or reset by package callers.
 */
package oracle.bali.ewt.shuttle;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Enumeration;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.share.event.ListenerManager;

/**
 * ItemPicker over a JList, shown in a scroll pane.  Its items are the
 * values of the list model; they can only be added and removed when the
 * model is a DefaultListModel.  A value is held once: adding a value the
 * list already holds selects it.  Double-clicking an item asks the Shuttle
 * to transfer the selection.
 */
public class ListPicker
  implements ShuttleDnDSupport.ItemPickerDnD
{
  /**
   * Creates a picker for the list.
   * @param list list showing the items
   */
  public ListPicker(JList list)
  {
    _list = list;
    _scrollPane = new JScrollPane(list);
    // The same handler serves as selection listener and mouse listener; dispose removes it from
    // both roles.
    list.addListSelectionListener(_handler);
    list.addMouseListener(_handler);
  }

  /**
   * Returns the list of this picker.
   */
  public JList getList()
  {
    return _list;
  }

  /**
   * Detaches this picker from its list.
   */
  public void dispose()
  {
    _list.removeListSelectionListener(_handler);
    _list.removeMouseListener(_handler);
    // Only the action listeners are dropped; property change listeners stay registered.
    _actionListeners = null;
  }

  public Component getComponent()
  {
    return _scrollPane;
  }

  public Component getDnDComponent()
  {
    return _list;
  }

  public void setDropLocation(Point location)
  {
    // JList gives the index of the nearest cell, or -1 when the list is empty.
    _dropIndex = _list.locationToIndex(location);
  }

  /**
   * A plain list keeps its order: nothing is moved.
   */
  public void processDnDReorder()
  {
  }

  public boolean isSelectableItemPresent()
  {
    return _list.getModel().getSize() > 0;
  }

  public boolean isItemSelected()
  {
    return !_list.isSelectionEmpty();
  }

  public DataFlavor[] getSelectionDataFlavors()
  {
    // Null, when nothing is selected, means no flavor restriction to the interface.
    return isItemSelected() ? new DataFlavor[] { _ITEM_FLAVOR } : null;
  }

  public boolean canAcceptFlavors(DataFlavor[] flavors)
  {
    // A model that is not a DefaultListModel cannot take items, so nothing is accepted whatever
    // the flavors.
    if (_getEditableModel() == null)
      return false;

    for (int i = 0; i < flavors.length; i++)
    {
      if (_ITEM_FLAVOR.equals(flavors[i]))
        return true;
    }

    return false;
  }

  public Transferable[] getSelectedItems()
  {
    return _getItems(_list.getSelectedIndices());
  }

  public Transferable[] getAllSelectableItems()
  {
    // Every index from 0 to size - 1; a size of 3 gives {0, 1, 2}.
    int[] indices = new int[_list.getModel().getSize()];

    for (int i = 0; i < indices.length; i++)
      indices[i] = i;

    return _getItems(indices);
  }

  public boolean addSelectedItems(Transferable[] items)
  {
    DefaultListModel model = _getEditableModel();

    if (model == null)
      return false;

    // All values are read before any is added, so a failure adds nothing.
    Object[] values = new Object[items.length];

    try
    {
      for (int i = 0; i < items.length; i++)
        values[i] = items[i].getTransferData(_ITEM_FLAVOR);
    }
    catch (Exception e)
    {
      return false;
    }

    for (int i = 0; i < values.length; i++)
    {
      // indexOf compares with equals. With "a", "b" held and "b", "c" added, index 1 is selected,
      // "c" is appended at index 2 and selected too.
      int index = model.indexOf(values[i]);

      if (index < 0)
      {
        model.addElement(values[i]);
        index = model.getSize() - 1;
      }

      // addSelectionInterval extends the current selection, so items selected before stay
      // selected.
      _list.addSelectionInterval(index, index);
      _list.ensureIndexIsVisible(index);
    }

    return true;
  }

  public void removeSelectedItems()
  {
    DefaultListModel model = _getEditableModel();
    // Selected {1, 3} removes 3, then 1; removing 1 first would shift the old 3 to index 2. A
    // model that is not editable removes nothing.
    int[] indices = _list.getSelectedIndices();

    // from the last one, so the lower indices stay valid
    for (int i = indices.length - 1; (model != null) && (i >= 0); i--)
      model.remove(indices[i]);
  }

  public void removeAllSelectableItems()
  {
    DefaultListModel model = _getEditableModel();

    // Without an editable model this does nothing.
    if (model != null)
      model.removeAllElements();
  }

  public void deselectAll()
  {
    _list.clearSelection();
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    _changeSupport.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    _changeSupport.removePropertyChangeListener(listener);
  }

  public synchronized void addActionListener(ActionListener listener)
  {
    // The manager is created lazily under the lock.
    if (_actionListeners == null)
      _actionListeners = new ListenerManager();

    _actionListeners.addListener(listener);
  }

  public synchronized void removeActionListener(ActionListener listener)
  {
    if (_actionListeners != null)
      _actionListeners.removeListener(listener);
  }

  /**
   * Selects the item at the index, if there is one.
   */
  void __selectItem(int index)
  {
    // An index at or past the end leaves the selection unchanged.
    if (index < _list.getModel().getSize())
      _list.setSelectedIndex(index);
  }

  /**
   * Returns the index of the item a drop landed on, or -1.
   */
  int __getDropInsertionIndex()
  {
    // -1 when no location has been set since the last reset, or when the list was empty at the
    // drop.
    return _dropIndex;
  }

  void __resetDropInsertionIndex()
  {
    _dropIndex = -1;
  }

  private DefaultListModel _getEditableModel()
  {
    ListModel model = _list.getModel();

    return (model instanceof DefaultListModel) ? (DefaultListModel)model : null;
  }

  private Transferable[] _getItems(int[] indices)
  {
    ListModel model = _list.getModel();
    Transferable[] items = new Transferable[indices.length];

    // Each Item holds the value the model had at this call.
    for (int i = 0; i < indices.length; i++)
      items[i] = new Item(model.getElementAt(indices[i]));

    return items;
  }

  /**
   * A list value as a Transferable.
   */
  private static class Item implements Transferable
  {
    public Item(Object value)
    {
      _value = value;
    }

    public DataFlavor[] getTransferDataFlavors()
    {
      // A new array on each call.
      return new DataFlavor[] { _ITEM_FLAVOR };
    }

    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
      return _ITEM_FLAVOR.equals(flavor);
    }

    public Object getTransferData(DataFlavor flavor)
      throws UnsupportedFlavorException
    {
      // Any other flavor is refused with an exception, which makes addSelectedItems return false.
      if (!isDataFlavorSupported(flavor))
        throw new UnsupportedFlavorException(flavor);

      return _value;
    }

    public String toString()
    {
      return String.valueOf(_value);
    }

    private final Object _value;
  }

  private class Handler extends MouseAdapter
    implements ListSelectionListener
  {
    public void valueChanged(ListSelectionEvent event)
    {
      // Only a settled change fires, so a drag across rows fires once at its end. Both values are
      // null, which PropertyChangeSupport still delivers, so listeners must ask the picker for its
      // selection.
      if (!event.getValueIsAdjusting())
        _changeSupport.firePropertyChange("selection", null, null);
    }

    public void mouseClicked(MouseEvent event)
    {
      // Read once into a local, so clearing the field in dispose during dispatch cannot be seen
      // halfway through.
      ListenerManager listeners = _actionListeners;

      // Only a click count of exactly 2 fires; a third click, count 3, fires nothing, and neither
      // does a double click with no selection.
      if ((event.getClickCount() != 2) || (listeners == null) || !isItemSelected())
        return;

      ActionEvent action = new ActionEvent(ListPicker.this,
                                           ActionEvent.ACTION_PERFORMED, null);
      Enumeration e = listeners.getListeners();

      while ((e != null) && e.hasMoreElements())
        ((ActionListener)e.nextElement()).actionPerformed(action);
    }
  }

  /**
   * Representation class Object: a value of any type passes through Item unchanged.
   */
  private static final DataFlavor _ITEM_FLAVOR =
    new DataFlavor(Object.class, "List item");

  private final JList _list;
  private final JScrollPane _scrollPane;
  private final Handler _handler = new Handler();
  private final PropertyChangeSupport _changeSupport =
    new PropertyChangeSupport(this);
  private ListenerManager _actionListeners;
  /**
   * -1 means no drop location.
   */
  private int _dropIndex = -1;
}
