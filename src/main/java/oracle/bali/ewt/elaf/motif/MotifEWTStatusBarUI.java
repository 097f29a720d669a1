package oracle.bali.ewt.elaf.motif;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTStatusBarUI;

/**
 * Motif status bar delegate: the basic one, with the Motif keys (an
 * opaque bar of the "control" color).
 */
public class MotifEWTStatusBarUI extends BasicEWTStatusBarUI
{
  public static ComponentUI createUI(
    JComponent c
    )
  {
    // One shared delegate serves every status bar.
    return _sInstance;
  }

  private static final ComponentUI _sInstance = new MotifEWTStatusBarUI();
}
