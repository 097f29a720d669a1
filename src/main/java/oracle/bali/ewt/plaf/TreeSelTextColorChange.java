package oracle.bali.ewt.plaf;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.painter.Painter;

/**
 * Paints its painter, the text of a tree item, in the selected text color
 * while the item is selected.
 */
public class TreeSelTextColorChange extends TreeSelColorChange
{
  public TreeSelTextColorChange(Painter wrappedPainter)
  {
    // Changes the foreground and takes its color from the selected-text key.
    super(wrappedPainter, true, LookAndFeel.TEXT_HIGHLIGHT_TEXT);
  }
}
