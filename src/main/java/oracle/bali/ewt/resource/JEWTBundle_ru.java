/*
 * Supplies Russian display strings for the EWT components (wizard, colour chooser, font pane,
 * shuttle, pivot menus and dialogs), keyed by upper-case identifiers that share a prefix per
 * component. The class subclasses java.util.ListResourceBundle, so it holds only data.
 * ResourceBundle.getBundle selects this class through its "_ru" suffix when the requested locale
 * is Russian. The inherited lookup calls getContents and indexes the returned key/value pairs. A
 * key not listed here is looked up in the parent bundle of the locale chain, if one exists.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * The public class and the "_ru" suffix on the base name are what let ResourceBundle.getBundle
 * find and instantiate this bundle reflectively. Renaming it would silently drop Russian text in
 * favour of a fallback bundle.
 */
public class JEWTBundle_ru extends ListResourceBundle
{
  /**
   * Each row is one pair: a String key and its String value. ListResourceBundle stores the pairs
   * in a map, so their order here does not matter. Each key should appear once, because a repeated
   * key leaves only one of its values reachable. A null key or value makes loading the bundle
   * fail. Values with braces are java.text.MessageFormat patterns, and {1,number,integer} formats
   * its argument as a whole number. For example, WIZARD.TITLE_OTHER with the arguments "Setup", 2,
   * 5 and "Options" yields "Setup - шаг 2 из 5: Options". Placeholder indexes must match the
   * arguments the caller passes. Other language bundles of the same family are expected to offer
   * the same keys with the same placeholder layout.
   */
  static final Object[][] contents = {
    {"WIZARD.TITLE_FINISH", "{0} - Завершить"}
    , {"COLORCHOOSER.COLOR_SELECTOR", "Селектор цвета:"}
    , {"PAGEITEM.SELECT_DIALOG_TITLE", "Выбрать значение"}
    , {"FONTPANE.SIZE", "Ра&змер:"}
    , {"PIVOT.MENU_SWAP", "Поменять местами с" }
    , {"WIZARD.TITLE_DASH", "{0} - {1}"}
    , {"FONTPANE.SEMI_CONDENSED", "Мало уплотненный"}
    , {"FONTPANE.JUSTIFY_END", "Конец"}
    , {"COLORCHOOSER.BRIGHTNESS_LABEL", "&Ярк.:"}
    , {"COLORPALETTE.COLOR_NAME", "Название цвета:"}
    , {"PIVOT.MENU_AFTER", "После {0}" }
    , {"FONTPANE.CONDENSED", "Уплотненный"}
    , {"JEWTDIALOG.YES", "&Да"}
    , {"FONTPANE.BORDER_COLOR", "&Рамка:"}
    , {"COLORCHOOSER.HUE_DESCRIPTION", "Оттенок"}
    , {"SHUTTLE.REMOVE_ALL", "Уд&алить все"}
    , {"FONTPANE.JUSTIFY_MIDDLE", "По середине"}
    , {"FONTPANE.JUSTIFY_START", "Начало"}
    , {"FONTPANE.JUSTIFY_CENTER", "По центру"}
    , {"COLORCHOOSER.HTML_LABEL", "16-ри&чн. код в HTML:"}
    , {"SHUTTLE.COPY", "&Копировать"}
    , {"SHUTTLE.REORDER_TOP", "В &начало"}
    , {"COLORCHOOSER.BLUE_LABEL", "&B:"}
    , {"PIVOT.MENU_BEFORE", "Перед {0} "}
    , {"PIVOT.MENU_ROW", "Заголовок строки"}
    , {"PIVOT.MENU_COLUMN", "Заголовок столбца"}
    , {"FONTPANE.JUSTIFY_FULL", "По ширине"}
    , {"FONTPANE.STYLE", "Начертание:"}
    , {"COLORCHOOSER.GREEN_LABEL", "&G:"}
    , {"COLORCHOICE.DEFAULT", "По &умолчанию"}
    , {"COLORCHOOSER.BLUE_DESCRIPTION", "Синий"}
    , {"COLORPALETTE.EDIT_COLOR", "Ред&актировать нестандартный цвет..."}
    , {"COLORPALETTE.COLOR_PALETTE_TITLE", "Редактор палитры цветов"}
    , {"FONTPANE.ITALIC", "Курсив"}
    , {"WIZARD.TITLE_OTHER", "{0} - шаг {1,number,integer} из {2,number,integer}: {3}"}
    , {"FONTPANE.ALIGNMENT", "Выравнивание"}
    , {"SHUTTLE.REORDER_DOWN", "Вни&з"}
    , {"FONTPANE.UNDERLINE", "Подчеркивание"}
    , {"FONTPANE.EXAMPLE_TEXT", "Ааа Ббб Ввв"}
    , {"COLORCHOOSER.GREEN_DESCRIPTION", "Зеленый"}
    , {"COLORCHOOSER.TITLE", "Выбор цвета"}
    , {"FONTPANE.FONT", "&Шрифт:"}
    , {"SHUTTLE.REORDER_BOTTOM", "В &конец:"}
    , {"WIZARD.FINISH", "&Готово"}
    , {"FONTPANE.JUSTIFY_TOP", "Сверху"}
    , {"COLORCHOOSER.SAT_DESCRIPTION", "Насыщенность"}
    , {"COLORPALETTE.NO_COLOR", "Цвет отсутствует"}
    , {"FONTPANE.EXAMPLE", "Образец:"}
    , {"SHUTTLE.FROM_HEADER", "Дост&упно:"}
    , {"FONTPANE.EXPANDED", "Разреженный"}
    , {"SHUTTLE.COPY_ALL", "Копиро&вать все"}
    , {"COLORCHOOSER.LUM_DESCRIPTION", "Светимость"}
    , {"COLORCHOICE.AUTOMATIC", "&Автоматический"}
    , {"FONTPANE.STRIKETHRU", "Перечеркнутый"}
    , {"FONTPANE.JUSTIFY_RIGHT", "Справа"}
    , {"COLORCHOICE.DEFAULT_TOOLTIP", "Цвет по умолчанию, красный: {0, number,integer}, зеленый: {1,number,integer}, синий: {2,number,integer}"}
    , {"WIZARD.TITLE_WELCOME", "{0} - Добро пожаловать"}
    , {"WIZARD.SKIP_NEXT_TIME_TEXT", "В &следующий раз не отображать эту страницу"}
    , {"COLORCHOOSER.YELLOW_LABEL", "&Y:"}
    , {"COLORCHOOSER.HUE_LABEL", "&Оттенок:"}
    , {"FONTPANE.WIDTH", "Интер&вал"}
    , {"JEWTDIALOG.NO", "&Нет"}
    , {"WIZARD.APPLY", "&Применить"}
    , {"SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})"}
    , {"COLORCHOICE.NO_COLOR", "Прозра&чный"}
    , {"COLORCHOOSER.SELECTED_COLOR", "Выбранный цвет:"}
    , {"FONTPANE.TEXT_COLOR", "&Текст:"}
    , {"SHUTTLE.TO_HEADER", "В&ыбрано:"}
    , {"SHUTTLE.MOVE", "&Добавить"}
    , {"CANCEL", "Отмена"}
    , {"COLORCHOOSER.SAT_LABEL", "&Насыщ.:"}
    , {"WIZARD.PREV", "&Назад"}
    , {"PIVOT.MENU_PIVOT", "Срез до" }
    , {"COLORCHOOSER.RED_DESCRIPTION", "Красный"}
    , {"COLORCHOOSER.YELLOW_DESCRIPTION", "Желтый"}
    , {"COLORCHOOSER.MAGENTA_LABEL", "&M:"}
    , {"COLORCHOOSER.COLOR_NAME", "Название &цвета:"}
    , {"SHUTTLE.REMOVE", "&Удалить"}
    , {"FONTPANE.JUSTIFY_BOTTOM", "Снизу"}
    , {"FONTPANE.BOLD", "Полужирный"}
    , {"FONTPANE.BACKGROUND_COLOR", "&Фон:"}
    , {"FONTPANE.NORMAL", "Обычный"}
    , {"PAGEITEM.SELECT_LABEL", "Выбрать &значение для {0}:"}
    , {"SHUTTLE.MOVE_ALL", "До&бавить все"}
    , {"WIZARD.HELP", "&Справка"}
    , {"FONTPANE.SUBSCRIPT", "Нижний индекс"}
    , {"JEWTDIALOG.CLOSE", "&Закрыть"}
    , {"COLORPALETTE.AVAILABLE_COLORS", "Доступные &цвета"}
    , {"OK", "OK"}
    , {"COLORCHOOSER.ORIGINAL_COLOR", "Исходный цвет:"}
    , {"COLORCHOICE.EDIT_COLOR", "Р&едактировать..."}
    , {"FONTPANE.JUSTIFY_LEFT", "Слева"}
    , {"FONTDIALOG.TITLE", "Выбор шрифта"}
    , {"COLORPALETTE.TOOLTIP", "Красный: {0,number,integer}\nЗеленый: {1,number,integer}\nСиний: {2,number,integer}"}
    , {"COLORPALETTE.CUSTOM_COLORS", "Нестан&дартные цвета"}
    , {"WIZARD.CANCEL", "Отмена"}
    , {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Пурпурный"}
    , {"FONTPANE.SEMI_EXPANDED", "Мало разреженный"}
    , {"FONTPANE.SUPERSCRIPT", "Верхний индекс"}
    , {"PIVOT.MENU_PAGING", "Компонент постраничной разбивки"}
    , {"WIZARD.NEXT", "&Следующий"}
    , {"SHUTTLE.REORDER_UP", "Ввер&х"}
    , {"COLORCHOOSER.CYAN_DESCRIPTION", "Голубой"}
    , {"FONTPANE.SHOW_ACTUAL", "Фактический р&азмер шрифта"}
    , {"COLORCHOOSER.RED_LABEL", "&R:"}
    , {"COLORCHOOSER.CYAN_LABEL", "&C:"}
    , {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Яркость"}
    , {"HELP", "&Справка"}
    , {"PIVOT.MENU_LEVEL", "Уровень {0}"}
    , {"COLORCHOOSER.LUM_LABEL", "&Светим.:"}
    , {"WIZARD.WELCOME", "Добро пожаловать"}
    , {"FONTPANE.COLOR", "Цвет"}
  };

  /**
   * Returns the static array itself, not a copy, so every lookup in this bundle reads the same
   * table. ListResourceBundle calls this method when it first needs a value and then keeps its own
   * lookup map, so changes made to the array after that first lookup are not seen.
   */
  public Object[][] getContents() {return contents;}
}
