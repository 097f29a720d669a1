/*
 * Adapts a painter to Swing's Border: both insets and painting go through the painter, with the
 * bordered component's paint context (an LWComponent's own, or a new JPaintContext for any other
 * component).
 */
package oracle.bali.ewt.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.border.Border;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;

/**
 * A Swing Border painted by a border painter, in the paint context of
 * the component it borders.
 */
public class BorderAdapter implements Border
{
  public BorderAdapter(
    BorderPainter painter
    )
  {
    _painter = painter;
  }

  public Insets getBorderInsets(
    Component c
    )
  {
    // Swing callers may change the Insets they get, so each call hands out a copy.
    return (Insets) _painter.getInsets(_getContext(c)).clone();
  }

  public boolean isBorderOpaque()
  {
    return false;
  }

  public void paintBorder(
    Component c,
    Graphics  g,
    int       x,
    int       y,
    int       width,
    int       height
    )
  {
    _painter.paint(_getContext(c), g, x, y, width, height);
  }

  private static PaintContext _getContext(Component c)
  {
    // A component that is neither an LWComponent nor a JComponent fails this cast with a
    // ClassCastException.
    return (c instanceof LWComponent) ?
      ((LWComponent) c).getPaintContext() :
      new JPaintContext((JComponent) c);
  }

  private final BorderPainter _painter;
}
