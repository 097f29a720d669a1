/*
 * Tests two composite painters built on stub painters of fixed size. PainterJoiner places one
 * painter beside another, and AndOrStatePainterSwitcher picks between two painters from the bits
 * of the paint state. _box builds the fixed-size stubs, and _state wraps a label's paint context
 * while overriding only the reported state.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.junit.Assert;
import org.junit.Test;

public class PainterJoinerTest
{
  @Test
  public void testWestJoinSizesAndHits()
  {
    Painter icon = _box(16, 10);
    Painter text = _box(40, 20);
    Painter joiner = new PainterJoiner(icon, text, SwingConstants.WEST);
    PaintContext pc = new JPaintContext(new JLabel());

    // The west join puts the icon left of the text, so the widths add (16 + 40 = 56) and the
    // height is the larger of the two (20).
    Assert.assertEquals(new Dimension(56, 20), joiner.getPreferredSize(pc));
    // x 15 is the icon's last column and x 16 the text's first, so hit testing switches exactly at
    // the 16-pixel boundary.
    Assert.assertSame(icon, joiner.getContentPainterAt(pc, 56, 20, 15, 5, null));
    Assert.assertSame(text, joiner.getContentPainterAt(pc, 56, 20, 16, 5, null));
  }

  @Test
  public void testSwitcherFollowsState()
  {
    Painter on = _box(5, 5);
    Painter off = _box(9, 9);
    // With both masks 0x20 and the other arguments 0, the on painter is expected only when bit
    // 0x20 is set. State 0x40 lacks that bit and gives off's 9 by 9, while 0x60 = 0x40 | 0x20
    // gives on's 5 by 5.
    Painter fill = new AndOrStatePainterSwitcher(on, off, 0x20, 0x20, 0, 0);

    Assert.assertEquals(new Dimension(9, 9), fill.getPreferredSize(_state(0x40)));
    Assert.assertEquals(new Dimension(5, 5), fill.getPreferredSize(_state(0x60)));
    // The switcher is expected to report bit 0x20 among its repaint flags even when the state is
    // 0.
    Assert.assertEquals(0x20, fill.getRepaintFlags(_state(0)) & 0x20);
  }

  private static Painter _box(final int width, final int height)
  {
    return new AbstractPainter()
    {
      // Only the minimum size is given, so the preferred sizes asserted above must be derived from
      // it.
      public Dimension getMinimumSize(PaintContext context)
      {
        return new Dimension(width, height);
      }

      public void paint(PaintContext c, Graphics g, int x, int y, int w, int h)
      {
      }
    };
  }

  private static PaintContext _state(final int state)
  {
    return new PaintContextProxy()
    {
      protected PaintContext getPaintContext()
      {
        // Creates a fresh label context on each call; only getPaintState is overridden here.
        return new JPaintContext(new JLabel());
      }

      public int getPaintState()
      {
        return state;
      }
    };
  }
}
