package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * Utilities shared by the basic look and feel's delegates.
 */
public class BasicUIUtils
{
  /**
   * Returns the image of an arrow: 1 points up, 2 left, 3 down and 4 right.
   * The images are drawn once and shared.
   */
  public static Image getArrowStrip(int index)
  {
    // Indexes outside 0 to 4 throw ArrayIndexOutOfBoundsException.
    Image image = _sArrows[index];
    if (image == null)
    {
      // an arrow is _ARROW_SIZE rows deep, each row two pixels wider than the one before
      boolean vertical = (index % 2) == 1;
      // With _ARROW_SIZE 4 the base is 7: an up arrow is 7 wide and 4 high, its rows 1, 3, 5 and 7
      // pixels.
      int base = 2 * _ARROW_SIZE - 1;
      BufferedImage arrow = vertical ?
        new BufferedImage(base, _ARROW_SIZE, BufferedImage.TYPE_INT_ARGB) :
        new BufferedImage(_ARROW_SIZE, base, BufferedImage.TYPE_INT_ARGB);
      Graphics g = arrow.getGraphics();
      g.setColor(Color.black);
      for (int i = 0; i < _ARROW_SIZE; i++)
      {
        // up and left arrows have their point at row 0, down and right at the last row
        int half = (index <= 2) ? i : _ARROW_SIZE - 1 - i;
        if (vertical)
          g.drawLine(_ARROW_SIZE - 1 - half, i, _ARROW_SIZE - 1 + half, i);
        else
          g.drawLine(i, _ARROW_SIZE - 1 - half, i, _ARROW_SIZE - 1 + half);
      }
      g.dispose();
      _sArrows[index] = image = arrow;
    }
    return image;
  }

  /**
   * Draws a dotted horizontal or vertical line, in the color of
   * <code>g</code>: every other pixel from x1, y1 to x2, y2.
   */
  public static void drawDottedLine(Graphics g, int x1, int y1, int x2, int y2)
  {
    int dx = Integer.signum(x2 - x1);
    int dy = Integer.signum(y2 - y1);
    // Steps of two: from x 0 to 5 the dots are at 0, 2 and 4.
    for (int x = x1, y = y1; (x - x2) * dx <= 0 && (y - y2) * dy <= 0;
         x += 2 * dx, y += 2 * dy)
    {
      g.drawLine(x, y, x, y);
      // A zero-length line draws its one point; without the break, steps of 0 would loop forever.
      if (dx == 0 && dy == 0)
        break;
    }
  }

  private BasicUIUtils()
  {
  }

  private static final int _ARROW_SIZE = 4;

  private static final Image[] _sArrows = new Image[5];
}
