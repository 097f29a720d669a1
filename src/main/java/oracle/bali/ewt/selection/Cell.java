package oracle.bali.ewt.selection;

/**
 * A cell of a two-dimensional control, addressed by its column and row.
 * The fields are public and may be changed.
 */
public class Cell
{
  public Cell(int column, int row)
  {
    this.column = column;
    this.row = row;
  }

  public boolean equals(Object o)
  {
    return (o instanceof Cell) && (((Cell)o).column == column) &&
           (((Cell)o).row == row);
  }

  public int hashCode()
  {
    // Equal cells give equal hashes. The fields can change, so a cell changed while held in a hash
    // set no longer matches its bucket.
    return (column * 31) ^ row;
  }

  public String toString()
  {
    return "Cell[" + column + "," + row + "]";
  }

  public int column;
  public int row;
}
