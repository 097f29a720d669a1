package oracle.bali.ewt.chooser.color;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelAdapter;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * A grid of color swatches over a <code>TwoDModel</code> of
 * <code>Color</code>s (a null cell is "No Color"). One cell may be
 * selected: its color is the selected color, and each change fires a
 * "selectedColor" property change. One cell may be armed, as the cell
 * under the mouse of a drop down. The focus cell shows a focus rectangle
 * while the grid has the focus. Outside a drop down, a mouse press and the
 * arrow, Home and End keys select the cell and make it the focus cell;
 * in a drop down its owner handles the mouse and keys.
 */
class ColorGrid extends LWComponent
{
  public ColorGrid()
  {
    // Made before setColorPalette below, which registers it with the palette.
    _listener = new ModelListener();
    setFocusable(true);
    // A non-null tooltip text registers the grid with the tooltip manager; the text of each cell
    // comes from getToolTipText(MouseEvent).
    setToolTipText("");
    // The process methods below then run even when no listener is added.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.KEY_EVENT_MASK |
                 AWTEvent.FOCUS_EVENT_MASK);
    setColorPalette(null);
  }

  /**
   * Sets the palette; null sets the default palette. The selected color
   * stays selected when the palette holds it.
   */
  public void setColorPalette(TwoDModel palette)
  {
    if (palette == null)
      palette = _getDefaultPalette();

    // Read from the old palette before it is replaced, so the same color can be looked for in the
    // new one.
    Color selectedColor = getSelectedColor();

    if (_model != null)
      _model.removeModelListener(_listener);
    _model = palette;
    _model.addModelListener(_listener);

    // Indices into the old palette may not exist in the new one, so they are cleared before the
    // color is looked up again.
    _armedColumn = -1;
    _armedRow = -1;
    _selectedColumn = -1;
    _selectedRow = -1;
    // Fires "selectedColor" (old color to null) when the new palette does not hold the color.
    setSelectedColor(selectedColor);
    revalidate();
    repaint();
  }

  public TwoDModel getColorPalette()
  {
    return _model;
  }

  public TwoDModel getModel()
  {
    return _model;
  }

  /**
   * Sets whether the grid is in a drop down, where its owner handles the
   * mouse and keys.
   */
  public void setInDropDown(boolean inDropDown)
  {
    _inDropDown = inDropDown;
  }

  /**
   * Selects the first cell of the color, or no cell for null or a color
   * the palette doesn't hold.
   */
  public void setSelectedColor(Color color)
  {
    // The first match is taken in row order: rows top to bottom, each row left to right.
    Cell cell = (color == null) ? null : _findColor(color);

    if (cell == null)
      _setSelectedCell(-1, -1);
    else
      _setSelectedCell(cell.column, cell.row);
  }

  /**
   * Returns the color of the selected cell, or null.
   */
  public Color getSelectedColor()
  {
    // A selected column of -1 means no cell is selected.
    if ((_model == null) || (_selectedColumn == -1))
      return null;

    return (Color)_model.getData(_selectedColumn, _selectedRow);
  }

  public int getSelectedColumn()
  {
    return _selectedColumn;
  }

  public int getSelectedRow()
  {
    return _selectedRow;
  }

  /**
   * Puts a color in the selected cell's place in the palette.
   */
  public void replaceSelectedColor(Color color)
  {
    // Does nothing without a selection. The cell stays selected, so the new color becomes the
    // selected color.
    if (_selectedColumn == -1)
      return;

    Color oldColor = getSelectedColor();
    _model.setData(_selectedColumn, _selectedRow, color);
    repaint();
    firePropertyChange(_PROPERTY_SELECTED_COLOR, oldColor, color);
  }

  /**
   * Returns the palette's color nearest to a color, or null.
   */
  public Color getClosestColor(Color color)
  {
    Color closest = null;
    long closestDistance = Long.MAX_VALUE;

    for (int column = 0; column < _model.getColumnCount(); column++)
    {
      for (int row = 0; row < _model.getRowCount(); row++)
      {
        Color c = (Color)_model.getData(column, row);
        // Null cells are skipped; a null color, or a palette of only null cells, gives null.
        if ((c == null) || (color == null))
          continue;

        // Squared distance in RGB; no root is needed to compare. E.g. (10, 20, 30) against black
        // gives 100 + 400 + 900 = 1400, and the largest is 3 × 255² = 195075. On a tie the first
        // cell in column order wins.
        long red = c.getRed() - color.getRed();
        long green = c.getGreen() - color.getGreen();
        long blue = c.getBlue() - color.getBlue();
        long distance = red * red + green * green + blue * blue;
        if (distance < closestDistance)
        {
          closest = c;
          closestDistance = distance;
        }
      }
    }

    return closest;
  }

  /**
   * Sets whether the focus cell shows a focus rectangle.
   */
  public void setDrawFocus(boolean drawFocus)
  {
    _drawFocus = drawFocus;
    repaint();
  }

  public void setFocusCell(Cell cell)
  {
    _focusCell = cell;
    repaint();
  }

  public Cell getFocusCell()
  {
    return _focusCell;
  }

  /**
   * Arms a cell, or no cell for -1.
   */
  public void setArmedCell(int column, int row)
  {
    _armedColumn = column;
    _armedRow = row;
    repaint();
  }

  public int getArmedColumn()
  {
    return _armedColumn;
  }

  public int getArmedRow()
  {
    return _armedRow;
  }

  /**
   * Makes a cell the focus cell, scrolls it into view and asks for the
   * focus.
   * @param event the event that caused the request, or null
   */
  public void requestFocus(int column, int row, AWTEvent event)
  {
    // With -1 in either index, only the focus is asked for and the focus cell stays as it was.
    if ((column != -1) && (row != -1))
    {
      setFocusCell(new Cell(column, row));
      scrollCellIntoView(column, row);
    }
    requestFocus();
  }

  public void scrollCellIntoView(int column, int row)
  {
    Insets insets = getInsets();
    // Cell positions start inside the border, so the insets move them into the component's
    // coordinates.
    scrollRectToVisible(new Rectangle(getColumnPosition(column) + insets.left,
                                      getRowPosition(row) + insets.top,
                                      getColumnWidth(column),
                                      getRowHeight(row)));
  }

  /**
   * Converts a point of the component to the cells' coordinates, which
   * start inside the border.
   */
  public Point convertOuterToCanvas(int x, int y)
  {
    Insets insets = getInsets();
    return new Point(x - insets.left, y - insets.top);
  }

  /**
   * Returns the column at x of the cells' coordinates, or -1.
   */
  public int getColumnAt(int x)
  {
    return _getIndexAt(x, _model.getColumnCount());
  }

  /**
   * Returns the row at y of the cells' coordinates, or -1.
   */
  public int getRowAt(int y)
  {
    return _getIndexAt(y, _model.getRowCount());
  }

  public int getColumnCount()
  {
    return _model.getColumnCount();
  }

  public int getRowCount()
  {
    return _model.getRowCount();
  }

  public int getColumnPosition(int column)
  {
    // Cells are square and fixed at _CELL_SIZE pixels: column 3 starts at 3 × 18 = 54.
    return column * _CELL_SIZE;
  }

  public int getRowPosition(int row)
  {
    return row * _CELL_SIZE;
  }

  public int getColumnWidth(int column)
  {
    return _CELL_SIZE;
  }

  public int getRowHeight(int row)
  {
    return _CELL_SIZE;
  }

  public Dimension getPreferredSize()
  {
    Insets insets = getInsets();
    return new Dimension(
      _model.getColumnCount() * _CELL_SIZE + insets.left + insets.right,
      _model.getRowCount() * _CELL_SIZE + insets.top + insets.bottom);
  }

  public Dimension getMinimumSize()
  {
    // The grid never shrinks below its full size.
    return getPreferredSize();
  }

  public String getToolTipText(MouseEvent e)
  {
    Point p = convertOuterToCanvas(e.getX(), e.getY());
    int column = getColumnAt(p.x);
    int row = getRowAt(p.y);

    // Points outside the cells show no tooltip.
    if ((column == -1) || (row == -1))
      return null;

    return getAccessibleName(column, row,
                             (Color)_model.getData(column, row));
  }

  /**
   * Stops listening to the palette.
   */
  public void dispose()
  {
    // After this the grid no longer follows palette changes, but it still reads the palette when
    // painted.
    _model.removeModelListener(_listener);
  }

  /**
   * Returns the name of a cell's color: its red, green and blue values,
   * or "No Color".
   */
  protected String getAccessibleName(int column, int row, Color color)
  {
    ResourceBundle bundle = ResourceBundle.getBundle(
      _ACCESS_RESOURCE, LocaleUtils.getDefaultableLocale(this));

    if (color == null)
      return bundle.getString(_KEY_NO_COLOR);

    // The pattern gets red, green and blue as arguments 0, 1 and 2.
    return MessageFormat.format(bundle.getString(_KEY_TOOLTIP),
                                color.getRed(), color.getGreen(),
                                color.getBlue());
  }

  protected void paintComponent(Graphics g)
  {
    Insets insets = getInsets();
    int width = getWidth();
    int height = getHeight();

    // Fills the whole component, border area included, before the cells.
    g.setColor(getBackground());
    g.fillRect(0, 0, width, height);

    for (int column = 0; column < _model.getColumnCount(); column++)
    {
      for (int row = 0; row < _model.getRowCount(); row++)
      {
        int x = insets.left + getColumnPosition(column);
        int y = insets.top + getRowPosition(row);
        Color color = (Color)_model.getData(column, row);
        // 18 − 2 × 3 = 12: the swatch is 12 pixels square, 3 pixels in from each side of its cell.
        int size = _CELL_SIZE - 2 * _SWATCH_INSET;

        // The swatch, white and struck through for "No Color".
        g.setColor((color == null) ? Color.white : color);
        g.fillRect(x + _SWATCH_INSET, y + _SWATCH_INSET, size, size);
        g.setColor(Color.gray);
        // drawRect covers width + 1 pixels, so size − 1 keeps the outline on the swatch.
        g.drawRect(x + _SWATCH_INSET, y + _SWATCH_INSET, size - 1, size - 1);
        if (color == null)
        {
          g.setColor(Color.red);
          // From the swatch's bottom left corner to its top right corner.
          g.drawLine(x + _SWATCH_INSET, y + _CELL_SIZE - _SWATCH_INSET - 1,
                     x + _CELL_SIZE - _SWATCH_INSET - 1, y + _SWATCH_INSET);
        }

        // Armed wins over selected: a cell that is both shows the highlight ring.
        if ((column == _armedColumn) && (row == _armedRow))
        {
          // Two nested rectangles give a 2 pixel ring at the cell's edge, clear of the swatch
          // inside its 3 pixel inset.
          g.setColor(UIManager.getColor("textHighlight"));
          g.drawRect(x, y, _CELL_SIZE - 1, _CELL_SIZE - 1);
          g.drawRect(x + 1, y + 1, _CELL_SIZE - 3, _CELL_SIZE - 3);
        }
        else if ((column == _selectedColumn) && (row == _selectedRow))
        {
          g.setColor(getForeground());
          g.drawRect(x, y, _CELL_SIZE - 1, _CELL_SIZE - 1);
          g.drawRect(x + 1, y + 1, _CELL_SIZE - 3, _CELL_SIZE - 3);
        }

        if (_drawFocus && hasFocus() && (_focusCell != null) &&
            (column == _focusCell.column) && (row == _focusCell.row))
        {
          g.setColor(getForeground());
          // Every other pixel along the cell's four edges, a dotted rectangle drawn over any ring.
          for (int i = 0; i < _CELL_SIZE; i += 2)
          {
            g.drawLine(x + i, y, x + i, y);
            g.drawLine(x + i, y + _CELL_SIZE - 1, x + i, y + _CELL_SIZE - 1);
            g.drawLine(x, y + i, x, y + i);
            g.drawLine(x + _CELL_SIZE - 1, y + i, x + _CELL_SIZE - 1, y + i);
          }
        }
      }
    }
  }

  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);

    // Acts only on an unconsumed left press after the listeners have seen it; in a drop down, the
    // owner handles the mouse.
    if (_inDropDown || e.isConsumed() || !isEnabled() ||
        (e.getID() != MouseEvent.MOUSE_PRESSED) ||
        !SwingUtilities.isLeftMouseButton(e))
      return;

    Point p = convertOuterToCanvas(e.getX(), e.getY());
    _selectAndFocus(getColumnAt(p.x), getRowAt(p.y));
    // The focus is asked for even when the press misses every cell.
    requestFocus();
  }

  protected void processKeyEvent(KeyEvent e)
  {
    super.processKeyEvent(e);

    // An empty palette takes no keys, because the clamp below would give -1.
    if (_inDropDown || e.isConsumed() || !isEnabled() ||
        (e.getID() != KeyEvent.KEY_PRESSED) ||
        (_model.getColumnCount() == 0) || (_model.getRowCount() == 0))
      return;

    // With no focus cell yet, the keys start from the top left cell.
    int column = (_focusCell == null) ? 0 : _focusCell.column;
    int row = (_focusCell == null) ? 0 : _focusCell.row;

    switch (e.getKeyCode())
    {
      case KeyEvent.VK_LEFT:
        column--;
        break;
      case KeyEvent.VK_RIGHT:
        column++;
        break;
      case KeyEvent.VK_UP:
        row--;
        break;
      case KeyEvent.VK_DOWN:
        row++;
        break;
      case KeyEvent.VK_HOME:
        column = 0;
        row = 0;
        break;
      case KeyEvent.VK_END:
        column = _model.getColumnCount() - 1;
        row = _model.getRowCount() - 1;
        break;
      // Space selects the focus cell without moving.
      case KeyEvent.VK_SPACE:
        break;
      default:
        return;
    }

    // The keys stop at the edges.
    column = Math.max(0, Math.min(_model.getColumnCount() - 1, column));
    row = Math.max(0, Math.min(_model.getRowCount() - 1, row));
    _selectAndFocus(column, row);
    // Only keys the grid used are consumed; any other key returned at default.
    e.consume();
  }

  protected void processFocusEvent(FocusEvent e)
  {
    super.processFocusEvent(e);
    // A focus change shows or hides the focus rectangle.
    repaint();
  }

  private void _selectAndFocus(int column, int row)
  {
    // A miss leaves both the selection and the focus cell as they are.
    if ((column == -1) || (row == -1))
      return;

    _setSelectedCell(column, row);
    setFocusCell(new Cell(column, row));
    scrollCellIntoView(column, row);
  }

  private void _setSelectedCell(int column, int row)
  {
    Color oldColor = getSelectedColor();
    _selectedColumn = column;
    _selectedRow = row;
    repaint();
    // Nothing is sent when the two colors are equal, so moving between cells of the same color
    // fires no change.
    firePropertyChange(_PROPERTY_SELECTED_COLOR, oldColor,
                       getSelectedColor());
  }

  private Cell _findColor(Color color)
  {
    for (int row = 0; row < _model.getRowCount(); row++)
    {
      for (int column = 0; column < _model.getColumnCount(); column++)
      {
        // Color.equals compares RGB and alpha; null cells never match, because color is never null
        // here.
        if (color.equals(_model.getData(column, row)))
          return new Cell(column, row);
      }
    }
    return null;
  }

  private int _getIndexAt(int position, int count)
  {
    // A negative position gives -1 instead of rounding toward zero: -5 / 18 is 0 in Java and would
    // hit column 0. 40 gives 2.
    int index = (position < 0) ? -1 : position / _CELL_SIZE;
    // An index at or past the count lies outside the cells.
    return (index < count) ? index : -1;
  }

  private static TwoDModel _getDefaultPalette()
  {
    // Each grid gets its own copy, so replacing a color changes no other grid.
    ArrayTwoDModel palette = new ArrayTwoDModel(_DEFAULT_COLUMNS,
                                                _DEFAULT_COLORS.length /
                                                _DEFAULT_COLUMNS);
    // 40 colors in rows of 8 give 8 columns by 5 rows; index i goes to column i % 8, row i / 8, so
    // 9 lands in column 1 of row 1.
    for (int i = 0; i < _DEFAULT_COLORS.length; i++)
    {
      palette.setData(i % _DEFAULT_COLUMNS, i / _DEFAULT_COLUMNS,
                      new Color(_DEFAULT_COLORS[i]));
    }
    return palette;
  }

  /**
   * Keeps the selection inside a palette that changes size.
   */
  private class ModelListener extends TwoDModelAdapter
  {
    public void rowsRemoved(TwoDModelEvent e)
    {
      _changed();
    }

    public void columnsRemoved(TwoDModelEvent e)
    {
      _changed();
    }

    public void rowsAdded(TwoDModelEvent e)
    {
      _changed();
    }

    public void columnsAdded(TwoDModelEvent e)
    {
      _changed();
    }

    public void invalidateCells(TwoDModelEvent e)
    {
      // Only colors changed, so only a repaint is needed.
      repaint();
    }

    private void _changed()
    {
      // A shrink that drops the selected cell clears the selection and fires the change. A cell
      // still in range stays selected even if its color changed.
      if ((_selectedColumn >= _model.getColumnCount()) ||
          (_selectedRow >= _model.getRowCount()))
      {
        _selectedColumn = -1;
        _setSelectedCell(-1, -1);
      }
      revalidate();
      repaint();
    }
  }

  private TwoDModel _model;
  private final ModelListener _listener;
  private boolean _inDropDown;
  private boolean _drawFocus = true;
  private Cell _focusCell;
  private int _selectedColumn = -1;
  private int _selectedRow = -1;
  private int _armedColumn = -1;
  private int _armedRow = -1;

  /**
   * Cell positions, sizes, hit tests and painting all derive from this one size.
   */
  private static final int _CELL_SIZE = 18;
  private static final int _SWATCH_INSET = 3;
  /**
   * _DEFAULT_COLORS.length must be a multiple of this, or the extra colors would fall past the
   * last row.
   */
  private static final int _DEFAULT_COLUMNS = 8;
  // Five rows of eight: grays, then full, dark, light and pale hues.
  private static final int[] _DEFAULT_COLORS =
  {
    0x000000, 0x333333, 0x666666, 0x808080, 0x999999, 0xC0C0C0, 0xE0E0E0, 0xFFFFFF,
    0xFF0000, 0xFF8000, 0xFFFF00, 0x00FF00, 0x00FFFF, 0x0000FF, 0x8000FF, 0xFF00FF,
    0x800000, 0x804000, 0x808000, 0x008000, 0x008080, 0x000080, 0x400080, 0x800080,
    0xFF8080, 0xFFC080, 0xFFFF80, 0x80FF80, 0x80FFFF, 0x8080FF, 0xC080FF, 0xFF80FF,
    0xFFE0E0, 0xFFF0E0, 0xFFFFE0, 0xE0FFE0, 0xE0FFFF, 0xE0E0FF, 0xF0E0FF, 0xFFE0FF,
  };

  private static final String _PROPERTY_SELECTED_COLOR = "selectedColor";
  private static final String _ACCESS_RESOURCE =
    "oracle.bali.ewt.resource.AccessibilityBundle";
  private static final String _KEY_NO_COLOR = "COLORPALETTE.NO_COLOR";
  private static final String _KEY_TOOLTIP = "COLORPALETTE.TOOLTIP";
}
