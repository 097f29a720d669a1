package oracle.bali.ewt.elaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.painter.BorderPainter;

/**
 * The look and feel delegate of a Grid.
 */
public abstract class EWTGridUI extends ComponentUI
{
  /**
   * Returns the height of rows that have none of their own.
   */
  public abstract int getDefaultRowHeight(JComponent c);

  /**
   * Returns the painter of a border drawn over the grid's edges, or null.
   */
  public BorderPainter getOverlayBorderPainter(JComponent c)
  {
    // By default no overlay border is painted; a look and feel overrides this to add one.
    return null;
  }
}
