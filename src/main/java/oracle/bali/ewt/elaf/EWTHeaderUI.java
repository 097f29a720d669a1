package oracle.bali.ewt.elaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.Painter;

/**
 * The look and feel delegate of a Header: the borders of its items.
 */
public abstract class EWTHeaderUI extends ComponentUI
{
  /**
   * Returns the border painter of the header's items, or null for plain
   * lines.
   */
  public abstract BorderPainter getHeaderItemBorderPainter(JComponent c);

  /**
   * Returns the border painter of the first item when it is at the edge.
   */
  public BorderPainter getFirstItemBorderPainter(JComponent c)
  {
    // Defaults to the border of the other items, so the first item looks the same unless
    // overridden.
    return getHeaderItemBorderPainter(c);
  }

  /**
   * Returns the border painter of the last item when it is at the edge.
   */
  public BorderPainter getLastItemBorderPainter(JComponent c)
  {
    // Same default as the first item: the common item border.
    return getHeaderItemBorderPainter(c);
  }

  /**
   * Returns the painter of the header after its last item, or null.
   */
  public Painter getExtraCanvasPainter(JComponent c)
  {
    // By default nothing is painted past the last item.
    return null;
  }
}
