/*
 * Edits a color as three integer spin boxes for hue, saturation and brightness, each followed by a
 * unit suffix, laid out as three rows of a grid bag. colorChanged converts an incoming color with
 * ColorUtils and writes the truncated values into the boxes while _ignoreEvents suppresses their
 * change events. A user edit in any box goes through the shared Listener to _updateColor, which
 * reads all three boxes, converts back to a Color and passes it to storeColor. Label text and
 * accessible names are filled in afterwards by updateLabels and updateAccessibleNames from
 * translated resource keys.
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

//-------------------------------------------------------------------------------
class HSBComponent
  extends BaseColorEditor
{
  //---------------------------------------------------------------------------
  public HSBComponent()
  {
    super();

    // One listener serves all three boxes, since a change to any of them rebuilds the color from
    // all three current values.
    Listener listener = new Listener();

    // Hue runs 0 to 360, matching the degree suffix; saturation and brightness run 0 to 100,
    // matching the percent suffixes.
    _hue = new NumericSpinBox(0, _MAX_HUE);
    _hue.addChangeListener(listener);
    _hue.setName(_HUE_NAME);

    _sat = new NumericSpinBox(0, _MAX_SAT);
    _sat.addChangeListener(listener);
    _sat.setName(_SAT_NAME);

    _bri = new NumericSpinBox(0, _MAX_BRI);
    _bri.addChangeListener(listener);
    _bri.setName(_BRI_NAME);

    // Create the labels.
    _hueLabel = new JLabel(" ");
    // The single space gives the label a nonzero preferred height before updateLabels supplies
    // real text, and setLabelFor lets the label's mnemonic move focus to its spin box.
    _hueLabel.setLabelFor(_hue);
    _hueSuffix = new JLabel(_HUE_SUFFIX);

    _satLabel = new JLabel(" ");
    _satLabel.setLabelFor(_sat);
    _satSuffix = new JLabel("%");

    _briLabel = new JLabel(" ");
    _briLabel.setLabelFor(_bri);
    _briSuffix = new JLabel("%");

    // Do the layout.
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setLayout(gbl);

    // The same constraints object is reused for every component; GridBagLayout.setConstraints
    // keeps its own copy, so changing gridwidth afterwards does not alter components already
    // placed.
    gbc.insets = _INSETS;
    gbc.gridwidth = 1;
    gbl.setConstraints(_hueLabel, gbc);
    add(_hueLabel);

    // Within a row the label takes one cell, the spin box is marked next-to-last with RELATIVE,
    // and the suffix with REMAINDER ends the row, so each label, box and suffix triple forms its
    // own line.
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbl.setConstraints(_hue, gbc);
    add(_hue);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbl.setConstraints(_hueSuffix, gbc);
    add(_hueSuffix);

    gbc.gridwidth = 1;
    gbl.setConstraints(_satLabel, gbc);
    add(_satLabel);

    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbl.setConstraints(_sat, gbc);
    add(_sat);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbl.setConstraints(_satSuffix, gbc);
    add(_satSuffix);

    gbc.gridwidth = 1;
    gbl.setConstraints(_briLabel, gbc);
    add(_briLabel);

    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbl.setConstraints(_bri, gbc);
    add(_bri);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbl.setConstraints(_briSuffix, gbc);
    add(_briSuffix);
  }

  //---------------------------------------------------------------------------
  public void setEnabled(boolean flag)
  {
    // Every child is switched along with the panel so that labels, suffixes and spin boxes all
    // gray out together.
    super.setEnabled(flag);

    _hueLabel.setEnabled(flag);
    _briLabel.setEnabled(flag);
    _satLabel.setEnabled(flag);

    _hueSuffix.setEnabled(flag);
    _briSuffix.setEnabled(flag);
    _satSuffix.setEnabled(flag);

    _hue.setEnabled(flag);
    _sat.setEnabled(flag);
    _bri.setEnabled(flag);
  }

  ////////////////////////////////////////////////////////////////////////////
  // Abstract method implementations

  //---------------------------------------------------------------------------
  protected void updateLabels(Locale locale)
  {
    // Each translated string supplies both the visible text, with its mnemonic marker stripped,
    // and the key code shown as that label's mnemonic.
    String label = __getTranslatedString(locale, _KEY_HUE);
    _hueLabel.setText(StringUtils.stripMnemonic(label));
    _hueLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));

    label = __getTranslatedString(locale, _KEY_SAT);
    _satLabel.setText(StringUtils.stripMnemonic(label));
    _satLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));

    label = __getTranslatedString(locale, _KEY_BRI);
    _briLabel.setText(StringUtils.stripMnemonic(label));
    _briLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
  }

  //---------------------------------------------------------------------------
  protected void updateAccessibleNames()
  {
    // Accessible names come from separate description keys and take no locale argument, unlike the
    // visible labels.
    String name = __getTranslatedString(_KEY_HUE_DESC);
    _hue.getAccessibleContext().setAccessibleName(name);

    name = __getTranslatedString(_KEY_SAT_DESC);
    _sat.getAccessibleContext().setAccessibleName(name);

    name = __getTranslatedString(_KEY_BRI_DESC);
    _bri.getAccessibleContext().setAccessibleName(name);
  }

  //---------------------------------------------------------------------------
  protected void colorChanged(Color c)
  {
    double[] hsb = ColorUtils.colorToHSB(c);

    // The flag stays set while the three boxes are written, so their change events do not call
    // _updateColor and store a color built from a mix of old and new values.
    _ignoreEvents = true;

    // The casts truncate toward zero, so a hue of 359.7 shows as 359 and a saturation of 0.9 shows
    // as 0.
    _hue.setIntValue((int)hsb[0]);
    _sat.setIntValue((int)hsb[1]);
    _bri.setIntValue((int)hsb[2]);

    _ignoreEvents = false;
  }

  ////////////////////////////////////////////////////////////////////////////
  // Private methods

  //---------------------------------------------------------------------------
  private void _updateColor()
  {
    // All three boxes are read on every change, so editing saturation alone keeps the current hue
    // and brightness.
    int hue = _hue.getIntValue();
    int sat = _sat.getIntValue();
    int bri = _bri.getIntValue();

    Color color = ColorUtils.hsbToColor(hue, sat, bri);
    storeColor(color);
  }

  ////////////////////////////////////////////////////////////////////////////
  // Members

  // Flag to indicate if events should be ignored.
  private boolean _ignoreEvents;
  // Labels and suffixes
  private JLabel  _hueLabel;
  private JLabel  _hueSuffix;
  private JLabel  _briLabel;
  private JLabel  _briSuffix;
  private JLabel  _satLabel;
  private JLabel  _satSuffix;
  // Numeric spinboxes
  private NumericSpinBox _hue;
  private NumericSpinBox _sat;
  private NumericSpinBox _bri;

  //---------------------------------------------------------------------------
  private class Listener
    implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      // Events raised while colorChanged is writing the boxes are dropped here; only user edits
      // reach _updateColor.
      if (!_ignoreEvents)
        _updateColor();
    }
  }

  ////////////////////////////////////////////////////////////////////////////
  // Constants

  // Maximum values.
  private static final int _MAX_HUE = 360;
  private static final int _MAX_SAT = 100;
  private static final int _MAX_BRI = 100;
  // Insets
  private static final Insets _INSETS = new Insets(0, 0, 3, 3);

  // Label suffixes
  private static final String _HUE_SUFFIX
    = String.valueOf((char)0x00B0); // degree sign

  /**
   * Resource keys for the visible labels (with mnemonics) and for the accessible descriptions,
   * looked up through __getTranslatedString.
   */
  private static final String _KEY_HUE      = "COLORCHOOSER.HUE_LABEL";
  private static final String _KEY_SAT      = "COLORCHOOSER.SAT_LABEL";
  private static final String _KEY_BRI      = "COLORCHOOSER.BRIGHTNESS_LABEL";
  private static final String _KEY_HUE_DESC = "COLORCHOOSER.HUE_DESCRIPTION";
  private static final String _KEY_SAT_DESC = "COLORCHOOSER.SAT_DESCRIPTION";
  private static final String _KEY_BRI_DESC = "COLORCHOOSER.BRIGHTNESS_DESCRIPTION";

  // Component names
  private static final String _HUE_NAME = "Hue_Box";
  private static final String _SAT_NAME = "Saturation_Box";
  private static final String _BRI_NAME = "Brightness_Box";
}
