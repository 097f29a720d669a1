package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import oracle.bali.ewt.util.ImmInsets;

/**
 * Base of border painters: paints a border with paintBorder and the
 * wrapped painter inside the border's own insets. Sizes are the wrapped
 * painter's plus the insets. By default the border is painted first, so
 * the content paints over a border that fills its area; a border that
 * draws over its content (a focus rectangle) is painted last.
 */
public abstract class AbstractBorderPainter
  extends AbstractWrappingPainter implements BorderPainter
{
  public AbstractBorderPainter()
  {
    this(null);
  }

  public AbstractBorderPainter(
    Painter wrappedPainter
    )
  {
    this(wrappedPainter, true);
  }

  /**
   * @param paintBorderFirst true to paint the border before the content,
   *   false to paint it over the content
   */
  public AbstractBorderPainter(
    Painter wrappedPainter,
    boolean paintBorderFirst
    )
  {
    super(wrappedPainter);
    _paintBorderFirst = paintBorderFirst;
  }

  /**
   * Returns the insets of this border alone.
   */
  protected abstract ImmInsets getOwnInsets(PaintContext context);

  /**
   * Paints the border in the whole area.
   */
  protected abstract void paintBorder(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height);

  /**
   * Returns the fill insets of this border alone; by default its insets.
   */
  protected ImmInsets getOwnFillInsets(
    PaintContext context
    )
  {
    return getOwnInsets(context);
  }

  /**
   * Returns whether the border leaves pixels of its area unpainted.
   */
  protected boolean isBorderTransparent(
    PaintContext context
    )
  {
    return false;
  }

  /**
   * Returns this border's insets plus those of a wrapped border painter.
   */
  public ImmInsets getInsets(
    PaintContext context
    )
  {
    // Only a wrapped border painter adds its insets; any other painter adds none.
    ImmInsets own = getOwnInsets(context);
    Painter p = getWrappedPainter(context);
    if (!(p instanceof BorderPainter))
    {
      return own;
    }
    // Nested insets add up: own 2 and inner 1 on each side give 3.
    ImmInsets inner = ((BorderPainter) p).getInsets(context);
    return new ImmInsets(own.top + inner.top, own.left + inner.left,
                         own.bottom + inner.bottom, own.right + inner.right);
  }

  public ImmInsets getFillInsets(
    PaintContext context
    )
  {
    // Only this border's fill insets; a wrapped border's are not added.
    return getOwnFillInsets(context);
  }

  public Dimension getMinimumSize(
    PaintContext context
    )
  {
    return _grow(context, super.getMinimumSize(context));
  }

  public Dimension getPreferredSize(
    PaintContext context
    )
  {
    return _grow(context, super.getPreferredSize(context));
  }

  public Dimension getSize(
    PaintContext context,
    int          width,
    int          height
    )
  {
    ImmInsets i = getOwnInsets(context);
    // Shrinks before asking and grows after: a width of 100 with insets of 2 and 2 asks the
    // wrapped painter for 96, and 96 comes back as 100.
    Dimension d = super.getSize(context,
                                width - i.left - i.right,
                                height - i.top - i.bottom);
    return _grow(context, d);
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
    // Painted first by default, so a border that fills its whole area doesn't cover the content.
    if (_paintBorderFirst)
    {
      paintBorder(context, g, x, y, width, height);
    }
    ImmInsets i = getOwnInsets(context);
    // The content gets the area inside the own insets only; a wrapped border takes off its own.
    super.paint(context, g, x + i.left, y + i.top,
                width - i.left - i.right, height - i.top - i.bottom);
    if (!_paintBorderFirst)
    {
      paintBorder(context, g, x, y, width, height);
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
    ImmInsets i = getOwnInsets(context);
    // Moves the point into content coordinates: x = 2 with a left inset of 2 becomes 0. Points in
    // the border fall outside the content's area.
    return super.getContentPainterAt(context,
                                     width - i.left - i.right,
                                     height - i.top - i.bottom,
                                     x - i.left, y - i.top, current);
  }

  // Returns d grown by this border's own insets.
  private Dimension _grow(PaintContext context, Dimension d)
  {
    ImmInsets i = getOwnInsets(context);
    return new Dimension(d.width + i.left + i.right,
                         d.height + i.top + i.bottom);
  }

  private boolean _paintBorderFirst;
}
