package oracle.bali.ewt.pivot;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * The data of a pivot drag: the level at an index of the pivot header (or
 * other source) it is dragged from.
 */
public class PivotTransfer implements Transferable
{
  /**
   * The only flavor offered; its data is the transfer itself.
   */
  public static final DataFlavor DATA_FLAVOR =
    new DataFlavor(PivotTransfer.class, "Pivot item");

  /**
   * index is the position of the dragged level in source.
   */
  public PivotTransfer(Object source, int index)
  {
    _source = source;
    _index = index;
  }

  public Object getSource()
  {
    return _source;
  }

  public int getIndex()
  {
    return _index;
  }

  public DataFlavor[] getTransferDataFlavors()
  {
    return new DataFlavor[]{DATA_FLAVOR};
  }

  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return DATA_FLAVOR.equals(flavor);
  }

  public Object getTransferData(DataFlavor flavor)
    throws UnsupportedFlavorException
  {
    if (!isDataFlavorSupported(flavor))
      throw new UnsupportedFlavorException(flavor);
    // The transfer is its own data, so a receiver gets both source and index.
    return this;
  }

  private Object _source;
  private int _index;
}
