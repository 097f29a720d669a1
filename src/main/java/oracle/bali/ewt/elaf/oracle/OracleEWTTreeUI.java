package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTTreeUI;

/**
 * The tree UI of the Oracle look and feel: the basic tree, one instance for
 * every tree.
 */
public class OracleEWTTreeUI extends BasicEWTTreeUI
{
  /**
   * Every tree shares the one instance, so no per-tree state may live in its fields.
   */
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  protected OracleEWTTreeUI()
  {
  }

  private static final OracleEWTTreeUI _sInstance = new OracleEWTTreeUI();
}
