package oracle.bali.ewt.olaf;

import javax.swing.SwingConstants;

import oracle.bali.ewt.painter.AlignmentPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterJoiner;

/**
 * Paints an icon with its text after it, the two kept together at their
 * preferred sizes and placed as one by the interior alignment.
 */
public class AlignedPainterJoiner extends AlignmentPainter
{
  public AlignedPainterJoiner(Painter iconPainter, Painter textPainter)
  {
    // Wrapping the joiner keeps icon and text together at preferred size while the alignment
    // places the block.
    super(new PainterJoiner(iconPainter, textPainter, SwingConstants.WEST));
  }
}
