/*
 * Draws a raised bevel around the wrapped painter, its width chosen once in the constructor. That
 * one insets value is both the space AbstractBorderPainter reserves around the content and the
 * number of rings paintBorder draws.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The border of a tool bar: a raised ring, one pixel or, when thick, two
 * pixels wide.
 */
public class OracleToolBarPainter extends AbstractBorderPainter
{
  public OracleToolBarPainter(Painter wrappedPainter, boolean thick)
  {
    super(wrappedPainter);
    _insets = thick ? _THICK_INSETS : _THIN_INSETS;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return _insets;
  }

  /**
   * True because only the ring is drawn and the area inside it is left unpainted.
   */
  protected boolean isBorderTransparent(PaintContext context)
  {
    return true;
  }

  protected void paintBorder(PaintContext context, Graphics g, int x, int y,
                             int width, int height)
  {
    Color oldColor = g.getColor();
    Color dark = context.getPaintUIDefaults().getColor(ColorScheme.DARK_INTENSITY);
    // Draws one ring for each pixel of the top inset, stepping inward by i. The top and left edges
    // are white and stop a pixel short of the far corners; the bottom and right edges use the dark
    // intensity color. The thick insets give two nested rings.
    for (int i = 0; i < _insets.top; i++)
    {
      int right = x + width - 1 - i;
      int bottom = y + height - 1 - i;
      g.setColor(Color.white);
      g.drawLine(x + i, y + i, right - 1, y + i);
      g.drawLine(x + i, y + i, x + i, bottom - 1);
      g.setColor(dark);
      g.drawLine(x + i, bottom, right, bottom);
      g.drawLine(right, y + i, right, bottom);
    }
    g.setColor(oldColor);
  }

  private final ImmInsets _insets;
  private static final ImmInsets _THICK_INSETS = new ImmInsets(2, 2, 2, 2);
  private static final ImmInsets _THIN_INSETS = new ImmInsets(1, 1, 1, 1);
}
