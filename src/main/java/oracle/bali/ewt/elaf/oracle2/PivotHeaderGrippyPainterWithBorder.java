/*
 * Paints a vertical pivot header grippy with an edge on its right. It fills a background that
 * extends one pixel above and to the left of the given rectangle, draws a dark line just past the
 * right edge, and by default a white line beside it. It then draws the same stacked six-dot
 * diagonals and two-dot corner trails as the vertical header painter. Paint data can set the line
 * colour and turn off the white line. OracleEWTPivotHeaderUI gets its single shared instance from
 * getPainter.
 */
package oracle.bali.ewt.elaf.oracle2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.PrintGraphics;
import java.awt.print.PrinterGraphics;

import javax.swing.UIDefaults;
import javax.swing.UIManager;

import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
	Painter for a pivot header grippy with a border on its right side.
*/
public class PivotHeaderGrippyPainterWithBorder extends AbstractPainter
{

  /**
   * Return the preferred size, clamped to the minimum grippy size.
   * @param context
   * @param width - Available width for the subject.
   * @param height - Available height for the subject.
   * @return The preferred size for this painter.
   */
  public Dimension getSize(PaintContext context,
                           int width, int height)
  {
    // Sizes are clamped down only, to 10 wide and 14 high; a 5 by 8 request is returned as is.
    if (width > _MIN_PERP_GRIPPY_SIZE)
      width = _MIN_PERP_GRIPPY_SIZE;

    if (height > _MIN_ORIENT_GRIPPY_SIZE)
      height = _MIN_ORIENT_GRIPPY_SIZE;

    return new Dimension(width, height);
  }

  /**
     Return the minimum size of this painter.
  */
  public Dimension getMinimumSize(PaintContext context)
  {
    return new Dimension(_MIN_PERP_GRIPPY_SIZE, _MIN_ORIENT_GRIPPY_SIZE);
  }

  public int getRepaintFlags(PaintContext context)
  {
    return 131;
  }

  public void paint(PaintContext context, 
                    Graphics g, 
                    int x, 
                    int y, 
                    int w, 
                    int h)
  {
    Color oldColor = g.getColor();
    int paintState = context.getPaintState();
    boolean isPrinting =
      (g instanceof PrintGraphics ||
      g instanceof PrinterGraphics);

    // Don't paint background and border on printer
    if (!isPrinting)
    {
      g.setColor(UIManager.getColor("EWTPivotPivotGrippy.background"));
      // The fill starts one pixel up and left of (x, y), so it also covers the row above and the
      // column to the left of the rectangle, ending at x + w - 1.
      g.fillRect(x - 1, y - 1, w + 1, h + 1);

      Color c = null;
      
      // A caller-supplied headerItemBorderColor is used only while the paint state's 1 bit is
      // clear and the value is a Color. In every other case the colour falls back to
      // EWTPivot.darkShadow.
      if ((paintState & 1) == 0)
      {
        Object o = context.getPaintData("headerItemBorderColor");
  
        if (o instanceof Color)
          c = (Color)o;
      }
      
      if (c == null)
        c = UIManager.getColor("EWTPivot.darkShadow");
      g.setColor(c);
      // The dark line sits at column x + w, just outside the filled area, and runs from y - 1 to y
      // + h.
      g.drawLine(x + w, y - 1, x + w, y + h);      
      boolean drawRaised = true;
      // The white line at x + w + 1 is drawn unless the draw-raised entry is a Boolean false; a
      // missing or non-Boolean value keeps it.
      Object o = context.getPaintData(Header.KEY_DRAW_RAISED);

      if (o instanceof Boolean)
        drawRaised = ((Boolean)o).booleanValue();

      if (drawRaised)
      {
        g.setColor(Color.white);
        g.drawLine(x + w + 1, y, x + w + 1, y + h - 1);        
      }
    }

    // Dots need both the clear 1 bit and a non-printing graphics.
    if ((paintState & 1) == 0 && !isPrinting)
    {
      int numGrippies = _MIN_GRIPPIES;


      int gwidth = _GRIPPY_SIZE;
      // The stacked height is 3 * 6 + 2 * -2 = 14, and each diagonal starts 4 rows below the one
      // before.
      int gheight = (numGrippies * gwidth) + ((numGrippies - 1) * _GRIPPY_GAP);

      int px, py, qx, qy, rx, ry;

      int step = _GRIPPY_STRIDE;
    
      px = x + (w - gwidth) / 2;
      // For a 10 by 14 area, px = x + 2 and py = y. The top right trail then starts at (x + 6, y)
      // and the bottom left one at (x + 2, y + 12).
      py = y + (h - gheight) / 2;
      // trailing grippies near the top right corner
      qx = px + gwidth - 2;
      qy = py;

      // trailing grippies near the bottom left corner
      rx = px;
      ry = py + gheight - 2;

      int numTrailerGrippies = 2;
      UIDefaults d = context.getPaintUIDefaults();
      Color light = Color.white;
      Color dark = d.getColor("PivotTable.darkGrippy");
      // The 2 bit reverses the colour order of every diagonal and trail.
      boolean reversed = (paintState & 2) != 0;
      for (int i = 0; i < numGrippies; i++)
      {
        __drawGrippys(g, px, py, _GRIPPY_SIZE, light, dark, reversed);
        py += step;
      }

      __drawGrippys(g, qx, qy, numTrailerGrippies, light, dark, reversed);
      __drawGrippys(g, rx, ry, numTrailerGrippies, light, dark, reversed);
    }

    // reset the gc
    g.setColor(oldColor);
  }
  
  /**
     Use the graphics context to draw family of Grippys.
  */
  static void __drawGrippys(Graphics g, 
                            int x, 
                            int y, 
                            int num, 
                            Color light, 
                            Color dark,
                            boolean pushed)
  {
    // Splits num into ceil(num / 2) dots on the even offsets and the rest on the odd offsets of a
    // down-right diagonal. With num 2 that is one dot of each colour; num 0 draws nothing.
    int nDark, nLight;
    int px, py;

    nDark = 0;
    if (num % 2 == 0)
    {
      nDark = num / 2;
    }
    else
    {
      nDark = (num + 1) / 2;
    }
    nLight = num - nDark;

    int i;
    
    if (pushed)
    {
      g.setColor(light);
      px = x;
      py = y;
      for (i = 0; i < nDark; i++)
      {
        g.drawLine(px, py, px, py);
        px += 2;
        py += 2;
      }
      
      g.setColor(dark);
      px = x + 1;
      py = y + 1;
      for (i = 0; i < nLight; i++)
      {
        g.drawLine(px, py, px, py);
        px += 2;
        py += 2;
      }
    }
    else
    {
      g.setColor(dark);
      px = x;
      py = y;
      for (i = 0; i < nDark; i++)
      {
        g.drawLine(px, py, px, py);
        px += 2;
        py += 2;
      }
      
      g.setColor(light);
      px = x + 1;
      py = y + 1;
      for (i = 0; i < nLight; i++)
      {
        g.drawLine(px, py, px, py);
        px += 2;
        py += 2;
      }
    }
  }

  /**
   * Pivot grippy painters are state-less.
   * @return A shared instance of a painter.
   */
  public static Painter getPainter()
  {
    // The instance is built on the first call and reused after that; the class declares no
    // instance fields.
    if (_sPainter == null)
    {
      _sPainter = new PivotHeaderGrippyPainterWithBorder();
    }

    return _sPainter;
  }

  private PivotHeaderGrippyPainterWithBorder()
  {
    super();
  }

  private static final int _GRIPPY_SIZE = 6;
  private static final int _GRIPPY_GAP = -2;
  // distance between successive grippies
  private final static int _GRIPPY_STRIDE = _GRIPPY_SIZE + _GRIPPY_GAP;
  private static final int _MIN_GRIPPIES = 3;
  private static final int _MIN_PERP_GRIPPY_SIZE = 10;
  private static final int _MIN_ORIENT_GRIPPY_SIZE = (_MIN_GRIPPIES * _GRIPPY_SIZE) + ((_MIN_GRIPPIES - 1) * _GRIPPY_GAP);
  private static Painter _sPainter;


}
