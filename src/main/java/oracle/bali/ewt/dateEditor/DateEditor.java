package oracle.bali.ewt.dateEditor;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.CharacterIterator;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleComponent;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleSelection;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.accessibility.AccessibleValue;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.access.OracleAccessibleRole;
import oracle.bali.ewt.elaf.EWTDateEditorUI;
import oracle.bali.ewt.elaf.EWTSpinnerUI;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.spinBox.SpinAccelerator;
import oracle.bali.ewt.spinBox.SpinButton;
import oracle.bali.ewt.spinBox.SpinButtonEvent;
import oracle.bali.ewt.spinBox.SpinButtonListener;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.StringUtils;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.share.util.IntegerUtils;

/**
 * <p><code>DateEditor</code> provides an editor with a spin buttons
 * for selecting a date/time.
 * 
 *
 * @see SpinButton
 */
public class DateEditor extends 
  LWComponent implements Accessible {
  /**
   * Identifies the <i>date</i> property that has changed. Note that the date
   * property contains a <code>java.util.Date</code> object.
   */
  public static final String PROPERTY_DATE = "date";
  
  /**
   * Create a DateEditor with the current date/time.
   * 
   * Uses the default Calendar.Instance and DateFormat.Instance for this Locale.
   * This is equivalent to the call
   * <code>DateEditor(new Date(), Calendar.getInstance(), 
   * DateFormat.getInstance())</code>.
   * 
   * Calling setCalendar or setDateFormat on this DateEditor will disable updates
   * from setLocale.
   * 
   * @see java.text.DateFormat#getInstance()
   * @see java.text.DateFormat#getDateTimeInstance(int,int,Locale)
   * @see java.util.Calendar#getInstance() 
   */
  public DateEditor() {
    this(new Date());
  } // public DateEditor() 
  
  /**
   * Create a DateEditor with the given initial date/time.
   * 
   * Uses the default Calendar.Instance and DateFormat.Instance for this Locale.
   * This is equivalent to the call
   * <code>DateEditor(initialDate, Calendar.getInstance(), 
   * DateFormat.getInstance())</code>.
   * 
   * Calling setCalendar or setDateFormat on this DateEditor will disable updates
   * from setLocale.
   * 
   * @param initialDate The initial date that the DateEditor displays.
   * @see java.text.DateFormat#getInstance()
   * @see java.text.DateFormat#getDateTimeInstance(int,int,Locale)
   * @see java.util.Calendar#getInstance() 
   */
  public DateEditor(
    Date initialDate
  ) {
    // Marked as defaults after construction, so only the editors built from this path follow
    // setLocale. The three-argument constructor leaves both flags false.
    this(initialDate, Calendar.getInstance(), DateFormat.getInstance());
    _defaultDateFormat = true;
    _defaultCalendar = true;
  }
  
  /**
   * Create a DateEditor with the given date, calendar 
   * and a user-defined DateFormat object.
   * 
   * @param date               The initial date that the DateEditor displays.
   * @param calendar           A Calendar to use for determining the dates
   *                           displayed.
   * @param dateFormat         The DateFormat to use to display/edit the date.
   * @exception                IllegalArgumentException if the DateFormat is not
   * a SimpleDateFormat. Only a SimpleDateFormat supports pattern guerying 
   * and is required to be able to parse the date format. 
   * @see java.text.DateFormat
   * @see java.text.SimpleDateFormat#toPattern()
   * @see java.util.Calendar#getInstance() 
   */
  public DateEditor(
    Date       date,
    Calendar   calendar,
    DateFormat dateFormat
  ) {
    if (!(dateFormat instanceof SimpleDateFormat)) {
       throw new IllegalArgumentException("DateFormat must be a SimpleDateFormat");
    }
    _nullDate = date == null;
    
    _calendar = calendar;
    _dateFormat = dateFormat;
    _date = date;
    if (!_nullDate) {
      _calendar.setTime(date);
    }
    _dateFormat.setCalendar(calendar);
    UIListener uiListener = new UIListener();
    
    _spinButton = new SpinButton(false);
    _spinButton.addSpinButtonListener(uiListener);
    
    // We set a null layout since we are going to draw
    // our own text.
    setLayout(null);
    add(_spinButton);

    // No field is selected until the user clicks, types, or focus arrives.
    _currentField = -1;
    
    _parseDateFormat();
    
    enableEvents(AWTEvent.FOCUS_EVENT_MASK | AWTEvent.KEY_EVENT_MASK |
                 AWTEvent.MOUSE_EVENT_MASK);
    
    setAlignmentX(0.0f);
    setAlignmentY(0.5f);
    
    updateUI();
  } // public DateEditor()

  // ------------------ "Final" method implementation  ----------------------
  /**
   * {@inheritDoc}
   * <p>
   * This class implements <code>updateUI()</code> to reset the UI to UI 
   * corresponding to the current look and feel, by calling 
   * <code>setUI((EWTSpinnerUI)UIManager.getUI(this))</code>.
   * 
   */
  public void updateUI()
  {
    setUI((EWTSpinnerUI)UIManager.getUI(this));
  }
  
  /**
   * {@inheritDoc}
   * <p>
   * This class returns "EWTDateEditorUI".
   * 
   * @see UIManager#getUI
   */
  public String getUIClassID()
  {
    return "EWTDateEditorUI";
  }
  
  /**
   * Sets the Calendar for display and setting the effective date.
   * The displayed date becomes the time of the new Calendar, bounded by the
   * minimum and maximum dates.
   * 
   * Calling setCalendar on a DateEditor will disable updates from setLocale.
   *
   * @param  calendar The Calendar to display/edit.
   * 
   * @see    #getCalendar
   * @see    #getDateFormat
   * @see    #setDateFormat
   * @see    #getDate
   * @see    java.util.Calendar#getInstance() 
   */
  public void setCalendar(
    Calendar calendar
  ) {
    // The new calendar's time becomes the date. A time outside the bounds is moved to the nearest
    // bound through setDate, which fires its own date change.
    Calendar oldCalendar = _calendar;
    Date oldDate;
    if (_calendar == null)
      oldDate = null;
    else
      oldDate = _calendar.getTime();
    
    _defaultCalendar = false;
    _calendar = calendar;
    _date = _calendar.getTime();
    _nullDate = _date == null;
    getDateFormat().setCalendar(calendar);
    
    firePropertyChange("calendar", oldCalendar, calendar);
    AccessibleContext ac = accessibleContext;
    if (ac != null) 
      ac.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
                            oldDate, _date);
    
    if (!_nullDate) {  
      if (_minimum != null && _date.before(_minimum)) {
        setDate(_minimum);
      } // if (_minimum != null && _date.before(_minimum)) 
      if (_maximum != null && _date.after(_maximum)) {
        setDate(_maximum);
      } // if (_maximum != null && date.after(_maximum)) 
    }

    repaint();
  } // public void setCalendar(Calendar calendar)
  
  
  /**
   * Get the Calendar used by the DateEditor.  The calendar is used to get the
   * correct time zone for adjustable time zone calendars.
   *
   * @return The Calendar used by the DateEditor.
   * @see    #setCalendar
   * @see    #getDate
   * @see    #getDateFormat
   * @see    #setDateFormat
   * @see    java.util.Calendar#getInstance() 
   */
  public Calendar getCalendar() {
    return _calendar;
  } // public Calendar getCalendar()
  
  
  /**
   * Sets the DateFormat for editing and displaying the date.
   * 
   * Calling setDateFormat on a DateEditor will disable updates
   * from setLocale.
   * 
   * @param   dateFormat          The DateFormat to display/edit the date.
   * @exception  IllegalArgumentException if the DateFormat is not
   * a SimpleDateFormat. Only a SimpleDateFormat supports pattern guerying 
   * and is required to be able to parse the date format. 
   * @see     #getDateFormat
   * @see     #getDate
   * @see     #setDate
   * @see     java.text.DateFormat
   */
  public void setDateFormat(
    DateFormat dateFormat
  ) {
    if (!(dateFormat instanceof SimpleDateFormat))
       throw new IllegalArgumentException("DateFormat must be a SimpleDateFormat");

    _defaultDateFormat = false;
    DateFormat oldDateFormat = _dateFormat;    
    // The format is tied to the current calendar before its pattern is parsed. Parsing rebuilds
    // the field list, so the selection is cleared because old field indexes may no longer exist.
    dateFormat.setCalendar(getCalendar());
    _dateFormat = dateFormat;
    _parseDateFormat();
    firePropertyChange("dateFormat", oldDateFormat, dateFormat);
    
    _currentField = -1;

    repaint(); 
  } // public void setDateFormat(DateFormat dateFormat)
  
  /**
   * Return the DateFormat used to display and edit the date.
   *
   * @return   The DateFormat.
   * @see      #setDateFormat
   * @see      #getDate
   */
  public DateFormat getDateFormat() {
    return _dateFormat;
  } // public DateFormat getDateFormat()
  
  /**
   * Set the date displayed/edited.  
   * The date is bounded by the minimum and maximum dates.
   *
   * @param    date The date
   * @see      #getDate
   * @see      #setMinimumDate
   * @see      #setMaximumDate
   */
  public void setDate(
    Date    date
  ) {
    // A null date is stored as is and skips the bounds. A non-null date is clamped, and the
    // calendar is forced to it.
    _nullDate = date == null;

    Date oldDate = _date;
    _date = date;
       
    if (!_nullDate) { 
      _date = _checkMinMax(_date, true);    
    } // if (!_nullDate)
    
    AccessibleContext ac = accessibleContext;
    if (ac != null) 
      ac.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
                            oldDate, _date);
    
    firePropertyChange("date", oldDate, _date);
    repaint();
  } // public void setDate(Date date)
  
  /**
   * Return the date being displayed/edited.
   *
   * @return   The date
   * @see      #setDate
   */
  public Date getDate() {
    return _date;
  } // public Date getDate()

  /**
   * Set the minimum date for this DateEditor.
   *
   * The minimum date is inclusive.
   *
   * @param   date  The minimum date value
   * @see     #getMinimumDate
   * @see     #setMaximumDate
   */
  public void setMinimumDate(
    Date date
  ) {
    // A minimum later than the maximum is lowered to the maximum. The current date is then
    // re-applied so it is clamped and the spin buttons are updated.
    Date oldMinimum = _minimum;
    _minimum = date;
    if (_minimum != null && _maximum != null) {
      if (_minimum.after(_maximum))
        _minimum = _maximum;
    } // if (_minimum != null) 
    
    firePropertyChange("minimumDate", oldMinimum, _minimum);      
    setDate(_date);
  } // public void setMinimumDate(Date date)
  
  /**
   * Return the minimum date for this DateEditor.
   *
   * @see #setMinimumDate
   */
  public Date getMinimumDate() {
    return _minimum;
  } // public Date getMinimumDate()

  /**
   * Set the maximum date for this DateEditor.
   *
   * The maximum date is inclusive.
   *
   * @param   date  The maximum date value
   * @see     #getMaximumDate
   * @see     #setMinimumDate
   */
  public void setMaximumDate(
    Date date
  ) {
    // A maximum earlier than the minimum is raised to the minimum. The current date is then
    // re-applied so it is clamped and the spin buttons are updated.
    Date oldMaximum = _maximum;
    _maximum = date;
    if (_maximum != null && _minimum != null) {
      if (_maximum.before(_minimum))
        _maximum = _minimum;
    } // if (_maximum != null) 
    
    firePropertyChange("maximumDate", oldMaximum, _maximum);      
    setDate(_date);
  } // public void setMaximumDate(Date date)
  
  /**
   * Return the maximum date for this DateEditor.
   *
   * @see #setMaximumDate
   */
  public Date getMaximumDate() {
    return _maximum;
  } // public Date getMaximumDate()
  
  /**
   * Return the date being edited formatted by the DateFormat.
   *
   * @return   The formatted date string
   * @see      #setDate
   * @see      #getDate
   */
  public String getDateString() {
    // Returns null for a null date, not an empty string.
    return _nullDate ? null : getDateFormat().format(getDate());
  } // public String getDateString()
  
  /**
   * Set the date being edited from a String.
   *
   * @param dateString A String representant of the date value.
   * @exception        ParseException The input date cannot be parsed.
   */
  public void setDateString(
    String dateString
  ) throws ParseException {
    // Parse failures propagate. A parsed date goes through setDate, so it is clamped to the
    // bounds.
    setDate(getDateFormat().parse(dateString));
  } // public void setDateString(String dateString)
  
  // ----------------------------------------------------------------------
  // -------------- Accessibility Implementation --------------------------
  // ----------------------------------------------------------------------
  
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null) 
      accessibleContext = new AccessibleDateEditor(this);
    return accessibleContext;
  } // getAccessibleContext()
  
  /**
   * {@inheritDoc}
   * <p>
   * While the default Calendar and DateFormat are in use, they are
   * replaced by ones for the new locale.
   */
  public void setLocale(
    Locale locale
  ) {
    // Only a calendar or format still marked as default is replaced. The format becomes the short
    // date and time style of the component's locale.
    super.setLocale(locale);
    Locale defaultableLocale = LocaleUtils.getDefaultableLocale(this);
    if (_defaultCalendar) {
      boolean nullDate = _nullDate;
      Calendar calendar = Calendar.getInstance(defaultableLocale);
      if (!nullDate)
        calendar.setTime(_date);
      setCalendar(calendar);
      if (nullDate)
        setDate(null);
    }
    if (_defaultDateFormat)
      setDateFormat(DateFormat.getDateTimeInstance(DateFormat.SHORT,
                                                   DateFormat.SHORT,
                                                   defaultableLocale));
  } // public void setLocale(Locale locale)
  
  // ----------------- Internal Accessibility Support -----------------------  
  
  /**
   * Fire accessibility change events when the selection state of the fields
   * changes state.
   * 
   * @param oldSelection The field previously selected.  -1 for no selection.
   * @param newSelection The newly selected field.       -1 for no selection.
   */
  private void _fireAccessibleSelection(
    int oldSelection,
    int newSelection 
  ) {
    // Reports only whether a field is selected, as a Boolean pair, not which field.
    AccessibleContext ac = accessibleContext;
    if (ac != null)
      ac.firePropertyChange(AccessibleContext.ACCESSIBLE_SELECTION_PROPERTY,
        oldSelection == -1 ? Boolean.FALSE : Boolean.TRUE, 
        newSelection == -1 ? Boolean.FALSE : Boolean.TRUE);
  } // private void _fireAccessibleSelection(int, int)
  
  /**
   * Fire accessibility active descendant changes when fields change state.
   * 
   * @param oldField The field previously selected.  -1 for no selection.
   * @param newField The newly selected field.       -1 for no selection.
   */
  private void _fireAccessibleActive(
    int oldField,
    int newField 
  ) {
    AccessibleContext ac = accessibleContext;
    if (ac != null)
      ac.firePropertyChange(AccessibleContext.ACCESSIBLE_ACTIVE_DESCENDANT_PROPERTY,
        oldField == -1 ? null : ac.getAccessibleChild(oldField),
        newField == -1 ? null : ac.getAccessibleChild(newField));
  } // private _fireAccessibleActive(int, int)
  
  /**
   * Fires an accessibility focus event.
   * 
   * @param oldField The field previously selected.  -1 for no selection.
   * @param newField The newly selected field.       -1 for no selection.
   */
  private void _fireAccessibleFocus(
    int oldField,
    int newField 
  ) {
    // The old field loses FOCUSED and the new one gains it. An index of -1 on either side is
    // skipped.
    AccessibleContext ac = accessibleContext;
    if (ac != null) {
      if (oldField != -1) {
        ac.getAccessibleChild(oldField).getAccessibleContext().
          firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                             AccessibleState.FOCUSED, null);
      }
      
      if (newField != -1) {
        ac.getAccessibleChild(newField).getAccessibleContext().
          firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY,    
                             null, AccessibleState.FOCUSED);
      }
    }
  } // private void _fireAccessibleFocus(int, int)
  
  /**
   * Fires an accessibility value change event for the current field.
   * 
   * @param oldValue The previous value.
   * @param newValue The new value.
   */
  private void _fireAccessibleValue(
    Number oldValue,
    Number newValue
  ) {
    // Value events go to the current field's child only, and nothing is fired while no field is
    // selected.
    if (_currentField != -1) {
      AccessibleContext ac = accessibleContext;
      if (ac != null) {
        ac.getAccessibleChild(_currentField).getAccessibleContext().
          firePropertyChange(AccessibleContext.ACCESSIBLE_VALUE_PROPERTY,
                             oldValue, newValue);
      }
    }
  } // private void _fireAccessibleValue(Number, Number)

  private void _createAccessibleChildren() {
    AccessibleContext ac = accessibleContext;
    if (ac != null && ac instanceof AccessibleDateEditor) {
      ((AccessibleDateEditor)ac).__createChildren();
    }
  } // private void _createAccessibleChildren()

  /**
   * <code>Position</code> describes a field of the displayed date.
   * <p>
   * Note: TimeZone fields may be represented differently by different DateFormat's
   * getFieldPosition method. Therefore, the length of a TimeZone field string may
   * change when the current TimeZone is changed.
   * 
   * @see SimpleDateFormat
   * @see Calendar#ZONE_OFFSET
   */
  public class Position {
    /**
     * Identifies the Calendar field this Position represents.
     */
    public int field;
    /**
     * Identifies the first character of the Calendar field.
     */
    public int beginIndex;
    /**
     * Identifies the index after the last character of the Calendar field.
     */
    public int endIndex;
    
    /**
     * Creates a Position from a field constant.
     * 
     * @param field
     *          The DateFormat or Calendar field of this position.
     */
    public Position(
      int field
    ) {
      this.field = field;
    } // public Position(int field)
  } // public class Position
  
  
  // ------------------ Required method implementation  ----------------------

  /**
   * Determines whether the LWComponent associated 
   * with this object is focus traversable.
   * 
   * @return     true
   */
  public boolean isFocusTraversable()
  {
    return true;
  }
  
  /**
   * {@inheritDoc}
   */
  public void setEnabled(
    boolean enabled
  ) {
    super.setEnabled(enabled);
    _spinButton.setEnabled(enabled);
  } // public void setEnabled(boolean enabled);

  /**
   * {@inheritDoc}
   * <p>
   * This component does not paint itself, it delegates to 
   * the current UI instead.
   *
   * @see #setUI
   */
  public void paintInterior(
    Graphics g)
  {
    // Get the current UI.
    EWTDateEditorUI ui = _getEWTDateEditorUI();
    
    _paintText(g, ui.getTextPainter(this));
    
    if (_currentField != -1 && this.isEnabled()) {
      _paintCurrentField(g);
    } // if (_currentField != -1)
  } // public void paintInterior(Graphics g)
  
  /**
   * doLayout needs to be overriden to layout the internal spin button.
   */
  public void doLayout() 
  {
    final Dimension s = getSize();
    final Dimension spinPrefs = _spinButton.getPreferredSize();

    final EWTSpinnerUI spinnerUI = _getEWTSpinnerUI();
    
    ImmInsets compInsets = getBorderInsets();
    final ImmInsets spinInsets = spinnerUI.getSpinButtonInsets(this);
    
    int height = 
        s.height - 
        (compInsets.top + compInsets.bottom) -
        (spinInsets.top + spinInsets.bottom);
    int width = _spinButton.getPreferredSize().width - (spinInsets.left + spinInsets.right);
    // Where is our top, left?
    int compWidth = s.width - (compInsets.left + compInsets.right);

    // Reading direction 1 is left to right
    if (getActualReadingDirection() == 1)
    {
      // Button is at the right of the component.
      _spinButton.setBounds(compWidth - spinPrefs.width + 
                            compInsets.left + spinInsets.left,
                            spinInsets.top + compInsets.top, 
                            width, height);
      _textXOffset = _LEFT_MARGIN;
    }
    else
    {
      // Button is at the actual left of the component.
      _spinButton.setBounds(compInsets.left + spinInsets.left, 
                            spinInsets.top + compInsets.top, 
                            width, height);
      _textXOffset = spinInsets.left + width + _LEFT_MARGIN;
    }
  } // doLayout()
  
    
  /**
   * Get the position for a specified field from the <code>Date</code>
   * using the <code>DateFormat</code> of the <code>DateEditor</code>
   * 
   * @param date  The date.
   * @param buffer The formatted date is appended to this string buffer.
   * @param position The field to look up; receives the start and end position.
   * @return <code>StringBuffer</code> the specified string buffer.
   * 
   * @see java.text.SimpleDateFormat
   * @see java.util.Calendar#ZONE_OFFSET
   */
  protected StringBuffer 
  getFieldPosition(
    Date   date, 
    StringBuffer buffer, 
    Position   position
  ) {
    DateFormat dateFormat = getDateFormat();

    FieldPosition fieldPosition = new FieldPosition(position.field);
    
    if (!_nullDate) {
      buffer = dateFormat.format(date, buffer, fieldPosition);
      position.beginIndex = fieldPosition.getBeginIndex();
      position.endIndex = fieldPosition.getEndIndex();
    } 
    else {
      position.beginIndex = 0;
      position.endIndex = -1;
    }
    return buffer;
  } // protected StringBuffer getFieldPosition(Date date, StringBuffer buffer, Position position)
  
  /**
   * Gets the number of character a DateFormat field that Calendar.getActualMaximum
   * would return takes.
   * 
   * @param position The position of the format field.
   * @return int     The length of the field that getActualMaximum would return.
   */
  protected int
  getPreferredFieldSize(
    Position position
  ) {
    // A one-character field is reported as two, so single-digit values such as a day shown as "5"
    // can still take two typed digits.
    int fieldSize = position.endIndex - position.beginIndex;
    if (fieldSize == 1) // Hack, should be 1 or number field
      fieldSize = fieldSize + 1;
    return fieldSize;
  } // protected int getPreferredFieldSize(Position position)
  
  /**
   * Roll a calendar field using the calendar field ids of the Calendar class.
   * 
   * Special processing of the AM_PM and ZONE_OFFSET fields are done.
   * 
   * @param calendarField The calendar field ID.
   * @param roll          The roll direction.
   * @see Calendar#roll(int,boolean)
   */
  protected void
  rollField(
    int     calendarField, 
    boolean roll        
  )
  {
    Calendar calendar = getCalendar();
    final Integer oldValue = IntegerUtils.getInteger(calendar.get(calendarField));
    
    final boolean integerField = _isIntegerField(_currentField);
    final AccessibleContext dc = accessibleContext;
    // The field's accessible name is captured before the roll so the name change event can carry
    // the old text.
    final AccessibleContext fc = (dc == null ? 
             null : dc.getAccessibleChild(_currentField).getAccessibleContext());
    final String oldName = ((fc == null ? null : fc.getAccessibleName()));
    
    switch (calendarField) {
    case Calendar.AM_PM:
      {        
      // Switch between AM and PM by moving the hour of day by 12
      // and setting the date and time again.
      //
      int hour = calendar.get(Calendar.HOUR_OF_DAY);
      int minute = calendar.get(Calendar.MINUTE);
      int year = calendar.get(Calendar.YEAR);
      int month = calendar.get(Calendar.MONTH);
      int day = (calendar.get(Calendar.DATE));

      if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
        hour = hour + 12;
      } // if (calendar.get(Calendar.AM_PM) == Calendar.AM) 
      else {
       hour = hour - 12; 
      } // if (calendar.get(Calendar.AM_PM) == Calendar.AM) 
      calendar.set(year, month, day, hour, minute);
      break;       
      } // case AM_PM
    case Calendar.ZONE_OFFSET:
      {
      // Step through the time zone IDs which Java knows about.
      //
      String tzString = calendar.getTimeZone().getID();
      String[] timezones = TimeZone.getAvailableIDs();
      int max = timezones.length;
      int i  = 0;

      while (i < max && !tzString.equals(timezones[i])) {
        i++;
      } // while (i < max && !tzString.equals(timezones[i]))
      
      // Move to the neighbouring ID, wrapping at both ends of the list.
      int index = i; 
      if (index == 0 && roll) 
         index = max-1;
      else if (index == max-1 && !roll)
         index = 0;
      else if (roll) 
        index--;
      else
        index++;

      calendar.setTimeZone(TimeZone.getTimeZone(timezones[index]));      
      break;
      } // case ZONE_OFFSET
      
    default:
      {
      calendar.roll(calendarField, roll);
      }   
    } // switch (calendarField)
    
    // Fire the date change and repaint the editor
    Date oldDate = _date;
    _date = calendar.getTime();
    _nullDate = _date == null;    
    _date = _checkMinMax(_date, false);
    firePropertyChange("date", oldDate, _date);
    
    if (integerField) {
      _fireAccessibleValue(
        oldValue, 
        IntegerUtils.getInteger(calendar.get(calendarField)));
    } // if (integerField)
    else if (fc != null)
      fc.firePropertyChange(
        AccessibleContext.ACCESSIBLE_NAME_PROPERTY,
        oldName, fc.getAccessibleName());
    repaint();
  } // protected void rollField(int calendarField, boolean roll)
  
  /**
   * Is used to determine the current value of a calendar field.
   * <p>
   * Calendar.DATE <=> DateFormat.DATE
   * Calendar.HOUR <=> DateFormat.HOUR
   * Calendar.ZONE_OFFSET <=> DateFormat.TIMEZONE
   * 
   * @param calendarField The calendar field ID.
   * @return              The calendar value.
   * @see java.util.Calendar#get(int)
   */
  protected int 
  getFieldValue(
    int calendarField
  ) {
    return getCalendar().get(calendarField);
  } // protected int getFieldValue(int calendarField)
  
  /**
   * Is used to set the current value of a calendar field.
   * <p>
   * The other date and time fields keep their values.
   * If a two digit year (yy) is being set, it is placed in a hundred year
   * window around the year of the current date.
   * If the date format has an AM/PM field, an hour value is taken as a
   * 12 hour clock value in the current half of the day.
   * @param calendarField The calendar field ID.
   * @param value The calendar value.
   * @param digits The value digit length.
   * @see java.util.Calendar#set(int, int)
   */
  protected void
  setFieldValue(
    int calendarField,
    int value,
    int digits
  ) {
    Calendar calendar = getCalendar();

    // All of the date and time fields are set at once from the current values.
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int minute = calendar.get(Calendar.MINUTE);
    int second = calendar.get(Calendar.SECOND);
    
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DATE);
    
    switch (calendarField) {
    case Calendar.YEAR:
      {
      // We're a two digit year. Assume the applicable century based on the
      // year of the current date.
      if (digits == 2) {
        // Date.getYear counts from 1900. For 2025, year25 is 125, the century base is 2000, and
        // since 25 < 50 it drops to 1900. A typed 70 then gives 1970 and a typed 30 gives 2030.
        // For 2080 the base stays 2000, so 70 gives 2070 and 30 gives 2130.
        int year25 = getDate().getYear();
        // Find the century base: 1900 + (current year rounded down to the hundred)
        int century = 1900 + 100 * (year25 / 100) ;
        if (year25%100 < 50) {
          // The date is in the first 50 years of its period of 100. Adjust the century
          // to reflect this.
          century -= 100;
        } // (year25%100 < 50) 
        if (value >= 50)
          value = century + value;
        else
          value = century + 100 + value;
      } // if (digits == 2) 
      year = value;
      break;
      } // case Calendar.YEAR:
    // The typed month is one-based. For example, 3 becomes calendar month 2. A value of 0 is
    // passed through unchanged.
    case Calendar.MONTH:
      {
      // zero-based months
      if (value != 0)
        month = value - 1;
      else
        month = value;
      break;
      } // case Calendar.MONTH
    case Calendar.DATE:
      {
      // one based day of month
      day = value;
      break;
      } // case Calendar.DATE
    // With an AM/PM field the value is a twelve-hour value in the current half of the day. In PM,
    // 12 becomes 12 and 5 becomes 17. In AM, 12 becomes 0.
    case Calendar.HOUR_OF_DAY:
      {
      // With an AM/PM field the value is a 12 hour clock value.
      if (_fieldUsed(Calendar.AM_PM)) {
        if (calendar.get(Calendar.AM_PM) == Calendar.PM) {
          if (value == 12) {
            value = 0;
          }
          hour = value +12;
        }        
        else {
          // 12 AM is hour 0.
          if (value == 12)
            value = 0;
          hour = value;              
        } // if (calendar.get(Calendar.AM_PM) == Calendar.PM) 
      } // if (_fieldUsed(Calendar.AM_PM)) 
      else {
        hour = value;
      } // if (_fieldUsed(Calendar.AM_PM)) 
      break;
      } // case Calendar.HOUR_OF_DAY

    case Calendar.MINUTE:
      {
      minute = value;
      break;
      } // case Calendar.MINUTE
    case Calendar.SECOND:
      {        
      second = value;
      break;        
      } // case Calendar.SECOND
    case Calendar.DAY_OF_WEEK:
    case Calendar.MILLISECOND:
    case Calendar.ZONE_OFFSET:
    default:
    }     
    calendar.set(year, month, day, hour, minute, second);
  } // protected void setFieldValue(int calendarField, int value, int digits)
  
  /**
   * Gets the minimum field value for a given calendar field.
   * 
   * Possible fields are all those defined in the Calendar class.
   * 
   * @param calendarField The field ID to get the minimum of.
   * @return The minimum value of a field.
   * @see Calendar 
   */
  protected int 
  getFieldMinimum(
    int calendarField
  ) {
    return getCalendar().getMinimum(calendarField);
  } // protected int getFieldMinimum(int calendarField)
  
  /**
   * Gets the maximum field value for a given calendar field.
   * 
   * Possible fields are all those defined in the Calendar class.
   * 
   * @param calendarField The field ID to get the minimum of.
   * @return The maximum value of a field.
   * @see Calendar 
   */
  protected int 
  getFieldMaximum(
    int calendarField
  ) {
    return getCalendar().getMaximum(calendarField);
  } // protected int getFieldMaximum(int calendarField)
  
  /**
   * Return the Calendar field currently selected, or -1 if no field
   * is selected.
   * 
   * @return The current field.
   * @see Calendar 
   */
  protected int 
  getCurrentField() 
  {
    // Maps the selection index to its Calendar field. Note that _currentField itself is an index
    // into _fields.
    return (_currentField == -1) ? -1 : _fields[_currentField];
  } // protected int getCurrentField()
  
  /**
   * Selects the field under a left mouse press.
   */
  protected void processMouseEvent(
    MouseEvent event
  ) {
    // Only an unconsumed left press on an enabled editor selects a field. A press outside every
    // field still requests focus but keeps the selection.
    super.processMouseEvent(event);
    if (!event.isConsumed() && isEnabled()) {
      if (event.getID() == MouseEvent.MOUSE_PRESSED &&
          SwingUtilities.isLeftMouseButton(event)) {
        requestFocus();
        int field = _getFieldAt(event.getX());
        if (field != -1) {
          _setCurrentField(field);
          if (hasFocus())
            repaint();
        }
      }
    }
  } // protected void processMouseEvent(MouseEvent event)
  
  /**
   * Alt combinations are never handled here. With Control, Meta or Shift held, only KEY_TYPED is
   * processed, so shortcuts pass on to the toolkit.
   */
  protected void processComponentKeyEvent(
    KeyEvent event
  ) {
    super.processComponentKeyEvent(event);
    int id = event.getID();
    int keyCode = event.getKeyCode();
    boolean modified = event.isAltDown() || event.isControlDown() ||
                       event.isMetaDown() || event.isShiftDown();
    
    // Any other key press disarms the spin buttons.
    if (id == KeyEvent.KEY_PRESSED &&
        ((keyCode != KeyEvent.VK_UP && keyCode != KeyEvent.VK_DOWN) || modified)) {
      _spinButton.setIncrementArmed(false);
      _spinButton.setDecrementArmed(false);
    }
    
    if (!event.isConsumed() && isEnabled() && !event.isAltDown() &&
        (!modified || id == KeyEvent.KEY_TYPED)) {
      switch (id) {
        case KeyEvent.KEY_TYPED:
          _processKeyTyped(event);
          break;
        case KeyEvent.KEY_PRESSED:
          _processKeyPressed(event);
          break;
        case KeyEvent.KEY_RELEASED:
          _processKeyReleased(event);
          break;
        default:
          break;
      }
    }
  } // protected void processComponentKeyEvent(KeyEvent event)
  
  /**
   * On any focus change the spin buttons are disarmed on loss. The focus state is reported for the
   * editor and for the current field. A null date is replaced by the default date, so gaining
   * focus always leaves a date to edit.
   */
  protected void processFocusEvent(
    FocusEvent event
  ) {
    super.processFocusEvent(event);
    if (event.getID() == FocusEvent.FOCUS_LOST) {
      _spinButton.setIncrementArmed(false);
      _spinButton.setDecrementArmed(false);
    }
    
    AccessibleContext ac = accessibleContext;
    if (ac != null) {
      ac.firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                            hasFocus() ? AccessibleState.FOCUSED : null,
                            hasFocus() ? null : AccessibleState.FOCUSED);
      if (_currentField != -1) {
        ac.getAccessibleChild(_currentField).getAccessibleContext().
          firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                             hasFocus() ? AccessibleState.FOCUSED : null,
                             hasFocus() ? null : AccessibleState.FOCUSED);
      }
    }
    
    if (_nullDate)
      _resetDate();
    
    // Without a current field the first one is selected. Otherwise a value typed into the current
    // field is now clamped to the bounds.
    if (_currentField == -1)
      _setCurrentField(0);
    else if (_validateCurrentField)
      // Apply the bounds to a date typed into the current field
      _date = _checkMinMax(_date, false);
    
    repaint();
  } // protected void processFocusEvent(FocusEvent event)
  
  protected Object getPaintData(
    Object key
  ) {
    // "GapX" gives the x next to the spin button on the text side: just before it in left-to-right
    // order and just after it otherwise.
    if ("GapX".equals(key)) {
      Rectangle bounds = _spinButton.getBounds();
      // Reading direction 1 is left to right
      if (getActualReadingDirection() == 1)
        return new Integer(bounds.x - 1);
      return new Integer(bounds.x + bounds.width);
    }
    if (key == PaintContext.LABEL_KEY)
      return getDateString();
    return super.getPaintData(key);
  } // protected Object getPaintData(Object key)
  
  /**
   * Causes the current field to roll up or down depending up the direction parameter.
   * 
   * @param direction The direction to roll.  True for up.
   */
  void rollCurrentField(boolean direction) {
    if (!_nullDate) {
      if (_currentField == -1)
        _setCurrentField(0);
      rollField(_fields[_currentField], direction);
    }
    else {
      _resetDate();
    } // if (!_nullDate)
    
  } // void rollCurrentField(boolean direction)  
  
  /**
   * Gets the previous field to the parameter field.
   * The first field stays the first field.
   * 
   * @param field The current field.
   * @return      The previous field.
   */
  int 
  getPreviousField(
    int field
  ) {
    // -1 maps to the first field. Movement stops at the first field and does not wrap.
    if (field == -1)
      return 0;
    else if (field  != 0) 
      return field - 1;
    else
      return field;
  } // int getPreviousField(int field)
      
  /**
   * Gets the next field after the parameter field.
   * The last field stays the last field.
   * 
   * @param field The current field.
   * @return      The next field.
   */
  int 
  getNextField(
    int field
  ) {
    // -1 maps to the first field. Movement stops at the last field and does not wrap.
    if (field == -1)
      return 0;
    else if (field != _fieldCount-1) 
      return field + 1;
    else
      return field;
  } // int getNextField(int field)

  // ----------------------------------------------------------------------
  // --------------------------- Private Methods --------------------------
  // ----------------------------------------------------------------------

  /**
   * Sets the current index of the field being edited.
   * For valid field ranges, see {@link #getCurrentField}.
   * 
   * @param field The new current field index.
   * @see #getCurrentField
   */
  void 
  _setCurrentField(
    int field
  )
  {
    // Apply the bounds to a date typed into the previous field
    if (_validateCurrentField) {
      _date = _checkMinMax(_date, false);
    }

    Integer oldValue;
    Calendar calendar = getCalendar();
    
    final int oldField = _currentField;
    if (_currentField == -1)
      oldValue = null;
    else
      oldValue = new Integer(calendar.get(_fields[_currentField]));
    _currentField = field;
    
    Integer newValue = null;
    if (_currentField != -1) {
      int calendarField = _fields[_currentField];
      int minimum = getFieldMinimum(calendarField);
      int range = getFieldMaximum(calendarField) - minimum + 1;
      
      final SpinAccelerator accelerator = 
        SpinAccelerator.createDefaultAccelerator(range);
      _spinButton.setAccelerator(accelerator);
      newValue = new Integer(calendar.get(calendarField));
    } // if (_currentField != -1)
    
    // Fire the accessibility events
    _fireAccessibleSelection(oldField, _currentField);
    _fireAccessibleActive(oldField, _currentField);
    _fireAccessibleFocus(oldField, _currentField);
  } // void _setCurrentField(int field)
  
  
  
  /**
   * Get the accessibility description for the selected field.
   * @param field   The calendar field for which we're looking for a description.
   *                This field is a Calendar field.
   * @param locale  The locale
   */
  static String getDescription(int field, Locale locale) {

    // Returns null for fields without a description key. A missing bundle or key throws as
    // ResourceBundle does.
    ResourceBundle bundle = 
      ResourceBundle.getBundle(_RESOURCE_BUNDLE, locale);

    String description = null;
    switch(field) {
      case Calendar.ZONE_OFFSET:
        description = bundle.getString(_ZONE_OFFSET_KEY);
        break;
      case Calendar.DAY_OF_WEEK:
        description = bundle.getString(_DAY_OF_WEEK_KEY);
        break;
      case Calendar.YEAR:
        description = bundle.getString(_YEAR_KEY);
        break;
      case Calendar.MILLISECOND:
        description = bundle.getString(_MILLISECOND_KEY);
        break;
      case Calendar.MINUTE:
        description = bundle.getString(_MINUTE_KEY);
        break;
      case Calendar.HOUR_OF_DAY:
        description = bundle.getString(_HOUR_OF_DAY_KEY);
        break;
      case Calendar.DATE:
        description = bundle.getString(_DAY_OF_MONTH_KEY);
        break;
      case Calendar.SECOND:
        description = bundle.getString(_SECOND_KEY);
        break;
      case Calendar.MONTH:
        description = bundle.getString(_MONTH_KEY);
        break;
      case Calendar.AM_PM:
        description = bundle.getString(_AM_PM_KEY);
        break;
      default:
       break;
    } // switch(field)
    return description;
  } // getDescription(int, Locale)
  
  private void _resetDate() {
    setDate(getDefaultDate());
  } // private void _resetDate()

  /**
   * The date used when a null date is first edited or focused. Subclasses may supply another.
   */
  protected Date getDefaultDate() {
    return new Date();
  }
    
  /**
   * Spinning takes focus first. Event types 1 and 2 roll up and down, and other types are ignored.
   * When the date is null, the first spin fills in the default date instead of rolling.
   */
  private class UIListener implements SpinButtonListener {
    public void spinButtonSpinning(
      SpinButtonEvent event) 
    {
      final boolean oldNullDate = _nullDate;
      if (!hasFocus())
        requestFocus();
      if (oldNullDate) {
        _resetDate();
      } // if (oldNullDate)
      else {      
        boolean up;
        switch (event.getType()) {
        case SpinButtonEvent.SPIN_INCREMENT:
          // Increment
          up = true;
          break;
        case SpinButtonEvent.SPIN_DECREMENT:
          // Decrement
          up = false;
          break;
        default:
          return;
        }
        rollCurrentField(up);
      }
    } // spinButtonSpinning(SpinButtonEvent)
  } // private class UIListener implements SpinButtonListener


  private EWTDateEditorUI _getEWTDateEditorUI()
  {
    return (EWTDateEditorUI) ui;
  }
  
  private EWTSpinnerUI _getEWTSpinnerUI()
  {
    return (EWTSpinnerUI) ui;
  }
 
  /**
   * Required for handling RTL text.
   */
  private void _paintText(
    Graphics g,
    Painter painter
  ) {
    Dimension      size        = getSize();
    ImmInsets      borderInsets = getBorderInsets();  
    EWTDateEditorUI ui = _getEWTDateEditorUI();
    
    if (borderInsets != null)
    {
      size.width  -= borderInsets.left + borderInsets.right;
      size.height -= borderInsets.top  + borderInsets.bottom;
    }
    
    final PaintContext context = getPaintContext();
    size.width -= _spinButton.getSize().width;
    Dimension preferredSize;
          
    if (painter != null) {
      preferredSize = painter.getPreferredSize(context);
    } // if (painter != null)
    else {
      preferredSize = null;
    } // if (painter != null)

    // Reading direction 1 is left to right
    int textXOffset;
    if (getActualReadingDirection() == 1) 
      textXOffset = 0;
    else
      textXOffset = _textXOffset;
      
    painter.paint(
      context, g, textXOffset, 0, size.width, size.height);
  } // private void _paintText(Graphics g)
  
  private int _getFieldAt(
    int x) 
  {
    // Only consider a click on a field if in the text area.
    final int height = getSize().height/2;
    for (int i = 0; i < _fieldCount; i++) {
      if (_getFieldBounds(i).contains(x, height+1)) {
        return i;
      }
    }
    return -1;    
  } // private int _getFieldAt(int x)
  
 /**
  * Calculates the bonds of a specific field.
  */
  Rectangle
  _getFieldBounds(
    int field
  )
  {
    if (_nullDate) {
      return new Rectangle(0,0,0,0);
    }
    StringBuffer buffer = new StringBuffer();
    Position fieldPosition = new Position(_formatFields[field]);
    buffer = getFieldPosition(getDate(), buffer, fieldPosition);

    EWTDateEditorUI ui = _getEWTDateEditorUI();
    PaintContext context = getPaintContext();

    // Get the formatted date
   
    String formattedDate =
        StringUtils.getDisplayString(
            buffer.toString(),
            LocaleUtils.getDefaultableLocale(this),
            1);
    
    // Get the x offset for the field in left to right mode
    FontMetrics fontMetrics = context.getFontMetrics(context.getPaintFont());
    int xOffset = 0;
    // truncate the string up to the x offset
    final int start = fieldPosition.beginIndex;
    if (start != 0) {
      String substring = formattedDate.substring(0, start);
      xOffset = fontMetrics.stringWidth(substring);
    }
    // Get the correct substring for the field
    String subString = formattedDate.substring(start, fieldPosition.endIndex);
    
    // perform layout to compute letter y offset
    ImmInsets borderInsets = getBorderInsets();
    Dimension preferredSize;
    
    Painter painter = ui.getTextPainter(this);
    
    final Dimension size = getSize();
    
    preferredSize = painter.getPreferredSize(context);      
    
    if (borderInsets != null)
    {
      size.width  -= (borderInsets.left + borderInsets.right);
      size.height -= (borderInsets.top  + borderInsets.bottom);
    }
    
    // Compute the x-offset and width based on the reading direction.
    int stringWidth = fontMetrics.stringWidth(subString);
    int actualXOffset, actualWidth;
    
    // Reading direction 2 is right to left
    if (getActualReadingDirection() == 2) {
      int lineWidth = xOffset + stringWidth;
      actualXOffset = size.width - lineWidth; // Get real xOffset
    } //if (getActualReadingDirection() == 2)
    else {
      // In left-to-right order, fields after the first are moved by the text offset. The first
      // field also absorbs that offset into its width, so a click in the left margin selects it.
      if (start != 0) {
        // Place the field rectangle start for fields after the first
        // a _textXOffset further as when only a one field
        actualXOffset = xOffset + _textXOffset;        
      } 
      else {
        // The first field also covers the text offset
        actualXOffset = xOffset;        
        stringWidth += _textXOffset;
      }
    } 
    Rectangle fieldBounds = new Rectangle(
     actualXOffset, 0, stringWidth, size.height);
    return fieldBounds;
  } // Rectangle  _getFieldBounds(int field)

  /**
   * Paints an overlay over a specified field for display.
   * An overlay display is text that appears to have a rectangle drawn
   * behind them.
   */
  private void 
  _paintCurrentField(
    Graphics g
  ) {
    EWTDateEditorUI ui = _getEWTDateEditorUI();
    Rectangle fieldBounds = _getFieldBounds(_currentField);
    Shape oldClip = g.getClip();
    g.clipRect(fieldBounds.x, fieldBounds.y, fieldBounds.width, fieldBounds.height);
    _paintText(g, ui.getSelectionTextPainter(this));
    g.setClip(oldClip);
  } // void _paintCurrentField(Graphics g) 

  /**
   * Arrow keys roll the current field or move between fields. Other keys return without consuming
   * the event so focus traversal and toolkit bindings still work.
   */
  private void 
  _processKeyPressed(
    KeyEvent event
  ) {
    final int oldField = _currentField;
    int newField = oldField;
    
    // For RTL, switch the left and right keys.
    int keyCode = event.getKeyCode();    
    // Reading direction 2 is right to left
    final boolean rtl = getActualReadingDirection() == 2;
    
    // In right-to-left reading order, Left moves to the next field and Right moves to the previous
    // one, so the arrows follow the visual order.
    if (rtl) {
      if (keyCode == KeyEvent.VK_LEFT)
        keyCode = KeyEvent.VK_RIGHT;
      else if (keyCode == KeyEvent.VK_RIGHT)
        keyCode = KeyEvent.VK_LEFT;
    } 
      
    switch (keyCode) {
    case KeyEvent.VK_UP:
      // Rolling is skipped while the button for that direction is disabled at a bound.
      if (_spinButton.isIncrementEnabled()) {
        _spinButton.setIncrementArmed(true);
        rollCurrentField(true);
      }
      break;

    case KeyEvent.VK_DOWN:
        if (_spinButton.isDecrementEnabled()) {
          _spinButton.setDecrementArmed(true);
          rollCurrentField(false);
        }
      break;

    case KeyEvent.VK_LEFT:
      newField = getPreviousField(oldField);
      break;


    case KeyEvent.VK_RIGHT:
      newField = getNextField(oldField);
      break;

    default:
      // To allow toolkit navigation
      return;

    } // switch (keyCode)
    
    // Process the field selection
    if (newField != oldField) {
      _setCurrentField(newField);
      repaint();
    } // if (newField != oldField) 
    event.consume();
  } // private void _processKeyPressed(KeyEvent event)
  
  /**
   * Digit keys edit the current numeric field. With a null date, the first digit only fills in the
   * default date. A non-numeric field such as a month name or AM/PM ignores digits.
   */
  private void
  _processKeyTyped(
    KeyEvent event
  ) {
    
    char keyChar = event.getKeyChar();
    
    if ( keyChar >= '0' 
         && keyChar <= '9') {
      if (_nullDate) {
        _resetDate();
       return;
      }
      else if (_currentField == -1) {
        // Force index to be the first in the list.
        _setCurrentField(0);
      } // else if (_currentField == -1) 
      
      // We only can allow typed input on numeric fields. If it is not a numeric
      // field, we never get the fields position because we assume they can't be
      // edited. See SimpleDateFormat for field ids.      
      if (!_isIntegerField(_currentField))
        return;
      
      int calendarField = _fields[_currentField];
      Calendar calendar = getCalendar();
      int value = getFieldValue(calendarField);
      int minimum = getFieldMinimum(calendarField);
      int maximum = getFieldMaximum(calendarField);
     
      final Integer oldValue = new Integer(value);
             
      // Figure out how long the string representation of the current fields actual value is
      StringBuffer buffer = new StringBuffer();

      Position fieldPosition = new Position(_formatFields[_currentField]);

      getFieldPosition(getDate(), buffer, fieldPosition);
      
      // So, two problems: MONTH and HOUR_OF_DAY.
      final int digits = getPreferredFieldSize(fieldPosition);
      // The month field is 0 based.
      if (calendarField == Calendar.MONTH) {
        // Typed months are one-based. With a zero-based calendar the range and the current value
        // are all shifted up by one. For example, the Gregorian range 0..11 becomes 1..12, and
        // January is treated as 1.
        if (minimum == 0) {
          minimum++;
          maximum++;
          value++;
        }
      } 
      else if (calendarField == Calendar.HOUR_OF_DAY) {
        // If the hours are 12 based, we need to make sure that we don't do
        // stuff for hours of 12 or greater.
        if (_fieldUsed(Calendar.AM_PM)) {
          if (calendar.get(Calendar.AM_PM) == Calendar.PM && value >= 12)
            value -= 12;
          maximum = 12;
        }
        else {
          // Without AM/PM the upper bound becomes one more than the calendar maximum, so a 24
          // shown by a "k" pattern can be typed.
          maximum++;
        }
      }
      else if (calendarField == Calendar.YEAR && digits == 2) {
        // A two-digit year accepts 00..99. setFieldValue places that value in a century.
        minimum = 0;
      }
      
      String charString = String.valueOf(keyChar);
      
      // Put together the string to check based on the number of digits the existing field uses.
      // If the string is shorter, assume 0's. if it's longer, take the rightmost.
      final String fieldString = IntegerUtils.getString(value);
      final int strLength = fieldString.length();
      String valueString;

      // Normalize the already present value first and then concatenate the
      // newly entered value to the end before checking to see if it's a valid integer.
      if (strLength < digits) {
        // Prefix with 0's
        String zeros = "";
        int toAdd = digits - strLength;
        for (int i = 0; i < toAdd; i++) {
          zeros = zeros+"0";
        } // for (int i = 0; i < toAdd; i++) 
        // We are adding zeros before the current value. Adding
        // the typed character now would result in incorrect 
        // results.
        valueString = zeros + fieldString;
      } // if (strLength < digits)
      else {
        valueString = fieldString;
      }

      // Check if the value with the typed character in the tail position
      // is valid.
      valueString = valueString + charString;
      String valueStringToCheck = valueString.substring(valueString.length()-digits);
      int newValue = _checkString(valueStringToCheck, minimum, maximum);
      // If neither the shifted value nor the lone digit is in range, the key is ignored and not
      // consumed.
      if (newValue == -1) {
        // Use only the typed character to set the field.
        newValue = _checkString(charString, minimum, maximum);
        if (newValue == -1)
          return;
      }
      
      final Date oldDate = _date;
      setFieldValue(calendarField, newValue, digits);
      
      // Fire the date change and repaint the editor
      // Don't check for max or mins. We'll do that later
      _date = calendar.getTime();
      _nullDate = _date == null;                
      _validateCurrentField = true;
      firePropertyChange("date", oldDate, _date);
      
      _fireAccessibleValue(
        oldValue, 
        new Integer(calendar.get(calendarField)));
      
      repaint();           

      event.consume();
    } // if ( keyChar >= '0' && ... 
  } // void _processKeyTyped(KeyEvent event)
  
  private void 
  _processKeyReleased(
    KeyEvent event
  ) {
    switch (event.getKeyCode()) {
        case KeyEvent.VK_UP:
          _spinButton.setIncrementArmed(false);
          break;
        case KeyEvent.VK_DOWN:
          _spinButton.setDecrementArmed(false);
          break;
        default:
          // To allow toolkit navigation
          return;
    } // switch (event.getKeyCode())
    event.consume(); 
  } // private void _processKeyReleased(KeyEvent event)
  
  /**
   * Checks to see if a date is outside the minimum maximum range. If it is, the data
   * internal calendar will be forced to the minimum/maximum date.
   * 
   * Also, sets the increment/decrement buttons enabled/disable based on whether the 
   * calendar's values are maxed or not.
   * 
   * @param date  The date to compare to the maximum and minimums.
   * @param force Whether to set the calendar to the resulting date in any case.
   * @return      The new date. If it is outside the maximum/minimum, the
   *              binding date will be created.
   */
  private Date 
  _checkMinMax(
    Date    date, 
    boolean force
  ) {
    if (_minimum != null && (date.before(_minimum) || date.equals(_minimum))) {
      date = _minimum;
      force = true;
      _spinButton.setDecrementEnabled(false);
    }
    else if (!_spinButton.isDecrementEnabled())
      _spinButton.setDecrementEnabled(true);
    
    if (_maximum != null && (date.after(_maximum) || date.equals(_maximum))) {
      date = _maximum;
      force = true;
      _spinButton.setIncrementEnabled(false);
    }
    else if (!_spinButton.isIncrementEnabled())
      _spinButton.setIncrementEnabled(true);
    
    // When the minimum equals the maximum, only one date is possible, so both directions are
    // disabled.
    if (_minimum != null && _maximum != null) {
      if (_minimum.equals(_maximum)) {
        date = _minimum;
        force = true;
        _spinButton.setDecrementEnabled(false);
        _spinButton.setIncrementEnabled(false);
      }
    }       
    // The calendar is only reset when the date was clamped or the caller asked for it. rollField
    // and the focus and field-change paths pass false because the calendar already holds the
    // rolled or typed value.
    if (force) {
      _calendar.setTime(date);
    }
    // Clamping has now been applied, so any deferred check from typed input is no longer pending.
    _validateCurrentField = false;
    return date;
  } // private Date _checkMinMax(Date date, boolean force)
  
  private int 
  _checkString(
    String intString, 
    int    minimum, 
    int    maximum
    ) {
    int value = -1;
    try {
      value = Integer.parseInt(intString);
    }
    catch (NumberFormatException e) {
      return -1;
    }
    if (value >= minimum && value <= maximum)
      return value;
    return -1;
  } // private int _checkString(String intString, int minimum, int maximum)
  
  private boolean
  _isIntegerField(
    int currentField
  ) {
    StringBuffer buffer = new StringBuffer();
    final Position fieldPosition = new Position(_formatFields[currentField]);
    
    buffer = getFieldPosition(getDate(), buffer, fieldPosition);
    if (fieldPosition.endIndex == -1)
      return false;
    final String field 
      = buffer.toString().substring(fieldPosition.beginIndex, 
                              fieldPosition.endIndex);
    try {
      Integer.parseInt(field);
    }
    catch (NumberFormatException e) {
      return false;
    }
    return true;
  } // private boolean _isIntegerField(int index)
  
  /**
   * Rebuilds _fields and _formatFields from the pattern, in the order the letters first appear, so
   * left/right navigation follows the displayed order. Each pattern letter registers at most once,
   * so "MMM" or a repeated "mm" gives a single field. Letters not handled here, such as era or
   * week letters, produce no editable field. The arrays hold 13 entries, one for each handled
   * letter.
   */
  private void 
  _parseDateFormat() 
  {
    int index = 0;
    final String pattern = ((SimpleDateFormat)getDateFormat()).toPattern();
    
    StringCharacterIterator iterator = new StringCharacterIterator(pattern);
    
    // Zero out the list.
    for (int i = 0; i < _fields.length; i++) {
      // Unused slots are marked -1. Only the first _fieldCount entries are meaningful.
      _fields[i] = -1;
      _formatFields[i] = -1;
    }
    
    char c;

    boolean year = false;
    boolean month = false;
    boolean day = false;
    boolean hour = false;
    boolean minute = false;
    boolean second = false;
    boolean millisecond = false;
    boolean am_pm = false;
    boolean zoneoffset = false;
    boolean hourOfDay0 = false;
    boolean hourOfDay1 = false;
    boolean hour0 = false;
    boolean dayOfWeek = false;

    c = iterator.first();
    while (c != CharacterIterator.DONE) {
      switch (c) {
      // Quoted literal text is skipped so that letters inside it are not taken for fields. The
      // closing quote is then passed over by the next() at the end of the loop.
      case '\'':
        // Consume any text between single quotes.
        do {
          c = iterator.next();
        } while (c != '\'');
        break;
       case 'M':
        if (!month) {
          _fields[index] = Calendar.MONTH;
          _formatFields[index] = getConstant(_MONTH);
          month = true;
          index++;
        } // if (!month)
        break;
       case 'd':
        if (!day) {
          _fields[index] = Calendar.DATE;
          _formatFields[index] = getConstant(_DAY);
          day = true;
          index++;
        } // if (!day)
        break;
       case 'y':
        if (!year) {
          _fields[index] = Calendar.YEAR;
          _formatFields[index] = getConstant(_YEAR);
          year = true;
          index++;
        } // if (!year)
        break;
        
      // A time parts; all hour letters are edited as the hour of day
      case 'h':
        if (!hour0) {
          _fields[index] = Calendar.HOUR_OF_DAY;
          _formatFields[index] = getConstant(_HOUR1);
          hour0 = true;
          index++;
        } // if (!hour0)
        break;
      case 'H':
        if (!hourOfDay0) {
          _fields[index] = Calendar.HOUR_OF_DAY;
          _formatFields[index] = getConstant(_HOUR_OF_DAY0);
          hourOfDay0 = true;
          index++;
        } // if (!hourOfDay0)
        break;
      case 'K':
        if (!hour) {
          _fields[index] = Calendar.HOUR_OF_DAY;
          _formatFields[index] = getConstant(_HOUR0);
          hour = true;
          index++;
        } // if (!hour)
        break;
      case 'k':
        if (!hourOfDay1) {
          _fields[index] = Calendar.HOUR_OF_DAY;
          _formatFields[index] = getConstant(_HOUR_OF_DAY1);
          hourOfDay1 = true;
          index++;
        } // if (!hourOfDay1)
        break;
      case 'm':
        if (!minute) {
          _fields[index] = Calendar.MINUTE;
          _formatFields[index] = getConstant(_MINUTE);
          minute = true;
          index++;
        } // if (!minute)
        break;
      case 's':
        if (!second) {
          _fields[index] = Calendar.SECOND;
          _formatFields[index] = getConstant(_SECOND);
          second = true;
          index++;
        } // if (!second)
        break;
      case 'S':
        if (!millisecond) {
          _fields[index] = Calendar.MILLISECOND;
          _formatFields[index] = getConstant(_MILLISECOND);
          millisecond = true;
          index++;
        } // if (!millisecond)
        break;
      case 'E':
        if (!dayOfWeek) {
          _fields[index] = Calendar.DAY_OF_WEEK;
          _formatFields[index] = getConstant(_DAY_OF_WEEK);
          dayOfWeek = true;
          index++;
        } // if (!dayOfWeek)
        break;
      case 'a':
        if (!am_pm) {
          _fields[index] = Calendar.AM_PM;
          _formatFields[index] = getConstant(_AM_PM);
          am_pm = true;
          index++;
        } // if (!am_pm)
        break;
      case 'z':
        if (!zoneoffset) {
          _fields[index] = Calendar.ZONE_OFFSET;
          _formatFields[index] = getConstant(_ZONE);
          zoneoffset = true;
          index++;
        } // if (!zoneoffset)
        break;
      }
      c = iterator.next();
    } // while (c != CharacterIterator.DONE) 

    // Count the fields.
    _fieldCount = index;
    
    // Create the accessibility children if need be.
    _createAccessibleChildren();
  } // private void _parseDateFormat(()

  private boolean _fieldUsed(int field) {
    for (int i = 0; i < _fieldCount; i++) {
      if (_fields[i] == field)
        return true;
    }
    return false;
  } // private boolean _fieldUsed(int field)

  // ----------------------------------------------------------------------
  // ---------------------- Private Accessibility Support -----------------
  // ----------------------------------------------------------------------
  private static class AccessibleDateField extends AccessibleContext 
    implements Accessible, 
               AccessibleAction,
               AccessibleValue,
               AccessibleComponent {
    
    // Calendar Field
    private int _field;
    
    // Index of the field in the editor
    private int _index;
    
    private final DateEditor editor;
    
    public AccessibleDateField(
      DateEditor editor,
      int field,
      int index) {
      super();
      this.editor = editor;
      _field = field;
      _index = index;
    }
    
    public Accessible getAccessibleParent() {
      return editor;
    } 
    
    public AccessibleContext getAccessibleContext() {
      return this;
    } 
    
    /**
     * Without an explicit name, the field's own formatted text is used. For example, the month
     * field reads as its displayed text. With a null date the range is invalid and null is
     * returned.
     */
    public String getAccessibleName() {
      String name = super.getAccessibleName();
      if (name != null) {
        return name;
      }
      
      // If the name wasn't overriden, the text of the child is
      // the field name.  It should be the text associated with its
      // region.
      StringBuffer buffer = new StringBuffer();
      Position fieldPosition = editor.new Position(editor._formatFields[_index]);
    
      buffer = editor.getFieldPosition(editor.getDate(), buffer, fieldPosition);
      
      String fieldString = buffer.toString();
      if (fieldString == null ||
          fieldPosition.beginIndex == -1 || fieldPosition.endIndex == -1) {
        return null;
      }
      
      return fieldString.substring(fieldPosition.beginIndex, fieldPosition.endIndex);
    } // getAccessibleName()
    
    public String getAccessibleDescription() {
      String desc = super.getAccessibleDescription();
      if (desc != null)
        return desc;

      Locale locale = LocaleUtils.getDefaultableLocale(editor);
      return getDescription(_field, locale);
    }
    
    public AccessibleRole getAccessibleRole() {
      return AccessibleRole.LABEL;
    } 

    /**
     * Starts from the editor's state set. SELECTED, and FOCUSED when the editor has focus, are
     * reported only for the current field, and FOCUSED is removed from the others.
     */
    public AccessibleStateSet getAccessibleStateSet() {
      AccessibleContext ac = getAccessibleParent().getAccessibleContext();
      AccessibleStateSet as = ac.getAccessibleStateSet();
     
      as.add(AccessibleState.SELECTABLE);
      if (_index == editor._currentField) {
        as.add(AccessibleState.SELECTED);
        if (editor.hasFocus()) {
          as.add(AccessibleState.FOCUSED);
        }
      }
      else if (as.contains(AccessibleState.FOCUSED)) {
        as.remove(AccessibleState.FOCUSED);
      }
      if (as.contains(AccessibleState.ENABLED))
        as.add(AccessibleState.EDITABLE);
      as.add(AccessibleState.SINGLE_LINE);
      return as;
    } // public AccessibleStateSet getAccessibleStateSet()
    
    public int getAccessibleIndexInParent() {
      return _index;
    } // public int getAccessibleIndexInParent()
    
    public int getAccessibleChildrenCount() {
      return 0; 
    } // public int getAccessibleChildrenCount()
    
    public Accessible getAccessibleChild(int index) {
      return null;
    } // public Accessible getAccessibleChild(int index)
    
    public Locale getLocale() throws IllegalComponentStateException{
      return editor.getLocale();
    } // public Locale getLocale() throws IllegalComponentStateException
    
    // AccessibleAction Implementation
    public AccessibleAction getAccessibleAction() {
      return this;
    } // public AccessibleAction getAccessibleAction()
    
    public int getAccessibleActionCount() {
      return 2; 
    } // public int getActionCount();
    
    public String getAccessibleActionDescription(int i) {
      Locale locale = LocaleUtils.getDefaultableLocale(editor);
      ResourceBundle bundle = ResourceBundle.getBundle(_RESOURCE_BUNDLE, locale);
      switch (i) {
        case 0:
            return bundle.getString(_INCREMENT_KEY);
        case 1:
            return bundle.getString(_DECREMENT_KEY);
      }
      return null;
    } // public String getActionDescription(int i)
    
    /**
     * Actions 0 and 1 select this field and roll it up or down. They return false while that
     * direction is disabled at a bound.
     */
    public boolean doAccessibleAction(
      int i
    ) {
      switch (i) {
        case 0: 
         // Up 
         if (!editor._spinButton.isIncrementEnabled()) 
           return false;
          editor._setCurrentField(_index);
          editor.rollCurrentField(true);
          break;
        case 1:
          // Down
          if (!editor._spinButton.isDecrementEnabled()) 
            return false;
          editor._setCurrentField(_index);
          editor.rollCurrentField(false);
          break;
        default:
          return false;
      } // switch (i)
      return true;
    } // doAccessibleAction(int i)

     // AccessibleComponent Implementation
    public AccessibleComponent getAccessibleComponent() {
      return this;
    } // public AccessibleComponent getAccessibleComponent()
    
    public AccessibleValue getAccessibleValue() {
      if (!editor._isIntegerField(_index))
        return null;
      return this;
    } // public AccessibleValue getAccessibleValue()

    
    // AccessibleValue Implementation
    public Number getCurrentAccessibleValue() {
      // Reads the raw calendar value, so a month is zero-based here, unlike typed input.
      return new Integer(editor.getCalendar().get(_field));
    } // public Number getCurrentAccessibleValue()
    
    /**
     * Sets the calendar field directly and repaints. Bounds, date property events and the stored
     * date are not updated by this path.
     */
    public boolean setCurrentAccessibleValue(
      Number n
    ) {
      Calendar calendar = editor.getCalendar();
      calendar.set(_field, n.intValue());
      editor.repaint();
      return true;
    } // public boolean setCurrentAccessibleValue(Number n)
    
    public Number getMinimumAccessibleValue() {
      return new Integer(editor.getFieldMinimum(_field));
    } // public Number getMinimum();
    
    public Number getMaximumAccessibleValue() {
      return new Integer(editor.getFieldMaximum(_field));
    } // public Number getMaximum();
    
    public Color getBackground() {
      return editor.getBackground();
    } // public Color getBackground();
    
    public void setBackground(Color c) {
      editor.setBackground(c);
    } // public void setBackground(Color c)
    
    public Color getForeground() {
      return editor.getForeground();
    } // public Color getForeground;
    
    public void setForeground(
      Color c
    ) {
      editor.setForeground(c);
    } // public void setForeground(Color c)
    
    public Cursor getCursor() {
      return editor.getCursor();
    } // public Cursor getCursor();
    
    public void setCursor(
      Cursor cursor
    ) {
      editor.setCursor(cursor);
    } // public void setCursor(Cursor cursor)
    
    public Font getFont() {
      return editor.getFont();
    } // public Font getFont()
    
    public void setFont(
      Font f
    ) {
      editor.setFont(f);
    } // public void setFont(Font f)
    
    public FontMetrics getFontMetrics(
      Font f
    ) {
      return editor.getFontMetrics(f);
    } // public FontMetrics getFontMetrics(Font f)
    
    public boolean isEnabled() {
      return editor.isEnabled();
    } // public boolean isEnabled()
    
    public void setEnabled(
      boolean enabled
    ) {
      editor.setEnabled(enabled);
    } // public void setEnabled(boolean enabled)
    
    public boolean isVisible() {
      return editor.isVisible();
    } // public boolean isVisible()
    
    public void setVisible(
      boolean visible
    ) {
      editor.setVisible(visible);
    } // public void setVisible(boolean v)
    
    public boolean isShowing() {
      return editor.isShowing();
    } // public boolean isShowing()
    
    public boolean contains(
      Point point
    ) {
      Rectangle bounds = this.getBounds();
      return bounds.contains(point);
    } // public boolean contains(Point point)
    
    /**
     * The field location is relative to the editor, so it is added to the editor's screen
     * position.
     */
    public Point getLocationOnScreen() {
      Point pt = editor.getLocationOnScreen();
      if (pt != null) {
        Point fieldPt = getLocation();
        pt.x += fieldPt.x;
        pt.y += fieldPt.y;
      }
      return pt;
    } // public Point getLocationOnScreen()
    
    public Point getLocation() {
      return getFieldBounds().getLocation();
    } // public Point getLocation()
    
    public void setLocation(Point point) {
      
    } // public void setLocation(Point point)
    
    public Rectangle getBounds() {
      Rectangle rect = getFieldBounds();
      return rect;
    }
    
    public void setBounds(Rectangle rect) {
    
    }
    
    public Dimension getSize() {
      Rectangle bounds = getFieldBounds();
      return bounds.getSize();
    }
    
    public void setSize(Dimension dim) {
    
    }
    
    public Accessible getAccessibleAt(
      Point point
    ) {
      return null;
    }
    
    public boolean isFocusTraversable() {
      return editor.isFocusTraversable();
    } // public boolean isFocusTraversable()
   
    /**
     * Only selects this field. Keyboard focus itself is not requested.
     */
    public void requestFocus() {
      editor._setCurrentField(_index);
    } // public void requestFocus()
    
    public void addFocusListener(
      FocusListener listener
    ) {
      editor.addFocusListener(listener);
    } // public void addFocusListener(FocusListener listener)

    public void removeFocusListener(
      FocusListener listener
    ) {
      editor.removeFocusListener(listener);
    } // public void removeFocusListener(FocusListener listener)
    
    /*
     * Gets the bounds of the field and adds the border insets of the 
     * DateEditor to the width and height.
     */
    private Rectangle
    getFieldBounds()
    {
      ImmInsets insets = editor.getBorderInsets();
      Rectangle bounds = editor._getFieldBounds(_index);      
      bounds.width += insets.left + insets.right;
      bounds.height += insets.top + insets.bottom; 
      return bounds;
    } // private Rectangle getFieldBounds()
  } // private static class AccessibleDateField extends AccessibleContext
  
  /**
   * Protected class to provide accessibility support for the <code>DateEditor</code>.
   * 
   */
  protected static class AccessibleDateEditor extends JComponent.AccessibleJComponent
    implements AccessibleSelection, 
               AccessibleAction {
    private Accessible[] _children;
    private final DateEditor editor;
    
    public AccessibleDateEditor(
      DateEditor editor) {
      // The inner-class super call binds the AccessibleJComponent to this editor. The children are
      // built at once from the current field list.
      editor.super();
      this.editor = editor;
      __createChildren();
    }
    
    public AccessibleRole getAccessibleRole() {
      return OracleAccessibleRole.DATE_EDITOR;
    } 

    public AccessibleStateSet getAccessibleStateSet() {
      AccessibleStateSet as = super.getAccessibleStateSet();
      if (editor.hasFocus()) {
        as.add(AccessibleState.FOCUSED);
      }
      if (as.contains(AccessibleState.ENABLED))
        as.add(AccessibleState.EDITABLE);
      as.add(AccessibleState.SINGLE_LINE);
      return as;
    } // public AccessibleStateSet getAccessibleStateSet()
    
    public int getAccessibleChildrenCount() {
      return editor._fieldCount; 
    } // public int getAccessibleChildrenCount()
    
    public Accessible getAccessibleChild(int i)
    {
      if (i < 0 || i >= getAccessibleChildrenCount()) {
        return null;
      } else {
        return _children[i];
      }
    } // public Accessible getAccessibleChild(int index)
  
    public int getAccessibleSelectionCount()
    {
      if (editor._currentField == -1)
        return 0;
      else
        return 1;
    } // public int getAccessibleSelectionCount()
  
    public AccessibleSelection getAccessibleSelection() {
      return this;
    }
  
    public Accessible getAccessibleSelection(int i)
    {
      // At most one child is selected, so only index 0 returns the current field's child.
      if (i < 0 || i >= getAccessibleSelectionCount())
      {
        return null;
      } 
      else
      {
        return _children[editor._currentField];
      }
    } // public Accessible getAccessibleSelection(int index)
  
    public boolean isAccessibleChildSelected(int index)
    {
      return editor._currentField == index;
    } // public boolean isAccessibleChildSelected(int childIndex)
  
    public void addAccessibleSelection(int index)
    {
      editor._setCurrentField(index);
    } // public void addAccessibleSelection(int index)
  
    /**
     * Clears the selection only when the given child is the selected one.
     */
    public void removeAccessibleSelection(int index)
    {
      if (editor._currentField == index)
        editor._setCurrentField(-1);
    } // public void removeAccessibleSelection(int index)
  
    public void clearAccessibleSelection()
    {
      editor._setCurrentField(-1);
    } // public void clearAccessibleSelection()
  
    public void selectAllAccessibleSelection()
    {
      //Not implemented
    }     
    
    // AccessibleAction Implementation
    public AccessibleAction getAccessibleAction() {
      return this;
    } // public AccessibleAction getAccessibleAction()
    
    public int getAccessibleActionCount() {
      return 4; 
    } // public int getActionCount();
    
    public String getAccessibleActionDescription(int i) {
      Locale locale = LocaleUtils.getDefaultableLocale(editor);
      ResourceBundle bundle = ResourceBundle.getBundle(_RESOURCE_BUNDLE, locale);
      switch (i) {
        case 0:
          return bundle.getString(_INCREMENT_KEY);
        case 1:
          return bundle.getString(_DECREMENT_KEY);
        case 2:
          return bundle.getString(_LEFT_KEY);
        case 3:
          return bundle.getString(_RIGHT_KEY);
      }
      return null;
    } // public String getActionDescription(int i)
    
    /**
     * Actions 0 and 1 roll the current field and fail while that direction is disabled at a bound.
     * Actions 2 and 3 move the selection using the same clamped rules as the arrow keys, without
     * the right-to-left swap.
     */
    public boolean doAccessibleAction(
      int i
    ) {
      switch (i) {
        case 0: 
         // Up 
         if (!editor._spinButton.isIncrementEnabled()) 
           return false;
         
          editor.rollCurrentField(true);
          break;
        case 1:
          // Down
          if (!editor._spinButton.isDecrementEnabled()) 
            return false;
          editor.rollCurrentField(false);
          break;
        case 2:
          // Left 
          // Select the next field to the left of the current
          editor._setCurrentField(editor.getPreviousField(editor._currentField));
          break;
        case 3:
          // Right
          // Select the next field to the right of the current
          editor._setCurrentField(editor.getNextField(editor._currentField));
          break;
           
        default:
          return false;
      } // switch (i)
      return true;
    } // doAccessibleAction(int i)

    /**
     * Listeners are told that every old child was removed, then that each new child was added, one
     * per parsed field.
     */
    void __createChildren() {
      // First, bring it down
      Accessible[] children = _children;
      if (children != null && children.length != 0) {
        for (int i = 0; i < children.length; i++) {
          firePropertyChange(ACCESSIBLE_CHILD_PROPERTY,
                             _children[i], null);
        }
      }
      
      // Next bring it up
      int length = editor._fieldCount;
      
      _children = new Accessible[length];
      for (int i = 0; i < length; i++) { 
        _children[i] = 
          new AccessibleDateField(editor, editor._fields[i], i);
        firePropertyChange(ACCESSIBLE_CHILD_PROPERTY,
          null, _children[i]);
      }
    } // void __createChildren()
  } // protected static class AccessibleDateEditor extends JComponent.AccessibleJComponent
  
  // ----------------- State Variables -----------------------------------
  
  // The hour constants are split up because they govern different things.
  // Only Calendar.HOUR_OF_DAY is used for the Calendar object.
  // The others are only used by the DateFormat when determining the text.
  private static final int _AM_PM = 0;

  private static final int _ZONE = 1;
  private static final int _YEAR = 2;
  private static final int _MONTH = 3;
  private static final int _DAY = 4;
  private static final int _HOUR_OF_DAY0 = 5;
  private static final int _HOUR1 = 6;
  private static final int _MINUTE = 7;
  private static final int _SECOND = 8;
  private static final int _MILLISECOND = 9;
  private static final int _HOUR_OF_DAY1 = 10;
  private static final int _HOUR0 = 11;
  private static final int _DAY_OF_WEEK = 12;
  private static int[] _constantArray;
  
  static final String _RESOURCE_BUNDLE = 
    "oracle.bali.ewt.resource.AccessibilityBundle";
  static final String _INCREMENT_KEY= "INCREMENT";
  static final String _DECREMENT_KEY= "DECREMENT";
  static final String _LEFT_KEY = "NAVIGATE_LEFT";
  static final String _RIGHT_KEY = "NAVIGATE_RIGHT";
  
  static final String _AM_PM_KEY= "AM_PM";
  static final String _ZONE_OFFSET_KEY= "ZONE_OFFSET";
  static final String _YEAR_KEY= "YEAR";
  static final String _MONTH_KEY= "MONTH";
  static final String _DAY_OF_MONTH_KEY= "DAY_OF_MONTH";
  static final String _HOUR_OF_DAY_KEY= "HOUR_OF_DAY";
  static final String _MINUTE_KEY= "MINUTE";
  static final String _SECOND_KEY= "SECOND";
  static final String _MILLISECOND_KEY= "MILLISECOND";
  static final String _DAY_OF_WEEK_KEY= "DAY_OF_WEEK";
  
  /**
   * Indexed by the private field constants _AM_PM through _DAY_OF_WEEK. Keep the order in step
   * with _CALENDAR_ARRAY and with those constants.
   */
  private static final int[] _DATE_FORMAT_ARRAY =
  {
    DateFormat.AM_PM_FIELD,
    DateFormat.TIMEZONE_FIELD,
    DateFormat.YEAR_FIELD,
    DateFormat.MONTH_FIELD,
    DateFormat.DATE_FIELD,
    DateFormat.HOUR_OF_DAY0_FIELD,
    DateFormat.HOUR1_FIELD,
    DateFormat.MINUTE_FIELD,
    DateFormat.SECOND_FIELD,
    DateFormat.MILLISECOND_FIELD,
    DateFormat.HOUR_OF_DAY1_FIELD,
    DateFormat.HOUR0_FIELD,
    DateFormat.DAY_OF_WEEK_FIELD,
  };

   
  /**
   * The Calendar counterpart of _DATE_FORMAT_ARRAY, in the same order. Both hour-of-day variants
   * map to Calendar.HOUR_OF_DAY, and both twelve-hour variants map to Calendar.HOUR.
   */
  private static final int[] _CALENDAR_ARRAY =
  {
    Calendar.AM_PM,
    Calendar.ZONE_OFFSET,
    Calendar.YEAR,
    Calendar.MONTH,
    Calendar.DATE,
    Calendar.HOUR_OF_DAY,
    Calendar.HOUR,
    Calendar.MINUTE,
    Calendar.SECOND,
    Calendar.MILLISECOND,
    Calendar.HOUR_OF_DAY,
    Calendar.HOUR,
    Calendar.DAY_OF_WEEK,
  };
  
  private static final int _LEFT_MARGIN = 2;
  
  
  // Flag to validate the contents of the current field
  private boolean _validateCurrentField = false;

  // Our internal spin button to handle spinning mouse events.
  SpinButton _spinButton;
  
  // The current field being edited.
  int _currentField;
  
  private Calendar _calendar;
  private DateFormat _dateFormat;
  private Date _date;
  private Date _maximum;
  private Date _minimum;

  // The number of date fields
  int _fieldCount;
  
  // The date fields are calendar elements.
  int [] _fields = new int[13];
  
  // The format fields are the field ids used to find each field in the formatted text.
  private int [] _formatFields = new int[13];
    
  // The x-position of the text, after the spin button and the left margin
  private int _textXOffset;
  
  // True while the default date format / calendar is in use,
  // so that setLocale replaces them
  private boolean _defaultDateFormat;
  private boolean _defaultCalendar;
  
  // _nullDate equals to true when the date is null
  private boolean _nullDate;
 
  // Returns the array constant associated with a given DateFormat field type.  
  private static int getConstant(
    int type
  ) {
    // The constant table is chosen once per class and shared by every editor. A sample time is
    // formatted with "h:mm a", where the AM/PM marker never starts the text. If a FieldPosition
    // built from DateFormat.AM_PM_FIELD still reports a begin index of 0, the format did not
    // locate the field by that id, so the Calendar field ids are used to identify fields from then
    // on. Otherwise the DateFormat field ids are used.
    if (_constantArray == null) {
      SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm a");
      Calendar calendar = Calendar.getInstance();
      FieldPosition fieldPosition = new FieldPosition(DateFormat.AM_PM_FIELD);
      StringBuffer buffer = new StringBuffer();
      buffer = dateFormat.format(calendar.getTime(), buffer, fieldPosition);
      int beginIndex = fieldPosition.getBeginIndex();
      if (beginIndex == 0)
        _constantArray = _CALENDAR_ARRAY;
      else
        _constantArray = _DATE_FORMAT_ARRAY;
    } // if (_constantArray == null) 
    // The type must be one of the private constants 0 to 12. Both tables list their entries in the
    // same order as those constants, so the same index picks matching entries whichever table was
    // chosen.
    return _constantArray[type];
  } // private static int getConstant(int type) 
} // public class DateEditor
