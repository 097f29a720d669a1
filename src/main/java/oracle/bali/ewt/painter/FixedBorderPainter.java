package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Graphics;

import oracle.bali.ewt.util.ImmInsets;

/**
 * A border of fixed insets around the wrapped painter. The border paints
 * nothing, unless asked to fill its area with the paint background. A
 * reversible border swaps its left and right insets when the reading
 * direction is right to left.
 */
public class FixedBorderPainter extends AbstractBorderPainter
{
  public FixedBorderPainter(
    int top,
    int left,
    int bottom,
    int right
    )
  {
    this(null, top, left, bottom, right);
  }

  public FixedBorderPainter(
    Painter wrappedPainter,
    int     top,
    int     left,
    int     bottom,
    int     right
    )
  {
    this(wrappedPainter, top, left, bottom, right, true);
  }

  public FixedBorderPainter(
    Painter wrappedPainter,
    int     top,
    int     left,
    int     bottom,
    int     right,
    boolean reversible
    )
  {
    this(wrappedPainter, top, left, bottom, right, reversible, false);
  }

  /**
   * @param reversible swap left and right for right to left reading
   * @param fill fill the border area with the paint background
   */
  public FixedBorderPainter(
    Painter wrappedPainter,
    int     top,
    int     left,
    int     bottom,
    int     right,
    boolean reversible,
    boolean fill
    )
  {
    super(wrappedPainter);
    _insets = new ImmInsets(top, left, bottom, right);
    // Without reversal, both fields share the same insets. Reversed, top 1, left 4, bottom 1,
    // right 0 becomes left 0, right 4.
    _reversedInsets = reversible ?
      new ImmInsets(top, right, bottom, left) : _insets;
    _fill = fill;
  }

  protected ImmInsets getOwnInsets(
    PaintContext context
    )
  {
    // Uses the context's stated reading direction, compared with a fixed code.
    return (context.getReadingDirection() == _RIGHT_TO_LEFT) ?
      _reversedInsets : _insets;
  }

  protected boolean isBorderTransparent(
    PaintContext context
    )
  {
    // An unfilled border paints nothing, so what lies under it shows.
    return !_fill;
  }

  protected void paintBorder(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height
    )
  {
    Color background = context.getPaintBackground();
    // Fills nothing when there is no background, even with fill on.
    if (_fill && (background != null))
    {
      ImmInsets i = getOwnInsets(context);
      Color oldColor = g.getColor();
      g.setColor(background);
      // Four strips around the content; the corners are filled twice, which is harmless for a
      // solid color.
      g.fillRect(x, y, width, i.top);
      g.fillRect(x, y + height - i.bottom, width, i.bottom);
      g.fillRect(x, y, i.left, height);
      g.fillRect(x + width - i.right, y, i.right, height);
      g.setColor(oldColor);
    }
  }

  private static final int _RIGHT_TO_LEFT = 2;

  private final ImmInsets _insets;
  private final ImmInsets _reversedInsets;
  private final boolean _fill;
}
