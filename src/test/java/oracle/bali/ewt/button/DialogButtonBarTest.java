/*
 * Checks DialogButtonBar's layout through the bounds it gives to buttons added with its placement
 * constraints. Help sits at the left edge, and Yes and Cancel sit at the right with Cancel last,
 * all in equal-width cells 8 pixels apart. A second button given a constraint that is already
 * taken is placed just before the end group. Back and Next sit 1 pixel apart.
 */
package oracle.bali.ewt.button;

import java.awt.Rectangle;

import javax.swing.JButton;

import org.junit.Assert;
import org.junit.Test;

public class DialogButtonBarTest
{
  @Test
  public void helpGoesToTheStartYesAndCancelToTheEnd()
  {
    DialogButtonBar bar = new DialogButtonBar();
    JButton yes = new JButton("Yes");
    JButton cancel = new JButton("Cancel");
    JButton help = new JButton("Help");
    bar.add(yes, DialogButtonBar.CONSTRAINT_YES);
    bar.add(cancel, DialogButtonBar.CONSTRAINT_CANCEL);
    bar.add(help, DialogButtonBar.CONSTRAINT_HELP);
    // The extra 100 pixels show that the free space opens between Help and the end group, not
    // inside it.
    bar.setSize(bar.getPreferredSize().width + 100, bar.getPreferredSize().height);
    bar.doLayout();

    Rectangle h = help.getBounds(), y = yes.getBounds(), c = cancel.getBounds();
    // Cancel's width serves as the common cell width; the later check on Yes's width shows the
    // width is shared.
    int cell = c.width;
    // three equal cells, 8 apart in the preferred width
    Assert.assertEquals(3 * cell + 2 * 8, bar.getPreferredSize().width);
    Assert.assertEquals(new Rectangle(0, 0, cell, c.height), h);
    Assert.assertEquals(bar.getWidth() - cell, c.x);
    Assert.assertEquals(c.x - 8 - cell, y.x);
    Assert.assertEquals(cell, y.width);
  }

  @Test
  public void takenPlaceMakesAnOrdinaryButtonBeforeTheEndGroup()
  {
    DialogButtonBar bar = new DialogButtonBar();
    JButton yes = new JButton("Yes");
    JButton second = new JButton("Other");
    bar.add(yes, DialogButtonBar.CONSTRAINT_YES);
    // The Yes place is already taken, so this button is laid out just left of Yes instead.
    bar.add(second, DialogButtonBar.CONSTRAINT_YES);
    bar.setSize(400, 30);
    bar.doLayout();

    Assert.assertEquals(400 - yes.getWidth(), yes.getX());
    Assert.assertEquals(yes.getX() - 8 - second.getWidth(), second.getX());

    // removing the demoted button leaves Yes in its place
    bar.remove(second);
    bar.invalidate();
    bar.doLayout();
    Assert.assertEquals(400 - yes.getWidth(), yes.getX());
  }

  @Test
  public void backAndNextStandOnePixelApart()
  {
    DialogButtonBar bar = new DialogButtonBar();
    JButton back = new JButton("Back");
    JButton next = new JButton("Next");
    bar.add(back, DialogButtonBar.CONSTRAINT_BACK);
    bar.add(next, DialogButtonBar.CONSTRAINT_NEXT);
    bar.setSize(bar.getPreferredSize());
    bar.doLayout();

    // Two cells of Next's width plus the 1-pixel gap fill the whole preferred width, so these two
    // get no 8-pixel gap.
    Assert.assertEquals(2 * next.getWidth() + 1, bar.getPreferredSize().width);
    Assert.assertEquals(back.getX() + back.getWidth() + 1, next.getX());
  }
}
