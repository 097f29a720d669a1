package oracle.bali.ewt.elaf;

import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.LayoutManager;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.layout.EqualColumnLayout;
import oracle.bali.ewt.shuttle.Shuttle;

/**
 * UI delegate of the Shuttle: gives the layouts of its shuttle buttons and
 * the icons of its shuttle and reorder buttons, read from the look and
 * feel's "Shuttle.*" images.
 */
public abstract class EWTShuttleUI extends ComponentUI
{
  /**
   * Returns the layout of the shuttle buttons between side by side lists:
   * one column.
   */
  public LayoutManager getHorizontalButtonLayout(Shuttle shuttle)
  {
    // The same layout instance is returned for every shuttle.
    return _COLUMN_LAYOUT;
  }

  /**
   * Returns the layout of the shuttle buttons between stacked lists: one
   * row.
   */
  public LayoutManager getVerticalButtonLayout(Shuttle shuttle)
  {
    // A new layout each call: centered, with 5 pixel gaps between buttons and none above or below.
    return new FlowLayout(FlowLayout.CENTER, _BUTTON_GAP, 0);
  }

  /**
   * Returns the icon of a button.  Positions 0 to 3 are Move, Move All,
   * Remove and Remove All between side by side lists, 4 to 7 the same
   * between stacked lists; 8 to 15 are the reorder buttons Up, Down of the
   * right hand list, Up, Down of the left hand list, then Top, Bottom of
   * the right hand list and Top, Bottom of the left hand list.
   * @return the icon, or null if the look and feel has no image for it
   */
  public Icon getButtonIcon(Shuttle shuttle, int position)
  {
    // The position indexes _ICON_KEYS; outside 0 to 15 it throws ArrayIndexOutOfBoundsException.
    Object image = UIManager.get(_ICON_KEYS[position]);

    // An image resource is wrapped in a new icon on each call.
    if (image instanceof Image)
      return new ImageIcon((Image)image);

    return (image instanceof Icon) ? (Icon)image : null;
  }

  private static final int _BUTTON_GAP = 5;

  private static final LayoutManager _COLUMN_LAYOUT =
    new EqualColumnLayout(_BUTTON_GAP);

  /**
   * The order must match the positions documented on getButtonIcon.
   */
  private static final String[] _ICON_KEYS =
  {
    "Shuttle.rightArrow", "Shuttle.rightAllArrow",
    "Shuttle.leftArrow", "Shuttle.leftAllArrow",
    "Shuttle.downArrow", "Shuttle.downAllArrow",
    "Shuttle.upArrow", "Shuttle.upAllArrow",
    "Shuttle.reorderUpRight", "Shuttle.reorderDownRight",
    "Shuttle.reorderUpLeft", "Shuttle.reorderDownLeft",
    "Shuttle.reorderTopRight", "Shuttle.reorderBottomRight",
    "Shuttle.reorderTopLeft", "Shuttle.reorderBottomLeft",
  };
}
