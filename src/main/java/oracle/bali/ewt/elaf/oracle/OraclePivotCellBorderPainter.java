package oracle.bali.ewt.elaf.oracle;

import oracle.bali.ewt.painter.BorderPainter;

/**
 * The border of the header cells of a pivot header: that of a column
 * header item, drawn around each (big) cell.
 */
public class OraclePivotCellBorderPainter extends OraclePivotGridHeaderItemPainter
{
  public static BorderPainter getBorderPainter()
  {
    // Created on the first request; the same painter is returned every time after that.
    if (_sInstance == null)
      _sInstance = new OraclePivotCellBorderPainter();
    return _sInstance;
  }

  private OraclePivotCellBorderPainter()
  {
    super(true, false, false);
  }

  private static OraclePivotCellBorderPainter _sInstance;
}
