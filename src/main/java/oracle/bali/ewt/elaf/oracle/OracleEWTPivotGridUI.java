package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.PrintGraphics;
import java.awt.print.PrinterGraphics;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTPivotGridUI;
import oracle.bali.ewt.elaf.EWTTableUI;
import oracle.bali.ewt.elaf.basic.BasicTableGeometryHelper;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.NullPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.table.SpreadTable;

/**
 * Oracle look and feel UI delegate for the SpreadTable UI.
 */
public class OracleEWTPivotGridUI extends EWTPivotGridUI
{
  public static ComponentUI createUI(final JComponent c)
  {
    if (_sInstance == null)
    {
      _sInstance = new OracleEWTPivotGridUI();
      // The table delegate is fetched with the first component only, and is used later by
      // installUI for every grid.
      _sTableUI = (OracleEWTTableUI) OracleEWTTableUI.createUI(c);
    }

    return _sInstance;
  }

  public void installUI(final JComponent c)
  {
    // Colors are installed before the table UI is installed.
    LookAndFeel.installColors(c,
                              "EWTPivotGrid.background",
                              "EWTPivotGrid.foreground");

    // Install the standard EWTTable UI stuff.
    _sTableUI.installUI(c);

    // Remove the border.
    c.setBorder(null);
    c.setOpaque(true);
  }

  public Painter getCornerPainter(final JComponent table, int corner)
  {
    Painter retval = null;
    // Corners outside 0 to 3 get the shared NullPainter rather than an array index error.
    if(corner >= 0 && corner <= 3)
    {
      retval = _sCornerPainters[corner];
      if(retval == null)
      {
        retval = new _CornerP(corner);      
      }
      // The painter is stored whether it is new or was already cached, so each corner's painter is
      // built once. Because _CornerP is an inner class, it also keeps a reference to the delegate
      // that created it.
      _sCornerPainters[corner] = retval;
    }
    if (retval == null)
      retval = NullPainter.getPainter();
    return retval;
  }

  public void updateGeometry(final JComponent table)
  {
    BasicTableGeometryHelper.updateGeometry((SpreadTable)table);
  }

  private OracleEWTPivotGridUI() {}

  private static OracleEWTPivotGridUI _sInstance;
  private static OracleEWTTableUI _sTableUI;

  // Painters that show up in the corners (upper left, lower left, etc.)
  private static Painter[] _sCornerPainters = new Painter[4];

  /**
   * A Painter to paint the decorations at cell corners.
   */
  private class _CornerP extends AbstractPainter
  {
    public _CornerP(int corner)
    {
      _corner = corner;
    }

    public Dimension getMinimumSize(PaintContext context)
    {
      return new Dimension(0, 0);
    }

    public int getRepaintFlags(PaintContext context)
    {
      // The repaint flags value is returned unchanged, whatever the paint context.
      return 128;
    }                                                                                

    public void paint(PaintContext context, Graphics g, int x, int y, int w, int h)
    {
      Color savedColor = g.getColor();

      UIDefaults defaults = context.getPaintUIDefaults();
      // The right and bottom values are the last pixel column and row inside the cell. For a 10x10
      // cell at 0,0 they are both 9.
      int bottom = y + h - 1;
      int right = x + w - 1;

      Color bgColor      = defaults.getColor("control");
      Color ssLightColor = defaults.getColor("normalIntensity");
      Color ssDarkColor  = defaults.getColor("EWTPivot.darkShadow");

      // First fill the space with the background color.
      g.setColor(bgColor);
      g.fillRect(x, y, w, h);

      // Determine what color to use for painting borders.  First consider
      // the per-cell data override for a table.
      int state = context.getPaintState();

      Color borderColor = null;

      // The per-cell border color override is only consulted for corner 3, and only when state bit
      // 1 is clear.
      if ((_corner == 3) && ((state & 1) == 0))
      {
        Object borderValue = context.getPaintData("table.cornerBorderColor");
        if (borderValue instanceof Color)
          borderColor = (Color) borderValue;
      }

      // If we weren't able to get a per-cell color for default case,
      // set color based on selected state of what we're painting.
      if (borderColor == null)
      {
        // When state bit 4 is clear the dark shadow color is used; when it is set the light color
        // is used.
        if ((state & 4) == 0)
          g.setColor(ssDarkColor);
        else
          g.setColor(ssLightColor);
      }
      else
      {
        g.setColor(borderColor);
      }

      // Draw a right/bottom darkshadow.
      g.drawLine(x, bottom, right, bottom);
      g.drawLine(right, y, right, bottom);

      Object raisedObject = context.getPaintData(EWTTableUI.KEY_DRAW_RAISED);
      // Missing or non-Boolean data means the raised look is drawn.
      boolean drawRaised = (raisedObject instanceof Boolean) ?
        ((Boolean) raisedObject).booleanValue() : true;

      if (drawRaised && ((state & 4) == 0))
      {
        // Draw a white border along the top/left.
        g.setColor(Color.white);
        // A two-pixel white highlight runs along the top and left, one pixel shorter on the inner
        // line so it does not overlap the shadow.
        g.drawLine(x, y, x, bottom - 1);
        g.drawLine(x + 1, y, x + 1, bottom - 2);
        g.drawLine(x, y, right - 1, y);
        g.drawLine(x, y + 1, right - 2, y + 1);

        // Draw a lightshadow along the bottom/right.
        g.drawLine(x, bottom - 2, right - 1, bottom - 2);
        g.drawLine(right - 2, y, right - 2, bottom - 2);

        g.setColor(ssLightColor);
        g.drawLine(x + 1, bottom - 1, right - 1, bottom - 1);
        g.drawLine(right - 1, y + 1, right - 1, bottom - 1);
      }
      else
      {
        // Draw a cell border along the top/left.
        g.setColor(bgColor);
        g.drawLine(x, y, x, bottom - 1);
        g.drawLine(x, y,right - 1,  y);

        // Draw a lightshadow along the bottom/right.
        if (borderColor == null)
        {
          // When printing, the dark color is used instead of the light shadow color.
          if ((g instanceof PrintGraphics) || (g instanceof PrinterGraphics))
            g.setColor(ssDarkColor);
          else
            g.setColor(ssLightColor);
        }
        else
          g.setColor(borderColor);

        // Only the top-right and bottom-left end pixels are drawn here; the full right and bottom
        // lines were already drawn above.
        g.drawLine(right, y, right, y);
        g.drawLine(x, bottom, x, bottom);
      }
    }

    // Corner index
    private int _corner;
  }
}
