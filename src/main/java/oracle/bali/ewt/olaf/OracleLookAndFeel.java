package oracle.bali.ewt.olaf;

import javax.swing.UIDefaults;
import javax.swing.plaf.basic.BasicLookAndFeel;
import javax.swing.plaf.metal.MetalIconFactory;
import javax.swing.plaf.metal.MetalLookAndFeel;

import oracle.bali.ewt.plaf.StringInstantiator;
import oracle.bali.share.util.IntegerUtils;

/**
 * The Oracle Swing look and feel: Swing's basic look and feel with the
 * Oracle UI delegates of this package for combo boxes, file choosers,
 * lists, menus, split panes, tables, tool bars, option panes and
 * internal frames. The colors of its color scheme (ColorScheme) are
 * Swing's system colors. Its option pane icons are the resources
 * icons/NAME beside this class; its internal frame icons are Metal's.
 */
public class OracleLookAndFeel extends BasicLookAndFeel
{
  public String getName()
  {
    return "Oracle";
  }

  public String getID()
  {
    return "Oracle";
  }

  public String getDescription()
  {
    return "The Oracle look and feel";
  }

  public boolean isNativeLookAndFeel()
  {
    // Not native, and isSupportedLookAndFeel is always true, so it can be set on any platform.
    return false;
  }

  public boolean isSupportedLookAndFeel()
  {
    return true;
  }

  protected void initClassDefaults(UIDefaults table)
  {
    // Basic's delegates stay for every key not replaced below.
    super.initClassDefaults(table);

    // Class names, not classes: each delegate class is loaded only when a component of that kind
    // asks for its UI.
    table.putDefaults(new Object[]
    {
      "ComboBoxUI",      _PACKAGE_NAME + "OracleComboBoxUI",
      "FileChooserUI",   _PACKAGE_NAME + "OracleFileChooserUI",
      "InternalFrameUI", _PACKAGE_NAME + "OracleInternalFrameUI",
      "ListUI",          _PACKAGE_NAME + "OracleListUI",
      "MenuUI",          _PACKAGE_NAME + "OracleMenuUI",
      "MenuItemUI",      _PACKAGE_NAME + "OracleMenuItemUI",
      "OptionPaneUI",    _PACKAGE_NAME + "OracleOptionPaneUI",
      "SplitPaneUI",     _PACKAGE_NAME + "OracleSplitPaneUI",
      "TableUI",         _PACKAGE_NAME + "OracleTableUI",
      "ToolBarUI",       _PACKAGE_NAME + "OracleToolBarUI",
    });
  }

  protected void initComponentDefaults(UIDefaults table)
  {
    super.initComponentDefaults(table);

    // The values come from the system color entries super has just put, so super must run first.
    // Normal and dark intensity both take controlShadow, so they look alike here.
    table.putDefaults(new Object[]
    {
      ColorScheme.CONTROL_INACTIVE_TEXT, table.get("controlText"),
      ColorScheme.LIGHT_INTENSITY,       table.get("control"),
      ColorScheme.NORMAL_INTENSITY,      table.get("controlShadow"),
      ColorScheme.DARK_INTENSITY,        table.get("controlShadow"),
      ColorScheme.VERY_DARK_INTENSITY,   table.get("controlDkShadow"),
      "selectedFocus",                   table.get("textHighlightText"),
      "FileChooser.background",          table.get("control"),
      "SplitPane.dividerSize",           IntegerUtils.getInteger(8),
      "ComboBox.arrowSet",
        new StringInstantiator(_PACKAGE_NAME + "OracleComboBoxUI",
                               "ComboBox.arrowSet"),
      "ToolBar.border",
        new StringInstantiator(_PACKAGE_NAME + "OracleToolBarUI",
                               "ToolBar.border"),
      // TitleBar draws its title over a panel in the control color; a
      // minimized frame's icon draws it over the title background
      "InternalFrame.activeTitleForeground",   table.get("controlText"),
      "InternalFrame.activeTitleBackground",   table.get("controlShadow"),
      "InternalFrame.inactiveTitleForeground", table.get("controlShadow"),
      "InternalFrame.inactiveTitleBackground", table.get("control"),
      "InternalFrame.closeIcon",    MetalIconFactory.getInternalFrameCloseIcon(16),
      "InternalFrame.iconifyIcon",  MetalIconFactory.getInternalFrameMinimizeIcon(16),
      "InternalFrame.maximizeIcon", MetalIconFactory.getInternalFrameMaximizeIcon(16),
      "InternalFrame.minimizeIcon", MetalIconFactory.getInternalFrameAltMaximizeIcon(16),
      "OptionPane.questionIcon", makeIcon(OracleLookAndFeel.class, "icons/Question.gif"),
      "OptionPane.errorIcon",    makeIcon(OracleLookAndFeel.class, "icons/Error.gif"),
      "OptionPane.informationIcon", makeIcon(OracleLookAndFeel.class, "icons/Inform.gif"),
      "OptionPane.warningIcon",  makeIcon(OracleLookAndFeel.class, "icons/Warn.gif"),
    });

    // Swing's basic look and feel leaves the text components' editing keys
    // to the look and feel built on it; these are Metal's
    UIDefaults metal = new MetalLookAndFeel().getDefaults();
    // A MetalLookAndFeel is made only to read its defaults and is never installed; only the
    // focusInputMap entry of each text component is copied.
    for (String component : new String[] {"TextField", "PasswordField", "TextArea",
                                          "TextPane", "EditorPane"})
      table.put(component + ".focusInputMap", metal.get(component + ".focusInputMap"));
  }

  /**
   * Ends in a dot, so class names are appended to it directly.
   */
  private static final String _PACKAGE_NAME = "oracle.bali.ewt.olaf.";
}
