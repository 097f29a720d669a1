package oracle.bali.ewt.util;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;
import javax.swing.UIManager;

/**
 * A collection of static methods and constants for dealing with Windows.
 */
public class WindowUtils
{

  //------------------------------------------------------------------------------

  /**
   * Gets the active window in this applet.
   */
  public static Window getActiveWindow()
  {
    // May return the applet frame and not the real active window when no activation events are
    // coming from that frame.
    return ActiveWindowTracker.getWindowTracker().getActiveWindow();
  }


  //------------------------------------------------------------------------------

  /**
   * Registers an applet.
   */
  public static void registerApplet(Applet applet)
  {
    ActiveWindowTracker tracker = ActiveWindowTracker.getWindowTracker();
    tracker.registerApplet(applet);
  }

  /**
   * Unregisters an applet.
   */
  public static void unregisterApplet(Applet applet)
  {
    ActiveWindowTracker tracker = ActiveWindowTracker.getWindowTracker();
    tracker.unregisterApplet(applet);
  }


  //------------------------------------------------------------------------------

  /**
   * Registers a window.
   */
  public static void registerWindow(Window window)
  {
    ActiveWindowTracker tracker = ActiveWindowTracker.getWindowTracker();
    tracker.registerWindow(window);
  }

  /**
   * Unregisters a window.
   */
  public static void unregisterWindow(Window window)
  {
    ActiveWindowTracker tracker = ActiveWindowTracker.getWindowTracker();
    tracker.unregisterWindow(window);
  }

  //------------------------------------------------------------------------------

  /**
   * Returns the window that contains the specified component, or null
   * if the component is not contained in a window.
   */
  public static Window getWindow(Component comp)
  {
    // Walks up the parents until it reaches a Window; returns null for a component that has no
    // Window ancestor.
    while(comp != null)
    {
      if (comp instanceof Window)
        return (Window)comp;

      comp = comp.getParent();
    }

    return null;
  }



  //------------------------------------------------------------------------------

  /**
   * Returns the frame that contains the specified component, or null
   * if the component is not contained in a frame.
   */
  public static Frame parentFrame(Component comp)
  {
    while(comp != null)
    {
      if (comp instanceof Frame)
        return (Frame)comp;

      comp = comp.getParent();
    }

    return null;
  }


  //------------------------------------------------------------------------------

  /**
   * Gets a WindowListener that hides windows when they are closing.
   */
  public static WindowListener getWindowCloser()
  {
    // Created lazily without synchronization, so two threads racing here can each get their own
    // instance.
    if (_sWindowCloser == null)
      _sWindowCloser = new WindowCloser();

    return _sWindowCloser;
  }



  //------------------------------------------------------------------------------

  //-----
  //centerWindow
  //-----
  /**
   * Centers the given window on the screen
   *
   * The window doesn't have to be showing in order to center it.  However, the size of
   * the window is needed to determine where to place it (in order to keep the window on
   * screen).  If the window's size hasn't been set it needs to be done before centering the
   * window.
   */
  public static void centerWindow(Window win)
  {
    Dimension winSize = win.getSize();

    //check to see if the size has been configured
    if (winSize.width == 0 || winSize.height == 0)
    {
      return;
    }

    //get the size of the screen
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    //calculate a new position for the window based on the window's size and the screen's size
    int newX = (screenSize.width - winSize.width) / 2;

    // A window larger than the screen is pinned to the top left corner and not centered.
    if (newX < 0)
    {
      newX = 0;
    }

    int newY = (screenSize.height - winSize.height) / 2;

    if (newY < 0)
    {
      newY = 0;
    }

    //set the location of the window to the new x and y
    win.setLocation(newX, newY);
  }



  //------------------------------------------------------------------------------
  //
  //-----
  //centerWindow
  //-----
  /**
   * Centers the given window over the given component
   */
  public static void centerWindow(Window dialog, Component over)
  {
    //if there isn't a component, simply center the window on the screen
    if (over == null || !over.isShowing())
    {
      centerWindow(dialog);
      return;
    }

    //otherwise, center the dialog over the specified component
    Point where = over.getLocationOnScreen();
    Dimension overSize = over.getSize();
    Dimension thisSize = dialog.getSize();

    //calculate where to put the dialog
    int x = where.x + (overSize.width - thisSize.width) / 2;
    // Dividing by 3 puts the dialog in the upper third of the component, not exactly in its
    // middle.
    int y = where.y + (overSize.height - thisSize.height) / 3;

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    //check to see that the dialog won't be off the screen
    if (x + thisSize.width > screenSize.width)
    {
      x = screenSize.width - thisSize.width;
    }
    if (x < 0)
      x = 0;

    if (y + thisSize.height > screenSize.height)
    {
      y = screenSize.height - thisSize.height;
    }
    if (y < 0)
      y = 0;

    dialog.setLocation(x, y);
  }



  //----------------------------------------------------------------------------
  /**
   * Returns whether the look and feel requires a repaint when the
   * active window changes.
   */
  static boolean shouldRepaintOnActiveChange()
  {
    Object o = UIManager.getDefaults().get("LookAndFeel.requiresActiveChangeRepaint");
    return Boolean.TRUE.equals(o);
  }


  //------------------------------------------------------------------------------

  // Private
  private WindowUtils()
  {
    // Only static methods.
  }

  private static WindowCloser _sWindowCloser = null;

  private static class WindowCloser extends WindowAdapter
  {
    public WindowCloser()
    {
    }

    public void windowClosing(WindowEvent evt)
    {
      // Only hides the window; it is not disposed.
      evt.getWindow().hide();
    }
  }

  // magic width/height to allow a reasonable dialog to fit on the smallest of screens.
  public static final int DIALOG_MAXIMUM_WIDTH;
  public static final int DIALOG_MAXIMUM_HEIGHT;

  static
  {
    // base this on the width and height of 800x600.
    final int BASE_MAXIMUM_WIDTH = 800;
    final int BASE_MAXIMUM_HEIGHT = 600;

    int dialogMaxWidth = BASE_MAXIMUM_WIDTH;
    int dialogMaxHeight = BASE_MAXIMUM_HEIGHT;

    // Read once, when the class loads, so later screen resolution changes do not update these
    // values.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    // The limit is at most 800x600, or the screen size if smaller; a 640x480 screen gives 640x480.
    if (screenSize.width < dialogMaxWidth)
      dialogMaxWidth = screenSize.width;

    if (screenSize.height < dialogMaxHeight)
      dialogMaxHeight = screenSize.height;

    DIALOG_MAXIMUM_WIDTH = dialogMaxWidth;
    DIALOG_MAXIMUM_HEIGHT = dialogMaxHeight;
  }


  private static class ActiveWindowTracker extends WindowAdapter
  {

    static ActiveWindowTracker getWindowTracker()
    {
      if (_sWindowTracker == null)
        _sWindowTracker = new ActiveWindowTracker();
      return _sWindowTracker;
    }

  public void windowActivated(WindowEvent e)
    {
      boolean repaint = WindowUtils.shouldRepaintOnActiveChange();

      Window w = e.getWindow();

      // See if we got an actual window activate from the applet frame.  If yes,
      // rely on the activation events from now on.

      if (w == _appletFrame)
        _receivingAppletActivates = true;

      // Guard against two activates of the same window in a row.

      Window aw = _activeWindow;
      // Nothing happens when the same window is activated twice in a row.
      if (aw != w)
      {
        _activeWindow = w;
        if (repaint)
        {
          _repaint( w );
        }

        // Without activation events from the applet frame, use this
        // activate to simulate host-applet deactivation.
        if (_receivingAppletActivates == false)
        {
          // With no previous active window, the applet frame is repainted; otherwise the applet
          // itself is repainted.
          if (aw == null && _appletFrame != null)
          {
            if (repaint)
              _repaint( _appletFrame );
          }
          else if (_applet != null && repaint)
          {
            _repaint( _applet );
          }
        } // if not _receivingAppletActivates
      } // if
    }

    public void windowDeactivated(WindowEvent e)
    {
      boolean repaint = WindowUtils.shouldRepaintOnActiveChange();

      Window w = e.getWindow();
      // See if we got an actual window event from the applet frame.  If yes,
      // rely on the activation events from now on.

      if (w == _appletFrame)
        _receivingAppletActivates = true;

      // Only forget the active window if it is still the one deactivated.

      if (w == _activeWindow)
        _activeWindow = null;

      if (repaint)
        _repaint( w );

      if (_receivingAppletActivates == false)
      {
        // If we want repaint see if we have an applet.
        Component a = null;
        if ((repaint) && (a = _applet) != null)
        {
          a.repaint(200);
        } // if
      } // if !receiving
    }


    public Window getActiveWindow()
    {
      if (_receivingAppletActivates == false && _activeWindow == null)
      {
        // Without activation events, fall back to the applet frame.
        return _appletFrame;
      }

      return _activeWindow;
    }


    public void registerWindow(Window w)
    {
      w.addWindowListener(this);
      // A newly registered window becomes the active one only when nothing is active yet and it
      // already holds focus.
      if ((_activeWindow == null) && (w.getFocusOwner() != null))
        _activeWindow = w;
    }


    public void unregisterWindow(Window w)
    {
      w.removeWindowListener(this);
    }


    public void registerApplet(Applet a)
    {
      _applet = a;
      _appletFrame = WindowUtils.parentFrame(a);

      if (_appletFrame != null)
        WindowUtils.registerWindow(_appletFrame);
    }


    public void unregisterApplet(Applet a)
    {
      // Unregistering an applet that is not the current one is ignored.
      if (_applet == a)
      {
        if (_appletFrame != null)
          WindowUtils.unregisterWindow(_appletFrame);
        _applet=null;
        _appletFrame=null;
      }
    }

    //----------------------------------------------------------------------------

    private void _repaint(Container parent)
    {
      // Have to deal with differences in pane model.
      if (parent instanceof RootPaneContainer)
      {
        ((RootPaneContainer)parent).getRootPane().repaint();
      } // if
      else
        parent.repaint();

      // Repaint the heavyweight children as well.
      Component[] kids = parent.getComponents();
      for (int i=0; i<kids.length; i++)
      {
        Component c = kids[i];
        // Lightweight children are painted with their parent; heavyweight ones and their contents
        // need their own repaint.
        if (JComponent.isLightweightComponent( c ) == false)
        {
          if (c instanceof Container)
            _repaint((Container)c);
          else
            c.repaint();
        } // if
      } // for
    } // _repaint


    private static ActiveWindowTracker _sWindowTracker;

    private boolean _receivingAppletActivates = false;

    private Window _activeWindow;
    private Applet _applet;
    private Frame  _appletFrame;
  }
}
