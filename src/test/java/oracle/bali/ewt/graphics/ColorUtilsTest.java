/*
 * Checks that ColorUtils converts between Color and HTML hex strings, HSL, HSB and CMY. It also
 * checks that an out-of-range hue or mismatched quotes throw IllegalArgumentException.
 */
package oracle.bali.ewt.graphics;

import java.awt.Color;

import org.junit.Assert;
import org.junit.Test;

public class ColorUtilsTest
{
  @Test
  public void convertsBetweenRepresentations()
  {
    Color c = new Color(0x12, 0xab, 0xcd);
    Assert.assertEquals("#12abcd", ColorUtils.colorToHTML(c));
    Assert.assertEquals(c, ColorUtils.htmlToColor("#12abcd"));
    // Parsing also takes the hex without '#', in upper case and wrapped in single quotes.
    Assert.assertEquals(c, ColorUtils.htmlToColor("'12ABCD'"));
    // The three-digit form doubles each digit: 1 becomes 0x11, 2 becomes 0x22 and f becomes 0xff.
    Assert.assertEquals(new Color(0x11, 0x22, 0xff), ColorUtils.htmlToColor("12f"));
    Assert.assertArrayEquals(new double[] {300, 100, 50}, ColorUtils.colorToHSL(Color.MAGENTA), 1e-9);
    Assert.assertEquals(Color.MAGENTA, ColorUtils.hslToColor(300, 100, 50));
    Assert.assertEquals(Color.GREEN, ColorUtils.hsbToColor(120, 100, 100));
    // CMY is the inverted channel as a percentage of 255: blue 128 leaves 127, and 127/255 is
    // 49.8, which is cut to 49.
    Assert.assertArrayEquals(new int[] {0, 100, 49}, ColorUtils.colorToCMY(new Color(255, 0, 128)));
    Assert.assertArrayEquals(new int[] {40, 40, 40}, ColorUtils.colorToCMY(new Color(153, 153, 153)));
    // 50 per cent yellow-free leaves 127.5 of green, which comes out as 127.
    Assert.assertEquals(new Color(255, 127, 0), ColorUtils.cmyToColor(0, 50, 100));
  }

  @Test
  public void rejectsValuesOutOfRange()
  {
    try
    {
      ColorUtils.hslToColor(361, 50, 50);
      Assert.fail();
    }
    catch (IllegalArgumentException e)
    {
    }
    try
    {
      // An opening double quote closed by a single quote is rejected.
      ColorUtils.htmlToColor("\"#123456'");
      Assert.fail();
    }
    catch (IllegalArgumentException e)
    {
    }
  }
}
