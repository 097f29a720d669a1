/*
 * Supplies label strings for the _pt_BR locale suffix through ListResourceBundle. When
 * ResourceBundle.getBundle loads it, its parent chain runs through the _pt bundle. Because both
 * tables carry the same 32 keys, every lookup of these keys is answered here, for example
 * "&Salvar" rather than "&Gravar" for FILECHOOSER.SAVE. All instances share one static table.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

/**
 * Kept public with its implicit public no-argument constructor so getBundle can create it by name.
 */
public class OLAFBundle_pt_BR extends ListResourceBundle
{
    /**
     * Rows are key first, value second; their order has no effect because lookup is by key.
     */
    static final Object[][] contents = { 
        new  Object[] {"SYSTEMMENU.RESTORE", "&Restaurar"},
        new  Object[] {"SYSTEMMENU.MINIMIZE", "Mi&nimizar"},
        new  Object[] {"SYSTEMMENU.MAXIMIZE", "Ma&ximizar"},
        new  Object[] {"SYSTEMMENU.CLOSE", "&Fechar"},
        new  Object[] {"SYSTEMMENU.MOVE", "&Mover"},
        new  Object[] {"SYSTEMMENU.RESIZE", "&Dimensionar"},
        new  Object[] {"COMMON.OK", "OK"},
        new  Object[] {"COMMON.CANCEL", "Cancelar"},
        new  Object[] {"COMMON.HELP", "&Ajuda"},
        new  Object[] {"OPTIONPANE.YES", "&Sim"},
        new  Object[] {"OPTIONPANE.NO", "&Não"},
        new  Object[] {"FILECHOOSER.OPEN", "Abr&ir"},
        new  Object[] {"FILECHOOSER.SAVE", "&Salvar"},
        new  Object[] {"FILECHOOSER.FOLDER", "Criar nova pasta"},
        new  Object[] {"FILECHOOSER.LIST", "Lista"},
        new  Object[] {"FILECHOOSER.DETAILS", "Detalhes"},
        new  Object[] {"FILECHOOSER.FILES", "&Arquivos:"},
        new  Object[] {"FILECHOOSER.FILENAME", "&Nome do Arquivo:"},
        new  Object[] {"FILECHOOSER.FILETYPES", "&Tipo de Arquivo:"},
        new  Object[] {"FILECHOOSER.LOOKIN", "&Localização:"},
        new  Object[] {"FILECHOOSER.UP", "Subir um nível"},
        new  Object[] {"FILECHOOSER.HOME", "Início"},
        new  Object[] {"FILECHOOSER.NAME", "Nome"},
        new  Object[] {"FILECHOOSER.SIZE", "Tamanho"},
        new  Object[] {"FILECHOOSER.TYPE", "Tipo"},
        new  Object[] {"FILECHOOSER.DATE", "Modificado"},
        new  Object[] {"FILECHOOSER.ATTR", "Atributo"},
        new  Object[] {"FILECHOOSER.PREVIEW", "Visualizar"},
        new  Object[] {"FILECHOOSER.PREVIEW_LABEL", "Visualização:"},
        new  Object[] {"FILECHOOSER.READONLY", "R"},
        new  Object[] {"FILECHOOSER.HIDDEN", "H"},
        new  Object[] {"FILECHOOSER.READONLY_AND_HIDDEN", "RH"},
    };

    /**
     * Returns the same array on every call.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
