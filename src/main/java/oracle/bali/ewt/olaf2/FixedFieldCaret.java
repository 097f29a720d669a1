package oracle.bali.ewt.olaf2;

import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.plaf.UIResource;
import javax.swing.text.DefaultCaret;

/**
 * A field caret that selects the whole text when the field gains focus,
 * unless the focus came from a left mouse press.
 */
class FixedFieldCaret 
  extends DefaultCaret 
  implements UIResource
{
  /**
   * Overrides focusGained without calling super, so the caret is shown here directly and nothing
   * happens while the component is disabled.
   */
  public void focusGained(FocusEvent e)
  {
    if (getComponent().isEnabled())
    {
      setVisible(true);
      setSelectionVisible(true);
      if (_selectAll)
      {
        setDot(0);

        // moveDot() extends the selection from the dot to the end of the text.
        moveDot(getComponent().getDocument().getLength());
      }
    }
  }

  public void focusLost(FocusEvent e)
  {
    super.focusLost(e);

    // Only a permanent focus loss re-arms select-all; a temporary loss (for example to a popup)
    // keeps the current caret state.
    if (SUN_CALLED_METHOD && !e.isTemporary())
    {
      _selectAll = true;
    }
  }

  public void mousePressed(MouseEvent e)
  {
    // A left press turns off select-all, so the next focus gain keeps the caret where the click
    // put it.
    if (SwingUtilities.isLeftMouseButton(e))
    {
      _selectAll = false;
    }
    super.mousePressed(e);
  }
  
  // Adjust the visibility of the text when it's longer than the field width.
  protected void adjustVisibility(Rectangle nloc) 
  {
    BoundedRangeModel vis = ((JTextField)getComponent()).getHorizontalVisibility();
    // Adds the scroll offset to nloc.x before comparing it with the visible range.
    int nx = nloc.x + vis.getValue();
    int x = nx;
    int ext = vis.getExtent();
    // Quarter of the visible width, e.g. extent 200 gives 50.
    int oldX = ext/4;
    
    // Don't add the oldX part to the value here, we just want to move or 
    // scroll the text only when needed, and by at least a 1/4 of the box size.
    if (nx < vis.getValue())
    {
      // Scrolls left past the caret by a quarter of the width, so the caret sits at one quarter of
      // the field.
      x -= oldX;
      vis.setValue(x);
    }
    else if (nx > vis.getValue() + vis.getExtent())
    {
      // We want the end of the text to be at the right of the text field.
      x -= 3*oldX;
      vis.setValue(x);
    }
  }
  
  private boolean _selectAll = true;
  private static final boolean SUN_CALLED_METHOD = true;
}
