package oracle.bali.ewt.olaf;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;

/**
 * The action closing a combo box's popup, as canceled (bound to Escape).
 * It is enabled only while the popup shows, so Escape reaches the
 * window's other bindings otherwise.
 */
class OracleComboPopupClosure extends AbstractAction
{
  OracleComboPopupClosure(OracleComboPopup popup)
  {
    _popup = popup;
  }

  public void actionPerformed(ActionEvent e)
  {
    JComboBox comboBox = _popup.getComboBox();
    // Canceled is fired before hiding, so listeners can tell an Escape close from another.
    comboBox.firePopupMenuCanceled();
    comboBox.setPopupVisible(false);
  }

  public boolean isEnabled()
  {
    return _popup.isVisible();
  }

  private final OracleComboPopup _popup;
}
