package oracle.bali.ewt.elaf.windows;

/**
 * The corner of a pivot table's data grid: a table corner, raised unless
 * the paint data under the key says otherwise.
 */
public class WindowsPivotGridCornerComponentPainter
  extends WindowsCornerComponentPainter
{
  public WindowsPivotGridCornerComponentPainter(Object raisedKey, int corner)
  {
    // Raised by default when the key's paint data is not a Boolean.
    super(raisedKey, true, corner);
  }
}
