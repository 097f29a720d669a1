package oracle.bali.ewt.chooser.color;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.RGBImageFilter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.AbstractButton;
import javax.swing.DefaultButtonModel;
import javax.swing.FocusManager;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.NullTwoDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.statusBar.StatusBar;
import oracle.bali.ewt.util.FocusUtils;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.bali.share.util.IntegerUtils;

/**
 * An interactive GUI widget which allows the user to select a color from a drop-down
 * color palette. This component is similar to a button in appearance but when 
 * activated by mouse or keyboard it displays a color palette of color swatches.
 * <p>A <code>ColorChoice</code> can display an image of any type or an 
 * <code>Icon</code> like a button. In addition, <code>ColorChoice</code> 
 * supports painting the image in a user selected color as is done when painting
 * text.
 * <p>Key bindings of ColorChoice:
 *
 * <table border=1 cellpadding=0 cellspacing=0 summary="">
 *   <tr>
 *     <td>Key</td>
 *     <td>Function</td>
 *   </tr>
 *   <tr>
 *     <td>Space</td>
 *     <td>Shows the popup</td>
 *   </tr>
 *   <tr>
 *     <td>Alt+Up, Alt+Down</td>
 *     <td>Shows or hides the popup</td>
 *   </tr>
 *   <tr>
 *     <td>Enter</td>
 *     <td>Selects the armed color and closes the popup</td>
 *   </tr>
 *   <tr>
 *     <td>Escape</td>
 *     <td>Closes the popup</td>
 *   </tr>
 *   <tr>
 *     <td>Up, Down, Left, Right arrow keys</td>
 *     <td>Move one cell in the specified direction, wrapping around</td>
 *   </tr>
 *   <tr>
 *     <td>Page Up, Page Down</td>
 *     <td>Move one row up or down, wrapping around</td>
 *   </tr>
 *   <tr>
 *     <td>Home</td>
 *     <td>Moves to the first color</td>
 *   </tr>
 *   <tr>
 *     <td>End</td>
 *     <td>Moves to the last color</td>
 *   </tr>
 *   <tr>
 *     <td>Tab, Shift+Tab</td>
 *     <td>Move between the parts of the popup</td>
 *   </tr>
 * </table>
 * <p>Properties of ColorChoice:
 *
 * <table border=1 cellpadding=0 cellspacing=0 summary="">
 *   <tr>
 *     <td>automaticAllowed</td>
 *     <td> Whether the "Automatic" button is visible in the popup</td>
 *   </tr>
 *   <tr>
 *     <td>transparentAllowed</td>
 *     <td> Whether the "No Color" button is visible in the popup</td>
 *   </tr>
 *   <tr>
 *     <td>editAllowed</td>
 *     <td> Whether the "Edit" button is visible in the popup</td>
 *   </tr>
 *   <tr>
 *     <td>defaultAllowed</td>
 *     <td> Whether the "Default Color" button is visible in the popup</td>
 *   </tr>
 *   <tr>
 *     <td>automaticSelected</td>
 *     <td> Whether the "Automatic" button is selected</td>
 *   </tr>
 *   <tr>
 *     <td>defaultSelected</td>
 *     <td> Whether the "Default Color" button is selected</td>
 *   </tr>
 *   <tr>
 *     <td>selectedColor</td>
 *     <td> color displayed on the button</td>
 *   </tr>
 *   <tr>
 *     <td>closestColor</td>
 *     <td> returns the closest requested color in default color grid. 
 *          The requested color may not be in default color palette</td>
 *   </tr> 
 *   <tr>
 *     <td>popupVisible</td>
 *     <td> Whether the popup is visible</td>
 *   </tr>
 * </table>
 *
 * <p>Images used by ColorChoice:
 *
 * <table border=1 cellpadding=0 cellspacing=0 summary="">
 *  <tr>
 *  <td><code>color.gif</code></td>
 *  <td> ColorChoice image when no image or icon is set</td>
 *  </tr>
 *  <tr>
 *  <td><code>trans.gif</code></td>
 *  <td> ColorChoice image when no color is selected</td>
 *  </tr>
 *  <tr>
 *  <td><code>auto.gif</code></td>
 *  <td> ColorChoice image when the automatic color is selected</td>
 *  </tr>
 *  <tr>
 *  <td><code>default_icon.gif</code></td>
 *  <td> Image rendered in the default color to indicate the default color</td>
 *  </tr>
 *  <tr>
 *  <td><code>trans_icon.gif</code></td>
 *  <td> "No Color" button icon</td>
 *  </tr>
 *  <tr>
 *  <td><code>auto_icon.gif</code></td>
 *  <td> "Automatic" button icon</td>
 *  </tr>
 * </table>
 * <p>Resource keys of ColorChoice:
 *
 * <table border=1 cellpadding=0 cellspacing=0 summary="">
 *  <tr>
 *  <td><code>COLORCHOICE.NO_COLOR</code></td>
 *  <td> "No Color" button label</td>
 *  </tr>
 *  <tr>
 *  <td><code>COLORCHOICE.AUTOMATIC</code></td>
 *  <td> "Automatic" button label</td>
 *  </tr>
 *  <tr>
 *  <td><code>COLORCHOICE.DEFAULT</code></td>
 *  <td> "Default Color" button label</td>
 *  </tr>
 *  <tr>
 *  <td><code>COLORCHOICE.EDIT_COLOR</code></td>
 *  <td> "Edit" button label</td>
 *  </tr>
 *  <tr>
 *  <td><code>COLORCHOICE.DEFAULT_TOOLTIP</code></td>
 *  <td> "Default Color" button tooltip, formatted with red, green and blue</td>
 *  </tr>
 *  <tr>
 *  <td><code>COLORCHOICE.ACCESSIBLE_NAME</code></td>
 *  <td> Accessible name</td>
 *  </tr>
 *  <tr>
 *  <td><code>COLORCHOICE.FULL_ACCESSIBLE_NAME</code></td>
 *  <td> Accessible name, formatted with the component's own name</td>
 *  </tr>
 *  <tr>
 *  <td><code>COLORPALETTE.TOOLTIP</code></td>
 *  <td> Color description, formatted with red, green and blue</td>
 *  </tr>
 * </table>
 * <p>UIManager keys of ColorChoice:
 *
 * <table border=1 cellpadding=0 cellspacing=0 summary="">
 *  <tr>
 *    <td>EWTColorChoice.margin</td>
 *    <td> Margin of the popup buttons</td>
 *  </tr>
 * </table>
 *
 * @see ColorPopup
 * @see ColorGrid
 */
public class ColorChoice extends JButton
{
  public ColorChoice()
  {
    _init(null, null, null, null);
  }
  
  public ColorChoice(String text)
  {
    _init(text, null, null, null);
  }

  public ColorChoice(Icon icon)
  {
    _init(null, icon, null, null);
  }
  
  public ColorChoice(String text, TwoDModel colorPalette, Color selectedColor)
  {
    _init(text, null, colorPalette, selectedColor);
  }

  public ColorChoice(Icon icon, TwoDModel colorPalette, Color selectedColor)
  {
    _init(null, icon, colorPalette, selectedColor);
  }

  /**
   * Sets the button's curernt icon (the one shown when main button
   * is enabled).
   * <p>
   * This icon is painted on the button in place of any image set
   * via {@link #setImage}.
   *
   * @param icon The new icon to display
   */
  public void setIcon(Icon icon)
  {
    super.setIcon(icon);
    _clearImage();
  }

  /**
   * Sets the button's disabled icon (the one shown when main button is
   * disabled).
   * <p>
   * This icon is painted on the button in place of any image set
   * via {@link #setImage}.
   *
   * @param icon The new icon to display
   */
  public void setDisabledIcon(Icon icon)
  {
    super.setDisabledIcon(icon);
    _clearImage();
  }

  /**
   * Sets the image displayed when the color is set.
   *
   * @param image The image to display.  If <CODE>image</CODE> is null,
   *    the default image is used.
   * @param matteColor The color in <CODE>image</CODE> that is painted the current
   *    color.  This value is ignored if image is null.
   */
  public void setImage(Image image, Color matteColor)
  {
    if (_image != image)
    {
      // _getColorImage() has to run before _sCOLOR is read, because it is the only place that
      // assigns _sCOLOR. The check compares references, so passing the same Image object again
      // does not rebuild the filter.
      if (image == null) 
      {
        image = _getColorImage();
        matteColor = _sCOLOR;
      }
      _image = image;
      _colorToChange = matteColor;
      _filter = new Filter(this, matteColor);
      _filter.setColor(getSelectedColor());
      _setIcons(_image, _filter);
    }
  }

  /**
   * Returns the the image displayed when the color is set.
   * Returns null if an icon was set in place of the image.
   *
   * @return image The image being displayed.
   */
  public Image getImage()
  {
    return _image;
  }

  /**
   * Returns the color in image that is painted
   * with the current color.
   * @return The color that will be painted with the selected color.
   */
  public Color getColorToChange()
  {
    return _colorToChange;
  }

  /**
   * Sets the model of Colors to be displayed in the dropdown window.
   * If <code>null</code> or an empty <code>TwoDModel</code> is passed in
   * there will be no popup.
   * @param palette A two dimensional model of colors.
   */
  public void setColorPalette(TwoDModel palette)
  {
    _getGrid().setColorPalette(palette);
  }

  /**
   * Returns the model of Colors to be displayed in the dropdown window.
   *
   * @return A two dimensional model of colors.
   */
  public TwoDModel getColorPalette()
  {
    return _getGrid().getColorPalette();
  }


  /**
   * Sets the model of Custom Colors to be displayed in the dropdown window.
   * If <code>null</code> or an empty <code>TwoDModel</code> is passed in
   * the custom colors will not be visible in the popup.
   * @param palette A model of colors. The model will be empty if 
   * <code>null</code> is passed in
   */
  public void setCustomColorPalette(TwoDModel palette)
  {
    if (palette == null)
      palette = new ArrayTwoDModel(0, 0);
    
    _getCustomGrid().setColorPalette(palette);
  }

  /**
   * Returns the model of Custom Colors displayed in the dropdown window.
   *
   * @return A model of custom colors. The model is empty if no custom colors 
   * are displayed in the popup
   */
  public TwoDModel getCustomColorPalette()
  {
    return _getCustomGrid().getColorPalette();
  }

  /**
   * Returns whether a button for "Transparent" is visible in the dropdown window.
   * @return Whether a button for "Transparent" is visible in the dropdown window.
   */
  public boolean isTransparentAllowed()
  {
    return _transparentAllowed;
  }

  /**
   * Sets whether a button for "Transparent" is visible in the dropdown window.
   * @param b Whether a button for "Transparent" is visible in the dropdown window.
   */
  public void setTransparentAllowed(boolean b)
  {
    if (_transparentAllowed != b)
    {
      _transparentAllowed = b;
      updateImage();
    }
  }

  /**
   * Returns whether a button for "Edit" is visible in the dropdown window.
   * @return Whether a button for "Edit" is visible in the dropdown window.
   */
  public boolean isEditAllowed()
  {
    return _editAllowed;
  }

  /**
   * Sets whether a button for "Edit" is visible in the dropdown window.
   * @param b Whether a button for "Edit" is visible in the dropdown window.
   */
  public void setEditAllowed(boolean b)
  {
    if (_editAllowed != b)
    {
      _editAllowed = b;
    }
  }

  /**
   * Returns whether a button for "Automatic" is visible in the dropdown window.
   * @return Whether a button for "Automatic" is visible in the dropdown window.
   */
  public boolean isAutomaticAllowed()
  {
    return _automaticAllowed;
  }

  /**
   * Sets whether a button for "Auto Color" is visible in the dropdown window.
   * @param b Whether a button for "Auto Color" is visible in the dropdown window.
   */
  public void setAutomaticAllowed(boolean b)
  {
    if (_automaticAllowed != b)
    {
      _automaticAllowed = b;
    }
  }

  /**
   * Returns whether the "Auto" button is selected.
   * @return Whether the "Auto" button is selected.
   */
  public boolean isAutomaticSelected()
  {
    return _isAutomatic;
  }

  /**
   * Set if the "Auto" button is selected.
   * If the button is set to be automatically selected the selected color
   * will be set to transparent.
   * @param b Whether the "Auto" button is selected.
   */
  public void setAutomaticSelected(boolean b)
  {
    if (_isAutomatic != b)
    {
      boolean old = _isAutomatic;
      _isAutomatic = b;
      // _isAutomatic is already true here, so the updateImage run inside setSelectedColor(null)
      // shows the automatic icons.
      if (b)
        setSelectedColor(null);

      updateImage();

      firePropertyChange(PROPERTY_AUTOMATIC_SELECTED, old, _isAutomatic);
    }
  }

  /**
   * Returns <code>true</code> if "Default Color" button is visible in the 
   * dropdown window.
   * @return Whether the "Default Color" button is visible in the dropdown 
   * window.
   */
  public boolean isDefaultAllowed()
  {
    return _defaultAllowed;
  }

  /**
   * Sets whether the "Default Color" button is visible in the dropdown window.
   * @param b Whether the "Default Color" button is visible in the dropdown
   * window.
   */
  public void setDefaultAllowed(boolean b)
  {
    if (_defaultAllowed != b)
    {
      _defaultAllowed = b;
      // The default button's icon is rebuilt lazily, in ColorPopup.updatePanel, the next time the
      // popup opens.
      _defaultImageDirty = true;
    }
  }

  /**
   * Sets an explicit default color for display.
   * @param color the default color for this ColorChoice
   */
  public void setDefaultColor(Color color)
  {
    // This compares references, so an equal but distinct Color still marks the icon dirty.
    if (_defaultColor != color)
    {
      _defaultColor = color;
      _defaultImageDirty = true;
    }
  }

  /**
   * Returns the default color to be selected.
   * If an explicit default color has been set via setDefaultColor() it
   * is returned.  Otherwise, if a color palette exists the default color
   * is the first color in the palette.  Otherwise, null is returned.
   * @return the default color
   */
  public Color getDefaultColor()
  {
    // The first palette color is stored in _defaultColor once found, so later calls return it even
    // if the palette changes. With an empty palette this stays null.
    if (_defaultColor == null) 
    {
      TwoDModel colorPalette = getColorPalette();
      int columnCount = colorPalette.getColumnCount();
      int rowCount    = colorPalette.getRowCount();
      if ((columnCount > 0) && (rowCount > 0)) 
      {
        _defaultColor = (Color) getColorPalette().getData(0, 0);
      }
    }
    return _defaultColor;
  }

  /**
   * Returns whether the "Default Color" button is selected.
   * @return whether the "Default Color" button is selected.
   */
  public boolean isDefaultSelected()
  {
    return _isDefaultSelected;
  }

  /**
   * Sets if the "Default Color" button is selected.
   * The actual color displayed is determined by <code>getDefaultColor</code>
   * @param b Whether the "Default Color" button is selected.
   */
  public void setDefaultSelected(boolean b)
  {
    // getSelectedColor() is read before the flag changes, so the property event goes from the
    // color shown before to the color shown after.
    if (_isDefaultSelected != b)
    {
      Color newColor = b ? getDefaultColor() : _selectedColor;
      _setSelectedColor(getSelectedColor(), newColor, false, b);
    }
  }

  /**
   * Selects a color of the default color palette to be displayed on the
   * ColorChoice. A null value indicates transparent.
   * 
   * @param color the color to be selected.
   */
  public void setSelectedColor(Color color)
  {
    setSelectedColor(color, false);
  }

  /**
   * Returns the color displayed on the ColorChoice.
   * @return the color currently selected by the {@link ColorChoice}
   */
  public Color getSelectedColor()
  {
    if (isDefaultSelected())
      return getDefaultColor();
    else
      return _selectedColor;
  }

  /**
   * Returns whether the currently selected color is in the custom color grid.
   * @return whether the currently selected color is in the custom color grid
   * or in the default color grid
   */
  public boolean isCustomColorSelected()
  {
    return _isCustomColor;
  }

  /**
   * Selects a color to be displayed on the ColorChoice and specifies
   * if the color is in the custom color palette or default color palette.
   * A null value indicates transparent.
   * @param color the color to be selected.
   * @param isCustomColor whether <code>color</code> is in custom or default 
   * color grid
   */
  public void setSelectedColor(Color color, boolean isCustomColor)
  {
    if (isCustomColor)
    {
      _getCustomGrid().setSelectedColor(color);
    } 
    else 
    {
      _getGrid().setSelectedColor(color);
    }

    // The previous color is captured before the fields are overwritten, for the property event.
    // The fields are set before _setSelectedColor because updateImage reads them through
    // getSelectedColor.
    Color selectedColor = _selectedColor;

    _isCustomColor = isCustomColor;
    _selectedColor = color;
    _setSelectedColor(selectedColor, color, isCustomColor, false);
  }

  /**
   * Returns the color in the default color grid which is the closest
   * match to the requested color.
   * @param color the color to compare
   * @return  color The color in the grid which is the closest match to 
   * <code>color</code>.
   */
  public Color getClosestColor(Color color)
  {
    return getClosestColor(color, false);
  }
  
  /**
   * Returns the color in the default or custom color grid which is the
   * closest match to the requested color.
   * @param color the color to compare.
   * @param isCustomColor specifies whether the matching color to 
   * <code>color</code> is in the default or custom color grid
   * @return  color The color in the grid which is the closest match to 
   * <code>color</code>.
   */
  public Color getClosestColor(Color color, boolean isCustomColor)
  {
    if (isCustomColor)
      return _getCustomGrid().getClosestColor(color);
    else 
      return _getGrid().getClosestColor(color);
  }
  
  /**
   * Returns the <code>ColorPalettePane</code> controlled by this
   * <code>ColorChoice</code>
   * @return the <code>ColorPalettePane</code> controlled by this
   * <code>ColorChoice</code>
   */
  public ColorPalettePane getColorPalettePane()
  {
    // The pane is built once and re-initialised from the current state each time the edit dialog
    // opens.
    if (_colorPalettePane == null) 
    {
      _colorPalettePane = new ColorPalettePane();
      _initPane(_colorPalettePane);
    }
    return _colorPalettePane;
  }

  /**
   * Gets a value indicating if the popup is visible or not.
   *
   * @return <CODE>true</CODE> if the popup is visible.
   */
  public boolean isPopupVisible()
  {
    // If the dialog is visible we're fake popped up
    return _isDropDownVisible() || _isEditDialogVisible;
  }

  /**
   * Gets a value indicating if the color <code>c</code> is part of
   * <code>model</code> or not.
   *
   * @param model The color model.
   * @param c The color to look for.
   * @return <CODE>true</CODE> if the color in <code>model</code> or
   * <code>c</code> is null, <CODE>false</CODE> if <code>model</code> is null.
   */
  public static boolean isColorInPalette(TwoDModel model, Color c)
  {
    // A null color means transparent and counts as present in any non-null model. The model is
    // scanned by column, then row, using equals.
    if (model == null)
      return false;
    else if (c == null)
      return true;

    for (int i=0; i<model.getColumnCount(); i++)
      for (int j=0; j<model.getRowCount(); j++)
        if (c.equals(model.getData(i, j)))
          return true;
    return false;
  }

  /**
   * Sets the locale to be used for component labels.
   * Also updates the labels of the buttons in the popup.
   * 
   * @param l Locale that best defines the localization of the client look.
   */
  public void setLocale(Locale l) 
  { 
    super.setLocale(l);
    _updateStrings(l);
  }

  /**
   * (non-Javadoc).
   * @see javax.swing.JComponent#addNotify
   */
  public void addNotify()
  {
    super.addNotify();
    _updateStrings(LocaleUtils.getDefaultableLocale(this));
  }

  /**
   * (non-Javadoc).
   * @see javax.swing.JComponent#removeNotify
   */
  public void removeNotify()
  {
    // The popup is hidden before the button leaves the hierarchy, so it is not left showing for a
    // detached component.
    _setDropDownVisible(false);
    
    super.removeNotify();
  }

  /**
   * Allows the ColorChoice to update its rendered appearance.
   */
  public void updateUI()
  {
    super.updateUI();

    _getGrid().updateUI();
    if (_popup != null)
      _popup.updateUI();
    
    Insets margin = _getButtonMargin();

    if (_transparent != null)
    {
      _transparent.updateUI();
      _transparent.setMargin(margin);
    }

    if (_automatic != null)
    {
      _automatic.updateUI();
      _automatic.setMargin(margin);
    }
    
    if (_defaultButton != null)
    {
      _defaultButton.updateUI();
      _defaultButton.setMargin(margin);
    }

    if (_editButton != null)
    {
      _editButton.updateUI();
      _editButton.setMargin(margin);
    }
  }

  /**
   * (non-Javadoc).
   * @see javax.accessibility.Accessible
   */
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
      accessibleContext = new ColorChoice.Access(this);

    return accessibleContext;    
  }

  /**
   * Disposes the Color Choice
   */
  public void dispose()
  {
    if (_listener == null)
      return;

    // The popup is hidden before _popup is nulled. _setDropDownVisible goes through _getPopup,
    // which would build a fresh popup if _popup were already null. _listener doubles as the "not
    // yet disposed" marker, so a second dispose returns at once.
    _setDropDownVisible(false);
    _popup = null;
    _listener = null;
    _transparent = null;
    _automatic = null;
    _editButton = null;
    _defaultButton = null;
    _image = null;
    _colorToChange = null;
    _defaultColor = null;
    _selectedColor = null;
    _focusManager = null;
    _dragGrid = null;
    _gridListener = null;
    _navigator = null;
    _filter = null;
    _grid.dispose();
    _grid = null;
    _customGrid.dispose();
    _customGrid = null;
    if (_colorPalettePane != null)
      _colorPalettePane.dispose();
    _colorPalettePane = null;
  }

  // --------------------------------------------------- protected/package methods
  
  /**
   * Processes mouse drag events
   */
  void processMouseDrag(MouseEvent e)
  {
    // handle the mouse drag in the grids.
    if (!_isDropDownVisible()) 
      return;
    // check the main grid
    if (_handleDragInGrid(e, _getGrid()))
      return;
    
    // check the custom grid
    if (_handleDragInGrid(e, _getCustomGrid()))
      return;
  }

  /**
   * Processes mouse released events
   */
  void processMouseReleased(MouseEvent e)
  {
    // A release within _VISIBLE_MILLIS of the popup opening is treated as the end of the click
    // that opened it. It is swallowed so that it neither picks a cell nor closes the popup.
    if ((System.currentTimeMillis() - _popMillis) < _VISIBLE_MILLIS)
    {
      e.consume();
      return;
    }

    // During a drag that began on the button, the release point is relative to the button. It is
    // shifted by the difference of the two screen origins so that it becomes relative to the grid
    // the drag ended in.
    if (_dragging)
    {
      Point localLoc = getLocationOnScreen();
      Point gridLoc = _dragGrid.getLocationOnScreen();

      e.translatePoint(
        localLoc.x - gridLoc.x,
        localLoc.y - gridLoc.y);

      _gridListener.handleMouseReleased(e, _dragGrid);
      e.consume();
    }
    
    _dragging = false;
    _dragGrid = null;
  }

  /**
   * Called internally when a key is pressed.
   *
   * @param e The associated key event.
   */
  void internalKeyPressed(KeyEvent e)
  {
    if (!isEnabled())
    {
      return;
    }

    int  keyCode = e.getKeyCode();
    
    // -1 for column or row means no cell. With the popup closed, the selected cell of the main
    // grid is used; arrow moves then only change these locals, because arming below happens only
    // while the popup is visible.
    int column = -1, row = -1;
    ColorGrid grid = null;
  
    // Focus on the ColorChoice itself counts as focus on the main grid, so arrow keys work right
    // after the popup opens from the button.
    boolean hasFocusDefaultGrid = _getGrid().hasFocus() || hasFocus();
    boolean hasFocusCustomGrid = _getCustomGrid().hasFocus();
    
    //
    // get the grid which has focus
    //
    if (hasFocusDefaultGrid)
      grid = _getGrid();
    else if (hasFocusCustomGrid)
      grid = _getCustomGrid();
    // initialize the palette model
    TwoDModel pModel = hasFocusDefaultGrid ? getColorPalette() :
                      hasFocusCustomGrid ? getCustomColorPalette() : 
                      NullTwoDModel.getTwoDModel();
    

    // grid dimensions
    int maxColumns = pModel.getColumnCount(),
        maxRows    = pModel.getRowCount();

    // get the cell which has focus
    if (!_isDropDownVisible())
    {
      column = _getGrid().getSelectedColumn();
      row    = _getGrid().getSelectedRow();
    }
    else if (grid != null)
    {
      column = grid.getArmedColumn();
      row    = grid.getArmedRow();
    }

    boolean consumed = false;
    switch (keyCode)
    {
      // Tab and Shift-Tab change focus to other components on the drop down
      case KeyEvent.VK_TAB:
        if (_isDropDownVisible())
        {
          // Calculate backward from the modifiers
          boolean backward = e.isShiftDown() & !e.isControlDown() & 
                             !e.isMetaDown() & !e.isAltDown();

          _transferFocus(
            hasFocus() ? this : SwingUtilities.findFocusOwner(_popup),
            backward);
          consumed = true;
        }
        break;

      case KeyEvent.VK_ENTER:
        // Enter commits the armed cell only when one of the grids has focus. With no armed cell it
        // simply closes the popup.
        if (_isDropDownVisible() && (hasFocusDefaultGrid || hasFocusCustomGrid))
        {
          _setDropDownVisible(false);
          if ((column != -1) && (row != -1))
            setSelectedColor((Color)pModel.getData(column, row), hasFocusCustomGrid);
          repaint();
          consumed = true;
        }
        break;

      case KeyEvent.VK_ESCAPE:
        if (_isDropDownVisible())
        {
          _setDropDownVisible(false);
          repaint();
          consumed = true;
        }
        break;

      case KeyEvent.VK_SPACE:
        if (!_isDropDownVisible())
        {
          _setDropDownVisible(true);
          consumed = true;
        }
        break;

      case KeyEvent.VK_UP:
        if (e.isAltDown())
        {
          _setDropDownVisible(!_isDropDownVisible());
          consumed = true;
          break;
        }
        // do not break here, fall into the page up case
      case KeyEvent.VK_PAGE_UP:
        // This wraps around. For example, with 5 rows, Up from row 0 goes to row 4; with no
        // current cell it goes to the last cell.
        if ((column == -1) || (row == -1))
        {
          // if no focus, move to the last element
          column = maxColumns - 1;
          row = maxRows - 1;
        }
        else
        {   
          // check for the lower bound and wrap around
          if (row == 0)
            row = maxRows - 1;
          else
            row -= 1;
        }
        break;

      case KeyEvent.VK_DOWN:
        if (e.isAltDown())
        {
          _setDropDownVisible(!_isDropDownVisible());
          consumed = true;
          break;
        }
        // do not break here, fall into the page down case
      case KeyEvent.VK_PAGE_DOWN:
        if ((column == -1) || (row == -1))
        {
          // if no focus, move to the first element
          column = 0;
          row = 0;
        }
        else
        {   
          // check for the upper bound and wrap around
          if (row >= maxRows - 1)
            row = 0;
          else
            row += 1;
        }
        break;

      case KeyEvent.VK_LEFT:
        if ((column == -1) || (row == -1))
        {
          // if no focus, move to the last element
          column = maxColumns - 1;
          row = maxRows - 1;
        }
        else if (column == 0)
        {
          column = maxColumns - 1;
        }
        else
        {
          column -= 1;
        }
        break;

      case KeyEvent.VK_RIGHT:
        if ((column == -1) || (row == -1))
        {
          // if no focus, move to the first element
          column = 0;
          row = 0;
        }
        else if (column >= maxColumns - 1)
        {
          column = 0;
        }
        else
        {
          column += 1;
        }
        break;

      case KeyEvent.VK_HOME:
        column = 0;
        row = 0;
        break;
      case KeyEvent.VK_END:
        column = maxColumns - 1;
        row = maxRows - 1;
        break;
    }

    // try default mnemonic if user hasn't used tab
    if (!consumed && _isDropDownVisible())
      _tryMnemonic(e);
    
    // The new position is armed only when focus is in a grid rather than on one of the popup
    // buttons, so arrow keys do not move the grid selection while a button has focus.
    if (_isDropDownVisible() &&
        !_getEditButton().hasFocus() && 
        !_getTransparent().hasFocus() &&
        !_getAutomatic().hasFocus() && 
        !_getDefaultButton().hasFocus() && 
        (column != -1) && (row != -1))
    {
      // Here default is plain grid, regardless of which grid last had focus
      if ((grid == null) && hasFocus())
        grid = _getGrid();
      grid.scrollCellIntoView(column, row);
      _setArmedCell(grid, column, row);
      consumed = true;
    }

    // repaint the popup grid to show the new armed cell
    if (_isDropDownVisible())
      _getGrid().repaint();

    // While the popup is open every key press is consumed, so none of them reach the components
    // behind it.
    if (consumed || _isDropDownVisible())
      e.consume();
  }

  /**
   * Redraws the color image.
   */
  void updateImage()
  {
    Color color = getSelectedColor();
    // Icon priority: automatic first, then "No Color" for a null color, then the colored image.
    // When an icon or text was set in place of an image, getImage() is null and the current icon
    // stays.
    if (isAutomaticAllowed() && isAutomaticSelected())
      _setAutomaticIcons();
    else if ((color == null) && isTransparentAllowed())
      _setDisabledIcons();
    else if (getImage() != null)
    {
      _filter.setColor(color);
      _setIcons(getImage(), _filter);
    }
  }

  /**
   * Gets the grid used for the ColorChoice.
   *
   * @return The grid used for the ColorChoice.
   */
  ColorGrid _getGrid()
  {
    // This is the only place that creates _navigator. _getCustomGrid and _init attach _navigator,
    // so they rely on _getGrid having run first; otherwise they would add a null key listener.
    if (_grid == null)
    {
      _grid = new ColorGrid();
      _grid.setInDropDown(true);
      _grid.setName(_GRID_NAME);
      _gridListener = new GridListener(this);
      _grid.addMouseListener(_gridListener);
      _navigator = new ColorChoice.Navigator(this);
      _grid.addKeyListener(_navigator);
      // switch off default focus behaviour (e.g. VK_TAB) so we can handle it
      // ourselves.
      FocusUtils.setFocusTraversalKeysEnabled(_grid, false);
    }
    return _grid;
  }

  /**
   * Gets the popup window for ColorChoice.
   * 
   * @return The popup window for ColorChoice.
   */
  ColorPopup _getPopup()
  {
    if (_popup == null)
    {
      _popup = new ColorPopup(this);
      _popup.setBackground(getBackground());
      // disable "regular" focus behaviour (e.g. VK_TAB) on the popup, we want
      // to be able to handle it ourselves.
      FocusUtils.setFocusTraversalKeysEnabled(_popup, false, true);
      // the popup itself never takes the focus
      FocusUtils.setFocusable(_popup, false);
    }
    return _popup;
  }
              
  /**
   * Gets the grid used for the custom colors.
   *
   * @return The grid used for the custom colors.
   */
  ColorGrid _getCustomGrid()
  {
    if (_customGrid == null)
    {
      _customGrid = new ColorGrid();
      _customGrid.setInDropDown(true);
      _customGrid.setName(_CUSTOM_GRID_NAME);
      if (_gridListener == null)
        _gridListener = new GridListener(this);
      _customGrid.addMouseListener(_gridListener);
      _customGrid.addKeyListener(_navigator);
      // clear the selection of the other grid when a color is selected here
      _customGrid.addPropertyChangeListener(_gridListener);
      _customGrid.setColorPalette(NullTwoDModel.getTwoDModel());
      // switch off default focus behaviour (e.g. VK_TAB) so we can handle it
      // ourselves.
      FocusUtils.setFocusTraversalKeysEnabled(_customGrid, false);
    }
    return _customGrid;
  }

  // -------------------------------------------------------------- private methods
  private void _updateStrings(Locale locale)
  {
    ResourceBundle bundle = 
      ResourceBundle.getBundle(_RESOURCE_FILE, locale);

    String value; 

    // transparent button exists?

     if (_transparent != null)
     {
       value = bundle.getString(_KEY_NO_COLOR);
       _transparent.setText(
         StringUtils.stripMnemonic(value));
       _transparent.setMnemonic(
         StringUtils.getMnemonicKeyCode(value));
     }

    // automatic button exists?

    if (_automatic != null)
    {
      value = bundle.getString(_KEY_AUTOMATIC);
      _automatic.setText(StringUtils.stripMnemonic(value));
       _automatic.setMnemonic(
         StringUtils.getMnemonicKeyCode(value));
    }

    // edit button exists?

    if (_editButton != null)
    {
      value = bundle.getString(_KEY_EDIT_COLOR);
      _editButton.setText(StringUtils.stripMnemonic(value));
       _editButton.setMnemonic(
         StringUtils.getMnemonicKeyCode(value));
    }

    // default button exists?

    if (_defaultButton != null)
    {
      value = bundle.getString(_KEY_DEFAULT);
      _defaultButton.setText(StringUtils.stripMnemonic(value));
      _defaultButton.setMnemonic(
        StringUtils.getMnemonicKeyCode(value));
    }            
  }

  /**
   * Transfers focus between the ColorGrid and other components in the
   * popup when Tab or Shift-Tab is pressed.
   *
   * @param component the component to change focus from.
   * @param backward the boolean which specifies in which direction the focus
   * change will be performed
   */
  private void _transferFocus(Component component, boolean backward)
  {
    Component newComp = component; // the default
    
    // The custom grid joins Tab order only if it has at least one cell.
    boolean customGridUsable = _getCustomGrid().getColumnCount() != 0 &&
                               _getCustomGrid().getRowCount() != 0;
    // components follow the order in which they appear on the popup
    if (component == _getGrid())
    {
      // first default grid in popup
      if (backward)
      {
        if (isEditAllowed())
          newComp = _getEditButton();
        else if (isDefaultAllowed())
          newComp = _getDefaultButton();
        else if (isAutomaticAllowed())
          newComp = _getAutomatic();
        else if (isTransparentAllowed())
          newComp = _getTransparent();
        else if (customGridUsable)
          newComp = _getCustomGrid();
      } 
      else
      {
        // go to the custom grid
        if (customGridUsable)
          newComp = _getCustomGrid();
        else if (isTransparentAllowed())
          newComp = _getTransparent();
        else if (isAutomaticAllowed())
          newComp = _getAutomatic();
        else if (isDefaultAllowed())
          newComp = _getDefaultButton();
        else if (isEditAllowed())
          newComp = _getEditButton();
      }
    }
    // the custom color grid
    else if (component == _getCustomGrid())
    {
      if (backward)
        newComp = _getGrid();
      else if (isTransparentAllowed())
        newComp = _getTransparent();
      else if (isAutomaticAllowed())
        newComp = _getAutomatic();
      else if (isDefaultAllowed())
        newComp = _getDefaultButton();
      else if (isEditAllowed())
        newComp = _getEditButton();
      else 
        newComp = _getGrid();
    }
    // transparent item
    else if (component == _getTransparent())
    {
      if (backward)
      {
        if (customGridUsable) 
          newComp = _getCustomGrid();
        else
          newComp = _getGrid();
      }
      else if (isAutomaticAllowed())
        newComp = _getAutomatic();
      else if (isDefaultAllowed())
        newComp = _getDefaultButton();
      else if (isEditAllowed())
        newComp = _getEditButton();
      else
        newComp = _getGrid();
    }
    // edit button
    else if (component == _getEditButton())
    {
      if (backward)
      {
        if (isDefaultAllowed())
          newComp = _getDefaultButton();
        else if (isAutomaticAllowed())
          newComp = _getAutomatic();
        else if (isTransparentAllowed())
          newComp = _getTransparent();
        else if (customGridUsable)
          newComp = _getCustomGrid();
        else
          newComp = _getGrid();
      }
      else
        newComp = _getGrid();
    }
    // automatic button
    else if (component == _getAutomatic())
    {
      if (backward)
      {
        if (isTransparentAllowed())
          newComp = _getTransparent();
        else if (customGridUsable)
          newComp = _getCustomGrid();
        else 
          newComp = _getGrid();
      }
      else if (isDefaultAllowed())
        newComp = _getDefaultButton();
      else if (isEditAllowed())
        newComp = _getEditButton();
      else
        newComp = _getGrid();
    }
    // default button
    else if (component == _getDefaultButton())
    {
      if (backward)
      {
        if (isAutomaticAllowed())
          newComp = _getAutomatic();
        else if (isTransparentAllowed())
          newComp = _getTransparent();
        else if (customGridUsable)
          newComp = _getCustomGrid();
        else
          newComp = _getGrid();
      }
      else if (isEditAllowed())
        newComp = _getEditButton();
      else
        newComp = _getGrid();
    }
    // colorChoice itself
    else if (component == this)
    {
      // move into the popup only if there is more than the grid to navigate
      if (isEditAllowed() || isTransparentAllowed() || customGridUsable ||
          isAutomaticAllowed() || isDefaultAllowed())
        newComp = _getGrid();
    }

    // move the focus if the target changed
    if (component != newComp)
    {
      newComp.requestFocus();

      // If the new component is a ColorGrid, scroll its focus cell into
      // view, using the first cell if there's no focus cell
      ColorGrid grid =  newComp instanceof ColorGrid ? (ColorGrid) newComp : null;
      if (grid != null)
      {
        Cell focusCell = grid.getFocusCell();
        if (focusCell == null)
        {
          focusCell = new Cell(0, 0);
        }
        grid.scrollCellIntoView(focusCell.column, focusCell.row);
      }
    }
  }

  /**
   * Clears the cached image.
   */
  private void _clearImage()
  {
    _image = null;
    _colorToChange = null;
    _filter = null;
  }

  private boolean _isDropDownAllowed()
  {
    TwoDModel model = _getGrid().getModel();
    return (model.getColumnCount() > 0) &&
           (model.getRowCount() > 0);
  }

  /**
   * Sets whether the pulldown list is showing or not.
   *
   * @param show <CODE>true</CODE> if the pulldown list should be showing;
   *   <CODE>false</CODE> otherwise.
   */
  private void _setDropDownVisible(boolean show)
  {
    // The call is a no-op when the state already matches, so repeated hides do not steal focus
    // again.
    if (_isDropDownVisible() == show)
      return;
    
    ColorPopup popup = _getPopup();
    ColorGrid grid = _getGrid(); // this is the popup grid
    ColorGrid customGrid = _getCustomGrid();
  
    if (show)
    {
      // An empty palette means no popup; the constructor also disables the button in that case.
      if (!_isDropDownAllowed())
        return;

      // Set the grid colors based on the ColorChoice component colors

      grid.setForeground(getForeground());
      grid.setBackground(getBackground());
      customGrid.setForeground(getForeground());
      customGrid.setBackground(getBackground());

      popup.updatePanel();

      // pass the current selection into the popup
      if (!isDefaultSelected())
      {
        if (isCustomColorSelected())
        {
          customGrid.setSelectedColor(getSelectedColor());
          customGrid.requestFocus(customGrid.getSelectedColumn(),
                                  customGrid.getSelectedRow(),
                                  null);
          _setArmedCell(customGrid, customGrid.getSelectedColumn(), customGrid.getSelectedRow());
        }
        else
        {
          grid.setSelectedColor(getSelectedColor());
          grid.requestFocus(grid.getSelectedColumn(),
                            grid.getSelectedRow(),
                            null);
          _setArmedCell(grid, grid.getSelectedColumn(), grid.getSelectedRow());
        }
      }
      // This starts the window in which processMouseReleased ignores releases.
      _popMillis = System.currentTimeMillis();
      _dragging = false;
      int x = 0;
      int y = getHeight();
      int prefWidth = popup.getPreferredSize().width;
      int prefHeight = popup.getPreferredSize().height;
      Window w = WindowUtils.getWindow(this);
      boolean modalADF = false;
      // Only a modal Dialog gets the fitting logic. Everywhere else the popup is placed at (0,
      // getHeight()) at its full preferred size.
      if (w instanceof Dialog)
        modalADF = ((Dialog)w).isModal();

      if (modalADF)
      {
        // Tries to fit the popup inside the modal dialog.

        Dimension popSize = popup.getPreferredSize();
        Dialog d = (Dialog) w;
        Component comp = null;
        Point loc = SwingUtilities.convertPoint(this, 0, 0, d);
        if (d instanceof JDialog)
          comp = ((JDialog) d).getRootPane();
        else
          comp = d;
      
        // Each Dimension is the space left of the dialog's content bounds on one side of the
        // button. bot and top span the full dialog width; right and left span its full height.
        Rectangle bounds = comp.getBounds();
        Dimension bot = new Dimension(bounds.width,
                                      bounds.y + bounds.height -
                                      (loc.y + getHeight()));
        Dimension top = new Dimension(bounds.width,
                                      loc.y - bounds.y);
        Dimension right = new Dimension(bounds.x + bounds.width -
                                        (loc.x + getWidth()),
                                        bounds.height);
        Dimension left = new Dimension(loc.x - bounds.x,
                                       bounds.height);
              
        int dir = 0;
        // whether the popup is placed beside the button instead of above/below
        boolean sideways = false;
        int[] sizes = new int[4];
        // Each score is the area the popup would get on that side, clipped to its preferred size.
        // For example, with a preferred size of 200x150, 300x100 free below and 300x40 free above,
        // bottom scores 200*100=20000 and top scores 8000, so the popup opens below with its
        // height cut to 100.
        sizes[_BOTTOM] = Math.min(bot.width, prefWidth) *
          Math.min(bot.height, prefHeight);
        sizes[_TOP] = Math.min(top.width, prefWidth) *
          Math.min(top.height, prefHeight);
        sizes[_RIGHT] = Math.min(right.width, prefWidth) *
          Math.min(right.height, prefHeight);
        sizes[_LEFT] = Math.min(left.width, prefWidth) *
          Math.min(left.height, prefHeight);

        int max = sizes[_BOTTOM];
        for (int i = 1; i < sizes.length; i++)
        {
          // The comparison is strict, so on a tie the earlier direction wins, in the order bottom,
          // top, right, left.
          if (max < sizes[i])
          {
            dir = i;
            max = sizes[i];
          }
        }
        switch (dir)
        {
          case _BOTTOM:
            sideways = false;
            prefWidth = Math.min(bot.width, popSize.width);
            prefHeight = Math.min(bot.height, popSize.height);
            y = getHeight();
            break;
          case _TOP:
            sideways = false;
            prefWidth = Math.min(top.width, popSize.width);
            prefHeight = Math.min(top.height, popSize.height);
            y = -prefHeight;
            break;
          case _RIGHT:
            sideways = true;
            prefWidth = Math.min(right.width, popSize.width);
            prefHeight = Math.min(right.height, popSize.height);
            x = getWidth();
            break;
          case _LEFT:
            sideways = true;
            prefWidth = Math.min(left.width, popSize.width);
            prefHeight = Math.min(left.height, popSize.height);
            x = -prefWidth;
            break;
        }
        // This aligns the popup along the other axis and keeps it inside the dialog. For example,
        // with a button 50 wide, 30 free to the right, 400 to the left and a width of 200:
        // rightFit is 80 and leftFit is 200, so x = 50 - 200 = -150. The popup's right edge then
        // lines up with the button's right edge.
        if (sideways)
        {
          int botFit = Math.min(bot.height + getHeight(), prefHeight);
          int topFit = Math.min(top.height + getHeight(), prefHeight);
          y = (botFit >= topFit) ? botFit - prefHeight : getHeight() - topFit;
        }
        else
        {
          // If there is enough room to the right, rightFit equals prefWidth and x becomes 0, so
          // the popup is left-aligned with the button.
          int rightFit = Math.min(right.width + getWidth(), prefWidth);
          int leftFit = Math.min(left.width + getWidth(), prefWidth);
          x = (rightFit >= leftFit) ? rightFit - prefWidth : getWidth() - leftFit;
        }
      }
      // size the popup to the computed space

      popup.preLayout(prefWidth, prefHeight);
      popup.show(this, x, y);
      popup.postLayout();

      // When the popup was shrunk, its grid sits in a scroll pane, and the selected cell may be
      // outside the visible area.
      if (modalADF)
      {
        // the popup may have been shrunk, so the grid may not show the
        // selected cell
        int col = grid.getSelectedColumn();
        int row = grid.getSelectedRow();
        // check if the grid view is without cells
        if (col != -1 && row != -1)
        {
          Rectangle selectedCellRect=new Rectangle();
          selectedCellRect.x = grid.getColumnPosition(col);
          selectedCellRect.y = grid.getRowPosition(row);
          selectedCellRect.width = grid.getColumnWidth(col);
          selectedCellRect.height = grid.getRowHeight(row);
          grid.scrollRectToVisible(selectedCellRect);        
        }
      }
    }
    else
    {
      requestFocus();
      popup.hidePopup();
      
      // Hiding disarms the main grid so that no armed cell shows the next time the popup opens.
      _setArmedCell(_getGrid(), -1, -1);
      requestFocus();
    }
          
    repaint();
  }

  /**
   * Whether the popup list is showing or not.
   *
   * @return <CODE>true</CODE> if the list is showing; <CODE>false</CODE>
   *   otherwise.
   */
  private boolean _isDropDownVisible()
  {
    // When no popup has been created it counts as hidden, and checking does not create one.
    return (_popup == null) ? false : _popup.isVisible();
  }

  /**
   * Handle mouse drag events in ColorGrids.
   * 
   * @param e the event to be handled
   * @param g the ColorGrid in which the event has occurred
   * @return whether this ColorGrid has to be handled.
   */
  private boolean _handleDragInGrid(MouseEvent e, ColorGrid g)
  {
    // The event point is taken from its source component, through screen coordinates, into the
    // grid's coordinates. The bounds test includes the right and bottom edges.
    Point localLoc = ((Component)e.getSource()).getLocationOnScreen();
    Point gridLoc = g.getLocationOnScreen();

    int x = e.getX() + localLoc.x - gridLoc.x;
    int y = e.getY() + localLoc.y - gridLoc.y;
    Dimension size = g.getSize();
    if (x < 0 || x > size.width || y < 0 || y > size.height)
      return false;
        
    Point gridLocC = g.getLocationOnScreen();
    // translatePoint changes the event itself. This happens only on a hit, so after a miss the
    // caller can test the next grid against the original coordinates.
    e.translatePoint(
      localLoc.x - gridLocC.x,
      localLoc.y - gridLocC.y);
    _gridListener.fakeMouseDragged(e, g);
    _dragging = true;
      
    // Disarm the previous grid when the drag moves to another grid
    if (_dragGrid != null && _dragGrid != g)
      _setArmedCell(_dragGrid, -1, -1);
    _dragGrid = g;
            
    e.consume();
    return true;
  }
  /**
   * Sets the icons shown on the button when no color is selected.
   */
  private void _setDisabledIcons()
  {
    if (_sTransparentImage == null)
    {
      Image image = ImageUtils.getImageResource(ColorChoice.class, _IMAGE_NO_COLOR);

      _sTransparentImage = new ImageIcon(image);
      Image disabledImage = 
        ImageUtils.createDisabledImage(image);
      _sDisabledTransparentImage = new ImageIcon(disabledImage);
    }

    // super.setIcon is used on purpose. This class's own setIcon would call _clearImage and drop
    // _image and _filter, and updateImage needs them to return to the colored image later.
    super.setIcon(_sTransparentImage);
    super.setDisabledIcon(_sDisabledTransparentImage);
  }
  
  /**
   * Sets the icons shown on the button when the automatic color is selected.
   */
  private void _setAutomaticIcons()
  {
    if (_sAutomaticImage == null)
    {
      Image image = ImageUtils.getImageResource(ColorChoice.class, _IMAGE_AUTO);
      _sAutomaticImage = new ImageIcon(image);
      Image disabledImage =
        ImageUtils.createDisabledImage(image);
      _sDisabledAutomaticImage = new ImageIcon(disabledImage);
    }

    super.setIcon(_sAutomaticImage);
    super.setDisabledIcon(_sDisabledAutomaticImage);
  }

  /**
   * Create an image for the default button and set the default button
   * icon accordingly.
   */
  private void _setDefaultIcon()
  {
    if (_sDefaultIcon == null)
    {
      _sDefaultIcon = ImageUtils.getImageResource(ColorChoice.class, _ICON_DEFAULT);
    }

    Color newColor = getDefaultColor();
    // White pixels in the default icon are repainted in the default color. The tooltip and
    // accessible name give that color's red, green and blue values, each from 0 to 255.
    Filter filter  = new Filter(this, _DEFAULT_COLOR_TO_CHANGE);
    filter.setColor(newColor);
 
    Image newImage = _createFilteredImage(_sDefaultIcon, filter);
    ImageIcon defaultIcon = new ImageIcon(newImage);
    _getDefaultButton().setIcon(defaultIcon);
        
    Image disabledImage = ImageUtils.createDisabledImage(newImage);
    _getDefaultButton().setDisabledIcon(new ImageIcon(disabledImage));

    // update tooltip text
    String pattern = _getTranslatedString(_KEY_DEFAULT_TOOLTIP);
    String tooltipText = new MessageFormat(pattern).format(new Object[] {
              IntegerUtils.getInteger(newColor.getRed()),
              IntegerUtils.getInteger(newColor.getGreen()),
              IntegerUtils.getInteger(newColor.getBlue())});
    _getDefaultButton().setToolTipText(tooltipText);
    _getDefaultButton().getAccessibleContext().setAccessibleName(tooltipText);        
  }

  /**
   * Sets the icons for both the enabled and disabled states.
   *
   * @param image The image to undergo the filter.
   * @param filter The filter to apply to the image.
   */
  private void _setIcons(Image image, ImageFilter filter)
  {
    // The icon is installed through super.setIcon and super.setDisabledIcon, so the image, matte
    // color and filter survive. Calling the overridden setters would clear them.
    Image newImage = _createFilteredImage(image, filter);
    super.setIcon(new ImageIcon(newImage));
    Image disabledImage = 
      ImageUtils.createDisabledImage(newImage);
    super.setDisabledIcon(new ImageIcon(disabledImage));
  }

  /**
   * Tries to click a button in response to a character.
   *
   * @param e The event to try to use.
   */
  private void _tryMnemonic(KeyEvent e)
  {
    // The buttons are tried in the order Automatic, No Color, Default, Edit, and the first match
    // wins. Hidden buttons are skipped.
    KeyStroke keyStroke = KeyStroke.getKeyStrokeForEvent(e);
    if (isAutomaticAllowed() && _sendMnemonicToButton(keyStroke, _getAutomatic()))
      e.consume();
    else if (isTransparentAllowed() && _sendMnemonicToButton(keyStroke, _getTransparent()))
      e.consume();
    else if (isDefaultAllowed() && _sendMnemonicToButton(keyStroke, _getDefaultButton()))
      e.consume();
    else if (isEditAllowed() && _sendMnemonicToButton(keyStroke, _getEditButton()))
      e.consume();
  }

  /**
  * Checks if the keystroke represents a mnemonic, and if so, generates
  * an ActionEvent for the button. Doesn't consume the event.
  * 
  * @param keyStroke the pressed key stroke
  * @param b the button to send the event to.
  * @throws NullPointerException if any argument is <code>null</code>
  * @return <code>true</code> if keystroke has been handled as a mnemonic
  */
  private static boolean _sendMnemonicToButton(KeyStroke keyStroke, AbstractButton b)
  {
    // First try the focused input map, then the UI's window-level input map
    if (b.hasFocus())
    {
      Object action = b.getInputMap(JComponent.WHEN_FOCUSED).get(keyStroke);
      if (action != null)
      {
        ActionListener lc = b.getActionMap().get(action);
        if (lc != null)
        {
          lc.actionPerformed(new ActionEvent(
            b, 
            ActionEvent.ACTION_PERFORMED, 
            action instanceof String ? (String)action : null,
            keyStroke.getModifiers()));
          return true;
        }       
      }
    }
    
    Object action = SwingUtilities.getUIInputMap(b, JComponent.WHEN_IN_FOCUSED_WINDOW).get(keyStroke);
    if (action != null)
    {
      ActionListener lc = b.getActionMap().get(action);
      if (lc != null)
      {
        lc.actionPerformed(new ActionEvent(
          b, 
          ActionEvent.ACTION_PERFORMED, 
          action instanceof String ? (String)action : null,
          keyStroke.getModifiers()));
        return true;
      }       
    }
    return false;
  }

  /**
   * Gets the default image of the button.
   *
   * @return The default image of the button.
   */
  private static Image _getColorImage()
  {
    if (_sColorImage == null)
    {
      _sColorImage = ImageUtils.getImageResource(ColorChoice.class, _IMAGE_COLOR);
      // This is assigned together with the default image so that callers of _getColorImage can
      // read _sCOLOR right afterwards.
      _sCOLOR = new Color(100,100,100);
    }
    return _sColorImage;
  }

  private static Image _createFilteredImage(Image image, ImageFilter filter)
  {
    FilteredImageSource fis = new FilteredImageSource(
      image.getSource(), filter);
    return Toolkit.getDefaultToolkit().createImage(fis);
  }

  /**
   * Several steps here depend on their order. setColorPalette runs first, and through _getGrid it
   * creates _navigator, which _getCustomGrid and the addKeyListener call below both reuse. The
   * palette is set before the selected color so the grid can locate that color. The image and
   * filter are set after setSelectedColor, so the updateImage call inside setSelectedColor finds
   * _image still null and never reaches the null _filter.
   */
  private void _init(String text, Icon icon, TwoDModel colorPalette,
    Color selectedColor)
  {
    setText(null);
    
    _transparentAllowed = false;
    _automaticAllowed = false;
    _defaultAllowed = false;
    _listener = new ColorChoice.Listener(this);
    setModel(new ColorChoice.Model(this));

    // remove the ENTER bindings so the button doesn't react to ENTER
    unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false));
    unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, true));

    setColorPalette(colorPalette);

    setSelectedColor(selectedColor);

    if (text != null)
      setText(text);
    else if (icon != null)
      setIcon(icon);
    else
      setImage(_getColorImage(), _sCOLOR);

    updateImage();

    addMouseListener(_listener);
    addMouseMotionListener(_listener);
    addKeyListener(_navigator);
    // The button starts disabled when the palette is empty, since there would be nothing to show.
    setEnabled(isEnabled() && _isDropDownAllowed());
  }
  
  /**
   * Sets the selected color of the ColorChoice
   * @param oldColor previous selected color
   * @param newColor new selected color
   * @param isCustomColor specifies whether <code>color</code> is to be selected
   * in the custom color grid when the popup is shown or in the default color grid
   * @param setDefault whether default color is selected
   */
  private void _setSelectedColor(Color oldColor, Color newColor, boolean isCustomColor, boolean setDefault)
  {
    // The grid or grids that do not hold the new selection are cleared, so that at most one grid
    // shows a selected cell.
    if (setDefault)
    {
      _getGrid().setSelectedColor(null);
      _getCustomGrid().setSelectedColor(null);
    }
    else if (isCustomColor)
    {
      _getGrid().setSelectedColor(null);
    }
    else
    {
      _getCustomGrid().setSelectedColor(null);
    }
    
    // a real color clears the automatic selection
    if (newColor != null)
    {
      boolean oldAutomaticSelected = _isAutomatic;
      _isAutomatic = false;
      firePropertyChange(PROPERTY_AUTOMATIC_SELECTED, oldAutomaticSelected, _isAutomatic);
    }
    
    boolean oldDefaultSelected = _isDefaultSelected;
    // The flag is set before updateImage and before the final getSelectedColor, because both read
    // it when choosing which color to show.
    _isDefaultSelected = setDefault;
    firePropertyChange(
      PROPERTY_DEFAULT_SELECTED,
      oldDefaultSelected,
      _isDefaultSelected);

    updateImage();
    firePropertyChange(PROPERTY_SELECTED_COLOR, oldColor, getSelectedColor());
  }
  private JToggleButton _getTransparent()
  {
    if (_transparent == null)
    {
      _transparent = new JToggleButton();
      // enable ENTER key for this button instead of default button
      _registerEnterKeyAction(_transparent);
      _transparent.setMargin(_getButtonMargin());
      _transparent.setHorizontalAlignment(SwingConstants.LEADING);
      _transparent.addItemListener(_listener);
      String text = _getTranslatedString(_KEY_NO_COLOR);
      _transparent.setName(_TRANSPARENT_NAME);
      _transparent.setText(StringUtils.stripMnemonic(text));
      _transparent.setMnemonic(StringUtils.getMnemonicKeyCode(text));
      _transparent.addKeyListener(_navigator);
      Image image = ImageUtils.getImageResource(ColorChoice.class, _ICON_NO_COLOR);
      _transparent.setIcon(new ImageIcon(image));
      // switch off default focus behaviour (e.g. VK_TAB) so we can handle it
      // ourselves.
      FocusUtils.setFocusTraversalKeysEnabled(_transparent, false);
    }
    return _transparent;
  }
  private JToggleButton _getAutomatic()
  {
    if (_automatic == null)
    {
      _automatic = new JToggleButton();
      // enable ENTER key for this button instead of default button
      _registerEnterKeyAction(_automatic);
      _automatic.setMargin(_getButtonMargin());
      _automatic.setHorizontalAlignment(SwingConstants.LEADING);
      _automatic.addItemListener(_listener);
      String text = _getTranslatedString(_KEY_AUTOMATIC);
      _automatic.setName(_AUTOMATIC_NAME);
      _automatic.setText(StringUtils.stripMnemonic(text));
      _automatic.setMnemonic(StringUtils.getMnemonicKeyCode(text));
      _automatic.addKeyListener(_navigator);
      Image image = ImageUtils.getImageResource(ColorChoice.class, _ICON_AUTO);
      _automatic.setIcon(new ImageIcon(image));
      // switch off default focus behaviour (e.g. VK_TAB) so we can handle it
      // ourselves.
      FocusUtils.setFocusTraversalKeysEnabled(_automatic, false);
    }
    return _automatic;
  }
  private JButton _getEditButton()
  {
    if (_editButton == null)
    {
      _editButton = new JButton();
      _editButton.setMargin(_getButtonMargin());
      _editButton.addActionListener(_listener);
      String text =  _getTranslatedString(_KEY_EDIT_COLOR);
      _editButton.setName(_EDIT_NAME);
      _editButton.setText(StringUtils.stripMnemonic(text));
      _editButton.setMnemonic(StringUtils.getMnemonicKeyCode(text));
      _editButton.addKeyListener(_navigator);
      // switch off default focus behaviour (e.g. VK_TAB) so we can handle it
      // ourselves.
      FocusUtils.setFocusTraversalKeysEnabled(_editButton, false);
    }
      
    return _editButton;
  }
  private JToggleButton _getDefaultButton()
  {
    if (_defaultButton == null)
    {
      _defaultButton = new JToggleButton();
      // enable ENTER key for this button instead of default button
      _registerEnterKeyAction(_defaultButton);
      _defaultButton.setMargin(_getButtonMargin());
      _defaultButton.setHorizontalAlignment(SwingConstants.LEADING);
      _defaultButton.addItemListener(_listener);
      String text =  _getTranslatedString(_KEY_DEFAULT);
      _defaultButton.setName(_DEFAULT_NAME);
      _defaultButton.setText(StringUtils.stripMnemonic(text));
      _defaultButton.setMnemonic(StringUtils.getMnemonicKeyCode(text));
      _defaultButton.addKeyListener(_navigator);
      // switch off default focus behaviour (e.g. VK_TAB) so we can handle it
      // ourselves.
      FocusUtils.setFocusTraversalKeysEnabled(_defaultButton, false);
    }
      
    return _defaultButton;
  }

  private Insets _getButtonMargin()
  {
    Insets margin = UIManager.getInsets("EWTColorChoice.margin");
    return margin;
  }

  /**
   * Makes the <b>ENTER</b> key behave exactly like the space bar.
   * <p>
   * If you add the same <b>ENTER</b> action listener as the <b>SPACE</b>
   * key action listener, the <b>ENTER</b> key pressing causes the
   * button's state to toggle. For example, in a JToggleButton
   * <code>isSelected()</code> state is toggled .
   *
   * @param target The <code>JToggleButton</code> or <code>JCheckBox</code>
   *   to which to install the <b>ENTER</b> key action listener.
   */
  private void _registerEnterKeyAction(JToggleButton target)
  {
    // Enter press and release are bound to the same actions as Space press and release, so Enter
    // toggles these buttons just as Space does.
    InputMap inputMap = target.getInputMap();
    if (inputMap != null)
    {
      // map both the ENTER press and release
      inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false),
                   inputMap.get(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, false)));
      inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, true),
                   inputMap.get(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, true)));
    }
  }

  private String _getTranslatedString(String s)
  {
    ResourceBundle bundle = 
      ResourceBundle.getBundle(_RESOURCE_FILE, LocaleUtils.getDefaultableLocale(this));

    return bundle.getString(s);
  }

  private String _getAccessTranslatedString(String s)
  {
    ResourceBundle bundle = 
      ResourceBundle.getBundle(_ACCESS_RESOURCE_FILE, LocaleUtils.getDefaultableLocale(this));

    return bundle.getString(s);
  }

  /**
   * Sets the armed cell in the grid which is in the drop down
   */
  private void _setArmedCell(ColorGrid grid, int col, int row)
  {
    grid.setArmedCell(col, row);
    // announce the armed cell to assistive technologies
    if (_isAccessible() && _isDropDownVisible() && (col != -1 && row != -1))
    {
      String text = grid.getAccessibleName(col, row,
                                           (Color)grid.getColorPalette().getData(col, row));
      _getPopup().sendAccessibleEvent(text);
    }
  }

  private void _initPane(ColorPalettePane pane)
  {
    pane.setLocale(LocaleUtils.getDefaultableLocale(this));
    pane.setColorPalette(getColorPalette());
    TwoDModel customModel = getCustomColorPalette();
    boolean customVisible = 
      ( 
       (customModel != null) &&
       (customModel.getColumnCount() > 0) &&
       (customModel.getRowCount() > 0)
      ); 
      
    // give the pane a copy of the custom palette rather than the model itself
    if (customVisible)
    {
      // The pane gets a copy of the custom palette, so edits in the dialog leave this component's
      // model unchanged until they are confirmed.
      int cols = customModel.getColumnCount();
      int rows = customModel.getRowCount();
      ArrayTwoDModel newModel = 
        new ArrayTwoDModel(cols, rows);
      for (int i=0; i<cols; i++)
        for (int j=0; j<rows; j++)
          newModel.setData(i, j, customModel.getData(i, j));
      pane.setCustomColorPalette(newModel);
    }
    
    // The Edit control in the pane is shown only when there are custom colors.
    pane.setCustomColorsVisible(customVisible);
    pane.setEditVisible(customVisible);
    if (!isDefaultSelected())
    {
      pane.setSelectedColor(getSelectedColor(), isCustomColorSelected());
    }
  }
  private boolean _isAccessible ()
  {
    return (accessibleContext != null);
  }

  /**
   * Only fromModel's dimensions are copied, so toModel must have at least as many columns and
   * rows.
   */
  private static void _copyModel(TwoDModel fromModel, TwoDModel toModel)
  {
    int cols = fromModel.getColumnCount();
    int rows = fromModel.getRowCount();
    for (int i=0; i<cols; i++)
      for (int j=0; j<rows; j++)
        toModel.setData(i, j, fromModel.getData(i, j));
  }
  
  /**
   * Make firePropertyChange visible to ColorChoice.Listener
   */
  protected void firePropertyChange(String propertyName, Object oldValue,
                                    Object newValue) 
  {
    super.firePropertyChange(propertyName, oldValue, newValue);
  }

  // ------------------------------------------------------------ constants
  // Property Constants
  public static final String PROPERTY_SELECTED_COLOR  = "selectedColor";
  /**
   * This is fired when confirmed edits change the custom palette.
   */
  public static final String PROPERTY_COLOR_PALETTE   = "customColorPalette";
  public static final String PROPERTY_AUTOMATIC_SELECTED = "automaticSelected";
  public static final String PROPERTY_DEFAULT_SELECTED = "defaultSelected";
  public static final String PROPERTY_POPUP_VISIBLE   = "popupVisible";

  // Resource file
  private static final String _RESOURCE_FILE = 
    "oracle.bali.ewt.resource.JEWTBundle";
  private static final String _ACCESS_RESOURCE_FILE = 
    "oracle.bali.ewt.resource.AccessibilityBundle";

  // Resource string keys

  private static final String _KEY_NO_COLOR = "COLORCHOICE.NO_COLOR";
  private static final String _KEY_AUTOMATIC = "COLORCHOICE.AUTOMATIC";
  private static final String _KEY_DEFAULT = "COLORCHOICE.DEFAULT";
  private static final String _KEY_EDIT_COLOR = "COLORCHOICE.EDIT_COLOR";
  private static final String _KEY_DEFAULT_TOOLTIP = "COLORCHOICE.DEFAULT_TOOLTIP";
  private static final String _KEY_ACCESS_NAME = "COLORCHOICE.ACCESSIBLE_NAME";
  private static final String _KEY_FULL_ACCESS_NAME = "COLORCHOICE.FULL_ACCESSIBLE_NAME";
  private static final String _KEY_COLOR_VALUE = "COLORPALETTE.TOOLTIP";

  // Images filenames 

  // Images of the button when no color or the automatic color is selected.
  private static final String _IMAGE_NO_COLOR = "images/trans.gif";
  private static final String _IMAGE_AUTO = "images/auto.gif";

  // Default image of the button.
  private static final String _IMAGE_COLOR = "images/color.gif";

  // Drop down list icons icons

  // The icon to be rendered in the default color
  private static final String _ICON_DEFAULT = "images/default_icon.gif";
  private static Image _sDefaultIcon = null;

  // The icon for the "Transparent" button.
  private static final String _ICON_NO_COLOR = "images/trans_icon.gif";

  // The icon for the "Auto Color" button.
  private static final String _ICON_AUTO = "images/auto_icon.gif";

  // The color that will be changed to the selected color.
  private static final Color _DEFAULT_COLOR_TO_CHANGE = Color.white;

  // The color in the default image that is painted in the selected color.

  private static Color _sCOLOR = null;

  private static Image _sColorImage = null;

  // The image to use when the color is transparent.
  private static Icon  _sTransparentImage = null;

  // The image to use when the color is transparent and the component
  // is disabled.
  private static Icon  _sDisabledTransparentImage = null;

  // The image to use when the color is automatic.
  private static Icon  _sAutomaticImage = null;

  // The image to use when the color is automatic and the component
  // is disabled.
  private static Icon  _sDisabledAutomaticImage = null;
  
  // Mouse releases within this time after the popup was shown are ignored
  private static final long _VISIBLE_MILLIS = 400;

  // Directions
  private static final int _BOTTOM = 0;
  /**
   * These values index the sizes array in _setDropDownVisible, and their order sets the tie-break.
   */
  private static final int _TOP = 1;
  private static final int _RIGHT = 2;
  private static final int _LEFT = 3;
  
  // Drop down pieces
  private ColorChoice.Listener _listener;
  
  // Holds the color image.

  private Image         _image;

  // Holds the color that will be changed in _image.
  
  private Color         _colorToChange;

  // The filter used to change a color.

  private ColorChoice.Filter _filter;

  // The color grid used to display the colors.

  private ColorGrid _grid;

  // The custom color palette grid used to display custom colors.
  private ColorGrid _customGrid;
  
  /**
   * The listener invoked when the mouse is clicked in the grid.
   */
  private ColorChoice.GridListener _gridListener;

  /**
   * Time a dropdown was displayed
   */
  private long _popMillis;
  
  /**
   * Whether we're in a drag loop which started on us
   */
  private boolean _dragging;

  /**
   * The grid we're in when dragging, if any
   */
  private ColorGrid _dragGrid;

  // Guards against re-entering the edit dialog
  private boolean _ignore;
  
  // Pop-up stuff
  private ColorChoice.ColorPopup _popup;

  // "Transparent" button default visibility
  private boolean _transparentAllowed;

  // "Transparent" button
  private JToggleButton _transparent;

  // "Automatic" button default visibility
  private boolean _automaticAllowed;

  // "Automatic" button
  private JToggleButton _automatic;
  // Flag to know whether the "automatic" color is selected
  private boolean _isAutomatic;

  // "Edit" button default visibility
  private boolean _editAllowed;

  // "Edit" button
  private JButton  _editButton;

  // "Default Color" button default visibility
  private boolean _defaultAllowed;

  // Flag to know whether the "Default Color" color is selected
  private boolean _isDefaultSelected;

  // Default button image rendered in the default color.
  // True if the image needs to be updated in the popup.
  private boolean _defaultImageDirty;
  
  // The default color.
  private Color   _defaultColor;

  // "Default Color" button
  private JToggleButton _defaultButton; 

  // Pane associated with editing
  private ColorPalettePane _colorPalettePane;
  
  // Flag to know which color is selected
  private Color _selectedColor;
  private boolean _isCustomColor;

  // FocusManager
  private FocusManager _focusManager;

  // The ColorChoice.Navigator
  private ColorChoice.Navigator _navigator;

  // Dialog visible
  private boolean _isEditDialogVisible;

  // ------------------------------------------------------------ constants
  
  // component names
  
  private static final String _TRANSPARENT_NAME       = "Transparent_Button";
  private static final String _DEFAULT_NAME           = "Default_Button";
  private static final String _AUTOMATIC_NAME         = "Automatic_Button";
  private static final String _EDIT_NAME              = "Edit_Button";
  private static final String _GRID_NAME              = "ColorPalette_Grid";
  private static final String _CUSTOM_GRID_NAME       = "CustomColorPalette_Grid";

  // ----------------------------------------------------------- inner classes

  /**
   * The image filter used to create the button's rectangle of color.
   */
  private static class Filter extends RGBImageFilter
  {
    public Filter(ColorChoice c, Color colorToChange)
    {
      // filterRGB compares exact ARGB values, so only pixels identical to the matte color are
      // replaced. A null color becomes 0, which has alpha 0, so the replaced pixels turn fully
      // transparent.
      colorChoice = c;
      _colorToChange = (colorToChange == null) ? 0 : colorToChange.getRGB();
      // filterRGB ignores x and y, so RGBImageFilter may apply it to an indexed image's color
      // table instead of to every pixel.
      canFilterIndexColorModel = true;
    }

    public void setColor(Color color)
    {
      _color = (color == null) ? 0 : color.getRGB();
    }

    public int filterRGB(int x, int y, int rgb) 
    {
      if (rgb == _colorToChange)
      {
        return _color;
      }
      return rgb;
    }

    private int _color;
    private int _colorToChange;
    private final ColorChoice colorChoice;
  }

  /**
   * The popup menu class used in a ColorChoice.
   * <P>
   * ColorChoice.ColorPopup is implemented with a dropdown menu. Since it
   * is used as a color picker, the user experience regarding focus is a
   * bit different than the prototypical menu experience: the focus moves
   * into the popup when it pops up and back when it pops down.
   */
  static class ColorPopup extends JPopupMenu
  {
    /**
     * <code>PopupMenu</code> constructor.
     */
    public ColorPopup(ColorChoice component)
    {
      colorChoice = component;
      setLayout(new BorderLayout(0, 0));

      _buttonPanel = new JPanel();
      _buttonPanel.setLayout(new GridLayout(0, 1));
      
      _editPanel = new JPanel();
      _editPanel.setLayout(new BorderLayout(2, 2));
      
      _gridPanel = new JPanel();
      _gridPanel.setLayout(new BorderLayout(0, 2));
      _gridPanel.add("North", component._getGrid());
      _gridPanel.add("Center", component._getCustomGrid());
      _gridPanel.setBorder(null);

      _box = new JScrollPane();
      _box.setBorder(null);
      _boxAdded = false;
      
      setBorderPainted(true);
      setBorder(LineBorder.createBlackLineBorder());

      add("North", _buttonPanel);
      add("Center", _gridPanel);
      add("South", _editPanel);
    }

    /**
     * (non-Javadoc).
     * @see javax.swing.JComponent#getPreferredSize
     */
    public Dimension getPreferredSize()
    {
      // A non-zero _prefWidth means the call falls between preLayout and postLayout, and the size
      // chosen for the available space is returned.
      if (_prefWidth != 0)
        return new Dimension(_prefWidth, _prefHeight);
      else
      {
        Dimension pref = super.getPreferredSize();
        if (!colorChoice.isEditAllowed())
        {
          // take away the dialog border
          pref.height = pref.height - 2;
        }
        return pref;
      }
    }

    /**
     * Method used with postLayout to ensure proper layout
     * when a scrollpane is needed to provide scrollbars for
     * for grid that doesn't fit on the screen.
     */
    public void preLayout(int width, int height)
    {
      // resize to fit on the screen
      Dimension       pref = getPreferredSize();
      // If the popup fits, the grid panel sits directly in the popup. If it does not fit, the grid
      // panel is moved into the scroll pane. _boxAdded records which layout is current, so
      // validate runs only when the layout actually changes.
      if ((pref.width <= width) && (pref.height <= height))
      {
        if (_boxAdded)
        {
          // add the grid back
          _box.setViewportView(null);
          remove(_box);
          add("Center", _gridPanel);
          _boxAdded = false;
          validate();
        }
      }
      else
      {
        if (!_boxAdded)
        {
          // add the scroller so the user can see everything
          remove(_gridPanel);
          _box.setViewportView(_gridPanel);
          add("Center", _box);
          _boxAdded = true;
          validate();
        }
      }

      _prefWidth = width;
      _prefHeight = height;
    }

    /**
     * Cleans up the layout done in the preLayout method.
     * This must be called after the popup has been made visible.
     */
    public void postLayout()
    {
      _prefWidth = 0;
      _prefHeight = 0;
    }

    /**
     * Rebuilds the button and edit panels for the allowed buttons and
     * updates their selection state.
     */
    public void updatePanel()
    {
      // The panels are rebuilt each time the popup opens, so changes to the *Allowed flags take
      // effect on the next open.
      _buttonPanel.removeAll();
      _editPanel.removeAll();

      if (colorChoice.isTransparentAllowed())
      {
        _buttonPanel.add(colorChoice._getTransparent());
        boolean selected =
          (colorChoice.getSelectedColor() == null) && !colorChoice.isAutomaticSelected();
        // update the selection without notifying the listener
        colorChoice._getTransparent().removeItemListener(colorChoice._listener);
        colorChoice._getTransparent().setSelected(selected);
        colorChoice._getTransparent().addItemListener(colorChoice._listener);
      }
      if (colorChoice.isAutomaticAllowed())
      {
        _buttonPanel.add(colorChoice._getAutomatic());
        boolean selected = colorChoice.isAutomaticSelected();
        // update the selection without notifying the listener
        colorChoice._getAutomatic().removeItemListener(colorChoice._listener);
        colorChoice._getAutomatic().setSelected(selected);
        colorChoice._getAutomatic().addItemListener(colorChoice._listener);
      }
      if (colorChoice.isDefaultAllowed())
      {
        _buttonPanel.add(colorChoice._getDefaultButton());
        boolean selected = colorChoice.isDefaultSelected();
        // update the selection without notifying the listener
        colorChoice._getDefaultButton().removeItemListener(colorChoice._listener);
        colorChoice._getDefaultButton().setSelected(selected);
        colorChoice._getDefaultButton().addItemListener(colorChoice._listener);
        if (colorChoice._defaultImageDirty) 
        {
          colorChoice._setDefaultIcon();
          colorChoice._defaultImageDirty = false;
        }
      }
      if (colorChoice.isEditAllowed())
      {
        _editPanel.add("East", colorChoice._getEditButton());
      }
      // The status bar exists only once an accessible context has been requested. It has a zero
      // preferred size, and its label carries the announcements for the armed cell.
      if (colorChoice._isAccessible())
      {
        if (_statusBar == null)
        {
          _statusBar = new StatusBar();
          _statusBarLabel = new ColorChoice.AccessibleJLabel(colorChoice);
          _statusBar.add(_statusBarLabel);
          _statusBar.setPreferredSize(new Dimension(0,0));
        }
        _editPanel.add("South", _statusBar);
      }
    }

    /**
     * Sends accessibility event to pop up
     * @param text accessibility event text
     */
    public void sendAccessibleEvent(String text)
    {
      if (_statusBarLabel != null)
        _statusBarLabel.setText(text);
    }
    
    /**
     * Hides the popup
     */
    public void hidePopup()
    {
      // Clear the last selected path in the MenuSelectionManager.
      // This will cause the popup to get hidden
      MenuSelectionManager manager =  MenuSelectionManager.defaultManager();
      MenuElement[] selectedPath = manager.getSelectedPath();
      for (int i=0; i<selectedPath.length; i++)
      {
        if (selectedPath[i] == this)
        {
          manager.clearSelectedPath();
          break;
        }
      }
    }
    
    /**
     * (non-Javadoc).
     * 
     * @see javax.swing.JComponent#setVisible
     */
    public void setVisible(boolean visible)
    {
      // return if no change in visibility
      if (visible == isVisible())
        return;

      super.setVisible(visible);

      // When the ColorChoice itself isn't focusable, make the popup's window
      // focusable and move the focus to the grid while the popup is shown,
      // then restore both when it is hidden.
      if (FocusUtils.areNewFocusAPIsAvailable() && !FocusUtils.isFocusable(colorChoice))
      {
        Component newFocusOwner = null;
        if (isVisible())
        {
          ColorGrid grid = colorChoice._getGrid();

          // remember current focus owner for later refocus
          Component root = SwingUtilities.getRoot(colorChoice);
          if (root != null)
            _prevFocussed = SwingUtilities.findFocusOwner(root);
          
          Window window = WindowUtils.getWindow(grid);
          if (window != null)
          {
            if (!FocusUtils.getFocusableWindowState(window))
            {
              // enable focus on the window, stash so we can disable later
              FocusUtils.setFocusableWindowState(window, true);
              _nonFocusableWindow = window;
            }
          }

          // set the focus on the grid after the popup is shown
          newFocusOwner = grid;
        }
        else
        {
          if (_nonFocusableWindow != null)
          {
            // disable focus on the window
            FocusUtils.setFocusableWindowState(_nonFocusableWindow, false);
            _nonFocusableWindow = null;
          }

          // restore focus on the previous focus owner after the popup is
          // hidden
          if (_prevFocussed != null)
          {
            newFocusOwner = _prevFocussed;
            _prevFocussed = null;
          }
        }

        // request the focus later on the event dispatch thread
        if (newFocusOwner != null)
        {
          // The focus request is deferred to the event dispatch thread so that it runs after the
          // show or hide has finished.
          final Component focusTarget = newFocusOwner;
          SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              focusTarget.requestFocus();
            }
          });
        }
      }
    
      // While the edit dialog is up, the popup still counts as visible, so no change is fired.
      // actionPerformed fires the change itself after the dialog is confirmed.
      if (!colorChoice._isEditDialogVisible)
        colorChoice.firePropertyChange(PROPERTY_POPUP_VISIBLE, !visible, visible);
    }

    protected void firePopupMenuWillBecomeVisible() 
    {
      super.firePopupMenuWillBecomeVisible();
      // Traversal keys are turned off on the button while the popup is open, so Tab reaches
      // internalKeyPressed and follows the popup's own order. They are turned back on when the
      // popup closes.
      if (FocusUtils.areNewFocusAPIsAvailable())
      {
        // disable default focus behaviour (e.g. VK_TAB) on the ColorChoice
        FocusUtils.setFocusTraversalKeysEnabled(colorChoice, false);
      }
      else
      {
        // disable default focus behaviour
        colorChoice._focusManager = FocusManager.getCurrentManager();
        FocusManager.disableSwingFocusManager();
      }
    }
    
    protected void firePopupMenuWillBecomeInvisible() 
    {
      super.firePopupMenuWillBecomeInvisible();
      
      // Hide armed color if it exists
      colorChoice._setArmedCell(colorChoice._getGrid(), -1, -1);
      colorChoice._setArmedCell(colorChoice._getCustomGrid(), -1, -1);
      colorChoice.repaint();

      if (FocusUtils.areNewFocusAPIsAvailable())
      {
        FocusUtils.setFocusTraversalKeysEnabled(colorChoice, true);
      }
      else
      {
        // enable default focus behaviour (e.g. VK_TAB)
        FocusManager.setCurrentManager(colorChoice._focusManager);
      }
    }
    protected void firePopupMenuCanceled() 
    {
      super.firePopupMenuCanceled();
      
      // Hide armed color if it exists
      colorChoice._setArmedCell(colorChoice._getGrid(), -1, -1);
      colorChoice._setArmedCell(colorChoice._getCustomGrid(), -1, -1);
      colorChoice.repaint();
    }
    
    private int _prefWidth;
    private int _prefHeight;
    private boolean _boxAdded;
    private JPanel _gridPanel;
    private JPanel _editPanel;
    private JPanel _buttonPanel;
    private JScrollPane _box;
    private JLabel _statusBarLabel;
    private StatusBar _statusBar;
 
    // the non-focusable window stashed when we get the focus
    private Window _nonFocusableWindow;
    // the component which held focus before we gained it
    private Component _prevFocussed;

    private final ColorChoice colorChoice;
  }
  
  /**
   * This class extends the <code>JLabel</code> to provide
   * the accessibility information to AT tools
   */
  private static class AccessibleJLabel extends JLabel
  {
    private AccessibleJLabel(ColorChoice cc)
    {
      super();
      colorChoice = cc;
    }
    
    public void setText(String t)
    {
      // Assistive tools are told about the new name, so each newly armed cell gets announced.
      String oldText = getText();
      super.setText(t);
      
      if (accessibleContext != null)
        accessibleContext.firePropertyChange(AccessibleContext.ACCESSIBLE_NAME_PROPERTY,
            oldText, t);
    }

    private final ColorChoice colorChoice;
  }
  
  /*
   * An accessible context specialized for the <code>ColorChoice</code>.
   */
  private static class Access extends JComponent.AccessibleJComponent
  {
    public Access(ColorChoice cc)
    {
      cc.super();
      colorChoice = cc;
    }

    /**
     * Returns the accessible name of this component
     * @return accessible name
     */
    public String getAccessibleName()
    {
      String super_name = super.getAccessibleName();
      String name;
      // A non-empty inherited name is wrapped in the full-name pattern. After it comes the
      // selected color's red, green and blue, formatted with the color pattern; for a null color
      // no values are added.
      if (super_name != null && !("".equals(super_name)))
      {
        _applyPattern(colorChoice._getAccessTranslatedString(_KEY_FULL_ACCESS_NAME));
        Object names[] = {super_name};
        name = _format.format(names);
      }
      else
        name = colorChoice._getAccessTranslatedString(_KEY_ACCESS_NAME);
      
      Color color = colorChoice.getSelectedColor();
      if (color != null)
      {
        // Resource string substitution
        _applyPattern(colorChoice._getAccessTranslatedString(_KEY_COLOR_VALUE));
        Object names[] = {IntegerUtils.getInteger(color.getRed()),
                         IntegerUtils.getInteger(color.getGreen()),
                         IntegerUtils.getInteger(color.getBlue())};
        String colorName = _format.format(names);
        name = name == null ? colorName :
                              (name + " " + colorName);
      }
      return name;
    }

    public AccessibleRole getAccessibleRole() 
    { 
      return AccessibleRole.PUSH_BUTTON; 
    }

    public int getAccessibleChildrenCount()
    {
      return 1;
    }

    public Accessible getAccessibleChild(int i)
    {
      // The popup is the only accessible child. It is created on first request, and its parent is
      // set to this component.
      if (i==0)
      {
        ColorPopup popup  = colorChoice._getPopup();
        popup.getAccessibleContext().setAccessibleParent(colorChoice);
        return popup;
      }

      return null;
    }

    private void _applyPattern (String pattern)
    {
      // A single MessageFormat is created on first use and then re-patterned on each call.
      if (null == _format)
        _format = new MessageFormat(pattern);
      else
        _format.applyPattern(pattern);
    }
    private final ColorChoice colorChoice;
    private MessageFormat _format;
  }
  

  /**
   * Listeners.
   */
  private static class Listener extends MouseAdapter 
    implements ItemListener, ActionListener, PropertyChangeListener,
               MouseMotionListener, KeyListener
  {
    private Listener (ColorChoice cc) 
    {
      colorChoice = cc;
    }
    
    public void keyPressed(KeyEvent e)
    {
      colorChoice.internalKeyPressed(e);
    }

    //
    // Drags starting on the button are passed on to the popup grids
    //
    public void mouseDragged(MouseEvent e)
    {
      colorChoice.processMouseDrag(e);
    }
    public void mouseMoved(MouseEvent e) {}
        
    //
    // Shows or hides the popup list.
    //
    public void mousePressed(MouseEvent e)
    {
      // Only a left press inside the button's bounds toggles the popup.
      if(!colorChoice.isEnabled() || !SwingUtilities.isLeftMouseButton(e))
      {
        return;
      }
      Dimension size = ((Component) e.getSource()).getSize();
      int x = e.getX();
      int y = e.getY();
      if ((x < 0) || (x > size.width) || (y < 0) || (y > size.height))
      {
        return;
      }
      e.consume();
      colorChoice._setDropDownVisible(!colorChoice._isDropDownVisible());
      colorChoice.requestFocus();
    }

    public void mouseReleased(MouseEvent e)
    {
      colorChoice.processMouseReleased(e);
    }

    /**
     * While the popup is open, mnemonics are also tried on key release, and every release is
     * consumed.
     */
    public void keyReleased(KeyEvent e)
    {
      // try default mnemonic if user hasn't used tab
      if(colorChoice._isDropDownVisible())
      {
        colorChoice._tryMnemonic(e);
        e.consume();
      }
    }
    public void keyTyped(KeyEvent e) {}
    
    /**
     * Listening for the events on the Transparent, Automatic and Default buttons.
     *
     * @param e The event.
     */
    public void itemStateChanged(ItemEvent e)
    {
      // Any of these buttons closes the popup first.
      colorChoice._setDropDownVisible(false);

      // If the item selected is Transparent, sets the color to null.

      if (e.getSource() == colorChoice._getTransparent())
      {
        // sets the selected color to null in the grid

        if(colorChoice._getTransparent().isSelected())
        {
          // "Automatic" is cleared explicitly, because selecting a null color alone does not clear
          // it.
          colorChoice.setAutomaticSelected(false);
          colorChoice.setSelectedColor(null);
        }
        else
        {
          // keep the button selected without notifying the listener
          colorChoice._getTransparent().removeItemListener(colorChoice._listener);
          colorChoice._getTransparent().setSelected(true);
          colorChoice._getTransparent().addItemListener(colorChoice._listener);
        }
      }
      else if (e.getSource() == colorChoice._getAutomatic())
      {
        if(colorChoice._getAutomatic().isSelected())
        {
          colorChoice.setAutomaticSelected(true);
        }
        else
        {
          // keep the button selected without notifying the listener
          colorChoice._getAutomatic().removeItemListener(colorChoice._listener);
          colorChoice._getAutomatic().setSelected(true);
          colorChoice._getAutomatic().addItemListener(colorChoice._listener);
        }
      }
      else if (e.getSource() == colorChoice._getDefaultButton())
      {
        if(colorChoice._getDefaultButton().isSelected())
        {
          colorChoice.setDefaultSelected(true);
        }
        else
        {
          // keep the button selected without notifying the listener
          colorChoice._getDefaultButton().removeItemListener(colorChoice._listener);
          colorChoice._getDefaultButton().setSelected(true);
          colorChoice._getDefaultButton().addItemListener(colorChoice._listener);
        }
      }
    }

    /**
     * Responds to input from the user.
     * @param e the evt
     * @see #setEditAllowed     
     */
    public void actionPerformed(ActionEvent e)
    {
      // _ignore stops a second edit request from starting while this one is still running.
      if (colorChoice._ignore== true)
        return;
      colorChoice._ignore = true;

      ColorPalettePane pane = colorChoice.getColorPalettePane();
      colorChoice._initPane(pane);
      pane.addPropertyChangeListener(this);
      _dirty = false;
      // The flag is set before the dropdown is hidden, so the popup's setVisible does not report
      // popupVisible false and isPopupVisible stays true.
      colorChoice._isEditDialogVisible = true;
      colorChoice._setDropDownVisible(false);
      // 1 means the dialog was confirmed
      if (ColorPalettePane.showDialog(colorChoice, pane) == 1)
      {
        colorChoice.requestFocus();
        colorChoice._isEditDialogVisible = false;
        colorChoice.firePropertyChange(
          ColorChoice.PROPERTY_POPUP_VISIBLE, true, false);
        if (_dirty)
        {
          ColorChoice._copyModel(pane.getCustomColorPalette(), colorChoice.getCustomColorPalette());
          colorChoice.firePropertyChange(ColorChoice.PROPERTY_COLOR_PALETTE, 
            null, colorChoice.getCustomColorPalette());
        }
        colorChoice.setSelectedColor(
          pane.getSelectedColor(), pane.isCustomColorSelected());
      }
      else
      {
        // On cancel the dropdown is reopened while the flag is still set, so no visibility change
        // is fired; then focus returns to the Edit button.
        colorChoice._setDropDownVisible(true);
        colorChoice._isEditDialogVisible = false;
        colorChoice._editButton.requestFocus();
      }
      pane.removePropertyChangeListener(this);
      colorChoice._ignore = false;
    }
    
    /**
     * Listens to the ColorPalettePane. If the model is changed, mark the
     * dialog dirty.
     *
     * @param evt the evt 
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
      if ("colorPalette".equals(evt.getPropertyName()))
      {
        _dirty = true;
      }
    }
    
    private boolean _dirty;
    
    private final ColorChoice colorChoice;
  }

  /**
   * Model.
   */
  private static class Model extends DefaultButtonModel
  {
    private Model (ColorChoice cc)
    {
      colorChoice = cc;
    }
    
    /**
     * The button looks pressed and armed exactly while the popup is open.
     */
    public boolean isArmed()
    {
      return colorChoice._isDropDownVisible();
    }
    public boolean isPressed()
    {
      return colorChoice._isDropDownVisible();
    }
    private final ColorChoice colorChoice;
    
  }
  
  private static class GridListener extends MouseAdapter
    implements PropertyChangeListener
  {
    private GridListener(ColorChoice cc)
    {
      colorChoice = cc;
    }

    /**
     * Pretends that a MouseDragged occurred on a ColorGrid by arming
     * the cell under the pointer.
     */
    public void fakeMouseDragged(MouseEvent e, ColorGrid g)
    {
      Point p = g.convertOuterToCanvas(e.getX(), e.getY());
      int col = g.getColumnAt(p.x),
          row = g.getRowAt(p.y);
      colorChoice._setArmedCell(g, col, row);
      // The event is consumed only when the pointer is over a cell.
      if (row != -1 && col != -1)
        e.consume();
    }

    /**
     * Handle the event when a mouse was released over a ColorGrid
     * @param e the event
     * @param g the ColorGrid over which mouse was released
     */
    public void handleMouseReleased(MouseEvent e, ColorGrid g)
    {
      // The popup closes on any button release over a grid, but only a left-button release selects
      // a cell.
      e.consume();
      // Hide grid
      colorChoice._setDropDownVisible(false);
      if (!SwingUtilities.isLeftMouseButton(e))
        return;
      
      // Select cell
      Point p = g.convertOuterToCanvas(e.getX(), e.getY());
      // Negative canvas coordinates are mapped to -1, meaning outside any cell.
      int col = p.x < 0 ? -1 : g.getColumnAt(p.x),
          row = p.y < 0 ? -1 : g.getRowAt(p.y);
      if (row == -1 || col == -1)
        return;
      
      boolean isCustomGrid = (g == colorChoice._customGrid);
      TwoDModel model = 
        isCustomGrid ?  colorChoice.getCustomColorPalette() :
                        colorChoice.getColorPalette();
      Color color = (Color)model.getData(col, row);

      colorChoice.setSelectedColor(color, isCustomGrid);

      // Give focus back to the button
      colorChoice.requestFocus();
      colorChoice.repaint();
    }
    
    /**
     * Called when a mouse button is released
     * @param e the event.
     */
    public void mouseReleased(MouseEvent e)
    {
      handleMouseReleased(e, (ColorGrid)e.getSource());
    }

    /**
     * Clears the selection in the other grid when a color is selected
     * in one grid.
     * @param e the event
     */
    public void propertyChange(PropertyChangeEvent e)
    {
      // Only a non-null selection clears the other grid, so the clearing it triggers does not
      // cascade back. In this class only the custom grid registers this listener.
      if ("selectedColor".equals(e.getPropertyName()) &&
          e.getNewValue() != null)
      {
        // A cell in a grid was selected
        if (e.getSource() == colorChoice._getGrid())
          // main grid has been selected, clear selection in other grid
          colorChoice._getCustomGrid().setSelectedColor(null);
        else
          colorChoice._getGrid().setSelectedColor(null);
      }
    }
    
    private final ColorChoice colorChoice;    
  }

  /**
   * Listener for key events (tab and auto-mnemonic triggers)
   */
  private static class Navigator extends KeyAdapter 
  {
    private Navigator(ColorChoice cc)
    {
      colorChoice = cc;
    }

    /**
     * Handle KeyPressed events
     */
    public void keyPressed(KeyEvent e)
    {
      colorChoice.internalKeyPressed(e);
    }
    
    /**
     * Handle keyReleased events
     */
    public void keyReleased(KeyEvent e)
    {
      // try default mnemonic if user hasn't used tab
      if(colorChoice._isDropDownVisible())
      {
        colorChoice._tryMnemonic(e);
        e.consume();
      }
    }
    
    private final ColorChoice colorChoice;
  }
}
