/*
 * Answers ResourceBundle lookups with fixed label strings by implementing the ListResourceBundle
 * contract. ResourceBundle.getBundle can select this class for a locale with the _ko suffix, and
 * getString then finds each value by its exact dotted key. One static table, shared by all
 * instances, is the only state.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

/**
 * Stays public, with the implicit public no-argument constructor, because ResourceBundle.getBundle
 * creates bundle classes reflectively by name.
 */
public class OLAFBundle_ko extends ListResourceBundle
{
    /**
     * Holds 32 key/value rows. The compiler turns the backslash-u escapes into characters before
     * parsing, so the two-escape COMMON.OK value is two characters long, while suffixes such as
     * "(&R)" stay literal text.
     */
    static final Object[][] contents = { 
        new  Object[] {"SYSTEMMENU.RESTORE", "\uBCF5\uC6D0(&R)"},
        new  Object[] {"SYSTEMMENU.MINIMIZE", "\uCD5C\uC18C\uD654(&N)"},
        new  Object[] {"SYSTEMMENU.MAXIMIZE", "\uCD5C\uB300\uD654(&X)"},
        new  Object[] {"SYSTEMMENU.CLOSE", "\uB2EB\uAE30(&C)"},
        new  Object[] {"SYSTEMMENU.MOVE", "\uC774\uB3D9(&M)"},
        new  Object[] {"SYSTEMMENU.RESIZE", "\uD06C\uAE30(&S)"},
        new  Object[] {"COMMON.OK", "\uD655\uC778"},
        new  Object[] {"COMMON.CANCEL", "\uCDE8\uC18C"},
        new  Object[] {"COMMON.HELP", "\uB3C4\uC6C0\uB9D0(&H)"},
        new  Object[] {"OPTIONPANE.YES", "\uC608(&Y)"},
        new  Object[] {"OPTIONPANE.NO", "\uC544\uB2C8\uC624(&N)"},
        new  Object[] {"FILECHOOSER.OPEN", "\uC5F4\uAE30(&O)"},
        new  Object[] {"FILECHOOSER.SAVE", "\uC800\uC7A5(&S)"},
        new  Object[] {"FILECHOOSER.FOLDER", "\uC0C8 \uD3F4\uB354 \uC0DD\uC131"},
        new  Object[] {"FILECHOOSER.LIST", "\uBAA9\uB85D"},
        new  Object[] {"FILECHOOSER.DETAILS", "\uC138\uBD80 \uC815\uBCF4"},
        new  Object[] {"FILECHOOSER.FILES", "\uD30C\uC77C(&F):"},
        new  Object[] {"FILECHOOSER.FILENAME", "\uD30C\uC77C \uC774\uB984(&N):"},
        new  Object[] {"FILECHOOSER.FILETYPES", "\uD30C\uC77C \uD615\uC2DD(&T):"},
        new  Object[] {"FILECHOOSER.LOOKIN", "\uC704\uCE58(&L):"},
        new  Object[] {"FILECHOOSER.UP", "\uD55C \uB808\uBCA8 \uC704\uB85C"},
        new  Object[] {"FILECHOOSER.HOME", "\uD648"},
        new  Object[] {"FILECHOOSER.NAME", "\uC774\uB984"},
        new  Object[] {"FILECHOOSER.SIZE", "\uD06C\uAE30"},
        new  Object[] {"FILECHOOSER.TYPE", "\uD615\uC2DD"},
        new  Object[] {"FILECHOOSER.DATE", "\uC218\uC815\uB428"},
        new  Object[] {"FILECHOOSER.ATTR", "\uC18D\uC131"},
        new  Object[] {"FILECHOOSER.PREVIEW", "\uBBF8\uB9AC\uBCF4\uAE30"},
        new  Object[] {"FILECHOOSER.PREVIEW_LABEL", "\uBBF8\uB9AC\uBCF4\uAE30:"},
        new  Object[] {"FILECHOOSER.READONLY", "R"},
        new  Object[] {"FILECHOOSER.HIDDEN", "H"},
        new  Object[] {"FILECHOOSER.READONLY_AND_HIDDEN", "RH"},
    };

    /**
     * Returns the shared array itself rather than a copy; ListResourceBundle builds its key lookup
     * from these rows.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
