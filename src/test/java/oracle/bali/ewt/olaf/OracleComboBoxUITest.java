package oracle.bali.ewt.olaf;

import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

import org.junit.Assert;
import org.junit.Test;

public class OracleComboBoxUITest
{
  @Test
  public void testReleaseInPopupListPicksItem()
  {
    JComboBox<String> combo = new JComboBox<>(new String[] {"Red", "Green", "Blue"});
    combo.setUI((ComboBoxUI)OracleComboBoxUI.createUI(combo));
    ComboPopup popup = (ComboPopup)combo.getAccessibleContext().getAccessibleChild(0);
    JList list = popup.getList();

    list.setSelectedIndex(2);
    list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false,
                                      MouseEvent.BUTTON1));

    Assert.assertEquals("Blue", combo.getSelectedItem());
    Assert.assertFalse(combo.isPopupVisible());
  }
}
