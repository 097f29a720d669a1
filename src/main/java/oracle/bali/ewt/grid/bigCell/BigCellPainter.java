package oracle.bali.ewt.grid.bigCell;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import oracle.bali.ewt.grid.AppearanceManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * Paints a cell of a grid that belongs to a big cell as its part of the
 * whole big cell: the background, border, separators and content are laid
 * out over the big cell and clipped to the cell. With keepCellsVisible the
 * content is placed in the part of the big cell in view, so it stays
 * visible while the grid scrolls.
 */
public class BigCellPainter extends AbstractPainter
{
  public Painter getPainter()
  {
    return _painter;
  }

  /**
   * Sets the painter of the content of the cells.
   */
  public void setPainter(Painter painter)
  {
    _painter = painter;
  }

  public boolean isKeepCellsVisible()
  {
    return _keepVisible;
  }

  public void setKeepCellsVisible(boolean keepVisible)
  {
    _keepVisible = keepVisible;
  }

  public void setHorizontalSeparatorsVisible(boolean visible)
  {
    _hSeparators = visible;
  }

  public void setVerticalSeparatorsVisible(boolean visible)
  {
    _vSeparators = visible;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    return (_painter == null) ? new Dimension() :
      _painter.getMinimumSize(context);
  }

  /**
   * Each cell of a big cell lays out the whole big cell around itself, clipped to its own bounds.
   * Together the cells draw one big cell.
   */
  public void paint(PaintContext pc, Graphics g, int x, int y, int width,
                    int height)
  {
    Grid grid = (Grid)pc.getPaintData(AppearanceManager.KEY_GRID);
    oracle.bali.ewt.selection.Cell cell =
      (oracle.bali.ewt.selection.Cell)pc.getPaintData(AppearanceManager.KEY_CELL);
    AbstractBigCell big = (grid == null || cell == null) ? null :
      AbstractBigCell.getBigCell(grid, cell.column, cell.row);
    Rectangle span = new Rectangle(x, y, width, height);
    if (big != null)
    {
      // Moves the origin back by the columns of the big cell before this cell. From column 2, a
      // cell in column 4 with columns 2 and 3 at 50 and 60 pixels gets span.x = x - 110.
      span.x -= _getSize(grid, true, big.getColumn(), cell.column);
      span.y -= _getSize(grid, false, big.getRow(), cell.row);
      span.width = _getSize(grid, true, big.getColumn(),
                            big.getColumn() + big.getColumnCount());
      span.height = _getSize(grid, false, big.getRow(),
                             big.getRow() + big.getRowCount());
    }
    Graphics cg = g.create();
    try
    {
      // Everything below is laid out over the span, but only this cell's part may be drawn.
      cg.clipRect(x, y, width, height);
      Rectangle area = span;
      if (_keepVisible && grid != null)
      {
        // The content goes in the part of the span in view. With none in view it keeps the whole
        // span.
        Rectangle shown = span.intersection(getVisibleCanvas(grid));
        if (!shown.isEmpty())
          area = shown;
        // The whole span gets the background, because area may cover only part of it.
        cg.setColor(pc.getPaintBackground());
        cg.fillRect(span.x, span.y, span.width, span.height);
      }
      AppearanceManager.paintCellArea(pc, cg, area.x, area.y, area.width,
                                      area.height, _painter);
      Painter sep;
      if (_hSeparators && grid != null)
      {
        sep = grid.getHorizontalSeparatorPainter();
        // Separators go on the bottom and right edges of the span, so they run between big cells
        // and never through them.
        _paintSeparator(pc, cg, sep, span.x, span.y + span.height - 1,
                        span.width, 1);
      }
      if (_vSeparators && grid != null)
      {
        sep = grid.getVerticalSeparatorPainter();
        _paintSeparator(pc, cg, sep, span.x + span.width - 1, span.y, 1,
                        span.height);
      }
    }
    finally
    {
      cg.dispose();
    }
  }

  /**
   * Returns the part of the grid's canvas in view, whether the grid or a
   * viewport around it scrolls it.
   */
  public static Rectangle getVisibleCanvas(Grid grid)
  {
    // The visible rectangle is in outer coordinates. Its origin is converted so it can be
    // intersected with rectangles in canvas coordinates.
    Rectangle r = grid.getVisibleRect();
    java.awt.Point p = grid.convertOuterToCanvas(r.x, r.y);
    return new Rectangle(p.x, p.y, r.width, r.height);
  }

  /**
   * A rectangle one pixel wide is a vertical separator. A wider painter is shifted left so it
   * still ends on that pixel: preferred width 3 at x = 99 paints from x = 97. Otherwise the line
   * is horizontal and is shifted up the same way. Without a painter, the table grid color fills
   * the line.
   */
  private static void _paintSeparator(PaintContext pc, Graphics g,
                                      Painter sep, int x, int y, int w, int h)
  {
    if (sep != null)
    {
      Dimension d = sep.getPreferredSize(pc);
      if (w == 1)
        x -= d.width - 1;
      else
        y -= d.height - 1;
      sep.paint(pc, g, x, y, Math.max(w, d.width), Math.max(h, d.height));
    }
    else
    {
      g.setColor(javax.swing.UIManager.getColor("Table.gridColor"));
      g.fillRect(x, y, w, h);
    }
  }

  // the size of the visible columns (or rows) from start up to end
  private static int _getSize(Grid grid, boolean columns, int start, int end)
  {
    // Sums from start up to but not including end; start >= end gives 0.
    int size = 0;
    for (int i = start; i < end; i++)
      size += columns ? grid.getColumnWidth(i) : grid.getRowHeight(i);
    return size;
  }

  private Painter _painter;
  /**
   * By default the content follows the view while the grid scrolls.
   */
  private boolean _keepVisible = true;
  private boolean _hSeparators = true;
  private boolean _vSeparators = true;
}
