/*
 * Supplies English text for accessibility names, descriptions and action labels through the
 * standard ResourceBundle lookup, keyed by short string identifiers. The single table holds each
 * key and its text as a pair, and getContents hands that table to ListResourceBundle, which builds
 * its key map from it on the first lookup. Some values are fixed phrases, while others are
 * MessageFormat patterns whose numbered placeholders callers fill in, such as a cell reference, a
 * span count or a color component.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle that contains the accessibility string constants.
 */
public class AccessibilityBundle extends ListResourceBundle {
  static final Object[][] contents = {{"COLLAPSE", "Collapse"}, 
                                            {"SPREADTABLE.NULL_CELL_BOTH", "{0} {1} cell value null"}, 
                                            {"GRID_IMAGE", "Image"}, 
                                            {"SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Cell value {1}"}, 
                                            {"FONTPANE.JUSTIFY_END", "End Horizontal Alignment"}, 
                                            {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} spans {1} columns and {2} rows"}, 
                                            {"COLORCHOICE.ACCESSIBLE_NAME", "Color Chooser"}, 
                                            {"MONTH", "Month"}, 
                                            {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", "{0} spans {1} columns and {2} row"}, 
                                            {"FONTPANE.BORDER_COLOR", "Border Color"}, 
                                            {"FONTPANE.JUSTIFY_MIDDLE", "Middle Vertical Alignment"}, 
                                            {"FONTPANE.JUSTIFY_START", "Start Horizontal Alignment"}, 
                                            {"FONTPANE.JUSTIFY_CENTER", "Center Horizontal Alignment"}, 
                                            {"groupbox", "group box"}, 
                                            {"SECOND", "Second"}, 
                                            {"PIVOT_GRID.COLUMN_HEADER", "horizontal selector for data grid"}, 
                                            {"YEAR", "Year"}, 
                                            {"TOGGLE_SELECTED", "Toggle Selected"}, 
                                            {"COLORCHOICE.FULL_ACCESSIBLE_NAME", "{0} Color"}, 
                                            {"TOGGLE_DROP_DOWN", "Toggle Drop Down"}, 
                                            {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", "{0} spans {1} column and {2} row"}, 
                                            {"INCREMENT", "Increment"}, 
                                            {"FONTPANE.JUSTIFY_FULL", "Full Alignment"}, 
                                            {"COLUMN_PIVOT_HEADER.HEADER", "x axis level selector"}, 
                                            {"HEADER.ROW", "{0} Row Header"}, 
                                            {"spinbox", "spinbox"}, 
                                            {"HEADER.COLUMN", "{0} Column Header"}, 
                                            {"PIVOT_HEADER.IS_COLLAPSABLE", "{0} is collapsable"}, 
                                            {"DRILL", "Drill"}, 
                                            {"statusbar", "status bar"}, 
                                            {"NAVIGATE_RIGHT", "Navigate Right"}, 
                                            {"FONTPANE.ITALIC", "Style Italic"}, 
                                            {"MILLISECOND", "Millisecond"}, 
                                            {"TOGGLE_EXPAND", "Toggle Expand"}, 
                                            {"SPREADTABLE.FULL_CELL_NAME", "{0} {1} Cell value {2}"}, 
                                            {"PIVOT_GRID.ROW_HEADER", "vertical selector for data grid"}, 
                                            {"FONTPANE.UNDERLINE", "Style Underline"}, 
                                            {"SPREADTABLE.ROW", "Row {0}"}, 
                                            {"FONTPANE.JUSTIFY_TOP", "Top Vertical Alignment"}, 
                                            {"EDIT", "Edit"}, 
                                            {"AM_PM", "AM/PM"}, 
                                            {"PIVOT_GRID.GRID", "data grid"}, 
                                            {"DTREEITEM_LEVEL_TYPE_LABEL", "Level {0} {1} {2}"}, 
                                            {"COLUMN_PIVOT_HEADER", "x axis table"}, 
                                            {"SPREADTABLE.ROWONLY_CELL_NAME", "{0} Cell value {1}"}, 
                                            {"COLORPALETTE.NO_COLOR", "No Color"}, 
                                            {"ROW_PIVOT_HEADER", "y axis table"}, 
                                            {"SPREADTABLE.NULL_CELL_COLUMN", "{0} cell value null"}, 
                                            {"FONTPANE.STRIKETHRU", "Style Strike Through"}, 
                                            {"ROW_PIVOT_HEADER.HEADER", "y axis level selector"}, 
                                            {"FONTPANE.JUSTIFY_RIGHT", "Right Horizontal Alignment"}, 
                                            {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "{0} spans {1} column and {2} rows"}, 
                                            {"PIVOT_HEADER.NAMED_LEVEL", "level {0}"}, 
                                            {"FONTPANE.TEXT_COLOR", "Text Color"}, 
                                            {"SPREADTABLE.NULL_CELL_ROW", "{0} cell value null"}, 
                                            {"MINUTE", "Minute"}, 
                                            {"fontchooser", "font chooser"}, 
                                            {"CANCEL_EDIT", "Cancel Edit"}, 
                                            {"DECREMENT", "Decrement"}, 
                                            {"FONTPANE.JUSTIFY_BOTTOM", "Bottom Vertical Alignment"}, 
                                            {"FONTPANE.BOLD", "Style Bold"}, 
                                            {"PIVOT_HEADER.IS_DRILLABLE", "{0} is drillable"}, 
                                            {"FONTPANE.BACKGROUND_COLOR", "Background Color"}, 
                                            {"SPREADTABLE.COLUMN", "Column {0}"}, 
                                            {"SELECT_ALL", "Select All"}, 
                                            {"FONTPANE.SUBSCRIPT", "Style Subscript"}, 
                                            {"DAY_OF_WEEK", "Day Of Week"}, 
                                            {"ZONE_OFFSET", "Time Zone"}, 
                                            {"FONTPANE.JUSTIFY_LEFT", "Left Horizontal Alignment"}, 
                                            {"COLUMN_PIVOT_HEADER.GRID", "x axis data points and items"}, 
                                            {"COMMIT_EDIT", "Commit Edit"}, 
                                            {"COLORPALETTE.TOOLTIP", "Red value {0,number,integer} Green value {1,number,integer} Blue value {2,number,integer}"}, 
                                            {"dateeditor", "date time editor"}, 
                                            {"NAVIGATE_LEFT", "Navigate Left"}, 
                                            {"DAY_OF_MONTH", "Day"}, 
                                            {"UNKNOWN", "Unknown"}, 
                                            {"FONTPANE.SUPERSCRIPT", "Style Superscript"}, 
                                            {"HOUR_OF_DAY", "Hour"}, 
                                            {"PIVOT_GRID", "data table"}, 
                                            {"DTREEITEM_LEVEL_LABEL", "Level {0} {1}"}, 
                                            {"ROW_PIVOT_HEADER.GRID", "y axis data points and items"}, 
                                            {"ACTIVATE", "Activate"}};

  /**
   * Returns the static table itself, not a copy. ListResourceBundle calls this once, when the
   * first key is requested, and keeps its own map from then on, so changes made to the array after
   * that point are not seen by later lookups. A lookup for a key not in the table makes
   * ResourceBundle.getString throw MissingResourceException unless a parent bundle supplies it.
   */
  public Object[][] getContents() {
    return contents;
  }


}
