package oracle.bali.ewt.elaf.basic;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The UI of the grid of a pivot header, whose cells are the pivot's
 * header cells; it also makes the grids' default appearance
 * ("Grid.DefaultAppearance") from the table colors.
 */
public class BasicEWTPivotHeaderGridUI extends BasicEWTPivotGridGridUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  /**
   * Builds the value on request from the given defaults table and returns null for any other key.
   */
  public static Object instantiate(UIDefaults table, Object key, String cl)
  {
    if (!"Grid.DefaultAppearance".equals(key))
      return null;
    Appearance appearance = new UIResourceAppearance();
    appearance.setForeground(table.getColor("Table.foreground"));
    appearance.setBackground(table.getColor("Table.background"));
    appearance.setSelectForeground(table.getColor("Table.selectionForeground"));
    appearance.setSelectBackground(table.getColor("Table.selectionBackground"));
    // Three pixels of inset on the left and one on the right, none above or below.
    appearance.setInsets(new ImmInsets(0, 3, 0, 1));
    return appearance;
  }

  protected BasicEWTPivotHeaderGridUI()
  {
  }

  private static final BasicEWTPivotHeaderGridUI _sInstance =
    new BasicEWTPivotHeaderGridUI();
}
