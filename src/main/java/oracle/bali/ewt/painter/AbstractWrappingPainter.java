/*
 * Forwards each Painter call to one wrapped painter, which every forwarding method fetches through
 * getWrappedPainter. A subclass that overrides that method therefore redirects sizing, painting
 * and hit testing together. When it returns null, sizes are 0 by 0, no repaint flags are reported
 * and no point is claimed.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A painter that hands every call to the painter it wraps. Subclasses
 * change the calls they need. A null wrapped painter paints nothing and
 * has a size of 0.
 */
public abstract class AbstractWrappingPainter extends AbstractPainter
{
  public AbstractWrappingPainter(
    Painter wrappedPainter
    )
  {
    _wrappedPainter = wrappedPainter;
  }

  /**
   * Returns the painter wrapped for <code>context</code>.
   */
  protected Painter getWrappedPainter(
    PaintContext context
    )
  {
    return _wrappedPainter;
  }

  public Dimension getPreferredSize(
    PaintContext context
    )
  {
    // Each method asks getWrappedPainter again rather than reading the field, since an override
    // may give a different painter for each context or paint state.
    Painter p = getWrappedPainter(context);
    return (p == null) ? new Dimension() : p.getPreferredSize(context);
  }

  public Dimension getMinimumSize(
    PaintContext context
    )
  {
    Painter p = getWrappedPainter(context);
    return (p == null) ? new Dimension() : p.getMinimumSize(context);
  }

  public Dimension getSize(
    PaintContext context,
    int          width,
    int          height
    )
  {
    Painter p = getWrappedPainter(context);
    return (p == null) ? new Dimension() : p.getSize(context, width, height);
  }

  public int getRepaintFlags(
    PaintContext context
    )
  {
    Painter p = getWrappedPainter(context);
    return (p == null) ? 0 : p.getRepaintFlags(context);
  }

  public void paint(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height
    )
  {
    Painter p = getWrappedPainter(context);
    if (p != null)
    {
      p.paint(context, g, x, y, width, height);
    }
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
    Painter p = getWrappedPainter(context);
    // Null means no painter in this chain claims the point.
    return (p == null) ?
      null : p.getContentPainterAt(context, width, height, x, y, current);
  }

  private Painter _wrappedPainter;
}
