/*
 * Supplies Swedish display strings for dialogs, wizards, color and font choosers, shuttles and
 * pivot menus as key/value pairs in a ListResourceBundle. ResourceBundle.getBundle selects this
 * class for a Swedish locale by the _sv suffix. The inherited lookup methods read the table
 * through getContents, and keys it lacks are looked up in the parent bundle of the lookup chain,
 * if any. Many values are java.text.MessageFormat patterns that take arguments when formatted.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Adds nothing to ListResourceBundle except the table, so key lookup, key enumeration and parent
 * fallback all come from the superclass.
 */
public class JEWTBundle_sv extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first needs a key and builds its lookup map from the
   * rows returned. A key asked for through getString that is in neither this table nor any parent
   * ends in a MissingResourceException.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance and every call
    // see the same rows.
    return contents;
  } 

  static final Object[][] contents = new Object[][] { 
    { "WIZARD.TITLE_FINISH", "{0} - Slutf\u00f6r" }, 
    { "COLORCHOOSER.COLOR_SELECTOR", "F\u00e4rgv\u00e4ljare:" }, 
    { "PAGEITEM.SELECT_DIALOG_TITLE", "V\u00e4lj v\u00e4rde"}, 
    { "FONTPANE.SIZE", "&Storlek:"}, 
    { "PIVOT.MENU_SWAP", "Byt plats med" }, 
    { "WIZARD.TITLE_DASH", "{0} - {1}"}, 
    { "FONTPANE.SEMI_CONDENSED", "Delvis komprimerat" }, 
    { "FONTPANE.JUSTIFY_END", "Slut" }, 
    { "COLORCHOOSER.BRIGHTNESS_LABEL", "L&ju:" }, 
    { "COLORPALETTE.COLOR_NAME", "F\u00e4rgnamn:" }, 
    { "PIVOT.MENU_AFTER", "Efter {0}" }, 
    { "FONTPANE.CONDENSED", "Komprimerat" }, 
    { "JEWTDIALOG.YES", "&Ja" }, 
    { "FONTPANE.BORDER_COLOR", "&Kantlinje:" }, 
    { "COLORCHOOSER.HUE_DESCRIPTION", "Nyans" }, 
    { "SHUTTLE.REMOVE_ALL", "Ta b&ort alla" }, 
    { "FONTPANE.JUSTIFY_MIDDLE", "Mitten" }, 
    { "FONTPANE.JUSTIFY_START", "Start" }, 
    { "FONTPANE.JUSTIFY_CENTER", "Centrera" }, 
    { "COLORCHOOSER.HTML_LABEL", "He&xadecimalt i HTML:" }, 
    { "SHUTTLE.COPY", "&Kopiera" }, 
    { "SHUTTLE.REORDER_TOP", "&Topp" }, 
    { "COLORCHOOSER.BLUE_LABEL", "&B:" }, 
    { "PIVOT.MENU_BEFORE", "F\u00f6re {0} " }, 
    { "PIVOT.MENU_ROW", "Radrubrik" }, 
    { "PIVOT.MENU_COLUMN", "Kolumnrubrik" }, 
    { "FONTPANE.JUSTIFY_FULL", "Justera" }, 
    { "FONTPANE.STYLE", "Format:" }, 
    { "COLORCHOOSER.GREEN_LABEL", "&G:" }, 
    { "COLORCHOICE.DEFAULT", "&Standard" }, 
    { "COLORCHOOSER.BLUE_DESCRIPTION", "Bl\u00e5tt" }, 
    { "COLORPALETTE.EDIT_COLOR", "R&edigera anpassad f\u00e4rg..." }, 
    { "COLORPALETTE.COLOR_PALETTE_TITLE", "Redigerare till f\u00e4rgpalett" }, 
    { "FONTPANE.ITALIC", "Kursiv" }, 
    { "WIZARD.TITLE_OTHER", "{0} - Steg {1,number,integer} av {2,number,integer}: {3}" }, 
    { "FONTPANE.ALIGNMENT", "Justering" }, 
    { "SHUTTLE.REORDER_DOWN", "Ne&d" }, 
    { "FONTPANE.UNDERLINE", "Understrykning" }, 
    { "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" }, 
    { "COLORCHOOSER.GREEN_DESCRIPTION", "Gr\u00f6nt" }, 
    { "COLORCHOOSER.TITLE", "F\u00e4rgv\u00e4ljaren" }, 
    { "FONTPANE.FONT", "&Teckensnitt:" }, 
    { "SHUTTLE.REORDER_BOTTOM", "Botte&n" }, 
    { "WIZARD.FINISH", "&Slutf\u00f6r" }, 
    { "FONTPANE.JUSTIFY_TOP", "\u00d6verst" }, 
    { "COLORCHOOSER.SAT_DESCRIPTION", "M\u00e4ttnad" }, 
    { "COLORPALETTE.NO_COLOR", "Ingen f\u00e4rg" }, 
    { "FONTPANE.EXAMPLE", "Exempel:" }, 
    { "SHUTTLE.FROM_HEADER", "Till&g\u00e4ngliga:" }, 
    { "FONTPANE.EXPANDED", "Expanderat" }, 
    { "SHUTTLE.COPY_ALL", "Kopiera a&lla" }, 
    { "COLORCHOOSER.LUM_DESCRIPTION", "Luminans" }, 
    { "COLORCHOICE.AUTOMATIC", "&Automatiskt" }, 
    { "FONTPANE.STRIKETHRU", "\u00d6verstrykning" }, 
    { "FONTPANE.JUSTIFY_RIGHT", "H\u00f6ger" }, 
    { "COLORCHOICE.DEFAULT_TOOLTIP", "Standardf\u00e4rg, R\u00f6d: {0, number,integer}, Gr\u00f6n: {1,number,integer}, Bl\u00e5: {2,number,integer}" }, 
    { "WIZARD.TITLE_WELCOME", "{0} - V\u00e4lkommen" }, 
    { "WIZARD.SKIP_NEXT_TIME_TEXT", "&Hoppa \u00f6ver den h\u00e4r sidan n\u00e4sta g\u00e5ng" }, 
    { "COLORCHOOSER.YELLOW_LABEL", "&Y:" }, 
    { "COLORCHOOSER.HUE_LABEL", "N&yans:" }, 
    { "FONTPANE.WIDTH", "&Avst\u00e5nd" }, 
    { "JEWTDIALOG.NO", "&Nej" }, 
    { "WIZARD.APPLY", "&Anv\u00e4nd" }, 
    { "SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})" }, 
    { "COLORCHOICE.NO_COLOR", "&Genomskinlig" }, 
    { "COLORCHOOSER.SELECTED_COLOR", "Vald f\u00e4rg:" }, 
    { "FONTPANE.TEXT_COLOR", "&Text:" }, 
    { "SHUTTLE.TO_HEADER", "&Valda:" }, 
    { "SHUTTLE.MOVE", "&L\u00e4gg till" }, 
    { "CANCEL", "Avbryt" }, 
    { "COLORCHOOSER.SAT_LABEL", "&M\u00e4t:" }, 
    { "WIZARD.PREV", "&F\u00f6reg\u00e5ende" }, 
    { "PIVOT.MENU_PIVOT", "Pivotera till" }, 
    { "COLORCHOOSER.RED_DESCRIPTION", "R\u00f6tt" }, 
    { "COLORCHOOSER.YELLOW_DESCRIPTION", "Gult" }, 
    { "COLORCHOOSER.MAGENTA_LABEL", "&M:" }, 
    { "COLORCHOOSER.COLOR_NAME", "F\u00e4rg&namn:" }, 
    { "SHUTTLE.REMOVE", "&Ta bort" }, 
    { "FONTPANE.JUSTIFY_BOTTOM", "Nederst" }, 
    { "FONTPANE.BOLD", "Fet" }, 
    { "FONTPANE.BACKGROUND_COLOR", "&Bakgrund:" }, 
    { "FONTPANE.NORMAL", "Normal" }, 
    { "PAGEITEM.SELECT_LABEL", "V\u00e4lj ett &v\u00e4rde f\u00f6r {0}:"}, 
    { "SHUTTLE.MOVE_ALL", "L\u00e4gg till a&lla" }, 
    { "WIZARD.HELP", "&Hj\u00e4lp" }, 
    { "FONTPANE.SUBSCRIPT", "Index" }, 
    { "JEWTDIALOG.CLOSE", "&St\u00e4ng" }, 
    { "COLORPALETTE.AVAILABLE_COLORS", "Tillg\u00e4ngliga &f\u00e4rger" }, 
    { "OK", "OK" }, 
    { "COLORCHOOSER.ORIGINAL_COLOR", "Ursprungsf\u00e4rg:" }, 
    { "COLORCHOICE.EDIT_COLOR", "R&edigera..." }, 
    { "FONTPANE.JUSTIFY_LEFT", "V\u00e4nster" }, 
    { "FONTDIALOG.TITLE", "Teckensnittsv\u00e4ljaren" }, 
    { "COLORPALETTE.TOOLTIP", "R\u00f6d: {0,number,integer}\nGr\u00f6n: {1,number,integer}\nBl\u00e5: {2,number,integer}" }, 
    { "COLORPALETTE.CUSTOM_COLORS", "&Anpassade f\u00e4rger" }, 
    { "WIZARD.CANCEL", "Avbryt" }, 
    { "COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta" }, 
    { "FONTPANE.SEMI_EXPANDED", "Delvis expanderat" }, 
    { "FONTPANE.SUPERSCRIPT", "Exponent" }, 
    { "PIVOT.MENU_PAGING", "V\u00e4xlingskomponent" }, 
    { "WIZARD.NEXT", "&N\u00e4sta" }, 
    { "SHUTTLE.REORDER_UP", "&Upp" }, 
    { "COLORCHOOSER.CYAN_DESCRIPTION", "Cyan" }, 
    { "FONTPANE.SHOW_ACTUAL", "F&aktisk teckenstorlek" }, 
    { "COLORCHOOSER.RED_LABEL", "&R:" }, 
    { "COLORCHOOSER.CYAN_LABEL", "&C:" }, 
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Ljusstyrka" }, 
    { "HELP", "&Hj\u00e4lp" }, 
    { "PIVOT.MENU_LEVEL", "Niv\u00e5 {0}" }, 
    { "COLORCHOOSER.LUM_LABEL", "&Lum:" }, 
    { "WIZARD.WELCOME", "V\u00e4lkommen" }, 
    { "FONTPANE.COLOR", "F\u00e4rg" }, 
  };
}
