package oracle.bali.ewt.pivot;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.SwingConstants;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.header.Header;

/**
 * The header view of a scroll pane holding a pivot table: a pivot header
 * with, under (or beside) it, the selectors of the data grid. It is as
 * wide (or tall) as the data, so it scrolls with it.
 */
class PivotScrollPaneView extends LWComponent
{
  public PivotScrollPaneView(PivotTable table)
  {
    this(table, SwingConstants.HORIZONTAL);
  }

  public PivotScrollPaneView(PivotTable table, int orientation)
  {
    _table = table;
    // Any orientation other than HORIZONTAL is taken as vertical.
    _horizontal = (orientation == SwingConstants.HORIZONTAL);
    // No layout manager: doLayout places the two children itself.
    setLayout(null);
    updateLayout();
  }

  public void dispose()
  {
    removeAll();
    _table = null;
  }

  /**
   * Puts the pivot header and the data grid's selectors in this view.
   */
  public void updateLayout()
  {
    // Removing first lets this run again after the table's pivot header or grid selectors change.
    removeAll();
    add(_getPivotHeader());
    add(_getSelectors());
    revalidate();
    repaint();
  }

  /**
   * Sets the pivot header whose level is being resized, whose new edge is
   * drawn over this view; null draws none.
   */
  public void setResizeHeader(PivotHeader header)
  {
    _resizeHeader = header;
    repaint();
  }

  /**
   * As long as the data grid along the scroll direction; across it, a hidden pivot header takes no
   * room. E.g. a header 40 high with selectors 20 high gives 60 for a horizontal view.
   */
  public Dimension getPreferredSize()
  {
    Dimension data = _table.getPivotGrid().getGrid().getPreferredSize();
    Dimension header = _getPivotHeader().isVisible() ?
      _getPivotHeader().getPreferredSize() : new Dimension();
    PivotGrid grid = _table.getPivotGrid();
    return _horizontal ?
      new Dimension(data.width, header.height + grid.getColumnHeaderHeight()) :
      new Dimension(header.width + grid.getRowHeaderWidth(), data.height);
  }

  public void doLayout()
  {
    PivotHeader header = _getPivotHeader();
    Header selectors = _getSelectors();
    // Thickness of the pivot header across the view, 0 when hidden so the selectors start at the
    // edge.
    int size = header.isVisible() ? (_horizontal ?
      header.getPreferredSize().height : header.getPreferredSize().width) : 0;
    if (_horizontal)
    {
      int h = _table.getPivotGrid().getColumnHeaderHeight();
      header.setBounds(0, 0, getWidth(), size);
      selectors.setBounds(0, size, getWidth(), h);
    }
    else
    {
      int w = _table.getPivotGrid().getRowHeaderWidth();
      header.setBounds(0, 0, size, getHeight());
      selectors.setBounds(size, 0, w, getHeight());
    }
  }

  public void paint(Graphics g)
  {
    super.paint(g);
    PivotHeader header = _resizeHeader;
    // Only draws when the resized header is the one shown in this view.
    if (header == null || header != _getPivotHeader())
      return;
    // A negative item means no level is being resized.
    int item = header.getHeaderResizeItem();
    if (item < 0)
      return;
    Header levels = header.getHeader();
    // The far side of the resized level: a level at 10 of size 25 draws the line at 35.
    int edge = levels.getItemPosition(item) + levels.getItemSize(item);
    Color c = getUIDefaults().getColor(LookAndFeel.CONTROL_TEXT);
    // Falls back to black when the look and feel gives no control text color.
    g.setColor((c == null) ? Color.black : c);
    if (_horizontal)
      g.fillRect(0, edge, getWidth(), _FEEDBACK_SIZE);
    else
      g.fillRect(edge, 0, _FEEDBACK_SIZE, getHeight());
  }

  private PivotHeader _getPivotHeader()
  {
    return _table.getPivotHeader(_horizontal ? SwingConstants.HORIZONTAL :
                                 SwingConstants.VERTICAL);
  }

  private Header _getSelectors()
  {
    PivotGrid grid = _table.getPivotGrid();
    return _horizontal ? grid.getColumnHeader() : grid.getRowHeader();
  }

  /**
   * Thickness in pixels of the resize line.
   */
  private static final int _FEEDBACK_SIZE = 3;

  private PivotTable _table;
  private boolean _horizontal;
  private PivotHeader _resizeHeader;
}
