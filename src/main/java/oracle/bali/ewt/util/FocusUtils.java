package oracle.bali.ewt.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;

import javax.swing.LayoutFocusTraversalPolicy;

/**
 * Static helpers for keyboard focus.
 */
public final class FocusUtils
{
  /**
   * Returns true when the KeyboardFocusManager focus APIs (focusable
   * components and windows, opposite components, traversal keys) are
   * available. They are part of every JDK this library runs on.
   */
  public static boolean areNewFocusAPIsAvailable()
  {
    return true;
  }

  /**
   * Returns true if <code>component</code> would take the focus when
   * traversed to: it is focusable, visible, enabled and displayable,
   * and is a component Swing's traversal stops at (a panel or label
   * without keyboard bindings is not).
   */
  public static boolean getAcceptsFocus(
    Component component
    )
  {
    return _sPOLICY.accept(component);
  }

  /**
   * Returns <code>container</code>, or else the first of its
   * descendants, depth first, that accepts the focus; null if none does.
   */
  public static Component getFirstFocusableComponent(
    Container container
    )
  {
    // The container is tested before its children, so a container that accepts the focus is
    // returned ahead of any of them.
    if (getAcceptsFocus(container))
    {
      return container;
    }
    int count = container.getComponentCount();
    for (int i = 0; i < count; i++)
    {
      Component child = container.getComponent(i);
      // A child container is searched by recursion, which tests the child itself first and then
      // its descendants in order.
      Component found = (child instanceof Container) ?
                          getFirstFocusableComponent((Container)child) :
                          (getAcceptsFocus(child) ? child : null);
      if (found != null)
      {
        return found;
      }
    }
    return null;
  }

  public static boolean isFocusable(
    Component component
    )
  {
    return component.isFocusable();
  }

  public static void setFocusable(
    Component component,
    boolean   focusable
    )
  {
    component.setFocusable(focusable);
  }

  public static boolean getFocusableWindowState(
    Window window
    )
  {
    return window.getFocusableWindowState();
  }

  public static void setFocusableWindowState(
    Window  window,
    boolean focusable
    )
  {
    window.setFocusableWindowState(focusable);
  }

  /**
   * Returns the other component of a focus change: the one losing the
   * focus for FOCUS_GAINED, the one gaining it for FOCUS_LOST.
   */
  public static Component getOppositeComponent(
    FocusEvent event
    )
  {
    return event.getOppositeComponent();
  }

  public static void requestFocus(
    Component component
    )
  {
    component.requestFocus();
  }

  /**
   * Turns the focus traversal keys (Tab, Shift-Tab) of
   * <code>component</code> on or off; when off, the component receives
   * those keys as ordinary key events.
   */
  public static void setFocusTraversalKeysEnabled(
    Component component,
    boolean   enabled
    )
  {
    // Descendants keep their own setting.
    setFocusTraversalKeysEnabled(component, enabled, false);
  }

  /**
   * Turns the focus traversal keys of <code>component</code> on or off,
   * and of all its descendants too when <code>descendants</code> is true.
   */
  public static void setFocusTraversalKeysEnabled(
    Component component,
    boolean   enabled,
    boolean   descendants
    )
  {
    component.setFocusTraversalKeysEnabled(enabled);
    // The recursion reaches every level of nesting and stops at components that are not
    // containers.
    if (descendants && (component instanceof Container))
    {
      for (Component child : ((Container)component).getComponents())
      {
        setFocusTraversalKeysEnabled(child, enabled, true);
      }
    }
  }

  /**
   * Never instantiated; every member is static.
   */
  private FocusUtils()
  {
  }

  /**
   * Swing's own traversal policy, whose accept test decides whether
   * a component takes the focus.
   */
  private static class AcceptPolicy extends LayoutFocusTraversalPolicy
  {
    /**
     * Widens the protected accept of the policy to public, so FocusUtils, which is not a subclass,
     * can call it.
     */
    public boolean accept(
      Component component
      )
    {
      return super.accept(component);
    }
  }

  /**
   * One policy instance serves every call.
   */
  private static final AcceptPolicy _sPOLICY = new AcceptPolicy();
}
