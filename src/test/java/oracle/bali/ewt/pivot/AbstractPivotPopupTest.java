/*
 * Tests how AbstractPivotPopup builds its menu of move targets for one item and which event a pick
 * from that menu fires. A stub subclass supplies two sources: rows with three drop slots and
 * columns with one. It labels each slot with the target's first letter and index, and records the
 * last pivot or swap event as a string that the tests compare.
 */
package oracle.bali.ewt.pivot;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.Assert;
import org.junit.Test;

public class AbstractPivotPopupTest
{
  @Test
  public void targetsListTheMovesOfTheItem()
  {
    Popup popup = new Popup(false);
    popup.buildMenu("rows", 0);
    // There is one submenu per target, rows first and columns second.
    Assert.assertEquals(2, popup.getComponentCount());
    // moving item 0 before itself or item 1 would not move it
    Assert.assertEquals("[Before r2 , After r2]", _texts(popup, 0).toString());
    // Columns holds only c0, so both of the slots around it are offered.
    Assert.assertEquals("[Before c0 , After c0]", _texts(popup, 1).toString());

    JMenu columns = (JMenu)popup.getComponent(1);
    // Item 1 of the columns menu is the slot after c0, so the move lands at index 1 of columns.
    columns.getItem(1).doClick();
    Assert.assertEquals("pivot rows 0 columns 1", popup.fired);
  }

  @Test
  public void aMoveWithinTheSourceGivesTheIndexOnceTakenOut()
  {
    Popup popup = new Popup(false);
    popup.buildMenu("rows", 0);
    ((JMenu)popup.getComponent(0)).getItem(0).doClick();
    // before r2 is index 1 once item 0 is out, as a drop gives it
    Assert.assertEquals("pivot rows 0 rows 1", popup.fired);
  }

  @Test
  public void swapsOnlyWhenAllowed()
  {
    // With swapping allowed and item 1 of rows picked, the swap submenu is the last item of the
    // rows menu. It lists only the other rows, r0 and r2.
    Popup popup = new Popup(true);
    popup.buildMenu("rows", 1);
    JMenu rows = (JMenu)popup.getComponent(0);
    JMenu swap = (JMenu)rows.getItem(rows.getItemCount() - 1);
    Assert.assertEquals("[r0, r2]", _texts(swap).toString());
    swap.getItem(1).doClick();
    // Picking r2 from the swap submenu fires a swap of rows 1 with rows 2, not a pivot.
    Assert.assertEquals("swap rows 1 rows 2", popup.fired);
  }

  private static List<String> _texts(Popup popup, int menu)
  {
    return _texts((JMenu)popup.getComponent(menu));
  }

  private static List<String> _texts(JMenu menu)
  {
    // Skips entries that are not plain menu items (for these, getItem gives null) and nested
    // JMenus such as the swap submenu, keeping only the labels of plain items.
    List<String> texts = new ArrayList<String>();
    for (int i = 0; i < menu.getItemCount(); i++)
      if (menu.getItem(i) != null && !(menu.getItem(i) instanceof JMenu))
        texts.add(menu.getItem(i).getText());
    return texts;
  }

  // rows with three items, columns with one
  private static class Popup extends AbstractPivotPopup
  {
    Popup(boolean swap)
    {
      // Set before initialize() so that any call into isSwapAllowed during it sees the right
      // value.
      _swap = swap;
      initialize();
    }

    public boolean isSwapAllowed()
    {
      return _swap;
    }

    public Object[] getSources()
    {
      return new Object[]{"rows", "columns"};
    }

    /**
     * The component lookups return null or -1, because these tests reach the popup only through
     * buildMenu and menu clicks.
     */
    public Component getSourceComponent(Object source)
    {
      return null;
    }

    public Object getSource(Component c)
    {
      return null;
    }

    public int getSourceIndex(Component c, int x, int y, boolean scope)
    {
      return -1;
    }

    public Object[] getTargets()
    {
      // The targets are the sources themselves, so an item can move within its own source or into
      // the other one.
      return getSources();
    }

    public String getTargetLabel(Object target)
    {
      return (String)target;
    }

    public int getTargetDropCount(Object target)
    {
      return "rows".equals(target) ? 3 : 1;
    }

    public String getTargetDropLabel(Object target, int index)
    {
      // Gives labels such as r0, r1 and r2 for rows, and c0 for columns.
      return ((String)target).charAt(0) + String.valueOf(index);
    }

    public void firePivotEvent(Object oldSource, int oldIndex,
                               Object newSource, int newIndex)
    {
      fired = "pivot " + oldSource + " " + oldIndex + " " + newSource + " " +
        newIndex;
    }

    public void fireSwapEvent(Object oldSource, int oldIndex,
                              Object newSource, int newIndex)
    {
      fired = "swap " + oldSource + " " + oldIndex + " " + newSource + " " +
        newIndex;
    }

    /**
     * Package-visible so that the tests can read it; it stays null until an event fires.
     */
    String fired;
    private boolean _swap;
  }
}
