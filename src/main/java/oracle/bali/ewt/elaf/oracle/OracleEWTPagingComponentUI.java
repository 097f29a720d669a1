/*
 * Gives every PagingComponent one shared instance of the basic paging delegate, adding no behavior
 * of its own.
 */
package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTPagingComponentUI;

/**
 * The Oracle PagingComponent delegate, the basic one.
 */
public class OracleEWTPagingComponentUI extends BasicEWTPagingComponentUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  private static final OracleEWTPagingComponentUI _sInstance =
    new OracleEWTPagingComponentUI();
}
