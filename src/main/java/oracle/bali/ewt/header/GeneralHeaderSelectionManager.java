package oracle.bali.ewt.header;

import oracle.bali.ewt.selection.OneDSelection;

/**
 * Keeps the selection of a header within a constraint: SELECTION_NONE,
 * SELECTION_SINGLE (one item) or SELECTION_MULTIPLE.
 */
public class GeneralHeaderSelectionManager
{
  public static final int SELECTION_NONE = 0;
  public static final int SELECTION_SINGLE = 1;
  public static final int SELECTION_MULTIPLE = 2;

  /**
   * The constraint is expected to be one of the SELECTION_ constants; it is not checked.
   */
  public GeneralHeaderSelectionManager(int constraint)
  {
    _constraint = constraint;
  }

  /**
   * Returns the selection cut down to the constraint: none, or its first
   * item only.
   */
  public OneDSelection constrain(OneDSelection selection)
  {
    // Empty is tested first, so index 0 is never read from an empty selection.
    if (_constraint == SELECTION_NONE || selection.isEmpty())
      return OneDSelection.getEmptySelection();
    if (_constraint == SELECTION_SINGLE)
      return new OneDSelection(selection.getSelectedItemAtIndex(0));
    // SELECTION_MULTIPLE, or any other value, keeps the selection as given.
    return selection;
  }

  private int _constraint;
}
