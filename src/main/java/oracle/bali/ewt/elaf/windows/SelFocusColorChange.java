package oracle.bali.ewt.elaf.windows;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.plaf.TreeSelColorChange;

/**
 * Gives the focus rectangle of a selected item the selected focus color,
 * so that it shows on the selection fill.
 */
class SelFocusColorChange extends TreeSelColorChange
{
  public SelFocusColorChange(Painter wrappedPainter)
  {
    // Passes the wrapped painter and LookAndFeel.SELECTED_FOCUS on to the tree selection color
    // change.
    super(wrappedPainter, true, LookAndFeel.SELECTED_FOCUS);
  }
}
