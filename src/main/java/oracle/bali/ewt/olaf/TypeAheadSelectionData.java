package oracle.bali.ewt.olaf;

/**
 * What a TypeAheadSelectionListener needs of the component it selects in:
 * each call gets that component, the source of the key event.
 */
public interface TypeAheadSelectionData
{
  /**
   * Returns true if the TypeAheadSelection should attempt to find a match.
   */
  public boolean isSelectionAllowed(Object component);

  /**
   * Returns the number of items being searched.
   */
  public int getSize(Object component);

  /**
   * Sets the selected index to the index specified.
   */
  public void setSelectedIndex(int index, Object component);

  /**
   * Returns the current selection index, or -1.
   */
  public int getSelectedIndex(Object component);

  /**
   * Returns the String to select against at the specified index.
   */
  public String getElementAt(int index, Object component);
}
