/*
 * Supplies French display texts for the ewt components as a java.util.ListResourceBundle, with one
 * key and its translated text per row of contents. A lookup through ResourceBundle.getBundle for a
 * French locale can resolve to this class by its _fr suffix, and keys not found in this table are
 * looked up in the parent bundle instead. Entries such as the wizard titles and colour tooltips
 * are java.text.MessageFormat patterns, so their placeholders stay in the text until a caller
 * formats them with arguments.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Key resolution comes from ListResourceBundle, which loads all rows of getContents into a map on
 * first use and answers getString and getObject from that map afterwards; for a duplicated key the
 * row that comes later replaces the earlier one.
 */
public class JEWTBundle_fr extends ListResourceBundle {

    /**
     * The contents of the this bundle
     */
    static final Object[][] contents = {
        {"WIZARD.TITLE_FINISH", "{0} - Fin"}
        ,{"COLORCHOOSER.COLOR_SELECTOR", "Sélecteur de couleur :"}
        ,{"PAGEITEM.SELECT_DIALOG_TITLE", "Sélectionner une valeur"}
        ,{"FONTPANE.SIZE", "&Taille :"}
        ,{"PIVOT.MENU_SWAP", "Echanger avec"}

        ,{"WIZARD.TITLE_DASH", "{0} - {1}"}
        ,{"FONTPANE.SEMI_CONDENSED", "Semi-condensé"}
        ,{"FONTPANE.JUSTIFY_END", "Fin"}
        ,{"COLORCHOOSER.BRIGHTNESS_LABEL", "&Clar. :"}
        ,{"COLORPALETTE.COLOR_NAME", "Nom de couleur :"}

        ,{"PIVOT.MENU_AFTER", "Après {0}"}
        ,{"FONTPANE.CONDENSED", "Condensé"}
        ,{"JEWTDIALOG.YES", "&Oui"}
        ,{"FONTPANE.BORDER_COLOR", "Bo&rdure :"}
        ,{"COLORCHOOSER.HUE_DESCRIPTION", "Teinte"}

        ,{"SHUTTLE.REMOVE_ALL", "Enlever t&out"}
        ,{"FONTPANE.JUSTIFY_MIDDLE", "Centre"}
        ,{"FONTPANE.JUSTIFY_START", "Début"}
        ,{"FONTPANE.JUSTIFY_CENTER", "Centrer"}
        ,{"COLORCHOOSER.HTML_LABEL","He&xa HTML :"}

        ,{"SHUTTLE.COPY", "&Copier"}
        ,{"SHUTTLE.REORDER_TOP", "&En haut"}
        ,{"COLORCHOOSER.BLUE_LABEL", "&B:"}
        ,{"PIVOT.MENU_BEFORE", "Avant {0} "}
        ,{"PIVOT.MENU_ROW", "En-tête de ligne"}

        ,{"PIVOT.MENU_COLUMN", "En-tête de colonne"}
        ,{"FONTPANE.JUSTIFY_FULL", "Justifier"}
        ,{"FONTPANE.STYLE","Style :"}
        ,{"COLORCHOOSER.GREEN_LABEL", "&G:"}
        ,{"COLORCHOICE.DEFAULT", "&Par défaut"}

        ,{"COLORCHOOSER.BLUE_DESCRIPTION", "Bleu"}
        ,{"COLORPALETTE.EDIT_COLOR", "&Modifier la couleur personnalisée..."}
        ,{"COLORPALETTE.COLOR_PALETTE_TITLE", "Editeur de palette de couleurs"}
        ,{"FONTPANE.ITALIC", "Italique"}
        ,{"WIZARD.TITLE_OTHER", "{0} - Etape {1,number,integer} sur {2,number,integer} : {3}"}

        ,{"FONTPANE.ALIGNMENT", "Alignement"}
        ,{"SHUTTLE.REORDER_DOWN", "&Descendre"}
        ,{"FONTPANE.UNDERLINE", "Souligné"}
        ,{"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"}
        ,{"COLORCHOOSER.GREEN_DESCRIPTION", "Vert"}

        ,{"COLORCHOOSER.TITLE", "Sélecteur de couleur"}
        ,{"FONTPANE.FONT", "Po&lice :"}
        ,{"SHUTTLE.REORDER_BOTTOM", "En &bas"}
        ,{"WIZARD.FINISH", "&Fin"}
        ,{"FONTPANE.JUSTIFY_TOP", "Haut"}

        ,{"COLORCHOOSER.SAT_DESCRIPTION", "Saturation"}
        ,{"COLORPALETTE.NO_COLOR", "Aucune couleur"}
        ,{"FONTPANE.EXAMPLE", "Exemple :"}
        ,{"SHUTTLE.FROM_HEADER", "D&isponibles :"}
        ,{"FONTPANE.EXPANDED", "Etendu"}

        ,{"SHUTTLE.COPY_ALL", "Copier to&ut"}
        ,{"COLORCHOOSER.LUM_DESCRIPTION", "Luminosité"}
        ,{"COLORCHOICE.AUTOMATIC", "&Automatique"}
        ,{"FONTPANE.STRIKETHRU", "Barré"}
        ,{"FONTPANE.JUSTIFY_RIGHT", "Droite"}

        ,{"COLORCHOICE.DEFAULT_TOOLTIP", "Couleur par défaut, Rouge : {0, number,integer}, Vert : {1,number,integer}, Bleu : {2,number,integer}"}
        ,{"WIZARD.TITLE_WELCOME", "{0} - Bienvenue"}
        ,{"WIZARD.SKIP_NEXT_TIME_TEXT", "&Ignorer cette page la prochaine fois"}
        ,{"COLORCHOOSER.YELLOW_LABEL", "&Y:"}
        ,{"COLORCHOOSER.HUE_LABEL", "&Teinte :"}

        ,{"FONTPANE.WIDTH", "Es&pacement"}
        ,{"JEWTDIALOG.NO", "&Non"}
        ,{"WIZARD.APPLY", "&Appliquer"}
        ,{"SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})"}
        ,{"COLORCHOICE.NO_COLOR", "&Transparent"}

        ,{"COLORCHOOSER.SELECTED_COLOR", "Couleur sélectionnée :"}
        ,{"FONTPANE.TEXT_COLOR", "&Texte :"}
        ,{"SHUTTLE.TO_HEADER", "&Sélectionnés :"}
        ,{"SHUTTLE.MOVE", "A&jouter"}
        ,{"CANCEL", "Annuler"}

        ,{"COLORCHOOSER.SAT_LABEL", "&Satur. :"}
        ,{"WIZARD.PREV", "&Précédent"}
        ,{"PIVOT.MENU_PIVOT", "Permuter avec"}
        ,{"COLORCHOOSER.RED_DESCRIPTION", "Rouge"}

        ,{"COLORCHOOSER.YELLOW_DESCRIPTION", "Jaune"}
        ,{"COLORCHOOSER.MAGENTA_LABEL", "&M:"}
        ,{"COLORCHOOSER.COLOR_NAME", "&Nom de couleur :"}
        ,{"SHUTTLE.REMOVE", "En&lever"}

        ,{"FONTPANE.JUSTIFY_BOTTOM", "Bas"}
        ,{"FONTPANE.BOLD", "Gras"}
        ,{"FONTPANE.BACKGROUND_COLOR", "Arrière-&plan :"}
        ,{"FONTPANE.NORMAL", "Normal"}
        ,{"PAGEITEM.SELECT_LABEL", "Sélectionnez une &valeur pour {0} :"}

        ,{"SHUTTLE.MOVE_ALL", "Ajouter &tout"}
        ,{"WIZARD.HELP", "A&ide"}
        ,{"FONTPANE.SUBSCRIPT", "Indice"}
        ,{"JEWTDIALOG.CLOSE", "&Fermer"}
        ,{"COLORPALETTE.AVAILABLE_COLORS", "&Couleurs disponibles"}

        ,{"OK", "OK"}
        ,{"COLORCHOOSER.ORIGINAL_COLOR", "Couleur d'origine :"}
        ,{"COLORCHOICE.EDIT_COLOR", "&Modifier..."}
        ,{"FONTPANE.JUSTIFY_LEFT", "Gauche"}
        ,{"FONTDIALOG.TITLE", "Choisir les polices"}

        ,{"COLORPALETTE.TOOLTIP", "Rouge : {0,number,integer}\nVert : {1,number,integer}\nBleu : {2,number,integer}"}
        ,{"COLORPALETTE.CUSTOM_COLORS", "Co&uleurs personnalisées"}
        ,{"WIZARD.CANCEL", "Annuler"}
        ,{"COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"}
        ,{"FONTPANE.SEMI_EXPANDED", "Semi-étendu"}

        ,{"FONTPANE.SUPERSCRIPT", "Exposant"}
        ,{"PIVOT.MENU_PAGING", "Composant de pagination"}
        ,{"WIZARD.NEXT", "&Suivant"}
        ,{"SHUTTLE.REORDER_UP", "&Monter"}
        ,{"COLORCHOOSER.CYAN_DESCRIPTION", "Cyan"}

        ,{"FONTPANE.SHOW_ACTUAL", "T&aille de police réelle"}
        ,{"COLORCHOOSER.RED_LABEL", "&R:"}
        ,{"COLORCHOOSER.CYAN_LABEL", "&C:"}
        ,{"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Clarté"}
        ,{"HELP", "A&ide"}

        ,{"PIVOT.MENU_LEVEL", "Niveau {0}"}
        ,{"COLORCHOOSER.LUM_LABEL", "&Lum. :"}
        ,{"WIZARD.WELCOME", "Bienvenue"}
        ,{"FONTPANE.COLOR", "Couleur"}
    };

    /**
     * Bundle loading through ResourceBundle.getBundle creates instances reflectively with a public
     * no-argument constructor, which is why this constructor must remain public and take no
     * parameters.
     */
    public JEWTBundle_fr() {
        // The parent constructor does no loading; the contents array is only consulted when the
        // first key is requested.
        super();
    }

    /**
     * The parent class requires each row to be a pair of a non-null String key and a non-null
     * value and throws NullPointerException when building its map if one is null. A key absent
     * from the table only means the lookup continues in the parent bundle.
     */
    public Object[][] getContents() {
        // The shared static array is handed back directly and read once per bundle instance when
        // the lookup map is built. As a traced example, COLORPALETTE.TOOLTIP formatted with (255,
        // 128, 0) yields three lines reading "Rouge : 255", "Vert : 128" and "Bleu : 0", since
        // each \n in the pattern becomes a line break.
        return contents;
    }
}
