/*
 * Tests ArrowBox, a container whose arrow buttons scroll a viewport over a view wider than the
 * box. Mouse events are dispatched on the event thread through invokeAndWait. A press scrolls once
 * right away, holding repeats on a timer until release, and the arrows enable or disable as the
 * view reaches either end. _getButton finds the arrow buttons by component name.
 */
package oracle.bali.ewt.scrolling;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import org.junit.Assert;
import org.junit.Test;

public class ArrowBoxTest
{
  @Test
  public void pressingAnArrowScrollsAndHoldingRepeatsUntilTheEnd() throws Exception
  {
    JLabel view = new JLabel();
    // The view is 300 wide in a box 100 wide, so there is room to scroll right but none to scroll
    // left at the start.
    view.setPreferredSize(new Dimension(300, 10));
    ArrowBox box = new ArrowBox(view);
    box.setSize(100, 20);
    box.doLayout();
    Component up = _getButton(box, "Up_Button");
    Component down = _getButton(box, "Down_Button");
    JViewport port = box.getViewport();
    Assert.assertTrue(down.isVisible());
    Assert.assertFalse(up.isEnabled());

    // a view that isn't Scrollable moves a pixel a pulse
    _mouse(down, MouseEvent.MOUSE_PRESSED);
    // The press itself moves the view one pixel before any repeat.
    Assert.assertEquals(1, port.getViewPosition().x);
    // The 800 ms sleep lets the repeat fire several times; requiring only more than 3 pixels
    // leaves room for timer jitter.
    Thread.sleep(800);
    _mouse(down, MouseEvent.MOUSE_RELEASED);
    int held = port.getViewPosition().x;
    Assert.assertTrue(held > 3);
    // After release the position must not change, which shows that the repeat stopped.
    Thread.sleep(300);
    Assert.assertEquals(held, port.getViewPosition().x);
    Assert.assertTrue(up.isEnabled());

    // the pulse that reaches the end disables the arrow
    int end = 300 - port.getExtentSize().width;
    // Set on the event thread one pixel short of the end, so the next pulse lands on the end
    // exactly.
    SwingUtilities.invokeAndWait(() -> port.setViewPosition(new Point(end - 1, 0)));
    _mouse(down, MouseEvent.MOUSE_PRESSED);
    Assert.assertEquals(end, port.getViewPosition().x);
    Assert.assertFalse(down.isEnabled());
  }

  @Test
  public void replacingOrClearingTheViewLeavesTheArrowsWorking()
  {
    JLabel view = new JLabel();
    view.setPreferredSize(new Dimension(300, 10));
    ArrowBox box = new ArrowBox(view);
    box.setSize(100, 20);
    box.doLayout();

    // The view is replaced and then cleared; with no view there is nothing to scroll, so the down
    // arrow is expected to be disabled.
    box.setViewportView(new JLabel("other"));
    box.setViewportView(null);
    Assert.assertNull(box.getViewport().getView());
    Assert.assertFalse(_getButton(box, "Down_Button").isEnabled());
  }

  private static Component _getButton(ArrowBox box, String name)
  {
    for (Component c : box.getComponents())
    {
      if (name.equals(c.getName()))
        return c;
    }
    // Fails the test with the name of the button that was not found.
    throw new AssertionError(name);
  }

  private static void _mouse(final Component c, final int id) throws Exception
  {
    // Only the press carries the button-down mask; the release carries none. Both events hit
    // (2,2), inside the button.
    SwingUtilities.invokeAndWait(() -> c.dispatchEvent(
      new MouseEvent(c, id, 0, (id == MouseEvent.MOUSE_PRESSED) ? InputEvent.BUTTON1_DOWN_MASK : 0,
                     2, 2, 1, false, MouseEvent.BUTTON1)));
  }
}
