package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;

import javax.swing.UIManager;

import oracle.bali.ewt.elaf.EWTWizardUI;
import oracle.bali.ewt.layout.NamelessCardLayout;

/**
 * The Wizard class shows its pages one at a time; pages are added
 * with addPage.
 *
 * <p>
 * The mustFinish property specifies whether the Wizard can be finished
 * from any page.  If mustFinish is set to true, then the Wizard can only
 * be finished from the last page, otherwise the Wizard can be finished from
 * any page.
 *
 * @see oracle.bali.ewt.wizard.WizardConstants
 */
public class Wizard
  extends BaseWizard
{
  public Wizard()
  {
    super();
  }

  /**
   * Set the determination of whether Wizard can be finished from all pages,
   * or only from the last page.
   * @param state The new mustFinish property.
   */
  public void setMustFinish(boolean state)
  {
    _mustFinish = state;
    // Refreshes the buttons right away so the new finish rule takes effect on the current page.
    this.enableButtons();
  }

  /**
   * Get the determination of whether Wizard can be finished from all pages, or
   * only from the last page.
   * @return mustFinish property
   */
  public boolean getMustFinish()
  {
    return (_mustFinish);
  }

  /**
   * Adds the specified WizardPage to the Wizard.
   * The content of the WizardPage will be added as a hidden card to
   * this Wizard.
   *
   * @param page The WizardPage being added.
   * @param afterPage The page after which the new page is added.
   *
   * @see oracle.bali.ewt.wizard.BaseWizard#addPage
   */
  public synchronized WizardPage addPage( WizardPage page , WizardPage afterPage)
  {
    // Content starts hidden in the card container; setSelectedPage flips to it when the page is
    // chosen.
    Component c = page.getContent();
    c.setVisible(false);
    _pageContainer.add(c);
    return super.addPage(page, afterPage);
  }

  /**
   * Removes the specified WizardPage from this Wizard.
   * @param  page The WizardPage being removed.
   *
   * @see oracle.bali.ewt.wizard.BaseWizard#removePage
   */
  public synchronized void removePage( WizardPage page )
  {
    // The content leaves the card container before the base class drops the page.
    _pageContainer.remove(page.getContent());
    super.removePage(page);
  }

  /**
   * Removes the all the WizardPages from this Wizard.
   * @see oracle.bali.ewt.wizard.BaseWizard#removeAllPages
   */
  public synchronized void removeAllPages()
  {
    _pageContainer.removeAll();
    super.removeAllPages();
  }

  public void dispose()
  {
    super.dispose();
    // Cleared after the base class disposes. A later updateUI would build a fresh container.
    _pageContainer = null;
  }

  protected void setSelectedPage( WizardPage page)
  {
    super.setSelectedPage(page);

    if(page != null)
      NamelessCardLayout.flipToComponent(page.getContent());
  }

  /**
   * Handles a change to the content of the specified page by replacing
   * the old content with the new one in the page container.
   */
  protected void pagePropertyChange(WizardPage page, 
    PropertyChangeEvent evt)
  {
    super.pagePropertyChange(page, evt);

    String propertyName = evt.getPropertyName();
    
    // Swaps the old content for the new in the card container, then revalidates so the layout
    // picks up the change.
    if (propertyName.equals("content"))
    {
      _pageContainer.remove((Component)evt.getOldValue());
      _pageContainer.add((Component)evt.getNewValue());
      revalidate();
    }
  }
  
  /**
   * Called when the look and feel gets changed.
   * @see javax.swing.JComponent#updateUI
   */
  public void updateUI()
  {
    super.updateUI();
    // The container is built on the first call only. Later look-and-feel changes just refresh its
    // UI.
    if (_pageContainer == null)
    {
      _pageContainer = new AccessibleLWComponent();
      _pageContainer.setLayout(NamelessCardLayout.getLayoutManager());
      _pageContainer.setOpaque(Boolean.TRUE.equals(UIManager.get("EWTWizardPanels.opaque")));
      this.add(_pageContainer, BorderLayout.CENTER);
    }
    ((EWTWizardUI)ui).updateContentUI(_pageContainer);
      
  }
  
  /**
   * No initializer, so a container created by an updateUI call during superclass construction is
   * not overwritten afterwards.
   */
  private AccessibleLWComponent _pageContainer;  
  /**
   * Defaults to true: the Wizard can be finished only from the last page.
   */
  private boolean   _mustFinish = true;

}
