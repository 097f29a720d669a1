package oracle.bali.ewt.elaf.windows;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.UIDefaults;

import oracle.bali.ewt.elaf.basic.BasicUIUtils;
import oracle.bali.ewt.graphics.ImageUtils;

/**
 * Static helpers of the Windows look and feel. Its images are the
 * resources images/NAME beside this class; the look and feel's table
 * names them as "WindowsUIUtils#imageInst|NAME" (the image) and
 * "WindowsUIUtils#cImageInst|NAME" (the image in the look and feel's
 * colors, through its "EWTColorizingFilter").
 */
public class WindowsUIUtils
{
  /**
   * Instantiator of the image named <code>key</code>.
   */
  public static Object imageInst(
    UIDefaults table,
    Object     key,
    String     className
    )
  {
    // key must be a String; other key types throw ClassCastException.
    return getImage((String) key);
  }

  /**
   * Instantiator of the image named <code>key</code>, colorized.
   */
  public static Object cImageInst(
    UIDefaults table,
    Object     key,
    String     className
    )
  {
    // Colorized with the colors of the given defaults table.
    return ImageUtils.getColorizedImage(getImage((String) key), table);
  }

  /**
   * Returns the image named <code>name</code>, or null if there is none.
   */
  public static Image getImage(
    String name
    )
  {
    return ImageUtils.getImageResource(WindowsUIUtils.class, "images/" + name);
  }

  /**
   * Draws the dotted focus rectangle of a tree item, in the color of
   * <code>g</code>, with its corners at x, y and x + w, y + h.
   */
  public static void drawFocusRectOnTreeCell(
    Graphics g,
    int      x,
    int      y,
    int      w,
    int      h
    )
  {
    // The right and bottom lines lie at x + w and y + h: for x = 0 and w = 10, the right line is
    // at column 10.
    BasicUIUtils.drawDottedLine(g, x, y, x + w, y);
    BasicUIUtils.drawDottedLine(g, x, y + h, x + w, y + h);
    BasicUIUtils.drawDottedLine(g, x, y, x, y + h);
    BasicUIUtils.drawDottedLine(g, x + w, y, x + w, y + h);
  }

  private WindowsUIUtils()
  {
  }
}
