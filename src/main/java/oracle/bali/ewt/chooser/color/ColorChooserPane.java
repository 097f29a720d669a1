package oracle.bali.ewt.chooser.color;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;

/**
 * A ColorChooserPane is a pluggable UI component which allows users to
 * select a color.
 *
 */
public class ColorChooserPane
  extends LWComponent
  implements Accessible
{
  /**
   * The color property name. Property change listeners will be fired
   * with this property name whenever the current color changes.
   */
  public final static String PROPERTY_COLOR =
    "color";

  /**
   * The color name property name. Property change listeners will be
   * fired with this property name whenever the name field changes.
   */
  public final static String PROPERTY_COLOR_NAME =
    "colorName";

  /**
   * This value specifies that the chooser will choose a color in the RGB
   * color space.
   */
  static public final int COLOR_PICKER_RGB     = 1;

  /**
   * This value specifies that the chooser will choose a color in the HSB
   * color space.
   */
  static public final int COLOR_PICKER_HSB     = 2;

  /**
   * This value specifies that the chooser will choose a color in the HSL
   * color space.
   */
  static public final int COLOR_PICKER_HSL     = 4;

  /**
   * This value specifies that the chooser will choose a color in the HTML
   * RGB hex color space.
   */
  static public final int COLOR_PICKER_HTMLHEX = 8;

  /**
   * This value specifies that the chooser will choose a color in the CMYK
   * color space.
   */
  static public final int COLOR_PICKER_CMYK    = 16;

  /**
   * This value specifies that the chooser will choose a color in the CMY
   * color space.
   */
  static public final int COLOR_PICKER_CMY     = COLOR_PICKER_CMYK;

  /**
   * Returned by showDialog when the dialog was confirmed
   * @see #showDialog(Component, ColorChooserPane)
   */
  static public final int BUTTON_OK     = 0x01;

  /**
   * Returned by showDialog when the dialog was cancelled
   * @see #showDialog(Component, ColorChooserPane)
   */
  static public final int BUTTON_CANCEL = 0x02;

  /**
   * Display a dialog containing the specified
   * ColorChooserPane.
   * @param parent The Component which will be used to center the dialog, or null
   * @param chooser The ColorChooserPane to display in the dialog
   * @return BUTTON_OK or BUTTON_CANCEL
   */
  static public int showDialog(
    Component parent,
    ColorChooserPane chooser)
  {
    return showDialog(parent, chooser, null, false);
  }

  /**
   * display a dialog containing the specified
   * ColorChooserPane.
   */
  static public int showDialog(
    Component parent,
    ColorChooserPane chooser,
    String title,
    boolean isFixed)
  {
    if (chooser == null)
      throw new IllegalArgumentException("ColorChooserPane must be non-null");

    // Get Locale from the ColorChooserPane or use the default
    Locale locale = LocaleUtils.getDefaultableLocale(chooser);

    // Get the dialog title
    if (title == null)
    {
      // The title comes from the same bundle and locale as the chooser's labels. A missing bundle
      // or key throws MissingResourceException.
      title = ResourceBundle.getBundle(_RESOURCE, locale)
                .getString(_KEY_TITLE);
    }

    // display the dialog
    int result = BUTTON_CANCEL;
    JEWTDialog dialog = JEWTDialog.createDialog(parent,
                                                title,
                                                JEWTDialog.BUTTON_OK |
                                                JEWTDialog.BUTTON_CANCEL |
                                                JEWTDialog.BUTTON_HELP);

    dialog.setLocale(locale);
    dialog.setContent(chooser);
    dialog.setCenterOver(parent);
    dialog.setResizable(!isFixed);
    // Only runDialog returning true counts as OK; any other outcome leaves BUTTON_CANCEL.
    if (dialog.runDialog())
      result = BUTTON_OK;

    // clean up the dialog
    dialog.dispose();
    // The result is decided before the dialog is disposed.
    return result;
  }

  /**
   * Creates a new ColorChooserPane initialized to Color.black
   */
  public ColorChooserPane()
  {
    this(Color.black, _DEFAULT_PICKERS);
  }

  /**
   * Creates a new ColorChooserPane initialized to the specified color
   * and specified color pickers
   * @param color The color to initialize the color chooser to
   */
  public ColorChooserPane(
    Color     color,
    int       pickers)
  {
    // create GUI components
    Container mainPanel;
    FlowLayout localFlow;

    // listener for DocumentEvents and custom ColorEditor value changes
    _listener       = new Listener();

    // image
    _imageComponent = new ImageComponent();
    // One listener serves every editor and the name field. It acts only on PROPERTY_COLOR events
    // from editors and on text changes in the name field.
    _imageComponent.addPropertyChangeListener(_listener);

    // swatches
    _colorComponent = new ColorComponent();
    _colorComponent.addPropertyChangeListener(_listener);

    // name
    _colorName      = new JTextField();
    _colorName.setName(_COLOR_NAME);
    _colorName.getDocument().addDocumentListener(_listener);
    // A space rather than empty text, so the label has a height before _setText runs.
    _colorNameLabel = new JLabel(" ");
    _colorNameLabel.setLabelFor(_colorName);

    // build colorNameComponent
    _colorNameComponent = new JPanel();
    _colorNameComponent.setLayout(new BorderLayout(5, 5));
    _colorNameComponent.add("West", _colorNameLabel);
    _colorNameComponent.add("Center", _colorName);

    _hsbComponent   = new HSBComponent();
    _hsbComponent.addPropertyChangeListener(_listener);
    _hslComponent   = new HSLComponent();
    _hslComponent.addPropertyChangeListener(_listener);
    _rgbComponent   = new RGBComponent();
    _rgbComponent.addPropertyChangeListener(_listener);
    _htmlComponent  = new HTMLHexComponent();
    _htmlComponent.addPropertyChangeListener(_listener);
    _cmyComponent   = new CMYComponent();
    _cmyComponent.addPropertyChangeListener(_listener);

    // build Component
    setLayout(new BorderLayout(5, 5));
    mainPanel = new JPanel(new BorderLayout(5, 5));
    mainPanel.add("West", _imageComponent);
    add("West", mainPanel);

    // build colorEditorPanel
    localFlow = new FlowLayout();
    localFlow.setHgap(10);
    _colorEditorPanel = new JPanel(localFlow);
    _colorEditorPanel.setBorder(new EmptyBorder(3, 3, 3, 3));
    _colorEditorPanel.add(_rgbComponent);
    _colorEditorPanel.add(_hsbComponent);
    _colorEditorPanel.add(_cmyComponent);
    _colorEditorPanel.add(_hslComponent);

    // assemble Components
    JPanel editorPanel = new JPanel(new BorderLayout(5, 5));
    editorPanel.add("Center", _colorEditorPanel);
    // The HTML hex editor sits above _colorEditorPanel, not inside it, so it stays visible when
    // setColorPickerMask hides that panel. For example, mask 8 leaves only the hex editor.
    editorPanel.add("North", _htmlComponent);

    JPanel centerPanel = new JPanel(new BorderLayout(5, 5));
    centerPanel.add("North", _colorComponent);
    centerPanel.add("Center", editorPanel);
    centerPanel.add("South", _colorNameComponent);

    mainPanel = new JPanel(new BorderLayout());
    mainPanel.add("West", centerPanel);
    add("Center", mainPanel);

    _customPanel = new JPanel(new FlowLayout());
    add("South",  _customPanel);

    // set color editor mask, which contracts or expands editor panel
    setColorPickerMask(pickers);
    // Runs after the mask is applied, so only the chosen editors are pushed the color.
    // setColorPickerMask has already given them the image component's initial color.
    setColor(color);
  }

  /**
   * Set the selected color. A <b>null</b> color selects black.
   */
  public void setColor(
    Color color)
  {
    if (color == null)
    {
      color = Color.black;
    }
    // The old color is read before any editor changes, because getColor reads the image component
    // that _updateEditors sets first.
    _updateEditors(null, color, getColor());
  }

  /**
   * Get the selected color. The returned color can be any color object
   * including instances of Color.
   */
  public Color getColor()
  {
    // The image component holds the current color, and every other editor is kept equal to it.
    return _imageComponent.getColor();
  }

  
  /**
   * Set the old color
   */
  public void setOriginalColor(
    Color color)
  {
    _colorComponent.setOriginalColor( color );
    revalidate();
  }
  
  /**
   * Get the old color
   */
  public Color getOriginalColor()
  {
      return _colorComponent.getOriginalColor();
  }

  /**
   * Set the color name.
   */
  public void setColorName(
    String name)
  {
    _colorName.setText(name);
  }

  /**
   * Get the color name.
   */
  public String getColorName()
  {
    return _colorName.getText();
  }


  /**
   * Set the visibility of the color name component.
   */
  public void setColorNameVisible(
    boolean visible)
  {
    _colorNameComponent.setVisible(visible);
    this.revalidate();
    this.repaint();
  }

  /**
   * Get whether the color name component is visible.
   */
  public boolean isColorNameVisible()
  {
    return _colorNameComponent.isVisible();
  }

  /**
   * Set which color pickers are shown.
   */
  public void setColorPickerMask(
    int     mask)
  {
    // COLOR_PICKER_CMY and COLOR_PICKER_CMYK share bit 16, so either one shows the CMY editor.
    // Example: mask 12 (4|8) shows HSL and HTML hex and hides RGB, HSB and CMY.
    boolean   doRGB     = (mask & COLOR_PICKER_RGB) != 0;
    boolean   doHSB     = (mask & COLOR_PICKER_HSB) != 0;
    boolean   doHSL     = (mask & COLOR_PICKER_HSL) != 0;
    boolean   doHTMLHex = (mask & COLOR_PICKER_HTMLHEX) != 0;
    boolean   doCMY     = (mask & COLOR_PICKER_CMY) != 0;
    Color     color     = getColor();

    // set visibility of each color editor, init color if now visible
    _rgbComponent.setVisible(doRGB);
    // _updateEditors skips hidden editors, so an editor that has just been made visible is brought
    // up to date here.
    if (doRGB)
    {
      _rgbComponent.setColor(color);
    }
    _hsbComponent.setVisible(doHSB);
    if (doHSB)
    {
      _hsbComponent.setColor(color);
    }
    _hslComponent.setVisible(doHSL);
    if (doHSL)
    {
      _hslComponent.setColor(color);
    }
    _htmlComponent.setVisible(doHTMLHex);
    if (doHTMLHex)
    {
      _htmlComponent.setColor(color);
    }
    _cmyComponent.setVisible(doCMY);
    if (doCMY)
    {
      _cmyComponent.setColor(color);
    }

    // set visibility of colorEditorPanel - only visible if at least
    // one editor present
    _colorEditorPanel.setVisible(doRGB | doHSB | doHSL| doCMY);

    // this is needed because colorEditorPanel might have changed size
    this.revalidate();
    this.repaint();
  }

  /**
   * Get the mask of the color pickers currently shown
   */
  public int getColorPickerMask()
  {
    // The mask is rebuilt from visibility rather than stored, so showing or hiding an editor
    // directly changes the result. A pane built with COLOR_PICKER_CMYK reports it as
    // COLOR_PICKER_CMY, the same value 16.
    int   mask      = 0;

    if (_rgbComponent.isVisible())
      mask |= COLOR_PICKER_RGB;

    if (_hsbComponent.isVisible())
      mask |= COLOR_PICKER_HSB;

    if (_hslComponent.isVisible())
      mask |= COLOR_PICKER_HSL;

    if (_htmlComponent.isVisible())
      mask |= COLOR_PICKER_HTMLHEX;

    if (_cmyComponent.isVisible())
      mask |= COLOR_PICKER_CMY;

    return mask;
  }

  /**
   * adds the specified ColorEditor to this ColorChooserPane
   * @param editor the <code>ColorEditor</code> to add to the pane
   */
  public void addCustomColorEditor(
    ColorEditor editor)
  {
    // The list is made on first use; until then getCustomColorEditors returns null.
    if (_customEditors == null)
    {
      _customEditors = new ArrayList<ColorEditor>(2);
    }

    // add the editor only if the editor hasn't been added to this component
    // before
    if(_customEditors.contains(editor))
    {
      // Adding the same editor twice has no effect.
      return;
    }
    _customEditors.add(editor);

    _customPanel.add(editor.getComponent());
    // The editor gets the current color before the listener is attached, so the pane does not
    // handle any event from this first setColor.
    editor.setColor(getColor());

    editor.addPropertyChangeListener(_listener);

    this.revalidate();
  }

  /**
   * removed the specified ColorEditor from this ColorChooserPane
   * @param editor the <code>ColorEditor</code> to remove from the pane
   */
  public void removeCustomColorEditor(
    ColorEditor   editor)
  {
    // if customEditors null, then nothing can be removed
    if(_customEditors == null)
    {
      return;
    }

    // check to see if editor has been added to this pane before
    // the editor maybe null at this point, that's ok because
    // _customEditors.contains(null) will return false.
    if(!_customEditors.contains(editor))
    {
      return;
    }

    _customEditors.remove(editor);
    _customPanel.remove(editor.getComponent());
    editor.removePropertyChangeListener(_listener);

    this.revalidate();
  }


  /**
   * retrieves the <code>ColorEditor</code>s added to this
   * pane.
   * @return an array of <code>ColorEditor</code>
   */
  public ColorEditor[] getCustomColorEditors()
  {
    // Returns a new array. It is null if no editor was ever added and empty once all have been
    // removed. Callers may iterate it while editors are added or removed.
    return (_customEditors == null)
      ? null
      : _customEditors.toArray(new ColorEditor[0]);
  }

  /**
   * Explicitly clean up this ColorChooserPane.
   */
  public void dispose()
  {
    // A second call returns here, because the listener is already null.
    if (_listener == null)
      return;

    // remove listeners from custom editors
    ColorEditor[] customEditors = getCustomColorEditors();
    if (customEditors != null)
    {
      int customEditorsCount = customEditors.length;
      for (int i = 0; i < customEditorsCount; i++)
      {
        ColorEditor editor = customEditors[i];
        editor.removePropertyChangeListener(_listener);
      }
    }

    // From here the pane's fields are null, so methods that use them, such as setEnabled or
    // setColor, must not be called again.
    _listener       = null;
    _colorEditorPanel = null;
    _colorComponent = null;
    _imageComponent = null;
    _hsbComponent   = null;
    _hslComponent   = null;
    _rgbComponent   = null;
    _htmlComponent  = null;
    _cmyComponent   = null;
    _colorName      = null;
    _colorNameLabel = null;
    _colorNameComponent = null;
    _customPanel    = null;
    _customEditors  = null;
  }

  @Override
  public void setEnabled(
    boolean enabled)
  {
    super.setEnabled(enabled);

    // propagate to children, parent won't
    _imageComponent.getComponent().setEnabled(enabled);
    _colorComponent.getComponent().setEnabled(enabled);
    _colorNameLabel.setEnabled(enabled);
    _colorName.setEnabled(enabled);
    _hsbComponent.getComponent().setEnabled(enabled);
    _hslComponent.getComponent().setEnabled(enabled);
    _rgbComponent.getComponent().setEnabled(enabled);
    _htmlComponent.getComponent().setEnabled(enabled);
    _cmyComponent.getComponent().setEnabled(enabled);
  }

  /**
   * Returns Accessibility context for this component
   */
  @Override
  public AccessibleContext getAccessibleContext()
  {
    // Created once on first request and reused afterwards.
    if (accessibleContext == null)
      accessibleContext = new Access(this);

    return accessibleContext;
  }

  /**
   * Overrides to update the translated label text
   */
  @Override
  public void addNotify()
  {
    super.addNotify();

    // update labels from ResourceBundle (in case Locale has changed)
    _setText(getLocale());
  }


  @Override
  public void setLocale(
    Locale    locale)
  {
    super.setLocale(locale);

    // update labels
    if (_colorNameLabel != null)
    {
      // _colorNameLabel is null while the superclass is being constructed and after dispose. Until
      // it exists, addNotify sets the labels from getLocale instead.
      _setText(locale);
    }
  }

  // called whenever any editor changes its color
  // changing editor is set to null if color not set by any editor
  private void _updateEditors(
    ColorEditor     editor,
    Color           color,
    Color           prevColor)
  {
    // synchronize all editors
    if (editor != _imageComponent)
    {
      // The image and swatch components are updated whether visible or not, because getColor reads
      // the image component.
      _imageComponent.setColor(color);
    }
    if (editor != _colorComponent)
    {
      _colorComponent.setColor(color);
    }
    // Hidden editors are skipped, and setColorPickerMask brings them up to date when they are
    // shown. The editor that fired the change is skipped so that its own fields are not rewritten
    // while being edited.
    if (editor != _hsbComponent && _hsbComponent.getComponent().isVisible())
    {
      _hsbComponent.setColor(color);
    }
    if (editor != _hslComponent && _hslComponent.getComponent().isVisible())
    {
      _hslComponent.setColor(color);
    }
    if (editor != _rgbComponent && _rgbComponent.getComponent().isVisible())
    {
      _rgbComponent.setColor(color);
    }
    if (editor != _htmlComponent && _htmlComponent.getComponent().isVisible())
    {
      _htmlComponent.setColor(color);
    }
    if (editor != _cmyComponent && _cmyComponent.getComponent().isVisible())
    {
      _cmyComponent.setColor(color);
    }

    // synchronize custom editors
    ColorEditor[] customEditors = getCustomColorEditors();
    int customEditorsCount = (customEditors == null)
      ? 0
      : customEditors.length;

    for (int i = 0; i < customEditorsCount; i++)
    {
      // no need to re-color the editor which fired the event
      // also if the editor is not visible, color doesn't need
      // to be updated
      ColorEditor   customEditor = customEditors[i];
      if((customEditor == editor) ||
         (!customEditor.getComponent().isVisible()))
      {
        continue;
      }

      customEditor.setColor(color);
    }

    // Fired last, after every editor holds the new color, so listeners that call getColor see the
    // new value.
    firePropertyChange(PROPERTY_COLOR, prevColor, color);
  }

  // get a translated string for a key
  private String _getTranslatedString(
    Locale locale,
    String key)
  {
    ResourceBundle   bundle = null;
    bundle = ResourceBundle.getBundle(_RESOURCE, locale);
    return bundle.getString(key);
  }

  // fire a PROPERTY_COLOR_NAME event
  private void _fireNameChanged(
    String name)
  {
    firePropertyChange(PROPERTY_COLOR_NAME, "", name);
  }

  // Set the labels and mnemonics of all the components
  private void _setText(
    Locale       locale)
  {
    String       key;
    // Color Name
    key = _getTranslatedString(locale, _KEY_COLOR_NAME);
    // Label text and mnemonic come from one translated string, with the mnemonic marker stripped
    // for display.
    _colorNameLabel.setText(StringUtils.stripMnemonic(key));
    _colorNameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(key));
  }


  // listener for ColorEditor and DocumentListener events
  private class Listener
    implements PropertyChangeListener, DocumentListener
  {
    /**
     * Called for each editor when it changes value.
     * @param  evt a PropertyChangeEvent object describing the event source
     *         and the property that has changed.
     */
    public void propertyChange(
      PropertyChangeEvent   evt)
    {
      String propertyName = evt.getPropertyName();

      // Other property names from editors are ignored.
      if (PROPERTY_COLOR.equals(propertyName))
      {
        // Every source this listener is registered on must be a ColorEditor, or this cast throws.
        ColorEditor editor = (ColorEditor)evt.getSource();
        _updateEditors(editor, (Color)evt.getNewValue(), (Color)evt.getOldValue());
      }
    }

    /**
     * This method gets called when a bunch of characters have been
     * inserted into the document.
     */
    public void insertUpdate(
      DocumentEvent     event)
    {
      _fireNameChanged(_colorName.getText());
    }


    /**
     * This method gets called when a bunch of characters have been
     * removed from the document.
     */
    public void removeUpdate(
      DocumentEvent     event)
    {
      _fireNameChanged(_colorName.getText());
    }

    /**
     * This method gets called when the content in the document has
     * changed (some attributes have changed).
     */
    public void changedUpdate(
      DocumentEvent     event)
    {
      _fireNameChanged(_colorName.getText());
    }
  }


  // Accessibility
  private static class Access extends JComponent.AccessibleJComponent
  {
    private final ColorChooserPane owner;

    private Access(ColorChooserPane owner)
    {
      // Qualified superclass constructor call. It binds the AccessibleJComponent inner instance to
      // this pane, since a static nested class has no enclosing instance of its own.
      owner.super();
      this.owner = owner;
    }
  }


  private static final String _RESOURCE =
    "oracle.bali.ewt.resource.JEWTBundle";

  private static final String _KEY_TITLE =
    "COLORCHOOSER.TITLE";

  private static final String _KEY_COLOR_NAME =
    "COLORCHOOSER.COLOR_NAME";

  /**
   * 1 | 2 | 8 = 11: RGB, HSB and HTML hex are shown, while HSL and CMY are hidden.
   */
  private final static int  _DEFAULT_PICKERS = COLOR_PICKER_RGB      |
                                               COLOR_PICKER_HSB      |
                                               COLOR_PICKER_HTMLHEX;


  // listener for ColorEditor and DocumentListener events
  private Listener            _listener;
  // container for the color space editors
  private JPanel              _colorEditorPanel;
  // color swatches
  private ColorComponent      _colorComponent;
  // image
  private ImageComponent      _imageComponent;
  // Hue/Saturation/Brightness
  private HSBComponent        _hsbComponent;
  // Hue/Saturation/Lightness
  private HSLComponent         _hslComponent;
  // Red/Green/Blue
  private RGBComponent        _rgbComponent;
  // HTML Hex
  private HTMLHexComponent    _htmlComponent;
  // Cyan/Magenta/Yellow
  private CMYComponent        _cmyComponent;
  // color name field
  private JTextField          _colorName;
  // color name label
  private JLabel              _colorNameLabel;
  // container for name components
  private JPanel              _colorNameComponent;
  // container for all custom ColorEditors
  private JPanel              _customPanel;
  /**
   * Null until the first custom editor is added; never holds the same editor twice.
   */
  private ArrayList<ColorEditor>  _customEditors;

  // Accessible Names
  private final static String _COLOR_NAME = "Color_Name_Field";
}
