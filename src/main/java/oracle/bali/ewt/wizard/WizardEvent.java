package oracle.bali.ewt.wizard;

import java.awt.AWTEvent;

/**
 * The event of a wizard.  Its ID tells what happened: 2001 the selected
 * page changed, 2002 apply, 2003 cancel, 2004 finish.
 *
 * @see WizardListener
 */
public class WizardEvent extends AWTEvent
{
  /**
   * @param source the wizard
   * @param id     what happened
   * @param page   the selected page
   */
  public WizardEvent(BaseWizard source, int id, WizardPage page)
  {
    // The wizard becomes the event source, returned by getSource.
    super(source, id);
    // The page is fixed when the event is made; later selection changes do not alter it.
    _page = page;
  }

  /**
   * Returns the page selected when the event happened.
   */
  public WizardPage getPage()
  {
    return _page;
  }

  private final WizardPage _page;
}
