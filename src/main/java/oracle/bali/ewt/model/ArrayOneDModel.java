package oracle.bali.ewt.model;

/**
 * An unchanging OneDModel over a copy of an array of items; as it never
 * changes, it keeps no listeners.
 */
public class ArrayOneDModel implements OneDModel
{
  public ArrayOneDModel(Object[] items)
  {
    // Copies the array, so later changes to the caller's array don't show here; a null array
    // throws NullPointerException.
    _items = items.clone();
  }

  public int getItemCount()
  {
    return _items.length;
  }

  public Object getData(int index)
  {
    return _items[index];
  }

  public void addModelListener(OneDModelListener listener)
  {
  }

  public void removeModelListener(OneDModelListener listener)
  {
  }

  private final Object[] _items;
}
