/*
 * Tests that ColorChooserPane keeps its editors in step. Text typed into the red, green and blue
 * spin boxes, or into the hex field, sets the pane's color and shows up in the hue, saturation,
 * brightness, luminance, cyan, magenta, yellow and hex editors. Components are found by name
 * through a depth-first walk of the pane; ColorPalettePaneTest reuses this walk through the
 * package-private _find and _all.
 */
package oracle.bali.ewt.chooser.color;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import oracle.bali.ewt.spinBox.NumericSpinBox;

import org.junit.Assert;
import org.junit.Test;

public class ColorChooserPaneTest
{
  @Test
  public void typingRedInRgbShowsRedInEveryEditor()
  {
    // Starting from white means each of the three fields typed below must change for the result to
    // be red.
    ColorChooserPane pane = new ColorChooserPane(Color.white, 31);

    _field(pane, "Red_Box").setText("255");
    _field(pane, "Green_Box").setText("0");
    _field(pane, "Blue_Box").setText("0");

    Assert.assertEquals(Color.red, pane.getColor());
    // Hue and Saturation each have two boxes, so _values lists every spin box with that name in
    // tree order.
    Assert.assertEquals("[0, 0]", _values(pane, "Hue_Box"));
    Assert.assertEquals("[100, 100]", _values(pane, "Saturation_Box"));
    Assert.assertEquals("[100]", _values(pane, "Brightness_Box"));
    Assert.assertEquals("[50]", _values(pane, "Luminance_Box"));
    Assert.assertEquals("[0]", _values(pane, "Cyan_Box"));
    Assert.assertEquals("[100]", _values(pane, "Magenta_Box"));
    Assert.assertEquals("[100]", _values(pane, "Yellow_Box"));
    Assert.assertEquals("FF0000",
      ((JTextField)_find(pane, "HTML_Hex_Field").get(0)).getText());
  }

  @Test
  public void typedHexReachesTheSpinBoxes()
  {
    ColorChooserPane pane = new ColorChooserPane(Color.black, 31);

    ((JTextField)_find(pane, "HTML_Hex_Field").get(0)).setText("#0080FF");

    Assert.assertEquals(new Color(0x0080FF), pane.getColor());
    Assert.assertEquals("[128]", _values(pane, "Green_Box"));
    Assert.assertEquals("[100]", _values(pane, "Cyan_Box"));
  }

  private static JTextField _field(Container pane, String name)
  {
    // The spin box's buddy is the text field a user types in; the tests set its text rather than
    // the box's value.
    return (JTextField)((NumericSpinBox)_find(pane, name).get(0)).getSpinBuddy();
  }

  private static String _values(Container pane, String name)
  {
    List<Integer> values = new ArrayList<Integer>();
    // Each match is read as an int, and the list's toString gives text such as [100, 100].
    for (Component c : _find(pane, name))
      values.add(((NumericSpinBox)c).getIntValue());
    return values.toString();
  }

  /**
   * Names must match exactly. The result is empty, never null, when nothing matches, so a get(0)
   * in a caller then throws.
   */
  static List<Component> _find(Container container, String name)
  {
    List<Component> found = new ArrayList<Component>();
    for (Component c : _all(container))
    {
      if (name.equals(c.getName()))
        found.add(c);
    }
    return found;
  }

  /**
   * Returns the components inside a container, depth first.
   */
  static List<Component> _all(Container container)
  {
    List<Component> all = new ArrayList<Component>();
    // getComponents returns only direct children, so nested containers are walked recursively,
    // each parent listed before its own children.
    for (Component c : container.getComponents())
    {
      all.add(c);
      if (c instanceof Container)
        all.addAll(_all((Container)c));
    }
    return all;
  }
}
