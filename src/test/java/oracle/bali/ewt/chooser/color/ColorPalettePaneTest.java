/*
 * Tests ColorPalettePane. Palette cells are selected by mouse press and by arrow and Home keys,
 * and each selection is announced as a property change. Choosing a custom color clears the grid's
 * selection, and a custom color can be edited in the chooser's dialog. The dialog test runs a
 * Swing Timer that, once a JEWTDialog shows, sets a color on the pane's chooser and clicks OK; the
 * assertions after the Edit button's click expect the dialog to be done by then. Helpers build a
 * two-cell white custom palette, find components by name or button text, and send key presses
 * straight to the grid.
 */
package oracle.bali.ewt.chooser.color;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Timer;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.model.ArrayTwoDModel;

import org.junit.Assert;
import org.junit.Test;

public class ColorPalettePaneTest
{
  @Test
  public void selectsByMouseAndKeys()
  {
    ColorPalettePane pane = new ColorPalettePane(null, null, false,
                                                 _whites());
    final List<Object> heard = new ArrayList<Object>();
    pane.addPropertyChangeListener(ColorPalettePane.PROPERTY_SELECTED_COLOR,
                                   e -> heard.add(e.getNewValue()));
    ColorGrid grid = _grid(pane, "Available_Colors_Grid");
    // The grid is sized to its preferred size so its column and row positions fall on real cells
    // that a press can hit.
    grid.setSize(grid.getPreferredSize());

    // a press on the second cell of the second row of the default palette
    grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, 0,
                                      InputEvent.BUTTON1_DOWN_MASK,
                                      grid.getColumnPosition(1) + 5,
                                      grid.getRowPosition(1) + 5, 1, false,
                                      MouseEvent.BUTTON1));
    Assert.assertEquals(new Color(0xFF8000), pane.getSelectedColor());

    // the keys move from the focus cell and stop at the edge
    _key(grid, KeyEvent.VK_RIGHT);
    Assert.assertEquals(new Color(0xFFFF00), pane.getSelectedColor());
    // Home moves to the first cell, and Left there stays put, so only three changes are heard:
    // from the press, from Right and from Home.
    _key(grid, KeyEvent.VK_HOME);
    _key(grid, KeyEvent.VK_LEFT);
    Assert.assertEquals(Color.black, pane.getSelectedColor());
    Assert.assertEquals(3, heard.size());

    // selecting a custom color clears the palette's selection
    pane.setSelectedColor(Color.white, true);
    Assert.assertTrue(pane.isCustomColorSelected());
    // A selected column of -1 means nothing in the palette grid is selected.
    Assert.assertEquals(-1, grid.getSelectedColumn());
  }

  @Test
  public void editingACustomColorInTheDialogReplacesIt()
  {
    ArrayTwoDModel custom = _whites();
    final ColorPalettePane pane =
      new ColorPalettePane(null, null, true, custom);
    // The custom white is selected first, so the edit below replaces that custom cell.
    pane.setSelectedColor(Color.white, true);
    final List<Object> palettes = new ArrayList<Object>();
    pane.addPropertyChangeListener(ColorPalettePane.PROPERTY_COLOR_PALETTE,
                                   e -> palettes.add(e.getNewValue()));

    // when the chooser's dialog shows, a color is set and OK pressed
    final List<String> buttons = new ArrayList<String>();
    // Polls every 200 ms on the Swing event thread until a showing JEWTDialog is found, then stops
    // itself so the dialog is handled once.
    Timer timer = new Timer(200, new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          for (Window w : Window.getWindows())
          {
            if ((w instanceof JEWTDialog) && w.isShowing())
            {
              ((Timer)e.getSource()).stop();
              JEWTDialog dialog = (JEWTDialog)w;
              // Records the labels of both buttons as found; _button returns null for a missing
              // label, so getText would throw if either were absent.
              for (String label : new String[] {"OK", "Cancel"})
                buttons.add(_button(dialog, label).getText());
              pane.getColorChooserPane().setColor(Color.green);
              // Clicking OK accepts the green just set, which the assertions below read back.
              _button(dialog, "OK").doClick();
            }
          }
        }
      });
    // The timer must be running before the Edit button is clicked, since the dialog it opens is
    // handled only by the timer.
    timer.start();
    ((AbstractButton)ColorChooserPaneTest._find(
       pane, "Edit_Custom_Color_Button").get(0)).doClick();

    Assert.assertEquals("[OK, Cancel]", buttons.toString());
    // The edit writes green into the very model passed to the constructor, at cell (0, 0).
    Assert.assertEquals(Color.green, custom.getData(0, 0));
    Assert.assertEquals(Color.green, pane.getSelectedColor());
    // Exactly one palette change is heard, and its new value is that same model object.
    Assert.assertEquals("the edited custom palette is announced",
                        Collections.singletonList(custom), palettes);
  }

  private static ArrayTwoDModel _whites()
  {
    // Two cells, at (0, 0) and (1, 0), both white.
    ArrayTwoDModel model = new ArrayTwoDModel(2, 1);
    model.setData(0, 0, Color.white);
    model.setData(1, 0, Color.white);
    return model;
  }

  private static ColorGrid _grid(ColorPalettePane pane, String name)
  {
    return (ColorGrid)ColorChooserPaneTest._find(pane, name).get(0);
  }

  private static AbstractButton _button(java.awt.Container c, String text)
  {
    // Searches the whole container depth first and returns the first button whose text equals the
    // label, or null when none does.
    for (java.awt.Component b : ColorChooserPaneTest._all(c))
    {
      if ((b instanceof AbstractButton) &&
          text.equals(((AbstractButton)b).getText()))
        return (AbstractButton)b;
    }
    return null;
  }

  private static void _key(ColorGrid grid, int keyCode)
  {
    // Calling processKeyEvent directly needs no keyboard focus; the press carries no modifiers and
    // no character.
    grid.processKeyEvent(new KeyEvent(grid, KeyEvent.KEY_PRESSED, 0, 0,
                                      keyCode, KeyEvent.CHAR_UNDEFINED));
  }
}
