/*
 * Browser variant of the Oracle look and feel: it maps the EWTStatusBarUI key to
 * BrowserEWTStatusBarUI and supplies component colors. The colors are mostly taken from entries
 * already in the given table, such as control, text, EWTDialog.background and the
 * BrowserLookAndFeel.SAND key. Fixed beige and blue constants are used for the header and the
 * status bar shadow.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;

import oracle.bali.ewt.LookAndFeel;

/**
 * This class implements the Oracle look and feel for browsers.
 */
public class BrowserLookAndFeel extends oracle.bali.ewt.elaf.oracle.OracleLookAndFeel
{

  protected void initClassDefaults(
    UIDefaults table)
  {
    // The parent defaults are installed first, so this put replaces any inherited status bar UI
    // class. The value is a class name that UIDefaults resolves when it creates the UI.
    super.initClassDefaults(table);
    table.put("EWTStatusBarUI", "oracle.bali.ewt.elaf.oracle.BrowserEWTStatusBarUI");
  }

  protected Object[] getComponentColorDefaults(UIDefaults defaults)
  {
    ColorUIResource white = new ColorUIResource(Color.white);
    // sand and the dialog background are read once and reused for several keys. If the table lacks
    // them, the matching values are null.
    Object sand = defaults.get("BrowserLookAndFeel.SAND");
    Object dialogBackground = defaults.get("EWTDialog.background");
    
    // Alternating key and value entries, so the array length stays even. EWTBusyBar.background and
    // EWTWizard.foreground are given null values.
    final Object[] out = new Object[] {
      "EWTBusyBar.background", null,
      "EWTBusyBar.foreground", defaults.get("textHighlightText"),

      "EWTDrawer.background", defaults.get("control"),
      "EWTDrawer.foreground", defaults.get("controlText"),

      "EWTSpinner.background", defaults.get("text"),
      "EWTSpinner.foreground", defaults.get("textText"),

      "EWTWizard.background", dialogBackground,
      "EWTWizard.foreground", null,

      "EWTRuler.background", defaults.get(LookAndFeel.LIGHT_INTENSITY),
      "EWTRuler.foreground", defaults.get(LookAndFeel.NORMAL_INTENSITY),
      "EWTRuler.numberColor", defaults.get(LookAndFeel.DARK_INTENSITY),

      "EWTTable.background", defaults.get(LookAndFeel.CONTROL),
      "EWTTable.foreground", defaults.get(LookAndFeel.TEXT_TEXT),

      "EWTHeader.background", _sDarkBeige,
      "EWTHeader.foreground", _sDarkBlue,

      "PageItem.inactiveSelectedBackground", defaults.get(LookAndFeel.DARK_INTENSITY),

      "Grid.inactiveSelectedBackground", defaults.get(LookAndFeel.DARK_INTENSITY),

      "Header.inactiveSelectedBackground", defaults.get(LookAndFeel.DARK_INTENSITY),

      "EWTStatusBar.background", sand,
      "EWTStatusBar.shadow", _sDarkBeige,
      "EWTStatusBar.foreground", defaults.get(LookAndFeel.TEXT_TEXT),

      "EWTPivotGridHeader.background", sand,
      "EWTPivotHeaderHeader.background", sand,
      "PivotPopupMenu.background", sand,
      
      };

    return out;
  }

  /**
   * Wrapped in ColorUIResource so Swing treats these as look-and-feel values that a later
   * look-and-feel install may replace, unlike colors set by the application.
   */
  private static Color _sLightestBeige = new ColorUIResource(new Color(0xFFF7F7E7));
  private static Color _sLightBeige = new ColorUIResource(new Color(0xFFFFFFCC));
  private static Color _sDarkBeige = new ColorUIResource(new Color(0xFFCCCC99));
  private static Color _sDarkestBeige = new ColorUIResource(new Color(0xFF999966));

  /**
   * Darkest blue
   */
  private static Color _sDarkestBlue = new ColorUIResource(new Color(0xFF003366));

  /**
   * Dark blue
   */
  private static Color _sDarkBlue = new ColorUIResource(new Color(0xFF336699));

  /**
   * Light blue
   */
  private static Color _sLightBlue = new ColorUIResource(new Color(0xFF6699CC));

  /**
   * Lightest Blue
   */
  private static Color _sLightestBlue = new ColorUIResource(new Color(0xFF99CCFF));

  
}
