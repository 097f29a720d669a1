/*
 * Gives every SpinButton one shared instance of the basic spin button delegate; the private
 * constructor keeps that instance the only one.
 */
package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTSpinButtonUI;

/**
 * The SpinButton delegate of the Oracle look and feel.
 */
public class OracleEWTSpinButtonUI extends BasicEWTSpinButtonUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  private OracleEWTSpinButtonUI()
  {
  }

  private static final OracleEWTSpinButtonUI _sInstance =
    new OracleEWTSpinButtonUI();
}
