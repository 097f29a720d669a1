package oracle.bali.ewt.header;

import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;

import oracle.bali.ewt.selection.OneDSelection;

/**
 * The keys of a header: the arrow keys along it, Home and End move the
 * focus item and select it; the space bar selects the focus item.
 */
public class StandardHeaderKeyHandler
{
  public void handleKeyEvent(Header source, KeyEvent e)
  {
    if (e.isConsumed() || e.getID() != KeyEvent.KEY_PRESSED)
      return;
    boolean across = (source.getOrientation() == Header.HORIZONTAL);
    int item = source.getFocusItem();
    int count = source.getItemCount();
    switch (e.getKeyCode())
    {
      case KeyEvent.VK_LEFT:
      case KeyEvent.VK_UP:
        // Only the arrows along the header act: Left for a horizontal header, Up for a vertical
        // one. The others stay unconsumed.
        if (across != (e.getKeyCode() == KeyEvent.VK_LEFT))
          return;
        // With no focus item (-1), both directions give item 0.
        item = Math.max(0, item - 1);
        break;
      case KeyEvent.VK_RIGHT:
      case KeyEvent.VK_DOWN:
        if (across != (e.getKeyCode() == KeyEvent.VK_RIGHT))
          return;
        item = Math.min(count - 1, item + 1);
        break;
      case KeyEvent.VK_HOME:
        item = 0;
        break;
      case KeyEvent.VK_END:
        item = count - 1;
        break;
      case KeyEvent.VK_SPACE:
        break;
      default:
        return;
    }
    // Consumed even when nothing changes, as with End on an empty header, which gives -1.
    e.consume();
    // Nothing happens for any key when the header is empty.
    if (item < 0 || item >= count)
      return;
    source.setFocusItem(item);
    try
    {
      source.setSelection(new OneDSelection(item));
    }
    catch (PropertyVetoException ex)
    {
      // a vetoed selection stays as it was
    }
  }
}
