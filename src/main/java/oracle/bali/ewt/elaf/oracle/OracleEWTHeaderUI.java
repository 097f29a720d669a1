/*
 * Gives each Header the basic header delegate, but with item border painters chosen by the
 * header's orientation and by whether the item is the first or the last. Each painter is made the
 * first time its combination is asked for, then kept in a static array shared by every header.
 */
package oracle.bali.ewt.elaf.oracle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTHeaderUI;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.BorderPainter;

/**
 * The Oracle Header delegate: items with curved ends at the table's edges.
 */
public class OracleEWTHeaderUI extends BasicEWTHeaderUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public BorderPainter getHeaderItemBorderPainter(JComponent c)
  {
    return _getPainter((Header)c, false, false);
  }

  public BorderPainter getFirstItemBorderPainter(JComponent c)
  {
    return _getPainter((Header)c, true, false);
  }

  public BorderPainter getLastItemBorderPainter(JComponent c)
  {
    return _getPainter((Header)c, false, true);
  }

  private static BorderPainter _getPainter(Header header, boolean first,
                                           boolean last)
  {
    boolean horizontal = (header.getOrientation() == Header.HORIZONTAL);
    // Packs the three flags into a slot: for example, a vertical header's first item is 4 + 2 + 0
    // = 6, and a horizontal header's middle item is 0.
    int i = (horizontal ? 0 : 4) + (first ? 2 : 0) + (last ? 1 : 0);
    // A slot is filled on its first request and reused after that.
    if (_sPainters[i] == null)
      _sPainters[i] = new OracleHeaderItemPainter(horizontal, first, last);
    return _sPainters[i];
  }

  private static final BorderPainter[] _sPainters = new BorderPainter[8];
  private static final OracleEWTHeaderUI _sInstance = new OracleEWTHeaderUI();
}
