package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Must stay public and keep the implicit public no-argument constructor, because getBundle creates
 * the bundle by reflection and does not use a class it cannot instantiate.
 */
public class JEWTBundle_fr_CA extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time a key or the key set is requested on an instance,
   * copies every row into its own hash map and then answers all lookups from that map. Each row is
   * a two-element pair of a String key and a non-null value. A null key or value makes that first
   * load throw a NullPointerException, and a non-String key throws a ClassCastException.
   */
  public Object[][] getContents()
  {
    // Hands back the one static table that every instance shares, without copying it. The rows are
    // copied into the lookup map at load time, so a row changed afterwards would not show in an
    // already loaded bundle. Distinct keys may hold the same text, as CANCEL and WIZARD.CANCEL
    // both do, because each is looked up on its own, and editing one leaves the other as it was.
    // The & inside many values, as in "&Oui", is stored and returned as part of the string.
    return contents;
  }

  /**
   * Order carries no meaning, because lookup is by key. A duplicated key would leave only one of
   * its values reachable, so each key should appear once. Placeholders such as {0} are
   * MessageFormat arguments whose numbers must match what callers pass. In "{1,number,integer} sur
   * {2,number,integer}", arguments 1 and 2 become whole numbers, so 3 and 7 give "Etape 3 sur 7".
   * The default color tooltip uses arguments 0, 1 and 2 for the red, green and blue values.
   */
  static final Object[][] contents = {
    {"WIZARD.TITLE_FINISH", "{0} - Fin"},
    {"COLORCHOOSER.COLOR_SELECTOR", "S\u00e9lecteur de couleur :"},
    {"PAGEITEM.SELECT_DIALOG_TITLE", "S\u00e9lectionner une valeur"},
    {"FONTPANE.SIZE", "&Taille :"},
    {"PIVOT.MENU_SWAP", "Echanger avec"},
    {"WIZARD.TITLE_DASH", "{0} - {1}"},
    {"FONTPANE.SEMI_CONDENSED", "Semi-condens\u00e9"},
    {"FONTPANE.JUSTIFY_END", "Fin"},
    {"COLORCHOOSER.BRIGHTNESS_LABEL", "&Clar. :"},
    {"COLORPALETTE.COLOR_NAME", "Nom de couleur :"},
    {"PIVOT.MENU_AFTER", "Apr\u00e8s {0}"},
    {"FONTPANE.CONDENSED", "Condens\u00e9"},
    {"JEWTDIALOG.YES", "&Oui"},
    {"FONTPANE.BORDER_COLOR", "Bo&rdure :"},
    {"COLORCHOOSER.HUE_DESCRIPTION", "Teinte"},
    {"SHUTTLE.REMOVE_ALL", "Enlever t&out"},
    {"FONTPANE.JUSTIFY_MIDDLE", "Centre"},
    {"FONTPANE.JUSTIFY_START", "D\u00e9but"},
    {"FONTPANE.JUSTIFY_CENTER", "Centrer"},
    {"COLORCHOOSER.HTML_LABEL", "He&xa HTML :"},
    {"SHUTTLE.COPY", "&Copier"},
    {"SHUTTLE.REORDER_TOP", "&En haut"},
    {"COLORCHOOSER.BLUE_LABEL", "&B:"},
    {"PIVOT.MENU_BEFORE", "Avant {0} "},
    {"PIVOT.MENU_ROW", "En-t\u00eate de ligne"},
    {"PIVOT.MENU_COLUMN", "En-t\u00eate de colonne"},
    {"FONTPANE.JUSTIFY_FULL", "Justifier"},
    {"FONTPANE.STYLE", "Style :"},
    {"COLORCHOOSER.GREEN_LABEL", "&G:"},
    {"COLORCHOICE.DEFAULT", "&Par d\u00e9faut"},
    {"COLORCHOOSER.BLUE_DESCRIPTION", "Bleu"},
    {"COLORPALETTE.EDIT_COLOR", "&Modifier la couleur personnalis\u00e9e..."},
    {"COLORPALETTE.COLOR_PALETTE_TITLE", "Editeur de palette de couleurs"},
    {"FONTPANE.ITALIC", "Italique"},
    {"WIZARD.TITLE_OTHER", "{0} - Etape {1,number,integer} sur {2,number,integer} : {3}"},
    {"FONTPANE.ALIGNMENT", "Alignement"},
    {"SHUTTLE.REORDER_DOWN", "&Descendre"},
    {"FONTPANE.UNDERLINE", "Soulign\u00e9"},
    {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"},
    {"COLORCHOOSER.GREEN_DESCRIPTION", "Vert"},
    {"COLORCHOOSER.TITLE", "S\u00e9lecteur de couleur"},
    {"FONTPANE.FONT", "Po&lice :"},
    {"SHUTTLE.REORDER_BOTTOM", "En &bas"},
    {"WIZARD.FINISH", "&Fin"},
    {"FONTPANE.JUSTIFY_TOP", "Haut"},
    {"COLORCHOOSER.SAT_DESCRIPTION", "Saturation"},
    {"COLORPALETTE.NO_COLOR", "Aucune couleur"},
    {"FONTPANE.EXAMPLE", "Exemple :"},
    {"SHUTTLE.FROM_HEADER", "D&isponibles :"},
    {"FONTPANE.EXPANDED", "Etendu"},
    {"SHUTTLE.COPY_ALL", "Copier to&ut"},
    {"COLORCHOOSER.LUM_DESCRIPTION", "Luminosit\u00e9"},
    {"COLORCHOICE.AUTOMATIC", "&Automatique"},
    {"FONTPANE.STRIKETHRU", "Barr\u00e9"},
    {"FONTPANE.JUSTIFY_RIGHT", "Droite"},
    {"COLORCHOICE.DEFAULT_TOOLTIP", "Couleur par d\u00e9faut, Rouge : {0, number,integer}, Vert : {1,number,integer}, Bleu : {2,number,integer}"},
    {"WIZARD.TITLE_WELCOME", "{0} - Bienvenue"},
    {"WIZARD.SKIP_NEXT_TIME_TEXT", "&Ignorer cette page la prochaine fois"},
    {"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
    {"COLORCHOOSER.HUE_LABEL", "&Teinte :"},
    {"FONTPANE.WIDTH", "Es&pacement"},
    {"JEWTDIALOG.NO", "&Non"},
    {"WIZARD.APPLY", "&Appliquer"},
    {"SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})"},
    {"COLORCHOICE.NO_COLOR", "&Transparent"},
    {"COLORCHOOSER.SELECTED_COLOR", "Couleur s\u00e9lectionn\u00e9e :"},
    {"FONTPANE.TEXT_COLOR", "&Texte :"},
    {"SHUTTLE.TO_HEADER", "&S\u00e9lectionn\u00e9s :"},
    {"SHUTTLE.MOVE", "A&jouter"},
    {"CANCEL", "Annuler"},
    {"COLORCHOOSER.SAT_LABEL", "&Satur. :"},
    {"WIZARD.PREV", "&Pr\u00e9c\u00e9dent"},
    {"PIVOT.MENU_PIVOT", "Permuter avec"},
    {"COLORCHOOSER.RED_DESCRIPTION", "Rouge"},
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "Jaune"},
    {"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
    {"COLORCHOOSER.COLOR_NAME", "&Nom de couleur :"},
    {"SHUTTLE.REMOVE", "En&lever"},
    {"FONTPANE.JUSTIFY_BOTTOM", "Bas"},
    {"FONTPANE.BOLD", "Gras"},
    {"FONTPANE.BACKGROUND_COLOR", "Arri\u00e8re-&plan :"},
    {"FONTPANE.NORMAL", "Normal"},
    {"PAGEITEM.SELECT_LABEL", "S\u00e9lectionnez une &valeur pour {0} :"},
    {"SHUTTLE.MOVE_ALL", "Ajouter &tout"},
    {"WIZARD.HELP", "A&ide"},
    {"FONTPANE.SUBSCRIPT", "Indice"},
    {"JEWTDIALOG.CLOSE", "&Fermer"},
    {"COLORPALETTE.AVAILABLE_COLORS", "&Couleurs disponibles"},
    {"OK", "OK"},
    {"COLORCHOOSER.ORIGINAL_COLOR", "Couleur d'origine :"},
    {"COLORCHOICE.EDIT_COLOR", "&Modifier..."},
    {"FONTPANE.JUSTIFY_LEFT", "Gauche"},
    {"FONTDIALOG.TITLE", "Choisir les polices"},
    {"COLORPALETTE.TOOLTIP", "Rouge : {0,number,integer}\nVert : {1,number,integer}\nBleu : {2,number,integer}"},
    {"COLORPALETTE.CUSTOM_COLORS", "Co&uleurs personnalis\u00e9es"},
    {"WIZARD.CANCEL", "Annuler"},
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"},
    {"FONTPANE.SEMI_EXPANDED", "Semi-\u00e9tendu"},
    {"FONTPANE.SUPERSCRIPT", "Exposant"},
    {"PIVOT.MENU_PAGING", "Composant de pagination"},
    {"WIZARD.NEXT", "&Suivant"},
    {"SHUTTLE.REORDER_UP", "&Monter"},
    {"COLORCHOOSER.CYAN_DESCRIPTION", "Cyan"},
    {"FONTPANE.SHOW_ACTUAL", "T&aille de police r\u00e9elle"},
    {"COLORCHOOSER.RED_LABEL", "&R:"},
    {"COLORCHOOSER.CYAN_LABEL", "&C:"},
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Clart\u00e9"},
    {"HELP", "A&ide"},
    {"PIVOT.MENU_LEVEL", "Niveau {0}"},
    {"COLORCHOOSER.LUM_LABEL", "&Lum. :"},
    {"WIZARD.WELCOME", "Bienvenue"},
    {"FONTPANE.COLOR", "Couleur"}
  };
}
