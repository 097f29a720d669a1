package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

/**
 * English resources, the base of the OLAFBundle family: ResourceBundle.getBundle falls back to it
 * for every locale without a bundle of its own, and for any key a locale bundle lacks.
 */
public class OLAFBundle extends ListResourceBundle
{
    /**
     * Holds every key of the locale bundles. The letter after & is the mnemonic; the system menu
     * items are shown together, so each has its own letter.
     */
    static final Object[][] contents = { 
        new  Object[] {"SYSTEMMENU.RESTORE", "&Restore"},
        new  Object[] {"SYSTEMMENU.MINIMIZE", "Mi&nimize"},
        new  Object[] {"SYSTEMMENU.MAXIMIZE", "Ma&ximize"},
        new  Object[] {"SYSTEMMENU.CLOSE", "&Close"},
        new  Object[] {"SYSTEMMENU.MOVE", "&Move"},
        new  Object[] {"SYSTEMMENU.RESIZE", "&Size"},
        new  Object[] {"COMMON.OK", "OK"},
        new  Object[] {"COMMON.CANCEL", "Cancel"},
        new  Object[] {"COMMON.HELP", "&Help"},
        new  Object[] {"OPTIONPANE.YES", "&Yes"},
        new  Object[] {"OPTIONPANE.NO", "&No"},
        new  Object[] {"FILECHOOSER.OPEN", "&Open"},
        new  Object[] {"FILECHOOSER.SAVE", "&Save"},
        new  Object[] {"FILECHOOSER.FOLDER", "Create New Folder"},
        new  Object[] {"FILECHOOSER.LIST", "List"},
        new  Object[] {"FILECHOOSER.DETAILS", "Details"},
        new  Object[] {"FILECHOOSER.FILES", "&Files:"},
        new  Object[] {"FILECHOOSER.FILENAME", "File &name:"},
        new  Object[] {"FILECHOOSER.FILETYPES", "Files of &type:"},
        new  Object[] {"FILECHOOSER.LOOKIN", "&Look in:"},
        new  Object[] {"FILECHOOSER.UP", "Up One Level"},
        new  Object[] {"FILECHOOSER.HOME", "Home"},
        new  Object[] {"FILECHOOSER.NAME", "Name"},
        new  Object[] {"FILECHOOSER.SIZE", "Size"},
        new  Object[] {"FILECHOOSER.TYPE", "Type"},
        new  Object[] {"FILECHOOSER.DATE", "Modified"},
        new  Object[] {"FILECHOOSER.ATTR", "Attributes"},
        new  Object[] {"FILECHOOSER.PREVIEW", "Preview"},
        new  Object[] {"FILECHOOSER.PREVIEW_LABEL", "Preview:"},
        new  Object[] {"FILECHOOSER.READONLY", "R"},
        new  Object[] {"FILECHOOSER.HIDDEN", "H"},
        new  Object[] {"FILECHOOSER.READONLY_AND_HIDDEN", "RH"},
    };

    /**
     * Returns the shared static array itself, not a copy; the locale bundles in this package can
     * read the same array.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
