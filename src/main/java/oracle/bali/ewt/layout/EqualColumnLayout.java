package oracle.bali.ewt.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible components of a container out in one column, top to
 * bottom, each at its preferred height and all as wide as the container,
 * with a fixed gap between them.  It keeps no state about its containers,
 * so one instance can be shared.
 */
public class EqualColumnLayout implements LayoutManager
{
  /**
   * Creates the layout.
   * @param gap the vertical gap between components, in pixels
   */
  public EqualColumnLayout(int gap)
  {
    // Any value is kept as given; it is not checked.
    _gap = gap;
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
    // Every component gets the full inner width, whatever its own preferred width.
    int width = parent.getWidth() - insets.left - insets.right;
    int y = insets.top;

    for (int i = 0; i < parent.getComponentCount(); i++)
    {
      Component comp = parent.getComponent(i);

      if (comp.isVisible())
      {
        // Preferred height even when the container is shorter. Nothing shrinks, and later
        // components fall past the bottom.
        int height = comp.getPreferredSize().height;

        comp.setBounds(insets.left, y, width, height);
        // A gap follows each component; the trailing one is never counted in the size.
        y += height + _gap;
      }
    }
  }

  /**
   * Returns the widest width and the summed heights with the gaps.
   */
  private Dimension _getSize(Container parent, boolean preferred)
  {
    Insets insets = parent.getInsets();
    int width = 0;
    int height = 0;
    int count = 0;

    for (int i = 0; i < parent.getComponentCount(); i++)
    {
      Component comp = parent.getComponent(i);

      if (comp.isVisible())
      {
        // The minimum size sums the minimum heights the same way.
        Dimension size = preferred ? comp.getPreferredSize() : comp.getMinimumSize();

        width = Math.max(width, size.width);
        height += size.height;
        count++;
      }
    }

    // Gaps lie only between components: three visible ones with gap 5 add 10.
    if (count > 1)
      height += (count - 1) * _gap;

    return new Dimension(width + insets.left + insets.right,
                         height + insets.top + insets.bottom);
  }

  private final int _gap;
}
