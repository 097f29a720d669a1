package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.olaf.OracleFocusPainter;
import oracle.bali.ewt.painter.IconPainter;
import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;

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
    // key must be a String naming a file under images/; any other key type throws
    // ClassCastException.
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
    // The image is colorized with the colors found in the given defaults table.
    return ImageUtils.getColorizedImage(getImage((String) key), table);
  }

  /**
   * Returns the image named <code>name</code>, or null if there is none.
   */
  public static Image getImage(
    String name
    )
  {
    // The path is relative to this class's package.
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
      // The graphics color is put back, so callers see it unchanged.
      Color oldColor = g.getColor();
      g.setColor(background);
      // Fills in the component's own coordinates from its origin, so g must be in those
      // coordinates.
      g.fillRect(0, 0, c.getWidth(), c.getHeight());
      g.setColor(oldColor);
    }
  }

  /**
   * Returns the defaults <code>c</code> is painted with: those of the
   * current Swing look and feel.
   */
  public static UIDefaults getUIDefaults(
    JComponent c
    )
  {
    // c is ignored; every component gets the defaults of the installed look and feel.
    return UIManager.getDefaults();
  }

  /**
   * Returns the table holding the colors of the current color scheme.
   */
  public static UIDefaults getColorScheme()
  {
    return UIManager.getDefaults();
  }

  /**
   * Returns the image named <code>name</code> in the colors of
   * <code>scheme</code>.
   */
  public static Image getColorizedImage(
    String     name,
    UIDefaults scheme
    )
  {
    return ImageUtils.getColorizedImage(getImage(name), scheme);
  }

  /**
   * Publishes a paint context of <code>c</code> for its UI delegate's
   * painters.
   */
  public static void putPaintContext(
    JComponent c
    )
  {
    // Builds a new context on every call, replacing any published before.
    putPaintContext(c, new JPaintContext(c));
  }

  /**
   * Publishes <code>context</code> as the paint context of <code>c</code>.
   */
  public static void putPaintContext(
    JComponent   c,
    PaintContext context
    )
  {
    c.putClientProperty(_PAINT_CONTEXT_KEY, context);
  }

  /**
   * Retracts the paint context published for <code>c</code>.
   */
  public static void removePaintContext(
    JComponent c
    )
  {
    // Putting null removes the client property, so getPaintContext returns null afterwards.
    c.putClientProperty(_PAINT_CONTEXT_KEY, null);
  }

  /**
   * Returns the paint context published for <code>c</code>.
   */
  public static PaintContext getPaintContext(
    JComponent c
    )
  {
    // Null when no context has been published for c, or after it has been removed.
    return (PaintContext) c.getClientProperty(_PAINT_CONTEXT_KEY);
  }

  /**
   * Returns the shared painter of a focus rectangle.
   */
  public static Painter getFocusPainter()
  {
    return _sFocusPainter;
  }

  /**
   * Returns the shared painter of the paint data's image.
   */
  public static Painter getIconPainter()
  {
    return _sIconPainter;
  }

  /**
   * Returns the shared painter of the paint data's label.
   */
  public static Painter getHTMLTextPainter()
  {
    return _sTextPainter;
  }

  /**
   * Client property key shared by the put, remove and get methods.
   */
  private static final Object _PAINT_CONTEXT_KEY = "OracleUIUtils.paintContext";
  private static final Painter _sFocusPainter = new OracleFocusPainter(null);
  private static final Painter _sIconPainter = new IconPainter();
  private static final Painter _sTextPainter = new TextPainter();

  private OracleUIUtils()
  {
  }
}
