/*
 * Supplies fixed label strings to java.util.ResourceBundle lookups through ListResourceBundle.
 * getBundle may select this class for a locale with the _ru suffix, and getString then looks
 * values up by exact dotted key. A single static table, shared across instances, is all the state
 * it has.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

/**
 * Public with an implicit public no-argument constructor, which getBundle needs to instantiate it
 * by name.
 */
public class OLAFBundle_ru extends ListResourceBundle
{
    /**
     * Row order does not matter because entries are looked up by key. FILECHOOSER.LOOKIN sits
     * after PREVIEW_LABEL here yet is found the same way, and its value "Распо&ложение" is
     * returned exactly as written.
     */
    static final Object[][] contents = { 
        new  Object[] {"SYSTEMMENU.RESTORE", "&Восстановить"},
        new  Object[] {"SYSTEMMENU.MINIMIZE", "Ми&нимизировать"},
        new  Object[] {"SYSTEMMENU.MAXIMIZE", "Ма&ксимизировать"},
        new  Object[] {"SYSTEMMENU.CLOSE", "&Закрыть"},
        new  Object[] {"SYSTEMMENU.MOVE", "&Переместить"},
        new  Object[] {"SYSTEMMENU.RESIZE", "&Размер"},
        new  Object[] {"COMMON.OK", "OK"},
        new  Object[] {"COMMON.CANCEL", "Отмена"},
        new  Object[] {"COMMON.HELP", "&Справка"},
        new  Object[] {"OPTIONPANE.YES", "&Да"},
        new  Object[] {"OPTIONPANE.NO", "&Нет"},
        new  Object[] {"FILECHOOSER.OPEN", "&Открыть"},
        new  Object[] {"FILECHOOSER.SAVE", "&Сохранить"},
        new  Object[] {"FILECHOOSER.FOLDER", "Создать новую папку"},
        new  Object[] {"FILECHOOSER.LIST", "Список"},
        new  Object[] {"FILECHOOSER.DETAILS", "Сведения"},
        new  Object[] {"FILECHOOSER.FILES", "&Файлы:"},
        new  Object[] {"FILECHOOSER.FILENAME", "&Имя файла:"},
        new  Object[] {"FILECHOOSER.FILETYPES", "&Тип файла:"},
        new  Object[] {"FILECHOOSER.UP", "На один уровень вверх"},
        new  Object[] {"FILECHOOSER.HOME", "Домашн."},
        new  Object[] {"FILECHOOSER.NAME", "Имя"},
        new  Object[] {"FILECHOOSER.SIZE", "Размер"},
        new  Object[] {"FILECHOOSER.TYPE", "Тип"},
        new  Object[] {"FILECHOOSER.DATE", "Изменено"},
        new  Object[] {"FILECHOOSER.ATTR", "Атрибут"},
        new  Object[] {"FILECHOOSER.PREVIEW", "Предв. просмотр"},
        new  Object[] {"FILECHOOSER.PREVIEW_LABEL", "Предв. просмотр:"},
        new  Object[] {"FILECHOOSER.LOOKIN", "Распо&ложение"},
        new  Object[] {"FILECHOOSER.READONLY", "R"},
        new  Object[] {"FILECHOOSER.HIDDEN", "H"},
        new  Object[] {"FILECHOOSER.READONLY_AND_HIDDEN", "RH"},
    };

    /**
     * Returns the static array itself, not a copy.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
