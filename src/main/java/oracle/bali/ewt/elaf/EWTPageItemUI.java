package oracle.bali.ewt.elaf;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.painter.Painter;

/**
 * The look and feel delegate of a PageItem: its icons, grippy and the
 * colors it shows while swapped.
 */
public abstract class EWTPageItemUI extends ComponentUI
{
  /**
   * Returns the icon that marks the selected value in the drop-down, or
   * null.
   */
  public abstract Icon getSelectedIcon(JComponent c);

  /**
   * Returns the icon of the button that opens the drop-down.
   */
  public abstract Icon getDropDownIcon(JComponent c);

  /**
   * Returns the painter of the grippy the item is dragged by.
   */
  public abstract Painter getGrippyPainter(JComponent c);

  /**
   * Returns the foreground of the item while it is swapped, for the given appearance.
   */
  public abstract Color getSwapForegroundColor(JComponent c,
                                               Appearance appearance);

  /**
   * Returns the background of the item while it is swapped, for the given appearance.
   */
  public abstract Color getSwapBackgroundColor(JComponent c,
                                               Appearance appearance);
}
