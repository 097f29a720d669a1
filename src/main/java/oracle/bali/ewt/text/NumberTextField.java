package oracle.bali.ewt.text;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;
import javax.swing.text.PlainDocument;

/**
 * A text field that holds a number.  Only digits are accepted, with a
 * leading minus sign when the field is signed and one decimal point when
 * it is decimal (both are allowed by default).  An edit that would leave
 * anything else, or a number that <code>validateNumber</code> refuses, is
 * rejected with the look and feel's error feedback and the text stays as
 * it was.
 */
public class NumberTextField extends JTextField
{
  public NumberTextField()
  {
    super();
    _signed = true;
    _decimal = true;
  }

  /**
   * Sets whether a leading minus sign may be typed.
   */
  public void setSigned(boolean signed)
  {
    // Only later edits are checked against the new setting; text already in the field is kept.
    _signed = signed;
  }

  /**
   * Sets whether a decimal point may be typed.
   */
  public void setDecimal(boolean decimal)
  {
    _decimal = decimal;
  }

  /**
   * Returns the number shown: an Integer, or a Double when the text has a
   * decimal point; null while the text holds no digit.
   */
  public Number getNumber()
  {
    return _parse(getText());
  }

  /**
   * Returns whether a typed number is allowed.  Subclasses override this
   * to refuse numbers, such as those out of a range; all are allowed here.
   */
  protected boolean validateNumber(Number newValue)
  {
    return true;
  }

  protected Document createDefaultModel()
  {
    PlainDocument document = new PlainDocument();
    document.setDocumentFilter(new NumberFilter());
    return document;
  }

  // Returns whether the text is a number, or the start of one, that this
  // field allows.
  private boolean _isAllowed(String text)
  {
    // With both allowed the pattern is "-?\d*(\.\d*)?", so partial entries such as "", "-" and
    // "3." pass while the user types.
    String pattern = (_signed ? "-?" : "") + "\\d*" + (_decimal ? "(\\.\\d*)?" : "");
    if (!text.matches(pattern))
      return false;

    try
    {
      Number number = _parse(text);
      // A text with no digit, such as "", "-" or ".", has no number to check, so it is allowed.
      return (number == null) || validateNumber(number);
    }
    catch (NumberFormatException e)
    {
      // too many digits for an int
      return false;
    }
  }

  private static Number _parse(String text)
  {
    // Returns null rather than throwing for texts such as "-" or "." that may start a number but
    // are not one yet.
    if ((text == null) || !text.matches(".*\\d.*"))
      return null;

    if (text.indexOf('.') >= 0)
      return Double.valueOf(text);

    // Integer.valueOf throws NumberFormatException past the int range, for example for
    // "3000000000", and _isAllowed then rejects the text.
    return Integer.valueOf(text);
  }

  /**
   * Lets through only the edits that leave an allowed text.
   */
  private class NumberFilter extends DocumentFilter
  {
    public void insertString(FilterBypass fb, int offset, String text,
                             AttributeSet attrs) throws BadLocationException
    {
      // Inserts and removes go through replace, so every edit is checked against the whole text it
      // would leave.
      replace(fb, offset, 0, text, attrs);
    }

    public void remove(FilterBypass fb, int offset, int length)
      throws BadLocationException
    {
      replace(fb, offset, length, "", null);
    }

    public void replace(FilterBypass fb, int offset, int length, String text,
                        AttributeSet attrs) throws BadLocationException
    {
      Document document = fb.getDocument();
      String old = document.getText(0, document.getLength());
      // Builds the text as it would be after the edit; for example, inserting "5" at offset 1 of
      // "12" gives "152".
      String result = old.substring(0, offset) + ((text == null) ? "" : text) +
                      old.substring(offset + length);

      // Only an allowed result reaches the document; otherwise the text stays as it was.
      if (_isAllowed(result))
        fb.replace(offset, length, text, attrs);
      else
        UIManager.getLookAndFeel().provideErrorFeedback(NumberTextField.this);
    }
  }

  private boolean _signed;
  private boolean _decimal;
}
