package oracle.bali.ewt.spinBox;

import java.util.NoSuchElementException;

import oracle.bali.share.collection.Range;
import oracle.bali.share.util.IntegerUtils;

/**
 * A <code>SpinBoxModel</code> of the integers of a range. It steps by its
 * increment and never leaves the range: a step that would pass a limit
 * stops on the limit, and a step from a limit either wraps to the other
 * limit or, when the model doesn't wrap, is not possible. The elements
 * are <code>Integer</code>s; the model starts on the range's lower limit.
 */
public class NumericSpinBoxModel implements SpinBoxModel
{
  /**
   * Creates a model of the range that steps by one and doesn't wrap.
   */
  public NumericSpinBoxModel(Range range)
  {
    this(range, 1, false);
  }

  /**
   * Creates a model of the range.
   * @param range the lowest and highest element
   * @param increment the step between elements, at least one
   * @param wrap <code>true</code> to step from one limit to the other
   */
  public NumericSpinBoxModel(Range range, int increment, boolean wrap)
  {
    // An increment of zero would never move, and a negative one would step against the direction.
    if (increment < 1)
      throw new IllegalArgumentException();

    _minimum = range.getLowerLimit();
    _maximum = range.getUpperLimit();
    _increment = increment;
    _wrap = wrap;
    // _started stays false, so the first nextElement returns the minimum itself.
    _current = _minimum;
    _forward = true;
  }

  public void setIteratingForward(boolean forward)
  {
    _forward = forward;
  }

  public boolean isIteratingForward()
  {
    return _forward;
  }

  public boolean hasMoreElements()
  {
    // The positioned element is still to come; after it, a step is only
    // impossible at the limit in the iterating direction of a model that
    // doesn't wrap.
    if (!_started || _wrap)
      return true;

    return _forward ? (_current < _maximum) : (_current > _minimum);
  }

  public Object nextElement()
  {
    if (!hasMoreElements())
      throw new NoSuchElementException();

    // The first call after positioning returns the current element without stepping.
    if (_started)
      _current = _step(_current);

    _started = true;
    return IntegerUtils.getInteger(_current);
  }

  public int remainingElements(int count)
  {
    // A wrapping model can always take every step.
    if (_wrap)
      return count;

    // Steps left to the limit, a part step counting as one: from 2 to a
    // limit of 10 by 3 there are 3 steps (5, 8, 10).
    int distance = _forward ? (_maximum - _current) : (_current - _minimum);
    int steps = (distance + _increment - 1) / _increment;

    return Math.min(count, steps);
  }

  public Object skip(int count)
  {
    // Each step stops at a limit or wraps, as _step decides. hasMoreElements is not checked here,
    // and a count of zero or less takes no step.
    for (int i = 0; i < count; i++)
      _current = _step(_current);

    // The reached element counts as returned, so the next nextElement steps on from it.
    _started = true;
    return IntegerUtils.getInteger(_current);
  }

  /**
   * Positions the model on an <code>Integer</code> or on the text of an
   * integer. Values outside the range and text that is no integer are
   * refused.
   */
  public boolean setCurrentElement(Object element)
  {
    int value;

    if (element instanceof Number)
    {
      // intValue truncates, so a Double of 2.7 gives 2.
      value = ((Number)element).intValue();
    }
    else
    {
      try
      {
        // null becomes the text "null", which fails to parse and so is refused. trim lets " 5 "
        // through.
        value = Integer.parseInt(String.valueOf(element).trim());
      }
      catch (NumberFormatException e)
      {
        return false;
      }
    }

    // A refused value leaves the current element and _started unchanged.
    if ((value < _minimum) || (value > _maximum))
      return false;

    _current = value;
    _started = false;
    return true;
  }

  /**
   * Returns the element one step from <code>value</code> in the iterating
   * direction.
   */
  private int _step(int value)
  {
    if (_forward)
    {
      // At a limit the step wraps or stays. With range 0 to 10 and step 3, forward from 9 gives
      // 10, and from 10 gives 0 when wrapping, else 10.
      if (value >= _maximum)
        return _wrap ? _minimum : _maximum;

      // Long arithmetic keeps value plus increment from overflowing near Integer.MAX_VALUE.
      return (int)Math.min((long)value + _increment, _maximum);
    }

    if (value <= _minimum)
      return _wrap ? _maximum : _minimum;

    return (int)Math.max((long)value - _increment, _minimum);
  }

  private final int _minimum;
  private final int _maximum;
  private final int _increment;
  private final boolean _wrap;
  private int _current;
  private boolean _forward;
  private boolean _started;
}
