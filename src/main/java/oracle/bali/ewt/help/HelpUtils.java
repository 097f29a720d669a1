package oracle.bali.ewt.help;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * Help settings of components, kept as client properties: a help ID (the
 * topic), a help provider that shows topics, and a help set the provider
 * may use.  A component without a setting of its own uses the one of its
 * nearest ancestor that has it.
 */
public class HelpUtils
{
  private HelpUtils()
  {
  }

  /**
   * Shows the help topic of the component: the provider, an ActionListener,
   * is called with an action event whose command is the help ID.
   * @throws HelpUnavailableException if no help ID or no provider is set
   */
  public static void showHelp(Component component)
    throws HelpUnavailableException
  {
    // ID and provider are looked up separately, so each may come from a different ancestor.
    String helpID = (String)_find(component, _HELP_ID_KEY);
    Object provider = _find(component, _HELP_PROVIDER_KEY);

    // A provider that is not an ActionListener counts as none.
    if ((helpID == null) || !(provider instanceof ActionListener))
      throw new HelpUnavailableException("No help for " + component);

    ((ActionListener)provider).actionPerformed(
      new ActionEvent(component, ActionEvent.ACTION_PERFORMED, helpID));
  }

  public static void setHelpID(JComponent component, String helpID)
  {
    // A null helpID removes the component's own setting, so it uses its ancestors' again.
    component.putClientProperty(_HELP_ID_KEY, helpID);
  }

  /**
   * Returns the help ID set on the component itself, or null.
   */
  public static String getHelpID(Component component)
  {
    return (String)_get(component, _HELP_ID_KEY);
  }

  /**
   * Sets the ActionListener that shows the help topics.
   */
  public static void setHelpProvider(JComponent component, Object provider)
  {
    component.putClientProperty(_HELP_PROVIDER_KEY, provider);
  }

  public static Object getHelpProvider(Component component)
  {
    return _get(component, _HELP_PROVIDER_KEY);
  }

  public static void setHelpSet(JComponent component, Object helpSet)
  {
    component.putClientProperty(_HELP_SET_KEY, helpSet);
  }

  public static Object getHelpSet(Component component)
  {
    return _get(component, _HELP_SET_KEY);
  }

  private static Object _get(Component component, String key)
  {
    // Only JComponents hold client properties. Other components have none, but _find still walks
    // on to their parents.
    return (component instanceof JComponent) ?
      ((JComponent)component).getClientProperty(key) : null;
  }

  /**
   * Returns the setting of the component or of its nearest ancestor.
   */
  private static Object _find(Component component, String key)
  {
    // Nearest first: the component's own value wins over any ancestor's.
    for (Component c = component; c != null; c = c.getParent())
    {
      Object value = _get(c, key);

      if (value != null)
        return value;
    }

    return null;
  }

  private static final String _HELP_ID_KEY = "HelpUtils.helpID";
  private static final String _HELP_PROVIDER_KEY = "HelpUtils.helpProvider";
  private static final String _HELP_SET_KEY = "HelpUtils.helpSet";
}
