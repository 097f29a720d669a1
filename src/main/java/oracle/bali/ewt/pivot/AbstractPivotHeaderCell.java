package oracle.bali.ewt.pivot;

/**
 * The data of a cell of a pivot header that knows more than its value:
 * its indent in outline painting and its drill state (one of the
 * PivotHeader DRILL_ constants).
 */
public abstract class AbstractPivotHeaderCell
{
  public abstract Object getData();

  /**
   * Returns the number of levels the cell is indented by when the header
   * paints as an outline.
   */
  public abstract int getIndent();

  public abstract int getDrillState();

  public String toString()
  {
    // With null data this returns null rather than the text "null".
    Object data = getData();
    return (data == null) ? null : data.toString();
  }
}
