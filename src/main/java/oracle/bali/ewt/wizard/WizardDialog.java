package oracle.bali.ewt.wizard;

import java.awt.Window;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JDialog;

/**
 * A modal dialog showing a wizard.  Its title is the given title followed
 * by the step and title of the selected page ("Title - Step 2 of 3: Page").
 * Finishing or canceling the wizard closes the dialog; closing the dialog
 * cancels the wizard.
 */
public class WizardDialog extends JDialog
{
  /**
   * Creates the dialog.
   * @param wizard the wizard to show
   * @param owner  the owner window, or null
   * @param title  the title before the step of the selected page
   */
  public WizardDialog(BaseWizard wizard, Window owner, String title)
  {
    // Application modal, so setVisible in runDialog blocks until the dialog is disposed.
    super(owner, title, ModalityType.APPLICATION_MODAL);
    _wizard = wizard;
    _title = title;
    // The close box never disposes the dialog itself. Only the wizard's cancel or finish does,
    // through the Listener.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    getContentPane().add(wizard);
    wizard.addWizardListener(new Listener());
    pack();
    __updateTitle();
  }

  public BaseWizard getWizard()
  {
    return _wizard;
  }

  /**
   * Shows the dialog until the wizard is finished or canceled.
   * @return true if the wizard was finished
   */
  public boolean runDialog()
  {
    // Reset so each run reports only its own finish.
    _finished = false;
    setLocationRelativeTo(getOwner());
    // Blocks until wizardCanceled or wizardFinished disposes the dialog.
    setVisible(true);
    return _finished;
  }

  /**
   * Sets the title shown before the step of the selected page.
   */
  public void setTitle(String title)
  {
    _title = title;
    __updateTitle();
  }

  /**
   * Shows the step and title of the selected page in the title bar.
   */
  void __updateTitle()
  {
    WizardPage page = _wizard.getSelectedPage();
    // Without a selected page in the wizard the title is just _title.
    String title = _title;

    // The wizard may call this while the dialog is still being built.
    if ((page != null) && (page.getIndex() >= 0))
    {
      // The bundle is looked up on every update, using the dialog's locale.
      ResourceBundle bundle = ResourceBundle.getBundle(_BUNDLE_NAME, getLocale());
      MessageFormat format =
        new MessageFormat(bundle.getString(_TITLE_KEY), getLocale());
      String pageTitle = page.getTitle();

      // The index is 0-based, so the second of three pages titled "Page" under "Title" gives
      // {"Title", 2, 3, "Page"}. Null titles become "".
      title = format.format(new Object[]
        {
          (_title == null) ? "" : _title,
          Integer.valueOf(page.getIndex() + 1),
          Integer.valueOf(_wizard.getPageCount()),
          (pageTitle == null) ? "" : pageTitle
        });
    }

    // super.setTitle keeps the setTitle override from overwriting _title with the composed title.
    super.setTitle(title);
  }

  private class Listener implements WizardListener
  {
    public void wizardSelectionChanged(WizardEvent event)
    {
      __updateTitle();
    }

    public void wizardApplyState(WizardEvent event)
    {
    }

    public void wizardCanceled(WizardEvent event)
    {
      dispose();
    }

    public void wizardFinished(WizardEvent event)
    {
      // Set before dispose so runDialog returns true once setVisible returns.
      _finished = true;
      dispose();
    }
  }

  private static final String _BUNDLE_NAME =
    "oracle.bali.ewt.resource.JEWTBundle";
  private static final String _TITLE_KEY = "WIZARD.TITLE_OTHER";

  private final BaseWizard _wizard;
  private String _title;
  private boolean _finished;
}
