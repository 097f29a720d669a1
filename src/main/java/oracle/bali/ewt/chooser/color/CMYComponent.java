/*
 * Edits a color as cyan, magenta and yellow percentages in three spin boxes, each laid out in its
 * own row with a label and a percent suffix. User edits in any box reach the shared Listener,
 * which rebuilds a color from all three values with ColorUtils.cmyToColor and hands it to
 * storeColor. Colors coming in go the other way through colorChanged, which raises _ignoreEvents
 * around its spin box updates so they are not stored back as new edits. Label texts, mnemonics and
 * accessible names come from translated resource keys.
 */
package oracle.bali.ewt.chooser.color;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.graphics.ColorUtils;
import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.bali.ewt.util.StringUtils;

class CMYComponent
  extends BaseColorEditor
{
  private final static String _SUFFIX = String.valueOf('%');
  /**
   * Insets are top, left, bottom, right, so each cell gets 3 pixels of space below and to its
   * right.
   */
  private final static Insets _INSETS = new Insets(0, 0, 3, 3);
  private final static String _KEY_CYAN =
    "COLORCHOOSER.CYAN_LABEL";
  private final static String _KEY_MAGENTA =
    "COLORCHOOSER.MAGENTA_LABEL";
  private final static String _KEY_YELLOW =
    "COLORCHOOSER.YELLOW_LABEL";
  private final static String _KEY_CYAN_DESC =
    "COLORCHOOSER.CYAN_DESCRIPTION";
  private final static String _KEY_MAGENTA_DESC =
    "COLORCHOOSER.MAGENTA_DESCRIPTION";
  private final static String _KEY_YELLOW_DESC =
    "COLORCHOOSER.YELLOW_DESCRIPTION";

  public CMYComponent()
  {
    // define GUI components
    Listener listener;

    listener  = new Listener();
    // Bounds each value to 0 through 100, the same range colorChanged writes and _updateColor
    // reads.
    _cyan     = new NumericSpinBox(0, 100);
    _cyan.addChangeListener(listener);
    _cyan.setName(_CYAN_NAME);  
    _magenta  = new NumericSpinBox(0, 100);
    _magenta.addChangeListener(listener);
    _magenta.setName(_MAGENTA_NAME);
    _yellow   = new NumericSpinBox(0, 100);
    _yellow.addChangeListener(listener);
    _yellow.setName(_YELLOW_NAME);
    // A single space holds the label until updateLabels sets the translated text; setLabelFor lets
    // the label's mnemonic move focus to the spin box.
    _cyanLabel    = new JLabel(" ");
    _cyanLabel.setLabelFor(_cyan);
    _cyanSuffix   = new JLabel(_SUFFIX);
    _magentaLabel = new JLabel(" ");
    _magentaLabel.setLabelFor(_magenta);
    _magentaSuffix= new JLabel(_SUFFIX);
    _yellowLabel  = new JLabel(" ");
    _yellowLabel.setLabelFor(_yellow);
    _yellowSuffix = new JLabel(_SUFFIX);

    // layout
    GridBagLayout        l;
    GridBagConstraints   c;

    l = new GridBagLayout();
    c = new GridBagConstraints();
    setLayout(l);
    // One constraints object is reused for all nine cells, so these insets hold everywhere and
    // only gridwidth changes between adds.
    c.insets = _INSETS;

    // first row
    c.gridwidth = 1;
    l.setConstraints(_cyanLabel, c);
    add(_cyanLabel);

    // RELATIVE makes the spin box the next-to-last cell and REMAINDER makes the suffix the last,
    // so each following label starts a new row.
    c.gridwidth = GridBagConstraints.RELATIVE;
    l.setConstraints(_cyan, c);
    add(_cyan);

    c.gridwidth = GridBagConstraints.REMAINDER;
    l.setConstraints(_cyanSuffix, c);
    add(_cyanSuffix);


    // second row
    c.gridwidth = 1;
    l.setConstraints(_magentaLabel, c);
    add(_magentaLabel);

    c.gridwidth = GridBagConstraints.RELATIVE;
    l.setConstraints(_magenta, c);
    add(_magenta);

    c.gridwidth = GridBagConstraints.REMAINDER;
    l.setConstraints(_magentaSuffix, c);
    add(_magentaSuffix);


    // third row
    c.gridwidth = 1;
    l.setConstraints(_yellowLabel, c);
    add(_yellowLabel);

    c.gridwidth = GridBagConstraints.RELATIVE;
    l.setConstraints(_yellow, c);
    add(_yellow);

    c.gridwidth = GridBagConstraints.REMAINDER;
    l.setConstraints(_yellowSuffix, c);
    add(_yellowSuffix);
  }

  @Override
  public void setEnabled(
    boolean enabled)
  {
    // The children are enabled separately because the call on this container does not reach them.
    super.setEnabled(enabled);

    _cyanLabel.setEnabled(enabled);
    _magentaLabel.setEnabled(enabled);
    _yellowLabel.setEnabled(enabled);

    _cyan.setEnabled(enabled);
    _magenta.setEnabled(enabled);
    _yellow.setEnabled(enabled);

    _cyanSuffix.setEnabled(enabled);
    _magentaSuffix.setEnabled(enabled);
    _yellowSuffix.setEnabled(enabled);
  }

  /**
   * Updates the labels for this component
   * @param locale the Locale whose ResourceBundle will be used
   */
  protected void updateLabels(
    Locale locale)
  {
    String  sKey;

    // The translated string may carry a mnemonic marker, so the label shows the stripped text and
    // takes the marked key as its mnemonic.
    sKey = __getTranslatedString(locale, _KEY_CYAN);
    _cyanLabel.setText(StringUtils.stripMnemonic(sKey));
    _cyanLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(sKey));

    sKey = __getTranslatedString(locale, _KEY_MAGENTA);
    _magentaLabel.setText(StringUtils.stripMnemonic(sKey));
    _magentaLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(sKey));

    sKey = __getTranslatedString(locale, _KEY_YELLOW);
    _yellowLabel.setText(StringUtils.stripMnemonic(sKey));
    _yellowLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(sKey));

  }

  /**
   * Updates components with accessible names from the resource bundle.
   */
  protected void updateAccessibleNames()
  {
      String sKey;
      // These descriptions are looked up without a locale argument, unlike the labels in
      // updateLabels.
      sKey = __getTranslatedString(_KEY_CYAN_DESC);
      _cyan.getAccessibleContext().setAccessibleName(sKey);
      sKey = __getTranslatedString(_KEY_YELLOW_DESC);
      _yellow.getAccessibleContext().setAccessibleName(sKey);
      sKey = __getTranslatedString(_KEY_MAGENTA_DESC);
      _magenta.getAccessibleContext().setAccessibleName(sKey);
  }


  // shows the new color in the spin boxes without feeding it back
  protected void colorChanged(
    Color color)
  {
    int[]   cmy;

    // Each setIntValue below can fire a change event; with the flag raised, Listener drops those
    // events instead of storing the color a second time.
    _ignoreEvents = true;


    // Array indexes 0, 1 and 2 hold cyan, magenta and yellow.
    cmy = ColorUtils.colorToCMY(color);
    _cyan   .setIntValue(cmy[0]);
    _magenta.setIntValue(cmy[1]);
    _yellow .setIntValue(cmy[2]);

    _ignoreEvents = false;
  }

  // stores the color built from the spin box values
  private void _updateColor()
  {
    // Reads all three boxes, so an edit to one box yields a color built from the current values of
    // all three.
    storeColor(
      ColorUtils.cmyToColor(_cyan.getIntValue(),
                            _magenta.getIntValue(),
                            _yellow.getIntValue()));
  }

  // listener for all ChangeEvents
  private class Listener
    implements ChangeListener
  {
    public void stateChanged(
      ChangeEvent     event)
    {
      // Skips events raised while colorChanged is updating the boxes.
      if (!_ignoreEvents)
      {
        _updateColor();
      }
    }
  }

  // flag to prevent infinite events
  private boolean _ignoreEvents;

  // colorspace labels
  private JLabel  _cyanLabel;
  private JLabel  _magentaLabel;
  private JLabel  _yellowLabel;

  // suffix labels
  private JLabel  _cyanSuffix;
  private JLabel  _magentaSuffix;
  private JLabel  _yellowSuffix;

  // number boxes
  private NumericSpinBox  _cyan;
  private NumericSpinBox  _magenta;
  private NumericSpinBox  _yellow;

  // Accessible Names
  private static final String _CYAN_NAME = "Cyan_Box";
  private static final String _MAGENTA_NAME  = "Magenta_Box";
  private static final String _YELLOW_NAME  = "Yellow_Box";

}
