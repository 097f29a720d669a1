/*
 * Positions the parts of a Shuttle, either side by side or stacked. The parts are a from list and
 * a to list, each with an optional header, footer and reorder control, plus a shuttle control
 * between the lists and an optional common footer. Parts register under string keys through
 * addLayoutComponent and are kept in fields that the size methods and layoutContainer read; an
 * absent or hidden part counts as one shared zero size. layoutContainer first applies the reading
 * direction, then adds two zero-size buttons when they are still missing, then hands off to the
 * horizontal or vertical placement. Every add or remove rebuilds a focus chain through the parts,
 * and the two buttons pass focus on whenever they gain it.
 */
package oracle.bali.ewt.shuttle;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;

import javax.swing.FocusManager;
import javax.swing.JButton;
import javax.swing.JComponent;

import oracle.bali.ewt.util.FocusUtils;

/**
 * LayoutManager associated with the Shuttle component.
 */
class ShuttleLayout implements LayoutManager
{
  /**
   * Keys passed as constraints when adding parts. addLayoutComponent and getComponent compare keys
   * by reference, so callers must pass these constants or equal string literals, which Java
   * interns to the same instance.
   */
  public static final String FROM_LIST = "FromList";
  public static final String TO_LIST = "ToList";
  public static final String FROM_HEADER = "FromHeader";
  public static final String TO_HEADER = "ToHeader";
  public static final String FROM_FOOTER = "FromFooter";
  public static final String TO_FOOTER = "ToFooter";
  public static final String COMMON_FOOTER = "CommonFooter";
  public static final String SHUTTLE_CONTROL = "ShuttleControl";
  public static final String FROM_REORDER_CONTROL = "FromReorderControl";
  public static final String TO_REORDER_CONTROL = "ToReorderControl";
  
  /**
   * The shuttle is kept so layoutContainer can add the focus buttons to it and the focus chain can
   * read the shuttle's own next focusable component.
   */
  public ShuttleLayout(Shuttle shuttle)
  {
    _shuttle = shuttle;
  }
  
  //--------------------------------------------------------------------------
  // Layout Manager implementation
  //--------------------------------------------------------------------------
  public void addLayoutComponent(String name, Component component)
  {
    // Each key fills exactly one slot and replaces whatever was there before. A null name, an
    // unknown key, or a string built at runtime that only equals a constant falls through to
    // IllegalArgumentException. The two private button keys cast the component to JButton.
    if (name == FROM_LIST)
      _fromListComponent = component;
    else if (name == TO_LIST)
      _toListComponent = component;
    else if (name == FROM_HEADER)
      _fromListHeader = component;
    else if (name == TO_HEADER)
      _toListHeader = component;
    else if (name == SHUTTLE_CONTROL)
      _shuttleControl = component;
    else if (name == FROM_REORDER_CONTROL)
      _fromReorderControl = component;
    else if (name == TO_REORDER_CONTROL)
      _toReorderControl = component;
    else if (name == FROM_FOOTER)
      _fromListFooter = component;
    else if (name == TO_FOOTER)
      _toListFooter = component;
    else if (name == _BOTTOM_RIGHT_CONTROL)
      _bottomRightButton = (JButton)component;
    else if (name == _TOP_LEFT_CONTROL)
      _topLeftButton = (JButton)component;
    else if (name == COMMON_FOOTER)
      _commonFooter = component;
    else
      throw new IllegalArgumentException();
    
    // Rebuilt on every add so the focus links cover the current set of parts.
    updateFocusCycle();
  }
  
  public void removeLayoutComponent(Component component)
  {
    // Matches by identity against each slot in turn and clears only the first match. A component
    // found in no slot changes nothing, but it still triggers a focus rebuild.
    if (component == _fromListComponent)
    {
      int i = 0;
      _fromListComponent = null;
    }
    else if (component == _toListComponent)
      _toListComponent = null;
    else if (component == _fromListHeader)
      _fromListHeader = null;
    else if (component == _toListHeader)
      _toListHeader = null;
    else if (component == _shuttleControl)
      _shuttleControl = null;
    else if (component == _fromReorderControl)
      _fromReorderControl = null;
    else if (component == _toReorderControl)
      _toReorderControl = null;
    else if (component == _fromListFooter)
      _fromListFooter = null;
    else if (component == _toListFooter)
      _toListFooter = null;
    else if (component == _commonFooter)
      _commonFooter = null;
    
    // The focus chain is rebuilt from the slots that remain.
    updateFocusCycle();
  }
  
  /**
   * Measures the preferred size of each visible part, combines the sizes for the current
   * orientation, then adds the container's insets. Null or hidden parts contribute zero.
   */
  public Dimension preferredLayoutSize(Container parent)
  {
    Dimension minimumSize = null;
   
    if (_horizontal)
      minimumSize = _calculateHorizontalSize(_getPreferredSize(_fromListComponent),
                                             _getPreferredSize(_toListComponent),
                                             _getPreferredSize(_fromListHeader),
                                             _getPreferredSize(_toListHeader),
                                             _getPreferredSize(_shuttleControl),
                                             _getPreferredSize(_fromReorderControl),
                                             _getPreferredSize(_toReorderControl),
                                             _getPreferredSize(_fromListFooter),
                                             _getPreferredSize(_toListFooter),
                                             _getPreferredSize(_commonFooter));
    else
      minimumSize = _calculateVerticalSize(_getPreferredSize(_fromListComponent),
                                           _getPreferredSize(_toListComponent),
                                           _getPreferredSize(_fromListHeader),
                                           _getPreferredSize(_toListHeader),
                                           _getPreferredSize(_shuttleControl),
                                           _getPreferredSize(_fromReorderControl),
                                           _getPreferredSize(_toReorderControl),
                                           _getPreferredSize(_fromListFooter),
                                           _getPreferredSize(_toListFooter),
                                           _getPreferredSize(_commonFooter));
    // Both size calculations return a new Dimension, so widening it in place leaves the shared
    // zero size untouched.
    Insets insets = parent.getInsets();
    minimumSize.width += insets.left + insets.right;
    minimumSize.height += insets.top + insets.bottom;
    return minimumSize;
  }

  /**
   * Works like preferredLayoutSize but starts from each visible part's minimum size.
   */
  public Dimension minimumLayoutSize(Container parent)
  {
    Dimension minimumSize = null;
   
    if (_horizontal)
      minimumSize = _calculateHorizontalSize(_getMinimumSize(_fromListComponent),
                                             _getMinimumSize(_toListComponent),
                                             _getMinimumSize(_fromListHeader),
                                             _getMinimumSize(_toListHeader),
                                             _getMinimumSize(_shuttleControl),
                                             _getMinimumSize(_fromReorderControl),
                                             _getMinimumSize(_toReorderControl),
                                             _getMinimumSize(_fromListFooter),
                                             _getMinimumSize(_toListFooter),
                                             _getMinimumSize(_commonFooter));
    else
      minimumSize = _calculateVerticalSize(_getMinimumSize(_fromListComponent),
                                           _getMinimumSize(_toListComponent),
                                           _getMinimumSize(_fromListHeader),
                                           _getMinimumSize(_toListHeader),
                                           _getMinimumSize(_shuttleControl),
                                           _getMinimumSize(_fromReorderControl),
                                           _getMinimumSize(_toReorderControl),
                                           _getMinimumSize(_fromListFooter),
                                           _getMinimumSize(_toListFooter),
                                           _getMinimumSize(_commonFooter));
    Insets insets = parent.getInsets();
    minimumSize.width += insets.left + insets.right;
    minimumSize.height += insets.top + insets.bottom;
    return minimumSize;
  }

  public void layoutContainer(Container parent)
  {
    // The parent must be a Shuttle; any other container makes this cast throw ClassCastException.
    Shuttle shuttle = (Shuttle)parent;
    int readingDirection = shuttle.getActualReadingDirection();

    // handle direction switching
    if (readingDirection != _lastDirection)
    {
      // Acts only when the direction has changed since the last layout. Value 2 sets the actual
      // reversal to the opposite of the requested one, value 1 copies the requested one, and any
      // other value leaves the reversal alone but is still recorded below.
      if (readingDirection == 2)
      {
        // this reading direction flips the requested layout
        shuttle._setActualLayoutReversed(!shuttle.isLayoutReversed());
      }
      else if (readingDirection == 1)
      {
        // this reading direction keeps the requested layout
        shuttle._setActualLayoutReversed(shuttle.isLayoutReversed());
      }
      
      // Recording the value means later layouts skip this block until the direction changes again.
      _lastDirection = readingDirection;
    }

    // Created on the first layout that finds it missing. Adding it to the shuttle with a String
    // constraint routes through addLayoutComponent under the private key, which stores the button
    // and rebuilds the focus chain.
    if (_bottomRightButton == null)
    {
      JButton control = _createBottomRightButton();
      _shuttle.add(control, _BOTTOM_RIGHT_CONTROL);
    }

    if (_topLeftButton == null)
    {
      Component control = _createTopLeftButton();
      _shuttle.add(control, _TOP_LEFT_CONTROL);
      // The top left button gets zero size just left of the origin this once; neither placement
      // method moves it afterwards.
      control.setBounds(-1, 0, 0, 0);
    }

    // The orientation flag is read fresh on each layout, so setHorizontalLayout takes effect here.
    if (_horizontal)
      _layoutHorizontal(parent);
    else
      _layoutVertical(parent);
  }
  
  /**
   * Returns the component associated with this layout key.
   */
  public Component getComponent(Object key)
  {
    // Only header and footer keys resolve here; list, control and unknown keys all return null.
    if (key == FROM_HEADER)
      return _fromListHeader;
    else if (key == FROM_FOOTER)
      return _fromListFooter;
    else if (key == TO_HEADER)
      return _toListHeader;
    else if (key == TO_FOOTER)
      return _toListFooter;
    else if (key == COMMON_FOOTER)
      return _commonFooter;
    else
      return null;
  }
  
  /**
   * Returns the ShuttleControl.
   */
  public Component getShuttleControl()
  {
    return _shuttleControl;
  }
  
  //--------------------------------------------------------------------------
  // Public Methods
  //--------------------------------------------------------------------------
  /**
   * Sets whether the layout is horizontal.
   */
  public void setHorizontalLayout(boolean horizontal)
  {
    // Only stores the flag; the new orientation applies at the next layout, since nothing here
    // revalidates the container.
    _horizontal = horizontal;
  }
  
  public void setReverseLayout(boolean reverse)
  {
    // Only stores the flag, which both placement methods read to swap the sides or slots of the
    // from and to parts.
    _reversed = reverse;
  }
 
  //--------------------------------------------------------------------------
  // Private Methods
  //--------------------------------------------------------------------------
  /**
   * Horizontal layout of the shuttle. 
   * Consists of heading 1 and 2, lists, add/delete/reorder (up/down) buttons.
   */
  private void _layoutHorizontal(Container parent)
  {
    // The gap is 5 on each side of the shuttle control, or 0 when that control has no width.
    int shuttleGap = _getShuttleGap();
    Dimension size = parent.getSize();
    
    Insets insets = parent.getInsets();
    Dimension fromHeaderSize = _getPreferredSize(_fromListHeader);
    Dimension toHeaderSize = _getPreferredSize(_toListHeader);
    
    // Both headers should always have the same height.
    int headerHeight = Math.max(fromHeaderSize.height, toHeaderSize.height);

    Dimension commonFooterSize = _getPreferredSize(_commonFooter);
    Dimension fromFooterSize = _getPreferredSize(_fromListFooter);
    Dimension toFooterSize = _getPreferredSize(_toListFooter);
    Dimension shuttleControlSize = _getPreferredSize(_shuttleControl);
    Dimension fromReorderControlSize = _getPreferredSize(_fromReorderControl);
    Dimension toReorderControlSize = _getPreferredSize(_toReorderControl);
    
    // A reorder control's width is counted together with its gap only when it is nonzero, so an
    // absent control takes no horizontal space.
    int fromControlWidth = fromReorderControlSize.width;
    if (fromControlWidth != 0)
      fromControlWidth += _REORDER_GAP;
    
    int toControlWidth = toReorderControlSize.width;
    if (toControlWidth != 0)
      toControlWidth += _REORDER_GAP;

    // Determine the list sizes.
    int leftListWidth = 0;
    int rightListWidth = 0;
    // Counts non-null lists, so a hidden list still keeps its share of the width, which then stays
    // empty.
    int listCount = 0;
    
    if (_fromListComponent != null)
      ++listCount;
    if (_toListComponent != null)
      ++listCount;
    
    // Trace with width 400, no insets, no reorder controls, a shuttle control 40 wide and gap 5.
    // Two lists each get (400 - 40 - 10) / 2 = 175; a single list gets all 350. When only the from
    // list exists, the space moves to the left width.
    if (listCount == 1)
    {
      // If only one list exists, give the list
      // the entire remaining space.
      rightListWidth = size.width - insets.left - insets.right - 
                       shuttleControlSize.width - (shuttleGap * 2) -
                       fromControlWidth - toControlWidth;
      if (_toListComponent == null)
      {
        leftListWidth = rightListWidth;
        rightListWidth = 0;
      }
    }
    else if (listCount == 2)
    {
      // Integer division drops any odd pixel, which is left unused at the far right edge.
      leftListWidth = (size.width - insets.left - insets.right -
                       shuttleControlSize.width - (shuttleGap * 2) -
                       fromControlWidth - toControlWidth) / 2;
      rightListWidth = leftListWidth;
    }

    // Determine left cursor.
    int xPos = insets.left;
    // Unreversed, the from reorder control takes the left edge and the first list starts after it;
    // reversed, the to reorder control takes that place instead.
    if (!_reversed)
    {
      if (fromReorderControlSize != _ZERO_SIZE)
        xPos += fromControlWidth;
    }
    else
    {
      if (toReorderControlSize != _ZERO_SIZE)
        xPos += toControlWidth;
    }
    // leftListX is where the left-hand list begins. The shuttle gap is added after that list's
    // width, so the gap falls between the list and the shuttle control.
    int leftListX = xPos;
    xPos += shuttleGap;
    xPos += !_reversed ? leftListWidth :
                         rightListWidth;

    // Determine other positions.
    int leftButtonX = xPos;
    xPos += shuttleControlSize.width;
    xPos += shuttleGap;
    // From here on, reversal swaps the roles of the names. Unreversed, the from list uses
    // leftReorderX, the to list uses rightReorderX = xPos, the to reorder control sits past the to
    // list and the from reorder control sits at insets.left. Reversed, this mirrors, with the to
    // list on the left and its reorder control at insets.left. Continuing the trace: from list at
    // 0, shuttle control at 180, to list at 225 and 175 wide.
    int rightButtonX = !_reversed ? xPos + rightListWidth + _REORDER_GAP :
                                    insets.left;
    int rightListX = !_reversed ? insets.left :
                                  xPos + leftListWidth + _REORDER_GAP;
    int leftReorderX = !_reversed ? leftListX :
                                    xPos;
    int rightReorderX = !_reversed ? xPos :
                                     leftListX;
    
    // Render the headers.
    int yPos = insets.top + _INSET;
    int listY = yPos;
    if (headerHeight > 0)
    {
      listY += headerHeight + _HEADER_GAP;
      // Identity with the shared zero size means the part is absent or hidden, so only real parts
      // get bounds.
      if (fromHeaderSize != _ZERO_SIZE)
        _fromListHeader.setBounds(leftReorderX, yPos, leftListWidth, headerHeight);
      if (toHeaderSize != _ZERO_SIZE)
        _toListHeader.setBounds(rightReorderX, yPos, rightListWidth, headerHeight);
    }

    // Render the Lists and footers.
    int fromListHeight = size.height - listY - fromFooterSize.height -
                       commonFooterSize.height - _getFooterGap() - _FOOTER_GAP -
                       insets.bottom;
    // Each list's height leaves room for its own footer, the common footer, the variable footer
    // gap and one more _FOOTER_GAP, so lists with different footers get different heights.
    // Example: height 300, listY 5, a 20-tall from footer, no common footer and no insets give a
    // footer gap of 5, so the from list is 300 - 5 - 20 - 0 - 5 - 5 = 265.
    int toListHeight = size.height - listY - toFooterSize.height -
                       commonFooterSize.height - _getFooterGap() - _FOOTER_GAP -
                       insets.bottom;
    // Hidden lists keep their old bounds; only visible ones are moved.
    if (_fromListComponent != null && _fromListComponent.isVisible())
      _fromListComponent.setBounds(leftReorderX, listY, leftListWidth, fromListHeight);
    
    if (_toListComponent != null && _toListComponent.isVisible())
      _toListComponent.setBounds(rightReorderX, listY, rightListWidth, toListHeight);
    
    // Each list footer starts one variable footer gap below the bottom of its own list.
    if (fromFooterSize != _ZERO_SIZE)
      _fromListFooter.setBounds(leftReorderX, listY + fromListHeight + _getFooterGap(),
                                leftListWidth, fromFooterSize.height);

    if (toFooterSize != _ZERO_SIZE)
      _toListFooter.setBounds(rightReorderX, listY + toListHeight + _getFooterGap(),
                              rightListWidth, toFooterSize.height);

    // Render the shuttle controls.
    int shuttleControlY = Math.min(fromListHeight, toListHeight);
    // The shuttle control is centred on the shorter list's height, and each reorder control is
    // centred on its own list's height.
    if (shuttleControlSize != _ZERO_SIZE)
      _shuttleControl.setBounds(leftButtonX, listY + ((shuttleControlY - shuttleControlSize.height) / 2),
                                shuttleControlSize.width, shuttleControlSize.height);

    if (toReorderControlSize != _ZERO_SIZE)
      _toReorderControl.setBounds(rightButtonX, listY + ((toListHeight - toReorderControlSize.height) / 2),
                                  toReorderControlSize.width, toReorderControlSize.height);
    
    if (fromReorderControlSize != _ZERO_SIZE)
      _fromReorderControl.setBounds(rightListX, listY + ((fromListHeight - fromReorderControlSize.height) / 2),
                                    fromReorderControlSize.width, fromReorderControlSize.height);

    // Render the common footer.
    int commonFooterY = Math.max(listY + fromListHeight + fromFooterSize.height,
                                 listY + toListHeight + toFooterSize.height);
    // The common footer sits one footer gap below the lower of the two list-plus-footer bottoms.
    // Its x is half of the width left after the insets and the footer itself.
    commonFooterY += _getFooterGap();
    if (commonFooterSize != _ZERO_SIZE)
      _commonFooter.setBounds((size.width - (insets.left + insets.right) - commonFooterSize.width) / 2, 
                              commonFooterY,
                              commonFooterSize.width, commonFooterSize.height);
    
    // Place the focus-capturing button at the bottom right, with no size.
    _bottomRightButton.setBounds(xPos + (_reversed ? leftListWidth :
                                                     rightListWidth),
                                 commonFooterY, 0, 0);
  }

  /**
   * Vertical layout of the shuttle. 
   * Consists of heading 1 and 2, lists, add/delete buttons and reorder buttons.
   */
  private void _layoutVertical(Container parent)
  {
    // Lists, headers and footers share one column width, and the reorder controls go in a strip to
    // its right that is sized for the wider of the two.
    int shuttleGap = _getShuttleGap();
             
    Dimension size = parent.getSize();

    Insets insets = parent.getInsets();
    Dimension fromHeaderSize = _getPreferredSize(_fromListHeader);
    Dimension toHeaderSize = _getPreferredSize(_toListHeader);

    // Header and footer heights include their following gap only when the part has height, so an
    // absent part adds nothing to the stack.
    int fromHeaderHeight = fromHeaderSize.height > 0 ? 
                            fromHeaderSize.height + _HEADER_GAP : 0;
    int toHeaderHeight = toHeaderSize.height > 0 ? 
                           toHeaderSize.height + _HEADER_GAP : 0;

    Dimension fromFooterSize = _getPreferredSize(_fromListFooter);
    Dimension toFooterSize = _getPreferredSize(_toListFooter);
    Dimension commonFooterSize = _getPreferredSize(_commonFooter);

    int fromFooterHeight = fromFooterSize.height > 0 ? 
                             fromFooterSize.height + _getFooterGap() : 0;
    int toFooterHeight = toFooterSize.height > 0 ? 
                           toFooterSize.height + _getFooterGap() : 0;
    int commonFooterHeight = commonFooterSize.height > 0 ? 
                               commonFooterSize.height + _getFooterGap() : 0;

    Dimension shuttleControlSize = _getPreferredSize(_shuttleControl);
    Dimension toReorderControlSize = _getPreferredSize(_toReorderControl);
    Dimension fromReorderControlSize = _getPreferredSize(_fromReorderControl);
    
    int toControlWidth = toReorderControlSize.width;
    if (toControlWidth != 0)
      toControlWidth += _REORDER_GAP;
    
    int fromControlWidth = fromReorderControlSize.width;
    if (fromControlWidth != 0)
      fromControlWidth += _REORDER_GAP;

    // Trace with width 300, no insets and a reorder control 20 wide: the column is 300 - 25 = 275,
    // the reorder x is 280, and a 40-wide shuttle control is centred at x (275 - 40) / 2 = 117.
    int currentWidth = size.width - insets.left - insets.right -
                       Math.max(toControlWidth, fromControlWidth);

    int listX = insets.left;
    int listButtonX = listX + ((currentWidth - shuttleControlSize.width) / 2);
    int reorderButtonX = listX + currentWidth + _REORDER_GAP;

    // Determine the list heights.
    int currentHeight = size.height - insets.top - fromHeaderHeight -
                        toHeaderHeight - fromFooterHeight - toFooterHeight -
                        commonFooterHeight - (shuttleGap * 2) -
                        shuttleControlSize.height - insets.bottom;
    // Trace with height 400, no insets, headers or footers, a shuttle control 30 tall and gap 5:
    // 400 - 10 - 30 = 360, halved to 180 when both lists exist. A single list keeps all 360 and
    // the missing one gets 0.
    if (_fromListComponent != null && _toListComponent != null)
      currentHeight /= 2;
    
    int fromListHeight = _fromListComponent != null ? currentHeight : 0;
    int toListHeight = _toListComponent != null ? currentHeight : 0;

    // The first slot holds the from list unless the layout is reversed.
    int headerY = insets.top;
    int firstListY = headerY + (_reversed ? toHeaderHeight : 
                                            fromHeaderHeight);
    // footerGap separates the first list from its footer only when that footer exists. buttonY
    // removes it again and instead adds the footer height, which already includes the variable
    // footer gap.
    int footerGap = 0;
    if (_reversed)
    {
      if (toFooterHeight > 0)
        footerGap = _FOOTER_GAP;
    }
    else
    {
      if (fromFooterHeight > 0)
        footerGap = _FOOTER_GAP;
    }
    int firstFooterY = firstListY + (_reversed ? toListHeight : 
                                                 fromListHeight);
    firstFooterY += footerGap;

    // Continuing the trace: the first list runs from 0 to 180, the shuttle control starts at 185,
    // and the second slot starts at 220 and ends at 400.
    int buttonY = firstFooterY - footerGap;
    buttonY += shuttleGap;
    buttonY += _reversed ? toFooterHeight : 
                           fromFooterHeight;

    int secondHeaderY = buttonY + shuttleControlSize.height + shuttleGap;
    int secondListY = secondHeaderY + (_reversed ? fromHeaderHeight : 
                                                   toHeaderHeight);
    int secondFooterY = secondListY + (_reversed ? fromListHeight : 
                                                   toListHeight);
    // The second footer always sits one variable footer gap below its list, while the first footer
    // uses _FOOTER_GAP.
    secondFooterY += _getFooterGap();

    // lastY is the bottom of the second slot, where the common footer and the bottom right button
    // are placed.
    int lastY = secondFooterY + (_reversed ? fromFooterHeight : toFooterHeight);

    // Assign the first and second slots to the from and to lists.
    int fromHeaderY;
    int fromListY;
    int fromFooterY;
    int toHeaderY;
    int toListY;
    int toFooterY;
    // Reversal only swaps which list takes the first slot; every x position stays the same.
    if (!_reversed)
    {
      fromHeaderY = headerY;
      fromListY = firstListY;
      fromFooterY = firstFooterY;
      toHeaderY = secondHeaderY;
      toListY = secondListY;
      toFooterY = secondFooterY;
    }
    else
    {
      fromHeaderY = secondHeaderY;
      fromListY = secondListY;
      fromFooterY = secondFooterY;
      toHeaderY = headerY;
      toListY = firstListY;
      toFooterY = firstFooterY;
    }

    // Each reorder control is centred on the height of its own list.
    int toReorderControlY = toListY + ((toListHeight - toReorderControlSize.height) / 2);
    int fromReorderControlY = fromListY + ((fromListHeight - fromReorderControlSize.height) / 2);

    // Render the headers.
    if (fromHeaderHeight > 0 && fromHeaderSize != _ZERO_SIZE)
    {
      _fromListHeader.setBounds(listX, fromHeaderY, currentWidth, fromHeaderSize.height);
    }
    if (toHeaderHeight > 0 && toHeaderSize != _ZERO_SIZE)
    {
      _toListHeader.setBounds(listX, toHeaderY, currentWidth, toHeaderSize.height);
    }
    
    // Render the Lists and footers.
    if (_fromListComponent != null && _fromListComponent.isVisible())
      _fromListComponent.setBounds(listX, fromListY, currentWidth, fromListHeight);
    
    if (_toListComponent != null && _toListComponent.isVisible())
      _toListComponent.setBounds(listX, toListY, currentWidth, toListHeight);
    
    if (fromFooterSize != _ZERO_SIZE)
      _fromListFooter.setBounds(listX, fromFooterY,
                                currentWidth, fromFooterSize.height);

    if (toFooterSize != _ZERO_SIZE)
      _toListFooter.setBounds(listX, toFooterY,
                               currentWidth, toFooterSize.height);
    
    // Render the shuttle controls.
    if (shuttleControlSize != _ZERO_SIZE)
      _shuttleControl.setBounds(listButtonX, buttonY,
                                shuttleControlSize.width, shuttleControlSize.height);
    if (toReorderControlSize != _ZERO_SIZE)
      _toReorderControl.setBounds(reorderButtonX, toReorderControlY, 
                                  toReorderControlSize.width, toReorderControlSize.height);
    if (fromReorderControlSize != _ZERO_SIZE)
      _fromReorderControl.setBounds(reorderButtonX, fromReorderControlY,
                                    fromReorderControlSize.width, fromReorderControlSize.height);

    // Render the common footer.
    if (commonFooterSize != _ZERO_SIZE)
      _commonFooter.setBounds(listX + (currentWidth - commonFooterSize.width) / 2, 
                              lastY, commonFooterSize.width, commonFooterSize.height);
    
    // Place the focus-capturing button at the bottom right, with no size.
    _bottomRightButton.setBounds(listX + currentWidth, lastY, 0, 0);
  }

  /**
   * Both lists are given the widest of the lists, headers and footers, so the result is
   * symmetrical; insets are added by the caller. Example: lists of 100x200, a shuttle control of
   * 40x60, gap 5 and nothing else give a width of 100 + 100 + 10 + 40 = 250 and a height of 200 +
   * 5 + 5 = 210.
   */
  private Dimension _calculateHorizontalSize(Dimension fromSize,
     Dimension toSize, Dimension fromHeaderSize, Dimension toHeaderSize,
     Dimension shuttleSize, Dimension fromReorderSize, Dimension toReorderSize,
     Dimension fromFooterSize, Dimension toFooterSize, Dimension commonFooterSize)
  {
    int shuttleGap = _getShuttleGap();
    
    // The tallest of the lists and controls
    int listHeight = Math.max(Math.max(Math.max(Math.max(fromSize.height,
                                                  fromReorderSize.height),
                                                  toSize.height),
                                                  shuttleSize.height),
                                                  toReorderSize.height);
    
    // The lists, headers & footers share the widest width
    int listWidth = Math.max(Math.max(fromSize.width, toSize.width),
                             Math.max(Math.max(fromHeaderSize.width, toHeaderSize.width),
                                      Math.max(fromFooterSize.width, toFooterSize.width)));
        
    // The headers should be the same height, return the larger of the two
    int headerHeight = Math.max(fromHeaderSize.height, toHeaderSize.height);
    if (headerHeight > 0)
      headerHeight += _HEADER_GAP;
    
    // Only the tallest footer counts, since the footers share one row below the lists, and only
    // one footer gap is added.
    int footerHeight = Math.max(Math.max(fromFooterSize.height, toFooterSize.height),
                                commonFooterSize.height);
    
    // if there  is a footer, put a gap in before it
    if (footerHeight > 0)
      footerHeight += _getFooterGap();

    // Total width is both lists, the shuttle control and its gaps,
    // plus any reorder controls.
    int width = listWidth + listWidth + 2 * shuttleGap + shuttleSize.width;
    
    // Each real reorder control adds its width plus its gap. The common footer matters only when
    // it is wider than everything else.
    if (fromReorderSize != _ZERO_SIZE)
      width += _REORDER_GAP + fromReorderSize.width;
    if (toReorderSize != _ZERO_SIZE)
      width += _REORDER_GAP + toReorderSize.width;
    
    return new Dimension(Math.max(width, commonFooterSize.width),
                         headerHeight + listHeight + footerHeight + _INSET + _INSET);
  }

  /**
   * Stacks two copies of the tallest list around the shuttle control and adds every header and
   * footer that has height. Example: lists of 100x200, a shuttle control of 40x30, gap 5 and
   * nothing else give 200 + 200 + 5 + 5 + 30 = 440 tall and 100 wide.
   */
  private Dimension _calculateVerticalSize(Dimension fromSize,
     Dimension toSize, Dimension fromHeaderSize, Dimension toHeaderSize,
     Dimension shuttleSize, Dimension fromReorderSize, Dimension toReorderSize,
     Dimension fromFooterSize, Dimension toFooterSize, Dimension commonFooterSize)
  {
    int shuttleGap = _getShuttleGap();
    
    // The tallest of the lists and reorder controls
    int listHeight = Math.max(Math.max(Math.max(fromSize.height, 
                                                  fromReorderSize.height),
                                                  toSize.height),
                                                  toReorderSize.height);
    
    // The widest of the shuttle control, lists, headers and footers
    int listWidth = Math.max(fromSize.width, toSize.width);
    listWidth = Math.max(listWidth, Math.max(Math.max(fromHeaderSize.width, toHeaderSize.width),
                                             Math.max(fromFooterSize.width, toFooterSize.width)));
    listWidth = Math.max(shuttleSize.width, listWidth);
    listWidth = Math.max(listWidth, commonFooterSize.width);
    
    int headerHeight = 0;
    if (fromHeaderSize.height > 0)
      headerHeight += fromHeaderSize.height + _HEADER_GAP;
    if (toHeaderSize.height > 0)
      headerHeight += toHeaderSize.height + _HEADER_GAP;
    
    // each present footer gets its own gap
    int footerHeight = 0;
    if (fromFooterSize.height > 0)
      footerHeight += fromFooterSize.height + _getFooterGap();
    if (toFooterSize.height > 0)
      footerHeight += toFooterSize.height + _getFooterGap();
    if (commonFooterSize.height > 0)
      footerHeight += commonFooterSize.height + _getFooterGap();

    // Total height is both lists, the shuttle control and its gaps,
    // plus headers and footers.
    int height = listHeight + listHeight + shuttleGap + shuttleGap + shuttleSize.height
                 + headerHeight + footerHeight;

    int width = listWidth;
    // Only one reorder width is added because both controls share a strip. The from control's
    // width is used whenever it is a real part, otherwise the to control's.
    if (fromReorderSize != _ZERO_SIZE)
      width += _REORDER_GAP + fromReorderSize.width;
    else if (toReorderSize != _ZERO_SIZE)
      width += _REORDER_GAP + toReorderSize.width;

    return new Dimension(width, height);
  }

  /**
   * Returns the shared zero instance for null or hidden parts. Callers compare against it by
   * identity and must never modify it.
   */
  private Dimension _getPreferredSize(Component component)
  {
    return (component != null) && component.isVisible() ? component.getPreferredSize() : _ZERO_SIZE;
  }

  private Dimension _getMinimumSize(Component component)
  {
    return (component != null) && component.isVisible() ? component.getMinimumSize() : _ZERO_SIZE;
  }
  
  /**
   * Gives _SHUTTLE_GAP when the shuttle control exists and has a positive preferred width, else 0;
   * visibility is not checked here.
   */
  private int _getShuttleGap()
  {
    // Only a shuttle control with a width gets gaps around it.
    return _shuttleControl != null && _shuttleControl.getPreferredSize().width > 0 ? _SHUTTLE_GAP : 0;
  }
  
  /**
   * Returns 10 with a visible common footer, 5 with only a visible list footer, and 0 otherwise.
   */
  private int _getFooterGap()
  {
    // A visible common footer gets a double gap.
    boolean commonVisible = _commonFooter != null && _commonFooter.isVisible();
    
    if (commonVisible)
      return _FOOTER_GAP * 2;
    else if ((_fromListFooter != null && _fromListFooter.isVisible()) ||
             (_toListFooter != null && _toListFooter.isVisible()))
      return _FOOTER_GAP;
    else
      return 0;
  }
  
  //--------------------------------------------------------------------------
  // Private Static Methods
  //--------------------------------------------------------------------------
  /**
   * Gets focusable components from a given container.
   * @param container the container that has focusable components.
   * @param componentList ArrayList of focusable components
   */
  private static void _sGetFocusableComps(Container container, ArrayList componentList)
  {
    // Walks the tree depth-first in child order. A JComponent that accepts focus is added and its
    // children are still searched. Any other hidden container is skipped together with its
    // subtree, and other visible containers are searched without being added.
    if (container instanceof JComponent && FocusUtils.getAcceptsFocus(container))
      componentList.add(container);  
    else if(!container.isVisible())
      return;

    int nComponentCount = container.getComponentCount();
    Component fChild = null;
    for (int componentIndex = 0; componentIndex < nComponentCount; ++componentIndex)
    {
      fChild = container.getComponent(componentIndex);
      if (fChild instanceof Container)
        _sGetFocusableComps((Container)fChild, componentList);
    }
  }

  /**
   * Creates a linked list of focusable components and updates their links so
   * that focus can never rest on the button used to capture focus.
   */
  private void _linkComponents()
  {
    // The fixed order here sets the tab order: the top left button, then the from side, the
    // shuttle control, the to side, the reorder controls and the common footer. Empty slots fail
    // the instanceof test and are skipped.
    final Component[] componentArray = 
      new Component[]{_topLeftButton, _fromListHeader, _fromListComponent, 
                      _fromListFooter, _shuttleControl, _toListHeader, 
                      _toListComponent, _toListFooter, _toReorderControl, 
                      _fromReorderControl, _commonFooter};

    ArrayList fComponentList = new ArrayList(8);

    for (int arrayIndex = 0, arrayEnd = componentArray.length;
         arrayIndex < arrayEnd; ++arrayIndex)
    {
      if (componentArray[arrayIndex] instanceof Container)
      {
        _sGetFocusableComps((Container)componentArray[arrayIndex], fComponentList);
      }
    }

    // The chain ends at the shuttle's own next focusable component when it has one, otherwise at
    // the bottom right button.
    if (_shuttle.getNextFocusableComponent() != null)
      fComponentList.add(_shuttle.getNextFocusableComponent());
    else if (_bottomRightButton != null)
      fComponentList.add(_bottomRightButton);
    
    final int nListSize = fComponentList.size();

    // Each element linked from here came from the walk, which adds only JComponents, so the cast
    // holds; the element appended last is only a target.
    for (int listIndex = 0; listIndex < (nListSize - 1); ++listIndex)
    {
      ((JComponent)fComponentList.get(listIndex)).
        setNextFocusableComponent((Component)fComponentList.get(listIndex + 1));
    }
  }
  
  // Chains the parts of the shuttle into the focus cycle, ending with the
  // bottom right button.
  public void updateFocusCycle()
  {
    // Without the newer focus APIs, links go directly between adjacent slot JComponents in array
    // order, without descending into their children.
    if (!FocusUtils.areNewFocusAPIsAvailable())
    {
      int lastFocusable = -1;

      final Component[] componentArray = {_topLeftButton, _fromListHeader,
       _fromListComponent, _fromListFooter, _shuttleControl, _toListHeader,
       _toListComponent, _toListFooter, _toReorderControl, _fromReorderControl,
       _commonFooter};

      // The outer loop stops one short because the last slot can only be a link target. Example:
      // with only the top left button and both lists present, the chain is button, then from list,
      // then to list, and the to list then links to the bottom right button.
      for (int componentIndex = 0; componentIndex < componentArray.length - 1; ++componentIndex)
      {
        if (componentArray[componentIndex] instanceof JComponent)
        {
          lastFocusable = componentIndex;        
          // Find the next focusable component in the collection.
          for (int nextIndex = componentIndex + 1; 
               nextIndex < componentArray.length; ++nextIndex)
          {
            if (componentArray[nextIndex] instanceof JComponent)
            {
              lastFocusable = nextIndex;
              ((JComponent)componentArray[componentIndex]).
                           setNextFocusableComponent(componentArray[nextIndex]);
              componentIndex = nextIndex - 1; // Minus one so the iterator 
                                              // starts at nextIndex.
              break;
            }
          }
        }
      }

      // Set last components focus target to the bottom right button
      if (lastFocusable != -1)
        ((JComponent)componentArray[lastFocusable]).setNextFocusableComponent(_bottomRightButton);

      //protect against tab cycling out
      if (_bottomRightButton != null)
        _bottomRightButton.setNextFocusableComponent(_shuttle.getNextFocusableComponent());
    }
    else
    {
      _linkComponents();
    }
  }

    
  /**
   * Determines if this component could be a candidate for receiving focus.
   * Components can return true if focus traversable, visible and
   * enabled, which does not necessarily mean it will get focus.
   * 
   * @return boolean to indicate component is a focus candidate
   */
  private static boolean _isFocusable(Component component)
  {
    return component.isFocusTraversable() &&
           component.isVisible() &&
           component.isEnabled() &&
           FocusUtils.isFocusable(component);
  }

  /**
   * Obtains a focusable component.  If the given component accepts focus
   * then it will be returned, otherwise the first direct child that is or
   * contains a focus traversable component is returned.  Otherwise, null
   * is returned.
   * 
   * @return focusable component in hierarchy or null if none found
   */
  static Component __getFocusableComponent(Component component)
  {
    // Only direct children are checked, and the child itself is returned rather than the
    // focus-accepting descendant inside it. A non-container that does not accept focus gives null.
    if (FocusUtils.getAcceptsFocus(component))
      return component;
    
    if (component instanceof Container)
    {
      Container container = (Container)component;

      Component currentComponent = null;
      
      int componentCount = container.getComponentCount();
      for (int componentIndex = 0; componentIndex < componentCount; ++componentIndex)
      {
        currentComponent = container.getComponent(componentIndex);
        if (_isFocusTraversable(currentComponent))
          return currentComponent;
      }

      return null;
    }
    
    return null;
  }
  
  /**
   * Determines whether a component or one of its descendants accepts focus.
   */
  private static boolean _isFocusTraversable(Component component)
  {
    // The recursion covers the whole subtree and stops at the first component that accepts focus;
    // visibility is not checked.
    if (FocusUtils.getAcceptsFocus(component))
      return true;
    
    if (component instanceof Container)
    {
      Container container = (Container)component;
      
      int componentCount = container.getComponentCount();
      for (int componentIndex = 0; componentIndex < componentCount; ++componentIndex)
      {
        Component currentComponent = container.getComponent(componentIndex);
        if (_isFocusTraversable(currentComponent))
          return true;
      }
      
      return false;
    }
    
    return false;
  }

  private static JButton _createBottomRightButton()
  {
    // When the button gains focus, its listener looks at where focus came from. If the previous
    // owner named this button as its next focusable component, focus moves forward past it;
    // otherwise it moves backward, so tabbing in either direction passes over it.
    final JButton button = new JButton("");

    // Without the newer focus APIs the button is disabled so it takes no
    // focus.
    if (FocusUtils.areNewFocusAPIsAvailable())
    {
      button.addFocusListener(new FocusAdapter()
      {
        public void focusGained(FocusEvent e)
        {
          Component opposite = FocusUtils.getOppositeComponent(e);
          if ((opposite instanceof JComponent) &&
                ((JComponent)opposite).getNextFocusableComponent() == e.getSource())
          {
            FocusManager.getCurrentManager().focusNextComponent((Component)e.getSource());
          }
          else
            FocusManager.getCurrentManager().focusPreviousComponent((Component)e.getSource());
        }
      });
    }
    else
      button.setEnabled(false);

    return button;
  }

  private static JButton _createTopLeftButton()
  {
    // Mirrors the bottom right button. When focus arrives from the component this button links to,
    // it is sent to the previous component; otherwise it is sent to the next. Without the newer
    // focus APIs the button is disabled.
    final JButton button = new JButton("");

    if (FocusUtils.areNewFocusAPIsAvailable())
    {
      button.addFocusListener(new FocusAdapter()
      {
        public void focusGained(FocusEvent e)
        {
          Component opposite = FocusUtils.getOppositeComponent(e);
          final JButton component = (JButton)e.getSource();
    
          // If came from component then send focus before
          if (component.getNextFocusableComponent() == opposite)
            FocusManager.getCurrentManager().focusPreviousComponent(component);
          else
            FocusManager.getCurrentManager().focusNextComponent(component);
        }
      });
    }
    else
      button.setEnabled(false);

    return button;
  }

  private static final int _FOCUS_ROOT = 0;
  private static final int _FROM_HEADER = 1;
  private static final int _TO_HEADER = 2;
  private static final int _FROM_REORDER = 3;
  private static final int _FROM_PICKER = 4;
  private static final int _SHUTTLE = 5;
  private static final int _TO_PICKER = 6;
  private static final int _TO_REORDER = 7;
  private static final int _FROM_FOOTER = 8;
  private static final int _TO_FOOTER = 9;

  // gap between headers and lists.
  private static final int _HEADER_GAP = 0;
  /**
   * Base footer gap. _getFooterGap doubles it when the common footer is visible, and the
   * horizontal list heights subtract it once more.
   */
  private static final int _FOOTER_GAP = 5;

  // gap between the shuttle controls and the lists.
  private static final int _SHUTTLE_GAP = 5;
  // padding around the whole shuttle.
  private static final int _INSET = 5;
  // gap between the reorder control and the list.
  private static final int _REORDER_GAP = 5;

  // Shared size for absent or hidden components.
  private static final Dimension _ZERO_SIZE = new Dimension(0,0);

  /**
   * Slots filled by addLayoutComponent under the public keys and cleared by removeLayoutComponent;
   * null means the part is absent.
   */
  private Component _fromListComponent;
  private Component _toListComponent;
  private Component _fromListHeader;
  private Component _toListHeader;
  private Component _fromListFooter;
  private Component _toListFooter;
  private Component _commonFooter;
  private Component _shuttleControl;
  private Component _fromReorderControl;
  private Component _toReorderControl;
  /**
   * Zero-size focus buttons, created and added by the first layout that finds them null.
   */
  private JButton   _bottomRightButton;
  private JButton   _topLeftButton;

  // reversed layout if this is <b>true</b>
  private boolean _reversed = false;
  // horizontal orientation if this is <b>true</b>
  private boolean _horizontal = true;
  /**
   * Starts at 1, so a first layout that reads direction 1 leaves the shuttle's actual reversal
   * untouched.
   */
  private int _lastDirection = 1;
  
  /**
   * The shuttle given at construction, used to add the focus buttons and to read its next
   * focusable component.
   */
  private Shuttle _shuttle;
  
  /**
   * These keys are private, so only this layout can register the two focus buttons.
   */
  private static final String _BOTTOM_RIGHT_CONTROL = "BottomRightControl";
  private static final String _TOP_LEFT_CONTROL = "TopLeftControl";
}
