/*
 * Answers ResourceBundle key lookups with fixed label strings by way of ListResourceBundle.
 * ResourceBundle.getBundle may load it for a locale with the _ro suffix, and getString then
 * returns the value paired with an exact dotted key. The static table below is the only state and
 * is shared by every instance.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

/**
 * Public, with the implicit public no-argument constructor that getBundle relies on for reflective
 * loading.
 */
public class OLAFBundle_ro extends ListResourceBundle
{
    /**
     * Values mix literal accented letters with backslash-u escapes, which the compiler turns into
     * single characters before parsing. An escape written six characters wide therefore counts as
     * one character in the resulting value.
     */
    static final Object[][] contents = { 
        new  Object[] {"SYSTEMMENU.RESTORE", "&Restaurare"},
        new  Object[] {"SYSTEMMENU.MINIMIZE", "Mi&nimizare"},
        new  Object[] {"SYSTEMMENU.MAXIMIZE", "Ma&ximizare"},
        new  Object[] {"SYSTEMMENU.CLOSE", "&Închidere"},
        new  Object[] {"SYSTEMMENU.MOVE", "&Mutare"},
        new  Object[] {"SYSTEMMENU.RESIZE", "&Dimensionare"},
        new  Object[] {"COMMON.OK", "OK"},
        new  Object[] {"COMMON.CANCEL", "Renun\u0163are"},
        new  Object[] {"COMMON.HELP", "A&sisten\u0163\u0103"},
        new  Object[] {"OPTIONPANE.YES", "&Da"},
        new  Object[] {"OPTIONPANE.NO", "&Nu"},
        new  Object[] {"FILECHOOSER.OPEN", "De&schidere"},
        new  Object[] {"FILECHOOSER.SAVE", "&Salvare"},
        new  Object[] {"FILECHOOSER.FOLDER", "Creare dosar"},
        new  Object[] {"FILECHOOSER.LIST", "List\u0103"},
        new  Object[] {"FILECHOOSER.DETAILS", "Detalii"},
        new  Object[] {"FILECHOOSER.FILES", "&Fi\u015fiere:"},
        new  Object[] {"FILECHOOSER.FILENAME", "&Nume fi\u015fier:"},
        new  Object[] {"FILECHOOSER.FILETYPES", "&Tip fi\u015fier:"},
        new  Object[] {"FILECHOOSER.LOOKIN", "&Loca\u0163ie:"},
        new  Object[] {"FILECHOOSER.UP", "Un nivel mai sus"},
        new  Object[] {"FILECHOOSER.HOME", "Re\u015fedin\u0163\u0103"},
        new  Object[] {"FILECHOOSER.NAME", "Nume"},
        new  Object[] {"FILECHOOSER.SIZE", "Dimensiune"},
        new  Object[] {"FILECHOOSER.TYPE", "Tip"},
        new  Object[] {"FILECHOOSER.DATE", "Modificat"},
        new  Object[] {"FILECHOOSER.ATTR", "Atribut"},
        new  Object[] {"FILECHOOSER.PREVIEW", "Previzualizare"},
        new  Object[] {"FILECHOOSER.PREVIEW_LABEL", "Previzualizare:"},
        new  Object[] {"FILECHOOSER.READONLY", "R"},
        new  Object[] {"FILECHOOSER.HIDDEN", "H"},
        new  Object[] {"FILECHOOSER.READONLY_AND_HIDDEN", "RH"},
    };

    /**
     * Hands ListResourceBundle the static rows directly, without a copy.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
