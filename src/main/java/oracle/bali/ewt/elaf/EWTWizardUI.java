package oracle.bali.ewt.elaf;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.wizard.BaseWizard;

/**
 * UI delegate of the wizard: installs its colors, styles the container of
 * its pages and gives the text of its Back and Next buttons.
 */
public abstract class EWTWizardUI extends ComponentUI
{
  public void installUI(JComponent c)
  {
    // Installs only the wizard's own colors; the page container gets the panel colors separately
    // through updateContentUI.
    LookAndFeel.installColors(c, "EWTWizard.background", "EWTWizard.foreground");
  }

  /**
   * Gives the container of the pages the panel colors.
   */
  public void updateContentUI(JComponent content)
  {
    LookAndFeel.installColors(content, "Panel.background", "Panel.foreground");
  }

  /**
   * Returns the text of the Back button, from the bundle's text.
   */
  public String getPreviousString(BaseWizard wizard, String text)
  {
    // The bundle's text is returned unchanged; a look and feel can override this to restyle it.
    return text;
  }

  /**
   * Returns the text of the Next button, from the bundle's text.
   */
  public String getNextString(BaseWizard wizard, String text)
  {
    return text;
  }
}
