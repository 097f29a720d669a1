package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Paints the wrapped painter at its preferred size (or the area's, if
 * smaller), placed in the area by the interior alignment of the paint
 * context.
 */
public class AlignmentPainter extends AbstractWrappingPainter
{
  public AlignmentPainter(Painter wrappedPainter)
  {
    super(wrappedPainter);
  }

  public void paint(PaintContext context, Graphics g, int x, int y,
                    int width, int height)
  {
    // Hit testing uses the same bounds, so clicks land where the painting is.
    Rectangle r = _getAlignedBounds(context, width, height);
    super.paint(context, g, x + r.x, y + r.y, r.width, r.height);
  }

  public Painter getContentPainterAt(PaintContext context, int width,
                                     int height, int x, int y, Painter current)
  {
    Rectangle r = _getAlignedBounds(context, width, height);
    return super.getContentPainterAt(context, r.width, r.height,
                                     x - r.x, y - r.y, current);
  }

  // Returns where the wrapped painter goes in an area of width by height at 0, 0.
  private Rectangle _getAlignedBounds(PaintContext context, int width, int height)
  {
    // The wrapped painter's preferred size, capped by the area.
    Dimension size = getPreferredSize(context);
    int w = Math.min(size.width, width);
    int h = Math.min(size.height, height);
    // Free space times the alignment: width 100, w 40, alignment 0.5 gives x = round(60 * 0.5) =
    // 30.
    return new Rectangle(Math.round((width - w) * context.getInteriorAlignmentX()),
                         Math.round((height - h) * context.getInteriorAlignmentY()),
                         w, h);
  }
}
