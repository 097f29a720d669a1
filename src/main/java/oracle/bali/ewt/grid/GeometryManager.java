package oracle.bali.ewt.grid;

/**
 * Sizes and positions of the items along one axis of a grid or header:
 * columns or rows. An item has the default size unless given its own; a
 * hidden item takes no room.
 */
public class GeometryManager
{
  public GeometryManager(int itemCount, int defaultSize)
  {
    // Empty at first, so that setItemCount can grow it from _count 0.
    _sizes = new int[0];
    _defaultSize = defaultSize;
    setItemCount(itemCount);
  }

  public int getItemCount()
  {
    return _count;
  }

  /**
   * Sets the number of items; new items have the default size and show.
   */
  public void setItemCount(int count)
  {
    // Grows the array before new slots are filled.
    _ensure(count);
    for (int i = _count; i < count; i++)
      _sizes[i] = -1;
    _count = count;
  }

  /**
   * Inserts count items of the default size before start.
   */
  public void addItems(int start, int count)
  {
    _ensure(_count + count);
    // Moves the items from start on up by count, to make room.
    System.arraycopy(_sizes, start, _sizes, start + count, _count - start);
    for (int i = start; i < start + count; i++)
      _sizes[i] = -1;
    _count += count;
  }

  /**
   * Removes count items from start on.
   */
  public void removeItems(int start, int count)
  {
    // Moves the items after the removed ones down. Slots past the new count keep their old values
    // until setItemCount or addItems fills them again.
    System.arraycopy(_sizes, start + count, _sizes, start,
                     _count - start - count);
    _count -= count;
  }

  public int getDefaultItemSize()
  {
    return _defaultSize;
  }

  public void setDefaultItemSize(int size)
  {
    // Applies to every item still at -1, with no per-item change.
    _defaultSize = size;
  }

  /**
   * Returns the size of the item, 0 when hidden.
   */
  public int getItemSize(int item)
  {
    int size = _sizes[item];
    if (size == _HIDDEN)
      return 0;
    // Sizes below 0 other than hidden mean the default size.
    return (size < 0) ? _defaultSize : size;
  }

  /**
   * Sets the size of an item; -1 gives it the default size again. The size
   * is kept between the minimum and maximum item sizes.
   */
  public void setItemSize(int item, int size)
  {
    // Clamped to 4 to Short.MAX_VALUE unless a subclass changes these limits; a size of 0 becomes
    // 4.
    if (size >= 0)
      size = Math.max(getMinimumItemSize(item),
                      Math.min(size, getMaximumItemSize(item)));
    // Any negative size, -2 included, becomes -1, so setItemSize never hides an item.
    _sizes[item] = (size < 0) ? -1 : size;
  }

  public boolean isItemVisible(int item)
  {
    return _sizes[item] != _HIDDEN;
  }

  public void setItemVisible(int item, boolean visible)
  {
    // Making an item visible again gives it the default size, not the size it had.
    if (visible != isItemVisible(item))
      _sizes[item] = visible ? -1 : _HIDDEN;
  }

  public int getMinimumItemSize(int item)
  {
    return _MIN_SIZE;
  }

  public int getMaximumItemSize(int item)
  {
    return Short.MAX_VALUE;
  }

  /**
   * Returns the position of the start of the item.
   */
  public int getItemPosition(int item)
  {
    int pos = 0;
    // Sums the sizes of all items before this one on each call, so the cost grows with item.
    for (int i = 0; i < item; i++)
      pos += getItemSize(i);
    return pos;
  }

  /**
   * Returns the item holding the position, or -1 when none does.
   */
  public int getItemAt(int position)
  {
    if (position < 0)
      return -1;
    int pos = 0;
    for (int i = 0; i < _count; i++)
    {
      pos += getItemSize(i);
      // The end of an item belongs to the next one: with sizes 10 and 10, position 10 is item 1.
      // Hidden items have size 0 and are never returned.
      if (position < pos)
        return i;
    }
    return -1;
  }

  public int getTotalSize()
  {
    // The position just past the last item.
    return getItemPosition(_count);
  }

  /**
   * Returns the first visible item after item, or -1.
   */
  public int getNextVisibleItem(int item)
  {
    // An item of -1 or below starts the search at 0.
    for (int i = Math.max(item + 1, 0); i < _count; i++)
      if (isItemVisible(i))
        return i;
    return -1;
  }

  /**
   * Returns the last visible item before item, or -1.
   */
  public int getPreviousVisibleItem(int item)
  {
    // An item past the end starts the search at the last item.
    for (int i = Math.min(item, _count) - 1; i >= 0; i--)
      if (isItemVisible(i))
        return i;
    return -1;
  }

  private void _ensure(int count)
  {
    if (count > _sizes.length)
    {
      // At least doubles the array, so a series of adds costs linear time in all.
      int[] sizes = new int[Math.max(count, _sizes.length * 2)];
      // Only the slots in use are copied.
      System.arraycopy(_sizes, 0, sizes, 0, _count);
      _sizes = sizes;
    }
  }

  // a size of -1 is the default size
  private static final int _HIDDEN = -2;
  private static final int _MIN_SIZE = 4;

  private int[] _sizes;
  private int _count;
  private int _defaultSize;
}
