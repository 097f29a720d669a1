/*
 * Supplies Brazilian Portuguese display text for the resource bundle family whose base name is
 * oracle.bali.ewt.resource.JEWTBundle, as a fixed table of key/value pairs.
 * ResourceBundle.getBundle finds this class by adding the pt_BR locale suffix to that base name.
 * The inherited ListResourceBundle code then calls getContents once to build its lookup map, so
 * the class holds data and no logic of its own. Keys are dotted, case-sensitive strings, and
 * several values are MessageFormat patterns with numbered placeholders.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class through its implicit public no-argument constructor,
 * so that constructor must stay reachable. Lookups go through the inherited handleGetObject. A key
 * missing from this table is looked up next in the parent chain that getBundle sets up, such as a
 * pt or base bundle if one exists. If no bundle in the chain has the key, getString throws
 * MissingResourceException. Keys in this table therefore only need to cover the text that differs
 * for this locale.
 */
public class JEWTBundle_pt_BR extends ListResourceBundle {
  static final Object[][]contents = {
    {"WIZARD.TITLE_FINISH",             "{0} - Finalizar"},
    {"COLORCHOOSER.COLOR_SELECTOR",     "Seletor de Cores:"},
    {"PAGEITEM.SELECT_DIALOG_TITLE",    "Escolher Valor"},
    {"FONTPANE.SIZE",                   "&Tamanho:"},
    {"PIVOT.MENU_SWAP",                 "Trocar por"},
    {"WIZARD.TITLE_DASH",               "{0} - {1}"},
    {"FONTPANE.SEMI_CONDENSED",         "Semicondensado"},
    {"FONTPANE.JUSTIFY_END",            "Finalizar"},
    {"COLORCHOOSER.BRIGHTNESS_LABEL",   "Br&ilho:"},
    {"COLORPALETTE.COLOR_NAME",         "Nome da Cor:"},
    {"PIVOT.MENU_AFTER",                "Ap\u00f3s {0}"},
    {"FONTPANE.CONDENSED",              "Condensado"},
    {"JEWTDIALOG.YES",                  "&Sim"},
    {"FONTPANE.BORDER_COLOR",           "Bo&rda:"},
    {"COLORCHOOSER.HUE_DESCRIPTION",    "Matiz"},
    {"SHUTTLE.REMOVE_ALL",              "Rem&over Tudo"},
    {"FONTPANE.JUSTIFY_MIDDLE",         "Intermedi\u00e1rio"},
    {"FONTPANE.JUSTIFY_START",          "Iniciar"},
    {"FONTPANE.JUSTIFY_CENTER",         "Centralizado"},
    {"COLORCHOOSER.HTML_LABEL",         "He&x. HTML:"},
    {"SHUTTLE.COPY",                    "&Copiar"},
    {"SHUTTLE.REORDER_TOP",             "&Superior"},
    {"COLORCHOOSER.BLUE_LABEL",         "&B:"},
    {"PIVOT.MENU_BEFORE",               "Antes de {0} "},
    {"PIVOT.MENU_ROW",                  "Cabe\u00E7alho de Linha"},
    {"PIVOT.MENU_COLUMN",               "Cabe\u00E7alho de Coluna"},
    {"FONTPANE.JUSTIFY_FULL",           "Justificar"},
    {"FONTPANE.STYLE",                  "Estilo:"},
    {"COLORCHOOSER.GREEN_LABEL",        "&G:"},
    {"COLORCHOICE.DEFAULT",             "&Default"},
    {"COLORCHOOSER.BLUE_DESCRIPTION",   "Azul"},
    {"COLORPALETTE.EDIT_COLOR",         "&Editar Cor Personalizada..."},
    {"COLORPALETTE.COLOR_PALETTE_TITLE","Editor de Paleta de Cores"},
    {"FONTPANE.ITALIC",                 "It\u00E1lico"},
    {"WIZARD.TITLE_OTHER",              "{0} - Etapa {1,number,integer} de {2,number,integer}: {3}"},
    {"FONTPANE.ALIGNMENT",              "Alinhamento"},
    {"SHUTTLE.REORDER_DOWN",            "Para Bai&xo"},
    {"FONTPANE.UNDERLINE",              "Sublinhado"},
    {"FONTPANE.EXAMPLE_TEXT",           "Aaa Bbb Ccc"},
    {"COLORCHOOSER.GREEN_DESCRIPTION",  "Verde"},
    {"COLORCHOOSER.TITLE",              "Separador de Cores"},
    {"FONTPANE.FONT",                   "&Fonte:"},
    {"SHUTTLE.REORDER_BOTTOM",          "I&nferior"},
    {"WIZARD.FINISH",                   "&Finalizar"},
    {"FONTPANE.JUSTIFY_TOP",            "Superior"},
    {"COLORCHOOSER.SAT_DESCRIPTION",    "Satura\u00E7\u00E3o"},
    {"COLORPALETTE.NO_COLOR",           "Sem Cor"},
    {"FONTPANE.EXAMPLE",                "Exemplo:"},
    {"SHUTTLE.FROM_HEADER",             "D&ispon\u00EDvel:"},
    {"FONTPANE.EXPANDED",               "Expandido"},
    {"SHUTTLE.COPY_ALL",                "Copiar T&udo"},
    {"COLORCHOOSER.LUM_DESCRIPTION",    "Luminosidade"},
    {"COLORCHOICE.AUTOMATIC",           "&Autom\u00E1tico"},
    {"FONTPANE.STRIKETHRU",             "Tachado"},
    {"FONTPANE.JUSTIFY_RIGHT",          "Direita"},
    {"COLORCHOICE.DEFAULT_TOOLTIP",     "Cor Default, Vermelho: {0, number,integer}, " + 
                                        "Verde: {1,number,integer}, Azul: {2,number,integer}"},
    {"WIZARD.TITLE_WELCOME",            "{0} - Bem-vindo"},
    {"WIZARD.SKIP_NEXT_TIME_TEXT",      "&Ignorar Esta P\u00E1gina Pr\u00F3xima Vez"},
    {"COLORCHOOSER.YELLOW_LABEL",       "&Y:"},
    {"COLORCHOOSER.HUE_LABEL",          "Mati&z:"},
    {"FONTPANE.WIDTH",                  "Es&pa\u00E7amento"},
    {"JEWTDIALOG.NO",                   "&N\u00E3o"},
    {"WIZARD.APPLY",                    "&Aplicar"},
    {"SHUTTLE.BUTTON_TOOL_TIP",         "{0} ({1})"},
    {"COLORCHOICE.NO_COLOR",            "&Transparente"},
    {"COLORCHOOSER.SELECTED_COLOR",     "Cor Selecionada:"},
    {"FONTPANE.TEXT_COLOR",             "&Texto:"},
    {"SHUTTLE.TO_HEADER",               "&Selecionado:"},
    {"SHUTTLE.MOVE",                    "A&dicionar"},
    {"CANCEL",                          "Cancelar"},
    {"COLORCHOOSER.SAT_LABEL",          "&Satura\u00E7\u00E3o:"},
    {"WIZARD.PREV",                     "&Voltar"},
    {"PIVOT.MENU_PIVOT",                "Utilizar como Pivot para"},
    {"COLORCHOOSER.RED_DESCRIPTION",    "Vermelho"},
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "Amarelo"},
    {"COLORCHOOSER.MAGENTA_LABEL",      "&M:"},
    {"COLORCHOOSER.COLOR_NAME",         "&Nome da Cor:"},
    {"SHUTTLE.REMOVE",                  "&Remover"},
    {"FONTPANE.JUSTIFY_BOTTOM",         "Inferior"},
    {"FONTPANE.BOLD",                   "Negrito"},
    {"FONTPANE.BACKGROUND_COLOR",       "&Fundo:"},
    {"FONTPANE.NORMAL",                 "Normal"},
    {"PAGEITEM.SELECT_LABEL",           "Escolher um &Valor para {0}:"},
    {"SHUTTLE.MOVE_ALL",                "Adicionar Tu&do"},
    {"WIZARD.HELP",                     "&Ajuda"},
    {"FONTPANE.SUBSCRIPT",              "Subscrito"},
    {"JEWTDIALOG.CLOSE",                "&Fechar"},
    {"COLORPALETTE.AVAILABLE_COLORS",   "&Cores Dispon\u00EDveis"},
    {"OK",                              "OK"},
    {"COLORCHOOSER.ORIGINAL_COLOR",     "Cor Original:"},
    {"COLORCHOICE.EDIT_COLOR",          "&Editar..."},
    {"FONTPANE.JUSTIFY_LEFT",           "Esquerda"},
    {"FONTDIALOG.TITLE",                "Separador de Fonte"},
    {"COLORPALETTE.TOOLTIP",            "Vermelho: {0,number,integer}\nVerde: {1,number,integer}\nAzul: {2,number,integer}"},
    {"COLORPALETTE.CUSTOM_COLORS",      "Cores &Personalizadas"},
    {"WIZARD.CANCEL",                   "Cancelar"},
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"},
    {"FONTPANE.SEMI_EXPANDED",          "Semi-expandido"},
    {"FONTPANE.SUPERSCRIPT",            "Sobrescrito"},
    {"PIVOT.MENU_PAGING",               "Componente de Pagina\u00E7\u00E3o"},
    {"WIZARD.NEXT",                     "&Pr\u00F3ximo"},
    {"SHUTTLE.REORDER_UP",              "&Para Cima"},
    {"COLORCHOOSER.CYAN_DESCRIPTION",   "Ciano"},
    {"FONTPANE.SHOW_ACTUAL",            "T&amanho Real da Fonte"},
    {"COLORCHOOSER.RED_LABEL",          "&R:"},
    {"COLORCHOOSER.CYAN_LABEL",         "&C:"},
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION","Brilho"},
    {"HELP",                            "&Ajuda"},
    {"PIVOT.MENU_LEVEL",                "N\u00EDvel {0}"},
    {"COLORCHOOSER.LUM_LABEL",          "&Luminosidade:"},
    {"WIZARD.WELCOME",                  "Bem-vindo"},
    {"FONTPANE.COLOR",                  "Cor"},
  };

  /**
   * Formatted with java.text.MessageFormat and the arguments "Setup", 2, 5 and "Fonts",
   * WIZARD.TITLE_OTHER gives "Setup - Etapa 2 de 5: Fonts". The integer style prints the numbers
   * without decimals. COLORPALETTE.TOOLTIP holds \n line breaks, so it formats to three lines. The
   * method returns the same static array on every call. Any key added here should also go into the
   * sibling locale classes, because a locale that lacks the key falls back to its parent bundle.
   */
  public Object[][] getContents() {
    return contents;
  }
}
