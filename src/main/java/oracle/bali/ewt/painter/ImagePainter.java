package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Paints an image, given by getImageData, at the top left of its area
 * inside a padding.
 */
public abstract class ImagePainter extends AbstractPainter
{
  /**
   * @param padding the space kept around the image
   */
  public ImagePainter(int padding)
  {
    _padding = padding;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    Image image = getImageData(context);
    int w = (image == null) ? 0 : image.getWidth(context.getImageObserver());
    int h = (image == null) ? 0 : image.getHeight(context.getImageObserver());
    // Padding is added on both sides, so a 16x16 image with padding 2 needs 20x20. An unloaded
    // image (size -1) counts as 0.
    return new Dimension(Math.max(w, 0) + 2 * _padding,
                         Math.max(h, 0) + 2 * _padding);
  }

  public void paint(PaintContext context, Graphics g, int x, int y,
                    int width, int height)
  {
    Image image = getImageData(context);
    // The image is drawn at its own size; the area's width and height are not used.
    if (image != null)
      g.drawImage(image, x + _padding, y + _padding,
                  context.getImageObserver());
  }

  /**
   * Returns the image to paint, or null for none.
   */
  protected abstract Image getImageData(PaintContext context);

  private final int _padding;
}
