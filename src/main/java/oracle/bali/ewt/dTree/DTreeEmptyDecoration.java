/*
 * Gives a DTreeDecoration whose every method does nothing, reached through one static instance
 * made when the class loads, so a tree using it keeps no space around its items.
 */
package oracle.bali.ewt.dTree;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * A decoration that paints nothing and handles no mouse event.
 */
public class DTreeEmptyDecoration implements DTreeDecoration
{
  /**
   * Returns the shared instance.
   */
  public static DTreeDecoration getInstance()
  {
    return _sInstance;
  }

  /**
   * Protected, so other code goes through getInstance, while subclasses can still override single
   * methods.
   */
  protected DTreeEmptyDecoration()
  {
  }

  public ImmInsets getDecorationInsets(DTree tree)
  {
    return ImmInsets.getEmptyInsets();
  }

  public void paintDecoration(
    PaintContext context,
    Graphics     g,
    DTreeItem    item,
    int          x,
    int          height)
  {
  }

  public void processMouseEvent(MouseEvent e, DTreeItem item)
  {
  }

  private static final DTreeDecoration _sInstance = new DTreeEmptyDecoration();
}
