package oracle.bali.ewt.grid;

import oracle.bali.ewt.selection.CellRange;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.selection.TwoDSelection;

/**
 * Keeps the selection of a grid within constraints, one each for whole
 * rows, whole columns and ranges of cells: SELECTION_NONE,
 * SELECTION_SINGLE (one row, column or cell) or SELECTION_MULTIPLE.
 */
public class GeneralGridSelectionManager
{
  public static final int SELECTION_NONE = 0;
  public static final int SELECTION_SINGLE = 1;
  public static final int SELECTION_MULTIPLE = 2;

  public GeneralGridSelectionManager(int rowConstraint, int columnConstraint,
                                     int cellConstraint)
  {
    _rowConstraint = rowConstraint;
    _columnConstraint = columnConstraint;
    _cellConstraint = cellConstraint;
  }

  /**
   * Returns the selection to repaint when the selection moves from anchor
   * to cursor: both of them.
   */
  public TwoDSelection getRepaintSelection(TwoDSelection anchor,
                                           TwoDSelection cursor)
  {
    // The union of both selections, so that the cells leaving and the cells joining the selection
    // are both repainted.
    return new TwoDSelection(
      anchor.getColumnSelection().add(cursor.getColumnSelection()),
      anchor.getRowSelection().add(cursor.getRowSelection()),
      CellRange.addCellRanges(anchor.getCellRanges(), cursor.getCellRanges()));
  }

  /**
   * Returns the selection cut down to the constraints: what is not allowed
   * goes, and of what is allowed once only the first is kept.
   */
  protected TwoDSelection constrain(TwoDSelection newSelection)
  {
    // Cell ranges follow their own constraint, apart from rows and columns.
    CellRange[] cells = newSelection.getCellRanges();
    if (_cellConstraint == SELECTION_NONE)
      cells = null;
    else if (_cellConstraint == SELECTION_SINGLE && cells.length > 0)
      cells = new CellRange[]{new CellRange(cells[0].getLowerLimit())};
    return new TwoDSelection(_constrain(newSelection.getColumnSelection(),
                                        _columnConstraint),
                             _constrain(newSelection.getRowSelection(),
                                        _rowConstraint),
                             cells);
  }

  /**
   * Returns true when the selection is within the constraints.
   */
  protected boolean meetsConstraints(TwoDSelection selection)
  {
    // True when cutting changes nothing, as judged by TwoDSelection.equals.
    return constrain(selection).equals(selection);
  }

  static OneDSelection _constrain(OneDSelection selection, int constraint)
  {
    // Returns the empty selection both when nothing is allowed and when nothing is selected.
    if (constraint == SELECTION_NONE || selection.isEmpty())
      return OneDSelection.getEmptySelection();
    if (constraint == SELECTION_SINGLE)
      return new OneDSelection(selection.getSelectedItemAtIndex(0));
    return selection;
  }

  private int _rowConstraint;
  private int _columnConstraint;
  private int _cellConstraint;
}
