package oracle.bali.ewt.border;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Gives the shared borders the library's panels use; their colors follow
 * the background of the component they border.
 */
public final class UIBorderFactory
{
  /**
   * Returns a raised bevel border.
   */
  public static Border getRaisedBevelBorder()
  {
    // Both borders come straight from BorderFactory, so they match Swing's own bevels.
    return BorderFactory.createRaisedBevelBorder();
  }

  /**
   * Returns a lowered bevel border.
   */
  public static Border getLoweredBevelBorder()
  {
    return BorderFactory.createLoweredBevelBorder();
  }

  /**
   * Only static methods, so there are no instances.
   */
  private UIBorderFactory()
  {
  }
}
