package oracle.bali.ewt.elaf;

import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.dTree.DTree;
import oracle.bali.ewt.painter.Painter;

/**
 * The look and feel delegate of a DTree.
 */
public abstract class EWTTreeUI extends ComponentUI
{
  /**
   * Returns the painter of the items of <code>tree</code>. It paints the
   * label and image of an item's paint context, showing the selected (0x20)
   * and focused (0x40) states.
   */
  public abstract Painter getItemPainter(DTree tree);
}
