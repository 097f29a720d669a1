package oracle.bali.ewt.elaf.windows;

import oracle.bali.ewt.header.Header;

/**
 * The border of the level labels of a pivot header: a header item's.
 * The edge flags say which items the painter is for; the look is the
 * same.
 */
public class WindowsPivotHeaderHeaderItemPainter extends WindowsHeaderItemPainter
{
  public WindowsPivotHeaderHeaderItemPainter(boolean horizontal,
                                             boolean firstEdge,
                                             boolean lastEdge)
  {
    // Only horizontal and Header.KEY_DRAW_RAISED reach the header item painter.
    super(Header.KEY_DRAW_RAISED, horizontal);
  }
}
