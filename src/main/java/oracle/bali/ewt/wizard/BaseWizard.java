package oracle.bali.ewt.wizard;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.elaf.EWTWizardUI;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.statusBar.StatusBar;
import oracle.bali.ewt.util.FocusUtils;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.event.ListenerManager;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;

/**
 * <p>Base class for wizards. A wizard shows one WizardPage at a time above a
 * row of buttons (Cancel, Help, Apply, Back, Next and Finish/OK) and
 * notifies registered WizardListeners when the selected page changes and
 * when the user applies, cancels or finishes the wizard.</p>
 *
 * <p>A sequential wizard shows Back and Next buttons and labels its finish
 * button "Finish"; a non-sequential wizard only shows an OK button in
 * place of the navigation buttons.</p>
 *
 * <p>The text of the finish button can be changed with
 * setFinishText().</p>
 *
 * @see oracle.bali.ewt.button.DialogButtonBar
 * @see oracle.bali.ewt.wizard.WizardDialog
 * @see oracle.bali.ewt.wizard.WizardEvent
 * @see oracle.bali.ewt.wizard.WizardListener
 * @see oracle.bali.ewt.wizard.WizardPage
 */
public abstract class BaseWizard
  extends LWComponent
  implements Accessible
{
  // Mnemonic constants
  public static final int MNEMONIC_APPLY                    = 0;
  public static final int MNEMONIC_CANCEL                   = 1;
  public static final int MNEMONIC_FINISH                   = 2;
  public static final int MNEMONIC_NEXT                     = 3;
  public static final int MNEMONIC_PREVIOUS                 = 4;
  public static final int MNEMONIC_HELP                     = 5;
  
  /**
   * The button row.
   */
  private LWComponent _buttonRow;

  JButton _apply;
  JButton _cancel;
  JButton _finish;
  JButton _next;
  JButton _previous;
  JButton _help;

  /**
   * Holds the pages of the wizard.
   */
  private Vector _pages;

  /**
   * Listens to the buttons and the pages.
   */
  private Action _listener;
  private ListenerManager _wizardListeners;

  /**
   * The selected page.
   */
  private WizardPage _selectedPage;

  /**
   * The number of custom buttons.
   */
  private int _customButtons;

  /**
   * Whether the the text for the finish button has been defaulted (
   * Finish for a sequential Wizard, OK otherwise).
   */
  private boolean _finishDefaulted = true;
  
  /**
   * True if navigation follows a sequential ordering.
   */
  private boolean _sequential;
  
  // For accessibility.
  private JLabel _accessibleLabel;

  /**
   * The container for the button row.
   */
  private JPanel _bottomPanel;
  
  // CONSTANTS 
  // +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +

  /**
   * The spacing between the buttons, in pixels.
   */
  private static final int _BUTTON_SEPARATION = 8;

  /**
   * The space to be placed between the edge of the button row and the
   * button bar itself.
   */
  private static final int _BUTTON_CONTENT_DISTANCE = 7;

  /**
   * The preferred wizard width, in pixels.
   */
  private static final int _WIDTH = 600;

  /**
   * The preferred wizard height, in pixels.
   */
  private static final int _HEIGHT = 400;

  /**
   * Key to look up the text of the Finish button in the JEWTBundle.
   */
  private static final String _FINISH_KEY = "WIZARD.FINISH";

  /**
   * Key to look up the text of the Apply button in the JEWTBundle.
   */
  private static final String _APPLY_KEY = "WIZARD.APPLY";

  /**
   * Key to look up the text of the Cancel button in the JEWTBundle.
   */
  private static final String _CANCEL_KEY = "WIZARD.CANCEL";

  /**
   * Key to look up the text of the Previous button in the JEWTBundle.
   */
  private static final String _PREVIOUS_KEY = "WIZARD.PREV";

  /**
   * Key to look up the text of the Next button in the JEWTBundle.
   */
  private static final String _NEXT_KEY = "WIZARD.NEXT";

  /**
   * Key to look up the text of the Help button in the JEWTBundle.
   */
  private static final String _HELP_KEY = "WIZARD.HELP";

  private static final String _OK_KEY = "OK";

  private static final String _FINISH_NAME   = "Finish";
  private static final String _APPLY_NAME    = "Apply";
  private static final String _CANCEL_NAME   = "Cancel";
  private static final String _PREVIOUS_NAME = "Back";
  private static final String _NEXT_NAME     = "Next";
  private static final String _HELP_NAME     = "Help";
  private static final String _OK_NAME       = "OK";


  /**
   * The name of the bundle for default button text.
   */
  private static final String _BUNDLE_NAME =
    "oracle.bali.ewt.resource.JEWTBundle";

  // PUBLIC METHODS THAT CAN BE CALLED FROM SUBCLASS
  // +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +

  /**
   * Creates a sequential wizard.
   */
  protected BaseWizard()
  {
    this(true);
  }
  
  /**
   * Creates a wizard.
   * 
   * @param sequential
   *            true to show Back and Next buttons and label the finish
   *            button Finish; false to show only an OK button.
   */
  BaseWizard(boolean sequential)
  {
    _sequential = sequential;

    Action action = new Action();

    setLayout(new BorderLayout(0, _BUTTON_CONTENT_DISTANCE));
    _buttonRow = new DialogButtonBar();

    _bottomPanel = new JPanel(new BorderLayout());
    _bottomPanel.add("North", _buttonRow);
    add("South", _bottomPanel);
    
    // Create Wizard data structures.
    _pages = new Vector();

    // Create the buttons.
    JButton b;

    b = _createButton(action);
    _buttonRow.add(b, DialogButtonBar.CONSTRAINT_CANCEL);
    _cancel = b;

    b = _createButton(action);
    _buttonRow.add(b, DialogButtonBar.CONSTRAINT_HELP);
    _help = b;

    b = _createButton(action);
    b.setVisible(false);
    _buttonRow.add(b, DialogButtonBar.CONSTRAINT_APPLY);
    _apply = b;

    b = _createButton(action);
    b.setEnabled(false);
    if (sequential)
      _buttonRow.add(b, DialogButtonBar.CONSTRAINT_BACK);
    _previous = b;
    _previous.setHorizontalTextPosition(SwingConstants.TRAILING);
    _previous.setVerticalTextPosition(SwingConstants.CENTER);

    b = _createButton(action);
    b.setEnabled(false);
    if (sequential)
      _buttonRow.add(b, DialogButtonBar.CONSTRAINT_NEXT);
    _next = b;
    _next.setHorizontalTextPosition(SwingConstants.LEADING);
    _next.setVerticalTextPosition(SwingConstants.CENTER);

    b = _createButton(action);
    b.setEnabled(false);

    if (sequential)
      _buttonRow.add(b, DialogButtonBar.CONSTRAINT_FINISH);
    else
      _buttonRow.add(b, DialogButtonBar.CONSTRAINT_YES);

    _finish = b;

    // Set button names: this supports our clients using accessibility.
    _cancel.setName(_CANCEL_NAME);
    _help.setName(_HELP_NAME);
    _apply.setName(_APPLY_NAME);
    _previous.setName(_PREVIOUS_NAME);
    _next.setName(_NEXT_NAME);
    _finish.setName(sequential ? _FINISH_NAME : _OK_NAME);

    // Part 1: Create listeners.
    _listener = action;
    
    // Part2: Register keyboard actions
    _registerKeyboardActions();

    // Set the appropriate UI.
    updateUI();
  }

  /**
   * Adds page to this Wizard. If getSelectedPage() returns null, and
   * page is visible, page is selected.
   */
  public final WizardPage addPage(final WizardPage page)
  {
    return addPage(page, null);
  }

  /**
   * Adds page to this Wizard. If getSelectedPage() returns null, and
   * page is visible, page is selected.
   */
  public synchronized WizardPage addPage(final WizardPage page,
                                         final WizardPage before)
  {
    addPageImpl(page, before);

    // Only the first enabled, visible page added to an empty selection is selected automatically,
    // without validation.
    if (getSelectedPage() == null && page.isEnabled() && page.isVisible())
    {
      selectPage(page, false);
    }

    return page;
  }

  /**
   * Adds all of the pages from <code>wizard</code> to
   * this wizard. The pages are added to this wizard in the order they
   * appeared inside wizard.  If before is non-null, pages are added before
   * the page specified by before. The pages are removed from wizard
   * before they are added to this wizard.
   *
   * @throws NullPointerException if wizard was null
   */
  public final void addPages(final BaseWizard wizard,
                             final WizardPage before)
  {
    // Moving pages from a wizard into itself, or from an empty wizard, does nothing. A null wizard
    // raises NullPointerException at getPageCount.
    if (wizard == this || wizard.getPageCount() == 0)
    {
      return;
    }

    WizardPage[] p;
    // Copy & remove while synchronized on the other wizard.

    synchronized (wizard)
    {
      p = new WizardPage[wizard.getPageCount()];
      wizard._pages.copyInto(p);

      // The pages are cleared from the source first, so addPageImpl finds each page with no parent
      // and does not call removePage on the source again.
      wizard.removeAllPages();
    }

    for (int i = 0; i < p.length; i++)
    {
      addPage(p[i], before);
    }
  }

  /**
   * Removes the specified page from the Wizard.
   *
   * @see #removeAllPages
   */
  public synchronized void removePage(final WizardPage page)
  {
    // Move selected page.
    if (_selectedPage == page)
    {
      // Prefer the next enabled, visible page, then the previous one. If neither exists, the
      // selection becomes null and no validation is done, because the page is leaving anyway.
      WizardPage p = getNextPage(page);
      if (p == null)
      {
        p = getPreviousPage(page);
      }
      selectPage(p, false);
    }
    // Removing another page only shifts indexes; the selected page stays selected.

    // Detach the listener before the parent is cleared and the page leaves the vector, so later
    // property changes from this page no longer reach pagePropertyChange.
    page.removePropertyChangeListener(_listener);
    page.setParent(null);

    _pages.removeElement(page);
    enableButtons();
    _tryUpdateTitle();
  }

  /**
   * Removes all pages from the Wizard.
   *
   * @see #removePage
   * @see #addPage
   */
  public synchronized void removeAllPages()
  {
    int c = _pages.size();
    while (--c >= 0)
    {
      WizardPage page = (WizardPage)_pages.elementAt(c);
      page.removePropertyChangeListener(_listener);
      page.setParent(null);
    }
    _pages.removeAllElements();
    selectPage(null, false);
    enableButtons();
    _tryUpdateTitle();
  }

  /**
   * Get the number of _pages in the wizard.
   */
  public int getPageCount()
  {
    return _pages.size();
  }

  /**
   * Get the page at index idx, 0-based.
   *
   * @throws ArrayIndexOutOfBoundsException if idx is not within range 0
   *                                        and getPageCount()-1.
   */
  public WizardPage getPageAt(final int idx)
  {
    return (WizardPage)_pages.elementAt(idx);
  }

  /**
   * Returns the selected page.
   */
  public WizardPage getSelectedPage()
  {
    return _selectedPage;
  }

  /**
   * Gets the index of the current page, 0-based.
   *
   * @return Index of the current page, or -1 if there is no current page.
   */
  public int getCurrentPageIndex()
  {
    WizardPage page = getSelectedPage();
    return page == null ? -1 : page.getIndex();
  }

  /**
   * Sets the current page.
   */
  public void setCurrentPageIndex(final int idx)
  {
    selectPage(getPageAt(idx));
  }

  /**
   * Selects the page after validating the previously selected page.
   * If the selection changes, a wizard selection change event is fired.
   */
  public void selectPage(final WizardPage page)
  {
    selectPage(page, true);
  }

  /**
   * Restarts the Wizard to the first page.
   */
  public void restart()
  {
    // Restart does nothing on an empty wizard or when no page is enabled and visible. It selects
    // the page without validating the current one.
    if (getPageCount() == 0) return;

    // Select the first page, and if its not enabled/visible, get the next
    // page.
    final WizardPage page = getPageAt(0);
    final WizardPage page2 = page.isEnabled() && page.isVisible()
                             ? page
                             : getNextPage(page);

    if (page2 != null)
    {
      selectPage(page2, false);
    }
  }

  /**
   * Traverses from the specified page to the next page, skipping through any
   * pages that are disabled or invisible. If null is returned, then there
   * is either no next page, or the specified page does not exist.
   *
   * Subclasses may override this method to describe alternative wizard
   * navigation behavior.
   *
   * @param page The page to get the next page from.
   *
   * @return The next page, or null if there is none.
   */
  public WizardPage getNextPage(final WizardPage page)
  {
    if (page == null) return null;
    
    final int cp = page.getIndex();
    final int pageCount = getPageCount();

    int idx = cp;
    while (true)
    {
      // The search starts just after the page's own index and skips invisible and disabled pages.
      // A page at index -1, meaning not in this wizard, starts the search at 0.
      if (++idx >= pageCount)
      {
        return null;
      }

      final WizardPage ep = getPageAt(idx);
      if (ep.isVisible() && ep.isEnabled())
      {
        return ep;
      }
    }
  }

  /**
   * Traverses from the specified page to the previous page, skipping through
   * any pages that are disabled or invisible. If null is returned, then there
   * is either no previous page, or the specified page does not exist.
   *
   * Subclasses may override this method to describe alternative wizard
   * navigation behavior.
   *
   * @param page The page to get the previous page from.
   *
   * @return The previous page, or null if there is none.
   */
  public WizardPage getPreviousPage(final WizardPage page)
  {
    if (page == null) return null;
    
    int idx = page.getIndex();
    while (true)
    {
      if (--idx < 0)
      {
        return null;
      }

      final WizardPage ep = getPageAt(idx);
      if (ep.isVisible() && ep.isEnabled())
      {
        return ep;
      }
    }
  }

  /**
   * Adds a WizardListener that will be notified of wizard actions.
   *
   * @param listener Listener to add, if not already added.
   */
  public synchronized void addWizardListener(final WizardListener listener)
  {
    if (_wizardListeners == null)
    {
      _wizardListeners = new ListenerManager();
    }
    _wizardListeners.addListener(listener);
  }

  /**
   * Removes the specified WizardListener.
   */
  public synchronized void removeWizardListener(final WizardListener listener)
  {
    if (_wizardListeners != null)
    {
      _wizardListeners.removeListener(listener);
    }
  }

  /**
   * Sets whether the help button on this Wizard is displayed.
   */
  public void setHelpAvailable(final boolean enabled)
  {
    _help.setVisible(enabled);
  }

  /**
   * Returns true if the help button on this Wizard is displayed.
   */
  public boolean isHelpAvailable()
  {
    return _help.isVisible();
  }

  /**
   * Sets whether the Apply button should be displayed.
   */
  public void setCanApply(final boolean canApply)
  {
    _apply.setVisible(canApply);
    if (_accessibleLabel != null && canApply)
    {
      enableButtons();
    }
  }

  /**
   * Returns whether the Apply button is displayed.
   */
  public boolean getCanApply()
  {
    return _apply.isVisible();
  }

  /**
   * Sets the text on the Finish button.
   * <p> If newTitle is null or an empty string, the Finish button's
   * title defaults to Finish for the sequential Wizard, or OK for
   * the non-sequential Wizard.
   *
   * But if the peer has not been yet set, the OK or FINISH will be set later
   * with the method, <code>_loadButtonText</code>.
   *
   * @see #getFinishText()
   */
  public void setFinishText(String newTitle)
  {
    // A null or empty title restores the localized Finish or OK text, unless the text is already
    // defaulted. Before a peer exists, the text is cleared and _loadButtonText in addNotify fills
    // it in later.
    if (newTitle == null || "".equals(newTitle))
    {
      if (_finishDefaulted)
          return;

      if (!isDisplayable())
          _finish.setText("");
      else
      {
        ResourceBundle bundle =
            ResourceBundle.getBundle(_BUNDLE_NAME,
                                     LocaleUtils.getDefaultableLocale(this));
        _setButtonLabel(_finish,
                        _sequential ?
                            bundle.getString(_FINISH_KEY) :
                            bundle.getString(_OK_KEY));
      }

      _finishDefaulted = true;
    }
    else
    {
      // The mnemonic is cleared when custom text first replaces the default text, because the
      // localized mnemonic may not be in the new text. setFinishMnemonic can set a new one.
      if (_finishDefaulted)
      {
        _finish.setMnemonic(0);
      }

      _finish.setText(newTitle);
      _finishDefaulted = false;
    }
  }

  /**
   * Returns the current text on the finish button.
   *
   * @see #setFinishText(java.lang.String)
   */
  public String getFinishText()
  {
    return _finish.getText();
  }

  /**
   * Sets the mnemonic on the Finish button, as a KeyEvent VK_* key code.
   */
  public void setFinishMnemonic(int newMnemonic)
  {
    _finish.setMnemonic(newMnemonic);
  }

  /**
   * Returns the mnemonic character of the Finish button.
   *
   * @return a KeyEvent VK_XXX constant in the upper case.
   */
  public int getFinishMnemonic()
  {
    return _finish.getMnemonic();
  }

  /**
   * Returns the mnemonic character of the selected button.
   * @param kind an integer value, which means a kind of button
   *             like <code>MNEMONIC_PREVIOUS</code>.
   * @return a KeyEvent VK_XXX constant in the upper case.
   */
  public int getButtonMnemonic(int kind)
  {
    int key = 0;
    switch (kind)
    {
      case MNEMONIC_PREVIOUS :
          key = _previous.getMnemonic();
          break;
      case MNEMONIC_NEXT     :
          key = _next.getMnemonic();
          break;
      case MNEMONIC_FINISH   :
          key = _finish.getMnemonic();
          break;
      case MNEMONIC_APPLY    :
          key = _apply.getMnemonic();
          break;
      case MNEMONIC_CANCEL   :
          key = _cancel.getMnemonic();
          break;
      case MNEMONIC_HELP     :
          key = _help.getMnemonic();
          break;
      default: break;
    }
    return key;
  }

  /**
   * Adds a custom button to the wizard. Custom buttons are inserted into
   * the button row after its first two components, in the order of
   * invocation.
   *
   * @param comp Component to add as a button.
   */
  public void addCustomButton(Component comp)
  {
    // A component that is already in the row is ignored, so adding it twice does not change the
    // count.
    if (comp.getParent() != _buttonRow)
    {
      // Custom buttons go after the first two children, Cancel and Help, in the order they were
      // added. _customButtons tracks how far the insertion point has moved.
      _buttonRow.add(comp, 2 + _customButtons);
      _customButtons++;
      _buttonRow.revalidate();
    }
  }

  /**
   * Remove a custom button from the wizard.
   *
   * @param comp Component that the custom button is.
   */
  public void removeCustomButton(Component comp)
  {
    // Only a component that is currently in the row lowers the count, which keeps _customButtons
    // matching the number of inserted buttons.
    if (comp.getParent() == _buttonRow)
    {
      _customButtons--;
      _buttonRow.remove(comp);
      _buttonRow.revalidate();
    }
  }

  /**
   * Reserves space for buttons in the button row of this Wizard.  This is
   * useful if you want the button locations to remain unchanged from
   * page to page.
   *
   * @see #getReservedButtonSpaces()
   */
  public void setReservedButtonSpaces(int reserve)
  {
    // Zero removes the client property, and getReservedButtonSpaces then reports 0.
    _buttonRow.putClientProperty("WizardReservedButtonSpaces",
                                 reserve == 0 ? null : new Integer(reserve));
  }

  /**
   * Returns the number of spaces reserved for buttons.
   *
   * @see #setReservedButtonSpaces(int)
   */
  public int getReservedButtonSpaces()
  {
    Object o = _buttonRow.getClientProperty("WizardReservedButtonSpaces");
    return (o instanceof Integer) ? ((Integer)o).intValue() : 0;
  }

  public void dispose()
  {
    // _buttonRow is null only after dispose, which makes a second call do nothing.
    if (_buttonRow == null)
    {
      // Already disposed.
      return;
    }

    // Keyboard actions are removed before the buttons are set to null, because the Escape action
    // calls _cancel.doClick().
    _unregisterKeyboardActions();

    // Unregister listeners
    removeAllPages();
    _pages = null;

    _apply.removeActionListener(_listener);
    _apply = null;

    _cancel.removeActionListener(_listener);
    _cancel = null;

    _finish.removeActionListener(_listener);
    _finish = null;

    _next.removeActionListener(_listener);
    _next = null;

    _previous.removeActionListener(_listener);
    _previous = null;

    _help.removeActionListener(_listener);
    _help = null;

    // Remove remaining buttons
    _buttonRow.removeAll();
    _buttonRow = null;

    _listener = null;
    _wizardListeners = null;
    _selectedPage = null;

    _bottomPanel.removeAll();
    _bottomPanel = null;
  }

  // INTERNAL UI METHODS
  // +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +

  /**
   * Returns the name of the L&F class that renders this component.
   *
   * @return "EWTWizardUI"
   *
   * @see javax.swing.JComponent#getUIClassID
   * @see javax.swing.UIDefaults#getUI
   */
  public String getUIClassID()
  {
    return "EWTWizardUI";
  }

  /**
   * Resets the UI property to a value from the current look and feel.
   *
   * @see javax.swing.JComponent#updateUI
   */
  public void updateUI()
  {
    setUI((EWTWizardUI)UIManager.getUI(this));
    updateReadingDirection(getActualReadingDirection());
  }

  // INTERNAL PUBLIC METHODS THAT CANNOT BE OVERRIDDEN
  // +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +

  /**
   * Performs operations required when page is added to this Wizard.
   * <ul>
   * <li>Removes page from it's previous parent, if any
   * <li>Inserts page at index before or appended if before is null.
   * <li>Adds a property change listener to notify the Wizard when the
   *     page's properties change.
   * <li>Enables or disables controls based on new information.
   * </ul>
   */
  protected final synchronized void addPageImpl(final WizardPage page,
                                                final WizardPage before)
  {
    // Ensure the page is removed from the other wizard
    if (page.getParent() != null)
    {
      // A page can belong to only one wizard. It is removed from its current wizard, which may
      // move that wizard's selection, before it is inserted here.
      page.getParent().removePage(page);
    }

    // Add page to master list
    if (before == null)
    {
      _pages.addElement(page);
    }
    else
    {
      // If before is not in this wizard, indexOf returns -1 and insertElementAt throws
      // ArrayIndexOutOfBoundsException after the page has already been removed from its old
      // parent.
      _pages.insertElementAt(page, _pages.indexOf(before));
    }

    page.setParent(this);
    page.addPropertyChangeListener(_listener);
    enableButtons();

    // A page inserted before the selected page only shifts indexes; the selected page stays
    // selected.

    _tryUpdateTitle();
  }

  /**
   * Called when a property change is fired from a registered page.
   * Updates the accessible label, the selected page and the buttons
   * as needed.
   */
  protected void pagePropertyChange(
          final WizardPage page,
          PropertyChangeEvent event)
  {
    String p = event.getPropertyName();
    if ("accessibleDescription".equals(p))
    {
      if (page == getSelectedPage())
      {
        _updateAccessibleLabel();
      }
    }
    else if ("visible".equals(p) ||
             "enabled".equals(p))
    {
      // If we're changing the status of the current page...
      if (page != getSelectedPage() || !Boolean.FALSE.equals(event.getNewValue()))
      {
        enableButtons();
      }
      else
      {
        // Selected page is no longer visible or enabled.
        WizardPage newPage = null;

        WizardPage nextPage = getNextPage(page);
        if (nextPage != null)
        {
          newPage = nextPage;
        }
        else
        {
          WizardPage prevPage = getPreviousPage(page);
          if (prevPage != null)
          {
            newPage = prevPage;
          }
        }

        selectPage(newPage, false);
      }
      _tryUpdateTitle();
    }
    else if ("canAdvance".equals(p)
             || "canGoBack".equals(p))
    {
      enableButtons();
    }
  }

  /**
   * Called with the actual reading direction when the UI is updated.
   * Subclasses can override this method to change the layout based on the
   * reading direction. This implementation does nothing.
   */
  protected void updateReadingDirection(final int direction)
  {
  }

  // METHODS FROM LWComponent
  // +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +

  public void addNotify()
  {
    super.addNotify();

    Window window = WindowUtils.getWindow(this);

    // Each addNotify adds another closure listener to the enclosing window.
    window.addWindowListener(new BaseWizardClosure(this, window));

    // Button text is loaded here because a ui and locale are available now. _loadButtonText reads
    // the previous and next strings from the EWTWizardUI.
    _loadButtonText(getLocale());
    enableButtons();
    resetFocus(getSelectedPage());
  }

  /**
   * Sets the Locale of this Wizard. Override to reset text.
   */
  public void setLocale(Locale loc)
  {
    super.setLocale(loc);

    // setLocale can be called during superclass construction before the buttons exist. Text is
    // reloaded only once the button row has been created.
    if (_buttonRow != null)
    {
      _loadButtonText(LocaleUtils.getDefaultableLocale(this));
    }
  }

  /**
   * Enables the Wizard.
   */
  public void enable()
  {
    super.enable();
    enableButtons();
  }

  /**
   * Disables the Wizard.
   */
  public void disable()
  {
    super.disable();
    enableButtons();
  }

  /**
   * Returns the prefered size of this wizard.
   */
  public Dimension getPreferredSize()
  {
    return new Dimension(_WIDTH, _HEIGHT);
  }

  // PUBLIC METHODS FROM Accessible
  // +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +

  /**
   * Returns the accessible context for this Wizard.
   */
  public AccessibleContext getAccessibleContext()
  {
    // The first request creates a zero-height status bar that holds a label. Its text follows the
    // window title and the selected page's accessible description, so screen readers are told
    // about page changes.
    if (accessibleContext == null)
    {
      accessibleContext = new AccessibleWizard(this);
      
      _accessibleLabel = new AccessibleLabel(this);
      StatusBar statusBar = new StatusBar();
      // Make status bar zero height.
      statusBar.setPreferredSize(new Dimension(0,0));
      statusBar.add(_accessibleLabel);

      _bottomPanel.add("South", statusBar);
      // Validate so the new status bar is laid out into the bottom panel immediately.
      this.validate();
      
      _updateAccessibleTitle();
      _updateAccessibleLabel();
    }
    return accessibleContext;
  }

  /**
   * Returns whether the Finish button is only enabled on the last page.
   * This implementation returns true.
   */
  protected boolean getMustFinish()
  {
    return true;
  }

  protected boolean getCanAdvance()
  {
    WizardPage page = getSelectedPage();
    
    // A null page is NOT considered to be "advance-able".
    if (page == null) return false;
    
    return page.getCanAdvance();
  }

  protected boolean getCanGoBack()
  {
    WizardPage page = getSelectedPage();
    
    // A null page is NOT considered to be "backable".
    if (page == null) return false;
    
    return page.getCanGoBack();
  }
  
  /**
   * Callback to handle cancellation of the Wizard.
   * 
   * <p> Subclasses can intercept this method to run code when
   *     the Wizard is canceled. The default implementation
   *     fires the wizard canceled event.
   */
  protected void doCancel()
  {
    // The cancel event fires without validating the page, unlike apply and finish.
    processEvent(new WizardEvent(this, 2003, getSelectedPage()));
  }


  /**
   * Callback to handle apply for the Wizard.
   * 
   * <p> Subclasses can intercept this method to run code when
   *     the Wizard is applied.
   */
  protected void doApply()
  {
    // Apply and finish fire only if the selected page validates. A null selection always counts as
    // valid.
    if (validateSelectedPage())
    {
      processEvent(new WizardEvent(this, 2002, getSelectedPage()));
    }
  }

  /**
   * Callback to handle finishing the Wizard.
   * 
   * <p> Subclasses can intercept this method to run code when
   *     the Wizard is complete. The default implementation
   *     fires the wizard finished event.
   */
  protected void doFinish()
  {
    if (validateSelectedPage())
    {
      processEvent(new WizardEvent(this, 2004, getSelectedPage()));
    }
  }

  /**
   * Callback to handle advancing the Wizard to the next page.
   *
   * <p> Subclasses can intercept this method to run code when
   *     the Wizard advances to the next step. The default implementation
   *     will advance the page.
   */
  protected void doNext()
  {
    if (validateSelectedPage())
    {
      WizardPage nextPage = getNextPage(getSelectedPage());
      if (nextPage != null)
      {
        selectPage(nextPage, false);
      }
    }
  }

  /**
   * Callback to handle returning to the previous page of the Wizard.
   *
   * <p> Subclasses can intercept this method to run code when
   *     the Wizard goes back a step. The default implementation
   *     will move back a page.
   */
  protected void doPrevious()
  {
    // Going back never validates the current page.
    WizardPage previous = getPreviousPage(getSelectedPage());
    if (previous != null)
    {
      selectPage(previous, false);
    }
  }


  /**
   * Callback to handle the help button.
   * 
   * <p> Subclasses can intercept this method to run code when
   *     the help button is clicked.
   */
  protected void doHelp()
  {
    Component component = null;

    WizardPage page = getSelectedPage();

    Window window = WindowUtils.getWindow(this);
    if (window != null)
    {
      component = window.getFocusOwner();
    }

    // Without a focus owner inside the page, show help for the page content.
    if (component == null || component.getParent() == _buttonRow || component.getParent() == this)
    {
      if (page != null)
      {
        component = page.getContent();
      }
      else
      {
        component = this;
      }
    }

    try
    {
      HelpUtils.showHelp(component);
    }
    catch (HelpUnavailableException e) {}
  }

  /**
   * Passes WizardEvents to processWizardEvent(); other events are
   * processed by the superclass.
   */
  protected void processEventImpl(final AWTEvent event)
  {
    if (event instanceof WizardEvent)
    {
      processWizardEvent((WizardEvent)event);
    }
    else
    {
      super.processEventImpl(event);
    }
  }

  /**
   * Passes the event to all wizard listeners.
   */
  protected void processWizardEvent(final WizardEvent wizardEvent)
  {
    int eventType = wizardEvent.getID();
    ListenerManager lm = _wizardListeners;

    // With no listener ever added, events are dropped.
    if (lm == null) return;

    Enumeration listeners = lm.getListeners();

    if (listeners == null) return;

    while (listeners.hasMoreElements())
    {
      WizardListener listener = (WizardListener)listeners.nextElement();
      switch (eventType)
      {
        // The IDs match the events fired in this class: 2001 selection changed, 2002 apply, 2003
        // cancel, 2004 finish. Any other ID reaches no listener.
        case 2002:

          listener.wizardApplyState(wizardEvent);
          break;

        case 2001:

          listener.wizardSelectionChanged(wizardEvent);
          break;

        case 2004:

          listener.wizardFinished(wizardEvent);
          break;
          
        case 2003:

          listener.wizardCanceled(wizardEvent);
          break;
      }
    }
  }

  protected String paramString()
  {
    String superStringParam = super.paramString();

    WizardPage page = _selectedPage;

    if (page != null)
        superStringParam += ",selected page=" + page;

    return superStringParam;
  }

  // METHODS FOR SUBCLASSES TO OVERRIDE
  // +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +

  /**
   * Enables or disables wizard buttons based on current status.
   *
   * <p>A call to this method sets the following buttons.</p>
   * <ul>
   * <li>Finish - The button is enabled only if the Wizard is enabled, the
   *   selected page can advance, and either there is no next page or
   *   mustFinish is false.
   * <li>Next - The button is enabled only if the selected page can advance,
   *   Wizard is enabled, and there is a next page in the page sequence.
   * <li>Previous - The button is enabled only if the selected page can go
   *   back, Wizard is enabled, and there is a previous page in the page
   *   sequence.
   * <li>Cancel - enabled if the Wizard is enabled.
   * </ul>
   */
  protected void enableButtons()
  {
    // I'm freezing repaints here because it's possible that both next
    // and finish are enabled for a short period of time. I'm trying
    // to avoid visual flicker.
    freezeRepaints();

    try
    {
      WizardPage page = _selectedPage;
      WizardPage next = getNextPage(page);

      boolean canAdvance = getCanAdvance();
      boolean canGoBack = getCanGoBack();
      boolean mustFinish = getMustFinish();
      boolean enabled = isEnabled();

      JRootPane rootPane = getRootPane();
      if (rootPane != null)
      {
        JButton oldDefaultButton = rootPane.getDefaultButton();
        JButton newDefaultButton;
        // In a sequential wizard, Next is the default button while a next page exists; otherwise
        // Finish is. A non-sequential wizard always defaults to Finish, which is labelled OK.
        if (_sequential == true && next != null)
        {
          newDefaultButton = _next;
        }
        else
        {
          newDefaultButton = _finish;
        }

        // Don't change the default buton if help, apply, cancel, or previous has the focus.
        if (!_previous.hasFocus() && !_apply.hasFocus() && !_cancel.hasFocus() && !_help.hasFocus())
        {
          newDefaultButton.setDefaultCapable(true);
          rootPane.setDefaultButton(newDefaultButton);

          // Make the old default button have a non-default style
          if (oldDefaultButton != newDefaultButton && oldDefaultButton != null)
          {
            oldDefaultButton.setDefaultCapable(false);
          }
        }
      }

      // Finish needs the wizard enabled and the page able to advance. When getMustFinish returns
      // true it also needs the selected page to be the last reachable one. With mustFinish false,
      // Finish is enabled on any page that can advance.
      boolean finishEnabled = enabled && canAdvance &&
                              ((next == null) || !mustFinish);

      // Move focus off Next before it may be disabled below, so the focus does not stay on a
      // disabled button once Finish becomes available.
      if (finishEnabled && _next.hasFocus())
      {
        _finish.requestFocus();
      }
      
      _finish.setEnabled(finishEnabled);
      _next.setEnabled(enabled && canAdvance && next != null);
      _previous.setEnabled(enabled && canGoBack && getPreviousPage(page) != null);
      
      // Once the accessible label exists, a hidden Apply button keeps its enabled state. In every
      // other case Apply follows the enabled flag and the page's ability to advance.
      if (_accessibleLabel != null && !_apply.isVisible())
      {
        // Leave a hidden Apply button alone once accessibility is set up.
      }
      else
      {
        _apply.setEnabled(enabled && canAdvance);
      }      

      _cancel.setEnabled(enabled);
    }
    finally
    {
      unfreezeRepaints();
    }
  }

  /**
   * Selects the page and validates the previously selected page. This
   * method does nothing if the selected page is the new page.
   *
   * @param validateCurrent If true, then the validity of the current page
   *                        is checked before selecting the new page.
   */
  protected void selectPage(final WizardPage page,
                            final boolean validateCurrent)
  {
    // Don't process requests to select the selected page.
    if (page == _selectedPage)
    {
      return;
    }

    // With validateCurrent false the selection changes even when the current page would fail
    // validatePage. Navigation such as doNext validates first and then passes false so the page is
    // validated only once.
    if (!validateCurrent || validateSelectedPage())
    {
      setSelectedPage(page);

      // Notify the Container of a selection change
      processEvent(new WizardEvent(this, 2001, page));

      enableButtons();
      _updateAccessibleTitle();
      _updateAccessibleLabel();
      resetFocus(page);

      // Copy the help settings of the page content to the button row.
      if (page != null && page.getContent() != null &&
          page.getContent() instanceof JComponent)
      {
        HelpUtils.setHelpID(_buttonRow, HelpUtils.getHelpID(page.getContent()));
        HelpUtils.setHelpProvider(_buttonRow, HelpUtils.getHelpProvider(page.getContent()));
        HelpUtils.setHelpSet(_buttonRow, HelpUtils.getHelpSet(page.getContent()));
      }
      else
      {
        HelpUtils.setHelpID(_buttonRow, null);
        HelpUtils.setHelpProvider(_buttonRow, null);
        HelpUtils.setHelpSet(_buttonRow, null);
      }
    }
  }

  /**
   * Sets the selected page.
   */
  protected void setSelectedPage(final WizardPage page)
  {
    _selectedPage = page;
  }

  /**
   * Checks the validity of the current page.  If the current page is
   * null then it is always considered to be valid.
   */
  protected boolean validateSelectedPage()
  {
    WizardPage page = getSelectedPage();

    if (page == null)
    {
      return true;
    }
    else
    {
      return page.validatePage();
    }
  }

  // HELPER METHODS
  // +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +

  /**
   * Returns the index of the specified page.
   */
  int getPageIndex(final WizardPage page)
  {
    return _pages.indexOf(page);
  }

  /**
   * Resets the focus after a selection change.
   */
  protected void resetFocus(final WizardPage page)
  {
    if (page == null) return;
    
    Component startingFocus = page.getInitialFocus();
    if (startingFocus == null)
    {
      // Avoid toggling between next and previous.
      if (!_next.hasFocus() && !_previous.hasFocus())
      {
        if (!_sequential || _finish.isDefaultButton())
        {
          startingFocus = _finish;
        }
        else
        {
          startingFocus = _next;
        }
      }
    }

    // A disabled target is never given focus, so on a page that cannot advance, the Finish and
    // Next buttons do not take the focus.
    if (startingFocus == null || !startingFocus.isEnabled()) return;

    final Component temp = startingFocus;
    FocusUtils.requestFocus(startingFocus);

    // Request the focus again once pending events have been processed,
    // if the page is still selected.
    SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          if (page.isSelected())
          {
            FocusUtils.requestFocus(temp);
          }
        }
      });
  }

  /**
   * Adds a component with a constraint. Components other than the bottom
   * panel that are not added with the "Center" constraint are wrapped in
   * a new page, which is added to this Wizard.
   */
  protected void addImpl(Component comp,
                         Object constraints,
                         int index)
  {
    // Only the bottom panel and "Center" components are added directly. Anything else becomes a
    // new WizardPage whose name is the string constraint, or else the component's name.
    if (comp == _bottomPanel || "Center".equals(constraints))
    {
      super.addImpl(comp, constraints, index);
    }
    else
    {
      // Add a new page
      String s;
      if (constraints instanceof String)
      {
        s = (String)constraints;
      }
      else
      {
        s = comp.getName();
      }

      addPage(new WizardPage(comp, s));
    }
  }

  // Internal implementation
  // +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +  +

  /**
   * Creates a button.
   */
  private JButton _createButton(Action listener)
  {
    JButton b = new JButton("");

    // Give each button a small left/right margin.
    Insets margin = b.getMargin();
    // Only the left and right margins change, to 2 and 1. If the look and feel gives no margin, 1
    // is used for the top and bottom.
    if (margin != null)
    {
      margin.left = 2;
      margin.right = 1;
    }
    else
    {
      margin = new Insets(1, 2, 1, 1);
    }
    b.setMargin(margin);

    b.addActionListener(listener);
    b.addFocusListener(listener);

    // The default button is chosen later by enableButtons().
    b.setDefaultCapable(false);

    return b;
  }

  private void _setButtonLabel(Component button, String label)
  {
    AbstractButton b = (JButton)button;
    // The bundle text carries a mnemonic marker. The key code is taken from it first, and then the
    // marker is removed from the displayed text.
    b.setMnemonic(StringUtils.getMnemonicKeyCode(label));
    b.setText(StringUtils.stripMnemonic(label));
  }

  private void _loadButtonText(Locale loc)
  {
    if (loc == null)
    {
      loc = Locale.getDefault();
    }

    ResourceBundle bundle = ResourceBundle.getBundle(_BUNDLE_NAME, loc);

    // Custom finish text set through setFinishText is kept when the locale changes.
    if (_finishDefaulted)
    {
      _setButtonLabel(_finish,
                      _sequential ?
                            bundle.getString(_FINISH_KEY) :
                            bundle.getString(_OK_KEY));
    }

    _setButtonLabel(_apply,    bundle.getString(_APPLY_KEY));
    _setButtonLabel(_help,     bundle.getString(_HELP_KEY));
    EWTWizardUI ui = (EWTWizardUI)this.ui;
    _setButtonLabel(_previous, ui.getPreviousString(this, bundle.getString(_PREVIOUS_KEY)));
    _setButtonLabel(_next,     ui.getNextString(this, bundle.getString(_NEXT_KEY)));
    _setButtonLabel(_cancel,   bundle.getString(_CANCEL_KEY));
  }

  /**
   * Unregisters the keys.
   */
  private void _unregisterKeyboardActions()
  {
    unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
    unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
    unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_HELP, 0));
    
  }

  /**
   * Tries to trigger an update to the title property of wizard dialogs.
   */
  private void _tryUpdateTitle()
  {
    Window w = SwingUtilities.getWindowAncestor(this);
    if (w instanceof WizardDialog)
    {
      ((WizardDialog)w).__updateTitle();
    }
  }

  /**
   * Registers the keyboard actions: ESCAPE aborts the Wizard using the
   * cancel listener, F1 and HELP start help for the Wizard.
   */
  private void _registerKeyboardActions()
  {
    registerKeyboardAction(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            // Escape goes through the Cancel button, so the button's action listeners and doCancel
            // run exactly as they do for a click.
            _cancel.doClick();
          }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    ActionListener help = new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // F1 and Help do nothing while the help button is hidden.
          if (isHelpAvailable())
          {
            doHelp();
          }
        }
      };

    registerKeyboardAction(help,
      KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    registerKeyboardAction(help,
      KeyStroke.getKeyStroke(KeyEvent.VK_HELP, 0), WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
  }

  private static class AccessibleWizard extends JComponent.AccessibleJComponent
  {
    private final BaseWizard owner;
    
    private AccessibleWizard(BaseWizard owner)
    {
      // AccessibleJComponent is an inner class of JComponent, so it needs the qualified super call
      // with the owning wizard as the enclosing instance.
      owner.super();
      this.owner = owner;
    }

    /**
     * Get the role of this object.
     *
     * @return an instance of AccessibleRole describing the role of the
     * object
     *
     * @see javax.accessibility.AccessibleRole
     */
    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.PANEL;
    }
  }

  /**
   * Action listener and focus listener for the bottom buttons, and
   * property change listener for the pages.
   */
  private class Action
    implements ActionListener,
               PropertyChangeListener,
               FocusListener
  {
    // Action listener
    public void actionPerformed(final ActionEvent e)
    {
      Object source = e.getSource();
      if (source == _apply)
      {
        doApply();
      }
      else if (source == _cancel)
      {
        doCancel();
      }
      else if (source == _finish)
      {
        doFinish();
      }
      else if (source == _next)
      {
        doNext();
      }
      else if (source == _previous)
      {
        doPrevious();
      }
      else if (source == _help)
      {
        doHelp();
      }
    }

    public void propertyChange(final PropertyChangeEvent e)
    {
      pagePropertyChange((WizardPage)e.getSource(), e);
    }

    /**
     * The focused button becomes the default button, so Enter triggers the button that has focus.
     */
    public void focusGained(final FocusEvent e)
    {
      JButton oldDefaultButton = getRootPane() == null ? null :
                                 getRootPane().getDefaultButton();
      JButton newDefaultButton = (JButton)e.getSource();

      if (oldDefaultButton == newDefaultButton) return;

      // Make the old default button have a non-default style
      if (oldDefaultButton != null)
      {
        oldDefaultButton.setDefaultCapable(false);
      }

      // Make the new default button have a default style
      newDefaultButton.setDefaultCapable(true);

      if (getRootPane() != null)
        getRootPane().setDefaultButton(newDefaultButton);
    }

    public void focusLost(final FocusEvent e)
    {
      // Temporary focus loss, such as switching windows, keeps the current default. A permanent
      // loss returns the default to Next, or Finish on the last page or in a non-sequential
      // wizard.
      if (e.isTemporary()) return;

      WizardPage next = getNextPage(getSelectedPage());
      JButton newDefaultButton = _sequential && next != null ? _next :
                                                               _finish;

      JButton button = (JButton)e.getSource();
      if (button == newDefaultButton) return;

      // Make the old default button have a non-default style
      button.setDefaultCapable(false);

      if (getRootPane() != null)
        getRootPane().setDefaultButton(newDefaultButton);

      if (newDefaultButton != null)
      {
        // Make the new default button have a default style
        newDefaultButton.setDefaultCapable(true);
      }
    }
  }

  /**
   * Label used for accessibility which is updated automatically
   * as page name changes.
   */
  private static class AccessibleLabel extends JLabel
  {
    private final BaseWizard owner;
    
    private AccessibleLabel(BaseWizard owner)
    {
      this.owner = owner;
    }
    
    /**
     * Overridden to fire AccessibleName changed events.
     */
    public void setText(String newText)
    {
      String oldText = getText();
      super.setText(newText);
      // The change is announced only when an accessible context already exists, so listeners hear
      // the new name.
      if (accessibleContext != null)
      {
        accessibleContext.firePropertyChange(AccessibleContext.ACCESSIBLE_NAME_PROPERTY,
                                             oldText, newText);
      }
    }
  }

  /**
   * Notify page name change.
   */
  final void _updateAccessibleLabel()
  {
    if (_accessibleLabel == null)
    {
      return;
    }
    
    // The label is updated later on the event thread, and the page selected at that moment is read
    // then rather than now.
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        WizardPage w = getSelectedPage();
        if (w != null)
        {
          _accessibleLabel.setText(w.getAccessibleDescription());
        }
      } });    
  }
  
  /**
   * Notify page title change.
   */
  final void _updateAccessibleTitle()
  {
    if (_accessibleLabel == null)
    {
      return;
    }
    
    String title = null;

    Window window = SwingUtilities.getWindowAncestor(this);
    
    // Note the window may not exist yet.
    if (window == null)
    {
      return;
    }
    
    if (window instanceof Frame)
    {
      Frame frame = (Frame) window;
      title = frame.getTitle();
    }
    else if(window instanceof Dialog)
    {
      Dialog dialog = (Dialog) window;
      title = dialog.getTitle();
    }
    
    // Skip missing or empty titles.
    final String finalTitle = title;
    // A missing or empty window title leaves the label unchanged.
    if (title == null || "".equals(finalTitle))
    {
      return;
    }

    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        // Make it, so that we fire property change from the thread
        // that owns the UI.
        _accessibleLabel.setText(finalTitle); 
      } });

  }
}
