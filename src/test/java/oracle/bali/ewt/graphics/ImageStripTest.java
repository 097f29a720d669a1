package oracle.bali.ewt.graphics;

import java.awt.Image;
import java.awt.image.BufferedImage;

import org.junit.Assert;
import org.junit.Test;

public class ImageStripTest
{
  @Test
  public void givesTheImageOfTheLowestStateFlagItHolds()
  {
    // mask 1011: the normal image, then those of flags 1 and 4, each 2 pixels wide
    int[] colors = {0xffff0000, 0xff00ff00, 0xff0000ff};
    BufferedImage image = new BufferedImage(6, 1, BufferedImage.TYPE_INT_ARGB);
    for (int x = 0; x < 6; x++)
      image.setRGB(x, 0, colors[x / 2]);
    // Three images in a 6 pixel strip.
    ImageStrip strip = new ImageStrip(image, 11);

    // 6 pixels shared by 3 images is 2 each.
    Assert.assertEquals(2, strip.getImageWidth());
    Assert.assertEquals(colors[0], _color(strip.getImage(0)));
    Assert.assertEquals(colors[1], _color(strip.getImage(1)));
    Assert.assertEquals(colors[2], _color(strip.getImage(4)));
    // flag 2 has no image of its own; with flags 1 and 4 the lower one wins
    Assert.assertEquals(colors[0], _color(strip.getImage(2)));
    Assert.assertEquals(colors[1], _color(strip.getImage(5)));
  }

  private static int _color(Image image)
  {
    // Pixel 1 lies inside any 2 pixel image, so it reads that image's own color.
    return ((BufferedImage) image).getRGB(1, 0);
  }
}
