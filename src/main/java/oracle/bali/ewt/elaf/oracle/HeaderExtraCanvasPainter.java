package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Paints the part of a pivot header's header past its last item: the
 * "EWTPivotExtraCanvas.background" (else "control"), with a dark edge
 * along the side of the grid, and at the end when it is the table's last
 * edge.
 */
public class HeaderExtraCanvasPainter extends AbstractBorderPainter
{
  public HeaderExtraCanvasPainter(boolean horizontal, boolean lastEdge)
  {
    _horizontal = horizontal;
    _lastEdge = lastEdge;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return ImmInsets.getEmptyInsets();
  }

  protected void paintBorder(PaintContext context, Graphics g, int x, int y,
                             int w, int h)
  {
    UIDefaults d = context.getPaintUIDefaults();
    Color bg = d.getColor("EWTPivotExtraCanvas.background");
    // Falls back to "control", and the edge color to "controlShadow", when the look and feel has
    // no key of its own.
    g.setColor((bg == null) ? d.getColor("control") : bg);
    g.fillRect(x, y, w, h);
    g.setColor(d.getColor("EWTPivot.darkShadow") == null ?
               d.getColor("controlShadow") : d.getColor("EWTPivot.darkShadow"));
    // A horizontal header gets its bottom edge, next to the grid; a vertical one its right edge.
    if (_horizontal)
      g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
    else
      g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
    // The last edge closes the far end: the right side when horizontal, the bottom when vertical.
    if (_lastEdge)
    {
      if (_horizontal)
        g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
      else
        g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
    }
  }

  private boolean _horizontal;
  private boolean _lastEdge;
}
