package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.elaf.basic.BasicEWTArrowBoxUI;

/**
 * ArrowBox delegate of the Windows look and feel: the basic arrow buttons
 * inside a sunken Windows edge.
 */
public class WindowsEWTArrowBoxUI extends BasicEWTArrowBoxUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  /**
   * Instantiates the "EWTArrowBox.border" default; any other key yields null.
   */
  public static Object instantiate(UIDefaults table, Object key, String cl)
  {
    // The BorderUIResource wrapper marks the border as set by the look and feel, so Swing replaces
    // it when the look and feel changes.
    if ("EWTArrowBox.border".equals(key))
      return _BORDER;

    return null;
  }

  /**
   * One border instance is shared by all arrow boxes.
   */
  private static final Border _BORDER =
    new BorderUIResource(new BorderAdapter(new WindowsInsetBorderPainter()));

  private static final WindowsEWTArrowBoxUI _sInstance = new WindowsEWTArrowBoxUI();
}
