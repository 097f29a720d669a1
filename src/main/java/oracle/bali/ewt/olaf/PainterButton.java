package oracle.bali.ewt.olaf;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ButtonModel;
import javax.swing.JButton;

import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * A button drawn wholly by a painter, which also gives its size. The
 * painter reads the button's state (armed while pressed, selected,
 * disabled) from the paint state, and its icon as the paint data
 * <code>PaintContext.IMAGE_KEY</code>; content is centered.
 */
public class PainterButton extends JButton
{
  public PainterButton(Painter painter)
  {
    _painter = painter;
    // Made once; its methods read the button's model and icon on each call, so it never goes
    // stale.
    _context = new Context();
    // What the painter leaves unpainted shows the parent.
    setOpaque(false);
  }

  public Dimension getPreferredSize()
  {
    // A size set on the button wins over the painter's.
    return isPreferredSizeSet() ?
      super.getPreferredSize() : _painter.getPreferredSize(_context);
  }

  public Dimension getMinimumSize()
  {
    return isMinimumSizeSet() ?
      super.getMinimumSize() : _painter.getMinimumSize(_context);
  }

  protected void paintComponent(Graphics g)
  {
    _painter.paint(_context, g, 0, 0, getWidth(), getHeight());
  }

  /**
   * Paints no border: the painter draws the whole button.
   */
  protected void paintBorder(Graphics g)
  {
  }

  // The button's paint context: the component's, plus the button state.
  private class Context extends JPaintContext
  {
    public Context()
    {
      super(PainterButton.this);
    }

    public int getPaintState()
    {
      ButtonModel model = getModel();
      int state = super.getPaintState();
      // Needs both armed and pressed, so the pressed look shows only while the mouse is held down
      // over the button.
      if (model.isArmed() && model.isPressed())
        state |= 2;
      if (model.isSelected())
        state |= 0x20;
      return state;
    }

    public Object getPaintData(Object key)
    {
      // The icon is fetched on every call, so a changed icon shows at the next paint.
      if (PaintContext.IMAGE_KEY.equals(key))
        return getIcon();
      return super.getPaintData(key);
    }

    public float getInteriorAlignmentX()
    {
      // Centers horizontally; vertical alignment stays the component's.
      return 0.5f;
    }
  }

  private final Painter _painter;
  private final PaintContext _context;
}
