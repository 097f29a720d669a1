package oracle.bali.ewt.olaf;

import java.awt.Graphics;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Border painter that draws a dotted focus rectangle, in the Graphics'
 * current color, around its content while the context has the focus.
 */
public class OracleFocusPainter extends AbstractBorderPainter
{
  public OracleFocusPainter(Painter wrappedPainter)
  {
    super(wrappedPainter);
  }

  /**
   * Returns the space the focus rectangle takes around the content.
   */
  public static ImmInsets getFocusInsets()
  {
    return _sFocusInsets;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return _sFocusInsets;
  }

  protected boolean isBorderTransparent(PaintContext context)
  {
    // Transparent: only dotted pixels are drawn, so what lies under the border shows between them.
    return true;
  }

  protected void paintBorder(PaintContext context, Graphics g, int x, int y,
                             int width, int height)
  {
    // Unfocused draws nothing but keeps the same insets, so the content doesn't shift when focus
    // moves.
    if ((context.getPaintState() & _FOCUSED) == 0)
      return;

    // The last pixel inside: x 0 with width 7 gives right 6, dots at 0, 2, 4 and 6.
    int right = x + width - 1;
    int bottom = y + height - 1;
    // every other pixel, in step along the whole ring
    for (int i = x; i <= right; i += 2)
    {
      g.drawLine(i, y, i, y);
      g.drawLine(i, bottom, i, bottom);
    }
    for (int j = y; j <= bottom; j += 2)
    {
      g.drawLine(x, j, x, j);
      g.drawLine(right, j, right, j);
    }
  }

  // paint state flag of a focused control
  private static final int _FOCUSED = 0x40;

  private static final ImmInsets _sFocusInsets = new ImmInsets(2, 2, 2, 2);
}
