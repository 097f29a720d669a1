package oracle.bali.ewt.elaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.painter.Painter;

/**
 * The UI delegate of a PivotTable: the painters of its corners and the
 * size of the selectors beside the pivot headers.
 */
public abstract class EWTPivotTableUI extends ComponentUI
{
  /**
   * Paint data key: Boolean.TRUE when the row pivot header has levels.
   */
  public static final Object HORIZONTAL_KEY = "EWTPivotTable.horizontal";

  /**
   * Paint data key: Boolean.TRUE when the column pivot header has levels.
   */
  public static final Object VERTICAL_KEY = "EWTPivotTable.vertical";

  /**
   * Returns the painter of a corner: 3 is the one between the pivot
   * headers, 0 to 2 those of a scroll pane.
   */
  public abstract Painter getCornerPainter(JComponent c, int corner);

  /**
   * Returns the width (or height) of the level labels beside the pivot
   * headers.
   */
  public abstract int getSelectorSize(JComponent c);
}
