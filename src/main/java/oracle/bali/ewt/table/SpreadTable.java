package oracle.bali.ewt.table;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.util.Dictionary;
import java.util.Enumeration;

import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.elaf.EWTTableUI;
import oracle.bali.ewt.grid.GeometryManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.NullTwoDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.share.event.ListenerManager;

/**
 * A spread table: a Grid with a column header above it and a row header
 * beside it. The headers share the grid's column and row sizes and scroll
 * with it; pressing a header item selects its column or row, and pressing
 * the upper left corner selects all.
 */
public class SpreadTable extends LWComponent
{
  /**
   * Anchor of the upper left corner, between the two headers.
   */
  public static final int UPPER_LEFT = 3;

  /**
   * The property of the cell marked as having the focus, in the grid or,
   * with column -1, in a header (its row is the header item).
   */
  public static final String PROPERTY_GLOBAL_FOCUS_CELL = "globalFocusCell";

  /**
   * Printing attributes, each a Boolean: whether the table prints raised;
   * whether the column (row) headers print again on each page; whether
   * the column (row) headers print at all.
   */
  public static final Object PRINT_RAISED = "table.printRaised";
  public static final Object DUPLICATE_COLUMN_HEADERS = "table.dupColumnHeaders";
  public static final Object DUPLICATE_ROW_HEADERS = "table.dupRowHeaders";
  public static final Object DISPLAY_COLUMN_HEADERS = "table.displayColumnHeaders";
  public static final Object DISPLAY_ROW_HEADERS = "table.displayRowHeaders";

  public SpreadTable()
  {
    // A null header model gives numbered items.
    this(NullTwoDModel.getTwoDModel(), null, null);
  }

  /**
   * Creates a table over the models of the grid, the column header and the
   * row header; a null header model gives numbered items.
   */
  public SpreadTable(TwoDModel model, OneDModel columnModel,
                     OneDModel rowModel)
  {
    // The listener must exist before the parts are created, since it is registered on them below.
    _listener = new Listener();
    // The create methods can be overridden, and they run inside this constructor, before a
    // subclass's own fields are initialized.
    _grid = createGrid(model);
    _columnHeader = createColumnHeader(columnModel);
    _rowHeader = createRowHeader(rowModel);
    // The headers share the grid's geometry managers, so header items keep the grid's column
    // widths and row heights.
    _columnHeader.setGeometryManager(_grid.getColumnGeometryManager());
    _rowHeader.setGeometryManager(_grid.getRowGeometryManager());
    // canvasOrigin makes the headers scroll with the grid; focusCell and focusItem keep the global
    // focus cell.
    _grid.addPropertyChangeListener("canvasOrigin", _listener);
    _grid.addPropertyChangeListener("focusCell", _listener);
    _columnHeader.addPropertyChangeListener("focusItem", _listener);
    _rowHeader.addPropertyChangeListener("focusItem", _listener);
    // editCell and resizeItem are turned into TableEvents for the edit and resize listeners.
    _grid.addPropertyChangeListener("editCell", _listener);
    _columnHeader.addPropertyChangeListener("resizeItem", _listener);
    _rowHeader.addPropertyChangeListener("resizeItem", _listener);
    add(_columnHeader);
    add(_rowHeader);
    add(_grid);
    // Layout places the parts by their fields, not by constraints, so the order of the add calls
    // does not affect placement.
    setLayout(createLayoutManager());
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    // updateUI runs last because it calls updateLayout, which needs the grid and headers.
    updateUI();
  }

  public String getUIClassID()
  {
    return "EWTTableUI";
  }

  public void updateUI()
  {
    setUI(UIManager.getUI(this));
    updateLayout();
  }

  public Grid getGrid()
  {
    return _grid;
  }

  public Header getColumnHeader()
  {
    return _columnHeader;
  }

  public Header getRowHeader()
  {
    return _rowHeader;
  }

  /**
   * Sets the models of the grid and of the two headers together.
   */
  public void setModels(TwoDModel model, OneDModel columnModel,
                        OneDModel rowModel)
  {
    _grid.setModel(model);
    _columnHeader.setModel(columnModel);
    _rowHeader.setModel(rowModel);
    // The geometry is asked for again once all three models are in place.
    updateLayout();
  }

  public boolean isColumnHeaderVisible()
  {
    return _columnHeader.isVisible();
  }

  public void setColumnHeaderVisible(boolean visible)
  {
    _columnHeader.setVisible(visible);
    updateLayout();
  }

  public boolean isRowHeaderVisible()
  {
    return _rowHeader.isVisible();
  }

  public void setRowHeaderVisible(boolean visible)
  {
    _rowHeader.setVisible(visible);
    updateLayout();
  }

  /**
   * Returns the height of the column header: the one set, else the look
   * and feel's; 0 when hidden.
   */
  public int getColumnHeaderHeight()
  {
    // A hidden header takes no space in the layout, in the preferred size or in the corner.
    if (!isColumnHeaderVisible())
      return 0;
    // A height of zero or more was set; -1 asks the look and feel.
    if (_columnHeaderHeight >= 0)
      return _columnHeaderHeight;
    int height = (ui instanceof EWTTableUI) ?
      ((EWTTableUI)ui).getDefaultColumnHeaderHeight(this) : 0;
    // The header is never shorter than it prefers: a look-and-feel height of 18 and a preferred
    // height of 22 give 22.
    return Math.max(height, _columnHeader.getPreferredSize().height);
  }

  /**
   * Sets the height of the column header; -1 gives the default again.
   */
  public void setColumnHeaderHeight(int height)
  {
    _columnHeaderHeight = height;
    updateLayout();
  }

  /**
   * Returns the width of the row header: the one set, else its preferred
   * width; 0 when hidden.
   */
  public int getRowHeaderWidth()
  {
    if (!isRowHeaderVisible())
      return 0;
    // A negative width means none was set.
    return (_rowHeaderWidth >= 0) ? _rowHeaderWidth :
      _rowHeader.getPreferredSize().width;
  }

  public void setRowHeaderWidth(int width)
  {
    _rowHeaderWidth = width;
    updateLayout();
  }

  public boolean getDrawRaised()
  {
    return _drawRaised;
  }

  public void setDrawRaised(boolean raised)
  {
    _drawRaised = raised;
    repaint();
  }

  /**
   * Selects all the cells of the grid.
   * @throws PropertyVetoException if a listener vetoes the selection
   */
  public void selectAll() throws PropertyVetoException
  {
    _grid.selectAll();
  }

  public void setAlwaysDrawFocusCellHighlite(boolean draw)
  {
    _grid.setAlwaysDrawFocusCellHighlite(draw);
  }

  public Color getCornerBorderColor()
  {
    return _cornerBorderColor;
  }

  /**
   * Sets the color of the corner's border; null for the look and feel's.
   */
  public void setCornerBorderColor(Color color)
  {
    _cornerBorderColor = color;
    repaint();
  }

  /**
   * Returns the component in the corner, or null; only the upper left
   * corner (ScrollPaneConstants.UPPER_LEFT_CORNER) has one.
   */
  public Component getCornerComponent(String key)
  {
    // Every other key gives null.
    return ScrollPaneConstants.UPPER_LEFT_CORNER.equals(key) ? _corner : null;
  }

  /**
   * Puts the component in the upper left corner, over the painted corner;
   * null takes it away.
   */
  public void setCornerComponent(String key, Component corner)
  {
    // Only the upper left corner is accepted; other keys throw.
    if (!ScrollPaneConstants.UPPER_LEFT_CORNER.equals(key))
      throw new IllegalArgumentException(key);
    // The old corner is removed first, so the container holds at most one.
    if (_corner != null)
      remove(_corner);
    _corner = corner;
    if (corner != null)
      add(corner);
    revalidate();
    repaint();
  }

  public Cell getGlobalFocusCell()
  {
    return _globalFocusCell;
  }

  /**
   * Returns the grid or header with the global focus cell, or null.
   */
  public Component getGlobalFocusCellComponent()
  {
    return _globalFocusOwner;
  }

  /**
   * Marks the cell of the owner, the grid or a header, as the focus cell;
   * a null owner marks none.
   */
  public void setGlobalFocusCell(Cell cell, Component owner)
  {
    // The owner must be this table's grid or one of its headers.
    if (owner != null && owner != _grid && owner != _rowHeader &&
        owner != _columnHeader)
      throw new IllegalArgumentException("Not a part of this table");
    // With no owner, there is no focus cell.
    if (owner == null)
      cell = null;
    Cell old = _globalFocusCell;
    _globalFocusCell = cell;
    // The fields are set before the part's focus moves. The grid's focusCell event then calls back
    // here with the same cell, which equals the grid's focus cell and ends the round trip. Moving
    // a header's focus item also makes the listener select that column or row.
    _globalFocusOwner = owner;
    // the part's own focus is moved only when it is elsewhere, so a
    // selection it is extending stays
    if (owner == _grid && cell != null && !cell.equals(_grid.getFocusCell()))
      _grid.setFocusCell(cell);
    else if (owner instanceof Header && cell != null &&
             ((Header)owner).getFocusItem() != cell.row)
      ((Header)owner).setFocusItem(cell.row);
    // PropertyChangeSupport fires nothing when old and new are equal and non-null.
    firePropertyChange(PROPERTY_GLOBAL_FOCUS_CELL, old, cell);
  }

  // the sizes and scrolling of the grid

  public GeometryManager getColumnGeometryManager()
  {
    return _grid.getColumnGeometryManager();
  }

  public GeometryManager getRowGeometryManager()
  {
    return _grid.getRowGeometryManager();
  }

  public int getColumnWidth(int column)
  {
    return _grid.getColumnWidth(column);
  }

  public void setColumnWidth(int column, int width)
  {
    _grid.setColumnWidth(column, width);
    // The header shares the geometry manager, so it only needs laying out again.
    _columnHeader.revalidate();
  }

  public int getRowHeight(int row)
  {
    return _grid.getRowHeight(row);
  }

  public void setRowHeight(int row, int height)
  {
    _grid.setRowHeight(row, height);
    _rowHeader.revalidate();
  }

  public int getDefaultColumnWidth()
  {
    return _grid.getDefaultColumnWidth();
  }

  public void setDefaultColumnWidth(int width)
  {
    _grid.setDefaultColumnWidth(width);
    _columnHeader.revalidate();
  }

  public int getDefaultRowHeight()
  {
    return _grid.getDefaultRowHeight();
  }

  public void setDefaultRowHeight(int height)
  {
    _grid.setDefaultRowHeight(height);
    _rowHeader.revalidate();
  }

  public int getFirstColumnOnScreen()
  {
    return _grid.getFirstColumnOnScreen();
  }

  public void setFirstColumnOnScreen(int column)
  {
    _grid.setFirstColumnOnScreen(column);
  }

  public int getFirstRowOnScreen()
  {
    return _grid.getFirstRowOnScreen();
  }

  public void setFirstRowOnScreen(int row)
  {
    _grid.setFirstRowOnScreen(row);
  }

  /**
   * Scrolls the grid, and the headers with it.
   */
  public void setCanvasOrigin(int x, int y)
  {
    // The headers follow through the grid's canvasOrigin event.
    _grid.setCanvasOrigin(x, y);
  }

  /**
   * Asks the look and feel for the geometry again and lays out.
   */
  public void updateLayout()
  {
    // Geometry comes only from an EWTTableUI. The null check lets this run before the grid exists.
    if (ui instanceof EWTTableUI && _grid != null)
      ((EWTTableUI)ui).updateGeometry(this);
    revalidate();
    repaint();
  }

  public Dimension getPreferredSize()
  {
    // A preferred size that was set wins.
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    Dimension d = _grid.getPreferredSize();
    // A grid of 300 by 200, a row header 40 wide, a column header 20 high and insets of 1 give 342
    // by 222.
    return convertInnerToOuterSize(d.width + getRowHeaderWidth(),
                                   d.height + getColumnHeaderHeight());
  }

  /**
   * Returns the size with the insets added to the inner size.
   */
  public Dimension convertInnerToOuterSize(int width, int height)
  {
    Insets in = getInsets();
    return new Dimension(width + in.left + in.right,
                         height + in.top + in.bottom);
  }

  /**
   * Stops listening to the grid and the headers.
   */
  public void dispose()
  {
    // The listeners are removed under the same property names they were added with; afterwards the
    // headers no longer scroll with the grid.
    _grid.removePropertyChangeListener("canvasOrigin", _listener);
    _grid.removePropertyChangeListener("focusCell", _listener);
    _columnHeader.removePropertyChangeListener("focusItem", _listener);
    _rowHeader.removePropertyChangeListener("focusItem", _listener);
    _grid.removePropertyChangeListener("editCell", _listener);
    _columnHeader.removePropertyChangeListener("resizeItem", _listener);
    _rowHeader.removePropertyChangeListener("resizeItem", _listener);
  }

  /**
   * Adds a listener told when a cell starts and ends being edited.
   */
  public void addEditListener(TableEditListener listener)
  {
    _editListeners.addListener(listener);
  }

  public void removeEditListener(TableEditListener listener)
  {
    _editListeners.removeListener(listener);
  }

  /**
   * Adds a listener told when a column or row starts and ends being
   * resized by a drag of its header item's edge.
   */
  public void addResizeListener(TableResizeListener listener)
  {
    _resizeListeners.addListener(listener);
  }

  public void removeResizeListener(TableResizeListener listener)
  {
    _resizeListeners.removeListener(listener);
  }

  public boolean getScrollByColumn()
  {
    return _grid.getScrollByColumn();
  }

  /**
   * Sets whether the grid scrolls by whole columns, else by pixels.
   */
  public void setScrollByColumn(boolean byColumn)
  {
    _grid.setScrollByColumn(byColumn);
  }

  public boolean getScrollByRow()
  {
    return _grid.getScrollByRow();
  }

  public void setScrollByRow(boolean byRow)
  {
    _grid.setScrollByRow(byRow);
  }

  /**
   * Returns the part of the grid's canvas printed on the page at pageX,
   * pageY: as many whole columns and rows as fit in the page size (one at
   * least).
   */
  public Rectangle getPageBounds(PaintContext context, Dictionary attributes,
                                 int pageX, int pageY, int pageWidth,
                                 int pageHeight)
  {
    // With columns 30 wide, a page at x 0 and 100 wide takes three whole columns, 90 wide.
    return new Rectangle(pageX, pageY,
      _getPageSize(_grid.getColumnGeometryManager(), pageX, pageWidth),
      _getPageSize(_grid.getRowGeometryManager(), pageY, pageHeight));
  }

  /**
   * Handles the table's resize and edit events; passes others on.
   */
  protected void processEventImpl(AWTEvent e)
  {
    // Non-table events go to the superclass. Resize ids are taken as the span from COLUMN_RESIZING
    // to ROW_RESIZED; other TableEvent ids are dropped.
    if (!(e instanceof TableEvent))
      super.processEventImpl(e);
    else if (e.getID() >= TableEvent.COLUMN_RESIZING &&
             e.getID() <= TableEvent.ROW_RESIZED)
      processResizeEvent((TableEvent)e);
    else if (e.getID() == TableEvent.CELL_EDITING ||
             e.getID() == TableEvent.CELL_EDITED)
      processEditEvent((TableEvent)e);
  }

  /**
   * Tells the resize listeners of the event.
   */
  protected void processResizeEvent(TableEvent e)
  {
    Enumeration en = _resizeListeners.getListeners();
    // The enumeration may be null when no listener was added.
    while (en != null && en.hasMoreElements())
    {
      TableResizeListener l = (TableResizeListener)en.nextElement();
      switch (e.getID())
      {
        case TableEvent.COLUMN_RESIZING:
          l.columnResizing(e);
          break;
        case TableEvent.COLUMN_RESIZED:
          l.columnResized(e);
          break;
        case TableEvent.ROW_RESIZING:
          l.rowResizing(e);
          break;
        // Only resize ids reach this point, so the default case is ROW_RESIZED.
        default:
          l.rowResized(e);
      }
    }
  }

  /**
   * Tells the edit listeners of the event.
   */
  protected void processEditEvent(TableEvent e)
  {
    Enumeration en = _editListeners.getListeners();
    while (en != null && en.hasMoreElements())
    {
      TableEditListener l = (TableEditListener)en.nextElement();
      // Any id other than CELL_EDITING is treated as CELL_EDITED.
      if (e.getID() == TableEvent.CELL_EDITING)
        l.cellEditing(e);
      else
        l.cellEdited(e);
    }
  }

  // the size of the whole items from the one at start that fit in size
  private static int _getPageSize(GeometryManager items, int start,
                                  int size)
  {
    // A negative item means no item lies at start; the loop is skipped and the page size is
    // returned.
    int item = items.getItemAt(start);
    int end = start;
    while (item >= 0 && item < items.getItemCount())
    {
      int next = items.getItemPosition(item) + items.getItemSize(item);
      // The first item is always taken, even if it is wider than the page; later items stop once
      // they would pass the page's end.
      if (next - start > size && end > start)
        break;
      end = next;
      item++;
    }
    // When no item fits, the full page size is used.
    return (end > start) ? end - start : size;
  }

  protected Object getPaintData(Object key)
  {
    if (EWTTableUI.KEY_DRAW_RAISED.equals(key))
      return Boolean.valueOf(_drawRaised);
    if (_KEY_CORNER_BORDER_COLOR.equals(key))
      return _cornerBorderColor;
    return super.getPaintData(key);
  }

  protected Grid createGrid(TwoDModel model)
  {
    return new Grid(model);
  }

  protected Header createColumnHeader(OneDModel model)
  {
    return new Header(model, Header.HORIZONTAL);
  }

  protected Header createRowHeader(OneDModel model)
  {
    return new Header(model, Header.VERTICAL);
  }

  protected LayoutManager createLayoutManager()
  {
    return new Layout();
  }

  /**
   * Returns true when pressing the corner selects all the cells.
   */
  protected boolean isSelectAllEnabled()
  {
    // The corner exists only when both headers show.
    return isColumnHeaderVisible() && isRowHeaderVisible();
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    int w = getRowHeaderWidth();
    // Each of these is 0 when its header is hidden, which skips the corner.
    int h = getColumnHeaderHeight();
    // not when the headers were put in a scroll pane's (a pivot table's)
    if (w > 0 && h > 0 && ui instanceof EWTTableUI &&
        _rowHeader.getParent() == this && _columnHeader.getParent() == this)
    {
      Insets in = getInsets();
      Painter p = ((EWTTableUI)ui).getCornerPainter(this, UPPER_LEFT);
      // The corner fills the area left of the column header and above the row header. A corner
      // component is laid out over it.
      p.paint(getPaintContext(), g, in.left, in.top, w, h);
    }
  }

  protected void processMouseEvent(MouseEvent e)
  {
    // Other mouse handling runs first; the corner press is handled after it.
    super.processMouseEvent(e);
    Insets in = getInsets();
    // Only a press inside the corner area selects all.
    if (e.getID() == MouseEvent.MOUSE_PRESSED && isSelectAllEnabled() &&
        e.getX() >= in.left && e.getX() < in.left + getRowHeaderWidth() &&
        e.getY() >= in.top && e.getY() < in.top + getColumnHeaderHeight())
    {
      // The focus moves to the grid so that the keyboard acts on the new selection.
      _grid.requestFocus();
      try
      {
        _grid.selectAll();
      }
      catch (PropertyVetoException ex)
      {
        // a vetoed selection stays as it was
      }
    }
  }

  /**
   * Column header on top, row header at the left, the grid in the rest.
   */
  private class Layout implements LayoutManager
  {
    public void layoutContainer(Container parent)
    {
      Insets in = getInsets();
      int w = getRowHeaderWidth();
      int h = getColumnHeaderHeight();
      // Clamped to 0 when the table is smaller than its headers.
      int gw = Math.max(0, getWidth() - in.left - in.right - w);
      int gh = Math.max(0, getHeight() - in.top - in.bottom - h);
      _columnHeader.setBounds(in.left + w, in.top, gw, h);
      _rowHeader.setBounds(in.left, in.top + h, w, gh);
      if (_corner != null)
        _corner.setBounds(in.left, in.top, w, h);
      _grid.setBounds(in.left + w, in.top + h, gw, gh);
    }

    public Dimension preferredLayoutSize(Container parent)
    {
      // The table computes its preferred size itself.
      return getPreferredSize();
    }

    public Dimension minimumLayoutSize(Container parent)
    {
      // The minimum is the headers alone, plus the insets.
      return convertInnerToOuterSize(getRowHeaderWidth(),
                                     getColumnHeaderHeight());
    }

    /**
     * Parts are placed by their fields, so there is nothing to record.
     */
    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
    }
  }

  /**
   * Scrolls the headers with the grid and selects the rows and columns of
   * pressed header items.
   */
  private class Listener implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent e)
    {
      // At the start of a drag the new value is the item, which is zero or more; at the end the
      // new value is negative and the item is the old value.
      if ("resizeItem".equals(e.getPropertyName()))
      {
        // the start and end of the drag of a header item's edge
        int item = ((Integer)e.getNewValue()).intValue();
        boolean start = (item >= 0);
        if (!start)
          item = ((Integer)e.getOldValue()).intValue();
        boolean column = (e.getSource() == _columnHeader);
        int id = column ? (start ? TableEvent.COLUMN_RESIZING :
                           TableEvent.COLUMN_RESIZED) :
          (start ? TableEvent.ROW_RESIZING : TableEvent.ROW_RESIZED);
        // A column resize has row -1, and a row resize has column -1.
        processEvent(new TableEvent(SpreadTable.this, id, column ? item : -1,
                                    column ? -1 : item));
        return;
      }
      if ("editCell".equals(e.getPropertyName()))
      {
        // The new value is the cell while editing starts; when editing ends it is null and the old
        // value holds the cell.
        Cell cell = (Cell)((e.getNewValue() != null) ? e.getNewValue() :
                           e.getOldValue());
        processEvent(new TableEvent(SpreadTable.this,
                                    (e.getNewValue() != null) ?
                                    TableEvent.CELL_EDITING :
                                    TableEvent.CELL_EDITED,
                                    cell.column, cell.row));
        return;
      }
      if ("focusCell".equals(e.getPropertyName()))
      {
        // Losing the grid's focus cell keeps the global focus cell.
        if (e.getNewValue() != null)
          setGlobalFocusCell((Cell)e.getNewValue(), _grid);
        return;
      }
      // The grid's only other property heard here is canvasOrigin. The column header takes only x,
      // the row header only y.
      if (e.getSource() == _grid)
      {
        Point p = (Point)e.getNewValue();
        _columnHeader.setCanvasOrigin(p.x, 0);
        _rowHeader.setCanvasOrigin(0, p.y);
        return;
      }
      // This is a header's focusItem; a negative value means no item.
      int item = ((Integer)e.getNewValue()).intValue();
      if (item < 0)
        return;
      setGlobalFocusCell(new Cell(-1, item), (Component)e.getSource());
      boolean column = (e.getSource() == _columnHeader);
      // The last index of the other dimension. In an empty grid the focus cell is still marked,
      // but nothing is selected.
      int last = (column ? _grid.getRowCount() : _grid.getColumnCount()) - 1;
      if (last < 0)
        return;
      _grid.requestFocus();
      // The two calls cover the whole column or row, from index 0 to last.
      _grid.selectCell(null, column ? item : 0, column ? 0 : item, false);
      _grid.selectCell(null, column ? item : last, column ? last : item, true);
    }
  }

  private Grid _grid;
  private Header _columnHeader;
  private Header _rowHeader;
  private Listener _listener;
  /**
   * -1 means not set; the getters then use the default.
   */
  private int _columnHeaderHeight = -1;
  private int _rowHeaderWidth = -1;
  private boolean _drawRaised = true;
  private Color _cornerBorderColor;
  private Component _corner;
  private Cell _globalFocusCell;
  private Component _globalFocusOwner;
  private final ListenerManager _editListeners = new ListenerManager();
  private final ListenerManager _resizeListeners = new ListenerManager();

  private static final String _KEY_CORNER_BORDER_COLOR =
    "table.cornerBorderColor";
}
