/*
 * One stateless delegate is shared by all rulers. Installing it sets only their colors from the
 * "EWTRuler." keys; it installs no border or font.
 */
package oracle.bali.ewt.elaf.basic;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTRulerUI;

/**
 * The basic Ruler delegate: it installs the ruler's colors.
 */
public class BasicEWTRulerUI extends EWTRulerUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public void installUI(JComponent c)
  {
    LookAndFeel.installColors(c, "EWTRuler.background", "EWTRuler.foreground");
  }

  private static final BasicEWTRulerUI _sInstance = new BasicEWTRulerUI();
}
