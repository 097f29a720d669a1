/*
 * Supplies a split pane look whose divider hosts a SplitterButton, and paints its own image strip
 * while the divider is dragged without continuous layout. installUI publishes a PaintContext on
 * the pane, and finishedPaintingChildren reads it back to tile one of two lazily loaded,
 * class-wide divider images. The nested Divider places the button with its own layout manager,
 * draws dots when the button cannot fit, turns button actions into divider moves, and enables or
 * disables the button's two sides as the divider location changes. Its mouse handler re-posts
 * presses, drags and releases that begin on the button to the base divider logic, in divider
 * coordinates.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import oracle.bali.ewt.elaf.oracle.OracleUIUtils;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.painter.FixedImagePainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterTiler;

/**
 * The Ewt SplitPaneUI.
 * 
 */
public class OracleSplitPaneUI extends BasicSplitPaneUI
{
  /**
   * Returns a new UI object for a split pane.
   * 
   * @param component a JComponent
   * @return a ComponentUI
   */
  public static ComponentUI createUI(JComponent component)
  {
    // Each pane gets its own instance, because the basic UI stores per-pane state such as the
    // split pane and its divider.
    return new OracleSplitPaneUI();
  }

  /**
   * Publishes the PaintContext.
   */
  @Override
  public void installUI(JComponent component)
  {
    super.installUI(component);
    // finishedPaintingChildren fetches this context back from the same component to paint the drag
    // image, and uninstallUI removes it again.
    OracleUIUtils.putPaintContext(component);
  }

  /**
   * Retracts the PaintContext.
   */
  @Override
  public void uninstallUI(JComponent component)
  {
    super.uninstallUI(component);
    OracleUIUtils.removePaintContext(component);
  }

  /**
   * The UI is passed twice: once as the owner the Divider keeps, and once to the base divider
   * constructor, which wires up the pane through the overridden setBasicSplitPaneUI.
   */
  @Override
  public BasicSplitPaneDivider createDefaultDivider()
  {
    return new Divider(this, this);
  }

  /**
   * Paints the dragged divider image while dragging without
   * continuous layout.
   */
  @Override
  public void finishedPaintingChildren(JSplitPane splitPane, Graphics g)
  {
    // getLastDragLocation is -1 when no drag is under way. With continuous layout or a heavyweight
    // drag, the base class moves the divider itself, so nothing is painted here.
    int loc = getLastDragLocation();
    if (loc != -1 && !isContinuousLayout() && !draggingHW)
    {
      PaintContext context;
      context = OracleUIUtils.getPaintContext(splitPane);

      Dimension size = splitPane.getSize();

      int orientation = this.getOrientation();
      int divLoc = getDividerLocation(splitPane);
      int x = 0;
      int y = 0;
      int width;
      int height;
      boolean isCenter = false;
      boolean isHorizontal = (orientation == JSplitPane.HORIZONTAL_SPLIT);
      // For a vertical split the strip spans the pane's width at y = loc. For example, dividerSize
      // 8 on a 300-wide pane gives a 299 x 7 rectangle at (0, loc). A horizontal split swaps the
      // roles and paints at x = loc.
      if (!isHorizontal)
      {
        width = size.width - 1;
        height = dividerSize - 1;
        y = loc;
        isCenter = (y == divLoc);
      }
      else
      {
        width = dividerSize - 1;
        height = size.height - 1;
        x = loc;
        isCenter = (x == divLoc);
      }
      
      // The central image is used only while the drag position equals the divider's current
      // location; any other position gets the plain image.
      Painter dynamicDividerPainter = isCenter ? _getCenterDynamicDividerPainter() : 
                                                 _getDynamicDividerPainter();
      dynamicDividerPainter.paint(context, g, x, y, width, height);
    }
  }
  
  // Constructor
  private OracleSplitPaneUI()
  {
  }

  /**
   * Override resetLayoutManager to update the splitter button orientation
   */
  @Override
  protected void resetLayoutManager()
  {
    super.resetLayoutManager();
    // The cast holds because createDefaultDivider supplies a Divider. The base class rebuilds its
    // layout manager when the pane's orientation changes, so this keeps the button's orientation
    // equal to the split orientation.
    Divider divider = (Divider)getDivider();
    divider.getSplitterButton().setOrientation(this.splitPane.getOrientation());
  }

  // Lazy getter for the dynamic divider painter  
  private Painter _getDynamicDividerPainter()
  {
    // The painter is built once and then shared by every instance through a static field. The
    // image is loaded relative to this class and wrapped in a PainterTiler around a
    // FixedImagePainter, so it is repeated over the requested rectangle.
    if (_sDynamicDividerPainter == null)
    {    
      Image img;
      // The class is resolved by name on first use and cached, and the same cache serves both
      // painter getters.
      Class cls = _sOracleSplitPaneUIClass == null ? 
                    (_sOracleSplitPaneUIClass = classForName("oracle.bali.ewt.olaf.OracleSplitPaneUI")) : 
                    _sOracleSplitPaneUIClass;

      img = ImageUtils.getImageResource(cls, "/oracle/bali/ewt/olaf/icons/SplitpaneDivider.gif");
      _sDynamicDividerPainter = new PainterTiler(new FixedImagePainter(img));
    }    
    return _sDynamicDividerPainter;
  }
  
  // Lazy getter for the center dynamic divider painter
  private Painter _getCenterDynamicDividerPainter()
  {    
    // Same lazy, class-wide scheme as _getDynamicDividerPainter, but with the central divider
    // image.
    if (_sCenterDynamicDividerPainter == null)
    {
      Image img;
      Class cls = _sOracleSplitPaneUIClass == null ? 
                    (_sOracleSplitPaneUIClass = classForName("oracle.bali.ewt.olaf.OracleSplitPaneUI")) : 
                    _sOracleSplitPaneUIClass;
     
      img = ImageUtils.getImageResource(cls, "/oracle/bali/ewt/olaf/icons/SplitpaneCentralDivider.gif");
      _sCenterDynamicDividerPainter = new PainterTiler(new FixedImagePainter(img));
    }
    
    return _sCenterDynamicDividerPainter;
  }
  
  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
   * message, so the painter getters need no try block.
   */
  static Class classForName(String name)
  {
    try 
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) 
    {
      throw new NoClassDefFoundError(e.getMessage());
    }    
  }
  
  // private Divider class
  private static class Divider extends BasicSplitPaneDivider
  {
    /**
     * super(obj) already calls the overridden setBasicSplitPaneUI, which creates the
     * OracleMouseHandler and SplitButtonHandler used below; the base constructor also sets
     * orientation and splitPane before they are read here. The button gets the divider's mouse
     * handler so that presses and drags on it can drive a divider drag.
     */
    public Divider(OracleSplitPaneUI ui, BasicSplitPaneUI obj)
    {
      super(obj);
      
      _ui = ui;

      // This layout only positions the splitter button and reports zero minimum and preferred
      // sizes.
      setLayout(new OracleDividerLayout());
      
      // Create the splitter button
      _splitterButton = new SplitterButton(this.orientation, 
                                           this.splitPane.isOneTouchExpandable());
      _splitterButton.addMouseListener(this.mouseHandler);
      _splitterButton.addMouseMotionListener(this.mouseHandler);
      _splitterButton.addActionListener(_splitButtonHandler);
      add(_splitterButton);
      
      // The button starts with the default cursor. The mouse handler sets a resize cursor on it
      // once a drag leaves the button, and restores the default on release.
      _splitterButton.setCursor(_sDefaultCursor);
    }
    
    /**
     * Overrides <code>paint</code> to draw dots when there is no room
     * for the splitter button.
     */
    @Override
    public void paint(Graphics g)
    {
      super.paint(g);
    
      Dimension size = getSize();

      // Draw the dots
      Dimension buttonSize = _splitterButton.getMinimumSize();
      Insets insets = getInsets();
      
      if (insets == null)
        insets = _sEmptyInsets;
      
      // Below, width means the divider's length and height its thickness in either orientation, so
      // the same arithmetic serves both. The button is horizontal for a vertical split, where the
      // divider is a horizontal bar.
      boolean isHorizontal = (_splitterButton.getOrientation() == SwingConstants.HORIZONTAL);
      int width = 0;
      int height = 0;
      int minorSize = 0;     // divider size (size-insets)
      int buttonMinorSize = 0; // button size
      int insetsMinorSize;
      if (isHorizontal)
      {
        // horizontal the button is up and down
        width = size.width;
        height = size.height;
        minorSize = height - (insets.top + insets.bottom);
        buttonMinorSize = buttonSize.height;
        insetsMinorSize = insets.top;
      }
      else
      {
        // vertical the button is left and right
        width = size.height;
        height = size.width;
        minorSize = height - (insets.left + insets.right);
        buttonMinorSize = buttonSize.width;
        insetsMinorSize = insets.left;
      }

      // Dots appear only when the thickness inside the insets is positive but smaller than the
      // button's minimum thickness.
      if (minorSize > 0 && minorSize < buttonMinorSize)
        // only draw the dots if there's no room for the button 
      {
        int xPos;
        int yPos;             
        int dotOffset;
        // Example: thickness 5 with a top inset of 1 gives dotOffset 1 + 2 = 3, the middle row.
        // Thickness 4 also gives 3, which drops to 2 when the reading direction is 1.
        if (minorSize % 2 == 1)
        {
          // we have an odd number, we center the dots
          dotOffset = insetsMinorSize + (minorSize / 2);
        }
        else
        {
          // we have an even number, the dots are shifted by one depending
          // on the reading direction
          dotOffset = insetsMinorSize + (minorSize / 2);
          if (_splitterButton.getActualReadingDirection() == 1)
          {
            --dotOffset;
          }
        }
     
        // center the little dots
        if (isHorizontal)
        {
          // The centre dot sits at the midpoint of the length, for example 50 on a 100-long
          // divider.
          xPos = (width / 2);
          yPos = dotOffset;
        }
        else
        {
          xPos = dotOffset;
          yPos = (width / 2);
        }

        g.setColor(_SDividerDotColor);
        
        // A line whose endpoints are equal plots a single pixel.
        g.drawLine(xPos, yPos, xPos, yPos);
        
        if (isHorizontal)
        {
          // Each pair of side dots, at plus and minus 12 here, is drawn only when both dots fit
          // within the length.
          if (xPos + 12 <= width && xPos - 12 >= 0)
          {
            g.drawLine(xPos + 12, yPos, xPos + 12, yPos);
            g.drawLine(xPos - 12, yPos, xPos - 12, yPos);
          }
        }
        else
        {
          if (yPos + 12 <= width && yPos - 12 >= 0)
          {
            g.drawLine(xPos, yPos + 12, xPos, yPos + 12);
            g.drawLine(xPos, yPos - 12, xPos, yPos - 12);
          }
        }
        
        // i = 1 and 2 give offsets 20 and 28. For a length of 50 and centre 25, the pairs at 13/37
        // and 5/45 are drawn, and the pair at 28 is skipped because 25 + 28 exceeds 50.
        for (int i=1;i<=2;i++)
        {
          if (isHorizontal)
          {
            if (xPos + 8*i + 12 <= width && xPos - 8*i - 12 >= 0)
            {
              g.drawLine(xPos + 8*i + 12, yPos, xPos + 8*i + 12, yPos);
              g.drawLine(xPos - 8*i - 12, yPos, xPos - 8*i - 12, yPos);
            }
          }
          else
          {
            if (yPos + 8*i + 12 <= width && yPos - 8*i - 12 >= 0)
            {
              g.drawLine(xPos, yPos + 8*i + 12, xPos, yPos + 8*i + 12);
              g.drawLine(xPos, yPos - 8*i - 12, xPos, yPos - 8*i - 12);
            }
          }        
        }
      }
    }  

    /**
     * Subclassed to install our own mouse handler and splitter button
     * handler.
     */
    @Override
    public void setBasicSplitPaneUI(BasicSplitPaneUI newUI) 
    {
      // Listeners are detached from the old pane before switching. On the first call, from the
      // base constructor, splitPane is still null, so nothing is removed.
      if (splitPane != null) 
      {
        splitPane.removePropertyChangeListener(this);
        if (mouseHandler != null) 
        {
          this.removeMouseListener(mouseHandler);
          this.removeMouseMotionListener(mouseHandler);
          mouseHandler = null;
        }
        
        if (_splitButtonHandler != null)
        {
          splitPane.removePropertyChangeListener(_splitButtonHandler);
          _splitButtonHandler = null;
        }
      }
      
      splitPaneUI = newUI;
      if (newUI != null) 
      {
        splitPane = newUI.getSplitPane();
        if (splitPane != null) 
        {
          // mouseHandler is the base class field; here it is filled with an OracleMouseHandler so
          // that button events are handled too.
          if (mouseHandler == null) 
            mouseHandler = new OracleMouseHandler(this);
          
          this.addMouseListener(mouseHandler);
          this.addMouseMotionListener(mouseHandler);
          // The divider also listens through the base class's own propertyChange, alongside the
          // button handler added next.
          splitPane.addPropertyChangeListener(this);
          
          if (_splitButtonHandler == null)
            _splitButtonHandler = new SplitButtonHandler();
            
          // The button handler listens separately, so it can refresh which sides of the button are
          // enabled whenever the divider moves.
          splitPane.addPropertyChangeListener(_splitButtonHandler);
        }
      } 
      else
      {
        splitPane = null;
      }
    }      
    
    public SplitterButton getSplitterButton()
    {
      return _splitterButton;
    }
    
    // override
    protected void oneTouchExpandableChanged()
    {
      // Replaces the base behaviour, which adds the standard arrow buttons; here the pane's flag
      // is only passed on to the splitter button.
      _splitterButton.setOneTouchExpandable(this.splitPane.isOneTouchExpandable());
    }
    
    private class SplitButtonHandler implements ActionListener, PropertyChangeListener
    {
      /**
       * SECOND collapses toward the far edge and other ids expand toward the near edge. Each
       * target toggles: pressed again at the opposite extreme, it returns to lastLoc. Example:
       * pane height 400, no insets, loc 150. Expand moves to 0 and stores 150 as last. Collapse at
       * 0 then restores 150.
       */
      public void actionPerformed(ActionEvent e)
      {
        // events with id 1 don't move the divider
        if (e.getID() != SplitterButton.BODY)
        {      
          boolean expand = true;
          if (e.getID() == SplitterButton.SECOND)
            expand = false;
          
          // fix for splitter orientation and reading direction
          if (orientation == SwingConstants.VERTICAL && 
              _splitterButton.getActualReadingDirection() == 1)
          {
            expand = !expand;
          }
          
          Insets insets = splitPane.getInsets();
          int lastLoc = splitPane.getLastDividerLocation();
          int loc = splitPaneUI.getDividerLocation(splitPane);
          int newLoc;
          
          if (expand)
          {
            if (orientation == JSplitPane.VERTICAL_SPLIT)
            {
              if (loc >= (splitPane.getHeight() - insets.bottom - getDividerSize()))
                newLoc = lastLoc;
              else
                newLoc = insets.top;
            }
            else // orientation == JSplitPane.HORIZONTAL_SPLIT
            {
              if (loc >= (splitPane.getWidth() - insets.right - getDividerSize()))
                newLoc = lastLoc;
              else
                newLoc = insets.left;
            }
          }
          else
          {
            if (orientation == JSplitPane.VERTICAL_SPLIT)
            {
              if (loc == insets.top)
                newLoc = lastLoc;
              else
                newLoc = splitPane.getHeight() - getHeight() - insets.bottom;
            }
            else
            {
              if (loc == insets.left)
                newLoc = lastLoc;
              else
                newLoc = splitPane.getWidth() - getWidth() - insets.right;
            }
          }
          
          // only move the divider if necessary
          if (loc != newLoc)
          {
            splitPane.setDividerLocation(newLoc);
            splitPane.setLastDividerLocation(loc);
          }
        }
      }
      
      public void propertyChange(PropertyChangeEvent e)
      {  
        // A side is disabled while the divider already sits at the extreme that side moves to. For
        // a vertical split of height 400 with no insets and an 8-high divider, the two extremes
        // are 0 and 392. For a horizontal split the extremes are left and right, swapped when the
        // reading direction is 1.
        if (splitPane.isOneTouchExpandable() && e.getSource() == splitPane && 
            JSplitPane.DIVIDER_LOCATION_PROPERTY.equals(e.getPropertyName()))
        {        
          Insets insets = splitPane.getInsets();
                
          int firstEnabledLocation = insets.top;
          int secondEnabledLocation = splitPane.getHeight() -
                                      getHeight() - insets.bottom;
                  
          if (orientation == JSplitPane.HORIZONTAL_SPLIT)
          {
            if (_splitterButton.getActualReadingDirection() == 1)
            {
              firstEnabledLocation = splitPane.getWidth() - getWidth() - insets.right;
              secondEnabledLocation = insets.left;
            }
            else
            {
              firstEnabledLocation = insets.left;
              secondEnabledLocation = splitPane.getWidth() - getWidth() - insets.right;
            }
          }
          
          int loc = splitPane.getDividerLocation();
          _splitterButton.setFirstEnabled(loc != firstEnabledLocation);                  
          _splitterButton.setSecondEnabled(loc != secondEnabledLocation);      
        }
      }
    }
    
    private class OracleDividerLayout implements LayoutManager
    {
      /**
       * The button is centred along the divider only when the thickness holds the button plus its
       * insets and the length exceeds it. Otherwise it is parked at (-10, -10), size 2 x 2,
       * outside the divider, which is the case in which paint draws dots.
       */
      public void layoutContainer(Container c)
      {
        Dimension size = c.getSize();
        Dimension buttonSize = _splitterButton.getMinimumSize();
        Insets insets = c.getInsets();
        if (insets == null)
          insets = _sEmptyInsets;

        boolean isHorizontal = (_splitterButton.getOrientation() == SwingConstants.HORIZONTAL);
        int width = 0;
        int height = 0;
        int minorSize = 0;     // divider size (size-insets)
        int majorSize = 0;
        int buttonMinorSize = 0; // button size
        int buttonMajorSize = 0; // button size
        int insetMinorSize = 0;
        int insetMajorSize = 0;
        if (isHorizontal)
        {
          // horizontal the button is up and down
          width = size.width;
          height = size.height;
          minorSize = height;
          majorSize = width;
          buttonMinorSize = buttonSize.height;
          buttonMajorSize = buttonSize.width;
          insetMinorSize = insets.top + insets.bottom;
          insetMajorSize = insets.left + insets.right;
        }
        else
        {
          width = size.height;
          height = size.width;
          minorSize = height;
          majorSize = width;
          buttonMinorSize = buttonSize.width;
          buttonMajorSize = buttonSize.height;
          insetMinorSize = insets.left + insets.right;
          insetMajorSize = insets.top + insets.bottom;
        }

        int xPos = 0;
        int yPos = 0;             
        if (minorSize >= buttonMinorSize + insetMinorSize &&
             majorSize > buttonMajorSize + insetMajorSize)
        {
          // slim down to deal with the insets
          size.width -= (insets.left + insets.right);
          size.height -= (insets.top + insets.bottom);
          
          xPos = insets.left;
          yPos = insets.top;
          
          // getButtonSize receives the inner size after the insets are subtracted, and the
          // position starts at the top-left inset.
          Dimension newButtonSize = _splitterButton.getButtonSize(size);
          
          // position the x,y coordinates according to the visual orientation of
          // the divider
          if (isHorizontal)
          {
            // Example: inner width 200 and button width 40 give xPos = left inset + 80.
            xPos += (size.width-newButtonSize.width)/2;
          }
          else
          {
            yPos += (size.height-newButtonSize.height)/2;
            // For a side-by-side divider with reading direction 2, the button is pushed to the
            // right edge of the inner area.
            if (_splitterButton.getActualReadingDirection() == 2)
            {
              xPos += size.width - newButtonSize.width;
            }
          }
          
          _splitterButton.setBounds(xPos, yPos, 
                                    newButtonSize.width, 
                                    newButtonSize.height);
        }
        else
        {
          // The 2 x 2 bounds at (-10, -10) keep the button outside the divider, so it is not seen.
          _splitterButton.setBounds(-10, -10, 2, 2);
        }
      }

      /**
       * Both size methods return zero; only layoutContainer has any effect.
       */
      public Dimension minimumLayoutSize(Container c)
      {
        return new Dimension(0,0);
      }

      public Dimension preferredLayoutSize(Container c)
      {
        return new Dimension(0,0);
      }

      public void removeLayoutComponent(Component c) {}
      public void addLayoutComponent(String string, Component c) {}
    }
    
    private static class OracleMouseHandler extends BasicSplitPaneDivider.MouseHandler
    {
      private OracleMouseHandler(Divider ui)
      {
        // ui.super() is the qualified superclass constructor call required because MouseHandler is
        // an inner class of BasicSplitPaneDivider. _fakeEvent starts true so the first drag off
        // the button can post a synthetic press.
        ui.super();
        _divider = ui;
        _fakeEvent = true;
      }
      
      @Override
      public void mousePressed(MouseEvent e)
      {
        // Presses on the button do not start a drag; mouseDragged starts one later, once the
        // pointer leaves the button.
        if (e.getSource() != _divider._splitterButton)
          super.mousePressed(e);
      }
      
      @Override
      public void mouseReleased(MouseEvent e)
      {
        // dragger is the base divider's drag state and is non-null only while a drag is in
        // progress.
        if (_divider.dragger != null)
        {
          // If the event comes from the splitter button, transform the
          // point to the divider and post it to the base class      
          if (e.getSource() == _divider._splitterButton)
          {
            // allow the next drag off the button to fake a press again
            _fakeEvent = true;
            
            Insets insets = _divider.getInsets();
            
            if (insets == null)
              insets = _sEmptyInsets;
 
            SplitterButton splitterButton = (SplitterButton)e.getSource();
           
            if (splitterButton.getCursor() != _sDefaultCursor)
              splitterButton.setCursor(_sDefaultCursor);
            
            // The event is re-posted with the divider as its source, shifted by the divider's
            // insets, so the base handler finishes the drag. For example, a release at (3, 2) with
            // insets of 1 becomes (4, 3).
            super.mouseReleased(new MouseEvent(_divider, 
                                               e.getID(), 
                                               e.getWhen(), 
                                               e.getModifiers(), 
                                               e.getX() + insets.left, 
                                               e.getY() + insets.top, 
                                               e.getClickCount(), 
                                               e.isPopupTrigger()));
            e.consume();
          }
          else
          {
            super.mouseReleased(e);
          }
        }
      }
       
      @Override
      public void mouseMoved(MouseEvent e)
      {
        // While dragging, the cursor is left as it is.
        if (_divider.dragger != null)
        {
          
        }
        else if (e.getSource() != _divider._splitterButton)
        {
          // update the cursor on every move: over the divider it shows the
          // south- or east-arrow cursor depending on the orientation,
          // elsewhere the default cursor
          int x = e.getX();
          int y = e.getY();
          
          Rectangle rect = _divider.getBounds();
          
          Cursor desiredCursor = _sDefaultCursor;
          
          final int margin = 0;
          // With margin 0, the whole area of the divider counts. Events from any other source get
          // the default cursor.
          if (e.getSource() == _divider && 
                x >= margin && x < rect.width - margin && 
                y >= margin && y < rect.height - margin)
          {
            // Here too, SwingConstants.VERTICAL equals JSplitPane.HORIZONTAL_SPLIT, so
            // side-by-side panes get the east-resize cursor.
            desiredCursor = (_divider.orientation == SwingConstants.VERTICAL) ? 
                            _sHorizontalCursor : _sVerticalCursor;
           }
           
          if (_divider.getCursor() != desiredCursor)
            _divider.setCursor(desiredCursor);
        }
      }

      @Override
      public void mouseDragged(MouseEvent e)
      {
        if (e.getSource() == _divider._splitterButton)
        {
          Insets insets = _divider.getInsets();
          if (insets == null)
            insets = _sEmptyInsets;
          
          SplitterButton source = (SplitterButton)e.getSource();

          // If we aren't dragging over the button, post a mouse press
          // at the center of the divider first to start the drag and
          // to set the cursor for the divider
          int x = e.getX();
          int y = e.getY();
            
          // Points on the button's own edge, such as x = 0, count as outside it. The fake press at
          // the divider's centre starts the base drag only once per gesture, until mouseReleased
          // sets _fakeEvent back to true.
          if ((x <= 0 || x >= source.getWidth() || 
               y <= 0 || y >= source.getHeight())
               && _fakeEvent)
          {
            // Make sure this is just done one time per drag
            _fakeEvent = false;
            
            // Set the cursor on the button before we change the cursor over the divider
            Cursor cursor = source.getOrientation() == SwingConstants.HORIZONTAL ? 
                            _sVerticalCursor : _sHorizontalCursor;
            if (source.getCursor() != cursor)
              source.setCursor(cursor);
              
            super.mousePressed(new MouseEvent(_divider, 
                                              e.getID(), 
                                              e.getWhen(),
                                              e.getModifiers(), 
                                              _divider.getWidth()/2, 
                                              _divider.getHeight()/2, 
                                              e.getClickCount(), e.isPopupTrigger()));
          }
          
          // Every drag from the button is passed on in divider coordinates, shifted by the insets
          // as in mouseReleased.
          super.mouseDragged(new MouseEvent(_divider, 
                                            e.getID(), 
                                            e.getWhen(), 
                                            e.getModifiers(), 
                                            e.getX() + insets.left, 
                                            e.getY() + insets.top, 
                                            e.getClickCount(), e.isPopupTrigger()));
        }
        else
        {
          super.mouseDragged(e);
        }
      }
      
      /**
       * The divider whose drag state, button and insets this handler reads; it is also the source
       * of every event it re-posts.
       */
      private final Divider _divider;
      private boolean _fakeEvent;
    }
    
    /**
     * Created in the constructor and kept for the divider's whole life; layout, painting and the
     * handlers all read it.
     */
    private SplitterButton _splitterButton;
    /**
     * Recreated by setBasicSplitPaneUI whenever the divider is attached to a pane.
     */
    private SplitButtonHandler _splitButtonHandler;
    private final OracleSplitPaneUI _ui;
  }
   
  // static data
  private static Painter _sDynamicDividerPainter;
  /**
   * Both painters are static, so all split panes share them; each is created on the first drag
   * paint that needs it.
   */
  private static Painter _sCenterDynamicDividerPainter;
  
  /**
   * Cursors are compared by reference against these constants before setCursor is called.
   */
  private final static Cursor _sHorizontalCursor = 
  Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
  private final static Cursor _sVerticalCursor = 
  Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);    
  private final static Cursor _sDefaultCursor = 
  Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);      
  
  /**
   * Used wherever getInsets returns null, so the size arithmetic sees zeros.
   */
  private final static Insets _sEmptyInsets = new Insets(0,0,0,0);
  /**
   * RGB colour of the one-pixel dots drawn when the button cannot fit.
   */
  private final static Color _SDividerDotColor = new Color(156,154,156);  
  
  // cached class used to load the divider images
  static Class _sOracleSplitPaneUIClass;
}
