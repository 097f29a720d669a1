package oracle.bali.ewt.shuttle;

import java.util.EventListener;

/**
 * Hears the transfers and reorders of a Shuttle.
 *
 * @see Shuttle#addShuttleListener
 */
public interface ShuttleListener extends EventListener
{
  /**
   * Items were moved or copied to the to list.
   */
  public void shuttleItemsMoved(ShuttleEvent event);

  /**
   * Items were removed from the to list.
   */
  public void shuttleItemsRemoved(ShuttleEvent event);

  /**
   * Items of one list were reordered.
   */
  public void shuttleItemsReordered(ShuttleEvent event);
}
