package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * The class and its implicit no-argument constructor have to remain public, because getBundle
 * instantiates bundles reflectively. A class that getBundle cannot instantiate that way is not
 * used for the locale.
 */
public class JEWTBundle_hu extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle the first time an instance is asked for a key or its key set,
   * under a lock, after which the rows live in a hash map owned by that instance. Each row must be
   * a String key followed by a non-null value. A null in either position fails that first load
   * with a NullPointerException, and a non-String key fails it with a ClassCastException, so a
   * single bad row stops every key of this bundle from loading.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys must stay identical to the base bundle's keys, and each key once, since a repeated key
   * leaves only one of its values reachable. Word order differs from the other locales, so
   * argument numbers move within the text: the wizard step title reads the step number {1} before
   * the total {2}, giving "3. lépés ... 7" for step 3 of 7. The MessageFormat numbers must match
   * the arguments the callers supply, and "number,integer" prints them as whole numbers. In the
   * default color tooltip, arguments 0, 1 and 2 fill the red, green and blue values. Line breaks
   * written as \n inside the palette tooltip split it into three lines, one for each color channel.
   */
  static final Object[][] contents = {
    {"WIZARD.TITLE_FINISH", "{0} - Befejez\u00e9s"},
    {"COLORCHOOSER.COLOR_SELECTOR", "Sz\u00edn kiv\u00e1laszt\u00e1sa:"},
    {"PAGEITEM.SELECT_DIALOG_TITLE", "\u00c9rt\u00e9k kiv\u00e1laszt\u00e1sa"},
    {"FONTPANE.SIZE", "&M\u00e9ret:"},
    {"PIVOT.MENU_SWAP", "Felcser\u00e9l\u00e9s a k\u00f6vetkez\u0151vel:"},
    {"WIZARD.TITLE_DASH", "{0} - {1}"},
    {"FONTPANE.SEMI_CONDENSED", "F\u00e9ls\u0171r\u00edtett"},
    {"FONTPANE.JUSTIFY_END", "V\u00e9g\u00e9re"},
    {"COLORCHOOSER.BRIGHTNESS_LABEL", "&F\u00e9nyer\u0151:"},
    {"COLORPALETTE.COLOR_NAME", "Sz\u00edn neve:"},
    {"PIVOT.MENU_AFTER", "{0} ut\u00e1n"},
    {"FONTPANE.CONDENSED", "S\u0171r\u00edtett"},
    {"JEWTDIALOG.YES", "&Igen"},
    {"FONTPANE.BORDER_COLOR", "Ke&ret:"},
    {"COLORCHOOSER.HUE_DESCRIPTION", "Sz\u00edn"},
    {"SHUTTLE.REMOVE_ALL", "\u00d6&sszes elem elt\u00e1vol\u00edt\u00e1sa"},
    {"FONTPANE.JUSTIFY_MIDDLE", "K\u00f6z\u00e9pre"},
    {"FONTPANE.JUSTIFY_START", "Elej\u00e9re"},
    {"FONTPANE.JUSTIFY_CENTER", "K\u00f6z\u00e9pre"},
    {"COLORCHOOSER.HTML_LABEL", "HTML-&hexak\u00f3d:"},
    {"SHUTTLE.COPY", "&M\u00e1sol\u00e1s"},
    {"SHUTTLE.REORDER_TOP", "Az &elej\u00e9re"},
    {"COLORCHOOSER.BLUE_LABEL", "&B:"},
    {"PIVOT.MENU_BEFORE", "{0} el\u0151tt"},
    {"PIVOT.MENU_ROW", "Sor fejl\u00e9ce"},
    {"PIVOT.MENU_COLUMN", "Oszlop fejl\u00e9ce"},
    {"FONTPANE.JUSTIFY_FULL", "Sorkiz\u00e1rt"},
    {"FONTPANE.STYLE", "St\u00edlus:"},
    {"COLORCHOOSER.GREEN_LABEL", "&G:"},
    {"COLORCHOICE.DEFAULT", "A&lap\u00e9rtelmezett"},
    {"COLORCHOOSER.BLUE_DESCRIPTION", "K\u00e9k"},
    {"COLORPALETTE.EDIT_COLOR", "&Egyedi sz\u00edn szerkeszt\u00e9se..."},
    {"COLORPALETTE.COLOR_PALETTE_TITLE", "Sz\u00ednpaletta-szerkeszt\u0151"},
    {"FONTPANE.ITALIC", "D\u0151lt"},
    {"WIZARD.TITLE_OTHER", "{0} - {1,number,integer}. l\u00e9p\u00e9s a k\u00f6vetekez\u0151b\u0151l: {2,number,integer}: {3}"},
    {"FONTPANE.ALIGNMENT", "Igaz\u00edt\u00e1s"},
    {"SHUTTLE.REORDER_DOWN", "&Le"},
    {"FONTPANE.UNDERLINE", "Al\u00e1h\u00fazott"},
    {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"},
    {"COLORCHOOSER.GREEN_DESCRIPTION", "Z\u00f6ld"},
    {"COLORCHOOSER.TITLE", "Sz\u00ednkiv\u00e1laszt\u00f3"},
    {"FONTPANE.FONT", "&Bet\u0171k\u00e9szlet:"},
    {"SHUTTLE.REORDER_BOTTOM", "&A v\u00e9g\u00e9re"},
    {"WIZARD.FINISH", "&Befejez\u00e9s"},
    {"FONTPANE.JUSTIFY_TOP", "Fel\u00fclre"},
    {"COLORCHOOSER.SAT_DESCRIPTION", "Tel\u00edtetts\u00e9g"},
    {"COLORPALETTE.NO_COLOR", "Nincs sz\u00edn"},
    {"FONTPANE.EXAMPLE", "P\u00e9lda:"},
    {"SHUTTLE.FROM_HEADER", "&V\u00e1laszthat\u00f3:"},
    {"FONTPANE.EXPANDED", "Ritk\u00edtott"},
    {"SHUTTLE.COPY_ALL", "\u00d6sszes elem &m\u00e1sol\u00e1sa"},
    {"COLORCHOOSER.LUM_DESCRIPTION", "F\u00e9nyess\u00e9g"},
    {"COLORCHOICE.AUTOMATIC", "&Automatikus"},
    {"FONTPANE.STRIKETHRU", "\u00c1th\u00fazott"},
    {"FONTPANE.JUSTIFY_RIGHT", "Jobbra"},
    {"COLORCHOICE.DEFAULT_TOOLTIP", "Alap\u00e9rtelmezett sz\u00edn, V\u00f6r\u00f6s: {0, number,integer}, Z\u00f6ld: {1,number,integer}, K\u00e9k: {2,number,integer}"},
    {"WIZARD.TITLE_WELCOME", "{0} - \u00dcdv\u00f6zlet"},
    {"WIZARD.SKIP_NEXT_TIME_TEXT", "&Legk\u00f6zelebb hagyja ki ezt az oldalt"},
    {"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
    {"COLORCHOOSER.HUE_LABEL", "&Sz\u00edn:"},
    {"FONTPANE.WIDTH", "&Bet\u0171k\u00f6z"},
    {"JEWTDIALOG.NO", "&Nem"},
    {"WIZARD.APPLY", "&Alkalmaz\u00e1s"},
    {"SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})"},
    {"COLORCHOICE.NO_COLOR", "&\u00c1tl\u00e1tsz\u00f3"},
    {"COLORCHOOSER.SELECTED_COLOR", "Kiv\u00e1lasztott sz\u00edn:"},
    {"FONTPANE.TEXT_COLOR", "&Sz\u00f6veg:"},
    {"SHUTTLE.TO_HEADER", "&Kijel\u00f6lt:"},
    {"SHUTTLE.MOVE", "&Hozz\u00e1ad\u00e1s"},
    {"CANCEL", "M\u00e9gse"},
    {"COLORCHOOSER.SAT_LABEL", "&Tel\u00edtetts\u00e9g:"},
    {"WIZARD.PREV", "&Vissza"},
    {"PIVOT.MENU_PIVOT", "Elforgat\u00e1s a k\u00f6vetkez\u0151be:"},
    {"COLORCHOOSER.RED_DESCRIPTION", "V\u00f6r\u00f6s"},
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "S\u00e1rga"},
    {"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
    {"COLORCHOOSER.COLOR_NAME", "Sz\u00edn &neve:"},
    {"SHUTTLE.REMOVE", "&Elt\u00e1vol\u00edt\u00e1s"},
    {"FONTPANE.JUSTIFY_BOTTOM", "Alulra"},
    {"FONTPANE.BOLD", "F\u00e9lk\u00f6v\u00e9r"},
    {"FONTPANE.BACKGROUND_COLOR", "&H\u00e1tt\u00e9r:"},
    {"FONTPANE.NORMAL", "Norm\u00e1l"},
    {"PAGEITEM.SELECT_LABEL", "&V\u00e1lassza ki {0} \u00e9rt\u00e9k\u00e9t:"},
    {"SHUTTLE.MOVE_ALL", "\u00d6sszes elem h&ozz\u00e1ad\u00e1sa"},
    {"WIZARD.HELP", "&S\u00fag\u00f3"},
    {"FONTPANE.SUBSCRIPT", "Als\u00f3 index"},
    {"JEWTDIALOG.CLOSE", "&Bez\u00e1r\u00e1s"},
    {"COLORPALETTE.AVAILABLE_COLORS", "&V\u00e1laszthat\u00f3 sz\u00ednek:"},
    {"OK", "OK"},
    {"COLORCHOOSER.ORIGINAL_COLOR", "Eredeti sz\u00edn:"},
    {"COLORCHOICE.EDIT_COLOR", "Sz&erkeszt\u00e9s..."},
    {"FONTPANE.JUSTIFY_LEFT", "Balra"},
    {"FONTDIALOG.TITLE", "Bet\u0171t\u00edpus-kiv\u00e1laszt\u00f3"},
    {"COLORPALETTE.TOOLTIP", "V\u00f6r\u00f6s: {0,number,integer}\nZ\u00f6ld: {1,number,integer}\nK\u00e9k: {2,number,integer}"},
    {"COLORPALETTE.CUSTOM_COLORS", "E&gyedi sz\u00ednek"},
    {"WIZARD.CANCEL", "M\u00e9gse"},
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "B\u00edbor"},
    {"FONTPANE.SEMI_EXPANDED", "F\u00e9lritk\u00edtott"},
    {"FONTPANE.SUPERSCRIPT", "Fels\u0151 index"},
    {"PIVOT.MENU_PAGING", "Lapoz\u00e1si komponens"},
    {"WIZARD.NEXT", "&K\u00f6vetkez\u0151"},
    {"SHUTTLE.REORDER_UP", "&Fel"},
    {"COLORCHOOSER.CYAN_DESCRIPTION", "Ci\u00e1nk\u00e9k"},
    {"FONTPANE.SHOW_ACTUAL", "&T\u00e9nyleges bet\u0171m\u00e9ret"},
    {"COLORCHOOSER.RED_LABEL", "&R:"},
    {"COLORCHOOSER.CYAN_LABEL", "&C:"},
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "F\u00e9nyer\u0151"},
    {"HELP", "&S\u00fag\u00f3"},
    {"PIVOT.MENU_LEVEL", "{0} szint"},
    {"COLORCHOOSER.LUM_LABEL", "&F\u00e9nyess\u00e9g:"},
    {"WIZARD.WELCOME", "\u00dcdv\u00f6zlet"},
    {"FONTPANE.COLOR", "Sz\u00edn"}
  };
}
