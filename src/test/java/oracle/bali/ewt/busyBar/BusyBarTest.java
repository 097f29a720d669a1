/*
 * Tests how BusyBar's timer drives its paint data. While the bar is started, ticks raise the
 * STATE_KEY value and cause repaints, and stop halts both and sets IS_RUNNING_KEY back to false. A
 * bar that is not showing stays at state 0 until a paint restarts the ticks. Both tests use
 * anonymous subclasses that override isShowing, and the first also counts repaint calls.
 */
package oracle.bali.ewt.busyBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import oracle.bali.ewt.elaf.EWTBusyBarUI;

import org.junit.Test;

public class BusyBarTest
{
  /** While running, the timer ticks the state and repaints; stop ends both. */
  @Test
  public void timerDrivesRepaintsOnlyWhileRunning() throws Exception
  {
    final AtomicInteger repaints = new AtomicInteger();
    // isShowing is forced true so the ticks keep going, and repaint only counts calls, so no
    // window is needed.
    BusyBar bar = new BusyBar()
    {
      public boolean isShowing()
      {
        return true;
      }

      public void repaint(long tm, int x, int y, int width, int height)
      {
        repaints.incrementAndGet();
      }
    };
    // This speed and the 300 ms sleep below must together give at least 5 state ticks for the
    // assertion to hold.
    bar.setSpeed(10);
    assertEquals(Boolean.FALSE, bar.getPaintData(EWTBusyBarUI.IS_RUNNING_KEY));

    bar.start();
    assertTrue(bar.isRunning());
    assertEquals(Boolean.TRUE, bar.getPaintData(EWTBusyBarUI.IS_RUNNING_KEY));
    Thread.sleep(300);
    int state = ((Integer) bar.getPaintData(EWTBusyBarUI.STATE_KEY)).intValue();
    assertTrue("ticks: " + state, state >= 5);
    // Each tick repaints at least once, so the repaint count cannot trail the state.
    assertTrue(repaints.get() >= state);

    bar.stop();
    assertFalse(bar.isRunning());
    // The 50 ms pause lets a tick already under way finish before the count is sampled; after that
    // the count must stay fixed for 200 ms.
    Thread.sleep(50);
    int stopped = repaints.get();
    Thread.sleep(200);
    assertEquals(stopped, repaints.get());
    assertEquals(Boolean.FALSE, bar.getPaintData(EWTBusyBarUI.IS_RUNNING_KEY));
  }

  /** A tick that finds the bar hidden kills the timer; the next paint restarts it. */
  @Test
  public void hiddenBarStopsTickingUntilPainted() throws Exception
  {
    final boolean[] showing = { false };
    BusyBar bar = new BusyBar()
    {
      public boolean isShowing()
      {
        return showing[0];
      }
    };
    bar.setSpeed(10);
    bar.start();
    // While isShowing is false, the ticks stop themselves, so making the bar show afterwards does
    // not resume them and the state stays 0.
    Thread.sleep(100);
    showing[0] = true;
    Thread.sleep(100);
    assertEquals(Integer.valueOf(0), bar.getPaintData(EWTBusyBarUI.STATE_KEY));

    // Painting an offscreen image of a nonzero size is what restarts the ticks here; no visible
    // window is involved.
    bar.setSize(100, 20);
    bar.paint(new java.awt.image.BufferedImage(100, 20,
                java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics());
    Thread.sleep(200);
    assertTrue(((Integer) bar.getPaintData(EWTBusyBarUI.STATE_KEY)).intValue() > 0);
    bar.stop();
  }
}
