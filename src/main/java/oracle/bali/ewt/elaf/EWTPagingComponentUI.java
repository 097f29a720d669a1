package oracle.bali.ewt.elaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The look and feel delegate of a PagingComponent.
 */
public abstract class EWTPagingComponentUI extends ComponentUI
{
  /**
   * Returns the room between the page items and around them.
   */
  public abstract int getItemGap(JComponent c);
}
