package oracle.bali.ewt.pivot;

import java.util.EventListener;

/**
 * Told when the user pivots an item to another place or swaps two items.
 */
public interface PivotListener extends EventListener
{
  /**
   * Called when an item is moved to another place; swap when two items trade places.
   */
  public void pivot(PivotEvent e);

  public void swap(PivotEvent e);
}
