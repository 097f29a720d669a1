/*
 * Draws one-pixel borders around header items in a pivot table's header. paintBorder reads the
 * raised flag and an optional custom border color, then calls a horizontal or vertical routine
 * fixed at construction. Those routines pick a default border color and draw right and bottom
 * lines, with a white highlight on top and left when raised. When the Graphics is a print context,
 * the routines draw the border in a separate way that depends on the first-edge flag. The caller's
 * color is restored afterwards when it was not null.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.PrintGraphics;
import java.awt.print.PrinterGraphics;

import javax.swing.UIDefaults;
import javax.swing.plaf.UIResource;

import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Painter for a header item within the Header of the PivotTable.
 */
public class OraclePivotHeaderHeaderItemPainter 
  extends AbstractBorderPainter
  implements UIResource
{
  /*-------------------------------------*
   * Public Constructor
   *-------------------------------------*/
  public OraclePivotHeaderHeaderItemPainter(
    boolean horizontal, 
    boolean firstEdge,
    boolean lastEdge
    )
  {
    // The flags are stored for the painter's life; horizontal picks the routine, and the
    // first-edge flag is read only on the printing path.
    super();
    _horizontal = horizontal;
    _firstEdge  = firstEdge;
    _lastEdge   = lastEdge;
  }
  
 /*-------------------------------------*
  * Public Methods
  *-------------------------------------*/
  @Override
  public int getRepaintFlags(
    PaintContext ctx
    )
  {
    // Bit 2 is added to the base painter's flags rather than replacing them.
    return super.getRepaintFlags(ctx) | 2;
  }
  
  @Override
  protected boolean isBorderTransparent(PaintContext ctx)
  {
    return true;
  }
  
  @Override
  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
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
      // Only a Color under headerItemBorderColor is used, and only when bit 1 is clear; otherwise
      // the routine chooses a default.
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
    // Printing is detected from either the AWT PrintGraphics or the java.awt.print PrinterGraphics
    // interface, and it changes both the default color and which lines get redrawn.
    boolean printing = (g instanceof PrintGraphics) || (g instanceof PrinterGraphics);  
    int paintState = ctx.getPaintState();
    UIDefaults uids   = ctx.getPaintUIDefaults();
    
    final int cy     = y + h - 1;
    final int cx     = x + w - 1;
    final Color panel     = uids.getColor("control");
    final Color panel2    = uids.getColor("normalIntensity");
    final Color panelDark = uids.getColor("darkIntensity");
    final Color darkShadow = uids.getColor("EWTPivot.darkShadow");
    
    // The normal-intensity default applies only on screen with bit 4 set; when printing, the dark
    // shadow is used even with bit 4 set.
    if (custom == null)
    {
      if (((paintState & 4) != 0) && !printing)
        custom = panel2;
      else
        custom = darkShadow;
    }

    // Raised with bit 2 set draws only full-length dark-intensity top and left lines, with no
    // right or bottom line.
    if (raised && ((paintState & 2) != 0))
    {
      g.setColor(panelDark);
      g.drawLine(x, y, cx, y);
      g.drawLine(x, y, x, cy);
    }
    else
    {
      g.setColor(custom);

      // paint right line
      g.drawLine(cx, y, cx, cy);

      // paint bottom line
      g.drawLine(x, cy, cx, cy);

      // The white highlight stops at cy-1 and cx-1, so the corners keep the border color.
      if (raised)
      {
        g.setColor(Color.white);
        // paint left and top lines
        g.drawLine(x, y, x, cy - 1);
        g.drawLine(x, y, cx - 1, y);
      }

      // When printing, the top line is redrawn only for a raised item or the first edge, and the
      // left line always. They are white when raised and otherwise stay in the border color. The
      // corner pixels (x,cy) and (cx,y) then take the control color when raised.
      if (printing)
      {
        if (raised)
          g.setColor(Color.white);        
        if (raised || _firstEdge)
          g.drawLine(x, y, cx, y);
        g.drawLine(x, y, x, cy);
        if (raised)
          g.setColor(panel);
        g.drawLine(x, cy, x, cy);
        g.drawLine(cx, y, cx, y);
      }        
      else if ((paintState & 4) == 0)
      {
        // On screen with bit 4 clear, top and left are redrawn full length in white or normal
        // intensity. Right and bottom are then drawn again in the border color, so that color wins
        // at the shared corners.
        if (raised)
          g.setColor(Color.white);
        else
          g.setColor(panel2);
        g.drawLine(x, y, cx, y);
        g.drawLine(x, y, x, cy);
        // paint right line
        g.setColor(custom);
        g.drawLine(cx, y, cx, cy);

        // paint bottom line
        g.drawLine(x, cy, cx, cy);
      }
    }
  }

  /**
   * Follows the vertical routine, except that when printing the top line is always redrawn and the
   * left line only for a raised item or the first edge.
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
    boolean printing = (g instanceof PrintGraphics) || (g instanceof PrinterGraphics);  
    int paintState = ctx.getPaintState();
    UIDefaults uids   = ctx.getPaintUIDefaults();
    
    final int cy     = y + h - 1;
    final int cx     = x + w - 1;
    final Color panel     = uids.getColor("control");
    final Color panel2    = uids.getColor("normalIntensity");
    final Color panelDark = uids.getColor("darkIntensity");
    final Color darkShadow = uids.getColor("EWTPivot.darkShadow");
    
    if (custom == null)
    {
      if (((paintState & 4) != 0) && !printing)
        custom = panel2;
      else
        custom = darkShadow;
    }

    if (raised && ((paintState & 2) != 0))
    {
      g.setColor(panelDark);
      g.drawLine(x, y, cx, y);
      g.drawLine(x, y, x, cy);
    }
    else
    {
      g.setColor(custom);

      // paint bottom line
      g.drawLine(x, cy, cx, cy);

      // paint right line
      g.drawLine(cx, y, cx, cy);

      if (raised)
      {
        g.setColor(Color.white);
        // paint left and top lines
        g.drawLine(x, y, x, cy - 1);
        g.drawLine(x, y, cx - 1, y);
      }

      if (printing)
      {
        if (raised)
          g.setColor(Color.white);
        g.drawLine(x, y, cx, y);
        if (raised || _firstEdge)
          g.drawLine(x, y, x, cy);
        if (raised)
          g.setColor(panel);
        g.drawLine(x, cy, x, cy);
        g.drawLine(cx, y, cx, y);
      }        
      else if ((paintState & 4) == 0)
      {
        if (raised)
          g.setColor(Color.white);
        else
          g.setColor(panel2);
        g.drawLine(x, y, cx, y);
        g.drawLine(x, y, x, cy);
        // paint right line
        g.setColor(custom);
        g.drawLine(cx, y, cx, cy);

        // paint bottom line
        g.drawLine(x, cy, cx, cy);
      }
    }
  }

  /*-------------------------------------*
   * Private Variables
   *-------------------------------------*/
  /** Horizontal orientation */
  private boolean _horizontal;
  
  private boolean _firstEdge;
  
  private boolean _lastEdge;

  private final static ImmInsets _sInsets = new ImmInsets(1, 1, 1, 1);
}
