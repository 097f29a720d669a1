package oracle.bali.ewt.button;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.DefaultButtonModel;
import javax.swing.Timer;

/**
 * A button model that repeats while its button is held down. Each time the
 * button becomes pressed while armed and enabled, {@link #processPulse} is
 * called once at once and then again at a steady rate after a short delay.
 * The pulses stop as soon as the button is released, disarmed (the mouse
 * leaves it while pressed) or disabled, and start again when the button
 * is held once more.
 */
public abstract class ContinuousButtonModel extends DefaultButtonModel
{
  /**
   * Creates a model for the given button; the caller still installs it
   * with <code>button.setModel</code>.
   */
  public ContinuousButtonModel(AbstractButton button)
  {
    _button = button;
    // Swing timers fire on the event dispatch thread, so repeated pulses run there.
    _timer = new Timer(_REPEAT_DELAY, new Repeater());
    _timer.setInitialDelay(_INITIAL_DELAY);
  }

  /**
   * Returns the button this model belongs to.
   */
  public AbstractButton getButton()
  {
    return _button;
  }

  /**
   * Called on each pulse while the button is held down.
   */
  protected abstract void processPulse();

  /**
   * Starts or stops the pulses whenever the held state changes.
   */
  protected void fireStateChanged()
  {
    super.fireStateChanged();
    // The super constructor reports its first state before the timer exists.
    if (_timer == null)
      return;

    boolean held = isPressed() && isArmed() && isEnabled();
    // Acting only when the held state differs from the timer's state keeps other state changes
    // while held, such as rollover, from pulsing again.
    if (held != _timer.isRunning())
    {
      if (held)
      {
        // The timer starts before the first pulse, so a pulse that disables the button
        // stops it again through this same method.
        _timer.start();
        processPulse();
      }
      else
      {
        // After a stop, the next start waits the initial delay again, so each hold has 350 ms
        // before its first repeat.
        _timer.stop();
      }
    }
  }

  // Pulses on each tick of the repeat timer.
  private class Repeater implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      processPulse();
    }
  }

  private final AbstractButton _button;
  private final Timer _timer;

  // milliseconds from the press to the first repeat, and between repeats
  private static final int _INITIAL_DELAY = 350;
  private static final int _REPEAT_DELAY = 60;
}
