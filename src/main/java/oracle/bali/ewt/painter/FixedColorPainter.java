package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Paints the wrapped painter with a fixed foreground color, whatever the
 * foreground of the paint context.
 */
public class FixedColorPainter extends AbstractWrappingPainter
{
  public FixedColorPainter(Painter wrapped, Color color)
  {
    super(wrapped);
    _color = color;
  }

  /**
   * A new proxy is made on each paint, so the painter keeps no per-component state. Every call
   * except the foreground still goes to the given context.
   */
  public void paint(final PaintContext context, Graphics g, int x, int y,
                    int width, int height)
  {
    super.paint(new PaintContextProxy()
    {
      protected PaintContext getPaintContext()
      {
        return context;
      }

      public Color getPaintForeground()
      {
        return _color;
      }
    }, g, x, y, width, height);
  }

  private final Color _color;
}
