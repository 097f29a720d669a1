/*
 * The delegate is one shared instance that owns one layout manager, which installUI puts on each
 * bar and uninstallUI removes. Layout and painting read the item spacing, item border insets and
 * splitter widths through the same overridable getters, so a subclass changing one getter changes
 * both. layoutContainer places the items, and paint then draws borders and center splitters at
 * positions derived from the items' bounds. Painting is therefore right only once layout has run
 * with the same getter values.
 */
package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.elaf.EWTStatusBarUI;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * Basic status bar delegate. It lays the visible items out in a row, the
 * first one taking the width left over, each inside the item border and
 * the item spacing; the left and right splitters sit at the ends and a
 * center splitter between each two items. The basic splitter is a
 * groove of "controlShadow" and "EWTStatusBar.shadow"; the end
 * splitters are the static splitter. Colors and border come from the
 * "EWTStatusBar." keys; a null background leaves the bar transparent.
 */
public class BasicEWTStatusBarUI extends EWTStatusBarUI
{
  public static ComponentUI createUI(
    JComponent c
    )
  {
    return _sInstance;
  }

  public void installUI(
    JComponent c
    )
  {
    // The layout keeps no per-bar state, so one instance serves every bar sharing this delegate.
    c.setLayout(_layout);
    LookAndFeel.installColors(c, "EWTStatusBar.background",
                              "EWTStatusBar.foreground");
    LookAndFeel.installBorder(c, "EWTStatusBar.border");
    c.setOpaque(UIManager.getColor("EWTStatusBar.background") != null);
  }

  public void uninstallUI(
    JComponent c
    )
  {
    LookAndFeel.uninstallBorder(c);
    // Clearing the layout leaves the items where they are, but nothing places them afterwards.
    c.setLayout(null);
  }

  public Painter getCenterSplitterPainter(
    JComponent c
    )
  {
    return _SPLITTER;
  }

  /**
   * Returns the painter of the splitters at the ends of the bar.
   */
  public Painter getStaticSplitterPainter(
    JComponent c
    )
  {
    return _SPLITTER;
  }

  public Painter getLeftSplitterPainter(
    JComponent c
    )
  {
    // Both ends use the static splitter, so overriding getStaticSplitterPainter changes the left
    // and right splitters together.
    return getStaticSplitterPainter(c);
  }

  public Painter getRightSplitterPainter(
    JComponent c
    )
  {
    return getStaticSplitterPainter(c);
  }

  public int getItemSpacing(
    JComponent c
    )
  {
    return 2;
  }

  public Border getItemBorder(
    JComponent c
    )
  {
    // Null means no item border: item insets become zero and paint draws no item frames.
    return null;
  }

  public void paint(
    Graphics   g,
    JComponent c
    )
  {
    PaintContext context = ((LWComponent) c).getPaintContext();
    Insets insets = c.getInsets();
    int y = insets.top;
    int height = c.getHeight() - insets.top - insets.bottom;
    // Items sit inside their border insets, so each item's border area is found by widening its
    // bounds by these insets.
    Insets itemInsets = _getItemInsets(c);
    int spacing = getItemSpacing(c);
    Border border = getItemBorder(c);

    Painter left = getLeftSplitterPainter(c);
    // End splitters sit at the inner edges of the bar's border, at their preferred widths,
    // whatever the items' positions.
    left.paint(context, g, insets.left, y, _getWidth(left, context), height);
    Painter right = getRightSplitterPainter(c);
    int rightWidth = _getWidth(right, context);
    right.paint(context, g, c.getWidth() - insets.right - rightWidth, y,
                rightWidth, height);

    Painter center = getCenterSplitterPainter(c);
    int centerWidth = _getWidth(center, context);
    Component[] items = _getItems(c);
    for (int i = 0; i < items.length; i++)
    {
      // The border area starts itemInsets.left before the item, matching layoutContainer, which
      // moved x past the same insets.
      int itemX = items[i].getX() - itemInsets.left;
      int itemWidth = items[i].getWidth() + itemInsets.left + itemInsets.right;
      if (border != null)
      {
        border.paintBorder(c, g, itemX, y, itemWidth, height);
      }
      // One center splitter follows each item but the last. It starts spacing past the item's
      // border area, where layoutContainer reserved room for it.
      if (i < items.length - 1)
      {
        center.paint(context, g, itemX + itemWidth + spacing, y,
                     centerWidth, height);
      }
    }
  }

  private Component[] _getItems(Container c)
  {
    List<Component> items = new ArrayList<Component>();
    // Hidden items take no slot in layout or painting; both build this list in component order.
    for (Component item : c.getComponents())
    {
      if (item.isVisible())
      {
        items.add(item);
      }
    }
    return items.toArray(new Component[items.size()]);
  }

  private Insets _getItemInsets(JComponent c)
  {
    Border border = getItemBorder(c);
    return (border == null) ? new Insets(0, 0, 0, 0) :
                              border.getBorderInsets(c);
  }

  private static int _getWidth(Painter painter, PaintContext context)
  {
    return painter.getPreferredSize(context).width;
  }

  // Lays the items out in a row; the first takes the width left over.
  private final class _Layout implements LayoutManager
  {
    public Dimension preferredLayoutSize(
      Container parent
      )
    {
      JComponent c = (JComponent) parent;
      PaintContext context = ((LWComponent) c).getPaintContext();
      Insets insets = c.getInsets();
      Insets itemInsets = _getItemInsets(c);
      int spacing = getItemSpacing(c);
      Component[] items = _getItems(c);

      // Worked example with bar insets of 1, splitters 2 wide, spacing 2, no item border, and
      // items 50 and 30 wide. This gives 6, then 6 + 54 = 60, then 60 + 34 + 2 = 96.
      int width = insets.left + insets.right +
        _getWidth(getLeftSplitterPainter(c), context) +
        _getWidth(getRightSplitterPainter(c), context);
      int height = 0;
      for (int i = 0; i < items.length; i++)
      {
        Dimension size = items[i].getPreferredSize();
        // Each item counts its border insets plus spacing on both sides.
        width += size.width + itemInsets.left + itemInsets.right + 2 * spacing;
        height = Math.max(height, size.height);
        // Center splitters fall between items, so there is one fewer than the number of items.
        if (i > 0)
        {
          width += _getWidth(getCenterSplitterPainter(c), context);
        }
      }
      // Height is the tallest item plus item and bar insets; splitters add no height.
      return new Dimension(width, height + itemInsets.top + itemInsets.bottom +
                                  insets.top + insets.bottom);
    }

    public Dimension minimumLayoutSize(
      Container parent
      )
    {
      // No smaller minimum is offered, so the minimum size equals the preferred size.
      return preferredLayoutSize(parent);
    }

    public void layoutContainer(
      Container parent
      )
    {
      JComponent c = (JComponent) parent;
      PaintContext context = ((LWComponent) c).getPaintContext();
      Insets insets = c.getInsets();
      Insets itemInsets = _getItemInsets(c);
      int spacing = getItemSpacing(c);
      int centerWidth = _getWidth(getCenterSplitterPainter(c), context);
      // Positive when the bar is wider than preferred, negative when narrower; only the first item
      // absorbs it. With preferred 96 and a bar 120 wide, extra is 24.
      int extra = c.getWidth() - preferredLayoutSize(c).width;
      int y = insets.top + itemInsets.top;
      // Every item gets the full inner height, not its preferred height.
      int height = c.getHeight() - y - insets.bottom - itemInsets.bottom;

      int x = insets.left + _getWidth(getLeftSplitterPainter(c), context);
      Component[] items = _getItems(c);
      for (int i = 0; i < items.length; i++)
      {
        int width = items[i].getPreferredSize().width;
        if (i == 0)
        {
          // In the example above, the first item grows from 50 to 74. The result is clamped at 0
          // so it never gets a negative width, while later items always keep their preferred
          // widths.
          width = Math.max(0, width + extra);
        }
        // Each item starts past spacing and its left inset. x then moves past the item, its right
        // inset, spacing and one center splitter, mirroring preferredLayoutSize: 3 to 5 for the
        // first item, then 59 to 61.
        x += spacing + itemInsets.left;
        items[i].setBounds(x, y, width, height);
        x += width + itemInsets.right + spacing + centerWidth;
      }
    }

    /**
     * Items are read from the container at each layout, so additions and removals need no
     * tracking.
     */
    public void addLayoutComponent(
      String    name,
      Component comp
      )
    {
    }

    public void removeLayoutComponent(
      Component comp
      )
    {
    }
  }

  // A vertical groove: a line of "controlShadow" beside one of
  // "EWTStatusBar.shadow", centered in its area.
  private static final class _SplitterPainter extends AbstractPainter
  {
    public Dimension getMinimumSize(
      PaintContext context
      )
    {
      // Two pixels wide, one per line, with no minimum height.
      return new Dimension(2, 0);
    }

    public void paint(
      PaintContext context,
      Graphics     g,
      int          x,
      int          y,
      int          width,
      int          height
      )
    {
      // Centers the two-pixel groove: with width 6, lineX is x + 2.
      int lineX = x + (width - 2) / 2;
      Color oldColor = g.getColor();
      g.setColor(context.getPaintUIDefaults().getColor("controlShadow"));
      g.drawLine(lineX, y, lineX, y + height - 1);
      g.setColor(context.getPaintUIDefaults().getColor("EWTStatusBar.shadow"));
      g.drawLine(lineX + 1, y, lineX + 1, y + height - 1);
      // Restores the caller's color so later drawing on g is unaffected.
      g.setColor(oldColor);
    }
  }

  private static final Painter _SPLITTER = new _SplitterPainter();

  private static final ComponentUI _sInstance = new BasicEWTStatusBarUI();

  private final LayoutManager _layout = new _Layout();
}
