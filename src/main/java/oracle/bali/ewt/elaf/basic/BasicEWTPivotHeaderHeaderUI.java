/*
 * Reuses the pivot grid header's shared header delegate but overrides its install. This keeps the
 * header's own default painter and adds colors from the "EWTPivotHeaderHeader." keys.
 */
package oracle.bali.ewt.elaf.basic;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;

/**
 * The UI of the level labels of a pivot header.
 */
public class BasicEWTPivotHeaderHeaderUI extends BasicEWTPivotGridHeaderUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public void installUI(JComponent c)
  {
    _HEADER_UI.installUI(c);
    // Runs after the header install so these colors replace the header colors just set, which are
    // UI resources.
    LookAndFeel.installColors(c, "EWTPivotHeaderHeader.background",
                              "EWTPivotHeaderHeader.foreground");
  }

  protected BasicEWTPivotHeaderHeaderUI()
  {
  }

  private static final BasicEWTPivotHeaderHeaderUI _sInstance =
    new BasicEWTPivotHeaderHeaderUI();
}
