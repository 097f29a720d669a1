/*
 * Supplies Finnish display texts for the ewt dialogs, choosers and wizards as a
 * java.util.ListResourceBundle, where each row of contents pairs a lookup key with its text.
 * ResourceBundle.getBundle can pick this class for a Finnish locale by its _fi suffix; getString
 * then resolves keys against the table returned by getContents and falls back to the parent bundle
 * for any key not listed here. Several values are java.text.MessageFormat patterns whose {n} slots
 * the caller fills with arguments when formatting.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Lookup logic is inherited from ListResourceBundle: on the first query it copies every row of
 * getContents into a hash map, so later lookups never scan the array, and a key listed twice would
 * keep only its later row.
 */
public class JEWTBundle_fi extends ListResourceBundle {

    /**
     * The contents of the this bundle
     */
    static final Object[][] contents = {
        {"WIZARD.TITLE_FINISH", "{0} - Valmis"}
        ,{"COLORCHOOSER.COLOR_SELECTOR", "Värin valitsin:"}
        ,{"PAGEITEM.SELECT_DIALOG_TITLE", "Arvon valinta"}
        ,{"FONTPANE.SIZE", "&Koko:"}
        ,{"PIVOT.MENU_SWAP", "Vaihda:"}

        ,{"WIZARD.TITLE_DASH", "{0} - {1}"}
        ,{"FONTPANE.SEMI_CONDENSED", "Puolikapea"}
        ,{"FONTPANE.JUSTIFY_END", "Loppu"}
        ,{"COLORCHOOSER.BRIGHTNESS_LABEL", "V&aloisuus:"}
        ,{"COLORPALETTE.COLOR_NAME", "Väri:"}

        ,{"PIVOT.MENU_AFTER", "Jälkeen {0}"}
        ,{"FONTPANE.CONDENSED", "Kapea"}
        ,{"JEWTDIALOG.YES", "&Kyllä"}
        ,{"FONTPANE.BORDER_COLOR", "&Reunus:"}
        ,{"COLORCHOOSER.HUE_DESCRIPTION", "Värisävy"}

        ,{"SHUTTLE.REMOVE_ALL", "P&oista kaikki"}
        ,{"FONTPANE.JUSTIFY_MIDDLE", "Keskellä pystysuunnassa"}
        ,{"FONTPANE.JUSTIFY_START", "Alku"}
        ,{"FONTPANE.JUSTIFY_CENTER", "Keskellä vaakasuunnassa"}
        ,{"COLORCHOOSER.HTML_LABEL","HTML-he&ksadesimaali:"}

        ,{"SHUTTLE.COPY", "Ko&pioi"}
        ,{"SHUTTLE.REORDER_TOP", "&Ylä"}
        ,{"COLORCHOOSER.BLUE_LABEL", "&B:"}
        ,{"PIVOT.MENU_BEFORE", "Ennen {0} "}
        ,{"PIVOT.MENU_ROW", "Riviotsikko"}

        ,{"PIVOT.MENU_COLUMN", "Sarakeotsikko"}
        ,{"FONTPANE.JUSTIFY_FULL", "Molemmat reunat"}
        ,{"FONTPANE.STYLE","Tyyli:"}
        ,{"COLORCHOOSER.GREEN_LABEL", "&G:"}
        ,{"COLORCHOICE.DEFAULT", "&Oletus"}

        ,{"COLORCHOOSER.BLUE_DESCRIPTION", "Sininen"}
        ,{"COLORPALETTE.EDIT_COLOR", "Muokkaa &muuta väriä..."}
        ,{"COLORPALETTE.COLOR_PALETTE_TITLE", "Väripalettieditori"}
        ,{"FONTPANE.ITALIC", "Kursivoitu"}
        ,{"WIZARD.TITLE_OTHER", "{0} - Vaihe {1,number,integer} / {2,number,integer}: {3}"}

        ,{"FONTPANE.ALIGNMENT", "Tasaus"}
        ,{"SHUTTLE.REORDER_DOWN", "&Alas"}
        ,{"FONTPANE.UNDERLINE", "Alleviivattu"}
        ,{"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"}
        ,{"COLORCHOOSER.GREEN_DESCRIPTION", "Vihreä"}

        ,{"COLORCHOOSER.TITLE", "Värivalitsin"}
        ,{"FONTPANE.FONT", "&Fontti:"}
        ,{"SHUTTLE.REORDER_BOTTOM", "A&la"}
        ,{"WIZARD.FINISH", "&Valmis"}
        ,{"FONTPANE.JUSTIFY_TOP", "Ylhäällä"}

        ,{"COLORCHOOSER.SAT_DESCRIPTION", "Kylläisyys"}
        ,{"COLORPALETTE.NO_COLOR", "Ei väriä"}
        ,{"FONTPANE.EXAMPLE", "Esikatselu:"}
        ,{"SHUTTLE.FROM_HEADER", "K&äytettävissä:"}
        ,{"FONTPANE.EXPANDED", "Leveä"}

        ,{"SHUTTLE.COPY_ALL", "Kopioi k&aikki"}
        ,{"COLORCHOOSER.LUM_DESCRIPTION", "Kirkkaus"}
        ,{"COLORCHOICE.AUTOMATIC", "&Automaattinen"}
        ,{"FONTPANE.STRIKETHRU", "Yliviivattu"}
        ,{"FONTPANE.JUSTIFY_RIGHT", "Oikea"}

        ,{"COLORCHOICE.DEFAULT_TOOLTIP", "Oletusväri, Punainen: {0, number,integer}, Vihreä: {1,number,integer}, Sininen: {2,number,integer}"}
        ,{"WIZARD.TITLE_WELCOME", "{0} - Tervetuloa"}
        ,{"WIZARD.SKIP_NEXT_TIME_TEXT", "&Ohita tämä sivu ensi kerralla"}
        ,{"COLORCHOOSER.YELLOW_LABEL", "&Y:"}
        ,{"COLORCHOOSER.HUE_LABEL", "S&ävy:"}

        ,{"FONTPANE.WIDTH", "&Välistys"}
        ,{"JEWTDIALOG.NO", "&Ei"}
        ,{"WIZARD.APPLY", "&Käytä"}
        ,{"SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})"}
        ,{"COLORCHOICE.NO_COLOR", "&Läpinäkyvä"}

        ,{"COLORCHOOSER.SELECTED_COLOR", "Valittu väri:"}
        ,{"FONTPANE.TEXT_COLOR", "&Teksti:"}
        ,{"SHUTTLE.TO_HEADER", "&Valittu:"}
        ,{"SHUTTLE.MOVE", "&Lisää"}
        ,{"CANCEL", "Peruuta"}

        ,{"COLORCHOOSER.SAT_LABEL", "K&ylläisyys:"}
        ,{"WIZARD.PREV", "&Takaisin"}
        ,{"PIVOT.MENU_PIVOT", "Liitä:"}
        ,{"COLORCHOOSER.RED_DESCRIPTION", "Punainen"}

        ,{"COLORCHOOSER.YELLOW_DESCRIPTION", "Keltainen"}
        ,{"COLORCHOOSER.MAGENTA_LABEL", "&M:"}
        ,{"COLORCHOOSER.COLOR_NAME", "Värin &nimi:"}
        ,{"SHUTTLE.REMOVE", "&Poista"}

        ,{"FONTPANE.JUSTIFY_BOTTOM", "Alhaalla"}
        ,{"FONTPANE.BOLD", "Lihavoitu"}
        ,{"FONTPANE.BACKGROUND_COLOR", "T&austa:"}
        ,{"FONTPANE.NORMAL", "Normaali"}
        ,{"PAGEITEM.SELECT_LABEL", "&Valitse arvo kohteelle {0}:"}

        ,{"SHUTTLE.MOVE_ALL", "Lisää &kaikki"}
        ,{"WIZARD.HELP", "&Ohje"}
        ,{"FONTPANE.SUBSCRIPT", "Alaindeksi"}
        ,{"JEWTDIALOG.CLOSE", "&Sulje"}
        ,{"COLORPALETTE.AVAILABLE_COLORS", "V&ärivalikoima"}

        ,{"OK", "OK"}
        ,{"COLORCHOOSER.ORIGINAL_COLOR", "Alkuperäinen väri:"}
        ,{"COLORCHOICE.EDIT_COLOR", "&Muokkaa..."}
        ,{"FONTPANE.JUSTIFY_LEFT", "Vasen"}
        ,{"FONTDIALOG.TITLE", "Fonttivalitsin"}

        ,{"COLORPALETTE.TOOLTIP", "Punainen: {0,number,integer}\nVihreä: {1,number,integer}\nSininen: {2,number,integer}"}
        ,{"COLORPALETTE.CUSTOM_COLORS", "Muut &värit"}
        ,{"WIZARD.CANCEL", "Peruuta"}
        ,{"COLORCHOOSER.MAGENTA_DESCRIPTION", "Fuksia"}
        ,{"FONTPANE.SEMI_EXPANDED", "Puolileveä"}

        ,{"FONTPANE.SUPERSCRIPT", "Yläindeksi"}
        ,{"PIVOT.MENU_PAGING", "Sivunmuodostuksen komponentti"}
        ,{"WIZARD.NEXT", "&Seuraava"}
        ,{"SHUTTLE.REORDER_UP", "&Ylös"}
        ,{"COLORCHOOSER.CYAN_DESCRIPTION", "Syaani"}

        ,{"FONTPANE.SHOW_ACTUAL", "Todellinen &fonttikoko"}
        ,{"COLORCHOOSER.RED_LABEL", "&R:"}
        ,{"COLORCHOOSER.CYAN_LABEL", "&C:"}
        ,{"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Valoisuus"}
        ,{"HELP", "&Ohje"}

        ,{"PIVOT.MENU_LEVEL", "Taso {0}"}
        ,{"COLORCHOOSER.LUM_LABEL", "&Kirkkaus:"}
        ,{"WIZARD.WELCOME", "Tervetuloa"}
        ,{"FONTPANE.COLOR", "Väri"}
    };

    /**
     * ResourceBundle.getBundle instantiates bundle classes by reflection through a public
     * no-argument constructor, so this one has to stay public and parameterless or the Finnish
     * texts can no longer be loaded that way.
     */
    public JEWTBundle_fi() {
        // Nothing is read here; the parent class builds its lookup map lazily on the first key
        // query.
        super();
    }

    /**
     * Every row must be a two-element array holding a non-null String key and a non-null value,
     * because the parent class throws NullPointerException while building its map otherwise. A key
     * missing from this table is not an error at this level, since lookup moves on to the parent
     * bundle.
     */
    public Object[][] getContents() {
        // The static array itself is returned and is read by the parent class when it builds its
        // map. As a traced example, WIZARD.TITLE_OTHER formatted with ("Asennus", 2, 5, "Fontit")
        // gives "Asennus - Vaihe 2 / 5: Fontit", and the integer style would round a step argument
        // of 2.6 to 3.
        return contents;
    }
}
