/*
 * Changes only the interior alignment the wrapped painter sees while painting. It hands that
 * painter a PaintContextProxy over the caller's context whose alignment methods return fixed
 * values; sizing and hit testing pass the caller's context unchanged.
 */
package oracle.bali.ewt.painter;

import java.awt.Graphics;

/**
 * Paints the wrapped painter with a fixed interior alignment, whatever
 * the alignment of the paint context.
 */
public class FixedAlignmentPainter extends AbstractWrappingPainter
{
  public FixedAlignmentPainter(Painter wrapped, float alignmentX,
                               float alignmentY)
  {
    super(wrapped);
    _alignmentX = alignmentX;
    _alignmentY = alignmentY;
  }

  public void paint(final PaintContext context, Graphics g, int x, int y,
                    int width, int height)
  {
    // The proxy is built per call so it captures this call's context; an AlignmentPainter inside
    // then places its content by the fixed values.
    super.paint(new PaintContextProxy()
    {
      protected PaintContext getPaintContext()
      {
        return context;
      }

      public float getInteriorAlignmentX()
      {
        return _alignmentX;
      }

      public float getInteriorAlignmentY()
      {
        return _alignmentY;
      }
    }, g, x, y, width, height);
  }

  private final float _alignmentX;
  private final float _alignmentY;
}
