package oracle.bali.ewt.elaf.windows;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;

/**
 * Paints a corner of a table in the Windows way: raised like a header item,
 * or flat with the edges toward the table drawn. Whether it is raised is the
 * Boolean paint data of the key, else the default.
 */
public class WindowsCornerComponentPainter extends AbstractPainter
{
  public WindowsCornerComponentPainter(Object raisedKey, boolean raised,
                                       int anchor)
  {
    _key = raisedKey;
    _raised = raised;
    _anchor = anchor;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    // No minimum of its own; the corner takes whatever space the table leaves it.
    return new Dimension(0, 0);
  }

  public int getRepaintFlags(PaintContext context)
  {
    return 128;
  }

  public void paint(PaintContext context, Graphics g, int x, int y,
                    int width, int height)
  {
    Color saved = g.getColor();
    UIDefaults defs = context.getPaintUIDefaults();
    Object value = context.getPaintData(_key);
    // Only a Boolean counts; null or any other value falls back to the default given at
    // construction.
    boolean raised = (value instanceof Boolean) ?
      ((Boolean)value).booleanValue() : _raised;
    int x2 = x + width - 1;
    int y2 = y + height - 1;
    g.setColor(context.getPaintBackground());
    // The background is filled first so the lines draw over it.
    g.fillRect(x, y, width, height);
    if (!raised)
    {
      // flat: the edges that face the table, by the anchor (0 lower left,
      // 1 upper right, 2 lower right, 3 upper left)
      int ex = (_anchor == 1 || _anchor == 2) ? x : x2;
      // Any anchor outside 0 to 3 paints like 0: the right and top edges.
      int ey = (_anchor == 1 || _anchor == 3) ? y2 : y;
      g.setColor(defs.getColor(LookAndFeel.CONTROL_SHADOW));
      g.drawLine(x, ey, x2, ey);
      g.drawLine(ex, y, ex, y2);
    }
    else
    {
      g.setColor(defs.getColor(LookAndFeel.CONTROL_DK_SHADOW));
      // Raised: dark shadow on the outer bottom and right; the light top and left lines stop one
      // pixel short so the dark corner pixels remain, and an inner shadow ring sits one pixel in.
      g.drawLine(x, y2, x2, y2);
      g.drawLine(x2, y, x2, y2);
      g.setColor(defs.getColor(LookAndFeel.CONTROL_LT_HIGHLIGHT));
      g.drawLine(x, y, x2 - 1, y);
      g.drawLine(x, y, x, y2 - 1);
      g.setColor(defs.getColor(LookAndFeel.CONTROL_SHADOW));
      g.drawLine(x + 1, y2 - 1, x2 - 1, y2 - 1);
      g.drawLine(x2 - 1, y + 1, x2 - 1, y2 - 1);
    }
    g.setColor(saved);
  }

  private Object _key;
  private boolean _raised;
  private int _anchor;
}
