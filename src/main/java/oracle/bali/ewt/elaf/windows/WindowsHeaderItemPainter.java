package oracle.bali.ewt.elaf.windows;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;
import javax.swing.plaf.UIResource;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 Painter for header items.   Paints either a raised header, which for
 example is the appearance to use for column headers, or a plain header,
 which is the appearance for forced header areas.
 */
class WindowsHeaderItemPainter extends AbstractBorderPainter
                                implements UIResource
{
  /**
   * Creates a horizontal WindowsHeaderItemPainter that reads the raised
   * state from Header.KEY_DRAW_RAISED.
   */
  public WindowsHeaderItemPainter()
  {
    this(Header.KEY_DRAW_RAISED, true);
  }


  /**
   * Creates a WindowsHeaderItemPainter.
   */
  public WindowsHeaderItemPainter(
    boolean horizontal)
  {
    this(Header.KEY_DRAW_RAISED, horizontal);
  }


  /**
   * Creates a WindowsHeaderItemPainter that reads whether to draw
   * raised from the paint data stored under the passed-in key.
   */
  public WindowsHeaderItemPainter(
    Object orientationKey,
    boolean defaultHorizontal)
  {
    _key = orientationKey;
    _horizontal = defaultHorizontal;
  }

  /**
   * See AbstractBorderPainter.getOwnInsets
   */
  protected ImmInsets getOwnInsets(PaintContext pc)
  {
    return _INSETS;
  }

  /**
   * See AbstractBorderPainter.
   */
  protected ImmInsets getOwnFillInsets(PaintContext pc)
  {
    // The armed state uses 1-pixel fill insets instead of 2. The flat armed border is one pixel
    // thick, so the fill grows into the ring the raised bevel would use.
    int state = pc.getPaintState();
    int index;
    // 2 is the armed paint state
    if((state & 2) != 0)
      index = 0;
    else
      index = 1;

    return _FILL_INSETS[index];
  }

  /**
   See AbstractBorderPainter.paintBorder.
   */
  protected void paintBorder(
    PaintContext pc,
    Graphics g,
    int x,
    int y,
    int width,
    int height)
  {
    int state = pc.getPaintState();
    UIDefaults defs = pc.getPaintUIDefaults();
    Color savedColor = g.getColor();
    Object orientationValue = pc.getPaintData(_key);
    // Missing or non-Boolean paint data under the key is treated as raised.
    boolean raised = (orientationValue instanceof Boolean)
                      ? ((Boolean) orientationValue).booleanValue()
                      : true;
    // After the decrement, x + width is the last pixel column inside the area. For example, x = 0
    // and width = 20 gives x2 = 19.
    width--;
    height--;

    // Fill the background under the border.
    g.setColor(pc.getPaintBackground());
    // The fill uses the decremented size, so it leaves out the last column and row, where the
    // border lines go.
    g.fillRect(x, y, width, height);

    int x2 = x + width;
    int y2 = y + height;
    Color shadowColor = defs.getColor(LookAndFeel.CONTROL_SHADOW);

    Color borderColor = null;

    // 1 is the disabled paint state
    if ((state & 1) == 0)
    {
      // The override colour is only consulted when the item is not disabled; disabled items always
      // get the default colour.
      Object cobj = pc.getPaintData(_PAINT_KEY_BORDER_COLOR);
      if (cobj instanceof Color)
      {
        borderColor = (Color)cobj;
      }
    }

    if (borderColor == null)
    {
      borderColor = (raised || isPaintingPivotGridHeader()) ?
                    defs.getColor(LookAndFeel.CONTROL_DK_SHADOW) :
                    shadowColor;
    }

    // An armed raised item draws a single flat shadow rectangle, giving a pressed look.
    if (raised && ((state & 2) != 0))
    {
      g.setColor(shadowColor);
      g.drawRect(x, y, width, height);
    }
    else if (!raised)
    {
      // A plain header draws only its right and bottom edges, plus a top edge (horizontal) or left
      // edge (vertical). The pivot grid variant leaves that last edge out.
      g.setColor(borderColor);

      g.drawLine(x2, y , x2, y2);
      g.drawLine(x, y2, x2, y2);
      if (!isPaintingPivotGridHeader())
      {
        if (_horizontal)
          g.drawLine(x, y, x2, y);
        else
          g.drawLine(x, y, x, y2);
      }
    }
    else
    {
      // The raised bevel has two rings. The outer ring is dark bottom/right and light top/left;
      // the inner ring is shadow bottom/right and bright top/left. Each decrement or increment
      // moves the next lines one pixel inward, so the order of these steps is fixed.
      Color hiliteColor = defs.getColor(LookAndFeel.CONTROL_LT_HIGHLIGHT);
      Color brightShadow = defs.getColor(LookAndFeel.CONTROL_HIGHLIGHT);

      g.setColor(borderColor);
      g.drawLine(x, y2, x2, y2);
      g.drawLine(x2, y, x2, y2);

      x2--;
      y2--;

      g.setColor(hiliteColor);
      g.drawLine(x, y, x, y2);
      g.drawLine(x, y, x2, y);

      x++;
      y++;
      g.setColor(shadowColor);
      g.drawLine(x, y2, x2, y2);
      g.drawLine(x2, y, x2, y2);

      x2--;
      y2--;
      g.setColor(brightShadow);
      g.drawLine(x, y, x, y2);
      g.drawLine(x, y, x2, y);
    }

    // Restores the caller's colour so later painting on this Graphics is not affected.
    g.setColor(savedColor);
  }

  /**
   * See AbstractBorderPainter.isBorderTransparent().
   */
  protected boolean isBorderTransparent(
    PaintContext pc)
  {
    return false;
  }

  public int getRepaintFlags(PaintContext pc)
  {
    // Adds these paint states to the ones that force a repaint, since the fill insets and border
    // colours depend on them.
    return super.getRepaintFlags(pc)
     | 1
     | 4
     | 2
     | 0x40
     | 0x400
     | 0x80;
  }

  protected boolean isPaintingPivotGridHeader()
  {
    return false;
  }

  private static final ImmInsets _INSETS =
    new ImmInsets(2, 2, 2, 2);

  // Fill insets for the armed (0) and unarmed (1) states.
  private static final ImmInsets[] _FILL_INSETS =
                           {new ImmInsets(1, 1, 1, 1),
                            new ImmInsets(2, 2, 2, 2)};
                                                     
  // Key for optionally overriding the default border color.
  private static final String _PAINT_KEY_BORDER_COLOR = "headerItemBorderColor";
  private Object _key;
  private boolean _horizontal;
}
