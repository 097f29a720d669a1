package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTWizardUI;
import oracle.bali.ewt.wizard.BaseWizard;

/**
 * Wizard UI of the Windows look and feel: its buttons read "&lt; Back" and
 * "Next &gt;".
 */
public class WindowsEWTWizardUI extends EWTWizardUI
{
  /** Returns the shared delegate. */
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public String getPreviousString(BaseWizard wizard, String text)
  {
    // "Back" becomes "< Back"; a null text reads "< null".
    return "< " + text;
  }

  public String getNextString(BaseWizard wizard, String text)
  {
    // "Next" becomes "Next >".
    return text + " >";
  }

  private static final ComponentUI _sInstance = new WindowsEWTWizardUI();
}
