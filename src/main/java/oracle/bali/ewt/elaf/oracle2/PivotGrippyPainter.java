/*
 * Paints a pivot page item's grippy: a bordered background, three short diagonal dot lines stacked
 * down the middle, and one dot near the top right and one near the bottom left corner. getSize and
 * getMinimumSize report the 9 by 13 block that paint centres in its rectangle. Every dot goes
 * through __drawGrippys, whose colour order flips with the paint state's 2 bit.
 * OracleEWTPageItemUI gets its single shared instance from getPainter.
 */
package oracle.bali.ewt.elaf.oracle2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.PrintGraphics;
import java.awt.print.PrinterGraphics;

import javax.swing.UIDefaults;
import javax.swing.UIManager;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
	Painter for the grippy of a pivot page item.
*/
public class PivotGrippyPainter extends AbstractPainter
{

  /**
   * Report the preferred size, clamped to the minimum grippy size.
   * @param paintContext
   * @param width - Currently allocated width
   * @param height - Currently allocated height
   * @return the preferred size
   */
  public Dimension getSize(PaintContext paintContext,
                           int width, int height)
  {
    // Sizes are only lowered, never raised: a 20 by 40 request gives 9 by 13, while 5 by 10 comes
    // back unchanged.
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
    // On print graphics nothing is drawn, and only the saved colour is put back at the end.
    boolean printing =
      (g instanceof PrintGraphics ||
       g instanceof PrinterGraphics);

    // don't paint on printer graphics
    if (!printing)
    {
      g.setColor(UIManager.getColor("EWTPivotPivotGrippy.background"));
      g.fillRect(x, y, w, h);
      g.setColor(UIManager.getColor("EWTPivotPivotGrippy.border"));
      g.drawRect(x, y, w, h);          
    }

    int paintState = context.getPaintState();

    // Dots are drawn only while the paint state's 1 bit is clear.
    if (!printing &&  
        (paintState & 1) == 0)
    {
      int numGrippies = _MIN_GRIPPIES;
      int gwidth = _GRIPPY_SIZE;
      // The stacked height is 3 * 5 + 2 * -1 = 13, because a stride of 4 makes each 5-pixel
      // diagonal share one row with the next.
      int gheight = (numGrippies * gwidth) + ((numGrippies - 1) * _GRIPPY_GAP);
      int px, py, qx, qy, rx, ry;

      int step;

      step = _GRIPPY_STRIDE;
      // Centres the block: in a 9 by 13 area px = x + 2 and py = y, so the diagonals start at rows
      // y, y + 4 and y + 8.
      px = x + (w - gwidth) / 2;
      py = y + (h - gheight) / 2;
      // trailing grippy at the top right corner
      qx = px + gwidth - 1;
      qy = py;
      // trailing grippy at the bottom left corner
      rx = px;
      ry = py + gheight - 1;

      int numTrailerGrippies = 1;
      UIDefaults d = context.getPaintUIDefaults();
      Color light = Color.white;
      Color dark = d.getColor("PivotTable.darkGrippy");
      // The 2 bit swaps which colour takes the even dots of each diagonal.
      boolean reversed = (paintState & 2) != 0;
      for (int i = 0; i < numGrippies; i++)
      {
        __drawGrippys(g, px, py, _GRIPPY_SIZE, light, dark, reversed);
        py += step;
      }

      // With a count of one, __drawGrippys paints a single dot of the first colour, here at (px +
      // 4, py) and (px, py + 12).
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
    // Splits num dots into ceil(num / 2) on even offsets and the rest on odd offsets along a
    // down-right diagonal, one pixel per step. With num 5, offsets 0, 2 and 4 get one colour and 1
    // and 3 the other; num 0 draws nothing.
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
    
    // When pushed, the even offsets take the light colour and the odd ones the dark colour;
    // otherwise the order is reversed.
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
   * The instance is built on the first call and returned to every later caller. The class declares
   * no instance fields, so one instance can serve all components.
   */
  public static Painter getPainter()
  {
    if (_sPainter == null)
    {
      _sPainter = new PivotGrippyPainter();
    }

    return _sPainter;
  }

  private PivotGrippyPainter()
  {
    super();
  }

  private static final int _GRIPPY_SIZE = 5;
  private static final int _GRIPPY_GAP = -1;
  // distance between successive grippies
  private final static int _GRIPPY_STRIDE = _GRIPPY_SIZE + _GRIPPY_GAP;
  private static final int _MIN_GRIPPIES = 3;
  private static final int _MIN_PERP_GRIPPY_SIZE = 9;
  private static final int _MIN_ORIENT_GRIPPY_SIZE = (_MIN_GRIPPIES * _GRIPPY_SIZE) + 
                                                     ((_MIN_GRIPPIES - 1) * _GRIPPY_GAP);
  private static Painter _sPainter;

}
