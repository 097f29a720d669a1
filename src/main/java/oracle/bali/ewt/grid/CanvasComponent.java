package oracle.bali.ewt.grid;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import oracle.bali.ewt.LWComponent;

/**
 * A component showing a part of a larger canvas, such as a grid or a
 * header. The canvas origin is where the canvas starts inside the
 * component's insets: (0, 0) or less, negative once scrolled. Subclasses
 * give the canvas size and paint the canvas in its own coordinates.
 */
public abstract class CanvasComponent extends LWComponent
{
  /**
   * Returns the size of the whole canvas.
   */
  public abstract Dimension getCanvasSize();

  /**
   * Paints the part clip of the canvas; g is in canvas coordinates.
   */
  protected abstract void paintCanvas(Graphics g, Rectangle clip);

  public Point getCanvasOrigin()
  {
    return new Point(_originX, _originY);
  }

  public int getCanvasOriginX()
  {
    return _originX;
  }

  public int getCanvasOriginY()
  {
    return _originY;
  }

  /**
   * Scrolls the canvas to the origin, kept so the canvas covers as much of
   * the view as it can. Fires a "canvasOrigin" property change.
   */
  public void setCanvasOrigin(int x, int y)
  {
    Dimension canvas = getCanvasSize();
    Dimension view = getCanvasViewSize();
    x = Math.min(0, Math.max(x, view.width - canvas.width));
    y = Math.min(0, Math.max(y, view.height - canvas.height));
    if (x == _originX && y == _originY)
      return;
    Point old = getCanvasOrigin();
    _originX = x;
    _originY = y;
    repaint();
    firePropertyChange("canvasOrigin", old, getCanvasOrigin());
  }

  /**
   * Returns the size of the view on the canvas: the size inside the insets.
   */
  public Dimension getCanvasViewSize()
  {
    Insets in = getInsets();
    return new Dimension(Math.max(0, getWidth() - in.left - in.right),
                         Math.max(0, getHeight() - in.top - in.bottom));
  }

  public Point convertOuterToCanvas(int x, int y)
  {
    Insets in = getInsets();
    return new Point(x - in.left - _originX, y - in.top - _originY);
  }

  public Point convertCanvasToOuter(int x, int y)
  {
    Insets in = getInsets();
    return new Point(x + in.left + _originX, y + in.top + _originY);
  }

  /**
   * Lays out the canvas: keeps the origin in range for the new sizes and
   * returns the canvas size.
   */
  public Dimension layoutCanvas()
  {
    setCanvasOrigin(_originX, _originY);
    return getCanvasSize();
  }

  public void doLayout()
  {
    super.doLayout();
    layoutCanvas();
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    Dimension d = getCanvasSize();
    Insets in = getInsets();
    return new Dimension(d.width + in.left + in.right,
                         d.height + in.top + in.bottom);
  }

  /**
   * Returns the component that scrolls this one, when there is one.
   */
  protected Component getScrollParent()
  {
    return getParent();
  }

  protected void paintComponent(Graphics g)
  {
    if (isOpaque())
    {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
    Insets in = getInsets();
    Dimension view = getCanvasViewSize();
    Graphics cg = g.create(in.left, in.top, view.width, view.height);
    try
    {
      cg.translate(_originX, _originY);
      Rectangle clip = cg.getClipBounds();
      if (clip != null && !clip.isEmpty())
        paintCanvas(cg, clip);
    }
    finally
    {
      cg.dispose();
    }
  }

  private int _originX;
  private int _originY;
}
