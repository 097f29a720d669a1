package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTDateEditorUI;

/**
 * The DateEditor delegate of the Windows look and feel; the
 * "EWTSpinner.border" it installs comes from WindowsEWTSpinnerUI.
 */
public class WindowsEWTDateEditorUI extends BasicEWTDateEditorUI
{
  public static ComponentUI createUI(JComponent c)
  {
    // The component is ignored; one stateless delegate serves every date editor.
    return _sInstance;
  }

  private WindowsEWTDateEditorUI()
  {
  }

  private static final WindowsEWTDateEditorUI _sInstance =
    new WindowsEWTDateEditorUI();
}
