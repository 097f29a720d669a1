package oracle.bali.ewt.imageCanvas;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import oracle.bali.ewt.LWComponent;

/**
 * A component that shows an image at its top left corner, inside its
 * border. Its preferred size is the image's, with the border, unless one
 * is set. Subclasses draw over the image in <code>paintOverChildren</code>.
 */
public class ImageCanvas extends LWComponent
{
  public ImageCanvas()
  {
  }

  /**
   * Sets the image shown, or null for none.
   */
  public void setImage(Image image)
  {
    _image = image;
    revalidate();
    repaint();
  }

  public Dimension getPreferredSize()
  {
    // A set preferred size wins over the image's.
    if (isPreferredSizeSet())
      return super.getPreferredSize();

    Insets insets = getInsets();
    Dimension size = new Dimension(insets.left + insets.right,
                                   insets.top + insets.bottom);
    if (_image != null)
    {
      // The image gives -1 while its size is unknown. Clamped, the size is just the insets until
      // imageUpdate reports the size.
      size.width += Math.max(0, _image.getWidth(this));
      size.height += Math.max(0, _image.getHeight(this));
    }
    return size;
  }

  public void paint(Graphics g)
  {
    super.paint(g);
    // Runs after the component and its children are painted, so it draws over both.
    paintOverChildren(g);
  }

  /**
   * The image's size is known once it is made: the canvas is laid out
   * again.
   */
  public boolean imageUpdate(
    Image image,
    int   flags,
    int   x,
    int   y,
    int   width,
    int   height
    )
  {
    // Once the width or height is known, the preferred size changes, so the layout is redone.
    if ((flags & (WIDTH | HEIGHT)) != 0)
      revalidate();

    return super.imageUpdate(image, flags, x, y, width, height);
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);

    if (_image != null)
    {
      Insets insets = getInsets();
      // The canvas is the observer, so imageUpdate hears as the image loads.
      g.drawImage(_image, insets.left, insets.top, this);
    }
  }

  /**
   * Paints over the image and the children; nothing by default.
   */
  protected void paintOverChildren(Graphics g)
  {
  }

  private Image _image;
}
