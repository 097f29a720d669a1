package oracle.bali.ewt.elaf.motif;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.windows.WindowsEWTGridUI;

/**
 * The Motif Grid delegate, which is the Windows one.
 */
public class MotifEWTGridUI extends WindowsEWTGridUI
{
  public static ComponentUI createUI(JComponent c)
  {
    // One shared delegate, with the behaviour of the Windows grid.
    return _sInstance;
  }

  private static final MotifEWTGridUI _sInstance = new MotifEWTGridUI();
}
