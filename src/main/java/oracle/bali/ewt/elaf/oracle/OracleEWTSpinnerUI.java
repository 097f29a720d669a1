/*
 * Shares one spinner delegate and supplies the "EWTSpinner.border" default, an inset border,
 * through instantiate.
 */
package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.elaf.EWTSpinnerUI;
import oracle.bali.ewt.olaf.OracleInsetBorderPainter;

/**
 * The spinner delegate of the Oracle look and feel; it gives the
 * "EWTSpinner.border", an inset border.
 */
public class OracleEWTSpinnerUI extends EWTSpinnerUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public static Object instantiate(UIDefaults defaults, Object key, String id)
  {
    return "EWTSpinner.border".equals(key) ? _BORDER : null;
  }

  private OracleEWTSpinnerUI()
  {
  }

  /**
   * Wrapping the border in a BorderUIResource marks it as a look and feel value, so
   * LookAndFeel.uninstallBorder removes it and a later installBorder can replace it.
   */
  private static final Border _BORDER =
    new BorderUIResource(new BorderAdapter(new OracleInsetBorderPainter(true)));

  private static final OracleEWTSpinnerUI _sInstance = new OracleEWTSpinnerUI();
}
