package oracle.bali.ewt.shuttle;

/**
 * An ItemPicker whose selected items can be moved up and down.  A Shuttle
 * shows Up and Down buttons beside such a picker.
 */
public interface Reorderable
{
  /**
   * True if the selection can move up one position.
   */
  public boolean isSelectionUpwardlyMobile();

  /**
   * True if the selection can move down one position.
   */
  public boolean isSelectionDownwardlyMobile();

  /**
   * Moves the selected items up one position.
   */
  public void moveSelectionUp();

  /**
   * Moves the selected items down one position.
   */
  public void moveSelectionDown();
}
