package oracle.bali.ewt.olaf;

import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.Painter;

/**
 * Keeps the gap between an icon and the text after it: wraps the text
 * painter with that space on its leading side.
 */
public class IconTextGapPainter extends FixedBorderPainter
{
  public IconTextGapPainter(Painter textPainter)
  {
    // Only the second inset is nonzero: the leading gap, with no space on the other sides.
    super(textPainter, 0, _GAP, 0, 0);
  }

  // the gap, as Swing's buttons keep it
  private static final int _GAP = 4;
}
