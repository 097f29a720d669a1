package oracle.bali.ewt.elaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.painter.Painter;

/**
 * The look and feel delegate of a SpreadTable: its corners and the sizes
 * of its headers.
 */
public abstract class EWTTableUI extends ComponentUI
{
  /**
   * Paint data key: a Boolean, whether the corners are drawn raised.
   */
  public static final Object KEY_DRAW_RAISED = "EWTTable.drawRaised";

  /**
   * Returns the painter of the corner at the anchor, never null.
   */
  public abstract Painter getCornerPainter(JComponent c, int anchor);

  /**
   * Fits the table's geometry to this look and feel.
   */
  public abstract void updateGeometry(JComponent c);

  /**
   * Returns the height of the column header unless one is set.
   */
  public abstract int getDefaultColumnHeaderHeight(JComponent c);
}
