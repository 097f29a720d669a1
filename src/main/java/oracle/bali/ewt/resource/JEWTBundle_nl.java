/*
 * Supplies the Dutch text for a Swing component library's wizard, colour chooser, colour palette,
 * font pane, shuttle, pivot menu and dialog labels, as fixed key/value pairs.
 * ResourceBundle.getBundle picks this class by its _nl suffix for a Dutch locale. On the first
 * lookup, ListResourceBundle asks getContents for the table and builds its own key map from it.
 * Keys absent from the table are then sought in the parent bundle, if one exists.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Holds no state beyond the inherited lookup map, so one instance may serve every caller that
 * resolves the same locale. Its key set matches the Norwegian sibling's, so any key a caller asks
 * for needs an entry in each localized table or it falls through to the parent.
 */
public class JEWTBundle_nl extends ListResourceBundle {
  /**
   * Returns the shared static array itself rather than a copy, so a caller that wrote into the
   * returned rows would change the text every later bundle built from this class sees.
   * ListResourceBundle reads it when it builds its map, and throws NullPointerException there if a
   * key or value is null. When two rows share a key, the later row replaces the earlier in that
   * map.
   */
  public Object [][] getContents() {
    return contents;
  }

  
  /**
   * Each row is {String key, String text}; order does not matter to lookups. Texts keep
   * MessageFormat syntax, for example WIZARD.TITLE_OTHER formatted with ("Setup", 2, 5, "Opties")
   * yields "Setup - Stap 2 van 5: Opties". Ampersands stay in the stored text; nothing in this
   * class strips or interprets them.
   */
  static final Object [][] contents =
  {

{"WIZARD.TITLE_FINISH", "{0} - Voltooien"},
{"COLORCHOOSER.COLOR_SELECTOR", "Kleurenselectie:"},
{"PAGEITEM.SELECT_DIALOG_TITLE", "Waarde kiezen"},
{"FONTPANE.SIZE", "&Grootte:"},
{"PIVOT.MENU_SWAP", "Wisselen met"},
{"WIZARD.TITLE_DASH", "{0} - {1}"},
{"FONTPANE.SEMI_CONDENSED", "Gedeeltelijk versmald"},
{"FONTPANE.JUSTIFY_END", "Einde"},
{"COLORCHOOSER.BRIGHTNESS_LABEL", "&Helderh:"},
{"COLORPALETTE.COLOR_NAME", "Kleurnaam:"},
{"PIVOT.MENU_AFTER", "Na {0}"},
{"FONTPANE.CONDENSED", "Versmald"},
{"JEWTDIALOG.YES", "&Ja"},
{"FONTPANE.BORDER_COLOR", "&Kader:"},
{"COLORCHOOSER.HUE_DESCRIPTION", "Tint"},
{"SHUTTLE.REMOVE_ALL", "Alles verwij&deren"},
{"FONTPANE.JUSTIFY_MIDDLE", "Midden"},
{"FONTPANE.JUSTIFY_START", "Begin"},
{"FONTPANE.JUSTIFY_CENTER", "Centreren"},
{"COLORCHOOSER.HTML_LABEL", "HTML-he&x:"},
{"SHUTTLE.COPY", "&Kopiëren"},
{"SHUTTLE.REORDER_TOP", "&Boven"},
{"COLORCHOOSER.BLUE_LABEL", "&B:"},
{"PIVOT.MENU_BEFORE", "Voor {0} "},
{"PIVOT.MENU_ROW", "Rijkop"},
{"PIVOT.MENU_COLUMN", "Kolomkop"},
{"FONTPANE.JUSTIFY_FULL", "Uitvullen"},
{"FONTPANE.STYLE", "Stijl:"},
{"COLORCHOOSER.GREEN_LABEL", "&G:"},
{"COLORCHOICE.DEFAULT", "&Standaard"},
{"COLORCHOOSER.BLUE_DESCRIPTION", "Blauw"},
{"COLORPALETTE.EDIT_COLOR", "Aangepaste kleur b&ewerken"},
{"COLORPALETTE.COLOR_PALETTE_TITLE", "Kleurenpaleteditor"},
{"FONTPANE.ITALIC", "Cursief"},
{"WIZARD.TITLE_OTHER", "{0} - Stap {1,number,integer} van {2,number,integer}: {3}"},
{"FONTPANE.ALIGNMENT", "Uitlijning"},
{"SHUTTLE.REORDER_DOWN", "Oml&aag"},
{"FONTPANE.UNDERLINE", "Onderstrepen"},
{"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"},
{"COLORCHOOSER.GREEN_DESCRIPTION", "Groen"},
{"COLORCHOOSER.TITLE", "Kleurenkiezer"},
{"FONTPANE.FONT", "&Lettertype:"},
{"SHUTTLE.REORDER_BOTTOM", "O&nder"},
{"WIZARD.FINISH", "&Voltooien"},
{"FONTPANE.JUSTIFY_TOP", "Boven"},
{"COLORCHOOSER.SAT_DESCRIPTION", "Intensiteit"},
{"COLORPALETTE.NO_COLOR", "Geen kleur"},
{"FONTPANE.EXAMPLE", "Voorbeeld:"},
{"SHUTTLE.FROM_HEADER", "Be&schikbaar:"},
{"FONTPANE.EXPANDED", "Verbreed"},
{"SHUTTLE.COPY_ALL", "A&lles kopiëren"},
{"COLORCHOOSER.LUM_DESCRIPTION", "Lichtsterkte"},
{"COLORCHOICE.AUTOMATIC", "&Automatisch"},
{"FONTPANE.STRIKETHRU", "Doorhalen"},
{"FONTPANE.JUSTIFY_RIGHT", "Rechts"},
{"COLORCHOICE.DEFAULT_TOOLTIP", "Standaardkleur, Rood: {0, number,integer}, Groen: {1,number,integer}, Blauw: {2,number,integer}"},
{"WIZARD.TITLE_WELCOME", "{0} - Welkom"},
{"WIZARD.SKIP_NEXT_TIME_TEXT", "Deze pagina volgende keer &overslaan"},
{"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
{"COLORCHOOSER.HUE_LABEL", "&Tint:"},
{"FONTPANE.WIDTH", "S&patiëring"},
{"JEWTDIALOG.NO", "&Nee"},
{"WIZARD.APPLY", "Toep&assen"},
{"SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})"},
{"COLORCHOICE.NO_COLOR", "&Transparant"},
{"COLORCHOOSER.SELECTED_COLOR", "Geselecteerde kleur:"},
{"FONTPANE.TEXT_COLOR", "&Tekst:"},
{"SHUTTLE.TO_HEADER", "&Geselecteerd:"},
{"SHUTTLE.MOVE", "&Toevoegen"},
{"CANCEL", "Annuleren"},
{"COLORCHOOSER.SAT_LABEL", "&Intens:"},
{"WIZARD.PREV", "&Terug"},
{"PIVOT.MENU_PIVOT", "Wijzigen naar"},
{"COLORCHOOSER.RED_DESCRIPTION", "Rood"},
{"COLORCHOOSER.YELLOW_DESCRIPTION", "Geel"},
{"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
{"COLORCHOOSER.COLOR_NAME", "Kleur&naam:"},
{"SHUTTLE.REMOVE", "&Verwijderen"},
{"FONTPANE.JUSTIFY_BOTTOM", "Onder"},
{"FONTPANE.BOLD", "Vet"},
{"FONTPANE.BACKGROUND_COLOR", "&Achtergrond:"},
{"FONTPANE.NORMAL", "Normaal"},
{"PAGEITEM.SELECT_LABEL", "Kies een &waarde voor {0}:"},
{"SHUTTLE.MOVE_ALL", "A&lles toevoegen"},
{"WIZARD.HELP", "&Help"},
{"FONTPANE.SUBSCRIPT", "Subscript"},
{"JEWTDIALOG.CLOSE", "&Sluiten"},
{"COLORPALETTE.AVAILABLE_COLORS", "Beschikbare &kleuren"},
{"OK", "OK"},
{"COLORCHOOSER.ORIGINAL_COLOR", "Oorspronkelijke kleur:"},
{"COLORCHOICE.EDIT_COLOR", "Be&werken..."},
{"FONTPANE.JUSTIFY_LEFT", "Links"},
{"FONTDIALOG.TITLE", "Lettertypekiezer"},
{"COLORPALETTE.TOOLTIP", "Rood: {0,number,integer}\nGroen: {1,number,integer}\nBlauw: {2,number,integer}"},
{"COLORPALETTE.CUSTOM_COLORS", "&Aangepaste kleuren"},
{"WIZARD.CANCEL", "Annuleren"},
{"COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"},
{"FONTPANE.SEMI_EXPANDED", "Gedeeltelijk verbreed"},
{"FONTPANE.SUPERSCRIPT", "Superscript"},
{"PIVOT.MENU_PAGING", "Pagineringscomponent"},
{"WIZARD.NEXT", "Vo&lgende"},
{"SHUTTLE.REORDER_UP", "Om&hoog"},
{"COLORCHOOSER.CYAN_DESCRIPTION", "Cyaan"},
{"FONTPANE.SHOW_ACTUAL", "&Werkelijke lettertypegrootte"},
{"COLORCHOOSER.RED_LABEL", "&R:"},
{"COLORCHOOSER.CYAN_LABEL", "&C:"},
{"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Helderheid"},
{"HELP", "&Help"},
{"PIVOT.MENU_LEVEL", "Niveau {0}"},
{"COLORCHOOSER.LUM_LABEL", "&Lichtst:"},
{"WIZARD.WELCOME", "Welkom"},
{"FONTPANE.COLOR", "Kleur"}
  };
}
