package oracle.bali.ewt.elaf.windows;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTPivotGridGridUI;

/**
 * The Windows grid of a pivot table's data: rows as tall as the font.
 */
public class WindowsEWTPivotGridGridUI extends BasicEWTPivotGridGridUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public int getDefaultRowHeight(JComponent c)
  {
    Font f = c.getFont();
    // Rows are one line of the component's font high; 0 when it has no font.
    return (f == null) ? 0 : c.getFontMetrics(f).getHeight();
  }

  private WindowsEWTPivotGridGridUI()
  {
  }

  private static final WindowsEWTPivotGridGridUI _sInstance =
    new WindowsEWTPivotGridGridUI();
}
