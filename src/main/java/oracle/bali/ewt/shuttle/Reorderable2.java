package oracle.bali.ewt.shuttle;

/**
 * A Reorderable whose selected items can also be moved to the top and to
 * the bottom.  A Shuttle adds Top and Bottom buttons for it.
 */
public interface Reorderable2 extends Reorderable
{
  /**
   * True if the selection does not already fill the top positions.
   */
  public boolean isSelectionTopMobile();

  /**
   * True if the selection does not already fill the bottom positions.
   */
  public boolean isSelectionBottomMobile();

  /**
   * Moves the selected items to the top, keeping their order.
   */
  public void moveSelectionTop();

  /**
   * Moves the selected items to the bottom, keeping their order.
   */
  public void moveSelectionBottom();
}
