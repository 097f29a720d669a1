/*
 * Shares one delegate for the selectors of a pivot data grid. Their item borders come from the
 * pivot cell border painters.
 */
package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTPivotGridHeaderUI;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.BorderPainter;

/**
 * The Windows selectors of a pivot table's data grid: raised header items.
 */
public class WindowsEWTPivotGridHeaderUI extends BasicEWTPivotGridHeaderUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public BorderPainter getHeaderItemBorderPainter(JComponent c)
  {
    // c must be a Header. Each orientation maps to its own pivot cell painter, which is built once
    // and then reused.
    return WindowsPivotCellBorderPainter.getBorderPainter(
      ((Header)c).getOrientation() == Header.HORIZONTAL);
  }

  private WindowsEWTPivotGridHeaderUI()
  {
  }

  private static final WindowsEWTPivotGridHeaderUI _sInstance =
    new WindowsEWTPivotGridHeaderUI();
}
