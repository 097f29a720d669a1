/*
 * Tests OneDSelection, a set of item indices kept as sorted closed ranges: merging, subtraction,
 * containment, equality and shifting when items are inserted or removed. The tests chain the
 * results of operations. The insertion test keeps using the original selection afterwards, so
 * addItems must leave it unchanged.
 */
package oracle.bali.ewt.selection;

import org.junit.Assert;
import org.junit.Test;

import oracle.bali.share.collection.Range;

public class OneDSelectionTest
{
  @Test
  public void addMergesTouchingAndOverlappingRanges()
  {
    // OneDSelection(7, 3) gives [3, 7], so the two ends may come in either order. With 8 to 9
    // touching it and 12 and 10 to 11 added, everything from 3 to 12 joins into one range.
    OneDSelection s = new OneDSelection(7, 3).add(new Range[] {new Range(8, 9), new Range(20, 21)});
    s = s.add(12).add(new OneDSelection(10, 11));
    Assert.assertEquals("[[3, 12],[20, 21]]", s.toString());
    // [3, 12] holds 10 items and [20, 21] holds 2, making 12. Position 10 is the first item past
    // the first range, which is 20.
    Assert.assertEquals(12, s.getSelectedItemCount());
    Assert.assertEquals(20, s.getSelectedItemAtIndex(10));
  }

  @Test
  public void subtractSplitsAndDropsRanges()
  {
    OneDSelection s = new OneDSelection(1, 9).add(new OneDSelection(15, 16));
    // Subtracting 4 to 5 splits [1, 9] in two, while 14 to 20 covers all of [15, 16] and drops it.
    s = s.subtract(new Range[] {new Range(4, 5), new Range(14, 20)});
    Assert.assertEquals("[[1, 3],[6, 9]]", s.toString());
    Assert.assertTrue(s.subtract(new OneDSelection(0, 10)).isEmpty());
    // Subtracting an index outside every range leaves the selection as it was.
    Assert.assertEquals("[[1, 3],[6, 9]]", s.subtract(Integer.MAX_VALUE).toString());
  }

  @Test
  public void containsAndEqualsGoByItems()
  {
    // Ranges given out of order are kept sorted.
    OneDSelection s = new OneDSelection(new Range[] {new Range(5, 6), new Range(1, 2)});
    Assert.assertTrue(s.contains(6));
    Assert.assertFalse(s.contains(3));
    Assert.assertTrue(s.contains(new OneDSelection(new Range[] {new Range(1, 1), new Range(5, 6)})));
    Assert.assertFalse(s.contains(new OneDSelection(2, 5)));
    // The adjacent ranges 1 to 2 and 3 to 4 merge into one, so equality goes by the items rather
    // than the ranges given.
    Assert.assertEquals(new OneDSelection(1, 4), new OneDSelection(1, 2).add(new OneDSelection(3, 4)));
  }

  @Test
  public void insertingAndRemovingItemsShiftsTheSelection()
  {
    OneDSelection s = new OneDSelection(2, 6);
    // Inserting 3 items at index 4 shifts 4 to 6 up to 7 to 9, which splits the range.
    Assert.assertEquals("[[2, 3],[7, 9]]", s.addItems(4, 3).toString());
    // Removing 2 items at index 4 drops 4 and 5 and moves 6 down to 4.
    Assert.assertEquals("[[2, 3],[4, 4]]", s.removeItems(4, 2).toString());
    // Removing 10 items from 0 covers every selected index, so nothing is left.
    Assert.assertTrue(s.removeItems(0, 10).isEmpty());
  }
}
