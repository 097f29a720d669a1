/*
 * Paints the corner cells of a pivot table. getPainter hands out two lazily created shared
 * instances, one per corner, and paint dispatches on the stored corner to a routine. That routine
 * fills the background, then draws only the edge lines requested through paint data. The
 * horizontal and vertical meet flags come from EWTPivotTableUI keys, and only a Boolean.TRUE value
 * turns a line on. Each paint puts back the Graphics color it found when that color is not null.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.elaf.EWTPivotTableUI;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.pivot.PivotTable;

class OraclePivotCornerPainter 
  extends AbstractPainter
{
  //-------------------------------------------------------------------------
  // Public Methods
  //-------------------------------------------------------------------------
  
  //
  // Return a default corner painter
  // 

  public static Painter getPainter()
  {
    // Delegates with UPPER_LEFT, so the default painter is the very same cached instance that
    // getPainter(UPPER_LEFT) returns.
    return getPainter(UPPER_LEFT);
  }
  
  //
  // Return a specific corner painter
  //
    
  public static Painter getPainter(
    int corner 
    )
  {
    Painter painter = null;
    // Each corner's instance is built on first request and kept in a static field, so later calls
    // return the identical object. A corner value other than UPPER_LEFT or UPPER_RIGHT matches no
    // case and returns null.
    switch (corner)
    {
      case UPPER_LEFT:
        if (_sUpperLeft == null)
          _sUpperLeft = new OraclePivotCornerPainter(UPPER_LEFT);
        painter = _sUpperLeft;
        break;
      case UPPER_RIGHT:
        if (_sUpperRight == null)
          _sUpperRight = new OraclePivotCornerPainter(UPPER_RIGHT);
        painter = _sUpperRight;
        break;
    }
    return painter;
  }
  
  //-------------------------------------------------------------------------
  // Public Methods
  //-------------------------------------------------------------------------
  

  public Dimension getMinimumSize(PaintContext ctx) 
  {
    return new Dimension(0, 0);
  }
  
  public int getRepaintFlags(PaintContext ctx) 
  {
    return 128;
  }
    
  public void paint(
    PaintContext ctx, 
    Graphics     g, 
    int          x, 
    int          y, 
    int          w, 
    int          h
    ) 
  {
    // The color is captured before the corner routine changes it and restored afterwards; a null
    // saved color is left unrestored.
    Color saveColor = g.getColor();
    switch (_corner)
    {
      case UPPER_LEFT:
        _paintUpperLeft(ctx, g, x, y, w, h);
        break;
      case UPPER_RIGHT:
        _paintUpperRight(ctx, g, x, y, w, h);
        break;
    }
    if (saveColor != null)
      g.setColor(saveColor);
  }
  
  //-------------------------------------------------------------------------
  // Private Methods
  //-------------------------------------------------------------------------
  
  //
  // Paint upper-left corner style
  //
  
  private void _paintUpperLeft(
    PaintContext ctx, 
    Graphics     g, 
    int          x, 
    int          y, 
    int          w, 
    int          h
    ) 
  {    
    UIDefaults   uids   = ctx.getPaintUIDefaults();
    // cx and cy are the last pixel column and row inside the area, e.g. x = 0, w = 10 gives cx =
    // 9, so edge lines land on the inner border rather than one pixel outside it.
    final int    cy     = y + h - 1;
    final int    cx     = x + w - 1;
    Color        borderColor = null;
    
    // If not disabled, get the custom corner border
    if ((ctx.getPaintState() & 1) == 0)
    {
      // The custom color is read only in the not-disabled state and kept only if it is a Color;
      // anything else leaves it null so the UIDefaults dark shadow is used.
      Object custom = ctx.getPaintData(PivotTable.KEY_CORNER_BORDER_COLOR);
      if (custom instanceof Color)
        borderColor = (Color)custom;
    }
    
    if (borderColor == null)
      borderColor = uids.getColor("EWTPivot.darkShadow");        
      
    Object hm = ctx.getPaintData(EWTPivotTableUI.HORIZONTAL_KEY);  
    final boolean horizontalMeet = Boolean.TRUE.equals(hm);
    
    Object vm = ctx.getPaintData(EWTPivotTableUI.VERTICAL_KEY);
    final boolean verticalMeet = Boolean.TRUE.equals(vm);

    // The fill comes first so the border lines drawn after it are not painted over.
    g.setColor(ctx.getPaintBackground());
    g.fillRect(x, y, w, h); 

    g.setColor(borderColor); 
  
    // A horizontal meet draws the bottom edge along row cy from x to cx.
    if(horizontalMeet)
      g.drawLine(x, cy, cx, cy); 

    // draw straight lines to meet both horizontal/vertical panels
    if(verticalMeet)
      g.drawLine(cx, y, cx, cy);
  }
  
  //
  // Paint upper-right corner style
  //
  
  private void _paintUpperRight(
    PaintContext ctx, 
    Graphics     g, 
    int          x, 
    int          y, 
    int          w, 
    int          h
    ) 
  {    
    UIDefaults   uids   = ctx.getPaintUIDefaults();
    final int    cy     = y + h - 1;
    final int    cx     = x + w - 1;
    // Unlike the upper-left corner, this corner reads no custom border color and always uses the
    // UIDefaults dark shadow.
    Color        darkShadow = uids.getColor("EWTPivot.darkShadow");
      
    Object hm = ctx.getPaintData(EWTPivotTableUI.HORIZONTAL_KEY);  
    final boolean horizontalMeet = Boolean.TRUE.equals(hm);
    
    Object vm = ctx.getPaintData(EWTPivotTableUI.VERTICAL_KEY);
    final boolean verticalMeet = Boolean.TRUE.equals(vm);

    g.setColor(ctx.getPaintBackground());
    g.fillRect(x, y, w, h); 

    g.setColor(darkShadow); 
  
    // Here a vertical meet draws the left edge at column x, where the upper-left corner draws its
    // right edge at cx.
    if(verticalMeet)
      g.drawLine(x, y, x, cy); 

    if(horizontalMeet)
      g.drawLine(x, cy, cx, cy); 

  }

  private OraclePivotCornerPainter(int corner)
  {
    _corner = corner;
  }
  
  //-------------------------------------------------------------------------
  // Public Constants
  //-------------------------------------------------------------------------
  
  public static final int UPPER_RIGHT = 1;
  public static final int UPPER_LEFT  = 3;
  
  //-------------------------------------------------------------------------
  // Private Instance Variables
  //-------------------------------------------------------------------------
  
  private int _corner;
  
  //-------------------------------------------------------------------------
  // Private Class Variables
  //-------------------------------------------------------------------------
  
  private static Painter _sUpperLeft;
  private static Painter _sUpperRight;
}
