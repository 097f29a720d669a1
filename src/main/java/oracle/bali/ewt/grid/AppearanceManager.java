package oracle.bali.ewt.grid;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.UIManager;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.bigCell.AbstractBigCell;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Gives the cells of a grid their look: an Appearance (colors, font,
 * insets, border and justification), the painter of the cells, and the big
 * cells that join several cells into one. A cell is painted with a context
 * whose paint data holds the cell (KEY_CELL), the grid's model
 * (KEY_MODEL), the grid (KEY_GRID), the cell's appearance (KEY_APPEARANCE)
 * and, as its label, the cell's data.
 */
public class AppearanceManager
{
  /**
   * These key strings are compared with equals in getPaintData.
   */
  public static final Object KEY_CELL = "Cell";
  public static final Object KEY_MODEL = "Model";
  public static final Object KEY_GRID = "Grid";
  public static final Object KEY_APPEARANCE = "Appearance";

  /**
   * Creates a manager of cells with the look and feel's default
   * appearance ("Grid.DefaultAppearance"), painted as text.
   */
  public AppearanceManager()
  {
    this(null);
  }

  public AppearanceManager(Appearance appearance)
  {
    _appearance = appearance;
  }

  /**
   * Returns the appearance set, else the look and feel's, else one of the
   * grid colors.
   */
  public Appearance getDefaultAppearance()
  {
    // A set appearance wins over the look and feel's.
    if (_appearance != null)
      return _appearance;
    Object a = UIManager.get("Grid.DefaultAppearance");
    if (a instanceof Appearance)
      return (Appearance)a;
    // Built anew on each call, so changes made to the returned object are not kept.
    Appearance appearance = new Appearance();
    appearance.setSelectBackground(UIManager.getColor("Table.selectionBackground"));
    appearance.setSelectForeground(UIManager.getColor("Table.selectionForeground"));
    appearance.setInsets(_DEFAULT_INSETS);
    return appearance;
  }

  public void setDefaultAppearance(Appearance appearance)
  {
    _appearance = appearance;
  }

  /**
   * Returns the appearance of the cell: the default one here.
   */
  public Appearance getCellAppearance(Grid grid, int column, int row)
  {
    return getDefaultAppearance();
  }

  /**
   * Returns the painter of the cell; null paints its background, border
   * and data as text.
   */
  public Painter getCellPainter(Grid grid, int column, int row)
  {
    return _painter;
  }

  public void setCellPainter(Painter painter)
  {
    _painter = painter;
  }

  /**
   * Returns the big cell holding the cell, or null when the cell stands
   * alone: none here.
   */
  public AbstractBigCell getBigCell(Grid grid, int column, int row)
  {
    return null;
  }

  /**
   * Paints the cell of the grid in its bounds b.
   */
  public void paintCell(Grid grid, Graphics g, int column, int row,
                        Rectangle b, boolean selected)
  {
    // The appearance is fetched first, because the paint context is built around it.
    Appearance a = getCellAppearance(grid, column, row);
    PaintContext pc = getCellPaintContext(grid, column, row, a, selected);
    Painter p = getCellPainter(grid, column, row);
    // With no painter, cells are painted as text inside their background, border and insets.
    if (p == null)
      paintCellArea(pc, g, b.x, b.y, b.width, b.height, _TEXT_PAINTER);
    else
      p.paint(pc, g, b.x, b.y, b.width, b.height);
  }

  /**
   * Returns the context a cell is painted with: the colors and font of the
   * appearance (the select ones when selected) over those of the grid.
   */
  public PaintContext getCellPaintContext(final Grid grid, final int column,
                                          final int row, final Appearance a,
                                          final boolean selected)
  {
    // Keys and colors this proxy does not handle go to the grid's own context.
    final PaintContext pc = grid.getPaintContext();
    return new PaintContextProxy()
    {
      protected PaintContext getPaintContext()
      {
        return pc;
      }

      public Object getPaintData(Object key)
      {
        if (KEY_CELL.equals(key))
          return new Cell(column, row);
        if (KEY_MODEL.equals(key))
          return grid.getModel();
        if (KEY_GRID.equals(key))
          return grid;
        if (KEY_APPEARANCE.equals(key))
          return a;
        // The label is read from the model on each call, so it always shows the current data.
        if (PaintContext.LABEL_KEY.equals(key))
          return grid.getModel().getData(column, row);
        return super.getPaintData(key);
      }

      public Color getPaintBackground()
      {
        // A null color in the appearance falls back to the table selection color when selected,
        // otherwise to the grid's color.
        Color c = selected ? a.getSelectBackground() : a.getBackground();
        return (c != null) ? c : selected ?
          UIManager.getColor("Table.selectionBackground") : grid.getBackground();
      }

      public Color getPaintForeground()
      {
        Color c = selected ? a.getSelectForeground() : a.getForeground();
        return (c != null) ? c : selected ?
          UIManager.getColor("Table.selectionForeground") : grid.getForeground();
      }

      public Font getPaintFont()
      {
        // The select font is used only when selected, then the plain font, then the grid's font.
        Font f = selected ? a.getSelectFont() : null;
        f = (f != null) ? f : a.getFont();
        return (f != null) ? f : grid.getFont();
      }

      public float getInteriorAlignmentX()
      {
        // Justify 1, 2 and 3 give 0, 0.5 and 1. Other values give 0 horizontally and 0.5
        // vertically.
        return _getAlignment(a.getHorizontalJustify(), 0f);
      }

      public float getInteriorAlignmentY()
      {
        return _getAlignment(a.getVerticalJustify(), 0.5f);
      }
    };
  }

  /**
   * Paints an area of cells as one: the background, the appearance's
   * border, then the content inside the border and the insets.
   */
  public static void paintCellArea(PaintContext pc, Graphics g, int x, int y,
                                   int w, int h, Painter content)
  {
    // Without an appearance there is neither border nor insets, only the background.
    Appearance a = (Appearance)pc.getPaintData(KEY_APPEARANCE);
    g.setColor(pc.getPaintBackground());
    g.fillRect(x, y, w, h);
    BorderPainter border = (a == null) ? null : a.getBorderPainter();
    if (border != null)
    {
      border.paint(pc, g, x, y, w, h);
      // The border's insets come off first, then the appearance's insets, so the content sits
      // inside both.
      ImmInsets in = border.getInsets(pc);
      x += in.left;
      y += in.top;
      w -= in.left + in.right;
      h -= in.top + in.bottom;
    }
    ImmInsets in = (a == null) ? null : a.getInsets();
    if (in != null)
    {
      x += in.left;
      y += in.top;
      w -= in.left + in.right;
      h -= in.top + in.bottom;
    }
    // Insets can use up the whole area; then the content is skipped.
    if (content != null && w > 0 && h > 0)
    {
      // A copy with a clip keeps the content inside its area, and leaves g's clip unchanged.
      Graphics cg = g.create();
      try
      {
        cg.clipRect(x, y, w, h);
        content.paint(pc, cg, x, y, w, h);
      }
      finally
      {
        // Disposed even when the content painter throws.
        cg.dispose();
      }
    }
  }

  // justify 1, 2 and 3 are start, center and end; others the default
  private static float _getAlignment(int justify, float defaultAlignment)
  {
    // (justify - 1) / 2 maps 1, 2 and 3 to 0, 0.5 and 1.
    return (justify >= 1 && justify <= 3) ? (justify - 1) / 2f :
      defaultAlignment;
  }

  private static final ImmInsets _DEFAULT_INSETS = new ImmInsets(0, 3, 0, 1);
  private static final Painter _TEXT_PAINTER = new TextPainter();

  private Appearance _appearance;
  private Painter _painter;
}
