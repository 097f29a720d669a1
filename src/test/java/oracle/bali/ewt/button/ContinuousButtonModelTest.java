package oracle.bali.ewt.button;

import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JButton;

import org.junit.Assert;
import org.junit.Test;

public class ContinuousButtonModelTest
{
  @Test
  public void pulsesWhileHeldArmedAndEnabledOnly() throws Exception
  {
    Counter model = new Counter(new JButton());

    // pressed but not armed (the mouse is off the button): no pulse
    model.setPressed(true);
    Assert.assertEquals(0, model.pulses.get());

    // armed while pressed: one pulse at once, the repeats only after the delay
    model.setArmed(true);
    Assert.assertEquals(1, model.pulses.get());
    // Shorter than the first repeat delay, so no second pulse yet.
    Thread.sleep(150);
    Assert.assertEquals(1, model.pulses.get());
    Thread.sleep(700);
    int held = model.pulses.get();
    Assert.assertTrue(held > 3);

    // leaving the button stops the pulses, coming back starts them again at once
    model.setArmed(false);
    // Longer than a repeat interval, so any pulse still running would have shown.
    Thread.sleep(300);
    Assert.assertEquals(held, model.pulses.get());
    model.setArmed(true);
    Assert.assertEquals(held + 1, model.pulses.get());

    // disabling stops them for good: the model is no longer pressed
    model.setEnabled(false);
    // Enabling again must not resume pulses, because disabling released the press.
    model.setEnabled(true);
    Thread.sleep(600);
    Assert.assertEquals(held + 1, model.pulses.get());
  }

  /**
   * Counts pulses instead of acting on them; AtomicInteger because repeats may arrive on another
   * thread.
   */
  private static class Counter extends ContinuousButtonModel
  {
    Counter(AbstractButton button)
    {
      super(button);
    }

    protected void processPulse()
    {
      pulses.incrementAndGet();
    }

    final AtomicInteger pulses = new AtomicInteger();
  }
}
