/*
 * Supplies the Norwegian text for the same set of wizard, colour, font, shuttle, pivot and dialog
 * labels, keyed exactly like the Dutch table. ResourceBundle.getBundle selects this class by its
 * _no suffix. ListResourceBundle calls getContents once to fill its lookup map, and any key left
 * out here is resolved through the parent chain instead.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Adds only the table accessor to ListResourceBundle. Lookups such as getString("OK") go through
 * the inherited map, and a key found nowhere in the chain raises MissingResourceException.
 */
public class JEWTBundle_no extends ListResourceBundle {
  /**
   * Hands back the same static array on every call with no defensive copy, so the table's rows
   * must be treated as read-only. A null key or value in any row makes the inherited map loading
   * fail with NullPointerException at the first lookup.
   */
  public Object [][] getContents() {
    return contents;
  }

  
  /**
   * Rows pair a String key with its Norwegian String text. Placeholders follow MessageFormat, so
   * COLORPALETTE.TOOLTIP formatted with (255, 128, 0) gives three lines, "Rød: 255", "Grønn: 128"
   * and "Blå: 0", split by the embedded \n characters. Different keys may share a value, as
   * JUSTIFY_MIDDLE and JUSTIFY_CENTER both do here; only duplicate keys would collide.
   */
  static final Object [][] contents =
  {

{"WIZARD.TITLE_FINISH", "{0} - Fullfør"},
{"COLORCHOOSER.COLOR_SELECTOR", "Fargeutvelger:"},
{"PAGEITEM.SELECT_DIALOG_TITLE", "Velg verdi"},
{"FONTPANE.SIZE", "S&tørrelse:"},
{"PIVOT.MENU_SWAP", "Veksle med"},
{"WIZARD.TITLE_DASH", "{0} - {1}"},
{"FONTPANE.SEMI_CONDENSED", "Halvknepet"},
{"FONTPANE.JUSTIFY_END", "Slutt"},
{"COLORCHOOSER.BRIGHTNESS_LABEL", "L&ys:"},
{"COLORPALETTE.COLOR_NAME", "Fargenavn:"},
{"PIVOT.MENU_AFTER", "Etter {0}"},
{"FONTPANE.CONDENSED", "Knepet"},
{"JEWTDIALOG.YES", "&Ja"},
{"FONTPANE.BORDER_COLOR", "&Ramme:"},
{"COLORCHOOSER.HUE_DESCRIPTION", "Nyanse"},
{"SHUTTLE.REMOVE_ALL", "Fjern &alle"},
{"FONTPANE.JUSTIFY_MIDDLE", "Midtstill"},
{"FONTPANE.JUSTIFY_START", "Start"},
{"FONTPANE.JUSTIFY_CENTER", "Midtstill"},
{"COLORCHOOSER.HTML_LABEL", "HTML-he&ks:"},
{"SHUTTLE.COPY", "&Kopier"},
{"SHUTTLE.REORDER_TOP", "Øvers&t"},
{"COLORCHOOSER.BLUE_LABEL", "&B:"},
{"PIVOT.MENU_BEFORE", "Før {0} "},
{"PIVOT.MENU_ROW", "Radoverskrift"},
{"PIVOT.MENU_COLUMN", "Kolonneoverskrift"},
{"FONTPANE.JUSTIFY_FULL", "Blokkjuster"},
{"FONTPANE.STYLE", "Stil:"},
{"COLORCHOOSER.GREEN_LABEL", "&G:"},
{"COLORCHOICE.DEFAULT", "&Standard"},
{"COLORCHOOSER.BLUE_DESCRIPTION", "Blå"},
{"COLORPALETTE.EDIT_COLOR", "&Rediger egendefinert farge..."},
{"COLORPALETTE.COLOR_PALETTE_TITLE", "Editor for fargepalett"},
{"FONTPANE.ITALIC", "Kursiv"},
{"WIZARD.TITLE_OTHER", "{0} - Trinn {1,number,integer} av {2,number,integer}: {3}"},
{"FONTPANE.ALIGNMENT", "Justering"},
{"SHUTTLE.REORDER_DOWN", "&Ned"},
{"FONTPANE.UNDERLINE", "Understreking"},
{"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"},
{"COLORCHOOSER.GREEN_DESCRIPTION", "Grønn"},
{"COLORCHOOSER.TITLE", "Fargevelger"},
{"FONTPANE.FONT", "&Skrift:"},
{"SHUTTLE.REORDER_BOTTOM", "Ne&derst"},
{"WIZARD.FINISH", "&Fullfør"},
{"FONTPANE.JUSTIFY_TOP", "Toppjuster"},
{"COLORCHOOSER.SAT_DESCRIPTION", "Metning"},
{"COLORPALETTE.NO_COLOR", "Ingen farge"},
{"FONTPANE.EXAMPLE", "Eksempel:"},
{"SHUTTLE.FROM_HEADER", "Til&gjengelig:"},
{"FONTPANE.EXPANDED", "Sperret"},
{"SHUTTLE.COPY_ALL", "Kopier a&lle"},
{"COLORCHOOSER.LUM_DESCRIPTION", "Luminans"},
{"COLORCHOICE.AUTOMATIC", "&Automatisk"},
{"FONTPANE.STRIKETHRU", "Gjennomstreking"},
{"FONTPANE.JUSTIFY_RIGHT", "Høyrejuster"},
{"COLORCHOICE.DEFAULT_TOOLTIP", "Standardfarge, Rød: {0,number,integer}, Grønn: {1,number,integer}, Blå: {2,number,integer}"},
{"WIZARD.TITLE_WELCOME", "{0} - Velkommen"},
{"WIZARD.SKIP_NEXT_TIME_TEXT", "&Hopp over denne siden neste gang"},
{"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
{"COLORCHOOSER.HUE_LABEL", "&Nyanse:"},
{"FONTPANE.WIDTH", "&Avstand"},
{"JEWTDIALOG.NO", "&Nei"},
{"WIZARD.APPLY", "&Bruk"},
{"SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})"},
{"COLORCHOICE.NO_COLOR", "&Gjennomsiktig"},
{"COLORCHOOSER.SELECTED_COLOR", "Valgt farge:"},
{"FONTPANE.TEXT_COLOR", "&Tekst:"},
{"SHUTTLE.TO_HEADER", "&Valgt:"},
{"SHUTTLE.MOVE", "&Legg til"},
{"CANCEL", "Avbryt"},
{"COLORCHOOSER.SAT_LABEL", "&Met:"},
{"WIZARD.PREV", "&Tilbake"},
{"PIVOT.MENU_PIVOT", "Pivoter til"},
{"COLORCHOOSER.RED_DESCRIPTION", "Rød"},
{"COLORCHOOSER.YELLOW_DESCRIPTION", "Gul"},
{"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
{"COLORCHOOSER.COLOR_NAME", "Farge&navn:"},
{"SHUTTLE.REMOVE", "&Fjern"},
{"FONTPANE.JUSTIFY_BOTTOM", "Bunnjuster"},
{"FONTPANE.BOLD", "Fet"},
{"FONTPANE.BACKGROUND_COLOR", "&Bakgrunn:"},
{"FONTPANE.NORMAL", "Normal"},
{"PAGEITEM.SELECT_LABEL", "Velg en &verdi for {0}:"},
{"SHUTTLE.MOVE_ALL", "Legg til a&lle"},
{"WIZARD.HELP", "&Hjelp"},
{"FONTPANE.SUBSCRIPT", "Senket skrift"},
{"JEWTDIALOG.CLOSE", "&Lukk"},
{"COLORPALETTE.AVAILABLE_COLORS", "Tilgjengelige &farger"},
{"OK", "OK"},
{"COLORCHOOSER.ORIGINAL_COLOR", "Opprinnelig farge:"},
{"COLORCHOICE.EDIT_COLOR", "&Rediger..."},
{"FONTPANE.JUSTIFY_LEFT", "Venstrejuster"},
{"FONTDIALOG.TITLE", "Skriftvelger"},
{"COLORPALETTE.TOOLTIP", "Rød: {0,number,integer}\nGrønn: {1,number,integer}\nBlå: {2,number,integer}"},
{"COLORPALETTE.CUSTOM_COLORS", "&Egendefinerte farger"},
{"WIZARD.CANCEL", "Avbryt"},
{"COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"},
{"FONTPANE.SEMI_EXPANDED", "Halvsperret"},
{"FONTPANE.SUPERSCRIPT", "Hevet skrift"},
{"PIVOT.MENU_PAGING", "Sidevekslingskomponent"},
{"WIZARD.NEXT", "&Neste"},
{"SHUTTLE.REORDER_UP", "&Opp"},
{"COLORCHOOSER.CYAN_DESCRIPTION", "Cyan"},
{"FONTPANE.SHOW_ACTUAL", "&Faktisk skriftstørrelse"},
{"COLORCHOOSER.RED_LABEL", "&R:"},
{"COLORCHOOSER.CYAN_LABEL", "&C:"},
{"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Lysstyrke"},
{"HELP", "&Hjelp"},
{"PIVOT.MENU_LEVEL", "Nivå {0}"},
{"COLORCHOOSER.LUM_LABEL", "&Lum:"},
{"WIZARD.WELCOME", "Velkommen"},
{"FONTPANE.COLOR", "Farge"}
  };
}
