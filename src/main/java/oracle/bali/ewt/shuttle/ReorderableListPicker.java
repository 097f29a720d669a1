package oracle.bali.ewt.shuttle;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

import oracle.bali.share.sort.Sort;

/**
 * Specialized ListPicker that can change the ordering
 * of the items in a list.
 * <P>
 * Implementation note: This supports only the DefaultListModel model.
 */
public class ReorderableListPicker extends ListPicker
                                   implements Reorderable2 {
    /**
     * Create a new ReorderableListPicker for the specified list.
     * @param list list to modify
     */
    public ReorderableListPicker(JList list)
    {
        super(list);
    }

    /**
     * {@inheritDoc}
     */
    public void processDnDReorder()
    {
      // A drop is handled as a move and the drop insertion index is cleared after it, so a later
      // drop does not reuse it.
      _moveSelection(_DROP);
      __resetDropInsertionIndex();
    }
    
    /* Reorder Implementation                                                  */

    /**
     * Returns true if the selection is movable up.
     */
    public boolean isSelectionUpwardlyMobile()
    {
        return _isSelectionMobile(_UP);
    }
    
    
    /**
     * Returns true if the selection is movable down.
     */
    public boolean isSelectionDownwardlyMobile()
    {
        return _isSelectionMobile(_DOWN);
    }

    /**
     * Moves all items selected in the list up one item position
     * in the list.
     */
    public void moveSelectionUp()
    {
        _moveSelection(_UP);
    }
    

    /**
     * Moves all items selected in the list down one item position
     * in the list.
     */
    public void moveSelectionDown()
    {
        _moveSelection(_DOWN);
    }
    
    
    /**
     * Returns true if the selection is movable to the top.
     */
    public boolean isSelectionTopMobile()
    {
        return _isSelectionMobile(_TOP);
    }
    

    /**
     * Returns true if the selection is movable to the bottom.
     */
    public boolean isSelectionBottomMobile()
    {
        return _isSelectionMobile(_BOTTOM);
    }
    

    /**
     * Moves all items selected in the list to the top.
     */
    public void moveSelectionTop()
    {
        _moveSelection(_TOP);
    }
    
    
    /**
     * Moves all items selected in the list to the bottom.
     */
    public void moveSelectionBottom()
    {
        _moveSelection(_BOTTOM);
    }


    /**
     * Moves the items currently selected in the list model.
     * Does nothing unless the model is a DefaultListModel.
     * 
     * @param walkMethod one of _UP, _DOWN, _TOP, _BOTTOM or _DROP
     */
    private void _moveSelection(
        int          walkMethod)
    {
        JList list = getList();
        ListModel model = list.getModel();
        
        // Other models cannot be edited through add and remove, so the move is skipped without any
        // notice.
        if ( !(model instanceof DefaultListModel))
        {
            return;
        }
        
        DefaultListModel list_model = (DefaultListModel)model;
        
        ListSelectionModel selectModel = list.getSelectionModel();
        int[] selIndices = list.getSelectedIndices();
        int   length = selIndices.length;
        
        if (length > 0)
        {
            // The later steps depend on ascending indices to find contiguous runs and to remove
            // items from the end first.
            Sort.qSort(selIndices, length, true);
            
            if ((walkMethod == _UP) || (walkMethod == _DOWN))
            {
                int lowerIndex, upperIndex, mark, limit, incr;
                int positionRun;
                
                boolean isWalkingUp = (walkMethod == _UP);
                
                //
                //  Walks through runs of contiguous selected indices
                //  from the last run to the first.
                //
                for (int i = length-1; i>=0; i=lowerIndex-1)
                {
                    upperIndex   = selIndices[i];
                    positionRun = upperIndex;
                    
                    // find the start of the contiguous run
                    
                    lowerIndex = i;
                    
                    while ((lowerIndex>0) && 
                        (selIndices[lowerIndex]-selIndices[lowerIndex-1] == 1) )
                    {
                        positionRun--;
                        lowerIndex--;
                    }
                    
                    if (isWalkingUp)
                    {
                        limit = upperIndex;
                        incr = -1;
                        // When moving up, the item just above the run is the target; with a run of
                        // 3 to 5 and mark 2, the items at 5, 4 and 3 are each taken out and put at
                        // 2, so the neighbour ends at 5 and the run at 2 to 4.
                        mark = positionRun-1;
                    }
                    else
                    {
                        limit = positionRun;
                        incr = +1;
                        mark = upperIndex+1;
                    }
                               
                    // Move each item of the run to the far side of the
                    // neighbouring item, so the run and that item swap places
                    
                    for (int k=limit; k!=(mark); k+=incr) 
                    {
                      // The loop runs once per item of the run; remove at limit and insert at mark
                      // repeatedly rotates the neighbour past the whole run.
                      list_model.add(mark, 
                                     list_model.remove(limit));
                    }
                }

                int adj;
                //
                // fix selection
                //
                for (int i=0; i<selIndices.length; i++)
                {
                  adj = (isWalkingUp ? selIndices[i]-1 : selIndices[i]+1);
                  // The selection is added to, not reset; this relies on the old selection having
                  // been cleared or shifted by the model's remove and add events.
                  selectModel.addSelectionInterval(adj, adj);
                }
                // ensure visibility of first item
                adj = (isWalkingUp ? selIndices[0]-1 : selIndices[0]+1);
                getList().ensureIndexIsVisible(adj);
                
           }
           else if (walkMethod == _TOP)
           {
              for (int i = 0; i < length; i++)
              {
                  // All selected items are added to top of list, which pushes 
                  // items out a position. 
                  list_model.add(i, list_model.remove(selIndices[i]));
              }
              
              selectModel.setSelectionInterval(0, length-1);
              getList().ensureIndexIsVisible(0);
           }
           else if (walkMethod == _BOTTOM)
           {
              int mark = list_model.getSize();
              
              int lim = mark-1;
              // Selected items are moved from the last one up, each placed
              // just above the previously moved item at the end of the list.
              for (int i = length-1; i>=0;i--)
              {
                  // Moving from the last selected item backward keeps the lower selected indices
                  // valid; each item is placed at lim, just above the items already moved.
                  list_model.add(lim, list_model.remove(selIndices[i]));
                  lim--;
              }
              
              selectModel.setSelectionInterval(mark-length, mark-1);
              getList().ensureIndexIsVisible(mark-1);
           }
           else if (walkMethod == _DROP)
           {
              Object element;
              int tmpLoc = 0;
              // get insertion point in the list
              int insertionIndex = __getDropInsertionIndex();
              if (insertionIndex == -1)
              {
                // no insertion index, drop after last 
                // item in list
                insertionIndex = model.getSize()-1;
              }
              
              Object elements[] = new Object[length];
              
              for (int i = length-1; i>=0; i--)
              {
                  // Remove the selected items from the last one up, so
                  // earlier indices stay valid, and count those removed
                  // at or before the insertion point
                  element = list_model.remove(selIndices[i]);
                  
                  elements[i] = element;
                  
                  if (selIndices[i] <= insertionIndex)
                  {
                    tmpLoc++;
                  }
              }
              
              if (tmpLoc > 0)
              {
                  // items removed before the insertion point shift it up
                  insertionIndex = insertionIndex - tmpLoc + 1;
              }
              
              tmpLoc = insertionIndex;
              
              for (int i = 0; i < elements.length; i++)
              {
                  // re-insert the removed items in their original order
                  list_model.add(insertionIndex++, elements[i]);
              }

              selectModel.addSelectionInterval(tmpLoc, tmpLoc+length-1);
              list.ensureIndexIsVisible(tmpLoc);
              list.ensureIndexIsVisible(tmpLoc+length-1);
           }
        }
    }
    
    /**
     * @param walkMethod the direction of the move being checked:
     *  one of _UP, _DOWN, _TOP or _BOTTOM
     */
    private boolean _isSelectionMobile(int walkMethod)
    {
        JList list = getList();
        ListModel listModel = list.getModel();
        
        if (listModel.getSize() == 0) 
          return false;
        
        int[]   selIndices = list.getSelectedIndices();
        int     length     = (selIndices == null ? 0 : selIndices.length);
        
        if (length != 0)
        {
           if (walkMethod == _UP)
           {
              // find the smallest selected index
              int selMinimum = selIndices[0];
              
              for (int i=1; i<length; i++) 
              {
                if (selIndices[i] < selMinimum) selMinimum = selIndices[i];
              }
              return (selMinimum != 0); // not at very top
           }
           else if (walkMethod == _DOWN)
           {
              // find the largest selected index
              int selMaximum = selIndices[0];
              
              for (int i=1; i<length; i++) 
              {
                  if (selIndices[i] > selMaximum) selMaximum = selIndices[i];
              }
              return (selMaximum != listModel.getSize()-1); // not at very bottom
           }
           else 
           {
              Sort.qSort(selIndices, length, true);
              if (walkMethod == _TOP)
              {
                 // The selection can move to the top unless it already fills indices 0 through
                 // length-1.
                 if (selIndices[0] != 0) return true;
                 
                 for (int i=1; i<length; i++)
                 {
                    if (selIndices[i] != i) return true;
                 }
                 return false;
              }
              else
              {
                 // The selection can move to the bottom unless it already fills the last length
                 // positions without gaps.
                 if (selIndices[length-1] != (listModel.getSize()-1)) return true;
                 
                 for (int i = length-2; i>=0; i--)
                 {
                    if (selIndices[i] != (selIndices[i+1]-1)) return true;
                 }
                 return false;
              }
           }
        }
        
        return false;
    }
    
    
    /**
     * These are the walkMethod codes that _moveSelection and _isSelectionMobile use to choose a
     * branch.
     */
    private static final short _UP     = 1;
    private static final short _DOWN   = 2;
    private static final short _TOP    = 3;
    private static final short _BOTTOM = 4;
    private static final short _DROP   = 5;
}
