/*
 * Paints a pivot header grippy for one orientation: a filled background, then three six-dot
 * diagonals, set side by side when horizontal or stacked when vertical, plus two-dot trails near
 * the top right and bottom left corners. The orientation is fixed when getPainter builds one of
 * its two cached instances. It decides which axis getSize and getMinimumSize give the 14-pixel
 * span and the 10-pixel cross size, and which axis paint steps along. OracleEWTPivotHeaderUI hands
 * these out as its default header item painters.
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

public class PivotHeaderGrippyPainter extends AbstractPainter
{

  /**
   * Report the preferred size for the painter's orientation, clamped to the
   * minimum grippy size.
   * @param paintContext
   * @param width - Currently allocated width
   * @param height - Currently allocated height
   * @return the preferred size
   */
  public Dimension getSize(PaintContext paintContext,
                           int width, int height)
  {
    // Sizes only shrink: given 30 by 30, a horizontal painter reports 14 by 10 and a vertical one
    // 10 by 14, while smaller values pass through.
    if (_isHorizontal)
    {
      if (width > _MIN_ORIENT_GRIPPY_SIZE)
        width = _MIN_ORIENT_GRIPPY_SIZE;
      
      if (height > _MIN_PERP_GRIPPY_SIZE)
        height = _MIN_PERP_GRIPPY_SIZE;
    }
    else
    {
      if (width > _MIN_PERP_GRIPPY_SIZE)
        width = _MIN_PERP_GRIPPY_SIZE;
      
      if (height > _MIN_ORIENT_GRIPPY_SIZE)
        height = _MIN_ORIENT_GRIPPY_SIZE;
    }


    return new Dimension(width, height);
  }

  /**
     Return the minimum size of this painter for its orientation.
  */
  public Dimension getMinimumSize(PaintContext context)
  {
    if (_isHorizontal)
    {

    return new Dimension(_MIN_ORIENT_GRIPPY_SIZE, _MIN_PERP_GRIPPY_SIZE);
    }
    else
    {
      return new Dimension(_MIN_PERP_GRIPPY_SIZE, _MIN_ORIENT_GRIPPY_SIZE);
    }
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

    boolean printing =
      (g instanceof PrintGraphics ||
       g instanceof PrinterGraphics);


    // Only the background is filled here, with no border line; print graphics get no drawing at
    // all.
    if (!printing)
    {
      g.setColor(UIManager.getColor("EWTPivotPivotGrippy.background"));
      g.fillRect(x, y,
                 w, h);
    }

    int paintState = context.getPaintState();

    // Dots are drawn only while the paint state's 1 bit is clear.
    if (!printing &&
        (paintState & 1) == 0)
    {
      // _MIN_GRIPPIES in either orientation: 14 pixels, the size getSize reports
      int numGrippies = _MIN_GRIPPIES;

      int gwidth = _GRIPPY_SIZE;
      int gheight = _GRIPPY_SIZE;
      // The span is 3 * 6 + 2 * -2 = 14.
      int gripSpan = (numGrippies * gwidth) + ((numGrippies - 1) * _GRIPPY_GAP);
      int xDelta=0;
      int yDelta=0;

      // The span runs along the orientation, and each diagonal moves on by a stride of 6 + -2 = 4
      // on that axis, so neighbouring diagonals overlap by two pixels.
      if (_isHorizontal)
      {
        gwidth = gripSpan;
        xDelta = _GRIPPY_STRIDE;
      }
      else
      {
        gheight = gripSpan;
        yDelta = _GRIPPY_STRIDE;
      }


      int px, py, qx, qy, rx, ry;

      // Set anchor
      px = x + (w - gwidth) / 2;
      // Horizontal example in a 14 by 10 area: px = x and py = y + 2, with the diagonals starting
      // at x, x + 4 and x + 8.
      py = y + (h - gheight) / 2;

      // trailing grippies near the top right corner
      qx = px + gwidth - 2;
      // In that example the top right trail starts at (x + 12, y + 2) and the bottom left one at
      // (x, y + 6). Each sits two pixels in from the block's edge because each trail is two dots
      // long.
      qy = py;

      // trailing grippies near the bottom left corner
      rx = px;
      ry = py + gheight - 2;

      int numTrailerGrippies = 2;
      UIDefaults d = context.getPaintUIDefaults();
      Color light = Color.white;
      Color dark = d.getColor("PivotTable.darkGrippy");
      // The 2 bit reverses the colour order in every diagonal and trail.
      boolean reversed = (paintState & 2) != 0;
      for (int i = 0; i < numGrippies; i++)
      {
        // Six dots split three and three, filling offsets 0 to 5 of the diagonal.
        __drawGrippys(g, px, py, _GRIPPY_SIZE, light, dark, reversed);
        px += xDelta;
        py += yDelta;
      }

      // A two-dot trail puts a dot of one colour at (qx, qy) and a dot of the other colour one
      // pixel down and right of it.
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
    // Same dot routine as the page item painter: ceil(num / 2) dots on the even diagonal offsets
    // and the rest on the odd ones. The order is light then dark when pushed, and dark then light
    // otherwise.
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
   * One lazily built instance is kept per orientation, so all callers asking for the same
   * orientation share a painter.
   */
  public static Painter getPainter(boolean isHorizontal)
  {
    if (isHorizontal)
    {
      if (_sHorizontalPainter == null)
      {
        _sHorizontalPainter = new PivotHeaderGrippyPainter(true);
      }

      return _sHorizontalPainter;
    }

    if (_sVerticalPainter == null)
    {
      _sVerticalPainter = new PivotHeaderGrippyPainter(false);
    }

    return _sVerticalPainter;
  }

  private PivotHeaderGrippyPainter(boolean isHorizontal)
  {
    super();
    _isHorizontal = isHorizontal;
  }

  /**
   * Set only in the constructor; it chooses which axis the span runs along.
   */
  private boolean _isHorizontal;
  private static final int _GRIPPY_SIZE = 6;
  private static final int _GRIPPY_GAP = -2;
  // distance between successive grippies
  private final static int _GRIPPY_STRIDE = _GRIPPY_SIZE + _GRIPPY_GAP;
  private static final int _MIN_GRIPPIES = 3;
  private static final int _MIN_PERP_GRIPPY_SIZE = 10;
  private static final int _MIN_ORIENT_GRIPPY_SIZE = (_MIN_GRIPPIES * _GRIPPY_SIZE) + ((_MIN_GRIPPIES - 1) * _GRIPPY_GAP);

  private static Painter _sVerticalPainter;
  private static Painter _sHorizontalPainter;

}
