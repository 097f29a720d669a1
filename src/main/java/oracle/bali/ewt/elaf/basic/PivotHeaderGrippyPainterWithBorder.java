package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.PrintGraphics;
import java.awt.print.PrinterGraphics;

import javax.swing.UIDefaults;
import javax.swing.UIManager;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * A painter that paints pivot header elements with borders, as well
 * as the grippy thingys
 */
public class PivotHeaderGrippyPainterWithBorder
  extends AbstractPainter
{
  /**
   * Gets a painter instance.
   */
  public static Painter getPainter (
    boolean ignoreActive
    )
  {
      // Two shared instances, one per ignoreActive value, each created on first request.
      if ( ignoreActive )
      {
        if ( _sIgnoreActivePainter == null )
          _sIgnoreActivePainter =
            new PivotHeaderGrippyPainterWithBorder ( true );

        return _sIgnoreActivePainter;
      }
      else
      {
        if ( _sPainter == null )
          _sPainter =
            new PivotHeaderGrippyPainterWithBorder ( false );

        return _sPainter;
      }
    }

  //
  // Get the size, clamped to the grippy area size.
  //
  public Dimension getSize (
                PaintContext context,
                int          width,
                int          height
                )
  {
    // vertical is all we support
    if ( width > _MIN_PERP_GRIPPY_SIZE )
      width = _MIN_PERP_GRIPPY_SIZE;

    // Height is capped at 17 and width above at 7, the vertical layout only.
    if ( height > _MIN_ORIENT_GRIPPY_SIZE )
      height = _MIN_ORIENT_GRIPPY_SIZE;

    return new Dimension ( width, height );
  }


  // gets the minimum size
  public Dimension getMinimumSize (
    PaintContext context
    )
  {
    // vertical is all we support
    return new Dimension ( _MIN_PERP_GRIPPY_SIZE, _MIN_ORIENT_GRIPPY_SIZE );
  }


  // Say which paint state changes need a repaint
  public int getRepaintFlags (PaintContext context)
  {
    int flags =  131;

    // Bit 4 only hides grippies, so it is not needed when active state is ignored.
    if ( ! _ignoreActive )
      flags |= 4;

    return flags;
  }


  // Paint the thing
  public void paint (
    PaintContext context,
    Graphics     graphics,
    int          x,
    int          y,
    int          width,
    int          height
    )
  {
    // first thing to do, save the color

    Color origColor = graphics.getColor();

    int repaintState = context.getPaintState();

    // check to see if we're printing
    boolean printing = ((graphics instanceof PrintGraphics) ||
                        (graphics instanceof PrinterGraphics));

    if ( ! printing )
    {
      // paint our own, little background
      graphics.setColor(UIManager.getColor("EWTPivotPivotGrippy.background"));

      // Covers x-1 through x+width-1 and y-1 through y+height-1. That is one pixel up and left of
      // the given area, stopping before the border column.
      graphics.fillRect ( x-1, y-1, width+1, height+1);


      // paint the right-hand border
      Color borderColor = null;

      // only use the item's border color when paint state bit 1 is clear
      if ( (repaintState & 1) == 0  )
      {
        // The item color is used only if the paint data is a Color. Otherwise, or when bit 1 is
        // set, EWTPivot.darkShadow is used.
        Object obj =
          context.getPaintData("headerItemBorderColor");
        if ( obj instanceof Color )
          borderColor = (Color)obj;
      }

      if ( borderColor == null )
        borderColor = UIManager.getColor("EWTPivot.darkShadow");

      graphics.setColor ( borderColor );

      // Column x+width lies just outside the given width and spans the background rows plus one
      // more.
      graphics.drawLine ( x+width, y-1, x+width, y+height );

      Object drawRaisedData = context.getPaintData(Header.KEY_DRAW_RAISED);

      // Raised drawing is the default when the key is absent or not a Boolean.
      boolean drawRaisedEnabled = true;

      if (drawRaisedData instanceof Boolean)
      {
        drawRaisedEnabled = 
          ((Boolean)drawRaisedData).booleanValue();
      }

      if (drawRaisedEnabled)
      {
        // if drawing raised, paint a white line one over
        graphics.setColor ( Color.white );

        // Second column outside the area, one row shorter at each end than the border.
        graphics.drawLine ( x+width+1, y, x+width+1, y+height-1 );
      }
    }

    //
    // Get some flags out
    //

    boolean showGrippy = (((repaintState & 1) == 0) &&
                          (((repaintState & 4)  == 0) ||
                            _ignoreActive));

    if ( (!printing) && (showGrippy ) )
    {
      // grippies are 4 pixels apart, and their height is 3 pixels each
      int numGrippies   =  _MIN_GRIPPIES;
          int grippyHeight  =  (numGrippies * _GRIPPY_SIZE) +
                               ((numGrippies - 1) * _GRIPPY_GAP);

      int grippyWidth = _GRIPPY_SIZE;
      int grippyIncX = 0;
      int grippyIncY = _GRIPPY_STRIDE;

      int grippyY       =  y + ((height-grippyHeight)/2);
      // Shifted left by one to match the shifted background. For example, width 7 gives x-1 +
      // (7-3)/2 = x+1.
      int grippyX       =  (x - 1) + ((width-grippyWidth)/2);

      // get the colors from the local UI defaults for this painter context
      UIDefaults defaults = context.getPaintUIDefaults();
      Color lightShadow  = defaults.getColor
                          (LookAndFeel.CONTROL_LT_HIGHLIGHT);

      Color shadow       = defaults.getColor
                          (LookAndFeel.CONTROL_SHADOW);

      Color darkShadow   = defaults.getColor
                          (LookAndFeel.CONTROL_DK_SHADOW);

      Color black = Color.black;

      boolean isPressed = (repaintState & 2) != 0;

      while ( numGrippies > 0 )
      {
        __drawGrippy ( graphics, grippyX, grippyY, lightShadow,
                                     darkShadow, black, isPressed );

            numGrippies--;

            grippyX += grippyIncX;
        grippyY += grippyIncY;
      }
    }

    // reset the graphics back to the original values
    graphics.setColor (origColor);
  }

  /**
   * Same pixel pattern as the vertical grippy of PivotHeaderGrippyPainter.
   */
  static void __drawGrippy (
       Graphics graphics,
       int x,
       int y,
       Color lightShadow,
       Color darkShadow,
       Color black,
       boolean isPressed
       )
  {
    graphics.setColor ( darkShadow );
    graphics.drawLine ( x+1, y+1, x+2, y+2 );

    if ( isPressed )
        {
          graphics.setColor ( black );
          graphics.drawLine ( x+2, y+1, x+2, y+1 );

          graphics.setColor ( lightShadow );
          graphics.drawLine ( x+1, y+2, x+1, y+2 );
        }
        else
    {
          graphics.setColor ( lightShadow );
          graphics.drawLine ( x+2, y+1, x+2, y+1 );

          graphics.setColor ( black );
          graphics.drawLine ( x+1, y+2, x+1, y+2 );
    }
  }

  // size of a single grippy
  private static final int _GRIPPY_SIZE            = 3;

  private static final int _GRIPPY_GAP                    = 4;
  private static final int _GRIPPY_STRIDE               = _GRIPPY_SIZE + _GRIPPY_GAP;

  // number of grippies to draw
  private static final int _MIN_GRIPPIES              = 3;

  private static final int _MIN_PERP_GRIPPY_SIZE          = _GRIPPY_SIZE + _GRIPPY_GAP;
  private static final int _MIN_ORIENT_GRIPPY_SIZE        = (_GRIPPY_SIZE*_MIN_GRIPPIES) + (_GRIPPY_GAP*(_MIN_GRIPPIES-1));

  private PivotHeaderGrippyPainterWithBorder ( boolean ignoreActive )
  {
    _ignoreActive = ignoreActive;
  }

  private boolean _ignoreActive;

  // our painters
  private static Painter _sPainter;
  private static Painter _sIgnoreActivePainter;
}
