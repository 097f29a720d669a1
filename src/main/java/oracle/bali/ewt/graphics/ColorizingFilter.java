package oracle.bali.ewt.graphics;

import java.awt.image.RGBImageFilter;

/**
 * An image filter that gives gray pixels the colors of a look and feel:
 * a gray pixel of level n (0 to 255) takes the color at index n of the
 * mapping table, keeping its alpha. Pixels that are not gray are left
 * as they are.
 */
public class ColorizingFilter extends RGBImageFilter
{
  /**
   * @param mappingTable 256 RGB colors, one for each gray level
   */
  public ColorizingFilter(
    int[] mappingTable
    )
  {
    _mappingTable = mappingTable;
    // The result depends only on the pixel value, never on x and y, so the filter may map the
    // color table of an indexed image instead of each pixel.
    canFilterIndexColorModel = true;
  }

  public int filterRGB(
    int x,
    int y,
    int rgb
    )
  {
    int red = (rgb >> 16) & 0xFF;
    // A pixel counts as gray only when red, green and blue are all equal.
    if ((red != ((rgb >> 8) & 0xFF)) || (red != (rgb & 0xFF)))
    {
      return rgb;
    }
    // Red is 0 to 255 here, so the table needs 256 entries. Alpha comes from the pixel and the
    // table's alpha is dropped.
    return (rgb & 0xFF000000) | (_mappingTable[red] & 0x00FFFFFF);
  }

  private final int[] _mappingTable;
}
