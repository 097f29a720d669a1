/*
 * Tests that a drag started on the SplitterButton inside an OracleSplitPaneUI divider moves the
 * divider. The pane and divider are sized and laid out by hand so that the button has real bounds.
 * Mouse events are sent straight to the button.
 */
package oracle.bali.ewt.olaf;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JSplitPane;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import org.junit.Assert;
import org.junit.Test;

public class OracleSplitPaneUITest
{
  @Test
  public void testDragFromSplitterButtonMovesDivider()
  {
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                                      new JLabel("left"), new JLabel("right"));
    split.setUI((SplitPaneUI)OracleSplitPaneUI.createUI(split));
    split.setSize(300, 100);
    // The divider starts at 100, the base of the expected location.
    split.setDividerLocation(100);
    split.doLayout();
    BasicSplitPaneDivider divider = ((BasicSplitPaneUI)split.getUI()).getDivider();
    divider.doLayout();
    // The button is found inside the divider by the chooser test's depth-first search.
    SplitterButton button = OracleFileChooserUITest._find(divider, SplitterButton.class);

    // pressing on the button starts no drag; leaving it while dragging does
    _send(button, MouseEvent.MOUSE_PRESSED, 2);
    // This drag point lies 20 pixels past the button's right edge, so the pointer leaves the
    // button while dragging.
    _send(button, MouseEvent.MOUSE_DRAGGED, button.getWidth() + 20);
    _send(button, MouseEvent.MOUSE_DRAGGED, 50);
    _send(button, MouseEvent.MOUSE_RELEASED, 50);

    // the drag is measured from the divider's middle, where the fake press went
    Assert.assertEquals(100 + 50 + divider.getInsets().left - divider.getWidth() / 2,
                        split.getDividerLocation());
  }

  /**
   * Each event holds the first button down at y 10, with the given x.
   */
  private static void _send(Component c, int id, int x)
  {
    c.dispatchEvent(new MouseEvent(c, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, 10, 1, false,
                                   MouseEvent.BUTTON1));
  }
}
