package oracle.bali.ewt.dTree;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * The item at the top of a <code>DTree</code>. It has no row of its own: its
 * children are the top-level rows of the tree, and it is always expanded.
 */
public class DTreeRootItem extends DTreeItem
{
  /**
   * Called by the tree this root is set on, or with null when it is taken
   * off.
   */
  public void setTree(DTree tree)
  {
    // Every item below this root finds its tree through this field.
    _tree = tree;
  }

  public DTree getTree()
  {
    return _tree;
  }

  public void paint(
    Graphics g,
    boolean  selected,
    boolean  focused,
    int      width,
    int      height)
  {
  }

  protected Dimension calculateSize()
  {
    // The root takes no row, so its first child's row starts at the root's own y.
    return new Dimension(0, 0);
  }

  private DTree _tree;
}
