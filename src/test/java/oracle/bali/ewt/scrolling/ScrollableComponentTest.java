package oracle.bali.ewt.scrolling;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.SwingConstants;

import org.junit.Assert;
import org.junit.Test;

public class ScrollableComponentTest
{
  @Test
  public void keepsTheOriginInRangeAndStepsToTheNextRow()
  {
    Rows rows = new Rows();
    rows.setSize(50, 60);
    rows.doLayout();

    // scrolling past either end stops where the canvas still covers the view
    rows.setCanvasOrigin(-500, 30);
    // The origin ranges from -(100 - 50) = -50 to 0 across and -(200 - 60) = -140 to 0 down.
    Assert.assertEquals(new Point(-50, 0), rows.getCanvasOrigin());
    rows.setCanvasOrigin(0, -500);
    Assert.assertEquals(new Point(0, -140), rows.getCanvasOrigin());

    // in a scroll pane a unit reaches the next row boundary either way
    Rectangle visible = new Rectangle(0, 30, 50, 60);
    // y 30 sits mid row 1 (20 to 40): 10 to either boundary.
    Assert.assertEquals(10, rows.getScrollableUnitIncrement(visible, SwingConstants.VERTICAL, 1));
    Assert.assertEquals(10, rows.getScrollableUnitIncrement(visible, SwingConstants.VERTICAL, -1));
    visible.y = 40;
    // On the boundary at 40, a unit is a whole 20-pixel row.
    Assert.assertEquals(20, rows.getScrollableUnitIncrement(visible, SwingConstants.VERTICAL, 1));
    Assert.assertEquals(20, rows.getScrollableUnitIncrement(visible, SwingConstants.VERTICAL, -1));
  }

  // A canvas of 100 by 200 in rows of 20.
  private static class Rows extends ScrollableComponent
  {
    protected Dimension layoutCanvas()
    {
      return new Dimension(100, 200);
    }

    protected void paintCanvasInterior(Graphics g)
    {
    }

    protected int getVMaximum()
    {
      // 200 / 20 = 10 rows.
      return 10;
    }

    protected int getVValueOfOffset(int offset)
    {
      // Offsets are negative when scrolled down, e.g. -40 is row 2.
      return -offset / 20;
    }

    protected int getVOffsetOfValue(int value)
    {
      return -value * 20;
    }
  }
}
