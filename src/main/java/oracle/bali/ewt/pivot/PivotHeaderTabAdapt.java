/*
 * Reposts a pivot header's level resizes, drills and collapses as new events whose source is the
 * pivot table, so table listeners hear them without watching each header. Resizes get the
 * header-level resize ids and keep the header that sent them. Drill and collapse events keep their
 * own id and fields. Once dispose clears the table, every handler posts nothing.
 */
package oracle.bali.ewt.pivot;

import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.table.TableResizeListener;

/**
 * Passes the level resizes, drills and collapses of a pivot header on to
 * the pivot table, as its own events.
 */
class PivotHeaderTabAdapt
  implements TableResizeListener, DrillListener, CollapseListener
{
  public PivotHeaderTabAdapt(PivotTable table)
  {
    _table = table;
  }

  public void dispose()
  {
    _table = null;
  }

  public void columnResizing(TableEvent e)
  {
    _postResize(e, PivotHeaderEvent.HEADER_COLUMN_RESIZING);
  }

  public void columnResized(TableEvent e)
  {
    _postResize(e, PivotHeaderEvent.HEADER_COLUMN_RESIZED);
  }

  public void rowResizing(TableEvent e)
  {
    _postResize(e, PivotHeaderEvent.HEADER_ROW_RESIZING);
  }

  public void rowResized(TableEvent e)
  {
    _postResize(e, PivotHeaderEvent.HEADER_ROW_RESIZED);
  }

  /**
   * A drill request and a completed drill are copied the same way, and the copied id tells them
   * apart.
   */
  public void headerCellDrillRequest(DrillEvent e)
  {
    _postDrill(e);
  }

  public void headerCellDrill(DrillEvent e)
  {
    _postDrill(e);
  }

  public void collapse(CollapseEvent e)
  {
    // Only the source changes; the id, orientation, index and state go over as they came.
    if (_table != null)
      _table.postEvent(new CollapseEvent(_table, e.getID(),
                                         e.getOrientation(), e.getIndex(),
                                         e.getState()));
  }

  private void _postDrill(DrillEvent e)
  {
    if (_table != null)
      _table.postEvent(new DrillEvent(_table, e.getID(), e.getOrientation(),
                                      e.getColumn(), e.getRow(),
                                      e.getDataItem()));
  }

  private void _postResize(TableEvent e, int id)
  {
    // Resize events from any source other than a PivotHeader are dropped, since the new event must
    // name the header whose level was resized.
    if (_table != null && e.getSource() instanceof PivotHeader)
      _table.postEvent(new PivotHeaderEvent(_table, id,
                                            (PivotHeader)e.getSource(),
                                            e.getColumn(), e.getRow()));
  }

  private PivotTable _table;
}
