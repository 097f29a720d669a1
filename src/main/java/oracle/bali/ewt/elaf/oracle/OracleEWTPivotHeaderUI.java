/*
 * Applies the look of pivot header tables. installUI first runs the shared table delegate's setup
 * and then removes the borders from the table, its grid and its row and column headers. It then
 * turns off grid corner flags and the overlay border according to orientation, and gives both
 * headers a grippy default painter. Corner painting and geometry go to the table delegate and
 * BasicTableGeometryHelper. createUI must run before installUI or getCornerPainter, because it
 * sets _sTableUI on its first call.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.elaf.EWTPivotHeaderUI;
import oracle.bali.ewt.elaf.basic.BasicTableGeometryHelper;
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
 * The EWTPivotHeader look and feel interface for the Oracle look and feel.
 */
public class OracleEWTPivotHeaderUI extends EWTPivotHeaderUI
{
  public static ComponentUI createUI(final JComponent x)
  {
    if (_sInstance == null)
    {
      _sInstance = new OracleEWTPivotHeaderUI();
      // The table delegate is fetched once, together with the instance; installUI and
      // getCornerPainter depend on it.
      _sTableUI = (OracleEWTTableUI) OracleEWTTableUI.createUI(x);
    }

    return _sInstance;
  }

  public void installUI(final JComponent c)
  {
    // Install the standard EWTTable UI stuff.
    _sTableUI.installUI(c);

    // This runs after the table delegate's setup, so this opacity setting is the one that holds.
    c.setOpaque(true);

    // c must be a SpreadTable here and a PivotHeader below; otherwise the casts throw
    // ClassCastException.
    SpreadTable table = (SpreadTable) c;
    
    table.getGrid().setBackground(UIManager.getColor(LookAndFeel.CONTROL));

    table.setBorder(null);

    Grid g = table.getGrid();
    g.setBorder(null);

    // Upper-left and lower-right are always turned off. One more corner is turned off by
    // orientation: lower-left when horizontal, upper-right when vertical.
    g.setUpperLeft(false);
    g.setLowerRight(false);

    // Orientation 0 is horizontal.
    boolean horizontal = ((PivotHeader)c).getOrientation() == SwingConstants.HORIZONTAL;

    if (horizontal)
      g.setLowerLeft(false);
    else
      g.setUpperRight(false);

    g.setOverlayBorderVisible(false);

    // Either header may be absent, and each one is configured only when it exists.
    Header rh = table.getRowHeader();
    if (rh != null)
    {
      rh.setLastEdge(false);
      rh.setBorder(null);

      // The inverse of the table's orientation is passed, so a horizontal pivot header gets items
      // painted with horizontal false. Both headers receive the same painter.
      Painter p = getDefaultHeaderItemPainter(c, horizontal == false);
      rh.setDefaultPainter(p);
    }

    Header ch = table.getColumnHeader();
    if (ch != null)
    {
      ch.setLastEdge(false);
      ch.setBorder(null);
      
      Painter p = getDefaultHeaderItemPainter(c, horizontal == false);
      ch.setDefaultPainter(p);
    }
  }


  /**
   * Callback function for the UI manager to instantiate the default
   * appearance for pivot headers.
   */ 
  public static Object instantiate(UIDefaults d, Object key, String className)
  {
    // Only this key is handled, and a new appearance is built on each call; any other key gets
    // null.
    if ("PivotHeader.DefaultAppearance".equals(key))
      return _getDefaultAppearance();

    return null;
  }

  public Painter getDefaultHeaderItemPainter(final JComponent c, final boolean horizontal)
  {
    return PivotHeaderGrippyPainter.getPainter(horizontal, false);
  }

  public Painter getDefaultHeaderItemPainterWithBorder(final JComponent c)
  {
    return PivotHeaderGrippyPainterWithBorder.getPainter(false);
  }

  public Painter getCornerPainter(final JComponent table, int corner)
  {
    // Corners use the table delegate's painters, which createUI set up.
    return _sTableUI.getCornerPainter(table, corner);
  }

  public Image getDrillImage(final JComponent table)
  {
    return(OracleUIUtils.getImage("drillTriangle.gif"));
  }

  public Image getDrilledImage(final JComponent table)
  {
    return(OracleUIUtils.getImage("drilledTriangle.gif"));
  }

  public Color getSwapForegroundColor(final JComponent c, Appearance app)
  {
    return UIManager.getColor("darkIntensity");
  }

  public Color getSwapBackgroundColor(final JComponent c, Appearance app)
  {
    // When the appearance has no background, the component's background is used instead, and that
    // colour is then darkened.
    Color bgColor = app.getBackground();
    if (bgColor == null)
      bgColor = c.getBackground();

    return ColorUtils.darkerShadeColor(bgColor);
  }

  public void updateGeometry(final JComponent table)
  {
    BasicTableGeometryHelper.updateGeometry((SpreadTable)table);
  }

  private OracleEWTPivotHeaderUI() {}

  private static Appearance _getDefaultAppearance()
  {
    // Starts from copy() of the grid default appearance rather than the stored object itself, then
    // overrides its insets, foreground, background and border painter.
    Appearance retval = ((Appearance)UIManager.get("Grid.DefaultAppearance")).copy();
    retval.setInsets(ImmInsets.getEmptyInsets());
    retval.setForeground(UIManager.getColor(LookAndFeel.CONTROL_TEXT));

    // set the default background color to be the control color
    retval.setBackground(UIManager.getColor(LookAndFeel.CONTROL));

    // use the PivotCell border painter.
    retval.setBorderPainter(OraclePivotCellBorderPainter.getBorderPainter());

    return retval;
  }

  private static OracleEWTPivotHeaderUI _sInstance;
  private static OracleEWTTableUI _sTableUI;
}
