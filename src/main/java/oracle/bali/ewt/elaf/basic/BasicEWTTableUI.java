package oracle.bali.ewt.elaf.basic;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTTableUI;
import oracle.bali.ewt.painter.NullPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.table.SpreadTable;

/**
 * The basic SpreadTable delegate: installs the table's colors and border;
 * the corners are not painted and the column header is a row high.
 */
public class BasicEWTTableUI extends EWTTableUI
{
  /**
   * One stateless delegate serves every table, so no field may hold the state of a single table.
   */
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public void installUI(JComponent c)
  {
    LookAndFeel.installColors(c, "EWTTable.background", "EWTTable.foreground");
    LookAndFeel.installBorder(c, "EWTTable.border");
    c.setOpaque(true);
  }

  public void uninstallUI(JComponent c)
  {
    // LookAndFeel.uninstallBorder removes the border only if it is a UIResource, so a border the
    // application set stays.
    LookAndFeel.uninstallBorder(c);
  }

  public Painter getCornerPainter(JComponent c, int anchor)
  {
    // No corner is painted, at any anchor.
    return NullPainter.getPainter();
  }

  public void updateGeometry(JComponent c)
  {
  }

  public int getDefaultColumnHeaderHeight(JComponent c)
  {
    // The column header is one grid row high; c must be a SpreadTable, else the cast throws.
    return ((SpreadTable)c).getGrid().getDefaultRowHeight();
  }

  protected BasicEWTTableUI()
  {
  }

  private static final BasicEWTTableUI _sInstance = new BasicEWTTableUI();
}
