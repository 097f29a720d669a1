package oracle.bali.ewt.graphics;

import java.awt.Color;

/* 
DESCRIPTION: Utilities for converting between color representations.
*/

//------------------------------------------------------------------------
// ColorUtils
//------------------------------------------------------------------------
/**
 * Utility methods for converting between color representations.
 */
public class ColorUtils
{
  /**
   * NTSC color constant for red.  The value is .299.
   */
  static public final double NTSC_WEIGHT_RED = 0.299;

  /**
   * NTSC color constant for green.  The value is .587.
   */
  static public final double NTSC_WEIGHT_GREEN = 0.587;

  /**
   * NTSC color constant for blue.  The value is .114.
   */
  static public final double NTSC_WEIGHT_BLUE = 0.114;

  /**
   * Default change value for a lighter shade of a color.
   */
  static public final int DEFAULT_LIGHTER_CHANGE = 51;

  /**
   * Get an "approximate" luminance value for the color.  
   * This is a quick, but rough, calculation.
   */
  static public int getApproximateLuminance(Color color)
  {
    // Fast integer estimate weighting green twice as heavily as red or blue. White gives 63 + 127
    // + 63 = 253, so the result ranges from 0 to 253, never 255.
    return (color.getRed() >> 2) + (color.getGreen() >> 1) +
           (color.getBlue() >> 2);
  }

  /**
   * Get the luminance for the color.  This is an exact calculation 
   * (with floating point).
   */
  static public double getNTSCLuminance(Color color)
  {
    // Weighted sum of components using the constants above. The result is a double on roughly the
    // 0..255 scale.
    return (color.getRed() * NTSC_WEIGHT_RED) +
           (color.getGreen() * NTSC_WEIGHT_GREEN) +
           (color.getBlue() * NTSC_WEIGHT_BLUE);
  }

  /**
   * Shade a color by the specified amount.  The result should be
   * the closest color to the input color of the specified change,
   * i.e. that both the red, green, and blue components changed by
   * the same amount.  If a positive value is passed in for the
   * change, then the resulting color will be lighter by approximately
   * the specified amount (within the limit of the 0 to 255 allowed 
   * values).  If a negative value is used then the color will be 
   * darker.
   *
   * <p>To prevent problems with black colors being shaded (black cannot
   * be made lighter no matter how much it changes) if change is 
   * positive and the input color is under a "light" color than the 
   * color is first adjusted up an amount (by one forth of the specified 
   * amount) and then the adjustment is made. If the color is over a
   * "dark" constant then the color is first adjusted down
   * and then the adjustment is made.
   *
   * @param color any valid color (non-null).
   * @param change value between -255 and +255 to adjust the component 
   *        values of the input color.  A positive number makes the 
   *        color lighter, a negative one makes it darker.  A zero
   *        value does not change the color.
   * @return a new Color instance with the amount shaded.
   * @exception IllegalArgumentException if change is &lt; -255 or
   *     &gt; +255.
   */
  static public Color shadeColor(Color color, int delta)
  {
    // The range check applies to delta. Outside -255..255 an IllegalArgumentException is thrown,
    // even though the clamps below would absorb larger values.
    if (delta < -255 || delta > 255)
      throw new IllegalArgumentException();

    // Pick the thresholds with the approximate luminance, not the NTSC one, because the cut-offs
    // 229 and 51 are on the same integer scale.
    int luminance = getApproximateLuminance(color);
    int change;

    if (delta > 0)
    {
      // Very light colors are moved the opposite way. Unary minus binds before the shift, so delta
      // 51 gives -51 >> 1 = -26, and a request to lighten actually darkens.
      if (luminance > _LIGHT_LUMINANCE)
      {
        // Color is way too light, so we make it darker first to make it adjustable
        change = -delta >> 1;
      }
      else if (luminance < _DARK_LUMINANCE)
      {
        // Color is very dark.  We try to bump it up a small amount
        // so the adjustment will have a visual effect
        change = delta + (delta >> 2);
      }
      else
      {
        // A delta of 0 also lands here. It takes the lighten path below with change 0 and returns
        // an equal color.
        change = delta;
      }
    }
    else  // we're going darker
    {
      // A very dark color asked to darken is lightened instead. For delta -51, up_term = 25 and
      // change = 25 + 12 = 37.
      if (luminance < _DARK_LUMINANCE)
      {
        // Color is way too dark, so we lighten it first so we can see
        // the effect of the adjustment
        int up_term = -delta >> 1;
        change = up_term + (up_term >> 1);
      }
      else
        change = delta;
    }


    // The sign of change selects the helper, because each helper clamps only one end of 0..255.
    if (change < 0) 
      return new Color(_darkenComponent(color.getRed(), change),
                       _darkenComponent(color.getGreen(), change),
                       _darkenComponent(color.getBlue(), change));
    else
      return new Color(_lightenComponent(color.getRed(), change),
                       _lightenComponent(color.getGreen(), change),
                       _lightenComponent(color.getBlue(), change));
  }

  /**
   * Creates a lighter shade of the given color. This utility method is
   * used in drawing and a few other places.
   */
  static public final Color lighterShadeColor(Color color)
  {
    return shadeColor(color, DEFAULT_LIGHTER_CHANGE);
  }

  /**
   * Create a darker shade of the given color.  This utility method
   * is used in drawing and a few other places.
   */
  static public final Color darkerShadeColor(Color color)
  {
    return shadeColor(color, -DEFAULT_LIGHTER_CHANGE);
  }

  /**
   * Convert to a Color object from a CMY representation.
   * 
   * <P> The CMY values must be between 0 and 100 (inclusive).
   * 
   * @param cyan         cyan
   * @param magenta      magenta
   * @param yellow       yellow
   * @return a new Color object.
   * 
   */
  static public Color cmyToColor( int cyan, int magenta, int yellow )
  {
    // Maps 0..100 to 255..0 with truncation, so 0 gives 255, 100 gives 0 and 50 gives 127. No
    // range check is done here; Color rejects components outside 0..255.
    int r = (100 - cyan) * 255 / 100;
    int g = (100 - magenta) * 255 / 100;
    int b = (100 - yellow) * 255 / 100;

    return new Color(r, g, b);
  }

  /**
   * Convert to a Color object from a HSB representation using
   * the {@link Color#getHSBColor Color.getHSBColor} method.  This
   * method accepts range values that are more consistent with 
   * the CSS3 standard (where the hue is between 0 and 360 degrees
   * and both the saturation and brightness are between 0 and 100).
   * 
   * <P> The values of the arguments must be inside the range
   * required by the CSS standard (see above).
   * 
   * @param hue          hue
   * @param saturation   saturation
   * @param brightness   brightness
   * @return a new color object.
   */
  static public Color hsbToColor( double hue, double saturation, 
                                  double brightness )
  {
    // A hue of 360 is allowed. It becomes 1.0, which Color.getHSBColor treats like 0 because it
    // uses only the fractional part of the hue.
    if (hue > 360d || hue < 0d || 
        saturation > 100d || saturation < 0d ||
        brightness > 100d || brightness < 0 )
    {
      throw new IllegalArgumentException("Invalid input value");
    }

    return Color.getHSBColor((float)hue / 360f,
                            (float)saturation / 100f,
                            (float)brightness / 100f);
  }


  /**
   * Convert to a Color object from a HSL (hue, saturation, lightness) color.
   * 
   * <P> The values of the arguments must be inside the range
   * required by the CSS standard (see above).
   * 
   * @param hue          hue
   * @param saturation   saturation
   * @param lightness    lightness
   * @return a new color object.
   * 
   */
  static public Color hslToColor( double hue, double saturation, 
                                  double lightness )
  {
    if (hue > 360d || hue < 0d || 
        saturation > 100d || saturation < 0d ||
        lightness > 100d || lightness < 0 )
    {
      throw new IllegalArgumentException("Invalid input value");
    }

    // The ranges were checked above, so hslToRGB gets hue in degrees and percentages for
    // saturation and lightness.
    int[] rgb = hslToRGB(hue, saturation, lightness);
    return new Color(rgb[0], rgb[1], rgb[2]);
  }

  /**
   * Convert from a hex value representing a color to a Color object.  
   * Color values can be specified by a hex value in the format of 
   * #RRGGBB (#RGB). The given hex string does allow the preceding "#".  
   * Also, an "\'" or a '\"'  is allowed before and after the given
   * hex string.
   * 
   * @param color        color.
   * @return a new color object.
   * 
   */
  static public Color htmlToColor( String color )
  {
    int begin = 0;
    // Index of the last character, or -1 for null. It is used only after the null check below.
    int end = (color == null) ? -1 : color.length() - 1;
    int r = 0, g = 0, b = 0;

    if (color == null || color.length() == 0) 
    {
      // A null or empty string yields black rather than an exception.
      return new Color(r, g, b);
    }
    else if (color.charAt(begin) == '\'')
    {
      // An opening quote must be matched by the same quote at the end, and both are then stripped.
      // A lone quote leaves end below begin, hits no case and yields black.
      if (color.charAt(end) != '\'')
        throw new IllegalArgumentException("Invalid input syntax");
      begin++;
      end--;
    }
    else if (color.charAt(begin) == '\"')
    {
      if (color.charAt(end) != '\"')
        throw new IllegalArgumentException("Invalid input syntax");
      begin++;
      end--;
    }
    else if (color.charAt(begin) == '#')
    {
      begin++;
    }

    // Components are parsed from the end of the string backwards
    switch (end - begin)
    {
    // Three digits, such as "#abc": each component is a single hex digit doubled, so
    // "f" gives 255, not 15. The missing breaks are deliberate fall-through.
    case 2:
      b = Integer.parseInt(color.substring(end, end + 1), 16) * 17;
      end--;
    case 1:
      g = Integer.parseInt(color.substring(end, end + 1), 16) * 17;
      end--;
    case 0:
      r = Integer.parseInt(color.substring(end, end + 1), 16) * 17;
      break;
    // Five digits, such as "#12345": a '0' is inserted after the last digit, making "#123450",
    // then parsing continues as six digits with blue 0x50.
    case 4:
      // pad the last digit with a zero so blue has two digits
      color = new StringBuffer(color).insert(++end, '0').toString();
    // Six digits, such as "#RRGGBB": end steps back so each substring takes two characters.
    case 5:
      end--;
      b = Integer.parseInt(color.substring(end, end + 2), 16);
      end--;
    // Four digits, such as "#1234": red 0x12 and green 0x34 are read, and blue stays 0.
    case 3:
      end--;
      g = Integer.parseInt(color.substring(end, end + 2), 16);
      end -= 2;
      r = Integer.parseInt(color.substring(end, end + 2), 16);
      break;
    }

    return new Color(r, g, b);
  }

  /**
   * Convert from an RGB representation to a Color object.
   * 
   * @param r   red
   * @param g   green
   * @param b   blue
   * @return a new color object.
   * 
   */
  static public Color rgbToColor( int r, int g, int b )
  {
    if (r > 255 || r < 0 || g > 255 || g < 0 || b > 255 || b < 0)
      throw new IllegalArgumentException("Invalid input value");

    return new Color(r, g, b);
  }

  /**
   * Convert from a Color object to a CMY representation.
   * 
   * @param value   color object
   * @return an int[] of CMY values.
   * 
   */
  static public int[] colorToCMY( Color value )
  {
    int r = value.getRed();
    int g = value.getGreen();
    int b = value.getBlue();

    // Inverse of cmyToColor with truncation. 255 gives 0, 0 gives 100, 128 gives 49. A round trip
    // can therefore differ by one.
    return new int[] 
           { ((int)(100.0 - ((double)r * 100 / 255))), 
             ((int)(100.0 -((double)g * 100 / 255))), 
             ((int)(100.0 -((double)b * 100 / 255)))};
  }

  /**
   * Convert from a color object to a HSB representation.
   * This method produces values that are consistent with
   * the CSS3 standard (where hue is between 0 and 360 degrees
   * and the saturation and brightness are between 0 and 100.
   * 
   * @param value  color object
   * @return a double[] of HSB values.
   */
  static public double[] colorToHSB( Color value )
  {
    float farr[] = Color.RGBtoHSB(value.getRed(), value.getGreen(), 
                                  value.getBlue(), null);

    // Scales the 0..1 results of Color.RGBtoHSB to degrees and percentages, matching the ranges
    // hsbToColor accepts.
    return new double[]  { 360d * (double)farr[0], 
                           100d * (double)farr[1], 
                           100d * (double)farr[2] };
  }

  /**
   * Convert from a color object to a HSL representation.
   * 
   * @param value  color object
   * @return a double[] of HSL values.
   * 
   */
  static public double[] colorToHSL( Color value )
  {
    return rgbToHSL(value.getRed(), value.getGreen(), value.getBlue());
  }

  /**
   * Convert from a color object to a hex HTML representation. Color values
   * can be specified by a hex value in the format of #RRGGBB
   * 
   * @param value   color object
   * @return a hex string value.
   * 
   */
  static public String colorToHTML( Color value )
  {
    // getRGB packs alpha in the top byte. Dropping two hex characters removes it, which gives
    // #RRGGBB only when alpha yields eight hex digits, as it does for opaque colors.
    return "#" + Integer.toHexString(value.getRGB()).substring(2);
  }

  /**
   * Convert from a color object to an RGB representation.
   * 
   * @param value    color object
   * @return an int[] of RGB values.
   * 
   */
  static public int[] colorToRGB( Color value )
  {
    return new int[] { value.getRed(), value.getGreen(), value.getBlue() };
  }

  /**
   * HSL implementation:
   *  
   * Convert from RGB to HSL Algorithm.
   */
  static public double[] rgbToHSL( int r, int g, int b )
  {
    double m_r = (double)r / 255d;
    double m_g = (double)g / 255d;
    double m_b = (double)b / 255d;

    double h = 0d;
    double l, s;

    double min, max;

    max = Math.max(m_r, Math.max(m_g, m_b));
    min = Math.min(m_r, Math.min(m_g, m_b));

    // Lightness is the midpoint of the extremes. Pure red (255,0,0) gives l = 0.5, s = 1, h = 0,
    // returned as {0, 100, 50}.
    l = (max + min) / 2d;

    // Grays have no hue or saturation. This branch also avoids dividing by a zero delta below.
    if (max == min)
    {
      s = h = 0d;
    }
    else
    {
      // Saturation
      if (l <= 0.5)
        s = (max - min) / (max + min);
      else
        s = (max - min) / (2d - max - min);

      // Hue
      double delta = max - min;

      // Ties go to red first, then green. Each branch places the hue within a 60-degree sector
      // offset by 0, 2 or 4.
      if (m_r == max)
        h = (m_g - m_b)/delta;
      else if (m_g == max)
        h = 2 + (m_b - m_r)/delta;
      else if (m_b == max)   
        h = 4 + (m_r - m_g)/delta;

      h *= 60;

      // A negative sector wraps around. Magenta (255,0,255) gives -1 * 60 = -60, which becomes
      // 300.
      if (h < 0)
        h += 360.0;
    }

    return new double[] { h, (s * 100d), (l * 100d) };
  }

  /*
   * HSL implementation:
   * 
   * Convert from HSL to RGB Algorithm.
   */
  static public int[] hslToRGB( double h, double s, double l )
  {
    int r = 0, g = 0, b = 0;

    // Normalize hsl:
    s /= 100d;
    // After this, s and l are in 0..1 while h stays in degrees for _getValue.
    l /= 100d;

    if ( s == 0d )
    {
      // Zero saturation is a gray, so all three components equal the lightness scaled to 255 and
      // truncated.
      r = g = b = (int)(l * 255);
    }
    else
    {
      double q;

      if ( l <= 0.5 )
        q = l * (1.0 + s);
      else
        q = l + s - (l * s);

      // q and p are the upper and lower component levels. For h = 0, s = 100, l = 50: q = 1 and p
      // = 0, giving (255, 0, 0).
      double p = 2 * l - q;

      double red, green, blue;

      // The offsets +120 and -120 can go past 0..360 by at most one turn, which _getValue wraps
      // once.
      red = _getValue(p, q, h + 120);
      green = _getValue(p, q, h);
      blue = _getValue(p, q, h - 120);

      // Values must be between 0 and 255:
      r = Math.max(0, Math.min(255, ((int)(red * 255))));
      g = Math.max(0, Math.min(255, ((int)(green * 255))));
      b = Math.max(0, Math.min(255, ((int)(blue * 255))));
    }

    return new int[] { r, g, b };
  }

  /**
   * Process a transparent color.
   *
   * @param oldc the old color.
   * @param newc the new color.
   * @param alpha the opacity, the range is from 0 to 255.
   * @return a transparent color.
   */
  static public Color getTransparentColor( Color oldc, Color newc, 
                                           int alpha )
  {
    float r1 = newc.getRed();
    float g1 = newc.getGreen();
    float b1 = newc.getBlue();

    float r0 = oldc.getRed();
    float g0 = oldc.getGreen();
    float b0 = oldc.getBlue();

    // Weighted blend rounded to nearest. 255 / 2 is the integer 127, the cast happens before the
    // division, and the division is integer. Alpha 255 gives newc, alpha 0 gives oldc. newc 255
    // over oldc 0 at alpha 128 gives (32640 + 127) / 255 = 128.
    int r = (int)(r1 * alpha + r0 * (255 - alpha) + (255 / 2)) / 255;
    int g = (int)(g1 * alpha + g0 * (255 - alpha) + (255 / 2)) / 255;
    int b = (int)(b1 * alpha + b0 * (255 - alpha) + (255 / 2)) / 255;

    return new Color(r, g, b);
  }

  /*
   * Helper that computes a color component value for the given hue.
   *
   * The hue is first normalized (if it's less than zero or greater
   * than 360), and then compared against the hue ranges.
   */
  static private double _getValue( double p, double q, double h )
  {
    // Normalize hue:
    if ( h > 360 )
      h -= 360;
    else if ( h < 0 )
      h += 360;

    // Piecewise-linear hue ramp: it rises over 0..60, holds q to 180, falls to 240, and stays at p
    // otherwise. A hue of exactly 360 is not wrapped but still returns p, the same as hue 0.
    if ( h < 60 )
      return p + ((q - p) * h) / 60;
    else if ( h < 180 )
      return q;
    else if ( h < 240 )
      return p + ((q - p) * (240 - h)) / 60;

    return p;
  }

  // make the colour component darker by the specified amount
  // making sure it stays within range
  private static final int _darkenComponent(int component, int change)
  {
    int new_component = component + change;

    // Only the lower bound is clamped. Callers pass a negative change here, so the sum cannot
    // exceed 255.
    if (new_component < 0)
      new_component = 0;

    return new_component;
  }

  // make the colour component lighter by the specified amount
  // making sure it stays within range
  private static final int _lightenComponent(int component, int change)
  {
    int new_component = component + change;

    // Only the upper bound is clamped. Callers pass a non-negative change here, so the sum cannot
    // go below 0.
    if (new_component > 255)
      new_component = 255;

    return new_component;
  }

  private static final int _LIGHT_LUMINANCE = 229;
  private static final int _DARK_LUMINANCE = 51;
}
