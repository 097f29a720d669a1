package oracle.bali.share.sort;

import java.util.Arrays;

/**
 * Static methods that sort the first elements of arrays in place.
 */
public final class Sort
{
  /**
   * Sorts the first <code>length</code> ints of <code>array</code>,
   * in ascending order or, when <code>ascending</code> is false, in
   * descending order.
   */
  public static void qSort(
    int[]   array,
    int     length,
    boolean ascending
    )
  {
    Arrays.sort(array, 0, length);
    // Reversing an ascending sort gives descending order; equal ints cannot be told apart, so
    // their order does not matter.
    if (!ascending)
    {
      for (int i = 0, j = length - 1; i < j; i++, j--)
      {
        int swap = array[i];
        array[i] = array[j];
        array[j] = swap;
      }
    }
  }

  /**
   * Sorts the first <code>length</code> objects of <code>array</code>
   * in the order <code>comparator</code> gives. Objects that compare
   * equal keep their order.
   */
  public static void qSort(
    Object[]   array,
    int        length,
    Comparator comparator
    )
  {
    // Arrays.sort on objects is stable, which keeps equal objects in order. Elements from length
    // on are untouched; a negative length throws.
    Arrays.sort(array, 0, length, comparator::compare);
  }

  private Sort()
  {
  }
}
