package oracle.bali.ewt.wizard;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

/**
 * One page of a wizard: a content component and a title, with the flags
 * the wizard's buttons follow.  Changes of the properties "content",
 * "title", "visible", "enabled", "canAdvance", "canGoBack" and
 * "accessibleDescription" are fired to property change listeners.
 * <p>
 * Before the wizard leaves the page forward (Next, Finish, Apply) it calls
 * <code>validatePage</code>: a vetoable change listener can veto leaving
 * by throwing a PropertyVetoException for the "validate" property, and
 * subclasses can override the method.
 */
public class WizardPage
{
  /**
   * Creates a page.
   * @param content the component shown for the page
   * @param title   the title of the page
   */
  public WizardPage(Component content, String title)
  {
    // No property change is fired for values given here.
    _content = content;
    _title = title;
  }

  public Component getContent()
  {
    return _content;
  }

  public void setContent(Component content)
  {
    Component old = _content;
    _content = content;
    // PropertyChangeSupport fires nothing when old and new are equal and non-null, so setting the
    // same value is silent.
    _changes.firePropertyChange("content", old, content);
  }

  public String getTitle()
  {
    return _title;
  }

  public void setTitle(String title)
  {
    String old = _title;
    _title = title;
    _changes.firePropertyChange("title", old, title);
  }

  public boolean isVisible()
  {
    return _visible;
  }

  /**
   * Sets whether the wizard shows this page; hidden pages are skipped.
   */
  public void setVisible(boolean visible)
  {
    boolean old = _visible;
    _visible = visible;
    // The boolean form fires only when the value actually changes.
    _changes.firePropertyChange("visible", old, visible);
  }

  public boolean isEnabled()
  {
    return _enabled;
  }

  /**
   * Sets whether the page can be reached; disabled pages are skipped.
   */
  public void setEnabled(boolean enabled)
  {
    boolean old = _enabled;
    _enabled = enabled;
    _changes.firePropertyChange("enabled", old, enabled);
  }

  /**
   * True if Next, Finish and Apply may leave this page.
   */
  public boolean getCanAdvance()
  {
    return _canAdvance;
  }

  public void setCanAdvance(boolean canAdvance)
  {
    boolean old = _canAdvance;
    _canAdvance = canAdvance;
    _changes.firePropertyChange("canAdvance", old, canAdvance);
  }

  /**
   * True if Back may leave this page.
   */
  public boolean getCanGoBack()
  {
    return _canGoBack;
  }

  public void setCanGoBack(boolean canGoBack)
  {
    boolean old = _canGoBack;
    _canGoBack = canGoBack;
    _changes.firePropertyChange("canGoBack", old, canGoBack);
  }

  /**
   * Returns the description read to accessibility clients when the page is
   * selected; the title if none was set.
   */
  public String getAccessibleDescription()
  {
    // Setting the description to null brings back the title, though the fired change reports null
    // as the new value.
    return (_accessibleDescription != null) ? _accessibleDescription : _title;
  }

  public void setAccessibleDescription(String description)
  {
    String old = _accessibleDescription;
    _accessibleDescription = description;
    _changes.firePropertyChange("accessibleDescription", old, description);
  }

  /**
   * Returns the component focused when the page is selected, or null for
   * the wizard's default button.
   */
  public Component getInitialFocus()
  {
    return _initialFocus;
  }

  public void setInitialFocus(Component initialFocus)
  {
    // Unlike the other setters, this fires no property change.
    _initialFocus = initialFocus;
  }

  /**
   * Asks the vetoable change listeners whether the page may be left.
   * @return false if one of them vetoed
   */
  public boolean validatePage()
  {
    try
    {
      // Old false and new true always differ, so listeners are always asked. After a veto, the
      // listeners already asked hear the change reverted, true to false.
      _vetoes.fireVetoableChange("validate", false, true);
      return true;
    }
    catch (PropertyVetoException e)
    {
      // The veto's reason is dropped; callers only learn that leaving was refused.
      return false;
    }
  }

  /**
   * Returns the wizard holding this page, or null.
   */
  public BaseWizard getParent()
  {
    return _parent;
  }

  /**
   * Returns the index of this page in its wizard, or -1.
   */
  public int getIndex()
  {
    // -1 when the page belongs to no wizard.
    return (_parent == null) ? -1 : _parent.getPageIndex(this);
  }

  /**
   * True if this page is the selected page of its wizard.
   */
  public boolean isSelected()
  {
    // Compared by identity.
    return (_parent != null) && (_parent.getSelectedPage() == this);
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    _changes.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    _changes.removePropertyChangeListener(listener);
  }

  public void addVetoableChangeListener(VetoableChangeListener listener)
  {
    _vetoes.addVetoableChangeListener(listener);
  }

  public void removeVetoableChangeListener(VetoableChangeListener listener)
  {
    _vetoes.removeVetoableChangeListener(listener);
  }

  public String toString()
  {
    return getClass().getName() + "[title=" + _title + "]";
  }

  /**
   * Set by the wizard; no property change is fired.
   */
  void setParent(BaseWizard parent)
  {
    _parent = parent;
  }

  /**
   * Listeners see this page as the event source.
   */
  private final PropertyChangeSupport _changes = new PropertyChangeSupport(this);
  private final VetoableChangeSupport _vetoes = new VetoableChangeSupport(this);
  private Component _content;
  private String _title;
  private String _accessibleDescription;
  private Component _initialFocus;
  private BaseWizard _parent;
  /**
   * A new page starts visible, enabled, and free to advance and go back.
   */
  private boolean _visible = true;
  private boolean _enabled = true;
  private boolean _canAdvance = true;
  private boolean _canGoBack = true;
}
