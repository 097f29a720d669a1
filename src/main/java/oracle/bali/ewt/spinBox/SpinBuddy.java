package oracle.bali.ewt.spinBox;

/**
 * The interface of the component that shows and edits the value of a
 * <code>SpinBox</code>. A buddy must also be a <code>Component</code>.
 *
 * @see BuddyTextField
 */
public interface SpinBuddy
{
  /**
   * Shows a new value of the spin box.
   */
  public void setValue(Object value);
}
