package oracle.bali.ewt.pivot;

import java.util.EventListener;

/**
 * Told when a level of a pivot header starts and ends being resized.
 */
public interface PivotHeaderResListener extends EventListener
{
  /**
   * Called when a level column starts being resized; headerColumnResized when it ends.
   */
  public void headerColumnResizing(PivotHeaderEvent e);

  public void headerColumnResized(PivotHeaderEvent e);

  public void headerRowResizing(PivotHeaderEvent e);

  public void headerRowResized(PivotHeaderEvent e);
}
