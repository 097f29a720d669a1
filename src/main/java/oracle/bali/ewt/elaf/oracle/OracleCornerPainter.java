/*
 * Paints the small corner cells used with the table UI at one of four positions, each served by a
 * single shared instance created on first request. paint reads the raised flag from the
 * KEY_DRAW_RAISED paint data, defaulting to true, then dispatches on the corner the instance was
 * built for and restores the Graphics color. Each corner method fills its rectangle, then draws
 * one-pixel lines in colors from the UI defaults. It switches between a bevelled and a flat look
 * on raised and the paint state's bit 4.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.elaf.EWTTableUI;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

class OracleCornerPainter extends AbstractPainter
{
  /**
   * Corner codes accepted by getPainter and stored in _corner; only these four values produce a
   * painter.
   */
  public static final int LOWER_LEFT = 0;
  public static final int UPPER_LEFT = 3;
  public static final int UPPER_RIGHT = 1;
  public static final int LOWER_RIGHT = 2;

  public static Painter getPainter() 
  { 
    return getPainter(UPPER_LEFT); 
  }

  public static Painter getPainter(
    int corner)
  {
    // Each case builds its painter on first use and returns that same object afterwards. A code
    // outside 0..3 matches no case and gives null.
    switch(corner)
    {
      case LOWER_LEFT:
        if (_sLowerLeft == null)
          _sLowerLeft = new OracleCornerPainter(LOWER_LEFT);
        return _sLowerLeft;

      case LOWER_RIGHT:
        if (_sLowerRight == null)
          _sLowerRight = new OracleCornerPainter(LOWER_RIGHT);
        return _sLowerRight;

      case UPPER_LEFT:
        if (_sUpperLeft == null)
          _sUpperLeft = new OracleCornerPainter(UPPER_LEFT);
        return _sUpperLeft;

      case UPPER_RIGHT:
        if (_sUpperRight == null)
          _sUpperRight = new OracleCornerPainter(UPPER_RIGHT);
        return _sUpperRight;
    }
    return null;
  }

  private OracleCornerPainter(
    int corner)
  {
    _corner = corner;
  }

  public Dimension getMinimumSize(
    PaintContext context)
  {
    // A zero minimum means the corner never asks its container for space; it paints at whatever
    // size it is given.
    return new Dimension(0, 0);
  }

  public int getRepaintFlags(PaintContext context)
  {
    return 128;
  }

  public void paint(
      PaintContext context,
      Graphics  g,
      int       x,
      int       y,
      int       width,
      int       height)
  {
    // save the graphics color
    Color save = g.getColor();

    // Raised stays true when the paint data is absent or is not a Boolean.
    boolean raised = true;
    Object tmpValue = context.getPaintData(EWTTableUI.KEY_DRAW_RAISED);
    if (tmpValue instanceof Boolean)
      raised = ((Boolean) tmpValue).booleanValue();

    switch (_corner)
    {
      case LOWER_LEFT:
        _paintLowerLeft(context, g, x, y, width, height, raised);
        break;

      case LOWER_RIGHT:
        _paintLowerRight(context, g, x, y, width, height, raised);
        break;

      case UPPER_LEFT:
        _paintUpperLeft(context, g, x, y, width, height, raised);
        break;

      case UPPER_RIGHT:
        _paintUpperRight(context, g, x, y, width, height, raised);
        break;
    }

    // restore the graphics color
    if (save != null)
      g.setColor(save);
  }

  private void _paintUpperLeft(
    PaintContext context,
    Graphics  g,
    int       x,
    int       y,
    int       width,
    int       height,
    boolean   raised)
  {

    UIDefaults defaults = context.getPaintUIDefaults();
    // x2 and y2 are inclusive last pixels: x = 10 with width 20 gives x2 = 29.
    int y2 = y + (height - 1);
    int x2 = x + (width - 1);
    Color background = context.getPaintBackground();

    // retrieve data
    int flags = context.getPaintState();

    Color cornerColor = null;
    // The per-table corner color is used only when state bit 1 is clear and the paint data holds a
    // Color. Otherwise normalIntensity is used.
    if ((flags & 1) == 0)
    {
      Object cornerData = context.getPaintData("table.cornerBorderColor");
      if (cornerData instanceof Color)
      {
        cornerColor = (Color)cornerData;
      }
    }
        
    if (cornerColor == null)
    {
      cornerColor = defaults.getColor("normalIntensity");
    }

    g.setColor(background);
    g.fillRect(x, y, width, height);

    // The bottom and right edges are drawn in the corner color for both styles below.
    g.setColor(cornerColor);
    g.drawLine(x + 1, y2, x2, y2);
    g.drawLine(x2, y + 1, x2, y2);

    // Raised bevel: two shadow pixels at the top-left, white along the left and the top, then the
    // upper-right and lower-left end pixels are reset to the background.
    if (raised && (flags & 4) == 0)
    {
      Color controlShadow = defaults.getColor("controlShadow");
      
      // Left side shadow
      g.setColor(controlShadow);
      g.drawLine(x, y, x, (y + 1));
      g.drawLine(x + 1, y, x + 1, y);
      
      // Highlight on the left.
      g.setColor(Color.white);
      g.drawLine(x, (y + 2), x, y2);
      g.drawLine(x + 1, (y + 1), x + 1, (y + 1));
      // Top
      g.drawLine((x + 2), y, x2, y);
      
      // Fix the corners.
      g.setColor(background);
      // Upper Right
      g.drawLine(x2, y, x2, y);
      // Lower Left
      g.drawLine(x, y2, x, y2);  
      
    }
    else 
    {
      // Flat style: the left and top edges take the corner color, or the background when bit 4 is
      // set. Setting the end pixels afterwards means that, with bit 4, the full bottom and right
      // lines stay visible.
      if((flags & 4) == 0)
        g.setColor(cornerColor);
      else
        g.setColor(background);
      g.drawLine(x, y, x, y2 - 1);
      g.drawLine(x + 1, y, x2 - 1, y);
      // fix the upper right and lower left corners
      g.setColor(cornerColor);
      g.drawLine(x2, y, x2, y);
      g.drawLine(x, y2, x, y2);  
    }
  }


  private void _paintUpperRight(
    PaintContext context,
    Graphics  g,
    int       x,
    int       y,
    int       width,
    int       height,
    boolean   raised)
  {
    UIDefaults defaults = context.getPaintUIDefaults();
    int y2 = y + (height - 1);
    int x2 = x + (width - 1);

    // retrieve data
    Color background = defaults.getColor("TableHeader.background");
    Color normalIntensity = defaults.getColor("normalIntensity");
    Color highlight = defaults.getColor("controlLtHighlight");
    Color darkShadow = defaults.getColor("controlDkShadow");

    g.setColor(background);
    g.fillRect(x, y, width, height);
    
    g.setColor(normalIntensity);
    
    g.drawLine(x2 - 1, y, x2, y);
    g.drawLine(x2, y + 1, x2, y + 1);
      
    int flags = context.getPaintState();
      
    //Grey right side.
    if (raised && (flags & 4) == 0)
    {
      // Raised: the right edge and the row above the bottom use normalIntensity, the bottom row
      // uses dark shadow, and white runs along the left and top. The flat branch draws the left
      // edge and the two bottom rows in normalIntensity.
      g.setColor(normalIntensity);
      g.drawLine(x2, y, x2, y2);
      g.drawLine(x, (y2 - 1), x2, (y2 - 1));
      g.setColor(darkShadow);
      g.drawLine(x, y2, x2, y2);
      g.setColor(Color.white);
      g.drawLine(x, y + 0, x, y2 - 2);
      g.drawLine(x + 1, y + 0, x2 - 2, y + 0);
      g.drawLine(x2 - 1, y + 1, x2 - 1, y + 1);
    }
    else
    {
      g.setColor(normalIntensity);
      g.drawLine(x, y, x, y2);
      g.drawLine(x, y2, x2, y2);
      g.drawLine(x, y2 - 1, x2, y2 - 1);
    }
  }


  private void _paintLowerLeft(
    PaintContext context,
    Graphics  g,
    int       x,
    int       y,
    int       width,
    int       height,
    boolean   raised)
  {


    UIDefaults defaults = context.getPaintUIDefaults();
    int y2 = y + (height - 1);
    int x2 = x + (width - 1);

    // retrieve data
    Color background = defaults.getColor("TableHeader.background");
    Color normalIntensity = defaults.getColor("normalIntensity");
    Color highlight = defaults.getColor("controlLtHighlight");
    Color darkShadow = defaults.getColor("controlDkShadow");

    g.setColor(background);
    g.fillRect(x, y, width, height);

    int flags = context.getPaintState();
    //grey top and right side of corner
    if (raised && (flags & 4) != 0)
    {
      // This grey top and two-column right edge appears only when raised and bit 4 are both set.
      // Every other combination, including raised false, takes the bevelled branch.
      g.setColor(normalIntensity);
      g.drawLine(x, y, x2, y);
      g.drawLine(x2, y, x2, y2);
      g.drawLine(x2 - 1, y, x2 - 1, y2);
    }
    //grey bottom and white on left
    else
    {
      g.setColor(normalIntensity);
      g.drawLine(x + 1, y2 - 1, x + 1, y2 - 1);
      g.drawLine(x, y2, x2, y2);
      g.drawLine(x2 - 1, y, x2 - 1, y2);
      g.setColor(darkShadow);
      g.drawLine(x2, y, x2, y2);
      g.setColor(Color.white);
      g.drawLine(x, y, x2, y);
      g.drawLine(x, y, x, y2 - 2);
      g.drawLine(x + 1, y2 - 1, x + 1, y2 - 1);
      // The white top line overwrote the dark right edge's first pixel; resetting it to the
      // background leaves that edge starting one row down.
      g.setColor(background);
      g.drawLine(x2, y, x2, y);
    }

  }

  private void _paintLowerRight(
    PaintContext context,
    Graphics  g,
    int       x,
    int       y,
    int       width,
    int       height,
    boolean   raised)
  {
    UIDefaults defaults = context.getPaintUIDefaults();
    int y2 = y + (height - 1);
    int x2 = x + (width - 1);

    // retrieve data
    Color background = defaults.getColor("control");
    Color normalIntensity = defaults.getColor("normalIntensity");
    Color highlight = defaults.getColor("controlLtHighlight");
    Color darkShadow = defaults.getColor("controlDkShadow");

    // Here the fill uses the context background. The control color held in background only resets
    // one pixel in the raised branch.
    g.setColor(context.getPaintBackground());
    g.fillRect(x, y, width, height);

    g.setColor(normalIntensity);
    g.drawLine(x2 - 1, y2, x2, y2);
    g.drawLine(x2, y2 - 1, x2, y2 - 1);

    int flags = context.getPaintState();
    
    if (raised && (flags & 4) == 0)
    {
      g.setColor(normalIntensity);
      g.drawLine(x, y2, x2, y2);
      g.drawLine(x2 - 1, y, x2 - 1, y2 - 1);
      g.drawLine(x2 - 2, y2 - 1, x2 - 2, y2 - 1);
      g.setColor(Color.white);
      g.drawLine(x, y, x2, y);
      g.drawLine(x, y, x, y2 - 2);
      g.setColor(background);
      g.drawLine(x2 - 1, y, x2 - 1, y);
    }
    else
    {
      // Still drawn with normalIntensity, the color set before the paint state was read.
      g.drawLine(x2, y, x2, y2);
    }
    
  }

  /**
   * Fixed at construction; selects which corner method paint calls.
   */
  private int _corner;
  /**
   * One instance per corner, created on first request and shared by every caller of getPainter.
   */
  private static Painter _sLowerLeft;
  private static Painter _sLowerRight;
  private static Painter _sUpperLeft;
  private static Painter _sUpperRight;
}
