/*
 * Provides label strings for java.util.ResourceBundle lookups by returning a static key/value
 * table through ListResourceBundle. getBundle may choose it for a locale with the _pt suffix. When
 * loaded that way, it is also the parent of the _pt_BR bundle in this package, which falls back to
 * it only for keys the child lacks.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

/**
 * Public with an implicit public no-argument constructor, as getBundle requires for reflective
 * creation.
 */
public class OLAFBundle_pt extends ListResourceBundle
{
    /**
     * Thirty-two String pairs. getString finds a value only by identical key text, so a key
     * spelled differently here would not be found under the shared name. As written, "Dimen&são"
     * answers SYSTEMMENU.RESIZE.
     */
    static final Object[][] contents = { 
        new  Object[] {"SYSTEMMENU.RESTORE", "&Repor"},
        new  Object[] {"SYSTEMMENU.MINIMIZE", "Mi&nimizar"},
        new  Object[] {"SYSTEMMENU.MAXIMIZE", "Ma&ximizar"},
        new  Object[] {"SYSTEMMENU.CLOSE", "&Fechar"},
        new  Object[] {"SYSTEMMENU.MOVE", "&Deslocar"},
        new  Object[] {"SYSTEMMENU.RESIZE", "Dimen&são"},
        new  Object[] {"COMMON.OK", "OK"},
        new  Object[] {"COMMON.CANCEL", "Cancelar"},
        new  Object[] {"COMMON.HELP", "Au&xílio"},
        new  Object[] {"OPTIONPANE.YES", "&Sim"},
        new  Object[] {"OPTIONPANE.NO", "&Não"},
        new  Object[] {"FILECHOOSER.OPEN", "A&brir"},
        new  Object[] {"FILECHOOSER.SAVE", "&Gravar"},
        new  Object[] {"FILECHOOSER.FOLDER", "Criar nova pasta"},
        new  Object[] {"FILECHOOSER.LIST", "Lista"},
        new  Object[] {"FILECHOOSER.DETAILS", "Detalhes"},
        new  Object[] {"FILECHOOSER.FILES", "&Ficheiros:"},
        new  Object[] {"FILECHOOSER.FILENAME", "&Nome do Ficheiro:"},
        new  Object[] {"FILECHOOSER.FILETYPES", "&Tipo de Ficheiro:"},
        new  Object[] {"FILECHOOSER.LOOKIN", "&Localização:"},
        new  Object[] {"FILECHOOSER.UP", "Um nível para cima"},
        new  Object[] {"FILECHOOSER.HOME", "Página principal"},
        new  Object[] {"FILECHOOSER.NAME", "Nome"},
        new  Object[] {"FILECHOOSER.SIZE", "Dimensão"},
        new  Object[] {"FILECHOOSER.TYPE", "Tipo"},
        new  Object[] {"FILECHOOSER.DATE", "Modificado"},
        new  Object[] {"FILECHOOSER.ATTR", "Atributo"},
        new  Object[] {"FILECHOOSER.PREVIEW", "Pré-visualizar"},
        new  Object[] {"FILECHOOSER.PREVIEW_LABEL", "Pré-visualizar:"},
        new  Object[] {"FILECHOOSER.READONLY", "R"},
        new  Object[] {"FILECHOOSER.HIDDEN", "H"},
        new  Object[] {"FILECHOOSER.READONLY_AND_HIDDEN", "RH"},
    };

    /**
     * Returns the shared static table without copying.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
