/*
 * Provides a fixed table of label strings for java.util.ResourceBundle through ListResourceBundle.
 * When getBundle resolves a locale with the _nl suffix to this class, getString("COMMON.CANCEL")
 * yields "Annuleren" by exact, case-sensitive key match. The table is static, so every instance
 * serves identical values.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

/**
 * Must remain public and keep a public no-argument constructor, here the implicit one, so
 * getBundle can instantiate it by class name.
 */
public class OLAFBundle_nl extends ListResourceBundle
{
    /**
     * Each row is a two-element array with a String key first and its value second. An ampersand
     * stays inside the value, as in "Op&slaan", since nothing here removes it. The trailing comma
     * adds no 33rd row.
     */
    static final Object[][] contents = { 
        new  Object[] {"SYSTEMMENU.RESTORE", "&Herstellen"},
        new  Object[] {"SYSTEMMENU.MINIMIZE", "Mi&nimaliseren"},
        new  Object[] {"SYSTEMMENU.MAXIMIZE", "Ma&ximaliseren"},
        new  Object[] {"SYSTEMMENU.CLOSE", "&Sluiten"},
        new  Object[] {"SYSTEMMENU.MOVE", "&Verplaatsen"},
        new  Object[] {"SYSTEMMENU.RESIZE", "&Grootte"},
        new  Object[] {"COMMON.OK", "OK"},
        new  Object[] {"COMMON.CANCEL", "Annuleren"},
        new  Object[] {"COMMON.HELP", "&Help"},
        new  Object[] {"OPTIONPANE.YES", "&Ja"},
        new  Object[] {"OPTIONPANE.NO", "&Nee"},
        new  Object[] {"FILECHOOSER.OPEN", "&Openen"},
        new  Object[] {"FILECHOOSER.SAVE", "Op&slaan"},
        new  Object[] {"FILECHOOSER.FOLDER", "Nieuwe map aanmaken"},
        new  Object[] {"FILECHOOSER.LIST", "Lijst"},
        new  Object[] {"FILECHOOSER.DETAILS", "Details"},
        new  Object[] {"FILECHOOSER.FILES", "&Bestanden:"},
        new  Object[] {"FILECHOOSER.FILENAME", "Bestands&naam:"},
        new  Object[] {"FILECHOOSER.FILETYPES", "Bestands&type:"},
        new  Object[] {"FILECHOOSER.LOOKIN", "&Locatie:"},
        new  Object[] {"FILECHOOSER.UP", "Eén niveau omhoog"},
        new  Object[] {"FILECHOOSER.HOME", "Beginpagina"},
        new  Object[] {"FILECHOOSER.NAME", "Naam"},
        new  Object[] {"FILECHOOSER.SIZE", "Grootte"},
        new  Object[] {"FILECHOOSER.TYPE", "Type"},
        new  Object[] {"FILECHOOSER.DATE", "Gewijzigd"},
        new  Object[] {"FILECHOOSER.ATTR", "Attribuut"},
        new  Object[] {"FILECHOOSER.PREVIEW", "Voorbeeld"},
        new  Object[] {"FILECHOOSER.PREVIEW_LABEL", "Voorbeeld:"},
        new  Object[] {"FILECHOOSER.READONLY", "R"},
        new  Object[] {"FILECHOOSER.HIDDEN", "H"},
        new  Object[] {"FILECHOOSER.READONLY_AND_HIDDEN", "RH"},
    };

    /**
     * Hands back the same static array on every call; no copy is made.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
