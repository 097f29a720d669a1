package oracle.bali.ewt.elaf.windows;

import java.awt.Graphics;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Border painter that draws a Windows-style focus rectangle around
 * its content.
 */
class WindowsFocusPainter extends AbstractBorderPainter
{

  /**
   * Creates a WindowsFocusPainter that does not shift its content
   * when being armed.
   */
  public WindowsFocusPainter(
    Painter p
    )
  {
    this(p, false);
  }

  /**
   * Creates a WindowsFocusPainter that optionally shifts its content
   * when being armed.
   */
  public WindowsFocusPainter(
    Painter p,
    boolean shiftWhenArmed)
  {
    super(p, false);
    _shiftContent = shiftWhenArmed;
  }

  /**
   * With no fill insets, the content's fill reaches the outer edge under the transparent focus
   * border.
   */
  protected ImmInsets getOwnFillInsets(
    PaintContext pc
    )
  {
    return ImmInsets.getEmptyInsets();
  }

  /**
   * Both inset sets add up to 4 pixels per axis (2+2 and 3+1). Armed content therefore moves 1
   * pixel right and down without changing its size.
   */
  protected ImmInsets getOwnInsets(
    PaintContext pc
    )
  {
    // 2 is the armed paint state
    if ( _shiftContent && 
         (pc.getPaintState() & 2) != 0 )
    {
      return _sArmedInsets;
    }
    else 
    {
      return _sNormalInsets;
    }
  }


  /**
   * See Painter.getContentPainterAt().
   */
  public Painter getContentPainterAt(
    PaintContext pc,
    int w,
    int h,
    int x,
    int y,
    Painter comp
    )
  {
    Painter p = super.getContentPainterAt(
      pc,
      w,
      h,
      x,
      y,
      comp);

    // if this painter was asked for and something was hit, or if nothing
    // was hit but the point lies within the bounds, then claim the point
    if ( (comp == this && p != null) ||
         ( p == null &&
           (x >= 0 && y >= 0 && x < w && y < h) ) )
    {
      p = this;
    }
    return p;
  }

  protected void paintBorder(
    PaintContext pc,
    Graphics g,
    int x,
    int y,
    int w,
    int h)
  {
    // Only draw the focus rectangle when the 0x40 paint state is set.
    if((pc.getPaintState() & 0x40) != 0)
    {
      // w-1 and h-1 keep the right and bottom lines inside the cell instead of one pixel past it.
      WindowsUIUtils.drawFocusRectOnTreeCell(g, x, y, w-1, h-1);
    }
  }

  public int getRepaintFlags(PaintContext pc)
  {
    // Adds states 2, 0x20 and 0x40 to the states that force a repaint. State 2 is the armed state,
    // which changes the insets.
    return super.getRepaintFlags(pc)
       | 2
       | 0x20
       | 0x40;
  }

  protected boolean isBorderTransparent(PaintContext pc)
  {
    // The focus lines are drawn over the content and leave the rest of the border area
    // see-through.
    return true;
  }

  private boolean _shiftContent;

  private static final ImmInsets _sNormalInsets = new ImmInsets(2, 2, 2, 2);
  private static final ImmInsets _sArmedInsets = new ImmInsets(3, 3, 1, 1);
}
