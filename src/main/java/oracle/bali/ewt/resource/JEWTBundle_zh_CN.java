/*
 * Supplies Simplified Chinese display strings for widget keys as a java.util.ListResourceBundle,
 * selected by ResourceBundle.getBundle through the _zh_CN suffix for language zh and country CN.
 * getBundle links it to parent bundles found by dropping suffixes. A key missing here is therefore
 * looked up next in a _zh bundle if one exists, then in the base bundle, and
 * MissingResourceException is thrown when none has it. The static contents table is the only
 * state, and every instance shares it.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Needs to remain a public class with the implicit public no-argument constructor, since getBundle
 * creates it reflectively; a private or parameter-only constructor would leave getBundle unable to
 * create it.
 */
public class JEWTBundle_zh_CN extends ListResourceBundle
{

  /**
   * Called by ListResourceBundle the first time a key is requested; the pairs are copied into a
   * hash map, so lookups go by key and row order is irrelevant. Keys are exact, case-sensitive
   * strings, so a row whose key is spelled differently from the one a caller requests is never
   * found.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself each time, not a copy.
    return contents;
  }

  static final Object contents[][] = {
      {"WIZARD.TITLE_FINISH", "{0} - \u5B8C\u6210"}, 
      {"COLORCHOOSER.COLOR_SELECTOR", "\u989C\u8272\u9009\u62E9\u5668:"}, 
      {"PAGEITEM.SELECT_DIALOG_TITLE", "\u9009\u62E9\u503C"}, 
      {"FONTPANE.SIZE", "\u5927\u5C0F(&S):"}, 
      {"PIVOT.MENU_SWAP", "\u4EA4\u6362\u5BF9\u8C61:"}, 
      {"WIZARD.TITLE_DASH", "{0} - {1}"}, 
      {"FONTPANE.SEMI_CONDENSED", "\u534A\u538B\u7F29"}, 
      {"FONTPANE.JUSTIFY_END", "\u7ED3\u675F"}, 
      {"COLORCHOOSER.BRIGHTNESS_LABEL", "\u4EAE\u5EA6(&I):"}, 
      {"COLORPALETTE.COLOR_NAME", "\u989C\u8272\u540D:"}, 
      {"PIVOT.MENU_AFTER", "\u5728 {0} \u4E4B\u540E"}, 
      {"FONTPANE.CONDENSED", "\u538B\u7F29"}, 
      {"JEWTDIALOG.YES", "\u662F(&Y)"}, 
      {"FONTPANE.BORDER_COLOR", "\u8FB9\u6846(&R):"}, 
      {"COLORCHOOSER.HUE_DESCRIPTION", "\u8272\u8C03"}, 
      {"SHUTTLE.REMOVE_ALL", "\u5168\u90E8\u79FB\u53BB(&O)"}, 
      {"FONTPANE.JUSTIFY_MIDDLE", "\u5C45\u4E2D"}, 
      {"FONTPANE.JUSTIFY_START", "\u5F00\u59CB"}, 
      {"FONTPANE.JUSTIFY_CENTER", "\u5C45\u4E2D"}, 
      {"COLORCHOOSER.HTML_LABEL", "HTML \u5341\u516D\u8FDB\u5236(&X):"}, 
      {"SHUTTLE.COPY", "\u590D\u5236(&C)"}, 
      {"SHUTTLE.REORDER_TOP", "\u79FB\u81F3\u9876\u90E8(&T)"}, 
      {"COLORCHOOSER.BLUE_LABEL", "&B:"}, 
      {"PIVOT.MENU_BEFORE", "\u5728 {0} \u4E4B\u524D"}, 
      {"PIVOT.MENU_ROW", "\u884C\u6807\u9898"}, 
      {"PIVOT.MENU_COLUMN", "\u5217\u6807\u9898"}, 
      {"FONTPANE.JUSTIFY_FULL", "\u4E24\u7AEF\u5BF9\u9F50"}, 
      {"FONTPANE.STYLE", "\u6837\u5F0F:"}, 
      {"COLORCHOOSER.GREEN_LABEL", "&G:"}, 
      {"COLORCHOICE.DEFAULT", "\u9ED8\u8BA4(&D)"}, 
      {"COLORCHOOSER.BLUE_DESCRIPTION", "\u84DD"}, 
      {"COLORPALETTE.EDIT_COLOR", "\u7F16\u8F91\u81EA\u5B9A\u4E49\u989C\u8272(&E)..."}, 
      {"COLORPALETTE.COLOR_PALETTE_TITLE", "\u8C03\u8272\u677F\u7F16\u8F91\u5668"}, 
      {"FONTPANE.ITALIC", "\u659C\u4F53"}, 
      {"WIZARD.TITLE_OTHER", "{0} - \u6B65\u9AA4 {1,number,integer}/{2,number,integer}: {3}"}, 
      {"FONTPANE.ALIGNMENT", "\u5BF9\u9F50\u65B9\u5F0F"}, 
      {"SHUTTLE.REORDER_DOWN", "\u4E0B\u79FB(&W)"}, 
      {"FONTPANE.UNDERLINE", "\u4E0B\u5212\u7EBF"}, 
      {"FONTPANE.EXAMPLE_TEXT", "\u663E\u793A\u4E0D\u540C\u5B57\u4F53\u7684\u663E\u793A\u6548\u679C"}, 
      {"COLORCHOOSER.GREEN_DESCRIPTION", "\u7EFF"}, 
      {"COLORCHOOSER.TITLE", "\u989C\u8272\u9009\u62E9\u5668"}, 
      {"FONTPANE.FONT", "\u5B57\u4F53(&F):"}, 
      {"SHUTTLE.REORDER_BOTTOM", "\u79FB\u81F3\u5E95\u90E8(&M)"}, 
      {"WIZARD.FINISH", "\u5B8C\u6210(&F)"}, 
      {"FONTPANE.JUSTIFY_TOP", "\u4E0A\u5BF9\u9F50"}, 
      {"COLORCHOOSER.SAT_DESCRIPTION", "\u9971\u548C\u5EA6"}, 
      {"COLORPALETTE.NO_COLOR", "\u6CA1\u6709\u989C\u8272"}, 
      {"FONTPANE.EXAMPLE", "\u793A\u4F8B:"}, 
      {"SHUTTLE.FROM_HEADER", "\u53EF\u7528(&V):"}, 
      {"FONTPANE.EXPANDED", "\u6269\u5C55"}, 
      {"SHUTTLE.COPY_ALL", "\u5168\u90E8\u590D\u5236(&L)"}, 
      {"COLORCHOOSER.LUM_DESCRIPTION", "\u8F89\u5EA6"}, 
      {"COLORCHOICE.AUTOMATIC", "\u81EA\u52A8(&A)"}, 
      {"FONTPANE.STRIKETHRU", "\u5220\u9664\u7EBF"}, 
      {"FONTPANE.JUSTIFY_RIGHT", "\u53F3\u5BF9\u9F50"}, 
      {"COLORCHOICE.DEFAULT_TOOLTIP", "\u9ED8\u8BA4\u7684\u989C\u8272, \u7EA2\u8272: {0, number,integer}, \u7EFF\u8272: {1,number,integer}, \u84DD\u8272: {2,number,integer}"}, 
      {"WIZARD.TITLE_WELCOME", "{0} - \u6B22\u8FCE\u4F7F\u7528"}, 
      {"WIZARD.SKIP_NEXT_TIME_TEXT", "\u4E0B\u6B21\u8DF3\u8FC7\u6B64\u9875(&S)"}, 
      {"COLORCHOOSER.YELLOW_LABEL", "&Y:"}, 
      {"COLORCHOOSER.HUE_LABEL", "\u8272\u8C03(&U):"}, 
      {"FONTPANE.WIDTH", "\u95F4\u9694(&P)"}, 
      {"JEWTDIALOG.NO", "\u5426(&N)"}, 
      {"WIZARD.APPLY", "\u5E94\u7528(&A)"}, 
      {"SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})"}, 
      {"COLORCHOICE.NO_COLOR", "\u900F\u660E(&T)"}, 
      {"COLORCHOOSER.SELECTED_COLOR", "\u6240\u9009\u989C\u8272:"}, 
      {"FONTPANE.TEXT_COLOR", "\u6587\u672C(&T):"}, 
      {"SHUTTLE.TO_HEADER", "\u6240\u9009(&S):"}, 
      {"SHUTTLE.MOVE", "\u6DFB\u52A0(&D)"}, 
      {"CANCEL", "\u53D6\u6D88"}, 
      {"COLORCHOOSER.SAT_LABEL", "\u9971\u548C\u5EA6(&S):"}, 
      {"WIZARD.PREV", "\u4E0A\u4E00\u6B65(&B)"}, 
      {"PIVOT.MENU_PIVOT", "\u79FB\u52A8\u5230"}, 
      {"COLORCHOOSER.RED_DESCRIPTION", "\u7EA2"}, 
      {"COLORCHOOSER.YELLOW_DESCRIPTION", "\u9EC4"}, 
      {"COLORCHOOSER.MAGENTA_LABEL", "&M:"}, 
      {"COLORCHOOSER.COLOR_NAME", "\u989C\u8272\u540D(&N):"}, 
      {"SHUTTLE.REMOVE", "\u79FB\u53BB(&R)"}, 
      {"FONTPANE.JUSTIFY_BOTTOM", "\u4E0B\u5BF9\u9F50"}, 
      {"FONTPANE.BOLD", "\u7C97\u4F53"}, 
      {"FONTPANE.BACKGROUND_COLOR", "\u80CC\u666F(&B):"}, 
      {"FONTPANE.NORMAL", "\u6B63\u5E38"}, 
      {"PAGEITEM.SELECT_LABEL", "\u4E3A {0} \u9009\u62E9\u503C(&V):"}, 
      {"SHUTTLE.MOVE_ALL", "\u5168\u90E8\u6DFB\u52A0(&L)"}, 
      {"WIZARD.HELP", "\u5E2E\u52A9(&H)"}, 
      {"FONTPANE.SUBSCRIPT", "\u4E0B\u6807"}, 
      {"JEWTDIALOG.CLOSE", "\u5173\u95ED(&C)"}, 
      {"COLORPALETTE.AVAILABLE_COLORS", "\u53EF\u7528\u989C\u8272(&C)"}, 
      {"OK", "\u786E\u5B9A"}, 
      {"COLORCHOOSER.ORIGINAL_COLOR", "\u539F\u59CB\u989C\u8272:"}, 
      {"COLORCHOICE.EDIT_COLOR", "\u7F16\u8F91(&E)..."}, 
      {"FONTPANE.JUSTIFY_LEFT", "\u5DE6\u5BF9\u9F50"}, 
      {"FONTDIALOG.TITLE", "\u5B57\u4F53\u9009\u62E9\u5668"}, 
      {"COLORPALETTE.TOOLTIP", "\u7EA2\u8272: {0,number,integer}\n\u7EFF\u8272: {1,number,integer}\n\u84DD\u8272: {2,number,integer}"}, 
      {"COLORPALETTE.CUSTOM_COLORS", "\u81EA\u5B9A\u4E49\u989C\u8272(&U)"}, 
      {"WIZARD.CANCEL", "\u53D6\u6D88"}, 
      {"COLORCHOOSER.MAGENTA_DESCRIPTION", "\u54C1\u7EA2"}, 
      {"FONTPANE.SEMI_EXPANDED", "\u534A\u6269\u5C55"}, 
      {"FONTPANE.SUPERSCRIPT", "\u4E0A\u6807"}, 
      {"PIVOT.MENU_PAGING", "\u5206\u9875\u7EC4\u4EF6"}, 
      {"WIZARD.NEXT", "\u4E0B\u4E00\u6B65(&N)"}, 
      {"SHUTTLE.REORDER_UP", "\u4E0A\u79FB(&U)"}, 
      {"COLORCHOOSER.CYAN_DESCRIPTION", "\u9752"}, 
      {"FONTPANE.SHOW_ACTUAL", "\u5B9E\u9645\u5B57\u4F53\u5927\u5C0F(&A)"}, 
      {"COLORCHOOSER.RED_LABEL", "&R:"}, 
      {"COLORCHOOSER.CYAN_LABEL", "&C:"}, 
      {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "\u4EAE\u5EA6"}, 
      {"HELP", "\u5E2E\u52A9(&H)"}, 
      {"PIVOT.MENU_LEVEL", "\u7EA7\u522B {0}"}, 
      {"COLORCHOOSER.LUM_LABEL", "\u8272\u4EAE\u5EA6(&L):"}, 
      {"WIZARD.WELCOME", "\u6B22\u8FCE\u4F7F\u7528"}, 
      {"FONTPANE.COLOR", "\u989C\u8272"}
  };

}
