package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints one piece of a component (a border, a label, an image...) in a
 * given area, reading what it paints from a PaintContext. Painters hold
 * no per-component state, so one painter can serve many components.
 */
public interface Painter
{
  /**
   * Returns the size this painter would like.
   */
  public Dimension getPreferredSize(PaintContext context);

  /**
   * Returns the smallest size this painter can paint in.
   */
  public Dimension getMinimumSize(PaintContext context);

  /**
   * Returns the size this painter paints when given an area of
   * <code>width</code> by <code>height</code>.
   */
  public Dimension getSize(PaintContext context, int width, int height);

  /**
   * Paints in the area at <code>x</code>, <code>y</code> of size
   * <code>width</code> by <code>height</code>.
   */
  public void paint(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height);

  /**
   * Returns the paint state bits whose change needs a repaint.
   */
  public int getRepaintFlags(PaintContext context);

  /**
   * Returns the innermost painter that paints the point <code>x</code>,
   * <code>y</code> of an area of <code>width</code> by
   * <code>height</code>, or null if none does. <code>current</code> is
   * the painter that was hit before, if any.
   */
  public Painter getContentPainterAt(
    PaintContext context,
    int          width,
    int          height,
    int          x,
    int          y,
    Painter      current);
}
