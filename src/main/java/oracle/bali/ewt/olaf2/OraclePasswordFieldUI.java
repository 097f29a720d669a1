package oracle.bali.ewt.olaf2;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPasswordFieldUI;
import javax.swing.text.Caret;

public class OraclePasswordFieldUI 
  extends BasicPasswordFieldUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return new OraclePasswordFieldUI();
  }

  /**
   * A new caret for each field, since FixedFieldCaret keeps per-field select-all state.
   */
  protected Caret createCaret()
  {
    // Selects the whole text when the field gains focus.
    return new FixedFieldCaret();
  }
}
