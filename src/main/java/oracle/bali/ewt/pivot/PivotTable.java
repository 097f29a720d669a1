package oracle.bali.ewt.pivot;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.elaf.EWTPivotTableUI;
import oracle.bali.ewt.elaf.EWTTableUI;
import oracle.bali.ewt.grid.AppearanceManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.NullTwoDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.print.PrinterUtils;
import oracle.bali.ewt.scrolling.ScrollableComponent;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.table.TableEditListener;
import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.table.TableResizeListener;
import oracle.bali.share.event.ListenerManager;
import oracle.bali.ewt.util.LocaleUtils;

//-- Definitions ---------------------------------------------------------
/**
* Grid control that provides pivot and drill functionality.
* PivotTable uses three models, a TwoDModel for the data, and TwoDModel for each pivot header, to display
* the items in the pivot columns and pivot rows. This allows sharing column headers between
* multiple pivot tables.
* It throws PropertyVetoExceptions in multiple methods similar to Table.
* Threading Considerations:
*     Users of this class should be aware of Java's threading restrictions, namely:
*         1) All access to Swing JComponents should be done from the EventDispatchThread (EDT) (except for repaint, revalidate
*            which are thread-safe).
*         2) All UI animation should also be done from the EDT.
*         3) The only threadsafe methods on JComponents are addPropertyChangeListener and removePropertyChangeListener.
*     If users do not abide by these threading restrictions, the UI may appear to be working but failures may occur due to
*     multithreading issues.
* PivotTable respects the Table API whenever possible for its PivotGrid and its two PivotHeaders.
* @see oracle.bali.ewt.table.Table
*/
public class PivotTable extends ScrollableComponent
                        implements Accessible
{
  //-- Constants --------------------------------------------------------------

  /**
   * Name used for the selection property changes.
   * The selection is PivotTableSelection.
   */
  static public final String PROPERTY_SELECTION = "selection";

  /**
   * Name used for the global focus cell property changes.
   * The focus cell is Cell.
   */
  static public final String PROPERTY_GLOBAL_FOCUS_CELL = "globalFocusCell";

  /**
   * Paint data key answered with getDrawRaised.
   */
  static public final Object KEY_DRAW_RAISED =
    "pivotTable.drawRaised";

  /**
   * Key referencing the color of the pivot table corner component's border.
   */
  static public final Object KEY_CORNER_BORDER_COLOR =
    "pivotTable.cornerBorderColor";

  /**
   * Printer attribute for the raised style while printing, read with a default of false.
   */
  static public final Object PRINT_RAISED =
    SpreadTable.PRINT_RAISED;

  /**
   * Key referencing whether the pivot table corner component
   * should be printed.
   */
  static public final Object PRINT_CORNER_COMPONENT =
    "pivotTable.printCorner";

  /***
   * Constants used for printing a PivotTable.
   */
  static public final Object DUPLICATE_COLUMN_PIVOT_HEADER =
    SpreadTable.DUPLICATE_COLUMN_HEADERS;            // => Boolean: def: true

  /**
   * When false, the row pivot header is printed only on pages whose x is 0.
   */
  static public final Object DUPLICATE_ROW_PIVOT_HEADER =
    SpreadTable.DUPLICATE_ROW_HEADERS;               // => Boolean: def: true

  /**
   * When true, printing drops the horizontal separators of the row pivot header and of the grid.
   */
  static public final Object DISPLAY_COLUMN_SELECTORS =
    SpreadTable.DISPLAY_COLUMN_HEADERS;              // => Boolean: def: false

  /**
   * When true, printing drops the vertical separators of the column pivot header and of the grid.
   */
  static public final Object DISPLAY_ROW_SELECTORS =
    SpreadTable.DISPLAY_ROW_HEADERS;                 // => Boolean: def: false

  /**
   * Passed to the column pivot header's setKeepHeaderCellsVisible while printing and restored
   * afterwards.
   */
  static public final Object DUPLICATE_COLUMN_HEADER_DATA =
    "pivotTable.dupColHeaderData";                   // => Boolean: def: true

  /**
   * Passed to the row pivot header's setKeepHeaderCellsVisible while printing and restored
   * afterwards.
   */
  static public final Object DUPLICATE_ROW_HEADER_DATA =
    "pivotTable.dupRowHeaderData";                   // => Boolean: def: true

  /**
   * Whether the column pivot header shows drill images while printing.
   */
  static public final Object DISPLAY_COLUMN_DRILL_IMAGES =
    "pivotTable.dispColDrillImage";                  // => Boolean: def: false

  /**
   * Whether the row pivot header shows drill images while printing.
   */
  static public final Object DISPLAY_ROW_DRILL_IMAGES =
    "pivotTable.dispRowDrillImage";                  // => Boolean: def: false

  /**
   * Constructs a PivotTable capable of managing pivot and swap operations. Creates default instances for the three models.
   *
   * @see #setModels
   */
  public PivotTable()
  {
    this(NullTwoDModel.getTwoDModel(),
         NullTwoDModel.getTwoDModel(),
         NullTwoDModel.getTwoDModel());
  }


 /**
  * Constructs a PivotTable capable of managing pivot and swap operations.
  *
  * @param gridModel Model used for data cells.
  * @param columnModel Model used for the column headers.
  * @param rowModel Model used for the row headers.
  */
  public PivotTable(TwoDModel gridModel,
                    TwoDModel columnModel,
                    TwoDModel rowModel)

  {
    this(new PivotGrid(gridModel), new PivotHeader(columnModel,SwingConstants.HORIZONTAL),
         new PivotHeader(rowModel,SwingConstants.VERTICAL));
  }

  /**
    * Constructs a PivotTable with the specified PivotGrid and PivotHeader objects.
    *
    * @param grid PivotGrid to be used in this PivotTable
    * @param columnPivotHeader PivotHeader to be used for the column headers in this PivotTable.
    * @param rowPivotHeader PivotHeader to be used for the row headers in this PivotTable.
    */
  public PivotTable(PivotGrid grid, PivotHeader columnPivotHeader,
                    PivotHeader rowPivotHeader)
  {
    // Must have a layout manager
    setLayout(new _LayoutMgr());

    // Grid Setup
    _pivotGrid = grid;

    // Cache other components
    _columnPivotHeader = columnPivotHeader;
    _rowPivotHeader = rowPivotHeader;

    // Configure Grid
    PivotGridTabAdapt gl = new PivotGridTabAdapt(this);
    // One adapter handles both edit and resize events from the PivotGrid and is kept in
    // _gridListener so dispose can remove it.
    grid.addEditListener(gl);
    grid.addResizeListener(gl);
    grid.setPivotTable(this);

    // Install the select all corner on the grid
    grid.setCornerComponent(ScrollPaneConstants.UPPER_LEFT_CORNER, new TableCorner(this));

    // Outside a scroll pane, _LayoutMgr places the PivotGrid, both PivotHeaders and the corner as
    // direct children.
    add(grid);
    _gridListener = gl;

    // Configure column header
    PivotHeaderTabAdapt cpl = new PivotHeaderTabAdapt(this);
    columnPivotHeader.addResizeListener(cpl);
    columnPivotHeader.setDrillListener(cpl);
    columnPivotHeader.setCollapseListener(cpl);
    columnPivotHeader.setPivotTable(this);

    add(columnPivotHeader);
    _columnListener = cpl;

    // Configure row header
    PivotHeaderTabAdapt rpl = new PivotHeaderTabAdapt(this);
    rowPivotHeader.addResizeListener(rpl);
    rowPivotHeader.setDrillListener(rpl);
    rowPivotHeader.setCollapseListener(rpl);
    rowPivotHeader.setPivotTable(this);

    add(rowPivotHeader);
    _rowListener = rpl;

    // Add our listeners
    PivotTableSelectionAdapt ptl = new PivotTableSelectionAdapt(this);
    // A single adapter receives property and vetoable changes from all three parts, and property
    // changes from four of their inner headers.
    grid.addPropertyChangeListener(ptl);
    grid.addVetoableChangeListener(ptl);
    columnPivotHeader.addPropertyChangeListener(ptl);
    columnPivotHeader.addVetoableChangeListener(ptl);
    rowPivotHeader.addPropertyChangeListener(ptl);
    rowPivotHeader.addVetoableChangeListener(ptl);
    grid.getColumnHeader().addPropertyChangeListener(ptl);
    grid.getRowHeader().addPropertyChangeListener(ptl);
    columnPivotHeader.getRowHeader().addPropertyChangeListener(ptl);
    rowPivotHeader.getColumnHeader().addPropertyChangeListener(ptl);
    _selectionListener = ptl;


    // Assume default sizes for now
    _equalSizeColumns = true;
    // Equal sizing starts switched on, but no reset is requested here because the pending flags
    // stay false.
    _equalSizeRows = true;

    // Install the default UI delegate
    updateUI();
  }

  /**
   * Disposes this object and its PivotGrid, PivotHeader objects.
   */
  public void dispose()
  {
    // A second call returns here because the PivotGrid reference is cleared at the end.
    if (_pivotGrid == null) return;

    // The scroll pane setup is taken down first, while the parts are still referenced.
    _disposeScrollpane();
    removeAll();
    // With no scroll pane left, this disposes the current corner if it is a PivotCorner; the
    // default corner put in its place is taken out by the removeAll further down.
    setCornerComponent(null); // remove listeners on corners
    _resizeHeader = null;

    // Drop any listeners added directly to this instance.
    _collapseListeners = null;
    _drillListeners = null;
    _pivotListeners = null;
    _resizeListeners = null;
    _editListeners = null;
    _pivotHeaderResListeners = null;

    // Remove SelectionListeners.
    _pivotGrid.removePropertyChangeListener(_selectionListener);
    _pivotGrid.removePropertyChangeListener(_globalFocusCellListener);
    _pivotGrid.removeVetoableChangeListener(_selectionListener);

    _columnPivotHeader.removePropertyChangeListener(_selectionListener);
    _columnPivotHeader.removePropertyChangeListener(_globalFocusCellListener);
    _columnPivotHeader.removeVetoableChangeListener(_selectionListener);

    _rowPivotHeader.removePropertyChangeListener(_selectionListener);
    _rowPivotHeader.removePropertyChangeListener(_globalFocusCellListener);
    _rowPivotHeader.removeVetoableChangeListener(_selectionListener);

    _selectionListener = null;
    _globalFocusCellListener = null;

    // Remove _GridListener.
    _pivotGrid.removeEditListener(_gridListener);
    _pivotGrid.removeResizeListener(_gridListener);
    _pivotGrid.setPivotTable(null);
    _pivotGrid.setCornerComponent(ScrollPaneConstants.UPPER_LEFT_CORNER, null);
    _gridListener.dispose();
    _gridListener = null;
    _pivotGrid.dispose();
    // The drop adapter only exists once addNotify has run
    if (_pivotGridDropAdapter != null)
    {
      _pivotGridDropAdapter.dispose();
    }
    _pivotGridDropAdapter = null;

    // Remove _ColumnListener.
    _columnPivotHeader.removeResizeListener(_columnListener);
    _columnPivotHeader.setDrillListener(null);
    _columnPivotHeader.setCollapseListener(null);
    _columnPivotHeader.setPivotTable(null);
    _columnListener.dispose();

    _columnListener = null;
    _columnPivotHeader.dispose();

    // Remove _RowListener.
    _rowPivotHeader.removeResizeListener(_rowListener);
    _rowPivotHeader.setDrillListener(null);
    _rowPivotHeader.setCollapseListener(null);
    _rowPivotHeader.setPivotTable(null);
    _rowListener.dispose();

    _rowListener = null;
    _rowPivotHeader.dispose();

    removeAll();
    setLayout(null);

    // Release garbage
    _columnPivotHeader = null;
    // After this the part getters return null, so most methods can no longer be used.
    _pivotGrid = null;
    _rowPivotHeader = null;
  }

  /***
   * Sets whether the swap is permitted.
   * Called internally or by the PivotTableUI.
   */
  public void setSwapAllowed(boolean b)
  {
    _swap = b;
  }

  /***
   * Returns whether the swap is permitted.
   * Called internally or by the PivotTableUI.
   */
  public boolean isSwapAllowed()
  {
    return _swap;
  }

  /**
   * Returns the corner component that appears at the junction
   * between the pivot headers. A default corner is created
   * if none has been set.
   * @return corner component used in the PivotTable, where headers meet.
   * @see SpreadTable#setSelectAllEnabled
   * @see SpreadTable#getCornerComponent
   */
  public Component getCornerComponent()
  {
    // Creates the default corner on demand, so callers never receive null.
    if (_corner == null)
    {
      _corner = new PivotCorner(this);

      if (_scrollPane == null)
        add(_corner);
    }
    return _corner;
  }

  /**
   * Sets <code>comp</code> as the corner component that appears at the
   * junction between the pivot headers.
   * If <code>comp</code> is null, sets the corner component to be the
   * PivotTable default corner.
   * @param comp the component to display at the junction between the pivot headers for the PivotTable.
   * @see SpreadTable#setSelectAllEnabled
   * @see SpreadTable#setCornerComponent
   * @see #getCornerComponent
   */
  public void setCornerComponent(Component comp)
  {
    // Passing the current corner does nothing, and passing null installs the default PivotCorner.
    if (_corner == comp) return;

    Component oldCorner = _corner;
    _corner = comp;

    if (_corner != null)
    {
      _corner.setEnabled(isEnabled());
    }

    // Without a scroll pane the corner is a direct child; inside one it lives in the CornerPanel,
    // which _updateScrollpaneLayout rebuilds.
    if (_scrollPane == null)
    {
      if (oldCorner != null)
      {
        remove(oldCorner);
      }

      if (_corner == null)
      {
        _corner = getCornerComponent();
      }

      add(_corner);
    }
    else
    {
      _updateScrollpaneLayout();
    }

    // Only a replaced PivotCorner, the type this class creates itself, is disposed; corners
    // supplied by callers are not.
    if (oldCorner instanceof PivotCorner)
    {
      ((PivotCorner)oldCorner).dispose();
    }

    // Accessibility support
    AccessibleContext ac = this.accessibleContext;
    // Accessibility notices are sent only once an AccessibleContext exists; the old corner is
    // detached before the new one is attached.
    if (ac != null)
    {
      if (oldCorner instanceof Accessible)
      {
        ac.firePropertyChange(AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
                              oldCorner, null);
        ((Accessible)oldCorner).getAccessibleContext().setAccessibleParent(null);
      }

      if (_corner instanceof Accessible)
      {
        ((Accessible)_corner).getAccessibleContext().setAccessibleParent(this);
        ac.firePropertyChange(AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
                              null, _corner);
      }
    }

    // Redraw everything
    invalidateParent();
  }

  /**
   * Sets the color of the pivot table corner component's border.
   * @param color the color to be drawn around the pivot table corner component.
   * @see #getCornerBorderColor
   * @see #KEY_CORNER_BORDER_COLOR
   */
  public void setCornerBorderColor(Color color)
  {
    if (color != _cornerBorderColor)
    {
      _cornerBorderColor = color;
      repaintParent();
    }
  }

  /**
   * Returns the color of the pivot table corner component's border.
   * @return the color to be drawn around the pivot table corner component.
   * @see #setCornerBorderColor
   * @see #KEY_CORNER_BORDER_COLOR
   */
  public Color getCornerBorderColor()
  {
    return _cornerBorderColor;
  }

  /**
   * Sets whether the pivot headers and the grid are drawn raised.
   * @param topLeftRaised is bool whether pivot headers and grid are raised
   * @see #getDrawRaised
   * @see #KEY_DRAW_RAISED
   */
  public void setDrawRaised(boolean topLeftRaised)
  {
    // If we're already drawing in the desired state,
    //  we don't need to force a repaint

    if (_drawRaised != topLeftRaised)
    {
      // The new style goes to all three parts. printPage switches it for printing and back again;
      // the equality check above skips the repaint when nothing changes.
      _drawRaised = topLeftRaised;
      // Update raised state
      getColumnPivotHeader().setDrawRaised(topLeftRaised);
      getRowPivotHeader().setDrawRaised(topLeftRaised);
      getPivotGrid().setDrawRaised(topLeftRaised);
      // Repaint
      repaintParent();
    }
  }


  /**
   * Returns indicator whether draw pivot headers+grid as raised.
   * @see #setDrawRaised
   * @see #KEY_DRAW_RAISED
   */
  public boolean getDrawRaised()
  {
    return _drawRaised;
  }

  /**
   * Sets whether the column pivot header is visible.
   */
  public void setColumnPivotHeaderVisible(boolean b)
  {
    if (_columnPivotHeader.isVisible() == b)
    {
      return;
    }

    _columnPivotHeader.setVisible(b);

    // In a scroll pane the header views must be rebuilt or laid out again for the new visibility.
    _updateScrollpaneLayout();
    invalidateCanvas();
  }

  /**
   * Sets whether the row pivot header is visible.
   */
  public void setRowPivotHeaderVisible(boolean b)
  {
    if (_rowPivotHeader.isVisible() == b)
    {
      return;
    }

    _rowPivotHeader.setVisible(b);

    _updateScrollpaneLayout();
    invalidateCanvas();
  }

  /**
   * Returns true if the column pivot header is visible.
   */
  public boolean isColumnPivotHeaderVisible()
  {
    return _columnPivotHeader.isVisible();
  }

  /**
   * Returns true if the row pivot header is visible.
   */
  public boolean isRowPivotHeaderVisible()
  {
    return _rowPivotHeader.isVisible();
  }


  /**
   * Get the PivotGrid object for this PivotTable
   */
  public PivotGrid getPivotGrid()
  {
    return _pivotGrid;
  }

  /**
   * Get the PivotHeader for the specified orientation.
   * @param orientation PivotHeader to access based on the orientation. Must be one of SwingConstants.HORIZONTAL or SwingConstants.VERTICAL.
   */
  public final PivotHeader getPivotHeader(int orientation)
  {
    // Any value other than HORIZONTAL returns the row pivot header.
    return (orientation == SwingConstants.HORIZONTAL) ? getColumnPivotHeader() : getRowPivotHeader();
  }

  /**
   * Get the Row PivotHeader for this PivotTable
   */
  public PivotHeader getRowPivotHeader()
  {
    return _rowPivotHeader;
  }

  /**
   * Get the Column PivotHeader for this PivotTable
   */
  public PivotHeader getColumnPivotHeader()
  {
    return _columnPivotHeader;
  }

  /**
   * Set the models for the PivotTable
   * @param dataModel Model to use for data cells
   * @param columnModel Model to use for column headers
   * @param rowModel Model to use for row headers
   */
  public void setModels(TwoDModel dataModel, TwoDModel columnModel,
                        TwoDModel rowModel)
  {
    // Freeze the spreadtable
    freezeRepaints();
    // Freeze PivotGrid and PivotHeaders
    _pivotGrid.freezeRepaints();
    _columnPivotHeader.freezeRepaints();
    _rowPivotHeader.freezeRepaints();

    // Every part is frozen before any model changes and unfrozen in finally, so a failing setModel
    // cannot leave repaints frozen and the three model changes show as one update.
    try
    {
      // Set models
      _pivotGrid.setModel(dataModel);
      _columnPivotHeader.setModel(columnModel);
      _rowPivotHeader.setModel(rowModel);
    }
    finally
    {
      // Unfreeze the PivotGrid
      unfreezeRepaints();
      _pivotGrid.unfreezeRepaints();
      _columnPivotHeader.unfreezeRepaints();
      _rowPivotHeader.unfreezeRepaints();
    }

    invalidateCanvas();
  }


  /**
   * Forces the upper left corner between the pivot headers to
   * be the specified size or the default size if
   * <code>newWidth</code> is <= zero. The default size is
   * given by the UI delegate.
   * @see #getColumnSelectorWidth
   */
  public void setColumnSelectorWidth(int newWidth)
  {
    // Zero or negative selects the UI delegate's selector size. The width goes to both the column
    // pivot header's row header and the PivotGrid's row header, so their selector columns line up.
    if (newWidth <= 0)
    {
      newWidth = getPivotTableUI().getSelectorSize(this);
    }

    if (_columnSelectorWidth != newWidth)
    {
      _columnSelectorWidth = newWidth;

      _columnPivotHeader.setRowHeaderWidth(newWidth);
      _pivotGrid.setRowHeaderWidth(newWidth);

      invalidateParent();
    }
  }

  /**
   * Gets the width in pixels of the upper-left corner.  This the upper-left
   * corner of the pivot table between the pivot headers.  If set to zero
   * (the default), a default width is used.
   *
   * @see #setColumnSelectorWidth(int)
   */
  public int getColumnSelectorWidth()
  {
    // Zero means not yet initialised: the first read fetches the UI default, stores it and pushes
    // it to the headers, so this getter can cause a layout.
    int width = _columnSelectorWidth;
    if (width <= 0)
    {
      width = getPivotTableUI().getSelectorSize(this);
      _columnSelectorWidth = width;
      _columnPivotHeader.setRowHeaderWidth(width);
      _pivotGrid.setRowHeaderWidth(width);
      invalidateParent();
    }
    return width;
  }

  /**
   * Forces the upper left corner between the pivot headers to
   * be the specified size or the default size if
   * <code>newHeight</code> is <= zero. The default size is
   * given by the UI delegate.
   * @see #getRowSelectorHeight
   */
  public void setRowSelectorHeight(int newHeight)
  {
    // Zero or negative selects the UI default. The height goes to both the row pivot header's
    // column header and the PivotGrid's column header, so their selector rows line up.
    if (newHeight <= 0)
    {
      newHeight = getPivotTableUI().getSelectorSize(this);
    }

    if (_rowSelectorHeight != newHeight)
    {
      _rowSelectorHeight = newHeight;

      _rowPivotHeader.setColumnHeaderHeight(newHeight);
      _pivotGrid.setColumnHeaderHeight(newHeight);

      invalidateParent();
    }
  }

  /**
   * Gets the height in pixels of the selectors in the Column headers
   * of the PivotHeader.  If set to zero (the default), a default
   * height is used.
   * @see #setRowSelectorHeight
   */
  public int getRowSelectorHeight()
  {
    // As in getColumnSelectorWidth, the first read of an unset height stores the UI default and
    // pushes it to the headers.
    int height = _rowSelectorHeight;
    if (height <= 0)
    {
      height = getPivotTableUI().getSelectorSize(this);
      _rowSelectorHeight = height;
      _rowPivotHeader.setColumnHeaderHeight(height);
      _pivotGrid.setColumnHeaderHeight(height);
      invalidateParent();
    }
    return height;
  }

  /**
   * Get the MODEL used by this PivotTable's data
   */
  public final TwoDModel getGridModel()
  {
    return _pivotGrid.getModel();
  }

  /**
   * Get the MODEL used by this PivotTable's column headers
   */
  public final TwoDModel getColumnModel()
  {
    return _columnPivotHeader.getModel();
  }

  /**
   * Get the MODEL used by this PivotTable's row headers
   */
  public final TwoDModel getRowModel()
  {
    return _rowPivotHeader.getModel();
  }

  /**
   * Return the AppearanceManager used by this PivotTable's data
   */
  public final AppearanceManager getGridAppearanceManager()
  {
    return _pivotGrid.getAppearanceManager();
  }

  /**
   * Set the AppearanceManager used by this PivotTable's data
   */
  public final void setGridAppearanceManager(AppearanceManager am)
  {
    _pivotGrid.setAppearanceManager(am);
  }

  /**
   * Return the AppearanceManager used by this PivotTable's column headers
   */
  public final AppearanceManager getColumnAppearanceManager()
  {
    return _columnPivotHeader.getAppearanceManager();
  }

  /**
   * Set the AppearanceManager used by this PivotTable's column headers
   */
  public final void setColumnAppearanceManager(AppearanceManager am)
  {
    _columnPivotHeader.setAppearanceManager(am);
  }

  /**
   * Return the AppearanceManager used by this PivotTable's row headers
   */
  public final AppearanceManager getRowAppearanceManager()
  {
    return _rowPivotHeader.getAppearanceManager();
  }

  /**
   * Set the AppearanceManager used by this PivotTable's row headers
   */
  public final void setRowAppearanceManager(AppearanceManager am)
  {
    _rowPivotHeader.setAppearanceManager(am);
  }

  /**
   * Sets the width for the specified column. Use zero to prevent this column from being displayed. Use -1 to use default.
   *
   * @param column Column to change, this is the index of the item corresponding to the column in the PivotTableModel.
   * @param w New width in pixels
   */
  public void setColumnWidth(int column, int w)
  {
    // push through
    _pivotGrid.setColumnWidth(column, w);
    // account for the grid's vertical separator
    if (w != -1)
    {
      // The column pivot header is wider than the data column by the grid's vertical separator
      // width so both edges line up: 80 with a 1 pixel separator gives 81. -1 is passed through
      // unchanged so both sides fall back to their defaults.
      w += _getVerticalSize();
      // Records that an explicit width exists, so __updateVerticalSizes pushes widths again when
      // the separator size changes.
      _columnWidthChanged = true;
    }
    _columnPivotHeader.setColumnWidth(column, w);

    // Layout and validate
    Dimension size = layoutCanvas();
    // setCanvasSize also invalidates the scroll pane views or parent, so the headers and
    // scrollbars pick up the new total size.
    setCanvasSize(size.width, size.height);
    _updateScrollpane();
  }

  /**
   * Get the width of the specified pivot column
   */
  public int getColumnWidth(int column)
  {
    return _pivotGrid.getColumnWidth(column);
  }


  /**
   * Sets the height for the specified row. Use zero to prevent this row from being displayed. Use -1 to use default.
   *
   * @param row Row to change, this is the index of the item corresponding to the row in the PivotTableModel.
   * @param h New height in pixels
   */
  public void setRowHeight(int row, int h)
  {
    // push through
    _pivotGrid.setRowHeight(row, h);
    if (h != -1)
    {
      // The row pivot header is taller than the data row by the horizontal separator height; -1
      // leaves both sides on their defaults.
      h+= _getHorizontalSize();
      _rowHeightChanged = true;
    }

    _rowPivotHeader.setRowHeight(row, h);

    // Layout and validate
    Dimension size = layoutCanvas();
    setCanvasSize(size.width, size.height);
    _updateScrollpane();
  }

  /**
   * Gets the height for the specified row.
   *
   * @param row Row to query.
   */

  public int getRowHeight(int row)
  {
    return _pivotGrid.getRowHeight(row);
  }

  /**
   * Sets the default width for columns
   */
  public void setDefaultColumnWidth(int width)
  {
    _pivotGrid.setDefaultColumnWidth(width);

    // Reads the width back from the PivotGrid so the header is based on the value the grid stores
    // rather than on the argument.
    width = _pivotGrid.getDefaultColumnWidth();

    width += _getVerticalSize();

    // Set the column pivot header
    _columnPivotHeader.setDefaultColumnWidth(width);

    // Layout and validate
    Dimension size = layoutCanvas();
    setCanvasSize(size.width, size.height);
    _updateScrollpane();
  }



  /**
   * Sets the default height for rows
   * @param height
   */
  public void setDefaultRowHeight(int height)
  {
    _pivotGrid.setDefaultRowHeight(height);

    // Reads the height back from the PivotGrid for the same reason as setDefaultColumnWidth.
    height = _pivotGrid.getDefaultRowHeight();

    height += _getHorizontalSize();

    // Set for row pivot header
    _rowPivotHeader.setDefaultRowHeight(height);

    // Layout and validate
    Dimension size = layoutCanvas();
    setCanvasSize(size.width, size.height);
    _updateScrollpane();
  }

  /**
   * Scrolls the PivotTable so that the specified column is first on the screen.  Unlike the Table setter for this property, this API
   * causes the TABLE to scroll, not just the grid within the table.  Therefore this API may not be used at the expense of (or as an
   * alternative to) using the ScrollPane if one is being used.  Consider changing the
   * scroller's viewPositions instead to manipulate the scroller.
   *
   * @param column Column to be first onscreen, this is the index of the item corresponding to the column in the PivotTableModel.
   * @see oracle.bali.ewt.grid.Grid#setFirstColumnOnScreen
   * @see oracle.bali.ewt.grid.Grid#getFirstColumnOnScreen
   */
  public void setFirstColumnOnScreen(int column)
  {
    _columnPivotHeader.setFirstColumnOnScreen(column);
    _pivotGrid.setFirstColumnOnScreen(column);

    if (_scrollPane != null)
    {
      // The view position is clamped so the last screen stays full. With total size 1000, visible
      // width 300 and the column at 900, pos becomes 700. If the content is narrower than the
      // view, the negative result is raised to 0.
      int pos  = _pivotGrid.getGrid().getColumnPosition(column);
      int max = _pivotGrid.getColumnGeometryManager().getTotalSize();
      int total = _pivotGrid.getGrid().getInnerWidth();

      if ((max - pos) < total)
        pos = (max - total);

      if (pos < 0)
        pos = 0;

      JViewport vp = _scrollPane.getViewport();
      Point vpPos = vp.getViewPosition();
      vpPos.x = pos;
      vp.setViewPosition(vpPos);

      // The column header viewport, when there is one, gets the same X so the headers stay over
      // their columns.
      vp = _scrollPane.getColumnHeader();

      if (vp != null)
      {
        vpPos = vp.getViewPosition();
        vpPos.x = pos;
        vp.setViewPosition(vpPos);
      }
    }
  }

  /**
   * Get the index of the item corresponding to the column in the PivotTableModel.
   *
   * @see oracle.bali.ewt.grid.Grid#setFirstColumnOnScreen
   * @see oracle.bali.ewt.grid.Grid#getFirstColumnOnScreen
   */
  public int getFirstColumnOnScreen()
  {
    return _pivotGrid.getFirstColumnOnScreen();
  }

  /**
   * Scrolls the PivotTable so that the specified row is first on the screen.  Unlike the Table setter for this property, this API
   * causes the TABLE to scroll, not just the grid within the table.  Therefore this API may not be used at the expense of (or as an
   * alternative to) using the ScrollPane if one is being used.  Consider changing the
   * scroller's viewPositions instead to manipulate the scroller.
   *
   * @param row Row to be first onscreen, this is the index of the item corresponding to the row in the PivotTableModel.
   * @see oracle.bali.ewt.grid.Grid#setFirstRowOnScreen
   * @see oracle.bali.ewt.grid.Grid#getFirstRowOnScreen
   */
  public void setFirstRowOnScreen(int row)
  {
    // push the row value up to the row header and data grid
    _rowPivotHeader.setFirstRowOnScreen(row);
    _pivotGrid.setFirstRowOnScreen(row);

    // align the scroller, if one exists
    if (_scrollPane != null)
    {
      // Same clamping vertically: total 500, visible height 200 and the row at 450 give 300.
      int pos  = _pivotGrid.getGrid().getRowPosition(row);
      int max = _pivotGrid.getRowGeometryManager().getTotalSize();
      int total = _pivotGrid.getGrid().getInnerHeight();

      if ((max - pos) < total)
        pos = (max - total);

      if (pos < 0)
        pos = 0;

      JViewport vp = _scrollPane.getViewport();
      Point vpPos = vp.getViewPosition();
      vpPos.y = pos;
      vp.setViewPosition(vpPos);

      vp = _scrollPane.getRowHeader();

      if (vp != null)
      {
        vpPos = vp.getViewPosition();
        vpPos.y = pos;
        vp.setViewPosition(vpPos);
      }
    }
  }

  /**
   * Returns the index of the item corresponding to the row in the PivotTableModel.
   *
   * @see oracle.bali.ewt.grid.Grid#setFirstRowOnScreen
   * @see oracle.bali.ewt.grid.Grid#getFirstRowOnScreen
   */
  public int getFirstRowOnScreen()
  {
    return _pivotGrid.getFirstRowOnScreen();
  }

  /**
   * Sets to anchor size for all columns, instead of by column
   */
  public void setEqualSizedColumns(boolean equalSize)
  {
    if (_equalSizeColumns != equalSize)
    {
      _equalSizeColumns = equalSize;
      // Switching equal sizing on only requests the reset, which tryDefaultColumns performs later;
      // switching it off cancels a pending request.
      _needToDefaultColumns = _equalSizeColumns;
    }
  }

  /**
   * Returns the value of the using equal sized pivot columns property.
   */
  public boolean getEqualSizedColumns()
  {
    return _equalSizeColumns;
  }


  /**
   * Sets to anchor size for all rows, instead of by row
   */
  public void setEqualSizedRows(boolean equalSize)
  {
    if (_equalSizeRows != equalSize)
    {
      _equalSizeRows = equalSize;
      // Same request-and-cancel rule for rows, performed by tryDefaultRows.
      _needToDefaultRows = _equalSizeRows;
    }
  }

  /**
   * Returns the value of the using equal sized pivot rows property.
   */
  public boolean getEqualSizedRows()
  {
    return _equalSizeRows;
  }

  /**
   * Sets whether the PivotTable should scroll by column.  This determines whether the scroller scrolls (or the table pans) by column
   * instead of offset.  This does not determine whether the user inputs the value by which to scroll the table: the value of the
   * scroll amount is derived from the actual scroll type to achieve the same scroll distance.
   *
   * @see oracle.bali.ewt.grid.Grid#setScrollByColumn
   * @see oracle.bali.ewt.grid.Grid#getScrollByColumn
   */
  public void setScrollByColumn(boolean b)
  {
    // Do not instigate an update unless we are really changing
    if (b == getScrollByColumn()) return;

    // Set on data UI
    _pivotGrid.setScrollByColumn(b);

    // Set on Header UI
    if (_columnPivotHeader != null)
    {
      _columnPivotHeader.setScrollByColumn(b);
    }

    // Invalidate whole mess
    Dimension dim = getCanvasSize();
    // Setting the canvas to its current size is what invalidates the views after the scroll mode
    // changes, because setCanvasSize also calls invalidateParent.
    setCanvasSize(dim.width, dim.height);
  }

  /**
   * Returns whether the PivotTable should scroll by column.
   *
   * @see oracle.bali.ewt.grid.Grid#setScrollByColumn
   * @see oracle.bali.ewt.grid.Grid#getScrollByColumn
   */
  public boolean getScrollByColumn()
  {
    // The data guarentees consistency
    return _pivotGrid.getScrollByColumn();
  }

  /**
   * Sets whether the PivotTable should scroll by row.  This determines whether the scroller scrolls (or the table pans) by row
   * instead of offset.  This does not determine whether the user inputs the value by which to scroll the table: the value of the
   * scroll amount is derived from the actual scroll type to achieve the same scroll distance.
   *
   * @see oracle.bali.ewt.grid.Grid#setScrollByRow
   * @see oracle.bali.ewt.grid.Grid#getScrollByRow
   */
  public void setScrollByRow(boolean b)
  {
    // Do not instigate an update unless we are really changing
    if (b == getScrollByRow()) return;

    // Set on data UI
    _pivotGrid.setScrollByRow(b);

    // Set on Header UI
    if (_rowPivotHeader != null)
    {
      _rowPivotHeader.setScrollByRow(b);
    }

    // Invalidate whole mess
    Dimension dim = getCanvasSize();
    // Same invalidation as in setScrollByColumn, for the row scroll mode.
    setCanvasSize(dim.width, dim.height);
  }

  /**
   * Returns whether the PivotTable should scroll by row.
   *
   * @see oracle.bali.ewt.grid.Grid#setScrollByRow
   * @see oracle.bali.ewt.grid.Grid#getScrollByRow
   */
  public boolean getScrollByRow()
  {
    // The data guarentees consistency
    return _pivotGrid.getScrollByRow();
  }

  /**
   * Replace the current selections in the PivotTable.
   * The PROPERTY_SELECTION property is fired when this changes.
   * @param newSelection PivotTableSelection object with the new selection information.
   */
  public void setSelection(PivotTableSelection newSelection) throws PropertyVetoException
  {
    // If this is a null selection, replace with an empty selection
    //  so that we don't have to constantly check for null later
    if (newSelection == null)
    {
      newSelection = PivotTableSelection.getEmptySelection();
    }

    // Push column selection to PivotHeaders
    TwoDSelection cs = newSelection.getColumnSelection();

    // The column selection's row part goes to the column pivot header's row header, and the row
    // selection's column part to the row pivot header's column header. A veto from any part stops
    // the pushes that follow, while earlier parts keep their new selection.
    _columnPivotHeader.getGrid().setSelection(cs);
    _columnPivotHeader.getRowHeader().setSelection(cs.getRowSelection());

    // Push row selection to PivotHeaders
    TwoDSelection rs = newSelection.getRowSelection();

    _rowPivotHeader.getGrid().setSelection(rs);
    _rowPivotHeader.getColumnHeader().setSelection(rs.getColumnSelection());

    // Push grid selection to PivotGrid
    TwoDSelection gs = newSelection.getGridSelection();

    _pivotGrid.getGrid().setSelection(gs);
    _pivotGrid.getColumnHeader().setSelection(gs.getColumnSelection());
    _pivotGrid.getRowHeader().setSelection(gs.getRowSelection());
  }

  /**
   * Return the selection in the PivotTable.
   * This returns a new PivotTableSelection object with the current selection.
   */
  public PivotTableSelection getSelection()
  {
    // Grab each TwoDSelection and assemble the result
    return new PivotTableSelection(_columnPivotHeader.getGrid().getSelection(),
                                   _rowPivotHeader.getGrid().getSelection(),
                                   _pivotGrid.getGrid().getSelection());
  }

  //-- Fire Methods ------------------------------------------------------
  /**
   * Method to dispatch drill events.
   */
  public final void fireDrillEvent(int orientation, int column, int row,
                                  Object dataItem)
  {
    postEvent(new DrillEvent(this, DrillEvent.HEADER_CELL_DRILL,
                            orientation, column, row, dataItem));
  }

  /***
   * Method to dispatch collapse events.
   */
  public final void fireCollapseEvent( int orientation,
                                      int index, int state)
  {
    // Dispatch the event
    postEvent(new CollapseEvent(this, CollapseEvent.COLLAPSE,
                                orientation, index, state));
  }

  /**
   * Method to dispatch pivot events.
   * @param dataSource Passed in as the source for the pivot event
   * @param dimension0 Pivot dimension in one pivot remapping
   * @param map        Pivot remapping
   * @param dimension1 Pivot dimension in other pivot remapping
   */
  public final void firePivotEvent(Object dataSource,
                                  int dimension0, Object map,
                                  int dimension1)
  {
    postEvent(new PivotEvent(dataSource, PivotEvent.PIVOT,
                            map, dimension0, dimension1));
  }

  /**
   * Method to dispatch swap events.
   * @param dataSource Passed in as the source for the swap event
   * @param dimension0 Pivot dimension in one swap remapping
   * @param map        Swap remapping
   * @param dimension1 Pivot dimension in other swap remapping
   * @throws IllegalStateException if swapping is not allowed
   */
  public final void fireSwapEvent(Object dataSource,
                                  int dimension0, Object map,
                                  int dimension1)
  {
    // Swap events are refused while swapping is disabled; pivot events have no such check.
    if (!isSwapAllowed())
    {
      throw new IllegalStateException("swapping is not enabled.");
    }

    postEvent(new PivotEvent(dataSource, PivotEvent.SWAP,
                            map, dimension0, dimension1));
  }

  /**
   * Helper that overrides the parents vetoable change method
   * so it can be called from listeners.
   */
  @Override
  public void fireVetoableChange(String propertyName,
                                 Object oldValue, Object newValue)
                              throws PropertyVetoException
  {
    super.fireVetoableChange(propertyName, oldValue, newValue);
  }

  /**
   * Helper that overrides the parents change method
   * so it can be called from listeners.
   */
  @Override
  public void firePropertyChange(String propertyName,
                                 Object oldValue, Object newValue)
  {
    super.firePropertyChange(propertyName, oldValue, newValue);
  }

  /***
   * Adds a TableEditListener.
   * @param listener The TableEditListener to add.
   */
  public synchronized void addEditListener(TableEditListener listener)
  {
    // Each listener manager is created on the first add and stays null until then; dispose sets
    // them back to null.
    if (_editListeners == null)
    {
      // Create new _editListeners
      _editListeners = new ListenerManager();
    }

    _editListeners.addListener(listener);
  }

  /***
   * Removes a TableEditListener.
   * @param listener The TableEditListener to remove.
   */
  public synchronized void removeEditListener(TableEditListener listener)
  {
    if (_editListeners != null)
    {
      _editListeners.removeListener(listener);
    }
  }

  /**
   * Add a TableResizeListener to the register
   */
  public synchronized void addResizeListener(TableResizeListener listener)
  {
    if (_resizeListeners == null)
    {
      // Create new _resizeListeners
      _resizeListeners = new ListenerManager();
    }

    _resizeListeners.addListener(listener);
  }

  /**
   * Remove a TableResizeListener from the register
   */
  public synchronized void removeResizeListener(TableResizeListener listener)
  {
    if (_resizeListeners != null)
    {
      _resizeListeners.removeListener(listener);
    }
  }

  /***
   * Method to add a PivotListener.
   * @param listener The PivotListener to add.
   */
  public synchronized void addPivotListener(PivotListener listener)
  {
    if (_pivotListeners == null)
    {
      // Create new _pivotListeners
      _pivotListeners = new ListenerManager();
    }

    _pivotListeners.addListener(listener);
  }

  /***
   * Method to remove a PivotListener.
   * @param listener The PivotListener to remove.
   */
  public synchronized void removePivotListener(PivotListener listener)
  {
    if (_pivotListeners != null)
    {
      _pivotListeners.removeListener(listener);
    }
  }

  /***
   * Method to add a DrillListener.
   * @param listener The DrillListener to add.
   */
  public synchronized void addDrillListener(DrillListener listener)
  {
    if (_drillListeners == null)
    {
      // Create new _drillListeners
      _drillListeners = new ListenerManager();
    }

    _drillListeners.addListener(listener);
  }

  /***
   * Method to remove a DrillListener.
   * @param listener The DrillListener to remove.
   */
  public synchronized void removeDrillListener(DrillListener listener)
  {
    if (_drillListeners != null)
    {
      _drillListeners.removeListener(listener);
    }
  }

  /***
   * Adds a CollapseListener.
   * @param listener The CollapseListener to add.
   */
  public synchronized void addCollapseListener(CollapseListener listener)
  {
    if (_collapseListeners == null)
    {
      // Create new _collapseListeners
      _collapseListeners = new ListenerManager();
    }

    _collapseListeners.addListener(listener);
  }

  /***
   * Removes a CollapseListener.
   * @param listener The CollapseListener to remove.
   */
  public synchronized void removeCollapseListener(CollapseListener listener)
  {
    if (_collapseListeners != null)
    {
      _collapseListeners.removeListener(listener);
    }
  }

  /***
   * Adds a PivotHeaderResListener.
   * @param listener The PivotHeaderResListener to add.
   */
  public synchronized void addPivotHeaderResListener(PivotHeaderResListener listener)
  {
    if (_pivotHeaderResListeners == null)
    {
      // Create new pivot header resize listeners
      _pivotHeaderResListeners = new ListenerManager();
    }

    _pivotHeaderResListeners.addListener(listener);
  }

  /***
   * Removes a PivotHeaderResListener.
   * @param listener The PivotHeaderResListener to remove.
   */
  public synchronized void removePivotHeaderResListener(PivotHeaderResListener listener)
  {
    if (_pivotHeaderResListeners != null)
    {
      _pivotHeaderResListeners.removeListener(listener);
    }
  }

  public AccessibleContext getAccessibleContext()
  {
    if (this.accessibleContext == null)
    {
      this.accessibleContext = new AccessiblePivotTable(this);
    }
    return this.accessibleContext;
  }

  /**
  * Returns the UIDelegate class name
  * @return the "EWTPivotTableUI" class name
  */
  public String getUIClassID()
  {
    return "EWTPivotTableUI";
  }

  /**
   * Sets the enable state of this table and its children
   */
  public void setEnabled(boolean isNew)
  {
    super.setEnabled(isNew);

    // Also notify all the children
    getPivotGrid().setEnabled(isNew);
    getRowPivotHeader().setEnabled(isNew);
    getColumnPivotHeader().setEnabled(isNew);
    // getCornerComponent creates the default corner here if none exists yet.
    getCornerComponent().setEnabled(isNew);
  }

  /***
   * The default action when people requests the focus for the pivottable,
   * is to transfer focus to the PivotGrid.
   */
  public void requestFocus()
  {
    getPivotGrid().requestFocus();
  }

  /**
   * Reloads the UI delegate
   */
  public void updateUI()
  {
    // The cast requires the UI manager to map "EWTPivotTableUI" to an EWTPivotTableUI. This also
    // runs from the constructor, before any scroll pane exists.
    setUI((EWTPivotTableUI)UIManager.getUI(this));

    if (_scrollPane != null)
    {
      // Need to reload the grid for updates
      getPivotGrid().updateUI();
    }
  }

  /**
   * This implementation will use the default printing attributes for
   * PivotTable printing.  Only the subrange of the document in the
   * clip rectangle of <code>g</code> will be printed.
   */
  public void printPage(PaintContext ctx, Dictionary attributes,
                   Graphics g)
  {
    // Save off the original clip if needed
    Shape origClip = g.getClip();
    // pageRect holds the clip in document coordinates. Its x and y tell whether this is the first
    // page column or row, and its size is reduced to the grid area further down.
    Rectangle pageRect = g.getClipRect();

    // Create the PaintContext if not provided
    if (ctx == null)
    {
      ctx = getPrintPaintContext(g);
    }

    // Create the Dictionary if not provided; we need one as a work area
    if (attributes == null)
    {
      // A scratch dictionary is needed because separator flags are put into it and removed again
      // below.
      attributes = new Hashtable(1);
    }

    // Determine if we need to print the corner component
    boolean printCorner = PrinterUtils.getPrinterProperty(attributes,
                                                          PRINT_CORNER_COMPONENT,
                                                          false);

    // Headers are printed on the first row/column of pages, and on
    //  the others only if they are set for duplication
    boolean printColumnHeader = true;
    boolean printRowHeader = true;

    // A page at y 0 always shows the column pivot header; later pages show it only when
    // DUPLICATE_COLUMN_PIVOT_HEADER is true, which is the default.
    if ((pageRect.y != 0) &&
        !PrinterUtils.getPrinterProperty(attributes,
                                         DUPLICATE_COLUMN_PIVOT_HEADER, true))
    {
      printColumnHeader = false;
    }

    if ((pageRect.x != 0) &&
        !PrinterUtils.getPrinterProperty(attributes,
                                         DUPLICATE_ROW_PIVOT_HEADER,
                                         true))
    {
      printRowHeader = false;
    }

    // Only use the headers if they are visible
    PivotHeader colPivotHeader = printColumnHeader &&
      isColumnPivotHeaderVisible() ? getColumnPivotHeader() : null;
    PivotHeader rowPivotHeader = printRowHeader &&
      isRowPivotHeaderVisible()    ? getRowPivotHeader()    : null;

    // Get the sizes of headers that will be printed
    int rowWidth = (rowPivotHeader != null) ?
      rowPivotHeader.getSize().width : 0;

    int colHeight = (colPivotHeader != null) ?
      colPivotHeader.getSize().height : 0;

    // Make sure we have something to draw

    //
    // Leave at least an eighth of the page height
    // for the grid
    //
    if (colHeight >= pageRect.height)
    {
      // A header at least as tall as the page is cut so the grid keeps one eighth of it: on an 800
      // pixel page a 900 pixel header becomes 700, leaving 100 for the grid. getPageBounds applies
      // the same rule, so both agree on page breaks.
      int margin = pageRect.height / 8;
      colHeight = pageRect.height - margin;
    }

    //
    // Leave at least an eighth of the page width
    // for the grid
    //
    if (rowWidth >= pageRect.width)
    {
      // Same rule across the page: on a 640 pixel wide page a row header of 700 becomes 560,
      // leaving 80 for the grid.
      int margin = pageRect.width / 8;
      rowWidth = pageRect.width - margin;
    }

    // Header raising is set separately for printing
    boolean oldRaised = getDrawRaised();
    // The raised style used for printing is applied with repaints frozen, and the on-screen style
    // is restored at the end of this method.
    boolean printRaised = PrinterUtils.getPrinterProperty(attributes,
                                                          PRINT_RAISED, false);

    // Now freeze repainting
    freezeRepaints();

    // And remember to reset the raised style
    // Need to always do this in case something changes the raised style
    setDrawRaised(printRaised);

    // Reduce the page rectangle to the area left for the grid
    pageRect.width -= rowWidth;
    // From here on pageRect describes only the grid area, and the header clips use its reduced
    // width and height.
    pageRect.height -= colHeight;

    // Draw the column header
    if (colPivotHeader != null)
    {
      // Remember the old headers value to
      //  reset it (as before)
      boolean oldKeepHeaderCellsVisible =
            colPivotHeader.getKeepHeaderCellsVisible();

      // Determine if we are to be duplicate column headers
      boolean duplicate = PrinterUtils.getPrinterProperty(attributes,
        DUPLICATE_COLUMN_HEADER_DATA, true);

      // Determine if we are to display the drill images in the header
      boolean drillImage = PrinterUtils.getPrinterProperty(attributes,
        DISPLAY_COLUMN_DRILL_IMAGES, false);

      // Show or hide separators as appropriate. If there are selectors shown
      // then vertical lines conflict. Same goes if there are corner components.
      // Similarly, if we are printing the raised look, we can't print that
      // separators as they look wrong
      Boolean doit = (PrinterUtils.getPrinterProperty(attributes,
                                     DISPLAY_ROW_SELECTORS, false) ||
                                     ((rowPivotHeader != null) && printCorner) ||
                                     printRaised) ? Boolean.FALSE : Boolean.TRUE;

      // Separator flags reach the header's printPage through the attributes and are removed right
      // after it, so they do not carry over into the grid's own flags set below. Vertical
      // separators are dropped when row selectors are printed, when a corner is printed beside a
      // row header, or in the raised style.
      attributes.put(Grid.DISPLAY_VERTICAL_SEPARATOR, doit);
      doit = printRaised ? Boolean.FALSE : Boolean.TRUE;
      attributes.put(Grid.DISPLAY_HORIZONTAL_SEPARATOR, doit);
      // Freeze the header while its print settings change
      colPivotHeader.freezeRepaints();
      // Header print settings are changed while the header is frozen and restored before it is
      // unfrozen, so the on-screen header never repaints with them.
      colPivotHeader.setKeepHeaderCellsVisible(duplicate);

      colPivotHeader.setDrillImagesDisplayed(drillImage);
      // Paint the column header
      Graphics hGraphics = g;
      Color oldColor = hGraphics.getColor();
      Font oldFont = hGraphics.getFont();
      hGraphics.translate(rowWidth, pageRect.y);
      hGraphics.setClip(pageRect.x, 0, pageRect.width, colHeight);
      hGraphics.setFont(colPivotHeader.getFont());
      hGraphics.setColor(colPivotHeader.getForeground());
      colPivotHeader.printPage(ctx, attributes, hGraphics);
      colPivotHeader.setKeepHeaderCellsVisible(oldKeepHeaderCellsVisible);
      colPivotHeader.setDrillImagesDisplayed(true);
      hGraphics.translate(-rowWidth, -pageRect.y);
      // The same Graphics serves every part, so translation, clip, font and color are undone
      // before the next part is printed.
      hGraphics.setClip(origClip);
      hGraphics.setColor(oldColor);
      hGraphics.setFont(oldFont);
      // Remove the attribute settings so they don't mess up other printing
      attributes.remove(Grid.DISPLAY_VERTICAL_SEPARATOR);
      attributes.remove(Grid.DISPLAY_HORIZONTAL_SEPARATOR);
      colPivotHeader.unfreezeRepaints();
    }

    // Draw the row headers
    if (rowPivotHeader != null)
    {
      // Remember the old headers value to
      //  reset it (as before)
      boolean oldKeepHeaderCellsVisible =
            rowPivotHeader.getKeepHeaderCellsVisible();

      // Determine if we are to be duplicate row headers
      boolean duplicate = PrinterUtils.getPrinterProperty(attributes,
        DUPLICATE_ROW_HEADER_DATA, true);

      // Determine if we are to display the drill images in the header
      boolean drillImage = PrinterUtils.getPrinterProperty(attributes,
        DISPLAY_ROW_DRILL_IMAGES, false);

      // Show or hide separators as appropriate. If there are selectors shown
      // then vertical lines conflict. Same goes if there are corner components.
      // Similarly, if we are printing the raised look, we can't print that
      // separators as they look wrong.
      Boolean doit = (PrinterUtils.getPrinterProperty(attributes,
                                   DISPLAY_COLUMN_SELECTORS, false) ||
                                   ((colPivotHeader != null) && printCorner) ||
                                   printRaised) ? Boolean.FALSE : Boolean.TRUE;
      attributes.put(Grid.DISPLAY_HORIZONTAL_SEPARATOR, doit);
      doit = printRaised ? Boolean.FALSE : Boolean.TRUE;
      attributes.put(Grid.DISPLAY_VERTICAL_SEPARATOR, doit);
      // Freeze the header while its print settings change
      rowPivotHeader.freezeRepaints();
      rowPivotHeader.setDrillImagesDisplayed(drillImage);
      rowPivotHeader.setKeepHeaderCellsVisible(duplicate);
      // Paint the row header
      Graphics hGraphics = g;
      Color oldColor = hGraphics.getColor();
      Font oldFont = hGraphics.getFont();
      hGraphics.translate(pageRect.x, colHeight);
      hGraphics.setClip(0, pageRect.y, rowWidth, pageRect.height);
      hGraphics.setFont(rowPivotHeader.getFont());
      hGraphics.setColor(rowPivotHeader.getForeground());
      rowPivotHeader.printPage(ctx, attributes, hGraphics);
      rowPivotHeader.setKeepHeaderCellsVisible(oldKeepHeaderCellsVisible);
      rowPivotHeader.setDrillImagesDisplayed(true);
      hGraphics.translate(-pageRect.x, -colHeight);
      hGraphics.setClip(origClip);
      hGraphics.setFont(oldFont);
      hGraphics.setColor(oldColor);
      // Remove the attribute settings so they don't mess up other printing
      attributes.remove(Grid.DISPLAY_HORIZONTAL_SEPARATOR);
      attributes.remove(Grid.DISPLAY_VERTICAL_SEPARATOR);
      rowPivotHeader.unfreezeRepaints();
    }

    // Show or hide separators as appropriate. If there are selectors
    // or headers shown then the lines conflict.
    Boolean doit = (PrinterUtils.getPrinterProperty(attributes,
                                 DISPLAY_ROW_SELECTORS, false) ||
                                 (rowPivotHeader != null)) ? Boolean.FALSE : Boolean.TRUE;
    // The grid prints without a vertical separator when a row header or row selectors sit to its
    // left, and without a horizontal one when a column header or column selectors sit above it.
    attributes.put(Grid.DISPLAY_VERTICAL_SEPARATOR, doit);

    doit = (PrinterUtils.getPrinterProperty(attributes,
                             DISPLAY_COLUMN_SELECTORS, false) ||
                             (colPivotHeader != null)) ? Boolean.FALSE : Boolean.TRUE;
    attributes.put(Grid.DISPLAY_HORIZONTAL_SEPARATOR, doit);

    // Print the PivotGrid
    PivotGrid grid = getPivotGrid();

    g.translate(rowWidth, colHeight);
    g.setClip(pageRect);
    g.setFont(grid.getFont());
    g.setColor(grid.getForeground());

    grid.printPage(ctx, attributes, g);

    g.translate(-rowWidth, -colHeight);

    // Print the corner component if it's set for printing
    if (printCorner)
    {
      // The corner is painted into the top-left block that is rowWidth wide and colHeight high.
      g.translate(pageRect.x, pageRect.y);
      g.setClip(0, 0, rowWidth, colHeight);
      getCornerComponent().paint(g);
      g.translate(-pageRect.x, -pageRect.y);
    }

    // Restore the original clip
    g.setClip(origClip);

    // Restore default raised style
    setDrawRaised(oldRaised);

    // Remove the attribute settings so they don't mess up other printing
    attributes.remove(Grid.DISPLAY_HORIZONTAL_SEPARATOR);
    // Both keys are removed even if the caller had set them, so the dictionary never keeps them
    // after printing.
    attributes.remove(Grid.DISPLAY_VERTICAL_SEPARATOR);
    // Now restore repaints
    unfreezeRepaints();
  }

  public Dimension getDocumentSize(PaintContext context,
                                   Dictionary attributes)
  {
    // The document size is the size of the PivotGrid
    PivotGrid grid = getPivotGrid();
    // Only the PivotGrid's size counts here; header sizes are added page by page in getPageBounds.
    return grid.getDocumentSize(context, attributes);
  }

  public Rectangle getPageBounds(PaintContext context,
                                 Dictionary attributes,
                                 int pageX, int pageY,
                                 int pageWidth, int pageHeight)
  {
    // Determine if we will be drawing column header and adjust
    //  the value for the pagebounds
    boolean printColumnHeader = pageY == 0 ||
      PrinterUtils.getPrinterProperty(attributes,
                                      DUPLICATE_COLUMN_PIVOT_HEADER, true);

    boolean printRowHeader = pageX == 0 ||
      PrinterUtils.getPrinterProperty(attributes,
                                      DUPLICATE_ROW_PIVOT_HEADER,    true);

    // Only use the headers if they are visible
    boolean useCol = printColumnHeader && isColumnPivotHeaderVisible();
    boolean useRow = printRowHeader    && isRowPivotHeaderVisible();

    // Determine the size of the column and row header sizes
    int colHeaderHeight = useCol ? getColumnPivotHeader().getSize().height : 0;
    // Mirrors the header sizing in printPage so both agree on where each page ends. A header at
    // least as tall as the page keeps the page height minus one eighth, and the grid gets only
    // that eighth, for example 100 of 800 pixels.
    int availableHeight;
    // We have room for the column header
    if (colHeaderHeight < pageHeight)
    {
      availableHeight = pageHeight - colHeaderHeight;
    }
    else
    {
      int margin = pageHeight / 8;
      colHeaderHeight = pageHeight - margin;
      availableHeight = margin;
    }
    int rowHeaderWidth = useRow ? getRowPivotHeader().getSize().width : 0;
    int availableWidth;
    // We have room for the row header
    if (rowHeaderWidth < pageWidth)
    {
      availableWidth = pageWidth - rowHeaderWidth;
    }
    else
    {
      int margin = pageWidth / 8;
      rowHeaderWidth = pageWidth - margin;
      availableWidth = margin;
    }
    // Now that we know the actual space available for the grid,
    //  get the correct page bounds.
    PivotGrid grid = getPivotGrid();
    // The grid chooses its page break within the reduced area; the header sizes are then added
    // back so the result covers the whole printed page.
    Rectangle rect = grid.getPageBounds(context, attributes,
                                        pageX, pageY, availableWidth, availableHeight);

    // Add in the sizes of the pivot headers
    rect.width += rowHeaderWidth;
    rect.height += colHeaderHeight;

    return rect;
  }

  // Always scrollable horizontally
  public boolean isHScrollable()
  {
    return true;
  }
  // Always scrollable vertically
  public boolean isVScrollable()
  {
    return true;
  }

  /**
   * Returns whether the PivotGrid's grid tracks the viewport width.
   *
   * @see #getPreferredScrollableViewportSize()
   */
  public boolean getScrollableTracksViewportWidth()
  {
    return getPivotGrid().getGrid().getScrollableTracksViewportWidth();
  }


  /**
   * Returns whether the PivotGrid's grid tracks the viewport height.
   *
   * @see #getPreferredScrollableViewportSize()
   */
  public boolean getScrollableTracksViewportHeight()
  {
    return getPivotGrid().getGrid().getScrollableTracksViewportHeight();
  }

  /**
   * Returns the preferred size for the viewport when the PivotTable is displayed within a scrollpane.
   */
  public Dimension getPreferredScrollableViewportSize()
  {
    return getPivotGrid().getGrid().getPreferredScrollableViewportSize();
  }

  /**
   * Returns the preferred size of this component given the values in
   * the headers as well as the preferred size of the grid
   */
  public Dimension getPreferredSize()
  {
    // In a scroll pane the headers are shown in the scroll pane's header views, so only the inner
    // grid's size counts and no border is added.
    Dimension gridSize = _pivotGrid.getGrid().getPreferredSize();

    // In a scroll pane the headers are elsewhere, just return the grid size
    if (_scrollPane != null)
    {
      return gridSize;
    }

    // Start with the PivotGrid's preferred size
    Dimension fromDataGrid = _pivotGrid.getPreferredSize();

    // First consider the headers

    // If the column pivot header is visible, add in its preferred height
    if (isColumnPivotHeaderVisible())
    {
      // Example: a PivotGrid of 400 by 300 with a 50 pixel column header and a 120 pixel row
      // header gives 520 by 350 before the border is added.
      fromDataGrid.height += _columnPivotHeader.getPreferredSize().height;
    }

    // If the row pivot header is visible, add in its preferred width
    if (isRowPivotHeaderVisible())
    {
      fromDataGrid.width  += _rowPivotHeader.getPreferredSize().width;
    }

    // Then consider the borders
    return convertInnerToOuterSize(fromDataGrid.width,
                                   fromDataGrid.height);
  }

  public Dimension getMinimumSize()
  {
    // Unlike getPreferredSize, this always adds the visible header sizes, inside or outside a
    // scroll pane.
    Dimension fromDataGrid = _pivotGrid.getMinimumSize();

    // First consider the headers

    // If the column pivot header is visible, add in its minimum height
    if (isColumnPivotHeaderVisible())
    {
      fromDataGrid.height += _columnPivotHeader.getMinimumSize().height;
    }

    // If the row pivot header is visible, add in its minimum width
    if (isRowPivotHeaderVisible())
    {
      fromDataGrid.width  += _rowPivotHeader.getMinimumSize().width;
    }

    return convertInnerToOuterSize(fromDataGrid.width, fromDataGrid.height);
  }

  @Override
  public void addNotify()
  {
    super.addNotify();

    // Runs after super.addNotify so the parent chain is in place. It returns true only when this
    // table is the view of a JScrollPane's viewport.
    boolean usingScrollPane = _configureScrollPane();

    if (!usingScrollPane)
    {
      // Remove out data grid
      remove(_pivotGrid);
      // ...and replace them all
      super.setLayout(new _LayoutMgr());
      // Outside a scroll pane this table lays out all four parts itself. The PivotGrid is removed
      // first, so adding it again puts it, both headers and the corner under a fresh _LayoutMgr.
      add(_pivotGrid);
      add(_rowPivotHeader);
      add(_columnPivotHeader);
      add(getCornerComponent());
    }

    // Set the default sizes for the headers
    int cellWidth = _pivotGrid.getDefaultColumnWidth();
    int cellHeight = _pivotGrid.getDefaultRowHeight();

    // Header defaults include the separator size so they line up with the data cells, as in
    // setDefaultColumnWidth and setDefaultRowHeight.
    _columnPivotHeader.setDefaultColumnWidth(cellWidth + _getVerticalSize());
    _rowPivotHeader.setDefaultRowHeight(cellHeight + _getHorizontalSize());

    // Set default heights/widths
    getRowSelectorHeight();
    // Like the call above, this is made for its side effect: a zero selector size is replaced by
    // the UI default and pushed to the headers.
    getColumnSelectorWidth();

    // Install the drop support for the PivotGrid
    _pivotGridDropAdapter = new PivotGridDropAdapter(_pivotGrid);

    // Force a matching setup
    _updateScrollpaneLayout();
  }

  @Override
  public void removeNotify()
  {
    super.removeNotify();
    // Scroll pane state is dropped on removal, so the next addNotify decides again whether the
    // table sits in a scroll pane.
    _disposeScrollpane();
  }

  /**
   * Method overridden to return data for pivot table painters.
   *
   * @param key  The key referencing the object to return.
   */
  @Override
  public Object getPaintData(Object key)
  {
    Object aData = null;

    if (EWTPivotTableUI.HORIZONTAL_KEY.equals(key))
    {
      // HORIZONTAL_KEY is TRUE when the row model has columns and VERTICAL_KEY when the column
      // model has rows; a zero count gives FALSE.
      aData = (getRowModel().getColumnCount() == 0)
            ? Boolean.FALSE : Boolean.TRUE;
    }
    else if (EWTPivotTableUI.VERTICAL_KEY.equals(key))
    {
      aData = (getColumnModel().getRowCount() == 0)
            ? Boolean.FALSE : Boolean.TRUE;
    }
    else if (KEY_DRAW_RAISED.equals(key))
    {
      aData = getDrawRaised() ? Boolean.TRUE : Boolean.FALSE;
    }
    else if (EWTTableUI.KEY_DRAW_RAISED.equals(key))
    {
      // This table-level key is answered from the PivotGrid, so painters see the grid's own raised
      // state; the "table.cornerBorderColor" key below is answered from the grid in the same way.
      aData = getPivotGrid().getDrawRaised() ? Boolean.TRUE : Boolean.FALSE;
    }
    else if (KEY_CORNER_BORDER_COLOR.equals(key))
    {
      aData = getCornerBorderColor();
    }
    else if ("table.cornerBorderColor".equals(key))
    {
      aData = getPivotGrid().getCornerBorderColor();
    }
    else
    {
      aData = super.getPaintData(key);
    }

    return aData;
  }

  /***
   * Whether to paint the focus cell highlite regardless of whether it has focus.
   * This property only has an effect for showing the focus cell
   * when the grid does not have focus.
   * @param newValue whether to always show the focus cell
   */
  public void setAlwaysDrawFocusCellHighlite(boolean newValue)
  {
    if (isAlwaysDrawFocusCellHighlite() == newValue) return;

    // When switched on, only the part that owns the global focus cell draws the highlight; when
    // switched off, all three parts are cleared. The listener is installed before the flags are
    // synced because its first focus search can change which part owns the cell.
    _alwaysDrawFocusCellHighlite = newValue;

    // Reset all listeners
    if (_alwaysDrawFocusCellHighlite)
    {
      // Add listener if not already added
      _addGlobalFocusCellListener();

      // Sync all
          getPivotGrid().setAlwaysDrawFocusCellHighlite(_globalFocusCellComponentParent == getPivotGrid());
      getRowPivotHeader().setAlwaysDrawFocusCellHighlite(_globalFocusCellComponentParent == getRowPivotHeader());
      getColumnPivotHeader().setAlwaysDrawFocusCellHighlite(_globalFocusCellComponentParent == getColumnPivotHeader());
    }
    else
    {
          getPivotGrid().setAlwaysDrawFocusCellHighlite(false);
      getRowPivotHeader().setAlwaysDrawFocusCellHighlite(false);
      getColumnPivotHeader().setAlwaysDrawFocusCellHighlite(false);
    }
  }

  /***
   * Whether to paint the focus cell highlite regardless of whether it has focus.
   * This property only has an effect for showing the focus cell
   * when the grid does not have focus.
   * @see SpreadTable#setAlwaysDrawFocusCellHighlite
   */
  public boolean isAlwaysDrawFocusCellHighlite()
  {
    return _alwaysDrawFocusCellHighlite;
  }

  /***
   * Set the global focus cell to a new cell (and its component).
   * Also calls the setters on the PivotGrid and PivotHeaders so they know whether they are the
   * global focus cell component or not. Also calls SpreadTable.setAlwaysDrawFocusCellHighlite methods
   * for the appropriate table.
   * Fires a PROPERTY_GLOBAL_FOCUS_CELL property change.
   * @param newFocusCell cell to set as the new Focus Cell
   * @param newFocusCellOwner component owning the newFocusCell.
   *                              This must be either the PivotGrid's grid, its column header,
   *                              or its row header OR a PivotHeader's grid, its column header,
   *                              or its row header.
   * @see #PROPERTY_GLOBAL_FOCUS_CELL
   * @see #getGlobalFocusCell
   * @see #getGlobalFocusCellComponent
   */
  public void setGlobalFocusCell(Cell newFocusCell,
                                 Component newFocusCellOwner)
  {
    // Kept so the highlight flags are only resynchronised when the owning part changes between the
    // PivotGrid and the PivotHeaders, not on every cell move inside one part.
    Component oldFocusCellOwnerParent = _globalFocusCellComponentParent;

    if (newFocusCellOwner != null)
    {
      // Validate the new owner
      if ((newFocusCellOwner == getPivotGrid().getGrid()) ||
          (newFocusCellOwner == getPivotGrid().getRowHeader()) ||
          (newFocusCellOwner == getPivotGrid().getColumnHeader()))
      {
        // Only the part that owns the cell keeps a focus cell and the other two are cleared, so at
        // most one of the three parts reports a global focus cell at a time.
        getPivotGrid().setGlobalFocusCell(newFocusCell,
                                                 newFocusCellOwner);

        _globalFocusCellComponentParent = getPivotGrid();

        getRowPivotHeader().setGlobalFocusCell(null, null);
        getColumnPivotHeader().setGlobalFocusCell(null, null);
      }
      else if ((newFocusCellOwner == getRowPivotHeader().getGrid()) ||
               (newFocusCellOwner == getRowPivotHeader().getRowHeader()) ||
               (newFocusCellOwner == getRowPivotHeader().getColumnHeader()))
      {
        getRowPivotHeader().setGlobalFocusCell(newFocusCell,
                                                      newFocusCellOwner);

        _globalFocusCellComponentParent =  getRowPivotHeader();

        getPivotGrid().setGlobalFocusCell(null, null);
        getColumnPivotHeader().setGlobalFocusCell(null, null);
      }
      else if ((newFocusCellOwner == getColumnPivotHeader().getGrid()) ||
               (newFocusCellOwner == getColumnPivotHeader().getRowHeader()) ||
               (newFocusCellOwner == getColumnPivotHeader().getColumnHeader()))
      {
        getColumnPivotHeader().setGlobalFocusCell(newFocusCell,
                                                         newFocusCellOwner);

        _globalFocusCellComponentParent =  getColumnPivotHeader();

        getRowPivotHeader().setGlobalFocusCell(null, null);
        getPivotGrid().setGlobalFocusCell(null, null);
      }
      else
      {
        // The component is not part of this PivotTable
        throw new IllegalArgumentException("Invalid component: component should be a header/grid of PivotHeaders or PivotGrid.");
      }
    }
    else
    {
      // A null owner clears all three parts and drops the cell too, so a non-null cell passed with
      // a null owner is not kept.
      getPivotGrid().setGlobalFocusCell(null, null);
      getColumnPivotHeader().setGlobalFocusCell(null, null);
      getRowPivotHeader().setGlobalFocusCell(null, null);

      newFocusCell = null;
      _globalFocusCellComponentParent = null;
    }

    Cell oldFocusCell = _globalFocusCell;
    _globalFocusCellComponent = newFocusCellOwner;
    _globalFocusCell = newFocusCell;

    // If the listener is installed here for the first time and no owner was given, its focus
    // search calls back into this method with the cell it finds. When an owner was given,
    // _globalFocusCellComponent is already set and the search is skipped.
    _addGlobalFocusCellListener();

    // If we're always drawing the global focus cell, make sure we sync up those flags
    //  note: do this regardless of whether we fire or not
    if (isAlwaysDrawFocusCellHighlite())
    {
      if (oldFocusCellOwnerParent != _globalFocusCellComponentParent)
      {
            getPivotGrid().setAlwaysDrawFocusCellHighlite(_globalFocusCellComponentParent == getPivotGrid());
        getRowPivotHeader().setAlwaysDrawFocusCellHighlite(_globalFocusCellComponentParent == getRowPivotHeader());
        getColumnPivotHeader().setAlwaysDrawFocusCellHighlite(_globalFocusCellComponentParent == getColumnPivotHeader());
      }
    }

    // Fire the property change
    firePropertyChange(PivotTable.PROPERTY_GLOBAL_FOCUS_CELL,
                       oldFocusCell, newFocusCell);
  }

  /**
   * Get the cell with the keyboard focus marking within this PivotTable.
   * @return a Cell if there is one, null otherwise
   * @see #PROPERTY_GLOBAL_FOCUS_CELL
   */
  public Cell getGlobalFocusCell()
  {
    _addGlobalFocusCellListener();
    return _globalFocusCell;
  }

  /***
   * Return the last component which owned the global focus cell.
   * This returns null if the global focus cell is null and thus not in any component
   */
  public Component getGlobalFocusCellComponent()
  {
    _addGlobalFocusCellListener();
    return _globalFocusCellComponent;
  }

  /***
   * This overrides ScrollableComponent's setCanvasSize() so that we can invalidate the Pivottable accordingly.
   */
  public void setCanvasSize(int width, int height)
  {
    // Every canvas size change also invalidates the views or parent, which setScrollByColumn and
    // setScrollByRow rely on.
    super.setCanvasSize(width, height);
    invalidateParent();
  }

  //--end Public API------------------------------------------------
  // Get the UI as an EWTPivotTableUI
  final protected EWTPivotTableUI getPivotTableUI()
  {
    return (EWTPivotTableUI) ui;
  }

  /**
   * paint the size change feedback here
   */
  protected void paintOverChildren(Graphics g)
  {
    // Draws a line _RESIZE_FEEDBACK_SIZE pixels thick across the whole inner area at the far edge
    // of the item being resized, and only while a resize header is set.
    PivotHeader ph = _resizeHeader;

    if (ph != null)
    {
      // Remember the paint color
      Color oldColor = g.getColor();

      // Get resize index and corresponding header
      int item = ph.getHeaderResizeItem();
      Header header = ph.getHeader();

      // Get the default resize paint color
      g.setColor(getUIDefaults().getColor(LookAndFeel.CONTROL_TEXT));

      if (ph.getOrientation() == SwingConstants.HORIZONTAL)
      {
        // Find the bottom of the column
        int y = header.getItemPosition(item) + header.getItemSize(item);

        // In a scroll pane this component holds only the PivotGrid, so the header heights are
        // subtracted to turn the header coordinate into this component's coordinate.
        if (_scrollPane != null)
        {
          // Reduce by the header and gridHeader
          y -= (ph.getHeight() + getPivotGrid().getColumnHeader().getHeight());
        }

        // Fill feedback rectangle
        g.fillRect(getInnerOrigin().x, y, getInnerWidth(), _RESIZE_FEEDBACK_SIZE);
      }
      else
      {
        // Find the right side of the row
        int x = header.getItemPosition(item) + header.getItemSize(item);

        if (_scrollPane != null)
        {
          // Reduce by the header width and grid header width
          x -= (ph.getWidth() + getPivotGrid().getRowHeader().getWidth());
        }

        // Fill feedback rectangle
        g.fillRect(x, getInnerOrigin().y, _RESIZE_FEEDBACK_SIZE, getInnerHeight());
      }

      // Restore the old paint color
      g.setColor(oldColor);
    }
  }

  /**
   * Revalidate components as a group so we don't
   * get lots of interlaced updates
   */
  @Override
  protected void validateTree()
  {
    // Repaints stay frozen for the whole validation and are unfrozen in finally, so children laid
    // out one after another paint once.
    freezeRepaints();

    try
    {
      super.validateTree();
    }
    finally
    {
      unfreezeRepaints();
    }
  }

  /**
   * This returns the maximum value to which the U Offset
   * (the view position of the horizontal) may scroll.
   * Example: To navigate to the left edge, set value to 0.
   * To navigate to the right edge, set to UMax - "width"
   */
  protected int getHMaximum()
  {
    // Push down to Grid
    return getPivotGrid().getGrid().getHMaximum();
  }

  /**
   * This should return value <= UOffset such that (UOffset - return) is < 1 "width"
   * value is the closest aligned value values, like column number or row number
   */
  protected int getHValueOfOffset(int offset)
  {
    // Push down to Grid
    return getPivotGrid().getGrid().getHValueOfOffset(offset);
  }

  /**
   * This should return a value suitable for setting the X offset
   * of the canvas origin as it appears in the view.
   */
  protected int getHOffsetOfValue(int rawValue)
  {
    // Push down to Grid
    return getPivotGrid().getGrid().getHOffsetOfValue(rawValue);
  }

  /**
   * This returns the maximum value to which the V Offset
   * (the view position of the vertical) may scroll.
   * Example: To navigate to the top edge, set value to 0.
   * To navigate to the bottom edge, set to VMax - "height"
   */
  protected int getVMaximum()
  {
    // Push value to Grid
    return getPivotGrid().getGrid().getVMaximum();
  }

  /**
   * This should return value <= VOffset such that (VOffset - return) is < 1 "width"
   * value is the closest aligned value values, like column number or row number
   */
  protected int getVValueOfOffset(int offset)
  {
    // Push value to Grid
    return getPivotGrid().getGrid().getVValueOfOffset(offset);
  }

  /**
   * This should return a value suitable for setting the Y offset
   * of the canvas origin as it appears in the view
   */
  protected int getVOffsetOfValue(int rawValue)
  {
    // Push to the grid
    return getPivotGrid().getGrid().getVOffsetOfValue(rawValue);
  }

  /***
   * layout the data canvas and returns its size.
   */
  protected Dimension layoutCanvas()
  {
    return (getPivotGrid().getGrid()).layoutCanvas();
  }

  /**
   * Sets the canvas origin and pushes it to the PivotGrid's grid.
   */
  public void setCanvasOrigin(int x, int y)
  {
    // The inner grid's origin is kept equal to this table's origin so the data shows at the new
    // position.
    super.setCanvasOrigin(x,y);
    // We also need to push it to our Grid so we show it at the new location
    getPivotGrid().getGrid().setCanvasOrigin(x,y);
  }

  /**
   * Process events Pivot Table can fire.
   */
  @Override
  protected void processEventImpl(AWTEvent e)
  {
    if (e instanceof PivotEvent)
    {
      // Process pivot event
      processPivotEvent((PivotEvent)e);
    }
    else if (e instanceof DrillEvent)
    {
      // Process drill event
      processDrillEvent((DrillEvent)e);
    }
    else if (e instanceof CollapseEvent)
    {
      // Process collapse event
      processCollapseEvent((CollapseEvent)e);
    }
    else if (e instanceof PivotHeaderEvent)
    {
      // A PivotHeaderEvent or TableEvent with any ID other than those listed is dropped here and
      // never reaches super.processEventImpl.
      switch (e.getID())
      {
        // header column resizing/resized, header row resizing/resized
        case PivotHeaderEvent.HEADER_COLUMN_RESIZING:
        case PivotHeaderEvent.HEADER_COLUMN_RESIZED:
        case PivotHeaderEvent.HEADER_ROW_RESIZING:
        case PivotHeaderEvent.HEADER_ROW_RESIZED:
          processPivotHeaderResizeEvent((PivotHeaderEvent)e);
          break;
      }
    }
    // Only resize and edit table events are handled here
    else if (e instanceof TableEvent)
    {
      switch (e.getID())
      {
        // column resizing/resized, row resizing/resized
        case TableEvent.COLUMN_RESIZING:
        case TableEvent.COLUMN_RESIZED:
        case TableEvent.ROW_RESIZING:
        case TableEvent.ROW_RESIZED:
          processResizeEvent((TableEvent)e);
          break;

        // cell editing/edited
        case TableEvent.CELL_EDITING:
        case TableEvent.CELL_EDITED:
          processEditEvent((TableEvent)e);
          break;
      }
    }
    else
    {
      // Otherwise do base processing
      super.processEventImpl(e);
    }
  }

  /***
   * Method to dispatch TableEditListener events.
   * Any subclass that wishes to override the dispatching mechanism for this event
   * should overload this method.
   */
  protected void processEditEvent(TableEvent e)
  {
    // The manager stays null until a listener is added, and getListeners may also return null;
    // both cases mean there is nothing to notify.
    if (_editListeners == null)
      return;

    // Get enumeration of listeners
    Enumeration en = _editListeners.getListeners();

    if (en == null)
      return;

    // Switch on the id
    switch (e.getID())
    {
      case TableEvent.CELL_EDITING:
        // A cell is being edited, enumerate
        while (en.hasMoreElements())
        {
          ((TableEditListener)en.nextElement()).cellEditing(e);
        }
        break;
      case TableEvent.CELL_EDITED:
        // A cell has been edited, enumerate
        while (en.hasMoreElements())
        {
          ((TableEditListener)en.nextElement()).cellEdited(e);
        }
        break;
    }
  }

  /***
   * Dispatches Resize Events to the appropriate method, that fires the correct events through the resize listener.
   * Any subclass that wishes to override the dispatching mechanism for the events
   * should overload this method.
   */
  protected void processResizeEvent(TableEvent e)
  {
    int id = e.getID();

    // Before the column/row is resized, remember the position and the
    // canvas origin so the scroll position can be fixed up afterwards.

    Grid grid = _pivotGrid.getGrid();

    // A resize arrives as a pair: a "resizing" ID (COLUMN_RESIZING or ROW_RESIZING) records the
    // item's old position and the grid's canvas origin, then a "resized" ID (COLUMN_RESIZED or
    // ROW_RESIZED) uses them. The fields are shared, so a pair must not interleave with another
    // resize.
    if (id == TableEvent.COLUMN_RESIZING)
    {
      // column resizing: remember old X
      _posBeforeResize = grid.getColumnPosition(e.getColumn());
      // Remember X and Y
      _origXBeforeResize = grid.getCanvasOriginX();
      _origYBeforeResize = grid.getCanvasOriginY();
    }
    else if (id == TableEvent.ROW_RESIZING)
    {
      // row resizing: remember old Y
      _posBeforeResize = grid.getRowPosition(e.getRow());
      // Remember X and Y
      _origYBeforeResize = grid.getCanvasOriginY();
      _origXBeforeResize = grid.getCanvasOriginX();
    }
    else
    {
      // Deal with any canvas setback here
      Dimension size = layoutCanvas();
      // The canvas is laid out again from the grid before the origin is restored, so the origin is
      // applied against the new total size.
      setCanvasSize(size.width, size.height);

      // Finish the resize, calculate delta and scroll accordingly
      if (id == TableEvent.COLUMN_RESIZED)
      {
        // calc the delta between the new pos and the old pos
        int delta = grid.getColumnPosition(e.getColumn()) -
                    _posBeforeResize - _origXBeforeResize;

        // Only mod along positive axis
        if (delta < 0)
          delta = 0;

        // Change the scroller for the column header
        freezeRepaints();

        try
        {
          // Worked example: old position 100, origin X -40 and new position 100 give delta 100 -
          // 100 - (-40) = 40, so the origin goes back to -40. A negative delta is raised to 0
          // first, so the origin X never becomes positive. The table, PivotGrid and column pivot
          // header get the same origin and stay aligned.
          setCanvasOrigin(-delta, _origYBeforeResize);
          _pivotGrid.setCanvasOrigin(-delta, _origYBeforeResize);
          _columnPivotHeader.setCanvasOrigin(-delta, _origYBeforeResize);
        }
        finally
        {
          unfreezeRepaints();
        }
      }
      else
      {
        // calc the delta between the new pos and the old pos
        int delta = grid.getRowPosition(e.getRow()) -
                    _posBeforeResize - _origYBeforeResize;

        // Only mod along positive axis
        if (delta < 0)
          delta = 0;

        // Change the scroller for the row header
        freezeRepaints();

        try
        {
          // Row counterpart: only the Y origin is recomputed, X is restored from the resizing
          // step, and the row pivot header is kept aligned instead of the column one.
          setCanvasOrigin(_origXBeforeResize, -delta);
          _pivotGrid.setCanvasOrigin(_origXBeforeResize, -delta);
          _rowPivotHeader.setCanvasOrigin(_origXBeforeResize, -delta);
        }
        finally
        {
          unfreezeRepaints();
        }
      }

      _updateScrollpane();
    }

    // Handle event listeners here
    if (_resizeListeners == null)
    {
      return;
    }

    // Get enumeration of listeners
    Enumeration en = _resizeListeners.getListeners();

    if (en == null)
    {
      return;
    }

    // Listeners run after the scroll position has been adjusted, so in the "resized" callbacks the
    // canvas size and origin already reflect the new item size.
    switch (id)
    {
      case TableEvent.COLUMN_RESIZING:

        // A column is being resized, enumerate
        while (en.hasMoreElements())
        {
          ((TableResizeListener)en.nextElement()).columnResizing(e);
        }

        break;
      case TableEvent.COLUMN_RESIZED:

        // A column has been resized, enumerate
        while (en.hasMoreElements())
        {
          ((TableResizeListener)en.nextElement()).columnResized(e);
        }

        break;
      case TableEvent.ROW_RESIZING:

        // A row is being resized, enumerate
        while (en.hasMoreElements())
        {
          ((TableResizeListener)en.nextElement()).rowResizing(e);
        }

        break;
      case TableEvent.ROW_RESIZED:

        // A row has been resized, enumerate
        while (en.hasMoreElements())
        {
          ((TableResizeListener)en.nextElement()).rowResized(e);
        }

        break;
    }
  }

  /***
   * Process the pivot events.
   * Any subclass that wishes to override the dispatching mechanism for this event
   * should overload this method.
   */
  protected void processPivotEvent(PivotEvent e)
  {
    if (_pivotListeners == null)
    {
      return;
    }

    // Get enumeration of listeners
    Enumeration en = _pivotListeners.getListeners();

    if (en == null)
    {
      return;
    }

    switch (e.getID())
    {
      case PivotEvent.PIVOT:

        // A pivot has occurred, enumerate
        while (en.hasMoreElements())
        {
          // Exceptions from a pivot or swap listener are swallowed so the remaining listeners
          // still run. Drill, collapse, edit and resize listeners have no such catch, so an
          // exception there ends the enumeration and propagates to the caller.
          try
          {
            ((PivotListener)en.nextElement()).pivot(e);
          }
          catch (Exception ex)
          {
          }
        }
        break;
      case PivotEvent.SWAP:

        // A swap has occurred, enumerate
        while (en.hasMoreElements())
        {
          try
          {
            ((PivotListener)en.nextElement()).swap(e);
          }
          catch (Exception ex)
          {
          }
        }
        break;
    }
  }

  /***
   * Process the drill item events.
   * Any subclass that wishes to override the dispatching mechanism for this event
   * should overload this method.
   */
  protected void processDrillEvent(DrillEvent e)
  {
    if (_drillListeners == null)
    {
      return;
    }

    // Get enumeration of listeners
    Enumeration en = _drillListeners.getListeners();

    if (en == null)
    {
      return;
    }

    switch (e.getID())
    {
      case DrillEvent.HEADER_CELL_DRILL_REQUEST:

        // A cell has been requested to be drilled on, enumerate
        while (en.hasMoreElements())
        {
          ((DrillListener)en.nextElement()).headerCellDrillRequest(e);
        }

        break;
      case DrillEvent.HEADER_CELL_DRILL:

        // A cell has been drilled on, enumerate
        while (en.hasMoreElements())
        {
          ((DrillListener)en.nextElement()).headerCellDrill(e);
        }

        break;
    }
  }

  /***
   * Process the collapse events.
   * Any subclass that wishes to override the dispatching mechanism for this event
   * should overload this method.
   */
  protected void processCollapseEvent(CollapseEvent e)
  {
    if (_collapseListeners == null)
    {
      return;
    }

    // Get enumeration of listeners
    Enumeration en = _collapseListeners.getListeners();

    if (en == null)
    {
      return;
    }

    switch (e.getID())
    {
      case CollapseEvent.COLLAPSE:

        // Collapse or expand event, enumerate
        while (en.hasMoreElements())
        {
          ((CollapseListener)en.nextElement()).collapse(e);
        }
        break;
    }
  }

  /***
   * This method is called for all PivotHeaderEvent types.
   * This method dispatches these events to a PivotHeaderResListener.
   * Any subclass that wishes to override the dispatching mechanism for this event
   * should overload this method.
   * - Calls invalidateCanvas if a header column or row is resized.
   */
  protected void processPivotHeaderResizeEvent(PivotHeaderEvent e)
  {
    int id = e.getID();

    // header column resized or header row resized
    if ((id == PivotHeaderEvent.HEADER_COLUMN_RESIZED) ||
        (id == PivotHeaderEvent.HEADER_ROW_RESIZED))
    {
      // if canvas size is <= the scrolling grid, then layout is not called
      // when the header is actually resized.
      invalidateCanvas();

      // Always force a layout on the header to clean up paint
      invalidateParent();
    }

    // Check for valid listeners
    if (_pivotHeaderResListeners == null)
    {
      return;
    }

    // Get enumeration of listeners
    Enumeration en = _pivotHeaderResListeners.getListeners();

    if (en == null)
    {
      return;
    }

    switch (id)
    {
      case PivotHeaderEvent.HEADER_COLUMN_RESIZING :
        // A column is being resized, enumerate
        while (en.hasMoreElements())
        {
          ((PivotHeaderResListener)en.nextElement()).
              headerColumnResizing(e);
        }
        break;
      case PivotHeaderEvent.HEADER_COLUMN_RESIZED :
        // A column has been resized, enumerate
        while (en.hasMoreElements())
        {
          ((PivotHeaderResListener)en.nextElement()).
              headerColumnResized(e);
        }
        break;
      case PivotHeaderEvent.HEADER_ROW_RESIZING :
        // A row is being resized, enumerate
        while (en.hasMoreElements())
        {
          ((PivotHeaderResListener)en.nextElement()).
              headerRowResizing(e);
        }
        break;
      case PivotHeaderEvent.HEADER_ROW_RESIZED :
        // A row has been resized, enumerate
        while (en.hasMoreElements())
        {
          ((PivotHeaderResListener)en.nextElement()).
              headerRowResized(e);
        }
        break;
    }
  }


  // For Header preferred size adjustments
  final void checkHeaderSize(PivotHeader header, Dimension size)
  {
    // Figure the prefered size of the corner
    Dimension pref = getCornerComponent().getPreferredSize();

    // See if the corner preferred size is larger
    if (header.getOrientation() == SwingConstants.HORIZONTAL)
    {
      // Grows size in place so the header is never smaller than the corner: only the height for a
      // horizontal header, only the width for a vertical one.
      if (pref.height > size.height)
      {
        size.height = pref.height;
      }
    }
    else
    {
      if (pref.width > size.width)
      {
        size.width = pref.width;
      }
    }
  }

  // ------------------------------------------------------------------------
  // Scrolling/Viewing coordination
  // ------------------------------------------------------------------------
  // Repaint the scrollpane or repaint the table, depending on scrollpane or not
  final void repaintParent()
  {
    if (_scrollPane == null)
    {
      // No scroller to worry about, just repaint self
      repaint();
    }
    else
    {
      // Repaint the whole scroller
      _scrollPane.repaint();
    }
  }

  // Paint the table or the viewport
  final void paintParent()
  {
    // Paints synchronously with paintImmediately, unlike repaintParent, which only schedules a
    // repaint.
    if (_scrollPane == null)
    {
      // No scroller to worry about, just paint self
      paintImmediateInterior();
    }
    else
    {
      // Paint the headers and the viewport of the scroller
      JComponent jc = (JComponent) _scrollPane.getColumnHeader();

      if (jc != null)
      {
        jc.paintImmediately(0, 0, jc.getWidth(), jc.getHeight());
      }

      jc = (JComponent) _scrollPane.getRowHeader();

      if (jc != null)
      {
        jc.paintImmediately(0, 0, jc.getWidth(), jc.getHeight());
      }

      jc = _scrollPane.getViewport();

      if (jc != null)
      {
        jc.paintImmediately(0, 0, jc.getWidth(), jc.getHeight());
      }
    }
  }

  // Common routine to push a deselect to all grids
  // Caller must provide his own catch
  final void deselectAll() throws PropertyVetoException
  {
    // Push deselect to all
    getColumnPivotHeader().getGrid().deselectAll();
    // A veto from one part propagates at once and leaves the parts after it still selected.
    getColumnPivotHeader().getRowHeader().deselectAll();

    getRowPivotHeader().getGrid().deselectAll();
    getRowPivotHeader().getColumnHeader().deselectAll();

    getPivotGrid().getGrid().deselectAll();
    getPivotGrid().getColumnHeader().deselectAll();
    getPivotGrid().getRowHeader().deselectAll();
  }

  // Dispatches the event directly through processEvent
  final void postEvent(AWTEvent event)
  {
    // Events go straight to processEvent on the calling thread rather than through the AWT event
    // queue, so every listener has run when a fire method returns.
    processEvent(event);
  }

  // Default the columns if necessary
  final void tryDefaultColumns()
  {
    // Default columns if necessary
    if (_needToDefaultColumns)
    {
      // Runs only after equal-sized columns was switched on. Every column is reset to -1, the
      // default, in both the PivotGrid and the column pivot header, with repaints frozen so the
      // loop paints once.
      int colCount = getGridModel().getColumnCount();

      freezeRepaints();

      try
      {
        for (int i = 0; i < colCount; i++)
        {
          // Set the data size
          _pivotGrid.setColumnWidth(i, -1);
          _columnPivotHeader.setColumnWidth(i, -1);
        }
      }
      finally
      {
        unfreezeRepaints();
      }
    }

    // The flag is cleared even when nothing was reset, so the reset happens at most once per
    // switch to equal sizes.
    _needToDefaultColumns = false;
  }

  // Default the rows if necessary
  final void tryDefaultRows()
  {
    // Default rows if necessary
    if (_needToDefaultRows)
    {
      // Row counterpart of tryDefaultColumns, resetting every row of the grid model to -1 in the
      // PivotGrid and the row pivot header.
      int rowCount = getGridModel().getRowCount();

      freezeRepaints();

      try
      {
        for (int i = 0; i < rowCount; i++)
        {
          // Set the data size
          _pivotGrid.setRowHeight(i, -1);
          _rowPivotHeader.setRowHeight(i, -1);
        }
      }
      finally
      {
        unfreezeRepaints();
      }
    }

    _needToDefaultRows = false;
  }

  // Instead of invalidating the parent's interior, invalidate each of
  // the Scrollpane's View components.
  final void invalidateParent()
  {
    // In a scroll pane the parts sit in separate viewports, so each viewport and its view are
    // invalidated before the scroll pane revalidates. Otherwise only a JComponent parent is
    // revalidated. Both paths end with a repaint.
    if (_scrollPane != null)
    {
      JViewport vp;

      // Invalidate the column header
      vp = _scrollPane.getColumnHeader();

      if (vp != null)
      {
        vp.invalidate();
        vp.getView().invalidate();
      }

      // Invalidate the row header
      vp = _scrollPane.getRowHeader();

      if (vp != null)
      {
        vp.invalidate();
        vp.getView().invalidate();
      }

      // Invalidate the viewport (data table)
      vp = _scrollPane.getViewport();

      if (vp != null)
      {
        vp.invalidate();
        vp.getView().invalidate();
      }

      // Invalidate the corner setup
      Component comp = _scrollPane.getCorner(ScrollPaneConstants.UPPER_LEFT_CORNER);

      if (comp != null)
      {
        comp.invalidate();
      }

      // Revalidate the scrollPane
      _scrollPane.revalidate();
    }
    else
    {
      // Revalidate the parent if needed
      Container parent = getParent();

      if ((parent != null) && (parent instanceof JComponent))
      {
        ((JComponent) parent).revalidate();
      }
    }

    // Force repainting, to display results of the invalidation
    repaintParent();
  }

  // Common routine to set the resize header
  // currently used to support drawing of line for column/row resize
  final void setResizeHeader(PivotHeader ph)
  {
    // Set on local PivotHeader resizing
    _resizeHeader = ph;

    // In a scroll pane the header views also draw the resize line, so both are told. The casts
    // expect the PivotScrollPaneView installed by _updateScrollpaneLayout. A null header ends the
    // feedback.
    if (_scrollPane != null)
    {
      // Inform the containing header views that a resize is underway.
      ((PivotScrollPaneView)_scrollPane.getColumnHeader().getView()).setResizeHeader(ph);
      ((PivotScrollPaneView)_scrollPane.getRowHeader().getView()).setResizeHeader(ph);
    }

    // Paint self
    repaint();
  }

  // Method to match the grid position with the header
  // when either is moved due to scrolling
  final void matchGridWithHeader(boolean horiz)
  {
    // Push changeview to the header to grid
    JViewport gv = _scrollPane.getViewport();
    // Only the axis of the header that moved is copied; the other coordinate keeps the viewport's
    // current value. Called only from HListen and VListen, which are registered only when the
    // matching header viewport exists.
    Point pos = gv.getViewPosition();

    if (horiz)
    {
      JViewport hv = _scrollPane.getColumnHeader();
      pos.x = hv.getViewPosition().x;
    }
    else
    {
      JViewport hv = _scrollPane.getRowHeader();
      pos.y = hv.getViewPosition().y;
    }

    // Now set the viewposition
    gv.setViewPosition(pos);
  }

  final boolean inScrollPane()
  {
    return (_scrollPane != null);
  }

  /**
   * Called when the grid's separator size may have changed. The header default is always
   * recomputed; single header widths are revisited only after setColumnWidth has set an explicit
   * width.
   */
  void __updateVerticalSizes()
  {
    int vsize = _getVerticalSize();

    // Get the new default size
    int defaultColSize = _pivotGrid.getDefaultColumnWidth();

    // Figure in the size of the separators into defaultColSize
    _columnPivotHeader.setDefaultColumnWidth(defaultColSize + vsize);

    // Only change column widths if we changed a width
    if (!_columnWidthChanged)
      return;

    // Update the size of any non-default width columns
    int colCount = _pivotGrid.getGrid().getColumnCount();

    for (int i = 0; i < colCount; i++)
    {
      int updatedSize = _pivotGrid.getColumnWidth(i);

      // A column at the data default width is skipped, since the header default set above already
      // includes the separator.
      if (updatedSize != defaultColSize)
      {
        // Consider the size of the separator
        _columnPivotHeader.setColumnWidth(i, updatedSize + vsize);
      }
    }
  }

  /**
   * Row counterpart of __updateVerticalSizes, using the horizontal separator height and the
   * _rowHeightChanged flag.
   */
  void __updateHorizontalSizes()
  {
    int hsize = _getHorizontalSize();

    // Figure in the size of the separators into defaultRowSize
    int defaultRowSize = _pivotGrid.getDefaultRowHeight();

    _rowPivotHeader.setDefaultRowHeight(hsize + defaultRowSize);

    // Only change row heights if we changed a height
    if (!_rowHeightChanged)
      return;

    // Update the size of any non-default height rows
    int rowCount = _pivotGrid.getGrid().getRowCount();

    for (int i = 0; i < rowCount; i++)
    {
      int updatedSize = _pivotGrid.getRowHeight(i);

      if (updatedSize != defaultRowSize)
      {
        // Consider the size of the separator
        _rowPivotHeader.setRowHeight(i, updatedSize + hsize);
      }
    }
  }

  //-- all other private methods -----------------------------------------------
  // Figure our scroll pane setup
  private boolean _configureScrollPane()
  {
    // Verify  parent
    Component vp = this.getParent();

    JScrollPane sp = null;

    if (vp instanceof JViewport)
    {
      // Check the parent of the parent
      Container p = vp.getParent();

      if (p instanceof JScrollPane)
      {
        sp = (JScrollPane) p;

        // Ensure the viewport in the scroller is this
        JViewport jvp = sp.getViewport();

        // The layout is switched only when this table is the viewport's own view. The headers and
        // corner leave this component for the scroll pane's header views and corner, this table
        // keeps only the PivotGrid, and the PivotGrid keeps only its inner grid.
        if ((jvp != null) && (jvp.getView() == this))
        {
          // The border moves to the scroll pane, installed from the
          // "EWTPivotTable.scrollPaneBorder" UI default.
          setBorder(null);

          // Do layout swapout
          // Pull out the old components
          remove(_pivotGrid);
          remove(_rowPivotHeader);
          remove(_columnPivotHeader);
          remove(getCornerComponent());

          // Configure this some
          super.setLayout(new BorderLayout());
          add(BorderLayout.CENTER, _pivotGrid);
          _pivotGrid.setLayout(new BorderLayout());
          _pivotGrid.add(BorderLayout.CENTER,  _pivotGrid.getGrid());
          javax.swing.LookAndFeel.installBorder(sp,
                                    "EWTPivotTable.scrollPaneBorder");
        }
        else
        {
          // Not our viewport
          sp = null;
        }
      }
    }

    // _scrollPane is null whenever the table is not the viewport's view; many methods test it to
    // choose between the two layouts.
    _scrollPane = sp;

    return (_scrollPane != null);
  }

  // Hook up position watchers to the scroller
  private void _addChangeListeners()
  {
    // Figure the viewport of the column header
    JViewport jp = _scrollPane.getColumnHeader();

    // The change listeners are created once and reused, so _removeChangeListeners can remove the
    // same instances.
    if (jp != null)
    {
      // Set on a change listener
      if (_hListener == null)
      {
        _hListener = new HListen();
      }

      jp.addChangeListener(_hListener);
    }

    // Figure the viewport of the row header
    jp = _scrollPane.getRowHeader();

    if (jp != null)
    {
      // Set on a change listener
      if (_vListener == null)
      {
        _vListener = new VListen();
      }

      jp.addChangeListener(_vListener);
    }
  }

  // Remove position watchers from the scroller
  private void _removeChangeListeners()
  {
    if (_hListener != null)
    {
      JViewport jvp = _scrollPane.getColumnHeader();

      if (jvp != null)
      {
        jvp.removeChangeListener(_hListener);
      }
    }

    if (_vListener != null)
    {
      JViewport jvp = _scrollPane.getRowHeader();

      if (jvp != null)
      {
        jvp.removeChangeListener(_vListener);
      }
    }
  }

  // Method to update the scrollpane
  private void _updateScrollpane()
  {
    if (_scrollPane != null)
    {
      // Trigger update of scrollbars
      _scrollPane.revalidate();
    }
  }

  // Dispose the scrollpane things
  private void _disposeScrollpane()
  {
    if (_scrollPane == null)
      return;

    _removeChangeListeners();

    if (_containerListener != null)
    {
      _scrollPane.getViewport().removeContainerListener(_containerListener);
    }

    _containerListener = null;

    // Header views are disposed and cleared only when they are this table's PivotScrollPaneView;
    // other views stay in place.
    Component comp = _scrollPane.getColumnHeader().getView();

    if (comp instanceof PivotScrollPaneView)
    {
      ((PivotScrollPaneView)comp).dispose();
      _scrollPane.setColumnHeaderView(null);
    }

    comp = _scrollPane.getRowHeader().getView();

    if (comp instanceof PivotScrollPaneView)
    {
      ((PivotScrollPaneView)comp).dispose();
      _scrollPane.setRowHeaderView(null);
    }

    comp = _scrollPane.getCorner(ScrollPaneConstants.UPPER_LEFT_CORNER);

    if (comp instanceof CornerPanel)
    {
      ((CornerPanel)comp).dispose();
    }

    // Remove the "added" archtecture
    _scrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, new DummyPanel());
    // DummyPanel marks a corner as free, and _updateScrollpaneLayout replaces such corners with
    // its own the next time it runs.
    _scrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, new DummyPanel());
    _scrollPane.setCorner(ScrollPaneConstants.LOWER_LEFT_CORNER, new DummyPanel());

    javax.swing.LookAndFeel.uninstallBorder(_scrollPane);

    // Release garbage
    _vListener = null;
    _hListener = null;
    _scrollPane = null;
  }

  // Reset the layout areas of the scroller
  private void _updateScrollpaneLayout()
  {
    if (_scrollPane != null)
    {
      // If we have any view and listener, remove them

      // Remove container listener
      if (_containerListener != null)
      {
        // Listeners are removed before the views are rebuilt and added back afterwards, so
        // repeated calls never register them twice.
        _scrollPane.getViewport().removeContainerListener(_containerListener);
      }

      // And the change functionality
      _removeChangeListeners();

      // Clear the frame around the scrollpane
      _scrollPane.setViewportBorder(null);

      // Set on view components to the headers
      if ((_scrollPane.getColumnHeader() == null) ||
          (_scrollPane.getColumnHeader().getView() == null))
      {
        // A header view is created only when the scroll pane has none; an existing
        // PivotScrollPaneView is just laid out again, and any other view is left alone.
        PivotScrollPaneView view = new PivotScrollPaneView(this);

        _scrollPane.setColumnHeaderView(view);
      }
      else
      {
        // Update the column pivot headers setup
        Component comp = _scrollPane.getColumnHeader().getView();

        if (comp instanceof PivotScrollPaneView)
        {
          // Update the viewing layout area
          ((PivotScrollPaneView) comp).updateLayout();
        }
      }

      if ((_scrollPane.getRowHeader() == null) ||
        (_scrollPane.getRowHeader().getView() == null))
      {
        PivotScrollPaneView view = new PivotScrollPaneView(this,
                                                           SwingConstants.VERTICAL);

        _scrollPane.setRowHeaderView(view);
      }
      else
      {
        // Update the row pivot headers setup
        Component comp = _scrollPane.getRowHeader().getView();

        if (comp instanceof PivotScrollPaneView)
        {
          // Update the viewing layout area
          ((PivotScrollPaneView) comp).updateLayout();
        }
      }

      // Now handle the corners of the scrollpane
      boolean gotContainer = false;

      // Replace the upper-left corner
      String corner = ScrollPaneConstants.UPPER_LEFT_CORNER;

      // A corner is taken over only when it is empty or a DummyPanel; a corner set by someone else
      // stays.
      if ((_scrollPane.getCorner(corner) == null) ||
          (_scrollPane.getCorner(corner) instanceof DummyPanel))
      {
        _scrollPane.setCorner(corner, new CornerPanel(this));
        gotContainer = true;
      }
      else
      {
        // Readjust the pivot headers corner setup
        Component comp = _scrollPane.getCorner(corner);

        if (comp instanceof CornerPanel)
        {
          ((CornerPanel) comp).updateLayout();
        }
      }

      // Replace the upper-right corner
      corner = ScrollPaneConstants.UPPER_RIGHT_CORNER;

      if ((_scrollPane.getCorner(corner) == null) ||
          (_scrollPane.getCorner(corner) instanceof DummyPanel))
      {
        _scrollPane.setCorner(corner, new Corner(this,
                                                 SwingConstants.VERTICAL));
        gotContainer = true;
      }

      // Replace the lower-left corner
      corner = ScrollPaneConstants.LOWER_LEFT_CORNER;

      if ((_scrollPane.getCorner(corner) == null) ||
          (_scrollPane.getCorner(corner) instanceof DummyPanel))
      {
        _scrollPane.setCorner(corner, new Corner(this,
                                                 SwingConstants.HORIZONTAL));
        gotContainer = true;
      }

      // Now add back in the change listeners
      _addChangeListeners();

      // Add in a container listener to deal with the "clean-up" issues of removal
      if (gotContainer)
      {
        // The container listener is added only when a corner was installed, so those corners can
        // be replaced when this table leaves the viewport.
        if (_containerListener == null)
        {
          _containerListener = new PTContainerListener();
        }

        _scrollPane.getViewport().addContainerListener(_containerListener);
      }

      // Force PivotGrid Border to disappear
      setBorder(null);
      getPivotGrid().setBorder(null);

      // Cause the scroller to layout the components
      _scrollPane.revalidate();
    }
  }

  //--- Common Helpers -----------------------------------------------------------
  // Get our padding sizes
  private int _getHorizontalSize()
  {
    Grid grid = _pivotGrid.getGrid();
    PaintContext pc = getPaintContext();
    Painter sep = grid.getHorizontalSeparatorPainter();

    // Zero when separators are hidden; otherwise the separator painter's preferred height, added
    // to every row pivot header height.
    return grid.getHorizontalSeparatorsVisible()?
      sep.getPreferredSize(pc).height: 0;
  }

  // Get our padding sizes
  private int _getVerticalSize()
  {
    Grid grid = _pivotGrid.getGrid();
    PaintContext pc = getPaintContext();
    Painter sep = grid.getVerticalSeparatorPainter();

    return grid.getVerticalSeparatorsVisible()?
      sep.getPreferredSize(pc).width: 0;
  }

  // Common helper for other classes in package to access
  String __getAccessibleString(String key)
  {
    // The locale is resolved on every call; an unknown key makes ResourceBundle throw
    // MissingResourceException.
    ResourceBundle res = ResourceBundle.getBundle(_RESOURCE_BUNDLE,
                                    LocaleUtils.getDefaultableLocale(this));

    return res.getString(key);
  }


  /**
   * Installs the global focus cell listener on first use, which is why the focus cell getters call
   * this method. The field is assigned before setGlobalFocusCell is called below, so that call's
   * own call back into this method finds a listener and does not search again.
   */
  private void _addGlobalFocusCellListener()
  {
    // add listener if not already there
    if (_globalFocusCellListener == null)
    {
      _globalFocusCellListener = new GlobalFocusCellListener();

      getPivotGrid().addPropertyChangeListener(_globalFocusCellListener);
      getRowPivotHeader().addPropertyChangeListener(_globalFocusCellListener);
      getColumnPivotHeader().addPropertyChangeListener(_globalFocusCellListener);

      // Do NOT do this if the focus cell component has already been set
      //  to anything (i.e. a table has set it)
      if (_globalFocusCellComponent == null)
      {
        // check current table for focus cell
        Cell focusCell = null;
        ScrollableComponent comp = null;

        // Check the headers and grids of each table
        SpreadTable[] tables =
          new SpreadTable[]{getRowPivotHeader(),
                            getColumnPivotHeader(),
                            getPivotGrid()};

        // Searches the row pivot header, then the column pivot header, then the PivotGrid, and
        // within each the row header, column header and grid in that order. It stops at the first
        // part with keyboard focus. Header focus becomes a Cell with column -1 and the header's
        // focus item.
        for (int j=0;j<tables.length;j++)
        {
          if ((tables[j].getRowHeader()!= null) &&
              tables[j].getRowHeader().hasFocus())
          {
              focusCell = new Cell(-1, tables[j].getRowHeader().getFocusItem());
              comp = tables[j].getRowHeader();
              break;
          }
          else if ((tables[j].getColumnHeader()!= null) &&
                   tables[j].getColumnHeader().hasFocus())
          {
              focusCell = new Cell(-1, tables[j].getColumnHeader().getFocusItem());
              comp = tables[j].getColumnHeader();
              break;
          }
          else if ((tables[j].getGrid() != null) &&
                   tables[j].getGrid().hasFocus())
          {
              focusCell =  tables[j].getGrid().getFocusCell();
              comp = tables[j].getGrid();

              if (focusCell == null)
              {
                focusCell = new Cell(0,0);
              }
              break;
          }
        }

        // Nothing has focus: fall back to the PivotGrid's grid
        if ((focusCell == null) || (comp == null))
        {
          // When no part has focus, the PivotGrid's grid becomes the owner, and a grid with no
          // focus cell falls back to the cell at 0,0.
          focusCell = getPivotGrid().getGrid().getFocusCell();
          comp = getPivotGrid().getGrid();

          if (focusCell == null)
          {
            focusCell = new Cell(0,0);
          }
        }

        setGlobalFocusCell(focusCell, comp);
      }
    }
  }


  //-- Inner Classes ------------------------------------------------------------
  /**
   * WARNING: This listener is intended for use only by PivotTable.  Should we share
   * this, it needs to be modified to become a WeakReference or otherwise
   * not reside forever.
   */
  private class GlobalFocusCellListener implements PropertyChangeListener
  {
    /**
     * Relays focus cell changes fired by the PivotGrid or either PivotHeader up to this table,
     * which then clears the other two parts. A change to a null cell is not relayed, so a part
     * clearing its own focus cell leaves the table's value as it was.
     */
    public void propertyChange(PropertyChangeEvent event)
    {
      // Only interested in grids
      Component comp = (Component)event.getSource();

      // Check for global focus usage
      if (PivotTable.PROPERTY_GLOBAL_FOCUS_CELL.equals(event.getPropertyName()) &&
          ((comp == getPivotGrid()) ||
           (comp == getRowPivotHeader()) ||
           (comp == getColumnPivotHeader())))
      {
        // Set this internally
        SpreadTable table = (SpreadTable)comp;
        Cell cell = table.getGlobalFocusCell();
        Component focusCellOwner = table.getGlobalFocusCellComponent();

        if ((cell != null) && (comp != null))
        {
          // This is just a change in the focus cell reference, pass it through
          PivotTable.this.setGlobalFocusCell(cell, focusCellOwner);
        }
      }
    }
  }

  /**
   * Inner class to help apply accessibility
   */
  protected static class AccessiblePivotTable extends JComponent.AccessibleJComponent
  {

    public AccessiblePivotTable(PivotTable pt)
    {
      // The qualified super call is required because AccessibleJComponent is an inner class of
      // JComponent.
      pt.super();

      this.pivotTable = pt;

      // Get out key strings
      ResourceBundle res = ResourceBundle.getBundle(PivotTable._RESOURCE_BUNDLE,
                                                    this.getLocale());

      // rebound the pivot header
      AccessibleContext ac = pt.getColumnPivotHeader().getAccessibleContext();
      // Names the parts from the bundle and makes the three parts children of the table, matching
      // getAccessibleChild.
      ac.setAccessibleName(res.getString("COLUMN_PIVOT_HEADER"));
      ac.setAccessibleParent(this.pivotTable);

      ac = pt.getColumnPivotHeader().getRowHeader().getAccessibleContext();
      ac.setAccessibleName(res.getString("COLUMN_PIVOT_HEADER.HEADER"));

      ac = pt.getColumnPivotHeader().getGrid().getAccessibleContext();
      ac.setAccessibleName(res.getString("COLUMN_PIVOT_HEADER.GRID"));

      ac = pt.getRowPivotHeader().getColumnHeader().getAccessibleContext();
      ac.setAccessibleName(res.getString("ROW_PIVOT_HEADER.HEADER"));

      ac = pt.getRowPivotHeader().getAccessibleContext();
      ac.setAccessibleName(res.getString("ROW_PIVOT_HEADER"));
      ac.setAccessibleParent(this.pivotTable);

      ac = pt.getRowPivotHeader().getGrid().getAccessibleContext();
      ac.setAccessibleName(res.getString("ROW_PIVOT_HEADER.GRID"));

      // rebound the data grid
      ac = pt.getPivotGrid().getAccessibleContext();
      ac.setAccessibleName(res.getString("PIVOT_GRID"));
      ac.setAccessibleParent(this.pivotTable);

      ac = pt.getPivotGrid().getColumnHeader().getAccessibleContext();
      ac.setAccessibleName(res.getString("PIVOT_GRID.COLUMN_HEADER"));

      ac = pt.getPivotGrid().getRowHeader().getAccessibleContext();
      ac.setAccessibleName(res.getString("PIVOT_GRID.ROW_HEADER"));

      ac = pt.getPivotGrid().getGrid().getAccessibleContext();
      ac.setAccessibleName(res.getString("PIVOT_GRID.GRID"));

      // Rebound the corner
      Component comp = pt.getCornerComponent();

      if (comp instanceof Accessible)
      {
        ac = ((Accessible)comp).getAccessibleContext();
        ac.setAccessibleParent(this.pivotTable);
      }

    }

    @Override
    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.TABLE;
    }

    // Children are data grid, column header, row header and an accessible corner
    @Override
    public int getAccessibleChildrenCount()
    {
      // The corner counts as a child only when it is Accessible; otherwise index 3 does not exist.
      Component comp = this.pivotTable.getCornerComponent();

      if (comp instanceof Accessible)
      {
        return 4;
      }

      // no acessible corner
      return 3;
    }

    @Override
    public Accessible getAccessibleChild(int i)
    {
      Accessible par = null;

      // Check if outside list
      if (i >= getAccessibleChildrenCount())
      {
        return null;
      }

      // We can return the header on demand
      switch (i)
      {
        case 0:
          par = this.pivotTable.getPivotGrid();
          break;

        case 1:
          par = this.pivotTable.getColumnPivotHeader();
          break;

        case 2:
          par = this.pivotTable.getRowPivotHeader();
          break;

        case 3:
          Component comp = this.pivotTable.getCornerComponent();

          if (comp instanceof Accessible)
          {
            par = (Accessible)comp;
          }

          break;
      }

      return par;
    }

    private final PivotTable pivotTable;
  }

  // Simple corner painter
  private static class Corner extends JComponent
  {
    public Corner(PivotTable jpt, int orientation)
    {
      pivotTable = jpt;
      _corner = orientation;
    }

    @Override
    public void paint(Graphics g)
    {
      // The corner is painted only when both pivot headers are visible; otherwise it stays blank.
      if (pivotTable.isColumnPivotHeaderVisible() &&
          pivotTable.isRowPivotHeaderVisible())
      {
        PaintContext ctx = pivotTable.getPaintContext();
        Painter corn = pivotTable.getPivotTableUI().getCornerPainter(pivotTable,
                                                                     _corner);

        Dimension size = getSize();
        corn.paint(ctx, g, 0, 0, size.width, size.height);
      }
    }

    private int _corner;
    final private PivotTable pivotTable;
  }

  // The corner choosing widget for pivot table when select all enabled
  private static class TableCorner extends JComponent implements Accessible
  {
    public TableCorner(PivotTable jpt)
    {
      pivotTable = jpt;

      // Enabling mouse events lets processMouseEvent run without any registered mouse listener.
      enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    @Override
    public void paint(Graphics g)
    {
      if (pivotTable.getPivotGrid().isSelectAllEnabled())
      {
        PaintContext ctx = pivotTable.getPaintContext();
        PivotGrid pivotGrid = pivotTable.getPivotGrid();
        Painter corn = pivotGrid.getPivotGridUI().getCornerPainter(pivotGrid,
                                                                   3);

        Dimension size = getSize();
        corn.paint(ctx, g, 0, 0, size.width, size.height);
      }
    }

    @Override
    public AccessibleContext getAccessibleContext()
    {
      if (this.accessibleContext == null)
      {
        this.accessibleContext = new AccessibleTableCorner(this);
      }

      return this.accessibleContext;
    }

    @Override
    protected void processMouseEvent(MouseEvent me)
    {
      super.processMouseEvent(me);

      // A press already consumed by a listener does not trigger select all.
      if (me.isConsumed())
        return;

      if (me.getID() == MouseEvent.MOUSE_PRESSED)
      {
        if (SwingUtilities.isLeftMouseButton(me) &&
            pivotTable.getPivotGrid().isSelectAllEnabled())
        {
          try
          {
            // Focus is requested before selectAll and the focus cell is moved after it. If the
            // selection change is vetoed, the focus cell is not moved.
            SpreadTable table = pivotTable.getPivotGrid();
            Grid grid = table.getGrid();

            // Ensure that the table has focus
            table.requestFocus();

            // Push through the select all first
            table.selectAll();

            // Put the focus on the first visible cell
            grid.requestFocus(grid.getFirstColumnOnScreen(),
                              grid.getFirstRowOnScreen(), null);
          }
          catch (PropertyVetoException pve)
          {
          }
        }
      }
    }

    private final PivotTable pivotTable;

    // Table Corner Accessibility API
    private static class AccessibleTableCorner extends JComponent.AccessibleJComponent
                                             implements AccessibleAction
    {
      private AccessibleTableCorner(TableCorner tc)
      {
        tc.super();
        tableCorner = tc;
      }

      @Override
      public AccessibleAction getAccessibleAction()
      {
        return this;
      }

      // Single action for select all
      @Override
      public int getAccessibleActionCount()
      {
        return 1;
      }

      @Override
      public String getAccessibleActionDescription(int i)
      {
        String result = null;

        switch (i)
        {
          case 0 :
            result = tableCorner.pivotTable.__getAccessibleString(_SELECT_ALL_KEY);
            break;  // END SELECT_ALL
        }

        return result;
      }

      @Override
      public boolean doAccessibleAction(int i)
      {
        // Only action 0 exists; it returns false when select all is disabled or the selection
        // change is vetoed.
        boolean result = (i == 0) && tableCorner.pivotTable.getPivotGrid().isSelectAllEnabled();

        if (result)
        {
          try
          {
            // execute select_all
            tableCorner.pivotTable.getPivotGrid().selectAll();
          }
          catch (PropertyVetoException pve)
          {
            result = false;
          }
        }

        return result;
      }

      final private TableCorner tableCorner;
    }

  }

  // Scroll pane corner holding the PivotTable corner, the pivot header selectors and the grid corner
  private static class CornerPanel extends LWComponent implements Accessible
  {
    public CornerPanel(PivotTable pivotTable)
    {
      this.pivotTable = pivotTable;

      // No layout manager; doLayout positions the children
      setLayout(null);
    }

    public void dispose()
    {
      removeAll();
      _bottomCorner = null;
    }

    @Override
    public void addNotify()
    {
      super.addNotify();
      updateLayout();
    }

    @Override
    public Dimension getPreferredSize()
    {
      int width =
        pivotTable.getRowPivotHeader().getColumnHeader().getPreferredSize().width;
      int height =
        pivotTable.getColumnPivotHeader().getRowHeader().getPreferredSize().height;

      return new Dimension(width, height);
    }

    /**
     * Child order matters: doLayout reads the PivotTable corner as child 0. Adding a component
     * takes it out of any earlier parent.
     */
    public void updateLayout()
    {
      // Toss everything
      removeAll();

      // Add in the base components
      add(pivotTable.getCornerComponent());
      add(pivotTable.getRowPivotHeader().getColumnHeader());
      add(pivotTable.getColumnPivotHeader().getRowHeader());

      _bottomCorner = pivotTable.getPivotGrid().getCornerComponent(
        ScrollPaneConstants.UPPER_LEFT_CORNER);
      add(_bottomCorner);

      revalidate();
    }

    @Override
    public void doLayout()
    {
      Dimension size = getSize();

      Header rph = pivotTable.getRowPivotHeader().getColumnHeader();
      Dimension rphSize = rph.getPreferredSize();

      Header cph = pivotTable.getColumnPivotHeader().getRowHeader();
      Dimension cphSize = cph.getPreferredSize();

      // The PivotTable corner component
      Component mgc = getComponent(0);

      // Need to validate here if about to query the pref size
      // Otherwise, validateTree will spring later and undo our work
      mgc.validate();

      Dimension mgcSize = mgc.getPreferredSize();

      // Worked example: a 120 by 60 panel with a 40 pixel wide column selector and a 20 pixel high
      // row selector puts the corner at 0,0 sized 80 by 40, the column selector at 80,0 sized 40
      // by 40, the row selector at 0,40 sized 80 by 20, and the grid corner at 80,40 sized 40 by
      // 20.
      int mgcWidth = size.width - cphSize.width;
      int mgcHeight = size.height - rphSize.height;

      mgc.setBounds(0, 0, mgcWidth, mgcHeight);

      // Set the right and bottom
      cph.setBounds(mgcWidth, 0, cphSize.width, mgcHeight);
      rph.setBounds(0, mgcHeight, mgcWidth, rphSize.height);

      // Get select items if necessary
      Component bc = _bottomCorner;

      // Check for select all support
      if (pivotTable.getPivotGrid().isSelectAllEnabled())
      {
        // The grid's own corner is shown only while select all is enabled.
        bc.setVisible(true);
        bc.setBounds(mgcWidth,
                     mgcHeight,
                     cphSize.width,
                     rphSize.height);
      }
      else
      {
        bc.setVisible(false);
      }

      // Force a minimum size push
      pivotTable.getColumnPivotHeader().setMinimumSize(mgcSize.height);
      pivotTable.getRowPivotHeader().setMinimumSize(mgcSize.width);
    }

    // Accessibility support
    @Override
    public AccessibleContext getAccessibleContext()
    {
      if (accessibleContext == null)
      {
        accessibleContext = new AccessibleCorner(this);
      }
      return accessibleContext;
    }

    final private PivotTable pivotTable;
    private Component _bottomCorner;

    private static class AccessibleCorner extends JComponent.AccessibleJComponent
    {
      private AccessibleCorner(CornerPanel cornerPanel)
      {
        cornerPanel.super();
        this.cornerPanel = cornerPanel;
      }

      @Override
      public int getAccessibleChildrenCount()
      {
        // The corner panel reports no accessible children.
        return 0;
      }

      @Override
      public Accessible getAccessibleChild(int i)
      {
        return null;
      }

      final private CornerPanel cornerPanel;
    }
  }

// Special Inner Classes
  private class _LayoutMgr implements LayoutManager
  {
    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
    }

    public Dimension preferredLayoutSize(Container p)
    {
      return ((PivotTable)p).getPreferredSize();
    }

    public Dimension minimumLayoutSize(Container p)
    {
      // The minimum size is the preferred size.
      return preferredLayoutSize(p);
    }

    public void layoutContainer(Container container)
    {
      Dimension inner = getInnerSize();

      // With a zero inner width or height, layout is skipped and the children keep their previous
      // bounds.
      if ((inner.width == 0) || (inner.height == 0))
        return;

      // Set headers with relation to the row/col preferred size including
      // the borders
      int rowWidth = isRowPivotHeaderVisible()?
        _rowPivotHeader.getPreferredSize().width: 0;
      int colHeight = isColumnPivotHeaderVisible()?
        _columnPivotHeader.getPreferredSize().height: 0;

      // Position all components inside those insets
      Point origin = getInnerOrigin();
      int left = origin.x;
      int top = origin.y;

      boolean showRowHeader = isRowPivotHeaderVisible();
      boolean showColHeader = isColumnPivotHeaderVisible();

      // The corner may enlarge the header sizes
      Component corner = getCornerComponent();

      Dimension pref = corner.getPreferredSize();
      // The corner can widen the header areas: a 100 pixel row header with a 120 pixel corner gets
      // a 120 pixel column.
      boolean dynWidth = pref.width > rowWidth;
      boolean dynHeight = pref.height > colHeight;

      if (dynWidth)
      {
        rowWidth = pref.width;
      }

      corner.getMinimumSize();

      if (dynHeight)
      {
        colHeight = pref.height;
      }

      // The corner is always shown and placed, even when both headers are hidden.
      corner.setVisible(true);

      corner.setBounds(origin.x, origin.y, rowWidth, colHeight);

      if (showRowHeader)
      {
        _rowPivotHeader.setBounds(origin.x,
                                  origin.y + colHeight,
                                  rowWidth,
                                  inner.height - colHeight);
      }

      if (showColHeader)
      {
        _columnPivotHeader.setBounds(origin.x + rowWidth,
                                     origin.y,
                                     inner.width - rowWidth,
                                     colHeight);
      }

      // Set the data grid
      int dataLeft = left + rowWidth;
      int dataTop = top + colHeight;
      int dataWidth = inner.width - dataLeft;
      int dataHeight = inner.height - dataTop;

      _pivotGrid.setBounds(dataLeft, dataTop, dataWidth, dataHeight);

      // Keep the headers' minimum sizes in step with the corner
      _columnPivotHeader.setMinimumSize(pref.height);
      _rowPivotHeader.setMinimumSize(pref.width);
    }
  }

  // INNER CLASSES ******************************************************
  /*
   * Sync up the scrollpane headers and grid on scroll.
   */
  private class HListen implements ChangeListener
  {
    public void stateChanged(ChangeEvent ce)
    {
      matchGridWithHeader(true);
    }
  }

  /*
   * Sync up the scrollpane headers and grid on scroll.
   */
  private class VListen implements ChangeListener
  {
    public void stateChanged(ChangeEvent ce)
    {
      matchGridWithHeader(false);
    }
  }

  // the container listener
  private class PTContainerListener implements ContainerListener
  {
    public void componentAdded(ContainerEvent ce)
    {
    }

    public void componentRemoved(ContainerEvent ce)
    {
      Container ccont = ce.getContainer();

      // Reacts only when this table itself is removed from the scroll pane's viewport. The
      // listener then unregisters itself and puts plain panels into the three corners.
      if ((_scrollPane != null) &&
          (ccont == _scrollPane.getViewport()) &&
          (ce.getChild() == PivotTable.this))
      {
        // Our table is leaving, replace our custom corners
        ccont.removeContainerListener(this);
        _scrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER,
                              new JPanel());
        _scrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER,
                              new JPanel());
        _scrollPane.setCorner(ScrollPaneConstants.LOWER_LEFT_CORNER,
                              new JPanel());
      }
    }
  }

/// Member Variables----------------------------------------------------------
  // Composite components
  private PivotGrid _pivotGrid;
  private PivotHeader _columnPivotHeader;
  private PivotHeader _rowPivotHeader;

  /**
   * Checked by fireSwapEvent; false until setSwapAllowed is called.
   */
  private boolean _swap;

// pivot listeners
  private ListenerManager _pivotListeners;

  // drill listeners
  private ListenerManager _drillListeners;

  // Collapse listeners
  private ListenerManager _collapseListeners;

  // PivotHeader resize listeners
  private ListenerManager _pivotHeaderResListeners;

  // edit listeners
  private ListenerManager _editListeners;
  // resize listeners
  private ListenerManager _resizeListeners;

  // push out defaults?
  private boolean _equalSizeColumns;
  private boolean _equalSizeRows;
  /**
   * Set when equal sizing is switched on and cleared by tryDefaultColumns and tryDefaultRows.
   */
  private boolean _needToDefaultColumns;
  private boolean _needToDefaultRows;

  // the scrollpane
  private JScrollPane _scrollPane;

  // reference to the corner component
  private Component _corner;

  // Draw data raised or lowered?
  private boolean _drawRaised = true;

  // Common helpers
  private PivotHeader _resizeHeader;
  private ChangeListener _hListener;
  private ChangeListener _vListener;

  // Whether a column width / row height has been set explicitly
  private boolean _columnWidthChanged;
  /**
   * Once set, these stay true for the life of the table.
   */
  private boolean _rowHeightChanged;

  // Selector sizes
  private int _rowSelectorHeight     = 0;
  /**
   * Zero means the UI default has not been fetched yet.
   */
  private int _columnSelectorWidth   = 0;

  // For methods that need to post to the table in/out
  private PivotGridTabAdapt _gridListener;
  private PivotHeaderTabAdapt _columnListener;
  private PivotHeaderTabAdapt _rowListener;
  private PivotTableSelectionAdapt _selectionListener;
  private PTContainerListener _containerListener;
  private PivotGridDropAdapter _pivotGridDropAdapter;

  // Scroll state remembered while resizing
  private int _posBeforeResize = 0;
  /**
   * Valid only between a "resizing" event and its "resized" event.
   */
  private int _origXBeforeResize = 0;
  private int _origYBeforeResize = 0;

  // Global Focus Cell
  private Cell          _globalFocusCell;
  private Component     _globalFocusCellComponent; // Could be the child of the parent
  /**
   * The PivotGrid, the row or column PivotHeader, or null.
   */
  private Component     _globalFocusCellComponentParent; // Pure parent
  private boolean       _alwaysDrawFocusCellHighlite;
  private PropertyChangeListener _globalFocusCellListener;

  // Corner border color
  private Color         _cornerBorderColor;

// -- Constants --------------------------------------------------------------
  static final String _RESOURCE_BUNDLE =
    "oracle.bali.ewt.resource.AccessibilityBundle";
  /**
   * Bundle key for the description of the corner's select-all action.
   */
  static final String _SELECT_ALL_KEY = "SELECT_ALL";

  // Resize feedback size
  private static final int _RESIZE_FEEDBACK_SIZE  = 3;
}
