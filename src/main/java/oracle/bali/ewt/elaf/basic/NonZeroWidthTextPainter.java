package oracle.bali.ewt.elaf.basic;

import java.awt.Dimension;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.TextPainter;

/**
 * A text painter that is never 0 wide: with no text, it takes a fixed
 * width, so an empty label can still be seen and clicked.
 */
public class NonZeroWidthTextPainter extends TextPainter
{
  /**
   * @param zeroReplacementWidth the width taken when there is no text
   */
  public NonZeroWidthTextPainter(int zeroReplacementWidth)
  {
    _zeroReplacementWidth = zeroReplacementWidth;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    Dimension size = super.getMinimumSize(context);
    // Only a zero width is replaced; the height is kept as the text painter gave it.
    if (size.width == 0)
      size.width = _zeroReplacementWidth;
    return size;
  }

  private final int _zeroReplacementWidth;
}
