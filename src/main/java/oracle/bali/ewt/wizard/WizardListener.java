package oracle.bali.ewt.wizard;

import java.util.EventListener;

/**
 * Hears the page changes of a wizard and the user's apply, cancel and
 * finish.
 *
 * @see BaseWizard#addWizardListener
 */
public interface WizardListener extends EventListener
{
  /**
   * Each method matches one WizardEvent ID: selection 2001, apply 2002, cancel 2003, finish 2004.
   */
  public void wizardSelectionChanged(WizardEvent event);

  public void wizardApplyState(WizardEvent event);

  public void wizardCanceled(WizardEvent event);

  public void wizardFinished(WizardEvent event);
}
