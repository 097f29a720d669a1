package oracle.bali.ewt.scrolling;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.util.ImmInsets;

/**
 * A component that shows a part of a larger canvas and can scroll it
 * itself.
 * <p>
 * The inside of the border (the "inner" area) is the view on the canvas.
 * The canvas origin is where the canvas starts in that view: (0, 0), or
 * negative once scrolled, and always kept so that the canvas covers as much
 * of the view as it can. A subclass lays the canvas out in
 * {@link #layoutCanvas}, which returns its size, and paints it in
 * {@link #paintCanvasInterior} in canvas coordinates (or shows it in its
 * children).
 * <p>
 * Placed in a <code>JScrollPane</code>, the component takes the size of its
 * canvas and the scroll pane moves it. Its unit increments then step by the
 * scroll values of the subclass (rows, for example): see
 * {@link #getVValueOfOffset} and {@link #getVOffsetOfValue}; by default a
 * value is a pixel.
 */
public abstract class ScrollableComponent extends LWComponent implements Scrollable
{
  /**
   * Lays out the canvas and returns its size.
   */
  protected abstract Dimension layoutCanvas();

  /**
   * Paints the canvas; <code>g</code> is in canvas coordinates and clipped to
   * the part of the canvas to paint. Paints nothing by default, for a
   * component whose children show the canvas.
   */
  protected void paintCanvasInterior(Graphics g)
  {
  }

  /**
   * Returns whether the canvas scrolls horizontally.
   */
  public boolean isHScrollable()
  {
    return true;
  }

  /**
   * Returns whether the canvas scrolls vertically.
   */
  public boolean isVScrollable()
  {
    return true;
  }

  public Dimension getCanvasSize()
  {
    return new Dimension(_canvasWidth, _canvasHeight);
  }

  /**
   * Sets the size of the canvas, as laid out.
   */
  public void setCanvasSize(int width, int height)
  {
    // An unchanged size returns early, so a layout that finds the same size asks for no new layout
    // or repaint.
    if ((width != _canvasWidth) || (height != _canvasHeight))
    {
      _canvasWidth = width;
      _canvasHeight = height;
      revalidate();
      repaintInterior();
      // the origin is kept in range for the new size
      setCanvasOrigin(_originX, _originY);
    }
  }

  /**
   * Returns a new point holding the canvas origin.
   */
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
   * Scrolls the canvas to the origin, kept between the origin that shows the
   * canvas's end at the view's end and (0, 0).
   */
  public void setCanvasOrigin(int x, int y)
  {
    Dimension inner = getInnerSize();
    // The origin is clamped between inner - canvas and 0. With a view 100 wide and a canvas 300
    // wide, x stays between -200 and 0. With a canvas narrower than the view, the lower bound is
    // positive, so x is 0.
    x = Math.min(0, Math.max(x, inner.width - _canvasWidth));
    y = Math.min(0, Math.max(y, inner.height - _canvasHeight));
    // Repaints only when the origin actually moved.
    if ((x != _originX) || (y != _originY))
    {
      _originX = x;
      _originY = y;
      repaintInterior();
    }
  }

  /**
   * Marks the canvas's layout as out of date: it is laid out again with the
   * component.
   */
  public void invalidateCanvas()
  {
    revalidate();
    repaintInterior();
  }

  /**
   * Repaints the area of the canvas given in canvas coordinates.
   */
  public void repaintCanvas(int x, int y, int width, int height)
  {
    // Only the corner is converted. Width and height are the same in both coordinate systems.
    Point p = convertCanvasToOuter(x, y);
    repaint(p.x, p.y, width, height);
  }

  /**
   * Converts a point of the canvas to the component's coordinates.
   */
  public Point convertCanvasToOuter(int x, int y)
  {
    ImmInsets in = getBorderInsets();
    // Canvas point (10, 5), with a left and top border of 2 and origin (-30, 0), is (-18, 7) in
    // the component.
    return new Point(x + in.left + _originX, y + in.top + _originY);
  }

  /**
   * Converts a point of the component to canvas coordinates.
   */
  public Point convertOuterToCanvas(int x, int y)
  {
    ImmInsets in = getBorderInsets();
    return new Point(x - in.left - _originX, y - in.top - _originY);
  }

  /**
   * Returns the bounds of the inside of the border.
   */
  public Rectangle getInnerBounds()
  {
    ImmInsets in = getBorderInsets();
    // Width and height are never negative, even when the component is smaller than its border.
    return new Rectangle(in.left, in.top,
                         Math.max(0, getWidth() - in.left - in.right),
                         Math.max(0, getHeight() - in.top - in.bottom));
  }

  public Point getInnerOrigin()
  {
    return getInnerBounds().getLocation();
  }

  public Dimension getInnerSize()
  {
    return getInnerBounds().getSize();
  }

  public int getInnerWidth()
  {
    return getInnerBounds().width;
  }

  public int getInnerHeight()
  {
    return getInnerBounds().height;
  }

  /**
   * Returns the size of the component whose inside of the border has the
   * given size.
   */
  public Dimension convertInnerToOuterSize(int width, int height)
  {
    ImmInsets in = getBorderInsets();
    return new Dimension(width + in.left + in.right, height + in.top + in.bottom);
  }

  /**
   * Repaints the inside of the border.
   */
  public void repaintInterior()
  {
    Rectangle inner = getInnerBounds();
    repaint(inner.x, inner.y, inner.width, inner.height);
  }

  /**
   * Returns the size of the canvas plus the border.
   */
  public Dimension getPreferredSize()
  {
    // A preferred size that was set explicitly wins over the canvas.
    if (isPreferredSizeSet())
      return super.getPreferredSize();

    // This runs layoutCanvas, so every preferred-size query lays out the canvas again.
    Dimension canvas = layoutCanvas();
    return convertInnerToOuterSize(canvas.width, canvas.height);
  }

  public void doLayout()
  {
    super.doLayout();
    Dimension canvas = layoutCanvas();
    setCanvasSize(canvas.width, canvas.height);
    // the view may have grown, so the origin is brought back in range
    setCanvasOrigin(_originX, _originY);
  }

  // ---
  // Scroll values: a scroll value is a step, such as a row; its offset is
  // the canvas origin that shows it first.
  // ---

  /**
   * Returns the largest horizontal scroll value.
   */
  protected int getHMaximum()
  {
    // By default a scroll value is a pixel, so the largest value is the canvas width.
    return _canvasWidth;
  }

  /**
   * Returns the horizontal scroll value at the canvas origin x
   * <code>offset</code>.
   */
  protected int getHValueOfOffset(int offset)
  {
    // The origin is 0 or negative, so origin -40 is scroll value 40.
    return -offset;
  }

  /**
   * Returns the canvas origin x that shows the horizontal scroll value
   * first.
   */
  protected int getHOffsetOfValue(int value)
  {
    return -value;
  }

  /**
   * Returns the largest vertical scroll value.
   */
  protected int getVMaximum()
  {
    return _canvasHeight;
  }

  /**
   * Returns the vertical scroll value at the canvas origin y
   * <code>offset</code>.
   */
  protected int getVValueOfOffset(int offset)
  {
    return -offset;
  }

  /**
   * Returns the canvas origin y that shows the vertical scroll value first.
   */
  protected int getVOffsetOfValue(int value)
  {
    return -value;
  }

  // ---
  // Scrollable
  // ---

  public Dimension getPreferredScrollableViewportSize()
  {
    return getPreferredSize();
  }

  /**
   * Returns the distance to the next scroll value in the direction.
   */
  public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation,
                                        int direction)
  {
    boolean vertical = (orientation == SwingConstants.VERTICAL);
    ImmInsets in = getBorderInsets();
    // The visible top (or left) inside the border, in canvas pixels. Its negation is the origin
    // that would show it first.
    int position = vertical ? (visibleRect.y - in.top) : (visibleRect.x - in.left);
    int maximum = vertical ? getVMaximum() : getHMaximum();
    int value = vertical ? getVValueOfOffset(-position) : getHValueOfOffset(-position);

    // The value found may round either way, so it is moved to the first value past the position.
    if (direction > 0)
    {
      // With rows 16 pixels high and position 40, the value found is 2, at 32. It moves on to 3,
      // at 48, so the increment is 8. The loop stops at the maximum, and there the result is 0.
      while ((value < maximum) && (_getValuePosition(vertical, value) <= position))
        value++;
      return Math.max(0, _getValuePosition(vertical, value) - position);
    }

    // Backwards it moves to the last value before the position. At position 48 the value is 3 (at
    // 48), which drops to 2, so the increment is 16. At value 0 it gives the distance to the
    // canvas start.
    while ((value > 0) && (_getValuePosition(vertical, value) >= position))
      value--;
    return Math.max(0, position - _getValuePosition(vertical, value));
  }

  public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation,
                                         int direction)
  {
    // One block is one visible page.
    return (orientation == SwingConstants.VERTICAL) ?
      visibleRect.height : visibleRect.width;
  }

  /**
   * Returns true when the canvas doesn't scroll horizontally or is narrower
   * than the viewport, so the component fills the viewport's width.
   */
  public boolean getScrollableTracksViewportWidth()
  {
    Container parent = getParent();
    // Outside a viewport, a canvas that scrolls never tracks the parent's width.
    return !isHScrollable() ||
           ((parent instanceof JViewport) && (parent.getWidth() > getPreferredSize().width));
  }

  public boolean getScrollableTracksViewportHeight()
  {
    Container parent = getParent();
    return !isVScrollable() ||
           ((parent instanceof JViewport) && (parent.getHeight() > getPreferredSize().height));
  }

  /**
   * Lets the UI paint the background, then paints the canvas in the inside
   * of the border.
   */
  protected void paintComponent(Graphics g)
  {
    // The background is painted first, so the canvas paints over it.
    super.paintComponent(g);

    Rectangle inner = getInnerBounds();
    // A separate graphics clipped to the inside of the border, disposed in finally. The translate,
    // color and font set here never reach g.
    Graphics canvas = g.create(inner.x, inner.y, inner.width, inner.height);
    try
    {
      // Shifting by the origin lets the subclass paint in canvas coordinates.
      canvas.translate(_originX, _originY);
      // the UI may have left its background color in g
      canvas.setColor(getForeground());
      canvas.setFont(getFont());
      paintCanvasInterior(canvas);
    }
    finally
    {
      canvas.dispose();
    }
  }

  // Returns the canvas position that the scroll value shows first.
  private int _getValuePosition(boolean vertical, int value)
  {
    // Turns a scroll value back into a canvas position. Value 3, with rows 16 high, has offset -48
    // and position 48.
    return -(vertical ? getVOffsetOfValue(value) : getHOffsetOfValue(value));
  }

  private int _canvasWidth;
  private int _canvasHeight;
  private int _originX;
  private int _originY;
}
