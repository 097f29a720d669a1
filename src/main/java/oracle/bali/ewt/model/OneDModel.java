package oracle.bali.ewt.model;

/**
 * A one-dimensional model of data: items addressed by index.
 */
public interface OneDModel
{
  /**
   * Returns the number of items.
   */
  public int getItemCount();

  /**
   * Returns the data of the item at the index.
   */
  public Object getData(int index);

  /**
   * Adds a listener told of changes to the model.
   */
  public void addModelListener(OneDModelListener listener);

  /**
   * Removes a listener added with addModelListener.
   */
  public void removeModelListener(OneDModelListener listener);
}
