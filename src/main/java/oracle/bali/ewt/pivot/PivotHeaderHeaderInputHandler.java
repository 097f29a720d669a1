package oracle.bali.ewt.pivot;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.header.HeaderItemInputHandler;
import oracle.bali.ewt.header.StandardHeaderKeyHandler;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.selection.OneDSelection;

/**
 * Input handler for the axis-label header of a pivot header. It turns left clicks and
 * menu-shortcut arrow keys on the drill image into drill or collapse requests; otherwise a click
 * selects the grid through the grippy area.
 */
class PivotHeaderHeaderInputHandler 
  extends StandardHeaderKeyHandler 
  implements HeaderItemInputHandler
{
  /**
   */
  public PivotHeaderHeaderInputHandler(
    PivotHeader pivotHeader
    )
  {
    _pivotHeader = pivotHeader;
  }

  /**
   * Notifies this object when a mouse button is clicked inside a header
   * item's boundaries.
   * @see java.awt.event.MouseEvent#getX
   * @see java.awt.event.MouseEvent#getY
   * @see java.awt.event.MouseEvent#consume
   */
  public void    mouseClicked(MouseEvent e, 
                              Header  source, 
                              int     item ) 
  {
    //do nothing
  }

  /**
   * Notifies this object when the mouse pointer moves, while a button is
   * pressed, within a header item's boundaries.
   * @see java.awt.event.MouseEvent#getX
   * @see java.awt.event.MouseEvent#getY
   * @see java.awt.event.MouseEvent#consume
   */
  public void    mouseDragged(MouseEvent e, 
                              Header  source, 
                              int     item ) 
  {
    //do nothing
  }

  /**
   * Notifies this object when the mouse pointer enters a header item's 
   * boundaries.
   * @see java.awt.event.MouseEvent#getX
   * @see java.awt.event.MouseEvent#getY
   * @see java.awt.event.MouseEvent#consume
   */
  public void    mouseEntered(MouseEvent e, 
                              Header  source, 
                              int     item ) 
  {
    //do nothing
  }

  /**
   * Notifies this object when the mouse pointer exits a header item's
   * boundaries.
   * @see java.awt.event.MouseEvent#consume
   */
  public void    mouseExited(MouseEvent e, 
                             Header  source, 
                             int     item ) 
  {
    source.setCursor(Cursor.getDefaultCursor());
  }

  /**
   * Notifies this object when the mouse pointer moves, while no button is
   * pressed, within a header item's boundaries.
   * @see java.awt.event.MouseEvent#getX
   * @see java.awt.event.MouseEvent#getY
   * @see java.awt.event.MouseEvent#consume
   */
  public void    mouseMoved(MouseEvent e, 
                            Header  source, 
                            int     item ) 
  {
    // A handler that ran earlier may already have set the cursor for this event, so this one
    // leaves it alone.
    if (e.isConsumed()) return;
    PivotHeaderHeaderItem axisLabel = 
          _pivotHeader.getPivotHeaderHeaderItem(item);
    if ((axisLabel != null) && _pivotHeader.isAxisLabelsVisible())
    {
      Cursor cursor       = source.getCursor();
      // The drill hit test works in the drill image's own coordinates, so the mouse point is first
      // shifted past the grippy and the vertical text alignment.
      Point  imagePoint   = _convertPointToImageSpace(source,
                                                      item, 
                                                      e.getX(), 
                                                      e.getY());
      Cursor drillCursor;
      if (_pivotHeader.isAxisLabelDrill(item, 
                                        imagePoint.x, 
                                        imagePoint.y) )
      {
        drillCursor = _pivotHeader.getAxisLabelDrillCursor(item);
      }
      else
      {
        drillCursor = Cursor.getDefaultCursor();
      }
      // The cursor is only set, and the event only consumed, when the cursor actually changes.
      // Repeated moves inside the same zone then pass through untouched.
      if (cursor != drillCursor)
      {
        source.setCursor(drillCursor); 
        e.consume();
      }
    }
    else
    {
      // When there is no axis label, or labels are hidden, the pivot cursor is shown instead.
      source.setCursor(_pivotHeader.getPivotCursor(item));
    }
  }

  /**
   * Notifies this object when a mouse button is pressed inside a header
   * item's boundaries.
   * @see java.awt.event.MouseEvent#getX
   * @see java.awt.event.MouseEvent#getY
   * @see java.awt.event.MouseEvent#consume
   */
  public void    mousePressed( MouseEvent e, 
                               Header  source, 
                               int     item ) 
  {
    if (e.isConsumed()) return;
    // Only the left button drills, collapses or selects. Other buttons fall through without
    // consuming, so a popup trigger still reaches its own listener.
    if (!SwingUtilities.isLeftMouseButton(e))
    {
      return;
    }
    boolean isDrillable  = false;
    boolean isCollapsable = false;
    if (_pivotHeader.isAxisLabelsVisible())
    {
      isDrillable  = _pivotHeader.isAxisLabelDrillable(item);
      // Drill takes priority over collapse. An item that can be drilled is never treated as
      // collapsible.
      isCollapsable = !isDrillable ? 
      _pivotHeader.isAxisLabelCollapsable(item) : false;
      Point  imagePoint   = _convertPointToImageSpace(source,
                                                      item, 
                                                      e.getX(), 
                                                      e.getY()); 
      if ((isDrillable || isCollapsable) &&
        _pivotHeader.isAxisLabelDrill( item, 
                                       imagePoint.x, 
                                       imagePoint.y) )
      {
        // -2 marks an unknown row / column
        int row    = -2;
        // Only the coordinate that matches the header orientation is filled in. The other one
        // stays -2, which tells the fired request that this is a whole row or whole column.
        int column = -2;
        // HORIZONTAL: column pivot header
        if (_pivotHeader.getOrientation() == SwingConstants.HORIZONTAL)
        {
          column = item;
        }
        else
        {
          row = item;
        }        
        if (isDrillable)
        {
          _pivotHeader.fireHeaderCellDrillRequest(row, column);
        }
        else
        {
          _pivotHeader.fireCollapse(row, column);
        }
        // Consuming the event here is what keeps the grid-selection code below from running on a
        // drill or collapse click.
        e.consume();
      }
    }     
    if (!e.isConsumed()) // then grid selection
    {
      _selectGrid(e, source, item);
    }
  }

  /**
   * Notifies this object when a mouse button is released inside a header
   * item's boundaries.<p>
   * This method will not be called without {@link #mousePressed} having 
   * previously been notified.
   * @see java.awt.event.MouseEvent#getX
   * @see java.awt.event.MouseEvent#getY
   * @see java.awt.event.MouseEvent#consume
   */
  public void    mouseReleased( MouseEvent e, 
                                Header  source, 
                                int     item ) 
  {
    // Grid selection is turned back on after every release, including releases that follow a
    // drill, a collapse or a deselect.
    _pivotHeader.__selectGrid(true);
  }      
 
  /**
   * Processes a keyboard event relative to the source &amp; focus item.<p>
   * The menu shortcut key with the down arrow drills the focus item,
   * with the up arrow collapses it; other events are passed on
   * to the superclass.
   * @param source the source that reported the event
   * @param e the event
   * @see java.awt.event.KeyEvent#consume
   */
  public void    handleKeyEvent( Header   source,
                                 KeyEvent e )
  {
    if (e.isConsumed()) return;
    if (_pivotHeader.isAxisLabelsVisible() && 
        (e.getID() == KeyEvent.KEY_PRESSED))
    {
      int item = source.getFocusItem();
      boolean isDrillable  = _pivotHeader.isAxisLabelDrillable(item);
      boolean isCollapsable = !isDrillable ? 
        _pivotHeader.isAxisLabelCollapsable(item) : false;
      // On platforms whose menu shortcut is Meta, Control is the modifier used here; everywhere
      // else Alt is used. The shortcut-key mask itself is never tested.
      boolean isMenuShortcut = 
        (Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() == 
        InputEvent.META_MASK) ? e.isControlDown() : e.isAltDown();
      
      // -2 marks an unknown row / column
      int row         = -2;
      int column      = -2;        
      // HORIZONTAL: column pivot header
      if (_pivotHeader.getOrientation() == SwingConstants.HORIZONTAL)
      {
        column = item;
      }
      else
      {
        row = item;
      }     
      
      //expand 
      if (isDrillable && 
          isMenuShortcut &&
          e.getKeyCode() == KeyEvent.VK_DOWN) 
      {
        _pivotHeader.fireHeaderCellDrillRequest(row, column);
        e.consume();
      }
      else
      if ( isCollapsable & 
           isMenuShortcut & 
           e.getKeyCode() == KeyEvent.VK_UP) 
      {
        _pivotHeader.fireCollapse(row, column);
        e.consume();
      }  
    }
    // Keys that were not used for a drill or collapse, including every key while axis labels are
    // hidden, go on to the standard header key handling.
    if (!e.isConsumed())
    {    
      super.handleKeyEvent(source, e);
    }
  }

  /**
   * Maps a header-local point into the drill image's coordinates. x is shifted left by the grippy
   * width. y is shifted by the same vertical offset that PivotHeaderPainter uses when it places
   * the image. With no drill image, the point comes back unchanged.
   */
  private Point _convertPointToImageSpace(
                                Header source, 
                                int item, 
                                int x, int y)
  {
    Image image    = _pivotHeader.getAxisLabelDrillImage(item);
    int   start_x  = 0;
    if (image != null)
    {
      int         itemHeight   = 0;
      int         height       = image.getHeight(_pivotHeader);

      // HORIZONTAL: column pivot header
      if (_pivotHeader.getOrientation() == SwingConstants.HORIZONTAL)
      {
        // In a column pivot header (HORIZONTAL) the item's extent is its height. In the other
        // orientation the full component height is used.
        itemHeight   = source.getItemSize(item);
        Dimension d = 
          _pivotHeader.__getPivotGrippyPainter().getSize(
                   _pivotHeader.getPaintContext(), 
                   source.getSize().width, 
                   itemHeight);
        start_x = d.width;
      }
      else
      {
        itemHeight   = source.getSize().height;
        Dimension d = 
          _pivotHeader.__getPivotGrippyPainter().getSize(
                   _pivotHeader.getPaintContext(), 
                   source.getItemSize(item), 
                   source.getSize().height);
        start_x = d.width;
      }
      
      PaintContext pc = source.getItemPaintContext(item);
      float alignmentY = pc.getInteriorAlignmentY();
      Font font        = pc.getPaintFont();
      int  fontHeight  = 0;
      if (font == null)
      {
        font = _pivotHeader.getFont();
      }
      if (font != null)
      {
        FontMetrics metrics = pc.getFontMetrics(font);
        if (metrics != null)
        {
          fontHeight = metrics.getHeight();
        }
      }
      int effectiveHeight = itemHeight;
      // The text is never laid out shorter than one font line, so a short item is treated as one
      // line high.
      if (itemHeight < fontHeight)
      {
        effectiveHeight = fontHeight; 
      }
      // For example, with alignmentY 0.5, effectiveHeight 30, fontHeight 16 and image height 10, y
      // is reduced by 7 + 3 = 10. The division of (fontHeight - height) by 2 is integer division.
      y = (int)(y - 
               (alignmentY) * (effectiveHeight-fontHeight)  
               - (fontHeight - height)/2 );
    }              
    
    return new Point(x - start_x, y);                                                    
  }

  /**
   * A press on the grippy area (the leftmost grippy width of the item) selects the grid. A press
   * anywhere else deselects every grid cell, turns grid selection off and remembers the item.
   */
  private void _selectGrid(MouseEvent e, 
                           Header  source, 
                           int     item)
  {
    if (_pivotHeader.isAxisLabelsVisible())
    {
      int itemHeight = 0;
      int itemWidth  = 0;
      if (source.getOrientation() == Header.HORIZONTAL)
      {
        itemWidth    = source.getItemSize(item);
        itemHeight   = source.getSize().height;
      }
      else
      {
        itemWidth    = source.getSize().width;
        itemHeight   = source.getItemSize(item);

      }      
      PaintContext pc = source.getItemPaintContext(item);            
      Dimension    d  = _pivotHeader.__getPivotGrippyPainter().getSize(
                                                pc, itemWidth, itemHeight);
      int left = e.getX();
      int x    = 0;
      // The grippy always starts at x 0 of the event's coordinates. It is not offset by the item's
      // position.
      if (left >= x && (left < x + d.width))
      {
        // event is on grippy : select the grid
        _pivotHeader.__selectGrid(true);
        //selecting same item again : re-select
        if (item == _lastItem)
        {
          OneDSelection selection = source.getSelection();
          try
          {
            source.setSelection(OneDSelection.getEmptySelection());
            source.setSelection(selection);
          }
          catch (PropertyVetoException pve){}
        }
      }
      else
      {
        //not on grippy : de-select grid
        Grid grid = _pivotHeader.getGrid();
        try
        {
          grid.deselectAll();
        }
        catch (PropertyVetoException pe){}
        _pivotHeader.__selectGrid(false);
        _lastItem = item;
      }
    }     
  }
  
  private PivotHeader  _pivotHeader;
  /**
   * -1 matches no item until the first press off the grippy.
   */
  private int          _lastItem    = -1;
}
