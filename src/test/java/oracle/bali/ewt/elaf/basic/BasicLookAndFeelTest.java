package oracle.bali.ewt.elaf.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Image;
import java.lang.reflect.Field;

import javax.swing.UIManager;

import oracle.bali.ewt.busyBar.BusyBar;
import oracle.bali.ewt.elaf.motif.MotifLookAndFeel;
import oracle.bali.ewt.elaf.oracle.BrowserLookAndFeel;
import oracle.bali.ewt.elaf.oracle.OracleLookAndFeel;
import oracle.bali.ewt.elaf.windows.WindowsLookAndFeel;
import oracle.bali.ewt.statusBar.StatusBar;

import org.junit.After;
import org.junit.Test;

/**
 * The tests change a process-wide look and feel; installDefault puts the Oracle one back after
 * each.
 */
public class BasicLookAndFeelTest
{
  /** Leaves the default look and feel installed for the tests that follow. */
  @After
  public void installDefault()
  {
    BasicLookAndFeel.setLookAndFeel(new OracleLookAndFeel());
  }

  /** Each elaf look and feel installs and gives the controls its UIs. */
  @Test
  public void eachLookAndFeelGivesItsUIs()
  {
    // Each row holds a look and feel and the simple names of the busy bar and status bar UIs it
    // gives; Motif and oracle2 share the Windows busy bar UI.
    Object[][] cases =
    {
      { new OracleLookAndFeel(), "OracleEWTBusyBarUI", "OracleEWTStatusBarUI" },
      { new BrowserLookAndFeel(), "OracleEWTBusyBarUI", "BrowserEWTStatusBarUI" },
      { new WindowsLookAndFeel(), "WindowsEWTBusyBarUI", "WindowsEWTStatusBarUI" },
      { new MotifLookAndFeel(), "WindowsEWTBusyBarUI", "MotifEWTStatusBarUI" },
      { new oracle.bali.ewt.elaf.oracle2.OracleLookAndFeel(),
        "WindowsEWTBusyBarUI", "WindowsEWTStatusBarUI" },
    };
    for (Object[] c : cases)
    {
      BasicLookAndFeel.setLookAndFeel((BasicLookAndFeel) c[0]);
      // The very instance installed is the one returned.
      assertSame(c[0], BasicLookAndFeel.getLookAndFeel());
      assertEquals(c[1], new BusyBar().getUI().getClass().getSimpleName());
      assertEquals(c[2], new StatusBar().getUI().getClass().getSimpleName());
    }
  }

  /** Installing a look and feel removes the keys of the one before. */
  @Test
  public void installReplacesThePreviousKeys()
  {
    BasicLookAndFeel.setLookAndFeel(new WindowsLookAndFeel());
    assertNotNull(UIManager.get("EWTBusyBar.background"));
    assertNotNull(UIManager.get("EWTBusyBar.stripImage"));

    BasicLookAndFeel.setLookAndFeel(new OracleLookAndFeel());
    // Oracle's busy bar is transparent and has no strip image
    assertNull(UIManager.get("EWTBusyBar.background"));
    assertNull(UIManager.get("EWTBusyBar.stripImage"));
    // the Swing look and feel's own colors stay
    assertNotNull(UIManager.getColor("control"));
  }

  /** The first control installs the Oracle look and feel, unless one is installed. */
  @Test
  public void firstControlInstallsTheDefault() throws Exception
  {
    // Clears the static current look and feel, so the next control finds none installed.
    Field current = BasicLookAndFeel.class.getDeclaredField("_sLookAndFeel");
    current.setAccessible(true);
    current.set(null, null);
    new BusyBar();
    assertEquals(OracleLookAndFeel.class, BasicLookAndFeel.getLookAndFeel().getClass());

    BasicLookAndFeel windows = new WindowsLookAndFeel();
    BasicLookAndFeel.setLookAndFeel(windows);
    // A control made after an explicit install keeps that look and feel.
    new BusyBar();
    assertSame(windows, BasicLookAndFeel.getLookAndFeel());
  }
}
