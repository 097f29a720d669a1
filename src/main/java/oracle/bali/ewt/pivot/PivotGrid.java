/*
 * Shows a two-dimensional model as a spread table that has a row header and a column header, and
 * keeps it in step with an optional PivotTable. setModel gives each header a NullOneDModel sized
 * to the data model, and _DSListen keeps those item counts matched as rows and columns are added
 * or removed. A row or column resize is recorded as a dragged index and an axis, and is forwarded
 * to the pivot table's pivot headers. During a drag, header mouse motion copies the live item size
 * into the pivot table while its repaints are frozen. When grid layout moves the canvas origin,
 * the move is copied to the pivot header grids, and both nested classes ignore origin changes
 * while the resizing flag is set.
 */
package oracle.bali.ewt.pivot;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.elaf.EWTPivotGridGridUI;
import oracle.bali.ewt.elaf.EWTPivotGridHeaderUI;
import oracle.bali.ewt.elaf.EWTPivotGridUI;
import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.grid.AppearanceManager;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.NullOneDModel;
import oracle.bali.ewt.model.NullTwoDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelAdapter;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.table.TableEvent;

public class PivotGrid extends SpreadTable {
    /**
     * Index of the column or row being resized, or -1 when no resize is in progress; _horizontal
     * tells whether it is a column (true) or a row.
     */
    private int  _dragItem;
    private boolean _horizontal;
    /**
     * While true, setCanvasOrigin on both the nested header and the nested grid is ignored, so
     * scrolling cannot move the canvas during a resize.
     */
    private boolean _resizing;
    private PivotTable _pivotTable;
    /**
     * Registered on the current model by setModel and removed from the old one there; dispose
     * clears both listener fields only after setModel(null) has detached the listener.
     */
    private _DSListen _modelListener = new _DSListen();
    private PropertyChangeListener _focusChangeListener = new FocusChangeListener();

  public PivotGrid(TwoDModel model)
  {
    Grid grid = getGrid();
    setModel(model);

    grid.setUpperLeft(false);
    grid.setUpperRight(false);
    grid.setLowerLeft(false);
    grid.setLowerRight(true);

    // The three constraints cover row, column and cell selection, all set to multiple.
    grid.setGridSelectionManager(new GeneralGridSelectionManager(
      GeneralGridSelectionManager.SELECTION_MULTIPLE,
      GeneralGridSelectionManager.SELECTION_MULTIPLE,
      GeneralGridSelectionManager.SELECTION_MULTIPLE));
    grid.setVerticalSeparatorsVisible(true);
    grid.setHorizontalSeparatorsVisible(true);
    grid.setDrawFocusCellHighlite(true);

    Header columnHeader = getColumnHeader();
    columnHeader.setHeaderSelectionManager(
      new GeneralHeaderSelectionManager(GeneralHeaderSelectionManager.SELECTION_MULTIPLE));
    // Items cannot be moved, so header positions stay aligned with the row and column indices that
    // _DSListen uses to add and remove items.
    columnHeader.setCanMoveItems(false);
    columnHeader.addPropertyChangeListener(_focusChangeListener);

    Header rowHeader = getRowHeader();
    rowHeader.setHeaderSelectionManager(
      new GeneralHeaderSelectionManager(GeneralHeaderSelectionManager.SELECTION_MULTIPLE));
    rowHeader.setCanMoveItems(false);
    rowHeader.addPropertyChangeListener(_focusChangeListener);

    _dragItem = -1;

    // No PivotTable is attached yet, so this only installs the UI and hides the grid's own border.
    updateUI();
  }

  public void dispose()
  {
    // setModel(null) removes the listener from the current model and installs the shared empty
    // model before the listener fields are cleared.
    setModel(null);
    this._modelListener = null;
    this._focusChangeListener = null;
    super.dispose();
  }

  /**
   * Gets the UI-class identifier.
   * @return "EWTPivotGridUI"
   **/
  public String getUIClassID()
  {
    return  "EWTPivotGridUI";
  }

  /**
   * Gets the model of the PivotGrid.
   * @return a table model, never null
   **/
  public final TwoDModel getModel()
  {
    return getGrid().getModel();
  }

  /**
   * Sets the model of the PivotGrid.
   * The model must never be null.
   * This is enforced because the PivotGrid must
   * run with both headers, and the headers need
   * a model, which they get from the model of the grid.
   * @param newModel the new model of the table; if null, use a NullTwoDModel
   **/
  public void setModel(TwoDModel newModel)
  {
    // The grid may hold no model yet, so the old model is only detached when present.
    TwoDModel old = getModel();
    if (old != null)
      old.removeModelListener(_modelListener);

    if (newModel == null)
      newModel = NullTwoDModel.getTwoDModel();

    // Each header gets a count-only model sized from the data model; for example, a model with 3
    // columns and 5 rows gives a 3-item column header and a 5-item row header.
    setModels(newModel,
      new NullOneDModel(newModel.getColumnCount()),
      new NullOneDModel(newModel.getRowCount()));

    // Added after setModels so that later row and column changes reach _DSListen and update those
    // header counts.
    newModel.addModelListener(_modelListener);
  }

  /**
   * Returns the AppearanceManager for this PivotGrid.
   * The AppearanceManager is responsible for getting
   * cell elements' paint context, and other appearance
   * properties.
   **/
  public final AppearanceManager getAppearanceManager()
  {
    return getGrid().getAppearanceManager();
  }

  /**
   * Sets the AppearanceManager for this PivotGrid.
   * The AppearanceManager is responsible for getting
   * cell elements' paint context, and other appearance
   * properties.
   * @param am AppearanceManager to use in the PivotGrid.
   **/
  public final void setAppearanceManager(AppearanceManager am)
  {
    getGrid().setAppearanceManager(am);
  }

  /**
   * Returns the PivotTable that this Grid belongs to.
   * If the Grid isn't part of a PivotTable, null
   * is returned.
   **/
  public final PivotTable getPivotTable()
  {
    return _pivotTable;
  }

  /**
   * Returns preferred size of the PivotGrid.
   * @return the preferred size
   **/
  public Dimension getPreferredSize()
  {
    // Adds the header sizes to the grid's size before converting to outer size; for example, a
    // 400x300 grid with a 20-pixel column header and a 60-pixel row header gives 460x320 inside
    // the border.
    Dimension dim = getGrid().getPreferredSize();

    dim.height += getColumnHeaderHeight();
    dim.width += getRowHeaderWidth();

    return convertInnerToOuterSize(dim.width, dim.height);
  }

  /**
   * Returns the minimum size of the PivotGrid.
   * @return the minimum size
   **/
  public Dimension getMinimumSize()
  {
    Dimension dim = getGrid().getMinimumSize();

    dim.height += getColumnHeaderHeight();
    dim.width += getRowHeaderWidth();

    return convertInnerToOuterSize(dim.width, dim.height);
  }

  // Update UI
  public void updateUI()
  {
    // UIManager must supply an EWTPivotGridUI for this class ID, or the cast fails.
    setUI((EWTPivotGridUI) UIManager.getUI(this));

    getGrid().setOverlayBorderVisible(false);
    getGrid().setBorder(null);

    // Only when attached does the layout get refreshed and the pivot table recompute its sizes in
    // both directions, so its sizes follow the new UI.
    if (getPivotTable() != null)
    {
      updateLayout();
      getPivotTable().__updateHorizontalSizes();
      getPivotTable().__updateVerticalSizes();
    }
  }

  public void setDrawRaised(boolean b)
  {
    super.setDrawRaised(b);
    getRowHeader().setDrawRaised(b);
    getColumnHeader().setDrawRaised(b);
  }

  protected LayoutManager createLayoutManager()
  {
    return new PivotGridLayout();
  }

  protected void processResizeEvent(TableEvent e)
  {
    super.processResizeEvent(e);

    // The cancel check runs after super processing, so a cancelled event leaves the drag state and
    // the pivot headers unchanged.
    if ((e instanceof Cancelable) &&
        ((Cancelable ) e).isCancelled())
      return;

    // RESIZING events store the index and axis; RESIZED events clear the index to -1 but keep
    // _horizontal, so the end of a drag goes to the same pivot header. For example, resizing
    // column 2 sends setResizeItem(2) to the column pivot header, then setResizeItem(-1) when it
    // finishes.
    switch(e.getID())
    {
      case TableEvent.COLUMN_RESIZING:
        _dragItem = e.getColumn();
        _horizontal = true;

        break;
      case TableEvent.COLUMN_RESIZED:
        _dragItem = -1;
        break;
      case TableEvent.ROW_RESIZING:
        _dragItem = e.getRow();
        _horizontal = false;

        break;
      case TableEvent.ROW_RESIZED:
        _dragItem = -1;
        break;

    }

    // Without an attached PivotTable there are no pivot headers to update.
    PivotTable pt = getPivotTable();
    if (pt == null)
      return;
    if (_horizontal)
      pt.getColumnPivotHeader().setResizeItem(_dragItem);
    else
      pt.getRowPivotHeader().setResizeItem(_dragItem);
  }

  protected boolean isSelectAllEnabled()
  {
    Grid grid = getGrid();
    // Select-all needs both headers visible and at least one row and one column.
    return (isColumnHeaderVisible()                  &&
            isRowHeaderVisible()                     &&
            (grid.getColumnCount() != 0) &&
            (grid.getRowCount() != 0));
  }

  protected final EWTPivotGridUI getPivotGridUI()
  {
    return (EWTPivotGridUI) ui;
  }

  /**
   * The final factory methods send creation to overridable ones that return the pivot-specific
   * header and grid types, each given this PivotGrid so it can read the resizing flag and the
   * pivot table.
   */
  protected final Header createColumnHeader(OneDModel oneDModel)
  {
    return createPivotGridColumnHeader(oneDModel);
  }

  protected PivotGridHeader createPivotGridColumnHeader(OneDModel oneDModel)
  {
    return new PivotGridHeader(this, oneDModel, Header.HORIZONTAL);
  }

  protected final Header createRowHeader(OneDModel oneDModel)
  {
    return createPivotGridRowHeader(oneDModel);
  }

  protected PivotGridHeader createPivotGridRowHeader(OneDModel oneDModel)
  {
    return new PivotGridHeader(this, oneDModel, Header.VERTICAL);
  }

  protected final Grid createGrid(TwoDModel twoDModel)
  {
    return createPivotGridGrid(twoDModel);
  }

  protected PivotGridGrid createPivotGridGrid(TwoDModel twoDModel)
  {
    return new PivotGridGrid(this, twoDModel);
  }

  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);
  }

  /**
   * Package-private link; null means the grid stands alone, which most pivot-table hooks here
   * check for.
   */
  void setPivotTable(PivotTable table)
  {
    _pivotTable = table;
  }

  void setCurrentlyResizing(boolean resizing)
  {
    _resizing = resizing;
  }

  boolean currentlyResizing()
  {
    return _resizing;
  }

  /**
   * Scrolls the pivot column header horizontally to match the grid, keeping its own Y origin;
   * assumes a PivotTable is attached.
   */
  void checkColumnHeader(int newOriginX)
  {
    SpreadTable pivotColumnHeader = getPivotTable().getColumnPivotHeader();
    int originY = pivotColumnHeader.getGrid().getCanvasOriginY();
    pivotColumnHeader.getGrid().setCanvasOrigin(newOriginX, originY);
  }

  /**
   * Same as checkColumnHeader for the vertical axis: the row pivot header takes the new Y and
   * keeps its X.
   */
  void checkRowHeader(int newOriginY)
  {
    SpreadTable pivotRowHeader = getPivotTable().getRowPivotHeader();
    int originX = pivotRowHeader.getGrid().getCanvasOriginX();
    pivotRowHeader.getGrid().setCanvasOrigin(originX, newOriginY);
  }

  /**
   * While a drag is active, copies the header's current item size into the pivot table; for
   * example, dragging column 2 to 85 pixels calls setColumnWidth(2, 85).
   */
  void updateFeedback()
  {
    if (_dragItem != -1 && getPivotTable() != null)
    {
      PivotTable pt = getPivotTable();
      int size;

      if (_horizontal)
      {
        size = getColumnHeader().getItemSize(_dragItem);
        pt.setColumnWidth(_dragItem, size);
      }
      else
      {
        size = getRowHeader().getItemSize(_dragItem);
        pt.setRowHeight(_dragItem, size);
      }
    }
  }

  /**
   * Header used for both axes of a PivotGrid; it freezes scrolling while the owning grid is
   * resizing and sends drag motion back to the grid as resize feedback.
   */
  public static class PivotGridHeader extends Header
  {

    private final PivotGrid pivotGrid;

    public PivotGridHeader(PivotGrid pivotGrid, OneDModel oneDModel,
                           int direction)
    {
      super(oneDModel, direction);
      this.pivotGrid = pivotGrid;
      updateUI();
    }

    /**
     * Gets the UI-class identifier.
     * @return "EWTPivotGridHeaderUI".
     **/
    public String getUIClassID()
    {
      return "EWTPivotGridHeaderUI";
    }

    public final void setCanvasOrigin(int x, int y)
    {
      // Origin changes are dropped while the owning grid is resizing.
      if (!pivotGrid.currentlyResizing())
        super.setCanvasOrigin(x, y);
    }

    public final Insets getAutoscrollInsets()
    {
      return  new Insets(0, 0, 0, 0);
    }

    protected final Component getScrollParent()
    {
      return  getParent();
    }

    /**
     * Left empty so nothing is painted in the area beyond the header items.
     */
    protected final void paintExtraCanvas(Graphics g,
                                          PaintContext pc,
                                          int x,
                                          int y,
                                          int width,
                                          int height)
    {
    }

    /**
     * Repaints of the pivot table are frozen around both the header's own drag handling and
     * updateFeedback, so their size changes are applied together; the finally block unfreezes even
     * if handling throws.
     */
    protected final void processMouseMotionEvent(MouseEvent e)
    {
      final int id = e.getID();
      LWComponent pt = pivotGrid.getPivotTable();
      if (pt != null)
        pt.freezeRepaints();
      try
      {
        super.processMouseMotionEvent(e);

        if (id == MouseEvent.MOUSE_DRAGGED) pivotGrid.updateFeedback();
      }
      finally
      {
        if (pt != null)
          pt.unfreezeRepaints();
      }

    }

    public void updateUI()
    {
      setUI((EWTPivotGridHeaderUI) UIManager.getUI(this));
    }

  }

  /**
   * Data-cell grid of a PivotGrid; it scrolls through the pivot table when attached and reports
   * separator and origin changes to it.
   */
  public static class PivotGridGrid extends Grid
  {

    private final PivotGrid pivotGrid;

    public PivotGridGrid(PivotGrid pivotGrid, TwoDModel twoDModel)
    {
      super(twoDModel);
      this.pivotGrid = pivotGrid;
      updateUI();
    }

    /**
     * Gets the UI-class identifier.
     * @return "EWTPivotGridGridUI".
     **/
    public String getUIClassID()
    {
      return "EWTPivotGridGridUI";
    }

    public final void updateUI()
    {
      setUI((EWTPivotGridGridUI) UIManager.getUI(this));
    }

    public final Insets getAutoscrollInsets()
    {
      return  new Insets(0, 0, 0, 0);
    }

    protected final Component getScrollParent()
    {
      // When attached, scrolling goes through the pivot table rather than the grid's default
      // scroll parent.
      return (pivotGrid.getPivotTable() == null) ?
        super.getScrollParent() : pivotGrid.getPivotTable();
    }

    public final void setCanvasOrigin(int x, int y)
    {
      if (!pivotGrid.currentlyResizing())
        super.setCanvasOrigin(x, y);
    }

    public final void setVerticalSeparatorPainter(Painter painter)
    {
      super.setVerticalSeparatorPainter(painter);
      // Java assigns pivotGrid only after super(twoDModel) returns, so a setter reached during
      // construction sees null. Each separator setter asks the pivot table to recompute sizes
      // along its matching axis.
      if (pivotGrid != null && pivotGrid.getPivotTable() != null)
        pivotGrid.getPivotTable().__updateVerticalSizes();
    }

    public final void setVerticalSeparatorsVisible(boolean isVisible)
    {
      super.setVerticalSeparatorsVisible(isVisible);
      if (pivotGrid != null && pivotGrid.getPivotTable() != null)
        pivotGrid.getPivotTable().__updateVerticalSizes();
    }

    public final void setHorizontalSeparatorPainter(Painter painter)
    {
      super.setHorizontalSeparatorPainter(painter);
      if (pivotGrid != null && pivotGrid.getPivotTable() != null)
        pivotGrid.getPivotTable().__updateHorizontalSizes();
    }

    public final void setHorizontalSeparatorsVisible(boolean isVisible)
    {
      super.setHorizontalSeparatorsVisible(isVisible);
      if (pivotGrid != null && pivotGrid.getPivotTable() != null)
        pivotGrid.getPivotTable().__updateHorizontalSizes();
    }

    /**
     * Compares the canvas origin before and after layout and copies any change to the pivot
     * headers; for example, X moving from 0 to 120 calls checkColumnHeader(120) while the row
     * header stays put.
     */
    public final Dimension layoutCanvas()
    {
      final int originX = getCanvasOriginX();
      final int originY = getCanvasOriginY();

      final Dimension d = super.layoutCanvas();

      final int newOriginX = getCanvasOriginX();
      final int newOriginY = getCanvasOriginY();

      if (originX != newOriginX)
        pivotGrid.checkColumnHeader(newOriginX);

      if (originY != newOriginY)
        pivotGrid.checkRowHeader(newOriginY);

      return d;
    }


  }

  /**
   * Mirrors row and column inserts and removals into the header models; for example, 2 rows added
   * at index 4 calls addItems(4, 2) on the row header model. The casts rely on setModel having
   * installed NullOneDModel header models.
   */
  private class _DSListen extends TwoDModelAdapter {
      public void rowsAdded(TwoDModelEvent e)
      { ((NullOneDModel) getRowHeader().getModel())
          .addItems((e.getRowStartIndex()), e.getRowCount());
      }
      public void rowsRemoved(TwoDModelEvent e)
      { ((NullOneDModel) getRowHeader().getModel())
          .removeItems((e.getRowStartIndex()), e.getRowCount());
      }

      public void columnsAdded(TwoDModelEvent e)
      { ((NullOneDModel) getColumnHeader().getModel())
          .addItems((e.getColumnStartIndex()), e.getColumnCount());
      }
      public void columnsRemoved(TwoDModelEvent e)
      { ((NullOneDModel) getColumnHeader().getModel())
          .removeItems((e.getColumnStartIndex()), e.getColumnCount());
      }
  }

  private class FocusChangeListener implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent evt) {
      if ("focusItem".equals(evt.getPropertyName())) {
      }
    }
  }
}
