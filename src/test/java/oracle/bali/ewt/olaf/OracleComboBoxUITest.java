/*
 * Tests the OracleComboBoxUI popup without showing it. The popup is reached as the combo box's
 * first accessible child. A mouse release in its list picks the list's selected item and closes
 * the popup. computePopupBounds widens a popup that is asked to be narrower than its list.
 */
package oracle.bali.ewt.olaf;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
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
    // With this UI, accessible child 0 is the popup.
    ComboPopup popup = (ComboPopup)combo.getAccessibleContext().getAccessibleChild(0);
    JList list = popup.getList();

    list.setSelectedIndex(2);
    // The release comes after index 2 is selected in the list, and that selection, "Blue", is what
    // the combo box is expected to take.
    list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false,
                                      MouseEvent.BUTTON1));

    Assert.assertEquals("Blue", combo.getSelectedItem());
    Assert.assertFalse(combo.isPopupVisible());
  }

  @Test
  public void testNarrowPopupKeepsRoomForScrollBar()
  {
    JComboBox<String> combo = new JComboBox<>(new String[] {"A fairly long item", "Green"});
    combo.setUI((ComboBoxUI)OracleComboBoxUI.createUI(combo));
    OracleComboPopup popup = (OracleComboPopup)combo.getAccessibleContext().getAccessibleChild(0);
    JScrollPane scroller =
      (JScrollPane)SwingUtilities.getAncestorOfClass(JScrollPane.class, popup.getList());

    // a popup asked for narrower than its list is widened to the list plus the scrollbar
    Rectangle bounds = popup.computePopupBounds(0, 20, 10, 100);

    // The expected width is the viewport's preferred width plus the vertical scrollbar's preferred
    // width.
    Assert.assertEquals(scroller.getViewport().getPreferredSize().width +
                        scroller.getVerticalScrollBar().getPreferredSize().width, bounds.width);
  }
}
