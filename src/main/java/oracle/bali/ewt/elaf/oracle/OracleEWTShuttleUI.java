package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTShuttleUI;

/**
 * Shuttle UI of the Oracle look and feel; its icons come from the Oracle
 * image table.
 */
public class OracleEWTShuttleUI extends EWTShuttleUI
{
  /** Returns the shared delegate. */
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  /**
   * One instance, returned for every shuttle.
   */
  private static final ComponentUI _sInstance = new OracleEWTShuttleUI();
}
