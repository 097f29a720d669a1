package oracle.bali.ewt.header;

import java.awt.AWTEvent;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.bali.ewt.elaf.EWTHeaderUI;
import oracle.bali.ewt.grid.GeometryManager;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.OneDModelListener;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.scrolling.ScrollableComponent;
import oracle.bali.ewt.selection.OneDSelection;

/**
 * A row or column header: a line of items over a OneDModel, each showing
 * its data (or its number when it has none). Pressing an item makes it the
 * focus item ("focusItem" property change) and selects it; dragging the
 * edge between two items resizes the first when items can be resized.
 */
public class Header extends ScrollableComponent
{
  /**
   * Paint data key: a Boolean, whether items are drawn raised.
   */
  public static final Object KEY_DRAW_RAISED = "Header.drawRaised";

  /**
   * Orientation of a column header, whose items run across.
   */
  public static final int HORIZONTAL = 0;

  /**
   * Orientation of a row header, whose items run down.
   */
  public static final int VERTICAL = 1;

  public Header(OneDModel model, int orientation)
  {
    _orientation = orientation;
    _items = new GeometryManager(0, (orientation == HORIZONTAL) ? 75 : 16);
    // The listener must exist before setModel, which registers it.
    _listener = new ModelListener();
    setModel(model);
    // Enabled so processMouseEvent and processMouseMotionEvent get events without any listener
    // added.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
    updateUI();
  }

  public String getUIClassID()
  {
    return "EWTHeaderUI";
  }

  public void updateUI()
  {
    setUI(UIManager.getUI(this));
  }

  public int getOrientation()
  {
    return _orientation;
  }

  public OneDModel getModel()
  {
    return _model;
  }

  public void setModel(OneDModel model)
  {
    // The old model stops reporting to this header.
    if (_model != null)
      _model.removeModelListener(_listener);
    _model = model;
    if (model != null)
      model.addModelListener(_listener);
    // A shared geometry keeps its own item count, so only an owned one follows the model.
    if (_ownsItems)
      _items.setItemCount((model == null) ? 0 : model.getItemCount());
    // The old focus index may not exist in the new model.
    _focusItem = -1;
    revalidate();
    repaint();
  }

  public GeometryManager getGeometryManager()
  {
    return _items;
  }

  /**
   * Shares the item geometry of another component, such as the columns or
   * rows of a grid, which then keeps the item count.
   */
  public void setGeometryManager(GeometryManager geometry)
  {
    _items = geometry;
    // From now on, model changes no longer add or remove items in the shared geometry.
    _ownsItems = false;
    revalidate();
    repaint();
  }

  public int getItemCount()
  {
    return _items.getItemCount();
  }

  public int getItemSize(int item)
  {
    return _items.getItemSize(item);
  }

  public void setItemSize(int item, int size)
  {
    _items.setItemSize(item, size);
    _sizeChanged();
  }

  public int getItemPosition(int item)
  {
    return _items.getItemPosition(item);
  }

  /**
   * Returns the item at the canvas position along the header, or -1.
   */
  public int getItemAt(int position)
  {
    return _items.getItemAt(position);
  }

  /**
   * Returns the item at the point x, y of the header, or -1.
   */
  public int getItemAt(int x, int y)
  {
    // Converts to canvas coordinates, so the scroll position is taken into account.
    Point p = convertOuterToCanvas(x, y);
    return getItemAt((_orientation == HORIZONTAL) ? p.x : p.y);
  }

  public int getFocusItem()
  {
    return _focusItem;
  }

  public void setFocusItem(int item)
  {
    int old = _focusItem;
    _focusItem = item;
    repaint();
    // Nothing is fired when the item is unchanged, though the header still repaints.
    firePropertyChange("focusItem", old, item);
  }

  /**
   * Returns the selected items.
   */
  public OneDSelection getSelection()
  {
    return _selection;
  }

  /**
   * Selects the items; null selects none.
   * @throws PropertyVetoException if a listener vetoes the "selection"
   */
  public void setSelection(OneDSelection selection)
    throws PropertyVetoException
  {
    if (selection == null)
      selection = OneDSelection.getEmptySelection();
    if (_selectionManager != null)
      selection = _selectionManager.constrain(selection);
    OneDSelection old = _selection;
    // Listeners see the constrained selection, the one that will be stored. A veto throws before
    // anything changes.
    fireVetoableChange("selection", old, selection);
    _selection = selection;
    repaint();
    firePropertyChange("selection", old, selection);
  }

  public void deselectAll() throws PropertyVetoException
  {
    setSelection(null);
  }

  public GeneralHeaderSelectionManager getHeaderSelectionManager()
  {
    return _selectionManager;
  }

  /**
   * Sets the manager whose constraint selections are kept in; null keeps
   * none.
   */
  public void setHeaderSelectionManager(GeneralHeaderSelectionManager manager)
  {
    _selectionManager = manager;
  }

  /**
   * Returns the item being resized by a drag of its edge, or -1. Its
   * changes fire a "resizeItem" property change.
   */
  public int getResizeItem()
  {
    return _resizeItem;
  }

  /**
   * Returns the context an item is painted with: its label is the item's
   * data (or its number when it has none), centered, and it is in the
   * selected state (0x20) when selected.
   */
  public PaintContext getItemPaintContext(final int item)
  {
    final PaintContext pc = getPaintContext();
    return new PaintContextProxy()
    {
      protected PaintContext getPaintContext()
      {
        return pc;
      }

      public Object getPaintData(Object key)
      {
        if (!PaintContext.LABEL_KEY.equals(key))
          return super.getPaintData(key);
        Object data = (_model == null) ? null : _model.getData(item);
        // Items without data show their one-based number: item 0 reads "1".
        return (data == null) ? String.valueOf(item + 1) : data;
      }

      public int getPaintState()
      {
        // The selected bit is added to the header's own state bits.
        return super.getPaintState() |
          (_selection.contains(item) ? _SELECTED_STATE : 0);
      }

      public float getInteriorAlignmentX()
      {
        return 0.5f;
      }

      public float getInteriorAlignmentY()
      {
        return 0.5f;
      }
    };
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

  public boolean isFirstEdge()
  {
    return _firstEdge;
  }

  /**
   * Sets whether the first item is at the edge of the table.
   */
  public void setFirstEdge(boolean edge)
  {
    _firstEdge = edge;
    repaint();
  }

  public boolean isLastEdge()
  {
    return _lastEdge;
  }

  public void setLastEdge(boolean edge)
  {
    _lastEdge = edge;
    repaint();
  }

  public boolean getCanMoveItems()
  {
    return _canMove;
  }

  public void setCanMoveItems(boolean canMove)
  {
    _canMove = canMove;
  }

  public boolean getCanResizeItems()
  {
    return _canResize;
  }

  public void setCanResizeItems(boolean canResize)
  {
    _canResize = canResize;
  }

  public Painter getDefaultPainter()
  {
    return _defaultPainter;
  }

  /**
   * Sets the painter of the items' content; null draws their text.
   */
  public void setDefaultPainter(Painter painter)
  {
    _defaultPainter = painter;
    repaint();
  }

  protected Object getPaintData(Object key)
  {
    if (KEY_DRAW_RAISED.equals(key))
      return Boolean.valueOf(_drawRaised);
    return super.getPaintData(key);
  }

  public Dimension layoutCanvas()
  {
    int length = _items.getTotalSize();
    int depth = _getDepth();
    return (_orientation == HORIZONTAL) ? new Dimension(length, depth) :
                                          new Dimension(depth, length);
  }

  /**
   * Returns the bounds of the item in canvas coordinates.
   */
  public Rectangle getItemBounds(int item)
  {
    int pos = getItemPosition(item);
    int size = getItemSize(item);
    Dimension view = getInnerSize();
    return (_orientation == HORIZONTAL) ?
      new Rectangle(pos, 0, size, view.height) :
      new Rectangle(0, pos, view.width, size);
  }

  protected void paintCanvasInterior(Graphics g)
  {
    // Only items overlapping the clip are painted: from the item under the clip start until an
    // item starts past the clip end.
    Rectangle clip = g.getClipBounds();
    boolean across = (_orientation == HORIZONTAL);
    int start = across ? clip.x : clip.y;
    int end = start + (across ? clip.width : clip.height);
    PaintContext pc = getPaintContext();
    EWTHeaderUI ui = (EWTHeaderUI)this.ui;
    int count = getItemCount();
    int first = _items.getNextVisibleItem(-1);
    int last = _items.getPreviousVisibleItem(count);
    // With no item under the start (-1), painting begins at item 0.
    int item = Math.max(0, _items.getItemAt(start));
    for (; item < count && _items.getItemPosition(item) < end; item++)
    {
      Rectangle b = getItemBounds(item);
      // Items with empty bounds, such as size 0, draw nothing.
      if (b.isEmpty())
        continue;
      // The first and last visible items get edge borders only when the matching edge flag is set.
      // Without a UI there is no border, and lines are drawn instead.
      BorderPainter border = (ui == null) ? null :
        (item == first && _firstEdge) ? ui.getFirstItemBorderPainter(this) :
        (item == last && _lastEdge) ? ui.getLastItemBorderPainter(this) :
        ui.getHeaderItemBorderPainter(this);
      // Without a border, the right and bottom lines drawn below take the last column and row, so
      // the interior stops one pixel short of them.
      Insets in = new Insets(0, 0, 1, 1);
      if (border != null)
      {
        border.paint(pc, g, b.x, b.y, b.width, b.height);
        in = border.getInsets(pc);
      }
      else
      {
        g.setColor(getForeground());
        g.drawLine(b.x + b.width - 1, b.y, b.x + b.width - 1,
                   b.y + b.height - 1);
        g.drawLine(b.x, b.y + b.height - 1, b.x + b.width - 1,
                   b.y + b.height - 1);
      }
      int x = b.x + in.left;
      int y = b.y + in.top;
      int w = b.width - in.left - in.right;
      int h = b.height - in.top - in.bottom;
      if (_selection.contains(item))
      {
        g.setColor(UIManager.getColor("Table.selectionBackground"));
        g.fillRect(x, y, w, h);
      }
      // Content is painted in a graphics at the interior, so the painter draws from 0, 0. Negative
      // sizes are clamped to 0.
      Graphics ig = g.create(x, y, Math.max(0, w), Math.max(0, h));
      ((_defaultPainter != null) ? _defaultPainter : _TEXT_PAINTER).paint(
        getItemPaintContext(item), ig, 0, 0, w, h);
      ig.dispose();
    }
    int canvasEnd = _items.getTotalSize();
    Dimension view = getInnerSize();
    // Past the last item, the rest of the clip is extra canvas.
    if (canvasEnd < end)
    {
      if (across)
        paintExtraCanvas(g, pc, canvasEnd, 0, end - canvasEnd, view.height);
      else
        paintExtraCanvas(g, pc, 0, canvasEnd, view.width, end - canvasEnd);
    }
  }

  /**
   * Paints the part of the canvas after the last item, with the look and
   * feel's extra canvas painter if it has one.
   */
  protected void paintExtraCanvas(Graphics g, PaintContext pc, int x, int y,
                                  int width, int height)
  {
    Painter p = (ui instanceof EWTHeaderUI) ?
      ((EWTHeaderUI)ui).getExtraCanvasPainter(this) : null;
    if (p != null)
      p.paint(pc, g, x, y, width, height);
  }

  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);
    // Only enabled left-button events that super's listeners did not consume act here.
    if (e.isConsumed() || !isEnabled() || !SwingUtilities.isLeftMouseButton(e))
      return;
    if (e.getID() == MouseEvent.MOUSE_PRESSED)
    {
      int pos = _getPosition(e);
      // A press near an item edge starts a resize instead of selecting.
      _resizeItem = _getResizeItem(pos);
      if (_resizeItem < 0)
      {
        int item = getItemAt(pos);
        if (item >= 0)
        {
          setFocusItem(item);
          try
          {
            setSelection(new OneDSelection(item));
          }
          catch (PropertyVetoException ex)
          {
            // a vetoed selection stays as it was
          }
        }
      }
      else
      {
        // Makes pos - _resizeStart the new size, so the item grows by exactly the drag. An item at
        // 100 of size 75 pressed at 176 gives 101; dragging to 200 gives size 99.
        _resizeStart = pos - getItemSize(_resizeItem);
        firePropertyChange("resizeItem", -1, _resizeItem);
      }
    }
    else if (e.getID() == MouseEvent.MOUSE_RELEASED && _resizeItem >= 0)
    {
      int item = _resizeItem;
      _resizeItem = -1;
      // Cleared before firing, so listeners already read -1.
      firePropertyChange("resizeItem", item, -1);
    }
  }

  protected void processMouseMotionEvent(MouseEvent e)
  {
    super.processMouseMotionEvent(e);
    if (e.isConsumed())
      return;
    int pos = _getPosition(e);
    // Dragging resizes only when the press started a resize.
    if (e.getID() == MouseEvent.MOUSE_DRAGGED && _resizeItem >= 0)
      setItemSize(_resizeItem, pos - _resizeStart);
    else if (e.getID() == MouseEvent.MOUSE_MOVED)
      setCursor((_getResizeItem(pos) < 0) ? null :
                Cursor.getPredefinedCursor((_orientation == HORIZONTAL) ?
                                           Cursor.E_RESIZE_CURSOR :
                                           Cursor.S_RESIZE_CURSOR));
  }

  // the item whose trailing edge is within reach of the position, or -1
  private int _getResizeItem(int pos)
  {
    if (!_canResize)
      return -1;
    // Starts from the item a reach past pos, so an edge just after pos is found. Past the last
    // item, it starts from the last visible item. Walking back, edges only get farther once one
    // lies before pos. Example: edge at 175, press at 173 gives |173 - 175| = 2, within reach.
    int item = getItemAt(pos + _RESIZE_REACH);
    if (item < 0)
      item = _items.getPreviousVisibleItem(getItemCount());
    for (; item >= 0; item = _items.getPreviousVisibleItem(item))
    {
      int edge = getItemPosition(item) + getItemSize(item);
      if (Math.abs(pos - edge) <= _RESIZE_REACH)
        return item;
      if (edge < pos)
        break;
    }
    return -1;
  }

  private int _getPosition(MouseEvent e)
  {
    Point p = convertOuterToCanvas(e.getX(), e.getY());
    return (_orientation == HORIZONTAL) ? p.x : p.y;
  }

  // the size across the items: fits the text and the item border
  private int _getDepth()
  {
    // A column header is one text line deep. A row header fits the item count as text (250 items:
    // the width of "250") plus two line heights. Both add the border insets.
    FontMetrics fm = getFontMetrics(getFont());
    BorderPainter border = (ui instanceof EWTHeaderUI) ?
      ((EWTHeaderUI)ui).getHeaderItemBorderPainter(this) : null;
    Insets in = (border == null) ? new Insets(0, 0, 1, 1) :
      border.getInsets(getPaintContext());
    if (_orientation == HORIZONTAL)
      return fm.getHeight() + in.top + in.bottom;
    return fm.stringWidth(String.valueOf(getItemCount())) + 2 * fm.getHeight() +
      in.left + in.right;
  }

  private void _sizeChanged()
  {
    revalidate();
    repaint();
    if (getParent() != null)
      getParent().repaint();
  }

  /**
   * Keeps the items in step with the model.
   */
  private class ModelListener implements OneDModelListener
  {
    public void itemsAdded(OneDModelEvent e)
    {
      if (_ownsItems)
        _items.addItems(e.getStartIndex(), e.getItemCount());
      _sizeChanged();
    }

    public void itemsRemoved(OneDModelEvent e)
    {
      if (_ownsItems)
        _items.removeItems(e.getStartIndex(), e.getItemCount());
      // The focus index may no longer exist, or may name another item.
      _focusItem = -1;
      _sizeChanged();
    }

    public void invalidateItems(OneDModelEvent e)
    {
      // Only data changed, so sizes stay and a repaint is enough.
      repaint();
    }
  }

  /**
   * Pixels on either side of an item edge where a press starts a resize.
   */
  private static final int _RESIZE_REACH = 3;
  private static final int _SELECTED_STATE = 0x20;
  private static final Painter _TEXT_PAINTER = new TextPainter();

  private int _orientation;
  private OneDModel _model;
  private ModelListener _listener;
  private GeometryManager _items;
  private boolean _ownsItems = true;
  private int _focusItem = -1;
  private boolean _drawRaised = true;
  private boolean _firstEdge;
  private boolean _lastEdge;
  private boolean _canMove = true;
  private boolean _canResize = true;
  private Painter _defaultPainter;
  private int _resizeItem = -1;
  private int _resizeStart;
  private OneDSelection _selection = OneDSelection.getEmptySelection();
  private GeneralHeaderSelectionManager _selectionManager;
}
