package oracle.bali.ewt.worker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Dictionary;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import oracle.bali.ewt.event.DeferringPropertyChangeListener;
import oracle.bali.share.util.IntegerUtils;

/**
 * The <code>WorkerUIUtils</code> are a set of utilities that allow integrating
 * <code>Worker</code>s into user interface controls such as
 * <code>JButton</code>s and <code>JMenuItem</code>s. A set of expected
 * <code>Worker</code> properties are recognized, and used to configure the
 * various properties of the UI components.  This includes supporting the
 * dynamism of the <code>Worker</code>'s properties, by allowing the
 * configured UI components to 'follow' changes in the <code>Worker</code>'s
 * property values.
 *
 * <pre>
 * void createMyButton()
 * {
 *   Worker worker = getWorker();
 *   JButton button = WorkerUIUtils.createToolBarButton(worker);
 *   ...
 * }
 * </pre>
 *
 * Notably, the linkage between the <code>Worker</code> and the UI component
 * must be removed in order to allow the created UI component to be
 * automatically collected.  This can be achieved through the <code>dispose()
 * </code> method here, which allows the UI binding to be disconnected.
 */
public final class WorkerUIUtils
{
  /**
   * This <code>Worker</code> property is used to get/set the worker on
   * the client property of the worker-configured <code>JComponent</code>.
   */
  public static final Object WORKER_CLIENT_PROPERTY = "JEWTWorker";

  /**
   * The short description to be shown in buttons, as tool-tip text
   */
  public static final Object WORKER_SHORT_DESCRIPTION =
    "ShortDescription";


  /**
   * The longer description, applicable for menu items
   */
  public static final Object WORKER_LONG_DESCRIPTION =
    "LongDescription";


  /**
   * The small icon, e.g. for menu items, toolbars, and buttons.
   */
  public static final Object WORKER_SMALL_ICON =
    "SmallIcon";


  /**
   * The rollover icon, appropriate for toolbar buttons.
   */
  public static final Object WORKER_ROLLOVER_ICON = "ROIcon";


  /**
   * The mnemonic character (as an <code>Integer</code>), appropriate for use
   * on the invoking component.
   */
  public static final Object WORKER_MNEMONIC = "Mnemon";


  /**
   * The accelerator keystroke (a <code>KeyStroke</code>), appropriate for
   * use on the invoking component.
   */
  public static final Object WORKER_ACCELERATOR = "Accel";


  /**
   * The invoking component, provided to the worker as part of the context.
   */
  public static final Object WORKER_INVOKING_COMPONENT = "InvComp";


  /**
   * Sets the short description to be shown in buttons.
   * @param worker the worker being configured
   * @param shortDescription the short description for use on tool bar buttons
   */
  public static void setShortDescription(Worker worker,
                                         String shortDescription)
  {
    worker.putValue(WORKER_SHORT_DESCRIPTION, shortDescription);
  }


  /**
   * Gets the short description to be shown in buttons.
   * @param worker the worker being configured
   * @return the short description, useful for tooltips
   * or null if unknown.
   */
  public static String getShortDescription(Worker worker)
  {
    return (String) worker.getValue(WORKER_SHORT_DESCRIPTION);
  }


  /**
   * Sets the long description, suitable for use in menu items.
   * @param worker the worker being configured
   * @param longDescription the long description.
   */
  public static void setLongDescription(Worker worker,
                                        String longDescription)
  {
    worker.putValue(WORKER_LONG_DESCRIPTION, longDescription);
  }


  /**
   * Gets the long description, suitable for use in menu items.
   * @param worker the worker being configured
   * @return the long description.
   */
  public static String getLongDescription(Worker worker)
  {
    return (String) worker.getValue(WORKER_LONG_DESCRIPTION);
  }


  /**
   * Sets the small icon, for use in toolbar buttons, menu items, and other
   * appropriate locations.
   * @param worker the worker being configured
   * @param icon the small icon, if any
   */
  public static void setSmallIcon(Worker worker, Icon icon)
  {
    worker.putValue(WORKER_SMALL_ICON, icon);
  }


  /**
   * Gets the small icon, for use in toolbar buttons, menu items, and other
   * appropriate locations.
   * @param worker the worker being configured
   * @return the small icon, or null if none provided.
   */
  public static Icon getSmallIcon(Worker worker)
  {
    return (Icon) worker.getValue(WORKER_SMALL_ICON);
  }


  /**
   * Sets the rollover icon, which for toolbar buttons provides a rollover-only
   * pressed state.
   * @param worker the worker being configured
   * @param icon the roll over icon.
   */
  public static void setRolloverIcon(Worker worker, Icon icon)
  {
    worker.putValue(WORKER_ROLLOVER_ICON, icon);
  }


  /**
   * Gets the rollover icon, which for toolbar buttons provides a rollover-only
   * pressed state.
   * @param worker the worker being configured
   * @return the roll over icon.
   */
  public static Icon getRolloverIcon(Worker worker)
  {
    return (Icon) worker.getValue(WORKER_ROLLOVER_ICON);
  }


  /**
   * Sets the mnemonic character to be used, given a character code.
   * @param worker the worker being configured
   * @param mnemonic the mnemonic character, or 0 for none.
   */
  public static void setMnemonic(Worker worker, int mnemonic)
  {
    // Zero is stored as null, not as an Integer, so "no mnemonic" reads as absent; getMnemonic
    // maps it back to 0.
    Integer value = (mnemonic != 0) ?
                      IntegerUtils.getInteger(mnemonic) :
                      null;
    worker.putValue(WORKER_MNEMONIC, value);
  }


  /**
   * Gets the mnemonic character to be used, given a character code.
   * @param worker the worker being configured
   * @return the mnemonic character as a character code, or 0 for none.
   */
   public static int getMnemonic(Worker worker)
   {
     Integer value = (Integer) worker.getValue(WORKER_MNEMONIC);
     // An absent value means no mnemonic and maps to 0, the same value setMnemonic treats as none.
     if (value != null)
       return value.intValue();
     else
       return 0;
   }


  /**
   * Sets the keyboard accelerator for a worker, for use in menu items
   * or tooltips
   * @param worker the worker being configured.
   * @param keyStroke the keyboard accelerator, or null if none exist.
   */
  public static void setAccelerator(Worker worker, KeyStroke keyStroke)
  {
    worker.putValue(WORKER_ACCELERATOR, keyStroke);
  }


  /**
   * Gets the keyboard accelerator for a worker, for use in menu items
   * or tooltips
   * @param worker the worker being configured.
   * @return the keyboard accelerator, or null if none exist.
   */
  public static KeyStroke getAccelerator(Worker worker)
  {
    return (KeyStroke) worker.getValue(WORKER_ACCELERATOR);
  }


  /**
   * Gets the invoking component from the <code>InvocationContext</code>, if
   * that contextual value exists.  An invoking component is present when
   * the worker was invoked from a component configured by these utilities.
   * @param ic the invocation context
   * @return the invoking component or null.
   */
  public static JComponent getInvokingComponent(InvocationContext ic)
  {
    return (JComponent) ic.getValue(WORKER_INVOKING_COMPONENT, null);
  }


  /**
   * Gets the worker cached in the component's worker client property.
   * @param jc the JComponent
   * @return the worker that was cached.
   */
  public static Worker getComponentWorker(JComponent jc)
  {
    return (Worker) jc.getClientProperty(WORKER_CLIENT_PROPERTY);
  }


  /**
   * Creates a toolbar button configured to invoke a <code>Worker</code>, using
   * a default invocation context.
   * @param worker the worker to be invoked
   */
  public static JButton createToolBarButton(Worker worker)
  {
    return createToolBarButton(worker, InvocationContext.UNDEFINED);
  }


  /**
   * Creates a toolbar button configured to invoke a <code>Worker</code>. The
   * parameter value is provided to the worker as a <code>Worker</code>
   * parameter with the <code>InvocationContext.PARAMETER_VALUE</code> key.
   * @param worker the worker to be invoked
   * @param value context-specific value for the <code>Worker</code>
   */
  public static JButton createToolBarButton(Worker worker,
                                            Object value)
  {
    return createToolBarButton(worker, value, null);
  }


  /**
   * Creates a toolbar button configured to invoke a <code>Worker</code>. The
   * parameter value is provided to the worker as a <code>Worker</code>
   * parameter with the <code>InvocationContext.PARAMETER_VALUE</code> key.
   * @param worker the worker to be invoked
   * @param value context-specific value for the <code>Worker</code>
   * @param listener listener for events related to the worker's invocation
   *  status
   */
  public static JButton createToolBarButton(Worker worker,
                                            Object value,
                                            WorkerStatusListener listener)
  {
    return createToolBarButton(worker,
                               InvocationContext.PARAMETER_VALUE,
                               value,
                               listener);
  }


  /**
   * Creates a toolbar button configured to invoke a <code>Worker</code>. The
   * parameter value is provided to the worker as a <code>Worker</code>
   * parameter with the given parameter key.
   * @param worker the worker to be invoked
   * @param parameterKey parameter key to be supplied to the worker's context
   * @param parameterValue parameter value associated with the parameter key
   * @param listener listener for events related to the worker's invocation
   *  status
   */
  public static JButton createToolBarButton(Worker worker,
                                            Object parameterKey,
                                            Object parameterValue,
                                            WorkerStatusListener listener)
  {
    Dictionary parameters =
      WorkerUtils.createParameters(parameterKey, parameterValue);

    return createToolBarButton(worker, parameters, listener);
  }


  /**
   * Creates a toolbar button configured to invoke a <code>Worker</code>.
   * The complete set of parameters to be provided to the worker will be the
   * passed-in <code>Dictionary</code>
   * @param worker the worker to be invoked
   * @param parameters parameter dictionary, merged into the context when the
   *  worker is invoked
   * @param listener listener for events related to the worker's invocation
   *  status
   */
  public static JButton createToolBarButton(Worker worker,
                                            Dictionary parameters,
                                            WorkerStatusListener listener)
  {
    JButton button = new JButton();
    // Toolbar buttons do not take focus when clicked, so the keyboard focus stays in the current
    // component.
    button.setRequestFocusEnabled(false);

    // false/true: short description as the tooltip, no text label, and icons applied.
    _configureWorkerButton(button,
                           worker,
                           parameters,
                           listener,
                           false,
                           true);

    return button;
  }


  /**
   * Creates a menu item (<code>JMenuItem</code>) configured to invoke a
   * <code>Worker</code>, using a default invocation context.
   * @param worker the worker to be invoked
   */
  public static JMenuItem createMenuItem(Worker worker)
  {
    return createMenuItem(worker, InvocationContext.UNDEFINED);
  }


  /**
   * Creates a menu item (<code>JMenuItem</code>) configured to invoke a
   * <code>Worker</code>. The parameter value is provided to the worker as a
   * <code>Worker</code> parameter with the <code>
   * InvocationContext.PARAMETER_VALUE</code> key.
   * @param worker the worker to be invoked
   * @param value context-specific value for the <code>Worker</code>
   */
  public static JMenuItem createMenuItem(Worker worker,
                                         Object value)
  {
    return createMenuItem(worker, value, null);
  }


  /**
   * Creates a menu item (<code>JMenuItem</code>) configured to invoke a
   * <code>Worker</code>. The parameter value is provided to the worker as a
   * <code>Worker</code> parameter with the <code>
   * InvocationContext.PARAMETER_VALUE</code> key.
   * @param worker the worker to be invoked
   * @param value context-specific value for the <code>Worker</code>
   * @param listener listener for events related to the worker's invocation
   *  status
   */
  public static JMenuItem createMenuItem(Worker worker,
                                         Object value,
                                         WorkerStatusListener listener)
  {
    return createMenuItem(worker,
                          InvocationContext.PARAMETER_VALUE,
                          value,
                          listener);
  }


  /**
   * Creates a menu item (<code>JMenuItem</code>) configured to invoke a
   * <code>Worker</code>. The parameter value is provided to the worker as a
   * <code>Worker</code> parameter with the given parameter key.
   * @param worker the worker to be invoked
   * @param parameterKey parameter key to be supplied to the worker's context
   * @param parameterValue parameter value associated with the parameter key
   * @param listener listener for events related to the worker's invocation
   *  status
   */
  public static JMenuItem createMenuItem(Worker worker,
                                         Object parameterKey,
                                         Object parameterValue,
                                         WorkerStatusListener listener)
  {
    Dictionary parameters =
      WorkerUtils.createParameters(parameterKey, parameterValue);

    return createMenuItem(worker, parameters, listener);
  }


  /**
   * Creates a menu item (<code>JMenuItem</code>) configured to invoke a
   * <code>Worker</code>.
   * The complete set of parameters to be provided to the worker will be the
   * passed-in <code>Dictionary</code>
   * @param worker the worker to be invoked
   * @param parameters parameter dictionary, merged into the context when the
   *  worker is invoked
   * @param listener listener for events related to the worker's invocation
   *  status
   */
  public static JMenuItem createMenuItem(Worker worker,
                                         Dictionary parameters,
                                         WorkerStatusListener listener)
  {
    JMenuItem menuItem = new JMenuItem();

    // Only menu items show the accelerator; a null accelerator leaves the item without one.
    menuItem.setAccelerator(getAccelerator(worker));

    // true/false: name as the label, long description as the tooltip, and no icons.
    _configureWorkerButton(menuItem,
                           worker,
                           parameters,
                           listener,
                           true,
                           false);

    return menuItem;
  }


  /**
   * Creates a push button (<code>JButton</code>) configured to invoke a
   * <code>Worker</code>, using a default invocation context.  No icons
   * are applied to push buttons.
   * @param worker the worker to be invoked
   */
  public static JButton createPushButton(Worker worker)
  {
    return createPushButton(worker, InvocationContext.UNDEFINED);
  }


  /**
   * Creates a push button (<code>JButton</code>) configured to invoke a
   * <code>Worker</code>. The parameter value is provided to the worker as a
   * <code>Worker</code> parameter with the <code>
   * InvocationContext.PARAMETER_VALUE</code> key.  No icons are applied
   * to push buttons.
   * @param worker the worker to be invoked
   * @param value context-specific value for the <code>Worker</code>
   */
  public static JButton createPushButton(Worker worker,
                                         Object value)
  {
    return createPushButton(worker, value, null);
  }


  /**
   * Creates a push button (<code>JButton</code>) configured to invoke a
   * <code>Worker</code>. The parameter value is provided to the worker as a
   * <code>Worker</code> parameter with the <code>
   * InvocationContext.PARAMETER_VALUE</code> key.  No icons are
   * applied to the push button.
   * @param worker the worker to be invoked
   * @param value context-specific value for the <code>Worker</code>
   * @param listener listener for events related to the worker's invocation
   *  status
   */
  public static JButton createPushButton(Worker worker,
                                         Object value,
                                         WorkerStatusListener listener)
  {
    return createPushButton(worker,
                            InvocationContext.PARAMETER_VALUE,
                            value,
                            listener);
  }


  /**
   * Creates a push button (<code>JButton</code>) configured to invoke a
   * <code>Worker</code>. The parameter value is provided to the worker as a
   * <code>Worker</code> parameter with the given parameter key.  No icons
   * are applied to push buttons.
   * @param worker the worker to be invoked
   * @param parameterKey parameter key to be supplied to the worker's context
   * @param parameterValue parameter value associated with the parameter key
   * @param listener listener for events related to the worker's invocation
   *  status
   */
  public static JButton createPushButton(Worker worker,
                                         Object parameterKey,
                                         Object parameterValue,
                                         WorkerStatusListener listener)
  {
    Dictionary parameters =
      WorkerUtils.createParameters(parameterKey, parameterValue);

    return createPushButton(worker, parameters, listener);
  }


  /**
   * Creates a push button (<code>JButton</code>) configured to invoke a
   * <code>Worker</code>.
   * The complete set of parameters to be provided to the worker will be the
   * passed-in <code>Dictionary</code>.  No icons are
   * applied to the push button.
   * @param worker the worker to be invoked
   * @param parameters parameter dictionary, merged into the context when the
   *  worker is invoked
   * @param listener listener for events related to the worker's invocation
   *  status
   */
  public static JButton createPushButton(Worker worker,
                                         Dictionary parameters,
                                         WorkerStatusListener listener)
  {
    JButton button = new JButton();

    // Same flags as a menu item, so push buttons show text and never icons, even when the worker
    // defines some.
    _configureWorkerButton(button,
                           worker,
                           parameters,
                           listener,
                           true,
                           false);

    return button;
  }


  /**
   * Detaches an abstract button from an attached worker, disconnecting the
   * UI aspects of a configured worker and allowing the button to be
   * garbage collected.
   * @param ab the abstract button, a button or menu item that is dependent
   *  upon worker availability.
   */
  public static void dispose(AbstractButton ab)
  {
    // Each link is cleared even when its listener is missing, so calling dispose twice or on a
    // button never configured here is harmless except for the worker lookup below.
    Object o;
    // Disconnect the worker being invoked
    o = ab.getClientProperty(_ACTION_LISTENER);
    if (o instanceof WorkerActionProxy)
    {
      WorkerActionProxy proxy = (WorkerActionProxy) o;

      // The proxy drops its references before it is removed, so a status callback that is still
      // pending does not re-enable the detached button.
      proxy.dispose();
      ab.removeActionListener(proxy);
    }
    ab.putClientProperty(_ACTION_LISTENER, null);

    // Disconnect the listener for changes in worker attributes
    o = ab.getClientProperty(_WORKER_CHANGE_LISTENER);
    if (o instanceof WorkerChangedListener)
    {
      ((WorkerChangedListener) o).dispose();
    }
    ab.putClientProperty(_WORKER_CHANGE_LISTENER, null);

    // Disconnect the listener for changes in worker properties
    o = ab.getClientProperty(WORKER_CLIENT_PROPERTY);
    // The worker is read before its client property is cleared because it is needed to remove the
    // property change listener.
    Worker worker = (o instanceof Worker) ? (Worker) o : null;
    ab.putClientProperty(WORKER_CLIENT_PROPERTY, null);

    o = ab.getClientProperty(_PROPERTY_CHANGE_LISTENER);
    if (o instanceof PropertyChangeListener)
    {
      // worker is non-null here only when the worker client property was still set; this relies on
      // _configureWorkerButton storing the worker and the property change listener together, so a
      // button with a listener but no cached worker would throw a NullPointerException.
      worker.removePropertyChangeListener(
        (PropertyChangeListener) o);
    }
    ab.putClientProperty(_PROPERTY_CHANGE_LISTENER, null);

  }


  // Configures a worker-attached button. The abstract button implementation
  // passed in can be any button (in Swing terms)
  private static void _configureWorkerButton(AbstractButton button,
                                             Worker worker,
                                             Dictionary parameters,
                                             WorkerStatusListener listener,
                                             boolean preferLongAttributes,
                                             boolean applyIcons)
  {
    // Toolbar buttons (preferLongAttributes false) get null text, so they show only an icon; menu
    // items and push buttons show the worker's name.
    String name= preferLongAttributes ?
                   AbstractWorker.getName(worker) :
                   null;
    String command = AbstractWorker.getCommand(worker);

    // The component name is the command, so it stays the same even if a later WORKER_COMMAND
    // change updates only the action command.
    button.setName(command);

    Icon          icon  = null;
    Icon          rollover = null;
    if (applyIcons)
    {
      icon = getSmallIcon(worker);
      rollover = getRolloverIcon(worker);
    }

    int mnemonicCode = getMnemonic(worker);
    // 0 means no mnemonic (see getMnemonic), so the button's own default is left alone in that
    // case.
    if (mnemonicCode != 0)
    {
      button.setMnemonic(mnemonicCode);
    }

    // The description is chosen by the same flag as the label, matching WorkerChangedListener,
    // which follows long descriptions only when labels are tracked and short descriptions only
    // when they are not.
    String           description = preferLongAttributes ?
                                     getLongDescription(worker) :
                                     getShortDescription(worker);

    button.setText(name);
    button.setActionCommand(command);
    button.setToolTipText(description);

    WorkerActionProxy proxy = new WorkerActionProxy(button,
                                                    worker,
                                                    parameters,
                                                    listener);
    button.addActionListener(proxy);
    button.putClientProperty(_ACTION_LISTENER, proxy);

    // This sets the initial state only; later changes arrive as "enabled" property events.
    button.setEnabled(worker.isEnabled());

    // Support for icons on buttons and menu items
    if (icon != null)
    {
      button.setIcon(icon);
    }

    if (rollover != null)
    {
      button.setRolloverIcon(rollover);
    }

    // Support for dynamic changes to the worker's properties
    WorkerChangedListener workerListener =
      new WorkerChangedListener(button, preferLongAttributes, applyIcons);

    // The worker listens through the deferring wrapper, and the wrapper is what gets stored,
    // because dispose() must remove exactly the listener instance that was added to the worker.
    DeferringPropertyChangeListener pcl =
      new DeferringPropertyChangeListener(workerListener);

    // These client properties are the only route dispose() has back to the listeners; if one is
    // left out, dispose() cannot disconnect it and the worker keeps the button reachable.
    button.putClientProperty(_WORKER_CHANGE_LISTENER, workerListener);
    button.putClientProperty(_PROPERTY_CHANGE_LISTENER, pcl);

    // The worker holds a reference to the button from here on, and until dispose(AbstractButton)
    // runs the button cannot be collected while the worker lives.
    worker.addPropertyChangeListener(pcl);

    // Support for caching the worker on the component
    button.putClientProperty(WORKER_CLIENT_PROPERTY, worker);
  }


  /**
   * Listener for changes in property value of the worker.  This implements
   * 'putValue()' support for the <code>JComponent</code> side of the things,
   * adapting the button's text, enabled state, icons, tooltip and action
   * command to changes in the worker's properties.
   */
  private static class WorkerChangedListener
    implements PropertyChangeListener
  {
    public WorkerChangedListener(AbstractButton ab,
                                 boolean labels,
                                 boolean icons)
    {
      _button     = ab;
      _trackLabel = labels;
      _trackIcon  = icons;
    }

    // Supporting cleanup, by disconnecting the component
    public void dispose()
    {
      // Once the button is cleared, any property event still delivered to this listener would
      // throw a NullPointerException. dispose(AbstractButton) therefore removes the wrapping
      // listener from the worker afterwards.
      _button = null;
    }

    // PropertyChange notifications: adapt the button to the worker's values
    public void propertyChange(PropertyChangeEvent pce)
    {
      // A change deferred to the event thread may arrive after dispose().
      if (_button == null)
        return;
      String p = pce.getPropertyName();
      Object v = pce.getNewValue();

      // Name changes update the text only for menu items and push buttons; toolbar buttons keep
      // null text.
      if (p.equals(Worker.WORKER_NAME))
      {
        if (_trackLabel)
          _button.setText((String) v);
      }
      else if (p.equals("enabled"))
      {
        // The new value of "enabled" is expected to be a Boolean; a null value would throw here.
        _button.setEnabled(((Boolean) v).booleanValue());
      }
      else if (p.equals(WORKER_SMALL_ICON))
      {
        if (_trackIcon)
          _button.setIcon((Icon) v);
      }
      else if (p.equals(WORKER_ROLLOVER_ICON))
      {
        if (_trackIcon)
          _button.setRolloverIcon((Icon) v);
      }
      else if (p.equals(WORKER_SHORT_DESCRIPTION))
      {
        // The short description is the tooltip only for buttons that do not track labels, and the
        // long description only for those that do, so each button follows exactly one of the two.
        if (!_trackLabel)
          _button.setToolTipText((String) v);
      }
      else if (p.equals(WORKER_LONG_DESCRIPTION))
      {
        if (_trackLabel)
          _button.setToolTipText((String) v);
      }
      else if (p.equals(Worker.WORKER_COMMAND))
      {
        _button.setActionCommand((String) v);
      }
    }

    private boolean      _trackLabel;
    private boolean      _trackIcon;
    private AbstractButton _button;
  }


  /**
   * An action listener that arranges to be invoking the worker that was
   * specified on the associated button.  This object converts from
   * the button's <code>actionPerformed()</code> notification into a
   * queued invocation of the worker with the associated parameters.
   */
  private static class WorkerActionProxy extends WorkerStatusAdapter
                                         implements ActionListener
  {
    public WorkerActionProxy(AbstractButton ab,
                             Worker worker,
                             Dictionary params,
                             WorkerStatusListener listener)
    {
      // A null worker fails here, but _configureWorkerButton has already read the worker's name
      // and command by this point, so it fails there first.
      if (worker == null)
        throw new IllegalArgumentException();

      // A null dictionary is replaced so there is always a place to store the invoking component.
      if (params == null)
        params = WorkerUtils.createMinimalParameterDictionary();

      // The invoking component is written into the caller's dictionary itself, so a dictionary
      // shared between several buttons ends up holding only the last button configured.
      params.put(WORKER_INVOKING_COMPONENT, ab);

      _button = ab;
      _target = worker;
      _parameters = params;

      // The caller's listener and this proxy both receive status events through one combined
      // listener, so the button can be re-enabled no matter what the caller's listener does. The
      // listener passed in may be null, as the shorter factory overloads pass it.
      _multiListener =
        new MultiWorkerStatusListener(listener, this);
    }

    public void dispose()
    {
      _button = null;
      _target = null;
      _parameters = null;
      _multiListener = null;
    }


    // Action event comes from the button invoking the worker, and the
    // MultiWorkerStatusListener handles the specified listener as
    // well as the _button (this).
    public final void actionPerformed(ActionEvent ae)
    {
      // The button is taken from the event source, not from _button, so actionPerformed still
      // disables the button after dispose() has cleared _button.
      AbstractButton ab = (AbstractButton) ae.getSource();

      // Disable the button while the worker runs...
      ab.setEnabled(false);

      // Then queue the worker
      WorkerUtils.queueWorker(_target, _parameters, _multiListener);
    }

    /**
     * Success and failure both end the disabled period started in actionPerformed; these callbacks
     * reach this object through the MultiWorkerStatusListener built in the constructor.
     */
    public void workerSucceeded(InvocationContext ic)
    { _reenable(ic); }

    public void workerFailed(InvocationContext ic)
    { _reenable(ic); }

    private void _reenable(InvocationContext ic)
    {
      // Re-enabling follows the worker's current enabled state rather than forcing true, so a
      // worker disabled while it ran leaves the button disabled. After dispose() both fields are
      // null, so a status callback arriving after dispose() does nothing.
      AbstractButton button = _button;
      Worker target = _target;
      if (button != null && target != null)
        button.setEnabled(target.isEnabled());
    }

    private AbstractButton    _button;
    private Worker          _target;
    private Dictionary            _parameters;
    private MultiWorkerStatusListener _multiListener;
  }


  private WorkerUIUtils()
  {
  }

  /**
   * These keys are private, so only this class can find and remove the listeners it attached to a
   * button.
   */
  private static final String _ACTION_LISTENER =
    "WorkerUIUtils.actionListener";
  private static final String _WORKER_CHANGE_LISTENER =
    "WorkerUIUtils.workerChangeListener";
  private static final String _PROPERTY_CHANGE_LISTENER =
    "WorkerUIUtils.propertyChangeListener";
}
