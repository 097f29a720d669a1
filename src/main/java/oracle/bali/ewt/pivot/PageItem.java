package oracle.bali.ewt.pivot;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListDataListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.elaf.EWTPageItemUI;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.graphics.ColorUtils;
import oracle.bali.ewt.graphics.SpacingIcon;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.OneDModelListener;
import oracle.bali.ewt.painter.FixedAlignmentPainter;
import oracle.bali.ewt.painter.FixedIconPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.MenuUtils;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.bali.share.util.IntegerUtils;

/**
 * Represents a single data model.  The display portion reads "Label: Value".  This
 * component is used inside a PagingComponent to display data models that can not
 * be displayed in tabular format.  These components typically do not appear by itself
 * but are part of a collection.
 * <p>
 * To display the values in a drop down list, call setDropDownVisible(true).
 * If there are more values than can be displayed in a drop down menu, then a dialog
 * is used instead.
 * <p>
 * <b>Accessibility</b><br>
 * The accessible name combines the label text and the selected value, prefixed
 * by the accessible name of an enclosing PagingComponent.
 * <br>
 * The value component has the accessible role AccessibleRole.COMBO_BOX and a
 * single action which toggles the drop down list.
 */
public class PageItem extends LWComponent implements Accessible
{ 
  /**
   * Paint data key for the selected value of this PageItem, which is simply
   * <code>getModel().getData(getSelectedIndex()).toString()</code>
   */
  public final static String  KEY_SELECTED_VALUE          = "pageItem.selectedValue";
 /**
  * The property name that the PropertyChangeListener listens to in order 
  * to get the "SelectedIndex" property of this component.
  */
  public static final String PROPERTY_SELECTED_INDEX      = "selectedIndex";

  /**
   * Constructs a PageItem.
   */
  public PageItem() 
  {
    this((String)null);
  }

  /**
   * Constructs a PageItem.
   */
  public PageItem(
    String text)
  {
    this(text, (OneDModel)null);
  }

  /**
   * Constructs a PageItem, containing data model <code>dm</code>, 
   * labeled by <code>text</code>.
   */
  public PageItem(
    String   text, 
    OneDModel dm)
  {
    // Both child components must exist before setModel, setEditable and updateUI, because all
    // three reach _valueComponent.
    _labelComponent = new LabelComponent(this);
    _valueComponent = new ValueComponent(this);
    _labelComponent.setName(_LABEL_NAME);
    _valueComponent.setName(_VALUE_NAME);
    setLayout(new BorderLayout());
    add(BorderLayout.WEST, _labelComponent);
    add(BorderLayout.EAST, _valueComponent);
    // Starts at -1 so that setModel's setSelectedIndex(0) counts as a change and fires its events.
    _selectedIndex = -1;
    _dragEnabled = true;
    // Must exist before setModel, which registers it with the model.
    _dsListener = new DSListen();
    setText(text);
    setModel(dm);
    // Decides the final editable state, replacing the one setModel left: true exactly when a model
    // was passed, even an empty one. isEditable still reports false while the model has no items.
    setEditable(dm != null);
    // Installs the UI delegate and the drop-down icon. The icon painter also asks the delegate for
    // its icon.
    updateUI();
    _registerKeyboardActions();
  }

  /**
   * Releases as many resources and links to other objects belonging to this object  
   * as possible.  Optional method.
   */
  public void dispose()
  {
    // A null label component marks this item as already disposed, so a second call does nothing.
    if (_labelComponent == null)
    {
      return;
    }
  
    _unregisterKeyboardActions();
    // Runs while _valueComponent and _dsListener are still set. It detaches the listener from the
    // model, resets the selection to -1 (which may fire events) and calls setEditable, which
    // touches the value component.
    setModel(null);
    _dsListener = null;
    removeAll();
    
    _labelComponent = null;
    _valueComponent = null;
    if (_menu != null)
    {
      _menu.removePopupMenuListener(_popupListener);
      // Listeners are removed item by item before removeAll, while the items can still be found.
      _removeActionListeners(_menu, _popupListener);
      _menu.removeAll();
      _menu.setInvoker(null);
    }
    _menu = null;
    _popupListener = null;
    
    _cleanupDialog();
    
    _valueAppearance = null;
    _labelAppearance = null;
    _labelPainter = null;
    _valuePainter = null;
  }
  
  /**
   * Sets the text for the pagebutton.  The text is
   * used in the label of this component and in the accessible name.
   * <br>
   * This triggers a revalidate and repaint.
   * 
   * @param text  text
   */
  public void setText(String text)
  {
    // Compared by reference, so an equal string held in a different object still counts as a
    // change.
    if (_label != text)
    {
      // Captured before the label changes, because the accessible name is built from the label.
      String old = null;
      if (accessibleContext != null)
      {
        old = accessibleContext.getAccessibleName();
      }
      _label = text;
      AccessibleContext ac = accessibleContext;
      if (ac != null)
      {
        // Compared by reference. A freshly built name counts as changed even if its text is the
        // same.
        if (ac.getAccessibleName() != old)
        {
          ac.firePropertyChange(AccessibleContext.ACCESSIBLE_NAME_PROPERTY,
                                old, ac.getAccessibleName());
          _fireFakeSelectionEvent(ac);
        }
      }
      
      revalidate();
      repaint();
    }
  }
  
  /**
   * Returns the label text associated with this pageItem.
   * 
   * @return text for this pageItem
   */
  public String getText()
  {
    return _label;
  }

  /**
   * Sets the dataModel associated with this pageItem.
   * <br>
   * This triggers a revalidate and repaint.
   * 
   * @param dm  data model containing the choices for this pageItem
   */
  public void setModel(OneDModel dm)
  {
    if (_model != null)
    {
      // Only the current model's events adjust the selection.
      _model.removeModelListener(_dsListener);
    }
    // Cleared while the previous model is still current, so the old value is read from it.
    setSelectedIndex(-1);
    _model = dm;
    if (_model != null)
    {
      _model.addModelListener(_dsListener);
    }
    
    // A null model and an empty model both select -1. Otherwise the first item is selected.
    boolean empty = dm == null || dm.getItemCount() == 0;
    // If a vetoable listener rejects this, the previous index is kept even though the model
    // changed.
    setSelectedIndex(empty? -1: 0);
    setEditable(dm != null);
    revalidate();
    repaint();
  }
  
  /**
   * Returns the data model for this page item.
   * <p>
   * If no model has been set, then <code>null</code> is returned.
   * 
   * @return data model for this pageItem
   */
  public OneDModel getModel()
  {
    return _model;
  }

  /**
   * Returns the value in the data model which is currently selected.
   * 
   * @return selected value as a string
   */
  public final String getSelectedValue()
  {
    int si = getSelectedIndex();
    if (si == -1)
    {
      return null;
    }
    
    // Relies on a non-null model whenever the index is not -1. setModel(null) resets the index to
    // -1.
    Object o = getModel().getData(si);
    return (o == null) ? null : o.toString();
  }
  
  /**
   * Returns the index of the currently selected element 
   * in the data model.
   * 
   * @return index of currently selected element
   */
  public int getSelectedIndex()
  {
    return _selectedIndex;
  }

  /**
   * Sets the index of the currently selected item in the data model.
   * <br>
   * This triggers a revalidate and repaint.
   * 
   * @param index   index of the selected element in the data model
   */
  public void setSelectedIndex(int index)
  {
    if (_selectedIndex != index)
    {
      // save for the propertyChangeEvents
      String old = null;
      // Captured before the index changes, because the accessible name includes the selected
      // value.
      if (accessibleContext != null)
      {
        old = accessibleContext.getAccessibleName();
      }      
      Integer oldInt = IntegerUtils.getInteger(_selectedIndex);
      Integer newInt = IntegerUtils.getInteger(index);
      
      try
      {
        // Checked before any state changes. A veto leaves the index untouched and sends no
        // notifications.
        fireVetoableChange(PROPERTY_SELECTED_INDEX,
                           oldInt,
                           newInt);
      }
      catch (PropertyVetoException e)
      {
        return;
      }
      // change it
      _selectedIndex = index;

      // notify
      firePropertyChange(PROPERTY_SELECTED_INDEX,
                         oldInt,
                         newInt);
      
      // notify that the selected string changed
      _fireSelectedIndexChanged(oldInt, newInt);
      
      // broadcast ACCESSIBLE_NAME_PROPERTY change & manufactured 
      // selection event (fake). 
      AccessibleContext ac = accessibleContext;
      if (ac != null)
      {
        if (ac.getAccessibleName() != old)
        {
          ac.firePropertyChange(AccessibleContext.ACCESSIBLE_NAME_PROPERTY,
                                old, ac.getAccessibleName());
          _fireFakeSelectionEvent(ac);
        }
      }
      
      revalidate();
      repaint();
    }
    // else index is the same, do nothing
  }
  
  /**
   * Shows/hides the list containing the selection values.
   * @param show - true - shows the list
   * @see #isDropDownVisible
   */
  public void setDropDownVisible(
    boolean show)
  {
    if (isDropDownVisible() != show)
    {
      // show the menu for non-drag/drop mode
      if (show)
      {
        // only show if there are more than one element in the list
        // and it is "editable"
        if (isEditable())
        {
          // Determine if the popup menu will fit in the Window, 
          // if not, then fall back to the dialog.
          OneDModel dm = getModel();
          // The model is non-null here: isEditable is true only when the item count is non-zero,
          // and the count is 0 for a null model.
          int items = dm.getItemCount();

          // get bounds
          // use the menu item based on what you expect to use when you
          // show the popup menu. Currently, this is a JMenuItem.
          JMenuItem mi = new JMenuItem(" ");
        
          Dimension ourBounds = MenuUtils.getBoundingSize(this);
          Point our = getLocationOnScreen();
          Point them = new Point(our.x, our.y + getHeight());
          // check whether all items fit below this PageItem
          if (them.y + mi.getPreferredSize().height * items <= ourBounds.height)
          {
            // create the menu - use the same "opening" location as the
            // value component
            EWTPageItemUI ui = getEWTPageItemUI();
            int opening = _valueComponent.getX();
            PaintContext pc = getPaintContext();
            
            // This call must come before the listener removal below. It creates _popupListener
            // along with the menu the first time it runs.
            JPopupMenu menu = _getMenu();
            // Listeners are detached while the old items are still children. After removeAll they
            // could no longer be found, and the old items would keep a reference to
            // _popupListener.
            _removeActionListeners(menu, _popupListener);
            menu.removeAll();
            
            Icon i = ui.getSelectedIcon(this);
            // Unselected items get a blank icon the size of the selected icon, so all item texts
            // line up.
            SpacingIcon spacingIcon1 = (i == null) ? null :
              new SpacingIcon(i.getIconWidth(), i.getIconHeight());
            int si = getSelectedIndex();
            for (int j=0;j<items;j++)
            {
              Icon icon = (j == si) ? i : spacingIcon1;
              Object o = dm.getData(j);
              String s = (o == null) ? null : o.toString();
              JMenuItem item = new JMenuItem(s, icon);
              item.setSelected(j == si);
              // The action command carries the item's index as a decimal string. PopupListen
              // parses it back into the index to select.
              item.setActionCommand(IntegerUtils.getString(j));
              item.addActionListener(_popupListener);
              item.setBackground(_dropDownBackground);
              
              menu.add(item);
            }
            // A second check with the fully built menu. If it still does not fit, the same choices
            // are offered in the dialog.
            if (MenuUtils.willPopupFit(menu, this))
            {
              MenuUtils.showPopupMenu(menu, this, opening, getHeight());
            }
            else
            {
              // make sure this isn't selected while the dialog is up
              setSelected(false);
              // The dialog is requested as modal, so showing it blocks until it is closed. The
              // selected highlight stays off for that whole time and is switched back on only
              // afterwards.
              setSelectDialogVisible(true); // fall back to dialog
              setSelected(true);
            }
          } 
          else
          {
            // make sure this isn't selected while the dialog is up
            setSelected(false);
            // Same modal sequence as above: the highlight is off while the dialog is open and back
            // on once it closes.
            setSelectDialogVisible(true);
            setSelected(true);
          }
        } // isEditable
      }
      else
      {
        // Hiding closes whichever of the menu or the dialog is open.
        _getMenu().setVisible(false);
        setSelectDialogVisible(false);
      }
    }
  }

  /**
   * Determines if the drop down list of choices is visible on
   * screen.
   * 
   * @return true if drop down list is visible
   * 
   * @see #setDropDownVisible
   */
  public boolean isDropDownVisible()
  {
    // Querying creates the popup menu if it does not exist yet.
    return _getMenu().isVisible() || isSelectDialogVisible();
  }

  /**
   * Changes this item to be editable.  If an item is not editable,
   * then calling setDropDownVisible(true) will have no effect.
   * 
   * @param editable true if this PageItem is writable
   */
  public void setEditable(boolean editable)
  {
    if (_editable != editable)
    {
      _editable = editable;
      _valueComponent.setDropDownIconVisible(editable);
      revalidate();
      repaint();
    }
  }

  /**
   * Returns whether this component is editable.  Note that this will
   * return <code>false</code> if <code>getItemCount</code> equals
   * <code>0</code> regardless of the editable property.
   * 
   * @return  true if this component is editable
   * @see #setEditable
   */
  public boolean isEditable()
  {
    return _editable && (_getItemCount() != 0);
  }  

  /**
   * Returns if dragging is enabled.
   * <br>
   * Note that this is overridden to be disabled if the UI
   * has the drop down menu present (DnD is easily confused with
   * the mouse events for popup menus).
   * 
   * @return true if dragging is enabled
   */
  public boolean isDragEnabled()
  {
    return _dragEnabled && !isDropDownVisible();
  }

  /**
   * Sets drag'n'drop enabled.
   * 
   * @param enabled <code>true</code> to enable drag'n'drop, 
   *                <code>false</code> to disable
   */
  public void setDragEnabled(boolean enabled)
  {
    // Hiding the grippy also changes the label's preferred width.
    _labelComponent.setGrippyVisible(enabled);
    _dragEnabled = enabled;
  }
  
  /**
   * Sets the appearance to use when drawing the label.
   * <br>
   * This triggers a revalidate and repaint.
   * 
   * @param   appearance the appearance to use.
   */
  public void setAppearance(
    Appearance appearance)
  {
    if (appearance == null)
    {
      _labelAppearance = null;
    }
    else
    {
      // A copy is stored, so later changes to the caller's object have no effect. The getter also
      // returns a copy.
      _labelAppearance = appearance.copy();
    }
    revalidate();
    repaint();
  }
  
  /**
   * Returns the appearance used when drawing the label.
   * 
   * @return   the appearance to use.
   */
  public Appearance getAppearance()
  {
    return _getAppearance().copy();
  }
  
  /**
   * Sets the appearance to use when drawing the selected value, ie
   * to the right of the label.
   * <br>
   * This triggers a revalidate and repaint.
   * 
   * @param appearance The appearance to use, 
   * null will cause the label appearance to be used.
   */
  public void setSelectedValueAppearance(
    Appearance appearance)
  {
    if (appearance == null)
    {
      _valueAppearance = null;
    }
    else
    {
      _valueAppearance = appearance.copy();
    }
    revalidate();
    repaint();
  }
  
  /**
   * Gets the appearance to use when drawing the selected value, ie
   * to the right of the label.
   * 
   * @return appearance associated with the right side of this this 
   * item
   */
  public Appearance getSelectedValueAppearance()
  {
    return _getSelectedValueAppearance().copy();
  }

  /**
   * Sets the painter to use when painting the label.
   * <p>
   * Setting <code>null</code> will cause a new instance of TextPainter
   * to be used.
   * <br>
   * This triggers a revalidate and repaint.
   * 
   * @param painter painter to use for the label
   */
  public void setPainter(Painter painter)
  {
    if (_labelPainter != painter)
    {
      _labelPainter = painter;
      revalidate();
      repaint();
    }
  }
  
  /**
   * Returns the painter which draw the label.
   * 
   * @return painter instance
   */
  public Painter getPainter()
  {
    if (_labelPainter == null)
    {
      _labelPainter = new TextPainter(); // lazy init
    }
    return _labelPainter;
  }
  
  /**
   * Sets the painter to use when painting the select value, the value to
   * the right of the label.
   * <p>
   * Setting <code>null</code> will cause a new instance of TextPainter
   * to be used.
   * <br>
   * This triggers a revalidate and repaint.
   * 
   * @param painter painter to use for the right hand display
   */
  public void setSelectedValuePainter(Painter painter)
  {
    if (_valuePainter != painter)
    {
      _valuePainter = painter;
      revalidate();
      repaint();
    }
  }

  /**
   * Returns the painter while painter the selection/single data-models value.
   * 
   * @return painter instance
   */
  public Painter getSelectedValuePainter()
  {
    if (_valuePainter == null)
    {
      _valuePainter = new TextPainter(KEY_SELECTED_VALUE); // lazy init
    }
    return _valuePainter;
  }
  
  /**
   * Toggles the raised border around the IO area.  The raised border
   * displays around the PageItem proper, but does not display around its contents.  
   * The default value of <code>true</code> displays the border.  
   * 
   * @param draw     true will draw a raised border
   */
  public void setDrawRaised(boolean draw)
  {
    if (_drawRaised != draw)
    {
      _drawRaised = draw;
      repaint();
    }
  }
  
  /**
   * Returns true if the component draws a raised border around the interior area.
   * @return draw     true means a raised border will be drawn.
   */
  public boolean isDrawRaised()
  {
    return _drawRaised;
  }
  
  public boolean isFocusTraversable()
  {
    return true;
  }
  
  public String getUIClassID()
  {
    return "EWTPageItemUI";
  }
  /**
   * {@inheritDoc}
   * <p>
   * <b>Paint Data</b>
   * In addition to the data available for the abstract <code>LWComponent</code> class,
   * this component has the following paint data available:
   * <table border="2">
   *  <tr bgcolor="#CCCCFF" >
   *     <th class="TableHeadingColor">Type</th>
   *     <th class="TableHeadingColor">Key</th>
   *     <th class="TableHeadingColor">Description</th>
   *  </tr>
   *  <tr bgcolor="white" >
   *     <td><code>Object</code></td>
   *     <td><code>KEY_SELECTED_VALUE</code></td>
   *     <td>String representation of the selected value</td>
   *  </tr>
   *  <tr bgcolor="#CCCCFF" >
   *     <td><code>Object</code></td>
   *     <td><code>PaintContext.LABEL_KEY</code></td>
   *     <td>The label</td>
   *  </tr>
   *  <tr bgcolor="white" >
   *     <td><code>Boolean</code></td>
   *     <td><code>PageItem.drawRaised</code></td>
   *     <td><code>true</code> if a raised border is drawn (<code>isDrawnRaised</code>)</td>
   *  </tr>
   * </table>
   **/
  public Object getPaintData(
    Object key)
  {
    Object o = null;
    
    if (KEY_SELECTED_VALUE.equals(key))
    {
      o = getSelectedValue();
    }
    else if (PaintContext.LABEL_KEY.equals(key))
    {
      o = _label;
    }
    else if ("PageItem.drawRaised".equals(key))
    {
      o = isDrawRaised() ? Boolean.TRUE : Boolean.FALSE;
    }

    // A null result, including a null selected value, falls back to the superclass for the same
    // key.
    return (o != null? o:super.getPaintData(key));

      
  }

  /**
   * Prints the PageItem in the same style as it appears over the background.  The 
   * mouse devices are assumed to be up.
   * <p>
   * This implementation turns off the grippy, the drop down icon and the
   * selection color while printing and restores them afterwards.
   */
  public void printPage(
    PaintContext paintContext, 
    Dictionary   userData,
    Graphics     g)
  {
    freezeRepaints();
    
    try 
    {
      // create the simple print look, turning off the grippy and the dropdown icon.  Put these back.
      boolean wasEditable = _editable;
      boolean wasSelected = isSelected();
      boolean wasDrawGrabber = _labelComponent.isGrippyVisible();
      
      // adjust things 
      _valueComponent.setDropDownIconVisible(false); // don't want the up/down icon
      setSelected(false); // turn off selected color (assumption of "up")
      _labelComponent.setGrippyVisible(false);
      
      // A null context is replaced by one derived from the print Graphics.
      if (paintContext == null)
      {
        paintContext = getPrintPaintContext(g);
      }
      super.printPage(paintContext, userData, g);
      
      // reset
      _valueComponent.setDropDownIconVisible(wasEditable);
      setSelected(wasSelected);
      _labelComponent.setGrippyVisible(wasDrawGrabber);
    }
    finally 
    {
      unfreezeRepaints();
    }
  }


  /**
   * Returns the size of the PageItem as it looks over the background.
   * <p>
   * This implementation returns the preferred size computed without the
   * drop down icon.
   */
  public Dimension getDocumentSize(
    PaintContext paintContext, 
    Dictionary   userData)
  {
    freezeRepaints();
    
    // The superclass result is not used. The size returned is the preferred size with the
    // drop-down icon hidden.
    super.getDocumentSize(paintContext, userData);
    Dimension size; 
    try
    {
      // turn off the dropdown icon.  Put it back.
      boolean wasEditable = _editable;
  
      // adjust things
      _valueComponent.setDropDownIconVisible(false);
  
      // compute the size for the PageItem and return that.
      size = getPreferredSize();
  
      // reset
      _valueComponent.setDropDownIconVisible(wasEditable);
    }
    finally 
    {
      unfreezeRepaints();
    }
    return size;

  }

  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      accessibleContext = new AccessiblePageItem(this);
    }
    return accessibleContext;
  }
  
  /**
   * Tell the UI delegate to update itself due to a LAF change.
   */
  public void updateUI()
  {
    setUI((EWTPageItemUI) UIManager.getUI(this));
    _valueComponent.updateIcon();
    _dropDownBackground = UIManager.getColor("PivotPopupMenu.background");
    if (_menu != null)
    {
      _menu.setBackground(_dropDownBackground);
    }
  }
  
  public void removeNotify()
  {
    super.removeNotify();
    _cleanupDialog();
  }

  
  /**
   * @return text for the dialog
   */
  protected String getDialogText()
  {
    return getText();
  }

  /**
   * Shows or hides the dialog used to select a value.
   */  
  protected void setSelectDialogVisible(boolean show)
  {
    if (isSelectDialogVisible() != show)
    {
      if (show)
      {
        // create dialog lazily
        if (_dialog == null)
        {
          _createDialog();
        }
        String prompt = _getTranslatedString(_SELECT_LABEL_KEY);
        // The translated prompt is a MessageFormat pattern whose {0} is the dialog text. Its
        // mnemonic marker is read, then stripped, before display.
        String msg = new MessageFormat(prompt).format(new String[] {getDialogText()});
        _dialogLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(msg));
        _dialogLabel.setText(StringUtils.stripMnemonic(msg));
        
        int index = getSelectedIndex();

        OneDModel dm = getModel();

        // A new adapter is made on each showing. It ignores list listeners, so the list is not
        // told about model changes while the dialog is open.
        _dialogList.setModel(new OneDModelAdapter(dm));
        // Asks for every row to be visible, so pack sizes the list to show all items. The checks
        // below then limit the size.
        _dialogList.setVisibleRowCount(dm.getItemCount());

        // resize the JList
        _dialog.pack();

        // see is we exceed the preferred size for the dialog
        int w = _dialog.getWidth();
        int h = _dialog.getHeight();
        boolean needsAdjusting = false;
        // If the first pack exceeds the maximum, scrollbars are forced on and the dialog is packed
        // again so its size includes them. The size is then clamped, and the policies go back to
        // as-needed. For example, with a maximum width of 500 and a packed width of 800, the
        // dialog ends 500 wide with a horizontal scrollbar.
        if (w > WindowUtils.DIALOG_MAXIMUM_WIDTH)
        {
          _scrollPane.setHorizontalScrollBarPolicy(
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
          needsAdjusting = true;
        }
        if (h > WindowUtils.DIALOG_MAXIMUM_HEIGHT)
        {
          _scrollPane.setVerticalScrollBarPolicy(
            ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
          needsAdjusting = true;
        }
        if (needsAdjusting)
        {
          _dialog.pack();
          w = _dialog.getWidth();
          h = _dialog.getHeight();
          _scrollPane.setVerticalScrollBarPolicy(
            ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
          _scrollPane.setHorizontalScrollBarPolicy(
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
          if (w > WindowUtils.DIALOG_MAXIMUM_WIDTH)
          {
            w = WindowUtils.DIALOG_MAXIMUM_WIDTH;
          }
          if (h > WindowUtils.DIALOG_MAXIMUM_HEIGHT)
          {
            h = WindowUtils.DIALOG_MAXIMUM_HEIGHT;
          }
          _dialog.setSize(w, h);
        }
        
        // Mirrors the current selection. -1 leaves the list with no selection.
        _dialogList.setSelectedIndex(index);
        if (index != -1)
        {
          _dialogList.ensureIndexIsVisible(index);
        }
        _dialogList.requestFocus();

        // Placed after sizing, because the placement uses the dialog's final size.
        _setWindowLocation(_dialog, this);
      }
      
      if (show)
      {
        // Recorded before the dialog becomes visible, so resize events during display already
        // enforce this minimum.
        _minWidth = _dialog.getWidth();
        _minHeight = _dialog.getHeight();
      }
      else
      {
        _minWidth = -1;
        _minHeight = -1;
      }
      
      if (_dialog != null)
      {
        // For a modal dialog, showing blocks here until the dialog is hidden.
        _dialog.setVisible(show);
      }
    }
  }
  
  /**
   * Position the window so that it is completely visible, 
   * below the PageItem <code>item</code> if that is possible, 
   * or above PageItem <code>item</code> if there is not enough room.  It is determined 
   * by looking at the screen size.  If neither fits, the window is centered.
   */
  private static void _setWindowLocation(Window window, PageItem item)
  {
    Point location = item.getLocationOnScreen();
    Dimension itemSize = item.getSize();
    Dimension itemPref = window.getSize();
    Dimension desktop = Toolkit.getDefaultToolkit().getScreenSize(); 
    
    // see if we fit below the page item
    if (location.y + itemSize.height + itemPref.height <= desktop.height)
    {
      if (location.x + itemPref.width <= desktop.width)
      {
        window.setLocation(location.x, location.y + itemSize.height);
      }
      else if (location.x + itemSize.width - itemPref.width >= 0)
      {
        window.setLocation(location.x + itemSize.width - itemPref.width, 
                           location.y + itemSize.height);
      }
      else
      {
        WindowUtils.centerWindow(window);
      }
    }
    // check if we fit above
    else if (location.y - itemPref.height >= 0)
    {
      if (location.x + itemPref.width <= desktop.width)
      {
        window.setLocation(location.x, location.y - itemPref.height);
      }
      else if (location.x + itemSize.width - itemPref.width >= 0)
      {
        window.setLocation(location.x + itemSize.width - itemPref.width, 
                           location.y - itemPref.height);
      }
      else
      {
        WindowUtils.centerWindow(window);
      }
    }
    else
    {
      WindowUtils.centerWindow(window);
    }
  }
  
  /**
   * @return true if the selection dialog is showing
   */
  protected boolean isSelectDialogVisible()
  {
    return _dialog == null ? false: _dialog.isVisible();
  }
  
  /**
   * Overridable so that a JDialog subclass can be supplied. It is always called with modal set to
   * true.
   */
  protected JDialog createDialog (Frame parent, String title, boolean modal)
  {
    return new JDialog(parent, title, modal);  
  }

  protected JDialog createDialog (Dialog parent, String title, boolean modal)
  {
    return new JDialog(parent, title, modal);  
  }

  void setSelected(boolean selected)
  {
    if (isSelected() != selected)
    {
      _selected = selected;
      // Repaints immediately rather than scheduling a repaint.
      paintImmediateInterior();
    }
  }
  
  boolean isSelected()
  {
    return _selected;
  }
  
  void setDragging(boolean dragging)
  {
    if (isDragging() != dragging)
    {
      _dragging = dragging;
      paintImmediateInterior();
    }
  }
  
  boolean isDragging()
  {
    return _dragging;
  }
  
  void setSwapping(boolean swapping)
  {
    if (isSwapping() != swapping)
    {
      _swapping = swapping;
      paintImmediateInterior();
    }
  }
  
  boolean isSwapping()
  {
    return _swapping;
  }
  
  /**
   * returns an image of the grippy of this page item suitable for
   * use with the drag and drop transfer icon.  The width of the 
   * returned image is G + 5 wide where G is the width of the grippy.
   * The height of the image is H where H is the height of this
   * page item.
   */
  Image getDragImage()
  {
    EWTPageItemUI ui = getEWTPageItemUI();
    Painter p = ui.getGrippyPainter(this);
    PaintContext pc = getPaintContext();
    int w = getWidth();
    int h = getHeight();
    Dimension size = p.getSize(pc, w, h);
    
    // The image is the grippy width plus 5, by the item's height. For example, an 8 px grippy on a
    // 24 px item gives 13x24. createImage returns null when the component is not displayable, and
    // then null is returned.
    int tw = size.width + 5;
    int th = h;
    Image image = createImage(tw, th);
    if (image != null)
    {
      // get background color from the label appearance
      Appearance a = _getAppearance();
      Graphics g = image.getGraphics();
      Color bg = a.getBackground();
      g.setColor(bg);
      g.fillRect(0, 0, tw, th);

      // just draw the border and then the grippy
      int x = 0;
      int y = 0;
      int width = tw;
      int height = th;
      Border b = getBorder();
      if (b != null)
      {
        // The border fills the whole image. The grippy is drawn inside the border insets.
        b.paintBorder(this, g, x, y, tw, th);
        Insets i = b.getBorderInsets(this);
        if (i != null)
        {
          x += i.left;
          y += i.top;
          width -= i.left + i.right;
          height -= i.top + i.bottom;
        }
      }

      p.paint(pc, g, x, y, width, height);
    }
    
    return image;
  }
  
  
  /** 
   * Wipes out action listeners from the popup menu.  There shouldn't be anything 
   * else in the menu.
   */
  private static void _removeActionListeners(
    JPopupMenu menu,
    ActionListener listener)
  {
    int c = menu.getComponentCount();
    for(int i=0;i<c;i++)
    {
      Component comp = menu.getComponent(i);
      // Only JMenuItem children are handled.
      if (comp instanceof JMenuItem)
      {
        JMenuItem item = (JMenuItem) comp;
        item.removeActionListener(listener);
      }
    }
  }
  
  private void _createDialog()
  {
    _dialogListener = new DialogListen(this);
    
    Window w = WindowUtils.getWindow(this);
    String title = _getTranslatedString(_TITLE_KEY);
    String okString;
    String cancelString;
    JDialog d = null;
    // The owner must be a Frame or a Dialog. Any other window, or none, raises
    // IllegalStateException when the dialog is first needed.
    if (w instanceof Frame)
    {
      d = createDialog((Frame)w, title, true);
    }
    else if (w instanceof Dialog)
    {
      d = createDialog((Dialog)w, title, true);
    }
    else
    {
      throw new IllegalStateException("PageItem must be in a Frame or Dialog"); 
    }
    
    d.addComponentListener(_dialogListener);
    d.addWindowListener(_dialogListener);
    
    d.setBackground(UIManager.getColor("EWTDialog.background"));
    d.getContentPane().setBackground(UIManager.getColor("EWTDialog.background"));
    
    // take care of the OK/Cancel buttons
    Container buttons = new DialogButtonBar();
    okString = _getTranslatedString(_OK_KEY);
    JButton ok = new JButton(StringUtils.stripMnemonic(okString));
    ok.setDefaultCapable(true);
    ok.setMnemonic(StringUtils.getMnemonicKeyCode(okString));
    ok.setActionCommand(_OK_KEY);
    ok.addActionListener(_dialogListener);
    ok.setName(_OK_NAME);
    buttons.add(ok, DialogButtonBar.CONSTRAINT_YES);
    _ok = ok;
    cancelString = _getTranslatedString(_CANCEL_KEY);
    JButton cancel = new JButton(StringUtils.stripMnemonic(cancelString));
    cancel.setMnemonic(StringUtils.getMnemonicKeyCode(cancelString));
    cancel.setActionCommand(_CANCEL_KEY);
    cancel.addActionListener(_dialogListener);
    cancel.setName(_CANCEL_NAME);
    _cancel = cancel;
    KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    // Registered for the whole focused window, so Escape anywhere in the dialog acts as Cancel.
    cancel.registerKeyboardAction(_dialogListener, 
                                  _CANCEL_KEY, 
                                  k, 
                                  JComponent.WHEN_IN_FOCUSED_WINDOW);
    buttons.add(cancel,DialogButtonBar.CONSTRAINT_CANCEL);
  
    _dialogList = new JList();
    _dialogList.setName(_LIST_NAME);
    _dialogList.addMouseListener(_dialogListener);
    // An initial value only. Each showing replaces it with the model's item count.
    _dialogList.setVisibleRowCount(10);
    _dialogList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    _dialogLabel    = new JLabel(" ");
    _dialogLabel.setLabelFor(_dialogList);
    
    JPanel contents = new JPanel();
    contents.setLayout(new BorderLayout(2, 2));
    contents.setBorder(new EmptyBorder(5, 5, 5, 5));
    contents.add(BorderLayout.NORTH, _dialogLabel);
    _scrollPane = new JScrollPane(_dialogList);
    contents.add(BorderLayout.CENTER, _scrollPane);
    
    GrayPane gp = new GrayPane();
    gp.setLayout(new BorderLayout());
    gp.add(BorderLayout.CENTER, contents);
    
    JPanel root = new JPanel();
    root.setBorder(new EmptyBorder(8, 8, 8, 8));
    root.setLayout(new BorderLayout(8, 8));
    root.add(BorderLayout.CENTER, gp);
    root.add(BorderLayout.SOUTH, buttons);

    Container c = d.getContentPane();
    c.setLayout(new BorderLayout());
    c.add(BorderLayout.CENTER, root);
    
    // Enter in the dialog triggers OK.
    d.getRootPane().setDefaultButton(ok);
    
    _dialog = d;
  }
  
  private void _cleanupDialog()
  {
    if (_dialog == null)
    {
      return;
    }
    
    _dialog.removeComponentListener(_dialogListener);
    _dialog.removeWindowListener(_dialogListener);
  
    _ok.removeActionListener(_dialogListener);
    _cancel.removeActionListener(_dialogListener);

    _dialogList.removeMouseListener(_dialogListener);
    // Swapping in an empty model drops the adapter's reference to the data model.
    _dialogList.setModel(new DefaultListModel());
    
    KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    // Must use the same keystroke that was registered.
    _cancel.unregisterKeyboardAction(k);
    
    _dialogLabel.setLabelFor(null);
    _dialog.dispose();
    
    // free variables
    _ok = null;
    _cancel = null;
    _dialogListener = null;
    _dialogList = null;
    _dialogLabel = null;
    _dialog = null;
  }

  private String _getTranslatedString(String key)
  {
    // The bundle is looked up on each call using this component's locale. A missing key throws
    // MissingResourceException.
    ResourceBundle lb = ResourceBundle.getBundle(_RESOURCE_BUNDLE, getLocale());
    return lb.getString(key);
  }

  private int _getItemCount()
  {
    return _model == null? 0: _model.getItemCount();
  }

  EWTPageItemUI getEWTPageItemUI()
  {
    return (EWTPageItemUI)ui;
  }
  
  private JPopupMenu _getMenu()
  {
    if (_menu == null)
    {
      _menu = new JPopupMenu();
      _menu.setName(_MENU_NAME);
      _popupListener = new PopupListen();
      _menu.addPopupMenuListener(_popupListener);
      _menu.setBackground(_dropDownBackground);
    }
    return _menu;
  }
  
  private Appearance _getSelectedValueAppearance()
  {
    if (_valueAppearance == null)
    {
      // With no value appearance set, the value is drawn with the label appearance.
      return _getAppearance();
    }
    return _valueAppearance;
  }
  
  private Appearance _getAppearance()
  {
    if (_labelAppearance == null)
    {
      // The UI default is cached in the field. Once cached, it stays until setAppearance is
      // called, even across updateUI.
      _labelAppearance = (Appearance)UIManager.get("PageItem.DefaultAppearance");
    }
    return _labelAppearance;
  }
  
  /**
   * Manufactures an AccessibleSelection event and sends to the interested
   * to receive ACCESSIBLE_SELECTION_PROPERTY events.
   */
  private final void _fireFakeSelectionEvent(AccessibleContext ac)
  {
    // we also need to fire a ACCESSIBLE_SELECTION_PROPERTY event
    // so that screen readers know that the name has changed
    // of the item in a list.  In this case, the parent of PageItem
    // is PagingComponent
    Accessible item = ac.getAccessibleParent();
    // Sent only when the parent is a PagingComponent and this item is its selected item. Otherwise
    // no selection event is fired.
    if (item instanceof PagingComponent)
    {
      PagingComponent pc = (PagingComponent) item;
      if (pc.getSelectedItem() == this)
      {
        AccessibleContext pcAC = item.getAccessibleContext();
        pcAC.firePropertyChange(AccessibleContext.ACCESSIBLE_SELECTION_PROPERTY,
                                null, this);
      }
    }
  }
  
  /**
   * Handles the specific case of an index of -1, which has no data. 
   */
  private final void _fireSelectedIndexChanged(
    int oldInt, 
    int newInt)
  {
    OneDModel dm = getModel();
    // Indices are passed as Integer and unboxed here. Index -1, or a null model, yields null for
    // that side, so the accessible event never reads the model at -1.
    Object oldValue = oldInt == -1? null: dm == null? null: dm.getData(oldInt);
    Object newValue = newInt == -1? null: dm == null? null: dm.getData(newInt);
    _fireSelectedStringChanged(oldValue, newValue);
  }
  
  private void _fireSelectedStringChanged(
    Object oldValue, 
    Object newValue)
  {
    AccessibleContext ac = accessibleContext;
    if (ac != null)
    {
      ac.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY, 
                            oldValue, 
                            newValue);
    }
  }

  private void _registerKeyboardActions()
  {
    // general purpose listener
    KeyListen listen = new KeyListen();

    registerKeyboardAction(listen, 
                           _COMMAND_UP, 
                           KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), 
                           JComponent.WHEN_FOCUSED);

    registerKeyboardAction(listen, 
                           _COMMAND_DOWN, 
                           KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), 
                           JComponent.WHEN_FOCUSED);

    registerKeyboardAction(listen, 
                           _COMMAND_SHOW_DIALOG, 
                           KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.ALT_MASK), 
                           JComponent.WHEN_FOCUSED);

    registerKeyboardAction(listen, 
                           _COMMAND_SHOW_DIALOG, 
                           KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), 
                           JComponent.WHEN_FOCUSED);
  }
  
  private void _unregisterKeyboardActions()
  {
    // These keystrokes must match the registered ones exactly, or the bindings stay in place.
    unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0));
    unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0));
    unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.ALT_MASK));
    unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0));
  }

  /**
   * Horizontal padding. It is added to each part's preferred width and subtracted from the text
   * area when painting.
   */
  private static final int _HINSET = 3;
  /**
   * Vertical padding, added to preferred height only.
   */
  private static final int _VINSET = 4;
  
  /**
   * Blend factor used when the selection background is drawn transparently.
   */
  private static final int _ALPHA = 60;
  
  private boolean _drawRaised = true;
  private int _selectedIndex;
  private boolean _dragging;
  private boolean _swapping;
  private boolean _selected;
  private boolean _editable;
  private boolean _dragEnabled;
  private LabelComponent _labelComponent;
  private ValueComponent _valueComponent;
  private Appearance _labelAppearance;
  private Appearance _valueAppearance;
  private Painter _labelPainter;
  private Painter _valuePainter;
  private String _label;
  private Color _dropDownBackground;
  private OneDModel        _model;
  private OneDModelListener _dsListener;
  
  // the drop down menu
  private JPopupMenu _menu;
  private PopupListen _popupListener;
  
  // the dialog used in case there are too many items to fit in the menu
  private JDialog _dialog;
  private JLabel _dialogLabel;
  private JList _dialogList;
  private JScrollPane _scrollPane;
  private DialogListen _dialogListener;
  private JButton _ok;
  private JButton _cancel;
  private int _minWidth = -1;
  private int _minHeight = -1;
  
  private static final String _OK_NAME = "OK_Button";
  private static final String _CANCEL_NAME = "Cancel_Name";
  private static final String _LIST_NAME = "Values_List";
  private static final String _VALUE_NAME = "Value_Component";
  private static final String _MENU_NAME = "Values_Menu";
  private static final String _LABEL_NAME = "Label_Component";
  
  private static final String _ACCESS_RESOURCE_BUNDLE = 
    "oracle.bali.ewt.resource.AccessibilityBundle";
  
  private static final String _RESOURCE_BUNDLE = "oracle.bali.ewt.resource.JEWTBundle";
  
  private static final String _COMMAND_UP       = "up";
  private static final String _COMMAND_DOWN     = "down";
  private static final String _COMMAND_SHOW_DIALOG = "showdialog";
  
  private static final String _TOGGLE_DROP_DOWN_KEY = "TOGGLE_DROP_DOWN";  
  private static final String _OK_KEY = "OK";
  private static final String _CANCEL_KEY = "CANCEL";
  private static final String _SELECT_LABEL_KEY = "PAGEITEM.SELECT_LABEL";
  private static final String _TITLE_KEY = "PAGEITEM.SELECT_DIALOG_TITLE";

  // the value part of the PageItem, to the right of the label
  private static class ValueComponent extends LWComponent 
    implements Accessible
  {
    public ValueComponent(
      PageItem pageItem)
    {
      _pageItem = pageItem;
      setOpaque(true);
      
      _dropDownIconVisible = false;
      
      enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }
    
    public void setDropDownIconVisible(
      boolean visible)
    {
      _dropDownIconVisible = visible;
    }
    
    public void paintComponent(Graphics g)
    {
      PaintContext pc = _pageItem.getPaintContext();
      PaintContext pc2 = _pageItem.new ItemPaintContext(pc, _pageItem._getSelectedValueAppearance());
      
      __paintInterior(pc2, g);
    }
    
    /**
     * Pops up the menu is the user clicks on the value.
     */
    protected void processMouseEvent(
      MouseEvent evt)
    {
      super.processMouseEvent(evt);
      
      if (!evt.isConsumed())
      {
        if (isEnabled() && SwingUtilities.isLeftMouseButton(evt))
        {
          if (evt.getID() == MouseEvent.MOUSE_PRESSED)
          {
            // Consumed so that no further handling acts on this press. A left press on the value
            // always tries to open the drop-down.
            evt.consume();
            _pageItem.requestFocus();
            _pageItem.setDropDownVisible(true);
          }
        }
      }
    }
    
    private Painter _getIconPainter()
    {
      if (_iconPainter == null)
      {
        updateIcon();
      }
      return _iconPainter;
    }
    
    //
    // width of the drop down icon if visible is to be determined by the icon 
    // returned by EWTPageItemUI.getDropDownIcon
    // 
    void __paintInterior(
      PaintContext pc, 
      Graphics     g)
    {
      int x  = 0;
      int y  = 0;
      int w  = getSize().width;
      int h  = getSize().height;
      ImmInsets ii = _pageItem._getSelectedValueAppearance().getInsets(); 

      g.setColor(pc.getPaintBackground());
      g.fillRect(x, y, w, h);
      g.setFont(pc.getPaintFont());
     
      if (_dropDownIconVisible)
      {
        // paint the icon so that the arrow is centered
        Painter p = _getIconPainter();
        Dimension size = p.getSize(pc, w, h);
        // The icon takes the right edge at full height, and the text area shrinks by its width.
        p.paint(pc, g, x + w - size.width, y, size.width, h);
        w -= size.width;
      }
      
      if (ii != null)
      {
        x += ii.left;
        y += ii.top;
        w -= ii.left + ii.right;
        h -= ii.top + ii.bottom;
      }
      x += _HINSET;
      w -= _HINSET;
      
      g.setColor(pc.getPaintForeground());
      _pageItem.getSelectedValuePainter().paint(pc, g, x, y, w, h);
    }

    public Dimension getPreferredSize()
    {
      Painter p = _pageItem.getSelectedValuePainter();
      PaintContext pc = _pageItem.getPaintContext();
      PaintContext pc2 = _pageItem.new ItemPaintContext(pc, _pageItem._getSelectedValueAppearance());
      
      // For example, text 50x14 plus _VINSET gives 50x18. A 12x16 icon makes it 62x18, insets of 2
      // on each side make it 66x22, and _HINSET makes it 69x22.
      Dimension s = p.getPreferredSize(pc2);
      s.height += _VINSET;
      if (_dropDownIconVisible)
      {
        Dimension d = _getIconPainter().getPreferredSize(pc2);
        s.width += d.width;
        if (s.height < d.height)
        {
          s.height = d.height;
        }
      }
      ImmInsets ii = _pageItem._getAppearance().getInsets();
      if (ii != null)
      {
        s.width += ii.left + ii.right;
        s.height += ii.top + ii.bottom;
      }
      s.width += _HINSET;
      return s;
    }

    public Dimension getMinimumSize()
    {
      return getPreferredSize();
    }
     
    public void updateIcon()
    {
      EWTPageItemUI ui = _pageItem.getEWTPageItemUI();      
      Icon icon = ui.getDropDownIcon(_pageItem);
      _iconPainter = new FixedAlignmentPainter(
          new FixedIconPainter(icon), 0.5f, 0.5f);
    }
    
    
    
    public AccessibleContext getAccessibleContext()
    {
      if (accessibleContext == null)
      {
        accessibleContext = new ICAccessible(this);
      }
      return accessibleContext;
    }
    
    private static class ICAccessible extends JComponent.AccessibleJComponent
      implements AccessibleAction
    {
      private ICAccessible(
        ValueComponent ic)
      {
        ic.super();
        valueComponent = ic;
      }
      
      public int getAccessibleChildrenCount()
      {
        return 0;
      }
      
      public Accessible getAccessibleChild(
        int index)
      {
        return null;
      }
      
      public Accessible getAccessibleParent()
      {
        return valueComponent._pageItem;
      }
      
      public int getAccessibleIndexInParent()
      {
        // Index 1 matches the child read as the value by AccessiblePageItem.
        return 1;   // right hand side
      }
      
      public String getAccessibleName()
      {
        if (valueComponent._pageItem.getModel() != null)
        {
          String accessibleName = valueComponent._pageItem.getSelectedValue();
          
          // if nothing is selected, use ValueComponent's inherited behavior
          if (accessibleName == null)
          {
            accessibleName = super.getAccessibleName();
          }
          return accessibleName;
        }else
        {
          return super.getAccessibleName();
        }
      }
      
      public AccessibleRole getAccessibleRole()
      {
        return AccessibleRole.COMBO_BOX;
      }
      
      public AccessibleAction getAccessibleAction()
      {
        return this;
      }
      
      public String getAccessibleActionDescription(int i)
      {
        // get resources
        ResourceBundle lb = ResourceBundle.getBundle(_ACCESS_RESOURCE_BUNDLE, 
                                                         LocaleUtils.getDefaultableLocale(valueComponent._pageItem));
        String s = null;
        switch (i)
        {
          // Only action 0 has a description. Any other index yields null.
          default:
            break;
            
          case 0:
            s = lb.getString(_TOGGLE_DROP_DOWN_KEY);
            break;
        }
        return s;
      }
      
      public int getAccessibleActionCount()
      {
        return 1;
      }
      
      public boolean doAccessibleAction(int i)
      {
        // Returns false when not editable, so the action does nothing for an empty model.
        if (i == 0 && valueComponent._pageItem.isEditable())
        {
          // toggle
          boolean b = valueComponent._pageItem.isDropDownVisible();
          valueComponent._pageItem.setDropDownVisible(!b);
          return true;
        }
        return false;
      }
      
      private ValueComponent valueComponent;
      
    }
    
    private PageItem _pageItem;
    private Painter _iconPainter;
    private boolean _dropDownIconVisible;
  }
  
  
  // the label part of the PageItem, including the grippy
  static private class LabelComponent extends LWComponent 
    implements Accessible
  {
    public LabelComponent(
      PageItem pageItem)
    {
      _pageItem = pageItem;
      setOpaque(true);
      _grippyVisible = true;
      enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }
    
    public void setGrippyVisible(
      boolean visible)
    {
      _grippyVisible = visible;
      // Only revalidates; the caller is expected to trigger a repaint.
      revalidate();
    }
    
    public boolean isGrippyVisible()
    {
      return _grippyVisible;
    }
    
    public void paintComponent(Graphics g)
    {
      PaintContext pc = _pageItem.getPaintContext();
      PaintContext pc2 = _pageItem.new ItemPaintContext(pc, _pageItem._getAppearance());
      __paintInterior(pc2, g);
    }
    
    /**
     * Gives the focus to the PageItem when the label is pressed.
     */
    protected void processMouseEvent(
      MouseEvent evt)
    {
      super.processMouseEvent(evt);
      
      if (!evt.isConsumed())
      {
        if (isEnabled() && SwingUtilities.isLeftMouseButton(evt))
        {
          if (evt.getID() == MouseEvent.MOUSE_PRESSED)
          {
            _pageItem.requestFocus();
          }
        }
      }
    }
    
    //
    // width of the grippy if visible is to be determined by the gripp painter 
    //
    void __paintInterior(
      PaintContext pc, 
      Graphics     g)
    {
      int x  = 0;
      int y  = 0;
      int w  = getSize().width;
      int h  = getSize().height;
      ImmInsets ii = _pageItem._getAppearance().getInsets(); 
  
      g.setColor(pc.getPaintBackground());
      g.fillRect(x, y, w, h);
      g.setFont(pc.getPaintFont());
      
      if (_grippyVisible)
      {
        EWTPageItemUI ui = _pageItem.getEWTPageItemUI();
        Painter p = ui.getGrippyPainter(_pageItem);
        Dimension size = p.getSize(pc, w, h);
        // The grippy takes the left edge at full height, and the text starts after it.
        p.paint(pc, g, x, y, size.width, h);
        x += size.width;
        w -= size.width;
      }
      
      if (ii != null)
      {
        x += ii.left;
        y += ii.top;
        w -= ii.left + ii.right;
        h -= ii.top + ii.bottom;
      }
      x += _HINSET;
      w -= _HINSET;
      
      g.setColor(pc.getPaintForeground());
      Painter p = _pageItem.getPainter();
      p.paint(pc, g, x, y, w, h); // pc will provide the text
    }
  
    public Dimension getPreferredSize()
    {
      Painter p = _pageItem.getPainter();
      PaintContext pc = _pageItem.getPaintContext();
      PaintContext pc2 = _pageItem.new ItemPaintContext(pc, _pageItem._getAppearance());
      
      Dimension s = p.getPreferredSize(pc2);
      s.height += _VINSET;
      if (_grippyVisible)
      {
        EWTPageItemUI ui = _pageItem.getEWTPageItemUI();
        Painter p1 = ui.getGrippyPainter(_pageItem);
        Dimension d = p1.getPreferredSize(pc2);
        s.width += d.width;
        if (s.height < d.height)
        {
          s.height = d.height;
        }
      }
      ImmInsets ii = _pageItem._getAppearance().getInsets();
      if (ii != null)
      {
        s.width += ii.left + ii.right;
        s.height += ii.top + ii.bottom;
      }
      s.width += _HINSET;
      return s;
    }

     
    public Dimension getMinimumSize()
    {
      return getPreferredSize();
    }
    
    public AccessibleContext getAccessibleContext()
    {
      if (accessibleContext == null)
      {
        accessibleContext = new LCAccessible(this);
      }
      return accessibleContext;
    }
    
    private static class LCAccessible extends JComponent.AccessibleJComponent
    {
      private 
      LCAccessible(
        LabelComponent jc)
      {
        jc.super();
        labelComponent = jc;
      }
      
      public Accessible getAccessibleParent()
      {
        return labelComponent._pageItem;
      }
      
      public int getAccessibleIndexInParent()
      {
        // Index 0 matches the child read as the label by AccessiblePageItem.
        return 0;
      }
      
      public int getAccessibleChildrenCount()
      {
        return 0;
      }
      
      public Accessible getAccessibleChild(
        int i)
      {
        return null;
      }
      
      public String getAccessibleName()
      {
        String s = labelComponent._pageItem.getText();
        if (s == null)
        {
          s = super.getAccessibleName();
        }
        return s;
      }
      
      public AccessibleRole getAccessibleRole()
      {
        return AccessibleRole.LABEL;
      }
      
      private LabelComponent labelComponent;
    }
    private PageItem _pageItem;
    private boolean _grippyVisible;
  } // label
  
  private class DSListen implements OneDModelListener
  {
    public void itemsAdded(OneDModelEvent evt)
    {
      int start = evt.getStartIndex();
      int count = evt.getItemCount();
      // An insertion at or before the selection shifts it, so the same item stays selected. For
      // example, selected 3 with 2 items inserted at 1 becomes 5. No events fire and nothing is
      // repainted.
      if (_selectedIndex >= start)
      {
        _selectedIndex += count;
      }
    }
    
    public void itemsRemoved(OneDModelEvent evt)
    {
      int start = evt.getStartIndex();
      int count = evt.getItemCount();
      // A removal whose range covers the selection, from start up to but excluding start + count,
      // resets the selection: to 0 if items remain, otherwise to -1. This bypasses
      // setSelectedIndex, so no vetoable or property change event fires; only the accessible
      // visible-data event does.
      if (_selectedIndex >= start && _selectedIndex < start + count)
      {
        // out with old, in with new
        Object oldObj = null;
        Object newObj = null;
        
        OneDModel dm = getModel();
        if (dm.getItemCount() == 0)
        {
          _selectedIndex = -1;
        }
        else
        {
          _selectedIndex = 0;
          newObj = getModel().getData(_selectedIndex);
        }
        
        _fireSelectedStringChanged(oldObj, newObj);
        revalidate();
        repaint();
      } 
      else if (_selectedIndex >= start + count)
      {
        // A selection past the removed range shifts down. For example, selected 7 with 2 items
        // removed at 2 becomes 5.
        _selectedIndex -= count;
      }
    }

    public void invalidateItems(OneDModelEvent evt)
    {
      int start = evt.getStartIndex();
      int count = evt.getItemCount();
      // Uses the same range test as removal. The model is the current one, because the listener is
      // only registered with it.
      if (_selectedIndex >= start && _selectedIndex < start + count)
      {
        // selected item changed
        Object newObj = getModel().getData(_selectedIndex);
        _fireSelectedStringChanged(null, newObj);
        revalidate();
        repaint();
      }
    }

  }
  
  private class PopupListen implements ActionListener, PopupMenuListener
  {
    public void actionPerformed(ActionEvent evt)
    {
      String s = evt.getActionCommand();
      try
      {
        // A command that is not a number is ignored and leaves the selection unchanged.
        int index = Integer.valueOf(s).intValue();
        setSelectedIndex(index);
      }
      catch (NumberFormatException e)
      {
        // do nothing
      }
    }

    /**
     * Highlights the selected item in the popup menu.
     */    
    public void popupMenuWillBecomeVisible(PopupMenuEvent e)
    {
      // The item's own highlight is dropped while the menu is open. It is restored on close only
      // if this PageItem still has focus.
      setSelected(false);
      
      // set the path for the selected index
      int si = getSelectedIndex();
      if (si != -1)
      {
        JPopupMenu menu = (JPopupMenu)e.getSource();
        MenuElement paths[] = new MenuElement[2];
        paths[0] = menu;
        MenuElement subElements[] = menu.getSubElements();
        // Assumes one menu element per model item, in model order, so the selected index also
        // indexes the menu's sub-elements. The selected path then starts keyboard navigation on
        // the current item.
        paths[1] = subElements[si];
        MenuSelectionManager.defaultManager().setSelectedPath(paths);
      }
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
    {
      if (PageItem.this.hasFocus())
      {
        // if the PageItem has focus, then make it selected
        setSelected(true);
      }
    }

    public void popupMenuCanceled(PopupMenuEvent e)
    {
    }
    
  }
  
  private class KeyListen implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      String s = e.getActionCommand();
      
      if (_COMMAND_UP.equals(s))
      {
        // if 0, don't do anything because we are at the up position, else
        // decrement by 1
        int index = getSelectedIndex();
        // At index 0 or -1 nothing changes.
        if (index >= 1)
        {
          index--;
          setSelectedIndex(index);
        }
      }
      else if (_COMMAND_DOWN.equals(s))
      {
        // if there are N entries then valid indexes are 0->N-1.
        // we are at <code>down</code> level if we are at N-1 or greater.
        int count = _getItemCount();
        int index = getSelectedIndex();
        // For 5 items, index 4 stays at 4. From -1, a press moves to 0 whenever there is at least
        // one item.
        if (index < count - 1) // subtract one for 0->N-1
        {
          index++;
          setSelectedIndex(index);
        }
      }
      else if (_COMMAND_SHOW_DIALOG.equals(s))
      {
        setDropDownVisible(true);
      }
    }
  }
  
  static private class DialogListen extends WindowAdapter 
    implements ActionListener, MouseListener, ComponentListener
  {
    DialogListen(PageItem pageItem)
    {
      _pageItem = pageItem;
    }

    public void windowClosing(WindowEvent evt)
    {
      _pageItem.setSelectDialogVisible(false);
    }
    
    public void actionPerformed(ActionEvent evt)
    {
      if (_OK_KEY.equals(evt.getActionCommand()))
      {
        // OK with nothing selected in the list keeps the current index. The dialog is closed in
        // every case, including Cancel and Escape.
        int index = _pageItem._dialogList.getSelectedIndex();
        if (index != -1)
        {
          _pageItem.setSelectedIndex(index); // set proper selection 
        }
      }
      _pageItem.setSelectDialogVisible(false);
    }

    public void mouseClicked(MouseEvent evt)
    {
      // double-click is the same as OK'ing the pick
      if (evt.getClickCount() == 2)
      {
        int index = _pageItem._dialogList.locationToIndex(evt.getPoint());
        if (index != -1)
        {
          // this will go through enabler logic before it is
          // actually set.
          _pageItem.setSelectedIndex(index); // set proper selection 
        }
        _pageItem.setSelectDialogVisible(false);
      }
    }

    public void mousePressed(MouseEvent evt)
    {
    }

    public void mouseReleased(MouseEvent evt)
    {
    }
    
    public void mouseEntered(MouseEvent e)
    {
    }
    
    public void mouseExited(MouseEvent e)
    {
    }
    
    public void componentResized(ComponentEvent e)
    {
      // The minimum is -1 while no dialog is shown. Otherwise the dialog is resized back up to the
      // size it had when it was opened.
      if (_pageItem._minWidth != -1)
      {
        // keep the dialog from shrinking below its initial size
        int width = _pageItem._dialog.getWidth();
        int height = _pageItem._dialog.getHeight();
        boolean changeSize = false;
        if (width < _pageItem._minWidth)
        {
          width = _pageItem._minWidth;
          changeSize = true;
        }
        if (height < _pageItem._minHeight)
        {
          height = _pageItem._minHeight;
          changeSize = true;
        }
        
        if (changeSize)
        {
          _pageItem._dialog.setSize(width, height);
        }
      }
    }

    public void componentHidden(ComponentEvent event)
    {
    }

    public void componentMoved(ComponentEvent event)
    {
    }
    
    public void componentShown(ComponentEvent event)
    {
    }
    
    private PageItem _pageItem;
  } // DialogListen


  private final class ItemPaintContext extends PaintContextProxy
  {
    public ItemPaintContext(
      PaintContext pc, 
      Appearance   app)
    {
      _context = pc;
      _appearance = app;
      // The state is read once here. A new context is made for every paint and size request, so
      // each one sees the current state.
      _paintState = _getPaintState();
    }
    
    protected PaintContext getPaintContext()
    {
      return _context;
    }
    
    public int getPaintState()
    {
      return _paintState;
    }
    
    private int _getPaintState()
    {
      int state = super.getPaintState();
        
      // if enabled, add the selected state
      if (PageItem.this.isEnabled())
      {
        boolean selected = PageItem.this.isSelected();  // this component
        if (selected)
        {
          // The selected bit is added only while enabled.
          state  |= 0x20; // selected state
        }
      }
      return state;
    }
    
    public Color getPaintForeground()
    {
      int state = getPaintState();
      Color c = null;
      // The swap colour takes precedence while swapping, as long as no drag is in progress.
      if (isSwapping() && !isDragging())
      {
        c = getEWTPageItemUI().getSwapForegroundColor(PageItem.this, getAppearance());
      }
      else
      {
        if ((state & 0x20) != 0 && !_isSelectionTransparent())
        {
          c = getAppearance().getSelectForeground();
        }
        else
        {
          c = getAppearance().getForeground();
        }
      }
      return c;
    }
    
    public Font getPaintFont()
    {
      int state = getPaintState();
      Font f = null;

      if ((state & 0x20) != 0 && !_isSelectionTransparent())
      {
        f = getAppearance().getSelectFont();
      }
      if (f == null)
      {
        f = getAppearance().getFont();
      }
      if (f == null)
      {
        f = super.getPaintFont();
      }
      return f;
    }
    
    /**
     * Return the color for the background of the text label.
     * <p>
     * Selection is based on :selected state and Focused state.  If nothing is found then it 
     * defaults to the background appearance.
     */
    public Color getPaintBackground()
    {
      return getUsefulPaintBackground();
    }
    
    Color getUsefulPaintBackground()
    {
      int state = getPaintState();
      Color c = null;
      
      // get the booleans in a more convenient form 
      boolean selectBackground = (state & 0x20) != 0;
      boolean focusBackground = (state & 4) == 0;
      boolean mousePressed = (state & 1) != 0;
      
      // Precedence: swap colour, then disabled colour, then selection colour, then the appearance
      // background, then the superclass. The selection colour is blended when bit 4 of the state
      // is clear and the selection is transparent; otherwise the inactive-selection colour is
      // used.
      if (isSwapping() && !isDragging())
      {
        c = getEWTPageItemUI().getSwapBackgroundColor(PageItem.this, getAppearance());
      }
      else if (!PageItem.this.isEnabled())
      {
        c = UIManager.getColor("PageItem.disabledBackground");
      }
      else if (selectBackground)
      {
        if (focusBackground)
        {
          // blend the select background over the background when
          // the selection is transparent
          c = getAppearance().getSelectBackground();
          if (_isSelectionTransparent() && c != null)
          {
            Color bg = getAppearance().getBackground();
            if (bg == null)
            {
              bg = super.getPaintBackground();
            }
            if (bg != null)
            {
              // Blends the selection colour over the background using _ALPHA.
              c = ColorUtils.getTransparentColor(bg, c, _ALPHA);
            }
          }
        }
        else
        {
          c = UIManager.getColor("PageItem.inactiveSelectedBackground");
        }
      }
      if (c == null)
      {
        c = getAppearance().getBackground();
      }
      if (c == null)
      {
        c = super.getPaintBackground();
      }
      return c;
    }


    public float getInteriorAlignmentX()
    {
      float fx = 0f;
      Appearance a = getAppearance();
      int jx = a.getHorizontalJustify();
      // Justify 0 defers to the reading direction, and reading direction 0 defers to the
      // superclass. Afterwards 3 maps to 0.5, 2 to 1.0 and every other value to 0.0.
      if (jx == 0)
      {
        // if no justification, use the alignment
        // for the reading direction
        int rd = a.getReadingDirection();
        switch (rd)
        {
          default:
            jx = LocaleUtils.getAlignmentForReadingDirection(rd);
            break;
            
          case 0:
            return super.getInteriorAlignmentX();
        }
      }

      switch (jx)
      {
        default:
          fx = 0.0f;
          break;

        case 3:
          fx = 0.5f;
          break;

        case 2:
          fx = 1.0f;
          break;            
      }
      return fx;
    }

    public float getInteriorAlignmentY()
    {
      float fy = 0;
      // Maps 1 to 0.5, 2 to 1.0 and every other value to 0.0.
      int jy = getAppearance().getVerticalJustify();
      switch (jy)
      {
        default:
        case 0:
          fy = 0.0f;
          break;
          
        case 1:
          fy = 0.5f;
          break;
          
        case 2:
          fy = 1.0f;
          break;            
      }
      return fy;
    }

    public int getReadingDirection()
    {
      int rd = getAppearance().getReadingDirection();
      if(rd == 0)
      {
       rd = super.getReadingDirection();
      }
      return rd;
    }
    
    public Object getPaintData(
      Object key)
    {
      Object o = null;
      
      // no mnemonic is painted
      if (key == PaintContext.MNEMONIC_INDEX_KEY)
      {
        o = null;
      }
      else
      {
        o = super.getPaintData(key);
      }
      return o;
    }
    
    public Appearance getAppearance()
    {
      return _appearance;
    }

    private boolean _isSelectionTransparent()
    {
      Container c = PageItem.this.getParent();
      // Transparent selection applies only inside a PagingComponent.
      if (c instanceof PagingComponent)
      {
        PagingComponent pc = (PagingComponent) c;
        return pc.isSelectionTransparent();
      }
      return false;
    }
    
    // the paint state is captured once per instance so that
    // painting stays consistent
    private int _paintState;
    private PaintContext _context;
    private Appearance _appearance;
    
  } // ItemPaintContext
  
  /**
   * Accessibility support for PageItem.
   */
  protected static class AccessiblePageItem extends JComponent.AccessibleJComponent
  {
    /**
     * The short name for this PageItem combines the label and the selected value,
     * the long name is the short name prepended with the name of the PagingComponent.
     */
    protected AccessiblePageItem(
      PageItem i)
    {
      i.super();
      pageItem= i;
    } 
    
    public String getAccessibleName()
    {
      String n = null;

      // if we have children, then use the combination of both the label and value for
      // the overall accessible name
      String labelName = null;       // label component
      String valueName = null;
      int childCount = 0;
      // The children are read under the tree lock. When any exist, two are assumed: index 0 is the
      // label and index 1 is the value.
      synchronized (pageItem.getTreeLock())
      {
        childCount = getAccessibleChildrenCount();
        if (childCount > 0)
        {
          // get the name of the first and second components
          labelName = getAccessibleChild(0).getAccessibleContext().getAccessibleName();
          valueName = getAccessibleChild(1).getAccessibleContext().getAccessibleName();
        }
      }
      
      if (childCount > 0)
      {
        if (labelName != null)
        {
          if (valueName != null)
          {
            n = new StringBuffer()
              .append(labelName)
              .append(' ')
              .append(valueName)
              .toString();
            
          }
          else
          {
            n = labelName;
          }
        }
        else if (valueName != null)
        {
          n = valueName;
        }
        // else set to null
        
        if (n != null)
        {
          // see if we have a parent, and if so, prepend it's name to the name
          Accessible a = getAccessibleParent();
          // For example, label "Region", value "East" and a parent PagingComponent named "Pages"
          // give "Pages Region East".
          if (a instanceof PagingComponent)
          {
            String s = a.getAccessibleContext().getAccessibleName();
            if (s != null)
            {
              n = new StringBuffer()
                .append(s)
                .append(' ')
                .append(n)
                .toString();
            }
          }
        }
      }
      return n;
    }
    
    public int getAccessibleIndexInParent()
    {
      int result;
      Accessible a = getAccessibleParent();
      
      if (a instanceof PagingComponent)
      {
        PagingComponent pc = (PagingComponent)a;
        result = pc.getIndex(pageItem);
      }
      else 
      {
        result = super.getAccessibleIndexInParent();
      }
      return result;
    }
    
    /**
     * Adds EDITABLE when the PageItem has choices, is editable and enabled,
     * as well as SELECTABLE and SELECTED.
     */
    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet stateSet = super.getAccessibleStateSet();
      if (pageItem.getModel() != null && 
          pageItem.getModel().getItemCount() != 0 && 
          pageItem.isEditable())
      {
        // EDITABLE also requires the ENABLED state. SELECTABLE is always added.
        if (stateSet.contains(AccessibleState.ENABLED))
        {
          stateSet.add(AccessibleState.EDITABLE);
        }
      }
      stateSet.add(AccessibleState.SELECTABLE);
      if (pageItem.isSelected())
      {
        stateSet.add(AccessibleState.SELECTED);
      }
      return stateSet;
    }
    
    private final PageItem pageItem;
  }
  
  // adapts a OneDModel to a ListModel for the dialog list
  private static class OneDModelAdapter implements ListModel
  {
    public OneDModelAdapter(OneDModel ldm)
    {
      _toAdapt = ldm;
    }
    
    /**
     * Returns the length of the list.
     */
    public int getSize()
    {
      // The adapted model must be non-null, because it is used without a check.
      return _toAdapt.getItemCount();
    }
    
    /**
     * Returns the value at the specified index.
     * @param index  the requested index
     */
    public Object getElementAt(int index)
    {
      return _toAdapt.getData(index);
    }
    
    /**
     * Does nothing.
     * @param l  the ListDataListener
     */
    public void addListDataListener(ListDataListener l)
    {
    }
    
    /**
     * Does nothing.
     * @param l  the ListDataListener
     */
    public void removeListDataListener(ListDataListener l)
    {
    }
    
    /**
     * The delegate.
     */
    private OneDModel _toAdapt;
  }
}
