package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTHeaderUI;
import oracle.bali.ewt.elaf.EWTPivotGridUI;
import oracle.bali.ewt.elaf.EWTTableUI;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.NullPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.table.SpreadTable;

/**
 * A "windows" L&F-specific UI class for the EWTPivotGrid class.
 */
public class WindowsEWTPivotGridUI extends EWTPivotGridUI
{

  private WindowsEWTPivotGridUI()
  {
    super();
  }

  /** Returns the shared instance of the delegate class. */
  public static ComponentUI createUI(JComponent c)
  {
    // Created on the first call only, and the shared table UI is created at the same time. Every
    // later call returns the same delegate and ignores c.
    if (_sInstance == null)
    {
      _sInstance = new WindowsEWTPivotGridUI();

      // also need to create an instance of the table UI

      _sTableUI = (WindowsEWTTableUI)
        WindowsEWTTableUI.createUI(c);
    }
    return _sInstance;
  }

  public void installUI(JComponent c)
  {
    // Relies on createUI having run first, because _sTableUI is only assigned there.
    _sTableUI.installUI(c);
    // need to erase the border installed by the table
    c.setBorder(null);
  }

  // The painter used to paint the "button" corners.
  public Painter getCornerPainter(JComponent c, int corner)
  {
    Painter returnPainter = null;
    // Corners 0 through 3 each get one cached painter. Any other value gets the NullPainter, so
    // this never returns null.
    if (corner >= 0 && corner <= 3)
    {
      returnPainter = _sCornerPainters[corner];
      if (returnPainter == null)
      {
        returnPainter = new WindowsPivotGridCornerComponentPainter(
          EWTTableUI.KEY_DRAW_RAISED, corner);
      }
      _sCornerPainters[corner] = returnPainter;
    }
    if (returnPainter == null)
    {
      returnPainter = NullPainter.getPainter();
    }
    return returnPainter;
  }

  // We need to handle our own pixel sizing.
  public void updateGeometry(JComponent c)
  {
    SpreadTable table = (SpreadTable)c;
    BorderPainter rowHeaderPainter = null;

    // This code causes getHeaderItemBorderPainter() to be called -
    // this in turn has the side effect of caching appropriate border
    // painters with the right top insets
    if (table.isRowHeaderVisible())
    {
      Header rowHeader = table.getRowHeader();
      EWTHeaderUI ui = (EWTHeaderUI)UIManager.getUI(rowHeader);
      rowHeaderPainter = ui.getHeaderItemBorderPainter(rowHeader);
    }
    // rowHeaderPainter stays null when the row header is hidden.
    WindowsTableGeometryHelper.updateGeometry(table, 
                                              rowHeaderPainter);
  }

  /**
   * Indexed by corner and filled on demand by getCornerPainter. This cache is separate from the
   * table UI's corner cache.
   */
  private static Painter [] _sCornerPainters = new Painter[4];
  private static WindowsEWTPivotGridUI _sInstance;
  private static WindowsEWTTableUI _sTableUI;
}
