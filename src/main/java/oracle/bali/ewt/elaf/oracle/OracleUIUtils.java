package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.UIDefaults;

import oracle.bali.ewt.graphics.ImageUtils;

/**
 * Static helpers of the Oracle look and feel. Its images are the
 * resources images/NAME beside this class; the look and feel's table
 * names them as "OracleUIUtils#imageInst|NAME" (the image) and
 * "OracleUIUtils#cImageInst|NAME" (the image in the look and feel's
 * colors).
 */
public class OracleUIUtils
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
    return ImageUtils.getColorizedImage(getImage((String) key), table);
  }

  /**
   * Returns the image named <code>name</code>, or null if there is none.
   */
  public static Image getImage(
    String name
    )
  {
    return ImageUtils.getImageResource(OracleUIUtils.class, "images/" + name);
  }

  /**
   * Fills the component's bounds with its background, if it has one.
   */
  public static void fillBackground(
    Graphics   g,
    JComponent c
    )
  {
    Color background = c.getBackground();
    if (background != null)
    {
      Color oldColor = g.getColor();
      g.setColor(background);
      g.fillRect(0, 0, c.getWidth(), c.getHeight());
      g.setColor(oldColor);
    }
  }

  private OracleUIUtils()
  {
  }
}
