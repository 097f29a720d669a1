package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints a one-pixel line across its area, in the paint foreground,
 * centered in the area's height (horizontal) or width (vertical). An
 * etched line has a white line after it, below or to the right.
 */
public class LinePainter extends AbstractPainter
{
  public LinePainter(boolean horizontal, boolean etched)
  {
    _horizontal = horizontal;
    _etched = etched;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    int thickness = _etched ? 2 : 1;
    return _horizontal ? new Dimension(0, thickness) :
                         new Dimension(thickness, 0);
  }

  public void paint(PaintContext context, Graphics g, int x, int y,
                    int width, int height)
  {
    Color oldColor = g.getColor();
    int thickness = _etched ? 2 : 1;
    g.setColor(context.getPaintForeground());
    if (_horizontal)
    {
      // The line pair is centered: a height of 10 with etching (thickness 2) gives lineY = y + 4,
      // and the white line at y + 5.
      int lineY = y + (height - thickness) / 2;
      g.drawLine(x, lineY, x + width - 1, lineY);
      if (_etched)
      {
        g.setColor(Color.white);
        g.drawLine(x, lineY + 1, x + width - 1, lineY + 1);
      }
    }
    else
    {
      int lineX = x + (width - thickness) / 2;
      g.drawLine(lineX, y, lineX, y + height - 1);
      if (_etched)
      {
        g.setColor(Color.white);
        g.drawLine(lineX + 1, y, lineX + 1, y + height - 1);
      }
    }
    // The Graphics color is restored, so later painters using the same Graphics keep their own
    // color.
    g.setColor(oldColor);
  }

  private final boolean _horizontal;
  private final boolean _etched;
}
