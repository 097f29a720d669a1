package oracle.bali.ewt.chooser.color;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.layout.EqualColumnLayout;
import oracle.bali.ewt.model.NullTwoDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelAdapter;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;

/**
 * The ColorPalettePane class provides a means to display a grid of colors and
 * to select one from the grid.
 * <p>
 * A ColorPalettePane may display custom colors in a second color grid.
 * To provide models for the individual grids, use the appropriate setters
 * for the custom colors' models.
 */
public class ColorPalettePane extends LWComponent implements Accessible
{
  /**
   * Name of bound property fired when custom colors are set.
   */
  public static final String PROPERTY_COLOR_PALETTE = "colorPalette";

  /**
   * Name of bound property fired when the selected color changes.
   */
  public static final String PROPERTY_SELECTED_COLOR = "selectedColor";

  /**
   * Constant denoting that the user pressed the <b>OK</b> button.
   *
   * @see #showDialog
   */
  public static final int BUTTON_OK = 1;


  /**
   * Constant denoting that the user pressed the <b>Cancel</b> button.
   *
   * @see #showDialog
   */
  public static final int BUTTON_CANCEL = 2;

  /**
   * Shows a modal, non-resizable dialog with the given palette and the
   * default title.
   * @param parent      parent component of JEWTDialog
   * @param palettePane ColorPalettePane containing choices
   * @return BUTTON_OK if <b>OK</b> button was pressed;
   *         BUTTON_CANCEL otherwise
   */
  public static int showDialog(Component parent,
                               ColorPalettePane palettePane)
  {
    // Passing a null title selects the localized default title.
    return showDialog(parent, palettePane, null, false);
  }

  /**
   * Shows a modal dialog with the given palette.
   * The parent is the parent of the JEWTDialog.
   * @param parent      parent component of JEWTDialog
   * @param palettePane ColorPalettePane containing choices
   * @param title       dialog title, or null for the default title
   * @param resizable   true if the dialog should be resizable
   * @return BUTTON_OK if <b>OK</b> button was pressed;
   *         BUTTON_CANCEL otherwise
   */
  public static int showDialog(Component parent,
                               ColorPalettePane palettePane,
                               String title,
                               boolean resizable)
  {
    int buttonPressed;

    if (palettePane == null)
    {
      // Fails before any dialog is created, so a null pane never reaches the locale lookup.
      throw new IllegalArgumentException("ColorPalettePane must be non-null");
    }

    Locale locale = LocaleUtils.getDefaultableLocale(palettePane);

    if (title == null)
    {
      // The title is read from the bundle in the pane's own locale, which is also applied to the
      // dialog below.
      title = ResourceBundle.getBundle(_RESOURCE,locale).
        getString(_KEY_TITLE);
    }

    JEWTDialog dlg =
      JEWTDialog.createDialog(parent, title,
                              JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL |
                              JEWTDialog.BUTTON_HELP);

    dlg.setLocale(locale);

    dlg.setContent(palettePane);

    dlg.setCenterOver(parent);
    dlg.setResizable(resizable);

    // Focus starts in the grid that holds the selection, which is the custom grid only when it is
    // visible and has a selected cell.
    dlg.setInitialFocus(palettePane._getInitialFocus());

    if (dlg.runDialog())
    {
      buttonPressed = ColorPalettePane.BUTTON_OK;
    }
    else
    {
      buttonPressed = ColorPalettePane.BUTTON_CANCEL;
    }

    // The dialog is disposed on both OK and Cancel; the pane keeps its selection for the caller to
    // read afterwards.
    dlg.dispose();

    return buttonPressed;
  }

  /**
   * Creates a ColorPalettePane with the default color palette.
   */
  public ColorPalettePane()
  {
    this(null);
  }

  /**
   * Creates a ColorPalettePane with the specified model.
   *
   * @param model The model to base the color palette grid on.
   */
  public ColorPalettePane(TwoDModel model)
  {
    this(model, null, false);
  }

  /**
   * Creates a ColorPalettePane with the specified model and
   * selected color.  An edit button is optionally provided that
   * allows the end-user to modify (or create) a custom color.
   * <p>
   * The palette shown by the ColorPalettePane does not initially show
   * the custom color grid.
   *
   * @param model       The model to base the color palette grid on.
   * @param color       The color in the "Available Colors" or <code>null</code>.
   * @param editVisible If true, a button is created that allows the
   *                    user to edit (create) a custom color.
   */
  public ColorPalettePane(TwoDModel model,
                          Color color,
                          boolean editVisible)
  {
    this(model, color, editVisible, null);
  }

  /**
   * Creates a ColorPalettePane with the specified model and
   * selected color.  An edit button is optionally provided that
   * allows the end-user to modify (or create) a custom color.
   * <p>
   * The custom color grid is shown only if a custom model is given.
   *
   * @param model       The model to base the color palette grid on.
   * @param color       The color in the "Available Colors" or <code>null</code>.
   * @param editVisible If true, a button is created that allows the
   *                    user to edit (create) a custom color.
   * @param customModel The model to base the custom color grid on.
   */
  public ColorPalettePane(TwoDModel model,
                          Color    color,
                          boolean  editVisible,
                          TwoDModel customModel)
  {
    _listener = new Listener();

    // The flag tells the grid which name map supplies its accessible names; false means the
    // "Available Colors" map.
    _grid = new AccessGrid(this, false);
    _grid.addPropertyChangeListener(_listener);
    _grid.setName(_GRID_NAME);
    _label = new JLabel("");
    _label.setLabelFor(_grid);

    _editButton = new JButton("");
    // This action command is the key that Listener.actionPerformed matches to open the chooser.
    _editButton.setActionCommand("COLORPALETTE.EDIT_COLOR");
    _editButton.addActionListener(_listener);
    _editButton.setName(_EDIT_NAME);

    _customGrid = new AccessGrid(this, true);
    _customGrid.addPropertyChangeListener(_listener);
    _customGrid.addMouseListener(new MouseAdapter()
      {
        @Override
        public void mousePressed(MouseEvent event)
        {
          // give the custom grid the keyboard focus when it is clicked
          if (_customGrid.isVisible() && !_customGrid.hasFocus())
            _customGrid.requestFocus();
        }
      });
    _customGrid.setName(_CUSTOM_GRID_NAME);
    _customLabel = new JLabel("");
    _customLabel.setLabelFor(_customGrid);

    // Components added through addCustomComponent share this panel in columns 5 pixels apart.
    _customButtonPanel = new JPanel(new EqualColumnLayout(5));

    _colorName = new JLabel("");
    _colorNameLabel = new JLabel("");
    _colorNameComponent = new JPanel();
    _colorNameComponent.setLayout(new BorderLayout(5, 5));
    _colorNameComponent.add(BorderLayout.WEST, _colorNameLabel);
    _colorNameComponent.add(BorderLayout.CENTER, _colorName);

    setLayout(new BorderLayout(5, 5));

    Container customLabelPanel = new JPanel();
    customLabelPanel.setLayout(new BorderLayout(0, 3));
    customLabelPanel.add(BorderLayout.NORTH, _customLabel);

    Container customGridPanel = new JPanel();
    customGridPanel.setLayout(new BorderLayout(0, 3));
    customGridPanel.add(BorderLayout.NORTH, _customGrid);
    customGridPanel.add(BorderLayout.CENTER, _editButton);

    customLabelPanel.add(BorderLayout.CENTER, customGridPanel);

    Container gridPanel = new JPanel();
    gridPanel.setLayout(new BorderLayout(0, 5));
    gridPanel.add(BorderLayout.NORTH, _grid);
    gridPanel.add(BorderLayout.SOUTH, customLabelPanel);

    Container northPanel = new JPanel();
    northPanel.setLayout(new BorderLayout(5, 5));
    northPanel.add(BorderLayout.WEST, gridPanel);

    Container eastPanel = new JPanel();
    eastPanel.setLayout(new BorderLayout(5, 5));
    eastPanel.add(BorderLayout.NORTH, _customButtonPanel);
    northPanel.add(BorderLayout.CENTER, eastPanel);

    add(BorderLayout.NORTH, _label);
    add(BorderLayout.CENTER, northPanel);
    add(BorderLayout.SOUTH, _colorNameComponent);

    // Order matters: the palettes and the custom grid's visibility must be set before the
    // selection. setSelectedColor looks the color up in those palettes, and the edit button state
    // depends on whether the custom grid is visible.
    setColorNameVisible(false);

    setColorPalette(model);

    // Visibility is set from the argument before setCustomColorPalette replaces a null model with
    // the shared empty model.
    setCustomColorsVisible(customModel != null);
    setCustomColorPalette(customModel);

    setSelectedColor(color);

    setEditVisible(editVisible);
  }


  /**
   * Sets the standard (upper) color palette that is shown to the end-user.
   */
  public void setColorPalette(TwoDModel model)
  {
    _grid.setColorPalette(model);
  }

  /**
   * Returns the color palette that is shown to the end-user.
   */
  public TwoDModel getColorPalette()
  {
    return(_grid.getColorPalette());
  }

  /**
   * Sets the palette for the custom color grid.
   */
  public void setCustomColorPalette(TwoDModel model)
  {
    TwoDModel oldValue = _customGrid.getColorPalette();

    TwoDModel twoDModel = model;

    if (twoDModel == null)
    {
      // The grid never holds null. The shared empty model stands in for null, and
      // getCustomColorPalette maps it back to null.
      twoDModel = NullTwoDModel.getTwoDModel();
    }

    _customGrid.setColorPalette(twoDModel);

    // The old value may be the shared empty model rather than null.
    firePropertyChange(PROPERTY_COLOR_PALETTE, oldValue, twoDModel);
  }

  /**
   * Returns the palette for the custom color grid.
   */
  public TwoDModel getCustomColorPalette()
  {
    TwoDModel tmp = _customGrid.getColorPalette();

    // Identity comparison with the shared instance tells "no custom palette" apart from a caller's
    // own empty model.
    if (tmp == NullTwoDModel.getTwoDModel())
    {
      tmp = null;
    }
    return tmp;
  }

  /**
   * Shows or removes the edit Button.
   * @see #setSelectedColor
   */
  public void setEditVisible(boolean editVisible)
  {
    _editButton.setVisible(editVisible);
    _revalidate();
  }

  /**
   * Returns true if the edit Button is shown
   * @see #setSelectedColor
   */
  public boolean isEditVisible()
  {
    return _editButton.isVisible();
  }

  /**
   * Sets the selected Color in the "Available Colors" grid; must be one of the
   * colors in the grid.
   * @see #setSelectedColor
   */
  public void setSelectedColor(Color color)
  {
    setSelectedColor(color, false);
  }

  /**
   * Returns the selected color
   * @see #setSelectedColor
   */
  public Color getSelectedColor()
  {
    return (isCustomColorSelected()) ?
      _customGrid.getSelectedColor() : _grid.getSelectedColor();
  }

  /**
   * @return If custom colors are shown and one of the custom colors
   * is selected, returns true.  Otherwise, returns false.
   */
  public boolean isCustomColorSelected()
  {
    // A selection left in a hidden custom grid does not count, so getSelectedColor then reads the
    // main grid.
    return _customGrid.isVisible() &&
      (_customGrid.getSelectedColumn() != -1) &&
      (_customGrid.getSelectedRow() != -1);
  }

  /**
   * Sets the selected color for the custom color grid; must be one of the
   * colors in the grid. If custom is false, the color is selected in the
   * "Available Colors" grid instead.
   */
  public void setSelectedColor(Color color, boolean custom)
  {
    if (custom)
    {
      // The other grid is cleared first so that only one grid shows a selection and a focus
      // rectangle at a time.
      _grid.setDrawFocus(false);
      _grid.setSelectedColor(null);
      _customGrid.setSelectedColor(color);
      int col = _customGrid.getSelectedColumn();
      int row = _customGrid.getSelectedRow();
      // A column or row of -1 means the color is not in the grid. The focus cell is then left
      // unchanged.
      if (col != -1 && row != -1)
        _customGrid.setFocusCell(new Cell(col, row));
      _customGrid.setDrawFocus(true);
    }
    else
    {
      _customGrid.setSelectedColor(null);
      _customGrid.setDrawFocus(false);
      _grid.setSelectedColor(color);
      int col = _grid.getSelectedColumn();
      int row = _grid.getSelectedRow();
      if (col != -1 && row != -1)
        _grid.setFocusCell(new Cell(col, row));
      _grid.setDrawFocus(true);
    }
    // The edit button is enabled only while a custom cell is selected.
    _updateEditButton();
  }

  /**
   * Sets the name map for the color grid
   * @see ColorGrid#setColorNames
   */
  public void setColorNames(TwoDModel colorNames)
  {
    // Identity check, so setting the same map again does not register the listener twice. The
    // listener refreshes the displayed name when the map changes.
    if (_names != colorNames)
    {
      if (_names != null)
        _names.removeModelListener(_listener);
      _names = colorNames;
      if (_names != null)
        _names.addModelListener(_listener);
    }
  }

  /**
   * Returns the name map for the "Available Colors" color grid.
   * @see ColorGrid#setColorNames
   * @return TwoDModel name map for grid
   */
  public TwoDModel getColorNames()
  {
    return(_names);
  }

  /**
   * Sets the name map for the custom colors grid
   * @see ColorGrid#setColorNames
   */
  public void setCustomColorNames(TwoDModel colorNames)
  {
    if (_customNames != colorNames)
    {
      if (_customNames != null)
        _customNames.removeModelListener(_listener);
      _customNames = colorNames;
      if (_customNames != null)
        _customNames.addModelListener(_listener);
    }
  }

  /**
   * Returns the name map for the custom color grid.
   * @see ColorGrid#setColorNames
   * @return TwoDModel name map for grid
   */
  public TwoDModel getCustomColorNames()
  {
    return _customNames;
  }

  /**
   * Sets the name of the selected color. Has no effect if the selected
   * color is null.
   */
  public void setColorName(String colorName)
  {
    // With no selection this does nothing, including the label text.
    if (getSelectedColor() != null)
    {
      _colorName.setText(colorName);

      // update the names TwoDModel if the
      // selected cell is valid
      boolean custom = this.isCustomColorSelected();
      TwoDModel names =
        (custom ? this.getCustomColorNames() : this.getColorNames());
      ColorGrid grid = custom ? _customGrid : _grid;

      int col = grid.getSelectedColumn();
      int row = grid.getSelectedRow();

      // The name map may be smaller than the grid. The name is written back only when the selected
      // cell lies inside it.
      if (col != -1 && row != -1 &&
        names != null &&
        col < names.getColumnCount() &&
        row < names.getRowCount())
      {
        names.setData(col, row, colorName);
      }
    }
  }

  /**
   * Returns the name of the selected color.
   */
  public String getColorName()
  {
    return _colorName.getText();
  }

  /**
   * Shows or removes the custom colors list
   */
  public void setCustomColorsVisible(boolean visible)
  {
    _customLabel.setVisible(visible);
    _customGrid.setVisible(visible);
    _revalidate();
  }

  /**
   * Returns the visibility of the custom colors list
   */
  public boolean isCustomColorsVisible()
  {
    return _customGrid.isVisible();
  }

  /**
   * Shows or removes the color name panel. The color name panel
   * contains labels showing the name of the selected color.
   * By default the color name panel is not visible.
   */
  public void setColorNameVisible(boolean visible)
  {
    _colorNameComponent.setVisible(visible);
    _revalidate();
  }

  /**
   * Returns the visibility of the color name panel.
   */
  public boolean isColorNameVisible()
  {
    return _colorNameComponent.isVisible();
  }

  /**
   * Adds a child Component to the button panel; arranged horizontally
   */
  public void addCustomComponent(Component comp)
  {
    _customButtonPanel.add(comp);
    _revalidate();
  }

  public void removeCustomComponent(Component comp)
  {
    _customButtonPanel.remove(comp);
    _revalidate();
  }

  /**
   * Gets count of child components in custom button panel
   * @return int number of child components
   */
  public int getCustomComponentCount()
  {
    return _customButtonPanel.getComponentCount();
  }

  /**
   * Gets a child Component based on position within container.
   * @param index zero-based position of component
   * @return Component child component of custom button panel
   * @see #getCustomComponentCount
   */
  public Component getCustomComponent(int index)
  {
    return _customButtonPanel.getComponent(index);
  }

  /**
   * Gives access to the color chooser used in the edit button. Allows
   * the user to change characteristics of the color chooser. If
   * the color chooser hasn't already been shown then this will
   * create it.
   */
  public ColorChooserPane getColorChooserPane()
  {
    // Created lazily and reused for every edit. dispose releases it.
    if (_colorChooserPane == null)
    {
      _colorChooserPane = new ColorChooserPane();
      _colorChooserPane.setLocale(LocaleUtils.getDefaultableLocale(this));
    }

    return _colorChooserPane;
  }

 /**
  * Disposes the resources used by the component. The component is
  * useless after calling this method
  */
  public void dispose()
  {
    // A null listener marks the pane as already disposed, so a second call returns at once.
    if (_listener == null)
      return;

    if (_names != null)
      _names.removeModelListener(_listener);

    if (_customNames != null)
      _customNames.removeModelListener(_listener);

    _listener = null;
    _names    = null;
    _customNames = null;
    _grid.dispose();
    _grid     = null;
    _customGrid.dispose();
    _customGrid = null;
    _label = null;
    _colorName = null;
    _colorNameLabel = null;
    _customLabel = null;
    _colorNameComponent = null;
    _customButtonPanel = null;
    _editButton = null;

    if (_colorChooserPane != null)
      _colorChooserPane.dispose();
    _colorChooserPane = null;
  }


  // ---  Component methods


  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _grid.setEnabled(enabled);
    _customGrid.setEnabled(enabled);
    _updateEditButton();

    _label.setEnabled(enabled);
    _customLabel.setEnabled(enabled);
    _colorNameLabel.setEnabled(enabled);
    _colorName.setEnabled(enabled);
  }

  public void addNotify()
  {
    super.addNotify();

    Font font = _colorNameLabel.getFont();
    // Done in addNotify, once the label has a font to derive from. A font that is already bold is
    // left alone.
    if (font != null && !font.isBold())
    {
      int style = font.getStyle() | Font.BOLD;
      Font boldFont = new Font(font.getName(), style, font.getSize());
      _colorNameLabel.setFont(boldFont);
    }

    Locale locale = getLocale();

    _setText(locale);
  }

  /**
   * Gets the AccessibleContext associated with this ColorPalettePane
   * component.
   *
   * @return the AccessibleContext of this JComponent
   */
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      accessibleContext = new AccessibleColorPalettePane(this);
    }

    return accessibleContext;
  }

  public void setLocale(Locale locale)
  {
    super.setLocale(locale);

    // _label is null while the superclass constructor runs and after dispose, so text can only be
    // set when it exists.
    if (_label != null)
    {
      _setText(locale);
    }
  }

  // ---  Private methods

  private void _setText(Locale locale)
  {
    // The text locale is resolved from the component, not taken from the argument.
    Locale jewtLocale = LocaleUtils.getDefaultableLocale(this);
    ResourceBundle res =
      ResourceBundle.getBundle(_RESOURCE, jewtLocale);

    // main grid label
    String str = res.getString(_KEY_LABEL);

    _label.setText(StringUtils.stripMnemonic(str));
    _label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(str));

    // edit button text
    str = res.getString(_KEY_EDIT);

    _editButton.setText(StringUtils.stripMnemonic(str));
    _editButton.setMnemonic(StringUtils.getMnemonicKeyCode(str));

    // custom grid label
    str = res.getString(_KEY_CUSTOM_LABEL);

    _customLabel.setText(StringUtils.stripMnemonic(str));
    _customLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(str));

    // color name label
    str = res.getString(_KEY_COLOR_NAME);

    _colorNameLabel.setText(StringUtils.stripMnemonic(str));
  }

  private void _updateEditButton()
  {
    // Editing applies only to a selected custom color, and never while the pane is disabled.
    boolean isEnabled = isCustomColorSelected() && isEnabled();
    _editButton.setEnabled(isEnabled);
  }

  private void _updateColorName()
  {
    // update the color name field with the appropriate text depending
    // on the selected cell and the corresponding TwoDModel
    String tmp = null;
    boolean custom = this.isCustomColorSelected();
    TwoDModel names =
      (custom ? this.getCustomColorNames() : this.getColorNames());
    ColorGrid grid = custom ? _customGrid : _grid;

    int col = grid.getSelectedColumn();
    int row = grid.getSelectedRow();

    // The same bounds check as in setColorName applies. A cell outside the name map, or non-String
    // data, clears the name label.
    if (col != -1 && row != -1 &&
        names != null &&
        col < names.getColumnCount() &&
        row < names.getRowCount())
    {
      Object o = names.getData(col, row);

      if (o instanceof String)
        tmp = o.toString();
    }

    _colorName.setText(tmp);
  }

  private static class AccessGrid extends ColorGrid
  {
    public AccessGrid(ColorPalettePane colorPalette, boolean custom)
    {
      colorPalettePane = colorPalette;
      _custom = custom;
    }

    protected String getAccessibleName(int column, int row, Color c)
    {
      String name = null;
      TwoDModel grid;
      Object data;

      if (_custom)
      {
        grid = colorPalettePane.getCustomColorNames();

        if (grid != null)
        {
          data = grid.getData(column, row);
          name = (data != null) ? data.toString() : null;
        }
      }
      else
      {
        grid = colorPalettePane.getColorNames();

        if (grid != null)
        {
          data = grid.getData(column, row);
          name = (data != null) ? data.toString() : null;
        }
      }

      // With no entry in the name map, the grid's own accessible name is used.
      if (name == null)
      {
        name = super.getAccessibleName(column, row, c);
      }

      return name;
    }

    // data
    private final ColorPalettePane colorPalettePane;
    private boolean _custom;
  }

  // shows the color chooser to edit the selected custom color
  final void _editColor()
  {
    // protect against re-entrance
    if (_chooserVisible)
      return;

    _chooserVisible = true;

    ColorChooserPane chooser = getColorChooserPane();
    chooser.setLocale(LocaleUtils.getDefaultableLocale(this));

    String colorName = getColorName();

    Color color = getSelectedColor();

    if (color == null)
    {
      // With nothing selected, the chooser opens on gray.
      color = Color.gray;
    }

    chooser.setOriginalColor(color);
    chooser.setColor(color);
    chooser.setColorNameVisible(isColorNameVisible());
    chooser.setColorName(colorName);

    if (ColorChooserPane.showDialog(this, chooser) == BUTTON_OK)
    {
      // get old and new colors for firing a property
      // change event
      Color oldColor = _customGrid.getSelectedColor();
      Color newColor = chooser.getColor();

      // replace the selected custom color with the chosen one
      _customGrid.replaceSelectedColor(newColor);

      // A null old value makes the event fire even if the palette reference is unchanged.
      firePropertyChange(PROPERTY_COLOR_PALETTE,
                         null, getCustomColorPalette());
      firePropertyChange(PROPERTY_SELECTED_COLOR,
                         oldColor, newColor);

      if (this.isColorNameVisible())
      {
        String tmpName = chooser.getColorName();

        if (colorName != tmpName)
          setColorName(tmpName);
      }
    }

    _chooserVisible = false;
  }

  private void _selectedColorChanged(ColorGrid source,
                                     Color oldColor,
                                     Color newColor)
  {
    // Set while this method clears the other grid. The selection event that clearing raises is
    // dropped here instead of clearing the source grid in turn.
    if (_ignoreEvents)
    {
      return;
    }

    _updateEditButton();

    _updateColorName();

    // A source whose own selection was just cleared leaves the other grid as it is.
    boolean hasSelection =
      ((source.getSelectedColumn() != -1) &&
      (source.getSelectedRow() != -1));

    if (hasSelection)
    {
      _ignoreEvents = true;
      if (source == _grid)
      {
        _customGrid.setDrawFocus(false);
        _customGrid.setSelectedColor(null);

        _grid.setDrawFocus(true);
      }
      else
      {
        _grid.setDrawFocus(false);
        _grid.setSelectedColor(null);

        _customGrid.setDrawFocus(true);
      }
      _ignoreEvents = false;
      repaint();
    }

    // Fired on every change that gets past the guard, including one whose new color is null.
    firePropertyChange(PROPERTY_SELECTED_COLOR, oldColor, newColor);
  }

  private void _revalidate()
  {
    // Invalidates and repaints only; the new layout takes effect on the next validation of the
    // container.
    invalidate();
    repaint();
  }

  private Component _getInitialFocus()
  {
    return isCustomColorSelected() ? _customGrid : _grid;
  }

  // ---

  private class Listener
                extends TwoDModelAdapter
                implements ActionListener, PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent e)
    {
      if (ColorPalettePane.PROPERTY_SELECTED_COLOR.equals(e.getPropertyName()))
      {
        // Only the two grids register this listener for property changes, so the source is always
        // a ColorGrid.
        _selectedColorChanged((ColorGrid)e.getSource(),
                                (Color)e.getOldValue(),
                                (Color)e.getNewValue());
      }
    }

    public void actionPerformed(ActionEvent e)
    {
      if ("COLORPALETTE.EDIT_COLOR".equals(e.getActionCommand()))
      {
        _editColor();
      }
    }

    public void rowsAdded(TwoDModelEvent e)
    {
      _updateColorName();
    }

    public void rowsRemoved(TwoDModelEvent e)
    {
      _updateColorName();
    }

    public void invalidateRows(TwoDModelEvent e)
    {
      _updateColorName();
    }

    public void columnsAdded(TwoDModelEvent e)
    {
      _updateColorName();
    }

    public void columnsRemoved(TwoDModelEvent e)
    {
      _updateColorName();
    }

    public void invalidateColumns(TwoDModelEvent e)
    {
       _updateColorName();
    }

    public void invalidateCells(TwoDModelEvent e)
    {
      _updateColorName();
    }
  }

  private static class AccessibleColorPalettePane extends JComponent.AccessibleJComponent
  {
    private AccessibleColorPalettePane(ColorPalettePane colorPalettePane)
    {
      // A qualified superclass constructor call, because AccessibleJComponent is an inner class of
      // JComponent and needs an enclosing instance.
      colorPalettePane.super();
      this.colorPalettePane = colorPalettePane;
    }

    private final ColorPalettePane colorPalettePane;
  }

  // --- 

  private static final String _RESOURCE = 
    "oracle.bali.ewt.resource.JEWTBundle";
  private static final String _KEY_COLOR_NAME = 
    "COLORPALETTE.COLOR_NAME";
  private static final String _KEY_TITLE =
    "COLORPALETTE.COLOR_PALETTE_TITLE";
  private static final String _KEY_LABEL =
    "COLORPALETTE.AVAILABLE_COLORS";
  private static final String _KEY_CUSTOM_LABEL =
    "COLORPALETTE.CUSTOM_COLORS";
  private static final String _KEY_EDIT =
    "COLORPALETTE.EDIT_COLOR";

  private static final String _EDIT_NAME = "Edit_Custom_Color_Button";
  private static final String _GRID_NAME = "Available_Colors_Grid";
  private static final String _CUSTOM_GRID_NAME = "Custom_Colors_Grid";

  private Listener  _listener;
  private ColorGrid _grid;
  private JLabel _label;
  private JButton _editButton;
  private JLabel _colorName;
  private JLabel _colorNameLabel;
  private JPanel _colorNameComponent;
  private JPanel _customButtonPanel;
  private TwoDModel _names;
  private TwoDModel _customNames;
  private ColorGrid _customGrid;
  private JLabel _customLabel;
  private ColorChooserPane _colorChooserPane;
  private boolean _ignoreEvents;
  private boolean _chooserVisible;
}
