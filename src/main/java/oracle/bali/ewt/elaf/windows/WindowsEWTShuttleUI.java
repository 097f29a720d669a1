package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTShuttleUI;

/**
 * Shuttle UI of the Windows look and feel; its icons come from the Windows
 * image table.
 */
public class WindowsEWTShuttleUI extends EWTShuttleUI
{
  /** Returns the shared delegate. */
  public static ComponentUI createUI(JComponent c)
  {
    // The argument is ignored; every shuttle shares this one stateless delegate.
    return _sInstance;
  }

  private static final ComponentUI _sInstance = new WindowsEWTShuttleUI();
}
