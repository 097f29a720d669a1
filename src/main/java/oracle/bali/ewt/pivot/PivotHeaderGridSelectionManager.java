package oracle.bali.ewt.pivot;

import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.bigCell.AbstractBigCell;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.CellRange;
import oracle.bali.ewt.selection.TwoDSelection;

/**
 * Selection manager for a pivot header grid: restricts selection to the header's axis and treats
 * merged (big) cells as whole units.
 */
public class PivotHeaderGridSelectionManager
  extends GeneralGridSelectionManager
{
  /**
   * Constructs a selection manager using SELECTION_SINGLE for both the
   * cells and the row or column selection.
   * @param grid the grid this manager belongs to
   * @param isHorizontal whether the header is horizontal
   */
  public PivotHeaderGridSelectionManager(
                          Grid grid,
                          boolean isHorizontal)
  {
    this(grid, SELECTION_SINGLE, SELECTION_SINGLE, isHorizontal);
  }

  /**
   * Constructs a selection manager with the given cell and line
   * constraints; the line constraint applies to the column selection of a
   * horizontal header and to the row selection otherwise.
   * @param grid the grid this manager belongs to
   * @param cellConstraint the constraint of the cell selection
   * @param lineConstraint the constraint of the row or column selection
   * @param isHorizontal whether the header is horizontal
   */
  public PivotHeaderGridSelectionManager(Grid grid, int cellConstraint, int lineConstraint, boolean isHorizontal)
  {
    // A horizontal header only allows column selection and a vertical header only allows row
    // selection; the other axis gets SELECTION_NONE.
    super((isHorizontal)?SELECTION_NONE:lineConstraint,
          (isHorizontal)?lineConstraint:SELECTION_NONE, 
          cellConstraint);
    _horizontal = isHorizontal;

    // The cell constraint is also kept here; when it is SELECTION_SINGLE, constrain reduces any
    // selection to a single cell.
    _cellConstraint  = cellConstraint;
   
    _grid = grid;
  }

  /**
   * Gets the same instance which was passed as the <code>grid</code>
   * argument to the constructor.
   *
   * @return the same instance which was passed as the <code>grid</code>
   * argument
   */
  public Grid getGrid()
  {
    return _grid;
  }

  /**
   * Computes the repaint selection based on a given anchor and cursor.
   * <p>
   * If the nominal repaint selection has a row or column selection,
   * the whole visible grid is repainted.
   * @param anchor the current anchor position
   * @param cursor the current cursor position
   * @return the area to repaint
   */
  public TwoDSelection getRepaintSelection(TwoDSelection anchor,
                                           TwoDSelection cursor)
  {
    TwoDSelection sel = super.getRepaintSelection(anchor, cursor);

    // Once any row or column selection is involved, the area from the first to the last visible
    // row and column is repainted instead of only the changed part.
    if ((!sel.getRowSelection().isEmpty()) || (!sel.getColumnSelection().isEmpty()) )
    {
      // Invalidate everything
      Grid grid      = getGrid();
      // Searching from -1 and from the count finds the first and last visible indices at both
      // ends.
      int  minX      = grid.getNextVisibleColumn(-1);
      int  maxX      = grid.getPreviousVisibleColumn(grid.getColumnCount());
      int  minY      = grid.getNextVisibleRow(-1);
      int  maxY      = grid.getPreviousVisibleRow(grid.getRowCount());
      sel = new TwoDSelection(null, null, minX, minY, maxX, maxY);
    }
    return sel;
  }

  /**
   * Constrains the selection, reducing the cell ranges to a single cell
   * when the cell constraint is SELECTION_SINGLE and expanding big cells to
   * their full span.
   *
   * @param    newSelection    the current selection
   * @return the constrained selection
   */
   protected TwoDSelection constrain(TwoDSelection newSelection)
   {
     // Keep only one cell range.

     if(SELECTION_SINGLE == _cellConstraint)
     {
       // With SELECTION_SINGLE only one cell survives, the one _getSingleCellRange picks; the row
       // and column selections are kept as they are.
       CellRange[] cellRanges = newSelection.getCellRanges();

       if(null != cellRanges && cellRanges.length > 0)
       {
         CellRange range = _getSingleCellRange(cellRanges);

         if(null != range)
           newSelection = new TwoDSelection(newSelection.getColumnSelection(),
                                            newSelection.getRowSelection(),
                                            range);
       }
     }

     // If super dislike the selection then so do I!

     TwoDSelection result = super.constrain(newSelection);

     // Merged cells are widened to their full span after the superclass constraints have been
     // applied.
     return new TwoDSelection(result.getColumnSelection(),
                              result.getRowSelection(),
                              _constrainBigCellRange(result.getCellRanges(), true));

   }


  /**
   * Handles the setting of a selection.
   *
   * @param   selection   the proposed selection
   * @return  true        if the selection can be accomodated
   */
  protected boolean meetsConstraints(TwoDSelection selection)
  {
    // Handle the big cell case.

    TwoDSelection myselection = new TwoDSelection(selection.getColumnSelection(),
                                                  selection.getRowSelection(),
                                                  _constrainBigCellRange(selection.getCellRanges(), false));


    return super.meetsConstraints(myselection);
  }


  // Brute force, could be optimized.

  private CellRange _getSingleCellRange(CellRange[] cellRanges)
  {
    Grid grid      = getGrid();
    Cell lowerLeft = null; // This is NOT a big cell capable cell!
                           // Do the blob lookup later.
                          
    for(int i = 0; i < cellRanges.length; ++i)
    {
      CellRange range     = cellRanges[i];
      Cell      testCell = range.getLowerLimit();

      if(null == lowerLeft)
      {
        lowerLeft = testCell;
      }
      else
      {
        if(_horizontal)
        {
          if(   testCell.row < lowerLeft.row
             || (testCell.row == lowerLeft.row && testCell.column < lowerLeft.column))
            lowerLeft = testCell;
        } 
        else  
        {
          if(   testCell.column < lowerLeft.column
             || (testCell.column == lowerLeft.column && testCell.row < lowerLeft.row))
            lowerLeft = testCell;
        }
      }


      // Lookup the testCell to get the real lowerLeft.
      
      if(null != lowerLeft)
      {
        AbstractBigCell bigCell = AbstractBigCell.getBigCell(grid, lowerLeft.column,
                                                             lowerLeft.row);
                                                
                                         
        if(null != bigCell)
        {
          int column = bigCell.getColumn();
          int row    = bigCell.getRow();
          
          // A merged cell whose origin lies outside the selection is not taken as a candidate, so
          // the search continues with the later ranges.
          if(CellRange.cellRangesContain(cellRanges, column, row))
          {
            // These assignments change the Cell instance that the range's lower limit returned.
            lowerLeft.column = column;
            lowerLeft.row    = row;
          }
          else
          {
            lowerLeft = null;
          }
        }
      }

    }
    
    // Occasionally still might get a null.
    
    if(null == lowerLeft)
    {
      // If the last candidate was dropped, the first range's lower limit is used instead, moved to
      // its merged cell's origin when it has one.
      lowerLeft = cellRanges[0].getLowerLimit();

      // Add the big cell lookup.

      AbstractBigCell bigCell = AbstractBigCell.getBigCell(grid, lowerLeft.column,
                                                           lowerLeft.row);
                                                
                                         
      if(null != bigCell)
      {
        lowerLeft.column = bigCell.getColumn();
        lowerLeft.row = bigCell.getRow();
      }
                                                           
    }
    
    
    return (null != lowerLeft) ? new CellRange(lowerLeft) : null;
  }


  // Runs thru all the cellRanges, if all parts of a merged cell are not
  // contained by the range it is NOT replaced, same as non-merged cells.
  //
  // With fullSpan = true (used by constrain()) a merged cell is replaced by
  // its full span; otherwise (used by meetsConstraints()) by its origin cell.
  //

  private CellRange[] _constrainBigCellRange(CellRange[] cellRanges,
                                             boolean fullSpan)
  {
    if (null != cellRanges && cellRanges.length > 0)
    {
      CellRange[] resultRange = null;

      Grid grid = getGrid();

      for(int i = 0; i < cellRanges.length; ++i)
      {
        CellRange range = cellRanges[i];

        // Iterate from the lower limit to the upper.

        Cell lowerLeft = range.getLowerLimit();
        Cell upperRight = range.getUpperLimit();

        for(int col = lowerLeft.column; col <= upperRight.column; ++col)
        {
          for(int row = lowerLeft.row; row <= upperRight.row; ++row)
          {
            // See if this is a logical cell.

            AbstractBigCell bigCell = AbstractBigCell.getBigCell(grid, col, row);
            CellRange[] singleRange = new CellRange[1];

            if(null != bigCell)
            {
              int blobColumn = bigCell.getColumn();
              int blobRow    = bigCell.getRow();

              // A merged cell is kept only when its origin is inside one of the ranges; otherwise
              // its cells are left out of the result entirely.
              if(CellRange.cellRangesContain(cellRanges, blobColumn, blobRow))
              {
                if(fullSpan)
                {
                    // Do the full span.

                  singleRange[0] = new CellRange(blobColumn,
                                                 blobRow,
                                                 blobColumn + bigCell.getColumnCount() - 1,
                                                 blobRow    + bigCell.getRowCount() - 1);
                }
                else
                {
                  singleRange[0] = new CellRange(blobColumn,
                                                 blobRow);
                }
                
                // Add it.
                
               
                resultRange = CellRange.addCellRanges(resultRange, singleRange);
                
              }
            }
            else
            {
              // Add it.
              
                 singleRange[0] = new CellRange(col, row);
  
                 resultRange = CellRange.addCellRanges(resultRange, singleRange);
            }
          }
        }
      }
    
      // And finally the overall range.
    
      cellRanges = resultRange;
    }

    // replace the cell regions.

    return cellRanges;
  }


  private Grid    _grid;
  private int     _cellConstraint;
  private boolean _horizontal;

}
