/*
 * Supplies border and extra-canvas painters for the pivot header's own header items. The public
 * getters cast to Header, read its orientation and edge flags, and pass them to two static
 * lookups. These lookups index cache arrays by the flags and build each painter on first use. The
 * first item uses only the first-edge flag, the last item and the extra canvas use only the
 * last-edge flag, and middle items use neither.
 */
package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTPivotHeaderHeaderUI;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.Painter;

/**
 * Oracle header UI for the HeaderHeader.
 */
public class OracleEWTPivotHeaderHeaderUI extends BasicEWTPivotHeaderHeaderUI
{
  public static ComponentUI createUI(final JComponent x)
  {
    // The instance is built lazily on the first call and shared after that; x plays no part.
    if (_sInstance == null)
    {
      _sInstance = new OracleEWTPivotHeaderHeaderUI();
    }

    return _sInstance;
  }

  public BorderPainter getFirstItemBorderPainter(final JComponent c)
  {
    Header header = (Header)c;
    boolean isHorizontal = _isHorizontal(header);
    // The last-edge flag is forced to false because this painter serves the first item.
    return _getBorderPainter(isHorizontal, header.isFirstEdge(), false);
  }

  public BorderPainter getLastItemBorderPainter(final JComponent c)
  {
    Header header = (Header)c;
    boolean isHorizontal = _isHorizontal(header);
    // The first-edge flag is forced to false because this painter serves the last item.
    return _getBorderPainter(isHorizontal, false, header.isLastEdge());
  }

  public BorderPainter getHeaderItemBorderPainter(final JComponent c)
  {
    Header header = (Header) c;
    boolean isHorizontal = _isHorizontal(header);
    // Middle items get the no-edge painter, at index 3 when horizontal and 7 when vertical.
    return _getBorderPainter(isHorizontal, false, false);
  }

  public Painter getExtraCanvasPainter(final JComponent c)
  {
    Header header = (Header)c;
    boolean isHorizontal = _isHorizontal(header);
    return _getExtraCanvasPainter(isHorizontal, header.isLastEdge());
  }

  private static BorderPainter _getBorderPainter(boolean isHorizontal, 
                                                 boolean isFirstEdge,
                                                 boolean isLastEdge)
  {
    // Doing it this way makes the intent obvious, unlike the nifty
    // bitfield option
    int i = 0;
    // Index bits are vertical 4, not-first-edge 2 and not-last-edge 1, giving 0 to 7. For example,
    // the first item of a vertical header that is on its first edge gives 4 + 0 + 1 = 5.
    if (!isHorizontal)
      i += 4;
    if (!isFirstEdge)
      i += 2;
    if (!isLastEdge)
      i += 1;

    if (_sBorderPainters[i] == null)
    {
      _sBorderPainters[i] = new OraclePivotHeaderHeaderItemPainter(isHorizontal,
                                                                 isFirstEdge,
                                                                 isLastEdge);
    }

    return _sBorderPainters[i];
  }

  private static BorderPainter _getExtraCanvasPainter(boolean isHorizontal, 
                                                      boolean isLastEdge)
  {
    // Doing it this way makes the intent obvious, unlike the nifty
    // bitfield option
    int i = 0;
    // Vertical adds 2 and not-last-edge adds 1, so the index fits the four slots of
    // _sExtraCanvasPainters.
    if (!isHorizontal)
      i += 2;
    if (!isLastEdge)
      i += 1;

    if (_sExtraCanvasPainters[i] == null)
    {
      _sExtraCanvasPainters[i] = 
        new HeaderExtraCanvasPainter(isHorizontal,  isLastEdge);
    }

    return _sExtraCanvasPainters[i];
  }

  // Orientation 0 is horizontal.
  private static boolean _isHorizontal(Header header)
  {
    // Every orientation except Header.HORIZONTAL is treated as vertical.
    return (header.getOrientation() == Header.HORIZONTAL);
  }

  private static BorderPainter[] _sBorderPainters = new BorderPainter[8];
  /**
   * Holds HeaderExtraCanvasPainter objects, which getExtraCanvasPainter hands back as Painters.
   */
  private static BorderPainter[] _sExtraCanvasPainters = new BorderPainter[4];
  private static OracleEWTPivotHeaderHeaderUI _sInstance;

  private OracleEWTPivotHeaderHeaderUI()
  {
  }
}
