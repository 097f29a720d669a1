/*
 * Tests a ColorChoice on the Swing event thread. Each test builds one in a shown frame and drives
 * it by calling its mouse listeners directly with synthetic button-1 events. Results go into final
 * arrays or lists, the frame is disposed in a finally block, and the assertions run after
 * invokeAndWait returns. One test checks that a press opens the palette and a release over a grid
 * cell closes it and selects yellow; the other checks the popup still holds a StatusBar when it
 * opens again.
 */
package oracle.bali.ewt.chooser.color;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.statusBar.StatusBar;

import org.junit.Assert;
import org.junit.Test;

public class ColorChoiceTest
{
  @Test
  public void opensItsPaletteAndAPickedCellSetsTheColor() throws Exception
  {
    final List<Object> heard = new ArrayList<Object>();
    // opened[0] holds popup visibility after the press and opened[1] after the release; an array
    // lets the anonymous Runnable store values the test thread reads later.
    final boolean[] opened = new boolean[2];
    SwingUtilities.invokeAndWait(new Runnable()
      {
        public void run()
        {
          ColorChoice choice = new ColorChoice("Color");
          choice.addPropertyChangeListener(ColorChoice.PROPERTY_SELECTED_COLOR,
                                           e -> heard.add(e.getNewValue()));
          JFrame frame = new JFrame();
          frame.getContentPane().add(choice);
          frame.pack();
          frame.setVisible(true);
          try
          {
            for (MouseListener l : choice.getMouseListeners())
              l.mousePressed(_mouse(choice, MouseEvent.MOUSE_PRESSED, 5, 5));
            opened[0] = choice.isPopupVisible();

            // a release over the third cell of the second row picks it
            ColorGrid grid = choice._getGrid();
            // Adding 5 to the column and row origins puts the point inside the cell at row 1,
            // column 2, not on its border.
            MouseEvent release = _mouse(grid, MouseEvent.MOUSE_RELEASED,
                                        grid.getColumnPosition(2) + 5,
                                        grid.getRowPosition(1) + 5);
            for (MouseListener l : grid.getMouseListeners())
              l.mouseReleased(release);
            opened[1] = choice.isPopupVisible();
            // The list then holds the value the property change announced, followed by the value
            // the getter reports.
            heard.add(choice.getSelectedColor());
          }
          finally
          {
            frame.dispose();
          }
        }
      });

    Assert.assertTrue(opened[0]);
    Assert.assertFalse(opened[1]);
    Color yellow = new Color(0xFFFF00);
    // Expecting exactly two entries also shows the property change fired once.
    Assert.assertEquals(java.util.Arrays.asList(yellow, yellow), heard);
  }

  @Test
  public void theStatusBarStaysInThePopupWhenItOpensAgain() throws Exception
  {
    final boolean[] found = new boolean[2];
    SwingUtilities.invokeAndWait(new Runnable()
      {
        public void run()
        {
          ColorChoice choice = new ColorChoice("Color");
          choice.getAccessibleContext();
          JFrame frame = new JFrame();
          frame.getContentPane().add(choice);
          frame.pack();
          frame.setVisible(true);
          try
          {
            // Opening and hiding twice makes found[1] test the second opening, not only the first.
            for (int i = 0; i < found.length; i++)
            {
              for (MouseListener l : choice.getMouseListeners())
                l.mousePressed(_mouse(choice, MouseEvent.MOUSE_PRESSED, 5, 5));
              found[i] = ColorChooserPaneTest._all(choice._getPopup()).stream()
                .anyMatch(c -> c instanceof StatusBar);
              choice._getPopup().hidePopup();
            }
          }
          finally
          {
            frame.dispose();
          }
        }
      });

    Assert.assertTrue(found[0]);
    Assert.assertTrue(found[1]);
  }

  /**
   * Builds a single-click primary-button event at (x, y) in c's coordinates, with timestamp 0 and
   * no popup trigger.
   */
  private static MouseEvent _mouse(java.awt.Component c, int id, int x, int y)
  {
    return new MouseEvent(c, id, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1,
                          false, MouseEvent.BUTTON1);
  }
}
