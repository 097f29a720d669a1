package oracle.bali.ewt.spinBox;

import java.util.Enumeration;

/**
 * The linear element model of a <code>SpinBox</code>. The model is an
 * enumeration that walks forwards or backwards from its current element:
 * the first <code>nextElement</code> after the model has been positioned
 * returns the current element itself, each later call steps to the
 * neighbouring element in the iterating direction.
 *
 * @see SpinBox
 * @see NumericSpinBoxModel
 */
public interface SpinBoxModel extends Enumeration
{
  /**
   * Sets the direction in which <code>nextElement</code> steps.
   * @param forward <code>true</code> to step towards larger elements
   */
  public void setIteratingForward(boolean forward);

  /**
   * Returns <code>true</code> if <code>nextElement</code> steps forwards.
   */
  public boolean isIteratingForward();

  /**
   * Returns how many of <code>count</code> steps can be taken in the
   * iterating direction, that is <code>count</code> or fewer near the end.
   */
  public int remainingElements(int count);

  /**
   * Steps <code>count</code> elements in the iterating direction and
   * returns the element reached.
   */
  public Object skip(int count);

  /**
   * Positions the model on an element, given as an element or as the text
   * a user typed; the next <code>nextElement</code> returns it.
   * @return <code>false</code>, leaving the model unchanged, if the element
   *   is not one of the model's elements
   */
  public boolean setCurrentElement(Object element);
}
