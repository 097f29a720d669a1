/*
 * Shared painters that draw a row of three small diagonal grippy marks centered in a pivot header
 * area, running along x when horizontal and along y otherwise. getPainter hands out one lazily
 * built instance per combination of orientation and ignoreActive flag. getSize and getMinimumSize
 * report sizes from the same constants that paint uses to lay out the row. paint fills the
 * background, then reads the context's paint state to decide whether grippies show and whether
 * they look pressed, drawing each one through the static helper for its orientation; when the
 * Graphics is a print context, nothing is drawn.
 */
package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.PrintGraphics;
import java.awt.print.PrinterGraphics;

import javax.swing.UIDefaults;
import javax.swing.UIManager;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * A painter that draws grippies on a pivot header.
 */
public class PivotHeaderGrippyPainter
  extends AbstractPainter
{
  /**
   * Gets a painter instance.
   */
  public static Painter getPainter (
    boolean isHorizontal,
    boolean ignoreActive
    )
  {
    // There are four cached instances, one per flag pair; each is built on its first request and
    // reused afterwards, so the same arguments always return the same object.
    if ( isHorizontal )
    {
      if ( ignoreActive )
      {
        if ( _sIgnoreActiveHorizontalPainter == null )
          _sIgnoreActiveHorizontalPainter =
            new PivotHeaderGrippyPainter ( true, true );
        return _sIgnoreActiveHorizontalPainter;
      }
      else
      {
        if ( _sHorizontalPainter == null )
          _sHorizontalPainter =
            new PivotHeaderGrippyPainter ( true, false );
        return _sHorizontalPainter;
      }
    }
    else
    {
      if ( ignoreActive )
      {
        if ( _sIgnoreActiveVerticalPainter == null )
          _sIgnoreActiveVerticalPainter =
            new PivotHeaderGrippyPainter ( false, true );
        return _sIgnoreActiveVerticalPainter;
      }
      else
      {
        if ( _sVerticalPainter == null )
          _sVerticalPainter =
            new PivotHeaderGrippyPainter ( false, false );
        return _sVerticalPainter;
      }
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
    // Sizes are capped but never raised: a horizontal painter limits width to 17 (three 3-pixel
    // grippies plus two 4-pixel gaps) and height to 7. For example, 40 by 5 becomes 17 by 5, and
    // values already smaller pass through unchanged.
    if ( _isHorizontal )
    {
      if ( width > _MIN_ORIENT_GRIPPY_SIZE )
        width = _MIN_ORIENT_GRIPPY_SIZE;

      if ( height > _MIN_PERP_GRIPPY_SIZE )
        height = _MIN_PERP_GRIPPY_SIZE;
    }
    else
    {
      if ( width > _MIN_PERP_GRIPPY_SIZE )
        width = _MIN_PERP_GRIPPY_SIZE;

      if ( height > _MIN_ORIENT_GRIPPY_SIZE )
        height = _MIN_ORIENT_GRIPPY_SIZE;
    }

    return new Dimension ( width, height );
  }


  // gets the minimum size
  public Dimension getMinimumSize (
    PaintContext context
    )
  {
    // This is the same footprint as the getSize cap: 17 by 7 when horizontal, swapped to 7 by 17
    // when vertical.
    if ( _isHorizontal )
      return new Dimension ( _MIN_ORIENT_GRIPPY_SIZE, _MIN_PERP_GRIPPY_SIZE );
    return new Dimension ( _MIN_PERP_GRIPPY_SIZE, _MIN_ORIENT_GRIPPY_SIZE );
  }


  // Say which paint state changes need a repaint
  public int getRepaintFlags (PaintContext context)
  {
    // The base flags are always reported, and bit 4 is added only when the active state matters,
    // which matches paint, where state bit 4 hides grippies unless _ignoreActive is set.
    int flags =  131;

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

    // check to see if we're printing
    boolean printing = ((graphics instanceof PrintGraphics) ||
                         (graphics instanceof PrinterGraphics));

    // The background is skipped when printing, so printed output keeps what lies beneath; its
    // colour comes from the global UIManager, not from the context defaults.
    if ( ! printing )
    {
      // fill in background -- this will wipe out any grippies
      graphics.setColor(UIManager.getColor("EWTPivotPivotGrippy.background"));

      graphics.fillRect ( x, y, width, height);
    }

    // Grippies show only when state bit 1 is clear and either bit 4 is clear or this painter
    // ignores it.
    int repaintState = context.getPaintState();

    //
    // Get some flags out
    //

    boolean showGrippy = (((repaintState & 1) == 0) &&
                          (((repaintState & 4)  == 0) ||
                            _ignoreActive));

    if ( (!printing) && (showGrippy ) )
    {
      // grippies are 4 pixels apart, and their size is 3 pixels each
      int numGrippies   =  _MIN_GRIPPIES;

      // The row's length along its axis is 3*3 + 2*4 = 17, the same as _MIN_ORIENT_GRIPPY_SIZE.
      int grippyHeight  =  (numGrippies * _GRIPPY_SIZE) +
                           ((numGrippies - 1) * _GRIPPY_GAP);

      int grippyWidth = _GRIPPY_SIZE;
      int grippyIncX = 0;
      int grippyIncY = 0;

      // For a horizontal row the extents are swapped so the row runs along x, and each next grippy
      // moves right by the 7-pixel stride; a vertical row steps down instead.
      if ( _isHorizontal )
      {
      grippyWidth = grippyHeight;
      grippyHeight = _GRIPPY_SIZE;

        grippyIncX = _GRIPPY_STRIDE;
      }
      else
        grippyIncY = _GRIPPY_STRIDE;

      // Centering uses integer division, so a 20-wide area with a 3-wide vertical row starts at
      // x+8. An area smaller than the row gives a negative offset, and the row then spills past
      // both edges.
      int grippyX       =  x + ((width-grippyWidth)/2);
          int grippyY       =  y + ((height-grippyHeight)/2);

      // get the colors from the local UI defaults for this painter context
      UIDefaults defaults = context.getPaintUIDefaults();
      // The mark colours come from the context's UI defaults, unlike the background colour.
      Color lightShadow  = defaults.getColor
                          (LookAndFeel.CONTROL_LT_HIGHLIGHT);

      Color shadow       = defaults.getColor
                          (LookAndFeel.CONTROL_SHADOW);

      Color darkShadow   = defaults.getColor
                          (LookAndFeel.CONTROL_DK_SHADOW);

      Color black = Color.black;

      // State bit 2 selects the pressed look, which swaps the black and light corner pixels.
      boolean isPressed = (repaintState & 2) != 0;

      // The loop draws exactly _MIN_GRIPPIES marks and advances only one coordinate by 7 on each
      // pass.
      while ( numGrippies > 0 )
      {
            if ( _isHorizontal )
              __drawHorizontalGrippy ( graphics, grippyX, grippyY, lightShadow,
                                     darkShadow, black, isPressed );
            else
              __drawVerticalGrippy ( graphics, grippyX, grippyY, lightShadow,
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
   * Paints a 2 by 2 mark at offsets 1 to 2 from (x, y): a dark diagonal from lower left to upper
   * right. When pressed, the upper-left corner is light and the lower-right corner is black; when
   * not pressed, the two are reversed.
   */
  static void __drawHorizontalGrippy (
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
    graphics.drawLine ( x+1, y+2, x+2, y+1 );

        if ( isPressed )
        {
          graphics.setColor ( lightShadow );
          graphics.drawLine ( x+1, y+1, x+1, y+1 );

          graphics.setColor ( black );
          graphics.drawLine ( x+2, y+2, x+2, y+2 );
        }
        else
        {
          graphics.setColor ( black );
          graphics.drawLine ( x+1, y+1, x+1, y+1 );

          graphics.setColor ( lightShadow );
          graphics.drawLine ( x+2, y+2, x+2, y+2 );
        }
  }

  /**
   * Mirror of the horizontal mark: the dark diagonal runs from upper left to lower right, and the
   * corners at (x+2, y+1) and (x+1, y+2) get black and light, swapped when pressed.
   */
  static void __drawVerticalGrippy (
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
  /**
   * The distance from one grippy's origin to the next is 7.
   */
  private static final int _GRIPPY_STRIDE               = _GRIPPY_SIZE + _GRIPPY_GAP;

  // number of grippies to draw
  private static final int _MIN_GRIPPIES              = 3;

  /**
   * Cap across the row: 3 + 4 = 7.
   */
  private static final int _MIN_PERP_GRIPPY_SIZE          = _GRIPPY_SIZE + _GRIPPY_GAP;
  /**
   * Cap along the row: 3*3 + 4*2 = 17.
   */
  private static final int _MIN_ORIENT_GRIPPY_SIZE        = (_GRIPPY_SIZE*_MIN_GRIPPIES) + (_GRIPPY_GAP*(_MIN_GRIPPIES-1));

  /**
   * The constructor is private, so instances come only from getPainter.
   */
  private PivotHeaderGrippyPainter ( boolean isHorizontal, boolean ignoreActive )
  {
    _isHorizontal = isHorizontal;
    _ignoreActive = ignoreActive;
  }

  /**
   * These fields are fixed at construction, so each cached instance keeps one orientation and one
   * active-state policy.
   */
  private boolean _isHorizontal;
  private boolean _ignoreActive;

  // our painters
  private static Painter _sVerticalPainter;
  private static Painter _sHorizontalPainter;
  private static Painter _sIgnoreActiveVerticalPainter;
  private static Painter _sIgnoreActiveHorizontalPainter;
}
