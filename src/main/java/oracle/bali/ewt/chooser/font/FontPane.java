package oracle.bali.ewt.chooser.font;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.font.TextAttribute;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.graphics.IconStrip;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.text.NumberTextField;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.bali.share.util.IntegerUtils;

/**
 * Pane for choosing a font name, size, style, width, colors and alignment.
 */
public class FontPane extends LWComponent implements Accessible {
  /** property name */
  public static final String PROPERTY_FONT_NAME                =
    "fontName";

  /** property name */
  public static final String PROPERTY_FONT_SIZE                =
    "fontSize";

  /** property name */
  public static final String PROPERTY_FONT_STYLE               =
    "fontStyle";

  /** property name */
  public static final String PROPERTY_FONT_BASELINE_STYLE      =
    "fontBaselineStyle";

  /** property name */
  public static final String PROPERTY_FONT_WIDTH               =
    "fontWidth";

  /** property name */
  public static final String PROPERTY_FONT_HORIZONTAL_ALIGNMENT =
    "fontHorizontalAlignment";

  /** property name */
  public static final String PROPERTY_FONT_VERTICAL_ALIGNMENT =
    "fontVerticalAlignment";

  /** property name */
  public static final String PROPERTY_ACTUAL_FONT_SIZE_USED   =
    "actualFontSizeUsed";

  /** property name */
  public static final String PROPERTY_FONT_COLOR               =
    "fontColor";

  /** property name */
  public static final String PROPERTY_FONT_BACKGROUND_COLOR    =
    "fontBackgroundColor";

  /** property name */
  public static final String PROPERTY_BORDER_COLOR             =
    "borderColor";

  /** property name */
  public static final String PROPERTY_COLOR_COMPONENT_MASK    =
    "colorComponentMask";

  /** property name */
  public static final String PROPERTY_STYLE_BUTTON_MASK       =
    "styleButtonMask";

  /** property name */
  public static final String PROPERTY_ALIGNMENT_BUTTON_MASK   =
    "alignmentButtonMask";

  /** value for setFontStyle() and style button mask */
  public static final int STYLE_BOLD                           =
    Font.BOLD;

  /** value for setFontStyle() and style button mask */
  public static final int STYLE_ITALIC                         =
    Font.ITALIC;

  /** value for setFontStyle() and style button mask */
  public static final int STYLE_UNDERLINE                      =
    0x04;

  /** value for setFontStyle() and style button mask */
  public static final int STYLE_STRIKETHROUGH                  =
    0x08;

  /** value for setFontBaselineStyle() */
  public static final int BASELINE_STYLE_REGULAR               =
    1;

  /** value for setFontBaselineStyle() */
  public static final int BASELINE_STYLE_SUPERSCRIPT           =
    2;

  /** value for setFontBaselineStyle() */
  public static final int BASELINE_STYLE_SUBSCRIPT             =
    3;

  /** value for setFontWidth() */
  public static final int WIDTH_NORMAL                         =
    2;

  /** value for setFontWidth() */
  public static final int WIDTH_CONDENSED                      =
    0;

  /** value for setFontWidth() */
  public static final int WIDTH_SEMI_CONDENSED                 =
    1;

  /** value for setFontWidth() */
  public static final int WIDTH_EXTENDED                       =
    4;

  /** value for setFontWidth() */
  public static final int WIDTH_SEMI_EXTENDED                  =
    3;

  /** value for setFontHorizontalAlignment() */
  public static final int HORIZONTAL_ALIGNMENT_FULL            =
    100;

  /** value for setFontHorizontalAlignment() */
  public static final int HORIZONTAL_ALIGNMENT_LEFT            =
    SwingConstants.LEFT;

  /** value for setFontHorizontalAlignment() */
  public static final int HORIZONTAL_ALIGNMENT_CENTER          =
    SwingConstants.CENTER;

  /** value for setFontHorizontalAlignment() */
  public static final int HORIZONTAL_ALIGNMENT_RIGHT           =
    SwingConstants.RIGHT;

  /** value for setFontHorizontalAlignment() */
  public static final int HORIZONTAL_ALIGNMENT_START           =
    SwingConstants.LEADING;

  /** value for setFontHorizontalAlignment() */
  public static final int HORIZONTAL_ALIGNMENT_END             =
    SwingConstants.TRAILING;

  /** value for setFontVerticalAlignment() */
  public static final int VERTICAL_ALIGNMENT_TOP               =
    SwingConstants.TOP;

  /** value for setFontVerticalAlignment() */
  public static final int VERTICAL_ALIGNMENT_MIDDLE            =
    SwingConstants.CENTER;

  /** value for setFontVerticalAlignment() */
  public static final int VERTICAL_ALIGNMENT_BOTTOM            =
    SwingConstants.BOTTOM;

  /** style button mask */
  public static final int BUTTON_STYLE_BOLD                    =
    STYLE_BOLD;

  /** style button mask */
  public static final int BUTTON_STYLE_ITALIC                  =
    STYLE_ITALIC;

  /** style button mask */
  public static final int BUTTON_STYLE_UNDERLINE               =
    STYLE_UNDERLINE;

  /** style button mask */
  public static final int BUTTON_STYLE_STRIKETHROUGH           =
    STYLE_STRIKETHROUGH;

  /** style button mask */
  public static final int BUTTON_STYLE_SUPERSCRIPT             =
    0x10;

  /** style button mask */
  public static final int BUTTON_STYLE_SUBSCRIPT               =
    0x20;

  /** alignment button mask */
  public static final int BUTTON_ALIGNMENT_FULL                =
    0x01;

  /** alignment button mask */
  public static final int BUTTON_ALIGNMENT_LEFT                =
    0x02;

  /** alignment button mask */
  public static final int BUTTON_ALIGNMENT_CENTER              =
    0x04;

  /** alignment button mask */
  public static final int BUTTON_ALIGNMENT_RIGHT               =
    0x08;

  /** alignment button mask */
  public static final int BUTTON_ALIGNMENT_START               =
    0x10;

  /** alignment button mask */
  public static final int BUTTON_ALIGNMENT_END                 =
    0x20;

  /** alignment button mask */
  public static final int BUTTON_ALIGNMENT_TOP                 =
    0x40;

  /** alignment button mask */
  public static final int BUTTON_ALIGNMENT_MIDDLE              =
    0x80;

  /** alignment button mask */
  public static final int BUTTON_ALIGNMENT_BOTTOM              =
    0x100;

  /** color component mask */
  public static final int COLOR_COMPONENT_FOREGROUND           =
    0x01;

  /** color component mask */
  public static final int COLOR_COMPONENT_BACKGROUND           =
    0x02;

  /** color component mask */
  public static final int COLOR_COMPONENT_BORDER               =
    0x04;

  /** return value for showDialog */
  public static final int BUTTON_OK                            =
    1;

  /** return value for showDialog */
  public static final int BUTTON_CANCEL                        =
    2;

  /** maximum value for setMaximumFontSize(int) */
  public static final int DEFAULT_MAXIMUM_FONT_SIZE            =
    512;

  /** used with setFontSize, retrieved from getFontSize, identifies the
      state where no font size is appropriate. */
  public static final int NONE_SELECTED_STATE = -1;

  // minimum example height
  private static final int _MIN_EXAMPLE_HEIGHT = 150;

  /**
   * This value is package-visible and is not read by the code shown here.
   */
  static final int _sACCESSIBLE_CHILD_COUNT = 22;

  private static final String _RESOURCE = "oracle.bali.ewt.resource.JEWTBundle";
  private static final String _ACCESS_RESOURCE =
    "oracle.bali.ewt.resource.AccessibilityBundle";

  private static final String _LEFT_CONSTRAINT = "left";

  // keys for the ResourceBundle
  private static final String _KEY_FONT                = "FONTPANE.FONT";
  private static final String _KEY_SIZE                = "FONTPANE.SIZE";
  private static final String _KEY_STYLE               = "FONTPANE.STYLE";
  private static final String _KEY_WIDTH               = "FONTPANE.WIDTH";
  private static final String _KEY_COLOR               = "FONTPANE.COLOR";
  private static final String _KEY_ALIGNMENT           = "FONTPANE.ALIGNMENT";
  private static final String _KEY_SHOW_ACTUAL         = "FONTPANE.SHOW_ACTUAL";
  private static final String _KEY_EXAMPLE             = "FONTPANE.EXAMPLE";

  private static final String _KEY_JUSTIFY_FULL        = "FONTPANE.JUSTIFY_FULL";
  private static final String _KEY_JUSTIFY_LEFT        = "FONTPANE.JUSTIFY_LEFT";
  private static final String _KEY_JUSTIFY_CENTER      = "FONTPANE.JUSTIFY_CENTER";
  private static final String _KEY_JUSTIFY_RIGHT       = "FONTPANE.JUSTIFY_RIGHT";
  private static final String _KEY_JUSTIFY_TOP         = "FONTPANE.JUSTIFY_TOP";
  private static final String _KEY_JUSTIFY_MIDDLE      = "FONTPANE.JUSTIFY_MIDDLE";
  private static final String _KEY_JUSTIFY_BOTTOM      = "FONTPANE.JUSTIFY_BOTTOM";
  private static final String _KEY_JUSTIFY_START       = "FONTPANE.JUSTIFY_START";
  private static final String _KEY_JUSTIFY_END         = "FONTPANE.JUSTIFY_END";

  private static final String _KEY_BOLD                = "FONTPANE.BOLD";
  private static final String _KEY_ITALIC              = "FONTPANE.ITALIC";
  private static final String _KEY_UNDERLINE           = "FONTPANE.UNDERLINE";
  private static final String _KEY_STRIKETHRU          = "FONTPANE.STRIKETHRU";
  private static final String _KEY_SUPERSCRIPT         = "FONTPANE.SUPERSCRIPT";
  private static final String _KEY_SUBSCRIPT           = "FONTPANE.SUBSCRIPT";
  private static final String _KEY_CONDENSED           = "FONTPANE.CONDENSED";
  private static final String _KEY_SEMI_CONDENSED      = "FONTPANE.SEMI_CONDENSED";
  private static final String _KEY_NORMAL              = "FONTPANE.NORMAL";
  private static final String _KEY_SEMI_EXPANDED       = "FONTPANE.SEMI_EXPANDED";
  private static final String _KEY_EXPANDED            = "FONTPANE.EXPANDED";

  private static final String _KEY_TEXT_COLOR          = "FONTPANE.TEXT_COLOR";
  private static final String _KEY_BACKGROUND_COLOR    = "FONTPANE.BACKGROUND_COLOR";
  private static final String _KEY_BORDER_COLOR        = "FONTPANE.BORDER_COLOR";

  private static final String _KEY_EXAMPLE_TEXT        = "FONTPANE.EXAMPLE_TEXT";

  // IconStrip image constants
  private static final int _ICON_BOLD                 = 0;
  private static final int _ICON_ITALIC               = 1;
  private static final int _ICON_UNDERLINE            = 2;
  private static final int _ICON_STRIKETHROUGH        = 3;
  private static final int _ICON_SUPERSCRIPT          = 4;
  private static final int _ICON_SUBSCRIPT            = 5;
  private static final int _ICON_COLOR                = 6;
  private static final int _ICON_FULL_JUSTIFY         = 7;
  private static final int _ICON_LEFT_JUSTIFY         = 8;
  private static final int _ICON_CENTER_JUSTIFY       = 9;
  private static final int _ICON_RIGHT_JUSTIFY        = 10;
  private static final int _ICON_TOP_JUSTIFY          = 11;
  private static final int _ICON_MIDDLE_JUSTIFY       = 12;
  private static final int _ICON_BOTTOM_JUSTIFY       = 13;
  private static final int _ICON_START_JUSTIFY        = 14;
  private static final int _ICON_END_JUSTIFY          = 15;
  private static final int _ICON_COUNT                = 16;

  // default style button mask to display for JDK 1.1
  private static final int _JDK_1_1_DEFAULT_STYLE_BUTTONS =
    BUTTON_STYLE_BOLD | BUTTON_STYLE_ITALIC;

  // default style button mask to display for JDK 1.2
  private static final int _JDK_1_2_DEFAULT_STYLE_BUTTONS =
    _JDK_1_1_DEFAULT_STYLE_BUTTONS |
    BUTTON_STYLE_UNDERLINE |
    BUTTON_STYLE_STRIKETHROUGH |
    BUTTON_STYLE_SUPERSCRIPT |
    BUTTON_STYLE_SUBSCRIPT;

  // default alignment button mask to display
  private static final int _DEFAULT_ALIGNMENT_BUTTONS =
    BUTTON_ALIGNMENT_LEFT |
    BUTTON_ALIGNMENT_CENTER |
    BUTTON_ALIGNMENT_RIGHT |
    BUTTON_ALIGNMENT_TOP |
    BUTTON_ALIGNMENT_MIDDLE |
    BUTTON_ALIGNMENT_BOTTOM;

  // default color component mask to display
  private static final int _DEFAULT_COLOR_BUTTONS =
    COLOR_COMPONENT_FOREGROUND |
    COLOR_COMPONENT_BACKGROUND;

  // font sizes
  private static final Object[] _SIZES =
  {
    IntegerUtils.getInteger( 8),
    IntegerUtils.getInteger( 9),
    IntegerUtils.getInteger(10),
    IntegerUtils.getInteger(11),
    IntegerUtils.getInteger(12),
    IntegerUtils.getInteger(14),
    IntegerUtils.getInteger(16),
    IntegerUtils.getInteger(18),
    IntegerUtils.getInteger(20),
    IntegerUtils.getInteger(22),
    IntegerUtils.getInteger(24),
    IntegerUtils.getInteger(26),
    IntegerUtils.getInteger(28),
    IntegerUtils.getInteger(36),
    IntegerUtils.getInteger(48),
    IntegerUtils.getInteger(72)
  };


  /**
   *
   *
   * @param owner
   * @param fontPane the FontPane that we are showing
   *
   * @return either BUTTON_OK or BUTTON_CANCEL
   */
  public static int showDialog(Component owner, FontPane fontPane) {
    return showDialog(owner, fontPane, null, false);
  }


  /**
   *
   *
   * @param owner
   * @param fontPane the FontPane that we are showing
   * @param title
   * @param resizable
   *
   * @return either BUTTON_OK or BUTTON_CANCEL
   */
  public static int showDialog(Component owner,
                               FontPane fontPane,
                               String   title,
                               boolean  resizable) {
    // A null pane is rejected before any dialog is created.
    if (fontPane == null) {
      throw new IllegalArgumentException("FontPane must be non-null");
    }

    // create the dialog
    JEWTDialog dialog = JEWTDialog.createDialog(owner, title,
                                                JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL |
                                                JEWTDialog.BUTTON_HELP);

    // set the locale
    dialog.setLocale(LocaleUtils.getDefaultableLocale(fontPane));

    // set the content
    dialog.setContent(fontPane);

    // get the dialog set up
    dialog.setCenterOver(owner);
    dialog.setResizable(resizable);

    // run the dialog
    int returnValue = (dialog.runDialog() ? BUTTON_OK : BUTTON_CANCEL);

    // dispose the dialog
    dialog.dispose();

    return returnValue;
  }


  /**
   * Construct a new FontPane.
   */
  public FontPane() {

    UIListener listener = new UIListener();

    // The preview is created first, because setter calls later in the constructor forward to it.
    _exampleComponent = createFontPreviewArea();


    // create the main font component
    _fontNames = new JComboBox();
    _fontNames.setEditable(false);
    _fontNames.addItemListener(listener);

    // set the font names
    _setFontName();


    // create the font label
    _fontLabel = new JLabel();
    _fontLabel.setLabelFor(_fontNames);


    // create the size component
    _sizes = new FontPaneClosure(this, _SIZES);


    // set the editor on the size component
    NumberEditor editor = new NumberEditor();
    // The editor and the pane share this maximum. setMaximumFontSize keeps the two in step.
    _maximumFontSize = DEFAULT_MAXIMUM_FONT_SIZE;
    editor.setMaximum(_maximumFontSize);
    _sizes.setEditor(editor);
    _sizes.setEditable(true);
    _sizes.addItemListener(listener);


    // create the size label
    _sizeLabel = new JLabel();
    _sizeLabel.setLabelFor(editor);
    // associate the size label with the combo box as well
    _sizes.putClientProperty("labeledBy", _sizeLabel);


    // create the style label
    _styleLabel = new JLabel();


    // create the bold style button
    _bold = new JToggleButton();
    _bold.setIcon(_createIcon(_ICON_BOLD));
    _bold.setDisabledIcon(_createDisabledIcon(_ICON_BOLD));
    _bold.addItemListener(listener);

    // create the italic style button
    _italic = new JToggleButton();
    _italic.setIcon(_createIcon(_ICON_ITALIC));
    _italic.setDisabledIcon(_createDisabledIcon(_ICON_ITALIC));
    _italic.addItemListener(listener);


    // create the underline style button
    _underline = new JToggleButton();
    _underline.setIcon(_createIcon(_ICON_UNDERLINE));
    _underline.setDisabledIcon(_createDisabledIcon(_ICON_UNDERLINE));
    _underline.addItemListener(listener);


    // create the strikethrough style button
    _strikeThrough = new JToggleButton();
    _strikeThrough.setIcon(_createIcon(_ICON_STRIKETHROUGH));
    _strikeThrough.setDisabledIcon(_createDisabledIcon(_ICON_STRIKETHROUGH));
    _strikeThrough.addItemListener(listener);


    // create the superscript style button
    _superscript = new JToggleButton();
    _superscript.setIcon(_createIcon(_ICON_SUPERSCRIPT));
    _superscript.setDisabledIcon(_createDisabledIcon(_ICON_SUPERSCRIPT));
    _superscript.addItemListener(listener);


    // create the subscript style button
    _subscript = new JToggleButton();
    _subscript.setIcon(_createIcon(_ICON_SUBSCRIPT));
    _subscript.setDisabledIcon(_createDisabledIcon(_ICON_SUBSCRIPT));
    _subscript.addItemListener(listener);


    // create the width component
    _widths = new JComboBox();
    _widths.addItemListener(listener);

    // create the width label
    _widthLabel = new JLabel();
    _widthLabel.setLabelFor(_widths);


    // create the text color title component
    _colorComponent = new TitledPane();
    _colorComponent.setTitle(new JLabel());


    // create the text color component
    _textColor = new ColorChoice();
    _textColor.addPropertyChangeListener(listener);


    // create the text color label
    _textColorLabel = new JLabel();
    _textColorLabel.setLabelFor(_textColor);


    // create the background color component
    _backgroundColor = new ColorChoice();
    _backgroundColor.addPropertyChangeListener(listener);


    // create the background color label
    _backgroundColorLabel = new JLabel();
    _backgroundColorLabel.setLabelFor(_backgroundColor);

    
    // create the border color component
    _borderColor = new ColorChoice();
    _borderColor.addPropertyChangeListener(listener);


    // create the border color label
    _borderColorLabel = new JLabel();
    _borderColorLabel.setLabelFor(_borderColor);


    // create the alignment title component
    _alignmentComponent = new TitledPane();
    _alignmentComponent.setTitle(new JLabel());


    // create the full justify button
    _fullJustify = new JToggleButton();
    _fullJustify.setIcon(_createIcon(_ICON_FULL_JUSTIFY));
    _fullJustify.setDisabledIcon(_createDisabledIcon(_ICON_FULL_JUSTIFY));
    _fullJustify.addItemListener(listener);


    // create the left justify button
    _leftJustify = new JToggleButton();
    _leftJustify.setIcon(_createIcon(_ICON_LEFT_JUSTIFY));
    _leftJustify.setDisabledIcon(_createDisabledIcon(_ICON_LEFT_JUSTIFY));
    _leftJustify.addItemListener(listener);


    // create the center justify button
    _centerJustify = new JToggleButton();
    _centerJustify.setIcon(_createIcon(_ICON_CENTER_JUSTIFY));
    _centerJustify.setDisabledIcon(_createDisabledIcon(_ICON_CENTER_JUSTIFY));
    _centerJustify.addItemListener(listener);


    // create the right justify button
    _rightJustify = new JToggleButton();
    _rightJustify.setIcon(_createIcon(_ICON_RIGHT_JUSTIFY));
    _rightJustify.setDisabledIcon(_createDisabledIcon(_ICON_RIGHT_JUSTIFY));
    _rightJustify.addItemListener(listener);

    
    // create the start justify button
    _startJustify = new JToggleButton();
    _startJustify.setIcon(_createIcon(_ICON_START_JUSTIFY));
    _startJustify.setDisabledIcon(_createDisabledIcon(_ICON_START_JUSTIFY));
    _startJustify.addItemListener(listener);
    
    
    // create the end justify button
    _endJustify = new JToggleButton();
    _endJustify.setIcon(_createIcon(_ICON_END_JUSTIFY));
    _endJustify.setDisabledIcon(_createDisabledIcon(_ICON_END_JUSTIFY));
    _endJustify.addItemListener(listener);


    // create a hidden button that is selected when no
    // horizontal alignment is set
    _noneHorizontal = new JToggleButton();
    ButtonGroup bgroup = new ButtonGroup();
    bgroup.add(_fullJustify);
    bgroup.add(_leftJustify);
    bgroup.add(_centerJustify);
    bgroup.add(_rightJustify);
    bgroup.add(_startJustify);
    bgroup.add(_endJustify);
    bgroup.add(_noneHorizontal);
    // The default selection is left. The lagging value is set to match so that the first user
    // change reports left as its old value.
    _leftJustify.setSelected(true);
    _laggingFontHorizontalAlignment = HORIZONTAL_ALIGNMENT_LEFT;


    // create the top justify button
    _topJustify = new JToggleButton();
    _topJustify.setIcon(_createIcon(_ICON_TOP_JUSTIFY));
    _topJustify.setDisabledIcon(_createDisabledIcon(_ICON_TOP_JUSTIFY));
    _topJustify.addItemListener(listener);


    // create the middle justify button
    _middleJustify = new JToggleButton();
    _middleJustify.setIcon(_createIcon(_ICON_MIDDLE_JUSTIFY));
    _middleJustify.setDisabledIcon(_createDisabledIcon(_ICON_MIDDLE_JUSTIFY));
    _middleJustify.addItemListener(listener);


    // create the bottom justify button
    _bottomJustify = new JToggleButton();
    _bottomJustify.setIcon(_createIcon(_ICON_BOTTOM_JUSTIFY));
    _bottomJustify.setDisabledIcon(_createDisabledIcon(_ICON_BOTTOM_JUSTIFY));
    _bottomJustify.addItemListener(listener);


    // create a hidden button that is selected when no
    // vertical alignment is set
    _noneVertical = new JToggleButton();
    ButtonGroup vgroup = new ButtonGroup();
    vgroup.add(_topJustify);
    vgroup.add(_middleJustify);
    vgroup.add(_bottomJustify);
    vgroup.add(_noneVertical);
    // The default selection is middle. The lagging value is set to match so that the first user
    // change reports middle as its old value.
    _middleJustify.setSelected(true);
    _laggingFontVerticalAlignment = VERTICAL_ALIGNMENT_MIDDLE;


    // create the example label
    _exampleLabel = new JLabel();


    // create the show actual font size check box
    _showFontSize = new JCheckBox();
    _showFontSize.setSelected(true);
    _showFontSize.addItemListener(listener);

    // set accessible names on components
    _setButtonNames();


    // and finally construct the layout
    JPanel options = new JPanel();
    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints gc = new GridBagConstraints();
    options.setLayout(gb);

    // add the font label
    gc.gridwidth = GridBagConstraints.RELATIVE;
    gc.insets = _sLABEL_INSETS;
    gc.anchor = GridBagConstraints.WEST;
    gb.setConstraints(_fontLabel, gc);
    options.add(_fontLabel);


    // add the font and size
    JPanel fontPanel = new JPanel();
    fontPanel.setLayout(new BorderLayout(10, 0));
    fontPanel.add(BorderLayout.WEST, _fontNames);

    JPanel sizePanel = new JPanel();
    sizePanel.setLayout(new BorderLayout(3, 0));
    sizePanel.add(BorderLayout.WEST, _sizeLabel);
    sizePanel.add(BorderLayout.EAST, _sizes);

    fontPanel.add(BorderLayout.EAST, sizePanel);
    gc.gridwidth = GridBagConstraints.REMAINDER;
    gc.insets = _sDEFAULT_INSETS;
    gb.setConstraints(fontPanel, gc);
    options.add(fontPanel);


    // add the style component label
    gc.gridwidth = GridBagConstraints.RELATIVE;
    gc.insets = _sLABEL_INSETS;
    gb.setConstraints(_styleLabel, gc);
    options.add(_styleLabel);


    // add the style buttons
    JPanel styleButtons = new JPanel();
    GridBagLayout sbgb = new GridBagLayout();
    GridBagConstraints sbgc = new GridBagConstraints();
    sbgc.insets = _sDEFAULT_INSETS;
    sbgc.anchor = GridBagConstraints.WEST;

    styleButtons.setLayout(sbgb);
    sbgb.setConstraints(_bold, sbgc);
    styleButtons.add(_bold);

    sbgb.setConstraints(_italic, sbgc);
    styleButtons.add(_italic);

    sbgb.setConstraints(_underline, sbgc);
    styleButtons.add(_underline);

    sbgb.setConstraints(_strikeThrough, sbgc);
    styleButtons.add(_strikeThrough);

    sbgc.insets = _sSEPARATOR_INSETS;
    sbgb.setConstraints(_superscript, sbgc);
    styleButtons.add(_superscript);

    sbgc.insets = _sDEFAULT_INSETS;
    sbgc.gridwidth = GridBagConstraints.REMAINDER;
    sbgb.setConstraints(_subscript, sbgc);
    styleButtons.add(_subscript);

    gc.gridwidth = GridBagConstraints.REMAINDER;
    gc.insets = _sDEFAULT_INSETS;
    gb.setConstraints(styleButtons, gc);
    options.add(styleButtons);


    // add the width label
    gc.gridwidth = GridBagConstraints.RELATIVE;
    gc.insets = _sLABEL_INSETS;
    gb.setConstraints(_widthLabel, gc);
    options.add(_widthLabel);


    // add the width component
    gc.gridwidth = GridBagConstraints.REMAINDER;
    gc.insets = _sDEFAULT_INSETS;
    gb.setConstraints(_widths, gc);
    options.add(_widths);


    // add the color title component
    gc.gridwidth = GridBagConstraints.REMAINDER;
    gc.fill = GridBagConstraints.HORIZONTAL;
    gb.setConstraints(_colorComponent, gc);
    options.add(_colorComponent);


    // add the color title content
    GridBagLayout colorgb = new GridBagLayout();
    JPanel cc = new JPanel(colorgb);
    GridBagConstraints colorgc = new GridBagConstraints();


    // add the text color label
    colorgc.insets = _sLABEL_INSETS;
    colorgc.anchor = GridBagConstraints.WEST;
    colorgb.setConstraints(_textColorLabel, colorgc);
    cc.add(_textColorLabel);


    // add the text color component
    colorgc.insets = _sDEFAULT_INSETS;
    colorgb.setConstraints(_textColor, colorgc);
    cc.add(_textColor);
    
    
    // add the border color label and component
    JPanel bp = new JPanel(new BorderLayout(3, 3));
    bp.add(BorderLayout.WEST, _borderColorLabel);
    bp.add(BorderLayout.EAST, _borderColor);
    
    colorgc.insets = _sBORDER_COLOR_INSETS;
    colorgc.gridwidth = GridBagConstraints.REMAINDER;
    colorgb.setConstraints(bp, colorgc);
    cc.add(bp);
    

    // add the background color component
    colorgc.insets = _sLABEL_INSETS;
    colorgc.gridwidth = 1;
    colorgb.setConstraints(_backgroundColorLabel, colorgc);
    cc.add(_backgroundColorLabel);

    colorgc.gridwidth = GridBagConstraints.REMAINDER;
    colorgc.insets = _sDEFAULT_INSETS;
    colorgb.setConstraints(_backgroundColor, colorgc);
    cc.add(_backgroundColor);

    JPanel cc1 = new JPanel(new BorderLayout());
    cc1.add(BorderLayout.WEST, cc);
    _colorComponent.setContent(cc1);

    // create the client container
    _clientContainer = new JPanel();
    _clientContainer.setLayout(new BorderLayout());

    // add the alignment component
    GridBagLayout ag = new GridBagLayout();
    JPanel aligns = new JPanel();
    aligns.setLayout(ag);
    aligns.setBorder(new EmptyBorder(3, 0, 0, 0));

    GridBagConstraints agc = new GridBagConstraints();
    agc.insets = _sDEFAULT_INSETS;
    agc.anchor = GridBagConstraints.WEST;

    ag.setConstraints(_fullJustify, agc);
    aligns.add(_fullJustify);

    ag.setConstraints(_leftJustify, agc);
    aligns.add(_leftJustify);

    ag.setConstraints(_centerJustify, agc);
    aligns.add(_centerJustify);

    ag.setConstraints(_rightJustify, agc);
    aligns.add(_rightJustify);

    agc.insets = _sSEPARATOR_INSETS;
    ag.setConstraints(_topJustify, agc);
    aligns.add(_topJustify);

    agc.insets = _sDEFAULT_INSETS;
    ag.setConstraints(_middleJustify, agc);
    aligns.add(_middleJustify);

    ag.setConstraints(_bottomJustify, agc);
    aligns.add(_bottomJustify);

    agc.insets = _sSEPARATOR_INSETS;
    ag.setConstraints(_startJustify, agc);
    aligns.add(_startJustify);
    
    agc.insets = _sDEFAULT_INSETS;
    agc.gridwidth = GridBagConstraints.REMAINDER;
    ag.setConstraints(_endJustify, agc);
    aligns.add(_endJustify);
    
    JPanel aligns1 = new JPanel(new BorderLayout());
    aligns1.add(BorderLayout.WEST, aligns);
    _alignmentComponent.setContent(aligns1);

    // add the alignment component
    gc.gridwidth = GridBagConstraints.REMAINDER;
    gc.fill = GridBagConstraints.HORIZONTAL;
    gb.setConstraints(_alignmentComponent, gc);
    options.add(_alignmentComponent);

    JPanel alphaPanel = new JPanel();
    alphaPanel.setLayout(new BorderLayout(0, 3));

    JPanel optionsHolder = new JPanel();
    optionsHolder.setLayout(new BorderLayout(0, 3));
    optionsHolder.add(BorderLayout.WEST, options);
    alphaPanel.add(BorderLayout.NORTH, optionsHolder);

    alphaPanel.add(BorderLayout.CENTER, _clientContainer);

    _exampleArea = new JPanel();

    // construct the example area layout
    _exampleArea.setLayout(new BorderLayout(0, 3));
    _exampleArea.add(BorderLayout.NORTH, _exampleLabel);
    _exampleArea.add(BorderLayout.CENTER, _exampleComponent);
    _exampleArea.add(BorderLayout.SOUTH, _showFontSize);

    // and add the child components
    setLayout(new FontPaneLayout());
    // The "left" constraint tells FontPaneLayout which child is the option column. The preview
    // area needs no constraint.
    add(_LEFT_CONSTRAINT, alphaPanel);
    add(_exampleArea);

    // pick the default style buttons by JDK version
    String version = System.getProperty("java.version");
    int styleMask;
    if  (version == null ? false : version.startsWith("1.1")) {
      styleMask = _JDK_1_1_DEFAULT_STYLE_BUTTONS;
    } else {
      styleMask = _JDK_1_2_DEFAULT_STYLE_BUTTONS;
    }

    // set the default mask
    int alignMask = _DEFAULT_ALIGNMENT_BUTTONS;
    int colorMask = _DEFAULT_COLOR_BUTTONS;
    setStyleButtonMask(styleMask);
    setAlignmentButtonMask(alignMask);
    setColorComponentMask(colorMask);
    // The width combo is hidden by default, so setFontWidth values still take effect, but users
    // cannot change them.
    setWidthVisible(false);

    // set the default font size
    setFontSize(12);
  }


  /**
   * Returns the font names currently offered in the font names
   * component.
   *
   * @return array of font names
   */
  public String[] getFontNames() {
    int count = _fontNames.getItemCount();
    String[] names = new String[count];
    for (int i = 0; i < count; i++) {
      names[i] = _fontNames.getItemAt(i).toString();
    }
    return names;
  }


  /**
   * Sets the font names from the array of strings specified by names.
   * If the array is null or empty, all available font family names
   * are used. This will remove any current items.
   *
   * @param names array of font names
   */
  public void setFontNames(String[] names) {
    // Null or an empty array means all installed families.
    if ((names == null) || (names.length == 0)) {
      GraphicsEnvironment ge =
        GraphicsEnvironment.getLocalGraphicsEnvironment();
      names = ge.getAvailableFontFamilyNames();
    }

    // A new model replaces the items. The first name is selected when any exist, which fires a
    // name change through the listener.
    _fontNames.setModel(new DefaultComboBoxModel(names));
    if (_fontNames.getModel().getSize() > 0) {
      _fontNames.setSelectedIndex(0);
    }
  }


  /**
   * Retrieves the selected font name.
   *
   * @return the selected font name
   */
  public String getFontName() {
    return (String) _fontNames.getSelectedItem();
  }


  /**
   * Sets the selected font name.
   *
   * @param fontName font name that should be selected
   */
  public void setFontName(String fontName) {
    // First check that the font name is one that is in the list.
    if (fontName != null) {
      boolean found = false;

      int count = _fontNames.getItemCount();
      for (int i = 0; i < count; i++) {
        if (_fontNames.getItemAt(i).equals(fontName)) {
          found = true;
          break;
        }
      }

      // Unlike setCurrentFont, this rejects names not offered in the list rather than selecting
      // them quietly.
      if (!found) {
        throw new IllegalArgumentException("font name not found: " + fontName);
      }
    }

    _fontNames.setSelectedItem(fontName);
  }


  /**
   * Retrieves the selected font size.
   *
   * @return font size
   * @see NONE_SELECTED_STATE
   */
  public int getFontSize() {
    int size = NONE_SELECTED_STATE;
    Object item = _sizes.getSelectedItem();
    // The editable combo may hold a non-Number item. Any such item, or no selection, is reported
    // as NONE_SELECTED_STATE.
    if (item instanceof Number) {
      size = ((Number) item).intValue();
    }
    return size;
  }


  /**
   * Sets the selected font size specified by the custom editor
   *
   * @param size font size
   */
  public void setFontSize(int size) {
    // Only the upper bound is checked. -1 clears the selection, and other values are stored as
    // they are.
    if (size > _maximumFontSize) {
      throw new IllegalArgumentException("Specified font size(" + size +
                                         ") is greater than the maximum" +
                                         " font size(" + _maximumFontSize +
                                         ")");
    }

    // A null selection makes getFontSize return NONE_SELECTED_STATE, because the selected item is
    // then not a Number.
    if (size == NONE_SELECTED_STATE) {
      _sizes.setSelectedItem(null);
    } else {
      _sizes.setSelectedItem(IntegerUtils.getInteger(size));
    }

    // update preview area
    updateExampleFont();
  }


  /**
   * Sets the maximum font size that is allowed to be input
   * into the font pane.  If the current font size is greater
   * than the specified maximum, it is reduced to the maximum.
   */
  public void setMaximumFontSize(int size) {
    if (size != _maximumFontSize) {
      // make sure the font size isn't bigger than the
      // new maximum font size
      int fontSize = getFontSize();
      // The current size is reduced before the new maximum is stored, so setFontSize still checks
      // against the old, larger maximum. A NONE_SELECTED_STATE size of -1 is never reduced.
      if (fontSize > size) {
        setFontSize(size);
      }

      // set the maximum font size and set it on
      // the editor
      _maximumFontSize = size;
      // The editor rejects typed values above this maximum, while setFontSize throws for them.
      NumberEditor editor = (NumberEditor)_sizes.getEditor();
      editor.setMaximum(_maximumFontSize);
    }
  }


  /**
   * Returns the maximum font size allowed to be specified
   * in the font pane.
   */
  public int getMaximumFontSize() {
    return _maximumFontSize;
  }


  /**
   * Sets the style buttons--bold, italic, underline, strikethrough--
   * to be in the pressed state given by the style passed.  The style
   * is an OR'ed'd mask of the style values listed above, such as
   * STYLE_BOLD, STYLE_UNDERLINE, etc.
   *
   * @param style an OR'ed mask of the style values of either STYLE_BOLD,
   *   STYLE_ITALIC, STYLE_UNDERLINE, or STYLE_STRIKETHROUGH.
   */
  public void setFontStyle(int style) {
    _bold.setSelected((style & STYLE_BOLD) != 0);
    _italic.setSelected((style & STYLE_ITALIC) != 0);
    _underline.setSelected((style & STYLE_UNDERLINE) != 0);
    _strikeThrough.setSelected((style & STYLE_STRIKETHROUGH) != 0);
    // The preview receives the full mask, including underline and strikethrough bits.
    _exampleComponent.setFontStyle(style);

    // set the lagging
    _laggingFontStyle = style;
  }


  /**
   * Returns the selected font style.  The returned value is a combined
   * mask as specified in setFontStyle(int).
   */
  public int getFontStyle() {
    int mask = 0;

    if (_bold.isSelected()) {
      mask |= STYLE_BOLD;
    }

    if (_italic.isSelected()) {
      mask |= STYLE_ITALIC;
    }

    if (_underline.isSelected()) {
      mask |= STYLE_UNDERLINE;
    }

    if (_strikeThrough.isSelected()) {
      mask |= STYLE_STRIKETHROUGH;
    }

    return mask;
  }
  
  
  /**
   * Sets the style button given the style value passed.
   * Allowed values are BASELINE_STYLE_REGULAR,
   * BASELINE_STYLE_SUPERSCRIPT, or BASELINE_STYLE_SUBSCRIPT.
   *
   * @param style a single value in regards to BASELINE_STYLE_REGULAR,
   *   BASELINE_STYLE_SUPERSCRIPT, or BASELINE_STYLE_SUBSCRIPT.
   */
  public void setFontBaselineStyle(int style) {
    // superscript and subscript are never selected together
    switch (style) {
      case BASELINE_STYLE_REGULAR:
        _superscript.setSelected(false);
        _subscript.setSelected(false);
        // Regular hides the preview baseline unless a superscript or subscript button is shown.
        // This matches the rule used in setStyleButtonMask.
        _exampleComponent.setBaselineVisible(_superscript.isVisible() |
                                             _subscript.isVisible());
        break;
      case BASELINE_STYLE_SUPERSCRIPT:
        _superscript.setSelected(true);
        _subscript.setSelected(false);
        _exampleComponent.setBaselineVisible(true);
        break;
      case BASELINE_STYLE_SUBSCRIPT:
        _subscript.setSelected(true);
        _superscript.setSelected(false);
        _exampleComponent.setBaselineVisible(true);
        break;
    }

    // set the lagging value
    _laggingFontBaselineStyle = style;
  }


  /**
   * Returns the value selected for the BASELINE_STYLE_REGULAR,
   * BASELINE_STYLE_SUPERSCRIPT, or BASELINE_STYLE_SUBSCRIPT.
   * Returns BASELINE_STYLE_REGULAR if nothing (neither superscript
   * nor subscript is selected).
   *
   * @return BASELINE_STYLE_REGULAR, BASELINE_STYLE_SUPERSCRIPT, or
   *   BASELINE_STYLE_SUBSCRIPT
   */
  public int getFontBaselineStyle() {
    int style;

    if (_superscript.isSelected()) {
      style = BASELINE_STYLE_SUPERSCRIPT;
    } else if (_subscript.isSelected()) {
      style = BASELINE_STYLE_SUBSCRIPT;
    } else {
      style = BASELINE_STYLE_REGULAR;
    }

    return style;
  }


  /**
   * Sets the selected width specified in the UI component.
   * This value can be any of the values defined by the constants
   * WIDTH_NORMAL, WIDTH_CONDENSED, etc.
   *
   * @param width values like WIDTH_EXTENDED, WIDTH_CONDENSED, etc.
   */
  public void setFontWidth(int width) {
    // Anything outside 0..4, other than NONE_SELECTED_STATE (-1), falls back to WIDTH_NORMAL. For
    // example, 7 becomes 2, and -1 is kept so the combo shows no selection.
    if (((width < 0) || (width > 4)) && (width != NONE_SELECTED_STATE)) {
      width = WIDTH_NORMAL;
    }

    // Note: Widths are added when the labels are updated
    if (_widths.getItemCount() > 0) {
      // The combo item index is the width constant itself, because _updateLabels adds the items in
      // constant order: condensed 0, semi-condensed 1, normal 2, semi-expanded 3, expanded 4.
      // Reordering those addItem calls would break this mapping.
      _widths.setSelectedIndex(width);
    } else {
      // Before addNotify or setLocale has filled the width combo, the value is parked here and
      // applied by _updateLabels once the items exist.
      _originalFontWidth = width;
    }

    // set the lagging value
    _laggingFontWidth = width;
  }


  /**
   * Returns the selected width specified in the UI component.
   */
  public int getFontWidth() {
    // This returns the combo index, which equals a WIDTH_ constant because of the item order. It
    // is -1 while nothing is selected or before the items exist.
    return _widths.getSelectedIndex();
  }


  /**
   * Sets the specified color in the color component.
   *
   * @param color the color to select
   */
  public void setFontColor(Color color) {
    Color oldValue = getFontColor();
    // The color actually selected may differ from the argument, so the event and preview use the
    // returned color.
    color = _trySetColorChoice(_textColor, color);
    _exampleComponent.setFontColor(color);

    firePropertyChange(PROPERTY_FONT_COLOR, oldValue, color);

    // set the lagging value
    _laggingFontColor = color;

    // set the flag
    _fontColorSet = true;
  }

  /**
   * Returns the selected color in the color component.
   */
  public Color getFontColor() {
    return _textColor.getSelectedColor();
  }


  /**
   * Sets the specified font background color in the color component.
   */
  public void setFontBackgroundColor(Color color) {
    Color oldValue = getFontBackgroundColor();
    color = _trySetColorChoice(_backgroundColor, color);
    _exampleComponent.setFontBackgroundColor(color);

    firePropertyChange(PROPERTY_FONT_BACKGROUND_COLOR, oldValue, color);

    // set the lagging value
    _laggingFontBackgroundColor = color;

    // set the flag
    _fontBackgroundColorSet = true;
  }


  /**
   * Returns the selected font background color in the color component.
   */
  public Color getFontBackgroundColor() {
    return _backgroundColor.getSelectedColor();
  }


  /**
   * Sets the specified font border color in the color component.
   */
  public void setBorderColor(Color color) {
    Color oldValue = getBorderColor();
    color = _trySetColorChoice(_borderColor, color);
    _exampleComponent.setFontBorderColor(color);

    firePropertyChange(PROPERTY_BORDER_COLOR, oldValue, color);

    // set the lagging value
    _laggingBorderColor = color;

    // set the flag
    _fontBorderColorSet = true;
  }


  /**
   * Returns the selected font border color in the color component.
   */
  public Color getBorderColor() {
    return _borderColor.getSelectedColor();
  }


  /**
   * Sets the selected horizontal alignment in the alignment component.
   *
   * @param alignment constants like HORIZONTAL_ALIGNMENT_FULL,
   *   HORIZONTAL_ALIGNMENT_LEFT, or HORIZONTAL_ALIGNMENT_RIGHT.
   */
  public void setFontHorizontalAlignment(int alignment) {
    // NONE_SELECTED_STATE selects the hidden _noneHorizontal button. A ButtonGroup cannot
    // otherwise deselect all of its buttons.
    switch (alignment) {
      case NONE_SELECTED_STATE:
        _noneHorizontal.setSelected(true);
        break;
      case HORIZONTAL_ALIGNMENT_FULL:
        _fullJustify.setSelected(true);
        break;
      case HORIZONTAL_ALIGNMENT_LEFT:
        _leftJustify.setSelected(true);
        break;
      case HORIZONTAL_ALIGNMENT_CENTER:
        _centerJustify.setSelected(true);
        break;
      case HORIZONTAL_ALIGNMENT_RIGHT:
        _rightJustify.setSelected(true);
        break;
      case HORIZONTAL_ALIGNMENT_START:
        _startJustify.setSelected(true);
        break;
      case HORIZONTAL_ALIGNMENT_END:
        _endJustify.setSelected(true);
        break;
    }

    // set the lagging property value
    _laggingFontHorizontalAlignment = alignment;

    // refresh the example component
    _exampleComponent.setFontHorizontalAlignment(alignment);
  }


  /**
   * Returns the selected horizontal alignment.
   */
  public int getFontHorizontalAlignment() {
    if (_fullJustify.isSelected()) {
      return HORIZONTAL_ALIGNMENT_FULL;
    }

    if (_leftJustify.isSelected()) {
      return HORIZONTAL_ALIGNMENT_LEFT;
    }

    if (_centerJustify.isSelected()) {
      return HORIZONTAL_ALIGNMENT_CENTER;
    }

    if (_rightJustify.isSelected()) {
      return HORIZONTAL_ALIGNMENT_RIGHT;
    }

    if (_startJustify.isSelected()) {
      return HORIZONTAL_ALIGNMENT_START;
    }
    
    if (_endJustify.isSelected()) {
      return HORIZONTAL_ALIGNMENT_END;
    }
    
    // no horizontal alignment has been set
    if (_noneHorizontal.isSelected()) {
      return NONE_SELECTED_STATE;
    }
    
    // This is reached only when none of the seven grouped buttons is selected, including the
    // hidden none button.
    return HORIZONTAL_ALIGNMENT_CENTER;
  }


  /**
   * Sets the selected vertical alignment in the alignment component.
   *
   * @param alignment constants like VERTICAL_ALIGNMENT_TOP,
   *   VERTICAL_ALIGNMENT_MIDDLE, or VERTICAL_ALIGNMENT_BOTTOM.
   */
  public void setFontVerticalAlignment(int alignment) {
    // NONE_SELECTED_STATE selects the hidden _noneVertical button, which clears the visible top,
    // middle and bottom buttons.
    switch (alignment) {
      case NONE_SELECTED_STATE:
        _noneVertical.setSelected(true);
        break;
      case VERTICAL_ALIGNMENT_TOP:
        _topJustify.setSelected(true);
        break;
      case VERTICAL_ALIGNMENT_MIDDLE:
        _middleJustify.setSelected(true);
        break;
      case VERTICAL_ALIGNMENT_BOTTOM:
        _bottomJustify.setSelected(true);
        break;
    }

    // set the lagging property value
    _laggingFontVerticalAlignment = alignment;

    // refresh the example component
    _exampleComponent.setFontVerticalAlignment(alignment);
  }


  /**
   * Returns the selected vertical alignment.
   */
  public int getFontVerticalAlignment() {
    if (_topJustify.isSelected()) {
      return VERTICAL_ALIGNMENT_TOP;
    }

    if (_middleJustify.isSelected()) {
      return VERTICAL_ALIGNMENT_MIDDLE;
    }

    if (_bottomJustify.isSelected()) {
      return VERTICAL_ALIGNMENT_BOTTOM;
    }
    
    if (_noneVertical.isSelected()) {
      return NONE_SELECTED_STATE;
    }

    // This is reached only when none of the four grouped buttons is selected.
    return VERTICAL_ALIGNMENT_MIDDLE;
  }


  /**
   * Sets the buttons in the style button group that should be shown.
   * This style button mask is an OR'ed mask of values like
   * BUTTON_STYLE_BOLD, BUTTON_STYLE_ITALIC, etc.<br>
   * <br>
   * Note: the default is:<br>
   * <ul>
   * <li>JDK 1.1: BUTTON_STYLE_BOLD | BUTTON_STYLE_ITALIC</li>
   * <li>JDK 1.2: BUTTON_STYLE_BOLD | BUTTON_STYLE_ITALIC | BUTTON_STYLE_UNDERLINE | BUTTON_STYLE_STRIKETHROUGH | BUTTON_STYLE_SUPERSCRIPT | BUTTON_STYLE_SUBSCRIPT
   * </ul>
   *
   * @param mask a combination of values of BUTTON_STYLE_*
   */
  public void setStyleButtonMask(int mask) {
    // The old mask is read from button visibility, so it reflects the previous call.
    int oldValue = getStyleButtonMask();

    _bold.setVisible((mask & BUTTON_STYLE_BOLD) != 0);
    _italic.setVisible((mask & BUTTON_STYLE_ITALIC) != 0);
    _underline.setVisible((mask & BUTTON_STYLE_UNDERLINE) != 0);
    _strikeThrough.setVisible((mask & BUTTON_STYLE_STRIKETHROUGH) != 0);

    boolean superscript = (mask & BUTTON_STYLE_SUPERSCRIPT) != 0;
    boolean subscript = (mask & BUTTON_STYLE_SUBSCRIPT) != 0;

    _superscript.setVisible(superscript);
    _subscript.setVisible(subscript);
    // The preview baseline stays visible if either baseline button is shown, or if one is still
    // selected while hidden.
    _exampleComponent.setBaselineVisible((superscript |
                                          subscript |
                                          _superscript.isSelected() |
                                          _subscript.isSelected()));

    // make sure the style component label shows/hides
    _styleLabel.setVisible(mask != 0);

    firePropertyChange(PROPERTY_STYLE_BUTTON_MASK, oldValue, mask);

    // In order to reset the layout, we need to ask
    // for the layout to be revalidated
    revalidate();
  }


  /**
   * Returns a combination of the values BUTTON_STYLE_BOLD,
   * BUTTON_STYLE_ITALIC, etc.
   */
  public int getStyleButtonMask() {
    int mask = 0;

    if (_bold.isVisible()) {
      mask |= BUTTON_STYLE_BOLD;
    }

    if (_italic.isVisible()) {
      mask |= BUTTON_STYLE_ITALIC;
    }

    if (_underline.isVisible()) {
      mask |= BUTTON_STYLE_UNDERLINE;
    }

    if (_strikeThrough.isVisible()) {
      mask |= BUTTON_STYLE_STRIKETHROUGH;
    }

    if (_superscript.isVisible()) {
      mask |= BUTTON_STYLE_SUPERSCRIPT;
    }

    if (_subscript.isVisible()) {
      mask |= BUTTON_STYLE_SUBSCRIPT;
    }

    return mask;
  }


  /**
   * Shows or hides the width combo box.
   */
  public void setWidthVisible(boolean show) {
    _widths.setVisible(show);
    _widthLabel.setVisible(show);

    // In order to reset the layout, we need to ask
    // for the layout to be revalidated
    revalidate();
  }


  /**
   * Returns whether or the widths box is visible.
   *
   * @return true if the font widths box is showing
   */
  public boolean isWidthVisible() {
    return _widths.isVisible();
  }


  /**
   * Sets the color components shown in the color component title.
   * The mask values available are a combined mask of
   * COLOR_COMPONENT_FOREGROUND, COLOR_COMPONENT_BACKGROUND, or
   * COLOR_COMPONENT_BORDER.
   */
  public void setColorComponentMask(int mask) {
    // The old mask is read from chooser visibility.
    int oldValue = getColorComponentMask();

    // set the show values
    boolean fg = (mask & COLOR_COMPONENT_FOREGROUND) != 0;
    boolean bg = (mask & COLOR_COMPONENT_BACKGROUND) != 0;
    boolean border = (mask & COLOR_COMPONENT_BORDER) != 0;

    // set visible for foreground components
    _textColor.setVisible(fg);
    _textColorLabel.setVisible(fg);

    // set visible for background components
    _backgroundColor.setVisible(bg);
    _backgroundColorLabel.setVisible(bg);

    // set visible for border components
    _borderColor.setVisible(border);
    _borderColorLabel.setVisible(border);
    // Border color visibility also controls whether the preview draws a border.
    _exampleComponent.setFontBorderVisible(border);

    // set visible for color parent
    _colorComponent.setVisible((fg | bg | border));

    firePropertyChange(PROPERTY_COLOR_COMPONENT_MASK, oldValue, mask);

    // re-layout the component
    revalidate();
  }


  /**
   * Returns the color components shown in the color panel.
   */
  public int getColorComponentMask() {
    int mask = 0;

    if (_textColor.isVisible()) {
      mask |= COLOR_COMPONENT_FOREGROUND;
    }

    if (_backgroundColor.isVisible()) {
      mask |= COLOR_COMPONENT_BACKGROUND;
    }

    if (_borderColor.isVisible()) {
      mask |= COLOR_COMPONENT_BORDER;
    }

    return mask;
  }


  /**
   * Sets the alignment buttons shown in the alignment panel.
   */
  public void setAlignmentButtonMask(int mask) {
    // The old mask is read from button visibility.
    int oldValue = getAlignmentButtonMask();

    _fullJustify.setVisible((mask & BUTTON_ALIGNMENT_FULL) != 0);
    _leftJustify.setVisible((mask & BUTTON_ALIGNMENT_LEFT) != 0);
    _centerJustify.setVisible((mask & BUTTON_ALIGNMENT_CENTER) != 0);
    _rightJustify.setVisible((mask & BUTTON_ALIGNMENT_RIGHT) != 0);
    _startJustify.setVisible((mask & BUTTON_ALIGNMENT_START) != 0);
    _endJustify.setVisible((mask & BUTTON_ALIGNMENT_END) != 0);
    _topJustify.setVisible((mask & BUTTON_ALIGNMENT_TOP) != 0);
    _middleJustify.setVisible((mask & BUTTON_ALIGNMENT_MIDDLE) != 0);
    _bottomJustify.setVisible((mask & BUTTON_ALIGNMENT_BOTTOM) != 0);

    // The whole alignment section hides only for a zero mask. A mask with unknown bits only still
    // shows an empty titled pane.
    _alignmentComponent.setVisible(mask != 0);

    firePropertyChange(PROPERTY_ALIGNMENT_BUTTON_MASK, oldValue, mask);

    revalidate();
  }


  /**
   * Returns the buttons shown in the alignment panel.
   */
  public int getAlignmentButtonMask() {
    int mask = 0;

    if (_fullJustify.isVisible()) {
      mask |= BUTTON_ALIGNMENT_FULL;
    }

    if (_leftJustify.isVisible()) {
      mask |= BUTTON_ALIGNMENT_LEFT;
    }

    if (_centerJustify.isVisible()) {
      mask |= BUTTON_ALIGNMENT_CENTER;
    }

    if (_rightJustify.isVisible()) {
      mask |= BUTTON_ALIGNMENT_RIGHT;
    }

    if (_startJustify.isVisible()) {
      mask |= BUTTON_ALIGNMENT_START;
    }
    
    if (_endJustify.isVisible()) {
      mask |= BUTTON_ALIGNMENT_END;
    }
    
    if (_topJustify.isVisible()) {
      mask |= BUTTON_ALIGNMENT_TOP;
    }
    
    if (_middleJustify.isVisible()) {
      mask |= BUTTON_ALIGNMENT_MIDDLE;
    }

    if (_bottomJustify.isVisible()) {
      mask |= BUTTON_ALIGNMENT_BOTTOM;
    }

    return mask;
  }


  /**
   * You can set a custom component on this panel that appears below
   * the option controls.  By default, none is set.  Any previously
   * set extra component is replaced.
   */
  public void setExtraComponent(Component comp) {
    Component old = getExtraComponent();

    if (old != null) {
      // remove the old component
      _clientContainer.remove(old);
    }

    if (comp != null) {
      // add the new component
      _clientContainer.add(BorderLayout.WEST, comp);
      // make sure the extra component matches the enabled state
      comp.setEnabled(isEnabled());
    }

    // and revalidate
    revalidate();
  }


  /**
   * Returns the extra component set to this panel.
   */
  public Component getExtraComponent() {
    // The client container holds at most the one extra component, so index 0 is that component.
    if (_clientContainer.getComponentCount() < 1) {
      return null;
    }

    return _clientContainer.getComponent(0);
  }

  /**
   * Sets the preview area visible.
   */
  public void setPreviewAreaVisible(boolean show) {
    // Hiding the preview lets FontPaneLayout give the left side the whole width.
    _exampleArea.setVisible(show);

    // re-layout
    revalidate();
    repaint();
  }


  /**
   * Returns whether or not the preview area is visible.
   */
  public boolean isPreviewAreaVisible() {
    return _exampleArea.isVisible();
  }


  /**
   * This is a convenience method that returns the current
   * font based on the font name, size, and style that are
   * set in the font pane.  Note that there are no text
   * attributes set, nor is the preview area example instance
   * of this returned.
   */
  public Font getCurrentFont() {
    // make sure we have a font name
    String family = getFontName();
    int size = getFontSize();
    // A null return also happens when the size combo holds a non-numeric item.
    if ((family == null) || (size == NONE_SELECTED_STATE)) {
      return null;
    }

    // retrieve the style
    boolean b = _bold.isSelected();
    boolean i = _italic.isSelected();
    int style = 0;
    if (b) {
      style |= Font.BOLD;
    }

    if (i) {
      style |= Font.ITALIC;
    }

    // create and return the font
    return new Font(family, style, size);
  }


  /**
   * This is a convenience method that accepts a font and sets the
   * name, size, bold and italic state of this pane from it, without
   * firing property change events.  If the font is null, the name
   * and size are cleared and the style is reset.
   */
  public void setCurrentFont(Font newFont) {
    // setFontName(null) skips the list check and clears the selection, and setFontSize(-1) clears
    // the size.
    if (newFont == null) {
      // set everything back to their default values
      setFontName(null);
      setFontStyle(Font.PLAIN);
      setFontSize(NONE_SELECTED_STATE);
    } else {
      // set the name
      String name = newFont.getName();
      // The name is selected without the list check done in setFontName. Event listeners may still
      // fire; the lagging value is set after so that it matches.
      _fontNames.setSelectedItem(name);
      // set the lagging
      _laggingFontName = name;

      // set the size
      int size = newFont.getSize();
      // The size is checked only after the name has already been applied. A too-large size leaves
      // the new name selected and the old size.
      if (size > _maximumFontSize) {
        throw new IllegalArgumentException("Specified font size(" + size +
                                           ") is greater than the" +
                                           " maximum font size(" +
                                           _maximumFontSize + ")");
      }
      _sizes.setSelectedItem(IntegerUtils.getInteger(size));
      // set the lagging
      _laggingFontSize = size;

      // set the style
      int style = newFont.getStyle();
      // set the lagging
      _laggingFontStyle = style;
      boolean b = ((style & Font.BOLD) != 0);
      boolean i = ((style & Font.ITALIC) != 0);
      // Only bold and italic are applied here. Underline, strikethrough, baseline, width, colors
      // and alignment keep their current states.
      _bold.setSelected(b);
      _italic.setSelected(i);

      // set out example component
      _setExampleFont(newFont);
    }
  }

  /**
   * Return a font with attributes set corresponding to the
   * style values used by the font chooser. The attributes
   * returned are the following:<br>
   * TextAttribute.FAMILY<br>
   * TextAttribute.FOREGROUND (only set if non-null)<br>
   * TextAttribute.BACKGROUND (only set if non-null)<br>
   * TextAttribute.SIZE<br>
   * TextAttribute.WEIGHT (only set if its value is WEIGHT_BOLD)<br>
   * TextAttribute.POSTURE (only set if its value is POSTURE_OBLIQUE)<br>
   * TextAttribute.UNDERLINE (only set if its value is UNDERLINE_ON)<br>
   * TextAttribute.STRIKETHROUGH (only set if its value is STRIKETHROUGH)<br>
   * TextAttribute.SUPERSCRIPT (only set if its value is SUPERSCRIPT)<br>
   * TextAttribute.WIDTH (only set if its value is set and not WIDTH_REGULAR)<br>
   * TextAttribute.JUSTIFICATION (only set for full alignment)<br>
   */
  public Font getFontWithAttributes() {

    // make sure we have a font name
    String family = getFontName();
    int size = getFontSize();
    // With no name or no size, no font can be built, so null is returned.
    if ((family == null) || (size == NONE_SELECTED_STATE)) {
      return null;
    }

    // There are at most eleven attributes, matching the list in the javadoc.
    Map map = new HashMap(11);

    // set the family
    map.put(TextAttribute.FAMILY, family);

    // retrieve the style
    // only set if it is BOLD;
    // any other value assumes REGULAR
    if (_bold.isSelected()) {
      map.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
    }

    if (_italic.isSelected()) {
      map.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
    }

    if (_underline.isSelected()) {
      map.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
    }

    if (_strikeThrough.isSelected()) {
      map.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
    }

    // set the size
    map.put(TextAttribute.SIZE, Float.valueOf((float)size));

    // need to adjust SUPERSCRIPT vs. SUBSCRIPT
    if (_superscript.isSelected()) {
      map.put(TextAttribute.SUPERSCRIPT, TextAttribute.SUPERSCRIPT_SUPER);
    } else if (_subscript.isSelected()) {
      map.put(TextAttribute.SUPERSCRIPT, TextAttribute.SUPERSCRIPT_SUB);
    }
    

    // width
    int index = getFontWidth();
    // WIDTH_NORMAL and -1 both add no width attribute.
    switch (index) {
      case WIDTH_NORMAL:
        // no Width value set into the Attributes Map.
        break;
      case WIDTH_CONDENSED:
        map.put(TextAttribute.WIDTH, TextAttribute.WIDTH_CONDENSED);
        break;
      case WIDTH_SEMI_CONDENSED:
        map.put(TextAttribute.WIDTH, TextAttribute.WIDTH_SEMI_CONDENSED);
        break;
      case WIDTH_EXTENDED:
        map.put(TextAttribute.WIDTH, TextAttribute.WIDTH_EXTENDED);
        break;
      case WIDTH_SEMI_EXTENDED:
        map.put(TextAttribute.WIDTH, TextAttribute.WIDTH_SEMI_EXTENDED);
        break;
    }

    // set the foreground and background colors
    // as long as they are non-null
    Color foreground = getFontColor();
    if (foreground != null) {
      map.put(TextAttribute.FOREGROUND,foreground);
    }

    Color background = getFontBackgroundColor();
    if (background != null) {
      map.put(TextAttribute.BACKGROUND,background);
    }

    // Set the JUSTIFICATION_FULL attribute if it is set.
    if (_fullJustify.isSelected()) {
      map.put(TextAttribute.JUSTIFICATION, TextAttribute.JUSTIFICATION_FULL);
    }

    return new Font(map);
  }


  /**
   * Sets the specified font, reading its attributes as
   * detailed below.
   * Note that you should call this method
   * after all other font settings are applied
   * else some defaults will not be clearly
   * defined for you.
   *
   * The following TextAttributes are read from the font:<br>
   * TextAttribute.FAMILY<br>
   * TextAttribute.FOREGROUND (the look and feel text color if missing)<br>
   * TextAttribute.BACKGROUND (the look and feel text background if missing)<br>
   * TextAttribute.SIZE<br>
   * TextAttribute.WEIGHT (only set if its value is WEIGHT_BOLD)<br>
   * TextAttribute.POSTURE (only set if its value is POSTURE_OBLIQUE)<br>
   * TextAttribute.UNDERLINE (only set if its value is UNDERLINE_ON)<br>
   * TextAttribute.STRIKETHROUGH (only set if its value is STRIKETHROUGH)<br>
   * TextAttribute.SUPERSCRIPT (only set if its value is SUPERSCRIPT)<br>
   * TextAttribute.WIDTH (only set if its value is set and not WIDTH_REGULAR) <br>
   * TextAttribute.JUSTIFICATION (only full justification is read)
   */
  public void setFontWithAttributes(Font newFont) {
    boolean clearFont = false;
    Map map = null;

    if (newFont == null) {
      clearFont = true;
    } else {
      map = newFont.getAttributes();
      if (map == null) {
        clearFont = true;
      }
    }

    // A null font, or a font without attributes, resets every setting, including the colors to
    // null and horizontal alignment to none. Vertical alignment and border color are kept.
    if (clearFont) {
      setFontName(null);
      setFontStyle(Font.PLAIN);
      setFontSize(NONE_SELECTED_STATE);
      // 1 is BASELINE_STYLE_REGULAR.
      setFontBaselineStyle(1);
      setFontWidth(WIDTH_NORMAL);
      setFontColor(null);
      setFontBackgroundColor(null);
      setFontHorizontalAlignment(NONE_SELECTED_STATE);
    } else {
      // Unlike setCurrentFont, this throws if the name is not in the list. That happens before any
      // other setting changes.
      setFontName(newFont.getName());

      int style = Font.PLAIN;
      if (newFont.isBold()) {
        style |= Font.BOLD;
      }
      if (newFont.isItalic()) {
        style |= Font.ITALIC;
      }

      Object val = map.get(TextAttribute.UNDERLINE);
      if (TextAttribute.UNDERLINE_ON.equals(val)) {
        style |= STYLE_UNDERLINE;
      }

      val = map.get(TextAttribute.STRIKETHROUGH);
      if (TextAttribute.STRIKETHROUGH_ON.equals(val)) {
        style |= STYLE_STRIKETHROUGH;
      }
      setFontStyle(style);
      
      // This throws if the font size is above the maximum. In that case name and style have
      // already been applied.
      setFontSize(newFont.getSize());

      // baseline style
      int baseline = BASELINE_STYLE_REGULAR;
      val = map.get(TextAttribute.SUPERSCRIPT);
      if (TextAttribute.SUPERSCRIPT_SUB.equals(val)) {
        baseline = BASELINE_STYLE_SUBSCRIPT;
      } else if (TextAttribute.SUPERSCRIPT_SUPER.equals(val)) {
        baseline = BASELINE_STYLE_SUPERSCRIPT;
      }
      setFontBaselineStyle(baseline);

      // width
      int width = WIDTH_NORMAL;
      val = map.get(TextAttribute.WIDTH);
      if (TextAttribute.WIDTH_CONDENSED.equals(val)) {
        width = WIDTH_CONDENSED;
      } else if (TextAttribute.WIDTH_EXTENDED.equals(val)) {
        width = WIDTH_EXTENDED;
      } else if (TextAttribute.WIDTH_SEMI_CONDENSED.equals(val)) {
        width = WIDTH_SEMI_CONDENSED;
      } else if (TextAttribute.WIDTH_SEMI_EXTENDED.equals(val)) {
        width = WIDTH_SEMI_EXTENDED;
      }
      setFontWidth(width);

      val = map.get(TextAttribute.FOREGROUND);

      // set default color
      if (val == null) {
        // A missing foreground falls back to the look and feel text color rather than null. This
        // is why the javadoc asks for this call to come after other settings.
        val = getUIDefaults().getColor(LookAndFeel.TEXT_TEXT);
      }
      setFontColor((Color)val);

      val = map.get(TextAttribute.BACKGROUND);
      // set default color
      if (val == null) {
        val = getUIDefaults().getColor(LookAndFeel.TEXT);
      }
      setFontBackgroundColor((Color)val);

      // only full justification is read from the attributes; the other
      // alignments are states of the alignment buttons
      val = map.get(TextAttribute.JUSTIFICATION);
      // Other justification values leave the current horizontal alignment untouched. Only full is
      // mapped from the attribute.
      if (TextAttribute.JUSTIFICATION_FULL.equals(val)) {
      setFontHorizontalAlignment(HORIZONTAL_ALIGNMENT_FULL);
      }

      _setExampleFont(newFont);
    }
  }


  /**
   * Sets the value that determines whether or not the show
   * actual font size is visible.
   */
  public void setActualFontSizeVisible(boolean shouldShow) {
    // The layout is revalidated only when visibility actually changes.
    if (shouldShow != _showFontSize.isVisible()){
      _showFontSize.setVisible(shouldShow);
      revalidate();
    }
  }


  /**
   * Returns whether or not the show actual font size is visible.
   */
  public boolean isActualFontSizeVisible() {
    // Returns false if called before the check box exists, such as from a superclass constructor.
    if (_showFontSize == null) {
      return false;
    }
    return _showFontSize.isVisible();
  }


  /**
   * Sets the value of whether or not the actual font size is used.
   */
  public void setActualFontSizeUsed(boolean shouldUse) {
    // The example is refreshed only on a real change. The check box listener also fires the
    // property event.
    if (shouldUse != _showFontSize.isSelected()) {
      _showFontSize.setSelected(shouldUse);
      // we changed the font size
      updateExampleFont();
    }
  }


  /**
   * Returns whether or not the actual font size is used.
   */
  public boolean isActualFontSizeUsed() {
    // Returns true before the check box exists, matching its initial selected state.
    if (_showFontSize == null) {
      return true;
    }

    return _showFontSize.isSelected();
  }


  public ColorChoice getFontColorChoice() {
    return _textColor;
  }

  public ColorChoice getFontBackgroundColorChoice() {
    return _backgroundColor;
  }

  public ColorChoice getBorderColorChoice() {
    return _borderColor;
  }


  /**
   * Overridden to update the labels for the current locale and
   * to initialize any colors that have not been set.
   */
  public void addNotify() {
    // call super's implementation
    super.addNotify();

    // now go fire things up as appropriate
    _updateLabels(getLocale());

    // take the colors from the preview area unless they were set
    if (!_fontColorSet) {
      _trySetColorChoice(_textColor,
                         _exampleComponent.getFontColor());
    }
    if (!_fontBackgroundColorSet) {
      _trySetColorChoice(_backgroundColor,
                         _exampleComponent.getFontBackgroundColor());
    }
    if (!_fontBorderColorSet) {
      _trySetColorChoice(_borderColor,
                         _exampleComponent.getFontBorderColor());
    }
  }


  /**
   * Overriden to ensure that the locale is consistent across
   * all the children.
   */
  public void setLocale(Locale locale) {
    super.setLocale(locale);

    // setLocale may run during the superclass constructor, before the fields exist. The null
    // checks guard that case.
    if (_fontLabel != null) {
      _updateLabels(locale);
    }

    if (_exampleComponent != null) {
      _exampleComponent.setLocale(locale);
    }

    if (_textColor != null) {
      _textColor.setLocale(locale);
    }

    if (_backgroundColor != null) {
      _backgroundColor.setLocale(locale);
    }

    if (_borderColor != null) {
      _borderColor.setLocale(locale);
    }
  }


  // Accessibility support
  /**
   * Returns the AccessibleContext associated with this.
   */
  public AccessibleContext getAccessibleContext() {
    // The accessible context is created lazily and kept for the life of the pane.
    if (accessibleContext == null) {
      accessibleContext = new AccessibleFontPane(this);
    }

    return accessibleContext;
  }


  public void setEnabled(boolean enabled) {
    // enable or disable all the internal components as well
    super.setEnabled(enabled);

    _fontNames.setEnabled(enabled);
    _sizes.setEnabled(enabled);

    _bold.setEnabled(enabled);
    _italic.setEnabled(enabled);
    _underline.setEnabled(enabled);
    _strikeThrough.setEnabled(enabled);
    _superscript.setEnabled(enabled);
    _subscript.setEnabled(enabled);

    _widths.setEnabled(enabled);

    _textColor.setEnabled(enabled);
    _backgroundColor.setEnabled(enabled);
    _borderColor.setEnabled(enabled);

    _fullJustify.setEnabled(enabled);
    _leftJustify.setEnabled(enabled);
    _centerJustify.setEnabled(enabled);
    _rightJustify.setEnabled(enabled);
    _startJustify.setEnabled(enabled);
    _endJustify.setEnabled(enabled);
    _topJustify.setEnabled(enabled);
    _middleJustify.setEnabled(enabled);
    _bottomJustify.setEnabled(enabled);

    _showFontSize.setEnabled(enabled);

    // The extra component follows the pane's enabled state here and when it is first added in
    // setExtraComponent.
    if (getExtraComponent() != null) {
      getExtraComponent().setEnabled(enabled);
    }

    _styleLabel.setEnabled(enabled);
    _widthLabel.setEnabled(enabled);
    _fontLabel.setEnabled(enabled);
    _sizeLabel.setEnabled(enabled);

    (_alignmentComponent.getTitle()).setEnabled(enabled);
    (_colorComponent.getTitle()).setEnabled(enabled);
    _textColorLabel.setEnabled(enabled);
    _backgroundColorLabel.setEnabled(enabled);
    _borderColorLabel.setEnabled(enabled);

    _exampleComponent.setEnabled(enabled);
    _exampleLabel.setEnabled(enabled);
  }


  /**
   * Simple utility method that loads the preview text from the
   * JEWTBundle so that it doesn't have to be hardcoded here.
   */
  public static String getPreviewText(Locale locale) {
    // load the text from the resource bundle
    if (locale == null) {
      locale = Locale.getDefault();
    }
    // A missing bundle or key throws MissingResourceException.
    ResourceBundle bundle = ResourceBundle.getBundle(_RESOURCE, locale);
    return bundle.getString(_KEY_EXAMPLE_TEXT);
  }


  /**
   *
   * @see #getPreviewText
   */
  public static String[] getDisplayableFonts() {
    // use the local environment default locale
    return getDisplayableFonts(getPreviewText(Locale.getDefault()));
  }

  /**
   * Returns an array of strings, one string for the name of
   * each installed font that is able to display at least the
   * specified text (completely).  This method calls
   * Font.canDisplayUpTo(String str)
   */
  public static String[] getDisplayableFonts(String text) {
    // load the fonts
    GraphicsEnvironment ge =
      GraphicsEnvironment.getLocalGraphicsEnvironment();

    String[] origFonts = ge.getAvailableFontFamilyNames();

    // if the text is null, return all the fonts
    if (text == null) {
      // A null text returns every family unfiltered.
      return origFonts;
    }

    String[] availableFonts = new String[origFonts.length];
    int index = 0;

    for (int i = 0; i < origFonts.length; i++) {
      Font font = new Font(origFonts[i], Font.PLAIN, 12);
      // canDisplayUpTo returns -1 only when the whole text can be shown. Fonts are tested at plain
      // 12 point.
      if (font.canDisplayUpTo(text) == -1) {
        availableFonts[index++] = origFonts[i];
      }
    }

    // shrink the array
    String[] fonts = new String[index];
    System.arraycopy(availableFonts, 0, fonts, 0, index);
    return fonts;
  }


  /**
   * Creates the preview area in use.
   */
  protected FontPreviewArea createFontPreviewArea() {
    return new FontPreviewArea();
  }


  /**
   * Returns the component that should receive focus first.
   */
  Component __getFirstFocusComponent() {
    return _fontNames;
  }


  /**
   * The preview is rebuilt from the current name, size and bold or italic state.
   */
  void updateExampleFont() {
    Font font = getCurrentFont();
    _setExampleFont(font);
  }


  // Fires a property change event for a change in the given source
  // component, updates the preview area, and stores the fired value
  // in the matching _laggingX field.  For most components only
  // selections fire; deselections are skipped because a matching
  // selection follows.
  void fireEvent(Object source, boolean selected) {
    if (source == _fontNames) {
      if (selected) {
        firePropertyChange(PROPERTY_FONT_NAME, _laggingFontName,
                           getFontName());

        // The lagging field is updated after the event so that the next event reports this value
        // as its old value.
        _laggingFontName = getFontName();
      }
    } else if (source == _sizes) {
      if (selected) {
        firePropertyChange(PROPERTY_FONT_SIZE, _laggingFontSize,
                           getFontSize());

        _laggingFontSize = getFontSize();
      }
    } else if ((source == _bold) ||
               (source == _italic) ||
               (source == _underline) ||
               (source == _strikeThrough)) {
      // Style buttons toggle independently, so both selection and deselection change the combined
      // mask and must fire.
      int style = getFontStyle();
      _exampleComponent.setFontStyle(style);

      firePropertyChange(PROPERTY_FONT_STYLE, _laggingFontStyle, style);

      _laggingFontStyle = style;
    } else if ((source == _superscript) ||
               (source == _subscript)) {
      // superscript and subscript exclude each other, so deselect
      // the other one *before* we fire any property change
      if (selected) {
        // deselect whichever was originally picked
        if (source == _superscript) {
          _subscript.setSelected(false);
        } else {
          _superscript.setSelected(false);
        }
      }

      // redo superscript values
      int val = getFontBaselineStyle();

      // set the value, set the example, fire the lagging, and
      // then update the lagging
      _exampleComponent.setFontBaselineStyle(val);
      firePropertyChange(PROPERTY_FONT_BASELINE_STYLE,
                         _laggingFontBaselineStyle,
                         val);

      _laggingFontBaselineStyle = val;
    } else if (source == _widths) {
      // no selection follows a deselection to none, as when the labels
      // refill the hidden combo: the preview then shows the normal width
      if (selected || (getFontWidth() == NONE_SELECTED_STATE)) {
        firePropertyChange(PROPERTY_FONT_WIDTH, _laggingFontWidth,
                           getFontWidth());
        // set the preview area font width
        _exampleComponent.setFontWidth(getFontWidth());

        _laggingFontWidth = getFontWidth();
      }
    } else if ((source == _fullJustify) ||
               (source == _leftJustify) ||
               (source == _rightJustify) ||
               (source == _centerJustify) ||
               (source == _startJustify)  ||
               (source == _endJustify)) {
      if (selected) {
        int val = getFontHorizontalAlignment();

        // fire the event
        _exampleComponent.setFontHorizontalAlignment(val);
        firePropertyChange(PROPERTY_FONT_HORIZONTAL_ALIGNMENT,
                           _laggingFontHorizontalAlignment,
                           val);

        // update the lagging value
        _laggingFontHorizontalAlignment = val;
      }
    } else if ((source == _topJustify) ||
               (source == _bottomJustify) ||
               (source == _middleJustify)) {
      if (selected) {
        int val = getFontVerticalAlignment();

        // fire the event
        _exampleComponent.setFontVerticalAlignment(val);
        firePropertyChange(PROPERTY_FONT_VERTICAL_ALIGNMENT,
                           _laggingFontVerticalAlignment,
                           val);

        // update the lagging value
        _laggingFontVerticalAlignment = val;
      }
    } else if (source == _showFontSize) {
      // fired on both selection and deselection
      firePropertyChange(PROPERTY_ACTUAL_FONT_SIZE_USED,
                         new Boolean(!isActualFontSizeUsed()),
                         new Boolean(isActualFontSizeUsed()));
    } else if (source == _textColor) {
      Color c = _textColor.getSelectedColor();
      _exampleComponent.setFontColor(c);

      firePropertyChange(PROPERTY_FONT_COLOR,
                         _laggingFontColor, c);

      // update the lagging value
      _laggingFontColor = c;
    } else if (source == _borderColor) {
      Color c = _borderColor.getSelectedColor();
      _exampleComponent.setFontBorderColor(c);

      firePropertyChange(PROPERTY_BORDER_COLOR,
                         _laggingBorderColor, c);

      // update the lagging value
      _laggingBorderColor = c;
    } else if (source == _backgroundColor) {
      Color c = _backgroundColor.getSelectedColor();
      _exampleComponent.setFontBackgroundColor(c);

      firePropertyChange(PROPERTY_FONT_BACKGROUND_COLOR,
                         _laggingFontBackgroundColor,
                         c);

      // update the lagging value
      _laggingFontBackgroundColor = c;
    }
  }


  // Creates and returns the icon specified by the constant
  // from the shared icon strip.
  private static Icon _createIcon(int constant) {
    // There is no synchronization, so two threads could each load the strip the first time.
    if (_sIconStrip == null) {
      // load the image
      Image image = ImageUtils.getImageResource(
        _fontPaneClass == null ?
          (_fontPaneClass = classForName("oracle.bali.ewt.chooser.font.FontPane")) :
          _fontPaneClass, "icons/fontstrip.gif");
      _sIconStrip = new IconStrip(image, _ICON_COUNT, false);
    }
    return _sIconStrip.getIcon(constant);
  }


  private static Icon _createDisabledIcon(int constant) {
    if (_sDisabledIconStrip == null) {
      // load the image
      Image image = ImageUtils.getImageResource(
        _fontPaneClass == null ?
          (_fontPaneClass = classForName("oracle.bali.ewt.chooser.font.FontPane")) :
          _fontPaneClass, "icons/fontstrip.gif");
      _sDisabledIconStrip = new IconStrip(image, _ICON_COUNT, true);
    }

    return _sDisabledIconStrip.getIcon(constant);
  }


  // Selects the color in the chooser, using it as a custom color if it
  // is not in the palette; falls back to the closest palette color if
  // that fails.  Returns the color actually selected.
  private static Color _trySetColorChoice(ColorChoice chooser,
                                          Color color) {
    try {
      boolean isInPalette =
        ColorChoice.isColorInPalette(chooser.getColorPalette(), color);

      chooser.setSelectedColor(color, ! isInPalette);

    } catch (IllegalArgumentException e) {
      // setting the color failed for some reason, so get the closest one
      color = chooser.getClosestColor(color);
      chooser.setSelectedColor(color);
    }

    return color;
  }


  private static void _setText(JToggleButton button,
                               String text,
                               String shorttext) {
    button.setToolTipText(text);
    // The tooltip gets the full text, and the accessible name gets the shorter text from the
    // accessibility bundle.
    button.getAccessibleContext().setAccessibleName(shorttext);

    // unset keys mapped to Escape
    button.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
                                                           0,
                                                           false));
  }


  // set the font in the preview area
  private void _setExampleFont(Font font) {
    // Note that this means it will wipe out the state of attributes
    // set on the font, so that's something that they shouldn't
    // count on.

    // the size always comes from the pane, unless the actual size
    // is not used or no size is selected
    int size = getFontSize();
    if (! isActualFontSizeUsed() || (size == NONE_SELECTED_STATE)) {
      size = 12;
    }

    Font newFont;

    // Only the family and style of the given font are kept. Its other attributes are dropped, and
    // the preview gets them from its own setters.
    if (font != null) {
      String familyName = font.getName();
      int style = font.getStyle();
      newFont = new Font(familyName, style, size);
    } else {
      // With no font, a null family is passed, and the AWT Font constructor then uses its default
      // name. The style comes from the buttons.
      String familyName = null;
      int style = getFontStyle();
      newFont = new Font(familyName, style, size);
    }

    _exampleComponent.setCurrentFont(newFont);
  }


  // set accessible names
  private void _setButtonNames() {
    // style buttons
    _bold.setName(_BOLD_NAME);
    _italic.setName(_ITALIC_NAME);
    _underline.setName(_UNDERLINE_NAME);
    _strikeThrough.setName(_STRIKETHRU_NAME);
    _superscript.setName(_SUPERSCRIPT_NAME);
    _subscript.setName(_SUBSCRIPT_NAME);

    // color components
    _textColor.setName(_TEXT_COLOR_NAME);
    _backgroundColor.setName(_BACKGROUND_COLOR_NAME);
    _borderColor.setName(_BORDER_COLOR_NAME);

    // alignment components
    _fullJustify.setName(_JUSTIFY_FULL_NAME);
    _leftJustify.setName(_JUSTIFY_LEFT_NAME);
    _centerJustify.setName(_JUSTIFY_CENTER_NAME);
    _rightJustify.setName(_JUSTIFY_RIGHT_NAME);
    _topJustify.setName(_JUSTIFY_TOP_NAME);
    _middleJustify.setName(_JUSTIFY_MIDDLE_NAME);
    _bottomJustify.setName(_JUSTIFY_BOTTOM_NAME);
    _startJustify.setName(_JUSTIFY_START_NAME);
    _endJustify.setName(_JUSTIFY_END_NAME);

    // combo boxes
    _fontNames.setName(_FONT_NAME);
    _sizes.setName(_SIZE_NAME);
    _widths.setName(_WIDTH_NAME);

    // preview area
    _showFontSize.setName(_ACTUAL_SIZE_NAME);
  }


  // sets the label texts, tooltips and width items from the resource
  // bundles.  Called from addNotify and setLocale.
  private void _updateLabels(Locale locale) {
    // load the text from the resource bundle
    if (locale == null) {
      locale = Locale.getDefault();
    }
    // Both bundles must contain every key used below. Otherwise getString throws
    // MissingResourceException.
    ResourceBundle map = ResourceBundle.getBundle(_RESOURCE, locale);
    ResourceBundle accessMap = ResourceBundle.getBundle(_ACCESS_RESOURCE,
                                                        locale);

    String s;
    int index;


    // main labels and branch components
    s = map.getString(_KEY_FONT);
    // Text shown in the label has the mnemonic marker removed. The marker's key becomes the
    // displayed mnemonic.
    _fontLabel.setText(StringUtils.stripMnemonic(s));
    index = StringUtils.getMnemonicKeyCode(s);
    _fontLabel.setDisplayedMnemonic(index);


    s = map.getString(_KEY_SIZE);
    _sizeLabel.setText(StringUtils.stripMnemonic(s));
    index = StringUtils.getMnemonicKeyCode(s);
    _sizeLabel.setDisplayedMnemonic(index);


    s = map.getString(_KEY_STYLE);
    _styleLabel.setText(s);

    s = map.getString(_KEY_BOLD);
    String shorttexts = accessMap.getString(_KEY_BOLD);
    _setText(_bold, s, shorttexts);

    s = map.getString(_KEY_ITALIC);
    shorttexts = accessMap.getString(_KEY_ITALIC);
    _setText(_italic, s, shorttexts);

    s = map.getString(_KEY_UNDERLINE);
    shorttexts = accessMap.getString(_KEY_UNDERLINE);
    _setText(_underline, s, shorttexts);

    s = map.getString(_KEY_STRIKETHRU);
    shorttexts = accessMap.getString(_KEY_STRIKETHRU);
    _setText(_strikeThrough, s, shorttexts);

    s = map.getString(_KEY_SUPERSCRIPT);
    shorttexts = accessMap.getString(_KEY_SUPERSCRIPT);
    _setText(_superscript, s, shorttexts);

    s = map.getString(_KEY_SUBSCRIPT);
    shorttexts = accessMap.getString(_KEY_SUBSCRIPT);
    _setText(_subscript, s, shorttexts);


    // set the width values at the same time
    int selectedIndex = _widths.getSelectedIndex();

    // Removing and re-adding items resets the selection, so the index is saved first and restored
    // below.
    if (_widths.getItemCount() > 0) {
      _widths.removeAllItems();
    }

    _widths.addItem(map.getString(_KEY_CONDENSED));
    _widths.addItem(map.getString(_KEY_SEMI_CONDENSED));
    _widths.addItem(map.getString(_KEY_NORMAL));
    _widths.addItem(map.getString(_KEY_SEMI_EXPANDED));
    _widths.addItem(map.getString(_KEY_EXPANDED));

    // restore a width that was set before the items existed
    if ((selectedIndex == NONE_SELECTED_STATE) &&
        (_originalFontWidth != selectedIndex)) {
      selectedIndex = _originalFontWidth;
      _originalFontWidth = -1;
    }
    _widths.setSelectedIndex(selectedIndex);

    s = map.getString(_KEY_WIDTH);
    _widthLabel.setText(StringUtils.stripMnemonic(s));
    index = StringUtils.getMnemonicKeyCode(s);
    _widthLabel.setDisplayedMnemonic(index);


    // set the title text
    JLabel clabel = (JLabel)_colorComponent.getTitle();
    s = map.getString(_KEY_COLOR);
    clabel.setText(s);

    s = map.getString(_KEY_TEXT_COLOR);
    _textColorLabel.setText(StringUtils.stripMnemonic(s));
    index = StringUtils.getMnemonicKeyCode(s);
    _textColorLabel.setDisplayedMnemonic(index);

    s = map.getString(_KEY_BACKGROUND_COLOR);
    _backgroundColorLabel.setText(StringUtils.stripMnemonic(s));
    index = StringUtils.getMnemonicKeyCode(s);
    _backgroundColorLabel.setDisplayedMnemonic(index);

    s = map.getString(_KEY_BORDER_COLOR);
    _borderColorLabel.setText(StringUtils.stripMnemonic(s));
    index = StringUtils.getMnemonicKeyCode(s);
    _borderColorLabel.setDisplayedMnemonic(index);


    // set the alignment component title
    clabel = (JLabel)_alignmentComponent.getTitle();
    s = map.getString(_KEY_ALIGNMENT);
    clabel.setText(s);

    s = map.getString(_KEY_JUSTIFY_FULL);
    shorttexts = accessMap.getString(_KEY_JUSTIFY_FULL);
    _setText(_fullJustify, s, shorttexts);

    s = map.getString(_KEY_JUSTIFY_LEFT);
    shorttexts = accessMap.getString(_KEY_JUSTIFY_LEFT);
    _setText(_leftJustify, s, shorttexts);

    s = map.getString(_KEY_JUSTIFY_CENTER);
    shorttexts = accessMap.getString(_KEY_JUSTIFY_CENTER);
    _setText(_centerJustify, s, shorttexts);

    s = map.getString(_KEY_JUSTIFY_RIGHT);
    shorttexts = accessMap.getString(_KEY_JUSTIFY_RIGHT);
    _setText(_rightJustify, s, shorttexts);

    s = map.getString(_KEY_JUSTIFY_START);
    shorttexts = accessMap.getString(_KEY_JUSTIFY_START);
    _setText(_startJustify, s, shorttexts);
    
    s = map.getString(_KEY_JUSTIFY_END);
    shorttexts = accessMap.getString(_KEY_JUSTIFY_END);
    _setText(_endJustify, s, shorttexts);
    
    s = map.getString(_KEY_JUSTIFY_TOP);
    shorttexts = accessMap.getString(_KEY_JUSTIFY_TOP);
    _setText(_topJustify, s, shorttexts);

    s = map.getString(_KEY_JUSTIFY_MIDDLE);
    shorttexts = accessMap.getString(_KEY_JUSTIFY_MIDDLE);
    _setText(_middleJustify, s, shorttexts);

    s = map.getString(_KEY_JUSTIFY_BOTTOM);
    shorttexts = accessMap.getString(_KEY_JUSTIFY_BOTTOM);
    _setText(_bottomJustify, s, shorttexts);


    // set the example label
    s = map.getString(_KEY_EXAMPLE);
    _exampleLabel.setText(s);

    s = map.getString(_KEY_SHOW_ACTUAL);
    _showFontSize.setText(StringUtils.stripMnemonic(s));
    index = StringUtils.getMnemonicKeyCode(s);
    _showFontSize.setMnemonic(index);
  }


  // Sets the fonts on the fontDropdown
  private void _setFontName() {
    GraphicsEnvironment ge =
      GraphicsEnvironment.getLocalGraphicsEnvironment();
    String[] finalFonts = ge.getAvailableFontFamilyNames();

    // and set them
    setFontNames(finalFonts);
  }

  // loads a class by name, reporting a missing class as an error
  static Class classForName(String className)
  {
    try
    {
      return Class.forName (className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  // JComboBox that never sets its select item to null in order to handle
  // the case where we're using a comboBox, but the font is in a
  // multi-selection state.
  private static class NonNullSelComboBox extends JComboBox {
    private final FontPane _fontPane;


    public NonNullSelComboBox (FontPane fontPane) {
      super();

      _fontPane = fontPane;
    }


    public NonNullSelComboBox (FontPane fontPane, Object[] items) {
      super(items);

      _fontPane = fontPane;
    }


    /**
     * Null selections are ignored, so the shown value stays put when the caller asks to clear it.
     */
    public void setSelectedItem(Object o) {
      // the super guy will fire the event
      if (o != null) {
        super.setSelectedItem(o);
      }
    }
  }


  // used by the size component
  private static class NumberEditor extends NumberTextField
    implements ComboBoxEditor
  {
    private int _maximumValue;

    public NumberEditor() {
      super();
      // Three columns with no sign or decimal point fit whole sizes up to 512.
      setColumns(3);
      setBorder(null);
      setSigned(false);
      setDecimal(false);
    }


    /**
     * Borders are ignored, so the editor stays borderless inside the combo even when a look and
     * feel tries to set one.
     */
    public void setBorder(Border b) {
    }


    public Component getEditorComponent() {
      return this;
    }


    public void setItem(Object anObject) {
      // A null item clears the text. Otherwise the Integer's digits are shown.
      setText(anObject == null ? null : anObject.toString());
    }


    public Object getItem() {
      // The editor value is a Number, so getFontSize reads it as a size.
      return getNumber();
    }


    public void selectAll() {
      // select the text
      super.selectAll();

      // on editor focus, force the focus to the component as well
      requestFocus();
    }


    public void addActionListener(ActionListener l) {
      super.addActionListener(l);
    }


    public void removeActionListener(ActionListener l) {
      super.removeActionListener(l);
    }


    public void setMaximum(int newValue) {
      _maximumValue = newValue;
    }


    /**
     * Values above the maximum are rejected. There is no lower bound here apart from the unsigned
     * setting.
     */
    protected boolean validateNumber(Number newValue) {
      int newInt = newValue.intValue();
      if (newInt > _maximumValue) {
        return false;
      }
      return true;
    }
  };


  private class FontPaneLayout implements LayoutManager {
    private final int _OFFSET = 10;

    private Component _left;

    /**
     * Only a child added with the "left" constraint is tracked. The preview area is taken directly
     * from _exampleArea.
     */
    public void addLayoutComponent(String name, Component comp) {
      if (_LEFT_CONSTRAINT.equals(name)) {
        _left = comp;
      }
    }

    public void removeLayoutComponent(Component comp) {
      if (_left == comp) {
        _left = null;
      }
    }

    /**
     * The width is left side + 10-pixel gap + preview width (+8), plus insets. The preview height
     * is at least 150. For example, a 300x200 left side with a 120x100 preview gives
     * 300+10+max(128, 200) = 510 wide and 200 high before insets.
     */
    public Dimension preferredLayoutSize(Container parent) {
      // the preferred size depends on whether or not the
      // preview area is visible.

      // left + right + offset + insets
      Dimension dim = new Dimension(_left.getPreferredSize());

      if (isPreviewAreaVisible()) {
        // need to add the offset
        dim.width += _OFFSET;

        // add on the example
        Dimension example = _exampleArea.getPreferredSize();
        // The preferred preview width gets 8 extra pixels. The minimum size does not add them.
        example.width += 8;
        // do the height comparison
        if (example.height < _MIN_EXAMPLE_HEIGHT) {
          example.height = _MIN_EXAMPLE_HEIGHT;
        }
        // and the width comparison
        if (example.width < dim.height) {
          example.width = dim.height;
        }

        dim.width += example.width;
        dim.height = Math.max(dim.height, example.height);
      }

      Insets insets = parent.getInsets();

      dim.width += insets.left + insets.right;
      dim.height += insets.top + insets.bottom;

      return dim;
    }

    /**
     * Same as preferredLayoutSize but with minimum sizes and no extra 8 pixels on the preview
     * width.
     */
    public Dimension minimumLayoutSize(Container parent) {
      // left + right + offset + insets
      Dimension dim = new Dimension(_left.getMinimumSize());

      if (isPreviewAreaVisible()) {
        // need to add the offset
        dim.width += _OFFSET;

        // add on the example
        Dimension example = _exampleArea.getMinimumSize();
        // do the height comparison
        if (example.height < _MIN_EXAMPLE_HEIGHT) {
          example.height = _MIN_EXAMPLE_HEIGHT;
        }
        // and the width comparison
        if (example.width < dim.height) {
          example.width = dim.height;
        }

        dim.width += example.width;
        dim.height = Math.max(dim.height, example.height);
      }

      Insets insets = parent.getInsets();

      dim.width += insets.left + insets.right;
      dim.height += insets.top + insets.bottom;

      return dim;
    }

    /**
     * The left side keeps its preferred width and the full height, and the preview gets everything
     * to the right of the 10-pixel gap. A hidden preview is given empty bounds.
     */
    public void layoutContainer(Container parent) {
      Dimension base = parent.getSize();
      Insets insets = parent.getInsets();
      base.width -= insets.left + insets.right;
      base.height -= insets.top + insets.bottom;

      // start from the preferred sizes and readjust based on the
      // minimum size of the preview area
      Dimension left = new Dimension(_left.getPreferredSize());
      Dimension right = null;
      Dimension rightMin = null;

      int gap = 0;

      if (isPreviewAreaVisible()) {
        right = _exampleArea.getPreferredSize();
        rightMin = _exampleArea.getMinimumSize();
        gap = _OFFSET;
      } else {
        right = rightMin = new Dimension(0, 0);
      }

      // examine the width
      if ((left.width + right.width + gap) < base.width) {
        // there is extra room, give it to the right side
        right.width = base.width - left.width;
        if (right.width < rightMin.width) {
          left.width -= (right.width - rightMin.width);
          right.width = rightMin.width;
        }
      }

      // set the thing
      _left.setBounds(insets.left, insets.top, left.width, base.height);

      if (isPreviewAreaVisible()) {
        int rightX = insets.left + left.width + _OFFSET;
        int rightWidth =  base.width - rightX;
        _exampleArea.setBounds(rightX, insets.top, rightWidth, base.height);
      } else {
        _exampleArea.setBounds(0, 0, 0, 0);
      }
    }
  }


  private class UIListener implements ItemListener, PropertyChangeListener
  {
    public void itemStateChanged(ItemEvent e) {
      // fire the change first, then update the preview
      boolean selected = (e.getStateChange() == ItemEvent.SELECTED);
      // The property change is fired before the preview is refreshed, so listeners see the new
      // value as soon as the button state changes.
      fireEvent(e.getSource(), selected);
      // The preview is refreshed for every item change, including deselections that fired nothing.
      updateExampleFont();
    }


    public void propertyChange(PropertyChangeEvent e) {
      String name = e.getPropertyName();

      // Only "selectedColor" changes are forwarded as property events. Every other property change
      // from a ColorChoice still refreshes the preview.
      if ("selectedColor".equals(name)) {
        // color changed
        fireEvent(e.getSource(), true);
      }
      // Any property change from a chooser refreshes the preview.
      updateExampleFont();
    }
  }


  private static class AccessibleFontPane
    extends JComponent.AccessibleJComponent
  {
    private final FontPane _fontPane;

    public AccessibleFontPane(FontPane source) {
      // This is the qualified inner-class constructor call, because AccessibleJComponent is an
      // inner class of JComponent.
      source.super();

      _fontPane = source;
    }
  }


  private static IconStrip _sIconStrip;
  private static IconStrip _sDisabledIconStrip;


  // shared insets
  private static final Insets _sBORDER_COLOR_INSETS =
    new Insets(0, 10, 6, 2);

  private static final Insets _sDEFAULT_INSETS =
    new Insets(0, 0, 6, 2);

  private static final Insets _sLABEL_INSETS =
    new Insets(0, 0, 6, 3);

  private static final Insets _sSEPARATOR_INSETS =
    new Insets(0, 6, 6, 3);


  // last values fired as property changes
  private String _laggingFontName;
  private int _laggingFontSize;
  private int _laggingFontStyle;
  private int _laggingFontBaselineStyle;
  private int _laggingFontWidth;
  private int _laggingFontHorizontalAlignment;
  private int _laggingFontVerticalAlignment;
  private Color _laggingFontColor;
  private Color _laggingFontBackgroundColor;
  private Color _laggingBorderColor;
  private int _maximumFontSize;
  private JComboBox _fontNames;
  private JComboBox _sizes;
  private JComboBox _widths;
  private JToggleButton _bold;
  private JToggleButton _italic;
  private JToggleButton _underline;
  private JToggleButton _strikeThrough;
  private JToggleButton _superscript;
  private JToggleButton _subscript;
  private JToggleButton _fullJustify;
  private JToggleButton _leftJustify;
  private JToggleButton _centerJustify;
  private JToggleButton _rightJustify;
  private JToggleButton _startJustify;
  private JToggleButton _endJustify;
  private JToggleButton _topJustify;
  private JToggleButton _middleJustify;
  private JToggleButton _bottomJustify;
  private JToggleButton _noneHorizontal;
  private JToggleButton _noneVertical;
  private JLabel _styleLabel;
  private JLabel _widthLabel;
  private JLabel _fontLabel;
  private JLabel _sizeLabel;
  private JLabel _exampleLabel;
  // this is the component that will contain the alignment buttons
  private TitledPane _alignmentComponent;
  // this is the component that will contain the textColor and
  // backgroundColor components
  private TitledPane _colorComponent;
  // these are the components that will contain the sub-parts
  // of the colors
  private ColorChoice _textColor;
  private ColorChoice _backgroundColor;
  private ColorChoice _borderColor;
  private JLabel _textColorLabel;
  private JLabel _backgroundColorLabel;
  private JLabel _borderColorLabel;
  // the check box for the actual font size
  private JCheckBox _showFontSize;
  private JPanel _exampleArea;
  private FontPreviewArea _exampleComponent;
  private JPanel _clientContainer;


  // this is used so that whatever the font width value is set
  // before the width items exist, that we can
  // retain that value.
  private int _originalFontWidth = NONE_SELECTED_STATE;

  // flags telling whether the colors were set explicitly
  private boolean _fontColorSet;
  private boolean _fontBackgroundColorSet;
  private boolean _fontBorderColorSet;

  // accessible button names
  private static final String _BOLD_NAME          = "Style Bold";
  private static final String _ITALIC_NAME        = "Style Italic";
  private static final String _UNDERLINE_NAME     = "Style Underline";
  private static final String _STRIKETHRU_NAME    = "Style Strikethrough";
  private static final String _SUPERSCRIPT_NAME   = "Style Superscript";
  private static final String _SUBSCRIPT_NAME     = "Style Subscript";

  private static final String _TEXT_COLOR_NAME    = "Text Color";
  private static final String _BACKGROUND_COLOR_NAME  = "Background Color";
  private static final String _BORDER_COLOR_NAME  = "Border Color";

  private static final String _JUSTIFY_FULL_NAME = "Full Alignment";
  private static final String _JUSTIFY_LEFT_NAME = "Left Horizontal Alignment";
  private static final String _JUSTIFY_CENTER_NAME = "Center Horizontal Alignment";
  private static final String _JUSTIFY_RIGHT_NAME = "Right Horizontal Alignment";
  private static final String _JUSTIFY_TOP_NAME = "Top Vertical Alignment";
  private static final String _JUSTIFY_MIDDLE_NAME = "Middle Vertical Alignment";
  private static final String _JUSTIFY_BOTTOM_NAME = "Bottom Vertical Alignment";
  private static final String _JUSTIFY_START_NAME = "Start Horizontal Alignment";
  private static final String _JUSTIFY_END_NAME = "End Horizontal Alignment";

  private static final String _FONT_NAME = "Font_Name_ComboBox";
  private static final String _SIZE_NAME = "Font_Size_ComboBox";
  private static final String _WIDTH_NAME = "Font_Width_ComboBox";
  private static final String _ACTUAL_SIZE_NAME    = "Actual_Font_Size_CheckBox";

  /**
   * This is the lazily resolved class used for loading the icon resource.
   */
  static Class _fontPaneClass;

}
