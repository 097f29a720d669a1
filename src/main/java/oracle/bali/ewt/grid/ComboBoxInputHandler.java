package oracle.bali.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.selection.Cell;

/* 
DESCRIPTION: Cell input handler for displaying a combo box for a cell.
 */

/**
 * A <code>CellInputHandler</code> that uses a <code>JComboBox</code> to provide 
 * editing support.
 * 
 */
public class ComboBoxInputHandler extends CellInputHandler
{
  /**
   * Create a ComboBoxInputHandler.
   */
  public ComboBoxInputHandler()
  {
    this(null, false);
  }

  /**
   * Create a ComboBoxInputHandler, indicating if the combobox is editable.
   */
  public ComboBoxInputHandler(boolean editable)
  {
    this(null, editable);
  }
    
  /**
   * Create a ComboBoxInputHandler with the default data.
   */
  public ComboBoxInputHandler(Object[] items)
  {
    this(items, false);
  }

  /**
   * Create a ComboBoxInputHandler with the given data and if the 
   * combo box should be editable.
   */
  public ComboBoxInputHandler(Object[] items, boolean editable)
  {
    // The items are copied, so later changes to the caller's array do not affect the list.
    setItems(items);
    setEditable(editable);
  }

  /**
   * Set the items to be in the combo box list
   */
  public void setItems(Object[] items)
  {
    // remove old items
    if (_items != null)
    {
      // Old references are cleared before the array is dropped.
      for (int i=0;i<_items.length;i++)
        _items[i] = null;
    }
    _items = null;

    // now copy in new ones.
    if (items != null)
    {
      _items = new Object[items.length];
      System.arraycopy(items, 0, _items, 0, items.length);
    }
  }

  /**
   * Get the items that are in the combo box list.
   */
  public Object[] getItems()
  { 
    // A copy is returned so callers cannot change the stored list.
    if (_items == null) return null;

    // copy and return copy
    Object[] itms = new Object[_items.length];
    System.arraycopy(_items, 0, itms, 0, _items.length);
    return itms;
  }

  /**
   * Set if the combo box is editable.
   */
  public void setEditable(boolean editable)
  { 
    _editable = editable;
  }

  /**
   * Get if the combo box is editable.
   */
  public boolean isEditable()
  { return _editable; }

  /**
   * @see CellInputHandler#updateUI
   */
  public void updateUI()
  { 
    if (_combobox != null)
      SwingUtilities.updateComponentTreeUI(_combobox);
  }

  /**
   * @see CellInputHandler#mousePressed
   */
  public void mousePressed(MouseEvent event, 
                           Grid grid, int column, int rw) 
  {
    super.mousePressed(event, grid, column, rw);
    
    Cell focus = grid.getFocusCell();
    // With no focus cell, the press only does what the superclass does.
    if (focus == null) return;

    // If a single click occurs and this cell is already
    // focused, then edit the cell. Otherwise, the cell must 
    // receive two single clicks in order to both focus the cell 
    // and edit it.
    if (focus.column == column && focus.row == rw && 
        SwingUtilities.isLeftMouseButton(event))
      grid.startCellEdit(column, rw);
  }
  
  /**
   * @see CellInputHandler#focusGained
   */
  public void focusGained(AWTEvent event, 
                          Grid grid, int column, int rw) 
  {
    // Only focus gained by mouse starts editing at once. Keyboard focus does not.
    if (event instanceof MouseEvent)
      grid.startCellEdit(column, rw);
  }

  /**
   * @see CellInputHandler#getEditControl
   */
  public synchronized Component getEditControl(Grid grid, int column, int row) 
  {
    // The combo box is a static field, so one instance is shared by every handler. It is created
    // lazily, and this method is synchronized.
    if (_combobox == null)
    {
      _combobox = new CBIHJComboBox();
      _combobox.addItemListener(new Dirty());
    }
    // The editable flag is reapplied on every call because the shared control may last have been
    // used by a handler with a different setting.
    _combobox.setEditable(isEditable());

    return _combobox;
  }
  
  /**
   * @see CellInputHandler#isDirty
   */
  public boolean isDirty(Grid grid, int column, int row) 
  { return _dirty; }

  /**
   * @see CellInputHandler#startEdit
   */
  public void startEdit(Grid grid, int column, int row, Object content) 
  {
    // Removing and adding items can change the selection and fire the Dirty listener, which is why
    // _dirty is assigned only after the list is rebuilt.
    JComboBox comboBox = (JComboBox)getEditControl(grid, column, row);
    if (comboBox.getItemCount() > 0)
      comboBox.removeAllItems();

    // Content must be a String or null. Any other type throws ClassCastException.
    String string = (String)content;

    // Always add the items in first the make sure we keep the right behavior
    if (_items != null)
    {
      for(int i=0; i<_items.length; i++) 
        comboBox.addItem(_items[i]);
    }
    else if (string != null)
      comboBox.addItem(string);

    if (string != null)
    { 
      comboBox.setSelectedItem(string);
      _dirty = false;
    }
    else if (isEditable())
    {
      // Reset the user edit control to null if it is editable and 
      // no data is associated w/it
      comboBox.setSelectedItem(null);
      _dirty = false;
    }
    else    
    { // Should always have a data value
      // Item was deselected, make sure we commit the change
      _dirty = true;
    }
  }
  
  /**
   * @see CellInputHandler#commitEdit
   */
  public synchronized Object commitEdit(Grid grid, int column, int row) 
  { 
    return ((JComboBox)getEditControl(grid, column, row)).getSelectedItem();
  }

  /**
   * @see CellInputHandler#getFocusableComponents
   */
  public Component[] getFocusableComponents(Grid grid, int column, int row) 
  {
    Component[] parentcomps = 
      super.getFocusableComponents(grid, column, row);

    // add the children of the combo box that can take the focus
    JComboBox combobox = (JComboBox)getEditControl(grid, column, row);
    // The combo box's child components that accept focus requests are appended after the
    // superclass components.
    Vector comps = new Vector(2);
    int count = combobox.getComponentCount();
    for (int i=0; i<count; i++)
    {
      Component c = combobox.getComponent(i);
      if (c instanceof JComponent && 
          ((JComponent)c).isRequestFocusEnabled())
        comps.addElement(c);
    }

    // When no child qualifies, the superclass array is returned unchanged.
    if (comps.size() == 0)
      return parentcomps;

    Component[] allcomps = new Component[parentcomps.length + comps.size()];
    System.arraycopy(parentcomps, 0, allcomps, 0, parentcomps.length);
    for (int i=0; i<comps.size(); i++)
      allcomps[parentcomps.length + i] = (Component)comps.elementAt(i);

    return allcomps;
  }           

  /**
   * Combo box used as the shared edit control.
   */
  static public class CBIHJComboBox extends JComboBox
  {
    /**
     * Need this method in order to request focus to the text if possible, 
     * not the entire combo box.
     */
    public void requestFocus()
    {
      // Focus goes to the first child that accepts focus requests, typically the editor when the
      // box is editable. Otherwise the request falls back to the whole box.
      for (int i=0; i<getComponentCount(); i++)
      {
        Component c = getComponent(i);
        if (c instanceof JComponent && 
            ((JComponent)c).isRequestFocusEnabled())
        {
          c.requestFocus();
          return;
        }
      }
      
      super.requestFocus();
    }
  }
    
  // remember when the user makes a change in the combo box
  static private class Dirty implements ItemListener
  {
    /**
     * Any selection change marks the edit dirty. The flag is static, so it is shared the same way
     * as the combo box.
     */
    public void itemStateChanged(ItemEvent event)
    { _dirty = true; }
  }
  
  static private JComboBox _combobox;
  static boolean _dirty;
  private Object[] _items;
  private boolean _editable;
}
