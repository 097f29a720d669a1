package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The sunken edge of the Oracle look and feel, in the colors of its color
 * scheme: two pixels thick, or one pixel when thin.
 */
public class OracleInsetBorderPainter extends AbstractBorderPainter
{
  /**
   * @param thick true for a two pixel edge, false for one pixel
   */
  public OracleInsetBorderPainter(boolean thick)
  {
    // The chosen insets also mark the thickness: paintBorder tests them by identity.
    _insets = thick ? _THICK_INSETS : _THIN_INSETS;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return _insets;
  }

  protected boolean isBorderTransparent(PaintContext context)
  {
    return true;
  }

  protected void paintBorder(PaintContext context, Graphics g, int x, int y,
                             int width, int height)
  {
    UIDefaults defaults = context.getPaintUIDefaults();
    Color oldColor = g.getColor();

    // The outer ring is dark at the top and left and white at the bottom and
    // right; a thick edge adds a very dark ring inside it, light at the bottom
    // and right.
    _paintRing(g, x, y, width, height,
               defaults.getColor(ColorScheme.DARK_INTENSITY), Color.white);
    // An identity test against the constant set in the constructor.
    if (_insets == _THICK_INSETS)
    {
      // One pixel in on each side, so the inner ring sits just within the outer one.
      _paintRing(g, x + 1, y + 1, width - 2, height - 2,
                 defaults.getColor(ColorScheme.VERY_DARK_INTENSITY),
                 defaults.getColor(ColorScheme.LIGHT_INTENSITY));
    }
    // Restored so the caller's color is unchanged after the border.
    g.setColor(oldColor);
  }

  // Paints a one pixel ring with topLeft along the top and left edges.
  private static void _paintRing(Graphics g, int x, int y, int width,
                                 int height, Color topLeft, Color bottomRight)
  {
    // The last pixel inside: x 0 with width 10 gives right 9.
    int right = x + width - 1;
    int bottom = y + height - 1;
    g.setColor(topLeft);
    // The top stops at right - 1 and the left starts at y + 1, so the bottomRight color owns the
    // top-right and bottom-left corners and no pixel is drawn twice.
    g.drawLine(x, y, right - 1, y);
    g.drawLine(x, y + 1, x, bottom - 1);
    g.setColor(bottomRight);
    g.drawLine(x, bottom, right, bottom);
    g.drawLine(right, y, right, bottom - 1);
  }

  private final ImmInsets _insets;

  private static final ImmInsets _THICK_INSETS = new ImmInsets(2, 2, 2, 2);
  private static final ImmInsets _THIN_INSETS = new ImmInsets(1, 1, 1, 1);
}
