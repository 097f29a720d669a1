package oracle.bali.ewt.dTree;

import java.util.EventListener;

/**
 * Hears in-place editing of the items of a <code>DTree</code>. The editing
 * event is a <code>DTreeItemValidateEvent</code>; cancelling it stops the edit.
 */
public interface DTreeEditListener extends EventListener
{
  /**
   * Called before the edit; cancelling its event keeps the edit from happening.
   */
  public void dTreeItemEditing(DTreeItemEvent e);

  public void dTreeItemEdited(DTreeItemEvent e);

  public void dTreeItemEditCancelled(DTreeItemEvent e);
}
