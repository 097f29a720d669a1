package oracle.bali.ewt.pivot;

import java.util.EventListener;

/**
 * Told when a drilled level or cell of a pivot header is collapsed.
 */
public interface CollapseListener extends EventListener
{
  /**
   * A PivotHeader holds one such listener and calls it directly for each collapse.
   */
  public void collapse(CollapseEvent e);
}
