package oracle.bali.ewt.model;

import java.util.EventObject;

/**
 * Describes a change of a OneDModel: a block of items starting at an index.
 */
public class OneDModelEvent extends EventObject
{
  /**
   * Start and count are stored as given; no range is checked.
   */
  public OneDModelEvent(OneDModel source, int start, int count)
  {
    super(source);
    _start = start;
    _count = count;
  }

  public int getStartIndex()
  {
    return _start;
  }

  public int getItemCount()
  {
    return _count;
  }

  private int _start;
  private int _count;
}
