/*
 * Configures the EWT defaults table for this look and feel on top of the basic one.
 * initClassDefaults maps component UI class IDs to classes in this package. installDefaults first
 * runs the inherited setup, then fills missing intensity and look colors from standard control
 * colors, then installs per-component colors, and finally borders, painters and shuttle icons.
 * Component colors are copied from values already in the table, so that order decides which colors
 * they pick up.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;

import javax.swing.UIDefaults;
import javax.swing.plaf.InsetsUIResource;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.elaf.basic.BasicLookAndFeel;
import oracle.bali.ewt.olaf.ColorScheme;
import oracle.bali.ewt.plaf.StringInstantiator;
import oracle.bali.share.util.IntegerUtils;

/**
 * This is the default look and feel of EWT components.
 */
public class OracleLookAndFeel extends BasicLookAndFeel
{
  /**
   * Registers the UI delegate class for each EWT component ID that this look and feel overrides.
   */
  protected void initClassDefaults(UIDefaults table)
  {
    // The superclass entries go in first, so any ID listed below replaces the basic delegate for
    // that ID.
    super.initClassDefaults(table);

    // Each value is a fully qualified class name built from the package prefix; for example,
    // EWTTreeUI maps to oracle.bali.ewt.elaf.oracle.OracleEWTTreeUI.
    table.putDefaults(new Object[]
    {
      "EWTArrowBoxUI",     _PACKAGE_NAME + "OracleEWTArrowBoxUI",
      "EWTBusyBarUI",      _PACKAGE_NAME + "OracleEWTBusyBarUI",
      "EWTDateEditorUI",   _PACKAGE_NAME + "OracleEWTDateEditorUI",
      "EWTDrawerUI",       _PACKAGE_NAME + "OracleEWTDrawerUI",
      "EWTGridUI",         _PACKAGE_NAME + "OracleEWTGridUI",
      "EWTHeaderUI",       _PACKAGE_NAME + "OracleEWTHeaderUI",
      "EWTPageItemUI",     _PACKAGE_NAME + "OracleEWTPageItemUI",
      "EWTPagingComponentUI",     
        _PACKAGE_NAME + "OracleEWTPagingComponentUI",
      "EWTPivotGridUI",    _PACKAGE_NAME + "OracleEWTPivotGridUI",
      "EWTPivotHeaderUI",  _PACKAGE_NAME + "OracleEWTPivotHeaderUI",
      "EWTPivotHeaderHeaderUI", 
        _PACKAGE_NAME + "OracleEWTPivotHeaderHeaderUI",
      "EWTPivotHeaderGridUI",
        _PACKAGE_NAME + "OracleEWTPivotHeaderGridUI",
      "EWTPivotGridHeaderUI",
        _PACKAGE_NAME + "OracleEWTPivotGridHeaderUI",
      "EWTPivotGridGridUI",
        _PACKAGE_NAME + "OracleEWTPivotGridGridUI",
      "EWTPivotTableUI",   _PACKAGE_NAME + "OracleEWTPivotTableUI",
      "EWTShuttleUI",      _PACKAGE_NAME + "OracleEWTShuttleUI",
      "EWTSpinnerUI",      _PACKAGE_NAME + "OracleEWTSpinnerUI",
      "EWTSpinButtonUI",   _PACKAGE_NAME + "OracleEWTSpinButtonUI",
      "EWTStatusBarUI",    _PACKAGE_NAME + "OracleEWTStatusBarUI",
      "EWTTableUI",        _PACKAGE_NAME + "OracleEWTTableUI",
      "EWTTreeUI",         _PACKAGE_NAME + "OracleEWTTreeUI",
      "EWTWizardUI",       _PACKAGE_NAME + "OracleEWTWizardUI",
    });
  }

  /**
   * Returns alternating key and value pairs for installDefaults to pass to putDefaults; subclasses
   * can override it to change the pairs. Each value is read from the table when this runs, so a
   * key that is absent at that moment yields null.
   */
  protected Object[] getComponentColorDefaults(UIDefaults table)
  {
    // A null value, as for the busy bar and status bar backgrounds or the wizard foreground, makes
    // putDefaults remove that key rather than store null, so any inherited entry for it is
    // dropped.
    return new Object[]
    {
      // busy bar: transparent background
      "EWTBusyBar.background", null,
      "EWTBusyBar.foreground", table.get("textHighlightText"),
      // drawer
      "EWTDrawer.background", table.get("control"),
      "EWTDrawer.foreground", table.get("controlText"),
      // spinner
      "EWTSpinner.background", table.get("text"),
      "EWTSpinner.foreground", table.get("textText"),
      // wizard
      "EWTWizard.background", table.get("darkLook"),
      "EWTWizard.foreground", null,
      "EWTWizardPanels.opaque", Boolean.TRUE,
      "EWTRuler.background", table.get(LookAndFeel.LIGHT_INTENSITY),
      "EWTRuler.foreground", table.get(LookAndFeel.NORMAL_INTENSITY),
      "EWTRuler.numberColor", table.get(LookAndFeel.DARK_INTENSITY),
      "EWTTable.background", table.get(LookAndFeel.CONTROL),
      "EWTTable.foreground", table.get(LookAndFeel.TEXT_TEXT),
      "EWTHeader.background", table.get(LookAndFeel.CONTROL),
      "EWTHeader.foreground", table.get(LookAndFeel.TEXT_TEXT),
      // Select colors
      "PageItem.inactiveSelectedBackground",
        table.get(LookAndFeel.DARK_INTENSITY),
      "Grid.inactiveSelectedBackground", 
        table.get(LookAndFeel.DARK_INTENSITY),
      "Header.inactiveSelectedBackground",
        table.get(LookAndFeel.DARK_INTENSITY),
      // Statusbar
      "EWTStatusBar.background", null,
      "EWTStatusBar.shadow", Color.white,
      "EWTStatusBar.foreground", table.get(LookAndFeel.TEXT_TEXT)
    };
  }

  /**
   * Order matters here: inherited defaults, then filled-in colors, then component colors that read
   * the table, then the remaining entries.
   */
  protected void installDefaults(UIDefaults table)
  {
    super.installDefaults(table);
    
    // Runs before the component colors are built, so any of these keys they read are already
    // filled in.
    _installColors(table);
    table.putDefaults(getComponentColorDefaults(table));

    // Null values remove inherited keys, so the busy bar and drawer get no border and the drawer
    // no font from this table. Border and painter entries hold a StringInstantiator naming a UI or
    // painter class and the key, not a built object. Shuttle and tree icon entries join the image
    // prefix with a file name, for example
    // oracle.bali.ewt.elaf.oracle.OracleUIUtils#cImageInst|leftArrow.gif.
    table.putDefaults(new Object[]
    {
      // EWTArrowBox
      "EWTArrowBox.border", 
        new StringInstantiator(_PACKAGE_NAME + "OracleEWTArrowBoxUI", 
                               "EWTArrowBox.border"),
      // EWTBusyBar
      "EWTBusyBar.border", null,
      // EWTDrawer
      "EWTDrawer.font", null,
      "EWTDrawer.border", null,
      "EWTDrawer.margin", new InsetsUIResource(0, 2, 0, 2),
      "EWTDrawer.textIconGap", IntegerUtils.getInteger(2),
      "EWTDrawer.textShiftOffset", IntegerUtils.getInteger(1),
      // EWTSpinner
      "EWTSpinner.border", 
        new StringInstantiator(_PACKAGE_NAME + "OracleEWTSpinnerUI", 
                               "EWTSpinner.border"),
      "HorizInsetSeparatorPainter",   
        new StringInstantiator(_OLAF_PACKAGE_NAME + 
                     "OracleSeparatorPainter", "HorizInsetSeparatorPainter"),
      "VertInsetSeparatorPainter",    
        new StringInstantiator(_OLAF_PACKAGE_NAME + 
                      "OracleSeparatorPainter", "VertInsetSeparatorPainter"),
      "HorizOutsetSeparatorPainter",   
        new StringInstantiator(_OLAF_PACKAGE_NAME + 
                    "OracleSeparatorPainter", "HorizOutsetSeparatorPainter"),
      "VertOutsetSeparatorPainter",    
        new StringInstantiator(_OLAF_PACKAGE_NAME + 
                     "OracleSeparatorPainter", "VertOutsetSeparatorPainter"),
      "EWTGrid.border",
        new StringInstantiator(_PACKAGE_NAME + "OracleEWTGridUI",
                               "EWTGrid.border"),
      "EWTGrid.scrollPaneBorder",
        new StringInstantiator(_PACKAGE_NAME + "OracleEWTGridUI",
                               "EWTGrid.scrollPaneBorder"),
      "EWTTable.border",
        new StringInstantiator(_PACKAGE_NAME + "OracleEWTTableUI",
                               "EWTTable.border"),
      "EWTTable.scrollPaneBorder",
        new StringInstantiator(_PACKAGE_NAME + "OracleEWTTableUI",
                               "EWTTable.scrollPaneBorder"),
      "PivotHeader.DefaultAppearance",
        new StringInstantiator(_PACKAGE_NAME + "OracleEWTPivotHeaderUI",
                               "PivotHeader.DefaultAppearance"),
      "EWTPivotTable.border",
        new StringInstantiator(_PACKAGE_NAME + "OracleEWTPivotTableUI",
                               "EWTPivotTable.border"),
      "EWTPivotTable.scrollPaneBorder",
        new StringInstantiator(_PACKAGE_NAME + "OracleEWTPivotTableUI",
                               "EWTPivotTable.scrollPaneBorder"),
      "EWTPageItem.border",
        new StringInstantiator(_PACKAGE_NAME + "OracleEWTPageItemUI",
                               "EWTPageItem.border"),
      // Statusbar
       "EWTStatusBar.border",
         new StringInstantiator(_PACKAGE_NAME + "OracleEWTStatusBarUI",
                                "EWTStatusBar.border"),
       // Shuttle component.
       "Shuttle.leftArrow",
         new StringInstantiator(_DEF_CIMAGE_INSTANT + "leftArrow.gif"),
       "Shuttle.rightArrow",
         new StringInstantiator(_DEF_CIMAGE_INSTANT + "rightArrow.gif"),
       "Shuttle.rightAllArrow",
         new StringInstantiator(_DEF_CIMAGE_INSTANT + "rightAllArrow.gif"),
       "Shuttle.leftAllArrow",
         new StringInstantiator(_DEF_CIMAGE_INSTANT + "leftAllArrow.gif"),
       "Shuttle.downArrow",
         new StringInstantiator(_DEF_CIMAGE_INSTANT + "downArrow.gif"),
       "Shuttle.downAllArrow",
         new StringInstantiator(_DEF_CIMAGE_INSTANT + "downAllArrow.gif"),
       "Shuttle.upArrow",
         new StringInstantiator(_DEF_CIMAGE_INSTANT + "upArrow.gif"),
       "Shuttle.upAllArrow",
         new StringInstantiator(_DEF_CIMAGE_INSTANT + "upAllArrow.gif"),
       // Shuttle table reorder icons
       "Shuttle.reorderUpRight",
         new StringInstantiator(_DEF_CIMAGE_INSTANT + "reorderUpRight.gif"),
       "Shuttle.reorderDownRight",
         new StringInstantiator(_DEF_CIMAGE_INSTANT + "reorderDownRight.gif"),
       // Shuttle table left reorder icons
       "Shuttle.reorderUpLeft",
         new StringInstantiator(_DEF_CIMAGE_INSTANT + "reorderUpLeft.gif"),
       "Shuttle.reorderDownLeft",
         new StringInstantiator(_DEF_CIMAGE_INSTANT + "reorderDownLeft.gif"),
       // Shuttle top and bottom reorder icons
       "Shuttle.reorderTopRight",
         new StringInstantiator(_DEF_CIMAGE_INSTANT + "reorderTopRight.gif"),
       "Shuttle.reorderBottomRight",
         new StringInstantiator(_DEF_CIMAGE_INSTANT + "reorderBottomRight.gif"),
       // Shuttle top and bottom Left reorder icons
       "Shuttle.reorderTopLeft",
         new StringInstantiator(_DEF_CIMAGE_INSTANT + "reorderTopLeft.gif"),
       "Shuttle.reorderBottomLeft",
         new StringInstantiator(_DEF_CIMAGE_INSTANT + "reorderBottomLeft.gif"),
       // show accelerator in tooltip
       "Shuttle.ShowAcclInToolTip", Boolean.TRUE,
       "EWTTree.multiItemDrag",
        new StringInstantiator(_DEF_CIMAGE_INSTANT + "multiItemDrag.gif"),
    });
  }

  /**
   * Gives each color scheme key a value from a standard Swing control color only when the key has
   * none yet. Values set by the superclass or already present in the table are kept, and a key
   * filled by an earlier call here counts as present for later calls.
   */
  private void _installColors(UIDefaults table)
  {
    // Inactive control text falls back to the normal control text color.
    _fillIn(table, ColorScheme.CONTROL_INACTIVE_TEXT, "controlText");
    // The intensity keys map onto the control shading ramp: light to control, normal to
    // controlShadow.
    _fillIn(table, ColorScheme.LIGHT_INTENSITY, "control");
    _fillIn(table, ColorScheme.NORMAL_INTENSITY, "controlShadow");
    _fillIn(table, ColorScheme.CONTROL_SHADOW_DARK, "controlDkShadow");
    _fillIn(table, ColorScheme.CONTROL_SHADOW_VERY_LIGHT, 
            "controlLtHighlight");
    // The secondary text highlight and the dark intensity share the controlShadow fallback, so
    // with an unset scheme they match the normal intensity.
    _fillIn(table, 
            ColorScheme.SECONDARY_TEXT_HIGHLIGHT, "controlShadow");
    _fillIn(table, 
            ColorScheme.DARK_INTENSITY, "controlShadow");
    // Very dark intensity uses the darkest control shade, as does the dark control shadow above.
    _fillIn(table, ColorScheme.VERY_DARK_INTENSITY, 
            "controlDkShadow");

    // The look keys repeat the same ramp: light to control, dark to controlShadow, very dark to
    // controlDkShadow.
    _fillIn(table, ColorScheme.LIGHT_LOOK, "control");
    _fillIn(table, ColorScheme.DARK_LOOK, "controlShadow");
    _fillIn(table, ColorScheme.VERY_DARK_LOOK, "controlDkShadow");
  }

  /**
   * Copies the fallback's value into key only when key has no value. If the fallback is absent
   * too, put receives null and UIDefaults.put removes the key, so it stays absent instead of
   * holding null.
   */
  private void _fillIn(UIDefaults table, Object key, Object fallback)
  {
    if (table.get(key) == null)
      table.put(key, table.get(fallback));
  }

  /**
   * Ends with a dot so class names can be appended directly, as every UI and painter entry in this
   * class does.
   */
  private static final String _PACKAGE_NAME = 
      "oracle.bali.ewt.elaf.oracle.";

  /**
   * Prefix for the separator painter classes, for example
   * oracle.bali.ewt.olaf.OracleSeparatorPainter.
   */
  private static final String _OLAF_PACKAGE_NAME = 
      "oracle.bali.ewt.olaf.";

  /**
   * Fully qualified name oracle.bali.ewt.elaf.oracle.OracleUIUtils, the base of the two image
   * prefixes below.
   */
  private static final String _UIUTILS_NAME = _PACKAGE_NAME + 
      "OracleUIUtils";

  /**
   * Yields oracle.bali.ewt.elaf.oracle.OracleUIUtils#imageInst| with an image name to be appended
   * after the bar.
   */
  private static final String _DEF_IMAGE_INSTANT = _UIUTILS_NAME + 
      "#imageInst|";

  /**
   * Yields oracle.bali.ewt.elaf.oracle.OracleUIUtils#cImageInst|, and each shuttle and tree icon
   * entry appends its gif file name after the bar.
   */
  private static final String _DEF_CIMAGE_INSTANT = _UIUTILS_NAME + 
      "#cImageInst|";
}
