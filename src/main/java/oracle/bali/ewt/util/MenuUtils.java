package oracle.bali.ewt.util;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Method;

import javax.swing.AbstractButton;
import javax.swing.FocusManager;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Provides static utility methods for
 * JMenus, JPopupMenus and MenuItems.
 */
public class MenuUtils
{
  //------------------------------------------------------------------------------
  /**
   * Returns the space available to the popup menu.
   * This is not necessarily the entire screen. There are a number
   * of configurations where the bounding bounds could be a subset,
   * particularly for a multi-desktop application.
   */
  public static Dimension getBoundingSize(Component c)
  {
    return c.getToolkit().getScreenSize();
  }


  //------------------------------------------------------------------------------
  /**
   * Checks if a popup menu will fit in the bounding bounds.
   * Returns <code>true</code> if the popup menu fits.
   */
  public static boolean willPopupFit(JPopupMenu popup, Component source)
  {
    // Both checks compare the preferred size against the whole screen size, so a popup exactly as
    // large as the screen still counts as fitting.
    Dimension requiredPopupDim = popup.getPreferredSize();
    Dimension availablePopupDim = getBoundingSize(source);

    if (requiredPopupDim.width > availablePopupDim.width)
      return false;
    if (requiredPopupDim.height > availablePopupDim.height)
      return false;

    return true;
  }


  //------------------------------------------------------------------------------
  /**
   * Shows a popup menu at the specified location,
   * relative to the specified component, setting some housekeeping
   * details.  The menu's origin will be aligned with the
   * specified position.
   */
  public static void showPopupMenu(JPopupMenu popup, Component source, int x, int y)
  {
    // The adjusted location is relative to source again, which is what popup.show expects.
    Point p = getPopupMenuLocation(popup, source, x, y);
    x = p.x;
    y = p.y;

    //get the container owning the source component
    if (source != null)
    {
      Window window = WindowUtils.getWindow(source);
      if (window != null)
      {
        //get the focus owner
        Component focusOwner = window.getFocusOwner();
        // When the window has no focus owner, the source takes focus only if it can be traversed
        // to; otherwise no tracker is started below.
        if ((focusOwner == null) && source.isFocusTraversable())
        {
          //assign focus to the source component
          focusOwner = source;
          focusOwner.requestFocus();
        }

        // With the new focus APIs the source is forced to be the focus owner even if another
        // component already held focus.
        if (FocusUtils.areNewFocusAPIsAvailable())
        {
          // with the new focus APIs the source component always takes the focus
          if ((focusOwner != source))
          {
            focusOwner = source;
            focusOwner.requestFocus();
          }
        }

        if (focusOwner != null)
        {
          //start watching focus
          synchronized(_sLock)
          {
            // Creating a Tracker detaches any earlier tracker in its constructor, so at most one
            // popup is tracked at a time.
            _sTracker = new Tracker(focusOwner, popup);
          }
        }
      }
    }

    popup.show(source, x, y);
  }



  //------------------------------------------------------------------------------
  /**
   * Returns the default popup menu location for the given menu to
   * prevent it from popping off-screen.
   */
  public static Point getPopupMenuLocation(JPopupMenu popup, Component source,
                                           int x, int y)
  {

    Point screenPos = new Point();

    //----------------------------------
    // 1) convert to screen co-ords
    //----------------------------------

    //of course we cannot assume a source component
    if (source != null)
    {
      //get to absolute screen co-ords
      try
      {
        // getLocationOnScreen throws when the component is not showing; screenPos then stays at
        // 0,0 and x,y are treated as screen coordinates.
        screenPos = source.getLocationOnScreen();
      }
      catch (Exception e)
      {
        // continue with the origin if the component is not on screen
      }

      x += screenPos.x;
      y += screenPos.y;
    }


    //----------------------------------
    //  2) fit window on the screen
    //----------------------------------
    //    where the upper left of the widget is and is it off screen

    //POP DIMENSION
    Dimension popd = popup.getPreferredSize();

    // [x,y] is where upper left corner of menu would
    // be displayed at if we did not adjust it.
    // lowx,lowy is where below right of menu would be
    Point lowp = new Point(x + popd.width, y + popd.height);

    // Only device 0 is consulted, so on a multi-screen setup a popup on another screen is clamped
    // against the first screen's bounds.
    int sCount = 0;
    //only the first screen is used
    GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice[] devices = env.getScreenDevices();

    int maxScreens = devices.length;

    // no screens: keep the original position
    if (sCount >= maxScreens)
      return new Point(x - screenPos.x, y - screenPos.y);

    //get the config for the screen
    GraphicsConfiguration gConfig = devices[sCount].getDefaultConfiguration();
    Rectangle sbounds = gConfig.getBounds();

    // This test has no effect; the adjustments below run whether or not the point lies on the
    // screen.
    if (sbounds.contains(x, y))
    {
    }

    //adjust for toolbars, etc
    Insets sInsets = getScreenInsets(gConfig);

    //full size = available
    sbounds.width -= sInsets.right;
    // Only the right and bottom insets are removed, so sbounds now ends where the reserved right
    // and bottom areas begin.
    sbounds.height -= sInsets.bottom;

    // shift left if it does not fit to the right
    int dx = 0;
    // Overflow to the right flips the popup to the left of x, with an extra 5 pixel gap; for a 120
    // wide popup dx is -125.
    if (lowp.x > (sbounds.x + sbounds.width))
      dx = -(popd.width+5);
    // shift up if it does not fit below
    int dy = 0;
    // Overflow at the bottom moves the popup up just far enough; with a bottom edge at 768 and
    // lowp.y at 800, dy is -32.
    if (lowp.y > (sbounds.y + sbounds.height))
       dy = (sbounds.y + sbounds.height) - (lowp.y);
    return new Point(x + dx - screenPos.x, y + dy - screenPos.y);
  }



  //------------------------------------------------------------------------------
  static Object _sLock = new Object();
  /**
   * Holds the single active Tracker; it is written only while holding _sLock.
   */
  static Tracker _sTracker = null;



  //------------------------------------------------------------------------------
  private static class Tracker implements AWTEventListener, KeyListener,
    PopupMenuListener
  {
    //------------------------------------------------------------------------------
    //------------------------------------------------------------------------------
    public Tracker(Component source, JPopupMenu popup)
    {
      //det whether there is already an active tracker and eliminate it
      Tracker tracker = _sTracker;
      // The previous tracker's listeners and focus manager are restored first, so its saved focus
      // manager is put back before this one saves its own.
      if (tracker != null)
      {
        //shutdown the old tracker
        tracker._detach();
      }

      // Without the new focus APIs the Swing focus manager is turned off, and key events are
      // caught here so that the menu still receives them.
      if (FocusUtils.areNewFocusAPIsAvailable() == false)
      {
        _focusManager = FocusManager.getCurrentManager();
        FocusManager.disableSwingFocusManager();
        boolean success;
        try
        {
          source.getToolkit().addAWTEventListener(this, KeyEvent.KEY_EVENT_MASK |
                                      InputMethodEvent.INPUT_METHOD_EVENT_MASK);
          success = true;
        }
        catch (Exception e)
        {
          success = false;
        }

        // If a toolkit-wide listener cannot be added, key events are taken only from the source
        // component; _keyListener then tells _detach which listener to remove.
        if (!success)
        {
          _keyListener = true;
          source.addKeyListener(this);
        }
      }

      _component = source;
      _popup = popup;
      popup.addPopupMenuListener(this);
    }


    //------------------------------------------------------------------------------
    //------------------------------------------------------------------------------
    public void eventDispatched(AWTEvent e)
    {
      switch (e.getID())
      {
        case KeyEvent.KEY_TYPED:
          this.keyTyped((KeyEvent)e);
          break;
        case KeyEvent.KEY_PRESSED:
          this.keyPressed((KeyEvent)e);
          break;
        case KeyEvent.KEY_RELEASED:
          this.keyReleased((KeyEvent)e);
          break;
        case InputMethodEvent.INPUT_METHOD_TEXT_CHANGED:
          this.inputMethodTextChanged((InputMethodEvent)e);
          break;
      }
    }


    //------------------------------------------------------------------------------
    //------------------------------------------------------------------------------
    public void inputMethodTextChanged(InputMethodEvent e)
    {
     // Only the first committed character is turned into a synthetic KEY_TYPED event; any further
     // characters are dropped.
     if (e.getText() == null)
       return;
     char c = e.getText().first();
     KeyEvent keystroke = new KeyEvent((Component)e.getSource(),
                                       KeyEvent.KEY_TYPED,
                                       (long)0,
                                       0,
                                       0,
                                       c);
     _tryOtherKeys(keystroke);
     e.consume();
    }

    //------------------------------------------------------------------------------
    //------------------------------------------------------------------------------
    public void keyPressed(KeyEvent e)
    {
      int keycode = e.getKeyCode();

      if(keycode == KeyEvent.VK_ESCAPE)
      {
        // The selection path alternates menus and popups, so removing two elements closes the
        // innermost open submenu.
        MenuElement path[] = MenuSelectionManager.defaultManager().getSelectedPath();
        //if more than 2 elements
        if (path.length > 4)
        {
          //cut a couple off
          MenuElement newPath[] = new MenuElement[path.length - 2];
          System.arraycopy(path, 0, newPath, 0, path.length - 2);
          MenuSelectionManager.defaultManager().setSelectedPath(newPath);
        }
        else
        {
          //nuke them all
          MenuSelectionManager.defaultManager().clearSelectedPath();
        }
      }
      else if (keycode == KeyEvent.VK_ALT)
      {
        // Pressing Alt closes the whole menu selection.
        MenuSelectionManager.defaultManager().clearSelectedPath();
      }
      else if ((keycode == KeyEvent.VK_DOWN) || (keycode == KeyEvent.VK_UP))
      {
        //get the current selection
        MenuElement path[] = MenuSelectionManager.defaultManager().getSelectedPath();

        //validate
        if ((path != null) && (path.length >= 2))
        {
          //simulate up/down keys for menus
          int lastElem = path.length - 1;
          MenuElement whichObj = path[lastElem];
          // Siblings come from the parent of the selected element, and the new selection wraps
          // around at both ends.
          MenuElement[] componentPath = path[lastElem - 1].getSubElements();

          //search path for the component that is
          int componentTarget = 0;
          for(; componentTarget < componentPath.length; componentTarget++)
          {
            //found obj selected
            if(componentPath[componentTarget] == whichObj)
            {
              break;
            }
          }

          MenuElement whichTarget;
          if( componentTarget == componentPath.length )
          {
            // If the selected element is not among its parent's children, selection restarts at
            // the first child.
            whichTarget = componentPath[0];
          }
          else
          {
            int newTarget;
            if(keycode == KeyEvent.VK_DOWN)
            {
              newTarget = componentTarget + 1;
            }
            else
            {
              // Adding the length keeps the value non-negative before the modulo; with 5 items and
              // index 0, Up gives (5+0-1)%5 = 4.
              newTarget = componentPath.length + componentTarget-1;
            }
            newTarget %= componentPath.length;
            whichTarget = componentPath[newTarget];
          }

          // The array returned by getSelectedPath is changed in place and then set back as the new
          // path.
          path[lastElem] = whichTarget;
          MenuSelectionManager.defaultManager().setSelectedPath(path);
        }
      }
      else if(keycode == KeyEvent.VK_ENTER)
      {
        // Get the selected path
        MenuElement path[] = MenuSelectionManager.defaultManager().getSelectedPath();
        if ((path != null) && (path.length > 0))
        {
          MenuElement lastElement = path[path.length - 1];
          if (lastElement instanceof JMenu)
          {
            JPopupMenu popMenu = ((JMenu)lastElement).getPopupMenu();
            MenuElement children[] = popMenu.getSubElements();
            // Enter on a submenu opens it and selects its first child; a submenu with no children
            // is left unchanged.
            if ((children != null) && (children.length > 0))
            {
              MenuElement newPath[] = new MenuElement[path.length + 2];
              System.arraycopy(path, 0, newPath, 0, path.length);
              newPath[path.length] = popMenu;
              newPath[path.length + 1] = children[0];
              MenuSelectionManager.defaultManager().setSelectedPath(newPath);
            }
          }
          else
          {
            Component item = lastElement.getComponent();
            if (item instanceof AbstractButton)
            {
              ((AbstractButton)item).doClick(0);
            }
            // Any other element is clicked at once and the whole menu closes, even if it is not a
            // button.
            MenuSelectionManager.defaultManager().clearSelectedPath();
          }
        }
      }
      else
        _tryOtherKeys(e);

      // Every key press is consumed, so while the popup is open the focused component never sees
      // it.
      e.consume();
    }

    //------------------------------------------------------------------------------
    //------------------------------------------------------------------------------
    public void keyTyped(KeyEvent e)
    {
      _tryOtherKeys(e);
      e.consume();
    }


    //------------------------------------------------------------------------------
    //------------------------------------------------------------------------------
    public void keyReleased(KeyEvent e)
    {
      _tryOtherKeys(e);
      e.consume();
    }


    //------------------------------------------------------------------------------
    //------------------------------------------------------------------------------
    public void popupMenuWillBecomeVisible(PopupMenuEvent e)
    {
    }

    //------------------------------------------------------------------------------
    //------------------------------------------------------------------------------
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
    {
      // Focus goes back to the source before the listeners are removed in _detach.
      if (FocusUtils.areNewFocusAPIsAvailable())
      {
        // give the focus back to the component the popup was shown for
        _component.requestFocus();
      }
      _detach();
    }


    //------------------------------------------------------------------------------
    //------------------------------------------------------------------------------
    public void popupMenuCanceled(PopupMenuEvent e)
    {
    }


    //------------------------------------------------------------------------------
    //------------------------------------------------------------------------------
    private void _tryOtherKeys(KeyEvent e)
    {
      // If the menu selection manager handles the event, the popup's per-component key bindings
      // are not tried.
      MenuSelectionManager.defaultManager().processKeyEvent(e);
      if (e.isConsumed())
        return;

      Component comps[] = _popup.getComponents();
      KeyStroke keystroke = KeyStroke.getKeyStrokeForEvent(e);
      // Every child that has a binding for the keystroke fires its action, not only the first one
      // found.
      for (int i=0; i<comps.length; i++)
      {
        if (comps[i] instanceof JComponent)
        {
          JComponent component = (JComponent)comps[i];

          ActionListener aListener = component.getActionForKeyStroke(keystroke);

          if (aListener != null)
          {
            ActionEvent aEvent = new ActionEvent(comps[i],
                ActionEvent.ACTION_PERFORMED,
                null, e.getModifiers());

            aListener.actionPerformed(aEvent);
          }
        }
      }
    }



    //------------------------------------------------------------------------------
    //------------------------------------------------------------------------------
    private void _detach()
    {
      // Checking _sTracker == this makes detaching idempotent; a second call, or a call on a
      // tracker already replaced, does nothing.
      synchronized(_sLock)
      {
        //nullify the shared var
        if (_sTracker == this)
        {
          _sTracker = null;

          //watching the focus?
          if (FocusUtils.areNewFocusAPIsAvailable() == false)
          {
            if (_keyListener)
            {
              _component.removeKeyListener(this);
            }
            else
            {
              _component.getToolkit().removeAWTEventListener(this);
            }
          }

          //stop the popup from notifying
          _popup.removePopupMenuListener(this);

          //switch back to the swing
          if (FocusUtils.areNewFocusAPIsAvailable() == false)
          {
            // Restores the focus manager saved in the constructor, which turns Swing focus
            // management back on.
            FocusManager.setCurrentManager(_focusManager);
          }

          //nuke the refs
          _popup = null;
          _component = null;
          _focusManager = null;
        }
      }
    }


    //------------------------------------------------------------------------------
    //------------------------------------------------------------------------------
    private FocusManager _focusManager;
    private Component    _component;
    private JPopupMenu   _popup;
    private boolean      _keyListener;
  }






  // Returns the screen insets for the given graphics configuration.  This takes into
  // account the size of toolbars and other windowing system specific fixtures that deny
  // space from the command display surface to an app.

  static Class graphicsConfigurationClass;
  static Class toolkitClass;

  /**
   * A missing class becomes an Error, not a checked exception, so callers need no throws clause.
   */
  static Class loadClass(String className)
  {
    Class clazz = null;
    try
    {
      clazz = Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
    return clazz;
  }



  /**
   * Returns the screen insets for the given graphics configuration.  This takes into
   * account the space occupied by toolbars, etc. so that a popup does not
   * obliterate the underlying system.
   *
   * @param config The graphics configuration of the screen.
   *
   * @return Returns the insets of the screen.
   */
  public static Insets getScreenInsets(GraphicsConfiguration config)
  {
    Insets insets = null;

    // Use reflection so that Toolkit.getScreenInsets is not bound directly.

    if (_sGetScreenInsetsAvailable)
    {
      try
      {
        // Look up the method once and cache it.
        if (_sGetScreenInsets == null)
        {
          // Specify the argument types.

          Class[] argsClass =
          {
            (graphicsConfigurationClass == null) ? (graphicsConfigurationClass = loadClass( "java.awt.GraphicsConfiguration" )) : graphicsConfigurationClass
          };

          // Lookup the method and store to reuse.

          _sGetScreenInsets = ((toolkitClass == null) ? (toolkitClass = loadClass( "java.awt.Toolkit" )) : toolkitClass).getMethod("getScreenInsets", argsClass );

        } // if

        // Prepare the given config argument.

        Object[] args =
        {
          config
        };

        // Dynamically invoke the method.

        insets = (Insets)_sGetScreenInsets.invoke( Toolkit.getDefaultToolkit(), args );

      } // try
      catch (NoSuchMethodException nsme)
      {
        // Method not found, must be an old API on this platform.

        _sGetScreenInsetsAvailable = false;

      } // catch
      catch (Exception e)
      {
        // Fall back to the fixed insets below.

      } // catch

    } // if

    // When the lookup fails, 32 pixels at the bottom are reserved; when it succeeded but the call
    // failed, no space is reserved.
    if (insets == null)
    {
      // Use fixed insets; reserve room at the bottom when the method
      // is not available.

      if (_sGetScreenInsetsAvailable)
      {
        insets = new Insets( 0, 0, 0, 0 );
      } // if
      else
      {
        insets = new Insets( 0, 0, 32, 0 );
      } // else
    } // if

    return insets;
  }


  private MenuUtils()
  { // no instances allowed
  }



  /**
   * Cleared for good after the first NoSuchMethodException, so the lookup is tried only once per
   * JVM.
   */
  private static boolean  _sGetScreenInsetsAvailable = true;

  private static Method  _sGetScreenInsets;

} // class MenuUtils
