package oracle.bali.ewt.spinBox;

import java.util.EventListener;

/**
 * The listener interface for receiving the spinning events of a
 * <code>SpinButton</code>.
 */
public interface SpinButtonListener extends EventListener
{
  /**
   * Invoked each time the spin button spins, once per press and once per
   * repeat while it is held.
   */
  public void spinButtonSpinning(SpinButtonEvent e);
}
