package oracle.bali.ewt.elaf.oracle;

import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The overlay border of a grid: a dark line around it, its corners cut
 * off where they are rounded.
 */
public class OracleGridBorderPainter extends AbstractBorderPainter
{
  /**
   * @param upperLeft whether that corner is rounded; so for the others
   * @param transparent whether the border leaves the pixels off its lines
   * @param dark whether the lines are the dark shadow, else the shadow
   */
  public OracleGridBorderPainter(boolean upperLeft, boolean upperRight,
                                 boolean lowerLeft, boolean lowerRight,
                                 boolean transparent, boolean dark)
  {
    // The order is upper left, upper right, lower left, lower right; paintBorder indexes it as 0
    // to 3.
    _corners = new boolean[]{upperLeft, upperRight, lowerLeft, lowerRight};
    _transparent = transparent;
    _dark = dark;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return _INSETS;
  }

  protected boolean isBorderTransparent(PaintContext context)
  {
    return _transparent;
  }

  protected void paintBorder(PaintContext context, Graphics g, int x, int y,
                             int w, int h)
  {
    UIDefaults d = context.getPaintUIDefaults();
    // The dark color falls back to "controlShadow" when "EWTPivot.darkShadow" is not in the
    // defaults.
    java.awt.Color c = _dark ? d.getColor("EWTPivot.darkShadow") : null;
    g.setColor((c == null) ? d.getColor("controlShadow") : c);
    // r and b are the last pixel column and row inside the bounds.
    int r = x + w - 1;
    int b = y + h - 1;
    // A rounded corner leaves its pixel out of both lines meeting there; for x = 0, w = 10 with
    // both top corners rounded, the top line runs from 1 to 8.
    g.drawLine(x + (_corners[0] ? 1 : 0), y, r - (_corners[1] ? 1 : 0), y);
    g.drawLine(x + (_corners[2] ? 1 : 0), b, r - (_corners[3] ? 1 : 0), b);
    g.drawLine(x, y + (_corners[0] ? 1 : 0), x, b - (_corners[2] ? 1 : 0));
    g.drawLine(r, y + (_corners[1] ? 1 : 0), r, b - (_corners[3] ? 1 : 0));
  }

  /**
   * One pixel on each side, the width of the lines.
   */
  private static final ImmInsets _INSETS = new ImmInsets(1, 1, 1, 1);

  private boolean[] _corners;
  private boolean _transparent;
  private boolean _dark;
}
