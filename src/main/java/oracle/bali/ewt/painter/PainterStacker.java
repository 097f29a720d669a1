package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints two painters in the same area, the bottom one first. Its size is
 * the larger of theirs in each direction.
 */
public class PainterStacker extends AbstractPainter
{
  public PainterStacker(Painter bottom, Painter top)
  {
    _bottom = bottom;
    _top = top;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    return _max(_bottom.getMinimumSize(context), _top.getMinimumSize(context));
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return _max(_bottom.getPreferredSize(context),
                _top.getPreferredSize(context));
  }

  public int getRepaintFlags(PaintContext context)
  {
    return _bottom.getRepaintFlags(context) | _top.getRepaintFlags(context);
  }

  public void paint(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height)
  {
    // Order matters: the top painter paints last, over the bottom one in the same area.
    _bottom.paint(context, g, x, y, width, height);
    _top.paint(context, g, x, y, width, height);
  }

  /**
   * Returns what the top painter hits, else what the bottom one hits.
   */
  public Painter getContentPainterAt(
    PaintContext context,
    int          width,
    int          height,
    int          x,
    int          y,
    Painter      current)
  {
    // The top painter is asked first, matching the paint order, so what is painted over wins the
    // hit test.
    Painter p = _top.getContentPainterAt(context, width, height, x, y, current);
    return (p != null) ?
      p : _bottom.getContentPainterAt(context, width, height, x, y, current);
  }

  private static Dimension _max(Dimension a, Dimension b)
  {
    // Each axis takes its own maximum, so 10x30 and 20x5 give 20x30, which can be larger than
    // either input.
    return new Dimension(Math.max(a.width, b.width),
                         Math.max(a.height, b.height));
  }

  private final Painter _bottom;
  private final Painter _top;
}
