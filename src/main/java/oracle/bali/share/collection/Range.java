package oracle.bali.share.collection;

import java.util.ArrayList;

/**
 * A range of ints from a lower limit to an upper limit, both included.
 * The static methods treat arrays of ranges as sets of ints; a null
 * array is the empty set.
 */
public class Range implements Cloneable
{
  /**
   * Creates the range from <code>lowerLimit</code> to
   * <code>upperLimit</code>, both included.
   */
  public Range(
    int lowerLimit,
    int upperLimit
    )
  {
    // The limits are not checked. A range whose lower limit exceeds its upper contains no value.
    _lowerLimit = lowerLimit;
    _upperLimit = upperLimit;
  }

  public int getLowerLimit()
  {
    return _lowerLimit;
  }

  public int getUpperLimit()
  {
    return _upperLimit;
  }

  /**
   * Returns true if <code>value</code> lies within this range.
   */
  public boolean contains(
    int value
    )
  {
    return (value >= _lowerLimit) && (value <= _upperLimit);
  }

  /**
   * A shallow copy is complete, as the only fields are ints.
   */
  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }

  public String toString()
  {
    return "[" + _lowerLimit + ", " + _upperLimit + "]";
  }

  /**
   * Returns the union of two sets of ranges as new ranges ordered by
   * lower limit, in which overlapping and touching ranges are merged:
   * [1, 3] and [4, 6] give [1, 6]. Either array may be null.
   */
  public static Range[] addRanges(
    Range[] ranges1,
    Range[] ranges2
    )
  {
    ArrayList<Range> all = new ArrayList<Range>();
    _addAll(all, ranges1);
    _addAll(all, ranges2);
    // Sorted by lower limit only, so each range can merge only into the last one kept.
    all.sort((r1, r2) -> Integer.compare(r1._lowerLimit, r2._lowerLimit));

    ArrayList<Range> merged = new ArrayList<Range>();
    Range last = null;
    for (Range range : all)
    {
      // long arithmetic keeps Integer.MAX_VALUE from wrapping
      if ((last != null) && (range._lowerLimit <= (long)last._upperLimit + 1))
      {
        // Only the copy made below is widened, never a caller's Range.
        last._upperLimit = Math.max(last._upperLimit, range._upperLimit);
      }
      else
      {
        // A new Range, so merging never changes the input arrays.
        last = new Range(range._lowerLimit, range._upperLimit);
        merged.add(last);
      }
    }
    return merged.toArray(new Range[merged.size()]);
  }

  /**
   * Returns the ints of <code>ranges</code> that are not in
   * <code>subtracted</code>, as new ranges ordered by lower limit:
   * [1, 9] less [4, 5] gives [1, 3] and [6, 9]. Either array may be
   * null.
   */
  public static Range[] subtractRanges(
    Range[] ranges,
    Range[] subtracted
    )
  {
    // Both sides are merged and sorted first, so start only moves forward across disjoint holes.
    Range[] holes = addRanges(subtracted, null);
    ArrayList<Range> result = new ArrayList<Range>();
    for (Range range : addRanges(ranges, null))
    {
      // long so start can reach Integer.MAX_VALUE + 1 past a hole without wrapping.
      long start = range._lowerLimit;
      for (int i = 0; (i < holes.length) && (start <= range._upperLimit); i++)
      {
        Range hole = holes[i];
        // A hole wholly before start, or wholly after this range, removes nothing.
        if ((hole._upperLimit < start) || (hole._lowerLimit > range._upperLimit))
        {
          continue;
        }
        if (hole._lowerLimit > start)
        {
          // For [1, 9] less [4, 5] this adds [1, 3], then start becomes 6.
          result.add(new Range((int)start, hole._lowerLimit - 1));
        }
        start = (long)hole._upperLimit + 1;
      }
      // The part after the last hole; in the example, [6, 9].
      if (start <= range._upperLimit)
      {
        result.add(new Range((int)start, range._upperLimit));
      }
    }
    return result.toArray(new Range[result.size()]);
  }

  /**
   * Returns true if any of <code>ranges</code> contains
   * <code>value</code>.
   */
  public static boolean rangesContain(
    Range[] ranges,
    int     value
    )
  {
    if (ranges != null)
    {
      for (Range range : ranges)
      {
        // Null entries are skipped.
        if ((range != null) && range.contains(value))
        {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Returns true if every int of <code>contained</code> lies in
   * <code>ranges</code>.
   */
  public static boolean rangesContain(
    Range[] ranges,
    Range[] contained
    )
  {
    // Nothing left over means every int is covered. A null or empty contained gives true.
    return subtractRanges(contained, ranges).length == 0;
  }

  private static void _addAll(
    ArrayList<Range> list,
    Range[]          ranges
    )
  {
    if (ranges != null)
    {
      for (Range range : ranges)
      {
        // Null entries are dropped and take no part in the result.
        if (range != null)
        {
          list.add(range);
        }
      }
    }
  }

  private int _lowerLimit;
  private int _upperLimit;
}
