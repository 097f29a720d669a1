package oracle.bali.ewt.dTree;

/**
 * Gives the tool tip text of the items of a <code>DTree</code>.
 * @see DTree#setToolTipManager
 */
public interface DTreeToolTipManager
{
  /**
   * Returns the tool tip of <code>item</code>, or null for none.
   */
  public String getToolTipValue(DTree tree, DTreeItem item);
}
