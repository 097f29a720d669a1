package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.dTree.DTree;
import oracle.bali.ewt.dTree.DTreeDecoration;
import oracle.bali.ewt.dTree.DTreeEmptyDecoration;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.elaf.EWTTreeUI;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.AndOrStatePainterSwitcher;
import oracle.bali.ewt.painter.FilledRectPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.IconPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterJoiner;
import oracle.bali.ewt.painter.PainterStacker;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.plaf.TreeSelColorChange;
import oracle.bali.ewt.plaf.TreeSelTextColorChange;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The basic tree UI. It is also the decoration of the trees it is installed
 * on, unless they were given one of their own: it draws the lines between
 * the items and the expand/collapse icon left of an item with children, and
 * a press on that icon expands or collapses the item. One instance serves
 * every tree, so it keeps no per-tree state.
 */
public class BasicEWTTreeUI extends EWTTreeUI implements DTreeDecoration
{
  /**
   * One delegate serves every tree, so no field may hold the state of a single tree.
   */
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  protected BasicEWTTreeUI()
  {
  }

  public void installUI(JComponent c)
  {
    LookAndFeel.installColorsAndFont(c, "Tree.background", "Tree.foreground",
                                     "Tree.font");
    c.setOpaque(true);
    DTree tree = (DTree)c;
    // Only the empty decoration is replaced, so a decoration the tree was given stays.
    if (tree.getDecoration() == DTreeEmptyDecoration.getInstance())
      tree.setDecoration(this);
  }

  public void uninstallUI(JComponent c)
  {
    DTree tree = (DTree)c;
    // Only this delegate's own decoration is taken off; another one is left in place.
    if (tree.getDecoration() == this)
      tree.setDecoration(null);
  }

  public Painter getItemPainter(DTree tree)
  {
    // Made once and shared by every tree; the tree argument is not used.
    if (_itemPainter == null)
      _itemPainter = createItemPainter();
    return _itemPainter;
  }

  // ------------------------------------------------ DTreeDecoration ---

  /**
   * Returns no insets: the tree finds the first row to paint at the top of
   * the area to paint, so the rows start at the top of the canvas.
   */
  public ImmInsets getDecorationInsets(DTree tree)
  {
    return ImmInsets.getEmptyInsets();
  }

  /**
   * Paints the lines of the row: to the item from its parent's line, the
   * parent's line on to a next sibling, the lines of ancestors that have
   * next siblings, then the expand/collapse icon.
   */
  public void paintDecoration(
    PaintContext context,
    Graphics     g,
    DTreeItem    item,
    int          x,
    int          height)
  {
    DTree tree = item.getTree();
    // An item outside a tree has no indent or root to draw from, so nothing is drawn.
    if (tree == null)
      return;
    int half = tree.getIndentWidth() / 2;
    int middle = height / 2;
    // The item's vertical line sits half an indent left of x: with an indent of 16 and x of 40, it
    // is at 32.
    int lineX = x - half;
    DTreeItem root = tree.getRoot();
    DTreeItem parent = item.getParent();

    Color color = context.getPaintUIDefaults().getColor("Tree.hash");
    g.setColor((color != null) ? color : Color.gray);
    boolean dotted = isLineDotted();
    _drawLine(g, lineX, middle, x - 1, middle, dotted);
    // The first child of the root has no line above it, so its line starts at the middle of the
    // row.
    boolean first = (parent == root) && (item.getIndex() == 0);
    _drawLine(g, lineX, first ? middle : 0,
              lineX, _hasNextSibling(item) ? height - 1 : middle, dotted);
    // Each ancestor with a next sibling keeps its line running through this row; the root's line
    // is never drawn.
    for (DTreeItem p = parent; p != root && p != null; p = p.getParent())
    {
      if (_hasNextSibling(p))
        _drawLine(g, p.getX() - half, 0, p.getX() - half, height - 1, dotted);
    }

    if (item.isExpandable())
    {
      Object icon = context.getPaintData(item.isExpanded() ?
                                         "Tree.expandedIcon" : "Tree.collapsedIcon");
      // A missing or non-Icon value draws no icon.
      if (icon instanceof Icon)
      {
        Icon i = (Icon)icon;
        // The icon is centred on the item's line and the row's middle.
        i.paintIcon(tree, g, lineX - i.getIconWidth() / 2,
                    middle - i.getIconHeight() / 2);
      }
    }
  }

  /**
   * Expands or collapses the item on a press of the left button in the
   * indent left of it, where its icon is.
   */
  public void processMouseEvent(MouseEvent e, DTreeItem item)
  {
    DTree tree = item.getTree();
    if (tree == null || e.getID() != MouseEvent.MOUSE_PRESSED ||
        !SwingUtilities.isLeftMouseButton(e) || !item.isExpandable())
      return;
    // the event is relative to the tree's interior; make x a canvas x
    Point origin = tree.getCanvasOrigin();
    int x = e.getX() - origin.x;
    // The hit area is the indent left of the item: with x 40 and an indent of 16, canvas x 24 to
    // 39.
    if (x >= item.getX() - tree.getIndentWidth() && x < item.getX())
    {
      item.setExpanded(!item.isExpanded());
      // Consumed, so the press is marked as handled.
      e.consume();
    }
  }

  // ------------------------------------------------ Painters ---

  /**
   * Creates the item painter: the image, then the text on the selection
   * fill, in a rectangle while focused.
   */
  protected Painter createItemPainter()
  {
    // Leaves _TEXT_ICON_GAP pixels of space between the image and the text.
    Painter image = new FixedBorderPainter(new IconPainter(), 0, 0, 0,
                                           _TEXT_ICON_GAP, false);
    Painter text = new PainterStacker(
      new AndOrStatePainterSwitcher(
        new TreeSelColorChange(FilledRectPainter.getPainter(), false),
        null, 0x20, 0x20, 0, 0),
      new FocusBorder(new TreeSelTextColorChange(getTextPainter())));
    // The image is joined to the west of the text.
    return new PainterJoiner(image, text, SwingConstants.WEST);
  }

  /**
   * Returns the painter of an item's text, made once by createTextPainter.
   */
  protected Painter getTextPainter()
  {
    if (_textPainter == null)
      _textPainter = createTextPainter();
    return _textPainter;
  }

  protected Painter createTextPainter()
  {
    return new TextPainter();
  }

  /**
   * Returns true to draw the lines of the tree dotted; they are solid here.
   */
  protected boolean isLineDotted()
  {
    return false;
  }

  private static boolean _hasNextSibling(DTreeItem item)
  {
    DTreeItem parent = item.getParent();
    return parent != null && item.getIndex() < parent.getItemCount() - 1;
  }

  private static void _drawLine(
    Graphics g, int x1, int y1, int x2, int y2, boolean dotted)
  {
    if (dotted)
      BasicUIUtils.drawDottedLine(g, x1, y1, x2, y2);
    else
      g.drawLine(x1, y1, x2, y2);
  }

  // A border that draws a rectangle in the foreground color while focused.
  private static class FocusBorder extends AbstractBorderPainter
  {
    public FocusBorder(Painter wrappedPainter)
    {
      super(wrappedPainter);
    }

    public int getRepaintFlags(PaintContext context)
    {
      // Adds the 0x40 state bit that paintBorder tests to the wrapped painter's flags.
      return super.getRepaintFlags(context) | 0x40;
    }

    protected ImmInsets getOwnInsets(PaintContext context)
    {
      // One pixel above and below and two at the sides, room for the rectangle.
      return _FOCUS_INSETS;
    }

    protected boolean isBorderTransparent(PaintContext context)
    {
      // Only the rectangle is drawn; the rest of the border area is left unpainted.
      return true;
    }

    protected void paintBorder(
      PaintContext context,
      Graphics     g,
      int          x,
      int          y,
      int          width,
      int          height)
    {
      if ((context.getPaintState() & 0x40) != 0)
      {
        g.setColor(context.getPaintForeground());
        // width - 1 and height - 1 keep the rectangle inside the given area.
        g.drawRect(x, y, width - 1, height - 1);
      }
    }
  }

  private Painter _itemPainter;
  private Painter _textPainter;

  private static final BasicEWTTreeUI _sInstance = new BasicEWTTreeUI();

  private static final int _TEXT_ICON_GAP = 2;
  private static final ImmInsets _FOCUS_INSETS = new ImmInsets(1, 2, 1, 2);
}
