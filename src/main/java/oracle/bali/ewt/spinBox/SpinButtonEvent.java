package oracle.bali.ewt.spinBox;

import java.util.EventObject;

/**
 * The event a <code>SpinButton</code> sends when it spins upwards
 * (<code>SPIN_INCREMENT</code>) or downwards (<code>SPIN_DECREMENT</code>).
 */
public class SpinButtonEvent extends EventObject
{
  /**
   * The type of an event that spins upwards.
   */
  public static final int SPIN_INCREMENT = 1;

  /**
   * The type of an event that spins downwards.
   */
  public static final int SPIN_DECREMENT = 2;

  /**
   * Creates a spin button event.
   * @param source the spin button
   * @param type <code>SPIN_INCREMENT</code> or <code>SPIN_DECREMENT</code>
   */
  public SpinButtonEvent(Object source, int type)
  {
    // The type is not checked; SpinButton only ever sends the two constants.
    super(source);
    _type = type;
  }

  /**
   * Returns <code>SPIN_INCREMENT</code> or <code>SPIN_DECREMENT</code>.
   */
  public int getType()
  {
    return _type;
  }

  private final int _type;
}
