/*
 * Lays out a one-row bar of equally sized buttons. Every visible child gets the same cell: as wide
 * as the widest preferred width plus three average character widths, and as tall as the tallest
 * child. Children added with a special constraint are kept in fixed slots of _specialComponents
 * and placed from the start and end edges in a fixed order, which changes once a Back, Next or
 * Finish button is registered. The remaining children fill the space between the two groups and
 * are pushed against the end group. The cell size is cached until invalidateLayout, and a client
 * property on the container can reserve extra wizard cells.
 */
package oracle.bali.ewt.button;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.FontUtils;

/**
 * DialogBarLayout lays out a dialog button bar. Special buttons
 * (Help, Yes, No, Cancel, Back, Next, Finish, Apply), identified by
 * their constraint, are placed at the start and end edges of the
 * container. All other components are placed between them, aligned
 * against the buttons at the end edge.
 */
class DialogBarLayout implements LayoutManager2
{
  /////////////////////////////////////////////////////////
  // Constructor
  public DialogBarLayout(
    Container container
    )
  {
    _container = container;
  }


  /////////////////////////////////////////////////////////
  // getLayoutAlignmentX
  public float getLayoutAlignmentX(
    Container container
    )
  {
    return 0.5f;
  }


  /////////////////////////////////////////////////////////
  // getLayoutAlignmentY
  public float getLayoutAlignmentY(
    Container container
    )
  {
    return 0.5f;
  }


  /////////////////////////////////////////////////////////
  // addLayoutComponent
  public void addLayoutComponent(
    String name,
    Component comp
    )
  {
    // Adds by string name carry no constraint, so these components become ordinary buttons.
    addLayoutComponent(comp, null);
  }

	/////////////////////////////////////////////////////////
	// removeLayoutComponent
	public void
	removeLayoutComponent(
		Component component)
  {
		if (component == null)
		{
			throw new IllegalArgumentException();
		}

		// Unboxing throws NullPointerException for a component this layout never registered.
		int  specialIndex = ((Integer) _compToConstraintMap.remove(component)).intValue();
		// The slot is cleared only when it holds this very component, so removing a component that
		// was demoted from a taken slot leaves that slot's owner in place.
		if (_specialComponents[specialIndex] == component)
			_specialComponents[specialIndex] = null;
  }

  /////////////////////////////////////////////////////////
  // addLayoutComponent
  public void addLayoutComponent(
    Component comp,
    Object constraints
    )
  {
    if (comp == null)
    {
      throw new IllegalArgumentException();
    }
    if (constraints == null)
    {
      constraints = DialogButtonBar.CONSTRAINT_NULL;
    }

    // The constraint is used directly as an array index, so it must be an Integer from 0 to 8;
    // other types throw ClassCastException and other values throw ArrayIndexOutOfBoundsException.
    int specialIndex = ((Integer) constraints).intValue();


    _compToConstraintMap.put(comp, (Integer) constraints);


    // only one component can occupy each special slot; later ones
    // are treated as ordinary buttons
    if (specialIndex != _COMP_INDEX_NULL &&
	_specialComponents[specialIndex] != null)
    {
      _compToConstraintMap.put(comp, DialogButtonBar.CONSTRAINT_NULL);
    }
    else
    {
      // An index equal to _COMP_INDEX_NULL also reaches this branch, so that slot holds the most
      // recently added component with that index; _getNumVisibleSpecial stops before that slot.
      _specialComponents[specialIndex] = comp;
    }
  }

  /////////////////////////////////////////////////////////
  // preferredLayoutSize
  public Dimension preferredLayoutSize(
    Container container
    )
  {
    // Preferred size is the bare button row plus the container insets and, when the look and feel
    // defines it, the EWTDialogButtonBar.margin insets; layoutContainer subtracts the same two
    // amounts.
    Dimension result = _calculateSize(container);
    Insets insets = container.getInsets();
    result.width += insets.left + insets.right;
    result.height += insets.top + insets.bottom;

    Insets margin = UIManager.getInsets("EWTDialogButtonBar.margin");
    if (margin != null)
    {
      result.width += margin.left + margin.right;
      result.height += margin.top + margin.bottom;
    }
    return result;
  }


  /////////////////////////////////////////////////////////
  // minimumLayoutSize
  public Dimension minimumLayoutSize(
    Container comp
    )
  {
    // Minimum equals preferred, so layouts that respect minimum sizes keep the full button row.
    return preferredLayoutSize(comp);
  }


  /////////////////////////////////////////////////////////
  // maximumLayoutSize
  public Dimension maximumLayoutSize(
    Container target
    )
  {
    // Dialog bar takes as much space as it can get ...
    return new Dimension(Short.MAX_VALUE, Short.MAX_VALUE);
  }


  /////////////////////////////////////////////////////////
  // layoutContainer
  public void layoutContainer(
    Container container
    )
  {
    Dimension size = container.getSize();
    Insets insets = container.getInsets();

    // The margin is folded into the insets, so every position below is measured inside both.
    Insets margin = UIManager.getInsets("EWTDialogButtonBar.margin");
    if (margin != null)
    {
      insets.left += margin.left;
      insets.right += margin.right;
      insets.top += margin.top;
      insets.bottom += margin.bottom;
    }
    int leftPosition = insets.left;
    int rightPosition = size.width - insets.right;
    int baseY = insets.top;
    int yPool = size.height - insets.top - insets.bottom;

    Dimension cellSize = _getCellSize(container);
    int cellWidth = cellSize.width;
    int cellHeight = cellSize.height;

    // Height beyond one cell is shared out by each button's alignmentY; when the bar is shorter
    // than a cell, the cells shrink to fit and no offset applies.
    int verticalPadding = yPool - cellHeight;
    if (verticalPadding < 0)
    {
      cellHeight = yPool;
      verticalPadding = 0;
    }

    // Start-edge specials move leftPosition rightward and end-edge specials move rightPosition
    // leftward; the span left between them belongs to the ordinary buttons.
    leftPosition = _layoutSpecialComponents(_getSpecialLeft(), true, 
					    leftPosition, rightPosition, 
					    baseY, verticalPadding,
					    cellWidth, cellHeight);
    rightPosition = _layoutSpecialComponents(_getSpecialRight(), false, 
					     leftPosition, rightPosition, 
					     baseY, verticalPadding,
					     cellWidth, cellHeight);

    // layout all normal buttons
    int numSpecials = _getNumVisibleSpecial();
    // _getNumVisible includes any reserved wizard cells, so these widen buttonsWidth and leave
    // blank space between the ordinary buttons and the end group.
    int numButtons = _getNumVisible(container) - numSpecials;
    int buttonsWidth = numButtons * cellWidth;
    if (numButtons > 0)
    {
      buttonsWidth += (numButtons -1) * _GROUP_GAP;
    }
    int totalPool = rightPosition - leftPosition;
    int excess = totalPool - buttonsWidth;
    // Surplus width is added at the start, so the ordinary buttons end flush against the end
    // group. For example, with a span from 10 to 400, two 80-wide cells need 80+8+80 = 168,
    // leaving an excess of 222; they go at 232 and 320, and the second ends at 400.
    if (excess > 0)
    {
      leftPosition += excess;
      totalPool -= excess;
    }    
    int numComponents = container.getComponentCount();

    for (int i = 0; i < numComponents; i++)
    {
      Component nthChild = container.getComponent(i);
      if (nthChild.isVisible() && !_isSpecial(nthChild))
      {
	int length = cellWidth;
	
	// With no surplus, buttons are laid out from the left, and each is cut to whatever span
	// remains.
	if (length > totalPool)
	{
	  length = totalPool;
	}
	int yOffset = 0;
	if (verticalPadding > 0)
	{
	  yOffset = (int)(verticalPadding * nthChild.getAlignmentY());
	}

	nthChild.setBounds(leftPosition, baseY + yOffset, length, cellHeight);
	int displacement = length + _GROUP_GAP;
	leftPosition += displacement;
	totalPool -= displacement;
      }
    }
  }


  /////////////////////////////////////////////////////////
  // _layoutSpecialComponents
  private int _layoutSpecialComponents(
    int[] componentIndices,
    boolean laterallyPositive,
    int leftPosition,
    int rightPosition,
    int baseY,
    int verticalPadding,
    int cellWidth,
    int cellHeight
    )
  {
    // Walks the slots in array order. On the start side the first entry sits at the left edge; on
    // the end side the first entry is placed at the right edge and later ones step leftward. The
    // normal end order therefore shows Back, Next, Finish, Apply, Yes, No, Cancel from left to
    // right.
    for (int i = 0; i < componentIndices.length; i++)
    {
      // The remaining span is recomputed for each button, so in a crowded bar later buttons are
      // clipped to what is left.
      int totalPool = rightPosition - leftPosition;
      int specialIndex = componentIndices[i];
      Component special = _specialComponents[specialIndex];
      // Empty and hidden slots take neither space nor a gap.
      if (special == null || (!special.isVisible()))
      {
        continue;
      }
      int length = cellWidth;
      if (length > totalPool)
      {
        length = totalPool;
      }
      int yOffset = 0;
      if (verticalPadding > 0)
      {
	yOffset = (int)(verticalPadding * special.getAlignmentY());
      }
      int x = leftPosition;
      if (!laterallyPositive)
      {
	x = rightPosition - length;
      }

      special.setBounds(x, baseY + yOffset, length, cellHeight);
      int displacement = length + _GROUP_GAP;
      // use a smaller gap between Next & Back buttons
      switch (specialIndex)
      {
      // Back follows Next in both end arrays, so on the end side Back sits immediately left of
      // Next, one pixel away instead of a full group gap.
      case _COMP_INDEX_NEXT:
	if ((i + 1) < componentIndices.length)
	{
	  int followingIndex = componentIndices[i + 1];
	  if (followingIndex == _COMP_INDEX_BACK)
	  {
	    // only apply if Back button is part of the layout
	    Component follower = _specialComponents[followingIndex];
	    if (follower != null && follower.isVisible())
	    {
	      // shrink the ordinary gap of 8 to 1
	      displacement = length + _BUTTON_GAP;
	    }
	  }
	}
      }
      if (laterallyPositive)
      {
	leftPosition += displacement;
      }
      else
      {
	rightPosition -= displacement;
      }
    }
    // Returns the new inner edge, which already includes the gap after the last placed button.
    if (laterallyPositive)
    {
      return leftPosition;
    }
    else
    {
      return rightPosition;
    }
  }


  /////////////////////////////////////////////////////////
  // invalidateLayout
  public void invalidateLayout(
    Container container
    )
  {
    // Dropping the cached cell makes _getCellSize re-measure all visible children on the next size
    // query or layout.
    _cellSize = null;
  }


  /////////////////////////////////////////////////////////
  // _getCellSize
  private Dimension _getCellSize(
    Container container
    )
  {
    if (_cellSize == null)
    {
      _cellSize = _calculateCellSize(container);
    }
    return _cellSize;
  }


  /////////////////////////////////////////////////////////
  // _calculateSize
  private Dimension _calculateSize(
    Container container
    )
  {
    int numButtons = _getNumVisible(container);
    Dimension cellSize = _getCellSize(container);
    // Reserved wizard cells count as cells here. Neighbouring cells are separated by the group
    // gap, except that a visible Back and Next pair shares the one-pixel gap; four 80-wide cells
    // with Back and Next shown give 320 + 2*8 + 1 = 337.
    int totalWidth = cellSize.width * numButtons;
    if (numButtons > 0)
    {
      if (_isBackAndNextVisible())
      {
	// 2 of the buttons are scrunched
	totalWidth += (numButtons - 2) * _GROUP_GAP;
	totalWidth += _BUTTON_GAP;
      }
      else
      {
	totalWidth += (numButtons - 1) * _GROUP_GAP;
      }
    }
    int totalHeight = cellSize.height;
    return new Dimension(totalWidth, totalHeight);
  }


  /////////////////////////////////////////////////////////
  // _calculateCellSize
  private Dimension _calculateCellSize(
    Container container
    )
  {
    int numComponents = container.getComponentCount();
    int maxX = 0;
    int maxY = 0;
    Font font = null;

    for (int i = 0; i < numComponents; i++)
    {
      Component nthComp = container.getComponent(i);
      if (nthComp.isVisible())
      {
        Dimension dim = nthComp.getPreferredSize();
	// Only the font of the first visible child sets the padding added below.
	if (font == null)
	{
	  font = nthComp.getFont();
	}
        if (dim.width > maxX)
        {
          maxX = dim.width;
        }
        if (dim.height > maxY)
        {
          maxY = dim.height;
        }
      }
    }
    if (font != null)
    {
      // Three average character widths of padding widen every cell equally; with no visible child
      // there is no font, and the cell stays 0 by 0.
      maxX += (3 * FontUtils.getAverageWidth(font));
    }
    return new Dimension(maxX, maxY);
  }


  /////////////////////////////////////////////////////////
  // _getNumVisible
  private int _getNumVisible(
    Container container
    )
  {
    int result = 0;
    int numComponents = container.getComponentCount();
    for (int i = 0; i < numComponents; i++)
    {
      if (container.getComponent(i).isVisible())
      {
        result++;
      }
    }

    // add the proxy buttons
    if (_isWizardConfiguration() && container instanceof JComponent)
    {
      // The property counts only in wizard configuration and only when it holds an Integer; its
      // value is added to the real visible count.
      Object obj = ((JComponent)container).getClientProperty(_RESERVED_WIZARD_BUTTONS);
      if ((obj != null) && (obj instanceof Integer))
      {
	int numProxies = ((Integer)obj).intValue();
	result = result + numProxies;
      }
    }

    return result;
  }


  /////////////////////////////////////////////////////////
  // _isBackAndNextVisible
  private boolean _isBackAndNextVisible()
  {
    Component back = _specialComponents[_COMP_INDEX_BACK];
    Component next = _specialComponents[_COMP_INDEX_NEXT];

    if ((back == null) || (next == null))
    {
      return false;
    }

    // Both buttons must be registered and visible for the one-pixel gap to apply.
    if (!back.isVisible() || !next.isVisible())
    {
      return false;
    }

    return true;
  }


  /////////////////////////////////////////////////////////
  // _isSpecial
  private boolean _isSpecial(
    Component comp
    )
  {
    return ((((Integer) _compToConstraintMap.get(comp)).intValue()) !=  _COMP_INDEX_NULL);
  }


  /////////////////////////////////////////////////////////
  // _getNumVisibleSpecial
  private int _getNumVisibleSpecial()
  {
    int result = 0;
    // Stops before the last slot, which holds components at the ordinary index rather than special
    // buttons.
    for (int i = 0; i < _NUM_COMPS-1; i++)
    {
      Component comp = _specialComponents[i];
      if (comp != null && comp.isVisible())
      {
        result++;
      }
    }
    return result;
  }


  /////////////////////////////////////////////////////////
  // _getSpecialLeft
  private int[] _getSpecialLeft()
  {
    // Because _isLeftToRight returns true, start-edge specials are placed on the left and end-edge
    // specials on the right.
    if (_isLeftToRight())
    {
      return _getSpecialStart();
    }
    else
    {
      return _getSpecialEnd();
    }
  }


  /////////////////////////////////////////////////////////
  // _getSpecialRight
  private int[] _getSpecialRight()
  {
    if (_isLeftToRight())
    {
      return _getSpecialEnd();
    }
    else
    {
      return _getSpecialStart();
    }
  }


  /////////////////////////////////////////////////////////
  // _getSpecialStart
  private int[] _getSpecialStart()
  {
    if (_isWizardConfiguration())
    {
      return _WIZARD_SPECIAL_START;
    }
    else
    {
      return _NORMAL_SPECIAL_START;
    }
  }


  /////////////////////////////////////////////////////////
  // _getSpecialEnd
  private int[] _getSpecialEnd()
  {
    if (_isWizardConfiguration())
    {
      return _WIZARD_SPECIAL_END;
    }
    else
    {
      return _NORMAL_SPECIAL_END;
    }
  }


  /////////////////////////////////////////////////////////
  // _isWizardConfiguration
  private boolean _isWizardConfiguration()
  {
    // Registering any of these buttons switches to wizard ordering, even if none of them is
    // visible.
    return (_specialComponents[_COMP_INDEX_BACK] != null || 
	    _specialComponents[_COMP_INDEX_NEXT] != null || 
	    _specialComponents[_COMP_INDEX_FINISH] != null);
  }


  /////////////////////////////////////////////////////////
  // _isLeftToRight
  private boolean _isLeftToRight()
  {
    return true;
  }


  ////////////////////////////////
  // INSTANCE DATA

  /* Space between buttons in same "cluster" (i.e. when next and
   * prev buttons are together).
   */
  private static final int _BUTTON_GAP = 1;

  // Space between separate button groups
  private static final int _GROUP_GAP = 8;


  // component indices for specialComponents
  private static final int _COMP_INDEX_HELP   = 0;
  private static final int _COMP_INDEX_YES    = 1;
  private static final int _COMP_INDEX_NO     = 2;
  private static final int _COMP_INDEX_CANCEL = 3;
  private static final int _COMP_INDEX_BACK   = 4;
  private static final int _COMP_INDEX_NEXT   = 5;
  private static final int _COMP_INDEX_FINISH = 6;
  private static final int _COMP_INDEX_APPLY  = 7;
  private static final int _COMP_INDEX_NULL   = 8;  // used for the ordinary buttons

  /**
   * One slot for each constraint index from 0 to 8, including the ordinary index.
   */
  private static final int _NUM_COMPS = 9;


  // define start and end area buttons
  private static final int[] _NORMAL_SPECIAL_START = {_COMP_INDEX_HELP};
  private static final int[] _NORMAL_SPECIAL_END = {_COMP_INDEX_CANCEL, _COMP_INDEX_NO, _COMP_INDEX_YES, _COMP_INDEX_APPLY, _COMP_INDEX_FINISH, _COMP_INDEX_NEXT, _COMP_INDEX_BACK};
  /**
   * In wizard configuration Apply joins Help at the start, and the end group reads Back, Next,
   * Finish, Cancel, Yes, No from left to right.
   */
  private static final int[] _WIZARD_SPECIAL_START = {_COMP_INDEX_HELP, _COMP_INDEX_APPLY};
  private static final int[] _WIZARD_SPECIAL_END = {_COMP_INDEX_NO, _COMP_INDEX_YES, _COMP_INDEX_CANCEL, _COMP_INDEX_FINISH, _COMP_INDEX_NEXT, _COMP_INDEX_BACK};


  // hash from a component to a constraint
  private Hashtable _compToConstraintMap = new Hashtable(13);

  // holds the special components
  private Component[] _specialComponents = new Component[_NUM_COMPS];


  // container holding the buttons
  private Container _container;


  /**
   * Cached uniform cell size; it is null until first measured and again after invalidateLayout.
   */
  private transient Dimension _cellSize = null;


  // the client property of the dialog button bar container that needs to add
  // its value to the number of visible buttons at layout time 
  private static final String _RESERVED_WIZARD_BUTTONS = "WizardReservedButtonSpaces";

}
