package oracle.bali.ewt.painter;

import oracle.bali.ewt.util.ImmInsets;

/**
 * A painter that paints a border and paints its content inside the
 * border's insets.
 */
public interface BorderPainter extends Painter
{
  /**
   * Returns the insets of the border, from the outer edge to the content.
   */
  public ImmInsets getInsets(PaintContext context);

  /**
   * Returns the insets from the outer edge to the area the content's
   * background may fill; smaller than getInsets where the border lets
   * the content show through.
   */
  public ImmInsets getFillInsets(PaintContext context);
}
