package oracle.bali.ewt.olaf;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

/**
 * The keys of the colors of an Oracle color scheme, beyond Swing's own
 * system colors. A look and feel gives each key a value, or takes it
 * from a Swing system color.
 */
public final class ColorScheme
{
  /**
   * Keys into UIDefaults; a look and feel must put a Color under each, or painting code reading it
   * through getColor gets null.
   */
  public static final String CONTROL_INACTIVE_TEXT = "controlInactiveText";
  public static final String LIGHT_INTENSITY = "lightIntensity";
  public static final String NORMAL_INTENSITY = "normalIntensity";
  public static final String DARK_INTENSITY = "darkIntensity";
  public static final String VERY_DARK_INTENSITY = "veryDarkIntensity";
  public static final String CONTROL_SHADOW_DARK = "controlShadowDark";
  public static final String CONTROL_SHADOW_VERY_LIGHT =
    "controlShadowVeryLight";
  public static final String SECONDARY_TEXT_HIGHLIGHT =
    "secondaryTextHighlight";
  public static final String LIGHT_LOOK = "lightLook";
  public static final String DARK_LOOK = "darkLook";
  public static final String VERY_DARK_LOOK = "veryDarkLook";

  /**
   * The control text color instance of the schemes; painting code tells
   * it apart by identity to put the current "controlText" in its place.
   */
  static final Color __sControlText = new ColorUIResource(Color.black);

  /**
   * Holds only constants, so no instance is ever made.
   */
  private ColorScheme()
  {
  }
}
