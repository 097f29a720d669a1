package oracle.bali.ewt.elaf.windows;

import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.BorderPainter;

/**
 * The border of the header cells of a pivot header: that of a header
 * item, raised unless the paint data says otherwise.
 */
public class WindowsPivotCellBorderPainter extends WindowsHeaderItemPainter
{
  /**
   * @param horizontal whether the cells are those of a column header
   */
  public static BorderPainter getBorderPainter(boolean horizontal)
  {
    // Slot 1 holds the horizontal painter and slot 0 the vertical; each is built on first request.
    int i = horizontal ? 1 : 0;
    if (_sPainters[i] == null)
      _sPainters[i] = new WindowsPivotCellBorderPainter(horizontal);
    return _sPainters[i];
  }

  private WindowsPivotCellBorderPainter(boolean horizontal)
  {
    // The paint data key passed to the header item painter is Header.KEY_DRAW_RAISED.
    super(Header.KEY_DRAW_RAISED, horizontal);
  }

  private static final BorderPainter[] _sPainters = new BorderPainter[2];
}
