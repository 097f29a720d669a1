package oracle.bali.ewt.painter;

import java.awt.Dimension;

/**
 * Base of painters: the preferred size is the minimum size, the painter
 * fills the whole area it is given and claims every point inside it.
 */
public abstract class AbstractPainter implements Painter
{
  public Dimension getPreferredSize(
    PaintContext context
    )
  {
    // Subclasses that want a larger preferred size override this.
    return getMinimumSize(context);
  }

  public Dimension getSize(
    PaintContext context,
    int          width,
    int          height
    )
  {
    // Takes whatever area it is given.
    return new Dimension(width, height);
  }

  /**
   * Returns 0: by default no paint state change needs a repaint.
   */
  public int getRepaintFlags(
    PaintContext context
    )
  {
    return 0;
  }

  public Painter getContentPainterAt(
    PaintContext context,
    int          width,
    int          height,
    int          x,
    int          y,
    Painter      current
    )
  {
    // Half-open bounds: x equal to width misses.
    return ((x >= 0) && (y >= 0) && (x < width) && (y < height)) ? this : null;
  }
}
