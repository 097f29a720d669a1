package oracle.bali.ewt.spinBox;

import java.awt.AWTEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * A pair of arrow buttons, one that spins upwards (the upper one, or the
 * right one of a horizontal spin button) and one that spins downwards.
 * Pressing a button sends a <code>SpinButtonEvent</code>; holding it
 * repeats the event, advancing the accelerator at each repeat. A disabled
 * direction doesn't spin. The spin button never takes the focus.
 *
 * @see SpinBox
 * @see SpinAccelerator
 */
public class SpinButton extends LWComponent
{
  /**
   * Creates a spin button.
   * @param horizontal <code>true</code> for buttons side by side,
   *   <code>false</code> for one above the other
   */
  public SpinButton(boolean horizontal)
  {
    _horizontal = horizontal;
    // The timer repeats every 60 ms once a press has been held for 400 ms.
    _timer = new Timer(_REPEAT_DELAY, new Repeater());
    _timer.setInitialDelay(_INITIAL_DELAY);
    // Never taking the focus leaves it in the buddy.
    setFocusable(false);
    // This makes processMouseEvent receive mouse events even when no mouse listener is added.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    updateUI();
  }

  public void updateUI()
  {
    setUI(UIManager.getUI(this));
  }

  public String getUIClassID()
  {
    return "EWTSpinButtonUI";
  }

  /**
   * Returns <code>true</code> if the buttons are side by side.
   */
  public boolean isHorizontal()
  {
    return _horizontal;
  }

  public void addSpinButtonListener(SpinButtonListener listener)
  {
    listenerList.add(SpinButtonListener.class, listener);
  }

  /**
   * Returns the accelerator advanced while a button is held, or
   * <code>null</code>.
   */
  public SpinAccelerator getAccelerator()
  {
    return _accelerator;
  }

  public void setAccelerator(SpinAccelerator accelerator)
  {
    _accelerator = accelerator;
  }

  public boolean isIncrementEnabled()
  {
    return _incrementEnabled;
  }

  /**
   * Enables or disables spinning upwards; disabling it stops a held
   * increment button.
   */
  public void setIncrementEnabled(boolean enabled)
  {
    _incrementEnabled = enabled;
    // Stopping only takes effect if the held button is the increment one.
    if (!enabled)
      _stopRepeat(SpinButtonEvent.SPIN_INCREMENT);
    repaint();
  }

  public boolean isDecrementEnabled()
  {
    return _decrementEnabled;
  }

  /**
   * Enables or disables spinning downwards; disabling it stops a held
   * decrement button.
   */
  public void setDecrementEnabled(boolean enabled)
  {
    _decrementEnabled = enabled;
    if (!enabled)
      _stopRepeat(SpinButtonEvent.SPIN_DECREMENT);
    repaint();
  }

  /**
   * Returns <code>true</code> if the increment button shows pressed.
   */
  public boolean isIncrementArmed()
  {
    return _incrementArmed;
  }

  public void setIncrementArmed(boolean armed)
  {
    _incrementArmed = armed;
    repaint();
  }

  public boolean isDecrementArmed()
  {
    return _decrementArmed;
  }

  public void setDecrementArmed(boolean armed)
  {
    _decrementArmed = armed;
    repaint();
  }

  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
      accessibleContext = new AccessibleSpinButton();

    return accessibleContext;
  }

  /**
   * Sends a spin event of the given type to the listeners, when that
   * direction and the spin button are enabled.
   * @return <code>true</code> if the event was sent
   */
  protected boolean fireSpinning(int type)
  {
    boolean increment = (type == SpinButtonEvent.SPIN_INCREMENT);

    // Nothing is sent when the component or the direction is disabled. The false return keeps a
    // press from arming and repeating.
    if (!isEnabled() || !(increment ? _incrementEnabled : _decrementEnabled))
      return false;

    SpinButtonEvent event = new SpinButtonEvent(this, type);
    Object[] listeners = listenerList.getListenerList();

    // listenerList holds class and listener in pairs; walking from the end means the listener
    // added last hears first.
    for (int i = listeners.length - 2; i >= 0; i -= 2)
    {
      if (listeners[i] == SpinButtonListener.class)
        ((SpinButtonListener)listeners[i + 1]).spinButtonSpinning(event);
    }

    return true;
  }

  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);

    // Consumed events and other mouse buttons neither press nor release.
    if (e.isConsumed() || !SwingUtilities.isLeftMouseButton(e))
      return;

    if (e.getID() == MouseEvent.MOUSE_PRESSED)
    {
      // The upper half, or the right half of a horizontal spin button,
      // spins upwards.
      boolean increment = _horizontal ? (e.getX() >= getWidth() / 2)
                                      : (e.getY() < getHeight() / 2);
      int type = increment ? SpinButtonEvent.SPIN_INCREMENT
                           : SpinButtonEvent.SPIN_DECREMENT;

      // The button is armed and repeats only if the first event was sent.
      if (fireSpinning(type))
      {
        if (increment)
          setIncrementArmed(true);
        else
          setDecrementArmed(true);

        _repeatType = type;
        // restart applies the initial delay again from this press.
        _timer.restart();
      }
    }
    else if (e.getID() == MouseEvent.MOUSE_RELEASED)
    {
      // A release anywhere stops whatever button is held.
      _stopRepeat(_repeatType);
    }
  }

  /**
   * Stops repeating a held button of the given type, disarming it and
   * resetting the accelerator.
   */
  private void _stopRepeat(int type)
  {
    // 0 means nothing is held; stopping the other direction leaves the held button repeating.
    if ((_repeatType == 0) || (type != _repeatType))
      return;

    _timer.stop();
    _repeatType = 0;

    if (type == SpinButtonEvent.SPIN_INCREMENT)
      setIncrementArmed(false);
    else
      setDecrementArmed(false);

    // Resetting makes the next press start with an increment of one.
    if (_accelerator != null)
      _accelerator.reset();
  }

  private class Repeater implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // The type is read once, because _stopRepeat clears _repeatType.
      int type = _repeatType;

      // If the direction was disabled while held, the repeat stops and disarms.
      if ((type == 0) || !fireSpinning(type))
      {
        _stopRepeat(type);
        return;
      }

      // The accelerator advances only on repeats, never on the first press.
      if (_accelerator != null)
        _accelerator.advance();
    }
  }

  /**
   * Accessibility support: two actions, increment and decrement.
   */
  protected class AccessibleSpinButton
    extends JComponent.AccessibleJComponent
    implements AccessibleAction
  {
    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.PUSH_BUTTON;
    }

    public AccessibleAction getAccessibleAction()
    {
      return this;
    }

    public int getAccessibleActionCount()
    {
      return 2;
    }

    public String getAccessibleActionDescription(int i)
    {
      // Only actions 0 (increment) and 1 (decrement) exist.
      if ((i < 0) || (i > 1))
        return null;

      // The bundle is looked up in the component's locale on each call.
      Locale locale = LocaleUtils.getDefaultableLocale(SpinButton.this);
      ResourceBundle bundle = ResourceBundle.getBundle(_RESOURCE_BUNDLE,
                                                       locale);
      return bundle.getString((i == 0) ? "INCREMENT" : "DECREMENT");
    }

    public boolean doAccessibleAction(int i)
    {
      if ((i < 0) || (i > 1))
        return false;

      // An accessible action sends one event, with no arming and no repeat.
      return fireSpinning((i == 0) ? SpinButtonEvent.SPIN_INCREMENT
                                   : SpinButtonEvent.SPIN_DECREMENT);
    }
  }

  private final boolean _horizontal;
  private final Timer _timer;
  private SpinAccelerator _accelerator;
  private boolean _incrementEnabled = true;
  private boolean _decrementEnabled = true;
  private boolean _incrementArmed;
  private boolean _decrementArmed;
  // The type of the held button, 0 when none is held.
  private int _repeatType;

  private static final int _INITIAL_DELAY = 400;
  private static final int _REPEAT_DELAY = 60;
  private static final String _RESOURCE_BUNDLE =
    "oracle.bali.ewt.resource.AccessibilityBundle";
}
