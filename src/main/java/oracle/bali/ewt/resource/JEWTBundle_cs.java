/*
 * Supplies Czech text for the user-interface strings of the ewt components as key and value pairs,
 * which java.util.ResourceBundle serves for the cs locale. ResourceBundle.getBundle finds this
 * class by the locale suffix on its name and creates it through the no-argument constructor. It
 * calls getContents when it first needs a key. A key absent from this table is searched for in the
 * parent bundle of the lookup chain. Values with numbered braces are java.text.MessageFormat
 * patterns whose placeholders the caller fills; the rest are plain labels.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * The resources for the "cs" locale for UI generated messages in the Swing component set.
 */
public class JEWTBundle_cs extends ListResourceBundle {

  /**
   * Must stay public with no parameters, because ResourceBundle.getBundle instantiates the class
   * reflectively; without such a constructor the lookup for the cs locale cannot create this
   * bundle.
   */
  public JEWTBundle_cs() {
    // Only ListResourceBundle's own setup runs here; the table is not read until a key is first
    // requested.
    super();
  }

  /**
   * ListResourceBundle calls this when it builds its lookup map. It reads each row as key first
   * and value second. A null key or value makes that step throw NullPointerException, and a
   * repeated key keeps the value of its last row.
   */
  public Object[][] getContents() {
    // Returns the same static array on every call; nothing is copied here, since the copy into the
    // lookup map is made by ListResourceBundle.
    return contents;
  }

  /**
   * The Unicode escapes are decoded by the compiler, so the runtime strings hold the accented
   * Czech letters while the source stays ASCII. Formatting the WIZARD.TITLE_OTHER pattern with the
   * arguments "Setup", 2, 5 and "Options" gives "Setup - Krok 2 z 5: Options", with the
   * number,integer placeholders printed without decimals. COLORPALETTE.TOOLTIP is joined at
   * compile time into one string holding two line breaks. Any ampersand stays part of the text;
   * its meaning is up to the code that reads these values.
   */
  static final Object[][] contents =
  {
    // LOCALIZE THIS
    {"WIZARD.TITLE_FINISH", "{0} - Dokon\u010den\u00ED"}, 
    {"COLORCHOOSER.COLOR_SELECTOR", "V\u00fdb\u011br barvy:"}, 
    {"PAGEITEM.SELECT_DIALOG_TITLE", "Vybrat hodnotu"}, 
    {"FONTPANE.SIZE", "&Velikost:"}, 
    {"PIVOT.MENU_SWAP", "Zam\u011bnit s"}, 
    {"WIZARD.TITLE_DASH", "{0} - {1}"}, 
    {"FONTPANE.SEMI_CONDENSED", "Poloz\u00fa\u017een\u00e9"}, 
    {"FONTPANE.JUSTIFY_END", "Konec"}, 
    {"COLORCHOOSER.BRIGHTNESS_LABEL", "Jas&:"}, 
    {"COLORPALETTE.COLOR_NAME", "N\u00e1zev barvy:"}, 
    {"PIVOT.MENU_AFTER", "Po {0}"}, 
    {"FONTPANE.CONDENSED", "Z\u00fa\u017een\u00e9"}, 
    {"JEWTDIALOG.YES", "&Ano"}, 
    {"FONTPANE.BORDER_COLOR", "Ok&raj:"}, 
    {"COLORCHOOSER.HUE_DESCRIPTION", "Odst\u00edn"}, 
    {"SHUTTLE.REMOVE_ALL", "&Odebrat v\u0161e"}, 
    {"FONTPANE.JUSTIFY_MIDDLE", "Doprost\u0159ed"}, 
    {"FONTPANE.JUSTIFY_START", "Spustit"}, 
    {"FONTPANE.JUSTIFY_CENTER", "Na st\u0159ed"}, 
    {"COLORCHOOSER.HTML_LABEL", "HTML He&x:"}, 
    {"SHUTTLE.COPY", "&Kop\u00edrovat"}, 
    {"SHUTTLE.REORDER_TOP", "Na &za\u010d\u00e1tek"}, 
    {"COLORCHOOSER.BLUE_LABEL", "&B:"}, 
    {"PIVOT.MENU_BEFORE", "P\u0159ed {0} "}, 
    {"PIVOT.MENU_ROW", "Z\u00e1hlav\u00ed \u0159\u00e1dku"}, 
    {"PIVOT.MENU_COLUMN", "Z\u00e1hlav\u00ed sloupce"}, 
    {"FONTPANE.JUSTIFY_FULL", "Do bloku"}, 
    {"FONTPANE.STYLE", "\u0158ez:"}, 
    {"COLORCHOOSER.GREEN_LABEL", "&G:"}, 
    {"COLORCHOICE.DEFAULT", "&V\u00fdchoz\u00ed"}, 
    {"COLORCHOOSER.BLUE_DESCRIPTION", "Modr\u00e1"}, 
    {"COLORPALETTE.EDIT_COLOR", "&Upravit vlastn\u00ed barvy..."}, 
    {"COLORPALETTE.COLOR_PALETTE_TITLE", "Editor barevn\u00e9 palety"}, 
    {"FONTPANE.ITALIC", "Kurz\u00edva"}, 
    {"WIZARD.TITLE_OTHER", "{0} - Krok {1,number,integer} z {2,number,integer}: {3}"}, 
    {"FONTPANE.ALIGNMENT", "Zarovn\u00e1n\u00ed"}, 
    {"SHUTTLE.REORDER_DOWN", "Do&l\u016f"}, 
    {"FONTPANE.UNDERLINE", "Podtr\u017een\u00e9"}, 
    {"FONTPANE.EXAMPLE_TEXT", "\u0160pi\u010dat\u00e1 v\u011b\u017e"}, 
    {"COLORCHOOSER.GREEN_DESCRIPTION", "Zelen\u00e1"}, 
    {"COLORCHOOSER.TITLE", "V\u00fdb\u011br barvy"}, 
    {"FONTPANE.FONT", "&P\u00edsmo:"}, 
    {"SHUTTLE.REORDER_BOTTOM", "Na &konec"}, 
    {"WIZARD.FINISH", "Do&kon\u010dit"}, 
    {"FONTPANE.JUSTIFY_TOP", "Nahoru"}, 
    {"COLORCHOOSER.SAT_DESCRIPTION", "Sytost"}, 
    {"COLORPALETTE.NO_COLOR", "\u017d\u00e1dn\u00e1 barva"}, 
    {"FONTPANE.EXAMPLE", "P\u0159\u00edklad:"}, 
    {"SHUTTLE.FROM_HEADER", "Do&stupn\u00e9:"}, 
    {"FONTPANE.EXPANDED", "Roz\u0161\u00ed\u0159en\u00e9"}, 
    {"SHUTTLE.COPY_ALL", "Kop\u00edrovat v\u0161&e"}, 
    {"COLORCHOOSER.LUM_DESCRIPTION", "Luminace"}, 
    {"COLORCHOICE.AUTOMATIC", "&Automatick\u00e9"}, 
    {"FONTPANE.STRIKETHRU", "P\u0159e\u0161krtnut\u00e9"}, 
    {"FONTPANE.JUSTIFY_RIGHT", "Vpravo"}, 
    {"COLORCHOICE.DEFAULT_TOOLTIP", "V\u00fdchoz\u00ed barva, \u010derven\u00e1: {0, number,integer}, zelen\u00e1: {1,number,integer}, modr\u00e1: {2,number,integer}"}, 
    {"WIZARD.TITLE_WELCOME", "{0} - Uv\u00edt\u00e1n\u00ed"}, 
    {"WIZARD.SKIP_NEXT_TIME_TEXT", "&Tuto str\u00e1nku p\u0159\u00ed\u0161t\u011b p\u0159esko\u010dit"}, 
    {"COLORCHOOSER.YELLOW_LABEL", "&Y:"}, 
    {"COLORCHOOSER.HUE_LABEL", "Od&st\u00edn:"}, 
    {"FONTPANE.WIDTH", "\u0158\u00e1d&kov\u00e1n\u00ed"}, 
    {"JEWTDIALOG.NO", "&Ne"}, 
    {"WIZARD.APPLY", "&Pou\u017e\u00edt"}, 
    {"SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})"}, 
    {"COLORCHOICE.NO_COLOR", "&Transparentn\u00ed"}, 
    {"COLORCHOOSER.SELECTED_COLOR", "Vybran\u00e1 barva:"}, 
    {"FONTPANE.TEXT_COLOR", "&Text:"}, 
    {"SHUTTLE.TO_HEADER", "&Vybran\u00e9:"}, 
    {"SHUTTLE.MOVE", "P\u0159i&dat"}, 
    {"CANCEL", "Zru\u0161it"}, 
    {"COLORCHOOSER.SAT_LABEL", "&Sytost:"}, 
    {"WIZARD.PREV", "&Zp\u011bt"}, 
    {"PIVOT.MENU_PIVOT", "Oto\u010dit na"}, 
    {"COLORCHOOSER.RED_DESCRIPTION", "\u010cerven\u00e1"}, 
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "\u017dlut\u00e1"}, 
    {"COLORCHOOSER.MAGENTA_LABEL", "&M:"}, 
    {"COLORCHOOSER.COLOR_NAME", "&N\u00e1zev barvy:"}, 
    {"SHUTTLE.REMOVE", "&Odebrat"}, 
    {"FONTPANE.JUSTIFY_BOTTOM", "Dol\u016f"}, 
    {"FONTPANE.BOLD", "Tu\u010dn\u00e9"}, 
    {"FONTPANE.BACKGROUND_COLOR", "&Pozad\u00ed:"}, 
    {"FONTPANE.NORMAL", "Norm\u00e1ln\u00ed"}, 
    {"PAGEITEM.SELECT_LABEL", "Vybrat &hodnotu pro {0}:"}, 
    {"SHUTTLE.MOVE_ALL", "P\u0159idat &v\u0161e"}, 
    {"WIZARD.HELP", "&N\u00e1pov\u011bda"}, 
    {"FONTPANE.SUBSCRIPT", "Doln\u00ed index"}, 
    {"JEWTDIALOG.CLOSE", "&Zav\u0159\u00edt"}, 
    {"COLORPALETTE.AVAILABLE_COLORS", "Dostupn\u00e9 &barvy"}, 
    {"OK", "OK"}, 
    {"COLORCHOOSER.ORIGINAL_COLOR", "P\u016fvodn\u00ed barva:"}, 
    {"COLORCHOICE.EDIT_COLOR", "&Upravit..."}, 
    {"FONTPANE.JUSTIFY_LEFT", "Vlevo"}, 
    {"FONTDIALOG.TITLE", "V\u00fdb\u011br p\u00edsma"}, 
    {"COLORPALETTE.TOOLTIP",    "\u010cerven\u00e1: {0,number,integer}\n" +
                                "Zelen\u00e1: {1,number,integer}\n" +
                                "Modr\u00e1: {2,number,integer}"}, 
    {"COLORPALETTE.CUSTOM_COLORS", "V&lastn\u00ed barvy"}, 
    {"WIZARD.CANCEL", "Zru\u0161it"}, 
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Purpurov\u00e1"}, 
    {"FONTPANE.SEMI_EXPANDED", "Poloroz\u0161\u00ed\u0159en\u00e9"}, 
    {"FONTPANE.SUPERSCRIPT", "Horn\u00ed index"}, 
    {"PIVOT.MENU_PAGING", "Komponenta str\u00e1nkov\u00e1n\u00ed"}, 
    {"WIZARD.NEXT", "&Dal\u0161\u00ed"}, 
    {"SHUTTLE.REORDER_UP", "&Vzh\u016fru"}, 
    {"COLORCHOOSER.CYAN_DESCRIPTION", "Azurov\u00e1"}, 
    {"FONTPANE.SHOW_ACTUAL", "&Aktu\u00e1ln\u00ed velikost p\u00edsma"}, 
    {"COLORCHOOSER.RED_LABEL", "&R:"}, 
    {"COLORCHOOSER.CYAN_LABEL", "&C:"}, 
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Jas"}, 
    {"HELP", "&N\u00e1pov\u011bda"}, 
    {"PIVOT.MENU_LEVEL", "\u00darove\u0148 {0}"}, 
    {"COLORCHOOSER.LUM_LABEL", "&Luminace:"}, 
    {"WIZARD.WELCOME", "Uv\u00edt\u00e1n\u00ed"}, 
    {"FONTPANE.COLOR", "Barva"}
 };
}
