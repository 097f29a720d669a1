/*
 * Supplies German user-interface strings for wizard, shuttle, pivot menu, font, color and dialog
 * widgets as a fixed table of key/value rows. By the standard _de naming rule, ResourceBundle
 * picks this class for German locales. ListResourceBundle then calls getContents and builds its
 * key lookup from the static contents array. That array is the only state, and getContents is the
 * only way to reach it. A key missing here is resolved through the parent bundle chain, and a key
 * that no bundle in the chain holds makes the lookup throw MissingResourceException.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * German EWT resource keys.
 */
public class JEWTBundle_de extends ListResourceBundle
{
  static final Object contents[][] =
    {
      // layout.WizardLayout
      {"WIZARD.TITLE_FINISH",           "{0} - Fertig stellen"},
      {"WIZARD.TITLE_DASH",             "{0} - {1}"},
      {"WIZARD.TITLE_OTHER",            "{0} - Schritt {1,number,integer} von {2,number,integer}: {3}"},
      {"WIZARD.TITLE_WELCOME",          "{0} - Willkommen"},

      // layout.WizardLayout buttons
      {"WIZARD.HELP",                   "&Hilfe"},
      {"WIZARD.PREV",                   "&Zur\u00fcck"},
      {"WIZARD.NEXT",                   "&Weiter"},
      {"WIZARD.FINISH",                 "&Fertig stellen"},
      {"WIZARD.CANCEL",                 "Abbrechen"},
      {"WIZARD.WELCOME",                "Willkommen"},

      // shuttle.Shuttle
      {"SHUTTLE.MOVE",                  "Hin&zuf\u00fcgen"},
      {"SHUTTLE.MOVE_ALL",              "&Alle hinzuf\u00fcgen"},
      {"SHUTTLE.REMOVE",                "&Entfernen"},
      {"SHUTTLE.REMOVE_ALL",            "Alle ent&fernen"},
      {"SHUTTLE.REORDER_TOP",           "&Oben"},
      {"SHUTTLE.REORDER_UP",            "&Nach oben"},
      {"SHUTTLE.REORDER_DOWN",          "Nach &unten"},
      {"SHUTTLE.REORDER_BOTTOM",        "Unte&n"},
      {"SHUTTLE.COPY",                  "&Kopieren"},
      {"SHUTTLE.COPY_ALL",              "A&lle kopieren"},
      {"SHUTTLE.FROM_HEADER",           "&Verf\u00fcgbar:"},
      {"SHUTTLE.TO_HEADER",             "&Ausgew\u00e4hlt:"},

      // pivot.PivotSelector
      {"PIVOT.MENU_PIVOT",              "Pivot zu"},
      {"PIVOT.MENU_SWAP",               "Swappen mit"},
      {"PIVOT.MENU_BEFORE",             "Vor {0}"},
      {"PIVOT.MENU_AFTER",              "Nach {0}"},
      {"PIVOT.MENU_COLUMN",             "Spalten-Header"},
      {"PIVOT.MENU_ROW",                "Zeilen-Header"},
      {"PIVOT.MENU_PAGING",             "Seitenkomponente"},
      {"PIVOT.MENU_LEVEL",              "Ebene {0}"},

      // format.fontchooser.FontChooserPane
      {"FONTPANE.FONT",                 "Schrift&art:"},
      {"FONTPANE.BOLD",                 "Fett"},
      {"FONTPANE.ITALIC",               "Kursiv"},
      {"FONTPANE.SIZE",                 "&Gr\u00f6\u00dfe:"},
      {"FONTPANE.SHOW_ACTUAL",          "&Konkreter Schriftgrad"},
      {"FONTPANE.EXAMPLE",              "Beispiel:"},
      {"FONTPANE.EXAMPLE_TEXT",         "Aaa Bbb Ccc"},

      // format.FontDialog
      {"FONTDIALOG.TITLE",              "Schriftartauswahl"},

      {"FONTPANE.NORMAL",               "Suchen nach..."},

      // These are used for the FontChooser.
      {"FONTPANE.BACKGROUND_COLOR",     "&Hintergrund:"},
      {"FONTPANE.BORDER_COLOR",         "&Rand:"},
      {"FONTPANE.TEXT_COLOR",           "&Text:"},
      {"FONTPANE.STRIKETHRU",           "Durchstreichen"},
      {"FONTPANE.UNDERLINE",            "Unterstreichen"},
      {"FONTPANE.EXPANDED",             "Erweitert"},
      {"FONTPANE.SEMI_EXPANDED",        "Halb erweitert"},
      {"FONTPANE.CONDENSED",            "Komprimiert"},
      {"FONTPANE.SEMI_CONDENSED",       "Halbkomprimiert"},
      {"FONTPANE.WIDTH",                "Ab&stand"},
      {"FONTPANE.STYLE",                "Stil:"},
      {"FONTPANE.SUPERSCRIPT",          "Hochstellen"},
      {"FONTPANE.SUBSCRIPT",            "Tiefstellen"},
      {"FONTPANE.ALIGNMENT",            "Ausrichtung"},
      {"FONTPANE.JUSTIFY_LEFT",         "Linksb\u00fcndig"},
      {"FONTPANE.JUSTIFY_CENTER",       "Mitte"},
      {"FONTPANE.JUSTIFY_RIGHT",        "Rechtsb\u00fcndig"},
      {"FONTPANE.JUSTIFY_START",        "Anfang"},
      {"FONTPANE.JUSTIFY_MIDDLE",       "Mitte"},
      {"FONTPANE.JUSTIFY_END",          "Ende"},
      {"FONTPANE.JUSTIFY_TOP",          "Oben"},
      {"FONTPANE.JUSTIFY_BOTTOM",       "Unten"},
      {"FONTPANE.JUSTIFY_FULL",         "Ausrichten"},
      {"FONTPANE.COLOR",                "Farbe"},

      // format.colorchooser.ColorPalette
      {"COLORPALETTE.COLOR_PALETTE_TITLE", "Farbpaletteneditor"},
      {"COLORPALETTE.AVAILABLE_COLORS", "Verf\u00fcgbare &Farben"},
      {"COLORPALETTE.CUSTOM_COLORS",    "B&enutzerdefinierte Farben"},
      {"COLORPALETTE.EDIT_COLOR",       "Benutzerdefinierte Farbe &bearbeiten..."},
      {"COLORPALETTE.NO_COLOR",         "Keine Farbe"},
      {"COLORPALETTE.COLOR_NAME",       "Farbname:"},
      {"COLORPALETTE.TOOLTIP",          "Rot: {0,number,integer}\nGr\u00fcn: {1,number,integer}\nBlau: {2,number,integer}"},

      // format.colorchooser.ColorChooser
      {"COLORCHOOSER.TITLE",            "Farbauswahl"},
      {"COLORCHOOSER.RED_LABEL",        "&R:"},
      {"COLORCHOOSER.GREEN_LABEL",      "&G:"},
      {"COLORCHOOSER.BLUE_LABEL",       "&B:"},
      {"COLORCHOOSER.YELLOW_LABEL",     "&Y:"},
      {"COLORCHOOSER.MAGENTA_LABEL",    "&M:"},
      {"COLORCHOOSER.CYAN_LABEL",       "&C:"},

      {"COLORCHOOSER.HUE_LABEL",        "&Farbton:"},
      {"COLORCHOOSER.SAT_LABEL",        "&S\u00e4tt:"},
      {"COLORCHOOSER.LUM_LABEL",        "&Int:"},

      {"COLORCHOOSER.HTML_LABEL",       "HTML-He&x:"},
      {"COLORCHOOSER.SELECTED_COLOR",   "Ausgew\u00e4hlte Farbe:"},
      {"COLORCHOOSER.ORIGINAL_COLOR",   "Urspr\u00fcngliche Farbe:"},
      {"COLORCHOOSER.COLOR_NAME",       "Farb&name:"},

      {"COLORCHOOSER.COLOR_SELECTOR",   "Farbauswahlassistent:"}, 

      {"COLORCHOOSER.HUE_DESCRIPTION",  "Farbton"},
      {"COLORCHOOSER.SAT_DESCRIPTION",  "S\u00e4ttigung"},
      {"COLORCHOOSER.LUM_DESCRIPTION",  "Intensit\u00e4t"},

      {"COLORCHOOSER.RED_DESCRIPTION",  "Rot"},
      {"COLORCHOOSER.GREEN_DESCRIPTION","Gr\u00fcn"},
      {"COLORCHOOSER.BLUE_DESCRIPTION", "Blau"},
      {"COLORCHOOSER.YELLOW_DESCRIPTION", "Gelb"},
      {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"},
      {"COLORCHOOSER.CYAN_DESCRIPTION", "Zyan"},
      {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Helligkeit"},
      {"COLORCHOOSER.BRIGHTNESS_LABEL", "&Hell:"},


      // format.colorchooser.ColorChoice
      {"COLORCHOICE.AUTOMATIC",         "&Automatisch"},
      {"COLORCHOICE.DEFAULT",           "&Standard"},
      {"COLORCHOICE.NO_COLOR",          "&Transparent"},
      {"COLORCHOICE.EDIT_COLOR",        "&Bearbeiten..."},
      {"COLORCHOICE.DEFAULT_TOOLTIP",   "Standardfarbe, Rot: {0, number,integer}, Gr\u00fcn: {1,number,integer}, Blau: {2,number,integer}"},
      
      // form.PageItem
      {"PAGEITEM.SELECT_LABEL",         "W\u00e4hlen Sie einen &Wert f\u00fcr {0}:"},
      {"PAGEITEM.SELECT_DIALOG_TITLE",  "Wert ausw\u00e4hlen"},

      // dialog.JEWTDialog
      {"JEWTDIALOG.CLOSE",              "&Schlie\u00dfen"},
      {"JEWTDIALOG.YES",                "&Ja"},
      {"JEWTDIALOG.NO",                 "&Nein"},

      // dialog.JEWTPage
      {"WIZARD.APPLY",            "&Anwenden"},
      {"WIZARD.SKIP_NEXT_TIME_TEXT", "&Diese Seite nicht mehr anzeigen"},



      // OK Button Text
      {"OK",                            "OK"},
      {"CANCEL",                        "Abbrechen"},
      {"HELP",                          "&Hilfe"},

      {"SHUTTLE.BUTTON_TOOL_TIP",       "{0} ({1})"}
    };

  /**
   * Every instance returns the same static array, not a copy. ListResourceBundle calls this method
   * when it first needs to resolve a key, and it builds its lookup and its getKeys enumeration
   * from these rows. Any string this bundle is meant to offer must therefore appear as a row in
   * contents. Ampersands and format patterns are handed back exactly as written, and interpreting
   * them is left to whoever reads the value.
   */
  public Object[][] getContents()
  {
    // An empty array would still be valid input for ListResourceBundle. In that case every key
    // would fall through to the parent bundle, or throw MissingResourceException if no parent had
    // it.
    return contents;
  }
}
