package oracle.bali.ewt.olaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicOptionPaneUI;

/**
 * Option pane UI of the Oracle look and feels: Swing's basic option pane,
 * showing the look and feel's "OptionPane.*Icon" icons.
 */
public class OracleOptionPaneUI extends BasicOptionPaneUI
{
  /**
   * A new UI for each pane, since BasicOptionPaneUI keeps the pane it is installed on.
   */
  public static ComponentUI createUI(JComponent c)
  {
    return new OracleOptionPaneUI();
  }
}
