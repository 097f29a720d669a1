package oracle.bali.share.sort;

/**
 * Orders two objects for {@link Sort}.
 */
public interface Comparator
{
  /**
   * Returns a negative number when <code>o1</code> comes before
   * <code>o2</code>, a positive number when it comes after, and 0 when
   * they are equal in the order.
   */
  public int compare(Object o1, Object o2);
}
