package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Shape;

/**
 * Fills its area with copies of the wrapped painter, each at the wrapped
 * painter's preferred size, from the top left; the last row and column
 * are clipped to the area.
 */
public class PainterTiler extends AbstractWrappingPainter
{
  public PainterTiler(Painter tile)
  {
    super(tile);
  }

  public void paint(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height)
  {
    Painter tile = getWrappedPainter(context);
    Dimension size = tile.getPreferredSize(context);
    // a tile without area would never fill anything
    if (size.width <= 0 || size.height <= 0)
      return;

    Shape oldClip = g.getClip();
    // clipRect narrows the current clip, so tiles that run past the area are cut off. The old clip
    // is restored afterwards.
    g.clipRect(x, y, width, height);
    for (int tileY = y; tileY < y + height; tileY += size.height)
    {
      // For example, a width of 25 with tiles 10 wide paints tiles at x, x + 10 and x + 20.
      for (int tileX = x; tileX < x + width; tileX += size.width)
        tile.paint(context, g, tileX, tileY, size.width, size.height);
    }
    g.setClip(oldClip);
  }
}
