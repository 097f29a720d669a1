/*
 * Walks a three-page Wizard through its _next, _previous, _finish and _cancel buttons, which the
 * test reaches as fields. The ID of each WizardEvent is recorded in _heard. The constructor builds
 * pages One, Two and Three and the listener, and JUnit runs it before every test, so each test
 * starts with an empty _heard. The tests cover dialog titles, a veto, hidden pages, mustFinish,
 * and pages added or removed around the selection.
 */
package oracle.bali.ewt.wizard;

import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;

import org.junit.Assert;
import org.junit.Test;

public class WizardTest
{
  private final List<Integer> _heard = new ArrayList<Integer>();
  private final Wizard _wizard = new Wizard();
  private final WizardPage[] _pages = new WizardPage[3];

  public WizardTest()
  {
    String[] titles = { "One", "Two", "Three" };
    for (int i = 0; i < 3; i++)
      _pages[i] = _wizard.addPage(new WizardPage(new JLabel(titles[i]), titles[i]));

    // Registered after the pages, so adding them is never recorded; every notice type adds its ID
    // to one shared list.
    _wizard.addWizardListener(new WizardListener()
      {
        public void wizardSelectionChanged(WizardEvent e) { _heard.add(e.getID()); }
        public void wizardApplyState(WizardEvent e) { _heard.add(e.getID()); }
        public void wizardCanceled(WizardEvent e) { _heard.add(e.getID()); }
        public void wizardFinished(WizardEvent e) { _heard.add(e.getID()); }
      });
  }

  @Test
  public void nextAndBackWalkThePagesAndTheDialogTitleFollows()
  {
    // The title joins the dialog's own title, the step number, the page count and the page title.
    WizardDialog dialog = new WizardDialog(_wizard, null, "Demo");
    Assert.assertSame(_pages[0], _wizard.getSelectedPage());
    Assert.assertEquals("Demo - Step 1 of 3: One", dialog.getTitle());
    // Back is disabled on the first page, and Next on the last.
    Assert.assertFalse(_wizard._previous.isEnabled());

    _wizard._next.doClick();
    _wizard._next.doClick();
    Assert.assertSame(_pages[2], _wizard.getSelectedPage());
    Assert.assertEquals("Demo - Step 3 of 3: Three", dialog.getTitle());
    Assert.assertFalse(_wizard._next.isEnabled());

    _wizard._previous.doClick();
    Assert.assertEquals("Demo - Step 2 of 3: Two", dialog.getTitle());
    _wizard._cancel.doClick();
    // Two Next clicks and one Back each add the same ID, and Cancel adds a different one.
    Assert.assertEquals(Arrays.asList(2001, 2001, 2001, 2003), _heard);
  }

  @Test
  public void aVetoKeepsThePageButBackStillLeavesIt()
  {
    _wizard.setCurrentPageIndex(1);
    // The listener vetoes every property change on page Two, so the next Next click leaves the
    // selection there and adds no ID.
    _pages[1].addVetoableChangeListener(e ->
      {
        throw new PropertyVetoException("no", e);
      });

    _wizard._next.doClick();
    Assert.assertSame(_pages[1], _wizard.getSelectedPage());

    // Going back is not stopped by the veto; _heard holds only the IDs from setCurrentPageIndex
    // and Back.
    _wizard._previous.doClick();
    Assert.assertSame(_pages[0], _wizard.getSelectedPage());
    Assert.assertEquals(Arrays.asList(2001, 2001), _heard);
  }

  @Test
  public void finishWaitsForTheLastPageUnlessMustFinishIsOff()
  {
    // On page One with mustFinish on, Finish is disabled; turning mustFinish off enables it at
    // once.
    Assert.assertFalse(_wizard._finish.isEnabled());
    _wizard.setMustFinish(false);
    Assert.assertTrue(_wizard._finish.isEnabled());

    // A page that cannot advance disables both Finish and Next.
    _pages[0].setCanAdvance(false);
    Assert.assertFalse(_wizard._finish.isEnabled());
    Assert.assertFalse(_wizard._next.isEnabled());

    // a page hidden is skipped: Finish is enabled on the page before it
    _wizard.setMustFinish(true);
    _wizard.setCurrentPageIndex(1);
    // With page Three hidden, page Two is the last visible page, so Finish is enabled there;
    // clicking it adds a finish ID after the selection ID.
    _pages[2].setVisible(false);
    Assert.assertTrue(_wizard._finish.isEnabled());
    _wizard._finish.doClick();
    Assert.assertEquals(Arrays.asList(2001, 2004), _heard);
  }
  @Test
  public void pagesAddedOrRemovedBeforeTheSelectionLeaveIt()
  {
    _wizard.setCurrentPageIndex(1);
    _heard.clear();
    // Inserting a page before the selected one keeps page Two selected with no notice.
    WizardPage extra = _wizard.addPage(new WizardPage(new JLabel("Extra"), "Extra"), _pages[1]);
    Assert.assertSame(_pages[1], _wizard.getSelectedPage());

    // Appending a page and removing the inserted one also leave page Two selected, and _heard
    // stays empty.
    _wizard.addPage(new WizardPage(new JLabel("Four"), "Four"));
    _wizard.removePage(extra);
    Assert.assertSame(_pages[1], _wizard.getSelectedPage());
    Assert.assertEquals(Arrays.asList(), _heard);
  }

  @Test
  public void hidingTheSelectedPageSelectsTheNextOneWithAnEvent()
  {
    _wizard.setCurrentPageIndex(1);
    // Hiding the selected page selects the following visible one, page Three. It is last, so Next
    // turns off, and the change is heard as a second selection ID.
    _pages[1].setVisible(false);
    Assert.assertSame(_pages[2], _wizard.getSelectedPage());
    Assert.assertFalse(_wizard._next.isEnabled());
    Assert.assertEquals(Arrays.asList(2001, 2001), _heard);
  }
}
