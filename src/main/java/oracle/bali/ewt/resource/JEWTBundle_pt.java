/*
 * Supplies Portuguese display strings as a java.util.ListResourceBundle keyed by the same style of
 * dotted String identifiers. ResourceBundle.getBundle selects this class through its _pt suffix
 * for a Portuguese locale. It then reads the pairs from getContents into a map that answers
 * getString and getObject calls. A key absent from this table is resolved through the parent
 * bundles instead. Values containing numbered braces are MessageFormat patterns, so callers must
 * format them with arguments rather than show them raw.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * <b>Portuguese language translations.</b>
 */
public class JEWTBundle_pt extends ListResourceBundle
{
  /**
   * ListResourceBundle invokes this once, lazily, on the first lookup and copies the rows into its
   * own hash map. The method returns the shared static array directly rather than a copy.
   */
  public Object[][] getContents()
  {
    // Since the field itself is returned, any in-package change to contents before the first
    // lookup alters what the bundle yields. Changes made after the map is built are ignored.
    // Ampersands in the values are left in the strings exactly as typed.
    return contents;
  }

  static final Object[][] contents =
  {
    { "WIZARD.TITLE_FINISH",                "{0} - Terminar" },
    { "COLORCHOOSER.COLOR_SELECTOR",        "Selector de Cores:" },
    { "PAGEITEM.SELECT_DIALOG_TITLE",       "Escolher Valor" },
    { "FONTPANE.SIZE",                      "Dimen&s\u00e3o:" },
    { "PIVOT.MENU_SWAP",                    "Trocar com" },
    { "WIZARD.TITLE_DASH",                  "{0} - {1}" },
    { "FONTPANE.SEMI_CONDENSED",            "Semicondensado" },
    { "FONTPANE.JUSTIFY_END",               "Fim" },
    { "COLORCHOOSER.BRIGHTNESS_LABEL",      "Br&ilho:" },
    { "COLORPALETTE.COLOR_NAME",            "Nome da Cor:" },
    { "PIVOT.MENU_AFTER",                   "Depois de {0}" },
    { "FONTPANE.CONDENSED",                 "Condensado" },
    { "JEWTDIALOG.YES",                     "&Sim" },
    { "FONTPANE.BORDER_COLOR",              "Conto&rno:" },
    { "COLORCHOOSER.HUE_DESCRIPTION",       "Tonalidade" },
    { "SHUTTLE.REMOVE_ALL",                 "Retirar T&odos" },
    { "FONTPANE.JUSTIFY_MIDDLE",            "Meio" },
    { "FONTPANE.JUSTIFY_START",             "In\u00edcio" },
    { "FONTPANE.JUSTIFY_CENTER",            "Centro" },
    { "COLORCHOOSER.HTML_LABEL",            "He&x de HTML:" },
    { "SHUTTLE.COPY",                       "&Copiar" },
    { "SHUTTLE.REORDER_TOP",                "&In\u00edcio" },
    { "COLORCHOOSER.BLUE_LABEL",            "&B:" },
    { "PIVOT.MENU_BEFORE",                  "Antes de {0} " },
    { "PIVOT.MENU_ROW",                     "Cabe\u00e7alho da Linha" },
    { "PIVOT.MENU_COLUMN",                  "Cabe\u00e7alho da Coluna" },
    { "FONTPANE.JUSTIFY_FULL",              "Justificar" },
    { "FONTPANE.STYLE",                     "Estilo:" },
    { "COLORCHOOSER.GREEN_LABEL",           "&G:" },
    { "COLORCHOICE.DEFAULT",                "&Valor por Omiss\u00e3o" },
    { "COLORCHOOSER.BLUE_DESCRIPTION",      "Azul" },
    { "COLORPALETTE.EDIT_COLOR",            "&Editar Cor Personalizada..." },
    { "COLORPALETTE.COLOR_PALETTE_TITLE",   "Editor da Paleta de Cores" },
    { "FONTPANE.ITALIC",                    "It\u00e1lico" },
    { "WIZARD.TITLE_OTHER",                 "{0} - Passo {1,number,integer} de {2,number,integer}: {3}" },
    { "FONTPANE.ALIGNMENT",                 "Ajustamento" },
    { "SHUTTLE.REORDER_DOWN",               "Para Bai&xo" },
    { "FONTPANE.UNDERLINE",                 "Sublinhado" },
    { "FONTPANE.EXAMPLE_TEXT",              "Aaa Bbb Ccc" },
    { "COLORCHOOSER.GREEN_DESCRIPTION",     "Verde" },
    { "COLORCHOOSER.TITLE",                 "Selector de Cores" },
    { "FONTPANE.FONT",                      "&Tipo de Letra:" },
    { "SHUTTLE.REORDER_BOTTOM",             "Fi&m" },
    { "WIZARD.FINISH",                      "&Terminar" },
    { "FONTPANE.JUSTIFY_TOP",               "Margem Superior" },
    { "COLORCHOOSER.SAT_DESCRIPTION",       "Satura\u00e7\u00e3o" },
    { "COLORPALETTE.NO_COLOR",              "Sem Cor" },
    { "FONTPANE.EXAMPLE",                   "Exemplo:" },
    { "SHUTTLE.FROM_HEADER",                "Dispon\u00ed&veis:" },
    { "FONTPANE.EXPANDED",                  "Expandido" },
    { "SHUTTLE.COPY_ALL",                   "Copiar To&dos" },
    { "COLORCHOOSER.LUM_DESCRIPTION",       "Lumin\u00e2ncia" },
    { "COLORCHOICE.AUTOMATIC",              "&Autom\u00e1tico" },
    { "FONTPANE.STRIKETHRU",                "Riscado" },
    { "FONTPANE.JUSTIFY_RIGHT",             "Direita" },
    { "COLORCHOICE.DEFAULT_TOOLTIP",        "Cor por Omiss\u00e3o, Vermelho: {0, number,integer}, Verde: {1,number,integer}, Azul: {2,number,integer}" },
    { "WIZARD.TITLE_WELCOME",               "{0} - Bem-vindo" },
    { "WIZARD.SKIP_NEXT_TIME_TEXT",         "Ignorar e&sta P\u00e1gina da Pr\u00f3xima Vez" },
    { "COLORCHOOSER.YELLOW_LABEL",          "&Y:" },
    { "COLORCHOOSER.HUE_LABEL",             "&Tonalidade:" },
    { "FONTPANE.WIDTH",                     "Es&pa\u00e7amento" },
    { "JEWTDIALOG.NO",                      "&N\u00e3o" },
    { "WIZARD.APPLY",                       "&Aplicar" },
    { "SHUTTLE.BUTTON_TOOL_TIP",            "{0} ({1})" },
    { "COLORCHOICE.NO_COLOR",               "&Transparente" },
    { "COLORCHOOSER.SELECTED_COLOR",        "Cor Seleccionada:" },
    { "FONTPANE.TEXT_COLOR",                "&Texto:" },
    { "SHUTTLE.TO_HEADER",                  "&Seleccionados:" },
    { "SHUTTLE.MOVE",                       "A&crescentar" },
    { "CANCEL",                             "Cancelar" },
    { "COLORCHOOSER.SAT_LABEL",             "&Satura\u00e7\u00e3o:" },
    { "WIZARD.PREV",                        "A&nterior" },
    { "PIVOT.MENU_PIVOT",                   "Rodar para" },
    { "COLORCHOOSER.RED_DESCRIPTION",       "Vermelho" },
    { "COLORCHOOSER.YELLOW_DESCRIPTION",    "Amarelo" },
    { "COLORCHOOSER.MAGENTA_LABEL",         "&M:" },
    { "COLORCHOOSER.COLOR_NAME",            "&Nome da Cor:" },
    { "SHUTTLE.REMOVE",                     "&Retirar" },
    { "FONTPANE.JUSTIFY_BOTTOM",            "Margem Inferior" },
    { "FONTPANE.BOLD",                      "Negrito" },
    { "FONTPANE.BACKGROUND_COLOR",          "&Segundo Plano:" },
    { "FONTPANE.NORMAL",                    "Normal" },
    { "PAGEITEM.SELECT_LABEL",              "Escolher &Valor de {0}:" },
    { "SHUTTLE.MOVE_ALL",                   "Acrescentar To&dos" },
    { "WIZARD.HELP",                        "Au&x\u00edlio" },
    { "FONTPANE.SUBSCRIPT",                 "Inferior \u00e0 Linha" },
    { "JEWTDIALOG.CLOSE",                   "Fe&char" },
    { "COLORPALETTE.AVAILABLE_COLORS",      "&Cores Dispon\u00edveis" },
    { "OK",                                 "OK" },
    { "COLORCHOOSER.ORIGINAL_COLOR",        "Cor Original:" },
    { "COLORCHOICE.EDIT_COLOR",             "&Editar..." },
    { "FONTPANE.JUSTIFY_LEFT",              "Esquerda" },
    { "FONTDIALOG.TITLE",                   "Selector de Tipos de Letra" },
    { "COLORPALETTE.TOOLTIP",               "Vermelho: {0,number,integer}\nVerde: {1,number,integer}\nAzul: {2,number,integer}" },
    { "COLORPALETTE.CUSTOM_COLORS",         "Cores Personali&zadas" },
    { "WIZARD.CANCEL",                      "Cancelar" },
    { "COLORCHOOSER.MAGENTA_DESCRIPTION",   "Magenta" },
    { "FONTPANE.SEMI_EXPANDED",             "Semiexpandido" },
    { "FONTPANE.SUPERSCRIPT",               "Superior \u00e0 Linha" },
    { "PIVOT.MENU_PAGING",                  "Componente de Pagina\u00e7\u00e3o" },
    { "WIZARD.NEXT",                        "&Seguinte" },
    { "SHUTTLE.REORDER_UP",                 "&Para Cima" },
    { "COLORCHOOSER.CYAN_DESCRIPTION",      "Ciano" },
    { "FONTPANE.SHOW_ACTUAL",               "Dimens\u00e3o Re&al do Tipo de Letra" },
    { "COLORCHOOSER.RED_LABEL",             "&R:" },
    { "COLORCHOOSER.CYAN_LABEL",            "&C:" },
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Brilho" },
    { "HELP",                               "Au&x\u00edlio" },
    { "PIVOT.MENU_LEVEL",                   "N\u00edvel {0}" },
    { "COLORCHOOSER.LUM_LABEL",             "&Lumin\u00e2ncia:" },
    { "WIZARD.WELCOME",                     "Bem-vindo" },
    { "FONTPANE.COLOR",                     "Cor" }
  };
}
