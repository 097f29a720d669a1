/*
 * Extends the basic EWT look and feel with Windows settings in two passes, each letting the
 * superclass run first and then overwriting its entries: initClassDefaults maps each EWT UI class
 * ID to its Windows delegate class in this package, and installDefaults fills in colors, borders,
 * insets, image strips and painters. Colors are copied out of the defaults the superclass already
 * installed, so both passes depend on that order. The colorizing filter entry builds its
 * gray-to-UI-color table once per look-and-feel instance and reuses it for every filter it hands
 * out.
 */
package oracle.bali.ewt.elaf.windows;

import java.awt.Color;
import java.awt.SystemColor;

import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.InsetsUIResource;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.elaf.basic.BasicLookAndFeel;
import oracle.bali.ewt.graphics.ColorizingFilter;
import oracle.bali.ewt.plaf.BorderPainterAdapter;
import oracle.bali.ewt.plaf.ProxyInstantiator;
import oracle.bali.ewt.plaf.StringInstantiator;
import oracle.bali.share.util.IntegerUtils;

/**
 * Windows look and feel for Bali EWT.
 */
public class WindowsLookAndFeel extends BasicLookAndFeel
{
  /**
   * Registers UI delegate classes; the pairs in _CLASS_DEFAULTS alternate class ID and fully
   * qualified class name.
   */
  protected void initClassDefaults(
    UIDefaults defs)
  {
    // Superclass class defaults go in first so the Windows delegate names put next replace the
    // basic ones for the same IDs.
    super.initClassDefaults(defs);

    defs.putDefaults(_CLASS_DEFAULTS);
  }

  protected void installDefaults(
    UIDefaults defs)
  {
    // Runs first because the entries below copy colors such as control and window out of the
    // defaults the superclass installs; if those keys were absent, defs.get would yield null.
    super.installDefaults(defs);
    // Keys given a null value, such as EWTDrawer.font and EWTDrawer.border, are removed from the
    // table by putDefaults rather than stored, so no inherited value remains for them.
    defs.putDefaults(new Object[] {
      "EWTArrowBox.border",
        new StringInstantiator(_PACKAGE_NAME + "WindowsEWTArrowBoxUI",
                               _EWT_ARROW_BOX_BORDER_KEY),
      "EWTBusyBar.background", defs.get("control"),
      "EWTBusyBar.foreground", defs.get("textHighlightText"),
      "EWTBusyBar.stripImage", new StringInstantiator("oracle.bali.ewt.elaf.windows.WindowsUIUtils#cImageInst|busyStrip.gif"),
      "EWTStatusBar.border",
        new StringInstantiator(_PACKAGE_NAME + "WindowsEWTStatusBarUI", "EWTStatusBar.border"),
      "EWTDrawer.font", null,
      "EWTDrawer.background", defs.get("control"),
      "EWTDrawer.foreground", defs.get("controlText"),
      "EWTDrawer.border", null,
      "EWTDrawer.margin",
                new InsetsUIResource( 0,
                                      _EWT_DRAWER_MARGIN_LEFT,
                                      0,
                                      _EWT_DRAWER_MARGIN_RIGHT ),
      "EWTDrawer.textIconGap", IntegerUtils.getInteger(_EWT_DRAWER_TEXT_ICON_GAP),
      "EWTDrawer.textShiftOffset", IntegerUtils.getInteger(_EWT_DRAWER_TEXT_SHIFT_OFFSET),
      "EWTDialog.background", defs.get("control"),
      "EWTSpinner.background", defs.get("window"),
      "EWTSpinner.foreground", defs.get("textText"),
      "EWTSpinner.border",
        new StringInstantiator(_PACKAGE_NAME + "WindowsEWTSpinnerUI",
                               _EWT_SPINNER_BORDER_KEY),
      "EWTWizard.background", new ProxyInstantiator("Panel.background"),
      "EWTWizard.foreground", null,
      "HorizInsetSeparatorPainter", new StringInstantiator(_PACKAGE_NAME + "WindowsSeparatorPainter", _HORIZ_INSET_SEPARATOR_PAINTER_KEY),
      "VertInsetSeparatorPainter", new StringInstantiator(_PACKAGE_NAME + "WindowsSeparatorPainter", _VERT_INSET_SEPARATOR_PAINTER_KEY),
      "HorizOutsetSeparatorPainter", new StringInstantiator(_PACKAGE_NAME + "WindowsSeparatorPainter", _HORIZ_OUTSET_SEPARATOR_PAINTER_KEY),
      "VertOutsetSeparatorPainter", new StringInstantiator(_PACKAGE_NAME + "WindowsSeparatorPainter", _VERT_OUTSET_SEPARATOR_PAINTER_KEY),

      "EWTGrid.background", defs.get("window"),
      "EWTGrid.border",
        new StringInstantiator(_PACKAGE_NAME + "WindowsEWTGridUI",
                               _EWT_GRID_BORDER_KEY),
      "EWTGrid.scrollPaneBorder",
        new StringInstantiator(_PACKAGE_NAME + "WindowsEWTGridUI",
                               _EWT_GRID_SCROLLPANE_BORDER_KEY),
      "Grid.focusPainter", 
                new UIDefaults.LazyValue() {
                    // As a LazyValue this runs on the first lookup of Grid.focusPainter, after
                    // which UIDefaults keeps the returned adapter, so later changes to
                    // Table.focusCellHighlightBorder are not seen.
                    public Object createValue(UIDefaults d)
                    {
                        // The border is read from the same defaults table; a missing key hands
                        // null to the adapter.
                        return new BorderPainterAdapter(
                              (Border) d.get("Table.focusCellHighlightBorder"));
                    }
                     },
      _GRID_DEFAULT_APPEARANCE_KEY,
        new StringInstantiator(_PACKAGE_NAME + "WindowsEWTGridUI",
                               _GRID_DEFAULT_APPEARANCE_KEY),
      "EWTTable.background", defs.get(LookAndFeel.CONTROL),
      "EWTTable.foreground", defs.get(LookAndFeel.TEXT_TEXT),
      "EWTTable.border",
        new StringInstantiator(_PACKAGE_NAME + "WindowsEWTTableUI",
                               _EWT_TABLE_BORDER_KEY),
      "EWTTable.scrollPaneBorder",
        new StringInstantiator(_PACKAGE_NAME + "WindowsEWTTableUI",
                               _EWT_TABLE_SCROLLPANE_BORDER_KEY),
      "EWTTree.background", defs.get("window"),
      "Grid.inactiveSelectedBackground", defs.get(LookAndFeel.TEXT_HIGHLIGHT),
      "Header.inactiveSelectedBackground", defs.get(LookAndFeel.TEXT_HIGHLIGHT),
      "EWTPageItem.border",
        new StringInstantiator(_PACKAGE_NAME + "WindowsEWTPageItemUI",
                               _EWT_PAGE_ITEM_BORDER_KEY),
      _PIVOT_HEADER_DEFAULT_APPEARANCE_KEY,
        new StringInstantiator(_PACKAGE_NAME + "WindowsEWTPivotHeaderUI",
                               _PIVOT_HEADER_DEFAULT_APPEARANCE_KEY),
      "EWTPivotTable.border",
        new StringInstantiator(_PACKAGE_NAME + "WindowsEWTPivotTableUI",
                               _EWT_PIVOT_TABLE_BORDER_KEY),
      "EWTPivotTable.scrollPaneBorder",
        new StringInstantiator(_PACKAGE_NAME + "WindowsEWTPivotTableUI",
                               _EWT_PIVOT_TABLE_SCROLLPANE_BORDER_KEY),

      "EWTPivotExtraCanvas.background", defs.get("window"),
      "EWTRuler.background", defs.get(LookAndFeel.WINDOW),
      "EWTRuler.foreground", defs.get(LookAndFeel.TEXT_TEXT),
      "EWTRuler.numberColor", defs.get(LookAndFeel.TEXT_TEXT),

      "checkboxSet",
        new StringInstantiator(_PACKAGE_NAME + "WindowsEWTGridUI",
                               _CHECKBOX_SET_KEY),
      "checkboxStrip", new StringInstantiator(
        _UIUTILS_NAME + "#imageInst|checkboxStrip.gif"),
      "radioButtonStrip", new StringInstantiator(
        _UIUTILS_NAME + "#imageInst|radioButtonStrip.gif"),
      "radioButtonSet",
        new StringInstantiator(_PACKAGE_NAME + "WindowsEWTGridUI",
                               _RADIO_BUTTON_SET_KEY),

      "Shuttle.leftArrow", new StringInstantiator(
        _UIUTILS_NAME + "#imageInst|leftArrow.gif"),
      "Shuttle.rightArrow", new StringInstantiator(
        _UIUTILS_NAME + "#imageInst|rightArrow.gif"),
      "Shuttle.rightAllArrow", new StringInstantiator(
        _UIUTILS_NAME + "#imageInst|rightAllArrow.gif"),
      "Shuttle.leftAllArrow", new StringInstantiator(
        _UIUTILS_NAME + "#imageInst|leftAllArrow.gif"),
      "Shuttle.downArrow", new StringInstantiator(
        _UIUTILS_NAME + "#imageInst|downArrow.gif"),
      "Shuttle.downAllArrow", new StringInstantiator(
        _UIUTILS_NAME + "#imageInst|downAllArrow.gif"),
      "Shuttle.upArrow", new StringInstantiator(
        _UIUTILS_NAME + "#imageInst|upArrow.gif"),
      "Shuttle.upAllArrow", new StringInstantiator(
        _UIUTILS_NAME + "#imageInst|upAllArrow.gif"),
      "Shuttle.reorderUpRight", new StringInstantiator(
        _UIUTILS_NAME + "#imageInst|reorderUpRight.gif"),
      "Shuttle.reorderDownRight", new StringInstantiator(
        _UIUTILS_NAME + "#imageInst|reorderDownRight.gif"),
      "Shuttle.reorderUpLeft", new StringInstantiator(
        _UIUTILS_NAME + "#imageInst|reorderUpLeft.gif"),
      "Shuttle.reorderDownLeft", new StringInstantiator(
        _UIUTILS_NAME + "#imageInst|reorderDownLeft.gif"),
      "Shuttle.reorderTopRight", new StringInstantiator(
        _UIUTILS_NAME + "#imageInst|reorderTopRight.gif"),
      "Shuttle.reorderBottomRight", new StringInstantiator(
        _UIUTILS_NAME + "#imageInst|reorderBottomRight.gif"),
      "Shuttle.reorderTopLeft", new StringInstantiator(
        _UIUTILS_NAME + "#imageInst|reorderTopLeft.gif"),
      "Shuttle.reorderBottomLeft", new StringInstantiator(
        _UIUTILS_NAME + "#imageInst|reorderBottomLeft.gif"),
      LookAndFeel.CONTROL_INACTIVE_TEXT, SystemColor.textInactiveText,
      LookAndFeel.SELECTED_FOCUS, new Color(0xffffff7f),

      "EWTGrayPane.background", new ProxyInstantiator("Panel.background"),
      "EWTGrayPane.foreground", null,
      "EWTGrayPane.border", null,
      "EWTTree.multiItemDrag", new StringInstantiator(_UIUTILS_NAME  + "#cImageInst|multiItemDrag.gif"),

      "Header.DefaultAppearance", new StringInstantiator(_PACKAGE_NAME + "WindowsEWTHeaderUI", _HEADER_DEFAULT_APPEARANCE_KEY)
      });

    // Put separately as an ActiveValue, so createValue runs on every lookup and each caller gets a
    // new ColorizingFilter, while all of them share the one cached mapping array.
    defs.put("EWTColorizingFilter", new UIDefaults.ActiveValue () {

      /**
       * Creates a colorizing filter.
       */
      public Object createValue(UIDefaults table)
      {
        return new ColorizingFilter(__getColorMappingTable(table));
      }
    });
  }

  /**
   *  Returns a mapping table for the ColorizingFilter.
   */
   int[] __getColorMappingTable(UIDefaults table)
   {
     // The table is built only on the first call; later calls return the cached array and ignore
     // their table argument, so the colors read the first time stay in effect.
     if (_mappingTable == null)
     {
       // gray levels that are mapped to UI colors; all others stay gray
       int[] levels = { 0xFF, 0xFE, 0xDF, 0xC1, 0xC0, 0x80, 0x7F, 0x00 };

       // these colors correspond to the levels above
       Color[] levelColors = 
       {
         table.getColor("window"),
         table.getColor("controlLtHighlight"),
         table.getColor("controlHighlight"),
         table.getColor("scrollbar"),
         table.getColor("control"),
         table.getColor("controlShadow"),
         table.getColor("textHighlight"),
         table.getColor("controlDkShadow")
       };

       // One opaque ARGB entry per 8-bit gray value, indexed by that value.
       int[] mapping = new int[256];

       // levelsIndex and grayValue advance together: grayValue is always the next entry of levels
       // not yet matched, or -1 once all are matched, so the first pass at 255 takes the window
       // color.
       int levelsIndex  = 0;              // index into levels/levelColors
       int grayValue    = levels[0];      // next gray level to map to a color
       int lastGrayValue;                 // gray value being filled in

       // Counting down from 255 matches levels only because they are listed in strictly descending
       // order within 0 to 255; a level out of that order would never be reached, and every level
       // after it would go unmatched too.
       for (lastGrayValue = 255; lastGrayValue >= 0; lastGrayValue--)
       {
         // Example: at 0xC1 (193) the entry becomes the scrollbar color's RGB with alpha forced to
         // 0xFF, and grayValue moves on to 0xC0.
         if (lastGrayValue == grayValue)
         {
           // store the color value in the conversion table
           mapping[lastGrayValue] =
                           levelColors[levelsIndex++].getRGB() | 0xFF000000;

           // After the last level, 0x00, grayValue becomes -1, which the loop never reaches.
           grayValue = levelsIndex < levels.length ? levels[levelsIndex] : -1;
         }
         else
         {
           // Unlisted grays stay gray and opaque: 0x90 becomes 0xFF909090.
           mapping[lastGrayValue] =
                       (lastGrayValue << 16 |               // red    = index
                        lastGrayValue << 8 |                // green  = index
                        lastGrayValue) | 0xFF000000;  // blue   = index + alpha
         }
       }

       // Cached on this instance; a second look-and-feel instance builds its own table.
       _mappingTable = mapping;
     }

     // Non-null here, since the branch above fills the field whenever it was null.
     return _mappingTable;
   }

 
     /**
      * Null until the first call to __getColorMappingTable.
      */
     private int[] _mappingTable;

  /**
   * Prefix for the Windows delegate and helper class names used in the class defaults and
   * instantiators.
   */
  private static final String _PACKAGE_NAME =
    "oracle.bali.ewt.elaf.windows.";

  /**
   * Combined in installDefaults with a '#imageInst|' or '#cImageInst|' selector and an image file
   * name.
   */
  private static final String _UIUTILS_NAME =
    _PACKAGE_NAME + "WindowsUIUtils";

  private static final String _DEF_IMAGE_INSTANT = 
    _UIUTILS_NAME + "#imageInst|";
  private static final String _DEF_CIMAGE_INSTANT =
    _UIUTILS_NAME + "#cImageInst|";

  // ------------------------------- Constants: EWT class resource keys ---

  private static final String _EWT_ARROW_BOX_BORDER_KEY = "EWTArrowBox.border";
  /**
   * Border keys, each passed as the second StringInstantiator argument for the entry stored under
   * that same key.
   */
  private static final String _EWT_GRID_BORDER_KEY = "EWTGrid.border";

  private static final String _EWT_GRID_SCROLLPANE_BORDER_KEY
    = "EWTGrid.scrollPaneBorder";

  private static final String _EWT_PAGE_ITEM_BORDER_KEY = "EWTPageItem.border";
  private static final String _EWT_PIVOT_TABLE_BORDER_KEY = "EWTPivotTable.border";

  private static final String _EWT_PIVOT_TABLE_SCROLLPANE_BORDER_KEY = "EWTPivotTable.scrollPaneBorder";

  private static final String _EWT_TABLE_SCROLLPANE_BORDER_KEY
    = "EWTTable.scrollPaneBorder";

  private static final String _EWT_TABLE_BORDER_KEY = "EWTTable.border";
  private static final String _EWT_SPINNER_BORDER_KEY = "EWTSpinner.border";

  // --------------------------------------- Constants: Class defaults ---

  private static final Object[] _CLASS_DEFAULTS = new Object[] {
    "EWTArrowBoxUI",      _PACKAGE_NAME + "WindowsEWTArrowBoxUI",
    "EWTBusyBarUI",       _PACKAGE_NAME + "WindowsEWTBusyBarUI",
    "EWTDateEditorUI",    _PACKAGE_NAME + "WindowsEWTDateEditorUI",
    "EWTDrawerUI",        _PACKAGE_NAME + "WindowsEWTDrawerUI",
    "EWTGridUI",          _PACKAGE_NAME + "WindowsEWTGridUI",
    "EWTHeaderUI",        _PACKAGE_NAME + "WindowsEWTHeaderUI",
    "EWTPageItemUI",      _PACKAGE_NAME + "WindowsEWTPageItemUI",
    "EWTPagingComponentUI", _PACKAGE_NAME + "WindowsEWTPagingComponentUI",
    "EWTPivotGridUI",     _PACKAGE_NAME + "WindowsEWTPivotGridUI",
    "EWTPivotHeaderUI",   _PACKAGE_NAME + "WindowsEWTPivotHeaderUI",
    "EWTPivotHeaderHeaderUI", _PACKAGE_NAME + "WindowsEWTPivotHeaderHeaderUI",
    "EWTPivotHeaderGridUI",_PACKAGE_NAME + "WindowsEWTPivotHeaderGridUI",
    "EWTPivotGridHeaderUI",_PACKAGE_NAME + "WindowsEWTPivotGridHeaderUI",
    "EWTPivotGridGridUI",  _PACKAGE_NAME + "WindowsEWTPivotGridGridUI",
    "EWTPivotTableUI",    _PACKAGE_NAME + "WindowsEWTPivotTableUI",
    "EWTShuttleUI",       _PACKAGE_NAME + "WindowsEWTShuttleUI",
    "EWTSpinnerUI",       _PACKAGE_NAME + "WindowsEWTSpinnerUI",
    "EWTSpinButtonUI",    _PACKAGE_NAME + "WindowsEWTSpinButtonUI",
    "EWTStatusBarUI",     _PACKAGE_NAME + "WindowsEWTStatusBarUI",
    "EWTTableUI",         _PACKAGE_NAME + "WindowsEWTTableUI",
    "EWTTreeUI",          _PACKAGE_NAME + "WindowsEWTTreeUI",
    "EWTWizardUI",        _PACKAGE_NAME + "WindowsEWTWizardUI"
  };

  /**
   * Each serves both as the key and as the StringInstantiator argument for its entry in
   * installDefaults.
   */
  private static final String _GRID_DEFAULT_APPEARANCE_KEY = "Grid.DefaultAppearance";
  private static final String _PIVOT_HEADER_DEFAULT_APPEARANCE_KEY = "PivotHeader.DefaultAppearance";
  /**
   * Same pattern for the checkbox and radio button image sets, both resolved through the grid
   * delegate class.
   */
  private static final String _CHECKBOX_SET_KEY   = "checkboxSet";
  private static final String _RADIO_BUTTON_SET_KEY =  "radioButtonSet";

  // for separators
  private static final String _HORIZ_INSET_SEPARATOR_PAINTER_KEY = "HorizInsetSeparatorPainter";
  /**
   * Each separator key names its own entry and is also handed to WindowsSeparatorPainter through
   * its instantiator.
   */
  private static final String _VERT_INSET_SEPARATOR_PAINTER_KEY = "VertInsetSeparatorPainter";
  private static final String _HORIZ_OUTSET_SEPARATOR_PAINTER_KEY = "HorizOutsetSeparatorPainter";
  private static final String _VERT_OUTSET_SEPARATOR_PAINTER_KEY = "VertOutsetSeparatorPainter";


  /**
   * Used for Header.DefaultAppearance together with the header delegate class.
   */
  private static final String _HEADER_DEFAULT_APPEARANCE_KEY = "Header.DefaultAppearance";



  // Platform-specific drawing attributes:

  // EWTDrawer
  private static final int _EWT_DRAWER_MARGIN_RIGHT = 2;
  /**
   * The left and right values become the horizontal EWTDrawer.margin insets; top and bottom are 0.
   */
  private static final int _EWT_DRAWER_MARGIN_LEFT = 2;
  /**
   * Boxed through IntegerUtils for EWTDrawer.textIconGap, as the shift offset below is for
   * EWTDrawer.textShiftOffset.
   */
  private static final int _EWT_DRAWER_TEXT_ICON_GAP = 2;
  private static final int _EWT_DRAWER_TEXT_SHIFT_OFFSET = 1;
}
