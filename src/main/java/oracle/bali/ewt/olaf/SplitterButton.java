package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;
import javax.swing.UIDefaults;

import oracle.bali.ewt.LWComponent;

/**
 * The button on a split pane's divider, laid along the divider
 * (<code>SwingConstants.HORIZONTAL</code> on the divider between a top
 * and a bottom pane). When one-touch expandable it shows two arrows; a
 * click fires an ActionEvent whose id is <code>FIRST</code> or
 * <code>SECOND</code> for an enabled arrow, and <code>BODY</code>
 * elsewhere. The first arrow stands at the top or left and points the
 * way the divider moves: up, or toward the trailing edge of the reading
 * direction.
 */
public class SplitterButton extends LWComponent
{
  /**
   * Event id of a click off the arrows; the divider doesn't move.
   */
  public static final int BODY = 1;

  /**
   * Event id of a click on the first arrow.
   */
  public static final int FIRST = 2;

  /**
   * Event id of a click on the second arrow.
   */
  public static final int SECOND = 3;

  public SplitterButton(int orientation, boolean oneTouchExpandable)
  {
    _orientation = orientation;
    _oneTouchExpandable = oneTouchExpandable;
    addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        _fireAction(_getEventId(e.getX(), e.getY()));
      }
    });
  }

  public int getOrientation()
  {
    return _orientation;
  }

  public void setOrientation(int orientation)
  {
    _orientation = orientation;
    // Revalidates because the preferred size swaps along with the orientation.
    revalidate();
    repaint();
  }

  public void setOneTouchExpandable(boolean oneTouchExpandable)
  {
    _oneTouchExpandable = oneTouchExpandable;
    // Only repaints: the size doesn't depend on the arrows.
    repaint();
  }

  public void setFirstEnabled(boolean enabled)
  {
    _firstEnabled = enabled;
    repaint();
  }

  public void setSecondEnabled(boolean enabled)
  {
    _secondEnabled = enabled;
    repaint();
  }

  public void addActionListener(ActionListener listener)
  {
    listenerList.add(ActionListener.class, listener);
  }

  public void removeActionListener(ActionListener listener)
  {
    listenerList.remove(ActionListener.class, listener);
  }

  public Dimension getMinimumSize()
  {
    // The size swaps with the orientation: 36 by 6 when horizontal, 6 by 36 otherwise.
    return _isHorizontal() ? new Dimension(_LENGTH, _THICKNESS) :
                             new Dimension(_THICKNESS, _LENGTH);
  }

  public Dimension getPreferredSize()
  {
    return getMinimumSize();
  }

  /**
   * Returns the size of the button in a divider whose inside is
   * <code>available</code>: its own length, across the divider's whole
   * thickness.
   */
  public Dimension getButtonSize(Dimension available)
  {
    // The length stays fixed, so the arrow cells at 0 and 26 lie inside the button whatever the
    // divider's size.
    return _isHorizontal() ? new Dimension(_LENGTH, available.height) :
                             new Dimension(available.width, _LENGTH);
  }

  protected void paintComponent(Graphics g)
  {
    UIDefaults defaults = getUIDefaults();
    int width = getWidth();
    int height = getHeight();
    g.setColor(defaults.getColor("control"));
    g.fillRect(0, 0, width, height);
    g.setColor(Color.white);
    // White stops one pixel short of the far corners, which the dark lines then draw.
    g.drawLine(0, 0, width - 2, 0);
    g.drawLine(0, 0, 0, height - 2);
    g.setColor(defaults.getColor(ColorScheme.DARK_INTENSITY));
    g.drawLine(0, height - 1, width - 1, height - 1);
    g.drawLine(width - 1, 0, width - 1, height - 1);

    if (_oneTouchExpandable)
    {
      Color enabled = defaults.getColor("controlText");
      Color disabled = defaults.getColor("controlShadow");
      int firstDirection = _getFirstDirection();
      g.setColor(_firstEnabled ? enabled : disabled);
      _paintArrow(g, 0, firstDirection);
      g.setColor(_secondEnabled ? enabled : disabled);
      // The second cell starts at 36 - 10 = 26 and points the opposite way: SOUTH, WEST or EAST.
      _paintArrow(g, _LENGTH - _ARROW_CELL,
                  (firstDirection == SwingConstants.NORTH) ? SwingConstants.SOUTH :
                  (firstDirection == SwingConstants.EAST) ? SwingConstants.WEST :
                                                            SwingConstants.EAST);
    }
  }

  private boolean _isHorizontal()
  {
    return _orientation == SwingConstants.HORIZONTAL;
  }

  // the way the first arrow moves the divider
  private int _getFirstDirection()
  {
    if (_isHorizontal())
      return SwingConstants.NORTH;
    // Uses the actual reading direction, so right to left flips the first arrow to WEST.
    return (getActualReadingDirection() == _RIGHT_TO_LEFT) ?
      SwingConstants.WEST : SwingConstants.EAST;
  }

  // Paints a 3-pixel high triangle pointing in direction, centered in the
  // arrow cell starting at offset along the button.
  private void _paintArrow(Graphics g, int offset, int direction)
  {
    boolean horizontal = _isHorizontal();
    // Centered across the thickness: with a height of 6, across is 3 and the rows fall at 2, 3 and
    // 4.
    int across = (horizontal ? getHeight() : getWidth()) / 2;
    // Arrow centers fall at 5 and 31.
    int along = offset + _ARROW_CELL / 2;
    for (int i = 0; i < 3; i++)
    {
      // row i of the triangle, from its tip
      int tip = (direction == SwingConstants.NORTH ||
                 direction == SwingConstants.WEST) ? -1 + i : 1 - i;
      if (horizontal)
        g.drawLine(along - i, across + tip, along + i, across + tip);
      else
        g.drawLine(across + tip, along - i, across + tip, along + i);
    }
  }

  private int _getEventId(int x, int y)
  {
    if (_oneTouchExpandable)
    {
      int along = _isHorizontal() ? x : y;
      // Uses the same cells as the painting: along 0 to 9 is the first, 26 and above is the
      // second; a disabled arrow counts as BODY.
      if (along < _ARROW_CELL && _firstEnabled)
        return FIRST;
      if (along >= _LENGTH - _ARROW_CELL && _secondEnabled)
        return SECOND;
    }
    return BODY;
  }

  private void _fireAction(int id)
  {
    // The command string is null; listeners must tell the clicks apart by the event id.
    ActionEvent event = new ActionEvent(this, id, null);
    for (ActionListener listener : listenerList.getListeners(ActionListener.class))
      listener.actionPerformed(event);
  }

  private static final int _RIGHT_TO_LEFT = 2;
  private static final int _THICKNESS = 6;
  private static final int _LENGTH = 36;
  private static final int _ARROW_CELL = 10;

  private int _orientation;
  private boolean _oneTouchExpandable;
  private boolean _firstEnabled = true;
  private boolean _secondEnabled = true;
}
