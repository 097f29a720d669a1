/*
 * Supplies an ArrowBox's border and its two arrow buttons. Each call to getIncrementButton or
 * getDecrementButton builds a new unfocusable BasicArrowButton whose direction follows the box's
 * orientation.
 */
package oracle.bali.ewt.elaf.basic;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

import oracle.bali.ewt.elaf.EWTArrowBoxUI;
import oracle.bali.ewt.scrolling.ArrowBox;

/**
 * The basic ArrowBox delegate: it installs the "EWTArrowBox.border" and
 * makes plain arrow buttons.
 */
public class BasicEWTArrowBoxUI extends EWTArrowBoxUI
{
  public void installUI(JComponent c)
  {
    LookAndFeel.installBorder(c, "EWTArrowBox.border");
  }

  public void uninstallUI(JComponent c)
  {
    LookAndFeel.uninstallBorder(c);
  }

  public AbstractButton getIncrementButton(JComponent c)
  {
    return _createButton(c, true);
  }

  public AbstractButton getDecrementButton(JComponent c)
  {
    return _createButton(c, false);
  }

  /**
   * The cast assumes c is an ArrowBox; any other component throws ClassCastException. A horizontal
   * box points increment EAST and decrement WEST, and a vertical box points increment SOUTH (down)
   * and decrement NORTH.
   */
  private AbstractButton _createButton(JComponent c, boolean incr)
  {
    boolean horiz = (((ArrowBox) c).getOrientation() == SwingConstants.HORIZONTAL);
    int direction;
    if (horiz)
      direction = incr ? SwingConstants.EAST : SwingConstants.WEST;
    else
      direction = incr ? SwingConstants.SOUTH : SwingConstants.NORTH;

    AbstractButton button = new BasicArrowButton(direction);
    // With this off, the button never takes keyboard focus, so clicking an arrow does not pull
    // focus away from the box.
    button.setFocusable(false);
    return button;
  }
}
