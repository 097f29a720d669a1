package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A painter that paints nothing and has a size of 0.
 */
public final class NullPainter extends AbstractPainter
{
  /**
   * Returns the shared instance.
   */
  public static Painter getPainter()
  {
    // There is one shared instance, and the private constructor keeps it the only one; it holds no
    // state.
    return _sInstance;
  }

  public Dimension getMinimumSize(
    PaintContext context
    )
  {
    return new Dimension();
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
  }

  private NullPainter()
  {
  }

  private static final Painter _sInstance = new NullPainter();
}
