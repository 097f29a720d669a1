/*
 * Supplies one shared basic spin button delegate for every component.
 */
package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTSpinButtonUI;

/**
 * The SpinButton delegate of the Windows look and feel.
 */
public class WindowsEWTSpinButtonUI extends BasicEWTSpinButtonUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  /**
   * Because the constructor is private, createUI's instance is the only one.
   */
  private WindowsEWTSpinButtonUI()
  {
  }

  private static final WindowsEWTSpinButtonUI _sInstance =
    new WindowsEWTSpinButtonUI();
}
