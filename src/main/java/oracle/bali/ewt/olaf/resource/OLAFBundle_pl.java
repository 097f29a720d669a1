/*
 * Serves fixed label strings to ResourceBundle clients via ListResourceBundle.getContents.
 * ResourceBundle.getBundle can select it for a locale with the _pl suffix, and it then answers
 * getString with the value paired to an exact key. The only state is a static table common to all
 * instances.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

/**
 * Public access and the implicit public no-argument constructor are what getBundle needs to create
 * it by name.
 */
public class OLAFBundle_pl extends ListResourceBundle
{
    /**
     * Every value here is a String, which getString requires; a non-String value would make
     * getString throw ClassCastException. A value such as "Pomo&c" keeps its ampersand as plain
     * text.
     */
    static final Object[][] contents = { 
        new  Object[] {"SYSTEMMENU.RESTORE", "Przy&wróć"},
        new  Object[] {"SYSTEMMENU.MINIMIZE", "Mi&nimalizuj"},
        new  Object[] {"SYSTEMMENU.MAXIMIZE", "Ma&ksymalizuj"},
        new  Object[] {"SYSTEMMENU.CLOSE", "&Zamknij"},
        new  Object[] {"SYSTEMMENU.MOVE", "&Przenieś"},
        new  Object[] {"SYSTEMMENU.RESIZE", "&Rozmiar"},
        new  Object[] {"COMMON.OK", "OK"},
        new  Object[] {"COMMON.CANCEL", "Anuluj"},
        new  Object[] {"COMMON.HELP", "Pomo&c"},
        new  Object[] {"OPTIONPANE.YES", "&Tak"},
        new  Object[] {"OPTIONPANE.NO", "&Nie"},
        new  Object[] {"FILECHOOSER.OPEN", "&Otwórz"},
        new  Object[] {"FILECHOOSER.SAVE", "&Zapisz"},
        new  Object[] {"FILECHOOSER.FOLDER", "Utwórz nowy folder"},
        new  Object[] {"FILECHOOSER.LIST", "Lista"},
        new  Object[] {"FILECHOOSER.DETAILS", "Szczegóły"},
        new  Object[] {"FILECHOOSER.FILES", "&Pliki:"},
        new  Object[] {"FILECHOOSER.FILENAME", "&Nazwa pliku:"},
        new  Object[] {"FILECHOOSER.FILETYPES", "&Typ pliku:"},
        new  Object[] {"FILECHOOSER.LOOKIN", "&Położenie:"},
        new  Object[] {"FILECHOOSER.UP", "Jeden poziom w górę"},
        new  Object[] {"FILECHOOSER.HOME", "Strona startowa"},
        new  Object[] {"FILECHOOSER.NAME", "Nazwa"},
        new  Object[] {"FILECHOOSER.SIZE", "Rozmiar"},
        new  Object[] {"FILECHOOSER.TYPE", "Typ"},
        new  Object[] {"FILECHOOSER.DATE", "Zmodyfikowano"},
        new  Object[] {"FILECHOOSER.ATTR", "Atrybut"},
        new  Object[] {"FILECHOOSER.PREVIEW", "Podgląd"},
        new  Object[] {"FILECHOOSER.PREVIEW_LABEL", "Podgląd:"},
        new  Object[] {"FILECHOOSER.READONLY", "R"},
        new  Object[] {"FILECHOOSER.HIDDEN", "H"},
        new  Object[] {"FILECHOOSER.READONLY_AND_HIDDEN", "RH"},
    };

    /**
     * Returns the static array directly, so all instances expose the same rows.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
