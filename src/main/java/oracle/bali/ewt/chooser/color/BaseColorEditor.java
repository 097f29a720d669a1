package oracle.bali.ewt.chooser.color;

import java.awt.Color;
import java.awt.Component;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JPanel;

import oracle.bali.ewt.util.LocaleUtils;

/**
 * The base of the color chooser's editors: a panel that keeps the color,
 * shows a color set on it through <code>colorChanged</code>, and fires the
 * "color" property change when a subclass stores the user's color. The
 * labels are read from the chooser's bundle in the editor's locale, when
 * the editor is shown and when its locale changes.
 */
abstract class BaseColorEditor extends JPanel implements ColorEditor
{
  public Component getComponent()
  {
    return this;
  }

  public void setColor(Color color)
  {
    // Stores and shows the color without firing, as ColorEditor asks of setColor; storeColor is
    // the path that fires.
    _color = color;
    colorChanged(color);
  }

  public Color getColor()
  {
    return _color;
  }

  public void addNotify()
  {
    super.addNotify();
    // The labels are set once the editor has a parent, so getLocale can fall back on the parent's
    // locale.
    _updateText(getLocale());
  }

  public void setLocale(Locale locale)
  {
    super.setLocale(locale);
    _updateText(locale);
  }

  /**
   * Shows a color set on the editor.
   */
  protected abstract void colorChanged(Color color);

  /**
   * Sets the texts of the editor's labels for a locale.
   */
  protected abstract void updateLabels(Locale locale);

  /**
   * Sets the accessible names of the editor's parts; none by default.
   */
  protected void updateAccessibleNames()
  {
  }

  /**
   * Keeps the user's color and fires the "color" property change.
   */
  protected void storeColor(Color color)
  {
    Color oldColor = _color;
    _color = color;
    // PropertyChangeSupport sends nothing when the old and new colors are equal.
    firePropertyChange(_PROPERTY_COLOR, oldColor, color);
  }

  String __getTranslatedString(Locale locale, String key)
  {
    // A missing bundle or key throws MissingResourceException.
    return ResourceBundle.getBundle(_RESOURCE, locale).getString(key);
  }

  String __getTranslatedString(String key)
  {
    return __getTranslatedString(LocaleUtils.getDefaultableLocale(this), key);
  }

  private void _updateText(Locale locale)
  {
    updateLabels(locale);
    updateAccessibleNames();
  }

  // An editor starts on black, the chooser's default color.
  private Color _color = Color.black;

  private static final String _PROPERTY_COLOR = "color";
  private static final String _RESOURCE =
    "oracle.bali.ewt.resource.JEWTBundle";
}
