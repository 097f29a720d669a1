package oracle.bali.ewt.olaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicComboBoxEditor;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.text.JTextComponent;

import oracle.bali.ewt.elaf.oracle.OracleUIUtils;
import oracle.bali.ewt.graphics.SynthesizingImageSet;
import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.util.FocusUtils;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Look and feel for the Oracle combo box.
 */
public class OracleComboBoxUI extends BasicComboBoxUI
  implements FocusListener
{
  private OracleComboBoxUI()
  {
  }

  /**
   * Update the UI for this component
   * @param c The component to update
   */
  public void installUI(JComponent c)
  {
    // super.installUI creates the arrow button and editor, which _setEditableColors and
    // _updateButton use, so it must run first.
    super.installUI(c);
    c.setOpaque(false);
    c.setBorder(_sBorder);
    // Create a paint context on our way:
    OracleUIUtils.putPaintContext(c, new PaintCtxt(c));
    _setEditableColors();
    _updateButton(false);
  }

  /**
   * We override this method to set opaque to true again.  We also remove
   * the paint context created on install.
   * 
   * @param c The component who's UI we are uninstalling.
   */
  public void uninstallUI(JComponent c)
  {
    super.uninstallUI(c);
    c.setOpaque(true);
    c.setBorder(null);
    OracleUIUtils.removePaintContext(c);
  }

  /**
   * Install beanbox arrow icon set.
   */
  public static Object instantiate(UIDefaults uiDefaults, Object key,
                                   String colorScheme)
  {
    // Only the arrow image set is produced here; any other key yields null.
    if (key.equals("ComboBox.arrowSet"))
    {
      // The synthesizing image set slices up the colorized image for us.
      return new SynthesizingImageSet(
        OracleUIUtils.getColorizedImage("choice.gif", 
                                        OracleUIUtils.getColorScheme()), 1);
    }

    return null;
  }

  protected void uninstallComponents()
  {
    super.uninstallComponents();
    // Clearing the button lets the next install create a new one for the new combo box.
    _button = null;
  }

  protected void configureEditor()
  {
    super.configureEditor();
    editor.addFocusListener(this);

    // The editor's enabled state follows the combo box at configure time and again on each enabled
    // change.
    editor.setEnabled(comboBox.isEnabled());
    if (keyListener != null)
      editor.addKeyListener(keyListener);
    _setEditableColors();
    _hackTextField();
  }

  protected void unconfigureEditor()
  {
    super.unconfigureEditor();
    editor.removeFocusListener(this);
    if (keyListener != null)
      editor.removeKeyListener(keyListener);
    
    _unhackTextField();
  }

  public void focusGained(FocusEvent focusEvent)
  {
    Object source = focusEvent.getSource();
    // Text is selected only when the editor itself gains focus, so the user can overwrite it.
    if ((source == editor) && (editor instanceof JTextComponent))
      ((JTextComponent)editor).selectAll();
  }

  public void focusLost(FocusEvent focusEvent)
  {
    // A temporary focus loss leaves the popup open; a permanent one closes it.
    if (!focusEvent.isTemporary())
    {
      getComboBox().hidePopup();
    }
  }

  public static ComponentUI createUI(JComponent  c)
  {
    // A new instance per combo box, because the UI keeps per-component state such as the button
    // and caches.
    return new OracleComboBoxUI();
  }


  /**
   * Create a new layout manger instance.
   */
  protected LayoutManager createLayoutManager()
  {
    return new Layout(this);
  }

  /**
   * Return preferred size, taking extra insets into account.
   */
  public Dimension getPreferredSize(JComponent c)
  {
    // The preferred, minimum and maximum caches all hang on the single isMinimumSizeDirty flag,
    // which is set when a column property changes, so none of the three is reused after such a
    // change.
    if (!isMinimumSizeDirty && _cachedPreferredSize != null)
    {
      // Return a copy of our cached preferred size
      return new Dimension(_cachedPreferredSize);
    }
    
    // The column hint must be an Integer or this cast fails. Without it, sizes come straight from
    // super.
    Integer val = (Integer) c.getClientProperty("preferredColumns");
    if (val != null)
    {
      Dimension dim = super.getPreferredSize(c);
      int columns = val.intValue();
      if (columns > 0)
      {
        // A column count of zero or less keeps the width from super, but the insets below are
        // still added to it.
        dim.width = _getWidthForColumns(columns);
      }

      // Now, add the insets.
      _cachedPreferredSize = _addStandardInsets(dim);
      // Both inset steps add onto the same Dimension, so applying them twice would widen the size
      // twice; callers get copies so the cache can't be altered.
      _cachedPreferredSize = _addOracleInsets(_cachedPreferredSize);

      // Return a copy of our cached preferred size
      return new Dimension(_cachedPreferredSize);
    }

    return super.getPreferredSize(c);
  }

  /**
   * Returns the minimum size for c
   */
  public Dimension getMinimumSize(JComponent c)
  {
    if (!isMinimumSizeDirty && cachedMinimumSize != null)
    {
      // Return a copy of our cached minimum size
      return new Dimension(cachedMinimumSize);
    }

    Integer val = (Integer) c.getClientProperty("minimumColumns");
    if (val != null)
    {
      Dimension dim = super.getMinimumSize(c);
      int columns = val.intValue();
      if (columns > 0)
      {
        dim.width = _getWidthForColumns(columns);
      }

      // Now, add the insets.
      cachedMinimumSize = _addStandardInsets(dim);
      cachedMinimumSize = _addOracleInsets(cachedMinimumSize);

      return new Dimension(cachedMinimumSize);
    }

    return super.getMinimumSize(c);
  }

  public Dimension getMaximumSize(JComponent c)
  {
    if (!isMinimumSizeDirty && _cachedMaximumSize != null)
    {
      return new Dimension(_cachedMaximumSize);
    }
    
    Integer val = (Integer) c.getClientProperty("maximumColumns");
    if (val != null)
    {
      Dimension dim = super.getMaximumSize(c);
      int columns = val.intValue();
      if (columns > 0)
        dim.width = _getWidthForColumns(columns);
      
           // Now, add the insets.
      _cachedMaximumSize = _addStandardInsets(dim);
      _cachedMaximumSize = _addOracleInsets(_cachedMaximumSize);
      
      return new Dimension(_cachedMaximumSize);
    }

    return super.getMaximumSize(c);
  }

  /**
   * Override to account for border/arrow button.
   */
  protected Dimension getDisplaySize()
  {
    Dimension dim = super.getDisplaySize();
    // The display size also gets focus insets and the same 4-pixel height reduction as the
    // column-based sizes.
    return _addOracleInsets(dim);
  }

  /**
   * Overridden so the keyboard actions of this class can call it.
   */
  protected void selectNextPossibleValue()
  {
    super.selectNextPossibleValue();
  }

  /**
   * Overridden so the keyboard actions of this class can call it.
   */
  protected void selectPreviousPossibleValue()
  {
    super.selectPreviousPossibleValue();
  }

  protected void installKeyboardActions()
  {
    super.installKeyboardActions();
    
    // install new ArrowUp/Down Actions to bypass menu keypresses
    final JComboBox box = comboBox;
    JButton button = arrowButton;
    Action ardownAction = new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (box.isEnabled())
          selectNextPossibleValue();
      }
    };
    // Bound for focused descendants too, so Up and Down still change the selection while the
    // editor has focus. Disabled boxes ignore them.
    comboBox.registerKeyboardAction(ardownAction,
                                    KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,0),
                                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    Action arupAction = new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (box.isEnabled())
          selectPreviousPossibleValue();
      }
    };
    comboBox.registerKeyboardAction(arupAction,
                                    KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),
                                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    // Escape is handled by the popup instead.
    comboBox.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
                                                             0));
    // The cast holds because createPopup always builds an OracleComboPopup.
    OracleComboPopup popup = (OracleComboPopup)getPopup();
    if (popup != null)
      popup.hackEscape();
  }

  protected void uninstallKeyboardActions()
  {
    super.uninstallKeyboardActions();
    // Unregisters excluded keys (up/down) as well
    comboBox.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,
                                                             0));
    comboBox.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0));
    // and the popup's Escape action that hackEscape put in the combo box's own map
    comboBox.getActionMap().remove("hidePopup");
  }

  protected ListDataListener createListDataListener()
  {
    return new ModelListener(this);
  }


  /**
   * Creates the editor used by editable combo boxes.
   */
  protected ComboBoxEditor createEditor()
  {
    return new OracleComboBoxEditor(this);
  }

  ComboPopup __getPopup()
  {
    return popup;
  }

  JList __getList()
  {
    return listBox;
  }

  JComboBox __getComboBox()
  {
    return comboBox;
  }

  Component __getEditor()
  {
    return editor;
  }

  private void _hackTextField()
  {
    if (!(comboBox.getEditor().getEditorComponent() instanceof JTextField))
      return;

    JTextField tf = (JTextField)comboBox.getEditor().getEditorComponent();
    // The text field's own Enter binding is replaced with a no-op so that Enter fires one action
    // event, the one EnterHack posts, not two.
    tf.getActionMap().put("notify-field-accept", new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Enter is handled by the EnterHack key listener.
      }
    });
    tf.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "notify-field-accept");

    // A new listener is made on each configureEditor, and _unhackTextField removes only the latest
    // one.
    _enterHack = new EnterHack(this);
    tf.addKeyListener(_enterHack);
  }

  private void _unhackTextField()
  {
    if (_enterHack != null)
    {
      Component c = comboBox.getEditor().getEditorComponent();
      if (c instanceof JTextField)
        c.removeKeyListener(_enterHack);
    }
  }
  
  /**
   * Method createPopup
   * 
   * @return the popup used in the combo box
   */
  protected ComboPopup createPopup()
  {
    // createArrowButton returns the cached _button, so the popup and the arrow button share one
    // instance. This also makes _button non-null for the next line.
    OracleComboPopup popup = 
      new OracleComboPopup(comboBox, (OracleComboBoxButton)createArrowButton());
    _button.setList(popup.getList());
    popup.getAccessibleContext().setAccessibleParent(comboBox);
    
    // Use the popup menu border from the combo box's defaults.
    UIDefaults defaults = OracleUIUtils.getUIDefaults(comboBox);
    popup.setBorder(defaults.getBorder("PopupMenu.border"));
    
    return popup;
  }

  /**
   * Method createKeyListener
   * 
   * @return the KeyListener used for the editor in this combo box
   */
  protected KeyListener createKeyListener()
  {
    return new OracleKeyHandler(this);
  }

  /**
   * Method createPropertyChangeListener
   *
   * @return the PropertyChangeListener
   */
  protected PropertyChangeListener createPropertyChangeListener()
  {
    return new OraclePropertyChangeHandler(this);
  }

  /**
   * Method createFocusListener
   *
   * @return the FocusListener
   */
  protected FocusListener createFocusListener()
  {
    return new OracleFocusHandler(this);
  }

  /**
   * Lays out the arrow button and editor of the combo box.
   * @param parent JComboBox this was installed to
   * @param layout ComboBoxLayoutManager managing the component's layout
   */
  void layoutComboBox(Container parent, Layout layout)
  {
    if (comboBox.isEditable())
    {
      JComboBox cb = (JComboBox)parent;
      int cbWidth  = cb.getWidth();
      int cbHeight = cb.getHeight();

      Insets cbInsets = getInsets();
      int cbVisibleHeight = cbHeight-(cbInsets.top+cbInsets.bottom);

      // The arrow button keeps its preferred width at the right edge
      int arrowWidth = arrowButton.getPreferredSize().width;
      
      if (arrowButton != null)
      {
        arrowButton.setBounds(cbWidth - (cbInsets.right+arrowWidth),
                              cbInsets.top,arrowWidth,cbVisibleHeight);
      }
      if (editor != null)
      {
        // The editor takes the area left of the arrow button.
        editor.setBounds(rectangleForCurrentValue());
      }
    }
    else if (arrowButton != null)
    {
      // The arrow button covers the entire inner area of a non-editable
      // combo box.
      Insets cbInsets = comboBox.getInsets();
      int cbWidth = comboBox.getWidth();
      int cbHeight = comboBox.getHeight();
      // In a non-editable box the button fills the inner area and shows the selected value.
      arrowButton.setBounds(cbInsets.left,cbInsets.top,
                            cbWidth - (cbInsets.left + cbInsets.right),
                            cbHeight - (cbInsets.top + cbInsets.bottom));
    }
  }

  /**
   * @return the ComboBox that this UI delegate represents
   */
  JComboBox getComboBox()
  {
    return comboBox;
  }

  /**
   * @return the ArrowButton that was created by createArrowButton.
   */
  JButton getArrowButton()
  {
    return arrowButton;
  }

  /**
   * @return the editor component of the combo box.
   */
  Component getEditor()
  {
    return editor;
  }


  /**
   * @return the Popup that was created by createPopup.
   */
  ComboPopup getPopup()
  {
    return popup;
  }

  /**
   * Create a button to be used to display the combo
   * box selection.
   * 
   * @return the OracleComboBoxButton that houses the selected item
   */
  protected JButton createArrowButton()
  {
    if (_button == null)
    {
      _button = new OracleComboBoxButton(comboBox, currentValuePane);
      // An editable box shows only the arrow icon on its button; the editable-property handler
      // keeps this in step.
      _button.setIconOnly(comboBox.isEditable());
    }
    return _button;
  }

  private Dimension _addStandardInsets(Dimension dim)
  {
    Insets insets = getInsets();
    // The arrow button is sized as a square as tall as the inner height. For example, height 20
    // with top and bottom insets of 2 gives a 16-pixel button, so width grows by left plus right
    // plus 16.
    int buttonWidth = dim.height - (insets.top + insets.bottom);
    dim.width += insets.left + insets.right + buttonWidth;
    return dim;
  }

  private Dimension _addOracleInsets(Dimension dim)
  {
    ImmInsets focusInsets = OracleFocusPainter.getFocusInsets();
    dim.width += (focusInsets.left + focusInsets.right);
    dim.height += (focusInsets.top + focusInsets.bottom);
    // Focus insets are added on every side, then the height is reduced by a fixed 4 pixels.
    dim.height -= 4;
    return dim;
  }

  private int _getColumnWidth()
  {
    // Zero means not yet measured; a font change resets it to zero.
    if (_columnWidth == 0)
    {
      FontMetrics fm = editor.getFontMetrics(editor.getFont());
      _columnWidth = fm.charWidth('m');
    }

    return _columnWidth;
  }

  private int _getWidthForColumns(int columns)
  {
    if (comboBox.isEditable())
    {
      // For editable combo boxes, the width is the column count times
      // the width of one column of the editor's font.
      return _getColumnWidth() * columns;
    }
    else
    {
      // For non-editable combo boxes, measure the renderer for a string
      // of the given number of columns.
      StringBuffer sbuf = new StringBuffer(columns);
      for (int i = 0; i < columns; i++)
      {
        sbuf.append("m");
      }

      String item = sbuf.toString();

      Component c = comboBox.getRenderer().getListCellRendererComponent(
        listBox, item, -1, false, false);
      // The renderer component is parented in currentValuePane only while it is measured with the
      // combo box font. It is removed again so the pane keeps no leftover child.
      currentValuePane.add(c);
      c.setFont(comboBox.getFont());
      int width = c.getPreferredSize().width;
      currentValuePane.remove(c);
      return width;
    }
  }

  private void _dirtyMinimumSize()
  {
    isMinimumSizeDirty = true;
  }

  private void _setEditableColors()
  {
    UIDefaults defaults = OracleUIUtils.getUIDefaults(comboBox);
    if (editor != null)
    {
      if (editor instanceof JComponent)
        ((JComponent)editor).setOpaque(true);
      // The editor background depends on the enabled state, and the list background on the
      // editable state.
      editor.setBackground(comboBox.isEnabled()? 
        new ColorUIResource(defaults.getColor("text")) :
        new ColorUIResource(defaults.getColor("control")));
    }

    if (popup != null)
    {
      popup.getList().setBackground(comboBox.isEditable()?
        new ColorUIResource(defaults.getColor("text")) :
        new ColorUIResource(defaults.getColor("control")));
    }
  }

  private void _updateButton(boolean hidePopup)
  {
    // The button is enabled only if the combo box is enabled and has more than one item, or
    // exactly one item that is not the selected one. The selected item is compared by identity,
    // not equals. With no items the button is disabled.
    arrowButton.setEnabled(
      comboBox.isEnabled() && 
      ((comboBox.getItemCount() > 1) ||
       ((comboBox.getItemCount() == 1) && 
        (comboBox.getSelectedItem() != comboBox.getItemAt(0)))));

    // Only the enabled-property handler passes true, so a combo box that is being disabled also
    // closes its popup.
    if (hidePopup)
    {
      // This basically means that the combo box's enabled state changed.
      getComboBox().setPopupVisible(false);
    }
  }

  private class PaintCtxt extends JPaintContext
  {
    public PaintCtxt(JComponent c)
    {
      super(c);
    }
    public int getPaintState()
    {
      int state = super.getPaintState();
      // Bit 2 is added to the paint state while the popup is visible.
      if (getComboBox().isPopupVisible())
        state |= 2;
      return state;
    }
  }

  private static class EnterHack extends KeyAdapter
  {
    public void keyPressed(KeyEvent e)
    {
      JTextField tf = (JTextField)owner.__getEditor();
      if (e.getKeyCode() == KeyEvent.VK_ENTER)
      {
        // While the popup is open, Enter is consumed. With lightweight keyboard navigation it
        // first commits the list's highlighted index to the combo box. The action event is posted
        // whether the popup is open or not.
        if (owner.__getPopup().isVisible())
        {
          Object lightweight =
            owner.__getComboBox().getClientProperty(
                      "JComboBox.lightweightKeyboardNavigation");
          if ("Lightweight".equals(lightweight))
          {
            owner.__getComboBox().setSelectedIndex(
               owner.__getList().getSelectedIndex());
          }

          e.consume();
        }

        tf.postActionEvent();
      }
    }

    private EnterHack(OracleComboBoxUI inOwner)
    {
      owner = inOwner;
    }
    private final OracleComboBoxUI owner;
  }
  /**
   * OracleComboTextField is a subclass of JTextField that OracleComboBoxUI
   * uses as the editor for its text field.
   *
   */
  static class OracleComboTextField extends JTextField
  {
    public OracleComboTextField(OracleComboBoxUI inOwner,
                                String text, int columns)
    {
      super(text, columns);
      owner = inOwner;
      setOpaque(true);
    }

    /**
     * Borders set on the editor are ignored; the combo box carries the shared border.
     */
    public void setBorder(Border border) {}

    /**
     * Requests to make the editor non-opaque are ignored, so the background set in
     * _setEditableColors is always painted.
     */
    public void setOpaque(boolean b)
    {
      if (b)
        super.setOpaque(b);
    }

    final OracleComboBoxUI owner;
  }

  /**
   * The default editor for a editable combobox.
   *
   *
   */
  private static class OracleComboBoxEditor extends BasicComboBoxEditor
        implements UIResource
  {
    public OracleComboBoxEditor(OracleComboBoxUI inOwner)
    {
      owner = inOwner;
      // The default editor starts empty with 9 columns.
      editor = new OracleComboTextField(owner, "", 9);
      editor.addFocusListener(this);
    }
    final OracleComboBoxUI owner;
  }

  /**
   * This listener updates the arrow button when the
   * combo box model changes
   */
  private static class ModelListener extends BasicComboBoxUI.ListDataHandler
  {
    public void intervalAdded(ListDataEvent e)
    {
      super.intervalAdded(e);
      owner._updateButton(false);
    }

    public void intervalRemoved(ListDataEvent e)
    {
      super.intervalRemoved(e);
      owner._updateButton(false);
    }

    public void contentsChanged(ListDataEvent e)
    {
      super.contentsChanged(e);
      owner._updateButton(false);
    }

    private ModelListener(OracleComboBoxUI inOwner)
    {
      inOwner.super();
      owner = inOwner;
    }
    private final OracleComboBoxUI owner;
  }

  private static class OracleFocusHandler extends BasicComboBoxUI.FocusHandler
  {
    public void focusGained(FocusEvent e)
    {
      // Give the focus to the text field editor of an editable combo box.
      if (owner.getComboBox().isEditable() && (owner.getEditor() != null))
        FocusUtils.requestFocus(owner.getEditor());
      super.focusGained(e);
    }

    private OracleFocusHandler(OracleComboBoxUI inOwner)
    {
      inOwner.super();
      owner = inOwner;
    }
    private final OracleComboBoxUI owner;
  }

        protected static class OraclePropertyChangeHandler 
          extends BasicComboBoxUI.PropertyChangeHandler
          {
            public void propertyChange(PropertyChangeEvent e) 
              {
                String propertyName = e.getPropertyName();

                // Clearing the cached width makes _getColumnWidth measure again with the new font.
                if (propertyName.equals("font"))
                  {
                    owner._columnWidth = 0;
                  }

                super.propertyChange(e);
                if (propertyName.equals("editable")) 
                  {
                    boolean isEditable = owner.getComboBox().isEditable();
                    // The combo box is made focus-requestable only when the newer focus APIs are
                    // missing.
                    if (!FocusUtils.areNewFocusAPIsAvailable())
                    {
                      if (isEditable)
                        owner.getComboBox().setRequestFocusEnabled(true);
                    }
                    if (owner.getArrowButton() instanceof OracleComboBoxButton)
                    {
                      ((OracleComboBoxButton)owner.getArrowButton()).setIconOnly(isEditable);
                    }
                  }
                else if (propertyName.equals("enabled")) 
                  {
                    owner._setEditableColors();
                    if (owner.getEditor() != null)
                      owner.getEditor().setEnabled(owner.getComboBox().isEnabled());
                    owner._updateButton(true);
                  }
                else if ("model".equals(propertyName)) 
                  { 
                    owner._updateButton(false);
                  }
                else if (propertyName.equals("maximumColumns") ||
                         propertyName.equals("minimumColumns") ||
                         propertyName.equals("preferredColumns"))
                  {
                    // Column hints change the computed sizes, so the cached sizes must be
                    // recomputed.
                    owner._dirtyMinimumSize();
                  }
              }

            protected OraclePropertyChangeHandler(OracleComboBoxUI inOwner)
            {
              inOwner.super();
              owner = inOwner;
            }
            private final OracleComboBoxUI owner;
        }

        public static class OracleKeyHandler extends BasicComboBoxUI.KeyHandler
          {
            public void keyPressed(KeyEvent e)
              {
                JComboBox comboBox = owner.getComboBox();
                ComboPopup popup = owner.getPopup();
                {
                  // F4 with no modifiers, and Alt with Up or Down, toggle the popup.
                  if (e.getKeyCode() == KeyEvent.VK_F4 &&
                      e.getModifiers() == 0)
                    {
                      owner.getComboBox().setPopupVisible(!popup.isVisible());
                      e.consume();
                    }
                  else if (e.isAltDown() && e.getKeyCode() != KeyEvent.VK_ALT)
                    {
                      if (e.getKeyCode() == KeyEvent.VK_UP ||
                          e.getKeyCode() == KeyEvent.VK_DOWN)
                        {
                          owner.getComboBox().setPopupVisible(!popup.isVisible());
                          e.consume();
                        }
                    }
                  else if (!comboBox.isEditable() || popup.isVisible())
                    {
                      super.keyPressed(e);
                    }
                }
              }

            public void keyTyped(KeyEvent e)
              {
                // While an editable box shows its popup, typed characters are consumed by this
                // listener.
                if (owner.getComboBox().isEditable() &&
                    owner.getPopup().isVisible())
                  {
                    e.consume();
                  }
              }

            public OracleKeyHandler(OracleComboBoxUI inOwner)
            {
              inOwner.super();
              owner = inOwner;
            }
            private final OracleComboBoxUI owner;
          }

        /**
         * Lays out the combo box. An instance of this class is installed as the
         * layout manager when <code>createLayoutManager</code> is called.
         */
        private static class Layout extends BasicComboBoxUI.ComboBoxLayoutManager
        {
          /**
           * {@inheritDoc}
           */
          public void layoutContainer(Container parent)
          {
            owner.layoutComboBox(parent, this);
          }

          public void superLayout(Container parent)
          {
            super.layoutContainer(parent);
          }

          private Layout(OracleComboBoxUI inOwner)
          {
            inOwner.super();
            owner = inOwner;
          }
          private final OracleComboBoxUI owner;
        }

  /**
   * Border shared by all combo boxes.
   */
  private static final Border _sBorder =
    new BorderAdapter(new OracleComboBoxBorderPainter());

    static final int __ARROW_WIDTH = 14;
    private OracleComboBoxButton _button;
    private int      _columnWidth;
    private Dimension _cachedMaximumSize;
    private Dimension _cachedPreferredSize;
    private EnterHack _enterHack;
}
