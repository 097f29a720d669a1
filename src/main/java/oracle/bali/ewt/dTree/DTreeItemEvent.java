package oracle.bali.ewt.dTree;

/**
 * An event about one <code>DTreeItem</code>: its expansion (ids 2000 to 2003),
 * activation (2004) or editing (2007 to 2009).
 */
public class DTreeItemEvent extends DTreeEvent
{
  /**
   * Creates an event of the given id about the given item.
   */
  public DTreeItemEvent(DTree source, int id, DTreeItem item)
  {
    super(source, id);
    // The item is fixed for the life of the event; the id says what happened to it.
    _item = item;
  }

  /**
   * Returns the item the event is about.
   */
  public DTreeItem getItem()
  {
    return _item;
  }

  private final DTreeItem _item;
}
