package oracle.bali.ewt.pivot;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Objects;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.bali.ewt.elaf.EWTPivotHeaderUI;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.AppearanceManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.bigCell.AbstractBigCell;
import oracle.bali.ewt.grid.bigCell.BigCellPainter;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.NullTwoDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.table.SpreadTable;

/**
 * A pivot header of a PivotTable: the column header (HORIZONTAL) or row
 * header (VERTICAL) of its data. Its grid shows a TwoDModel whose columns
 * (rows, for a vertical header) are the data's and whose other axis holds
 * the levels of the pivot; equal neighbouring cells of a level, under the
 * same cells of the levels above, show as one big cell, and an empty cell
 * belongs to the cell above it (left of it). Beside the grid, the level
 * labels: a header whose items, from setHeaderModel, may be
 * PivotHeaderHeaderItems with a drill state.
 * <p>
 * A level label is dragged to a pivot header, or to the corner, to pivot
 * it there; a cell or level label whose drill state is DRILL_DRILLABLE
 * shows the drill image and drills when it is pressed, one that is
 * DRILL_DRILLED collapses. Dragging the edge of a cell resizes the data's
 * column (row) under it.
 */
public class PivotHeader extends SpreadTable
{
  /**
   * Drill states of a level label or of a header cell's data.
   */
  public static final int DRILL_NONE = 0;
  public static final int DRILL_DRILLABLE = 1;
  public static final int DRILL_DRILLED = 2;

  /**
   * @param orientation SwingConstants.HORIZONTAL for a column pivot header,
   *   VERTICAL for a row pivot header
   */
  public PivotHeader(TwoDModel model, int orientation)
  {
    // A null model is replaced by the empty one, so getModel never returns null and getBigCell can
    // always count rows and columns.
    super((model == null) ? NullTwoDModel.getTwoDModel() : model, null, null);
    _orientation = orientation;
    Grid grid = getGrid();
    grid.setHorizontalSeparatorsVisible(false);
    grid.setVerticalSeparatorsVisible(false);
    grid.setGridSelectionManager(
      new PivotHeaderGridSelectionManager(grid, _isHorizontal()));
    _painter = new PivotHeaderPainter(this);
    grid.setAppearanceManager(new Cells());
    // Only the level labels remain as a header; the header along the data axis is hidden, and
    // getHeader returns the other one.
    if (_isHorizontal())
      setColumnHeaderVisible(false);
    else
      setRowHeaderVisible(false);
    _input = new Input();
    Header levels = getHeader();
    levels.addMouseListener(_input);
    levels.addMouseMotionListener(_input);
    levels.addKeyListener(_input);
    // Every listener added here is removed in dispose; keep the two lists in step.
    levels.addVetoableChangeListener(_input);
    grid.addMouseListener(_input);
    // Together with the listener that setPivotTable puts on the data grid, this scrolls the header
    // cells and the data together, in both directions.
    grid.addPropertyChangeListener("canvasOrigin", _input);
    levels.addPropertyChangeListener("resizeItem", _input);
    _handler = new PivotHeaderHeaderInputHandler(this);
    _resizer = new GridResizer(this);
    _dropTarget = new DropTarget(this, _input);
    _levelsTarget = new DropTarget(levels, _input);
    updateUI();
  }

  public String getUIClassID()
  {
    return "EWTPivotHeaderUI";
  }

  /**
   * Returns SwingConstants.HORIZONTAL or VERTICAL.
   */
  public int getOrientation()
  {
    return _orientation;
  }

  public TwoDModel getModel()
  {
    return getGrid().getModel();
  }

  /**
   * Sets the model of the header cells; null sets an empty one.
   */
  public void setModel(TwoDModel model)
  {
    // The layout is redone because the new model may have other numbers of levels and items.
    getGrid().setModel((model == null) ? NullTwoDModel.getTwoDModel() : model);
    updateLayout();
  }

  /**
   * Returns the header of the level labels: the row header of a
   * horizontal pivot header, the column header of a vertical one.
   */
  public Header getHeader()
  {
    return _isHorizontal() ? getRowHeader() : getColumnHeader();
  }

  public OneDModel getHeaderModel()
  {
    return getHeader().getModel();
  }

  /**
   * Sets the model of the level labels, one item a level; the items may
   * be PivotHeaderHeaderItems.
   */
  public void setHeaderModel(OneDModel model)
  {
    getHeader().setModel(model);
  }

  /**
   * Returns the pivot table holding this header, or null.
   */
  public PivotTable getPivotTable()
  {
    return _table;
  }

  public AppearanceManager getAppearanceManager()
  {
    return getGrid().getAppearanceManager();
  }

  public void setAppearanceManager(AppearanceManager manager)
  {
    getGrid().setAppearanceManager(manager);
  }

  public void setHorizontalSeparatorPainter(Painter painter)
  {
    getGrid().setHorizontalSeparatorPainter(painter);
  }

  public void setVerticalSeparatorPainter(Painter painter)
  {
    getGrid().setVerticalSeparatorPainter(painter);
  }

  public boolean getKeepHeaderCellsVisible()
  {
    return _painter.getKeepHeaderCellsVisible();
  }

  /**
   * Sets whether a cell spanning columns (rows) keeps its content in view
   * while the header scrolls.
   */
  public void setKeepHeaderCellsVisible(boolean visible)
  {
    _painter.setKeepHeaderCellsVisible(visible);
  }

  public boolean getDrillImagesDisplayed()
  {
    return _drillImages;
  }

  public void setDrillImagesDisplayed(boolean displayed)
  {
    _drillImages = displayed;
    repaint();
  }

  /**
   * Returns the drill image of the cell, by the drill state of its data,
   * or null.
   */
  public Image getDrillImage(int column, int row)
  {
    Object data = getModel().getData(column, row);
    // Only an AbstractPivotHeaderCell carries a drill state; other data shows no image.
    return (data instanceof AbstractPivotHeaderCell) ?
      _getDrillImage(((AbstractPivotHeaderCell)data).getDrillState()) : null;
  }

  // the column widths of a horizontal header (row heights of a vertical
  // one) follow the data's; the data grid draws its separators inside
  // its cells, so the separator size the pivot table adds is taken off

  public void setColumnWidth(int column, int width)
  {
    // With the data grid's vertical separator 1 wide, a width of 80 is set as 79.
    super.setColumnWidth(column, _isHorizontal() ? _lessSeparator(width) :
                         width);
  }

  public void setDefaultColumnWidth(int width)
  {
    super.setDefaultColumnWidth(_isHorizontal() ? _lessSeparator(width) :
                                width);
  }

  public void setRowHeight(int row, int height)
  {
    // In a horizontal header the rows are levels, whose heights are kept as given.
    super.setRowHeight(row, _isHorizontal() ? height : _lessSeparator(height));
  }

  public void setDefaultRowHeight(int height)
  {
    super.setDefaultRowHeight(_isHorizontal() ? height :
                              _lessSeparator(height));
  }

  /**
   * Returns whether the level can be resized: all can.
   */
  public boolean isLevelResizable(int level)
  {
    // Every level in range can be resized; anything out of range cannot.
    return level >= 0 && level < getHeader().getItemCount();
  }

  /**
   * Sets the column (row) of the data being resized, whose edge the
   * header marks; -1 for none.
   */
  public void setResizeItem(int item)
  {
    _resizeItem = item;
    repaint();
  }

  /**
   * Returns the level label being resized, or -1.
   */
  public int getHeaderResizeItem()
  {
    return getHeader().getResizeItem();
  }

  /**
   * Shows where a dragged level would be dropped: before the level at
   * index (after the last when index is the level count); -1 shows none.
   */
  public void setDropLocation(int index, boolean swap)
  {
    _dropIndex = index;
    repaint();
  }

  /**
   * Keeps the level labels at least this wide (high).
   */
  public void setMinimumSize(int size)
  {
    _minimumSize = size;
  }

  public Dimension getPreferredSize()
  {
    Dimension d = super.getPreferredSize();
    // The minimum applies across the header: to the height of a horizontal header and to the width
    // of a vertical one.
    if (_isHorizontal())
      d.height = Math.max(d.height, _minimumSize);
    else
      d.width = Math.max(d.width, _minimumSize);
    if (_table != null)
      _table.checkHeaderSize(this, d);
    return d;
  }

  public Dimension getMinimumSize()
  {
    // Minimum equals preferred, so a layout that honours minimum sizes gives the header its full
    // preferred size.
    return getPreferredSize();
  }

  // a header put in another container (the corner of a scroll pane)
  // takes no room here

  public int getRowHeaderWidth()
  {
    return (getRowHeader().getParent() == this) ? super.getRowHeaderWidth() : 0;
  }

  public int getColumnHeaderHeight()
  {
    return (getColumnHeader().getParent() == this) ?
      super.getColumnHeaderHeight() : 0;
  }

  /**
   * Sets the width of the row header, which the level labels of a
   * horizontal header also prefer wherever they are.
   */
  public void setRowHeaderWidth(int width)
  {
    super.setRowHeaderWidth(width);
    // Shared with setColumnHeaderHeight: whichever of the two was called last sets the depth of
    // the level labels.
    _levelDepth = width;
  }

  public void setColumnHeaderHeight(int height)
  {
    super.setColumnHeaderHeight(height);
    _levelDepth = height;
  }

  public void setDrillListener(DrillListener listener)
  {
    _drillListener = listener;
  }

  public void setCollapseListener(CollapseListener listener)
  {
    _collapseListener = listener;
  }

  /**
   * Asks for a drill of a level label: row (column) is the level of a
   * vertical (horizontal) header, the other -2.
   */
  public void fireHeaderCellDrillRequest(int row, int column)
  {
    // -2 marks the axis not used, so the other argument is the level; the event carries the
    // level's data, or null when the level is out of range.
    int level = (row == -2) ? column : row;
    if (_drillListener != null)
      _drillListener.headerCellDrillRequest(new DrillEvent(
        this, DrillEvent.HEADER_CELL_DRILL_REQUEST, _orientation, column, row,
        _getLevelData(level)));
  }

  /**
   * Collapses a level label: row (column) is the level, the other -2.
   */
  public void fireCollapse(int row, int column)
  {
    int level = (row == -2) ? column : row;
    // The state passed is the level label's current one, which is DRILL_NONE for plain data or a
    // level out of range.
    _fireCollapse(level, _getLevelDrillState(level));
  }

  public PivotHeaderHeaderItem getPivotHeaderHeaderItem(int level)
  {
    Object data = _getLevelData(level);
    return (data instanceof PivotHeaderHeaderItem) ?
      (PivotHeaderHeaderItem)data : null;
  }

  public boolean isAxisLabelsVisible()
  {
    return getHeader().isVisible();
  }

  public boolean isAxisLabelDrillable(int level)
  {
    return _getLevelDrillState(level) == DRILL_DRILLABLE;
  }

  public boolean isAxisLabelCollapsable(int level)
  {
    return _getLevelDrillState(level) == DRILL_DRILLED;
  }

  public Image getAxisLabelDrillImage(int level)
  {
    return _getDrillImage(_getLevelDrillState(level));
  }

  /**
   * Returns true when x, y (relative to the drill image) is on the level
   * label's drill image.
   */
  public boolean isAxisLabelDrill(int level, int x, int y)
  {
    Image image = getAxisLabelDrillImage(level);
    // False with no image, which means a DRILL_NONE level or a UI without drill images.
    return image != null && x >= 0 && y >= 0 && x < image.getWidth(this) &&
      y < image.getHeight(this);
  }

  public Cursor getAxisLabelDrillCursor(int level)
  {
    return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
  }

  /**
   * Returns the cursor over a level label: the move cursor when it can be
   * dragged to pivot it.
   */
  public Cursor getPivotCursor(int level)
  {
    // A negative level is off every label and gets the default cursor.
    return Cursor.getPredefinedCursor((_table != null && level >= 0) ?
                                      Cursor.MOVE_CURSOR :
                                      Cursor.DEFAULT_CURSOR);
  }

  public void dispose()
  {
    // _resizer is null once disposed, so a second dispose does nothing.
    if (_resizer == null)
      return;
    Header levels = getHeader();
    levels.removeMouseListener(_input);
    levels.removeMouseMotionListener(_input);
    levels.removeKeyListener(_input);
    levels.removeVetoableChangeListener(_input);
    levels.removePropertyChangeListener("resizeItem", _input);
    getGrid().removeMouseListener(_input);
    getGrid().removePropertyChangeListener("canvasOrigin", _input);
    // Neither the header nor its level labels take drops after this.
    _dropTarget.setComponent(null);
    _levelsTarget.setComponent(null);
    _resizer.dispose();
    _resizer = null;
    _painter.dispose();
    // This also removes the canvasOrigin listener from the data grid.
    setPivotTable(null);
    super.dispose();
  }

  void setPivotTable(PivotTable table)
  {
    // The scroll listener moves from the old table's data grid to the new one, so a header is
    // scroll-linked to one table at a time.
    if (_table != null)
      _table.getPivotGrid().getGrid().removePropertyChangeListener(
        "canvasOrigin", _input);
    _table = table;
    if (table != null)
      table.getPivotGrid().getGrid().addPropertyChangeListener("canvasOrigin",
                                                               _input);
  }

  /**
   * Sets whether a press on a level label selects it: off while a press
   * off its grippy may start a drag or a drill.
   */
  void __selectGrid(boolean select)
  {
    _selectLevels = select;
  }

  /**
   * Returns the painter of the grippy of the level labels.
   */
  Painter __getPivotGrippyPainter()
  {
    // The cast holds because createColumnHeader and createRowHeader only make LevelHeaders; when
    // no grippy is set, the UI must be an EWTPivotHeaderUI.
    Painter p = ((LevelHeader)getHeader())._grippy;
    return (p != null) ? p : ((EWTPivotHeaderUI)ui).getDefaultHeaderItemPainter(
      this, !_isHorizontal());
  }

  protected Grid createGrid(TwoDModel model)
  {
    return new CellGrid(model);
  }

  protected Header createColumnHeader(OneDModel model)
  {
    return new LevelHeader(model, Header.HORIZONTAL);
  }

  protected Header createRowHeader(OneDModel model)
  {
    return new LevelHeader(model, Header.VERTICAL);
  }

  /**
   * Paints the mark of a drop location over the level labels.
   */
  protected void paintChildren(Graphics g)
  {
    super.paintChildren(g);
    Header levels = getHeader();
    // Nothing is drawn with no drop location or with the labels hidden.
    if (_dropIndex < 0 || !levels.isVisible())
      return;
    int count = levels.getItemCount();
    // An index past the count marks the far edge of the last level: with 3 levels, index 5 draws
    // at the position of index 3.
    int pos = (_dropIndex < count) ? levels.getItemPosition(_dropIndex) :
      levels.getItemPosition(count);
    Point p = SwingUtilities.convertPoint(levels,
      levels.convertCanvasToOuter(_isHorizontal() ? 0 : pos,
                                  _isHorizontal() ? pos : 0), this);
    g.setColor(getForeground());
    // The mark is _DROP_MARK pixels wide and starts 1 pixel before the edge, so it straddles it;
    // the clamp at 0 keeps it visible at the first level.
    if (_isHorizontal())
      g.fillRect(0, Math.max(0, p.y - 1), getWidth(), _DROP_MARK);
    else
      g.fillRect(Math.max(0, p.x - 1), 0, _DROP_MARK, getHeight());
  }

  private boolean _isHorizontal()
  {
    return _orientation == SwingConstants.HORIZONTAL;
  }

  private int _lessSeparator(int size)
  {
    // Non-positive sizes, and sizes set before the header joins a table, are kept, since the
    // separator is the data grid's.
    if (size <= 0 || _table == null)
      return size;
    Grid data = _table.getPivotGrid().getGrid();
    boolean columns = _isHorizontal();
    Painter sep = columns ? data.getVerticalSeparatorPainter() :
      data.getHorizontalSeparatorPainter();
    boolean shown = columns ? data.getVerticalSeparatorsVisible() :
      data.getHorizontalSeparatorsVisible();
    // A hidden or missing separator takes nothing off.
    if (sep == null || !shown)
      return size;
    Dimension d = sep.getPreferredSize(getPaintContext());
    return size - (columns ? d.width : d.height);
  }

  private Object _getLevelData(int level)
  {
    OneDModel model = getHeaderModel();
    return (model == null || level < 0 || level >= model.getItemCount()) ?
      null : model.getData(level);
  }

  private int _getLevelDrillState(int level)
  {
    Object data = _getLevelData(level);
    return (data instanceof AbstractPivotHeaderHeaderItem) ?
      ((AbstractPivotHeaderHeaderItem)data).getDrillState() : DRILL_NONE;
  }

  private Image _getDrillImage(int state)
  {
    if (!(ui instanceof EWTPivotHeaderUI))
      return null;
    EWTPivotHeaderUI pui = (EWTPivotHeaderUI)ui;
    return (state == DRILL_DRILLABLE) ? pui.getDrillImage(this) :
      (state == DRILL_DRILLED) ? pui.getDrilledImage(this) : null;
  }

  private void _fireCollapse(int index, int state)
  {
    if (_collapseListener != null)
      _collapseListener.collapse(new CollapseEvent(
        this, CollapseEvent.COLLAPSE, _orientation, index, state));
  }

  // the key two cells are compared by
  private static Object _key(Object data)
  {
    // Cells are compared by the data they hold, so two distinct cells with equal data merge into
    // one big cell.
    return (data instanceof AbstractPivotHeaderCell) ?
      ((AbstractPivotHeaderCell)data).getData() : data;
  }

  /**
   * Returns the big cell holding a cell: along the header, the neighbours
   * whose cells are equal in this level and the levels above; across, the
   * empty cells after it.
   */
  AbstractBigCell getBigCell(int column, int row)
  {
    // For a horizontal header with level 0 "A A B" and level 1 "x y y", cell (0,0) spans columns 0
    // and 1 of row 0; cell (1,1) spans only column 1, because its level 0 "A" differs from column
    // 2's "B".
    TwoDModel model = getModel();
    boolean across = _isHorizontal();
    int item = across ? column : row;
    int level = across ? row : column;
    int items = across ? model.getColumnCount() : model.getRowCount();
    int levels = across ? model.getRowCount() : model.getColumnCount();
    if (item < 0 || level < 0 || item >= items || level >= levels)
      return null;
    // An empty cell climbs to the nearest non-empty level above and joins that cell's span; at
    // level 0 it stays where it is even when empty.
    while (level > 0 && _data(model, item, level) == null)
      level--;
    int first = item;
    while (first > 0 && _sameUpTo(model, first - 1, item, level))
      first--;
    int last = item;
    while (last < items - 1 && _sameUpTo(model, last + 1, item, level))
      last++;
    int end = level + 1;
    // The span reaches down across the levels that are empty at its first item; only that first
    // item is checked.
    while (end < levels && _data(model, first, end) == null)
      end++;
    // Span takes the column and row first; in a vertical header the levels are columns.
    return across ? new Span(first, level, last - first + 1, end - level) :
      new Span(level, first, end - level, last - first + 1);
  }

  private Object _data(TwoDModel model, int item, int level)
  {
    // The model is indexed by column, then row; the items of a horizontal header are its columns.
    return _key(_isHorizontal() ? model.getData(item, level) :
                model.getData(level, item));
  }

  private boolean _sameUpTo(TwoDModel model, int a, int b, int level)
  {
    // Cells must be equal at every level from 0 through this one, so a span never crosses the edge
    // of a cell above it; Objects.equals counts two nulls as equal.
    for (int l = 0; l <= level; l++)
      if (!Objects.equals(_data(model, a, l), _data(model, b, l)))
        return false;
    return true;
  }

  // the bounds of a big cell, in the grid's canvas
  private Rectangle _getBounds(Grid grid, AbstractBigCell big)
  {
    Rectangle r = grid.getCellBounds(big.getColumn(), big.getRow());
    Rectangle last = grid.getCellBounds(
      big.getColumn() + big.getColumnCount() - 1,
      big.getRow() + big.getRowCount() - 1);
    // The union of the first and last cells' bounds covers the whole span, since its cells are
    // adjacent.
    return r.union(last);
  }

  // a press on the drill image of a cell drills or collapses it
  private void _pressCell(MouseEvent e)
  {
    Grid grid = getGrid();
    Point p = grid.convertOuterToCanvas(e.getX(), e.getY());
    int column = grid.getColumnAt(p.x);
    int row = grid.getRowAt(p.y);
    AbstractBigCell big = (column < 0 || row < 0) ? null :
      getBigCell(column, row);
    if (big == null || !_drillImages)
      return;
    // The big cell's first cell holds the data and the drill state for the whole span.
    column = big.getColumn();
    row = big.getRow();
    Image image = getDrillImage(column, row);
    if (image == null)
      return;
    Rectangle area = _getBounds(grid, big);
    // With cells kept visible, the hit area is measured from the left of the part of the cell that
    // is in view.
    if (getKeepHeaderCellsVisible())
      area = area.intersection(BigCellPainter.getVisibleCanvas(grid));
    // Only x is checked: with a 16-pixel image, a press within 20 pixels of the left edge counts,
    // at any height.
    if (p.x - area.x > image.getWidth(this) + _DRILL_SLACK)
      return;
    // Only presses on the drill image are consumed; all others pass on untouched.
    e.consume();
    Object data = getModel().getData(column, row);
    // The cast holds, because getDrillImage gives an image only for an AbstractPivotHeaderCell.
    int state = ((AbstractPivotHeaderCell)data).getDrillState();
    // An image shows only for DRILLABLE or DRILLED, so the else branch always means DRILLABLE; the
    // collapse index is the data's column (row).
    if (state == DRILL_DRILLED)
      _fireCollapse(_isHorizontal() ? column : row, state);
    else if (_drillListener != null)
      _drillListener.headerCellDrill(new DrillEvent(
        this, DrillEvent.HEADER_CELL_DRILL, _orientation, column, row, data));
  }

  /**
   * A span of cells as one.
   */
  private static class Span extends AbstractBigCell
  {
    public Span(int column, int row, int columnCount, int rowCount)
    {
      _column = column;
      _row = row;
      _columnCount = columnCount;
      _rowCount = rowCount;
    }

    public int getColumn()
    {
      return _column;
    }

    public int getRow()
    {
      return _row;
    }

    public int getColumnCount()
    {
      return _columnCount;
    }

    public int getRowCount()
    {
      return _rowCount;
    }

    private int _column;
    private int _row;
    private int _columnCount;
    private int _rowCount;
  }

  /**
   * The look of the header cells: the look and feel's pivot header
   * appearance, the pivot header painter and the big cells.
   */
  private class Cells extends AppearanceManager
  {
    public Appearance getDefaultAppearance()
    {
      Object a = UIManager.get("PivotHeader.DefaultAppearance");
      return (a instanceof Appearance) ? (Appearance)a :
        super.getDefaultAppearance();
    }

    public Painter getCellPainter(Grid grid, int column, int row)
    {
      return _painter;
    }

    public AbstractBigCell getBigCell(Grid grid, int column, int row)
    {
      return PivotHeader.this.getBigCell(column, row);
    }
  }

  /**
   * The grid of the header cells.
   */
  private static class CellGrid extends Grid
  {
    public CellGrid(TwoDModel model)
    {
      super(model);
    }

    public String getUIClassID()
    {
      return "EWTPivotHeaderGridUI";
    }
  }

  /**
   * The header of the level labels: each shows the grippy of the look
   * and feel, then its drill image, then its data.
   */
  private class LevelHeader extends Header
  {
    public LevelHeader(OneDModel model, int orientation)
    {
      super(model, orientation);
    }

    public String getUIClassID()
    {
      return "EWTPivotHeaderHeaderUI";
    }

    public Dimension getPreferredSize()
    {
      Dimension d = super.getPreferredSize();
      // The depth applies only while this is the level header and once a depth has been set; the
      // other header keeps its own size.
      if (_levelDepth > 0 && this == getHeader())
      {
        if (getOrientation() == Header.VERTICAL)
          d.width = _levelDepth;
        else
          d.height = _levelDepth;
      }
      return d;
    }

    /**
     * The painter given, the grippy, is painted before the image and the
     * data.
     */
    public void setDefaultPainter(Painter painter)
    {
      _grippy = painter;
      // The given painter becomes the grippy, painted by _LABEL_PAINTER; null leaves no default
      // painter.
      super.setDefaultPainter((painter == null) ? null : _LABEL_PAINTER);
    }

    public PaintContext getItemPaintContext(final int item)
    {
      final PaintContext pc = super.getItemPaintContext(item);
      return new PaintContextProxy()
      {
        protected PaintContext getPaintContext()
        {
          return pc;
        }

        public Object getPaintData(Object key)
        {
          // The proxy adds the grippy and the level's drill image; every other key goes to the
          // header's own context.
          if (_GRIPPY_KEY.equals(key))
            return _grippy;
          if (PaintContext.IMAGE_KEY.equals(key))
            return getAxisLabelDrillImage(item);
          return super.getPaintData(key);
        }
      };
    }

    private Painter _grippy;
  }

  /**
   * Paints a level label: the grippy, the drill image and the label.
   */
  private static class LabelPainter extends AbstractPainter
  {
    public Dimension getMinimumSize(PaintContext pc)
    {
      // Only the text counts toward the minimum size; the grippy and the image do not.
      return _TEXT.getMinimumSize(pc);
    }

    public void paint(PaintContext pc, Graphics g, int x, int y, int w, int h)
    {
      Painter grippy = (Painter)pc.getPaintData(_GRIPPY_KEY);
      if (grippy != null)
      {
        // Each part is centred vertically and shrinks the room left for the next; with h 20, a
        // grippy 10 high is drawn at y + 5.
        Dimension d = grippy.getSize(pc, w, h);
        grippy.paint(pc, g, x, y + (h - d.height) / 2, d.width, d.height);
        x += d.width;
        w -= d.width;
      }
      Image image = (Image)pc.getPaintData(PaintContext.IMAGE_KEY);
      if (image != null)
      {
        int ih = image.getHeight(pc.getImageObserver());
        g.drawImage(image, x, y + (h - ih) / 2, pc.getImageObserver());
        x += image.getWidth(pc.getImageObserver());
        w -= image.getWidth(pc.getImageObserver());
      }
      _TEXT.paint(pc, g, x, y, w, h);
    }

    private static final Painter _TEXT = new TextPainter();
  }

  /**
   * The input of the level labels (passed to the level input handler, and
   * dragged to pivot), the drill presses on the cells, the scrolling with
   * the data, and the drops relayed to the pivot table's corner.
   */
  private class Input implements MouseListener, MouseMotionListener,
    KeyListener, PropertyChangeListener, VetoableChangeListener,
    DropTargetListener
  {
    public void mousePressed(MouseEvent e)
    {
      if (e.getSource() == getGrid())
      {
        _pressCell(e);
        return;
      }
      // A press during a level-label resize starts no drag and is not passed to the handler.
      _dragItem = (getHeader().getResizeItem() >= 0) ? -1 : _item(e);
      _dragStart = e.getPoint();
      _dragging = false;
      if (_dragItem >= 0)
        _handler.mousePressed(e, getHeader(), _dragItem);
    }

    public void mouseReleased(MouseEvent e)
    {
      if (e.getSource() == getGrid())
        return;
      // A drop happens on release only once a drag has begun; the release is still passed to the
      // handler either way.
      if (_dragging)
      {
        _dragging = false;
        DropTarget.drop(getHeader(), e.getPoint(), _transfer);
        e.consume();
      }
      int item = _item(e);
      if (item >= 0)
        _handler.mouseReleased(e, getHeader(), item);
      _dragItem = -1;
    }

    public void mouseDragged(MouseEvent e)
    {
      // No drag happens without a pivot table, since its corner takes the drops.
      if (_dragItem < 0 || _table == null)
        return;
      // A drag starts only after the mouse moves more than _DRAG_DISTANCE from the press, so a
      // slightly jittery click stays a click.
      if (!_dragging && _dragStart.distance(e.getPoint()) > _DRAG_DISTANCE)
      {
        _dragging = true;
        _transfer = new PivotTransfer(PivotHeader.this, _dragItem);
      }
      if (_dragging)
      {
        // The cursor shows whether the point under it would accept the level.
        boolean accepted = DropTarget.drag(getHeader(), e.getPoint(), _transfer);
        getHeader().setCursor(Cursor.getPredefinedCursor(accepted ?
          Cursor.MOVE_CURSOR : Cursor.DEFAULT_CURSOR));
        e.consume();
      }
    }

    public void mouseClicked(MouseEvent e)
    {
      if (e.getSource() != getGrid() && _item(e) >= 0)
        _handler.mouseClicked(e, getHeader(), _item(e));
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
      if (e.getSource() != getGrid())
        _handler.mouseExited(e, getHeader(), -1);
    }

    public void mouseMoved(MouseEvent e)
    {
      int item = _item(e);
      if (item >= 0)
        _handler.mouseMoved(e, getHeader(), item);
    }

    public void keyPressed(KeyEvent e)
    {
      _handler.handleKeyEvent(getHeader(), e);
    }

    public void keyReleased(KeyEvent e)
    {
    }

    public void keyTyped(KeyEvent e)
    {
    }

    // scrolls the header cells with the data, and the data with them
    public void propertyChange(PropertyChangeEvent e)
    {
      // The table is told which header is resizing a level label; null means the resize has ended
      // (-1).
      if ("resizeItem".equals(e.getPropertyName()))
      {
        if (_table != null)
          _table.setResizeHeader(((Integer)e.getNewValue()).intValue() >= 0 ?
                                 PivotHeader.this : null);
        return;
      }
      // Otherwise this is a canvasOrigin change from either grid; only the axis along the header
      // is copied, x for a horizontal header.
      Point p = (Point)e.getNewValue();
      Grid from = (Grid)e.getSource();
      Grid to = (from == getGrid()) ?
        ((_table == null) ? null : _table.getPivotGrid().getGrid()) : getGrid();
      if (to != null)
        to.setCanvasOrigin(_isHorizontal() ? p.x : to.getCanvasOriginX(),
                           _isHorizontal() ? to.getCanvasOriginY() : p.y);
    }

    // a level label is selected only by a press on its grippy
    public void vetoableChange(PropertyChangeEvent e)
      throws PropertyVetoException
    {
      // Only a non-empty selection is vetoed while _selectLevels is off; clearing the selection is
      // always allowed.
      if (!_selectLevels && "selection".equals(e.getPropertyName()) &&
          e.getNewValue() != null &&
          !((oracle.bali.ewt.selection.OneDSelection)e.getNewValue()).isEmpty())
        throw new PropertyVetoException("not on the grippy", e);
    }

    public void dragEnter(DropTargetDragEvent e)
    {
      _relay(e, false);
    }

    public void dragOver(DropTargetDragEvent e)
    {
      _relay(e, false);
    }

    public void dragScroll(DropTargetDragEvent e)
    {
    }

    public void dragExit(DropTargetEvent e)
    {
      // Exits are forwarded, so the corner sees the drag leave the header.
      PivotCorner corner = _getCorner();
      if (corner != null)
        corner.dragExit(e);
    }

    public void dropActionChanged(DropTargetDragEvent e)
    {
    }

    public void drop(DropTargetDropEvent e)
    {
      _relay(e, true);
    }

    // the corner takes the drops on the pivot headers and their level
    // labels (wherever they are), at the point relative to it
    private void _relay(DropTargetDragEvent e, boolean drop)
    {
      PivotCorner corner = _getCorner();
      if (corner == null)
      {
        // With no PivotCorner in the table, drags over the header are refused.
        e.rejectDrag();
        return;
      }
      // The point is converted from the component under the drag, the header or its level labels,
      // to the corner.
      Point p = SwingUtilities.convertPoint(
        e.getDropTargetContext().getComponent(), e.getLocation(), corner);
      DropTarget target = DropTarget.getDropTarget(corner);
      if (drop)
      {
        DropTargetDropEvent d = (DropTargetDropEvent)e;
        DropTargetDropEvent relayed = new DropTargetDropEvent(
          target, p, d.getTransferable());
        corner.drop(relayed);
        // The original drop takes the corner's action and result.
        d.acceptDrop(relayed.getDropAction());
        d.dropComplete(relayed.getDropSuccess());
        return;
      }
      DropTargetDragEvent relayed = new DropTargetDragEvent(
        target, p, e.getTransferable());
      corner.dragOver(relayed);
      // Only a rejection is passed back; an acceptance leaves the original event as it is.
      if (relayed.isRejected())
        e.rejectDrag();
    }

    private PivotCorner _getCorner()
    {
      Component c = (_table == null) ? null : _table.getCornerComponent();
      return (c instanceof PivotCorner) ? (PivotCorner)c : null;
    }

    private int _item(MouseEvent e)
    {
      return getHeader().getItemAt(e.getX(), e.getY());
    }

    private int _dragItem = -1;
    private Point _dragStart;
    private boolean _dragging;
    private PivotTransfer _transfer;
  }

  private static final Object _GRIPPY_KEY = "PivotHeader.grippy";
  private static final Painter _LABEL_PAINTER = new LabelPainter();
  private static final int _DRAG_DISTANCE = 4;
  private static final int _DROP_MARK = 2;
  private static final int _DRILL_SLACK = 4;

  private int _orientation;
  private PivotTable _table;
  private PivotHeaderPainter _painter;
  private GridResizer _resizer;
  private Input _input;
  private PivotHeaderHeaderInputHandler _handler;
  private DropTarget _dropTarget;
  private DropTarget _levelsTarget;
  private DrillListener _drillListener;
  private CollapseListener _collapseListener;
  private boolean _drillImages = true;
  private boolean _selectLevels = true;
  private int _resizeItem = -1;
  private int _dropIndex = -1;
  private int _minimumSize;
  private int _levelDepth;
}
