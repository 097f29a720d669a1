package oracle.bali.ewt.elaf;

import javax.swing.plaf.ComponentUI;

/**
 * The look and feel delegate of a BusyBar. It paints from the bar's
 * paint data: whether the bar runs, the tick count of its animation and
 * its label.
 */
public abstract class EWTBusyBarUI extends ComponentUI
{
  /**
   * Paint data key of Boolean.TRUE while the bar runs.
   */
  public static final Object IS_RUNNING_KEY = "isRunning";

  /**
   * Paint data key of the Integer count of animation ticks.
   */
  public static final Object STATE_KEY = "state";
}
