package oracle.bali.ewt.elaf;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.painter.Painter;

/**
 * The look and feel delegate of a StatusBar: the border of each item
 * and the splitters painted between items and at the ends of the bar.
 */
public abstract class EWTStatusBarUI extends ComponentUI
{
  /**
   * Returns the painter of the splitters between two items.
   */
  public abstract Painter getCenterSplitterPainter(JComponent c);

  /**
   * Returns the painter of the splitter at the left end.
   */
  public abstract Painter getLeftSplitterPainter(JComponent c);

  /**
   * Returns the painter of the splitter at the right end.
   */
  public abstract Painter getRightSplitterPainter(JComponent c);

  /**
   * Returns the minimum space between an item and a splitter.
   */
  public abstract int getItemSpacing(JComponent c);

  /**
   * Returns the border painted around each item, or null.
   */
  public abstract Border getItemBorder(JComponent c);
}
