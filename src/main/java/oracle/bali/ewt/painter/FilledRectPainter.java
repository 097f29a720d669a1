package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Fills its whole area with the paint background; with no background it
 * paints nothing. Its size is 0.
 */
public class FilledRectPainter extends AbstractPainter
{
  /**
   * Returns the shared instance.
   */
  public static Painter getPainter()
  {
    // One instance serves everywhere, since the painter has no state.
    return _sInstance;
  }

  protected FilledRectPainter()
  {
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    // Size 0, so it adds nothing to the size of what it is combined with.
    return new Dimension();
  }

  public void paint(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height)
  {
    Color background = context.getPaintBackground();
    if (background != null)
    {
      // Puts back the caller's color afterwards.
      Color old = g.getColor();
      g.setColor(background);
      g.fillRect(x, y, width, height);
      g.setColor(old);
    }
  }

  private static final Painter _sInstance = new FilledRectPainter();
}
