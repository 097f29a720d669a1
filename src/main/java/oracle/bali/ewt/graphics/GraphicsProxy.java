/*
 * Wraps another Graphics and forwards each abstract drawing, clipping, color and font call to it,
 * returning its results unchanged. Every method reaches the target through getGraphics() rather
 * than the field, so a subclass can override single calls to alter what is drawn, or override
 * getGraphics() to redirect all of them at once. The proxy keeps no state of its own: color, font,
 * clip and translation all live in the wrapped Graphics.
 */
package oracle.bali.ewt.graphics;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.ImageObserver;
import java.text.AttributedCharacterIterator;

/**
 * A Graphics that passes every call on to the Graphics returned by
 * <code>getGraphics()</code>. Subclasses override single calls to change
 * what is drawn, for example to put one color in place of another.
 */
public class GraphicsProxy extends Graphics
{
  /**
   * The wrapped Graphics is taken as given; a null here fails with a NullPointerException only at
   * the first forwarded call.
   */
  public GraphicsProxy(
    Graphics g
    )
  {
    _graphics = g;
  }

  /**
   * Returns the Graphics the calls go to.
   */
  public Graphics getGraphics()
  {
    // A subclass that overrides this changes the target of every forwarded call below, dispose
    // included.
    return _graphics;
  }

  /**
   * The copy comes from the wrapped Graphics itself, so it is not a GraphicsProxy and none of a
   * subclass's overrides apply to drawing done through it.
   */
  public Graphics create()
  {
    return getGraphics().create();
  }

  public void translate(int x, int y)
  {
    // Translation changes the wrapped Graphics, so it stays in effect for any other code drawing
    // with that same object.
    getGraphics().translate(x, y);
  }

  public Color getColor()
  {
    return getGraphics().getColor();
  }

  public void setColor(Color c)
  {
    // A subclass that substitutes colors overrides this call; getColor then reports whatever the
    // wrapped Graphics actually holds.
    getGraphics().setColor(c);
  }

  public void setPaintMode()
  {
    getGraphics().setPaintMode();
  }

  public void setXORMode(Color c)
  {
    getGraphics().setXORMode(c);
  }

  public Font getFont()
  {
    return getGraphics().getFont();
  }

  public void setFont(Font font)
  {
    getGraphics().setFont(font);
  }

  /**
   * The inherited no-argument Graphics.getFontMetrics() passes getFont() here, so both forms reach
   * the wrapped Graphics.
   */
  public FontMetrics getFontMetrics(Font f)
  {
    return getGraphics().getFontMetrics(f);
  }

  public Rectangle getClipBounds()
  {
    return getGraphics().getClipBounds();
  }

  public void clipRect(int x, int y, int width, int height)
  {
    getGraphics().clipRect(x, y, width, height);
  }

  public void setClip(int x, int y, int width, int height)
  {
    getGraphics().setClip(x, y, width, height);
  }

  public Shape getClip()
  {
    return getGraphics().getClip();
  }

  /**
   * Both setClip forms and clipRect act on the wrapped Graphics' clip, in its translated
   * coordinates.
   */
  public void setClip(Shape clip)
  {
    getGraphics().setClip(clip);
  }

  public void copyArea(int x, int y, int width, int height, int dx, int dy)
  {
    getGraphics().copyArea(x, y, width, height, dx, dy);
  }

  public void drawLine(int x1, int y1, int x2, int y2)
  {
    getGraphics().drawLine(x1, y1, x2, y2);
  }

  public void fillRect(int x, int y, int width, int height)
  {
    getGraphics().fillRect(x, y, width, height);
  }

  public void clearRect(int x, int y, int width, int height)
  {
    getGraphics().clearRect(x, y, width, height);
  }

  public void drawRoundRect(int x, int y, int width, int height,
                            int arcWidth, int arcHeight)
  {
    getGraphics().drawRoundRect(x, y, width, height, arcWidth, arcHeight);
  }

  public void fillRoundRect(int x, int y, int width, int height,
                            int arcWidth, int arcHeight)
  {
    getGraphics().fillRoundRect(x, y, width, height, arcWidth, arcHeight);
  }

  public void drawOval(int x, int y, int width, int height)
  {
    getGraphics().drawOval(x, y, width, height);
  }

  public void fillOval(int x, int y, int width, int height)
  {
    getGraphics().fillOval(x, y, width, height);
  }

  public void drawArc(int x, int y, int width, int height,
                      int startAngle, int arcAngle)
  {
    getGraphics().drawArc(x, y, width, height, startAngle, arcAngle);
  }

  public void fillArc(int x, int y, int width, int height,
                      int startAngle, int arcAngle)
  {
    getGraphics().fillArc(x, y, width, height, startAngle, arcAngle);
  }

  public void drawPolyline(int[] xPoints, int[] yPoints, int nPoints)
  {
    getGraphics().drawPolyline(xPoints, yPoints, nPoints);
  }

  public void drawPolygon(int[] xPoints, int[] yPoints, int nPoints)
  {
    getGraphics().drawPolygon(xPoints, yPoints, nPoints);
  }

  public void fillPolygon(int[] xPoints, int[] yPoints, int nPoints)
  {
    getGraphics().fillPolygon(xPoints, yPoints, nPoints);
  }

  public void drawString(String str, int x, int y)
  {
    getGraphics().drawString(str, x, y);
  }

  public void drawString(AttributedCharacterIterator iterator, int x, int y)
  {
    getGraphics().drawString(iterator, x, y);
  }

  public boolean drawImage(Image img, int x, int y, ImageObserver observer)
  {
    // The boolean is the wrapped Graphics' own answer on whether the image was fully drawn, passed
    // back unchanged.
    return getGraphics().drawImage(img, x, y, observer);
  }

  public boolean drawImage(Image img, int x, int y, int width, int height,
                           ImageObserver observer)
  {
    return getGraphics().drawImage(img, x, y, width, height, observer);
  }

  public boolean drawImage(Image img, int x, int y, Color bgcolor,
                           ImageObserver observer)
  {
    return getGraphics().drawImage(img, x, y, bgcolor, observer);
  }

  public boolean drawImage(Image img, int x, int y, int width, int height,
                           Color bgcolor, ImageObserver observer)
  {
    return getGraphics().drawImage(img, x, y, width, height, bgcolor,
                                   observer);
  }

  public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2,
                           int sx1, int sy1, int sx2, int sy2,
                           ImageObserver observer)
  {
    return getGraphics().drawImage(img, dx1, dy1, dx2, dy2,
                                   sx1, sy1, sx2, sy2, observer);
  }

  public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2,
                           int sx1, int sy1, int sx2, int sy2,
                           Color bgcolor, ImageObserver observer)
  {
    return getGraphics().drawImage(img, dx1, dy1, dx2, dy2,
                                   sx1, sy1, sx2, sy2, bgcolor, observer);
  }

  public void dispose()
  {
    // Disposing the proxy disposes the wrapped Graphics too, so the caller that supplied it must
    // not keep drawing with it afterwards.
    getGraphics().dispose();
  }

  private final Graphics _graphics;
}
