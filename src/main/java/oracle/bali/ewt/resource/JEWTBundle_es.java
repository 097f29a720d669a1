/*
 * Supplies Spanish-language UI strings as a ListResourceBundle, pairing string keys with display
 * text in a static table. getContents hands that table to the ListResourceBundle machinery, which
 * turns it into a key map when a lookup first needs it. ResourceBundle.getBundle picks this class
 * by its _es suffix for Spanish locales. getString or getObject then return the value for a key,
 * and they consult the bundle's parent only for keys this table lacks. Several values are
 * java.text.MessageFormat patterns whose numbered placeholders the caller fills in before display.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Must stay public with a public no-argument constructor (the implicit one here), because
 * ResourceBundle.getBundle creates the bundle reflectively from its class name.
 */
public class JEWTBundle_es extends ListResourceBundle {

	static final Object[][] contents = {

			{"WIZARD.TITLE_FINISH", "{0}: Terminar"},
			{"COLORCHOOSER.COLOR_SELECTOR", "Selector de Color:"},
			{"PAGEITEM.SELECT_DIALOG_TITLE", "Seleccionar Valor"},
			{"FONTPANE.SIZE", "&Tama\u00f1o:"},
			{"PIVOT.MENU_SWAP", "Intercambiar con"},
			{"WIZARD.TITLE_DASH", "{0} - {1}"},
			{"FONTPANE.SEMI_CONDENSED", "Semi Condensado"},
			{"FONTPANE.JUSTIFY_END", "Final"},
			{"COLORCHOOSER.BRIGHTNESS_LABEL", "Br&i:"},
			{"COLORPALETTE.COLOR_NAME", "Nombre del Color:"},
			{"PIVOT.MENU_AFTER", "Despu\u00e9s de {0}"},
			{"FONTPANE.CONDENSED", "Condensado"},
			{"JEWTDIALOG.YES", "&S\u00ed"},
			{"FONTPANE.BORDER_COLOR", "Bo&rde:"},
			{"COLORCHOOSER.HUE_DESCRIPTION", "Matiz"},
			{"SHUTTLE.REMOVE_ALL", "E&liminar Todo"},
			{"FONTPANE.JUSTIFY_MIDDLE", "Medio"},
			{"FONTPANE.JUSTIFY_START", "Inicio"},
			{"FONTPANE.JUSTIFY_CENTER", "Centro"},
			{"COLORCHOOSER.HTML_LABEL", "C\u00f3digo He&x HTML:"},
			{"SHUTTLE.COPY", "&Copiar"},
			{"SHUTTLE.REORDER_TOP", "&Principio"},
			{"COLORCHOOSER.BLUE_LABEL", "&B:"},
			{"PIVOT.MENU_BEFORE", "Antes de {0} "},
			{"PIVOT.MENU_ROW", "Cabecera de Fila"},
			{"PIVOT.MENU_COLUMN", "Cabecera de Columna"},
			{"FONTPANE.JUSTIFY_FULL", "Justificar"},
			{"FONTPANE.STYLE", "Estilo:"},
			{"COLORCHOOSER.GREEN_LABEL", "&G:"},
			{"COLORCHOICE.DEFAULT", "&Valor por defecto"},
			{"COLORCHOOSER.BLUE_DESCRIPTION", "Azul"},
			{"COLORPALETTE.EDIT_COLOR", "&Editar Color Personalizado..."},
			{"COLORPALETTE.COLOR_PALETTE_TITLE", "Editor de Paleta de Colores"},
			{"FONTPANE.ITALIC", "Cursiva"},
			{"WIZARD.TITLE_OTHER", "{0}: Paso {1,number,integer} de {2,number,integer}: {3}"},
			{"FONTPANE.ALIGNMENT", "Alineaci\u00f3n"},
			{"SHUTTLE.REORDER_DOWN", "A&bajo"},
			{"FONTPANE.UNDERLINE", "Subrayado"},
			{"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"},
			{"COLORCHOOSER.GREEN_DESCRIPTION", "Verde"},
			{"COLORCHOOSER.TITLE", "Selector de Color"},
			{"FONTPANE.FONT", "&Fuente:"},
			{"SHUTTLE.REORDER_BOTTOM", "&Fin"},
			{"WIZARD.FINISH", "&Terminar"},
			{"FONTPANE.JUSTIFY_TOP", "Superior"},
			{"COLORCHOOSER.SAT_DESCRIPTION", "Saturaci\u00f3n"},
			{"COLORPALETTE.NO_COLOR", "Sin Color"},
			{"FONTPANE.EXAMPLE", "Ejemplo:"},
			{"SHUTTLE.FROM_HEADER", "&Disponibles:"},
			{"FONTPANE.EXPANDED", "Expandido"},
			{"SHUTTLE.COPY_ALL", "Copiar To&do"},
			{"COLORCHOOSER.LUM_DESCRIPTION", "Luminosidad"},
			{"COLORCHOICE.AUTOMATIC", "&Autom\u00e1tico"},
			{"FONTPANE.STRIKETHRU", "Tachado"},
			{"FONTPANE.JUSTIFY_RIGHT", "Derecha"},
			{"COLORCHOICE.DEFAULT_TOOLTIP", "Color por defecto, Rojo: {0, number,integer}, Verde: {1,number,integer}, Azul: {2,number,integer}"},
			{"WIZARD.TITLE_WELCOME", "{0}: Bienvenido"},
			{"WIZARD.SKIP_NEXT_TIME_TEXT", "&Saltar Esta P\u00e1gina la Pr\u00f3xima Vez"},
			{"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
			{"COLORCHOOSER.HUE_LABEL", "&Matiz:"},
			{"FONTPANE.WIDTH", "Es&paciado"},
			{"JEWTDIALOG.NO", "&No"},
			{"WIZARD.APPLY", "&Aplicar"},
			{"SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})"},
			{"COLORCHOICE.NO_COLOR", "&Transparente"},
			{"COLORCHOOSER.SELECTED_COLOR", "Color Seleccionado:"},
			{"FONTPANE.TEXT_COLOR", "Te&xto:"},
			{"SHUTTLE.TO_HEADER", "&Seleccionados:"},
			{"SHUTTLE.MOVE", "&Agregar"},
			{"CANCEL", "Cancelar"},
			{"COLORCHOOSER.SAT_LABEL", "&Sat:"},
			{"WIZARD.PREV", "&Atr\u00e1s"},
			{"PIVOT.MENU_PIVOT", "Girar"},
			{"COLORCHOOSER.RED_DESCRIPTION", "Rojo"},
			{"COLORCHOOSER.YELLOW_DESCRIPTION", "Amarillo"},
			{"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
			{"COLORCHOOSER.COLOR_NAME", "&Nombre del Color:"},
			{"SHUTTLE.REMOVE", "&Eliminar"},
			{"FONTPANE.JUSTIFY_BOTTOM", "Inferior"},
			{"FONTPANE.BOLD", "Negrita"},
			{"FONTPANE.BACKGROUND_COLOR", "F&ondo:"},
			{"FONTPANE.NORMAL", "Normal"},
			{"PAGEITEM.SELECT_LABEL", "Seleccionar &Valor para {0}:"},
			{"SHUTTLE.MOVE_ALL", "Agregar &Todo"},
			{"WIZARD.HELP", "A&yuda"},
			{"FONTPANE.SUBSCRIPT", "Sub\u00edndice"},
			{"JEWTDIALOG.CLOSE", "&Cerrar"},
			{"COLORPALETTE.AVAILABLE_COLORS", "&Colores Disponibles"},
			{"OK", "Aceptar"},
			{"COLORCHOOSER.ORIGINAL_COLOR", "Color Original:"},
			{"COLORCHOICE.EDIT_COLOR", "&Editar..."},
			{"FONTPANE.JUSTIFY_LEFT", "Izquierda"},
			{"FONTDIALOG.TITLE", "Selector de Fuentes"},
			{"COLORPALETTE.TOOLTIP", "Rojo: {0,number,integer}\nVerde: {1,number,integer}\nAzul: {2,number,integer}"},
			{"COLORPALETTE.CUSTOM_COLORS", "Colores &Personalizados"},
			{"WIZARD.CANCEL", "Cancelar"},
			{"COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"},
			{"FONTPANE.SEMI_EXPANDED", "Semi Expandido"},
			{"FONTPANE.SUPERSCRIPT", "Super\u00edndice"},
			{"PIVOT.MENU_PAGING", "Componente de Paginaci\u00f3n"},
			{"WIZARD.NEXT", "&Siguiente"},
			{"SHUTTLE.REORDER_UP", "A&rriba"},
			{"COLORCHOOSER.CYAN_DESCRIPTION", "Cian"},
			{"FONTPANE.SHOW_ACTUAL", "Ta&ma\u00f1o Real de la Fuente"},
			{"COLORCHOOSER.RED_LABEL", "&R:"},
			{"COLORCHOOSER.CYAN_LABEL", "&C:"},
			{"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Brillo"},
			{"HELP", "A&yuda"},
			{"PIVOT.MENU_LEVEL", "Nivel {0}"},
			{"COLORCHOOSER.LUM_LABEL", "&Lum:"},
			{"WIZARD.WELCOME", "Bienvenido"},
			{"FONTPANE.COLOR", "Color"}
	};

	/**
	 * ListResourceBundle calls this, not normal client code, to build its key map. It returns the
	 * shared static array itself rather than a copy.
	 */
	public Object[][] getContents() {
		return contents;
	}

}
