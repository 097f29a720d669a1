package oracle.bali.ewt.painter;

import java.awt.Dimension;

/**
 * Gives the wrapped painter a fixed width, a fixed height, or both. A
 * size of -1 keeps the wrapped painter's own size along that axis.
 */
public class FixedSizePainter extends AbstractWrappingPainter
{
  public FixedSizePainter(
    Painter wrappedPainter,
    int     width,
    int     height
    )
  {
    super(wrappedPainter);
    _width = width;
    _height = height;
  }

  public Dimension getMinimumSize(
    PaintContext context
    )
  {
    return _fix(super.getMinimumSize(context));
  }

  public Dimension getPreferredSize(
    PaintContext context
    )
  {
    return _fix(super.getPreferredSize(context));
  }

  public Dimension getSize(
    PaintContext context,
    int          width,
    int          height
    )
  {
    // The wrapped painter is still asked for the offered area, so the axis that is not fixed
    // follows that area.
    return _fix(super.getSize(context, width, height));
  }

  private Dimension _fix(Dimension d)
  {
    // Any negative size keeps the wrapped axis, not only -1. For example, width 20 and height -1
    // on a wrapped 50x12 gives 20x12.
    return new Dimension((_width < 0) ? d.width : _width,
                         (_height < 0) ? d.height : _height);
  }

  private final int _width;
  private final int _height;
}
