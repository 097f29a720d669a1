package oracle.bali.ewt.chooser.color;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A text field that edits a color as the six hexadecimal digits of its
 * red, green and blue, as in HTML (a leading '#' may be typed). Each
 * change of the color, typed or set, fires a "color" property change;
 * text that is no such color leaves the color as it was.
 */
class HexEditor extends JTextField
{
  public HexEditor()
  {
    super(_COLUMNS);
    // The listener parses on every insert and remove, so the text set by setColor also updates the
    // color and fires the event.
    getDocument().addDocumentListener(new Listener());
  }

  /**
   * Shows a color, as "RRGGBB".
   */
  public void setColor(Color color)
  {
    // Alpha is masked off, so red 255, green 128, blue 0 shows as "FF8000". Null clears the field,
    // and the color stays as it was.
    setText((color == null) ? "" :
            String.format("%06X", color.getRGB() & 0xFFFFFF));
  }

  private void _parseText()
  {
    String text = getText().trim();

    if (text.startsWith("#"))
      text = text.substring(1);

    // Partial text such as "FF8" is ignored until six digits are there.
    if (text.length() != 6)
      return;

    try
    {
      Color oldColor = _color;
      _color = new Color(Integer.parseInt(text, 16));
      firePropertyChange(_PROPERTY_COLOR, oldColor, _color);
    }
    catch (NumberFormatException e)
    {
      // not a color: the color stays
    }
  }

  private class Listener implements DocumentListener
  {
    public void insertUpdate(DocumentEvent e)
    {
      _parseText();
    }

    public void removeUpdate(DocumentEvent e)
    {
      _parseText();
    }

    public void changedUpdate(DocumentEvent e)
    {
    }
  }

  private Color _color;

  /**
   * Seven columns fit a '#' and six digits.
   */
  private static final int _COLUMNS = 7;
  private static final String _PROPERTY_COLOR = "color";
}
