package oracle.bali.ewt.selection;

import java.util.Enumeration;
import java.util.Vector;

import oracle.bali.share.collection.Range;
import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Sort;
import oracle.bali.share.util.IntegerUtils;

/**
 * Maintains information on selection in a one-dimensional context. Implements ordered sets of 
 * integers using a collection of int Ranges ordered by their lower limit.
 */
public class OneDSelection implements Cloneable {
    /**
     * Construct an empty 1D selection object.
     */
    public OneDSelection() {
        // A null range array stands for the empty selection; every query below treats null and a
        // zero-length array alike.
        _setRanges(null);
    }
    
    /**
     * The given range is stored as is, not copied, and its limits are not checked for order,
     * unlike the (a, b) constructor.
     */
    public OneDSelection(Range range) {
        Range[] ranges = new Range[1];
        ranges[0] = range;
        _setRanges(ranges);
    }

    /**
     * Construct a 1D selection object with the range of items from
     * a to b, inclusive.
     */
    public OneDSelection(int a, int b) {
        Range[] ranges = new Range[1];
        // Limits may be given in either order; (7, 3) yields the range [3, 7].
        ranges[0] = _newRange(a, b);
        _setRanges(ranges);        
    }
    
    /**
     * Construct a 1D selection object with the specified item.
     */
    public OneDSelection(int index) {
        Range[] ranges = new Range[1];
        ranges[0] = _newRange(index, index);
        _setRanges(ranges);        
    }
    
    /**
     * Construct a 1D selection object with the defined ranges.
     */
    public OneDSelection(Range[] ranges) {
        Range[] orderedRanges = null;

        if((ranges != null) && (ranges.length > 0)) {
            // copy ranges before ordering
            orderedRanges = _duplicateRangeArray(ranges);
            // Ranges are ordered by lower limit only; overlapping or touching ranges are not
            // merged here, so any merging depends on the Range helpers that produce the input.
            Sort.qSort(orderedRanges, orderedRanges.length, _getRangeComparator());
            
        }
        // All derived selections pass through this constructor, which keeps _ranges sorted by
        // lower limit for getSingleItem, getSelectedItemAtIndex and the enumerator.
        _setRanges(orderedRanges);
    }

    /**
     * Get an enumeration of the components of this selection.  
     * The order of components increases.
     * For example, selected items 5 through 10, and 15 through 18:
     *  [5,6,7,8,9,10,15,16,17,18]
     */
    public Enumeration getIndexes() {
        // The enumerator reads this selection's ranges on every call instead of copying them; that
        // works because a selection never replaces its range array after construction.
        return new Enumerator(this);    
    }

    //-------------------------------------------------------------------
    // Cloneable implementation
    //-------------------------------------------------------------------

    /**
     * Return a clone of this object.
     */
    public Object clone() throws CloneNotSupportedException {
        // use canonical constructor
        return new OneDSelection(getRanges());
    }

    //-------------------------------------------------------------------
    // public methods
    //-------------------------------------------------------------------

    public Range[] getRanges() {
        // The internal array is returned directly, so a caller that writes into it changes this
        // selection.
        return _ranges;
    }
    
    /**
     * Get the lowest selected item, or -1 if the selection is empty.
     */
    public int getSingleItem() {
        Range[] ranges = getRanges();
        if ((ranges != null) && (ranges.length > 0)) {
            // Because ranges are sorted by lower limit, the first range holds the lowest item.
            return ranges[0].getLowerLimit();
        }
        return -1;
    }
    
    
    //-------------------------------------------------------------------
    // public methods that operate on selection
    //-------------------------------------------------------------------
    
    /**
     * Create a new selection with the added indices.
     */
    public final OneDSelection add(OneDSelection selection) {
        return add(selection.getRanges());
    }
    
    /**
     * Create a new selection with the added indices.
     */
    public final OneDSelection add(int index) {
        Range[] ranges = new Range[] {new Range(index, index)};
        // Range.addRanges is given the ranges of both operands; the result is reordered by the
        // constructor.
        return new OneDSelection(Range.addRanges(getRanges(), ranges));
    }
    
    /**
     * Create a new selection with the added indices.
     */
    public OneDSelection add(Range[] ranges) {
        return new OneDSelection(Range.addRanges(getRanges(), ranges));        
    }
    
    /**
     * Create a new selection with the subtracted indices.
     */
    public final OneDSelection subtract(OneDSelection selection) {
        return subtract(selection.getRanges());
    }    
    
    /**
     * Create a new selection with the subtracted indices.
     */
    public final OneDSelection subtract(int index) {
        Range[] ranges = new Range[] {new Range(index, index)};
        return subtract(ranges);
    }    
    
    /**
     * Create a new selection with the subtracted indices.
     */
    public OneDSelection subtract(Range[] ranges) {
        Range[] newRanges = Range.subtractRanges(getRanges(), ranges);
        return new OneDSelection(newRanges);        
    }
    
    /**
     * Return a new selection object with the given number of
     * items inserted at the given index.
     * All the selected items with an index greater than or equal to
     * the given one are shifted by count. For example, inserting
     * one item at index 0:
     *      (4,5,6,7) --> (5,6,7,8)
     */
    public OneDSelection addItems(int index, int count) {
        Range[] ranges = getRanges();
        Range[] newRanges = null;
        
        if ((ranges != null) && (ranges.length > 0)) {
        
            int a,b;
            Vector v = new Vector();
            for (int i=0; i<ranges.length; i++) {
                a = ranges[i].getLowerLimit();
                b = ranges[i].getUpperLimit();
                
                // An insertion at or before a range's start shifts the whole range; for [4, 7]
                // with index 0 and count 1 the result is [5, 8].
                if (index <= a) {
                    // all up
                    v.addElement(new Range(a+count, b+count));
                } else if (index > b) {
                    // no change
                    v.addElement(new Range(a, b));
                } else {
                    // split the range around the inserted items
                    v.addElement(new Range(a, index-1));
                    // An insertion inside a range splits it; [2, 6] with index 4 and count 3 gives
                    // [2, 3] and [7, 9], leaving the inserted items 4 to 6 unselected.
                    v.addElement(new Range(index+count, b+count));
                }
            }

            newRanges = new Range[v.size()];
            v.copyInto(newRanges);
            
        }
        // invoke the canonical constructor
        return new OneDSelection(newRanges);

    }

    /**
     * Return a new selection object with the given number of items
     * removed starting at the given index. Selected items after the
     * removed ones are shifted down by count.
     */
    public OneDSelection removeItems(int index, int count) {
        Range[] ranges = getRanges();
        Range[] newRanges = null;
        int a;
        int b;
        
        if ((ranges != null) && (ranges.length > 0)) {
        
            Vector v = new Vector();
            for (int i=0; i<ranges.length; i++) {
                a = ranges[i].getLowerLimit();
                b = ranges[i].getUpperLimit();
                
                // The removed block covers index through index+count-1; for [10, 12] with index 2
                // and count 3 the result is [7, 9].
                if (index+count <= a) {
                    // all down
                    v.addElement(new Range(a-count, b-count));
                    
                } else if (index > b) {
                    // no change
                    v.addElement(new Range(a, b));
                    
                } else if (index <= a && index+count-1 >= b) {
                    // range is deleted--don't add it
                    ;
                }  else if (index > a && index+count-1 < b) {
                    // add a couple of intermediate ranges
                    v.addElement(new Range(a, index-1));
                    // Items after the removed block slide down to index; [2, 9] with index 4 and
                    // count 3 gives [2, 3] and [4, 6], which stay as two separate ranges.
                    v.addElement(new Range(index, b-count));
                } else if (index > a) {
                    // append the left part
                    v.addElement(new Range(a, index-1));
                } else if (index+count-1 < b) {
                    // append the right part
                    v.addElement(new Range(index, b-count));
                }
            }

            newRanges = new Range[v.size()];
            v.copyInto(newRanges);
            
        }
        // invoke the canonical constructor
        return new OneDSelection(newRanges);
    }

    
    //-------------------------------------------------------------------------
    // Public methods that provide information on contents of selection
    //-------------------------------------------------------------------------

    public boolean contains(int index) {
        return Range.rangesContain(getRanges(), index);
    }
    
    public boolean contains(OneDSelection selection) {
        return Range.rangesContain(getRanges(), selection.getRanges());
    }
    
    public boolean isEmpty() {
        return ((_ranges == null) || (_ranges.length == 0));
    }
    
    /**
     * Return true if this selection contains exactly the same items
     * as the given selection.
     */
    public boolean equals(Object arg) {
        if (arg == this) return true;
        if (!(arg instanceof OneDSelection)) return false;

        // Equality is by selected items, not by range layout, so [[1, 2],[3, 4]] equals [[1, 4]];
        // hashCode is not overridden to match.
        OneDSelection s1 = subtract((OneDSelection)arg);
        OneDSelection s2 = ((OneDSelection)arg).subtract(this);

        return(s1.isEmpty() && s2.isEmpty());
    }
    
    /**
     * Get the number of selected items.
     * For example, with selected items 0, 2 and 3 the count == 3 .
     */
    public int getSelectedItemCount() {
        Range[] ranges = getRanges();
        if (ranges == null) {
            return 0;
        }
        int count = 0;
        for (int i=0; i<ranges.length; i++) {
            // Each range is inclusive, so [5, 10] counts 6 items; overlapping ranges would be
            // counted twice.
            count += (ranges[i].getUpperLimit() - ranges[i].getLowerLimit() + 1);
        }
        
        return count;
    }
    
    /**
     * Get the index of the i'th selected item.
     * For example, with selected items 0, 2 and 3:
     * getSelectedItemAtIndex(0) == 0 , getSelectedItemAtIndex(1) == 2
     */
    public int getSelectedItemAtIndex(int i) {
        Range[] ranges = getRanges();
        if (ranges == null) {
            return -1;
        }
        int count = 0;
        int b;
        for (int j=0; j<ranges.length; j++) {
            b = ranges[j].getUpperLimit();
            count += (b - ranges[j].getLowerLimit() + 1);
            if (count >= i+1) {
                // With ranges [0, 0] and [2, 3] and i = 2, count reaches 3 at the second range and
                // the result is 3 - (3 - 3) = 3.
                return b - (count - (i+1));
            }
        }
        // no selected item was found at this index
        return -1;
    }

    /**
     * Format the selection for display and debugging.
     * For example, selected items 5 through 10, and 15 through 18:
     *  [[5, 10],[15, 18]]
     */
    public String toString() {
        // show a list
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        Range range = null;
        boolean first = false;

        Range[] ranges = getRanges();
        
        if ((ranges != null) && (ranges.length > 0)) {
            for (int i=0; i<ranges.length; i++) {
                first = true;
                range = ranges[i];
	            sb.append("[" + range.getLowerLimit() + ", "
	                    + range.getUpperLimit() + "]");
                if (i!=ranges.length-1)
                    sb.append(",");
            }
        }        
        sb.append("]");

        return sb.toString();
    }

    public static OneDSelection getEmptySelection() {
        // The shared empty instance is created lazily without synchronization; concurrent first
        // calls can each create one, which only costs an extra object since an empty selection
        // holds nothing.
        if (_emptySelection == null) {
            _emptySelection = new OneDSelection();
        }
        return _emptySelection;
    }        

    //-------------------------------------------------------------------
    // Private and internal methods
    //-------------------------------------------------------------------

    private void _setRanges(Range[] ranges) {
        _ranges = ranges;        
    }


    private static Range _newRange(int a, int b) {
        // make sure boundary is always ordered
        if (a <= b) {
            return new Range(a, b);
        } else {
            return new Range(b, a);
        }
    }
    
    private Range[] _duplicateRangeArray(Range[] ranges) {
        if (ranges == null) return null;
        
        Range[] orderedRanges;
        orderedRanges = new Range[ranges.length];
        for (int i=0; i<ranges.length; i++) {
            try {
                if (ranges[i] instanceof Range) {
                    // Elements that are not Ranges, including null, are left null in the copy, and
                    // the comparator would then fail on them.
                    orderedRanges[i] = (Range)ranges[i].clone();
                }
            } catch (CloneNotSupportedException e) {
                // (can't happen)
            }
        }
        return orderedRanges;
    }
    
    //-------------------------------------------------------------------
    // Internal classes and helpers
    //-------------------------------------------------------------------

    private static class RangeComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            Range r1 = (Range)(o1);
            Range r2 = (Range)(o2);
            // Ranges with the same lower limit compare equal, so their relative order after
            // sorting is left to the sort.
            if (r1.getLowerLimit() < r2.getLowerLimit()) {
                return -1;
            } else if (r1.getLowerLimit() > r2.getLowerLimit()) {
                return 1;
            } else {
                return 0;
            }
        }
    }
    
    private static Comparator _getRangeComparator() {
        if (_rangeComparator == null) {
            _rangeComparator = new RangeComparator();
        }
        return _rangeComparator;
    }
    
    private static class Enumerator implements Enumeration {
        
        public Enumerator(OneDSelection source) {
            _source = source;
            _indexa = 0;
            // _indexb of -1 marks that no element has been returned from the current range yet.
            _indexb = -1;
        }
        
        public boolean hasMoreElements() {
            Range[] ranges = _source.getRanges();
            if ((ranges == null) || (_indexa >= ranges.length)) {
                return false;
            }
            if (_indexb == -1) {
                return true;
            }
            // more items in the current range, or another range follows
            return (_indexb < ranges[_indexa].getUpperLimit())
                    || (_indexa + 1 < ranges.length);
        }

        /** 
         * Return the index of the selected component.
         * @return an Integer.
         */
        public Object nextElement() {
            Range[] ranges = _source.getRanges();
            if (_indexa < ranges.length) {
                if (_indexb == -1) {
                    // first time
                    _indexb = ranges[_indexa].getLowerLimit();
                    return IntegerUtils.getInteger(_indexb);
                } else {
                    int ub = ranges[_indexa].getUpperLimit();
                    _indexb++;
                    if (_indexb > ub) {
                        _indexa++;
                        if (_indexa < ranges.length) {
                            _indexb = ranges[_indexa].getLowerLimit();
                            return IntegerUtils.getInteger(_indexb);
                        } else {
                            // Past the end, null is returned instead of throwing
                            // NoSuchElementException.
                            return null;
                        }
                    } else {
                        return IntegerUtils.getInteger(_indexb);
                    }
                }
            } else {
                return null;
            }
        }
        
        private OneDSelection _source;
        private int _indexa;
        private int _indexb;
    }    
    
    private Range[] _ranges;
    private static RangeComparator _rangeComparator;
    private static OneDSelection _emptySelection;
}
