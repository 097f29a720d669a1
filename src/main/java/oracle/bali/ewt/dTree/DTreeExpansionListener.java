package oracle.bali.ewt.dTree;

import java.util.EventListener;

/**
 * Hears the items of a <code>DTree</code> expand and collapse. The expanding
 * and collapsing events are <code>DTreeItemValidateEvent</code>s; cancelling
 * one stops the change.
 */
public interface DTreeExpansionListener extends EventListener
{
  /**
   * After a cancelled expanding or collapsing event, no expanded or collapsed event follows.
   */
  public void dTreeItemExpanding(DTreeItemEvent e);

  public void dTreeItemExpanded(DTreeItemEvent e);

  public void dTreeItemCollapsing(DTreeItemEvent e);

  public void dTreeItemCollapsed(DTreeItemEvent e);
}
