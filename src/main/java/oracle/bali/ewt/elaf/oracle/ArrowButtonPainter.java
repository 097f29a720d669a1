/*
 * Draws a scroll arrow button as a bevelled frame around a wrapped content painter. paintBorder
 * fills the rectangle with the control color and outlines it in the dark shadow. Unless the paint
 * state's sunken bit is set, it also adds inner highlight and shadow lines, and the increment flag
 * picks one of two line layouts. getOwnInsets keeps the content inside the frame, and
 * getContentPainterAt makes the button claim points inside its bounds.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

class ArrowButtonPainter extends AbstractBorderPainter
{
  public ArrowButtonPainter(
    Painter p,
    boolean increment)
  {
    super(p);
    _increment = increment;
  }

  public int getRepaintFlags(
    PaintContext context)
  {
    return 1031;
  }

  public Painter getContentPainterAt(
    PaintContext context,
    int      width,
    int      height,
    int      x,
    int      y,
    Painter  current)
  {
    // The wrapped painter is asked first. This painter takes the point when nothing inside claims
    // it but it lies in the 0..width-1 by 0..height-1 box, or when the caller already holds this
    // painter and an inner one was found. For x equal to width, the inner result is returned
    // unchanged.
    Painter p = super.getContentPainterAt(
      context,
      width,
      height,
      x,
      y,
      current);

    if (((current == this) && (p != null)) ||
        ((p == null) && (x >= 0) && (y >= 0) && (x < width) && (y < height)))
    {
      p = this;
    }

    return p;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    int state = context.getPaintState();
    // armed buttons shift their content down by one pixel
    return (((state & 2) != 0) ?
            _sCombinedArmedInsets :
            _sCombinedInsets);
  }

  protected void paintBorder(
    PaintContext context,
    Graphics  g,
    int       x,
    int       y,
    int       width,
    int       height)
  {
    /////////  get data  /////////

    final int flags = context.getPaintState();
    final UIDefaults defaults = context.getPaintUIDefaults();
    Color prevColor = g.getColor();

    // x2 and y2 are the last pixels inside the rectangle: with x = 0 and width = 16, x2 is 15.
    int x1 = x;
    int y1 = y;
    int x2 = x + (width - 1);
    int y2 = y + (height - 1);

    Color iconFG = defaults.getColor("normalIntensity");
    Color base = defaults.getColor("control");
    Color bright1 = defaults.getColor("controlDkShadow");

    boolean sunken = ((flags & 4) != 0);
    boolean armed = ((flags & 2) != 0);

    // armed buttons use the dark shadow in place of the white highlight
    Color cTop = armed ? bright1 : Color.white;
    Color cMid = armed ? base : iconFG;
    Color cBot = armed ? base : Color.white;

    /////////  paint background  /////////

    g.setColor(base);
    // The face is filled before any line, so a sunken button, which gets only the outer outline,
    // still shows a solid face.
    g.fillRect(x1, y1, width, height);

    /////////  paint border  /////////

    if (_increment)
    {
      // Increment layout: a full dark outline on all four sides. The right edge stops at y2 - 1
      // because the bottom line already covers that corner pixel.
      g.setColor(bright1);
      g.drawLine(x1, y1, x1, y2);
      g.drawLine(x1 + 1, y2, x2, y2);
      g.drawLine(x2, y1, x2, y2 - 1);
      g.drawLine(x1 + 1, y1, x2 - 1, y1);

      if (!sunken)
      {
        g.setColor(cTop);
        g.drawLine(x1 + 1, y1 + 1, x1 + 1, y2 - 1);

        g.setColor(cMid);
        g.drawLine(x1 + 2, y2 - 1, x2 - 1, y2 - 1);
        g.drawLine(x2 - 1, y1 + 2, x2 - 1, y2 - 2);

        g.setColor(cBot);
        g.drawLine(x1 + 2, y1 + 1, x2 - 1, y1 + 1);
      }
    }
    else
    {
      // Decrement layout: the dark outline covers only the top, left and bottom, and the right
      // edge comes from the raised lines below, so a sunken decrement button has no right border
      // line.
      g.setColor(bright1);
      g.drawLine(x1, y1, x2, y1);
      g.drawLine(x1, y1 + 1, x1, y2);
      g.drawLine(x1 + 1, y2, x2, y2);

      if (!sunken)
      {
        g.setColor(cMid);
        g.drawLine(x2, y1 + 2, x2, y2 - 1);

        g.setColor(cBot);
        g.drawLine(x2, y1 + 1, x2, y1 + 1);

        g.setColor(cTop);
        g.drawLine(x1 + 1, y1 + 1, x1 + 1, y2 - 1);

        g.setColor(cMid);
        g.drawLine(x1 + 2, y2 - 1, x2 - 1, y2 - 1);

        g.setColor(base);
        g.drawLine(x2 - 1, y1 + 2, x2 - 1, y2 - 2);

        g.setColor(cTop);
        g.drawLine(x1 + 2, y1 + 1, x2 - 1, y1 + 1);
      }
    }

    /////////  restore  /////////

    g.setColor(prevColor);
  }

  protected boolean isBorderTransparent(PaintContext context)
  {
    return true;
  }

  private boolean _increment;

  /**
   * Both inset sets total four pixels vertically and four horizontally, so arming moves the
   * content without changing its size.
   */
  private static final ImmInsets _sCombinedInsets =
    new ImmInsets(2, 2, 2, 2);

  private static final ImmInsets _sCombinedArmedInsets =
    new ImmInsets(3, 2, 1, 2);
}
