package oracle.bali.ewt.spinBox;

/**
 * Speeds up spinning while a spin button or an arrow key is held. Each
 * repeat calls <code>advance</code>; after every <code>delay</code> repeats
 * the increment doubles, up to its maximum. Releasing calls
 * <code>reset</code>, which returns the increment to one.
 */
public class SpinAccelerator
{
  /**
   * Creates an accelerator.
   * @param delay the number of repeats before each doubling, at least one
   * @param maximumIncrement the largest increment
   */
  public SpinAccelerator(int delay, int maximumIncrement)
  {
    if (delay < 1)
      throw new IllegalArgumentException();

    _delay = delay;
    // The largest increment is at least one, so a range under 20 (range / 10 below 2) never speeds
    // up.
    _maximumIncrement = Math.max(1, maximumIncrement);
    reset();
  }

  /**
   * Creates an accelerator for a range of <code>range</code> values: held
   * for long, it crosses a tenth of the range at each step.
   */
  public static SpinAccelerator createDefaultAccelerator(int range)
  {
    // A range of 100 gives a largest increment of 10.
    return new SpinAccelerator(_DEFAULT_DELAY, range / 10);
  }

  /**
   * Returns the number of elements the next step moves.
   */
  public int getIncrement()
  {
    return _increment;
  }

  /**
   * Counts one repeat, doubling the increment after each
   * <code>delay</code> of them.
   */
  public void advance()
  {
    _count++;

    // With a delay of 5 and a largest increment of 10, repeats 5, 10, 15 and 20 give increments 2,
    // 4, 8 and 10.
    if ((_count % _delay) == 0)
      _increment = Math.min(_increment * 2, _maximumIncrement);
  }

  /**
   * Returns to the first, single step.
   */
  public void reset()
  {
    _count = 0;
    _increment = 1;
  }

  private final int _delay;
  private final int _maximumIncrement;
  private int _count;
  private int _increment;

  private static final int _DEFAULT_DELAY = 5;
}
