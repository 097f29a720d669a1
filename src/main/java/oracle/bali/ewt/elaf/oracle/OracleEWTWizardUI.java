package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTWizardUI;

/**
 * Wizard UI of the Oracle look and feel: the pages sit on the dark
 * wizard background.
 */
public class OracleEWTWizardUI extends EWTWizardUI
{
  /** Returns the shared delegate. */
  public static ComponentUI createUI(JComponent c)
  {
    // The argument is ignored; all wizards share this delegate, so it must hold no per-wizard
    // state.
    return _sInstance;
  }

  private static final ComponentUI _sInstance = new OracleEWTWizardUI();
}
