package oracle.bali.ewt.elaf;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The look and feel delegate of an ArrowBox, which supplies its arrow
 * buttons.
 */
public abstract class EWTArrowBoxUI extends ComponentUI
{
  /**
   * Returns a new button that scrolls the view toward its end.
   */
  public abstract AbstractButton getIncrementButton(JComponent c);

  /**
   * Returns a new button that scrolls the view toward its start.
   */
  public abstract AbstractButton getDecrementButton(JComponent c);
}
