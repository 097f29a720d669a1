/*
 * Lets a Swing Border act as a border painter by passing insets, opacity and painting on to it.
 * With a null border, the insets are empty, it counts as transparent and nothing is painted. The
 * Border calls need a Component, so the paint context's image observer is used when it is one, and
 * a shared JLabel otherwise.
 */
package oracle.bali.ewt.plaf;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.border.Border;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * A border painter that paints a Swing Border over its content. The
 * border is handed the component painted, which is the image observer
 * of a component's paint context.
 */
public class BorderPainterAdapter extends AbstractBorderPainter
{
  public BorderPainterAdapter(
    Border border
    )
  {
    super(null, false);
    _border = border;
  }

  protected ImmInsets getOwnInsets(
    PaintContext context
    )
  {
    if (_border == null)
    {
      return ImmInsets.getEmptyInsets();
    }
    Insets i = _border.getBorderInsets(_getComponent(context));
    // Swing Insets are copied field by field into an ImmInsets in top, left, bottom, right order.
    return new ImmInsets(i.top, i.left, i.bottom, i.right);
  }

  protected boolean isBorderTransparent(
    PaintContext context
    )
  {
    // A border that does not report itself opaque counts as transparent, just as a missing one
    // does.
    return (_border == null) || !_border.isBorderOpaque();
  }

  protected void paintBorder(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height
    )
  {
    if (_border != null)
    {
      _border.paintBorder(_getComponent(context), g, x, y, width, height);
    }
  }

  private static Component _getComponent(PaintContext context)
  {
    // An observer that is not a Component, or a null one, falls through to the shared label.
    Object observer = context.getImageObserver();
    return (observer instanceof Component) ?
      (Component) observer : _sDefaultComponent;
  }

  /**
   * All adapters share this label, and each call given it works with its default settings.
   */
  private static final Component _sDefaultComponent = new JLabel();

  private final Border _border;
}
