package oracle.bali.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

import javax.swing.JComboBox;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.bali.ewt.elaf.EWTGridUI;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.scrolling.ScrollableComponent;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.TwoDSelection;

/**
 * A grid of cells over a TwoDModel. The grid has a focus cell and a
 * selection, a rectangle of cells from an anchor cell to the focus cell,
 * moved by mouse and arrow keys. A CellInputHandler handles the input of
 * the cells and may edit one: Enter or F2 starts the edit of the focus cell,
 * Enter or picking a value commits it to the model and Escape cancels it.
 */
public class Grid extends ScrollableComponent
{
  /**
   * Printing attribute: a Boolean, whether the lines between rows print.
   */
  public static final Object DISPLAY_HORIZONTAL_SEPARATOR =
    "grid.displayHorizontalSeparator";

  /**
   * Printing attribute: a Boolean, whether the lines between columns print.
   */
  public static final Object DISPLAY_VERTICAL_SEPARATOR =
    "grid.displayVerticalSeparator";

  public Grid(TwoDModel model)
  {
    // The geometry managers and the listener must exist before setModel, which sizes the former
    // and registers the latter with the model.
    _columns = new GeometryManager(0, _DEFAULT_COLUMN_WIDTH);
    _rows = new GeometryManager(0, _DEFAULT_ROW_HEIGHT);
    _editListener = new EditListener();
    setModel(model);
    setFocusable(true);
    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);
    // updateUI runs last, so _syncDefaultRowHeight finds _rows already set.
    updateUI();
  }

  public String getUIClassID()
  {
    return "EWTGridUI";
  }

  public void updateUI()
  {
    setUI(UIManager.getUI(this));
    _syncDefaultRowHeight();
    // Field initializers run after the superclass constructor, so a call made from there sees
    // _inputHandler still null.
    if (_inputHandler != null)
      _inputHandler.updateUI();
  }

  public TwoDModel getModel()
  {
    return _model;
  }

  /**
   * Sets the model; the columns and rows follow its later changes.
   */
  public void setModel(TwoDModel model)
  {
    // The edit belongs to the old model, so it is dropped before the model changes.
    cancelCellEdit();
    if (_model != null)
      _model.removeModelListener(_editListener);
    _model = model;
    _columns.setItemCount(0);
    _rows.setItemCount(0);
    if (model != null)
    {
      _columns.setItemCount(model.getColumnCount());
      _rows.setItemCount(model.getRowCount());
      model.addModelListener(_editListener);
    }
    // Cell indices from the old model mean nothing in the new one, so focus and selection are
    // cleared.
    _focus = null;
    _anchor = null;
    revalidate();
    repaint();
  }

  public int getColumnCount()
  {
    return _columns.getItemCount();
  }

  public int getRowCount()
  {
    return _rows.getItemCount();
  }

  public GeometryManager getColumnGeometryManager()
  {
    return _columns;
  }

  public GeometryManager getRowGeometryManager()
  {
    return _rows;
  }

  public int getColumnWidth(int column)
  {
    return _columns.getItemSize(column);
  }

  public void setColumnWidth(int column, int width)
  {
    _columns.setItemSize(column, width);
    revalidate();
    repaint();
  }

  public int getRowHeight(int row)
  {
    return _rows.getItemSize(row);
  }

  public void setRowHeight(int row, int height)
  {
    _rows.setItemSize(row, height);
    revalidate();
    repaint();
  }

  public int getDefaultColumnWidth()
  {
    return _columns.getDefaultItemSize();
  }

  public void setDefaultColumnWidth(int width)
  {
    _columns.setDefaultItemSize(width);
    revalidate();
    repaint();
  }

  /**
   * Returns the default row height: set by setDefaultRowHeight, else the
   * look and feel's.
   */
  public int getDefaultRowHeight()
  {
    if (_rowHeightSet)
      return _rows.getDefaultItemSize();
    int height = (ui instanceof EWTGridUI) ?
      ((EWTGridUI)ui).getDefaultRowHeight(this) : 0;
    // A look and feel height of 0 or less falls back to _DEFAULT_ROW_HEIGHT.
    return (height > 0) ? height : _DEFAULT_ROW_HEIGHT;
  }

  /**
   * Sets the height of rows without their own; 0 or less gives the look
   * and feel's again.
   */
  public void setDefaultRowHeight(int height)
  {
    // The flag is set before the sync below, so a height of 0 or less is at once replaced by the
    // look and feel's. A positive height leaves the sync doing nothing.
    _rowHeightSet = (height > 0);
    _rows.setDefaultItemSize(height);
    _syncDefaultRowHeight();
    revalidate();
    repaint();
  }

  public int getColumnPosition(int column)
  {
    return _columns.getItemPosition(column);
  }

  public int getRowPosition(int row)
  {
    return _rows.getItemPosition(row);
  }

  /**
   * Returns the column at the canvas x, or -1.
   */
  public int getColumnAt(int x)
  {
    return _columns.getItemAt(x);
  }

  /**
   * Returns the row at the canvas y, or -1.
   */
  public int getRowAt(int y)
  {
    return _rows.getItemAt(y);
  }

  public boolean isColumnVisible(int column)
  {
    return _columns.isItemVisible(column);
  }

  public boolean isRowVisible(int row)
  {
    return _rows.isItemVisible(row);
  }

  public int getNextVisibleColumn(int column)
  {
    return _columns.getNextVisibleItem(column);
  }

  public int getPreviousVisibleColumn(int column)
  {
    return _columns.getPreviousVisibleItem(column);
  }

  public int getNextVisibleRow(int row)
  {
    return _rows.getNextVisibleItem(row);
  }

  public int getPreviousVisibleRow(int row)
  {
    return _rows.getPreviousVisibleItem(row);
  }

  /**
   * Returns the bounds of the cell in canvas coordinates.
   */
  public Rectangle getCellBounds(int column, int row)
  {
    return new Rectangle(getColumnPosition(column), getRowPosition(row),
                         getColumnWidth(column), getRowHeight(row));
  }

  public CellInputHandler getCellInputHandler()
  {
    return _inputHandler;
  }

  public void setCellInputHandler(CellInputHandler handler)
  {
    cancelCellEdit();
    // A null handler installs a plain CellInputHandler, so _inputHandler is never null after
    // construction.
    _inputHandler = (handler == null) ? new CellInputHandler() : handler;
  }

  //
  // focus and selection
  //

  /**
   * Returns a copy of the focus cell, or null.
   */
  public Cell getFocusCell()
  {
    // A copy, so callers can't move the focus by changing the returned cell.
    return (_focus == null) ? null : new Cell(_focus.column, _focus.row);
  }

  /**
   * Moves the focus to the cell and selects it alone.
   */
  public void setFocusCell(Cell cell)
  {
    if (cell == null)
      _trySetFocus(null, null, null);
    else
      selectCell(null, cell.column, cell.row, false);
  }

  /**
   * Makes the cell the focus cell; with extend the selection stretches from
   * the anchor cell to it, otherwise the cell alone is selected. A cell
   * outside the grid, or a vetoed selection, is ignored. event is the event
   * that asked for it.
   */
  public void selectCell(AWTEvent event, int column, int row, boolean extend)
  {
    if (column < 0 || row < 0 || column >= getColumnCount() ||
        row >= getRowCount())
      return;
    Cell cell = new Cell(column, row);
    // Extending with no anchor falls back to selecting the cell alone.
    _trySetFocus(event, cell, (extend && _anchor != null) ? _anchor : cell);
  }

  /**
   * Selects all the cells, the focus cell going to the last one.
   * @throws PropertyVetoException if a listener vetoes the "selection"
   */
  public void selectAll() throws PropertyVetoException
  {
    // The anchor goes to the first cell and the focus to the last, the opposite of setSelection.
    if (getColumnCount() > 0 && getRowCount() > 0)
      _setFocus(null, new Cell(getColumnCount() - 1, getRowCount() - 1),
                new Cell(0, 0));
  }

  /**
   * Selects no cell; the focus cell stays.
   * @throws PropertyVetoException if a listener vetoes the "selection"
   */
  public void deselectAll() throws PropertyVetoException
  {
    // A null anchor makes _getBounds return null, which means no selection.
    _setFocus(null, _focus, null);
  }

  /**
   * Returns the selected cells as a rectangle of columns (x) and rows (y),
   * or null when none is selected.
   */
  public Rectangle getSelectionBounds()
  {
    Rectangle r = _getBounds(_anchor, _focus);
    if (r == null || _selectionManager == null)
      return r;
    // The TwoDSelection takes inclusive ends. A rectangle at x 0, y 3, 3 wide and 3 high spans
    // columns 0 to 2 and rows 3 to 5.
    return _selectionManager.constrain(new TwoDSelection(
      null, null, r.x, r.y, r.x + r.width - 1, r.y + r.height - 1)).getCellBounds();
  }

  /**
   * Returns the selection as a TwoDSelection of one range of cells, or the
   * empty selection.
   */
  public TwoDSelection getSelection()
  {
    Rectangle r = getSelectionBounds();
    return (r == null) ? TwoDSelection.getEmptySelection() :
      new TwoDSelection(null, null, r.x, r.y, r.x + r.width - 1,
                        r.y + r.height - 1);
  }

  /**
   * Selects the bounds of the selection's cell ranges, the focus going to
   * their first cell; an empty selection selects none.
   * @throws PropertyVetoException if a listener vetoes the "selection"
   */
  public void setSelection(TwoDSelection selection)
    throws PropertyVetoException
  {
    Rectangle r = (selection == null) ? null : selection.getCellBounds();
    // Both null and empty selections have no cell bounds and deselect.
    if (r == null)
      deselectAll();
    else
      _setFocus(null, new Cell(r.x, r.y),
                new Cell(r.x + r.width - 1, r.y + r.height - 1));
  }

  public GeneralGridSelectionManager getGridSelectionManager()
  {
    return _selectionManager;
  }

  /**
   * Sets the manager whose constraints the selection is kept in; null
   * keeps none.
   */
  public void setGridSelectionManager(GeneralGridSelectionManager manager)
  {
    _selectionManager = manager;
    repaint();
  }

  public AppearanceManager getAppearanceManager()
  {
    return _appearanceManager;
  }

  /**
   * Sets the manager giving the cells their appearance and painter; null
   * paints them as text.
   */
  public void setAppearanceManager(AppearanceManager manager)
  {
    _appearanceManager = manager;
    repaint();
  }

  /**
   * Gives the grid the keyboard focus and scrolls the cell into view,
   * leaving the selection as it is.
   */
  public void requestFocus(int column, int row, AWTEvent event)
  {
    requestFocus();
    // A cell outside the grid only gets the keyboard focus, with no scrolling.
    if (column >= 0 && row >= 0 && column < getColumnCount() &&
        row < getRowCount())
      scrollCellIntoView(column, row);
  }

  public boolean getScrollByColumn()
  {
    return _scrollByColumn;
  }

  /**
   * Sets whether the grid scrolls by whole columns, else by pixels.
   */
  public void setScrollByColumn(boolean byColumn)
  {
    _scrollByColumn = byColumn;
  }

  public boolean getScrollByRow()
  {
    return _scrollByRow;
  }

  public void setScrollByRow(boolean byRow)
  {
    _scrollByRow = byRow;
  }

  public boolean isCellSelected(int column, int row)
  {
    Rectangle r = getSelectionBounds();
    return (r != null) && r.contains(column, row);
  }

  public boolean getDrawFocusCellHighlite()
  {
    return _drawFocusHighlite;
  }

  public void setDrawFocusCellHighlite(boolean draw)
  {
    _drawFocusHighlite = draw;
    repaint();
  }

  public boolean isAlwaysDrawFocusCellHighlite()
  {
    return _alwaysDrawFocusHighlite;
  }

  /**
   * Sets whether the focus cell is marked also while the grid doesn't
   * have the keyboard focus.
   */
  public void setAlwaysDrawFocusCellHighlite(boolean draw)
  {
    _alwaysDrawFocusHighlite = draw;
    repaint();
  }

  public boolean isOverlayBorderVisible()
  {
    return _overlayVisible;
  }

  /**
   * Sets whether the look and feel's overlay border is drawn over the
   * grid's edges.
   */
  public void setOverlayBorderVisible(boolean visible)
  {
    _overlayVisible = visible;
    repaint();
  }

  // which corners the overlay border rounds off

  public boolean isUpperLeft()
  {
    return _corners[0];
  }

  public void setUpperLeft(boolean corner)
  {
    _setCorner(0, corner);
  }

  public boolean isUpperRight()
  {
    return _corners[1];
  }

  public void setUpperRight(boolean corner)
  {
    _setCorner(1, corner);
  }

  public boolean isLowerLeft()
  {
    return _corners[2];
  }

  public void setLowerLeft(boolean corner)
  {
    _setCorner(2, corner);
  }

  public boolean isLowerRight()
  {
    return _corners[3];
  }

  public void setLowerRight(boolean corner)
  {
    _setCorner(3, corner);
  }

  /**
   * Scrolls the cell into view: the scroll parent when it is a viewport,
   * else the canvas, as far as the grid is big enough.
   */
  public void scrollCellIntoView(int column, int row)
  {
    Rectangle cell = getCellBounds(column, row);
    if (getScrollParent() instanceof JViewport)
    {
      // A viewport scrolls this component itself, so the cell is handed over in outer coordinates.
      Point p = convertCanvasToOuter(cell.x, cell.y);
      scrollRectToVisible(new Rectangle(p.x, p.y, cell.width, cell.height));
      return;
    }
    Dimension view = getInnerSize();
    int x = -getCanvasOriginX();
    int y = -getCanvasOriginY();
    // Scroll only as far as needed. With a view 100 wide at scroll 0 and a cell at 150, 40 wide,
    // max(0, 190 - 100) = 90 and min(150, 90) = 90, so the cell's right edge meets the view's. A
    // cell wider than the view keeps its left edge shown, because min picks cell.x.
    x = Math.min(cell.x, Math.max(x, cell.x + cell.width - view.width));
    y = Math.min(cell.y, Math.max(y, cell.y + cell.height - view.height));
    // The canvas origin is the negated scroll position.
    setCanvasOrigin(-x, -y);
  }

  /**
   * Scrolls the canvas; fires a "canvasOrigin" property change.
   */
  public void setCanvasOrigin(int x, int y)
  {
    Point old = getCanvasOrigin();
    super.setCanvasOrigin(x, y);
    firePropertyChange("canvasOrigin", old, getCanvasOrigin());
  }

  public int getFirstColumnOnScreen()
  {
    return getHValueOfOffset(getCanvasOriginX());
  }

  /**
   * Scrolls the canvas so the column is the first one shown.
   */
  public void setFirstColumnOnScreen(int column)
  {
    setCanvasOrigin(getHOffsetOfValue(column), getCanvasOriginY());
  }

  public int getFirstRowOnScreen()
  {
    return getVValueOfOffset(getCanvasOriginY());
  }

  public void setFirstRowOnScreen(int row)
  {
    setCanvasOrigin(getCanvasOriginX(), getVOffsetOfValue(row));
  }

  // the scroll values are the columns and rows

  public int getHMaximum()
  {
    return _scrollByColumn ? getColumnCount() : super.getHMaximum();
  }

  public int getHValueOfOffset(int offset)
  {
    if (!_scrollByColumn)
      return super.getHValueOfOffset(offset);
    // The offset is the canvas origin, so its negation is the scrolled x. A position past the last
    // column gives the column count.
    int column = getColumnAt(-offset);
    return (column < 0) ? getColumnCount() : column;
  }

  public int getHOffsetOfValue(int value)
  {
    if (!_scrollByColumn)
      return super.getHOffsetOfValue(value);
    // Scroll value n puts column n's left edge at the view's left.
    return -getColumnPosition(value);
  }

  public int getVMaximum()
  {
    return _scrollByRow ? getRowCount() : super.getVMaximum();
  }

  public int getVValueOfOffset(int offset)
  {
    if (!_scrollByRow)
      return super.getVValueOfOffset(offset);
    int row = getRowAt(-offset);
    return (row < 0) ? getRowCount() : row;
  }

  public int getVOffsetOfValue(int value)
  {
    if (!_scrollByRow)
      return super.getVOffsetOfValue(value);
    return -getRowPosition(value);
  }

  //
  // separators
  //

  public boolean getVerticalSeparatorsVisible()
  {
    return _vSepVisible;
  }

  public void setVerticalSeparatorsVisible(boolean visible)
  {
    _vSepVisible = visible;
    repaint();
  }

  public boolean getHorizontalSeparatorsVisible()
  {
    return _hSepVisible;
  }

  public void setHorizontalSeparatorsVisible(boolean visible)
  {
    _hSepVisible = visible;
    repaint();
  }

  public Painter getVerticalSeparatorPainter()
  {
    return _vSepPainter;
  }

  /**
   * Sets the painter of the lines between columns; null draws plain lines.
   */
  public void setVerticalSeparatorPainter(Painter painter)
  {
    _vSepPainter = painter;
    repaint();
  }

  public Painter getHorizontalSeparatorPainter()
  {
    return _hSepPainter;
  }

  public void setHorizontalSeparatorPainter(Painter painter)
  {
    _hSepPainter = painter;
    repaint();
  }

  //
  // editing
  //

  public boolean isEditing()
  {
    return _editControl != null;
  }

  /**
   * Starts editing the cell with the input handler's edit control, placed
   * over the cell; an edit of another cell is committed first. Does
   * nothing when the cell is being edited or the handler gives no control.
   */
  public void startCellEdit(int column, int row)
  {
    if (isEditing())
    {
      // A second request for the cell being edited keeps the running edit.
      if (_editCell.column == column && _editCell.row == row)
        return;
      commitCellEdit();
    }
    Component control = _inputHandler.getEditControl(this, column, row);
    if (control == null)
      return;
    // Scrolling comes before the cell bounds are converted, so the control is placed against the
    // new canvas origin.
    scrollCellIntoView(column, row);
    // The edit cell and control are set before startEdit, so isEditing is already true for the
    // handler.
    _editCell = new Cell(column, row);
    _editControl = control;
    _inputHandler.startEdit(this, column, row, _model.getData(column, row));
    Rectangle r = getCellBounds(column, row);
    Point p = convertCanvasToOuter(r.x, r.y);
    // The control is a child component, so it is placed in outer coordinates, not canvas ones.
    add(control);
    control.setBounds(p.x, p.y, r.width, r.height);
    // The listeners go on every focusable part the handler names, so Enter, Escape and leaving the
    // focus are seen in each of them.
    _editFocusables = _inputHandler.getFocusableComponents(this, column, row);
    for (int i = 0; i < _editFocusables.length; i++)
    {
      _editFocusables[i].addKeyListener(_editListener);
      _editFocusables[i].addFocusListener(_editListener);
    }
    if (control instanceof ItemSelectable)
      ((ItemSelectable)control).addItemListener(_editListener);
    // Until the control first gains the focus, focusLost doesn't end the edit; see
    // EditListener.focusLost.
    _editFocused = false;
    control.validate();
    control.requestFocus();
    repaint();
    firePropertyChange("editCell", null, _editCell);
  }

  /**
   * Ends the edit, setting the edited value into the model if the input
   * handler says the edit changed it.
   */
  public void commitCellEdit()
  {
    if (!isEditing())
      return;
    Cell cell = _editCell;
    boolean dirty = _inputHandler.isDirty(this, cell.column, cell.row);
    // The value is read before _stopEdit removes the control that holds it.
    Object value = dirty ?
      _inputHandler.commitEdit(this, cell.column, cell.row) : null;
    _stopEdit();
    // The model is set after the edit has ended. Model events it fires, such as row changes, then
    // find no edit to cancel.
    if (dirty)
      _model.setData(cell.column, cell.row, value);
  }

  /**
   * Ends the edit and leaves the model as it was.
   */
  public void cancelCellEdit()
  {
    if (!isEditing())
      return;
    Cell cell = _editCell;
    _stopEdit();
    // The handler is told only after the control is gone and isEditing is false.
    _inputHandler.cancelEdit(this, cell.column, cell.row);
  }

  //
  // canvas
  //

  public void setFont(java.awt.Font font)
  {
    super.setFont(font);
    _syncDefaultRowHeight();
  }

  /**
   * Returns the component that scrolls this one: its parent.
   */
  protected Component getScrollParent()
  {
    return getParent();
  }

  public Dimension layoutCanvas()
  {
    return new Dimension(_columns.getTotalSize(), _rows.getTotalSize());
  }

  protected void paintCanvasInterior(Graphics g)
  {
    Rectangle clip = g.getClipBounds();
    int c1 = _columns.getItemAt(clip.x);
    int r1 = _rows.getItemAt(clip.y);
    // A clip starting past the last column or row has no cell to paint.
    if (c1 < 0 || r1 < 0)
      return;
    int c2 = _columns.getItemAt(clip.x + clip.width);
    int r2 = _rows.getItemAt(clip.y + clip.height);
    // A clip ending past the grid paints up to the last column or row.
    c2 = (c2 < 0) ? getColumnCount() - 1 : c2;
    r2 = (r2 < 0) ? getRowCount() - 1 : r2;
    FontMetrics fm = g.getFontMetrics(getFont());
    g.setFont(getFont());
    for (int c = c1; c <= c2; c++)
    {
      for (int r = r1; r <= r2; r++)
      {
        Rectangle b = getCellBounds(c, r);
        // Cells of zero width or height are skipped.
        if (b.width > 0 && b.height > 0)
          paintCell(g, fm, c, r, b);
      }
    }
    Rectangle last = getCellBounds(c2, r2);
    int right = last.x + last.width;
    // Separators stop at the last painted cell, so none are drawn past the grid's edge.
    int bottom = last.y + last.height;
    g.setColor(_getColor("Table.gridColor", Color.gray));
    for (int c = c1; _vSepVisible && c <= c2; c++)
      _paintSeparator(g, _vSepPainter,
                      getColumnPosition(c) + getColumnWidth(c) - 1,
                      clip.y, 1, bottom - clip.y);
    for (int r = r1; _hSepVisible && r <= r2; r++)
      _paintSeparator(g, _hSepPainter, clip.x,
                      getRowPosition(r) + getRowHeight(r) - 1,
                      right - clip.x, 1);
    // No focus mark while editing, since the edit control covers the cell.
    if (_drawFocusHighlite && _focus != null && !isEditing() &&
        (_alwaysDrawFocusHighlite || hasFocus()))
    {
      Rectangle b = getCellBounds(_focus.column, _focus.row);
      g.setColor(getForeground());
      // drawRect covers width + 1 pixels. Taking 2 keeps the mark off the separator pixel at x +
      // width - 1.
      g.drawRect(b.x, b.y, b.width - 2, b.height - 2);
    }
  }

  /**
   * Paints the grid, then the look and feel's overlay border over its
   * edges when it is visible.
   */
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    BorderPainter overlay = (_overlayVisible && ui instanceof EWTGridUI) ?
      ((EWTGridUI)ui).getOverlayBorderPainter(this) : null;
    if (overlay != null)
    {
      Rectangle r = getInnerBounds();
      overlay.paint(getPaintContext(), g, r.x, r.y, r.width, r.height);
    }
  }

  /**
   * Paints a cell: its background, selected or not, and its data as text.
   */
  protected void paintCell(Graphics g, FontMetrics fm, int column, int row,
                           Rectangle b)
  {
    boolean selected = isCellSelected(column, row);
    if (_appearanceManager != null)
    {
      _appearanceManager.paintCell(this, g, column, row, b, selected);
      return;
    }
    if (selected)
    {
      g.setColor(_getColor("Table.selectionBackground", Color.blue));
      g.fillRect(b.x, b.y, b.width, b.height);
    }
    Object data = _model.getData(column, row);
    if (data != null)
    {
      g.setColor(selected ?
                 _getColor("Table.selectionForeground", Color.white) :
                 getForeground());
      // The clipped copy keeps long text inside the cell.
      Graphics cg = g.create(b.x, b.y, b.width, b.height);
      cg.drawString(data.toString(), _CELL_INSET,
                    (b.height - fm.getHeight()) / 2 + fm.getAscent());
      cg.dispose();
    }
  }

  //
  // events
  //

  protected void processMouseEvent(MouseEvent e)
  {
    // Mouse listeners run first, and a press they consume is left alone.
    super.processMouseEvent(e);
    if (e.getID() == MouseEvent.MOUSE_PRESSED && !e.isConsumed() &&
        isEnabled())
    {
      Point p = convertOuterToCanvas(e.getX(), e.getY());
      int column = getColumnAt(p.x);
      int row = getRowAt(p.y);
      if (column >= 0 && row >= 0)
      {
        // Pressing any cell ends a running edit before the handler sees the press.
        if (isEditing())
          commitCellEdit();
        _inputHandler.mousePressed(e, this, column, row);
      }
    }
  }

  /**
   * Arrow keys move the focus cell, with Shift extending the selection;
   * Enter or F2 edits the focus cell; Ctrl+A selects all. Other keys go to
   * the input handler. Handled before the key bindings, so that those of
   * an enclosing scroll pane don't take the arrows.
   */
  protected void processComponentKeyEvent(KeyEvent e)
  {
    // Key listeners run first, and a key they consume is left alone.
    super.processComponentKeyEvent(e);
    if (e.getID() != KeyEvent.KEY_PRESSED || e.isConsumed() || _focus == null)
      return;
    int column = _focus.column;
    int row = _focus.row;
    switch (e.getKeyCode())
    {
      case KeyEvent.VK_LEFT:
        column = getPreviousVisibleColumn(column);
        break;
      case KeyEvent.VK_RIGHT:
        column = getNextVisibleColumn(column);
        break;
      case KeyEvent.VK_UP:
        row = getPreviousVisibleRow(row);
        break;
      case KeyEvent.VK_DOWN:
        row = getNextVisibleRow(row);
        break;
      case KeyEvent.VK_ENTER:
      case KeyEvent.VK_F2:
        startCellEdit(column, row);
        // The key is consumed even when the handler gives no edit control.
        e.consume();
        return;
      case KeyEvent.VK_A:
        if (e.isControlDown())
        {
          // Unlike selectAll, a veto here is swallowed, and the event goes on to the handler's
          // focusGained.
          _trySetFocus(e, new Cell(getColumnCount() - 1, getRowCount() - 1),
                       new Cell(0, 0));
          e.consume();
        }
        return;
      default:
        _inputHandler.keyPressed(e, this, column, row);
        return;
    }
    // Arrow keys are consumed even when there is no further cell to move to. A negative index then
    // leaves the selection as it is.
    e.consume();
    if (column >= 0 && row >= 0)
      selectCell(e, column, row, e.isShiftDown());
  }

  private static Rectangle _getBounds(Cell anchor, Cell focus)
  {
    if (anchor == null || focus == null)
      return null;
    // Cell units, inclusive of both cells. Anchor (2, 5) and focus (0, 3) give x 0, y 3, width 3,
    // height 3.
    return new Rectangle(Math.min(anchor.column, focus.column),
                         Math.min(anchor.row, focus.row),
                         Math.abs(anchor.column - focus.column) + 1,
                         Math.abs(anchor.row - focus.row) + 1);
  }

  private void _setCorner(int corner, boolean on)
  {
    // Index 0 is upper left, 1 upper right, 2 lower left and 3 lower right.
    _corners[corner] = on;
    repaint();
  }

  private void _trySetFocus(AWTEvent event, Cell focus, Cell anchor)
  {
    try
    {
      _setFocus(event, focus, anchor);
    }
    catch (PropertyVetoException e)
    {
      // a vetoed selection leaves it as it was
    }
  }

  private void _setFocus(AWTEvent event, Cell focus, Cell anchor)
    throws PropertyVetoException
  {
    Rectangle oldSelection = getSelectionBounds();
    Rectangle selection = _getBounds(anchor, focus);
    // The veto is asked before any state changes, so a vetoed selection leaves focus, anchor and
    // edit untouched.
    fireVetoableChange("selection", oldSelection, selection);
    Cell old = _focus;
    // An edit of another cell, or a null focus, commits the running edit before the focus moves.
    if (isEditing() && !_editCell.equals(focus))
      commitCellEdit();
    _focus = focus;
    _anchor = anchor;
    repaint();
    if (focus != null)
    {
      scrollCellIntoView(focus.column, focus.row);
      // The handler hears only of a real move, not a reselect of the same cell.
      if (!focus.equals(old))
        _inputHandler.focusGained(event, this, focus.column, focus.row);
    }
    // Listeners are told after the state is set, so they read the new focus and selection.
    firePropertyChange("focusCell", old, getFocusCell());
    firePropertyChange("selection", oldSelection, selection);
  }

  private void _stopEdit()
  {
    Component control = _editControl;
    Cell cell = _editCell;
    // Clearing these first makes isEditing false, so focus lost while the control is removed
    // doesn't commit again.
    _editControl = null;
    _editCell = null;
    for (int i = 0; i < _editFocusables.length; i++)
    {
      _editFocusables[i].removeKeyListener(_editListener);
      _editFocusables[i].removeFocusListener(_editListener);
    }
    if (control instanceof ItemSelectable)
      ((ItemSelectable)control).removeItemListener(_editListener);
    // The focus owner is checked before removal, while it can still be found inside the control.
    Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().
      getFocusOwner();
    boolean hadFocus = (owner != null) &&
      SwingUtilities.isDescendingFrom(owner, control);
    remove(control);
    // Gives the keyboard focus back to the grid, so it isn't lost with the removed control.
    if (hadFocus)
      requestFocus();
    repaint();
    firePropertyChange("editCell", cell, null);
  }

  // unless set, the default row height is the look and feel's
  private void _syncDefaultRowHeight()
  {
    // _rows is null until the constructor assigns it, and a set height is left alone.
    if (_rows != null && !_rowHeightSet)
      _rows.setDefaultItemSize(getDefaultRowHeight());
  }

  private void _paintSeparator(Graphics g, Painter painter, int x, int y,
                               int w, int h)
  {
    if (painter == null)
      g.fillRect(x, y, w, h);
    else
      painter.paint(getPaintContext(), g, x, y, w, h);
  }

  private Color _getColor(String key, Color fallback)
  {
    Color c = UIManager.getColor(key);
    return (c == null) ? fallback : c;
  }

  /**
   * Ends edits by key, focus and pick; follows the model.
   */
  private class EditListener
    implements KeyListener, FocusListener, ItemListener, TwoDModelListener
  {
    public void keyPressed(KeyEvent e)
    {
      if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
      {
        cancelCellEdit();
        // Consumed, so later listeners of the control don't act on the key too.
        e.consume();
      }
      else if (e.getKeyCode() == KeyEvent.VK_ENTER)
      {
        commitCellEdit();
        e.consume();
      }
    }

    public void keyReleased(KeyEvent e)
    {
    }

    public void keyTyped(KeyEvent e)
    {
    }

    public void focusGained(FocusEvent e)
    {
      _editFocused = true;
    }

    // the edit ends when the focus leaves the edit control for good; a
    // control shared between edits may still hear the focus it lost when
    // the last edit ended, before this edit's focus reaches it
    public void focusLost(FocusEvent e)
    {
      Component to = e.getOppositeComponent();
      if (!e.isTemporary() && _editFocused && isEditing() && to != null &&
          !SwingUtilities.isDescendingFrom(to, _editControl))
        commitCellEdit();
    }

    // picking a value commits it, once the control has handled the pick;
    // not while a combo box's list is open, whose arrow keys only browse
    // it until Enter or Escape
    public void itemStateChanged(ItemEvent e)
    {
      if (e.getStateChange() == ItemEvent.SELECTED)
      {
        final Component control = _editControl;
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            // The identity check keeps a late pick from committing after its edit ended or another
            // edit began.
            if (_editControl == control && !((control instanceof JComboBox) &&
                                              ((JComboBox)control).isPopupVisible()))
              commitCellEdit();
          }
        });
      }
    }

    public void rowsAdded(TwoDModelEvent e)
    {
      _rows.addItems(e.getRowStartIndex(), e.getRowCount());
      // Cells after the change have moved, so _modelChanged clears focus and selection.
      _modelChanged();
    }

    public void rowsRemoved(TwoDModelEvent e)
    {
      _rows.removeItems(e.getRowStartIndex(), e.getRowCount());
      _modelChanged();
    }

    public void invalidateRows(TwoDModelEvent e)
    {
      repaint();
    }

    public void columnsAdded(TwoDModelEvent e)
    {
      _columns.addItems(e.getColumnStartIndex(), e.getColumnCount());
      _modelChanged();
    }

    public void columnsRemoved(TwoDModelEvent e)
    {
      _columns.removeItems(e.getColumnStartIndex(), e.getColumnCount());
      _modelChanged();
    }

    public void invalidateColumns(TwoDModelEvent e)
    {
      repaint();
    }

    public void invalidateCells(TwoDModelEvent e)
    {
      repaint();
    }

    private void _modelChanged()
    {
      // The edit's cell index may be stale, so the edit is dropped, not committed.
      cancelCellEdit();
      _focus = null;
      _anchor = null;
      revalidate();
      repaint();
    }
  }

  private static final int _DEFAULT_COLUMN_WIDTH = 75;
  /**
   * Used when the look and feel gives a row height of 0 or less.
   */
  private static final int _DEFAULT_ROW_HEIGHT = 16;
  private static final int _CELL_INSET = 3;

  private TwoDModel _model;
  private GeometryManager _columns;
  private GeometryManager _rows;
  private CellInputHandler _inputHandler = new CellInputHandler();
  private EditListener _editListener;
  private boolean _editFocused;
  private Cell _focus;
  private Cell _anchor;
  private boolean _drawFocusHighlite = true;
  private boolean _alwaysDrawFocusHighlite;
  private boolean _overlayVisible = true;
  private boolean[] _corners = {true, true, true, true};
  private boolean _vSepVisible = true;
  private boolean _hSepVisible = true;
  private Painter _vSepPainter;
  private Painter _hSepPainter;
  private Cell _editCell;
  private Component _editControl;
  private Component[] _editFocusables;
  private boolean _rowHeightSet;
  private GeneralGridSelectionManager _selectionManager;
  private AppearanceManager _appearanceManager;
  private boolean _scrollByColumn = true;
  private boolean _scrollByRow = true;
}
