package oracle.bali.ewt.plaf;

import java.awt.Color;
import java.awt.Graphics;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.painter.AbstractWrappingPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.painter.Painter;

/**
 * Paints its painter in the selection color of a tree item while the paint
 * state has the selected bit (0x20): as the background, or as the
 * foreground, which is then also the color of the graphics. Other colors
 * are left alone.
 */
public class TreeSelColorChange extends AbstractWrappingPainter
{
  /**
   * @param foreground true to change the foreground, false the background
   */
  public TreeSelColorChange(Painter wrappedPainter, boolean foreground)
  {
    this(wrappedPainter, foreground, LookAndFeel.TEXT_HIGHLIGHT);
  }

  /**
   * @param colorKey the key of the selection color in the defaults
   */
  protected TreeSelColorChange(
    Painter wrappedPainter,
    boolean foreground,
    String  colorKey)
  {
    super(wrappedPainter);
    _foreground = foreground;
    _colorKey = colorKey;
  }

  public void paint(
    final PaintContext context,
    Graphics           g,
    int                x,
    int                y,
    int                width,
    int                height)
  {
    // Without the selected bit the color is null, and the context is passed on unchanged.
    final Color color = ((context.getPaintState() & 0x20) == 0) ?
      null : context.getPaintUIDefaults().getColor(_colorKey);
    PaintContext changed = context;
    if (color != null)
    {
      // The proxy forwards every call to the context and replaces only the color on the chosen
      // side.
      changed = new PaintContextProxy()
      {
        protected PaintContext getPaintContext()
        {
          return context;
        }

        public Color getPaintBackground()
        {
          return _foreground ? super.getPaintBackground() : color;
        }

        public Color getPaintForeground()
        {
          return _foreground ? color : super.getPaintForeground();
        }
      };
    }
    // The graphics color is put back after painting, so later painters don't get the selection
    // color. Only the foreground case changes it.
    Color old = g.getColor();
    if (_foreground)
      g.setColor(changed.getPaintForeground());
    super.paint(changed, g, x, y, width, height);
    g.setColor(old);
  }

  public int getRepaintFlags(PaintContext context)
  {
    // The paint depends on the selected bit 0x20, so that bit is added to the wrapped painter's
    // flags.
    return super.getRepaintFlags(context) | 0x20;
  }

  private final boolean _foreground;
  private final String _colorKey;
}
