package oracle.bali.ewt.elaf.basic;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicArrowButton;

import oracle.bali.ewt.spinBox.SpinButton;

/**
 * The basic delegate of a SpinButton: two raised buttons, each with an
 * arrow, that show lowered while armed and gray their arrow while their
 * direction is disabled.
 */
public class BasicEWTSpinButtonUI extends ComponentUI
{
  public static ComponentUI createUI(JComponent c)
  {
    // One shared instance serves every spin button.
    return _sInstance;
  }

  public void paint(Graphics g, JComponent c)
  {
    SpinButton button = (SpinButton)c;
    int width = c.getWidth();
    int height = c.getHeight();
    // A disabled spin button grays both arrows, whatever state each direction is in.
    boolean enabled = button.isEnabled();

    // The increment button is the upper one, or the right one.
    if (button.isHorizontal())
    {
      // The odd pixel goes to the right half: a width of 15 gives decrement 7 and increment 8.
      int half = width / 2;
      _paintButton(g, half, 0, width - half, height, SwingConstants.EAST,
                   button.isIncrementArmed(),
                   enabled && button.isIncrementEnabled());
      _paintButton(g, 0, 0, half, height, SwingConstants.WEST,
                   button.isDecrementArmed(),
                   enabled && button.isDecrementEnabled());
    }
    else
    {
      // The odd pixel goes to the lower half: a height of 15 gives increment 7 and decrement 8.
      int half = height / 2;
      _paintButton(g, 0, 0, width, half, SwingConstants.NORTH,
                   button.isIncrementArmed(),
                   enabled && button.isIncrementEnabled());
      _paintButton(g, 0, half, width, height - half, SwingConstants.SOUTH,
                   button.isDecrementArmed(),
                   enabled && button.isDecrementEnabled());
    }
  }

  public Dimension getPreferredSize(JComponent c)
  {
    return ((SpinButton)c).isHorizontal() ? new Dimension(_LONG, _SHORT)
                                          : new Dimension(_SHORT, _LONG);
  }

  public Dimension getMinimumSize(JComponent c)
  {
    // Minimum equals preferred, so layouts keep the button at its full 15 by 20.
    return getPreferredSize(c);
  }

  protected BasicEWTSpinButtonUI()
  {
  }

  private void _paintButton(
    Graphics g,
    int      x,
    int      y,
    int      width,
    int      height,
    int      direction,
    boolean  armed,
    boolean  enabled
    )
  {
    g.setColor(UIManager.getColor("control"));
    g.fillRect(x, y, width, height);
    // Raised unless armed. draw3DRect covers width + 1 pixels, so width - 1 keeps the edge inside.
    g.draw3DRect(x, y, width - 1, height - 1, !armed);

    // An armed button's arrow moves one pixel down and right, as pressed.
    int size = Math.max(2, Math.min(width, height) / 3);
    int shift = armed ? 1 : 0;
    // The arrow is a third of the shorter side and at least 2: a 20 by 7 half gives 2.
    _ARROW.paintTriangle(g, x + (width - size) / 2 + shift,
                         y + (height - size) / 2 + shift,
                         size, direction, enabled);
  }

  // Used only to draw arrows.
  private static final BasicArrowButton _ARROW =
    new BasicArrowButton(SwingConstants.NORTH);

  /**
   * Preferred size: 15 across the direction of spin and 20 along it.
   */
  private static final int _SHORT = 15;
  private static final int _LONG = 20;

  private static final BasicEWTSpinButtonUI _sInstance =
    new BasicEWTSpinButtonUI();
}
