package oracle.bali.ewt.graphics;

import java.awt.Font;
import java.awt.font.FontRenderContext;

/**
 * Static helpers for fonts.
 */
public final class FontUtils
{
  /**
   * Returns the average width, in pixels and rounded, of the letters
   * a to z and A to Z in <code>font</code>.
   */
  public static int getAverageWidth(
    Font font
    )
  {
    // A null transform is the identity, so the width is in the font's own units, read as pixels.
    double width = font.getStringBounds(_SAMPLE, _sCONTEXT).getWidth();
    // For example, a sample 364.0 wide over 52 letters gives 7.
    return (int)Math.round(width / _SAMPLE.length());
  }

  private FontUtils()
  {
  }

  private static final String _SAMPLE =
    "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

  // integer metrics without antialiasing, as components measure text
  private static final FontRenderContext _sCONTEXT =
    new FontRenderContext(null, false, false);
}
