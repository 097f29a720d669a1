package oracle.bali.ewt.elaf.windows;

import java.awt.Color;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.elaf.EWTPivotHeaderUI;
import oracle.bali.ewt.elaf.basic.PivotHeaderGrippyPainter;
import oracle.bali.ewt.elaf.basic.PivotHeaderGrippyPainterWithBorder;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.graphics.ColorUtils;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.pivot.PivotHeader;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.util.ImmInsets;

/**
 * WindowsEWTPivotHeaderUI
 */
public class WindowsEWTPivotHeaderUI extends EWTPivotHeaderUI
{
  //---------------------------------------------------------------------------
  // ---> Protected methods
  //---------------------------------------------------------------------------
  protected WindowsEWTPivotHeaderUI()
  {
    super();
  }


  //---------------------------------------------------------------------------
  // ---> Public methods
  //---------------------------------------------------------------------------
  // instance factory
  public static ComponentUI createUI(JComponent component)
  {
    // The delegate and the shared table UI are created together on the first call. installUI and
    // getCornerPainter depend on _sTableUI being set here.
    if (_sInstance == null)
    {
      _sInstance = new WindowsEWTPivotHeaderUI();
      _sTableUI = (WindowsEWTTableUI) WindowsEWTTableUI.createUI(component);
    }
    return _sInstance;
  }
  

  // Install the UI
  public void installUI(JComponent component)
  {
    // Call the table UI first
    _sTableUI.installUI(component);

    // Now customize for the pivot header
    PivotHeader header = (PivotHeader)component;
    // we need to erase the border installed by the table.
    header.setBorder(null);
    // The grid is adjusted only after the table UI install, so these settings replace what that
    // install applied.
    Grid grid = header.getGrid(); 

    // this should always be called to set the PivotHeaders background color
    // to the Look&Feel requirement.
    grid.setBackground(UIManager.getColor(LookAndFeel.CONTROL));

    // remove the border from the grid 
    grid.setBorder(null);

    // No App. owned areas
    grid.setUpperLeft(false);
    grid.setLowerRight(false);

    // Right or Left orientation?
    int orientation = ((PivotHeader)component).getOrientation();
    // horizontal orientation
    boolean horizontal = (orientation == SwingConstants.HORIZONTAL);

    // Set the UpperRight/LowerLeft based on the orientation
    if (horizontal)
    {
      // The app. owned area is UpperRight
      grid.setLowerLeft(false);
    }
    else
    {
      // The app. owned area is on the LowerLeft
      grid.setUpperRight(false);
    }

    // The overlay border is not needed. Properly paint the debossed lines
    grid.setOverlayBorderVisible(false);
    
    // Setting the painters 
    header.setHorizontalSeparatorPainter(WindowsPivotHeaderSeparator.getHorizontalSeparator());
    header.setVerticalSeparatorPainter(WindowsPivotHeaderSeparator.getVerticalSeparator());
    // Row and Column headers

    // Row Header
    Header rowHeader = header.getRowHeader();
    // Either header may be absent, in which case it is left untouched.
    if (rowHeader != null)
    {
      // Turn off the border
      rowHeader.setBorder(null);
      // Both headers are marked as first edge whatever the orientation. The grippy is vertical
      // exactly when the orientation is not 0.
      rowHeader.setFirstEdge(true);

      // Install the painter
      rowHeader.setDefaultPainter(
        getDefaultHeaderItemPainter(component, horizontal == false));
    }

    // Column header
    Header columnHeader = header.getColumnHeader();
    if (columnHeader != null)
    {
      // Turn off the header border
      columnHeader.setBorder(null);
      // Make sure we set the first edge!!

      columnHeader.setFirstEdge(true);

      // Install the painter
      columnHeader.setDefaultPainter(
          getDefaultHeaderItemPainter(component, horizontal == false));
    }
  }
  
  
  // this is to be the builtin default painter for the completely filled 
  // headers items in the header. Note: this method always returns a 
  // non-null grippy.
  public Painter getDefaultHeaderItemPainter(JComponent component, 
                                             boolean grippyShouldBeVertical)
  {
    // The component is ignored, and the second argument is always true here.
    return PivotHeaderGrippyPainter.getPainter(grippyShouldBeVertical, true);
  }
  
  
  // return a painter that can be used to paint items inside the PivotHeader.
  // This painter always comes with a border around the item.
  public Painter getDefaultHeaderItemPainterWithBorder(JComponent component)
  {
    return PivotHeaderGrippyPainterWithBorder.getPainter(true);
  }


  // corner element painters
  public Painter getCornerPainter(JComponent component, int anchor)
  {
    // Corners are delegated to the shared table UI. Pivot headers therefore get its cached
    // painters, including the NullPainter for anchors outside 0..3.
    return _sTableUI.getCornerPainter(component, anchor);
  }


  public Image getDrillImage(JComponent component)
  {
    return WindowsUIUtils.getImage("drillTriangle.gif");
  }
  public Image getDrilledImage(JComponent component)
  {
    return WindowsUIUtils.getImage("drilledTriangle.gif");
  }

  public Color getSwapForegroundColor(JComponent component, 
                                      Appearance appearance)
  {
    // DARK_INTENSITY is used when defined. Otherwise a lighter shade of the control text color is
    // used.
    Color color = UIManager.getColor(LookAndFeel.DARK_INTENSITY);
    
    if (color == null)
    {            
      color = ColorUtils.lighterShadeColor(
          UIManager.getColor(LookAndFeel.CONTROL_TEXT));
    }
    
    return color;
  }
  public Color getSwapBackgroundColor(JComponent component, 
                                      Appearance appearance)
  {
    // The appearance's background is used first, then the component's. Either way the result is a
    // darker shade of it.
    Color color = appearance.getBackground();
    
    if (color == null)
    {           
      color = component.getBackground();
    }
    return ColorUtils.darkerShadeColor(color);
  }
 
  // Gets called when the UI is installed into a particular 
  // component. Update the geometry based on that.
  public void updateGeometry(JComponent component)
  {               
    // The row header's UI is not consulted here. Geometry uses the same pivot cell border painter
    // that the default appearance paints with.
    WindowsTableGeometryHelper.updateGeometry((SpreadTable)component,
                                              WindowsPivotCellBorderPainter.getBorderPainter(false));                                              
  }

  
  // Return the defaults for the table
  public static Object instantiate(UIDefaults table, Object key, String cl)
  {
    if ("PivotHeader.DefaultAppearance".equals(key))
      return _getDefaultAppearance();
    else
      return null;
  }
   
  // ---> Implementation methods
  //---------------------------------------------------------------------------
  // Returns the default Appearance for the PivotHeader class
  private static Appearance _getDefaultAppearance()
  {
    // Grid.DefaultAppearance must hold an Appearance; null or any other type makes this throw.
    Appearance appearance = ((Appearance) UIManager.get("Grid.DefaultAppearance")).copy();
    // we dont want any insets for our appearance. That
    // is handled by the grid border
    appearance.setInsets(ImmInsets.getEmptyInsets());
    appearance.setForeground(UIManager.getColor(LookAndFeel.CONTROL_TEXT));
    appearance.setBackground(UIManager.getColor(LookAndFeel.CONTROL));
    // This matches the painter passed to updateGeometry, so the measured size and the painted
    // border agree.
    appearance.setBorderPainter(WindowsPivotCellBorderPainter.getBorderPainter(false));

    return appearance;
  }

  //---------------------------------------------------------------------------
  // ---> Data members
  //---------------------------------------------------------------------------
  // The sole instance of this UI delegate.
  private static WindowsEWTPivotHeaderUI _sInstance;
  /**
   * Assigned only in createUI.
   */
  private static WindowsEWTTableUI _sTableUI;
}
