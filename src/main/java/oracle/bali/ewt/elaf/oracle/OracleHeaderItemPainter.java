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
 * Border painter for one header item. It draws a one pixel edge on each side, matching the 1,1,1,1
 * insets, and can round the first and last corners. The constructor fixes the orientation and
 * which ends are curved, and they cannot change afterwards.
 */
public class OracleHeaderItemPainter extends AbstractBorderPainter
  implements UIResource
{
  public OracleHeaderItemPainter(
    boolean horizontal,
    boolean curvedFirstEdge, 
    boolean curvedLastEdge)
  {
    _horizontal = horizontal;
    _curvedFirstEdge = curvedFirstEdge;
    _curvedLastEdge = curvedLastEdge;
  }

  public int getRepaintFlags(PaintContext context)
  {
    // Adds bit 2 to the parent's repaint flags. paintBorder tests bit 2 of the paint state to
    // choose the dark framed look, so a change in that bit has to trigger a repaint.
    return super.getRepaintFlags(context) | 2;
  }

  /** 
   * Returns true.
   */
  protected boolean isBorderTransparent(PaintContext context)
  {
    // The border paints only single lines and pixels and leaves the rest of its area unpainted, so
    // whatever lies behind must show through.
    return true;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return _sInsets;
  }

  protected void paintBorder(
    PaintContext context, 
    Graphics g, 
    int x, 
    int y, 
    int width, 
    int height)
  {
    Color oldColor = g.getColor();

    // Determine whether or not the header is drawn raised
    Object selectedObj = context.getPaintData(Header.KEY_DRAW_RAISED);
    
    // A missing or non-Boolean value counts as raised, so items with no paint data still get the
    // raised look.
    boolean isSelected = (selectedObj instanceof Boolean) ? 
 ((Boolean) selectedObj).booleanValue() : true;
    
    // Get the appropriate color for the edge
    Color edgeColor = null;
    int paintState = context.getPaintState();
    
    // A custom edge color is only used while paint state bit 1 is clear. When the bit is set, or
    // the data is not a Color, the "normalIntensity" default is used instead.
    if ((paintState & 1) == 0)
    {
      Object obj = context.getPaintData("headerItemBorderColor");
      
      if (obj instanceof Color)
        edgeColor = (Color)obj;  
    }
    
    if (edgeColor == null)
    {
      edgeColor = context.getPaintUIDefaults()
        .getColor("normalIntensity");
    }

    // Paint
    if (_horizontal)
    {
      _paintHorizontalBorder(context, g, 
        x, y, width, height, isSelected, edgeColor);
    }
    else
    {
      _paintVerticalBorder(context, g, 
        x, y, width, height, isSelected, edgeColor);
    }

    // The caller's color is restored only if one was set. A null color is left as whatever the
    // last drawing call chose.
    if (oldColor != null)
    {
      g.setColor(oldColor);
    }
  }

  /**
   * Paints the border for a vertical header, where the first item is at the top and the last at
   * the bottom. A curved last edge therefore trims the left line at the bottom end and not at the
   * right end.
   */
  private void _paintVerticalBorder(
    PaintContext context, 
    Graphics g, 
    int x, 
    int y, 
    int width,
    int height,
    boolean isSel,
    Color edgeColor)
  {
    int state = context.getPaintState();
    UIDefaults defaults = context.getPaintUIDefaults();
    
    // These are inclusive pixel coordinates. For example, x=0 and width=10 give right=9.
    int bottom = y + height - 1;
    int right = x + width - 1;
    
    Color normalBackground = defaults.getColor("control");          
    Color controlDkShadow = defaults.getColor(
      "darkIntensity");

    Color headerContainerColor =
      defaults.getColor("controlShadowDark");

    // paint curves at top if it's the first item
    if (_curvedFirstEdge)
    {
      g.setColor(headerContainerColor);
      // Paints the two pixels below the top-left corner and the one beside it in the container
      // color, so the corner reads as rounded. The later lines start 2 pixels in so they do not
      // paint over this.
      g.drawLine(x, y, x, y + 1);
      g.drawLine(x + 1, y, x + 1, y);
    }
    
    // Bit 2 set on a raised item draws a dark frame on the top and left edges only.
    if (isSel && ((state & 2) != 0))
    {
      // Paint a border around the item
      g.setColor(controlDkShadow);
      
      int paintStartY = y;
      int paintEndY = bottom;
        
      int paintStartX = x;
       
      // Advance the coordinates (close the curve)
      if (_curvedFirstEdge)
      {
        // If it's going to be curved, don't paint the first pixels,
        // since they overlap what was already painted.
        paintStartX += 2;
        paintStartY += 2;
        g.drawLine(x+1, y+1, x+1, y+1);
      }
      
      if (_curvedLastEdge)
      {
        // If it's going to be curved, don't paint the last pixels,
        // since they overlap what was already painted.
        paintEndY -= 2;
        g.drawLine(x+1, bottom-1, x+1, bottom -1);
      }
      
      // Top border
      g.drawLine(paintStartX, y, right, y);
      
      g.drawLine(x, paintStartY, x, paintEndY);
    }
    else
    {
      g.setColor(edgeColor);
      
      // Paint the borders for the right edge and the bottom edge
      // (Depending on the reading order, the right edge might be the first
      //  or last edge.)
      int readingDirection = context.getReadingDirection();
      // When reading direction is 1, the outer line goes on the right; otherwise it goes on the
      // left.
      if (readingDirection == 1)
        g.drawLine(right, y, right, bottom);
      else
        g.drawLine(x, y, x, bottom);

      g.drawLine(x, bottom, right, bottom);

      // If paint state bit 4 is set, no top or left edges
      if ((state & 4) == 0) 
      {
        // A raised item gets a white highlight; a flat item keeps the edge color.
        if (isSel)
        {
          g.setColor(Color.white);
        }
        
        int paintStartY = y;
        int paintEndY = bottom;
          
        int paintStartX = x;
         
        // Advance the coordinates (close the curve)
        if (_curvedFirstEdge)
        {
          // If it's going to be curved, don't paint the first pixels,
          // since they overlap what was already painted.
          paintStartX += 2;
          paintStartY += 2;
          g.drawLine(x+1, y+1, x+1, y+1);
        }
        
        if (_curvedLastEdge)
        {
          // If it's going to be curved, don't paint the last pixels,
          // since they overlap what was already painted.
          paintEndY -= 2;
          g.drawLine(x+1, bottom-1, x+1, bottom -1);
        }
        
        // Top border
        if (isSel)
        {
          g.drawLine(paintStartX, y, right, y);
        }
        
        g.drawLine(x, paintStartY, x, paintEndY);
        
        // Touch up the bottom-left and top-right corner pixels
        if (isSel)
        {
          // These two corner pixels are where the highlight meets the shadow. On a raised item
          // they are blended into the background color, and on a flat item they are drawn in the
          // edge color.
          g.setColor(normalBackground);
        }
        else
        {
          g.setColor(edgeColor);
        }
        
        g.drawLine(x, bottom, x, bottom);
        g.drawLine(right, y, right, y);
      }
      else
      {

        // Paint the curved last corner using a darker
        // color to prevent white from painting on top of it
        if (_curvedLastEdge)
        {
          g.setColor(headerContainerColor);
          g.drawLine(x, bottom - 1, x, bottom);
          g.drawLine(x + 1, bottom, x + 1, bottom);
        }
      }
    }
  }

  /**
   * Paints the border for a horizontal header, where the first item is on the left and the last on
   * the right. A curved last edge therefore trims the top line at its right end.
   */
  private void _paintHorizontalBorder(
    PaintContext context, 
    Graphics g, 
    int x, 
    int y, 
    int width,
    int height,
    boolean isSel,
    Color edgeColor)
  {
    int state = context.getPaintState();
    UIDefaults defaults = context.getPaintUIDefaults();
    
    int bottom = y + height - 1;
    int right = x + width - 1;
    
    Color normalBackground = defaults.getColor("control");          
    Color controlDkShadow = defaults.getColor(
      "darkIntensity");

    Color headerContainerColor =
      defaults.getColor("controlShadowDark");

    // paint curves at top if it's the first item
    if (_curvedFirstEdge)
    {
      g.setColor(headerContainerColor);
      g.drawLine(x, y, x, y + 1);
      g.drawLine(x + 1, y, x + 1, y);
    }
    
    if (isSel && ((state & 2) != 0))
    {
      // Paint a border around the item
      g.setColor(controlDkShadow);
      
      int paintStartY = y;
      int paintEndY = bottom;
        
      int paintStartX = x;
      int paintEndX = right;
       
      // Advance the coordinates (close the curve)
      if (_curvedFirstEdge)
      {
        // If it's going to be curved, don't paint the first pixels,
        // since they overlap what was already painted.
        paintStartX += 2;
        paintStartY += 2;
        g.drawLine(x+1, y+1, x+1, y+1);
      }
      
      if (_curvedLastEdge)
      {
        // If it's going to be curved, don't paint the last pixels,
        // since they overlap what was already painted.
        paintEndX -= 2;
        // This is the inner pixel of the curved top-right corner. It mirrors the top-left pixel
        // drawn at (x+1, y+1).
        g.drawLine(right-1, y+1, right -1, y+1);
      }
      
      // Top border
      g.drawLine(paintStartX, y, paintEndX, y);
      
      g.drawLine(x, paintStartY, x, paintEndY);
    }
    else
    {
      g.setColor(edgeColor);
      
      // Paint the borders for the right edge and the bottom edge.
      g.drawLine(x, bottom, right, bottom);
      g.drawLine(right, y, right, bottom);
      
      // If paint state bit 4 is set, no top or left edges
      if ((state & 4) == 0) 
      {
        if (isSel)
        {
          g.setColor(Color.white);
        }
        
        int paintStartY = y;
        int paintEndY = bottom;
          
        int paintStartX = x;
        int paintEndX = right;
         
        // Advance the coordinates (close the curve)
        if (_curvedFirstEdge)
        {
          // If it's going to be curved, don't paint the first pixels,
          // since they overlap what was already painted.
          paintStartX += 2;
          paintStartY += 2;
          g.drawLine(x+1, y+1, x+1, y+1);
        }
        
        if (_curvedLastEdge)
        {
          // If it's going to be curved, don't paint the last pixels,
          // since they overlap what was already painted.
          paintEndX -= 2;
          g.drawLine(right-1, y+1, right -1, y+1);
        }
        
        // Top border
        g.drawLine(paintStartX, y, paintEndX, y);
        
        // Left
        if (isSel)
        {
          // In the horizontal layout the left highlight is drawn only for raised items, while the
          // top line is always drawn.
          g.drawLine(x, paintStartY, x, paintEndY);
        }
        
        // Touch up the bottom-left and top-right corner pixels
        if (isSel)
        {
          g.setColor(normalBackground);
        }
        else
        {
          g.setColor(edgeColor);
        }
        
        g.drawLine(x, bottom, x, bottom);
        g.drawLine(right, y, right, y);
      }
      else
      {

        // Paint the curved last corner using a darker
        // color to prevent white from painting on top of it
        if (_curvedLastEdge)
        {
          g.setColor(headerContainerColor);
          // This mirrors the top-left curve onto the top-right corner: two pixels across the top
          // and one just below.
          g.drawLine(right - 1, y, right, y);
          g.drawLine(right, y + 1, right, y + 1);
        }
      }
    }
  }
  
  private boolean _curvedFirstEdge;
  private boolean _curvedLastEdge;
  private boolean _horizontal;

  /**
   * Shared by every instance. A one pixel inset on each side matches the width of the lines
   * painted.
   */
  private static final ImmInsets _sInsets = new ImmInsets(1, 1, 1, 1);
}
