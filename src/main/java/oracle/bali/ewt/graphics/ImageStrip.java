package oracle.bali.ewt.graphics;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * A set of equally sized images cut from one strip image, laid side by side,
 * one for each paint state the strip holds.
 * <p>
 * Bit 0 of the mask stands for the normal image; bit <i>n</i> for the image
 * shown when the paint state flag <code>1 &lt;&lt; (n-1)</code> is set. The
 * strip holds one image per set bit, in the order of the bits: a mask of 11
 * (binary 1011) holds the normal image, then the images of flags 1 and 4.
 * A state with no image of its own gets the first image.
 */
public class ImageStrip
{
  public ImageStrip(Image strip, int mask)
  {
    // ImageIcon waits for the image to load, so its size is known here.
    ImageIcon icon = new ImageIcon(strip);
    _strip = icon.getImage();
    _mask = mask;
    _images = new Image[Integer.bitCount(_mask)];
    // getIconWidth is -1 when the image failed to load, so the size falls to 0. A strip 96 wide
    // holding 3 images gives cells 32 wide.
    _width = Math.max(icon.getIconWidth(), 0) / _images.length;
    _height = Math.max(icon.getIconHeight(), 0);
  }

  /**
   * Returns the width of each image.
   */
  public int getImageWidth()
  {
    return _width;
  }

  /**
   * Returns the height of each image.
   */
  public int getImageHeight()
  {
    return _height;
  }

  /**
   * Returns the image for the given paint state: the image of its lowest
   * flag that the strip holds, or the first image if it holds none.
   */
  public Image getImage(int paintState)
  {
    int bit = 0;
    // Scans the flags from the lowest, so the lowest flag the mask holds wins. For a mask of 11
    // and paint state 4: n 3 matches, and the cell is bitCount(11 & 7), which is 2.
    for (int n = 1; n < 32; n++)
    {
      if (((paintState & (1 << (n - 1))) != 0) && ((_mask & (1 << n)) != 0))
      {
        bit = n;
        break;
      }
    }

    // the cell index is the count of the mask bits below this one
    int cell = Integer.bitCount(_mask & ((1 << bit) - 1));
    // Each cell is cut on first use and kept.
    if (_images[cell] == null)
    {
      if (_images.length == 1)
      {
        // A strip of one image is that image, with no copy.
        _images[cell] = _strip;
      }
      else
      {
        // BufferedImage needs a width and height of at least 1.
        BufferedImage image = new BufferedImage(Math.max(_width, 1), Math.max(_height, 1),
                                                BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        // Shifting the strip left by cell widths puts the wanted cell at the origin.
        g.drawImage(_strip, -cell * _width, 0, null);
        g.dispose();
        _images[cell] = image;
      }
    }
    return _images[cell];
  }

  private final Image _strip;
  private final int _mask;
  private final Image[] _images;
  private final int _width;
  private final int _height;
}
