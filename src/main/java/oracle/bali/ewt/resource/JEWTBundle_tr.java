/*
 * Supplies Turkish display strings for toolkit widgets such as wizards, color choosers, font
 * panes, shuttles and pivot menus, as a java.util.ListResourceBundle. ResourceBundle.getBundle
 * picks this class by the _tr suffix of its name when the requested locale is Turkish, then
 * getContents is called once to build the key lookup. Keys absent here are looked up in the parent
 * bundle chain that getBundle sets up from the base name. The static contents table is the only
 * state, and every instance shares it.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Must stay public and keep its implicit public no-argument constructor, because
 * ResourceBundle.getBundle creates the class by reflection from its name.
 */
public class JEWTBundle_tr extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this lazily on the first key lookup and copies the pairs into its own
   * hash map, so row order has no effect on results; if a key appeared twice, the later row would
   * overwrite the earlier one in that map.
   */
  public Object[][] getContents()
  {
    // Returns the same static array on every call rather than a copy.
    return contents;
  }

  /**
   * Each row is a String key followed by its non-null value; a null in either position makes the
   * lazy lookup build throw NullPointerException. Values with {n} placeholders follow
   * java.text.MessageFormat syntax: formatting WIZARD.TITLE_OTHER with arguments "Setup", 2, 5,
   * "Options" gives "Setup - Adım 2 / 5: Options", and the ",number,integer" parts print 2 and 5
   * without decimals. An ampersand sits before one letter inside many labels, as in "&Boyut:",
   * while the zh_CN table places it in parentheses after the text. COLORPALETTE.TOOLTIP embeds \n
   * line breaks between its three values.
   */
  static final Object contents[][] = {
      {"WIZARD.TITLE_FINISH", "{0} - Bitir"}, 
      {"COLORCHOOSER.COLOR_SELECTOR", "Renk Seçici:"}, 
      {"PAGEITEM.SELECT_DIALOG_TITLE", "Değer Seç"}, 
      {"FONTPANE.SIZE", "&Boyut:"}, 
      {"PIVOT.MENU_SWAP", "Takas Et"}, 
      {"WIZARD.TITLE_DASH", "{0} - {1}"}, 
      {"FONTPANE.SEMI_CONDENSED", "Yarı Daraltılmış"}, 
      {"FONTPANE.JUSTIFY_END", "Son"}, 
      {"COLORCHOOSER.BRIGHTNESS_LABEL", "&Par:"}, 
      {"COLORPALETTE.COLOR_NAME", "Renk Adı:"}, 
      {"PIVOT.MENU_AFTER", "Sonra {0}"}, 
      {"FONTPANE.CONDENSED", "Daraltılmış"}, 
      {"JEWTDIALOG.YES", "&Evet"}, 
      {"FONTPANE.BORDER_COLOR", "&Sınır:"}, 
      {"COLORCHOOSER.HUE_DESCRIPTION", "Renk Tonu"}, 
      {"SHUTTLE.REMOVE_ALL", "Tümü&nü Kaldır"}, 
      {"FONTPANE.JUSTIFY_MIDDLE", "Orta"}, 
      {"FONTPANE.JUSTIFY_START", "Başlangıç"}, 
      {"FONTPANE.JUSTIFY_CENTER", "Orta"}, 
      {"COLORCHOOSER.HTML_LABEL", "HTML He&x:"}, 
      {"SHUTTLE.COPY", "K&opyala"}, 
      {"SHUTTLE.REORDER_TOP", "Ü&st"}, 
      {"COLORCHOOSER.BLUE_LABEL", "&B:"}, 
      {"PIVOT.MENU_BEFORE", "Önce {0} "}, 
      {"PIVOT.MENU_ROW", "Satır Başlığı"}, 
      {"PIVOT.MENU_COLUMN", "Sütun Başlığı"}, 
      {"FONTPANE.JUSTIFY_FULL", "Yaslama"}, 
      {"FONTPANE.STYLE", "Stil:"}, 
      {"COLORCHOOSER.GREEN_LABEL", "&G:"}, 
      {"COLORCHOICE.DEFAULT", "Ö&ndeğer"}, 
      {"COLORCHOOSER.BLUE_DESCRIPTION", "Mavi"}, 
      {"COLORPALETTE.EDIT_COLOR", "Özel Renk &Düzenle..."}, 
      {"COLORPALETTE.COLOR_PALETTE_TITLE", "Renk Paleti Düzenleyicisi"}, 
      {"FONTPANE.ITALIC", "İtalik"}, 
      {"WIZARD.TITLE_OTHER", "{0} - Adım {1,number,integer} / {2,number,integer}: {3}"}, 
      {"FONTPANE.ALIGNMENT", "Hizalama"}, 
      {"SHUTTLE.REORDER_DOWN", "&Aşağı"}, 
      {"FONTPANE.UNDERLINE", "Altı Çizili"}, 
      {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"}, 
      {"COLORCHOOSER.GREEN_DESCRIPTION", "Yeşil"}, 
      {"COLORCHOOSER.TITLE", "Renk Seçici"}, 
      {"FONTPANE.FONT", "Yazı &Tipi:"}, 
      {"SHUTTLE.REORDER_BOTTOM", "Al&t"}, 
      {"WIZARD.FINISH", "&Bitir"}, 
      {"FONTPANE.JUSTIFY_TOP", "Üst"}, 
      {"COLORCHOOSER.SAT_DESCRIPTION", "Doygunluk"}, 
      {"COLORPALETTE.NO_COLOR", "Renk Yok"}, 
      {"FONTPANE.EXAMPLE", "Örnek:"}, 
      {"SHUTTLE.FROM_HEADER", "&Kullanılabilir:"}, 
      {"FONTPANE.EXPANDED", "Genişletilmiş"}, 
      {"SHUTTLE.COPY_ALL", "Tümünü Kopy&ala"}, 
      {"COLORCHOOSER.LUM_DESCRIPTION", "Canlılık"}, 
      {"COLORCHOICE.AUTOMATIC", "&Otomatik"}, 
      {"FONTPANE.STRIKETHRU", "Üzeri Çizili"}, 
      {"FONTPANE.JUSTIFY_RIGHT", "Sağ"}, 
      {"COLORCHOICE.DEFAULT_TOOLTIP", "Renk Öndeğeri, Kırmızı: {0, number,integer}, Yeşil: {1,number,integer}, Mavi: {2,number,integer}"}, 
      {"WIZARD.TITLE_WELCOME", "{0} - Hoş geldiniz"}, 
      {"WIZARD.SKIP_NEXT_TIME_TEXT", "&Sonraki Seferde Bu Sayfayı Atla"}, 
      {"COLORCHOOSER.YELLOW_LABEL", "&Y:"}, 
      {"COLORCHOOSER.HUE_LABEL", "&Renk Tonu:"}, 
      {"FONTPANE.WIDTH", "&Boşluk"}, 
      {"JEWTDIALOG.NO", "&Hayır"}, 
      {"WIZARD.APPLY", "&Uygula"}, 
      {"SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})"}, 
      {"COLORCHOICE.NO_COLOR", "&Saydam"}, 
      {"COLORCHOOSER.SELECTED_COLOR", "Seçili Renk:"}, 
      {"FONTPANE.TEXT_COLOR", "&Metin:"}, 
      {"SHUTTLE.TO_HEADER", "&Seçili:"}, 
      {"SHUTTLE.MOVE", "&Ekle"}, 
      {"CANCEL", "İptal"}, 
      {"COLORCHOOSER.SAT_LABEL", "&Doyg:"}, 
      {"WIZARD.PREV", "&Geri"}, 
      {"PIVOT.MENU_PIVOT", "Pivot:"}, 
      {"COLORCHOOSER.RED_DESCRIPTION", "Kırmızı"}, 
      {"COLORCHOOSER.YELLOW_DESCRIPTION", "Sarı"}, 
      {"COLORCHOOSER.MAGENTA_LABEL", "&M:"}, 
      {"COLORCHOOSER.COLOR_NAME", "Renk &Adı:"}, 
      {"SHUTTLE.REMOVE", "&Kaldır"}, 
      {"FONTPANE.JUSTIFY_BOTTOM", "Alt"}, 
      {"FONTPANE.BOLD", "Kalın"}, 
      {"FONTPANE.BACKGROUND_COLOR", "Artala&n:"}, 
      {"FONTPANE.NORMAL", "Normal"}, 
      {"PAGEITEM.SELECT_LABEL", "{0} için bir &Değer Seçin:"}, 
      {"SHUTTLE.MOVE_ALL", "Tü&münü Ekle"}, 
      {"WIZARD.HELP", "&Yardım"}, 
      {"FONTPANE.SUBSCRIPT", "Altyazı"}, 
      {"JEWTDIALOG.CLOSE", "&Kapat"}, 
      {"COLORPALETTE.AVAILABLE_COLORS", "Kullanılabilir Re&nkler"}, 
      {"OK", "Tamam"}, 
      {"COLORCHOOSER.ORIGINAL_COLOR", "Esas Renk:"}, 
      {"COLORCHOICE.EDIT_COLOR", "&Düzenle..."}, 
      {"FONTPANE.JUSTIFY_LEFT", "Sol"}, 
      {"FONTDIALOG.TITLE", "Yazı Tipi Seçici"}, 
      {"COLORPALETTE.TOOLTIP", "Kırmızı: {0,number,integer}\nYeşil: {1,number,integer}\nMavi: {2,number,integer}"}, 
      {"COLORPALETTE.CUSTOM_COLORS", "Ö&zel Renkler"}, 
      {"WIZARD.CANCEL", "İptal"}, 
      {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Macenta"}, 
      {"FONTPANE.SEMI_EXPANDED", "Yarı Genişletilmiş"}, 
      {"FONTPANE.SUPERSCRIPT", "Üstyazı"}, 
      {"PIVOT.MENU_PAGING", "Sayfalama Bileşeni"}, 
      {"WIZARD.NEXT", "İ&leri"}, 
      {"SHUTTLE.REORDER_UP", "Y&ukarı"}, 
      {"COLORCHOOSER.CYAN_DESCRIPTION", "Camgöbeği"}, 
      {"FONTPANE.SHOW_ACTUAL", "&Asıl Yazı Tipi Boyutu"}, 
      {"COLORCHOOSER.RED_LABEL", "&R:"}, 
      {"COLORCHOOSER.CYAN_LABEL", "&C:"}, 
      {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Parlaklık"}, 
      {"HELP", "&Yardım"}, 
      {"PIVOT.MENU_LEVEL", "Düzey {0}"}, 
      {"COLORCHOOSER.LUM_LABEL", "Ca&n:"}, 
      {"WIZARD.WELCOME", "Hoş geldiniz"}, 
      {"FONTPANE.COLOR", "Renk"}
  };

}
