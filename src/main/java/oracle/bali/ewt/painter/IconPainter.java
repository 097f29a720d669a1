package oracle.bali.ewt.painter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.Icon;

/**
 * Paints the image of the paint data <code>PaintContext.IMAGE_KEY</code>,
 * an Icon or an Image, placed by the interior alignment of the context.
 * Its size is the image's; with no image it is 0.
 */
public class IconPainter extends AbstractPainter
{
  public Dimension getMinimumSize(PaintContext context)
  {
    Object image = context.getPaintData(PaintContext.IMAGE_KEY);
    if (image instanceof Icon)
    {
      Icon icon = (Icon)image;
      return new Dimension(icon.getIconWidth(), icon.getIconHeight());
    }
    if (image instanceof Image)
    {
      Image img = (Image)image;
      // An image that has not loaded reports -1; clamping counts it as 0 instead of a negative
      // size.
      return new Dimension(Math.max(0, img.getWidth(context.getImageObserver())),
                           Math.max(0, img.getHeight(context.getImageObserver())));
    }
    // No image, or data of any other type, takes no space.
    return new Dimension();
  }

  public void paint(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height)
  {
    Object image = context.getPaintData(PaintContext.IMAGE_KEY);
    Dimension size = getMinimumSize(context);
    // The leftover space is split by the alignment: area 100, icon 20 and alignment 0.5 give an
    // offset of 40. An area smaller than the icon gives a negative offset, so the icon overhangs
    // the area.
    x += (int)((width - size.width) * context.getInteriorAlignmentX());
    y += (int)((height - size.height) * context.getInteriorAlignmentY());
    if (image instanceof Icon)
      // Icons such as Swing's button icons read the component they paint on.
      ((Icon)image).paintIcon((context.getImageObserver() instanceof Component) ?
                                (Component)context.getImageObserver() : null, g, x, y);
    else if (image instanceof Image)
      g.drawImage((Image)image, x, y, context.getImageObserver());
  }
}
