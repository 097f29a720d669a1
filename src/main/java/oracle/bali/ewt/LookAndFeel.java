package oracle.bali.ewt;

/**
 * The keys of the colors the EWT look and feels give in their defaults.
 * Most are Swing's own system color keys; the intensities, the inactive
 * text and the selected focus colors are EWT's.
 */
public final class LookAndFeel
{
  /**
   * These values are keys of UIDefaults, so they must match the keys the look and feels install.
   */
  public static final String CONTROL = "control";
  public static final String CONTROL_TEXT = "controlText";
  public static final String CONTROL_HIGHLIGHT = "controlHighlight";
  public static final String CONTROL_LT_HIGHLIGHT = "controlLtHighlight";
  public static final String CONTROL_SHADOW = "controlShadow";
  public static final String CONTROL_DK_SHADOW = "controlDkShadow";
  public static final String TEXT = "text";
  public static final String TEXT_TEXT = "textText";
  public static final String TEXT_HIGHLIGHT = "textHighlight";
  public static final String TEXT_HIGHLIGHT_TEXT = "textHighlightText";
  public static final String WINDOW = "window";

  /** Text color of inactive controls. */
  public static final String CONTROL_INACTIVE_TEXT = "controlInactiveText";
  /**
   * EWT's own keys; no Swing system color has these names.
   */
  public static final String LIGHT_INTENSITY = "lightIntensity";
  public static final String NORMAL_INTENSITY = "normalIntensity";
  public static final String DARK_INTENSITY = "darkIntensity";
  /** Color of the focus mark on a selected item. */
  public static final String SELECTED_FOCUS = "selectedFocus";

  /**
   * Holds only constants, so it is never instantiated.
   */
  private LookAndFeel()
  {
  }
}
