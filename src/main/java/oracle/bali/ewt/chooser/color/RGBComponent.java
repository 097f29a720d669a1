/*
 * Edits a color through three spin boxes, each limited to 0–255, for red, green and blue, laid out
 * as one label-and-box row per channel. colorChanged pushes an incoming color into the boxes while
 * the _ignoreEvents flag is raised, so their change events do not write it straight back. When the
 * user changes a box, the listener rebuilds a Color from all three boxes and hands it to
 * storeColor. Label text, mnemonics and accessible names come from translated resource keys.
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

/**
 *  The panel used to get RGB values from the user.  This does not 
 *  do anything with alpha.
 */
class RGBComponent 
  extends BaseColorEditor
{

  /**
   * Adds 3 pixels below and to the right of every cell, spacing the rows and separating each label
   * from its box.
   */
  private static final Insets _INSETS = new Insets(0, 0, 3, 3);

  private static final String _KEY_RED = "COLORCHOOSER.RED_LABEL";
  private static final String _KEY_GREEN = "COLORCHOOSER.GREEN_LABEL";
  private static final String _KEY_BLUE = "COLORCHOOSER.BLUE_LABEL";
  private static final String _KEY_RED_DESC 
    = "COLORCHOOSER.RED_DESCRIPTION";
  private static final String _KEY_GREEN_DESC 
    = "COLORCHOOSER.GREEN_DESCRIPTION";
  private static final String _KEY_BLUE_DESC 
    = "COLORCHOOSER.BLUE_DESCRIPTION";
  
  public RGBComponent()
  {
    super();

    Listener  listener = new Listener();
    
    // The 0–255 range matches one byte per channel, the range colorToRGB values are written back
    // into.
    _red = new NumericSpinBox(0, 255);
    _red.addChangeListener(listener);
    _red.setName(_RED_NAME);
    _green = new NumericSpinBox(0, 255);
    _green.addChangeListener(listener);
    _green.setName(_GREEN_NAME);
    _blue = new NumericSpinBox(0, 255);
    _blue.addChangeListener(listener);
    _blue.setName(_BLUE_NAME);

    // A single space holds the label's place until updateLabels supplies the translated text.
    _redLabel = new JLabel(" ");
    _redLabel.setLabelFor(_red);
    _greenLabel = new JLabel(" ");
    _greenLabel.setLabelFor(_green);
    _blueLabel = new JLabel(" ");
    _blueLabel.setLabelFor(_blue);
    
    GridBagLayout  gbl = new GridBagLayout();
    GridBagConstraints  gbc = new GridBagConstraints();
    setLayout(gbl);

    // RELATIVE makes the label the next-to-last cell and REMAINDER ends the row with the box, so
    // each channel gets its own row.
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.insets = _INSETS;
    gbl.setConstraints(_redLabel, gbc);
    add(_redLabel);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbl.setConstraints(_red, gbc);
    add(_red);

    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbl.setConstraints(_greenLabel, gbc);
    add(_greenLabel);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbl.setConstraints(_green, gbc);
    add(_green);

    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbl.setConstraints(_blueLabel, gbc);
    add(_blueLabel);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbl.setConstraints(_blue, gbc);
    add(_blue);
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    
    _redLabel.setEnabled(enabled);
    _blueLabel.setEnabled(enabled);
    _greenLabel.setEnabled(enabled);
    _red.setEnabled(enabled);
    _green.setEnabled(enabled);
    _blue.setEnabled(enabled);
  }

  protected void colorChanged(Color color)
  {
    // Set before the three setIntValue calls so any change events they fire are dropped instead of
    // storing a mix of new and old channels, such as new red with old green.
    _ignoreEvents = true;
    // Index 0 is red, 1 green and 2 blue, as the following lines read them.
    int[]  rgb = ColorUtils.colorToRGB(color);
    _red.setIntValue(rgb[0]);
    _green.setIntValue(rgb[1]);
    _blue.setIntValue(rgb[2]);
    _ignoreEvents = false;
  }

  protected void updateLabels(Locale locale)
  {
    // The resource text may carry a mnemonic marker; it is stripped for display and turned into
    // the displayed mnemonic key code.
    String label = __getTranslatedString(locale,_KEY_RED);
    _redLabel.setText(StringUtils.stripMnemonic(label));
    _redLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
    label = __getTranslatedString(locale,_KEY_GREEN);
    _greenLabel.setText(StringUtils.stripMnemonic(label));
    _greenLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
    label = __getTranslatedString(locale,_KEY_BLUE);
    _blueLabel.setText(StringUtils.stripMnemonic(label));
    _blueLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
  }

  protected void updateAccessibleNames()
  {
    // Accessible names use the separate description keys, not the visible label text.
    String description = __getTranslatedString(_KEY_RED_DESC);
    _red.getAccessibleContext().setAccessibleName(description);
    description = __getTranslatedString(_KEY_GREEN_DESC);
    _green.getAccessibleContext().setAccessibleName(description);
    description = __getTranslatedString(_KEY_BLUE_DESC);
    _blue.getAccessibleContext().setAccessibleName(description);
  }

  private void _updateColor()
  {
    // Reads all three boxes, so a change to one channel keeps the others: red 255, green moved to
    // 128, blue 0 stores (255, 128, 0).
    storeColor(
      ColorUtils.rgbToColor(
        _red.getIntValue(), _green.getIntValue(), _blue.getIntValue()));
  }

  private class Listener implements ChangeListener
  {
    public void stateChanged(ChangeEvent ce)
    {
      // Drops events fired while colorChanged is filling the boxes.
      if (!_ignoreEvents)
        _updateColor();
      
    }
  }

  /**
   * True only between the first and last lines of colorChanged.
   */
  private boolean _ignoreEvents;
  private JLabel _redLabel;
  private JLabel _blueLabel;
  private JLabel _greenLabel;
  private NumericSpinBox _red;
  private NumericSpinBox _green;
  private NumericSpinBox _blue;

  private static final String _RED_NAME = "Red_Box";
  private static final String _GREEN_NAME = "Green_Box";
  private static final String _BLUE_NAME = "Blue_Box";
}
