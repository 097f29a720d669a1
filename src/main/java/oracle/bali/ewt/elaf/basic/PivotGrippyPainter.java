package oracle.bali.ewt.elaf.basic;

import oracle.bali.ewt.painter.Painter;

/**
 * The grippy of a pivot page item, which is the grippy of the pivot
 * header items.
 */
public class PivotGrippyPainter
{
  /**
   * Returns the shared grippy painter of the orientation; ignoreActive
   * shows the grippy also when the component is inactive.
   */
  public static Painter getPainter(boolean isHorizontal, boolean ignoreActive)
  {
    // Returns the header's own painter, so page and header grippies look alike.
    return PivotHeaderGrippyPainter.getPainter(isHorizontal, ignoreActive);
  }

  private PivotGrippyPainter()
  {
  }
}
