package oracle.bali.ewt.graphics;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A blank icon that only takes room, to line up items with and without
 * icons.
 */
public class SpacingIcon implements Icon
{
  /**
   * The sizes are taken as they are, with no check.
   */
  public SpacingIcon(int width, int height)
  {
    _width = width;
    _height = height;
  }

  public int getIconWidth()
  {
    return _width;
  }

  public int getIconHeight()
  {
    return _height;
  }

  /**
   * Paints nothing; the icon only takes up its width and height.
   */
  public void paintIcon(Component c, Graphics g, int x, int y)
  {
  }

  private int _width;
  private int _height;
}
