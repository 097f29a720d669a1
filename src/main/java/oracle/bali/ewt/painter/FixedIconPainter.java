package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An IconPainter of one given icon rather than of the paint data; its size
 * is always the icon's.
 */
public class FixedIconPainter extends IconPainter
{
  public FixedIconPainter(Icon icon)
  {
    _icon = icon;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    return super.getMinimumSize(_wrap(context));
  }

  /**
   * The offered area is ignored: the painted size is always the icon's, the same as the minimum
   * size.
   */
  public Dimension getSize(PaintContext context, int width, int height)
  {
    return getMinimumSize(context);
  }

  public void paint(PaintContext context, Graphics g, int x, int y,
                    int width, int height)
  {
    super.paint(_wrap(context), g, x, y, width, height);
  }

  // a context whose image is the icon
  private PaintContext _wrap(final PaintContext context)
  {
    return new PaintContextProxy()
    {
      protected PaintContext getPaintContext()
      {
        return context;
      }

      public Object getPaintData(Object key)
      {
        // Only IMAGE_KEY is replaced, so the inherited painter sees the icon as its image. The
        // label and other data still come from the wrapped context.
        return PaintContext.IMAGE_KEY.equals(key) ? _icon :
          super.getPaintData(key);
      }
    };
  }

  private final Icon _icon;
}
