/*
 * Supplies one shared paging delegate for every component. It narrows the gap between items.
 */
package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTPagingComponentUI;

/**
 * The Windows PagingComponent delegate: items closer together.
 */
public class WindowsEWTPagingComponentUI extends BasicEWTPagingComponentUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  /**
   * The gap is a constant 2, whatever the component.
   */
  public int getItemGap(JComponent c)
  {
    return 2;
  }

  private static final WindowsEWTPagingComponentUI _sInstance =
    new WindowsEWTPagingComponentUI();
}
