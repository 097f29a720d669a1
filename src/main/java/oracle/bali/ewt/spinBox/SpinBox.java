package oracle.bali.ewt.spinBox;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.accessibility.AccessibleValue;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.access.OracleAccessibleRole;
import oracle.bali.ewt.elaf.EWTSpinnerUI;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.share.collection.Range;
import oracle.bali.share.event.ListenerManager;
import oracle.bali.share.util.IntegerUtils;

/**
 * <code>SpinBox</code> is a control that can be used to input values for
 * integers, decimal values and words.
 * A spin box is composed of a linear element model and a visual presentation
 * of a buddy component, which maintains the actual input data, and a spin
 * button used to scroll through the possible values.<P>
 *
 * <p>Spin boxes are accessible, and assistive technologies can make use of
 * their accessible context to retrieve information about their state.<P>
 *
 * <p>The implementation of <code>SpinBoxModel</code> is the part of the spin
 * box that enables input of different data types.
 *
 */
public class SpinBox
  extends LWComponent
  implements Accessible, SpinButtonListener
{
  /**
   * Creates a <code>SpinBox</code> with a default buddy and default model.
   * The default buddy is a <code>BuddyTextField</code>. The default model is a
   * <code>NumericSpinBoxModel</code> with a (0, 0) range.
   *
   * @see BuddyTextField
   * @see NumericSpinBoxModel
   */
  public SpinBox()
  {
    this (new BuddyTextField(), new NumericSpinBoxModel(new Range(0, 0)));
  }

  /**
   * Creates an instance of <code>SpinBox</code> with a specified
   * <code>SpinBuddy</code>, and model.  The buddy component used in this
   * spin box must be a <code>Component</code>, and implement the
   * <code>SpinBuddy</code> interface.
   *
   * @param buddy the buddy component. The buddy component is used to
   *   maintain the data value of the spin box, thus the buddy must provide
   *   set an content functionality matching the data type of spin box.
   * @param model the spin model.
   * @see SpinBoxModel
   * @see SpinBuddy
   * @see #setSpinBuddy
   */
  public SpinBox(
      SpinBuddy buddy,
      SpinBoxModel model)
  {
    if (buddy == null)
      throw new IllegalArgumentException();

    if (model == null)
      throw new IllegalArgumentException();
    
    // Key and focus listeners go on both the spin box and the buddy, so arrow keys work whichever
    // of them holds focus.
    addKeyListener(_spinListener);
    addFocusListener(_spinListener);

    _spinButton = createSpinButton();
    _spinButton.addSpinButtonListener(this);

    // The null layout means doLayout alone positions the buddy and the button.
    setLayout(null);
    // The buddy must be set before the model, because setModel writes the first element straight
    // into _buddy.
    setSpinBuddy(buddy);
    setModel(model);

    add(getSpinButton());

    // updateUI runs last so that _updateBackground can see the buddy set above.
    updateUI();
  }

  /**
   * Updates the L&F UI delegate.
   */
  public void updateUI()
  {
    setUI((EWTSpinnerUI) UIManager.getUI(this));
    _updateBackground();
  }

  /**
   * Copies the background of the buddy component to the spin box, falling
   * back to the UI default background.
   */
  private void _updateBackground()
  {
    if ((_buddyComponent != null) && (getUIDefaults() != null))
    {
      Color c = _buddyComponent.getBackground();
      if (c == null)
        c = getUIDefaults().getColor("EWTSpinner.background");

      setBackground(c);
    }
  }

  /**
   * Gets the name of the Java class that implements this component's UI.
   *
   * @see LWComponent#getUIClassID
   */
  public String getUIClassID()
  {
    return "EWTSpinnerUI";
  }
  
  /**
   * Set the buddy component. The buddy component is used to maintain the data
   * value of the spin box, thus the buddy must provide set an content
   * functionality matching the data type of the spin box.
   *
   * <p>A buddy component must implement the spin buddy interface.
   *
   * @param buddy New buddy component. The specified component must implement
   *   the spin buddy interface.
   */
  public void setSpinBuddy(SpinBuddy buddy)
  {
    if (buddy == null)
      throw new IllegalArgumentException();

    // The listeners are removed from the old buddy before it is detached. Otherwise it would keep
    // sending key, focus and background events to this spin box.
    if (_buddyComponent != null)
    {
      _buddyComponent.removeKeyListener(_spinListener);
      _buddyComponent.removeFocusListener(_spinListener);
      _buddyComponent.removePropertyChangeListener(_BACKGROUND_CHANGE_LISTENER);
      remove(_buddyComponent);
    }
    
    _buddy = buddy;
    _buddyComponent = (Component)_buddy;

    // The value is taken from this spin box rather than from the old buddy, so a replacement buddy
    // shows the current value. It is null while the constructor runs, because setModel has not yet
    // been called.
    Object value = getValue();
    if (value != null)
      buddy.setValue(value);

    _buddyComponent.addKeyListener(_spinListener);
    _buddyComponent.addFocusListener(_spinListener);
    _buddyComponent.
      addPropertyChangeListener(_BACKGROUND_CHANGE_LISTENER);

    // This goes through addImpl, which accepts the component because _buddy was already set to it
    // above. Setting _buddy after this call would turn the add into a recursive setSpinBuddy.
    add(_buddyComponent);
  }

  /**
   * Gets the accelerator of the spin button within the spin box.
   * @return the <code>SpinAccelerator</code> of the spin button within the
   *    spin box, if it exists, or <code>null</code> otherwise.
   * @see SpinButton#getAccelerator()
   * @see SpinAccelerator
   */
  public SpinAccelerator getAccelerator()
  {
    return getSpinButton().getAccelerator();
  }

  /**
   * Sets the accelerator of the spin button within the spin box. The
   * accelerator can be used to accelerate or change the rate of the
   * scrolling performed by the spin button.
   * @param aSpinAccelerator new spin accelerator
   * @see #getAccelerator()
   */
  public void setAccelerator(SpinAccelerator aSpinAccelerator)
  {
    getSpinButton().setAccelerator(aSpinAccelerator);
  }

  /**
   * Gets the currently displayed value in the spin box.
   * @return current spin box value.
   */
  public Object getValue()
  {
    return _value;
  }

  /**
   * Gets the model of the spin box.
   * @return spin box model.
   */
  public SpinBoxModel getModel()
  {
    return _model;
  }

  /**
   * Sets the model of the spin box. The value of the spin box is initialized
   * using the next element of the model.
   * @param model new spin box model
   */
  public void setModel(SpinBoxModel model)
  {
    _model = model;
    _buddy.setValue(_nextElement(true));
    _updateEnabled();
    fireStateChanged();
  }
  
  /**
   * Gets the buddy component of the spin box.
   * @return current buddy component used in the spin box.
   */
  public SpinBuddy getSpinBuddy()
  {
    return _buddy;
  }

  /**
   * Adds a listener to the list to be notified each time a change to the
   * data model occurs.
   * @param listener the ChangeListener to add
   */
  public void addChangeListener(ChangeListener listener)
  {
    if (_listeners == null)
      _listeners = new ListenerManager();

    _listeners.addListener(listener);
  }

  /**
   * Removes a listener from the list that's notified each time a change
   * to the data model occurs.
   * @param listener the ChangeListener to remove
   */
  public void removeChangeListener(ChangeListener listener)
  {
    if (_listeners != null)
      _listeners.removeListener(listener);
  }

  /**
   * Performs the layout of a spin box: Positions the buddy component and
   * the spin button, sizing and reshaping the two sub-components. The
   * component will use the spin button's preferred size.
   */  
  public void doLayout()
  {
    Dimension size = getSize();
    int xgap = UIManager.getInt("EWTSpinner.innerXMargin");
    Component component = _buddyComponent;
    Dimension compsize = component.getPreferredSize();
    EWTSpinnerUI ui = (EWTSpinnerUI)this.ui;
    ImmInsets insets = getBorderInsets();
    ImmInsets sbinsets = ui.getSpinButtonInsets(this);

    int left = insets.left + xgap;

    size.width -= (left + insets.right);
    size.height -= (insets.top + insets.bottom);

    // Centres the buddy vertically at its preferred height. For example, with 30 pixels of space
    // and a preferred height of 20, cTop is 5. If the buddy is taller than the space, it is pinned
    // to the top and clipped to the available height.
    int cTop = (size.height - compsize.height) / 2;

    if (cTop < 0)
    {
      cTop = 0;
      compsize.height = size.height;
    }

    Component button = getSpinButton();
    Dimension buttonsize = button.getPreferredSize();

    int bTop = sbinsets.top;
  
    // The button always fills the full inner height less its own insets. Only its width follows
    // its preferred size.
    buttonsize.height = size.height - (sbinsets.top + sbinsets.bottom);
    buttonsize.width -= (sbinsets.left + sbinsets.right);

    // Any alignment other than LEFT puts the button on the right. The buddy then takes the
    // remaining width less _GAP.
    if (getActualAlignment() != SwingConstants.LEFT)
    {
      component.setBounds(
        left,
        cTop + insets.top,
        size.width - buttonsize.width - _GAP,
        compsize.height);
      // The button's x position is measured from the right edge of the inner area, then shifted by
      // the left offset and the button's left inset.
      button.setBounds(size.width - buttonsize.width + left + sbinsets.left,
        bTop + insets.top, buttonsize.width, buttonsize.height);
    }
    else
    {
      component.setBounds(
        left + buttonsize.width + _GAP,
        cTop + insets.top,
        size.width - buttonsize.width - _GAP,
        compsize.height);
      button.setBounds(
        left + sbinsets.left,
        bTop + insets.top,
        buttonsize.width,
        buttonsize.height);
    }
  }

  /**
   * Returns true if this Object can accept focus. This property is only false
   * if the buddy component can be focused. If the buddy component can't be
   * focused, then the spin box itself will accept focus, so that it can
   * proxy focus for the buddy component.
   * @see java.awt.Component#isFocusTraversable
   * @see #requestFocus
   */
  public boolean isFocusTraversable()
  {
    // Exactly one of the spin box and its buddy is focus traversable, so focus lands on the buddy
    // whenever the buddy can take it.
    return ! _buddyComponent.isFocusTraversable();
  }

  /**
   * Passes the focus to the buddy component if it can take the focus,
   * otherwise the spin box itself takes the focus.
   * @see java.awt.Component#requestFocus
   */
  public void requestFocus()
  {
    if (_buddyComponent.isFocusTraversable()) 
      _buddyComponent.requestFocus();
    else
      super.requestFocus();
  }

  /**
   * Enables or disables this spin box, its spin button and its buddy
   * component.
   * @param enabled <code>true</code> if the component is enabled, else
   *   <code>false</code>
   * @see java.awt.Component#isEnabled
   */
  public void setEnabled(boolean enabled)
  {
    // The children are changed before super, so they are already in the new state when the spin
    // box's own enabled change is reported.
    getSpinButton().setEnabled(enabled);
    _buddyComponent.setEnabled(enabled);
    super.setEnabled(enabled);
  }

  /**
   * Sets the font of this spin box and its buddy component. The spin button
   * is not affected by this method.
   * @param font The font to set.
   */
  public void setFont(Font font)
  {
    _buddyComponent.setFont(font);
    super.setFont(font);
  }

  /**
   * Returns the accessible context related to this spin box.
   *
   * @return the spin box accessible context.
   */
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      accessibleContext = new AccessibleSpinBox(this);
    }

    return accessibleContext;
  }

  /**
   * Gets data for painting this LWComponent.
   */
  protected Object getPaintData(Object key)
  {
    // GapX is the x position of the line between the buddy and the button. It sits one pixel left
    // of a right-side button, or just past the right edge of a left-side button.
    if (key.equals("GapX"))
    {
      Rectangle r = _spinButton.getBounds();
      if (getActualAlignment() != SwingConstants.LEFT)
        return IntegerUtils.getInteger(r.x - 1);
      else
        return IntegerUtils.getInteger(r.x + r.width);
    }

    return super.getPaintData(key);
  }
  
  protected String paramString()
  {
    String retValue;
    
    retValue = ("value=" + getValue());
    
    return retValue;
  }

  protected void addImpl(Component component, Object constraint, int index)
  {
    // Only the spin button and the current buddy are added directly. Any other SpinBuddy replaces
    // the buddy through setSpinBuddy, and any other component is rejected.
    if ((component == _spinButton) || (component == _buddy))
      super.addImpl(component, constraint, index);
    else if (component instanceof SpinBuddy)
      setSpinBuddy((SpinBuddy)component);
    else
      throw new IllegalArgumentException();
  }

  ////////////////////////////////////////////////////////////////////////////
  //                                                                        //
  //                         SpinButtonListener                             //
  //                                                                        //
  ////////////////////////////////////////////////////////////////////////////
  
  /**
   * Processes spin button events. Spinning events originating from the spin
   * button are received and the value of the spin box is updated.
   */
  public void spinButtonSpinning(SpinButtonEvent e)
  {
    // First send the focus to the buddy, before the value is changed.
    if (_buddyComponent.isFocusTraversable()) 
      _buddyComponent.requestFocus();
    else
      requestFocus();

    // Event type 1 spins upwards.
    doIncrement( (e.getType() == SpinButtonEvent.SPIN_INCREMENT) );
  }

  /**
   * Notifies all listeners that have registered interest for
   * notification on this event type.  The event instance
   * is lazily created.
   */
  protected void fireStateChanged()
  {
    if (_listeners != null)
    {
      Enumeration l = _listeners.getListeners();

      if (l != null)
      {
        while (l.hasMoreElements())
        {
          ChangeListener target = (ChangeListener) l.nextElement();

          // A single ChangeEvent is created on first use and reused for every notification,
          // because its only content is the source.
          if (_changeEvent == null)
            _changeEvent = new ChangeEvent(this);
          target.stateChanged(_changeEvent);
        }
      }
    }

    //be sure and notify accessibility listeners
    AccessibleContext ac = accessibleContext;
    if (ac != null)
    {
      // The FALSE to TRUE values only signal a change to assistive technologies. No real state is
      // carried.
      ac.firePropertyChange(
        AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
        Boolean.FALSE,
        Boolean.TRUE);
    }
  }

  /**
   * Increments or decrements the current spin box value. This method is
   * equivalent to using the spin button.
   * @param up <code>true</code> to increment the spin box value,
   * <code>false</code> to decrement it.
   */
  protected void doIncrement(boolean up)
  {
    SpinBoxModel model = _model;

    // The direction set here is what _nextElement uses. _updateEnabled restores it after probing
    // both directions.
    model.setIteratingForward(up);
    getSpinBuddy().setValue(_nextElement(false));

    _updateEnabled();

    fireStateChanged();
  }

  /**
   * Creates the component that is used as the spin button.
   */
  protected SpinButton createSpinButton()
  {
    return new SpinButton(false);
  }

  /**
   * Provides access to the spin button of the spin box.
   */
  protected SpinButton getSpinButton()
  {
    return _spinButton;
  }

  ////////////////////////////////////////////////////////////////////////////
  //                                                                        //
  //                                Private                                 //
  //                                                                        //
  ////////////////////////////////////////////////////////////////////////////
  
  void _updateEnabled()
  {
    SpinBoxModel model = _model;
    SpinButton spinButton = getSpinButton();

    // Save the current direction.
    boolean direction = model.isIteratingForward();

    model.setIteratingForward(true);
    spinButton.setIncrementEnabled(model.hasMoreElements());

    model.setIteratingForward(false);
    spinButton.setDecrementEnabled(model.hasMoreElements());

    // Restore the previous direction.
    model.setIteratingForward(direction);
  }

  /**
   * Produces the next value and caches it in _value, which getValue returns. The first element
   * after a model change always comes from nextElement, so an accelerator never makes the spin box
   * skip past the start of a new model. Otherwise the accelerator increment is passed through
   * remainingElements before skip. For example, with an increment of 10 and only 3 elements left,
   * the model decides the count to skip, so the caller never asks to skip past the end.
   */
  private Object _nextElement(boolean initialElement)
  {
    Object nextelement;
    
    SpinAccelerator accelerator = getAccelerator();

    if (initialElement || (accelerator == null))
    {
      nextelement = _model.nextElement();
    }
    else
    {
      int skipnumber = _model.remainingElements(accelerator.getIncrement());

      nextelement = _model.skip(skipnumber);
    }

    _value = nextelement;

    return _value;
  }

  ////////////////////////////////////////////////////////////////////////////
  //                                                                        //
  //                       AccessibleSpinBox class                          //
  //                                                                        //
  ////////////////////////////////////////////////////////////////////////////
  
  protected static class AccessibleSpinBox
    extends JComponent.AccessibleJComponent
  {
    protected AccessibleSpinBox(SpinBox spinBox)
    {
      // The qualified super call binds the inner AccessibleJComponent to this spin box as its
      // enclosing instance.
      spinBox.super();
      this.spinBox = spinBox;
    }

    /**
     * Returns the accessible role for the spin box.
     * @see javax.accessibility.AccessibleRole
     * @see #getAccessibleName
     * @see #getAccessibleDescription
     * @see #getAccessibleStateSet
     */
    public AccessibleRole getAccessibleRole()
    {
      return OracleAccessibleRole.SPIN_BOX;
    }

    /**
     * If the accessible name is defined, return the accesssible name,
     * otherwise return super.getAccessibleName().
     *
     * @return the accessible name of this object
     * @see javax.accessibility.AccessibleContext#accessibleName
     */
    public String getAccessibleName()
    {

      if (accessibleName != null)
      {
        return accessibleName;
      }
      else
      {
        return super.getAccessibleName();
      }
    }

    /**
     * If the accessible description is defined, return it, otherwise
     * return super.getAccessibleDescription().
     * @return the accessible description of this object
     * @see javax.accessibility.AccessibleContext#accessibleDescription
     */
    public String getAccessibleDescription()
    {
      if (accessibleDescription != null)
      {
        return accessibleDescription;
      }
      else
      {
        return super.getAccessibleDescription();
      }
    }

    /**
     * If the spin box is enabled, the spin boxes state will
     * include both ENABLED and EDITABLE.
     * @see javax.accessibility.AccessibleStateSet
     */
    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet state =  super.getAccessibleStateSet();
      if (state.contains(AccessibleState.ENABLED))
      {
        state.add(AccessibleState.EDITABLE);
      }
      return state;
    }

    /**
     * Returns AccessibleValue information for this object.
     * @return AccessibleValue information about this object
     * @see javax.accessibility.AccessibleValue
     */
    public AccessibleValue getAccessibleValue()
    {
      SpinBuddy buddy = spinBox.getSpinBuddy();
      // The value is reported only when the buddy is Accessible. Otherwise null is returned.
      if ((buddy != null) && (buddy instanceof Accessible)) 
      {
        Accessible a = (Accessible)buddy;
        return a.getAccessibleContext().getAccessibleValue();
      }
      return null;
    }

    /**
     * Returns AccessibleAction information for this object.
     *
     * @return AccessibleAction information about this object
     * @see javax.accessibility.AccessibleAction
     */
    public AccessibleAction getAccessibleAction()
    {
      SpinButton spinButton = spinBox.getSpinButton();
      return spinButton.getAccessibleContext().getAccessibleAction();
    }

    private final SpinBox spinBox;
  }

  ////////////////////////////////////////////////////////////////////////////
  //                                                                        //
  //                               SpinListener                             //
  //                                                                        //
  ////////////////////////////////////////////////////////////////////////////
  
  private static class SpinListener
    extends KeyAdapter
    implements FocusListener
  {
    public void keyPressed(KeyEvent event)
    {
      SpinButton spinButton = spinBox.getSpinButton();

      int keycode = event.getKeyCode();
      boolean modifierSet = event.isAltDown() || event.isControlDown() ||
        event.isMetaDown()  || event.isShiftDown();

      switch (keycode)
      {
        case KeyEvent.VK_UP:
        case KeyEvent.VK_DOWN:

          // Modified arrow keys are left unconsumed, so other handlers still receive them.
          if (modifierSet)
          {
            // Modified arrow keys disarm both buttons.

            spinButton.setIncrementArmed(false);
            spinButton.setDecrementArmed(false);

            break;
          }

          if (event.isConsumed())
            break;

          // Is the increment/decrement buttons supposed to be enabled/armed?
          boolean increase = (keycode == KeyEvent.VK_UP);

          // A key for a disabled direction is still consumed but changes nothing.
          if ((increase && spinButton.isIncrementEnabled()) ||
              (!increase && spinButton.isDecrementEnabled()))
          {
            if (increase)
              spinButton.setIncrementArmed(true);
            else
              spinButton.setDecrementArmed(true);

            // increment or decrement buddy...
            spinBox.doIncrement(increase);

            SpinAccelerator accelerator = spinBox.getAccelerator();

            // Each accepted key press, including auto-repeats, advances the accelerator, so
            // holding an arrow key speeds up the spinning.
            if (accelerator != null)
              accelerator.advance();


          }

          event.consume();
          break;

        default:
          // Any other key disarms both buttons.
          spinButton.setIncrementArmed(false);
          spinButton.setDecrementArmed(false);
          break;
      }
    }

    public void keyReleased(KeyEvent event)
    {
      boolean modifierSet = event.isAltDown() || event.isControlDown() ||
        event.isMetaDown()  || event.isShiftDown();

      if (modifierSet)
      {
        // Modified keys are ignored.
        return;
      }

      // Only a plain arrow release resets the accelerator and is consumed. Other keys return
      // early.
      if (event.isConsumed())
        return;

      switch (event.getKeyCode())
      {
        case KeyEvent.VK_UP:
          spinBox.getSpinButton().setIncrementArmed(false);
          break;

        case KeyEvent.VK_DOWN:
          spinBox.getSpinButton().setDecrementArmed(false);
          break;

        default:
          return;
      }

      SpinAccelerator accelerator = spinBox.getAccelerator();

      if (accelerator != null)
        accelerator.reset();

      event.consume();
    }

    /**
     * Disarms both buttons when the focus is lost.
     */
    public void focusLost(FocusEvent e)
    {
      SpinButton spinButton = spinBox.getSpinButton();

      spinButton.setIncrementArmed(false);
      spinButton.setDecrementArmed(false);
    }

    /**
     * Notification that the focus has changed to this component.
     */
    public void focusGained(FocusEvent e)
    {
    }

    private SpinListener(SpinBox spinBox)
    {
      this.spinBox = spinBox;
    }

    private final SpinBox spinBox;
  }
  
  /**
   * A listener that can be attached to the buddy component to make the
   * spin box itself change background.
   */
  private static class BackGroundChangeListener implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent event)
    {
      if ( "background".equals(event.getPropertyName()))
      {
        Component buddy = (Component) event.getSource();
        Component spinBox = buddy.getParent();
        // The background is copied only when the buddy's parent is a SpinBox, so one shared
        // listener instance can serve every spin box.
        if (spinBox instanceof SpinBox && buddy.getBackground() != null)
          spinBox.setBackground(buddy.getBackground());
      }
    }
  }
  
  private final SpinListener _spinListener = new SpinListener(this);
  private SpinButton _spinButton;
  private SpinBuddy _buddy;
  private Component _buddyComponent;
  private Object _value;
  private SpinBoxModel _model;
  private ListenerManager _listeners;
  private static int _sInstanceCounter;
  private static final int _GAP = 1;
  private static final BackGroundChangeListener _BACKGROUND_CHANGE_LISTENER =
     new BackGroundChangeListener();
  private transient ChangeEvent _changeEvent;
}
