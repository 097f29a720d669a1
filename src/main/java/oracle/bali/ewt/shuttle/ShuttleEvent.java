package oracle.bali.ewt.shuttle;

import java.awt.AWTEvent;
import java.awt.datatransfer.Transferable;

/**
 * The event of a Shuttle transfer or reorder.  Its ID tells what happened:
 * 2000 move, 2001 move all, 2002 copy, 2003 copy all, 2004 remove,
 * 2005 remove all, 2006 reorder up, 2007 reorder down, 2008 reorder to top,
 * 2009 reorder to bottom, 2010 drag and drop reorder.
 *
 * @see ShuttleListener
 */
public class ShuttleEvent extends AWTEvent
{
  /**
   * Creates a transfer event.
   * @param source the shuttle
   * @param id     what happened
   * @param items  the items transferred
   */
  public ShuttleEvent(Object source, int id, Transferable[] items)
  {
    // A transfer has no picker, so getItemPicker returns null for it.
    this(source, id, items, null);
  }

  /**
   * Creates a reorder event.
   * @param picker the picker whose items were reordered
   */
  public ShuttleEvent(Object source, int id, Transferable[] items,
                      ItemPicker picker)
  {
    // The id becomes the AWTEvent id; the values 2000 to 2010 lie above AWTEvent.RESERVED_ID_MAX.
    super(source, id);
    // The array is stored as passed, so the caller's later changes to it show through.
    _items = items;
    _picker = picker;
  }

  /**
   * Returns the items transferred or reordered.
   */
  public Transferable[] getItems()
  {
    return _items;
  }

  /**
   * Returns the picker reordered, or null for a transfer.
   */
  public ItemPicker getItemPicker()
  {
    return _picker;
  }

  private final Transferable[] _items;
  private final ItemPicker _picker;
}
