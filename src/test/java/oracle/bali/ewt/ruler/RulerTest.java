package oracle.bali.ewt.ruler;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Assert;
import org.junit.Test;

public class RulerTest
{
  @Test
  public void drawsTicksAtTheScaleFromTheScrollOrigin()
  {
    // units of 40 pixels, long ticks at each unit and short ones at each quarter
    BufferedImage image = _paint(new RulerStyle(40, new RulerStyle.Tick[] {
      new RulerStyle.Tick(100, 4), new RulerStyle.Tick(50, 1)}), 15);

    // Scrolled by 15, the quarters fall at 5, 15, 25... and the units at 25 and 65. A short tick
    // reaches the lower half only.
    Assert.assertEquals("-------------------------|---------------------------------------|----",
                        _row(image, 5, 70));
    Assert.assertEquals("-----|---------|---------|---------|---------|---------|---------|----",
                        _row(image, 15, 70));
  }

  @Test
  public void leavesOutTicksCloserThanThreePixels()
  {
    // Units of 8 put quarters 2 pixels apart, under 3, so only the unit ticks at 0, 8 and 16
    // remain.
    BufferedImage image = _paint(new RulerStyle(8, new RulerStyle.Tick[] {
      new RulerStyle.Tick(100, 4), new RulerStyle.Tick(50, 1)}), 0);

    Assert.assertEquals("|-------|-------|-", _row(image, 15, 18));
  }

  // Paints a horizontal ruler 20 high without numbers, scrolled by scroll.
  private static BufferedImage _paint(RulerStyle style, int scroll)
  {
    Ruler ruler = new Ruler(0);
    ruler.setRulerStyle(style);
    ruler.setShowNumbers(false);
    ruler.setSize(100, 20);
    ruler.doLayout();
    ruler.setScrollPosition(scroll);
    // Same size as the ruler, so every sampled pixel is painted.
    BufferedImage image = new BufferedImage(100, 20, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    ruler.paint(g);
    g.dispose();
    return image;
  }

  // Returns the row y up to width as '|' where it differs from the background at x = 99.
  private static String _row(BufferedImage image, int y, int width)
  {
    StringBuilder row = new StringBuilder();
    for (int x = 0; x < width; x++)
      row.append((image.getRGB(x, y) == image.getRGB(99, 1)) ? '-' : '|');
    return row.toString();
  }
}
