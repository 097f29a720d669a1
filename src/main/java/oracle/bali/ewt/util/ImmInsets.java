package oracle.bali.ewt.util;

import java.awt.Insets;

/**
 * Insets that are not changed once made, so that one instance can be
 * shared by painters, borders and components. It is an Insets, so it
 * can be handed to any code that reads Insets; code must not write
 * its fields.
 */
public final class ImmInsets extends Insets
{
  /**
   * Creates insets of the given top, left, bottom and right widths.
   */
  public ImmInsets(
    int top,
    int left,
    int bottom,
    int right
    )
  {
    super(top, left, bottom, right);
  }

  /**
   * Returns the shared insets of 0 on every side.
   */
  public static ImmInsets getEmptyInsets()
  {
    // Returns the same instance on every call, so its fields must stay 0.
    return _sEMPTY;
  }

  private static final ImmInsets _sEMPTY = new ImmInsets(0, 0, 0, 0);
}
