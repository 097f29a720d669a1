package oracle.bali.ewt.spinBox;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The default <code>SpinBuddy</code>: a text field that shows the value of
 * its <code>SpinBox</code> and lets the user type one. Text the spin box's
 * model takes becomes the value at once; other text (out of range, not a
 * value) is refused: on Enter or when the focus leaves, the field shows
 * the spin box's value again.
 */
public class BuddyTextField extends JTextField implements SpinBuddy
{
  /**
   * Creates a buddy text field.
   */
  public BuddyTextField()
  {
    // _COLUMNS sets the preferred width, in characters.
    super(_COLUMNS);
    // The spin box draws the border around the field and the button.
    setBorder(new EmptyBorder(0, _MARGIN, 0, _MARGIN));

    Listener listener = new Listener();
    // Every insert and remove offers the whole text to the model, so each keystroke that forms a
    // valid value takes effect at once.
    getDocument().addDocumentListener(listener);
    // Enter and losing the focus both redisplay the spin box's value, which drops any refused
    // text.
    addActionListener(listener);
    addFocusListener(listener);
  }

  /**
   * Shows a value of the spin box.
   */
  public void setValue(Object value)
  {
    // The text typed last is being taken by the spin box; the text stays as
    // typed, and the document can't be changed while it notifies.
    if (_typing)
      return;

    // The flag keeps setText's own document events from being taken as typing and fed back into
    // the model.
    _settingValue = true;
    try
    {
      // A null value shows an empty field.
      setText((value == null) ? "" : value.toString());
    }
    finally
    {
      _settingValue = false;
    }
  }

  /**
   * Hands the typed text to the spin box's model; the spin box takes it
   * as its value when the model does.
   */
  private void _takeTypedText()
  {
    SpinBox spinBox = _getSpinBox();

    // A field whose parent is not a SpinBox ignores typing.
    if ((spinBox == null) || _settingValue)
      return;

    SpinBoxModel model = spinBox.getModel();

    // Refused text leaves the model unchanged, and the text stays shown until Enter or focus loss.
    if (model.setCurrentElement(getText()))
    {
      // The flag is set before setModel so that the spin box's call back into setValue leaves the
      // text alone. The finally block clears it even if setModel throws.
      _typing = true;
      try
      {
        // setModel takes the model's positioned element as the value.
        spinBox.setModel(model);
      }
      finally
      {
        _typing = false;
      }
    }
  }

  /**
   * Shows the spin box's value again, dropping refused text.
   */
  private void _showValue()
  {
    SpinBox spinBox = _getSpinBox();

    if (spinBox != null)
      setValue(spinBox.getValue());
  }

  private SpinBox _getSpinBox()
  {
    Container parent = getParent();
    return (parent instanceof SpinBox) ? (SpinBox)parent : null;
  }

  private class Listener
    extends FocusAdapter
    implements DocumentListener, ActionListener
  {
    public void insertUpdate(DocumentEvent e)
    {
      _takeTypedText();
    }

    public void removeUpdate(DocumentEvent e)
    {
      _takeTypedText();
    }

    public void changedUpdate(DocumentEvent e)
    {
    }

    public void actionPerformed(ActionEvent e)
    {
      _showValue();
    }

    public void focusLost(FocusEvent e)
    {
      _showValue();
    }
  }

  private boolean _settingValue;
  private boolean _typing;

  private static final int _COLUMNS = 4;
  private static final int _MARGIN = 2;
}
