package oracle.bali.ewt.olaf2;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicListUI;

/**
 * <strong>Internal Only - Not an exposed API.</strong>
 * <p>
 * This extension of
 * {@link javax.swing.plaf.basic.BasicListUI BasicListUI}
 * ensures that the selected item is visible, even if the list is in a 
 * {@link javax.swing.JScrollPane JScrollPane}, by scrolling to the
 * selected index whenever the selection changes.
 */
public class OracleListUI
  extends   BasicListUI 
  implements ListSelectionListener
{

  public static ComponentUI createUI(JComponent c)
  {
    return new OracleListUI();
  }

  public void installUI(JComponent c)
  {
    super.installUI(c);
    JList list = (JList)c;

    // Registers this delegate as the selection listener; uninstallUI removes it again, so each
    // delegate instance serves one list.
    list.addListSelectionListener(this);
  }

  public void uninstallUI(JComponent c)
  {
    super.uninstallUI(c);
    JList list = (JList)c;

    list.removeListSelectionListener(this);
  }

  /**
   * ensureIndexIsVisible is given -1 when the selection is cleared.
   */
  public void valueChanged(ListSelectionEvent e) 
  {
    // Scroll so that the first selected item is visible.
    list.ensureIndexIsVisible(list.getSelectedIndex());
  }
}
