/*
 * Fills the corner between the pivot table's headers, painting it with the UI's corner painter and
 * acting as a drop target for pivot items dragged between headers. While dragging, the pointer's
 * side of the corner's diagonal picks the column or row pivot header, and that header shows a drop
 * location. Leaving or dropping clears that feedback. A drop reads the PivotTransfer, computes the
 * target index, deselects everything and fires a pivot event to move the item, unless it lands
 * where it started.
 */
package oracle.bali.ewt.pivot;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.beans.PropertyVetoException;
import java.io.IOException;

import javax.swing.SwingConstants;
import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.bali.share.datatransfer.TransferUtils;

class PivotCorner extends LWComponent
  implements DropTargetListener
{

  public PivotCorner(PivotTable table)
  {
    super();
    _pivotTable = table;
    // The drop target routes drag events to this component's own listener methods; dispose
    // detaches it.
    _dropTarget = new DropTarget(this, this);
    setBackground(UIManager.getColor(LookAndFeel.CONTROL));
  }

  public void updateUI()
  {
    super.updateUI();
    // The background is reapplied after a look-and-feel change so it tracks the current control
    // color.
    setBackground(UIManager.getColor(LookAndFeel.CONTROL));
  }

  public void dispose()
  {
    // remove the Drop Target
    _dropTarget.setComponent(null);
    _dropTarget.removeDropTargetListener(this);
    _dropTarget = null;

    _pivotHeader = null;
    _pivotTable = null;
  }

  public void paint(Graphics g)
  {
    _pivotTable.getPivotTableUI().getCornerPainter(_pivotTable,
          3).paint(getPaintContext(),
                                            g,
                                            0,
                                            0,
                                            getWidth(),
                                            getHeight());
  }

  public Object getPaintData(Object key)
  {
    // Paint data is delegated to the pivot table.
    return _pivotTable.getPaintData(key);
  }

  // DropTargetListener
  public void dragEnter(DropTargetDragEvent evt)
  {
    //swallow this event
  }

  public void dragOver(DropTargetDragEvent evt)
  {
    // Drags are rejected while the table is disabled or when no offered flavor matches
    // PivotTransfer's flavor.
    if (!_acceptDrag(evt))
    {
      evt.rejectDrag();
      return;
    }

    _updateFeedback(evt.getDropTargetContext().getComponent(), evt.getLocation());
  }

  public void dragScroll(DropTargetDragEvent evt)
  {
  }

  public void dragExit(DropTargetEvent evt)
  {
    // Passing null clears the drop location on whichever header last showed it.
    _updatePivotHeader(null, null);
  }

  public void dropActionChanged(DropTargetDragEvent evt)
  {
  }

  /**
   * The drop is accepted as a copy before its data is checked, so a drop without PivotTransfer
   * data is still accepted but completes with success false.
   */
  public void drop(DropTargetDropEvent evt)
  {
    // always accept the DropEvent
    evt.acceptDrop(DnDConstants.ACTION_COPY);

    // no more feedback
    _updatePivotHeader(null, null);

    Object data = null;
    Transferable transferable = evt.getTransferable();

    // Read failures leave data null and fall through to that failed completion.
    try
    {
      data = transferable.getTransferData(PivotTransfer.DATA_FLAVOR);
    }
    catch (IOException ioe)
    {
    }
    catch (UnsupportedFlavorException ufe)
    {
    }

    boolean success = false;

    if ((data != null) && (data instanceof PivotTransfer))
    {
      PivotTransfer transfer = (PivotTransfer)data;

      Object sourceHeader = transfer.getSource();
      int sourceIndex = transfer.getIndex();

      Point cachedPoint = evt.getLocation();
      PivotHeader targetHeader = _getPivotHeader(evt.getDropTargetContext().getComponent(),
                                                 cachedPoint);
      int targetIndex = _getIndex(targetHeader, cachedPoint);

      PivotTable pivotTable = _pivotTable;

      // boolean tracking if a move should happen
      boolean doMove = true;

      // if the source and target headers are the same then we
      // need to do a small fudge with the index numbers
      if (sourceHeader == targetHeader)
      {
        // if the sourceIndex is less than the target index then
        // decrement the target index
        if (sourceIndex < targetIndex)
          targetIndex -= 1;

        // if the 2 indices are still the same then we are dropping the
        // PivotItem in its current location
        if (sourceIndex == targetIndex)
          doMove = false;

      }

      // Worked example within one header: moving index 1 to drop index 3 gives target 2; dropping
      // index 1 at index 2 gives target 1, so no move happens.
      if (doMove)
      {
        // deselect all before the move
        try
        {
          // A vetoed deselection is ignored, and the move still fires.
          pivotTable.deselectAll();
        }
        catch (PropertyVetoException pve) {}

        // now we do the move...
        pivotTable.firePivotEvent(sourceHeader, sourceIndex,
                                  targetHeader, targetIndex);

      }
      success = true;
    }
    evt.dropComplete(success);
  }

  // Helper Methods
  private boolean _acceptDrag(DropTargetDragEvent dtde)
  {
    if (!_pivotTable.isEnabled())
      return false;

    DataFlavor[] flavors = dtde.getCurrentDataFlavors();

    if(flavors == null)
      return false;

    for(int i = 0 ; i < flavors.length; i++)
    {
      if(TransferUtils.supportsDataFlavor(flavors[i],
                                          PivotTransfer.DATA_FLAVOR))
        return true;
    }

    return false;
  }

  // get the proper header...
  private PivotHeader _getPivotHeader(Component source,
                                      Point  point)
  {
    // Points with x >= y, on or above the diagonal from the top-left, map to the column
    // (horizontal) header, and the rest map to the row header. For example, (20, 10) picks the
    // column header.
    PivotHeader pivotHeader = null;

    // cross the diagonal => horizontal, else vertical...
    if (point.x >= point.y)
    {
      pivotHeader = _getHorizontalHeader();
    }
    else
    {
      pivotHeader = _getVerticalHeader();
    }

    return pivotHeader;
  }

  // update the feedback of the various PivotHeaders...
  private void _updateFeedback(Component source, Point point)
  {
    PivotHeader header = _getPivotHeader(source, point);

    _updatePivotHeader(header, point);
  }

  private void _updatePivotHeader(PivotHeader header,
                                  Point point)
  {
    // When the target header changes, the old header's drop location is reset to -1 before the new
    // header is stored.
    if (_pivotHeader != header)
    {
      if (_pivotHeader != null)
        _pivotHeader.setDropLocation
          (-1, false);
    }
    _pivotHeader = header;
    if (_pivotHeader != null)
    {
      // get the index
      int index = _getIndex(header, point);

      //set the index on the header
      _pivotHeader.setDropLocation(index, false);
    }
  }

  /**
   * A horizontal header is probed on its row header at x = 1 using the pointer's y, and a vertical
   * one on its column header at y = 1 using the pointer's x.
   */
  private int _getIndex(PivotHeader header, Point point)
  {
    int cachedIndex = -1;

    if (header.getOrientation() == SwingConstants.HORIZONTAL)
    {
      cachedIndex = header.getRowHeader().getItemAt(1, point.y);
    }
    else
      cachedIndex = header.getColumnHeader().getItemAt(point.x, 1);

    return cachedIndex;
  }

  private PivotHeader _getHorizontalHeader()
  {
    return _pivotTable.getColumnPivotHeader();
  }

  private PivotHeader _getVerticalHeader()
  {
    return _pivotTable.getRowPivotHeader();
  }

  private DropTarget _dropTarget;
  private PivotTable _pivotTable;
  /**
   * The header currently showing drop feedback, or null when none does.
   */
  private PivotHeader _pivotHeader;

}
