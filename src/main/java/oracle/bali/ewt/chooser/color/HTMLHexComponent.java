/*
 * Edits a color as an HTML-style hex value in a HexEditor with a translated label to its left.
 * colorChanged pushes an incoming color into the editor while _ignoreEvents is set, and the
 * editor's "color" property changes come back through Listener to storeColor when the user edits
 * the field.
 */
package oracle.bali.ewt.chooser.color;

import java.awt.BorderLayout;
import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;

import javax.swing.JLabel;

import oracle.bali.ewt.util.StringUtils;

//-------------------------------------------------------------------------------
class HTMLHexComponent
  extends BaseColorEditor
{
  //---------------------------------------------------------------------------
  public HTMLHexComponent()
  {
    // The listener watches all property changes of the editor but only acts on the "color"
    // property.
    Listener listener = new Listener();

    _hexEditor = new HexEditor();
    _hexEditor.addPropertyChangeListener(listener);
    _hexEditor.setName(_HEX_EDITOR_NAME);

    // Create the label.
    _label = new JLabel(" ");
    // setLabelFor lets the label's mnemonic move focus to the hex field.
    _label.setLabelFor(_hexEditor);

    // Do the layout.
    setLayout(new BorderLayout(5, 5));
    // BorderLayout gives the label its preferred width on the left and stretches the editor over
    // the rest.
    add("West", _label);
    add("Center", _hexEditor);
  }

  //---------------------------------------------------------------------------
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);

    _label.setEnabled(enabled);
    _hexEditor.setEnabled(enabled);
  }

  //---------------------------------------------------------------------------
  protected void colorChanged(Color c)
  {
    // The flag suppresses the "color" change the editor fires from setColor, so a programmatic
    // update is not stored back.
    _ignoreEvents = true;
    _hexEditor.setColor(c);
    _ignoreEvents = false;
  }

  //---------------------------------------------------------------------------
  protected void updateLabels(Locale locale)
  {
    // One translated string gives the label text with its mnemonic marker removed and the mnemonic
    // key code.
    String label = __getTranslatedString(locale, _KEY_LABEL);
    _label.setText(StringUtils.stripMnemonic(label));
    _label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
  }

  ////////////////////////////////////////////////////////////////////////////
  // Private methods

  //---------------------------------------------------------------------------
  private void _updateColor(Color color)
  {
    storeColor(color);
  }

  ////////////////////////////////////////////////////////////////////////////
  // Members

  // Flag to indicate if events should be ignored.
  private boolean _ignoreEvents;
  // Label
  private JLabel _label;
  // HexEditor
  private HexEditor _hexEditor;

  //---------------------------------------------------------------------------
  private class Listener
    implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent event)
    {
      // Other property changes fired by the editor are ignored.
      if ("color".equals(event.getPropertyName()))
      {
        // The new value of a "color" event is cast to Color and passed on unchanged.
        if (!_ignoreEvents)
          _updateColor((Color) event.getNewValue());
      }
    }
  }

  ////////////////////////////////////////////////////////////////////////////
  // Constants

  private static final String _KEY_LABEL = "COLORCHOOSER.HTML_LABEL";

  // Component name
  private static final String _HEX_EDITOR_NAME = "HTML_Hex_Field";
}
