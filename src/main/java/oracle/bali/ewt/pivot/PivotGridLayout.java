package oracle.bali.ewt.pivot;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.ScrollPaneConstants;

/**
 * Lays out a pivot table's data grid: its column selectors on top, its
 * row selectors at the left, the corner between them and the grid in the
 * rest.
 */
class PivotGridLayout implements LayoutManager
{
  public void layoutContainer(Container parent)
  {
    PivotGrid grid = (PivotGrid)parent;
    Insets in = grid.getInsets();
    int w = grid.getRowHeaderWidth();
    int h = grid.getColumnHeaderHeight();
    // The room left for the column header and the grid after the insets and the row header,
    // clamped at 0 so that a grid smaller than its headers gets no negative size; width 100 with
    // insets 5 and 5 and row header 120 gives 0.
    int gw = Math.max(0, grid.getWidth() - in.left - in.right - w);
    int gh = Math.max(0, grid.getHeight() - in.top - in.bottom - h);
    grid.getColumnHeader().setBounds(in.left + w, in.top, gw, h);
    grid.getRowHeader().setBounds(in.left, in.top + h, w, gh);
    Component corner =
      grid.getCornerComponent(ScrollPaneConstants.UPPER_LEFT_CORNER);
    // The corner is optional; with none, its area stays empty.
    if (corner != null)
      corner.setBounds(in.left, in.top, w, h);
    grid.getGrid().setBounds(in.left + w, in.top + h, gw, gh);
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    // The grid must work out its own sizes: if its getPreferredSize asked this layout, the two
    // would call each other without end.
    return parent.getPreferredSize();
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return parent.getMinimumSize();
  }

  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
  }
}
