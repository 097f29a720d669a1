package oracle.bali.ewt.olaf2;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.text.Caret;

/**
 * Text field UI whose caret is a FixedFieldCaret: the whole text is
 * selected when the field gains the focus from the keyboard.
 */
public class OracleTextFieldUI 
  extends BasicTextFieldUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return new OracleTextFieldUI();
  }

  /**
   * A new caret for each field, since FixedFieldCaret keeps per-field select-all state.
   */
  protected Caret createCaret()
  {
    return new FixedFieldCaret();
  }
}
