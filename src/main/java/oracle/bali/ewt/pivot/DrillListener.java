package oracle.bali.ewt.pivot;

import java.util.EventListener;

/**
 * Told when a drill is asked for and when a cell is drilled.
 */
public interface DrillListener extends EventListener
{
  /**
   * Sent for a level label; headerCellDrill is sent for a header cell's drill image.
   */
  public void headerCellDrillRequest(DrillEvent e);

  public void headerCellDrill(DrillEvent e);
}
