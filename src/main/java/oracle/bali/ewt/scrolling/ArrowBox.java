package oracle.bali.ewt.scrolling;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.button.ContinuousButtonModel;
import oracle.bali.ewt.elaf.EWTArrowBoxUI;
import oracle.bali.ewt.util.ImmInsets;

/**<code>ArrowBox</code> allows a view to be scrolled by pressing arrow buttons.
 * <code>ArrowBox</code> is a container that uses less space
 * than adding the view to a <code>JScrollPane</code> would.
 * This control is a good way of scrolling spinner
 * components and the like.
 *
 * To use create a ArrowBox using  {@link #ArrowBox(Component)}
 * and initialize whether the arrow buttons are on the same side
 * ({@link #setArrowsTogether(boolean)}) and the
 * {@link #setDisplayPolicy(int) display policy}.
 */
public class ArrowBox extends LWComponent implements Accessible
{
  /** Stipulates that the arrows should be removed if
     * there isn't any content to fill the space  */
  public static final int DISPLAY_AS_NEEDED = 0;

  /** Stipulates that the arrows should be displayed all of the time */
  public static final int DISPLAY_ALWAYS    = 1;

  private static final ImmInsets _sBUTTON_INSETS = new ImmInsets(2,2,0,0);
  
 /**
  * Construct a new <code>ArrowBox</code> with a null view.
  * 
  */
  public ArrowBox()
  {
    // This chains to a horizontal, together, as-needed box with no view.
    this(null);
  }

 /** 
  * Construct a new horizontal <code>ArrowBox</code> with a view,
  * displaying both arrow buttons together as needed.
  * @param view The view to scroll
  *   
  */
  public ArrowBox(Component view)
  {
    this(view, SwingConstants.HORIZONTAL, DISPLAY_AS_NEEDED, true);
  }

 /**
  * Construct a new <code>ArrowBox</code> with a view control.
  *   
  * @param view          The view to scroll
  *   
  * @param orientation   The orientation of the arrow buttons
  *                      {@link javax.swing.SwingConstants#HORIZONTAL}  or {@link javax.swing.SwingConstants#VERTICAL}
  *   
  * @param displayPolicy The policy that controls whether the arrow buttons
  *                      are displayed if there is space or not
  *   
  * @param together      Controls whether the arrow buttons are displayed on the
  *                      same side
  */
  public ArrowBox(Component view, int orientation,
                  int displayPolicy, boolean together)
  {
    // -1 matches no valid orientation, so the first setOrientation call always goes through and
    // builds the buttons.
    _orientation   = -1; // init cache

    setLayout(null);
    _viewListener = new ViewListen();
    
    // Each setter here runs before the UI is installed, so the button helpers return early;
    // updateUI then creates the buttons.
    setOrientation(orientation);
    setViewportView(view);
    setDisplayPolicy(displayPolicy);
    setArrowsTogether(together);
    
    updateUI();
  }

  /** Return the policy that controls whether the arrow buttons
     * are displayed if there is space or not. */
  public int getDisplayPolicy()
  {
    return _displayPolicy;
  }

  /** Set the policy that controls whether the arrow buttons
     * are displayed if there is space or not. Choices are
     * {@link #DISPLAY_AS_NEEDED} or {@link #DISPLAY_ALWAYS}.
     * 
     * @param dp            The policy that controls whether the arrow buttons
     *                      are displayed if there is space or not
     */
  public void setDisplayPolicy(int dp)
  {
    if((dp != DISPLAY_AS_NEEDED) &&
       (dp != DISPLAY_ALWAYS)      )
      throw new IllegalArgumentException();
    
    _displayPolicy = dp;
    // When this is called from the constructor, the buttons do not exist yet and this call does
    // nothing.
    _setButtonsVisible();
  }

  
  /** Return the orientation of the arrow buttons:
     * {@link javax.swing.SwingConstants#HORIZONTAL} or {@link javax.swing.SwingConstants#VERTICAL} */
  public int getOrientation()
  {
    return _orientation;
  }

  /** Set the orientation  of the arrow buttons:
  * {@link javax.swing.SwingConstants#HORIZONTAL} or {@link javax.swing.SwingConstants#VERTICAL}
     */
  public void setOrientation(int orient)
  {
    // Only 0 (horizontal) and 1 (vertical) are accepted.
    if((orient != SwingConstants.HORIZONTAL) &&
       (orient != SwingConstants.VERTICAL)      )
      throw new IllegalArgumentException();
    if(_orientation != orient)
    {
      _orientation = orient;
      // The buttons are rebuilt because the look and feel may supply different arrow icons for
      // each orientation.
      _setButtonContents();
      revalidate();
      repaint();
    }
  }


  /**
   * Replace the component that is displayed inside the scroll area.
   */
  public void setViewportView(Component view)
  {
    if(view == _view)
      return;
    
    // Clearing the view first makes the viewport drop its old view before the new one is
    // installed.
    getViewport().setView(null);
    getViewport().setView(view);
    
    _view = view;
    if(_view instanceof Scrollable)
      _scrollable = (Scrollable)view;
    else 
      _scrollable = null;

    revalidate();
    repaint();
  }

    
  /**
   * Return the component that is displayed inside the scroll area.
   *  */
  public Component getViewportView()
  {
    return _view;
  }

  
  /**
   * Return the JViewport object that displays the current component.
   * If no JViewport has been set up yet create and set
   * the default viewport.
   * @see #setViewport
   */
  public JViewport getViewport()
  {
    if (_viewPort == null)
    {
      // The change listener keeps the enabled state of the buttons in step with the view position.
      _viewPort = createViewport();
      // track view changes to update the buttons
      _viewPort.addChangeListener(_viewListener);
      add(_viewPort);
    }
    return _viewPort;
  }

  
  /**
   * Create a new viewport (a small window like object that display
   * the view for this control).
   *
   * @see #setViewport
   */
  protected JViewport createViewport()
  {
    return new JViewport();
  }

  /**
   *  Set the viewport for this <code>ArrowBox</code>.
   *
   * @see #getViewport
   */
  public void setViewport(JViewport viewport)
  {
    if(viewport == _viewPort)
       return;

    // remove old viewport (as there should be only one)
    if (_viewPort != null)
    {
      // The old viewport is detached and stops being listened to, so it no longer keeps the view
      // or triggers button updates.
      remove(_viewPort);
      _viewPort.setView(null);
      
      _viewPort.removeChangeListener(_viewListener);
    }
    
    // Passing null makes this method create a new default viewport, so a viewport is always
    // present afterwards.
    _viewPort = null;

    // null indicates to create one
    if (viewport == null)
      viewport = createViewport();
    
    // save our viewport
    _viewPort = viewport;
    if(_viewPort != null) 
    {
      _viewPort.setView(_view);
      _viewPort.addChangeListener(_viewListener);
      add(_viewPort);
    }
    
    // notify all of our change
    revalidate();
    repaint();
  }

  /**
   * @return Return if the two arrow buttons should be displayed on the same side
   *  or opposite sides.
   */
  public boolean getArrowsTogether()
  {
    return _together;
  }

  /** Display the arrow buttons on the same side or different sides. 
    * @param   together     Controls whether the arrow buttons are displayed on the same side
    */
  public void setArrowsTogether(boolean together)
  {
    if(_together != together)
    {
      _together = together;
      revalidate();
      repaint();
    }
  }

  /**
   * Return AccessibleContext for ArrowBox object.
   */
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
      accessibleContext = new AccessibleArrowBox(this);
    
    return accessibleContext;
  }
  
// ---
// LAF methods
// ---

    
  /**
   * Force the installation of the right UI.
   */

  public void updateUI()
  {
    setUI( (EWTArrowBoxUI)UIManager.getUI(this) );

    // Buttons come from the UI, so they must be rebuilt every time the UI changes.
    _setButtonContents();
  }


  public String getUIClassID()
  {
    return "EWTArrowBoxUI";
  }
  // ---
  // Sizing
  // ---

  @Override
  public Dimension getPreferredSize()
  {
    Dimension preferred;

    if(_view == null)
    {
      preferred = new Dimension();
    } 
    else  
    {
      preferred = _view.getPreferredSize(); // go without border
    }
    
    return _preferredSize(preferred);
  }
  
  @Override
  public Dimension getMinimumSize()
  {
   // based on minimum size of the view
    Dimension minimum;
    
    if (_view == null)
      minimum = new Dimension();
    else
      minimum = _view.getMinimumSize(); // go without border
    
    return _preferredSize(minimum);
  }

  /**
   * Layout control view, buttons and border.
   * 
   * {@inheritDoc}
   */
  public void doLayout()
  {
    Dimension size  = getSize();
    ImmInsets insets= getBorderInsets();

    size.width  -= (insets.left + insets.right);
    size.height -= (insets.top  + insets.bottom);

    // Visibility is decided here against the current width or height, before the space is split
    // up.
    _setButtonsVisible();

    if(!_upButton.isVisible())
    {
      // buttons not visible so the viewport get to use all the
      // real estate
      _viewPort.setBounds(insets.left, insets.top, 
                          size.width, size.height);
    } 
    else  
    {
      // size of each button
      int width;   
      int height;
      {
        int viewWidth;
        int viewHeight;

        int downButtonX;
        int downButtonY;
        int upButtonX;
        int upButtonY;

        int viewX;
        int viewY;

        ImmInsets buttonInsets = _sBUTTON_INSETS;
        Dimension bSize = _upButton.getPreferredSize();
        
        if(getOrientation() == SwingConstants.HORIZONTAL) // HORIZONTAL layout
        {
          width  = bSize.width;
          height = size.height;

          // Horizontally, the view gets the width left after two buttons and one button gap. For
          // example, 100 wide with 12-pixel buttons and a gap of 2 gives 100 - 24 - 2 = 74.
          viewWidth  = size.width-(2*width) - buttonInsets.left;
          viewHeight = size.height;
          
          downButtonY= insets.top;
          upButtonY  = insets.top;

          viewY      = insets.top;

          if(getArrowsTogether()) // both arrows on the one side
          {
            viewX = insets.left;
          
            // Reading direction 1 puts the arrows after the view; otherwise they are placed from
            // the view width onward, and the view stays at insets.left.
            if(getActualReadingDirection() == 1) // arrows after the view
            {
              upButtonX  = viewX + viewWidth + buttonInsets.left;
              downButtonX= upButtonX + width + buttonInsets.right;
            } 
            else  
            {
              downButtonX  = viewWidth + buttonInsets.left;
              upButtonX= downButtonX + width + buttonInsets.right;
            }
          } 
          else // not together - arrows on opposite side
          {
            if(getActualReadingDirection() == 1)
            {
              // up arrow at left
              upButtonX = insets.left;
              
              viewX = upButtonX + width + buttonInsets.right;
              
              downButtonX = viewX + viewWidth + buttonInsets.left;
            } 
            else // down arrow at left
            {
              downButtonX = buttonInsets.left;

              viewX = downButtonX + width + buttonInsets.right;
              
              // The up button is aligned to the right edge of the inner size.
              upButtonX = size.width - buttonInsets.left - width;
            }
          }
        } 
        else // VERTICAL layout
        {
          width      = size.width;
          height     = bSize.height;

          viewWidth  = size.width;
          viewHeight = size.height - 2*height - buttonInsets.top;

          downButtonX= insets.left;
          upButtonX  = insets.left;
          viewX      = insets.left;

          if(getArrowsTogether()) // both arrows on the same side
          {
            viewY = insets.top;

            upButtonY  = viewY + viewHeight + buttonInsets.top;
            downButtonY= upButtonY + height + buttonInsets.bottom;
          } 
          else // not together - arrows on opposite sides
          {
            upButtonY = insets.top;
          
            viewY = upButtonY + height + buttonInsets.bottom;

            downButtonY = viewY + viewHeight + buttonInsets.top;
          }
        }
        // do it for real
        _upButton.setBounds(upButtonX,   upButtonY, width, height);
        _downButton.setBounds(downButtonX, downButtonY, width, height);

        _viewPort.setBounds(viewX, viewY, viewWidth, viewHeight);
      }
    }
    // force the view to relayout if it has to
    if(_view != null && !_view.isValid())
      _view.doLayout();
  }

  /**
   * Adjust the ArrowBox by fixing the display state of the scroll
   * buttons - should they be enabled or disabled eg. at the end
   * the down scroll button is disabled and at the beginning
   * the up scroll buttion is disabled.
   */
  private void _configureButtons()
  {
    // no buttons
    if(!_upButton.isVisible() && !_downButton.isVisible())
    {
      // Hidden buttons are re-enabled so they do not show as disabled when they next appear.
      _upButton.  setEnabled(true);
      _downButton.setEnabled(true);
    } 
    else  
    {
      JViewport port = getViewport();
      Rectangle view = port.getViewRect();
      // The view's preferred size, not its current size, sets the scroll limits. The up button is
      // enabled away from 0, and the down button is enabled while the view rect ends before the
      // preferred extent.
      Component portView = port.getView();
      Dimension size = portView == null ?
                  new Dimension() : portView.getPreferredSize();
    
      if(getOrientation() == SwingConstants.HORIZONTAL)
      {
        _upButton.setEnabled  (view.x != 0);
        _downButton.setEnabled(view.x + view.width < size.width);
      } 
      else  
      {
        _upButton.setEnabled  (view.y != 0);
        _downButton.setEnabled(view.y + view.height < size.height);
      }
       
      repaint();
    }
  }

  /**
   * Based on the policy for displaying arrow buttons
   * set their visibile state.
   * 
   * Display button always, else only display if necessary. 
   */
  private void _setButtonsVisible()
  {
    if(_upButton == null)
      return;
    boolean visible;
    if(getDisplayPolicy() == DISPLAY_ALWAYS)
    {
       visible = true;
    }
    else  
    {
      Component actualView = getViewportView();
      Dimension viewSize   = actualView == null ?
                  new Dimension() : actualView.getPreferredSize();
      if(getOrientation() == SwingConstants.HORIZONTAL)
      {
        // As needed, the buttons appear only when the view's preferred extent along the
        // orientation axis fills or passes the box.
        visible = viewSize.width >= getWidth();
      } else {
        visible = viewSize.height >= getHeight();
      }
    }
    if(visible != _upButton.isVisible())
    {
      if(!visible)
      {
        _upButton.  setEnabled(true);
        _downButton.setEnabled(true);
      }
      _upButton.  setVisible(visible);
      _downButton.setVisible(visible);
      revalidate();
      repaint();
    }
  }
  

  /**
   * return the perferred size based on the content plus buttons 
   */
  private Dimension _preferredSize(Dimension content)
  {
    Dimension preferred = new Dimension();
    Dimension buttons   = _upButton.getPreferredSize();
    ImmInsets insets    = _sBUTTON_INSETS;
    buttons.width  += insets.left + insets.right;
    buttons.height += insets.top  + insets.bottom;

    if(getOrientation() == SwingConstants.HORIZONTAL) // horizontal
    {
      // Each button's preferred size plus its insets is counted twice along the scroll axis.
      // Across the axis, the larger of the button and the content wins.
      preferred.width =  2*buttons.width + content.width;
      preferred.height =  Math.max(buttons.height, content.height);
    }
    else // vertical
    {
      preferred.width =  Math.max(buttons.width, content.width);
      preferred.height = 2*buttons.height + content.height;
    }
    ImmInsets borders = getBorderInsets();
    preferred.width  +=   borders.left + borders.right;
    preferred.height += borders.top  + borders.bottom;
    return preferred;
  }

  // Convenience method to get the UI properly typed.
  private EWTArrowBoxUI _getEWTArrowBoxUI()
  {
    return (EWTArrowBoxUI) ui;
  }

  /**
   * Replaces the arrow buttons with new ones from the UI.
   * The buttons are replaced each time orientation is changed
   * since the LAF may have different icons for each orientation.
   */
  private void _setButtonContents()
  {
    if (_getEWTArrowBoxUI() == null)
      return;
    
    if(_upButton != null)
      remove(_upButton);
    if(_downButton != null)
      remove(_downButton);
    // create the actual buttons
      _upButton    = _getEWTArrowBoxUI().getDecrementButton(this);
    // Up is the decrement button; each gets a Pulser model, so holding it down scrolls repeatedly.
    _upButton.setName(_UP_NAME);
    _upButton.setModel(new Pulser(this, _upButton));
    _downButton  = _getEWTArrowBoxUI().getIncrementButton(this);
    _downButton.setName(_DOWN_NAME);
    _downButton.setModel(new Pulser(this, _downButton));
    add(_upButton);
    add(_downButton);
  }

  /**
   * Pulse action for up and down buttons
   * 
   * @param pUp           true - up button; false - Down button
   */
  private void _scrollView(boolean pUp)
  {
    JViewport port = getViewport();
    if(port.getView() == null)
      return;
    // The view position is clamped to 0 and to preferred size minus viewport extent. A Scrollable
    // view sets the step; other views move one pixel at a time.
    Dimension  size = port.getView().getPreferredSize();
    Rectangle view  = port.getViewRect();

    if(getOrientation() == SwingConstants.HORIZONTAL)
    {
      if(pUp)
      {
        if(_scrollable == null)
        {
          view.x--; // one pixel at a time
        } 
        else  
        {
          view.x -= _scrollable.
                    getScrollableUnitIncrement(view, 0,-1);
        }
        if(view.x < 0)
          view.x = 0;
      } 
      else  
      {
        if(_scrollable == null)
        {
          view.x++; // one pixel at a time
        } 
        else  
        {
          view.x += _scrollable.
                    getScrollableUnitIncrement(view, 0, 1);
        }
        if((view.x + view.width) > size.width)
          view.x = size.width - view.width;
        
      }      
    } 
    else  
    {
      if(pUp)
      {
        if(_scrollable == null)
        {
          view.y--; // one pixel at a time
        } 
        else  
        {
          view.y -= _scrollable.
                    getScrollableUnitIncrement(view, 1,-1);
        }
        if(view.y < 0)
          view.y = 0;
      } 
      else  
      {
        if(_scrollable == null)
        {
          view.y++; // one pixel at a time
        } 
        else  
        {
          view.y += _scrollable.
                    getScrollableUnitIncrement(view, 1, 1);
        }
        if((view.y + view.height) > size.height)
          view.y = size.height - view.height;
      }      
    }

    port.setViewPosition(new Point(view.x,view.y));
  }
  
  // Button model that scrolls the view on each pulse of its button.
  static private class Pulser extends ContinuousButtonModel 
  {
      //
      // CLASS FIELDS
      //
      private final ArrowBox box;
      
      /**
       * Constructs a pulser 
       *
       * @param box         The box this belongs to.
       * @param button      The button that this belongs to.
       */
      protected Pulser(ArrowBox box, AbstractButton button) 
      {
          super(button);
          this.box = box;
      }
      
      protected void processPulse() 
      {
          AbstractButton button = this.getButton();
          // A pulse from the up button scrolls toward the start; a pulse from any other button
          // scrolls toward the end.
          boolean incr = (button == box._upButton);
          
          box._scrollView(incr);
      }
  }

  // private class listener to handle when the view model changes
  private class ViewListen implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
       _configureButtons();
    }
    
  }
  
  private Component     _view;
  private JViewport     _viewPort;

  private AbstractButton _upButton; // relative to orientation
  private AbstractButton _downButton;
  private Scrollable    _scrollable; // cast  of view
  
  private ChangeListener _viewListener;
  
  private int           _orientation;
  private int           _displayPolicy = -1; // DISPLAY_AS_NEEDED or DISPLAY_ALWAYS
  private boolean       _together;  // buttons adjacent

  // component names of the buttons
  private static final String _UP_NAME   = "Up_Button";
  private static final String _DOWN_NAME = "Down_Button";
  
  // AccessibleComponent class
  private static class AccessibleArrowBox extends JComponent.AccessibleJComponent
  {

    private final ArrowBox box;
    
    private
    AccessibleArrowBox(ArrowBox box)
    {
      box.super();
      this.box = box ;
    }

    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.SCROLL_PANE;
    }
  }
}
