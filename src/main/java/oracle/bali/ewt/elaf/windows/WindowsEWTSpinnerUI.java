/*
 * Hands out one shared spinner delegate. It also supplies the "EWTSpinner.border" default, which
 * other delegates that install that key also receive.
 */
package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.elaf.EWTSpinnerUI;

/**
 * The spinner delegate of the Windows look and feel; it gives the
 * "EWTSpinner.border", a sunken inset border.
 */
public class WindowsEWTSpinnerUI extends EWTSpinnerUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public static Object instantiate(UIDefaults defaults, Object key, String id)
  {
    // Any key but "EWTSpinner.border" yields null.
    return "EWTSpinner.border".equals(key) ? _BORDER : null;
  }

  private WindowsEWTSpinnerUI()
  {
  }

  /**
   * The border is sunken, two pixels thick and wraps no painter, as the constructor chain of
   * WindowsInsetBorderPainter shows.
   */
  private static final Border _BORDER =
    new BorderUIResource(new BorderAdapter(new WindowsInsetBorderPainter(false)));

  private static final WindowsEWTSpinnerUI _sInstance =
    new WindowsEWTSpinnerUI();
}
