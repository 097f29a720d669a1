package oracle.bali.ewt.shuttle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.button.ContinuousButtonModel;
import oracle.bali.ewt.elaf.EWTShuttleUI;
import oracle.bali.ewt.layout.EqualColumnLayout;
import oracle.bali.ewt.util.FocusUtils;
import oracle.bali.share.event.ListenerManager;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.bali.share.util.IntegerUtils;

/**
 * Shuttle implements the "transfer list" paradigm frequently used for
 * multiselect lists: items are transferred between a <I>from</I> list
 * and a <I>to</I> list using shuttle buttons.
 * There are two modes supported by this component: <I>move</I> mode
 * removes items from one list and places them in the other.
 * <I>copy</I> mode, on the other hand, leaves the transferred items
 * in their source list.
 * <P>
 * Each list can optionally have its own header and footer component, and
 * a common footer may be shared by both lists.  Pickers implementing
 * <code>Reorderable</code> get reorder buttons.
 **/

public class Shuttle extends LWComponent 
  implements Accessible 
{

  /**
   * The constraints to use to specify the from list's header to add.
   **/
  public static final String FROM_HEADER_COMPONENT = "FromHeader";
  /**
   * The constraints to use to specify the to list's header to add.
   **/
  public static final String TO_HEADER_COMPONENT = "ToHeader";
  /**
   * The constraints to use to specify the from list's footer to add.
   **/
  public static final String FROM_FOOTER_COMPONENT = "FromFooter";
  /**
   * The constraints to use to specify the to list's footer to add.
   **/
  public static final String TO_FOOTER_COMPONENT = "ToFooter";
  /**
   * The constraints to use to specify a common footer between the two
   * lists to add.
   **/
  public static final String COMMON_FOOTER_COMPONENT = "CommonFooter";
  /**
   * The constraints to use to add a component to the shuttle button area.
   **/
  public static final String BUTTON_AREA_COMPONENT = "ButtonArea";

  /**
   * Shuttle buttons shown as images.
   * @see     #setButtonDisplayMode
   * @see     #getButtonDisplayMode
   **/
  public static final int ICON_MODE = 0x01;
  /**
   * Shuttle buttons shown as text-based buttons.
   * @see     #setButtonDisplayMode
   * @see     #getButtonDisplayMode
   **/
  public static final int TEXT_MODE = 0x02;

  /**
   * The <em>Move</em> button. The to list may accept the selections
   * of the from list.
   * @see     #setButtonsShown
   * @see     #getButtonsShown
   **/
  public static final int MOVE_BUTTON = 0x01;
  /**
   * The <em>Move All</em> button. The to list may accept all selectable
   * items of the from list.
   * @see     #setButtonsShown
   * @see     #getButtonsShown
   **/
  public static final int MOVE_ALL_BUTTON = 0x02;
  /**
   * The <em>Remove</em> button. The from list may accept the selected
   * items of the to list.
   * @see     #setButtonsShown
   * @see     #getButtonsShown
   **/
  public static final int REMOVE_BUTTON = 0x04;
  /**
   * The <em>Remove All</em> button. The from list may accept all
   * selectable items of the to list.
   * @see     #setButtonsShown
   * @see     #getButtonsShown
   **/
  public static final int REMOVE_ALL_BUTTON = 0x08;

  /**
   * Shuttle lists allow selections to be moved among lists;
   * only one copy of each item exists at all times.
   * @see     #setMode
   * @see     #getMode
   **/
  public static final int MOVE_MODE = 0;
  
  /**
   * Shuttle lists allow item selections of one list to be inserted 
   * into a second list.  This differs from move mode in that transferred
   * items remain present within the source list.
   * @see     #setMode
   * @see     #getMode
   **/
  public static final int COPY_MODE = 1;

  /**
   * Index of the Add label or mnemonic in the arrays used by the
   * button label and mnemonic accessors.
   **/
  public static final int BUTTON_INDEX_ADD = 0;
  /**
   * Index of the Remove label or mnemonic.
   **/
  public static final int BUTTON_INDEX_REMOVE = 1;
  /**
   * Index of the Add All label or mnemonic.
   **/
  public static final int BUTTON_INDEX_ADD_ALL = 2;
  /**
   * Index of the Remove All label or mnemonic.
   **/
  public static final int BUTTON_INDEX_REMOVE_ALL = 3;
  /**
   * Index of the Copy label or mnemonic, used in Copy mode.
   **/
  public static final int BUTTON_INDEX_COPY = 4;
  /**
   * Index of the Copy All label or mnemonic, used in Copy mode.
   **/
  public static final int BUTTON_INDEX_COPY_ALL = 5;
  /**
   * Index of the reorder Up label or mnemonic.
   **/
  public static final int BUTTON_INDEX_UP = 6;
  /**
   * Index of the reorder Down label or mnemonic.
   **/
  public static final int BUTTON_INDEX_DOWN = 7;
  /**
   * Index of the reorder Top label or mnemonic.
   **/
  public static final int BUTTON_INDEX_TOP = 8;
  /**
   * Index of the reorder Bottom label or mnemonic.
   **/
  public static final int BUTTON_INDEX_BOTTOM = 9;

  /**
   * When true, we don't listen for selection property change events
   **/
  private boolean _ignoreSelectionEvents = false;

  /**
   * Horizontal layout manager for the buttons
   **/
  private LayoutManager _horizontalButtonLayout;

  /**
   * Vertical layout manager for the buttons
   **/
  private LayoutManager _verticalButtonLayout;

  /**
   * The <I> from</I> list of the transfer.
   **/
  private ItemPicker _fromPicker;

  /**
   * The <I> to</I> list of the transfer.
   **/
  private ItemPicker _toPicker;

  /**
   * Contains Buttons appropriate for addition and removal of elements
   * to <I>from</I> and <I>to</I> lists.
   **/
  private JPanel _shuttleButtons;

  /**
   * The component to add elements to their destination picker.
   **/
  private JButton _addButton;

  /**
   * The component to remove elements from their destination picker.
   **/
  private JButton _removeButton;

  /**
   * The component to add all possible elements to their destination picker 
   * list.
   **/
  private JButton _addAllButton;

  /**
   * The component to remove all possible elements from their containing
   * picker list.
   **/
  private JButton _removeAllButton;

  /**
   * The component to move the "to" item selection up.
   **/
  private JButton _toReorderUp;

  /**
   * The component to move the "to" item selection down.
   **/
  private JButton _toReorderDown;

  /**
   * The component to move the "to" item selection to the top.
   **/
  private JButton _toReorderTop;

  /**
   * The component to move the "to" item selection to the bottom.
   **/
  private JButton _toReorderBottom;

  /**
   * The component to move the "from" item selection up.
   **/
  private JButton _fromReorderUp;

  /**
   * The component to move the "from" item selection down.
   **/
  private JButton _fromReorderDown;

  /**
   * The component to move the "from" item selection to the top.
   **/
  private JButton _fromReorderTop;

  /**
   * The component to move the "from" item selection to the bottom.
   **/
  private JButton _fromReorderBottom;

  /**
   * The Component holding the header component for the "from" list.
   **/
  private Header _fromHeader;

  /**
   * The Component holding the header component for the "to" list.
   **/
  private Header _toHeader;

  /**
   * Specification of the textual and image components of the
   * Shuttle buttons:  a combination of ICON_MODE and TEXT_MODE.
   **/
  private int _buttonMode;

  /**
   * What buttons should be shown
   **/
  private int _buttonsShown;

  /**
   * What mode is this shuttle in
   **/
  private int _itemsUnique;

  /**
   * What direction does the shuttle run in -- horizontal or
   * vertical.  Horizontal is the default.
   **/
  private boolean _horizontalLayout = true;
  
  /**
   * Whether the layout has been reversed by the client
   **/
  private boolean _reversed;

  /**
   * Computation of the actual reversed state based on reading direction
   **/
  private boolean _actualReversed;

  /**
   * Cache of button labels in the panel's current Locale:
   * Move, Move All, Remove, Remove All, Copy, Copy All, Move Up,
   * Move Down, Move To Top, Move To Bottom
   **/
  private String[]  _buttonLabels;

  /**
   * Table containing the integer key codes of the above button identifiers
   **/
  private int[]     _buttonMnemonics;

  private static Image[]  _buttonImages;

  /**
   * Instance of the Shuttle Listener class (Local handler)
   **/
  private ShuttleHandler _handler;

  private ListenerManager _shuttleListeners;

  /**
   * Indexed by accessible action numbers; values are indices into the
   * button label array
   **/
  private int[] _actionMap;

  private ShuttleDnDSupport _shuttleDnDSupport;
  /**
   * Gap between the reorder buttons
   **/
  private static final int _INTERIOR_BUTTON_GAP = 3;

  /**
   * Layout manager for the vertical reorder buttons
   **/
  private static final LayoutManager _REORDER_LAYOUT =
     new EqualColumnLayout(_INTERIOR_BUTTON_GAP);

  /**
   * Indices into the internal button label and mnemonic arrays.
   **/
  private static final int _STRINGINDEX_MOVE = 0;
  private static final int _STRINGINDEX_MOVEALL = 1;
  private static final int _STRINGINDEX_REMOVE = 2;
  private static final int _STRINGINDEX_REMOVEALL = 3;
  private static final int _STRINGINDEX_COPY = 4;
  private static final int _STRINGINDEX_COPYALL = 5;
  private static final int _STRINGINDEX_REORDER_UP = 6;
  private static final int _STRINGINDEX_REORDER_DOWN = 7;
  private static final int _STRINGINDEX_REORDER_TOP = 8;
  private static final int _STRINGINDEX_REORDER_BOTTOM = 9;

  private static final int _OLD_MNEMONIC_COUNT = 6;

  private static final int _MNEMONIC_COUNT = 10;

  private static final String _RESOURCE_BUNDLE = "oracle.bali.ewt.resource.JEWTBundle";
  
  // key used to access move button label
  private static final String _MOVE_KEY               = "SHUTTLE.MOVE";
  // key used to access remove button label
  private static final String _REMOVE_KEY             = "SHUTTLE.REMOVE";
  // key used to access move all button label
  private static final String _MOVE_ALL_KEY           = "SHUTTLE.MOVE_ALL";
  // key used to access remove all button label
  private static final String _REMOVE_ALL_KEY         = "SHUTTLE.REMOVE_ALL";
  // key used to access copy button label
  private static final String _COPY_KEY               = "SHUTTLE.COPY";
  // key used to access copy all button label
  private static final String _COPY_ALL_KEY           = "SHUTTLE.COPY_ALL";
  // key used to access reorder up button label
  private static final String _REORDER_UP_KEY         = "SHUTTLE.REORDER_UP";
  // key used to access reorder down button label
  private static final String _REORDER_DOWN_KEY       = "SHUTTLE.REORDER_DOWN";
  // key used to access reorder top button label
  private static final String _REORDER_TOP_KEY        = "SHUTTLE.REORDER_TOP";  
  // key used to access reorder bottom button label
  private static final String _REORDER_BOTTOM_KEY     = "SHUTTLE.REORDER_BOTTOM";  
  // key used to access button tooltip formatting
  private static final String _BUTTON_TOOL_TIP_KEY    = "SHUTTLE.BUTTON_TOOL_TIP";  

  private static Method _sIconGapMethod;


  /**
   * Shuttle buttons' names are built in. 
   **/
  private static final String _ADD_NAME         = "Add";
  private static final String _ADD_ALL_NAME     = "Add All";
  private static final String _REMOVE_NAME      = "Remove";
  private static final String _REMOVE_ALL_NAME  = "Remove All";
  private static final String _UP_NAME          = "Up";
  private static final String _DOWN_NAME        = "Down";
  private static final String _TOP_NAME         = "Top";
  private static final String _BOTTOM_NAME      = "Bottom";

//------------------------------------------------------------------------------
  /**
   * Default empty shuttle -- a <code>ShuttleLayout</code> is created.
   * The current mode is <code>MOVE_MODE</code>.  No item pickers are set.
   * All four shuttle buttons are created and shown.
   **/
//------------------------------------------------------------------------------

  public Shuttle()
  {
    // The superclass method is called directly, because this class's setLayout() ignores anything
    // that is not a ShuttleLayout.
    super.setLayout(_createLayoutManager());
    _buttonMode = ICON_MODE;
    _buttonsShown = MOVE_BUTTON | MOVE_ALL_BUTTON |
                    REMOVE_BUTTON | REMOVE_ALL_BUTTON;

    _shuttleButtons = new JPanel();

     // shuttle buttons shouldn't be focusable because we need the
     //focus to traverse up and down lists & between lists
    FocusUtils.setFocusable(_shuttleButtons, false);

    _handler    = new ShuttleHandler();
    _addButton       = _createButton(_ADD_NAME);
    _removeButton    = _createButton(_REMOVE_NAME);
    _addAllButton    = _createButton(_ADD_ALL_NAME);
    _removeAllButton = _createButton(_REMOVE_ALL_NAME);

    _loadCompatibleButtonLabels();

     _updateButtonVisibility();

     _shuttleButtons.add(_addButton);
     _shuttleButtons.add(_addAllButton);
     _shuttleButtons.add(_removeButton);
     _shuttleButtons.add(_removeAllButton);

     add(_shuttleButtons, "ShuttleControl");

     addPropertyChangeListener(_handler);

     // Set ui - must follow creation of buttons
     updateUI();
  }



//------------------------------------------------------------------------------
  /**
   * Discards all resources encompassed by this component.  This disposes
   * list pickers, releases listener references, and removes all
   * subcomponents from this container's hierarchy.
   * <P>
   * Consider that this instance of Shuttle is no longer valid after this 
   * call.
   **/
//------------------------------------------------------------------------------

  public void dispose()
  {
    // Dispose nulls _shuttleButtons at its end, so a second call returns here and does nothing.
    if ( _shuttleButtons == null )
      return;
 
    ItemPicker picker = _fromPicker;
    // The setter detaches the component and the listeners before the picker is disposed.
    setFromPicker(null);
    if (picker != null)
    {
      if (picker instanceof ListPicker)
        ((ListPicker) picker).dispose();
    }
    _fromPicker = null;

    picker = _toPicker;
    setToPicker(null);
    if (picker != null)
    {
      if (picker instanceof ListPicker)
        ((ListPicker) picker).dispose();
    }
    _toPicker = null;

    _disposeReorderControls();
    
    if ( _fromHeader != null )
    {
      _fromHeader.setHeader(null);
      _fromHeader = null;
    }

    if ( _toHeader != null )
    {
      _toHeader.setHeader(null);
      _toHeader = null;
    }

    if (_shuttleDnDSupport != null)
    {
      _shuttleDnDSupport.dispose();
      _shuttleDnDSupport = null;
    }

    _addButton.removeActionListener(_handler);
    _addButton = null;

    _removeButton.removeActionListener(_handler);
    _removeButton = null;

    _addAllButton.removeActionListener(_handler);
    _addAllButton = null;

    _removeAllButton.removeActionListener(_handler);
    _removeAllButton = null;

    removePropertyChangeListener(_handler);

    _handler = null;

    _buttonLabels = null;

    _buttonMnemonics = null;

    _actionMap = null;

    if ( _shuttleListeners != null )
    {
      Enumeration listeners = _shuttleListeners.getListeners();
      if ( listeners != null )
      {
        for ( ; listeners.hasMoreElements(); )
          _shuttleListeners.removeListener((EventListener)listeners.nextElement());
      }
    }
    _shuttleListeners = null;

    // Buttons must be detached before the final removeAll(), because the overridden removeAll()
    // also clears both pickers.
    _shuttleButtons.removeAll();
    _shuttleButtons.setLayout(null);
    _shuttleButtons = null;

    removeAll();
    setLayout(null);
  }


 /**
  * Registers a ShuttleListener to the Shuttle component. When a
  * change occurs in the Shuttle the event is communicated to all listeners.
  *
  * @param l         The ShuttleListener to register.
  * @see             ShuttleListener
  * @see             ShuttleEvent
  **/
  public synchronized void addShuttleListener(ShuttleListener l)
  {
    if ( _shuttleListeners == null )
      _shuttleListeners = new ListenerManager();

    _shuttleListeners.addListener(l);
  }


 /**
  * Retracts the ShuttleListener from this Shuttle component.
  *
  * @param l         The ShuttleListener to remove.
  * @see             ShuttleListener
  * @see             ShuttleEvent
  **/
  public synchronized void removeShuttleListener(ShuttleListener l)
  {
    // This throws if no listener was ever added, because the manager is created lazily on the
    // first add.
    _shuttleListeners.removeListener(l);
  }


//------------------------------------------------------------------------------
  /**
   * Updates the list used as the <I> from</I> list for this shuttle.
   * If the list already contained a picker, that picker will be
   * removed from this container.
   * @param   picker    The <code>ItemPicker</code> to use, or null.
   **/
//------------------------------------------------------------------------------

  public void setFromPicker(ItemPicker picker)
  {
    if ( _fromPicker != null )
      remove(_fromPicker.getComponent());

     // add the picker if not null
    if ( picker != null )
    {
      add(picker.getComponent(), "FromList");
      // _fromHeader _could_ have come from addImpl()
      if ( _fromHeader == null )
      {
        _fromHeader = new Header(this, picker, null, true);
        add(_fromHeader, FROM_HEADER_COMPONENT);
      }
    }

    if ( _fromHeader != null )
      _fromHeader.setItemPicker(picker);

    // link up to the real field
    _setFromPicker( picker );
  }



//------------------------------------------------------------------------------
  /**
   * Fetches the picker used for the <i>from</i> list currently in use.
   **/
//------------------------------------------------------------------------------


  public final ItemPicker getFromPicker()
  {
    return ( _fromPicker );
  }

//------------------------------------------------------------------------------
  /**
   * Updates the picker used as the <I> to</I> list for this shuttle.
   * If the list already contained a picker, that picker will be
   * removed from this container.
   * @param   picker    The ItemPicker to use, or null.
   **/
//------------------------------------------------------------------------------


  public void setToPicker(ItemPicker picker)
  {
    if ( _toPicker != null )
      remove(_toPicker.getComponent());

    if ( picker != null )
    {
      // add the picker
     add(picker.getComponent(), "ToList");

      // _toHeader _could_ have come from addImpl()
     if ( _toHeader == null )
     {
       _toHeader = new Header(this, picker, null, false);
       add(_toHeader, TO_HEADER_COMPONENT);
     }
    }

    if ( _toHeader != null )
      _toHeader.setItemPicker(picker);

    // link up to the real field
    _setToPicker( picker );
  }



//------------------------------------------------------------------------------
  /**
   * Fetches the picker used for the <i>to</i> list currently in use.
   **/
//------------------------------------------------------------------------------


  public final ItemPicker getToPicker()
  {
    return ( _toPicker );
  }


//------------------------------------------------------------------------------
  /**
   * Performs a quick lookup of the component identifier specified.  This
   * method extends the same method of ShuttleLayout; additional constant
   * values are handled for:
   * <UL>
   * <LI> FROM_HEADER_COMPONENT
   * <LI> TO_HEADER_COMPONENT
   * </UL>
   * @param   name      A constant value of the component required.
   * @see ShuttleLayout#getComponent(Object)
   * @see #FROM_HEADER_COMPONENT
   * @see #TO_HEADER_COMPONENT
   * @return  Object matching the name specified.
   **/
//------------------------------------------------------------------------------


   public Component getComponent(Object name)
   {
     Component result;

     // These names are compared by identity, the same as in addImpl(). A string that is merely
     // equal falls through to the layout.
     if ( name == FROM_HEADER_COMPONENT )
     {
       return ( _fromHeader == null ? null : _fromHeader.getUserHeader() );
     } else
     if ( name == TO_HEADER_COMPONENT )
     {
       return ( _toHeader == null ? null : _toHeader.getUserHeader() );
     }

      // let layout manager decipher other names
    result = ((ShuttleLayout)getLayout()).getComponent(name);

    return ( result );
   }


//------------------------------------------------------------------------------ 
 // 
/**
 * Allows specification of the textual components of the Shuttle buttons.
 *
 * @deprecated  use setButtonDisplayMode()
 **/
//------------------------------------------------------------------------------ 


   public void setUseTextButtons(
     boolean useText) 
   {
     if ( useText )
       setButtonDisplayMode(TEXT_MODE);
     else
       setButtonDisplayMode(ICON_MODE);
   }


//------------------------------------------------------------------------------ 
 // 
/**
 * Allows specification of the textual and image components of the
 * Shuttle buttons.  ICON_MODE and TEXT_MODE, alone or bitwise-ored
 * together, are the legal values of the parameter to this method.
 **/
//------------------------------------------------------------------------------ 


   public void setButtonDisplayMode(int newMode)
   {
     // The check for an unchanged mode comes first, so an unchanged value never reaches
     // validation.
     if ( newMode == _buttonMode )
       return;

     // Only the values 1 to 3 are accepted: icon only, text only, or both.
     if ( newMode < ICON_MODE || newMode > (ICON_MODE|TEXT_MODE) )
       throw new IllegalArgumentException();

     _buttonMode = newMode;

     _updateButtonContents();
     _updateReorderContents();
   }


//------------------------------------------------------------------------------ 
 // 
/**
 * @return ICON_MODE, TEXT_MODE, or TEXT_MODE and ICON_MODE
 * bitwise-ored together
 * @see  Shuttle#ICON_MODE
 * @see  Shuttle#TEXT_MODE
 **/
//------------------------------------------------------------------------------


   public int getButtonDisplayMode()
   {
     return ( _buttonMode );
   }


//------------------------------------------------------------------------------ 
 // 
/**
 * True when text buttons are to be used.
 * @deprecated  getButtonDisplayMode() to handle multiple values
 **/
//------------------------------------------------------------------------------ 


   public boolean getUseTextButtons() 
   {
     return ( (_buttonMode & TEXT_MODE) != 0 );
   }


//------------------------------------------------------------------------------ 
 // 
/**
 * True when the shuttle runs horizontally (the default).
 **/
//------------------------------------------------------------------------------ 


   public boolean isHorizontalLayout()
   {
     return ( _horizontalLayout );
   }


//------------------------------------------------------------------------------ 
 // 
/**
 * True when the layout has been reversed with setLayoutReversed().
 **/
//------------------------------------------------------------------------------ 


   public boolean isLayoutReversed()
   {
     return ( _reversed );
   }


//------------------------------------------------------------------------------
  /**
   * @return    Which of MOVE_MODE and COPY_MODE is currently active.
   **/
//------------------------------------------------------------------------------


   public int getMode()
   {
     return ( _itemsUnique );
   }


//------------------------------------------------------------------------------ 
 // 
/**
 * Allows this shuttle multi selections to pivot LEFT and RIGHT.
 * If <code>horiz</code> is false, then UP and DOWN are the axis
 * of movement.
 **/
//------------------------------------------------------------------------------ 


   public void setHorizontalLayout(
     boolean horiz) 
   {
     if ( horiz == _horizontalLayout ) 
       return;

     _horizontalLayout = horiz;
     
     ShuttleLayout layout = _getLayout();
     layout.setHorizontalLayout(horiz);

     if ( _horizontalLayout )
       _shuttleButtons.setLayout(_horizontalButtonLayout);
     else
       _shuttleButtons.setLayout(_verticalButtonLayout);

     _updateButtonContents();

     revalidate();

     AccessibleContext ac = this.accessibleContext;
     if (ac != null)
     {
       // The state change is fired as old state to new state, so the listed order flips with
       // horiz.
       ac.firePropertyChange(
         AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
           horiz ? AccessibleState.VERTICAL : AccessibleState.HORIZONTAL,
             horiz ? AccessibleState.HORIZONTAL : AccessibleState.VERTICAL);
     }
   }

//------------------------------------------------------------------------------
/**
 * Reverses the order of the lists of this shuttle.  For a right-to-left
 * reading direction the actual layout is the opposite of
 * <code>reverse</code>.
 **/
//------------------------------------------------------------------------------


  public void setLayoutReversed(
    boolean reverse)
   {
     _reversed = reverse;

     // reading direction 2 is right-to-left
     if (getActualReadingDirection() == 2)
       _setActualLayoutReversed(!reverse);
     else
       _setActualLayoutReversed(reverse);
   }


//------------------------------------------------------------------------------
  /**
   * Allows specification of the interaction with items to be moved and those
   * items left behind.
   **/
//------------------------------------------------------------------------------


  public void setMode(
    int newMode)
  {
    // Only MOVE_MODE and COPY_MODE are accepted. The mode is checked before the comparison with
    // the current value.
    if ( (newMode != MOVE_MODE) && (newMode != COPY_MODE) )
      throw new IllegalArgumentException();

    if ( newMode == _itemsUnique )
      return;

    _itemsUnique = newMode;

    _updateButtonContents();
    _updateButtonMnemonics();
    revalidate();
    // Drag and drop support is rebuilt because it depends on the mode.
    _createShuttleDnDSupport();
  }


//------------------------------------------------------------------------------ 
 // 
/**
 * Whether the <em>Move All</em> action is permitted.
 **/
//------------------------------------------------------------------------------ 


   public void setMoveAllAllowed(
     boolean allowed) 
   {
     if ( allowed ) 
       setButtonsShown(_buttonsShown|MOVE_ALL_BUTTON|REMOVE_ALL_BUTTON);
     else
       setButtonsShown(_buttonsShown&~MOVE_ALL_BUTTON&~REMOVE_ALL_BUTTON);
   }


//------------------------------------------------------------------------------ 
 // 
/**
 * Whether the <em>Move</em> action is permitted.
 **/
//------------------------------------------------------------------------------ 


   public void setMoveAllowed(
     boolean allowed) 
   {
     if ( allowed ) 
       setButtonsShown(_buttonsShown|MOVE_BUTTON|REMOVE_BUTTON);
     else
       setButtonsShown(_buttonsShown&~MOVE_BUTTON&~REMOVE_BUTTON);
   }
 

//------------------------------------------------------------------------------ 
 // 
/**
 * Changes the lists of buttons shown for this shuttle.
 * The bit-wise combination of these constants are legal parameters for this
 * method:
 * <ul>
 * <li>MOVE_BUTTON
 * <li>MOVE_ALL_BUTTON
 * <li>REMOVE_BUTTON
 * <li>REMOVE_ALL_BUTTON
 * </ul>
 * @param buttonsToShow     The buttons to show.
 **/
//------------------------------------------------------------------------------ 


   public void setButtonsShown(
     int buttonsToShow) 
   {
     if ( buttonsToShow == _buttonsShown ) 
       return;
  
     _buttonsShown = buttonsToShow;
     _updateButtonVisibility();
   }


//------------------------------------------------------------------------------ 
 // 
/**
 * Provides a copy of all the button labels used by this component,
 * in the order of the BUTTON_INDEX constants.
 * @return      An array of 10 String labels
 * @see         Shuttle#setButtonLabels
 **/
//------------------------------------------------------------------------------ 


   public String[]  getButtonLabels()
   {
      if ( _buttonLabels == null )
        _loadCompatibleButtonLabels();

      String[] result = new String[10];

      // The cache uses the internal order. Reading it at the BUTTON_INDEX positions maps it into
      // public order: for example, result[1] (Remove) is read from internal slot 2, which holds
      // the Remove label.
      result[0] = _buttonLabels[BUTTON_INDEX_ADD];
      result[1] = _buttonLabels[BUTTON_INDEX_ADD_ALL];
      result[2] = _buttonLabels[BUTTON_INDEX_REMOVE];
      result[3] = _buttonLabels[BUTTON_INDEX_REMOVE_ALL];
      result[4] = _buttonLabels[BUTTON_INDEX_COPY];
      result[5] = _buttonLabels[BUTTON_INDEX_COPY_ALL];
      result[6] = _buttonLabels[BUTTON_INDEX_UP];
      result[7] = _buttonLabels[BUTTON_INDEX_DOWN];
      result[8] = _buttonLabels[BUTTON_INDEX_TOP];
      result[9] = _buttonLabels[BUTTON_INDEX_BOTTOM];

      return ( result );
   }



//------------------------------------------------------------------------------ 
 // 
/**
 * Updates the labels of the Add, Remove, Add All, Remove All, Copy and
 * Copy All buttons from the first six entries of the parameter, in the
 * order of the BUTTON_INDEX constants.  A null parameter reloads the
 * localized labels.
 * @param  buttonLabels      An array of Strings containing text for the buttons
 **/
//------------------------------------------------------------------------------ 


   public void setButtonLabels(
     String[] buttonLabels) 

   {
     if ( buttonLabels == null )
       _loadCompatibleButtonLabels();
     else
     {
       int labelLength = buttonLabels.length;

       // Fewer than six labels is rejected before anything is changed, so the cache never ends up
       // half updated.
       if ( labelLength < 6 )
         throw new IllegalArgumentException("Must provide all 6 button labels");

       // load new copy of compatible labels
       if ( _buttonLabels == null )
         _loadCompatibleButtonLabels();

       // The public entries are written at their BUTTON_INDEX positions, which converts them into
       // the internal order. Entries past the sixth are ignored, so the reorder labels keep their
       // localized text.
       _buttonLabels[BUTTON_INDEX_ADD]           = buttonLabels[0];
       _buttonLabels[BUTTON_INDEX_ADD_ALL]       = buttonLabels[1];
       _buttonLabels[BUTTON_INDEX_REMOVE]        = buttonLabels[2];
       _buttonLabels[BUTTON_INDEX_REMOVE_ALL]    = buttonLabels[3];
       _buttonLabels[BUTTON_INDEX_COPY]          = buttonLabels[4];
       _buttonLabels[BUTTON_INDEX_COPY_ALL]      = buttonLabels[5];
     }

     _updateButtonContents();

     _updateButtonMnemonics();
   }


//------------------------------------------------------------------------------ 
 // 
   public int[] getButtonMnemonics()

   {
     int[] retVal = null;

     if (_buttonMnemonics != null)
     {
       retVal = new int[_MNEMONIC_COUNT];

       retVal[BUTTON_INDEX_ADD]        = _buttonMnemonics[BUTTON_INDEX_ADD];
       // The stored table uses the internal order (Move, Move All, Remove, Remove All), while
       // callers see the BUTTON_INDEX order (Add, Remove, Add All, Remove All). Slots 1 and 2 are
       // therefore exchanged on the way out. All other slots keep the same position.
       retVal[BUTTON_INDEX_ADD_ALL]    = _buttonMnemonics[BUTTON_INDEX_REMOVE];
       retVal[BUTTON_INDEX_REMOVE]     = _buttonMnemonics[BUTTON_INDEX_ADD_ALL];
       retVal[BUTTON_INDEX_REMOVE_ALL] = _buttonMnemonics[BUTTON_INDEX_REMOVE_ALL];
       retVal[BUTTON_INDEX_COPY]       = _buttonMnemonics[BUTTON_INDEX_COPY];
       retVal[BUTTON_INDEX_COPY_ALL]   = _buttonMnemonics[BUTTON_INDEX_COPY_ALL];
       retVal[BUTTON_INDEX_UP]         = _buttonMnemonics[BUTTON_INDEX_UP];
       retVal[BUTTON_INDEX_DOWN]       = _buttonMnemonics[BUTTON_INDEX_DOWN];
       retVal[BUTTON_INDEX_TOP]        = _buttonMnemonics[BUTTON_INDEX_TOP];
       retVal[BUTTON_INDEX_BOTTOM]     = _buttonMnemonics[BUTTON_INDEX_BOTTOM];
     }
     else
     {
       retVal = _getDefaultMnemonics();
       // The default table is built in the internal order, so slots 1 and 2 are exchanged here as
       // well. This keeps the result in BUTTON_INDEX order, the same as the branch above.
       int addKey = retVal[BUTTON_INDEX_REMOVE];// switch remove and add all
       int addAllKey = retVal[BUTTON_INDEX_ADD_ALL];
       retVal[BUTTON_INDEX_ADD_ALL] = addKey;
       retVal[BUTTON_INDEX_REMOVE] = addAllKey;
     }

     return (retVal);
   }

//------------------------------------------------------------------------------ 
 // 
   public void setButtonMnemonics(int[] mnemonics)
   {
     if (mnemonics == null)
       _buttonMnemonics = null;
     else
       if ((mnemonics.length != _MNEMONIC_COUNT) && (mnemonics.length != _OLD_MNEMONIC_COUNT))
         throw new IllegalArgumentException("wrong mnemonic count");
       else
       {
         // The table is reallocated when it is missing or has another length, so it always holds
         // _MNEMONIC_COUNT entries after this point.
         if ((_buttonMnemonics == null) || (_buttonMnemonics.length != _MNEMONIC_COUNT))
           _buttonMnemonics = new int[_MNEMONIC_COUNT];

         _buttonMnemonics[BUTTON_INDEX_ADD] =
           mnemonics[BUTTON_INDEX_ADD];
         // This is the inverse of the exchange in getButtonMnemonics(). The caller's Remove entry
         // (index 1) is stored at the internal Move All slot (1), and the caller's Add All entry
         // (index 2) is stored at the internal Remove slot (2).
         _buttonMnemonics[BUTTON_INDEX_ADD_ALL] =
           mnemonics[BUTTON_INDEX_REMOVE];
         _buttonMnemonics[BUTTON_INDEX_REMOVE] =
           mnemonics[BUTTON_INDEX_ADD_ALL];
         _buttonMnemonics[BUTTON_INDEX_REMOVE_ALL] =
           mnemonics[BUTTON_INDEX_REMOVE_ALL];
         _buttonMnemonics[BUTTON_INDEX_COPY] =
           mnemonics[BUTTON_INDEX_COPY];
         _buttonMnemonics[BUTTON_INDEX_COPY_ALL] =
           mnemonics[BUTTON_INDEX_COPY_ALL];

         // A six-entry array only covers the transfer buttons. The four reorder slots are then set
         // to 0, which leaves those buttons without a mnemonic.
         if (mnemonics.length == _OLD_MNEMONIC_COUNT)
         {
           _buttonMnemonics[BUTTON_INDEX_UP] = 0;
           _buttonMnemonics[BUTTON_INDEX_DOWN] = 0;
           _buttonMnemonics[BUTTON_INDEX_TOP] = 0;
           _buttonMnemonics[BUTTON_INDEX_BOTTOM] = 0;
         }
         else
         {
           _buttonMnemonics[BUTTON_INDEX_UP] =
               mnemonics[BUTTON_INDEX_UP];
           _buttonMnemonics[BUTTON_INDEX_DOWN] =
               mnemonics[BUTTON_INDEX_DOWN];
           _buttonMnemonics[BUTTON_INDEX_TOP] =
               mnemonics[BUTTON_INDEX_TOP];
           _buttonMnemonics[BUTTON_INDEX_BOTTOM] =
               mnemonics[BUTTON_INDEX_BOTTOM];
         }
       }

      _updateButtonMnemonics();
      _updateButtonContents();
      _updateReorderContents();
   }



//------------------------------------------------------------------------------ 
 // 
/**
 * True when the Move All action is permitted.
 **/
//------------------------------------------------------------------------------ 


   public boolean isMoveAllAllowed()
   {
     return ( ((_buttonsShown & MOVE_ALL_BUTTON) != 0) &&
               ((_buttonsShown & REMOVE_ALL_BUTTON) != 0) );
   }


//------------------------------------------------------------------------------ 
 // 
/**
 * True when the Move action is permitted.
 **/
//------------------------------------------------------------------------------ 


   public boolean isMoveAllowed()
   {
     return ( ((_buttonsShown & MOVE_BUTTON) != 0) &&
               ((_buttonsShown & REMOVE_BUTTON) != 0) );
   }


//------------------------------------------------------------------------------ 
 // 
/**
 * @return    The bitwise-combination of the four shuttle buttons.
 * @see  Shuttle#MOVE_BUTTON
 * @see  Shuttle#REMOVE_BUTTON
 * @see  Shuttle#MOVE_ALL_BUTTON
 * @see  Shuttle#REMOVE_ALL_BUTTON
 **/
//------------------------------------------------------------------------------ 



   public int getButtonsShown()
   {
     return ( _buttonsShown );
   }

//------------------------------------------------------------------------------
  /**
   * Remove a component from this panel.
   **/
//------------------------------------------------------------------------------


  public void remove(Component comp)
  {
    // Button area components and headers are detached from their own containers. Only other
    // components go through the footer bookkeeping and the container removal.
    if ( (comp != null) && (comp.getParent() == _shuttleButtons) )
    {
      _shuttleButtons.remove(comp);

      // Removing a button-area component changes the focus order, so the cycle is rebuilt.
      _updateButtonFocus();
    } else
    if ( (comp != null) && (comp.getParent() instanceof Header) )
    {
      ((Header)comp.getParent()).setHeader(null);

      _updateButtonFocus();
    } else
    {
      _updateFooterVisiblity(comp, false);
      super.remove(comp);
    }
  }

//------------------------------------------------------------------------------
  /**
   * Updates all fonts from this shuttle panel.
   **/
//------------------------------------------------------------------------------


  public void setFont(Font font)
  {
    super.setFont(font);
    _updateButtonFonts();
  }


//------------------------------------------------------------------------------
  /**
   * Updates the button fonts once this shuttle becomes displayable.
   **/
//------------------------------------------------------------------------------


  public void addNotify()
  {
    super.addNotify();

    _updateButtonFonts();
  }

//------------------------------------------------------------------------------
  /**
   * Adds a component to the Shuttle.  Components added with null or
   * BUTTON_AREA_COMPONENT constraints go into the shuttle button area;
   * header constraints set the user header of a list; any other constraints
   * are passed to the layout and replace a previous component added with
   * the same constraints.
   **/
//------------------------------------------------------------------------------


  protected void addImpl(Component comp, Object constraints, int index)
  {
    // Constraints are compared by identity, so callers must pass the constants themselves and not
    // equal strings.
    if ( (constraints == null) || (constraints == BUTTON_AREA_COMPONENT) )
    {
      int count = _shuttleButtons.getComponentCount();

       // Components added to the button area are inserted before the trailing shuttle buttons, so
       // the standard buttons stay at the end. For example, with four buttons and Move allowed, a
       // new component goes in at index 2.
       if (isMoveAllowed())
         count -= 2;
       else
       if (isMoveAllAllowed())
         count -= 1;

       _shuttleButtons.add(comp, count);

       _updateButtonFocus();

       _updateButtonFonts();

       revalidate();
    } else
    {
      ShuttleLayout layout = _getLayout();
      Component userComp;

      userComp = getComponent(constraints);

      // A header added before the picker exists creates the wrapper Header directly. Afterwards,
      // only the user component inside the existing wrapper is replaced, and the wrapper stays in
      // the layout.
      if ( constraints == FROM_HEADER_COMPONENT )
      {
        if ( _fromHeader == null )
        {
          _fromHeader = new Header(this, _fromPicker, comp, true);
          comp = _fromHeader;
        } else
        if ( comp != _fromHeader )
        {
          _fromHeader.setHeader(comp);
          _updateButtonFocus();

          return;
        }
      } else
      if ( constraints == TO_HEADER_COMPONENT )
      {
        if ( _toHeader == null )
        {
          _toHeader = new Header(this, _toPicker, comp, false);
          comp = _toHeader;
        } else
        if ( comp != _toHeader )
        {
          _toHeader.setHeader(comp);
          _updateButtonFocus();

          return;
        }
      }

      // The new component is added first, and the previous component under the same constraints is
      // removed afterwards. Here userComp is the component that was looked up before the add.
      super.addImpl(comp, constraints, index);

      if ( userComp != null )
        super.remove(userComp);

      // The focus cycle is rebuilt only when adding this component changed a footer's visibility.
      if ( _updateFooterVisiblity(comp, true) )
        _updateButtonFocus();
    }
  }


//------------------------------------------------------------------------------
 // Returns the UI delegate's ID--labeled <i>EWTShuttleUI</i>.
//------------------------------------------------------------------------------


  public String getUIClassID()
  {
    return ( "EWTShuttleUI" );
  }


//------------------------------------------------------------------------------
  /**
   * Updates the layout manager used for this shuttle -- only
   * instances of the <code>ShuttleLayout</code> class may be used with this
   * component; other layouts are ignored.
   * @param     layout    New layout manager to set
   **/
//------------------------------------------------------------------------------


  public void setLayout(LayoutManager layout)
  {
    // Other layouts are dropped without any message. Many private methods cast getLayout() to
    // ShuttleLayout, so that cast must always succeed.
    if ( layout instanceof ShuttleLayout )
      super.setLayout(layout);
  }

//------------------------------------------------------------------------------
  /**
   * Updates button labels, mnemonics and headers for the new Locale.
   * @param     loc         New locale to set
   **/
//------------------------------------------------------------------------------


  public void setLocale(Locale loc)
  {
    super.setLocale(loc);

    if (_addButton != null)
    {
      _loadCompatibleButtonLabels();

      _updateButtonContents();

      _updateButtonMnemonics();
    }

    if (( _fromReorderUp != null ) || ( _toReorderUp != null ))
    {
      _updateReorderContents();
    }

    if (_fromHeader != null)
      _fromHeader.loadButtonLabel();

    if (_toHeader != null)
      _toHeader.loadButtonLabel();   
  }


//------------------------------------------------------------------------------
  /**
   * Updates each button and the picker accordingly with the enabled status of
   * this shuttle.
   * @param     enable      Enable value to set
   **/
//------------------------------------------------------------------------------


  public void setEnabled(boolean enable)
  {
    super.setEnabled(enable);

    Component[]  kids = getComponents();
    
    for (int index = 0; index < kids.length; index++)
      kids[index].setEnabled(enable);

    // Reorder buttons live in their own panels, which the child loop does not reach, so they are
    // set one by one.
    if ( _toReorderUp != null )
    {
      _toReorderUp.setEnabled(enable);
      _toReorderDown.setEnabled(enable);
    }

    if ( _fromReorderUp != null )
    {
      _fromReorderUp.setEnabled(enable);
      _fromReorderDown.setEnabled(enable);
    }
    if ( _toReorderTop != null )
    {
      _toReorderTop.setEnabled(enable);
      _toReorderBottom.setEnabled(enable);
    }

    if ( _fromReorderTop != null )
    {
      _fromReorderTop.setEnabled(enable);
      _fromReorderBottom.setEnabled(enable);
    }

    Component[] shuttleButtons = _shuttleButtons.getComponents();

    // enable/disable all the known action buttons of the shuttle
    for ( int i=0; i<shuttleButtons.length; i++ )
      shuttleButtons[i].setEnabled(enable);

    // re-adjust shuttle buttons according to exposed picker selections
    if ( enable )
    {
      _updateReorderButtonsEnabled(_toPicker, null);

      if ( _fromPicker != null )
        _updateButtonsEnabled(_fromPicker);

      if ( _toPicker != null )
        _updateButtonsEnabled(_toPicker);
    }
  }

//------------------------------------------------------------------------------
  /**
   * Detaches contained components from the shuttle container -- does not nullify
   * the contained buttons.
   * @see       Shuttle#remove
   **/
//------------------------------------------------------------------------------


  public void removeAll()
  {
    // Remove buttons
    if ( _shuttleButtons != null )
    {
      _shuttleButtons.removeAll();
    }

    // The fields are cleared through the private setters so that listeners and reorder controls
    // are detached. The container removal happens afterwards.
    _setFromPicker(null);
    _setToPicker(null);

    super.removeAll();
  }

//------------------------------------------------------------------------------
  /**
   * Updates the focus traversal order of the shuttle after the next
   * focusable component changes.
   * @see #validateTree()
   **/
//------------------------------------------------------------------------------
  public void setNextFocusableComponent(Component next)
  {
    super.setNextFocusableComponent(next);

    _getLayout().updateFocusCycle();
  }  

//------------------------------------------------------------------------------
  /**
   * Returns the shuttle accessibility context.
   **/
//------------------------------------------------------------------------------


  public AccessibleContext getAccessibleContext()
  {
    if ( accessibleContext == null )
      accessibleContext = new AccessibleShuttle(this);

    return ( accessibleContext );
  }

//------------------------------------------------------------------------------
  /**
   * Installs the UI delegate and refreshes button layouts, contents,
   * mnemonics, margins and fonts.
   **/
//------------------------------------------------------------------------------


  public void updateUI()
  {
    setUI((EWTShuttleUI)UIManager.getUI(this));

    EWTShuttleUI ui = (EWTShuttleUI)this.ui;

    // The button layouts come from the UI delegate, so they are refetched each time the look and
    // feel changes. This happens before the panel's layout is chosen.
    _horizontalButtonLayout = ui.getHorizontalButtonLayout(this);
    _verticalButtonLayout = ui.getVerticalButtonLayout(this);

    if ( _horizontalLayout )
      _shuttleButtons.setLayout(_horizontalButtonLayout);
    else
      _shuttleButtons.setLayout(_verticalButtonLayout);

    _updateButtonContents();
    _updateButtonMnemonics();
    _updateButtonMargins();
    _updateReorderContents();

    Color background = UIManager.getColor("control");

    if ( _toReorderUp != null )
    {
      _toReorderUp.setBackground(background);
      _toReorderDown.setBackground(background);
    }

    if ( _fromReorderUp != null )
    {
      _fromReorderUp.setBackground(background);
      _fromReorderDown.setBackground(background);
    }

    _updateButtonFonts();
  }


//------------------------------------------------------------------------------
  /**
   * Returns a string representation suitable for debugging output.
   **/
//------------------------------------------------------------------------------


  protected String paramString()
  {
    String parent = super.paramString();
    StringBuffer result;

    result = ( new StringBuffer(parent) );

    result.append(", mode=");
    result.append( (getMode() == MOVE_MODE ? "MOVE" : "COPY") );
    result.append(", horizontal=");
    result.append( (isHorizontalLayout() ? "true" : "false") );
    result.append(", reverseLayout=");
    result.append( (isLayoutReversed() ? "true" : "false") );
    result.append(", moveAllAllowed=");
    result.append( (isMoveAllAllowed() ? "true" : "false") );
    result.append(", textLabels=");
    result.append( (getUseTextButtons() ? "true" : "false") );

    return ( result.toString() );
  }


//------------------------------------------------------------------------------
  /**
   * Validates the hierarchy and then updates the focus traversal order.
   **/
//------------------------------------------------------------------------------


  protected void validateTree()
  {
    super.validateTree();

    // The focus cycle depends on the validated hierarchy, so it is rebuilt only after
    // super.validateTree().
    if (FocusUtils.areNewFocusAPIsAvailable())
    {
    // must update focus traversal order after the hierarchy is validated
      _getLayout().updateFocusCycle();
    }
  }

// PRIVATE METHODS /////////////////////////////////////////////////////////////



//------------------------------------------------------------------------------
  /**
   * Derives the button font from the current font of this shuttle.
   **/
//------------------------------------------------------------------------------


  private void _updateButtonFonts()
  {
    Font shuttleFont = getFont();

    if ( shuttleFont == null )
      return;

    // The button font is 2 points smaller than the shuttle font, but never below 10 points or
    // above the shuttle's own size. For example, 14 gives 12, 11 gives 10, and 9 stays 9.
    float buttonFontSize = shuttleFont.getSize2D() - 2f;

    // don't make font smaller than 10pts or than the font itself
    if ( buttonFontSize < 10f)
      buttonFontSize=Math.min(shuttleFont.getSize2D(), 10f);

    Font buttonFont = shuttleFont.deriveFont(buttonFontSize);

    // change button fonts
    for ( int i=0; i<_shuttleButtons.getComponentCount(); i++ )
      _shuttleButtons.getComponent(i).setFont(buttonFont);

    if ( _toReorderUp != null )
    {
      _toReorderUp.setFont(buttonFont);
      _toReorderDown.setFont(buttonFont);
    }

    if ( _toReorderTop != null)
    {
      _toReorderTop.setFont(buttonFont);
      _toReorderBottom.setFont(buttonFont); 
    }

    if ( _fromReorderUp != null )
    {
      _fromReorderUp.setFont(buttonFont);
      _fromReorderDown.setFont(buttonFont);
    }

    if ( _fromReorderTop != null)
    {
      _fromReorderTop.setFont(buttonFont);
      _fromReorderBottom.setFont(buttonFont); 
    }
  }


//------------------------------------------------------------------------------
  /**
   * Changes the item picker associated with this shuttle's from position.  If
   * a different picker was previously in use, its action and property change
   * listeners are detached.  Reorder controls are added or removed as
   * needed.
   **/
//------------------------------------------------------------------------------


  private void _setFromPicker(
    ItemPicker newPicker)

  {
    ItemPicker oldPicker = _fromPicker;

    _fromPicker = newPicker;

    _setPicker(oldPicker, newPicker, _toPicker, false);
  }


//------------------------------------------------------------------------------ 
 // 
   private void _setToPicker(
     ItemPicker newPicker) 

   {
     ItemPicker oldPicker = _toPicker;

     _toPicker = newPicker;

     _setPicker(oldPicker, _toPicker, _fromPicker, true);
   }

   private void _setPicker(
     ItemPicker oldPicker, ItemPicker newPicker,
       ItemPicker otherPicker, boolean toSide)

   {
     if ( oldPicker != newPicker )
     {
       if ( oldPicker != null )
       {
         boolean addSetTopBottom = false;
         oldPicker.removePropertyChangeListener(_handler);
         oldPicker.removeActionListener(_handler);

         // the old reorder controls stay only if the new picker offers
         // the same kind of reordering
         if ( oldPicker instanceof Reorderable2 )
           addSetTopBottom = ! (newPicker instanceof Reorderable2);
         else
         if ( oldPicker instanceof Reorderable )
           addSetTopBottom = !(!(newPicker instanceof Reorderable2) &&
               (newPicker instanceof Reorderable));

         // remove reorder controls
         if (addSetTopBottom)
         {
           // remove reorder buttons
           _removeReorderControls(toSide);
         }
       }

       if ( newPicker != null )
       {
         newPicker.addPropertyChangeListener(_handler);
         newPicker.addActionListener(_handler);

         boolean addSetTopBottom = false;
         
         // Controls are created only when the old picker did not already provide the same kind.
         // Otherwise the existing buttons are reused, and only their enabled state is refreshed.
         if ( newPicker instanceof Reorderable2 )
           addSetTopBottom = !(oldPicker instanceof Reorderable2);
         else
         if ( newPicker instanceof Reorderable )
           addSetTopBottom = !(!(oldPicker instanceof Reorderable2) &&
               (oldPicker instanceof Reorderable));

         if (addSetTopBottom)
         {
           // add reorder buttons
           _createReorderControls(toSide,
             (newPicker instanceof Reorderable2));

           _updateButtonsEnabled(newPicker);
         }
         else
         if ( newPicker instanceof Reorderable )
           _updateReorderButtonsEnabled(newPicker, null);
         else
           _updateButtonsEnabled(newPicker);

         if ( otherPicker != null )
         {
           _updateButtonsEnabled(otherPicker);
         }
       }

       // Drag and drop support depends on both pickers, so it is rebuilt after every picker
       // change.
       _createShuttleDnDSupport();
     }
   }


//------------------------------------------------------------------------------
  /**
   * Returns the component of the from picker, or null.
   **/
//------------------------------------------------------------------------------


  private Component _getFromComponent()
  {
    // return the picker component if present, else null
    return _fromPicker != null? _fromPicker.getComponent() : null;
  }


//------------------------------------------------------------------------------
  /**
   * Returns the component of the to picker, or null.
   **/
//------------------------------------------------------------------------------


  private Component _getToComponent()
  {
    // return the picker component if present, else null
    return _toPicker != null? _toPicker.getComponent() : null;
  }


//------------------------------------------------------------------------------
  /**
   * Returns the component between the two item pickers.
   **/
//------------------------------------------------------------------------------


  private Component _getShuttleControl()
  {
    return ( ((ShuttleLayout)getLayout()).getShuttleControl() );
  }


//------------------------------------------------------------------------------
  /**
   * Returns the layout for the shuttle.
   **/
//------------------------------------------------------------------------------


  private ShuttleLayout _getLayout()
  {
    return ( (ShuttleLayout)getLayout() );
  }


//------------------------------------------------------------------------------
  /**
   * Creates the layout manager for the shuttle for initialization purposes.
   **/
//------------------------------------------------------------------------------


  private ShuttleLayout _createLayoutManager()
  {
    return ( new ShuttleLayout(this) );
  }


//------------------------------------------------------------------------------
  /**
   * Creates a shuttle button with the given component name.
   **/
//------------------------------------------------------------------------------


   private JButton _createButton(
     String name) 
   {
     JButton result;

     result = new JButton("");

     // center text
     result.setHorizontalTextPosition(SwingUtilities.CENTER);
     // text below the icon
     result.setVerticalTextPosition(SwingUtilities.BOTTOM);

     result.addActionListener(_handler);

     result.setMargin(_getButtonMargin());

     // Through reflection the gap is set to 0 when the method exists. Without it, the button keeps
     // its default gap.
     _setIconTextGap(result);

     result.setName(name);

     return ( result );
   }

//------------------------------------------------------------------------------ 
 // 
   private Insets _getButtonMargin()
   {
     return ( UIManager.getInsets("EWTShuttleButton.margin") );
   }

//------------------------------------------------------------------------------ 
 // 
   // setIconTextGap is looked up reflectively since older Swing versions
   // lack it
   private static void _setIconTextGap(AbstractButton button)

   {
     if (FocusUtils.areNewFocusAPIsAvailable())
     {
       // The lookup is cached in a static field. A failed lookup leaves the field null, so the
       // lookup is tried again on the next call.
       if (_sIconGapMethod == null)
       {
         try
         {
           _sIconGapMethod = 
             AbstractButton.class.getMethod(
             "setIconTextGap",
             new Class [] {Integer.TYPE });
         }
         catch (Exception e) { /* do nothing */ }
       }

       if (_sIconGapMethod != null)
       {
         try
         { 
           _sIconGapMethod.invoke(button, new Object [] {IntegerUtils.getInteger(0) });
         }
         catch (Exception e) { /* do nothing */ }
       }
     }
   }


//------------------------------------------------------------------------------
  /**
   * Forces the current button set to represent what is
   * changed through the use of setButtonsShown(int).
   **/
//------------------------------------------------------------------------------


  private void _updateButtonVisibility()
  {
    _addAllButton.setVisible( (_buttonsShown & MOVE_ALL_BUTTON) != 0 );

    _removeAllButton.setVisible( (_buttonsShown & REMOVE_ALL_BUTTON) != 0 );

    _addButton.setVisible( (_buttonsShown & MOVE_BUTTON) != 0 );

    _removeButton.setVisible( (_buttonsShown & REMOVE_BUTTON) != 0 );

    _updateButtonFocus();
  }


//------------------------------------------------------------------------------
  /**
   * Clears the explicit focus successors of the components in the shuttle
   * button area and lets the layout rebuild the focus cycle.
   **/
//------------------------------------------------------------------------------


  private void _updateButtonFocus()
  {
    int count = _shuttleButtons.getComponentCount();
    Component component;

    for ( int pos=0; pos<count; pos++ )
    {
      component = _shuttleButtons.getComponent(pos);

      if ( component instanceof JComponent )
        ((JComponent)component).setNextFocusableComponent(null);
    }

    _getLayout().updateFocusCycle();
  }



//------------------------------------------------------------------------------
  /**
   * Sets the button image according to the button position, the actual
   * layout direction and the orientation.
   **/
//------------------------------------------------------------------------------
  private void _loadButtonImage(
    JButton button, int position)
  {
    if ( _buttonImages == null )
    {
      Image[] images = new Image[8];
    }

    // Reversing swaps each add-side button with its remove-side counterpart in the icon table. For
    // example, position 1 (Move All) becomes 3 (Remove All), and 2 (Remove) becomes 0 (Move).
    if ( _isActualLayoutReversed() )
      position = (position + 2) % 4;

    // Vertical layouts use the second group of four icons, so the full range of positions passed
    // to the UI is 0 to 7.
    if (!isHorizontalLayout())
      position += 4;

    button.setIcon( ((EWTShuttleUI)ui).getButtonIcon(
      this, position) );
  }


//------------------------------------------------------------------------------
  /**
   * Forces the current value of the button labels and their images to change.
   **/
//------------------------------------------------------------------------------


  private void _updateButtonContents()
  {
    boolean copying = (getMode() == COPY_MODE);
    String[] labels = _buttonLabels;
    Object[] args = new Object[2];

    if ( (_buttonMode & TEXT_MODE) != 0 )
    {
      // Text mode shows the labels with their mnemonic markers stripped. The mnemonic itself is
      // set separately through setMnemonic.
      _addButton.setText(StringUtils.stripMnemonic(copying ? 
        labels[_STRINGINDEX_COPY] : labels[_STRINGINDEX_MOVE]));

      _addAllButton.setText(StringUtils.stripMnemonic(copying ? 
        labels[_STRINGINDEX_COPYALL] : labels[_STRINGINDEX_MOVEALL]));

      _removeButton.setText(StringUtils.stripMnemonic(labels[_STRINGINDEX_REMOVE]));
      _removeAllButton.setText(StringUtils.stripMnemonic(labels[_STRINGINDEX_REMOVEALL]));

      // turn off tool tips in text mode
      _addButton.setToolTipText(null);
      _removeButton.setToolTipText(null);
      _addAllButton.setToolTipText(null);
      _removeAllButton.setToolTipText(null);
    }
    else
    {
      _addButton.setText(null);
      _removeButton.setText(null);
      _addAllButton.setText(null);
      _removeAllButton.setText(null);

      // Make sure the button mnemonic are set.
      _updateButtonMnemonics();
      
      // provide tool tips in non-text mode; first get the 
      // localized tool tip text template
      ResourceBundle shuttleResMsgs = ResourceBundle.getBundle(_RESOURCE_BUNDLE, 
            LocaleUtils.getDefaultableLocale(this));
      String template = shuttleResMsgs.getString(_BUTTON_TOOL_TIP_KEY);

      // update the tool tip for each button
      args[0] = StringUtils.stripMnemonic(copying ? 
                  labels[_STRINGINDEX_COPY] : labels[_STRINGINDEX_MOVE]);
      args[1] = _getAcceleratorString(_addButton.getMnemonic());
      // Without an accelerator the template is skipped, so the tool tip is just the label.
      String fullString = ("".equals(args[1]) ? (String)args[0] : MessageFormat.format(template, args));
      _addButton.setToolTipText(fullString);

      args[0] = StringUtils.stripMnemonic(copying ? 
                  labels[_STRINGINDEX_COPYALL] : labels[_STRINGINDEX_MOVEALL]);
      args[1] = _getAcceleratorString(_addAllButton.getMnemonic());
      fullString = ("".equals(args[1]) ? (String)args[0] : MessageFormat.format(template, args));
      _addAllButton.setToolTipText(fullString);

      args[0] = StringUtils.stripMnemonic(labels[_STRINGINDEX_REMOVE]);
      args[1] = _getAcceleratorString(_removeButton.getMnemonic());
      fullString = ("".equals(args[1]) ? (String)args[0] : MessageFormat.format(template, args));
      _removeButton.setToolTipText(fullString);

      args[0] = StringUtils.stripMnemonic(labels[_STRINGINDEX_REMOVEALL]);
      args[1] = _getAcceleratorString(_removeAllButton.getMnemonic());
      fullString = ("".equals(args[1]) ? (String)args[0] : MessageFormat.format(template, args));
      _removeAllButton.setToolTipText(fullString);      
    }

    if ( (_buttonMode & ICON_MODE) != 0 )
    {
      _loadButtonImage(_addButton, _STRINGINDEX_MOVE);
      _loadButtonImage(_removeButton, _STRINGINDEX_REMOVE);
      _loadButtonImage(_addAllButton, _STRINGINDEX_MOVEALL);
      _loadButtonImage(_removeAllButton, _STRINGINDEX_REMOVEALL);
    } else
    {
      _addButton.setIcon(null);
      _addAllButton.setIcon(null);
      _removeButton.setIcon(null);
      _removeAllButton.setIcon(null);
    }

    AccessibleContext context = _addButton.getAccessibleContext();
    context.setAccessibleName(StringUtils.stripMnemonic(copying ? 
                  labels[_STRINGINDEX_COPY] : labels[_STRINGINDEX_MOVE]));
    context.setAccessibleDescription(context.getAccessibleName());

    context = _addAllButton.getAccessibleContext();
    context.setAccessibleName(StringUtils.stripMnemonic(copying ?
                  labels[_STRINGINDEX_COPYALL] : labels[_STRINGINDEX_MOVEALL]));
    context.setAccessibleDescription(context.getAccessibleName());

    context = _removeButton.getAccessibleContext();
    context.setAccessibleName(StringUtils.stripMnemonic(labels[_STRINGINDEX_REMOVE]));
    context.setAccessibleDescription(context.getAccessibleName());

    context = _removeAllButton.getAccessibleContext();
    context.setAccessibleName(StringUtils.stripMnemonic(labels[_STRINGINDEX_REMOVEALL]));
    context.setAccessibleDescription(context.getAccessibleName());
  }


//------------------------------------------------------------------------------
  /**
   * Forces the current value of the reorder button labels and their images
   * to change.
   **/
//------------------------------------------------------------------------------


  private void _updateReorderContents()
  {
    if ((_toReorderUp == null) && (_fromReorderUp == null))
      return;

    EWTShuttleUI shttUI = (EWTShuttleUI)ui;
    boolean layoutReverse = _isActualLayoutReversed();

    // update tool tip template message
    Object[] args = new Object[2];
    ResourceBundle resBundle = ResourceBundle.getBundle(_RESOURCE_BUNDLE, 
        LocaleUtils.getDefaultableLocale(this));
    String template = resBundle.getString(_BUTTON_TOOL_TIP_KEY);
    
    boolean iconDisplay = (getButtonDisplayMode() & ICON_MODE) != 0;
    boolean textDisplay = (getButtonDisplayMode() & TEXT_MODE) != 0;
    
    if (_buttonLabels == null)
      _loadCompatibleButtonLabels();

    String upText = StringUtils.stripMnemonic(_buttonLabels[BUTTON_INDEX_UP]);
    String downText = StringUtils.stripMnemonic(_buttonLabels[BUTTON_INDEX_DOWN]);
    String topText = null, bottomText = null;

    if ( (_toReorderTop != null) || ( _fromReorderTop != null ))
    {
      topText = StringUtils.stripMnemonic(_buttonLabels[BUTTON_INDEX_TOP]);
      bottomText =
         StringUtils.stripMnemonic(_buttonLabels[BUTTON_INDEX_BOTTOM]);
    }

    int[] table = _buttonMnemonics;
    if (table == null)
      table = _getDefaultMnemonics();

    if ( _toReorderUp != null )
    {
      _toReorderUp.setMnemonic(table[BUTTON_INDEX_UP]);
      _toReorderDown.setMnemonic(table[BUTTON_INDEX_DOWN]);

      AccessibleContext ac = _toReorderUp.getAccessibleContext();
      ac.setAccessibleName(upText);
      ac.setAccessibleDescription(upText);

       ac = _toReorderDown.getAccessibleContext();
      ac.setAccessibleName(downText);
      ac.setAccessibleDescription(downText);

      if (iconDisplay)
      {
        // Reorder icons use positions 8 to 15. The to side normally takes 8/9 for up/down, and the
        // from side takes 10/11. A reversed layout exchanges the two pairs, and the top/bottom
        // pairs 12/13 and 14/15 follow the same rule.
        Icon icon = shttUI.getButtonIcon(this, layoutReverse ? 10 : 8);
        _toReorderUp.setIcon(icon);

        _toReorderDown.setIcon( shttUI.getButtonIcon(
          this, layoutReverse ? 11 : 9) );
      }
      else
      {
        _toReorderUp.setIcon(null);
        _toReorderDown.setIcon(null);
      }

      if (textDisplay)
      {
        _toReorderUp.setText(upText);
        _toReorderDown.setText(downText);
        
        // turn off tool tip in text mode
        _toReorderUp.setToolTipText(null);
        _toReorderDown.setToolTipText(null);
      } else
      {
        _toReorderUp.setText(null);
        _toReorderDown.setText(null);
        
        // provide tool tips in non-text mode
        args[0] = upText;
        args[1] = _getAcceleratorString(_toReorderUp.getMnemonic());
        String fullString = ("".equals(args[1]) ? (String)args[0] : MessageFormat.format(template, args));
        _toReorderUp.setToolTipText(fullString);
         
        args[0] = downText;
        args[1] = _getAcceleratorString(_toReorderDown.getMnemonic());
        fullString = ("".equals(args[1]) ? (String)args[0] : MessageFormat.format(template, args));
        _toReorderDown.setToolTipText(fullString);
      }
    }

    if ( _toReorderTop != null )
    {
      _toReorderTop.setMnemonic(table[BUTTON_INDEX_TOP]);
      _toReorderBottom.setMnemonic(table[BUTTON_INDEX_BOTTOM]);

      AccessibleContext ac = _toReorderTop.getAccessibleContext();
      ac.setAccessibleName(topText);
      ac.setAccessibleDescription(topText);

       ac = _toReorderBottom.getAccessibleContext();
      ac.setAccessibleName(bottomText);
      ac.setAccessibleDescription(bottomText);

      if (iconDisplay)
      {
        Icon icon = shttUI.getButtonIcon(this, layoutReverse ? 14 : 12);
        _toReorderTop.setIcon(icon);

        _toReorderBottom.setIcon( shttUI.getButtonIcon(
          this, layoutReverse ? 15 : 13) );
      }
      else
      {
        _toReorderTop.setIcon(null);
        _toReorderBottom.setIcon(null);
      }

      if (textDisplay)
      {
        _toReorderTop.setText(topText);
        _toReorderBottom.setText(bottomText);
        
        // turn off tool tip in text mode
        _toReorderTop.setToolTipText(null);
        _toReorderBottom.setToolTipText(null);
      } else
      {
        _toReorderTop.setText(null);
        _toReorderBottom.setText(null);
        
        // provide tool tips in non-text mode
        args[0] = topText;
        args[1] = _getAcceleratorString(_toReorderTop.getMnemonic());
        String fullString = ("".equals(args[1]) ? (String)args[0] : MessageFormat.format(template, args));
        _toReorderTop.setToolTipText(fullString);
         
        args[0] = bottomText;
        args[1] = _getAcceleratorString(_toReorderBottom.getMnemonic());
        fullString = ("".equals(args[1]) ? (String)args[0] : MessageFormat.format(template, args));
        _toReorderBottom.setToolTipText(fullString);        
      }
    }

    if ( _fromReorderUp != null )
    {
      // When both sides have reorder buttons, only the to side receives the mnemonics. The from
      // side gets 0 so that one key does not activate two buttons.
      if (_toReorderUp == null)
      {
        _fromReorderUp.setMnemonic(table[BUTTON_INDEX_UP]);
        _fromReorderDown.setMnemonic(table[BUTTON_INDEX_DOWN]);
      }
      else
      {
        _fromReorderUp.setMnemonic(0);
        _fromReorderDown.setMnemonic(0);
      }

      AccessibleContext ac = _fromReorderUp.getAccessibleContext();
      ac.setAccessibleName(upText);
      ac.setAccessibleDescription(upText);

       ac = _fromReorderDown.getAccessibleContext();
      ac.setAccessibleName(downText);
      ac.setAccessibleDescription(downText);

      if (iconDisplay)
      {
        Icon icon = shttUI.getButtonIcon(this, layoutReverse ? 8 : 10);
        _fromReorderUp.setIcon(icon);

        icon = shttUI.getButtonIcon(this, layoutReverse ? 9 : 11);
        _fromReorderDown.setIcon(icon);
      }
      else
      {
        _fromReorderUp.setIcon(null);
        _fromReorderDown.setIcon(null);
      }
      if (textDisplay)
      {
        _fromReorderUp.setText(upText);
        _fromReorderDown.setText(downText);
        
        // turn off tool tip in text mode
        _fromReorderUp.setToolTipText(null);
        _fromReorderDown.setToolTipText(null);
      } else
      {
        _fromReorderUp.setText(null);
        _fromReorderDown.setText(null);
         
        // provide tool tips in non-text mode
        args[0] = upText;
        args[1] = _getAcceleratorString(_fromReorderUp.getMnemonic());
        String fullString = ("".equals(args[1]) ? (String)args[0] : MessageFormat.format(template, args));
        _fromReorderUp.setToolTipText(fullString);
         
        args[0] = downText;
        args[1] = _getAcceleratorString(_fromReorderDown.getMnemonic());
        fullString = ("".equals(args[1]) ? (String)args[0] : MessageFormat.format(template, args));
        _fromReorderDown.setToolTipText(fullString);
      }
    }

    if ( _fromReorderTop != null )
    {
      // Same rule as for up/down: the top/bottom mnemonics go to the from side only when the to
      // side has no top/bottom buttons.
      if (_toReorderTop == null)
      {
        _fromReorderTop.setMnemonic(table[BUTTON_INDEX_TOP]);
        _fromReorderBottom.setMnemonic(table[BUTTON_INDEX_BOTTOM]);
      }
      else
      {
        _fromReorderTop.setMnemonic(0);
        _fromReorderBottom.setMnemonic(0);
      }

      AccessibleContext ac = _fromReorderTop.getAccessibleContext();
      ac.setAccessibleName(topText);
      ac.setAccessibleDescription(topText);

       ac = _fromReorderBottom.getAccessibleContext();
      ac.setAccessibleName(bottomText);
      ac.setAccessibleDescription(bottomText);

      if (iconDisplay)
      {
        Icon icon = shttUI.getButtonIcon(this, layoutReverse ? 12 : 14);
        _fromReorderTop.setIcon(icon);

        icon = shttUI.getButtonIcon(this, layoutReverse ? 13 : 15);
        _fromReorderBottom.setIcon(icon);
      }
      else
      {
        _fromReorderTop.setIcon(null);
        _fromReorderBottom.setIcon(null);
      }

      if (textDisplay)
      {
        _fromReorderTop.setText(topText);
        _fromReorderBottom.setText(bottomText);
        
        // turn off tool tip in text mode
        _fromReorderTop.setToolTipText(null);
        _fromReorderBottom.setToolTipText(null);
      } else
      {
        _fromReorderTop.setText(null);
        _fromReorderBottom.setText(null);
        
        // provide tool tips in non-text mode
        args[0] = topText;
        args[1] = _getAcceleratorString(_fromReorderTop.getMnemonic());
        String fullString = ("".equals(args[1]) ? (String)args[0] : MessageFormat.format(template, args));
        _fromReorderTop.setToolTipText(fullString);
         
        args[0] = bottomText;
        args[1] = _getAcceleratorString(_fromReorderBottom.getMnemonic());
        fullString = ("".equals(args[1]) ? (String)args[0] : MessageFormat.format(template, args));
        _fromReorderBottom.setToolTipText(fullString);        
        
      }
    }
  }


//------------------------------------------------------------------------------ 
 // 
   private void _updateButtonMargins()
   {
     Insets insets = _getButtonMargin();

     _addButton.setMargin(insets);
      _removeButton.setMargin(insets);
      _addAllButton.setMargin(insets);
      _removeAllButton.setMargin(insets);

     if ( _toReorderUp != null )
     {
       _toReorderUp.setMargin(insets);
       _toReorderDown.setMargin(insets);
    

       if ( _toReorderTop != null )
       {
         _toReorderTop.setMargin(insets);
         _toReorderBottom.setMargin(insets);
       }
     }

     if ( _fromReorderUp != null )
     {
       _fromReorderUp.setMargin(insets);
       _fromReorderDown.setMargin(insets);

       if ( _fromReorderTop != null )
       {
         _fromReorderTop.setMargin(insets);
         _fromReorderBottom.setMargin(insets);
       }
     }
   }


//------------------------------------------------------------------------------
  /**
   * Returns the actual reversed state of the layout, which combines the
   * reading direction of the shuttle and the reverse setting.
   **/
//------------------------------------------------------------------------------
   private boolean _isActualLayoutReversed()
   {
     return (_actualReversed);
   }


//------------------------------------------------------------------------------ 
 // 
   void _setActualLayoutReversed(
     boolean reversed) 
   {
     if ( _actualReversed != reversed ) 
     {
       _actualReversed = reversed;
       _getLayout().setReverseLayout(reversed);

       _updateButtonContents();
       _updateReorderContents();

       revalidate();
     }
   }


//------------------------------------------------------------------------------
  /**
   * Updates the enabled state of the reorder buttons belonging to the given
   * picker, unless selection events are being ignored.
   * @param     picker  Reorderable picker to check selection state on
   * @param     trigger  GUI button triggering the action
   **/
//------------------------------------------------------------------------------


  private void _updateReorderButtonsEnabled(
    ItemPicker picker, JButton trigger)

  {
    // ignore property changes when full reorder is in progress
    if (( picker instanceof Reorderable ) && ( !_ignoreSelectionEvents ))
    {
      Reorderable reorderable = (Reorderable)picker;

      if (reorderable == _fromPicker)
      {
        _update(reorderable, _fromPicker, _fromReorderUp,
          _fromReorderDown, _fromReorderTop, _fromReorderBottom);
      }
      else
      {
        _update( reorderable, _toPicker, _toReorderUp,
          _toReorderDown, _toReorderTop, _toReorderBottom);
      }
    }
  }

  private void _update(
    Reorderable reorderable, ItemPicker picker, JButton up, JButton down,
      JButton top, JButton bottom)
  {
    Component focusedComp =
      SwingUtilities.findFocusOwner(this);
    Component requestFocusComp =  focusedComp;

    boolean upState = reorderable.isSelectionUpwardlyMobile();
    boolean downState = reorderable.isSelectionDownwardlyMobile();
    boolean topState = false;
    boolean bottomState = false;

    if ( reorderable instanceof Reorderable2 )
    {
      Reorderable2 reorderable2 = (Reorderable2)reorderable;

      topState = reorderable2.isSelectionTopMobile();
      bottomState = reorderable2.isSelectionBottomMobile();
    }

    // set focus on another reorder/select control
    if (((focusedComp == up) && (!upState)) ||
      ((top != null && focusedComp == top) && (!topState)))
    {
      if (!downState)
        requestFocusComp = ShuttleLayout.__getFocusableComponent( picker.getComponent() );
      else
        requestFocusComp = down;
    }
    else if (((focusedComp == down) && (!downState)) ||
      ((bottom != null && focusedComp == bottom) && (!bottomState)))
    {
      if (!upState)
        requestFocusComp = ShuttleLayout.__getFocusableComponent( picker.getComponent() );
      else
        requestFocusComp = up;
    }

    up.setEnabled(upState);
    down.setEnabled(downState);
    if ( top != null )
      top.setEnabled(topState);
    if ( bottom != null )
      bottom.setEnabled(bottomState);

    // When top or bottom held the focus, the request is posted twice, on two consecutive event
    // dispatches. A single request may not stick while the button that loses the focus is being
    // disabled.
    if (((focusedComp == top) || (focusedComp == bottom)) &&
        (requestFocusComp != null))
    {
      final Component finalTarget = requestFocusComp;

      // focus is requested later, and once more on the following
      // event dispatch
      SwingUtilities.invokeLater(new Runnable()
        {
          boolean _first = true;

          public void run()
          {
            finalTarget.requestFocus();
            if (_first)
            {
              _first = false;
              SwingUtilities.invokeLater(this);
            }
          }
        });
    }

    else if ( (focusedComp != requestFocusComp) &&
      (requestFocusComp != null) )
    {
      requestFocusComp.requestFocus();
    }
  }

  private void _updateButtonsEnabled(
    ItemPicker picker)

  {
    if (_ignoreSelectionEvents)
      return;

    AbstractButton singleButton, multiButton;

    if (picker == _fromPicker)
    {
      singleButton = _addButton;
      multiButton = _addAllButton;
    }
    else
    {
      singleButton = _removeButton;
      multiButton = _removeAllButton;
    }
    // Check top bottom of reorder
    _updateReorderButtonsEnabled(picker, null);

    boolean singleStatus = picker.isSelectableItemPresent();
    boolean multiStatus = picker.isItemSelected();

    // On the from side both states are also limited by whether the to picker accepts the
    // selection's data flavors. The All button stays enabled only when there is no selection, or
    // when the selection itself is acceptable to the to picker.
    if ((picker == _fromPicker) && (_toPicker != null))
    {
      boolean validEntity = multiStatus;
      DataFlavor[] batchFlavors = picker.getSelectionDataFlavors();

      if (multiStatus && (batchFlavors != null))
        multiStatus = _toPicker.canAcceptFlavors(batchFlavors);

      if ((singleStatus) && ((multiStatus) || 
         (validEntity == false)))
      {
        if (batchFlavors != null)
          singleStatus = _toPicker.canAcceptFlavors(batchFlavors);
      }
      else
        singleStatus = false;
    }

    Component focusedComp =
      SwingUtilities.findFocusOwner(this);

    // The All button follows whether any selectable item is present, and the single button follows
    // whether an item is selected. The local names are paired the other way around.
    multiButton.setEnabled(singleStatus);
    singleButton.setEnabled(multiStatus);

    // move focus away from a button that has just been disabled
    Component requestFocusComp = null;
    // A button that has just become disabled must not keep the focus. The focus moves to the first
    // focusable component of the opposite list.
    if ( (focusedComp == singleButton) &&
                 !multiStatus )
    {
      if ( singleButton == _addButton )
      {
        if ( _toPicker != null )
          requestFocusComp = FocusUtils.getFirstFocusableComponent(
          (Container) _toPicker.getComponent() );
      } else
      if ( singleButton == _removeButton )
      {
        if ( _fromPicker != null )
          requestFocusComp = FocusUtils.getFirstFocusableComponent ( 
          (Container) _fromPicker.getComponent() );
      }
    } else if ( (focusedComp == multiButton) && 
          !singleStatus )
    {
      if ( multiButton == _addAllButton )
      {
        if ( _toPicker != null )
          requestFocusComp = FocusUtils.getFirstFocusableComponent(
          (Container) _toPicker.getComponent() );
      } else
      if ( multiButton == _removeAllButton )
      {
        if ( _fromPicker != null )
          requestFocusComp = FocusUtils.getFirstFocusableComponent(
          (Container) _fromPicker.getComponent() );
      }
    }

    if ( requestFocusComp != null )
    {
      final Component finalTarget = requestFocusComp;

      // The focus request is deferred so that it runs after the enable changes and the current
      // event have been processed.
      SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              finalTarget.requestFocus();
            }
          });
    }

    _updateButtonFocus();
  }


//------------------------------------------------------------------------------
  /**
   * Transfers the selected items of the from picker to the to picker.
   **/
//------------------------------------------------------------------------------


  private boolean _addItems()
  {
    ItemPicker     fromPicker = _fromPicker;
    ItemPicker     toPicker = _toPicker;
    boolean        success;

    DataFlavor[] batchFlavors =
        fromPicker.getSelectionDataFlavors();

    // A null flavor list means the selection is unrestricted.
    success = true;
    if ( batchFlavors != null )
      success = toPicker.canAcceptFlavors(batchFlavors);

    if ( success )
    {
      // The receiving list is cleared first, so afterwards only the newly added items are
      // selected.
      toPicker.deselectAll();
      success = toPicker.addSelectedItems(fromPicker.getSelectedItems());

      // In move mode the source items are removed only when the insertion succeeded, so a failed
      // add loses nothing.
      if ( (success) && (_itemsUnique == MOVE_MODE) )
        fromPicker.removeSelectedItems();

      // The result is true whenever the flavors were accepted, even if addSelectedItems() reported
      // failure.
      return ( true );
    } else
      return ( false );
  }


//------------------------------------------------------------------------------
  /**
   * Removes the selected items from the to picker; in move mode they are
   * inserted into the from picker first.
   **/
//------------------------------------------------------------------------------


  private boolean _removeItems()
  {
    ItemPicker    fromPicker = _fromPicker;
    ItemPicker    toPicker = _toPicker;
    boolean       success;

    // In copy mode the items are simply dropped from the to list. In move mode they must first be
    // accepted by the from list.
    if ( _itemsUnique == MOVE_MODE )
      success = fromPicker.addSelectedItems(toPicker.getSelectedItems());
    else
      success = true;

    if ( success )
    {
      toPicker.removeSelectedItems();
      return ( true );
    } else
      return ( false );
  }


//------------------------------------------------------------------------------
  /**
   * Delivers a <code>ShuttleEvent</code> to the registered listeners.
   * @param       event         Event to deliver
   * @see         ShuttleEvent#getID
   * @see         ShuttleListener
   **/
//------------------------------------------------------------------------------


  protected void processShuttleEvent(ShuttleEvent event)
  {
    ShuttleListener sl;
    Enumeration listeners;
    int ID = event.getID();
    ListenerManager slm = _shuttleListeners;

    if ( slm != null )
    {
      listeners = slm.getListeners();

      if ( listeners != null )
      {
        while ( listeners.hasMoreElements() )
        {
          sl = (ShuttleListener)listeners.nextElement();

          // 2000 to 2003 report transfers, 2004 and 2005 report removals, and 2006 to 2010 report
          // reorders. Other IDs reach no listener method.
          switch( ID )
          {
            case 2000: // move
            case 2001: // move all
            case 2002: // copy
            case 2003: // copy all
              sl.shuttleItemsMoved(event);
              break;
            case 2004: // remove
            case 2005: // remove all
              sl.shuttleItemsRemoved(event);
              break;
            case 2006: // reorder up
            case 2007: // reorder down
            case 2008: // reorder to top
            case 2009: // reorder to bottom
            case 2010: // drag and drop reorder
              sl.shuttleItemsReordered(event);
          }
        }
      }
    }
  }


//------------------------------------------------------------------------------
  /**
   * Loads the localized button labels for the given locale.  Subclasses
   * may override this to provide other labels.
   **/
//------------------------------------------------------------------------------


  protected String[] getLocalizedLabels(
    Locale loc)

  {
    ResourceBundle shuttleResMsgs;
    String[] result;

    // A null locale falls back to the JVM default.
    if ( loc == null )
      loc = Locale.getDefault();

    shuttleResMsgs = ResourceBundle.getBundle(_RESOURCE_BUNDLE, loc);

    result = new String[10];
    
    result[_STRINGINDEX_MOVE]         = shuttleResMsgs.getString(_MOVE_KEY);
    result[_STRINGINDEX_REMOVE]       = shuttleResMsgs.getString(_REMOVE_KEY);
    result[_STRINGINDEX_MOVEALL]      = shuttleResMsgs.getString(_MOVE_ALL_KEY);
    result[_STRINGINDEX_REMOVEALL]    = shuttleResMsgs.getString(_REMOVE_ALL_KEY);
    result[BUTTON_INDEX_COPY]         = shuttleResMsgs.getString(_COPY_KEY);
    result[BUTTON_INDEX_COPY_ALL]     = shuttleResMsgs.getString(_COPY_ALL_KEY);
    result[BUTTON_INDEX_UP]           = shuttleResMsgs.getString(_REORDER_UP_KEY);
    result[BUTTON_INDEX_DOWN]         = shuttleResMsgs.getString(_REORDER_DOWN_KEY);
    result[BUTTON_INDEX_TOP]          = shuttleResMsgs.getString(_REORDER_TOP_KEY);
    result[BUTTON_INDEX_BOTTOM]       = shuttleResMsgs.getString(_REORDER_BOTTOM_KEY);

    return ( result );
  }


//------------------------------------------------------------------------------
  /**
   * Selects the first item of the from picker if nothing is selected there.
   **/
//------------------------------------------------------------------------------


  protected void initItemPickersSelection()
  {
     // first item of lists by default selected
    if ( (_fromPicker instanceof ListPicker) &&
        (!_fromPicker.isItemSelected()) )
          ((ListPicker)_fromPicker).__selectItem(0);
  }


// ACTION SUPPORT METHODS _____________________________________________________

  private void _disposeReorderControls()
  {
    if (_toReorderUp != null)
    {
      _toReorderUp.removeActionListener(_handler);
      _toReorderUp.setModel(null);
      _toReorderUp = null;
    }

    if (_toReorderDown != null)
    {
      _toReorderDown.removeActionListener(_handler);
      _toReorderDown.setModel(null);
      _toReorderDown = null;
    }

    if (_fromReorderUp != null)
    {
      _fromReorderUp.removeActionListener(_handler);
      _fromReorderUp.setModel(null);
      _fromReorderUp = null;
    }

    if (_fromReorderDown != null)
    {
      _fromReorderDown.removeActionListener(_handler);
      _fromReorderDown.setModel(null);
      _fromReorderDown = null;
    }

    if (_toReorderTop != null)
    {
      _toReorderTop.removeActionListener(_handler);
      _toReorderTop = null;
    }

    if (_toReorderBottom != null)
    {
      _toReorderBottom.removeActionListener(_handler);
      _toReorderBottom = null;
    }

    if (_fromReorderTop != null)
    {
      _fromReorderTop.removeActionListener(_handler);
      _fromReorderTop = null;
    }

    if (_fromReorderBottom != null)
    {
      _fromReorderBottom.removeActionListener(_handler);
      _fromReorderBottom = null;
    }
  }

  /**
   * Move pending selections...
   **/
  void __processMove()
  {
    _processMove();
  }

  /**
   * Remove pending selections...
   **/
  void __processRemove()
  {
    _processRemove();
  }

  /**
   * Applies a drag and drop reorder to the given picker and notifies the
   * shuttle listeners.
   **/
  void __processDnDReorder(ItemPicker picker)
  {
    // Ignoring selection events here suppresses the per-item updates of the drag and drop reorder.
    // The buttons are refreshed once after the event.
    _ignoreSelectionEvents = true;
    ((ShuttleDnDSupport.ItemPickerDnD)picker).processDnDReorder();
    processShuttleEvent(new ShuttleEvent(this,
      2010,
        picker.getSelectedItems(), picker));
    _ignoreSelectionEvents = false;

    _updateReorderButtonsEnabled(picker, null);
  }


//------------------------------------------------------------------------------
  /**
   * Creates the reorder buttons for a reorderable item picker.
   **/
//------------------------------------------------------------------------------


  private void _createReorderControls(
    boolean toSide, boolean isReorderable2)
  {
    Insets margin = _getButtonMargin();

    JButton up = new JButton();
    up.setName(_UP_NAME);
    up.setHorizontalTextPosition(SwingUtilities.CENTER);
    up.setVerticalTextPosition(SwingUtilities.BOTTOM);
    up.setMargin(margin);
    up.addActionListener(_handler);
    // The continuous model repeats the action while the button is held, through processPulse().
    up.setModel( new ShuttleButtonModel(this, up) );

    _setIconTextGap(up);

    JButton down = new JButton();
    down.setName(_DOWN_NAME);
    down.setHorizontalTextPosition(SwingUtilities.CENTER);
    down.setVerticalTextPosition(SwingUtilities.BOTTOM);
    down.setMargin(margin);
    down.addActionListener(_handler);
    down.setModel( new ShuttleButtonModel(this, down) );

    _setIconTextGap(down);

    // All sides share one static layout instance, which therefore must not keep per-container
    // state.
    JPanel ctlPanel = new JPanel(_REORDER_LAYOUT);

    // ctrl panel shouldn't be focusable because we need the
    //focus to traverse up and down lists
    FocusUtils.setFocusable(ctlPanel, false);

    ctlPanel.add(up);
    ctlPanel.add(down);

    up.addFocusListener(_handler);
    down.addFocusListener(_handler);

    JButton top = null, bottom = null;

    if ( isReorderable2 )
    {
      top = new JButton();
      top.setName(_TOP_NAME);
      top.setHorizontalTextPosition(SwingUtilities.CENTER);
      top.setVerticalTextPosition(SwingUtilities.BOTTOM);
      top.setMargin(margin);
      top.addActionListener(_handler);
      // Top is inserted at index 0, so the panel order is top, up, down, bottom.
      ctlPanel.add(top, 0);

      _setIconTextGap(top);

      bottom = new JButton();
      bottom.setName(_BOTTOM_NAME);
      bottom.setHorizontalTextPosition(SwingUtilities.CENTER);
      bottom.setVerticalTextPosition(SwingUtilities.BOTTOM);
      bottom.setMargin(margin);
      bottom.addActionListener(_handler);
      ctlPanel.add(bottom);

      _setIconTextGap(bottom);
    }

    if ( toSide )
    {
      _toReorderUp = up;
      _toReorderDown = down;
      _toReorderTop = top;
      _toReorderBottom = bottom;

      // This constraint places the panel next to the to list. The from side uses the other
      // constraint.
      add(ctlPanel, "ToReorderControl");
    } else
    {
      _fromReorderUp = up;
      _fromReorderDown = down;
      _fromReorderTop = top;
      _fromReorderBottom = bottom;

      add(ctlPanel, "FromReorderControl");
    }

    _updateReorderContents();
    _updateReorderButtonsEnabled((toSide ? _toPicker : _fromPicker), null);
    _updateButtonFonts();
  }



//------------------------------------------------------------------------------
  /**
   * Removes the reorder buttons of one side of the shuttle.
   **/
//------------------------------------------------------------------------------


  private void _removeReorderControls(
    boolean toSide)
  {
    Container ctlPanel;

    if ( toSide )
    {
      // The side's up button must exist here, because its parent is the panel that gets removed.
      ctlPanel = _toReorderUp.getParent();

      _toReorderDown = null;
      _toReorderUp = null;
      _toReorderBottom = null;
      _toReorderTop = null;
    } else
    {
      ctlPanel = _fromReorderUp.getParent();

      _fromReorderDown = null;
      _fromReorderUp = null;
      _fromReorderBottom = null;
      _fromReorderTop = null;
    }

    remove(ctlPanel);

    _updateReorderContents();
  }


//------------------------------------------------------------------------------
  /**
   * Transfers the selected items to the to picker.
   **/
//------------------------------------------------------------------------------


  private boolean _processMove()
  {
    boolean        success = false;

    if ( (_fromPicker != null) && (_toPicker != null) )
    {
      if ( _fromPicker.isItemSelected() )
      {
        // The selection is captured before the transfer, because move mode removes those items
        // from the from picker.
        Transferable[] selectedObjects = _fromPicker.getSelectedItems();

        // ignore property changes from update partially done
        _ignoreSelectionEvents = true;

        try {
          success = _addItems();
        } finally
        {
          _ignoreSelectionEvents = false;
        }

        if ( success )
        {
          if (_itemsUnique == MOVE_MODE)
            processShuttleEvent(new ShuttleEvent(this,
              2000, selectedObjects));
          else
            processShuttleEvent(new ShuttleEvent(this,
              2002, selectedObjects));
        }
      }

      _updateShuttleButtonsEnabled();

      return ( success );
    }

    return ( false );
  }


//------------------------------------------------------------------------------
  /**
   * Retracts the selected items from the to picker.
   **/
//------------------------------------------------------------------------------


  private boolean _processRemove()
  {
    boolean        success = false;

    if ( (_fromPicker != null) && (_toPicker != null) )
    {

     if ( _toPicker.isItemSelected() )
     {
       Transferable[] selectedObjects = _toPicker.getSelectedItems();
       _ignoreSelectionEvents = true;

       try {
         success = _removeItems();
       } finally
       {
         _ignoreSelectionEvents = false;
       }

       if ( success )
       {
         processShuttleEvent(new ShuttleEvent(this,
           2004, selectedObjects));
       }
     }

     _updateShuttleButtonsEnabled();

     return ( success );
   }

   return ( false );
  }


//------------------------------------------------------------------------------
  /**
   * Transfers all selectable items of the from picker to the to picker.
   **/
//------------------------------------------------------------------------------


  private boolean _processMoveAll()
  {
    boolean success = false;

    if ( (_fromPicker != null) && (_toPicker != null) )
    {
      DataFlavor[] batchFlavors =
          _fromPicker.getSelectionDataFlavors();
  
      boolean validFlavorSelection = true;
      if (batchFlavors != null)
        validFlavorSelection = _toPicker.canAcceptFlavors(batchFlavors);
  
      if (validFlavorSelection)
      {
        // deselect items in the receiving list
        // prior to adding new elements.
        _toPicker.deselectAll();
        int copySelectable = 0;
        Transferable[] selectedObjects = _fromPicker.getAllSelectableItems();
         success = _toPicker.addSelectedItems(selectedObjects);
         if ((success) && (_itemsUnique == MOVE_MODE))
         {
           _fromPicker.removeAllSelectableItems();
         }

        if (success)
          success = true;

        // The event is fired whenever the flavors were accepted, even if the add did not succeed.
        if (_itemsUnique == MOVE_MODE)
          processShuttleEvent(new ShuttleEvent(this,
            2001, selectedObjects));
        else
          processShuttleEvent(new ShuttleEvent(this,
            2003, selectedObjects));
      }

      _updateShuttleButtonsEnabled();

    }

    return ( success );
  }



//------------------------------------------------------------------------------
  /**
   * Retracts all selectable items from the to picker.
   **/
//------------------------------------------------------------------------------


  private boolean _processRemoveAll()
  {
    if ( (_fromPicker != null) && (_toPicker != null) )
    {
      // In copy mode the removal always succeeds. In move mode the items are removed only after
      // the from list has accepted them.
      boolean       success = (_itemsUnique == COPY_MODE);

      _fromPicker.deselectAll();

      Transferable[] selectedObjects = _toPicker.getAllSelectableItems();

      if ( _itemsUnique == MOVE_MODE )
        success = _fromPicker.addSelectedItems(selectedObjects);

      if ( success )
        _toPicker.removeAllSelectableItems();

      // This event is fired even when nothing was removed.
      processShuttleEvent(new ShuttleEvent(this,
        2005, selectedObjects));

      _updateShuttleButtonsEnabled();

      return ( success );
    }

    return ( false );
  }



//------------------------------------------------------------------------------
  /**
   * Update Button enablement base on selection on both Shuttle pickers
   **/
//------------------------------------------------------------------------------
  private void _updateShuttleButtonsEnabled()
  {
     _updateButtonsEnabled(_fromPicker);
     _updateButtonsEnabled(_toPicker);
  }


//------------------------------------------------------------------------------ 
 // 
  private void _updateButtonMnemonics() 

   {
     int[] table = _buttonMnemonics;

     if ( table == null )
       table = _getDefaultMnemonics();

     // Copy mode is COPY_MODE, the value 1, so this bit test is true only in copy mode.
     boolean copyMode = ((getMode() & COPY_MODE) != 0);

     if ( copyMode )
     {
       _addButton.setMnemonic(table[_STRINGINDEX_COPY]);
       _addAllButton.setMnemonic(table[_STRINGINDEX_COPYALL]);
     } else
     {
       _addButton.setMnemonic(table[_STRINGINDEX_MOVE]);
       _addAllButton.setMnemonic(table[_STRINGINDEX_MOVEALL]);
     }

     _removeButton.setMnemonic(table[_STRINGINDEX_REMOVE]);
     _removeAllButton.setMnemonic(table[_STRINGINDEX_REMOVEALL]);
   }

//------------------------------------------------------------------------------ 
 // 
   // mnemonics come from the resource bundle only while the current labels
   // are still the localized defaults
   private int[] _getDefaultMnemonics()

   {
     boolean copyMode = ((getMode() & COPY_MODE) != 0);
     String  addKey,addAllKey;
     int             availAdd,
                     availAddAll;

     if (copyMode)
     {
       addKey = _COPY_KEY;
       addAllKey = _COPY_ALL_KEY;
       availAdd = _STRINGINDEX_COPY;
       availAddAll = _STRINGINDEX_COPYALL;
     }
     else
     {
       addKey = _MOVE_KEY;
       addAllKey = _MOVE_ALL_KEY;
       availAdd = _STRINGINDEX_MOVE;
       availAddAll = _STRINGINDEX_MOVEALL;
     }

     ResourceBundle shuttleResMsgs = ResourceBundle.getBundle(_RESOURCE_BUNDLE, 
       LocaleUtils.getDefaultableLocale(this));
     String[] labels = new String[8];
     labels[0] = shuttleResMsgs.getString(addKey);
     labels[1] = shuttleResMsgs.getString(addAllKey);
     labels[2] = shuttleResMsgs.getString(_REMOVE_KEY);
     labels[3] = shuttleResMsgs.getString(_REMOVE_ALL_KEY);
     labels[4] = shuttleResMsgs.getString(_REORDER_UP_KEY);
     labels[5] = shuttleResMsgs.getString(_REORDER_DOWN_KEY);
     labels[6] = shuttleResMsgs.getString(_REORDER_TOP_KEY);
     labels[7] = shuttleResMsgs.getString(_REORDER_BOTTOM_KEY);

     if ( _buttonLabels == null )
       _loadCompatibleButtonLabels();

     int[] table = new int[_MNEMONIC_COUNT];

     // Mnemonics come from the bundle only while the four current transfer labels equal the bundle
     // defaults. Custom labels get 0, meaning no mnemonic, because the bundle's mnemonic letter
     // may not occur in them.
     boolean equalLabels = (labels[0].equals(_buttonLabels[availAdd]));
     equalLabels = equalLabels && (labels[1].equals(_buttonLabels[availAddAll]));
     equalLabels = equalLabels && (labels[2].equals(_buttonLabels[_STRINGINDEX_REMOVE]));
     equalLabels = equalLabels && (labels[3].equals(_buttonLabels[_STRINGINDEX_REMOVEALL]));

     if (equalLabels)
     {
       table[availAdd] =
        StringUtils.getMnemonicKeyCode(labels[0]);
       table[availAddAll] =
        StringUtils.getMnemonicKeyCode(labels[1]);
       table[_STRINGINDEX_REMOVE] =
        StringUtils.getMnemonicKeyCode(labels[2]);
       table[_STRINGINDEX_REMOVEALL] =
        StringUtils.getMnemonicKeyCode(labels[3]);

       // Only the mode in use gets mnemonics. The unused Move or Copy pair is cleared, so the
       // inactive buttons claim no keys.
       if (copyMode)
       {
         table[_STRINGINDEX_MOVE] = 0;
         table[_STRINGINDEX_MOVEALL] = 0;
       }
       else
       {
         table[_STRINGINDEX_COPY] = 0;
         table[_STRINGINDEX_COPYALL] = 0;
       }
      }
      else
      {
        for (int index = 0; index < 6; index ++)
          table[index] = 0;
      }

      // The reorder labels are checked as one group: one custom reorder label clears all four
      // reorder mnemonics.
      equalLabels = (labels[4].equals(_buttonLabels[BUTTON_INDEX_UP]));
      equalLabels = equalLabels && (labels[5].equals(_buttonLabels[BUTTON_INDEX_DOWN]));
      equalLabels = equalLabels && (labels[6].equals(_buttonLabels[BUTTON_INDEX_TOP]));
      equalLabels = equalLabels && (labels[7].equals(_buttonLabels[BUTTON_INDEX_BOTTOM]));

      if (equalLabels)
      {
        table[BUTTON_INDEX_UP] =
          StringUtils.getMnemonicKeyCode(labels[4]);
        table[BUTTON_INDEX_DOWN] =
          StringUtils.getMnemonicKeyCode(labels[5]);
        table[BUTTON_INDEX_TOP] =
          StringUtils.getMnemonicKeyCode(labels[6]);
        table[BUTTON_INDEX_BOTTOM] =
          StringUtils.getMnemonicKeyCode(labels[7]);
      }
      else
      {
        for (int i = 6; i <= 9; i++)
          table[i] = 0;
      }

      return table;
   }

//------------------------------------------------------------------------------ 
 // 
   /**
    * Returns a String representation of the accelerator specified by the 
    * <code>keyCode</code> parameter for use in displaying key shortcuts in 
    * tool tips.
    * @param keyCode the integer representation of the keyboard key to convert
    * to string
    * @return the string representation of the <code>keyCode</code>; if
    * <code>keyCode</code> is zero or shortcuts are not to be shown, returns
    * an empty string
    */
   private String _getAcceleratorString(
      int keyCode) 
   {
      // A key code of 0 (VK_UNDEFINED) yields an empty string. The tool tip then shows the plain
      // label instead of the formatted template.
      if (keyCode != java.awt.event.KeyEvent.VK_UNDEFINED)
      {
        // Check to see if we should show the key shortcut 
        // Note that we're making the assumption that all Shuttle buttons
        // have the same tool tip display setting
        if (FocusUtils.areNewFocusAPIsAvailable() )
        {
          // With the newer focus APIs, the shortcut is hidden only when ToolTip.hideAccelerator is
          // explicitly FALSE. Without them, it is shown only when Shuttle.ShowAcclInToolTip is
          // explicitly TRUE.
          if (Boolean.FALSE.equals(UIManager.get("ToolTip.hideAccelerator")))
            return "";
        }
        else
        {
          Object honor = UIManager.get("Shuttle.ShowAcclInToolTip");
          if ( (honor == null) || (Boolean.FALSE.equals(honor)) )
             return "";   
        } 
        // Get the accelerator delimiter for display in key shortcut in tool tip 
        String delimiter = UIManager.getString( "MenuItem.acceleratorDelimiter" );
        if ( delimiter == null ) 
          delimiter = "+";
        
        // Identify the modifier keys to display in the accelerator
        int mask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
        // A platform whose menu shortcut key is Meta shows CTRL, and every other platform shows
        // ALT. For example, a mnemonic 'M' with the default "+" delimiter gives "ALT+M".
        if (mask == java.awt.Event.META_MASK)
          mask = java.awt.event.KeyEvent.CTRL_MASK;
        else
          mask = java.awt.event.KeyEvent.ALT_MASK;      
        
        // Return the String representation of the modifier keys and the key 
        // specified by keyCode
        Locale locale =  LocaleUtils.getDefaultableLocale(this);
        return (KeyEvent.getKeyModifiersText(mask).toUpperCase(locale) + delimiter +
           String.valueOf((char)keyCode).toUpperCase(locale));
      }
      
      return "";
 
   }

//------------------------------------------------------------------------------ 
 // 
  private void _loadCompatibleButtonLabels()

  {
    String[] ewtLabels = getLocalizedLabels( 
        LocaleUtils.getDefaultableLocale(this) );

    String[] currentView = null;
    // An override that returns eight labels is padded with the top and bottom labels from the
    // bundle, so the cache always holds ten.
    if (ewtLabels.length == 8)
    {
      currentView = new String[10];
      System.arraycopy(ewtLabels,0,currentView,0,8);

      ResourceBundle shuttleResMsgs = ResourceBundle.getBundle(_RESOURCE_BUNDLE, 
        LocaleUtils.getDefaultableLocale(this));
      currentView[8] = shuttleResMsgs.getString(_REORDER_TOP_KEY);
      currentView[9] = shuttleResMsgs.getString(_REORDER_BOTTOM_KEY);
    }
    else
      currentView = ewtLabels;

    // Any other length below ten is rejected, because the accessors index the cache up to 9.
    if (currentView.length < 10)
      throw new IllegalArgumentException ("Should provide 10 button labels");

    _buttonLabels = currentView;
  }

//------------------------------------------------------------------------------ 
 // 
  /**
   * Keeps the common footer and the list footers from being shown together
   * when a footer is added or removed.
   * @param footer        the footer being added or removed
   * @param isVisible     true if the footer is being added
   * @return true if the visibility of a footer was changed
   */
  private boolean _updateFooterVisiblity(Component footer, boolean isVisible)
  {
    boolean updated = false;
    boolean makeCompVisible = !isVisible;
    Component commonFooter = getComponent(COMMON_FOOTER_COMPONENT);

    // When the common footer is added, both list footers are hidden. When it is removed, they are
    // shown again.
    if ( footer == commonFooter )
    {
      commonFooter = getComponent(FROM_FOOTER_COMPONENT);

      if ( commonFooter != null )
      {
        commonFooter.setVisible(makeCompVisible);
        updated = true;
      }

      commonFooter = getComponent(TO_FOOTER_COMPONENT);

      if ( commonFooter != null )
      {
        commonFooter.setVisible(makeCompVisible);
        updated = true;
      }
    } else
    if ( (footer == getComponent(FROM_FOOTER_COMPONENT)) ||
              (footer == getComponent(TO_FOOTER_COMPONENT)) )
    {
      Component fromFooter = getComponent(FROM_FOOTER_COMPONENT);
      Component toFooter   = getComponent(TO_FOOTER_COMPONENT);

      if ( (commonFooter = getComponent(COMMON_FOOTER_COMPONENT)) != null )
      {
        // you ALSO need to update the common footer!
        if (isVisible)
        {
          // make common footer vanish and other two visible
          commonFooter.setVisible(makeCompVisible);
          updated = true;

          if (fromFooter != null)
            fromFooter.setVisible(true);

          if (toFooter != null)
            toFooter.setVisible(true);
        }
        // we're setting not visible
        else if (footer.isVisible())
        {
          // the common footer shows only when no other footer remains
          commonFooter.setVisible(((fromFooter == footer) || (fromFooter == null)) &&
              ((toFooter == footer) || (toFooter == null)));
          updated = true;
        }
      }
    }

     return ( updated );
  }

//------------------------------------------------------------------------------ 
 // 
  /**
   * Replaces the drag and drop support according to the current pickers.
   */
  private void _createShuttleDnDSupport()
  {
    // The previous support is always disposed first, so at most one instance exists at a time.
    if (_shuttleDnDSupport != null)
      _shuttleDnDSupport.dispose();

    boolean fromDnD = (_fromPicker instanceof ShuttleDnDSupport.ItemPickerDnD);
    boolean toDnD = (_toPicker instanceof ShuttleDnDSupport.ItemPickerDnD);

    // Drag and drop support is needed for transfers between two capable pickers, or for reordering
    // within a single capable picker that can be reordered.
    if ((fromDnD && toDnD) ||
        (fromDnD && (_fromPicker instanceof Reorderable)) ||
        (toDnD && (_toPicker instanceof Reorderable)))
    {
      _shuttleDnDSupport = new ShuttleDnDSupport(this);
    }
  }

// INNER CLASSES DEFINITIONS __________________________________________________

  private static class Header
    extends JPanel
  {
    private JLabel       _defHeader;
    private Component    _userHeader;
    private boolean      _isFromHeader;
    private ItemPicker   _itemPicker;
    private final Shuttle shuttle;

  /**
   * @param shuttle       the shuttle which created this header
   * @param picker        the ItemPicker with which we are working
   * @param header        the user-defined header 
   * @param isFromHeader  true if the header is the <code>from</code>
   * header; otherwise it's the <code>to</code> header
   */

    public Header(
      Shuttle shuttle,
      ItemPicker picker,
      Component header,
      boolean isFromHeader)
    {
      this.shuttle = shuttle;
      setLayout( new BorderLayout() );

      _isFromHeader = isFromHeader;
      setHeader(header);
      setItemPicker(picker);
    }

    /**
     * Link to the item picker for auto setting the "labelFor" property of default 
     * label
     */
    public void setItemPicker(ItemPicker picker)
    {
      _itemPicker = picker;

      // don't update if header is user-defined
      if ((_defHeader == null) || (_userHeader != null))
        return;

      // update labelFor
      if (_itemPicker != null)
      {
        _defHeader.setLabelFor(_getFirstFocusableComponent(_itemPicker.getComponent()));
      }
      else
      {
        _defHeader.setLabelFor(null);    
      }
    }

    public void setHeader(Component header)
    {
      _userHeader = header;

      if ( _userHeader == null )
      {
        if ( _defHeader == null )
        {
          _defHeader = new JLabel();
          loadButtonLabel();
        }

        removeAll();
        add(_defHeader);

        if (_itemPicker != null)
        {
          _defHeader.setLabelFor(_getFirstFocusableComponent( _itemPicker.getComponent()) );
        }
      } else
      {
        // clear the old header labelFor if it exists
        if (_defHeader != null) 
          _defHeader.setLabelFor(null);
          
        removeAll();
        add(header);
      }
      revalidate();
    }

    public Component getUserHeader()
    {
      return ( _userHeader );
    }

    public void loadButtonLabel()
    {
      if ( _defHeader != null )
      {
         ResourceBundle shuttleResMsgs = ResourceBundle.getBundle(_RESOURCE_BUNDLE, 
            LocaleUtils.getDefaultableLocale(this));

         String fullString = shuttleResMsgs.getString(_isFromHeader ?
            "SHUTTLE.FROM_HEADER" : "SHUTTLE.TO_HEADER");
         _defHeader.setText(StringUtils.stripMnemonic(fullString));
         _defHeader.setDisplayedMnemonic(
           StringUtils.getMnemonicKeyCode(fullString));
      }      
    }

    public Insets getInsets()
    {
      // The default label gets a 5-pixel bottom gap. A user header uses the panel's normal insets.
      return ( getUserHeader() == null ? new Insets(0,0,5,0) : super.getInsets() );
    }

   /** 
    * @param component is used to check for focusability
    * @return the first focus traversable component in the specified <code> component</code>
    * hierarchy.
    */     
    private Component _getFirstFocusableComponent(Component component) 
    {
      // The search is depth-first and returns the first focusable component in child order. It
      // returns null when nothing in the tree can take the focus.
      if (FocusUtils.isFocusable(component))
        return component;

      if (component instanceof Container)
      {
        Container container = (Container)component;
        int componentCount = container.getComponentCount();
        for (int i = 0; i < componentCount; i++)
        {
          Component comp = _getFirstFocusableComponent(container.getComponent(i));
          if (comp != null)
            return comp;
        }
        return null;
      }
      else
      {
        return null;
      }
    }

  }

  private static class ShuttleButtonModel
    extends ContinuousButtonModel
  {
    private final Shuttle shuttle;

    public ShuttleButtonModel(Shuttle shuttle, AbstractButton button)
    {
      super(button);
      this.shuttle = shuttle;
    }

    protected void processPulse()
    {
      // Each pulse moves one step. It does nothing once the selection can no longer move in that
      // direction.
      AbstractButton button = getButton();

      // process reorder button
      if (button == shuttle._toReorderUp)
      {
        Reorderable reord = (Reorderable)shuttle._toPicker;

        if ( reord.isSelectionUpwardlyMobile() )
        {
          // Reorder events are fired while selection events are ignored. The buttons are refreshed
          // once after the flag has been reset.
          shuttle._ignoreSelectionEvents = true;

          try
          {
            reord.moveSelectionUp();
            shuttle.processShuttleEvent(new ShuttleEvent(shuttle,
                  2006,
                    shuttle._toPicker.getSelectedItems(), shuttle._toPicker));
          }
          finally
          {
            shuttle._ignoreSelectionEvents = false;
          }
          shuttle._updateReorderButtonsEnabled(shuttle._toPicker, shuttle._toReorderUp);
          shuttle._updateButtonFocus();
        }
      }
      else if (button == shuttle._toReorderDown)
      {
        Reorderable reord = (Reorderable)shuttle._toPicker;

        if ( reord.isSelectionDownwardlyMobile() )
        {
          shuttle._ignoreSelectionEvents = true;

          try
          {
            reord.moveSelectionDown();
            shuttle.processShuttleEvent(new ShuttleEvent(shuttle,
                2007,
                  shuttle._toPicker.getSelectedItems(), shuttle._toPicker));
          }
          finally
          {
            shuttle._ignoreSelectionEvents = false;
          }
          shuttle._updateReorderButtonsEnabled(shuttle._toPicker, shuttle._toReorderDown);
          shuttle._updateButtonFocus();
        }
      }
      else if (button == shuttle._fromReorderUp)
      {
        Reorderable reord = (Reorderable)shuttle._fromPicker;

        if (reord.isSelectionUpwardlyMobile())
        {
          shuttle._ignoreSelectionEvents = true;

          try
          {
            reord.moveSelectionUp();

            shuttle.processShuttleEvent(new ShuttleEvent(shuttle,
              2006,
              shuttle._fromPicker.getSelectedItems(),
              shuttle._fromPicker));
          }
          finally
          {
            shuttle._ignoreSelectionEvents = false;
          }
          shuttle._updateReorderButtonsEnabled(shuttle._fromPicker, shuttle._fromReorderUp);
          shuttle._updateButtonFocus();
        }
      }
      else if (button == shuttle._fromReorderDown)
      {
        Reorderable reord = (Reorderable)shuttle._fromPicker;

        if (reord.isSelectionDownwardlyMobile())
        {
          shuttle._ignoreSelectionEvents = true;

          try
          {
            reord.moveSelectionDown();
        
            shuttle.processShuttleEvent(new ShuttleEvent(shuttle,
              2007,  
                shuttle._fromPicker.getSelectedItems(), shuttle._fromPicker));
          }
          finally
          {
            shuttle._ignoreSelectionEvents = false;
          }
          shuttle._updateReorderButtonsEnabled(shuttle._fromPicker, shuttle._fromReorderDown);
          shuttle._updateButtonFocus();
        }
      }
    }
  }

//------------------------------------------------------------------------------
  /**
   * Receives the button, picker, property and focus events of the shuttle,
   * and causes the publication of the appropriate ShuttleEvent.
   **/
//------------------------------------------------------------------------------


  class ShuttleHandler
    implements ActionListener, PropertyChangeListener, FocusListener
  {

    /** Dispatches picker and button actions. **/
    public void actionPerformed(
      ActionEvent event)
    {
      ItemPicker fromPicker = _fromPicker;
      ItemPicker toPicker = _toPicker;

      if ( event.getSource() instanceof ItemPicker )
      {
        ItemPicker evtSrc = (ItemPicker)event.getSource();

        if ( evtSrc == fromPicker )
        {
          _processMove();
        } else
        if ( evtSrc == toPicker )
        {
          _processRemove();
        }
      } else if ( event.getSource() instanceof Component )
      {
        Component component = (Component)event.getSource();

        if ( component == _addButton )
            _processMove();
        else if ( component == _addAllButton )
            _processMoveAll();
        else if ( component == _removeButton )
            _processRemove();
        else if ( component == _removeAllButton )
            _processRemoveAll();
        else if ( component == _toReorderTop )
        {
          _ignoreSelectionEvents = true;

          try
          {
            ((Reorderable2)_toPicker).moveSelectionTop();
            processShuttleEvent(new ShuttleEvent(Shuttle.this,
              2008,
                _toPicker.getSelectedItems(), _toPicker));
          }
          finally
          {
            _ignoreSelectionEvents = false;
          }

          _updateReorderButtonsEnabled(_toPicker, null);
        }
        else if ( component == _fromReorderTop )
        {
            _ignoreSelectionEvents = true;

            try
            {
              ((Reorderable2)_fromPicker).moveSelectionTop();
              processShuttleEvent(new ShuttleEvent(Shuttle.this,
                  2008,
                    _fromPicker.getSelectedItems(), _fromPicker));
            }
            finally
            {
              _ignoreSelectionEvents = false;
            }

            _updateReorderButtonsEnabled(_fromPicker, null);
          }
          else if ( component == _toReorderBottom )
          {
            _ignoreSelectionEvents = true;

            try
            {
              ((Reorderable2)_toPicker).moveSelectionBottom();
              processShuttleEvent(new ShuttleEvent(Shuttle.this,
                  2009,
                    _toPicker.getSelectedItems(), _toPicker));
            }
            finally
            {
              _ignoreSelectionEvents = false;
            }

            _updateReorderButtonsEnabled(_toPicker, null);
          }
          else if ( component == _fromReorderBottom )
          {
            _ignoreSelectionEvents = true;

            try
            {
              ((Reorderable2)_fromPicker).moveSelectionBottom();
              processShuttleEvent(new ShuttleEvent(Shuttle.this,
                  2009,
                    _fromPicker.getSelectedItems(), _fromPicker));
            }
            finally
            {
              _ignoreSelectionEvents = false;
            }

            _updateReorderButtonsEnabled(_fromPicker, null);
          }
       }
    }


    /**
     * Updates the button enablement on picker selection changes, and sets
     * the initial picker selection when the shuttle gets a visible ancestor.
     */
    public void propertyChange(
      PropertyChangeEvent event)
    {
      String propertyName = event.getPropertyName();

      // Property names are compared by identity, which relies on "selection" being an interned
      // literal.
      if ( propertyName == "selection" )
      {
        _updateButtonsEnabled((ItemPicker)(event.
          getSource()));
      }
      else if ( (event.getSource() == Shuttle.this) &&
                 ("ancestor".equals(propertyName)) &&
                 (event.getNewValue() != null) )
      {
          if ( Shuttle.this.isVisible() )
          {
            // ignore property changes from last setting of shuttle
            _ignoreSelectionEvents = !Shuttle.this.isEnabled();
            Shuttle.this.initItemPickersSelection();
            _ignoreSelectionEvents = false;
          }
      }
    }

    public void focusGained(
      FocusEvent event)
    {
      Component comp = event.getComponent();

       // A disabled reorder button that receives the focus passes it on to its partner in the same
       // panel.
       if ( !comp.isEnabled() )
       {
          if ( comp == _fromReorderUp )
            _fromReorderDown.requestFocus();
          else
          if ( comp == _fromReorderDown )
            _fromReorderUp.requestFocus();
          else
          if ( comp == _toReorderUp )
            _toReorderDown.requestFocus();
          else
          if ( comp == _toReorderDown )
            _toReorderUp.requestFocus();
       }
    }
    public void focusLost(
      FocusEvent event)
    {
    }

  }

  // ACCESSIBILITY DELEGATE ___________________________________________________

  protected static class AccessibleShuttle
    extends AccessibleJComponent
    implements AccessibleAction
  {

    private final Shuttle shuttle;

     
    protected AccessibleShuttle(Shuttle shuttle)
    {
      shuttle.super();
      this.shuttle = shuttle;
    }

    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet result = super.getAccessibleStateSet();

      if (shuttle.isHorizontalLayout())
        result.add(AccessibleState.HORIZONTAL);
      else
        result.add(AccessibleState.VERTICAL);

      return ( result );
    }

    
    public AccessibleAction getAccessibleAction()
    {
      return this;
    }

    
    public int getAccessibleActionCount()
    {
      // The action map is built once and then cached, so later changes to the shown buttons do not
      // affect it. Actions come in pairs: for example, with both kinds allowed the map is [0, 2,
      // 1, 3], meaning Move, Remove, Move All, Remove All.
      if ( shuttle._actionMap == null )
      {
        int index = 0;
        boolean allowed = shuttle.isMoveAllowed();
        boolean allowedAll = shuttle.isMoveAllAllowed();
        int count = 0;

        if ( allowed )
          count += 2;
        if ( allowedAll )
          count += 2;

        shuttle._actionMap = new int[count];
        index = 0;

        if ( allowed )
        {
          shuttle._actionMap[index] = _STRINGINDEX_MOVE;
          shuttle._actionMap[(index+1)] = _STRINGINDEX_REMOVE;
          index += 2;
        }

        if ( allowedAll )
        {
          shuttle._actionMap[index] = _STRINGINDEX_MOVEALL;
          shuttle._actionMap[(index+1)] = _STRINGINDEX_REMOVEALL;
        }
      }

      return ( shuttle._actionMap.length );
    }

    
    public String getAccessibleActionDescription(int i)
    {
      if ( shuttle._buttonLabels == null )
        shuttle._loadCompatibleButtonLabels();

      // The index is the accessible action number. It is mapped through _actionMap to a label slot
      // in the cache.
      return ( shuttle._buttonLabels[shuttle._actionMap[i]] );
    }

    
    /**
     * This expects _actionMap to exist already, which getAccessibleActionCount() ensures.
     */
    public boolean doAccessibleAction(int i)
    {
      boolean result = false;
      int action = shuttle._actionMap[i];

      if ( action == _STRINGINDEX_MOVE )
        result = shuttle._processMove();
      else
        if ( action == _STRINGINDEX_REMOVE )
          result = shuttle._processRemove();
        else
          if ( action == _STRINGINDEX_MOVEALL )
            result = shuttle._processMoveAll();
          else
            if ( action == _STRINGINDEX_REMOVEALL )
              result = shuttle._processRemoveAll();

      return ( result );
    }

  }
}
