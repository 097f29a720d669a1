/*
 * Gives a PivotTable the Oracle look. installUI reads the table's colors and border from the
 * defaults, and instantiate supplies one shared inset border for both the table and scroll pane
 * border keys. Corners come from OraclePivotCornerPainter, falling back to an empty painter where
 * that class has none, and the selector is a fixed 11 pixels.
 */
package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.elaf.EWTPivotTableUI;
import oracle.bali.ewt.olaf.OracleInsetBorderPainter;
import oracle.bali.ewt.painter.NullPainter;
import oracle.bali.ewt.painter.Painter;

/**
 * The Oracle look of a PivotTable: an inset border and the Oracle pivot
 * corner.
 */
public class OracleEWTPivotTableUI extends EWTPivotTableUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public static Object instantiate(UIDefaults table, Object key, String cl)
  {
    if ("EWTPivotTable.border".equals(key) ||
        "EWTPivotTable.scrollPaneBorder".equals(key))
      return _BORDER;
    return null;
  }

  /**
   * Sets the table opaque so that it fills its own background; uninstallUI undoes only the border,
   * not the installed colors.
   */
  public void installUI(JComponent c)
  {
    LookAndFeel.installColors(c, "EWTPivotTable.background",
                              "EWTPivotTable.foreground");
    LookAndFeel.installBorder(c, "EWTPivotTable.border");
    c.setOpaque(true);
  }

  public void uninstallUI(JComponent c)
  {
    LookAndFeel.uninstallBorder(c);
  }

  public Painter getCornerPainter(JComponent c, int corner)
  {
    // A corner with no Oracle painter gets the NullPainter, so callers always receive a painter.
    Painter p = OraclePivotCornerPainter.getPainter(corner);
    return (p == null) ? NullPainter.getPainter() : p;
  }

  public int getSelectorSize(JComponent c)
  {
    return _SELECTOR_SIZE;
  }

  private OracleEWTPivotTableUI()
  {
  }

  private static final int _SELECTOR_SIZE = 11;
  private static final Border _BORDER =
    new BorderAdapter(new OracleInsetBorderPainter(false));
  private static final OracleEWTPivotTableUI _sInstance =
    new OracleEWTPivotTableUI();
}
