package oracle.bali.ewt.ruler;

import java.awt.Toolkit;

/**
 * The scale of a {@link Ruler}: how many pixels one numbered unit spans and
 * the levels of ticks that divide it.
 * <p>
 * Tick 0 is the numbered, coarsest level; its frequency is the number of the
 * finest steps in one unit. Each further tick marks every
 * <code>frequency</code>-th finest step, and its size is its length as a
 * percentage of the ruler's thickness. For example inches, divided down to
 * sixteenths, have tick 0 at frequency 16 and a tick at frequency 8 for the
 * halves.
 */
public class RulerStyle
{
  /**
   * Creates a style.
   * @param pixelsPerTick the pixels in one numbered unit
   * @param ticks the tick levels, from the coarsest to the finest
   */
  public RulerStyle(double pixelsPerTick, Tick[] ticks)
  {
    _pixelsPerTick = pixelsPerTick;
    // The array is copied, so later changes to the caller's array don't alter the style. The Tick
    // objects are shared, and they have no setters.
    _ticks = ticks.clone();
  }

  /**
   * Returns a style of inches at the screen's resolution, divided down to
   * sixteenths.
   */
  public static RulerStyle getInches()
  {
    // Every frequency divides 16. Halves come every 8 sixteenths and quarters every 4, so tick
    // levels nest.
    return new RulerStyle(_getScreenResolution(), new Tick[] {
      new Tick(75, 16), new Tick(50, 8), new Tick(35, 4), new Tick(25, 2), new Tick(15, 1)
    });
  }

  /**
   * Returns a style of centimeters at the screen's resolution, divided down
   * to millimeters.
   */
  public static RulerStyle getCentimeters()
  {
    // This is a double division. At 96 dpi a centimeter is 96 / 2.54, about 37.8 pixels, and a
    // millimeter about 3.8.
    return new RulerStyle(_getScreenResolution() / 2.54, new Tick[] {
      new Tick(75, 10), new Tick(45, 5), new Tick(25, 1)
    });
  }

  /**
   * Returns the pixels in one numbered unit.
   */
  public double getPixelsPerTick()
  {
    return _pixelsPerTick;
  }

  /**
   * Returns the number of tick levels.
   */
  public int getTickCount()
  {
    return _ticks.length;
  }

  /**
   * Returns the tick level at the given index; 0 is the coarsest.
   */
  public Tick getTick(int index)
  {
    // Valid indices run from 0 to getTickCount() - 1. Any other index throws.
    return _ticks[index];
  }

  private static int _getScreenResolution()
  {
    return Toolkit.getDefaultToolkit().getScreenResolution();
  }

  /**
   * One level of ticks: its length as a percentage of the ruler's thickness,
   * and how many of the finest steps lie between two of its ticks.
   */
  public static class Tick
  {
    public Tick(int size, int frequency)
    {
      _size = size;
      _frequency = frequency;
    }

    public int getSize()
    {
      return _size;
    }

    public int getFrequency()
    {
      return _frequency;
    }

    private final int _size;
    private final int _frequency;
  }

  private final double _pixelsPerTick;
  private final Tick[] _ticks;
}
