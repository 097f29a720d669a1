package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import oracle.bali.ewt.util.ImmInsets;

/**
 * A border painter whose border is a painter along one inner edge of its
 * area (TOP, LEFT, BOTTOM or RIGHT), as thick as that painter's preferred
 * size; the wrapped painter paints the rest.
 */
public class InnerEdgeBorderPainterJoiner extends AbstractBorderPainter
{
  public static final int TOP = 0;
  public static final int LEFT = 1;
  public static final int BOTTOM = 2;
  public static final int RIGHT = 3;

  public InnerEdgeBorderPainterJoiner(Painter wrappedPainter,
                                      Painter edgePainter, int edge)
  {
    super(wrappedPainter);
    _edgePainter = edgePainter;
    _edge = edge;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    Dimension size = _edgePainter.getPreferredSize(context);
    // Only the chosen edge gets an inset: the edge painter's preferred height for TOP or BOTTOM,
    // its width for LEFT or RIGHT. For example, a 4-pixel-high edge at TOP gives insets 4, 0, 0,
    // 0.
    return new ImmInsets((_edge == TOP) ? size.height : 0,
                         (_edge == LEFT) ? size.width : 0,
                         (_edge == BOTTOM) ? size.height : 0,
                         (_edge == RIGHT) ? size.width : 0);
  }

  protected void paintBorder(PaintContext context, Graphics g, int x, int y,
                             int width, int height)
  {
    // The insets are computed again at paint time, so the strip matches the size reported for
    // layout.
    ImmInsets i = getOwnInsets(context);
    switch (_edge)
    {
      case TOP:
        _edgePainter.paint(context, g, x, y, width, i.top);
        break;
      case LEFT:
        _edgePainter.paint(context, g, x, y, i.left, height);
        break;
      case BOTTOM:
        _edgePainter.paint(context, g, x, y + height - i.bottom, width, i.bottom);
        break;
      // Any edge value other than TOP, LEFT or BOTTOM paints on the right.
      default:
        _edgePainter.paint(context, g, x + width - i.right, y, i.right, height);
    }
  }

  private final Painter _edgePainter;
  private final int _edge;
}
