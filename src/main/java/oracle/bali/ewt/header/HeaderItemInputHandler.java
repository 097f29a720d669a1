package oracle.bali.ewt.header;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Handles the mouse on the items of a header, and the keys of the header.
 * A handler consumes the events it acts on.
 */
public interface HeaderItemInputHandler
{
  public void mouseClicked(MouseEvent e, Header source, int item);

  public void mouseDragged(MouseEvent e, Header source, int item);

  public void mouseEntered(MouseEvent e, Header source, int item);

  public void mouseExited(MouseEvent e, Header source, int item);

  public void mouseMoved(MouseEvent e, Header source, int item);

  public void mousePressed(MouseEvent e, Header source, int item);

  public void mouseReleased(MouseEvent e, Header source, int item);

  /**
   * Key events concern the header as a whole, so no item is passed. The arguments come in the
   * opposite order to the mouse methods.
   */
  public void handleKeyEvent(Header source, KeyEvent e);
}
