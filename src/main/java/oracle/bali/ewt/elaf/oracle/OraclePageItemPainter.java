/*
 * Paints the two-pixel border of a page item. An outer rectangle is drawn in the normal intensity
 * color, and inside it a raised ring of light highlight and shadow. One shared instance is handed
 * out for every item.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The Oracle border of a page item: raised while the item's
 * "PageItem.drawRaised" paint data is true, else a flat line.
 */
public class OraclePageItemPainter extends AbstractBorderPainter
{
  public static BorderPainter getBorderPainter()
  {
    return _sPainter;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return _INSETS;
  }

  /**
   * Both rings are drawn inside the given bounds, so the border fills exactly the two pixels of
   * _INSETS on each side.
   */
  protected void paintBorder(PaintContext context, Graphics g, int x, int y,
                             int width, int height)
  {
    // The caller's color is saved here and restored at the end, so painting leaves the Graphics as
    // it was.
    Color saved = g.getColor();
    UIDefaults d = context.getPaintUIDefaults();
    // These are the last pixel column and row: for x 0 and width 10, x2 is 9, so the inner ring
    // spans columns 1 to 8.
    int x2 = x + width - 1;
    int y2 = y + height - 1;
    g.setColor(d.getColor(LookAndFeel.NORMAL_INTENSITY));
    g.drawRect(x, y, width - 1, height - 1);
    // Only an explicit Boolean.FALSE flattens the border; absent or null paint data, or any other
    // value, still draws the raised ring.
    if (!Boolean.FALSE.equals(context.getPaintData("PageItem.drawRaised")))
    {
      g.setColor(d.getColor(LookAndFeel.CONTROL_LT_HIGHLIGHT));
      g.drawLine(x + 1, y + 1, x2 - 1, y + 1);
      g.drawLine(x + 1, y + 1, x + 1, y2 - 1);
      g.setColor(d.getColor(LookAndFeel.CONTROL_SHADOW));
      g.drawLine(x + 1, y2 - 1, x2 - 1, y2 - 1);
      g.drawLine(x2 - 1, y + 1, x2 - 1, y2 - 1);
    }
    g.setColor(saved);
  }

  private OraclePageItemPainter()
  {
  }

  private static final ImmInsets _INSETS = new ImmInsets(2, 2, 2, 2);
  private static final OraclePageItemPainter _sPainter =
    new OraclePageItemPainter();
}
