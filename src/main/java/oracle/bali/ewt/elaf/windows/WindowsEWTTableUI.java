package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTHeaderUI;
import oracle.bali.ewt.elaf.EWTTableUI;
import oracle.bali.ewt.elaf.basic.BasicEWTTableUI;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.NullPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.table.SpreadTable;

/**
 * WindowsEWTTableUI
 */
public class WindowsEWTTableUI extends BasicEWTTableUI
{
  //---------------------------------------------------------------------------
  // ---> Public methods
  //---------------------------------------------------------------------------

  // instance factory
  public static ComponentUI createUI(JComponent component)
  {
    // Created lazily and shared. The pivot grid and pivot header UIs also obtain it through this
    // method.
    if (_sInstance == null)
    {
      _sInstance = new WindowsEWTTableUI();
    }
    return _sInstance;
  }

  // Intercept UIDefault accesses
  public static Object instantiate(UIDefaults table, Object key, String cl)
  {
    // Both border keys return the same shared border.
    if ("EWTTable.border".equals(key))
      return _BORDER;
    else if("EWTTable.scrollPaneBorder".equals(key))
      return _BORDER;
    else
      return null;
  }

  // corner element painters
  public Painter getCornerPainter(JComponent component, int anchor)
  {
    Painter returnPainter = null;
    // Anchors 0 through 3 each get one cached painter. Any other value gets the NullPainter, so
    // this never returns null.
    if (anchor >= 0 && anchor <= 3)
    {
      returnPainter = _sCornerPainters[anchor];
      if (returnPainter == null)
      {
        returnPainter = new WindowsCornerComponentPainter(EWTTableUI.KEY_DRAW_RAISED, 
                                                          true,
                                                          anchor);
      }
      _sCornerPainters[anchor] = returnPainter;
    }
    if (returnPainter == null)
    {
      returnPainter = NullPainter.getPainter();
    }
        
    return returnPainter;
  }

  // Gets called when the UI is installed into a particular 
  // component. Update the geometry based on that.
  public void updateGeometry(JComponent component)
  {  
    SpreadTable table = (SpreadTable)component;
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
    WindowsTableGeometryHelper.updateGeometry((SpreadTable)component, 
                                              rowHeaderPainter);
  }

  //---------------------------------------------------------------------------
  // ---> Protected methods
  //---------------------------------------------------------------------------

  // Construct a WindowsEWTTableUI.
  protected WindowsEWTTableUI()
  {
    super();
  }

  /**
   * Returns the default height for the column header. The height of the
   * column header is actually determined by the row header. But if the row
   * header is an EWTHeader then getDefaultRowHeight is called to determine
   * what the default row height is. But we don't want to use that value to
   * determine the height because for the windows look and feel
   * the top items have an extra inset. Also there is a similar inset at the 
   * bottom. So we return (default height) + top inset + bottom inset as the
   * calculated default header height.
   */
  public int getDefaultColumnHeaderHeight(JComponent component)
  {
    // With a visible row header, the grid's row height is used as is. Otherwise 2 is added for the
    // top inset and 2 for the bottom, so a default row height of 16 gives 20.
    SpreadTable table = (SpreadTable)component;
    
    // If a row header is visible then the column header height is 
    // determined by the row header's row heights.
    if (table.isRowHeaderVisible())
      return(table.getGrid().getDefaultRowHeight());
    else
      // TODO: This should use the insets of the appropriate border painter
      // since those may be different depending on inset insets
      return(table.getGrid().getDefaultRowHeight() + 2 + 2);
  }

  //---------------------------------------------------------------------------
  // ---> Data members
  //---------------------------------------------------------------------------
  
  // The sole instance of this UI delegate.
  private static WindowsEWTTableUI _sInstance;
  
  /**
   * Indexed by anchor and filled on demand by getCornerPainter.
   */
  private static Painter [] _sCornerPainters = new Painter[4];

  /**
   * Shared by every table through both border keys.
   */
  private static final Border _BORDER = 
    new BorderAdapter(new WindowsInsetBorderPainter(false));
}
