/*
 * Provides the Danish values for the user-interface keys of the ewt components, and
 * java.util.ResourceBundle picks this class when the requested locale is da. The lookup creates
 * the bundle through its public no-argument constructor and asks getContents for the table once it
 * needs a key. Any key not found here is passed on to the parent bundle. Values containing
 * numbered braces are java.text.MessageFormat patterns; the others are used as they stand.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * The resources for the "da" locale for UI generated messages in the Swing
 * component set.
 */
public class JEWTBundle_da extends ListResourceBundle {

  /**
   * Reflective creation by ResourceBundle.getBundle needs this public, parameterless constructor;
   * without it the da bundle cannot be loaded.
   */
  public JEWTBundle_da() {
    // No table work happens at construction; ListResourceBundle loads the rows the first time a
    // key is looked up.
    super();
  }

  /**
   * Supplies the rows that ListResourceBundle copies into its key map, each row read as key first
   * and value second. A null in either position raises NullPointerException during that copy, and
   * if a key appeared twice the later row would win.
   */
  public Object[][] getContents() {
    // The same static array is handed back every time, so no per-instance table is built here.
    return contents;
  }

  /**
   * Keys are matched by string equality through the map built from these rows, so row order does
   * not affect lookup. Formatting COLORCHOICE.DEFAULT_TOOLTIP with 255, 128 and 0 yields
   * "Standardfarve, Rød: 255, Grøn: 128, Blå: 0". PIVOT.MENU_LEVEL with 3 yields "Niveau 3". The
   * Unicode escapes for letters such as æ, ø and å are decoded by the compiler, so the runtime
   * strings hold those letters directly.
   */
  static final Object[][] contents =
  {
    // LOCALIZE THIS
    {"WIZARD.TITLE_FINISH", "{0} - Afslut"}, 
    {"COLORCHOOSER.COLOR_SELECTOR", "Farveselektor"}, 
    {"PAGEITEM.SELECT_DIALOG_TITLE", "V\u00E6lg v\u00E6rdi"}, 
    {"FONTPANE.SIZE", "&St\u00F8rrelse:"}, 
    {"PIVOT.MENU_SWAP", "Skift med"}, 
    {"WIZARD.TITLE_DASH", "{0} - {1}"}, 
    {"FONTPANE.SEMI_CONDENSED", "Delvis komprimeret"}, 
    {"FONTPANE.JUSTIFY_END", "Slut"}, 
    {"COLORCHOOSER.BRIGHTNESS_LABEL", "Ly&s:"}, 
    {"COLORPALETTE.COLOR_NAME", "Farvenavn:"}, 
    {"PIVOT.MENU_AFTER", "Efter {0}"}, 
    {"FONTPANE.CONDENSED", "Komprimeret"}, 
    {"JEWTDIALOG.YES", "&Ja"}, 
    {"FONTPANE.BORDER_COLOR", "Ra&mme:"}, 
    {"COLORCHOOSER.HUE_DESCRIPTION", "Nuance"}, 
    {"SHUTTLE.REMOVE_ALL", "F&jern alle"}, 
    {"FONTPANE.JUSTIFY_MIDDLE", "Midt p\u00E5"}, 
    {"FONTPANE.JUSTIFY_START", "Start"}, 
    {"FONTPANE.JUSTIFY_CENTER", "Centreret"}, 
    {"COLORCHOOSER.HTML_LABEL", "HTML-he&x:"}, 
    {"SHUTTLE.COPY", "&Kopi\u00E9r"}, 
    {"SHUTTLE.REORDER_TOP", "&Top"}, 
    {"COLORCHOOSER.BLUE_LABEL", "&B:"}, 
    {"PIVOT.MENU_BEFORE", "F\u00F8r {0} "}, 
    {"PIVOT.MENU_ROW", "R\u00E6kkeoverskrift"}, 
    {"PIVOT.MENU_COLUMN", "Kolonneoverskrift"}, 
    {"FONTPANE.JUSTIFY_FULL", "Just\u00E9r"}, 
    {"FONTPANE.STYLE", "Typografi:"}, 
    {"COLORCHOOSER.GREEN_LABEL", "&G:"}, 
    {"COLORCHOICE.DEFAULT", "&Standard"}, 
    {"COLORCHOOSER.BLUE_DESCRIPTION", "Bl\u00E5"}, 
    {"COLORPALETTE.EDIT_COLOR", "&Redig\u00E9r brugerdefineret farve..."}, 
    {"COLORPALETTE.COLOR_PALETTE_TITLE", "Farvepaleteditor"}, 
    {"FONTPANE.ITALIC", "Kursiv"}, 
    {"WIZARD.TITLE_OTHER", "{0} - Trin {1,number,integer} af {2,number,integer}: {3}"}, 
    {"FONTPANE.ALIGNMENT", "Justering"}, 
    {"SHUTTLE.REORDER_DOWN", "Ne&d"}, 
    {"FONTPANE.UNDERLINE", "Understreget"}, 
    {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"}, 
    {"COLORCHOOSER.GREEN_DESCRIPTION", "Gr\u00F8n"}, 
    {"COLORCHOOSER.TITLE", "Farvev\u00E6lger"}, 
    {"FONTPANE.FONT", "&Skrifttype:"}, 
    {"SHUTTLE.REORDER_BOTTOM", "&Bund"}, 
    {"WIZARD.FINISH", "A&fslut"}, 
    {"FONTPANE.JUSTIFY_TOP", "\u00D8verst"}, 
    {"COLORCHOOSER.SAT_DESCRIPTION", "M\u00E6tning"}, 
    {"COLORPALETTE.NO_COLOR", "Ingen farve"}, 
    {"FONTPANE.EXAMPLE", "Eksempel:"}, 
    {"SHUTTLE.FROM_HEADER", "T&ilg\u00E6ngelige:"}, 
    {"FONTPANE.EXPANDED", "Ekspanderet"}, 
    {"SHUTTLE.COPY_ALL", "Kopi\u00E9r a&lle"}, 
    {"COLORCHOOSER.LUM_DESCRIPTION", "Luminans"}, 
    {"COLORCHOICE.AUTOMATIC", "&Automatisk"}, 
    {"FONTPANE.STRIKETHRU", "Gennemstreget"}, 
    {"FONTPANE.JUSTIFY_RIGHT", "H\u00F8jre"}, 
    {"COLORCHOICE.DEFAULT_TOOLTIP", "Standardfarve, R\u00F8d: {0, number,integer}, Gr\u00F8n: {1,number,integer}, Bl\u00E5: {2,number,integer}"}, 
    {"WIZARD.TITLE_WELCOME", "{0} - Velkommen"}, 
    {"WIZARD.SKIP_NEXT_TIME_TEXT", "&Spring over denne side n\u00E6ste gang"}, 
    {"COLORCHOOSER.YELLOW_LABEL", "&Y:"}, 
    {"COLORCHOOSER.HUE_LABEL", "N&uance:"}, 
    {"FONTPANE.WIDTH", "&Spatiering"}, 
    {"JEWTDIALOG.NO", "&Nej"}, 
    {"WIZARD.APPLY", "&Anvend"}, 
    {"SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})"}, 
    {"COLORCHOICE.NO_COLOR", "&Transparent"}, 
    {"COLORCHOOSER.SELECTED_COLOR", "Valgt farve:"}, 
    {"FONTPANE.TEXT_COLOR", "&Tekst:"}, 
    {"SHUTTLE.TO_HEADER", "&Valgte:"}, 
    {"SHUTTLE.MOVE", "&Tilf\u00F8j"}, 
    {"CANCEL", "Annull\u00E9r"}, 
    {"COLORCHOOSER.SAT_LABEL", "&M\u00E6tn.:"}, 
    {"WIZARD.PREV", "&Tilbage"}, 
    {"PIVOT.MENU_PIVOT", "Pivot\u00E9r til"}, 
    {"COLORCHOOSER.RED_DESCRIPTION", "R\u00F8d"}, 
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "Gul"}, 
    {"COLORCHOOSER.MAGENTA_LABEL", "&M:"}, 
    {"COLORCHOOSER.COLOR_NAME", "Farve&navn:"}, 
    {"SHUTTLE.REMOVE", "&Fjern"}, 
    {"FONTPANE.JUSTIFY_BOTTOM", "Nederst"}, 
    {"FONTPANE.BOLD", "Fed"}, 
    {"FONTPANE.BACKGROUND_COLOR", "&Baggrund:"}, 
    {"FONTPANE.NORMAL", "Normal"}, 
    {"PAGEITEM.SELECT_LABEL", "V\u00E6lg en &v\u00E6rdi for {0}:"}, 
    {"SHUTTLE.MOVE_ALL", "Tilf\u00F8j a&lle"}, 
    {"WIZARD.HELP", "&Hj\u00E6lp"}, 
    {"FONTPANE.SUBSCRIPT", "S\u00E6nket skrift"}, 
    {"JEWTDIALOG.CLOSE", "&Luk"}, 
    {"COLORPALETTE.AVAILABLE_COLORS", "Tilg\u00E6ngelige &farver"}, 
    {"OK", "OK"}, 
    {"COLORCHOOSER.ORIGINAL_COLOR", "Oprindelig farve:"}, 
    {"COLORCHOICE.EDIT_COLOR", "&Redig\u00E9r..."}, 
    {"FONTPANE.JUSTIFY_LEFT", "Venstre"}, 
    {"FONTDIALOG.TITLE", "Skrifttypev\u00E6lger"}, 
    {"COLORPALETTE.TOOLTIP",    "R\u00F8d: {0,number,integer}\n" +
                                "Gr\u00F8n: {1,number,integer}\n" +
                                "Bl\u00E5: {2,number,integer}"}, 
    {"COLORPALETTE.CUSTOM_COLORS", "&Brugerdefinerede farver"}, 
    {"WIZARD.CANCEL", "Annull\u00E9r"}, 
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"}, 
    {"FONTPANE.SEMI_EXPANDED", "Delvis ekspanderet"}, 
    {"FONTPANE.SUPERSCRIPT", "H\u00E6vet skrift"}, 
    {"PIVOT.MENU_PAGING", "Sideinddelingskomponent"}, 
    {"WIZARD.NEXT", "&N\u00E6ste"}, 
    {"SHUTTLE.REORDER_UP", "&Op"}, 
    {"COLORCHOOSER.CYAN_DESCRIPTION", "Cyan"}, 
    {"FONTPANE.SHOW_ACTUAL", "&Faktisk skrifttypest\u00F8rrelse"}, 
    {"COLORCHOOSER.RED_LABEL", "&R:"}, 
    {"COLORCHOOSER.CYAN_LABEL", "&C:"}, 
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Lysstyrke"}, 
    {"HELP", "&Hj\u00E6lp"}, 
    {"PIVOT.MENU_LEVEL", "Niveau {0}"}, 
    {"COLORCHOOSER.LUM_LABEL", "&Lumin.:"}, 
    {"WIZARD.WELCOME", "Velkommen"}, 
    {"FONTPANE.COLOR", "Farve"}
 };
}
