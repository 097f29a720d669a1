package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.elaf.basic.BasicEWTStatusBarUI;
import oracle.bali.ewt.painter.FixedBorderPainter;

/**
 * Oracle status bar delegate: the basic one, with the Oracle keys (a
 * transparent bar, white groove highlights) and a border of two pixels
 * of space around the items.
 */
public class OracleEWTStatusBarUI extends BasicEWTStatusBarUI
{
  public static ComponentUI createUI(
    JComponent c
    )
  {
    return _sInstance;
  }

  /**
   * Instantiates the "EWTStatusBar.border" default.
   */
  public static Object instantiate(
    UIDefaults table,
    Object     key,
    String     className
    )
  {
    if ("EWTStatusBar.border".equals(key))
    {
      // A new border on each lookup: two pixels of space on every side, a UIResource so
      // uninstallBorder removes it.
      return new BorderUIResource(
               new BorderAdapter(new FixedBorderPainter(2, 2, 2, 2)));
    }
    return null;
  }

  private static final ComponentUI _sInstance = new OracleEWTStatusBarUI();
}
