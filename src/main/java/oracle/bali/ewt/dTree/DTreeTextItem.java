package oracle.bali.ewt.dTree;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JTextField;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.painter.Painter;

/**
 * An item showing a line of text, painted by the item painter of the
 * tree's UI, and edited in place in a text field.
 */
public class DTreeTextItem extends DTreeItem
{
  /**
   * The text may be null; toString then returns null.
   */
  public DTreeTextItem(String text)
  {
    _text = text;
  }

  public String getText()
  {
    return _text;
  }

  public void setText(String text)
  {
    _text = text;
    // The size depends on the text, so the item is invalidated after each change.
    invalidate();
  }

  public void paint(
    Graphics g,
    boolean  selected,
    boolean  focused,
    int      width,
    int      height)
  {
    DTree tree = getTree();
    if (tree != null)
      _getPainter(tree).paint(new ItemContext(tree, selected, focused),
                              g, 0, 0, width, height);
  }

  /**
   * Returns the field the text is edited in, holding the text.
   */
  public Component startEdit()
  {
    // One text field is made on the first edit and reused for every later edit; its text is reset
    // each time.
    if (_editor == null)
      _editor = new JTextField();
    _editor.setText(_text);
    return _editor;
  }

  public boolean commitEdit(Component editor)
  {
    // The editor must be the field startEdit returned; any other component fails the cast.
    setText(((JTextField)editor).getText());
    return true;
  }

  public String toString()
  {
    return _text;
  }

  protected Dimension calculateSize()
  {
    DTree tree = getTree();
    // Without a tree there is no UI to measure with, so the size is 0 by 0.
    if (tree == null)
      return new Dimension();
    return _getPainter(tree).getPreferredSize(new ItemContext(tree, false, false));
  }

  private static Painter _getPainter(DTree tree)
  {
    return tree.getUI().getItemPainter(tree);
  }

  // The tree's context, with this item's text and its selected (0x20) and
  // focused (0x40) states.
  private class ItemContext extends PaintContextProxy
  {
    public ItemContext(DTree tree, boolean selected, boolean focused)
    {
      _context = tree.getPaintContext();
      // Clears the tree's own selected and focused bits before setting this item's, so the tree's
      // state never leaks in. Tree state 0x61 with only selected gives 0x21.
      _state = (_context.getPaintState() & ~0x60) |
               (selected ? 0x20 : 0) | (focused ? 0x40 : 0);
    }

    protected PaintContext getPaintContext()
    {
      return _context;
    }

    public int getPaintState()
    {
      return _state;
    }

    public Object getPaintData(Object key)
    {
      // Keys are compared by identity; other keys are answered as the proxy answers them.
      return (key == PaintContext.LABEL_KEY) ? _text : super.getPaintData(key);
    }

    private final PaintContext _context;
    private final int _state;
  }

  private String _text;
  private JTextField _editor;
}
