package oracle.bali.ewt.olaf2;

import java.awt.Component;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JRootPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

import oracle.bali.ewt.util.WindowUtils;

/**
 * Panel UI delegate that, for plain <code>JPanel</code>s placed directly in a
 * <code>JRootPane</code>, registers the enclosing window with
 * <code>WindowUtils</code> and unregisters it when the panel is removed.
 * Windows inside a <code>JInternalFrame</code> are ignored.
 */
public class OraclePanelUI
  extends   BasicPanelUI
  implements PropertyChangeListener
{
  /**
   * One stateless instance serves every panel, so the listener holds no per-panel state.
   */
  private static final OraclePanelUI _sInstance =
    new OraclePanelUI();

  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public void installUI(JComponent c)
  {
    super.installUI(c);

    // Only an exact JPanel matches; a subclass of JPanel is never registered.
    if (c.getClass() == (_jPanelClass == null ? 
                        (_jPanelClass = 
                         classForName("javax.swing.JPanel")) : _jPanelClass))
    {
      // watch for ancestor changes
      c.addPropertyChangeListener(this);

      // register the window if we are already in a root pane
      _registerWindow(c.getParent());
    }
  }

  public void uninstallUI(JComponent c)
  {
    super.uninstallUI(c);

    if (c.getClass() == (_jPanelClass == null ? 
                        (_jPanelClass = 
                         classForName("javax.swing.JPanel")) : _jPanelClass))
    {
      c.removePropertyChangeListener(this);
      _unregisterWindow(c.getParent());
    }
  }

  public void propertyChange(PropertyChangeEvent e)
  {
    JComponent c = (JComponent)e.getSource();
    
    // Unregisters the window of the old ancestor before registering the window of the new one, so
    // a reparented panel moves its registration.
    if ("ancestor".equals(e.getPropertyName()))
    {
      // check and unregister window
      _unregisterWindow((Component)e.getOldValue());

      // check and re-register window
      _registerWindow((Component)e.getNewValue());
    }
  }

  /**
   * Registers the window holding the given root pane, if any.
   */ 
  private static void _registerWindow(Component ancestor)
  {
    // Only a panel whose ancestor is a JRootPane counts; any other parent is ignored.
    if (!(ancestor instanceof JRootPane))
      return;
    
    Window window = _getWindow(ancestor.getParent());
    if (window != null)
    {
      WindowUtils.registerWindow(window);
    }
  }

  private static void _unregisterWindow(Component ancestor)
  {
    if (!(ancestor instanceof JRootPane))
      return;
    
    Window window = _getWindow(ancestor.getParent());
    if (window != null)
    {
      WindowUtils.unregisterWindow(window);
    }
  }

  /**
   * Walks up from the root pane's parent and stops at the first JInternalFrame or Window.
   */
  private static Window _getWindow(Component parent)
  {
    // Returns the enclosing window, or null if we are inside
    // a JInternalFrame.

    for (; parent != null; parent = parent.getParent())
    {
      if (parent instanceof JInternalFrame)
        return null;
      if (parent instanceof Window)
        return (Window)parent;
    }
    return null;
  }
  
  /**
   * Private, so createUI is the only way to get an instance.
   */
  private OraclePanelUI() { }
  
  static Class _jPanelClass;
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
