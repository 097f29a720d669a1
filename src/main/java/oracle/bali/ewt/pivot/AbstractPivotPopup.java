package oracle.bali.ewt.pivot;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The popup menu that pivots an item of a pivot: shown on an item of one
 * of its sources, it has a submenu per target, which moves the item
 * "Before" or "After" each item of the target and, when swapping is
 * allowed, swaps it with one ("Swap With"). Subclasses say what the
 * sources and targets are and fire the events.
 */
public abstract class AbstractPivotPopup extends JPopupMenu
{
  public abstract boolean isSwapAllowed();

  /**
   * Returns the sources whose items the menu pivots.
   */
  public abstract Object[] getSources();

  /**
   * Returns the component showing the items of the source.
   */
  public abstract Component getSourceComponent(Object source);

  /**
   * Returns the source the component shows the items of, or null.
   */
  public abstract Object getSource(Component c);

  /**
   * Returns the index of the item of the component at x, y or, when scope
   * is true, of its focus item; -1 for none.
   */
  public abstract int getSourceIndex(Component c, int x, int y,
                                     boolean scope);

  /**
   * Returns the places an item may be pivoted to.
   */
  public abstract Object[] getTargets();

  public abstract String getTargetLabel(Object target);

  /**
   * Returns the number of items of the target.
   */
  public abstract int getTargetDropCount(Object target);

  /**
   * Returns the label of the item at the index of the target.
   */
  public abstract String getTargetDropLabel(Object target, int index);

  public abstract void firePivotEvent(Object oldSource, int oldIndex,
                                      Object newSource, int newIndex);

  public abstract void fireSwapEvent(Object oldSource, int oldIndex,
                                     Object newSource, int newIndex);

  /**
   * Shows the menu for the item of the invoker at x, y; does nothing when
   * there is none.
   */
  public void show(Component invoker, int x, int y)
  {
    show(invoker, x, y, false);
  }

  /**
   * Shows the menu at x, y for the item of the invoker at x, y or, when
   * scope is true (as from the keyboard), for its focus item.
   */
  public void show(Component invoker, int x, int y, boolean scope)
  {
    Object source = getSource(invoker);
    // A component that shows no source, or has no item at the point, opens no menu.
    int index = (source == null) ? -1 :
      getSourceIndex(invoker, x, y, scope);
    if (index < 0)
      return;
    // The menu is rebuilt on each show, so it follows the current targets and their items.
    buildMenu(source, index);
    super.show(invoker, x, y);
  }

  /**
   * Stops the menu and drops its items.
   */
  public void dispose()
  {
    removeAll();
    // Listeners come off the recorded components and their current children, walked the same way
    // they were added.
    for (Component c : _components)
      _listen(c, false);
    _components.clear();
    _listener = null;
  }

  /**
   * Sets the menu up; called by the subclass constructor. The menu opens
   * on the popup trigger over the component of each source and the
   * components in it.
   */
  protected void initialize()
  {
    // The listener is created first, because _listen and later _add attach it to every component
    // and menu item.
    _listener = new Listener();
    Object[] sources = getSources();
    for (int i = 0; i < sources.length; i++)
    {
      Component c = getSourceComponent(sources[i]);
      // Sources without a component are skipped and never open the menu.
      if (c != null)
      {
        _listen(c, true);
        _components.add(c);
      }
    }
  }

  /**
   * Fills the menu for the item at the index of the source.
   */
  protected void buildMenu(Object source, int index)
  {
    removeAll();
    Object[] targets = getTargets();
    for (int t = 0; t < targets.length; t++)
    {
      Object target = targets[t];
      JMenu menu = new JMenu(getTargetLabel(target));
      int count = getTargetDropCount(target);
      // Identity decides whether the target is the item's own source, not equals.
      boolean self = (target == source);
      // For example, for item 2 of 5 in its own source, Before is offered at items 0, 1 and 4.
      for (int i = 0; i < count; i++)
      {
        // before the item itself or the one after it would not move it
        if (!self || (i != index && i != index + 1))
          _add(menu, _KEY_BEFORE, getTargetDropLabel(target, i),
               source, index, target, i, false);
      }
      // After is labelled with the last item and moves to index count, the end. It is left out
      // when the item is already last in its own source.
      if (count > 0 && (!self || index != count - 1))
        _add(menu, _KEY_AFTER, getTargetDropLabel(target, count - 1),
             source, index, target, count, false);
      // Swapping needs another item: at least one in another target, or two in the item's own
      // source.
      if (isSwapAllowed() && count > (self ? 1 : 0))
      {
        JMenu swap = new JMenu(_getString(_KEY_SWAP));
        for (int i = 0; i < count; i++)
          if (!self || i != index)
            _add(swap, null, getTargetDropLabel(target, i),
                 source, index, target, i, true);
        menu.addSeparator();
        menu.add(swap);
      }
      // A target with nothing to offer gets no submenu.
      if (menu.getMenuComponentCount() > 0)
        add(menu);
    }
  }

  private void _add(JMenu menu, String key, String label, Object source,
                    int index, Object target, int targetIndex, boolean swap)
  {
    // A null key (swap items) uses the label as it is. Otherwise the bundle text is a
    // MessageFormat pattern with the label as {0}.
    String text = (key == null) ? label :
      new MessageFormat(_getString(key)).format(new Object[]{label});
    JMenuItem item = new JMenuItem(text);
    // The move is stored on the item as source, index, target, target index and swap.
    // actionPerformed reads these back by position, so the order must match.
    item.putClientProperty(_MOVE, new Object[]{source, Integer.valueOf(index),
      target, Integer.valueOf(targetIndex), Boolean.valueOf(swap)});
    item.addActionListener(_listener);
    menu.add(item);
  }

  private void _listen(Component c, boolean add)
  {
    if (add)
      c.addMouseListener(_listener);
    else
      c.removeMouseListener(_listener);
    // Children are walked recursively, so the trigger works over any nested component and not only
    // the outer one.
    if (c instanceof Container)
      for (Component child : ((Container)c).getComponents())
        _listen(child, add);
  }

  private String _getString(String key)
  {
    // The bundle is looked up in the menu's current locale on each call.
    return ResourceBundle.getBundle(_BUNDLE, getLocale()).getString(key);
  }

  /**
   * Shows the menu over a source, and fires the pivot or swap of a chosen
   * item.
   */
  private class Listener extends MouseAdapter implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      Object[] move = (Object[])((JMenuItem)e.getSource()).
        getClientProperty(_MOVE);
      int from = ((Integer)move[1]).intValue();
      int to = ((Integer)move[3]).intValue();
      // Swaps keep both indexes as given; only moves are adjusted.
      if (((Boolean)move[4]).booleanValue())
        fireSwapEvent(move[0], from, move[2], to);
      else
      {
        // within a source, the index once the item is taken out, as a
        // drop gives it
        if (move[0] == move[2] && from < to)
          to--;
        // For example, Before item 4 from index 1 in one source fires new index 3.
        firePivotEvent(move[0], from, move[2], to);
      }
    }

    public void mousePressed(MouseEvent e)
    {
      _popup(e);
    }

    public void mouseReleased(MouseEvent e)
    {
      _popup(e);
    }

    private void _popup(MouseEvent e)
    {
      // Both press and release are checked because platforms differ in which one is the popup
      // trigger. A menu that is already open is not shown again.
      if (e.isPopupTrigger() && !isVisible())
      {
        show(e.getComponent(), e.getX(), e.getY());
        // The event is consumed so that listeners checking isConsumed leave the trigger alone.
        e.consume();
      }
    }
  }

  private static final String _BUNDLE = "oracle.bali.ewt.resource.JEWTBundle";
  private static final String _KEY_BEFORE = "PIVOT.MENU_BEFORE";
  private static final String _KEY_AFTER = "PIVOT.MENU_AFTER";
  private static final String _KEY_SWAP = "PIVOT.MENU_SWAP";
  private static final String _MOVE = "pivotMove";

  private Listener _listener;
  private final List<Component> _components = new ArrayList<Component>();
}
