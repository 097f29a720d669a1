/*
 * Supplies Greek accessibility text for table cells, pivot headers, color and font controls, date
 * fields and keyboard actions, as key/value pairs that java.util.ResourceBundle looks up by string
 * key. Under the standard bundle naming rule, the "_el" suffix lets ResourceBundle.getBundle pick
 * this class for Greek locales, and keys missing here fall back to a parent bundle of the same
 * family. ListResourceBundle calls getContents to build its lookup, so the static table is the
 * only source of every value.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Keeps no state beyond the static table; ListResourceBundle handles key lookup, caching and
 * parent fallback, so adding a string only needs a new pair in contents.
 */
public class AccessibilityBundle_el extends ListResourceBundle
{

  /**
   * Returns the static table itself, not a copy; ListResourceBundle reads it once to fill its own
   * lookup map, so changes made to the array after that read are not seen by later lookups.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is {key, value}, and a key must match the requested key exactly, case included.
   * Values with {n} placeholders are java.text.MessageFormat patterns: formatting
   * BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW with ("A1", 1, 3) gives "Το A1 εκτείνεται σε 1 στήλη
   * και 3 γραμμές". The four BIGCELL keys differ only in singular or plural nouns, so the key
   * chosen must match the counts. {0,number,integer} in COLORPALETTE.TOOLTIP prints each channel
   * as a whole number. A single quote added to any value would start MessageFormat quoting.
   */
  static final Object contents[][] = {
  { "BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", "Το {0} εκτείνεται σε {1} στήλη και {2} γραμμή" }, 
  { "BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "Το {0} εκτείνεται σε {1} στήλη και {2} γραμμές" }, 
  { "BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", "Το {0} εκτείνεται σε {1} στήλες και {2} γραμμή" }, 
  { "BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "Το {0} εκτείνεται σε {1} στήλες και {2} γραμμές" }, 
  { "COLORCHOICE.ACCESSIBLE_NAME", "Επιλογή χρώματος" }, 
  { "COLORCHOICE.FULL_ACCESSIBLE_NAME", "{0} Χρώμα" }, 
  { "COLORPALETTE.TOOLTIP", "Κόκκινο {0,number,integer} Πράσινο {1,number,integer} Μπλε {2,number,integer}" }, 
  { "COLORPALETTE.NO_COLOR", "Χωρίς χρώμα" }, 
  { "HEADER.COLUMN", "Επικεφαλίδα στήλης {0}" }, 
  { "HEADER.ROW", "Επικεφαλίδα σειράς {0}" }, 
  { "COLUMN_PIVOT_HEADER", "πίνακας άξονα χ" }, 
  { "ROW_PIVOT_HEADER", "πίνακας άξονα ψ" }, 
  { "PIVOT_HEADER.NAMED_LEVEL", "επίπεδο {0}" }, 
  { "PIVOT_HEADER.IS_DRILLABLE", "Υπάρχει δυνατότητα ανάπτυξης του {0}" }, 
  { "PIVOT_HEADER.IS_COLLAPSABLE", "Υπάρχει δυνατότητα σύμπτυξης του {0}" }, 
  { "COLUMN_PIVOT_HEADER.HEADER", "λειτουργία επιλογής επιπέδου άξονα χ" }, 
  { "COLUMN_PIVOT_HEADER.GRID", "σημεία δεδομένων και στοιχεία άξονα χ" }, 
  { "ROW_PIVOT_HEADER.HEADER", "λειτουργία επιλογής επιπέδου άξονα ψ" }, 
  { "ROW_PIVOT_HEADER.GRID", "σημεία δεδομένων και στοιχεία άξονα ψ" }, 
  { "YEAR", "Έτος" }, 
  { "MONTH", "Μήνας" }, 
  { "DAY_OF_MONTH", "Ημέρα" }, 
  { "HOUR_OF_DAY", "Ώρα" }, 
  { "MINUTE", "Λεπτό" }, 
  { "SECOND", "Δεύτερο" }, 
  { "MILLISECOND", "Χιλιοστό δευτερολέπτου" }, 
  { "AM_PM", "AM/PM" }, 
  { "DAY_OF_WEEK", "Ημέρα της εβδομάδας" }, 
  { "ZONE_OFFSET", "Ζώνη ώρας" }, 
  { "SPREADTABLE.NULL_CELL_ROW", "{0} τιμή κελιού μη ορισμένη (null)" }, 
  { "SPREADTABLE.COLUMN", "Στήλη {0}" }, 
  { "SPREADTABLE.ROW", "Γραμμή {0}" }, 
  { "SPREADTABLE.NULL_CELL_COLUMN", "{0} τιμή κελιού μη ορισμένη (null)" }, 
  { "SPREADTABLE.NULL_CELL_BOTH", "{0} {1} τιμή κελιού μη ορισμένη (null)" }, 
  { "SPREADTABLE.FULL_CELL_NAME", "{0} {1} Τιμή κελιού {2}" }, 
  { "SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Τιμή κελιού {1}" }, 
  { "SPREADTABLE.ROWONLY_CELL_NAME", "{0} Τιμή κελιού {1}" }, 
  { "DTREEITEM_LEVEL_LABEL", "Επίπεδο {0} {1}" }, 
  { "DTREEITEM_LEVEL_TYPE_LABEL", "Επίπεδο {0} {1} {2}" }, 
  { "FONTPANE.BORDER_COLOR", "Χρώμα περιγράμματος" }, 
  { "FONTPANE.BACKGROUND_COLOR", "Χρώμα φόντου" }, 
  { "FONTPANE.TEXT_COLOR", "Χρώμα κειμένου" }, 
  { "FONTPANE.BOLD", "Στυλ \"Έντονη γραφή\"" }, 
  { "FONTPANE.ITALIC", "Στυλ \"Πλάγια γραφή\"" }, 
  { "FONTPANE.UNDERLINE", "Στυλ \"Υπογράμμιση\"" }, 
  { "FONTPANE.STRIKETHRU", "Στυλ \"Διακριτή διαγραφή\"" }, 
  { "FONTPANE.SUPERSCRIPT", "Στυλ \"Εκθέτης\"" }, 
  { "FONTPANE.SUBSCRIPT", "Στυλ \"Δείκτης\"" }, 
  { "FONTPANE.JUSTIFY_START", "Αρχή οριζόντιας στοίχισης" }, 
  { "FONTPANE.JUSTIFY_END", "Τέλος οριζόντιας στοίχισης" }, 
  { "FONTPANE.JUSTIFY_CENTER", "Οριζόντια στοίχιση στο κέντρο" }, 
  { "FONTPANE.JUSTIFY_FULL", "Πλήρης στοίχιση" }, 
  { "FONTPANE.JUSTIFY_LEFT", "Οριζόντια στοίχιση αριστερά" }, 
  { "FONTPANE.JUSTIFY_RIGHT", "Οριζόντια στοίχιση δεξιά" }, 
  { "FONTPANE.JUSTIFY_BOTTOM", "Κατακόρυφη στοίχιση κάτω" }, 
  { "FONTPANE.JUSTIFY_MIDDLE", "Κατακόρυφη στοίχιση στη μέση" }, 
  { "FONTPANE.JUSTIFY_TOP", "Κατακόρυφη στοίχιση επάνω" }, 
  { "PIVOT_GRID.COLUMN_HEADER", "λειτουργία οριζόντιας επιλογής για το πλέγμα δεδομένων" }, 
  { "PIVOT_GRID.ROW_HEADER", "λειτουργία κατακόρυφης επιλογής για το πλέγμα δεδομένων" }, 
  { "PIVOT_GRID.GRID", "πλέγμα δεδομένων" }, 
  { "PIVOT_GRID", "πίνακας δεδομένων" }, 
  { "GRID_IMAGE", "Εικόνα" }, 
  { "SELECT_ALL", "Επιλογή όλων" }, 
  { "TOGGLE_EXPAND", "Εναλλαγή ανάπτυξης" }, 
  { "TOGGLE_SELECTED", "Εναλλαγή επιλογής" }, 
  { "TOGGLE_DROP_DOWN", "Εναλλαγή αναπτυσσόμενης λίστας" }, 
  { "NAVIGATE_LEFT", "Μετακίνηση αριστερά" }, 
  { "NAVIGATE_RIGHT", "Μετακίνηση δεξιά" }, 
  { "COMMIT_EDIT", "Οριστικοποίηση (commit) επεξεργασίας" }, 
  { "CANCEL_EDIT", "Ακύρωση επεξεργασίας" }, 
  { "INCREMENT", "Aύξηση" }, 
  { "DECREMENT", "Mείωση" }, 
  { "ACTIVATE", "Ενεργοποίηση" }, 
  { "DRILL", "Ανάπτυξη" }, 
  { "COLLAPSE", "Σύμπτυξη" }, 
  { "EDIT", "Επεξεργασία" }, 
  { "UNKNOWN", "Άγνωστο" }, 
  { "groupbox", "πλαίσιο ομάδας" }, 
  { "fontchooser", "επιλογή γραμματοσειράς" }, 
  { "statusbar", "γραμμή κατάστασης" }, 
  { "dateeditor", "επεξεργασία ημερομηνίας/ώρας" }, 
  { "spinbox", "πλαίσιο τιμών" }
 }; 
}
