/*
 * One instance is shared through getInstance, since the action keeps no state of its own.
 */
package oracle.bali.ewt.olaf;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.MenuSelectionManager;

/**
 * Closes every open menu, by clearing the menu selection.
 */
public class MenuClearAction extends AbstractAction
{
  public static MenuClearAction getInstance()
  {
    return _sInstance;
  }

  public void actionPerformed(ActionEvent e)
  {
    // This acts on the default manager, so the event's source is ignored.
    MenuSelectionManager.defaultManager().clearSelectedPath();
  }

  private MenuClearAction()
  {
  }

  private static final MenuClearAction _sInstance = new MenuClearAction();
}
