/*
 * Hands out one shared page item delegate, and supplies its "EWTPageItem.border" default as a
 * sunken Windows inset border.
 */
package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.elaf.basic.BasicEWTPageItemUI;

/**
 * The Windows PageItem delegate: a sunken border, like a combo box.
 */
public class WindowsEWTPageItemUI extends BasicEWTPageItemUI
{
  public static ComponentUI createUI(JComponent c)
  {
    // The delegate is built on the first call and reused afterwards.
    if (_sInstance == null)
      _sInstance = new WindowsEWTPageItemUI();
    return _sInstance;
  }

  public static Object instantiate(UIDefaults d, Object key, String className)
  {
    // Only this key is answered; any other key yields null.
    if ("EWTPageItem.border".equals(key))
      return _BORDER;
    return null;
  }

  protected WindowsEWTPageItemUI()
  {
  }

  /**
   * As a BorderUIResource, Swing treats the border as supplied by the look and feel, so it is
   * replaced when the look and feel changes.
   */
  private static final Border _BORDER = new BorderUIResource(
    new BorderAdapter(new WindowsInsetBorderPainter()));
  private static WindowsEWTPageItemUI _sInstance;
}
