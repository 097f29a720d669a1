package oracle.bali.ewt.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * A card layout whose cards need no names: every visible component fills
 * the container, and <code>flipToComponent</code> shows one component and
 * hides the others.  The size is that of the largest component.  The
 * layout keeps no state, so one shared instance serves all containers.
 */
public class NamelessCardLayout implements LayoutManager
{
  /**
   * Returns the shared layout.
   */
  public static LayoutManager getLayoutManager()
  {
    return _sInstance;
  }

  /**
   * Shows the component and hides the other components of its container.
   */
  public static void flipToComponent(Component component)
  {
    Container parent = component.getParent();

    // A component without a container has nothing to flip.
    if (parent == null)
      return;

    for (int i = 0; i < parent.getComponentCount(); i++)
    {
      Component card = parent.getComponent(i);
      // Exactly one card stays visible; the component is shown even if it was hidden.
      card.setVisible(card == component);
    }

    // Laid out right away, so the shown card has its bounds before the repaint.
    parent.validate();
    parent.repaint();
  }

  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    return _getSize(parent, true);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return _getSize(parent, false);
  }

  public void layoutContainer(Container parent)
  {
    Insets insets = parent.getInsets();

    // Hidden cards get bounds too, so a card is already sized when flipped to.
    for (int i = 0; i < parent.getComponentCount(); i++)
    {
      parent.getComponent(i).setBounds(
        insets.left, insets.top,
        parent.getWidth() - insets.left - insets.right,
        parent.getHeight() - insets.top - insets.bottom);
    }
  }

  private Dimension _getSize(Container parent, boolean preferred)
  {
    Insets insets = parent.getInsets();
    int width = 0;
    int height = 0;

    // Hidden cards count as well, so flipping never changes the size. Cards of 100x40 and 60x80
    // give 100x80, plus insets.
    for (int i = 0; i < parent.getComponentCount(); i++)
    {
      Component comp = parent.getComponent(i);
      Dimension size = preferred ? comp.getPreferredSize() : comp.getMinimumSize();

      width = Math.max(width, size.width);
      height = Math.max(height, size.height);
    }

    return new Dimension(width + insets.left + insets.right,
                         height + insets.top + insets.bottom);
  }

  /**
   * One instance serves every container, since the layout keeps no state.
   */
  private static final LayoutManager _sInstance = new NamelessCardLayout();
}
