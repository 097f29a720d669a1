package oracle.bali.ewt.dTree;

import java.awt.AWTEvent;

/**
 * The base of the events a <code>DTree</code> sends.
 */
public class DTreeEvent extends AWTEvent
{
  /**
   * Creates an event of the given id, sent by the given tree.
   */
  public DTreeEvent(DTree source, int id)
  {
    super(source, id);
  }

  /**
   * Returns the tree that sent this event.
   */
  public DTree getTree()
  {
    // The cast holds because the constructor only takes a DTree as source.
    return (DTree)getSource();
  }
}
