package oracle.bali.ewt.olaf2;

import com.jgoodies.plaf.Options;
import com.jgoodies.plaf.plastic.PlasticLookAndFeel;
import com.jgoodies.plaf.plastic.PlasticXPLookAndFeel;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.InsetsUIResource;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.painter.FixedColorPainter;
import oracle.bali.ewt.painter.InnerEdgeBorderPainterJoiner;
import oracle.bali.ewt.painter.LinePainter;

/**
 * The OracleLookAndFeel uses JGoodies PlasticXP as its base.
 * The Look and Feel ID is
 * {@link #OLAF2_ID OLAF2_ID} and the Look and Feel name is "{@link #OLAF2_NAME OLAF2_NAME}".
 * 
 * <h1>Custom UI Delegates in OracleLookAndFeel</h1>
 * Some Oracle UI delegates replace the JGoodies ones. These are:
 * <ul>
 *   <li>FileChooserUI (OracleFileChooserUI)</li>
 *   <li>ListUI (OracleListUI)</li>
 *   <li>OptionPaneUI</li>
 *   <li>PanelUI (OraclePanelUI)</li>
 *   <li>PasswordFieldUI (OraclePasswordFieldUI)</li>
 *   <li>TextAreaUI (OracleTextAreaUI)</li>
 *   <li>TextFieldUI</li>
 * </ul>
 * OracleTextAreaUI overrides the propertyChange() method to keep an empty
 * border when the text area is in a JViewport, and otherwise it resets
 * the border to the text area default.
 */
public class OracleLookAndFeel 
  extends PlasticXPLookAndFeel
{

  /**
   * Contains the ID of the Look and Feel.
   * 
   * @see #getID
   * @see #getName
   */
  public static final String OLAF2_ID = "Oracle2";

  /**
   * Contains the user friendly name of the Look and Feel.
   * 
   * @see #getID 
   * @see #getName
   */
  public static final String OLAF2_NAME = "Oracle Look and Feel version 2";
  
  /**
   * Shared by every instance; the static block installs it and each constructor makes it current
   * again.
   */
  private static final OracleTheme _theme = new OracleTheme();

  /**
   * Prefix of the Oracle UI delegate class names.
   */  
  private static final String _PREFIX = "oracle.bali.ewt.olaf2.Oracle";

  private static final Color _BORDER_COLOR = new Color(150, 150, 150);

  private static final Border _BOTTOM_BORDER = new BorderAdapter(
    new InnerEdgeBorderPainterJoiner(null, 
      new FixedColorPainter(
        new LinePainter(true, false),
        _BORDER_COLOR), 
        2));

  static
  {  
    // Register the Oracle theme with Plastic.
    PlasticLookAndFeel.installTheme(_theme);
  }

  /** 
   * Constructs the Oracle Look and Feel: makes the Oracle theme current,
   * uses narrow buttons and metal style tabs.
   */ 
  public OracleLookAndFeel()
  {
    // Runs on every construction, so each new instance resets the current theme, narrow buttons
    // and tab style.
    PlasticLookAndFeel.setMyCurrentTheme(_theme); // Sets the current theme.
    Options.setUseNarrowButtons(true);
    PlasticLookAndFeel.setTabStyle("metal");
  }

  /**
   * Returns the JGoodies copyright notice.
   * 
   * @return the JGoodies copyright notice
   */
  public static final String getCopyrightText() 
  {
    StringBuffer buf = new StringBuffer();
    buf.append("JGoodies licensed from JGoodies Jordan Miller Copyright (c) 2003 JGoodies Jordan Miller. All rights reserved");
    buf.append(";");
    return buf.toString();
  }

	/**
	 * Returns the unique identifier for this Look&Feel.
   * 
   * @return the String OLAF2_ID, which is "Oracle2"
   */
	public String getID() 
  {
		return OLAF2_ID;
	}

  /**
   * Returns the name of this look and feel.
   * 
   * @return A String representation of this Look and Feel's name.
   */
  public String getName() 
  {
   return OLAF2_NAME;
  }

	/**
	 * Returns a brief description of this look and feel.
   * 
   * @return A String representation of this Look and Feel's description.
	 */
	public String getDescription() 
  {
		return "The "+OLAF2_NAME;
	}

  /**
   * Populates the UIDefaults table with properties from its superclass
   * and then adds the Oracle specific borders, margins and icons.
   * 
   * @param table A UIDefaults table of default values for the superclass 
   */
  protected void initComponentDefaults(UIDefaults table)
  {
    super.initComponentDefaults(table);

    // The borders are created lazily by the static getters of this class.
    Object menuBarBorder = new UIDefaults.ProxyLazyValue((_olaf2LookAndFeelClass == null ?
      (_olaf2LookAndFeelClass =classForName("oracle.bali.ewt.olaf2.OracleLookAndFeel")) : _olaf2LookAndFeelClass).getName(),
      "getOlafMenuBarBorder");

    Object toolBarBorder = new UIDefaults.ProxyLazyValue((_olaf2LookAndFeelClass == null ?
      (_olaf2LookAndFeelClass =classForName("oracle.bali.ewt.olaf2.OracleLookAndFeel")) : _olaf2LookAndFeelClass).getName(),
      "getOlafToolBarBorder");
    
    // Menu items get 2 pixels at top and bottom; menus also get 1 pixel
    // on the left and right.
    InsetsUIResource menuItemsMargin = new InsetsUIResource(2, 0, 2, 0);
    // Top, left, bottom, right: 2 pixels vertically and 1 pixel horizontally for menus.
    InsetsUIResource menubarMargin = new InsetsUIResource(2, 1, 2, 1);
     
    // Pre install our own UIDefaults (merge/replace java default)
    Object[] defaults = 
    {
      "MenuBar.border",           menuBarBorder,
      "ToolBar.border",           toolBarBorder,
      "CheckBoxMenuItem.margin",  menuItemsMargin,
      "MenuItem.margin",          menuItemsMargin,
      "RadioButtonMenuItem.margin", menuItemsMargin,
      "Menu.margin",              menubarMargin,
      "SplitPane.border",         null,
      "TextArea.border",          table.get("TextField.border"),
      "OptionPane.questionIcon",  LookAndFeel.makeIcon((_olafLookAndFeelClass == null  ? (_olafLookAndFeelClass = classForName("oracle.bali.ewt.olaf.OracleLookAndFeel")) : _olafLookAndFeelClass), "icons/Question.gif"),
      "OptionPane.errorIcon",     LookAndFeel.makeIcon((_olafLookAndFeelClass == null  ? (_olafLookAndFeelClass = classForName("oracle.bali.ewt.olaf.OracleLookAndFeel")) : _olafLookAndFeelClass), "icons/Error.gif"),
      "OptionPane.informationIcon", LookAndFeel.makeIcon((_olafLookAndFeelClass == null  ? (_olafLookAndFeelClass = classForName("oracle.bali.ewt.olaf.OracleLookAndFeel")) : _olafLookAndFeelClass), "icons/Inform.gif"),
      "OptionPane.warningIcon",   LookAndFeel.makeIcon((_olafLookAndFeelClass == null  ? (_olafLookAndFeelClass = classForName("oracle.bali.ewt.olaf.OracleLookAndFeel")) : _olafLookAndFeelClass), "icons/Warn.gif"),
      "PivotTable.darkGrippy",    darkGrippy
    };

    table.putDefaults( defaults );
  }

  /**
   * Sets up the UI delegates for all components. ComponentUI subclasses
   * are given as class name Strings.
   * 
   * @param table A UIDefaults table to set up.
   */
  protected void initClassDefaults(UIDefaults table)
  {
    // Calls super first so that the entries below replace the Plastic delegates for the same keys.
    super.initClassDefaults(table);

    final String packagePtrn = "oracle.bali.ewt.";
    final String oPtrn = packagePtrn + "olaf2.";
    final String baliPtrn = packagePtrn + "olaf.";

    Object[] defaults = 
    {
      "FileChooserUI", baliPtrn + "OracleFileChooserUI",
      "ListUI",        oPtrn + "OracleListUI",
      "OptionPaneUI",  baliPtrn + "OracleOptionPaneUI",
      "PanelUI",       oPtrn + "OraclePanelUI",
      "PasswordFieldUI", oPtrn + "OraclePasswordFieldUI",
      "TextAreaUI",    oPtrn + "OracleTextAreaUI",
      "TextFieldUI",   oPtrn + "OracleTextFieldUI",
    };
    table.putDefaults(defaults);
  }

  /**
   * Returns the menu bar border: a bottom line with 1 pixel empty
   * space on the left and right.
   */
  public static Border getOlafMenuBarBorder()
  {
    // Both getters use the same single static bottom-border instance.
    Border outside = _BOTTOM_BORDER;
    Border inside = BorderFactory.createEmptyBorder(0, 1, 0, 1);
    return new BorderUIResource.CompoundBorderUIResource(outside, inside);
  }

  /**
   * Returns the tool bar border: a bottom line with 1 pixel empty
   * space on every side.
   */
  public static Border getOlafToolBarBorder()
  {
    Border outside = _BOTTOM_BORDER;
    Border inside = BorderFactory.createEmptyBorder(1, 1, 1, 1);
    return new BorderUIResource.CompoundBorderUIResource(outside, inside);
  }

  /**
   * Convenience method to load classes by name.
   * 
   * @param className The name of the class to load using Class.forName() 
   *                  (e.g. "java.lang.String")
   * 
   * @return The class; a NoClassDefFoundError is thrown if it can't be found.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe)
    {
      // Turns the checked exception into an Error, so callers need no try block.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
  private static Class _olaf2LookAndFeelClass;
  private static Class _olafLookAndFeelClass;

private static final ColorUIResource darkGrippy = new ColorUIResource(0x4A, 0x4D, 0x42);
}
