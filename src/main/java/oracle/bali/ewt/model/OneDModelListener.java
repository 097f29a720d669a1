package oracle.bali.ewt.model;

import java.util.EventListener;

/**
 * Listens to the changes of a OneDModel.
 */
public interface OneDModelListener extends EventListener
{
  /**
   * NullOneDModel calls these after changing its count, so the model's count is already current.
   */
  public void itemsAdded(OneDModelEvent e);

  public void itemsRemoved(OneDModelEvent e);

  public void invalidateItems(OneDModelEvent e);
}
