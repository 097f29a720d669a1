package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTDateEditorUI;

/**
 * The DateEditor delegate of the Oracle look and feel; the
 * "EWTSpinner.border" it installs comes from OracleEWTSpinnerUI.
 */
public class OracleEWTDateEditorUI extends BasicEWTDateEditorUI
{
  public static ComponentUI createUI(JComponent c)
  {
    // One shared delegate; the private constructor keeps it the only instance.
    return _sInstance;
  }

  private OracleEWTDateEditorUI()
  {
  }

  private static final OracleEWTDateEditorUI _sInstance =
    new OracleEWTDateEditorUI();
}
