/*
 * Extends the basic SpreadTable delegate with an inset border, which instantiate gives for both
 * the table and scroll pane border keys, and with corners taken from OracleCornerPainter.
 */
package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.elaf.basic.BasicEWTTableUI;
import oracle.bali.ewt.olaf.OracleInsetBorderPainter;
import oracle.bali.ewt.painter.NullPainter;
import oracle.bali.ewt.painter.Painter;

/**
 * The Oracle SpreadTable delegate: an inset border and Oracle corners.
 */
public class OracleEWTTableUI extends BasicEWTTableUI
{
  public static ComponentUI createUI(JComponent c)
  {
    // The delegate is made on the first createUI call, then returned to every table after that.
    if (_sInstance == null)
      _sInstance = new OracleEWTTableUI();
    return _sInstance;
  }

  public static Object instantiate(UIDefaults table, Object key, String cl)
  {
    if ("EWTTable.border".equals(key) || "EWTTable.scrollPaneBorder".equals(key))
      return _BORDER;
    return null;
  }

  public Painter getCornerPainter(JComponent c, int anchor)
  {
    // An anchor that has no Oracle corner painter gets the NullPainter, which is what the basic
    // delegate returns for every corner.
    Painter p = OracleCornerPainter.getPainter(anchor);
    return (p == null) ? NullPainter.getPainter() : p;
  }

  private static final Border _BORDER =
    new BorderAdapter(new OracleInsetBorderPainter(false));
  private static OracleEWTTableUI _sInstance;
}
