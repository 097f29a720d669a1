package oracle.bali.ewt.dTree;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Paints what a <code>DTree</code> shows left of each item (the lines and the
 * expand/collapse control) and handles the mouse there.
 * @see DTree#setDecoration
 */
public interface DTreeDecoration
{
  /**
   * Returns the space kept around all the items of the tree.
   */
  public ImmInsets getDecorationInsets(DTree tree);

  /**
   * Paints the decoration of one row. The graphics is translated to the top
   * of the row; <code>x</code> is where the item starts.
   */
  public void paintDecoration(
    PaintContext context,
    Graphics     g,
    DTreeItem    item,
    int          x,
    int          height);

  /**
   * Handles a mouse event on the row of <code>item</code>; an event the
   * decoration acts on is consumed.
   */
  public void processMouseEvent(MouseEvent e, DTreeItem item);
}
