package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import oracle.bali.ewt.graphics.ImageStrip;

/**
 * Paints the image of an image strip that goes with the paint state, at the
 * top left of its area. Its size is the size of the strip's images.
 */
public class ImageSetPainter extends AbstractPainter
{
  public ImageSetPainter(ImageStrip strip)
  {
    _strip = strip;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    // The size is the same for every paint state and every context.
    return new Dimension(_strip.getImageWidth(), _strip.getImageHeight());
  }

  public void paint(PaintContext context, Graphics g, int x, int y,
                    int width, int height)
  {
    // The paint state picks the strip's image, which is drawn at its own size at the area's top
    // left.
    g.drawImage(_strip.getImage(context.getPaintState()), x, y,
                context.getImageObserver());
  }

  private final ImageStrip _strip;
}
