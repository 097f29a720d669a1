/*
 * Draws one-pixel bevelled borders around header items in a pivot table grid. paintBorder reads
 * the raised flag and an optional custom color from the paint context, then hands off to a
 * horizontal or vertical routine chosen at construction. Both routines pick colors from the paint
 * state bits and UIDefaults and draw lines inside the last pixel row and column. The two
 * curved-edge flags trim line ends and add single corner pixels. The caller's Graphics color is
 * put back afterwards when it was not null.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;
import javax.swing.plaf.UIResource;

import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Painter for a header item within the Grid in the PivotTable.
 */
public class OraclePivotGridHeaderItemPainter 
  extends AbstractBorderPainter
  implements UIResource
{
  /*-------------------------------------*
   * Public Constructor
   *-------------------------------------*/
  public OraclePivotGridHeaderItemPainter(
    boolean horizontal, 
    boolean curvedFirstEdge,
    boolean curvedLastEdge
    )
  {
    // The three flags are fixed for the painter's life: horizontal selects the border routine, and
    // the curved flags shape the line ends in either routine.
    super();
    _horizontal     = horizontal;
    _curvedFirstEdge = curvedFirstEdge;
    _curvedLastEdge  = curvedLastEdge;
  }
  
 /*-------------------------------------*
  * Public Methods
  *-------------------------------------*/
  @Override
  public int getRepaintFlags(
    PaintContext ctx
    )
  {
    // Bit 2 is combined with the base painter's flags rather than replacing them.
    return super.getRepaintFlags(ctx) | 2;
  }
  
  @Override
  protected boolean isBorderTransparent(PaintContext ctx)
  {
    // Only lines are drawn and the inset area is never filled, which matches reporting the border
    // as transparent.
    return true;
  }
  
  @Override
  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    // One pixel on every side, the width of the outer lines; the same shared ImmInsets is returned
    // on each call.
    return _sInsets;
  }
  
  @Override
  protected void paintBorder(
    PaintContext ctx, 
    Graphics     g, 
    int          x, 
    int          y, 
    int          w, 
    int          h
    )
  {
    Color saveColor = g.getColor();

    // Fetch raised state.    
    Object raiserObj = ctx.getPaintData(Header.KEY_DRAW_RAISED);
    // A missing or non-Boolean raised value counts as raised.
    boolean raised = (raiserObj instanceof Boolean) ? 
                        ((Boolean)raiserObj).booleanValue() :
                        true;
    
    // If not disabled, get the custom border
    Color custom = null;
    if ((ctx.getPaintState() & 1) == 0)
    {
      // Only a Color stored under headerItemBorderColor is taken; otherwise custom stays null and
      // the routine picks a default.
      Object data = ctx.getPaintData("headerItemBorderColor");
      if (data instanceof Color)
      {
        // notice that this assumes and requires that an individual item be enabled
        custom = (Color)data;
      } 
    }
    if (_horizontal)
      _paintHorizontalBorder(ctx,g,x,y,w,h,raised,custom);
    else
      _paintVerticalBorder(ctx,g,x,y,w,h,raised,custom);

    if (saveColor != null)
      g.setColor(saveColor);
  }
  
  private void _paintVerticalBorder(
    PaintContext ctx, 
    Graphics     g, 
    int          x, 
    int          y, 
    int          w, 
    int          h,
    boolean      raised,
    Color        custom
    )
  {
    int paintState = ctx.getPaintState();
    UIDefaults uids   = ctx.getPaintUIDefaults();
    
    // cx and cy are the last column and row, e.g. y = 5, h = 20 gives cy = 24.
    final int cy     = y + h - 1;
    final int cx     = x + w - 1;
    final Color panel     = uids.getColor("control");
    final Color panel2    = uids.getColor("normalIntensity");
    final Color panelDark = uids.getColor("darkIntensity");
    final Color darkShadow = uids.getColor("EWTPivot.darkShadow");
    
    // A curved first edge marks the top-left corner with dark pixels at (x,y), (x,y+1) and
    // (x+1,y), drawn before either branch so they appear in every state.
    if (_curvedFirstEdge)
    {
      g.setColor(darkShadow);
      g.drawLine(x, y, x, y + 1);
      g.drawLine(x + 1, y, x + 1, y);
    }

    // When raised with bit 2 set, only top and left lines are drawn in the dark intensity color. A
    // curved first edge starts them at x+2 and y+2, and a curved last edge stops the left line at
    // cy-2. Each shortened end is bridged by a lone pixel at column x+1.
    if (raised && ((paintState & 2) != 0))
    {
      g.setColor(panelDark);

      int x1;
      int y1;
      if (_curvedFirstEdge)
      {
        g.drawLine(x + 1, y + 1, x + 1, y + 1);
        x1 = x + 2;
        y1 = y + 2; 
      }
      else
      {
        x1 = x;
        y1 = y;
      }
      
      int y2;
      if (_curvedLastEdge)
      {
        g.drawLine(x + 1, cy - 1, x + 1, cy - 1);
        y2 = cy - 2; 
      }
      else
      {
        y2 = cy;
      }
      
      // paint top line
      g.drawLine(x1, y, cx, y);

      // paint left line
      g.drawLine(x, y1, x, y2);        
    }
    else
    {
      // Without a custom color, the right and bottom lines use the dark shadow when bit 4 is clear
      // and the normal intensity color when it is set.
      if (custom == null)
      {
        if ((paintState & 4) == 0)
          custom = darkShadow;
        else 
          custom = panel2;
      }
      
      g.setColor(custom);

      // paint right line
      g.drawLine(cx, y, cx, cy);

      // paint bottom line
      g.drawLine(x, cy, cx, cy);

      // The raised look adds a two-pixel white highlight on top and left, plus a normal-intensity
      // line one pixel in from the right and bottom. The inner line of each highlight pair is one
      // pixel shorter, so the bevel steps inward.
      if (raised && ((paintState & 4) == 0))
      {
        g.setColor(Color.white);

        int x1;
        int y1;
        if (_curvedFirstEdge)
        {
          g.drawLine(x + 1, y + 1, x + 1, y + 1);
          x1 = x + 2;
          y1 = y + 2; 
        }
        else
        {
          x1 = x;
          y1 = y;
        }
        
        int y2;
        if (_curvedLastEdge)
        {
          g.drawLine(x + 1, cy - 1, x + 1, cy - 1);
          y2 = cy - 2; 
        }
        else
        {
          y2 = cy - 1;
        }
        
         // paint top lines
        g.drawLine(x1, y, cx - 1, y);
        g.drawLine(x1, y + 1, cx - 2, y + 1);

         // Paint left lines
        g.drawLine(x, y1, x, y2);
        g.drawLine(x + 1, y1, x + 1, y2 - 1);
    
        // Paint right lines.
        g.setColor(panel2);
        g.drawLine(x + 1, cy - 1, cx - 1, cy - 1);
        g.drawLine(cx - 1, y + 1, cx - 1, cy - 1);
      }
      else if (_curvedLastEdge)
      {
        // With no highlight, a curved last edge marks the bottom-left corner with dark pixels at
        // (x,cy-1), (x,cy) and (x+1,cy), matching the top-left curve.
        g.setColor(darkShadow);
        g.drawLine(x, cy - 1, x, cy);
        g.drawLine(x + 1, cy, x + 1, cy);
      }
    }
  }

  /**
   * Follows the vertical routine, but the last edge lies at the top-right, so curves there shorten
   * top lines instead of left lines.
   */
  private void _paintHorizontalBorder(
    PaintContext ctx, 
    Graphics     g, 
    int          x, 
    int          y, 
    int          w, 
    int          h,
    boolean      raised,
    Color        custom
    )
  {
    int paintState = ctx.getPaintState();
    UIDefaults uids   = ctx.getPaintUIDefaults();
    
    final int cy     = y + h - 1;
    final int cx     = x + w - 1;
    final Color panel     = uids.getColor("control");
    final Color panel2    = uids.getColor("normalIntensity");
    final Color panelDark = uids.getColor("darkIntensity");
    final Color darkShadow = uids.getColor("EWTPivot.darkShadow");
    
    if (_curvedFirstEdge)
    {
      g.setColor(darkShadow);
      g.drawLine(x, y, x, y + 1);
      g.drawLine(x + 1, y, x + 1, y);
    }

    if (raised && ((paintState & 2) != 0))
    {
      g.setColor(panelDark);

      int x1;
      int y1;
      if (_curvedFirstEdge)
      {
        g.drawLine(x + 1, y + 1, x + 1, y + 1);
        x1 = x + 2;
        y1 = y + 2; 
      }
      else
      {
        x1 = x;
        y1 = y;
      }

      int x2;
      if (_curvedLastEdge)
      {
        g.drawLine(cx - 1, y + 1, cx - 1, y + 1);
        // E.g. x = 0, w = 20 gives cx = 19, so the top line ends at x2 = 17 and a lone pixel at
        // (18,1) rounds the corner.
        x2 = cx - 2;
      }
      else
      {
        x2 = cx;
      }
      
      // paint top line
      g.drawLine(x1, y, x2, y);

      // paint left line
      g.drawLine(x, y1, x, cy);        
    }
    else
    {
      if (custom == null)
      {
        if ((paintState & 4) == 0)
          custom = darkShadow;
        else 
          custom = panel2;
      }
      
      g.setColor(custom);

      // paint bottom line
      g.drawLine(x, cy, cx, cy);

      // paint right line
      g.drawLine(cx, y, cx, cy);

      if (raised && ((paintState & 4) == 0))
      {
        g.setColor(Color.white);

        int x1;
        int y1;
        if (_curvedFirstEdge)
        {
          g.drawLine(x + 1, y + 1, x + 1, y + 1);
          x1 = x + 2;
          y1 = y + 2; 
        }
        else
        {
          // Without a curved first edge the highlight starts at x+1, because column x gets the
          // normal-intensity line drawn further down.
          x1 = x + 1;
          y1 = y;
        }
        
        int x2;
        if (_curvedLastEdge)
        {
          g.drawLine(cx - 1, y + 1, cx - 1, y + 1);
          x2 = cx - 2;
        }
        else
        {
          x2 = cx - 1;
        }

        // paint top lines
        g.drawLine(x1, y, x2, y);
        g.drawLine(x1, y + 1, x2 - 1, y + 1);

        // Paint left lines
        g.drawLine(x + 1, y1, x + 1, cy - 1);
        g.drawLine(x + 2, y1, x + 2, cy - 2);
    
        // Paint shadow lines.
        g.setColor(panel2);
        // Column x takes the normal-intensity color here, while the white left highlight sits at
        // x+1 and x+2.
        g.drawLine(x, y1, x, cy - 1);
        g.drawLine(x + 2, cy - 1, cx - 1, cy - 1);
        g.drawLine(cx - 1, y + 1, cx - 1, cy - 1);
      }
      else if (_curvedLastEdge)
      {
        g.setColor(darkShadow);
        // With no highlight, a curved last edge marks the top-right corner with dark pixels at
        // (cx-1,y), (cx,y) and (cx,y+1).
        g.drawLine(cx - 1, y, cx, y);
        g.drawLine(cx, y + 1, cx, y + 1);
      }
    }
  }

  /*-------------------------------------*
   * Private Variables
   *-------------------------------------*/
  /** Horizontal orientation */
  private boolean _horizontal;
  
  /** Curved first edge */
  private boolean _curvedFirstEdge;
  
  /** Curved last edge */
  private boolean _curvedLastEdge;

  private final static ImmInsets _sInsets = new ImmInsets(1, 1, 1, 1);
}
