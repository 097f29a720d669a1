/*
 * Holds the Romanian display text for the oracle.bali.ewt.resource.JEWTBundle family, with the
 * same keys as the pt_BR table. ResourceBundle.getBundle selects this class for the ro locale, and
 * also for any Romanian locale variant that has no more specific class. The inherited
 * ListResourceBundle code turns the array returned by getContents into a hash lookup. No code here
 * reads, formats or checks the values. Placeholders such as {0} are left for the caller to fill,
 * and so are the ampersands.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle builds this class by reflection, so it needs the implicit public
 * no-argument constructor. Lookup and key enumeration come from ListResourceBundle. When a key is
 * absent here, ResourceBundle.getString checks the parent bundles that getBundle linked, and it
 * throws MissingResourceException only after the whole chain fails. Any key used by callers but
 * missing from this table shows up in the fallback locale's wording instead of Romanian.
 */
public class JEWTBundle_ro extends ListResourceBundle {
  static final Object[][]contents = {
    {"WIZARD.TITLE_FINISH",             "{0} - Terminare"},
    {"COLORCHOOSER.COLOR_SELECTOR",     "Selector de culori:"},
    {"PAGEITEM.SELECT_DIALOG_TITLE",    "Selectare valoare"},
    {"FONTPANE.SIZE",                   "Dimen&siune:"},
    {"PIVOT.MENU_SWAP",                 "Permutare cu"},
    {"WIZARD.TITLE_DASH",               "{0} - {1}"},
    {"FONTPANE.SEMI_CONDENSED",         "Semicondensat"},
    {"FONTPANE.JUSTIFY_END",            "Sf\u00E2r\u015fit"},
    {"COLORCHOOSER.BRIGHTNESS_LABEL",   "S&tr:"},
    {"COLORPALETTE.COLOR_NAME",         "Nume culoare:"},
    {"PIVOT.MENU_AFTER",                "Dup\u0103 {0}"},
    {"FONTPANE.CONDENSED",              "Condensat"},
    {"JEWTDIALOG.YES",                  "&Da"},
    {"FONTPANE.BORDER_COLOR",           "&Bordur\u0103:"},
    {"COLORCHOOSER.HUE_DESCRIPTION",    "Nuan\u0163\u0103"},
    {"SHUTTLE.REMOVE_ALL",              "E&liminare global\u0103"},
    {"FONTPANE.JUSTIFY_MIDDLE",         "Mijloc"},
    {"FONTPANE.JUSTIFY_START",          "\u00CEnceput"},
    {"FONTPANE.JUSTIFY_CENTER",         "Centru"},
    {"COLORCHOOSER.HTML_LABEL",         "HTML He&x:"},
    {"SHUTTLE.COPY",                    "&Copiere"},
    {"SHUTTLE.REORDER_TOP",             "&\u00CEnceputul listei"},
    {"COLORCHOOSER.BLUE_LABEL",         "&B:"},
    {"PIVOT.MENU_BEFORE",               "\u00CEnainte de {0} "},
    {"PIVOT.MENU_ROW",                  "Antet r\u00E2nd"},
    {"PIVOT.MENU_COLUMN",               "Antet coloan\u0103"},
    {"FONTPANE.JUSTIFY_FULL",           "\u00CEncadrare"},
    {"FONTPANE.STYLE",                  "Stil:"},
    {"COLORCHOOSER.GREEN_LABEL",        "&G:"},
    {"COLORCHOICE.DEFAULT",             "&Prestabilit"},
    {"COLORCHOOSER.BLUE_DESCRIPTION",   "Albastru"},
    {"COLORPALETTE.EDIT_COLOR",         "&Editare culoare personalizat\u0103..."},
    {"COLORPALETTE.COLOR_PALETTE_TITLE","Editor palet\u0103 de culori"},
    {"FONTPANE.ITALIC",                 "Cursiv"},
    {"WIZARD.TITLE_OTHER",              "{0} - Pasul {1,number,integer} din {2,number,integer}: {3}"},
    {"FONTPANE.ALIGNMENT",              "Aliniere"},
    {"SHUTTLE.REORDER_DOWN",            "&Jos"},
    {"FONTPANE.UNDERLINE",              "Subliniat"},
    {"FONTPANE.EXAMPLE_TEXT",           "Aaa Bbb Ccc"},
    {"COLORCHOOSER.GREEN_DESCRIPTION",  "Verde"},
    {"COLORCHOOSER.TITLE",              "Selector de culori"},
    {"FONTPANE.FONT",                   "&Font:"},
    {"SHUTTLE.REORDER_BOTTOM",          "&Sf\u00E2r\u015fitul listei"},
    {"WIZARD.FINISH",                   "&Terminare"},
    {"FONTPANE.JUSTIFY_TOP",            "Sus"},
    {"COLORCHOOSER.SAT_DESCRIPTION",    "Satura\u0163ie"},
    {"COLORPALETTE.NO_COLOR",           "F\u0103r\u0103 culori"},
    {"FONTPANE.EXAMPLE",                "Exemplu:"},
    {"SHUTTLE.FROM_HEADER",             "&Disponibil:"},
    {"FONTPANE.EXPANDED",               "Expandat"},
    {"SHUTTLE.COPY_ALL",                "Copiere gl&obal\u0103"},
    {"COLORCHOOSER.LUM_DESCRIPTION",    "Luminozitate"},
    {"COLORCHOICE.AUTOMATIC",           "&Automat"},
    {"FONTPANE.STRIKETHRU",             "T\u0103iat"},
    {"FONTPANE.JUSTIFY_RIGHT",          "Dreapta"},
    {"COLORCHOICE.DEFAULT_TOOLTIP",     "Culoare prestabilit\u0103, Ro\u015fu: {0, number,integer}, " + 
                                        "Verde: {1,number,integer}, Albastru: {2,number,integer}"},
    {"WIZARD.TITLE_WELCOME",            "{0} - Bun venit"},
    {"WIZARD.SKIP_NEXT_TIME_TEXT",      "&F\u0103r\u0103 aceast\u0103 pagin\u0103 data viitoare"},
    {"COLORCHOOSER.YELLOW_LABEL",       "&Y:"},
    {"COLORCHOOSER.HUE_LABEL",          "&Nuan\u0163\u0103:"},
    {"FONTPANE.WIDTH",                  "S&pa\u0163iere"},
    {"JEWTDIALOG.NO",                   "&Nu"},
    {"WIZARD.APPLY",                    "&Aplicare"},
    {"SHUTTLE.BUTTON_TOOL_TIP",         "{0} ({1})"},
    {"COLORCHOICE.NO_COLOR",            "&Transparent"},
    {"COLORCHOOSER.SELECTED_COLOR",     "Culoare selectat\u0103:"},
    {"FONTPANE.TEXT_COLOR",             "&Text:"},
    {"SHUTTLE.TO_HEADER",               "&Selectat:"},
    {"SHUTTLE.MOVE",                    "A&d\u0103ugare"},
    {"CANCEL",                          "Renun\u0163are"},
    {"COLORCHOOSER.SAT_LABEL",          "&Sat:"},
    {"WIZARD.PREV",                     "&\u00CEnapoi"},
    {"PIVOT.MENU_PIVOT",                "Pivotare spre"},
    {"COLORCHOOSER.RED_DESCRIPTION",    "Ro\u015fu"},
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "Galben"},
    {"COLORCHOOSER.MAGENTA_LABEL",      "&M:"},
    {"COLORCHOOSER.COLOR_NAME",         "&Nume culoare:"},
    {"SHUTTLE.REMOVE",                  "&Eliminare"},
    {"FONTPANE.JUSTIFY_BOTTOM",         "Jos"},
    {"FONTPANE.BOLD",                   "Aldin"},
    {"FONTPANE.BACKGROUND_COLOR",       "Fun&dal:"},
    {"FONTPANE.NORMAL",                 "Normal"},
    {"PAGEITEM.SELECT_LABEL",           "Selecta\u0163i o &valoare pentru {0}:"},
    {"SHUTTLE.MOVE_ALL",                "Ad\u0103ugare &global\u0103"},
    {"WIZARD.HELP",                     "A&sisten\u0163\u0103"},
    {"FONTPANE.SUBSCRIPT",              "Indice inferior"},
    {"JEWTDIALOG.CLOSE",                "\u00CEn&chidere"},
    {"COLORPALETTE.AVAILABLE_COLORS",   "&Culori disponibile"},
    {"OK",                              "OK"},
    {"COLORCHOOSER.ORIGINAL_COLOR",     "Culoare original\u0103:"},
    {"COLORCHOICE.EDIT_COLOR",          "&Editare..."},
    {"FONTPANE.JUSTIFY_LEFT",           "St\u00E2nga"},
    {"FONTDIALOG.TITLE",                "Selector de fonturi"},
    {"COLORPALETTE.TOOLTIP",            "Ro\u015fu: {0,number,integer}\nVerde: {1,number,integer}\nAlbastru: {2,number,integer}"},
    {"COLORPALETTE.CUSTOM_COLORS",      "C&ulori personalizate"},
    {"WIZARD.CANCEL",                   "Renun\u0163are"},
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"},
    {"FONTPANE.SEMI_EXPANDED",          "Semiexpandat"},
    {"FONTPANE.SUPERSCRIPT",            "Indice superior"},
    {"PIVOT.MENU_PAGING",               "Component\u0103 de paginare"},
    {"WIZARD.NEXT",                     "&Continuare"},
    {"SHUTTLE.REORDER_UP",              "&Sus"},
    {"COLORCHOOSER.CYAN_DESCRIPTION",   "Cian"},
    {"FONTPANE.SHOW_ACTUAL",            "Dimensiune &real\u0103 font"},
    {"COLORCHOOSER.RED_LABEL",          "&R:"},
    {"COLORCHOOSER.CYAN_LABEL",         "&C:"},
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION","Str\u0103lucire"},
    {"HELP",                            "A&sisten\u0163\u0103"},
    {"PIVOT.MENU_LEVEL",                "Nivel {0}"},
    {"COLORCHOOSER.LUM_LABEL",          "&Lum:"},
    {"WIZARD.WELCOME",                  "Bun venit"},
    {"FONTPANE.COLOR",                  "Culoare"},
  };

  /**
   * The first lookup on a bundle instance calls this method, and the inherited code copies its
   * rows into a map. Each call returns the shared static array itself rather than a copy.
   * Formatted with MessageFormat and the arguments "Setup", 2, 5 and "Fonts", WIZARD.TITLE_OTHER
   * gives "Setup - Pasul 2 din 5: Fonts". COLORPALETTE.TOOLTIP with 255, 0 and 128 gives three
   * lines, the second being "Verde: 0". A renamed key must be renamed in every locale class, or
   * the lookup falls back.
   */
  public Object[][] getContents() {
    return contents;
  }
}
