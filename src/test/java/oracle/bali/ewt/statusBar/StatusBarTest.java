package oracle.bali.ewt.statusBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;

import javax.swing.JLabel;

import oracle.bali.ewt.elaf.basic.BasicLookAndFeel;
import oracle.bali.ewt.elaf.oracle.OracleLookAndFeel;
import oracle.bali.ewt.elaf.windows.WindowsLookAndFeel;

import org.junit.After;
import org.junit.Test;

public class StatusBarTest
{
  /** Leaves the default look and feel installed for the tests that follow. */
  @After
  public void installDefault()
  {
    // The look and feel is global, so a test that changes it would otherwise leak into later
    // tests.
    BasicLookAndFeel.setLookAndFeel(new OracleLookAndFeel());
  }

  /** Items sit in a row inside the item borders; the first takes the width left over. */
  @Test
  public void firstItemTakesTheWidthLeftOver()
  {
    // Installed before the bar is created, so the bar is built under this look.
    BasicLookAndFeel.setLookAndFeel(new WindowsLookAndFeel());
    StatusBar bar = new StatusBar();
    JLabel message = new JLabel("Ready");
    JLabel line = new JLabel("Ln 12");
    bar.add(message);
    bar.add(line);
    Dimension preferred = bar.getPreferredSize();
    // The bar is given 100 more than its preferred width. All of it goes to the first item.
    bar.setSize(preferred.width + 100, preferred.height);
    bar.doLayout();

    assertEquals(message.getPreferredSize().width + 100, message.getWidth());
    assertEquals(line.getPreferredSize().width, line.getWidth());
    // item borders, spacing and a center splitter between the items
    assertTrue(line.getX() > message.getX() + message.getWidth() + 2);
    // the right splitter and the bar's border after the last item
    assertTrue(line.getX() + line.getWidth() < bar.getWidth() - bar.getInsets().right);
    // The item sits below the bar's top inset, inside its own item border.
    assertTrue(message.getY() > bar.getInsets().top);
  }
}
