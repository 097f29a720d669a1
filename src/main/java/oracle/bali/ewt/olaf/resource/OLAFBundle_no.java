/*
 * Maps the dotted keys shared across this package to fixed label values, served through
 * java.util.ListResourceBundle. ResourceBundle.getBundle may load this class for a locale carrying
 * the _no suffix. Lookups go by exact key, and all instances read one static table.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

/**
 * Has no declared constructor, so the implicit public one satisfies getBundle's reflective
 * creation.
 */
public class OLAFBundle_no extends ListResourceBundle
{
    /**
     * Thirty-two key/value pairs. Non-ASCII letters in values such as "Størrelse" are written
     * directly in the source, so the compiler must read the file with the matching source encoding
     * to get them right. The three attribute entries hold "R", "H" and their concatenation "RH".
     */
    static final Object[][] contents = { 
        new  Object[] {"SYSTEMMENU.RESTORE", "&Gjenopprett"},
        new  Object[] {"SYSTEMMENU.MINIMIZE", "Mi&nimer"},
        new  Object[] {"SYSTEMMENU.MAXIMIZE", "Ma&ksimer"},
        new  Object[] {"SYSTEMMENU.CLOSE", "&Lukk"},
        new  Object[] {"SYSTEMMENU.MOVE", "&Flytt"},
        new  Object[] {"SYSTEMMENU.RESIZE", "&Skaler"},
        new  Object[] {"COMMON.OK", "OK"},
        new  Object[] {"COMMON.CANCEL", "Avbryt"},
        new  Object[] {"COMMON.HELP", "&Hjelp"},
        new  Object[] {"OPTIONPANE.YES", "&Ja"},
        new  Object[] {"OPTIONPANE.NO", "&Nei"},
        new  Object[] {"FILECHOOSER.OPEN", "&Åpne"},
        new  Object[] {"FILECHOOSER.SAVE", "&Lagre"},
        new  Object[] {"FILECHOOSER.FOLDER", "Opprett ny mappe"},
        new  Object[] {"FILECHOOSER.LIST", "Liste"},
        new  Object[] {"FILECHOOSER.DETAILS", "Detaljer"},
        new  Object[] {"FILECHOOSER.FILES", "&Filer:"},
        new  Object[] {"FILECHOOSER.FILENAME", "Fil&navn:"},
        new  Object[] {"FILECHOOSER.FILETYPES", "Fil&type:"},
        new  Object[] {"FILECHOOSER.LOOKIN", "&Plassering:"},
        new  Object[] {"FILECHOOSER.UP", "Opp ett nivå"},
        new  Object[] {"FILECHOOSER.HOME", "Startside"},
        new  Object[] {"FILECHOOSER.NAME", "Navn"},
        new  Object[] {"FILECHOOSER.SIZE", "Størrelse"},
        new  Object[] {"FILECHOOSER.TYPE", "Type"},
        new  Object[] {"FILECHOOSER.DATE", "Endret"},
        new  Object[] {"FILECHOOSER.ATTR", "Attributt"},
        new  Object[] {"FILECHOOSER.PREVIEW", "Forhåndsvisning"},
        new  Object[] {"FILECHOOSER.PREVIEW_LABEL", "Forhåndsvisning:"},
        new  Object[] {"FILECHOOSER.READONLY", "R"},
        new  Object[] {"FILECHOOSER.HIDDEN", "H"},
        new  Object[] {"FILECHOOSER.READONLY_AND_HIDDEN", "RH"},
    };

    /**
     * Returns the table as is; ListResourceBundle turns its pairs into the key lookup.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
