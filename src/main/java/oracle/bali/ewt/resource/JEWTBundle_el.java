/*
 * Supplies Greek display text for a set of string keys through Java's ListResourceBundle
 * mechanism. By its naming convention, ResourceBundle.getBundle picks this class when the
 * requested locale's language is "el". The inherited lookup methods then call getContents to build
 * a key-to-value map from the pairs below. Keys are grouped by a dotted prefix such as WIZARD,
 * FONTPANE, COLORCHOOSER, SHUTTLE or PIVOT, plus a few bare keys like OK, CANCEL and HELP. A key
 * not found here is looked up in the parent bundle that getBundle chains in, and a
 * MissingResourceException results if no bundle in the chain has it.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * The implicit public no-argument constructor is required, because getBundle creates the bundle
 * reflectively from its class name.
 */
public class JEWTBundle_el extends ListResourceBundle {
	/**
	 * Each inner array is one pair, with a String key at index 0 and its String value at index 1,
	 * and keys are matched exactly, case included. Values with braces, such as "{0} - {1}" or
	 * "{1,number,integer}", are java.text.MessageFormat patterns for the caller to fill:
	 * formatting WIZARD.TITLE_OTHER with "Setup", 2, 5 and "Options" yields "Setup - Βήμα 2 από 5:
	 * Options". The same text can sit under more than one key, as with FONTPANE.JUSTIFY_MIDDLE and
	 * FONTPANE.JUSTIFY_CENTER. COLORPALETTE.TOOLTIP embeds newline escapes between its three
	 * numbers.
	 */
	static final Object contents[][] = { { "WIZARD.TITLE_FINISH",
			"{0} - Τέλος" }, {
			"COLORCHOOSER.COLOR_SELECTOR", "Λειτουργία επιλογής χρωμάτων:" },
			{ "PAGEITEM.SELECT_DIALOG_TITLE", "Επιλογή τιμής" }, {
					"FONTPANE.SIZE", "&Μέγεθος:" }, { "PIVOT.MENU_SWAP",
					"Ανταλλαγή με" }, { "WIZARD.TITLE_DASH", "{0} - {1}" }, {
			"FONTPANE.SEMI_CONDENSED", "Μερικώς συμπυκνωμένη" }, {
			"FONTPANE.JUSTIFY_END", "Τέλος" }, {
					"COLORCHOOSER.BRIGHTNESS_LABEL", "Λα&μπρότητα:" }, {
					"COLORPALETTE.COLOR_NAME", "Όνομα χρώματος:" }, {
					"PIVOT.MENU_AFTER", "Μετά {0}" }, { "FONTPANE.CONDENSED",
					"Συμπυκνωμένη" }, { "JEWTDIALOG.YES", "&Ναι" }, {
					"FONTPANE.BORDER_COLOR", "&Περίγραμμα:" }, {
					"COLORCHOOSER.HUE_DESCRIPTION", "Απόχρωση" }, {
					"SHUTTLE.REMOVE_ALL", "Κατάργηση ό&λων" }, {
					"FONTPANE.JUSTIFY_MIDDLE", "Κέντρο" }, {
					"FONTPANE.JUSTIFY_START", "Αρχή" }, {
					"FONTPANE.JUSTIFY_CENTER", "Κέντρο" }, {
					"COLORCHOOSER.HTML_LABEL",
					"&Δεκαεξαδική μορφή HTML:" }, { "SHUTTLE.COPY",
					"Αντι&γραφή" }, { "SHUTTLE.REORDER_TOP", "&Κορυφή" }, {
					"COLORCHOOSER.BLUE_LABEL", "&B:" }, {
					"PIVOT.MENU_BEFORE", "Πριν {0} " }, {
					"PIVOT.MENU_ROW", "Επικεφαλίδα γραμμής" }, {
					"PIVOT.MENU_COLUMN", "Επικεφαλίδα στήλης" }, {
					"FONTPANE.JUSTIFY_FULL", "Πλήρης στοίχιση" }, {
					"FONTPANE.STYLE", "Στυλ:" }, {
					"COLORCHOOSER.GREEN_LABEL", "&G:" }, {
					"COLORCHOICE.DEFAULT", "Π&ροεπιλεγμένο" }, {
					"COLORCHOOSER.BLUE_DESCRIPTION", "Μπλε" }, {
					"COLORPALETTE.EDIT_COLOR",
					"&Επεξεργασία προσαρμοσμένου χρώματος..." }, {
					"COLORPALETTE.COLOR_PALETTE_TITLE",
					"Επεξεργασία παλέτας χρωμάτων" }, {
					"FONTPANE.ITALIC", "Πλάγια" }, {
					"WIZARD.TITLE_OTHER",
					"{0} - Βήμα {1,number,integer} από {2,number,integer}: {3}" },
			{ "FONTPANE.ALIGNMENT", "Στοίχιση" }, {
					"SHUTTLE.REORDER_DOWN", "Κά&τω" }, {
					"FONTPANE.UNDERLINE", "Υπογράμμιση" }, {
					"FONTPANE.EXAMPLE_TEXT", "Ααα Βββ Γγγ" }, {
					"COLORCHOOSER.GREEN_DESCRIPTION", "Πράσινο" }, {
					"COLORCHOOSER.TITLE", "Επιλογή χρώματος" }, {
					"FONTPANE.FONT", "&Γραμματοσειρά:" }, {
					"SHUTTLE.REORDER_BOTTOM", "Τέλ&ος" }, { "WIZARD.FINISH",
					"&Τέλος" }, { "FONTPANE.JUSTIFY_TOP", "Επάνω" }, {
					"COLORCHOOSER.SAT_DESCRIPTION", "Κορεσμός" }, {
					"COLORPALETTE.NO_COLOR", "Χωρίς χρώμα" }, {
					"FONTPANE.EXAMPLE", "Παράδειγμα:" }, {
					"SHUTTLE.FROM_HEADER", "Δια&θέσιμα:" }, {
					"FONTPANE.EXPANDED", "Εκτεταμένη" }, {
					"SHUTTLE.COPY_ALL", "Αντιγραφή όλ&ων" }, {
					"COLORCHOOSER.LUM_DESCRIPTION", "Φωτεινότητα" }, {
					"COLORCHOICE.AUTOMATIC", "Α&υτόματο" }, {
					"FONTPANE.STRIKETHRU", "Σήμανση διαγραφής" }, {
					"FONTPANE.JUSTIFY_RIGHT", "Δεξιά" },
			{
					"COLORCHOICE.DEFAULT_TOOLTIP",
					"Προεπιλεγμένο χρώμα, Κόκκινο: {0, number,integer}, Πράσινο: {1,number,integer}, Μπλε: {2,number,integer}" },
			{ "WIZARD.TITLE_WELCOME", "{0} - Καλώς ήλθατε" }, {
					"WIZARD.SKIP_NEXT_TIME_TEXT",
					"Παράλει&ψη αυτής της σελίδας την επόμενη φορά" }, {
					"COLORCHOOSER.YELLOW_LABEL", "&Y:" }, {
					"COLORCHOOSER.HUE_LABEL", "&HHSB:" }, {
					"FONTPANE.WIDTH", "&Απόσταση" }, { "JEWTDIALOG.NO",
					"Ό&χι" }, { "WIZARD.APPLY", "&Εφαρμογή" }, {
					"SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})" }, {
					"COLORCHOICE.NO_COLOR", "&Διαφανές" }, {
					"COLORCHOOSER.SELECTED_COLOR", "Επιλεγμένο χρώμα:" }, {
					"FONTPANE.TEXT_COLOR", "&Κείμενο:" }, {
					"SHUTTLE.TO_HEADER", "&Επιλεγμένα:" }, {
					"SHUTTLE.MOVE", "Π&ροσθήκη" }, { "CANCEL", "Άκυρο" }, {
					"COLORCHOOSER.SAT_LABEL", "&Κορεσμός:" }, {
					"WIZARD.PREV", "&Προηγούμενο" }, {
					"PIVOT.MENU_PIVOT", "Περιστροφή προς" }, {
					"COLORCHOOSER.RED_DESCRIPTION", "Κόκκινο" }, {
					"COLORCHOOSER.YELLOW_DESCRIPTION", "Κίτρινο" }, {
					"COLORCHOOSER.MAGENTA_LABEL", "&M:" }, {
					"COLORCHOOSER.COLOR_NAME", "Ό&νομα αρχείου:" }, {
					"SHUTTLE.REMOVE", "Κατάρ&γηση" }, {
					"FONTPANE.JUSTIFY_BOTTOM", "Κάτω" }, { "FONTPANE.BOLD",
					"Έντονα" }, {
					"FONTPANE.BACKGROUND_COLOR", "&Φόντο:" }, {
					"FONTPANE.NORMAL", "Κανονική" }, {
					"PAGEITEM.SELECT_LABEL",
					"Επιλέξτε μια &τιμή για {0}:" }, {
					"SHUTTLE.MOVE_ALL", "Προσθήκη όλ&ων" }, { "WIZARD.HELP",
					"&Βοήθεια" }, { "FONTPANE.SUBSCRIPT", "Δείκτης" }, {
					"JEWTDIALOG.CLOSE", "&Κλείσιμο" }, {
					"COLORPALETTE.AVAILABLE_COLORS",
					"Διαθέσιμα &χρώματα" }, { "OK", "ΟΚ" }, {
					"COLORCHOOSER.ORIGINAL_COLOR", "Αρχικό χρώμα:" }, {
					"COLORCHOICE.EDIT_COLOR", "&Επεξεργασία..." }, {
					"FONTPANE.JUSTIFY_LEFT", "Αριστερά" }, {
					"FONTDIALOG.TITLE", "Επιλογή γραμματοσειράς" }, {
					"COLORPALETTE.TOOLTIP",
					"Κόκκινο: {0,number,integer}\nΠράσινο: {1,number,integer}\nΜπλε: {2,number,integer}" },
			{ "COLORPALETTE.CUSTOM_COLORS", "Π&ροσαρμοσμένα χρώματα" }, {
					"WIZARD.CANCEL", "Άκυρο" }, {
					"COLORCHOOSER.MAGENTA_DESCRIPTION", "Φούξια" }, {
					"FONTPANE.SEMI_EXPANDED", "Μερικώς εκτεταμένη" }, {
					"FONTPANE.SUPERSCRIPT", "Εκθέτης" }, {
					"PIVOT.MENU_PAGING", "Συστατικό στοιχείο σελιδοποίησης" },
			{ "WIZARD.NEXT", "&Επόμενο" }, { "SHUTTLE.REORDER_UP", "Πάν&ω" },
			{ "COLORCHOOSER.CYAN_DESCRIPTION", "Κυανό" }, {
					"FONTPANE.SHOW_ACTUAL",
					"&Πραγματικό μέγεθος γραμματοσειράς" }, {
					"COLORCHOOSER.RED_LABEL", "&R:" }, {
					"COLORCHOOSER.CYAN_LABEL", "&C:" }, {
					"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Λαμπρότητα" }, {
					"HELP", "&Βοήθεια" }, { "PIVOT.MENU_LEVEL",
					"Επίπεδο {0}" }, { "COLORCHOOSER.LUM_LABEL",
					"&Φωτεινότητα:" }, { "WIZARD.WELCOME", "Καλώς ήλθατε" },
			{ "FONTPANE.COLOR", "Χρώμα" } };

	/**
	 * Returns the static table itself rather than a copy. ListResourceBundle reads it on the first
	 * lookup and answers later lookups from the map it built, so every entry must already be in
	 * place when the class is initialised.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
