package oracle.bali.ewt.access;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleRole;

/**
 * The accessible roles of the library's controls that have no role among
 * those of <code>AccessibleRole</code>. Their names are read from the
 * library's accessibility bundle.
 */
public class OracleAccessibleRole extends AccessibleRole
{
  /**
   * The role of a spin box: a value edited in place or stepped by a spin
   * button.
   */
  public static final OracleAccessibleRole SPIN_BOX =
    new OracleAccessibleRole("spinbox");

  /**
   * The role of a date editor: a date and time whose fields spin.
   */
  public static final OracleAccessibleRole DATE_EDITOR =
    new OracleAccessibleRole("dateeditor");

  /**
   * key is both the base class's key and the bundle key of the role's display name.
   */
  protected OracleAccessibleRole(String key)
  {
    super(key);
  }

  /**
   * Returns the localized name of the role.
   */
  public String toDisplayString(Locale locale)
  {
    // Looked up in the locale's accessibility bundle; a bundle or key that is missing throws
    // MissingResourceException.
    return ResourceBundle.getBundle(_RESOURCE_BUNDLE, locale).getString(key);
  }

  private static final String _RESOURCE_BUNDLE =
    "oracle.bali.ewt.resource.AccessibilityBundle";
}
