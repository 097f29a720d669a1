package oracle.bali.ewt.button;

import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A push button that may stand in a row of buttons set edge to edge. A
 * button at an outer end of its row (leftmost or rightmost, as it is by
 * default) keeps extra space on that side; the sides it shares with a
 * neighbour have none.
 */
public class PushButton extends JButton
{
  public PushButton(Icon icon)
  {
    super(icon);
  }

  /**
   * Sets whether the button is at the left end of its row.
   */
  public void setLeftmost(boolean leftmost)
  {
    _leftmost = leftmost;
    // The insets change the preferred size, so the layout runs again.
    revalidate();
  }

  /**
   * Sets whether the button is at the right end of its row.
   */
  public void setRightmost(boolean rightmost)
  {
    _rightmost = rightmost;
    revalidate();
  }

  public Insets getInsets()
  {
    // E.g. border insets of 2 on each side give a lone button 4 on the left and 4 on the right; a
    // button in the middle of a row keeps 2.
    Insets insets = super.getInsets();
    if (_leftmost)
      insets.left += _END_SPACE;
    if (_rightmost)
      insets.right += _END_SPACE;
    return insets;
  }

  // extra space at an outer end of the row
  private static final int _END_SPACE = 2;

  /**
   * True by default: a button alone is both ends of its row.
   */
  private boolean _leftmost = true;
  private boolean _rightmost = true;
}
