package oracle.bali.ewt.elaf;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.util.ImmInsets;

/**
 * The look and feel delegate of a spinner, a component that shows a value
 * beside a spin button: it installs the "EWTSpinner.*" colors and border,
 * gives the insets of the spin button and sizes an editor component and
 * the spin button side by side.
 */
public abstract class EWTSpinnerUI extends ComponentUI
{
  public void installUI(JComponent c)
  {
    LookAndFeel.installColors(c, "EWTSpinner.background",
                              "EWTSpinner.foreground");
    LookAndFeel.installBorder(c, "EWTSpinner.border");
    // Opaque so the installed background is painted.
    c.setOpaque(true);
  }

  public void uninstallUI(JComponent c)
  {
    LookAndFeel.uninstallBorder(c);
  }

  /**
   * Returns the space kept free around the spin button, within the
   * spinner's border.
   */
  public ImmInsets getSpinButtonInsets(JComponent c)
  {
    // By default no space is kept around the spin button.
    return ImmInsets.getEmptyInsets();
  }

  /**
   * Returns the size of the spinner's children side by side, with the
   * inner margin and the one pixel gap between them, inside the border.
   */
  public Dimension getPreferredSize(JComponent c)
  {
    Insets insets = c.getInsets();
    // Insets of 2 on each side, an inner margin of 3 and children 40 and 16 wide give
    // 2+2+1+3+40+16 = 64.
    int width = insets.left + insets.right + _GAP +
                UIManager.getInt("EWTSpinner.innerXMargin");
    int height = 0;

    for (Component child : c.getComponents())
    {
      Dimension size = child.getPreferredSize();
      width += size.width;
      height = Math.max(height, size.height);
    }

    // Height is the tallest child plus top and bottom insets; with no children it is the insets
    // alone.
    return new Dimension(width, height + insets.top + insets.bottom);
  }

  private static final int _GAP = 1;
}
