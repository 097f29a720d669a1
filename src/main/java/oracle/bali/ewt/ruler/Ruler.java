package oracle.bali.ewt.ruler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import oracle.bali.ewt.elaf.EWTRulerUI;
import oracle.bali.ewt.scrolling.ScrollableComponent;

/**
 * A UI component that displays a ruler.
 * <p>
 * A Ruler is composed of "ticks" that the user can see as
 * increments of measurement.  This information is expressed as
 * a {@link RulerStyle}.
 * <p>
 * The Ruler can also display an optional marker line,
 * and an optional number for each major tick.
 * 
 * <h3>Scrolling</h3>
 * A common use is to add the Ruler as a row
 * or column header to a scrollpane:
 * <pre>
 * JScrollPane sp = new JScrollPane(canvas);
 * sp.setColumnHeaderView(new Ruler(SwingConstants.HORIZONTAL));
 * sp.setRowHeaderView(new Ruler(SwingConstants.VERTICAL));
 * </pre>
 *
 * <h3>Marker</h3>
 * In addition to tick decorations, a Ruler can also display a marker.  A marker
 * is a way to display a simple value, like the current mouse position.
 * The marker accepts an integer position and simply moves the marker line
 * to that position.
 *
 * <pre>
 * ruler.setMarkerPosition(markPosition);
 * </pre>
 */
@SuppressWarnings("serial")
public class Ruler extends ScrollableComponent implements Accessible
{
  /**
   * A possible return value for {@link #getMarkerPosition}.
   */
  public static final int MARKER_NOT_VISIBLE = -1;

  /**
   * Whether this ruler is horizontal or vertical.
   */
  private int             _orientation;

  /**
   * Whether to draw the numbers in the ruler.
   */
  private boolean         _showNumbers;

  /**
   * The style used to paint the ticks.
   */
  private RulerStyle      _rulerStyle;
  
  /**
   * The position of the marker line to draw, or
   * {@link #MARKER_NOT_VISIBLE}.
   */
  private int             _markerPosition;
  

  /**
   * The position of the scroll ( = -(canvasOriginPosition)).
   */
  private int             _scrollPosition;

  /**
   * The increment to use when painting number ticks
   */
  private int             _increment;

  public Ruler()
  {
    // Orientation 0 is treated as horizontal by isHorizontal, so the no-argument ruler runs along
    // the x axis.
    this(SwingConstants.HORIZONTAL);
  }

  public Ruler(int orientation)
  {
    // save the orientation
    _orientation    = orientation;
    // The marker starts hidden and the first tick number is multiplied by an increment of 1, so
    // labels count 1, 2, 3 until setNumberIncrement changes them.
    _markerPosition = MARKER_NOT_VISIBLE;
    _scrollPosition = 0;
    _showNumbers    = true;
    _increment      = 1;
    
    // setup/load the UI
    updateUI();
  }

  /**
   * Get the current marker position.
   */
  public int getMarkerPosition()
  {
    return _markerPosition;
  }

  public int getScrollPosition()
  {
    return _scrollPosition;
  }

  /**
   * Get the "style" of the ruler.  Defined by {@link RulerStyle},
   * this class determines exactly how to paint the increments.
   * Defaults to inches.
   */
  public RulerStyle getRulerStyle()
  {
    // The inches style is created lazily on first read, so a null passed to setRulerStyle falls
    // back to inches at the next paint instead of failing.
    if(_rulerStyle == null)
      _rulerStyle = RulerStyle.getInches();
    return _rulerStyle;
  }

  /**
   * Get the orientation.
   */
  public int getOrientation()
  {
    return _orientation;
  }



  /**
   * Check to see if the numbers are to be displayed.
   */
  public boolean getShowNumbers()
  {
    return _showNumbers;
  }


  /**
   * Set the style of the ruler.
   */

  public void setRulerStyle(RulerStyle style)
  {
    if (style != _rulerStyle)
    {
      RulerStyle oldStyle = _rulerStyle;

      // save the value
      _rulerStyle = style;

      // notify Accessibility
      AccessibleContext context = accessibleContext;
      
      if (context != null)
        context.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
                                   oldStyle,
                                   _rulerStyle);

      // refresh graphics since we're now different
      repaintInterior();
    }
  }


  /**
   * Set the orientation.  This can be any one of
   * <ul>
   *   <li> {@link javax.swing.SwingConstants#HORIZONTAL} 
   *   <li> {@link javax.swing.SwingConstants#VERTICAL}
   * </ul>
   */
  public void setOrientation(int orientation)
  {
    if (orientation != _orientation)
    {
      int  oldOrientation = _orientation;
      
      // save our change and notify the world
      _orientation = orientation;
      firePropertyChange("orientation", oldOrientation, orientation);

      // refresh graphics since we're now different
      repaintInterior();
    }
  }

  /**
   * Set the marker position.
   * @see #getMarkerPosition
   */
  public void setMarkerPosition(int shift)
  {
    if (_markerPosition != shift)
    {
      int oldPosition = _markerPosition;
      
      // Both the old and the new marker strips are queued while repaints are frozen, so the move
      // shows up as one update and no frame has two markers or none.
      freezeRepaints();
      try
      {
        // repaint the area of the old marker
        if (isHorizontal())
          repaintCanvas(_markerPosition - 1, 0, 2, getInnerSize().height);
        else
          repaintCanvas(0, _markerPosition, getInnerSize().width, 2);

        // now save our new value, and notify the world of the change
        _markerPosition = shift;
        firePropertyChange("markerPosition", oldPosition, _markerPosition);
      
        // repaint the area of the new marker
        if (isHorizontal())
          repaintCanvas(_markerPosition - 1, 0, 2, getInnerSize().height);
        else
          repaintCanvas(0, _markerPosition, getInnerSize().width, 2);
      }
      finally
      {
        unfreezeRepaints();
      }
    }
  }

  /**
   * Set if the numbers are to be displayed.
   */
  public void setShowNumbers(boolean b)
  {
    boolean oldValue = getShowNumbers();
    if (oldValue != b)
    {
      Boolean oldShowNumbers = new Boolean(_showNumbers);
      _showNumbers = b;
      
      // The old value is always the opposite of b, because this branch runs only when the value
      // changes.
      firePropertyChange("showNumbers", !b, b);
      
      repaintInterior();
    }
  }




  /**
   * Set the position of the ruler scroll
   */
  public void setScrollPosition(int i) 
  {
      if (i != getScrollPosition()) 
      {
          int old = _scrollPosition;
          _scrollPosition = i;
          firePropertyChange("scrollPosition", old, _scrollPosition);
          // The canvas origin is the negated scroll position; scrolling to 120 moves the origin to
          // -120, so canvas pixel 120 lands at the left or top edge.
          if (isHorizontal())
              // use negatives because we'd like to set the ORIGIN
              // and not the scroll position
              setCanvasOrigin(-_scrollPosition, 0);
          else
              setCanvasOrigin(0, -_scrollPosition);
      }
  }

  /**
   * Set the number increment; this increment specifies the numbered
   * ticks should be incremented by. For instance, if the increment
   * is set to 5, then the increments used on the displayed numbers
   * will be 5, 10, 15, 20, etc.
   * @param i The increment to use when painting number ticks
   */
  public void setNumberIncrement(int i)
  {
    if (_increment != i)
    {
      int oldIncrement = _increment;
      _increment = i;
      
      firePropertyChange("numberIncrement", oldIncrement, _increment);
      repaintInterior();
    }
  }

  /**
   * Retrieves the number increment
   * @see #setNumberIncrement
   */
  public int getNumberIncrement()
  {
    return _increment;
  }
  
  // override Component.getAccessibleContext()
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
      accessibleContext = new AccessibleRuler(this);
      
    return accessibleContext;
  }
  
  // implements Scrollable.isHScrollable()
  public boolean isHScrollable()
  {
    return isHorizontal();
  }

  // implements Scrollable.isVScrollable()
  public boolean isVScrollable()
  {
    return !isHorizontal();
  }
   
  public void updateUI()
  {
    setUI( (EWTRulerUI)UIManager.getUI(this));
  }
  
  public String getUIClassID()
  {
    return "EWTRulerUI";
  }
  
  public EWTRulerUI getRulerUI()
  {
    return (EWTRulerUI) ui;
  }
  
  
  protected Object getPaintData(Object key)
  {
    if ("ruler.horizontal".equals(key))
      return isHorizontal() ? Boolean.TRUE : Boolean.FALSE;

    return super.getPaintData(key);
  }
  

  protected void paintCanvasInterior(Graphics g)
  {
        Rectangle bounds = g.getClipBounds();

        if (bounds == null)
            bounds = getInnerBounds();

        final boolean horiz = isHorizontal();
        
        // size is the ruler's thickness across its axis, and tick lengths are percentages of it.
        final int size = horiz ? getInnerHeight() : getInnerWidth();
        
        // the cliprect
        final int clipEnd = horiz ? bounds.x + bounds.width : bounds.y + bounds.height;
        final int clipStart   = horiz ? bounds.x : bounds.y;
        
        FontMetrics fm = g.getFontMetrics();
      
        // resources
        final Color orig = g.getColor();
        final Color color =  getUIDefaults().getColor("EWTRuler.numberColor");

        // fill in the background
        g.setColor(getBackground());
        g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
        
        
        // the number of pixels reserved to paint numbers
        // This is added to the clipRegion
        final int reservedPaintSpace = 2  // leading space
                       + fm.stringWidth("888");// widest number
        
        // The loop runs past the clip end by the width of a label, so a number that starts just
        // before the clip can still draw its tail inside it.
        final int clipRegion = clipEnd + reservedPaintSpace;
        
        //
        // Check to see if the RulerStyle has any ticks at all.
        //
        RulerStyle rulerStyle  = getRulerStyle();
        
        // no ticks - then no style - quit now!!
        if (rulerStyle.getTickCount() == 0)
        {
            _paintMarker(g, size);
            return;
        }

        // Check to see how big each tick is
        double pixelsPerTick = rulerStyle.getPixelsPerTick();
        
        // A zero tick spacing would never move the offset forward and the loop would never end, so
        // only the marker is painted.
        if (pixelsPerTick == 0)
        {
            _paintMarker(g, size);
            return;
        }
        
        // Tick 0 is the coarsest, numbered level; dividing by its frequency makes pixelsPerTick
        // the spacing of the finest subdivision. For example, 96 pixels at frequency 16 gives 6
        // pixels per step.
        int frequency = rulerStyle.getTick(0).getFrequency();
        
        if (frequency != 0)
            pixelsPerTick = pixelsPerTick/frequency;

        // the number of tick levels in the style
        final int numTicks = rulerStyle.getTickCount();
        
        // Get the number of the starting tick
        int tickNumber = (int)Math.round(
            ((double)clipStart - reservedPaintSpace)/pixelsPerTick);
        
        // The first tick number is pulled back by the reserved label width, so a label whose tick
        // sits left of or above the clip still paints the part that overlaps it.
        int offset;
        
        //
        // Paint the ticks cleverly (we check across 
        // frequencies when we have less than 3 pixels to 
        // paint across, because otherwise, they get too
        // unintelligible to read)
        //
        while((offset = (int)Math.round(tickNumber * pixelsPerTick)) <= clipRegion)
        {
            int tickLength = 0;
            
            // Figure out how big a tick to paint
            for (int i = 0; i < numTicks; i++)
            {
                int  freq     = rulerStyle.getTick(i).getFrequency();
                
                if (freq == 0)
                {
                    // if we hit frequency of 0 then we are done looking -
                    // there is no smallest frequency
                    break;
                }
                
                // if we hit a tick that is modulo'ed evenly by our tick #, 
                // this is our tick.  If not, continue looking.
                // If the frequency is small, don't use it -
                // too small, that is
                if ((tickNumber % freq == 0) && (pixelsPerTick * freq >= 3) )
                {
                    // A tick size is a percentage of the ruler thickness; a size of 50 on a 20
                    // pixel ruler gives a 10 pixel tick drawn from the far edge inward.
                    tickLength = (rulerStyle.getTick(i).getSize() * size)/100;
                    break;
                }
                
            }
            
            if (tickLength > 0)
            {
                g.setColor(orig);
                if (horiz)
                    g.drawLine(offset, size-tickLength-1, offset, size - 1);
                else
                    g.drawLine(size-tickLength-1, offset, size - 1, offset);
            }
      
            // Only tick-0 positions get numbers. The label is tickNumber / freq * increment; with
            // frequency 16 and increment 5, tick 32 is labelled 10.
            int tickFreq = rulerStyle.getTick(0).getFrequency();
                
            // If showing numbers, and this is a number
            if (getShowNumbers() 
             && (tickFreq != 0
             &&  tickNumber % tickFreq == 0)
             && (pixelsPerTick * tickFreq >= 3) )
            {
              // get the label and draw it here
              String label = Long.toString((long) tickNumber * getNumberIncrement() / tickFreq);
            
              // horizontal vs. vertical needs different positioning
              // 2 pixels from the left
              int startX = horiz ? offset + 2 : 2;
              int startY = horiz ? fm.getAscent() + fm.getLeading() 
                                 : offset + fm.getAscent() + fm.getLeading();
              g.setColor(color);
              g.drawString(label, startX, startY);
          
            }
            
            // Ticks are checked one fine step at a time until the offset passes clipRegion.
            tickNumber++;
        }

        // The marker is painted last so that it lies on top of the ticks and labels.
        _paintMarker(g, size);
  }


  /**
   * LayoutManager method.
   */
  protected Dimension layoutCanvas()
  {
    int width, height;

    Font font = getFont();
    // The ruler's thickness fits a three-digit label plus 7 pixels; with no font it falls back to
    // 20 pixels.
    int min = (font == null) ? _DEFAULT_SIZE
                            : getFontMetrics(font).stringWidth(_TEST_STRING) + _EXTRA_SIZE;

    // if we're part of a scrollpane we can align with its content
    Dimension preferred = _getScrollPaneContentPreferredSize();

    if (isHorizontal())
    {
      // Outside a scroll pane the length is a quarter of the int range, which leaves room for
      // origin offsets without int overflow.
      width  = (preferred == null) ? Integer.MAX_VALUE>>2 : preferred.width;
      height = min;
    }
    else
    {
      height = (preferred == null) ? Integer.MAX_VALUE>>2 : preferred.height;
      width  = min;
    }

    return new Dimension(width, height);
  }

  // Returns the view size of the enclosing scrollpane, or null if there is none.
  private Dimension _getScrollPaneContentPreferredSize()
  {
    Dimension preferred = null;
    // The header ruler's parent is the header viewport, and that viewport's parent is the scroll
    // pane. The ruler's length is taken from the main viewport's view, so the ticks line up with
    // the content.
    Component parent = getParent();
    if (parent instanceof JViewport)
    {
      parent = parent.getParent();
      if (parent instanceof JScrollPane)
      {
        JScrollPane scrollPane = (JScrollPane) parent;
      
        if (scrollPane.getViewport() != null)
          preferred = scrollPane.getViewport().getViewSize();
      }
    }
    
    return preferred;
  }
  
  private void _paintMarker(Graphics g, int size)
  {
    int markerPosition = getMarkerPosition();

    // paint the marker if it is visible
    if (markerPosition != MARKER_NOT_VISIBLE)
    {
      // color handling
      Color color = getUIDefaults().getColor("EWTRuler.numberColor");
      g.setColor(color);
      
      // now paint the little marker
      if (isHorizontal())
        g.drawLine(markerPosition, 0, markerPosition, size);
      else
        g.drawLine(0, markerPosition, size, markerPosition);
    }
  }
  
  /**
   * Internal convenience method, to return if the ruler is horizontal
   * or vertical.
   */
  private boolean isHorizontal()
  {
    // Any orientation other than 0 is treated as vertical.
    return getOrientation() == SwingConstants.HORIZONTAL;
  }
  
  // ---
  // fields
  // ---

  // the default size if no font is set
  private static final int _DEFAULT_SIZE = 20;
  private static final String _TEST_STRING = "111";
  
  private static final int _NUMBERGAP = 2;
  
  // the minimum gap between ticks to make it "wide enough to draw"
  private static final int _MINIMUMTICKGAP = 3;
  
  // extra space added to the width of the test string
  private static final int _EXTRA_SIZE = 7;


  //
  // Inner class that does the accessibility
  //
  protected static class AccessibleRuler extends JComponent.AccessibleJComponent
  
  {
    private final Ruler ruler;
    
    // should not be instantiated externally
    protected AccessibleRuler(Ruler ruler)
    {
      // This is the qualified superclass constructor call an inner AccessibleJComponent needs,
      // made with the given ruler as the enclosing instance.
      ruler.super();
      this.ruler = ruler;
    }
  
  } 
}
