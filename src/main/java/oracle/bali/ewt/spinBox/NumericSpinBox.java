package oracle.bali.ewt.spinBox;

import oracle.bali.share.collection.Range;
import oracle.bali.share.util.IntegerUtils;

/**
 * A <code>SpinBox</code> of the integers from a minimum to a maximum, in a
 * <code>BuddyTextField</code>, that steps by one and speeds up when held.
 */
public class NumericSpinBox extends SpinBox
{
  /**
   * Creates a numeric spin box showing its minimum.
   */
  public NumericSpinBox(int minimum, int maximum)
  {
    // The model starts on the range's lower limit, so the box first shows the minimum.
    super(new BuddyTextField(),
          new NumericSpinBoxModel(new Range(minimum, maximum)));
    _minimum = minimum;
    _maximum = maximum;
    // For example, 0 to 99 gives a range of 100 and a largest held step of 10.
    setAccelerator(
      SpinAccelerator.createDefaultAccelerator(maximum - minimum + 1));
  }

  /**
   * Returns the value.
   */
  public int getIntValue()
  {
    return ((Number)getValue()).intValue();
  }

  /**
   * Sets the value, kept within the minimum and maximum, and notifies the
   * change listeners.
   */
  public void setIntValue(int value)
  {
    // A value outside the limits is clamped: with limits 1 and 10, 15 becomes 10. The model
    // therefore always accepts it.
    value = Math.max(_minimum, Math.min(_maximum, value));

    SpinBoxModel model = getModel();
    model.setCurrentElement(IntegerUtils.getInteger(value));
    // setModel takes the model's positioned element as the value.
    setModel(model);
  }

  private final int _minimum;
  private final int _maximum;
}
