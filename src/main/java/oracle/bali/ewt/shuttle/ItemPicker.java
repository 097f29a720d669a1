package oracle.bali.ewt.shuttle;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

/**
 * One list of a Shuttle: a component holding items, some of them selected.
 * Items move between pickers as Transferables.  A picker fires a
 * "selection" property change when its selection changes, and an action
 * event when the user asks for the selected items to be shuttled (for
 * example with a double click).
 *
 * @see Shuttle
 * @see ListPicker
 */
public interface ItemPicker
{
  /**
   * Returns the component that shows the items.
   */
  public Component getComponent();

  /**
   * True if the picker holds at least one item that can be selected.
   */
  public boolean isSelectableItemPresent();

  /**
   * True if at least one item is selected.
   */
  public boolean isItemSelected();

  /**
   * Returns the data flavors of the selected items, or null if the
   * selection is not restricted to any flavor.
   */
  public DataFlavor[] getSelectionDataFlavors();

  /**
   * True if this picker can take items offering the given flavors.
   */
  public boolean canAcceptFlavors(DataFlavor[] flavors);

  /**
   * Returns the selected items.
   */
  public Transferable[] getSelectedItems();

  /**
   * Returns every item that can be selected.
   */
  public Transferable[] getAllSelectableItems();

  /**
   * Adds the items to this picker and selects them.
   * @return true if the items were added
   */
  public boolean addSelectedItems(Transferable[] items);

  /**
   * Removes the selected items.
   */
  public void removeSelectedItems();

  /**
   * Removes every item that can be selected.
   */
  public void removeAllSelectableItems();

  /**
   * Clears the selection.
   */
  public void deselectAll();

  /**
   * Listeners hear the "selection" property change each time the selection changes.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener);

  public void removePropertyChangeListener(PropertyChangeListener listener);

  /**
   * Action listeners hear when the user asks to shuttle the selected items.
   */
  public void addActionListener(ActionListener listener);

  public void removeActionListener(ActionListener listener);
}
