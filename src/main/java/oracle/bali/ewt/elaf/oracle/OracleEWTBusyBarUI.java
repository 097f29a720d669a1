package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTBusyBarUI;

/**
 * Oracle busy bar delegate: the basic one, with the Oracle keys (a
 * transparent bar without border).
 */
public class OracleEWTBusyBarUI extends BasicEWTBusyBarUI
{
  public static ComponentUI createUI(
    JComponent c
    )
  {
    // One shared delegate serves every busy bar.
    return _sInstance;
  }

  private static final ComponentUI _sInstance = new OracleEWTBusyBarUI();
}
