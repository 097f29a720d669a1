/*
 * Tests where FontPreviewArea paints its text for horizontal and vertical alignments, by painting
 * into a white image and locating the dark pixels. Every test starts from a 240 by 100 area with
 * black 20-point text on white. Leading alignment in a right-to-left locale must paint like right
 * alignment, and top alignment in an area too short for it must paint like center.
 */
package oracle.bali.ewt.chooser.font;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Locale;

import javax.swing.SwingConstants;

import org.junit.Assert;
import org.junit.Test;

public class FontPreviewAreaTest
{
  private final FontPreviewArea _area = new FontPreviewArea();

  {
    _area.setPreviewText("Abc");
    _area.setFontColor(Color.black);
    _area.setFontBackgroundColor(Color.white);
    _area.setCurrentFont(new Font("Dialog", Font.PLAIN, 20));
    _area.setSize(240, 100);
  }

  @Test
  public void leadingIsPaintedRightInARightToLeftLocale()
  {
    _area.setLocale(new Locale("ar"));
    _area.setFontHorizontalAlignment(SwingConstants.LEADING);
    int[] leading = _textBounds();

    _area.setFontHorizontalAlignment(SwingConstants.RIGHT);
    Assert.assertArrayEquals(_textBounds(), leading);
    _area.setFontHorizontalAlignment(SwingConstants.LEFT);
    // Left alignment must start the text further left than leading does, showing that leading was
    // not treated as left.
    Assert.assertTrue(_textBounds()[0] < leading[0]);
  }

  @Test
  public void topAlignmentFallsBackToTheMiddleWhenTheAreaIsTooShort()
  {
    _area.setFontVerticalAlignment(SwingConstants.TOP);
    int top = _textBounds()[1];
    _area.setFontVerticalAlignment(SwingConstants.BOTTOM);
    Assert.assertTrue(top < _textBounds()[1]);

    _area.setSize(240, 36);
    _area.setFontVerticalAlignment(SwingConstants.CENTER);
    int[] middle = _textBounds();
    // A right edge of at least 0 shows that some text was painted in the short area.
    Assert.assertTrue(middle[2] >= 0);
    _area.setFontVerticalAlignment(SwingConstants.TOP);
    // Top must give exactly the centered bounds here, not text pushed against the upper edge.
    Assert.assertArrayEquals(middle, _textBounds());
  }

  // Paints the area and returns the left, top and right of the text drawn.
  private int[] _textBounds()
  {
    BufferedImage image = new BufferedImage(_area.getWidth(), _area.getHeight(),
                                            BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, image.getWidth(), image.getHeight());
    _area.paintComponent(g);
    g.dispose();

    // The minima start at MAX_VALUE and the maximum at -1, so an image with no dark pixel leaves
    // the right edge at -1.
    int[] bounds = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1};
    for (int y = 0; y < image.getHeight(); y++)
    {
      for (int x = 0; x < image.getWidth(); x++)
      {
        // Only the blue channel is tested; with black text on white, a value under 0x80 marks a
        // dark text pixel.
        if ((image.getRGB(x, y) & 0xff) < 0x80)
        {
          bounds[0] = Math.min(bounds[0], x);
          bounds[1] = Math.min(bounds[1], y);
          bounds[2] = Math.max(bounds[2], x);
        }
      }
    }
    return bounds;
  }
}
