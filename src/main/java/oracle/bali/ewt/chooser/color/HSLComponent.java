/*
 * Edits a color as three integer spin boxes for hue, saturation and luminance, each with a unit
 * suffix, arranged as three grid bag rows. colorChanged turns the color's red, green and blue into
 * HSL with ColorUtils and writes the truncated values into the boxes while _ignoreEvents is set. A
 * user change in any box reaches _updateColor through the shared Listener, which converts all
 * three current values back to RGB, builds a Color and passes it to storeColor. Visible labels and
 * accessible names are set separately from translated keys.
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
class HSLComponent
  extends BaseColorEditor
{
  //---------------------------------------------------------------------------
  public HSLComponent()
  {
    super();

    // A single listener is attached to all three boxes; any change leads to the same full
    // recomputation of the color.
    Listener listener = new Listener();

    // Hue is bounded 0 to 360 to match the degree suffix; saturation and luminance are bounded 0
    // to 100 to match the percent suffixes.
    _hue = new NumericSpinBox(0, _MAX_HUE);
    _hue.addChangeListener(listener);
    _hue.setName(_HUE_NAME);

    _sat = new NumericSpinBox(0, _MAX_SAT);
    _sat.addChangeListener(listener);
    _sat.setName(_SAT_NAME);

    _lum = new NumericSpinBox(0, _MAX_LUM);
    _lum.addChangeListener(listener);
    _lum.setName(_LUM_NAME);

    // Create the labels.
    _hueLabel = new JLabel(" ");
    // A space rather than empty text keeps the label's preferred height nonzero until updateLabels
    // runs; setLabelFor ties the label's mnemonic to its spin box.
    _hueLabel.setLabelFor(_hue);
    _hueSuffix = new JLabel(_HUE_SUFFIX);

    _satLabel = new JLabel(" ");
    _satLabel.setLabelFor(_sat);
    _satSuffix = new JLabel("%");

    _lumLabel = new JLabel(" ");
    _lumLabel.setLabelFor(_lum);
    _lumSuffix = new JLabel("%");

    // Do the layout.
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setLayout(gbl);

    // GridBagLayout.setConstraints stores a copy, so the one constraints object can be edited and
    // reused for every component below.
    gbc.insets = _INSETS;
    gbc.gridwidth = 1;
    gbl.setConstraints(_hueLabel, gbc);
    add(_hueLabel);

    // gridwidth 1, then RELATIVE, then REMAINDER puts each label, box and suffix on one row and
    // starts the next component on a new row.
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
    gbl.setConstraints(_lumLabel, gbc);
    add(_lumLabel);

    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbl.setConstraints(_lum, gbc);
    add(_lum);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbl.setConstraints(_lumSuffix, gbc);
    add(_lumSuffix);
  }

  //---------------------------------------------------------------------------
  public void setEnabled(boolean flag)
  {
    // Enabling or disabling the panel is passed on to all nine children.
    super.setEnabled(flag);

    _hueLabel.setEnabled(flag);
    _lumLabel.setEnabled(flag);
    _satLabel.setEnabled(flag);

    _hue.setEnabled(flag);
    _sat.setEnabled(flag);
    _lum.setEnabled(flag);

    _hueSuffix.setEnabled(flag);
    _lumSuffix.setEnabled(flag);
    _satSuffix.setEnabled(flag);
  }

  protected void updateLabels(Locale locale)
  {
    // The same translated string yields the label text without its mnemonic marker and the
    // mnemonic key code for that label.
    String label = __getTranslatedString(locale, _KEY_HUE);
    _hueLabel.setText(StringUtils.stripMnemonic(label));
    _hueLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));

    label = __getTranslatedString(locale, _KEY_SAT);
    _satLabel.setText(StringUtils.stripMnemonic(label));
    _satLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));

    label = __getTranslatedString(locale, _KEY_LUM);
    _lumLabel.setText(StringUtils.stripMnemonic(label));
    _lumLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
  }

  protected void updateAccessibleNames()
  {
    // Accessible names use separate description keys and no locale parameter.
    String name = __getTranslatedString(_KEY_HUE_DESC);
    _hue.getAccessibleContext().setAccessibleName(name);

    name = __getTranslatedString(_KEY_SAT_DESC);
    _sat.getAccessibleContext().setAccessibleName(name);

    name = __getTranslatedString(_KEY_LUM_DESC);
    _lum.getAccessibleContext().setAccessibleName(name);
  }

  protected void colorChanged(Color c)
  {
    // Only the red, green and blue components are passed on; any alpha in the color is not carried
    // into the boxes.
    double[] hsl = ColorUtils.rgbToHSL(c.getRed(), c.getGreen(), c.getBlue());
    // While the flag is set, the spin boxes' change events are ignored, so writing hue, then
    // saturation, then luminance cannot store colors built from half-updated values.
    _ignoreEvents = true;

    // The casts truncate, so an HSL hue of 120.8 appears as 120.
    _hue.setIntValue((int)hsl[0]);
    _sat.setIntValue((int)hsl[1]);
    _lum.setIntValue((int)hsl[2]);

    _ignoreEvents = false;
  }

  ////////////////////////////////////////////////////////////////////////////
  // Private methods

  //---------------------------------------------------------------------------
  private void _updateColor()
  {
    // Every change reads all three boxes, so one edited value is combined with the other two as
    // they currently stand.
    int hue = _hue.getIntValue();
    int sat = _sat.getIntValue();
    int lum = _lum.getIntValue();

    // The returned array is read as red, green and blue at indexes 0, 1 and 2.
    int[] rgb = ColorUtils.hslToRGB(hue, sat, lum);
    Color color = new Color(rgb[0], rgb[1], rgb[2]);
    storeColor(color); 
  }

  ////////////////////////////////////////////////////////////////////////////
  // Members
  
  // Flag to indicate if events should be ignored.
  private boolean _ignoreEvents;
  // Labels and suffixes
  private JLabel _hueLabel;
  private JLabel _hueSuffix;
  private JLabel _lumLabel;
  private JLabel _lumSuffix;
  private JLabel _satLabel;
  private JLabel _satSuffix;
  // Numeric spinboxes
  private NumericSpinBox _hue;
  private NumericSpinBox _sat;
  private NumericSpinBox _lum;

  //---------------------------------------------------------------------------
  private class Listener
    implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      // Only changes not caused by colorChanged reach _updateColor.
      if (!_ignoreEvents)
        _updateColor();
    }
  }

  ////////////////////////////////////////////////////////////////////////////
  // Constants

  // Maximum values.
  private static final int _MAX_HUE = 360;
  private static final int _MAX_SAT = 100;
  private static final int _MAX_LUM = 100;
  // Label suffixes
  private static final String _HUE_SUFFIX
    = String.valueOf((char)0x00B0); // degree sign
  // Insets
  private static final Insets _INSETS = new Insets(0, 0, 3, 3);

  /**
   * Keys for the visible labels and for the accessible descriptions, resolved through
   * __getTranslatedString.
   */
  private static final String _KEY_HUE      = "COLORCHOOSER.HUE_LABEL";
  private static final String _KEY_SAT      = "COLORCHOOSER.SAT_LABEL";
  private static final String _KEY_LUM      = "COLORCHOOSER.LUM_LABEL";
  private static final String _KEY_HUE_DESC = "COLORCHOOSER.HUE_DESCRIPTION";
  private static final String _KEY_SAT_DESC = "COLORCHOOSER.SAT_DESCRIPTION";
  private static final String _KEY_LUM_DESC = "COLORCHOOSER.LUM_DESCRIPTION";

  // Component names
  private static final String _HUE_NAME = "Hue_Box";
  private static final String _SAT_NAME = "Saturation_Box";
  private static final String _LUM_NAME = "Luminance_Box";
}
