/*
 * Forwards each PaintContext query to the context that getPaintContext returns, so a subclass
 * overrides only the queries it changes and inherits the rest. FixedColorPainter uses this to
 * replace just the foreground, and FixedIconPainter to replace just the image data.
 */
package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.ImageObserver;

import javax.swing.UIDefaults;

/**
 * A paint context that hands every call to another one; subclasses change
 * the calls they need.
 */
public abstract class PaintContextProxy implements PaintContext
{
  /**
   * Returns the context the calls are handed to.
   */
  protected abstract PaintContext getPaintContext();

  public int getPaintState()
  {
    // The target is fetched on every call rather than stored, so a subclass may return a different
    // context over time and each query reads the current one.
    return getPaintContext().getPaintState();
  }

  public UIDefaults getPaintUIDefaults()
  {
    return getPaintContext().getPaintUIDefaults();
  }

  public Object getPaintData(Object key)
  {
    return getPaintContext().getPaintData(key);
  }

  public Color getPaintBackground()
  {
    return getPaintContext().getPaintBackground();
  }

  public Color getPaintForeground()
  {
    return getPaintContext().getPaintForeground();
  }

  public Font getPaintFont()
  {
    return getPaintContext().getPaintFont();
  }

  public FontMetrics getFontMetrics(Font font)
  {
    return getPaintContext().getFontMetrics(font);
  }

  public float getInteriorAlignmentX()
  {
    return getPaintContext().getInteriorAlignmentX();
  }

  public float getInteriorAlignmentY()
  {
    return getPaintContext().getInteriorAlignmentY();
  }

  public int getReadingDirection()
  {
    return getPaintContext().getReadingDirection();
  }

  public ImageObserver getImageObserver()
  {
    return getPaintContext().getImageObserver();
  }
}
