package oracle.bali.ewt.olaf;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Selects, as the user types, the next item whose text starts with the
 * characters typed (ignoring case). Characters typed within a second of
 * each other add up to one prefix, searched from the selected item on;
 * a lone character searches from the item after it, so typing it again
 * steps through the items starting with it.
 */
public class TypeAheadSelectionListener extends KeyAdapter
{
  public TypeAheadSelectionListener(TypeAheadSelectionData data)
  {
    _data = data;
  }

  public void keyTyped(KeyEvent e)
  {
    char c = e.getKeyChar();
    Object source = e.getSource();
    if (Character.isISOControl(c) || e.isControlDown() || e.isAltDown() ||
        !_data.isSelectionAllowed(source))
      return;

    long when = e.getWhen();
    // A first key always starts a new prefix, since _lastTyped is 0 and event times are far past
    // the delay.
    _prefix = (when - _lastTyped > _RESET_DELAY) ?
      String.valueOf(c) : _prefix + c;
    _lastTyped = when;

    int size = _data.getSize(source);
    int selected = _data.getSelectedIndex(source);
    // A lone character starts after the selection, so repeating it cycles; a longer prefix starts
    // at the selection so the current item can still match. With nothing selected (-1), both start
    // at 0.
    int start = (_prefix.length() == 1) ? selected + 1 : Math.max(selected, 0);
    // An empty list runs no loop, so the modulo never divides by zero.
    for (int i = 0; i < size; i++)
    {
      // Wraps around: with size 5 and start 4, it tries 4, 0, 1, 2, 3.
      int index = (start + i) % size;
      String text = _data.getElementAt(index, source);
      if ((text != null) &&
          text.regionMatches(true, 0, _prefix, 0, _prefix.length()))
      {
        _data.setSelectedIndex(index, source);
        // Consumed only on a match; an unmatched key goes on to other listeners.
        e.consume();
        return;
      }
    }
  }

  // milliseconds after which a typed character starts a new prefix
  private static final long _RESET_DELAY = 1000;

  private final TypeAheadSelectionData _data;
  private String _prefix = "";
  private long _lastTyped;
}
