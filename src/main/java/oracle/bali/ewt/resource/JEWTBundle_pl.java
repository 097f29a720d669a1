/*
 * Supplies Polish display strings as a java.util.ListResourceBundle that maps dotted String keys
 * to translated text. ResourceBundle.getBundle picks this class by its _pl suffix when a Polish
 * locale is requested. It then calls getContents and loads the pairs into a lookup map, so
 * getString with a key such as WIZARD.NEXT returns the matching Polish text. Keys not defined here
 * are looked up in the bundle's parent chain. Several values are java.text.MessageFormat patterns
 * whose numbered placeholders the caller must fill before display.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * <b>Jezyk polski - tlumaczenie.</b>
 *
 */
public class JEWTBundle_pl extends ListResourceBundle
{
  /**
   * Hands the static table straight to ListResourceBundle, which calls this method the first time
   * a key is requested and builds its internal map from the returned rows. The result is the
   * shared field itself, not a copy, so every call sees the same array object.
   */
  public Object[][] getContents()
  {
    // Because the live array is returned, code in this package that wrote into contents before the
    // first lookup would change the strings the bundle serves. Writes made after the map has been
    // built would not be seen by lookups. The '&' characters inside values are stored as written;
    // this class does not interpret them.
    return contents;
  }

  static final Object[][] contents =
  {
    { "WIZARD.TITLE_FINISH",                "{0} - zako\u0144czenie" },
    { "COLORCHOOSER.COLOR_SELECTOR",        "Selektor kolor\u00f3w:" },
    { "PAGEITEM.SELECT_DIALOG_TITLE",       "Wybieranie warto\u015bci" },
    { "FONTPANE.SIZE",                      "&Rozmiar:" },
    { "PIVOT.MENU_SWAP",                    "Zamie\u0144 z" },
    { "WIZARD.TITLE_DASH",                  "{0} - {1}" },
    { "FONTPANE.SEMI_CONDENSED",            "P\u00f3\u0142zag\u0119szczone" },
    { "FONTPANE.JUSTIFY_END",               "Do ko\u0144ca" },
    { "COLORCHOOSER.BRIGHTNESS_LABEL",      "&Jaskr.:" },
    { "COLORPALETTE.COLOR_NAME",            "Nazwa koloru:" },
    { "PIVOT.MENU_AFTER",                   "Po {0}" },
    { "FONTPANE.CONDENSED",                 "Zag\u0119szczone" },
    { "JEWTDIALOG.YES",                     "&Tak" },
    { "FONTPANE.BORDER_COLOR",              "&Kraw\u0119d\u017a:" },
    { "COLORCHOOSER.HUE_DESCRIPTION",       "Odcie\u0144" },
    { "SHUTTLE.REMOVE_ALL",                 "U&su\u0144 wszystkie" },
    { "FONTPANE.JUSTIFY_MIDDLE",            "Do \u015brodka" },
    { "FONTPANE.JUSTIFY_START",             "Do pocz\u0105tku" },
    { "FONTPANE.JUSTIFY_CENTER",            "Wy\u015brodkowane" },
    { "COLORCHOOSER.HTML_LABEL",            "HTML &szesnastkowo:" },
    { "SHUTTLE.COPY",                       "&Kopiuj" },
    { "SHUTTLE.REORDER_TOP",                "Na g\u00f3&r\u0119" },
    { "COLORCHOOSER.BLUE_LABEL",            "&B:" },
    { "PIVOT.MENU_BEFORE",                  "Przed {0} " },
    { "PIVOT.MENU_ROW",                     "Nag\u0142\u00f3wek wiersza" },
    { "PIVOT.MENU_COLUMN",                  "Nag\u0142\u00f3wek kolumny" },
    { "FONTPANE.JUSTIFY_FULL",              "Wyjustowane" },
    { "FONTPANE.STYLE",                     "Styl:" },
    { "COLORCHOOSER.GREEN_LABEL",           "&G:" },
    { "COLORCHOICE.DEFAULT",                "&Domy\u015blny" },
    { "COLORCHOOSER.BLUE_DESCRIPTION",      "Niebieski" },
    { "COLORPALETTE.EDIT_COLOR",            "&Edytuj kolory niestandardowe..." },
    { "COLORPALETTE.COLOR_PALETTE_TITLE",   "Edytor palety kolor\u00f3w" },
    { "FONTPANE.ITALIC",                    "Kursywa" },
    { "WIZARD.TITLE_OTHER",                 "{0} - Etap {1,number,integer} z {2,number,integer}: {3}" },
    { "FONTPANE.ALIGNMENT",                 "Wyr\u00f3wnanie" },
    { "SHUTTLE.REORDER_DOWN",               "W &d\u00f3\u0142" },
    { "FONTPANE.UNDERLINE",                 "Podkre\u015blenie" },
    { "FONTPANE.EXAMPLE_TEXT",              "Aaa Bbb Ccc" },
    { "COLORCHOOSER.GREEN_DESCRIPTION",     "Zielony" },
    { "COLORCHOOSER.TITLE",                 "Wybieranie kolor\u00f3w" },
    { "FONTPANE.FONT",                      "C&zcionka:" },
    { "SHUTTLE.REORDER_BOTTOM",             "&Na d\u00f3\u0142" },
    { "WIZARD.FINISH",                      "Za&ko\u0144cz" },
    { "FONTPANE.JUSTIFY_TOP",               "Do g\u00f3ry" },
    { "COLORCHOOSER.SAT_DESCRIPTION",       "Nasycenie" },
    { "COLORPALETTE.NO_COLOR",              "Bez koloru" },
    { "FONTPANE.EXAMPLE",                   "Przyk\u0142ad:" },
    { "SHUTTLE.FROM_HEADER",                "Dos&t\u0119pne:" },
    { "FONTPANE.EXPANDED",                  "Rozszerzone" },
    { "SHUTTLE.COPY_ALL",                   "K&opiuj wszystkie" },
    { "COLORCHOOSER.LUM_DESCRIPTION",       "Luminancja" },
    { "COLORCHOICE.AUTOMATIC",              "&Automatyczny" },
    { "FONTPANE.STRIKETHRU",                "Przekre\u015blenie" },
    { "FONTPANE.JUSTIFY_RIGHT",             "Do prawej" },
    { "COLORCHOICE.DEFAULT_TOOLTIP",        "Kolor domy\u015blny, czerwony: {0, number,integer}, zielony: {1,number,integer}, niebieski: {2,number,integer}" },
    { "WIZARD.TITLE_WELCOME",               "{0} - witamy" },
    { "WIZARD.SKIP_NEXT_TIME_TEXT",         "&Nast\u0119pnym razem pomi\u0144 t\u0119 stron\u0119" },
    { "COLORCHOOSER.YELLOW_LABEL",          "&Y:" },
    { "COLORCHOOSER.HUE_LABEL",             "&Odcie\u0144:" },
    { "FONTPANE.WIDTH",                     "&Odst\u0119py" },
    { "JEWTDIALOG.NO",                      "&Nie" },
    { "WIZARD.APPLY",                       "&Zastosuj" },
    { "SHUTTLE.BUTTON_TOOL_TIP",            "{0} ({1})" },
    { "COLORCHOICE.NO_COLOR",               "&Przezroczysty" },
    { "COLORCHOOSER.SELECTED_COLOR",        "Wybrany kolor:" },
    { "FONTPANE.TEXT_COLOR",                "&Tekst:" },
    { "SHUTTLE.TO_HEADER",                  "Wy&brane:" },
    { "SHUTTLE.MOVE",                       "Dod&aj" },
    { "CANCEL",                             "Anuluj" },
    { "COLORCHOOSER.SAT_LABEL",             "&Nasyc.:" },
    { "WIZARD.PREV",                        "&Wstecz" },
    { "PIVOT.MENU_PIVOT",                   "Przestaw do" },
    { "COLORCHOOSER.RED_DESCRIPTION",       "Czerwony" },
    { "COLORCHOOSER.YELLOW_DESCRIPTION",    "\u017b\u00f3\u0142ty" },
    { "COLORCHOOSER.MAGENTA_LABEL",         "&M:" },
    { "COLORCHOOSER.COLOR_NAME",            "&Nazwa koloru:" },
    { "SHUTTLE.REMOVE",                     "&Usu\u0144" },
    { "FONTPANE.JUSTIFY_BOTTOM",            "Do do\u0142u" },
    { "FONTPANE.BOLD",                      "Pogrubienie" },
    { "FONTPANE.BACKGROUND_COLOR",          "T\u0142&o:" },
    { "FONTPANE.NORMAL",                    "Normalne" },
    { "PAGEITEM.SELECT_LABEL",              "Prosz\u0119 wybra\u0107 &warto\u015b\u0107 dla {0}:" },
    { "SHUTTLE.MOVE_ALL",                   "D&odaj wszystkie" },
    { "WIZARD.HELP",                        "Pomo&c" },
    { "FONTPANE.SUBSCRIPT",                 "Indeks dolny" },
    { "JEWTDIALOG.CLOSE",                   "&Zamknij" },
    { "COLORPALETTE.AVAILABLE_COLORS",      "&Dost\u0119pne kolory" },
    { "OK",                                 "OK" },
    { "COLORCHOOSER.ORIGINAL_COLOR",        "Pierwotny kolor:" },
    { "COLORCHOICE.EDIT_COLOR",             "&Edytuj..." },
    { "FONTPANE.JUSTIFY_LEFT",              "Do lewej" },
    { "FONTDIALOG.TITLE",                   "Wybieranie czcionki" },
    { "COLORPALETTE.TOOLTIP",               "Czerwony: {0,number,integer}\nZielony: {1,number,integer}\nNiebieski: {2,number,integer}" },
    { "COLORPALETTE.CUSTOM_COLORS",         "Kolory &niestandardowe" },
    { "WIZARD.CANCEL",                      "Anuluj" },
    { "COLORCHOOSER.MAGENTA_DESCRIPTION",   "Purpurowy" },
    { "FONTPANE.SEMI_EXPANDED",             "P\u00f3\u0142rozszerzone" },
    { "FONTPANE.SUPERSCRIPT",               "Indeks g\u00f3rny" },
    { "PIVOT.MENU_PAGING",                  "Element stronicowy" },
    { "WIZARD.NEXT",                        "&Dalej" },
    { "SHUTTLE.REORDER_UP",                 "W &g\u00f3r\u0119" },
    { "COLORCHOOSER.CYAN_DESCRIPTION",      "Niebieskozielony" },
    { "FONTPANE.SHOW_ACTUAL",               "&Faktyczny rozmiar czcionki" },
    { "COLORCHOOSER.RED_LABEL",             "&R:" },
    { "COLORCHOOSER.CYAN_LABEL",            "&C:" },
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Jaskrawo\u015b\u0107" },
    { "HELP",                               "Pomo&c" },
    { "PIVOT.MENU_LEVEL",                   "Poziom {0}" },
    { "COLORCHOOSER.LUM_LABEL",             "&Lumin.:" },
    { "WIZARD.WELCOME",                     "Witamy" },
    { "FONTPANE.COLOR",                     "Kolor" }
  };
}
