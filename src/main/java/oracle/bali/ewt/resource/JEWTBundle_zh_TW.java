package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Extended Windowing Toolkit 資源組: 中文 (繁體).
 *
 */
public class JEWTBundle_zh_TW extends ListResourceBundle {
    /**
     * @return 本土資源的陣列.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so any change a caller makes to it
        // is seen by every later caller. ListResourceBundle reads this array once, when it first
        // looks up a key, and builds its key table from it. Each entry must be a two-element pair
        // of a String key and a non-null value, or that first lookup fails. If a key appears
        // twice, the later pair replaces the earlier one. The order of entries therefore does not
        // affect lookups, except for that duplicate case. Placeholders such as {0} or
        // {1,number,integer} are MessageFormat argument indices, so a translation may reorder them
        // to suit its word order. WIZARD.TITLE_OTHER does this by placing {2} before {1}. Keeping
        // the same indices and format types as the other locales keeps the arguments from the
        // callers lined up.
        return contents;
    }

    /**
     * 資源值陣列.
     */
    static final Object[][] contents = {
        // WIZARD.TITLE_FINISH is a title with a single argument: the wizard name
        {"WIZARD.TITLE_FINISH", "{0} - 完成"},

        {"COLORCHOOSER.COLOR_SELECTOR", "色彩選取器："},

        {"PAGEITEM.SELECT_DIALOG_TITLE", "選擇值"},

        {"FONTPANE.SIZE", "大小(&S)："},

        // Pivot Menu items
        {"PIVOT.MENU_SWAP", "調換"},

        {"WIZARD.TITLE_DASH", "{0} - {1}"},

        // Font appearance
        {"FONTPANE.SEMI_CONDENSED", "半緊縮"},

        {"FONTPANE.JUSTIFY_END", "結束"},

        {"COLORCHOOSER.BRIGHTNESS_LABEL", "亮度(&I)："},
        {"COLORPALETTE.COLOR_NAME", "色彩名稱："},
        // Pivot Menu items - PIVOT.MENU_AFTER gets a label argument
        {"PIVOT.MENU_AFTER", "在 {0} 之後"},

        // Font width
        {"FONTPANE.CONDENSED", "緊縮"},

        {"JEWTDIALOG.YES", "是(&Y)"},
        {"FONTPANE.BORDER_COLOR", "邊界(&R)："},
        {"COLORCHOOSER.HUE_DESCRIPTION", "色調"},

        // Shuttle Dialog labels
        {"SHUTTLE.REMOVE_ALL", "全部移除(&O)"},

        // Paragraph alignment
        {"FONTPANE.JUSTIFY_MIDDLE", "中間"},

        {"FONTPANE.JUSTIFY_START", "開始"},
        {"FONTPANE.JUSTIFY_CENTER", "置中"},
        {"COLORCHOOSER.HTML_LABEL", "HTML 十六進位(&X)："},
        {"SHUTTLE.COPY", "複製(&C)"},
        {"SHUTTLE.REORDER_TOP", "最上面(&T)"},
        {"COLORCHOOSER.BLUE_LABEL", "&B:"},
        // Pivot Menu items - PIVOT.MENU_BEFORE has a trailing space, so don't remove it.
        {"PIVOT.MENU_BEFORE", "在 {0} 之前 "},
        {"PIVOT.MENU_ROW", "資料列標頭"},
        {"PIVOT.MENU_COLUMN", "資料欄標頭"},
        {"FONTPANE.JUSTIFY_FULL", "對齊"},
        {"FONTPANE.STYLE", "樣式："},
        {"COLORCHOOSER.GREEN_LABEL", "&G:"},
        {"COLORCHOICE.DEFAULT", "預設(&D)"},
        {"COLORCHOOSER.BLUE_DESCRIPTION", "藍色"},
        {"COLORPALETTE.EDIT_COLOR", "編輯自訂色彩(&E)..."},
        {"COLORPALETTE.COLOR_PALETTE_TITLE", "色彩調色盤編輯器"},

        // Font style
        {"FONTPANE.ITALIC", "斜體"},

        // WIZARD.TITLE_OTHER is a title with four arguments: the wizard name, the number of the
        // current step in that wizard, and the total number of steps in that wizard and a label for the current Wizard.
        {"WIZARD.TITLE_OTHER", "{0} - 步驟 {2,number,integer} 之 {1,number,integer}：{3}"},

        {"FONTPANE.ALIGNMENT", "對齊方式"},

        {"SHUTTLE.REORDER_DOWN", "下移(&W)"},
        {"FONTPANE.UNDERLINE", "底線"},

        // Example text
        {"FONTPANE.EXAMPLE_TEXT", "美商甲骨文 Oracle"},

        {"COLORCHOOSER.GREEN_DESCRIPTION", "綠色"},

        // Title for the Color Chooser dialog
        {"COLORCHOOSER.TITLE", "色彩選擇器"},

        {"FONTPANE.FONT", "字型(&F)："},
        {"SHUTTLE.REORDER_BOTTOM", "最下面(&M)"},
        {"WIZARD.FINISH", "完成(&F)"},

        {"FONTPANE.JUSTIFY_TOP", "頂端"},

        {"COLORCHOOSER.SAT_DESCRIPTION", "飽和"},
        {"COLORPALETTE.NO_COLOR", "沒有色彩"},

        {"FONTPANE.EXAMPLE", "範例："},

        {"SHUTTLE.FROM_HEADER", "可用(&V):"},
        {"FONTPANE.EXPANDED", "加寬"},

        {"SHUTTLE.COPY_ALL", "全部複製(&L)"},

        {"COLORCHOOSER.LUM_DESCRIPTION", "明度"},
        {"COLORCHOICE.AUTOMATIC", "自動(&A)"},
        {"FONTPANE.STRIKETHRU", "刪除線"},

        {"FONTPANE.JUSTIFY_RIGHT", "向右"},

        {"COLORCHOICE.DEFAULT_TOOLTIP", "預設色彩，紅色：{0, number,integer}，綠色：{1,number,integer}，藍色：{2,number,integer}"},

        // WIZARD.TITLE_WELCOME is a title that consists of the wizard name followed by a suffix,
        // such as "Utility Wizard - Welcome".
        {"WIZARD.TITLE_WELCOME", "{0} - 歡迎"},
        {"WIZARD.SKIP_NEXT_TIME_TEXT", "下次略過此頁面(&S)"},
        {"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
        {"COLORCHOOSER.HUE_LABEL", "色調(&U):"},
        {"FONTPANE.WIDTH", "間距(&P)"},
        {"JEWTDIALOG.NO", "否(&N)"},
        {"WIZARD.APPLY", "套用(&A)"},
      {
        "SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})"},
          {"COLORCHOICE.NO_COLOR", "透明(&T)"},
          {"COLORCHOOSER.SELECTED_COLOR", "選取的色彩："},
          {"FONTPANE.TEXT_COLOR", "文字(&T)："},
          {"SHUTTLE.TO_HEADER", "已選取(&S):"},
          {"SHUTTLE.MOVE", "新增(&D)"},
          {"CANCEL", "取消"},
          {"COLORCHOOSER.SAT_LABEL", "濃度(&S)："},
          {"WIZARD.PREV", "上一步(&B)"},
          {"PIVOT.MENU_PIVOT", "旋轉至"},
          {"COLORCHOOSER.RED_DESCRIPTION", "紅色"},
          {"COLORCHOOSER.YELLOW_DESCRIPTION", "黃色"},
          {"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
          {"COLORCHOOSER.COLOR_NAME", "色彩名稱(&N)："},
          {"SHUTTLE.REMOVE", "移除(&R)"},

          {"FONTPANE.JUSTIFY_BOTTOM", "底端"},
          {"FONTPANE.BOLD", "粗體"},
          {"FONTPANE.BACKGROUND_COLOR", "背景(&B)："},
          {"FONTPANE.NORMAL", "標準"},

          {"PAGEITEM.SELECT_LABEL", "選擇 {0} 的值(&V):"},
          {"SHUTTLE.MOVE_ALL", "全部新增(&L)"},

          // Wizard resources
          {"WIZARD.HELP", "說明(&H)"},

          {"FONTPANE.SUBSCRIPT", "下標"},

          // JEWTDialog resources
          {"JEWTDIALOG.CLOSE", "關閉(&C)"},

          // COLORPALETTE resources
          {"COLORPALETTE.AVAILABLE_COLORS", "可用的色彩(&C)"},

          {"OK", "確定"},
          {"COLORCHOOSER.ORIGINAL_COLOR", "原始色彩："},
          {"COLORCHOICE.EDIT_COLOR", "編輯(&E)..."},

          {"FONTPANE.JUSTIFY_LEFT", "向左"},
          {"FONTDIALOG.TITLE", "字型選擇器"},

          //tooltip for swatches
          {"COLORPALETTE.TOOLTIP", "紅色：{0,number,integer}\n綠色：{1,number,integer}\n藍色：{2,number,integer}"},

          {"COLORPALETTE.CUSTOM_COLORS", "自訂色彩(&U)"},

          {"WIZARD.CANCEL", "取消"},
          {"COLORCHOOSER.MAGENTA_DESCRIPTION", "紫紅色"},

          {"FONTPANE.SEMI_EXPANDED", "半加寬"},

          {"FONTPANE.SUPERSCRIPT", "上標"},

          {"PIVOT.MENU_PAGING", "分頁元件"},
          {"WIZARD.NEXT", "下一步(&N)"},

          {"SHUTTLE.REORDER_UP", "上移(&U)"},
          {"COLORCHOOSER.CYAN_DESCRIPTION", "藍綠色"},
          {"FONTPANE.SHOW_ACTUAL", "實際字型大小(&A)"},
          {"COLORCHOOSER.RED_LABEL", "&R:"},
          {"COLORCHOOSER.CYAN_LABEL", "&C:"},
          {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "亮度"},
          {"HELP", "說明(&H)"},
          {"PIVOT.MENU_LEVEL", "層次 {0}"},
          {"COLORCHOOSER.LUM_LABEL", "明度(&L)："},
          {"WIZARD.WELCOME", "歡迎"},
          {"FONTPANE.COLOR", "顏色"}
    };
}
