package oracle.bali.ewt.dTree;

import java.util.EventListener;

/**
 * Hears the items of a <code>DTree</code> being activated (a double click,
 * or Enter on the focused item).
 */
public interface DTreeActivateListener extends EventListener
{
  /**
   * Called with an event of id 2004, from Enter or a double click on the item.
   */
  public void dTreeItemActivate(DTreeItemEvent e);
}
