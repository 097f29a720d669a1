package oracle.bali.ewt.dTree;

import java.beans.PropertyVetoException;

/**
 * A selection manager that keeps at most one item selected.
 */
public class DTreeSingleSelectionManager extends DTreeSelectionManager
{
  /**
   * Replaces the selection with one holding just item, so a former item is dropped; a null item
   * empties the selection.
   */
  public void selectItem(DTreeItem item) throws PropertyVetoException
  {
    setSelection((item == null) ? null : new DTreeSelection(item));
  }

  /**
   * Selects <code>item</code>, or empties the selection if it is selected.
   */
  public void toggleItem(DTreeItem item) throws PropertyVetoException
  {
    if (isSelected(item))
      setSelection(null);
    else
      selectItem(item);
  }

  /**
   * Only one item can be selected, so this selects <code>item</code>.
   */
  public void extendSelection(DTreeItem item) throws PropertyVetoException
  {
    selectItem(item);
  }
}
