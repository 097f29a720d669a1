package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.UIManager;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Paints a button around its content: a one-pixel bevel, raised, or sunk
 * while the button is pressed (paint state 2) or, for a toggle button,
 * selected (0x20). A flat button shows the bevel only while sunk.
 */
public class OracleButtonPainter extends AbstractBorderPainter
{
  /**
   * @param content the painter of the button's content
   * @param flat    whether the bevel shows only while the button is sunk
   * @param fill    whether the button's background is filled
   * @param grayIcon whether the content is given a grayed icon while the
   *                button is disabled (false when the button gives its
   *                own icon for each state)
   */
  public OracleButtonPainter(Painter content, boolean flat, boolean fill,
                             boolean grayIcon)
  {
    this(content, flat, fill, grayIcon, false);
  }

  public OracleButtonPainter(Painter content, boolean flat, boolean fill,
                             boolean grayIcon, boolean toggle)
  {
    super(content);
    _flat = flat;
    _fill = fill;
    _grayIcon = grayIcon;
    _toggle = toggle;
  }

  public void paint(final PaintContext context, Graphics g, int x, int y,
                    int width, int height)
  {
    PaintContext paintContext = context;
    // The context is replaced only when the icon must be grayed; any other paint uses the caller's
    // context unchanged.
    if (_grayIcon && (context.getPaintState() & _DISABLED) != 0)
    {
      // Forwards everything to context but the image, which is swapped for the look and feel's
      // disabled version.
      paintContext = new PaintContextProxy()
      {
        protected PaintContext getPaintContext()
        {
          return context;
        }

        public Object getPaintData(Object key)
        {
          Object data = super.getPaintData(key);
          if (PaintContext.IMAGE_KEY.equals(key) && (data instanceof Icon))
          {
            Icon gray = UIManager.getLookAndFeel().getDisabledIcon(null, (Icon)data);
            // When no gray version comes back, the original icon is painted.
            return (gray != null) ? gray : data;
          }
          return data;
        }
      };
    }
    super.paint(paintContext, g, x, y, width, height);
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return _sInsets;
  }

  protected void paintBorder(PaintContext context, Graphics g, int x, int y,
                             int width, int height)
  {
    int state = context.getPaintState();
    // Pressed always sinks the bevel; selected sinks it only for a toggle button.
    boolean sunk = ((state & _ARMED) != 0) ||
                   (_toggle && ((state & _SELECTED) != 0));
    // Restored at the end so the content paints in the caller's color.
    Color oldColor = g.getColor();
    Color background = context.getPaintBackground();
    if (_fill && (background != null))
    {
      g.setColor(background);
      g.fillRect(x, y, width, height);
    }
    if (sunk || !_flat)
    {
      Color light = Color.white;
      Color dark = context.getPaintUIDefaults().getColor(ColorScheme.DARK_INTENSITY);
      // The last pixel inside the bounds: x 0 with width 20 gives right 19.
      int right = x + width - 1;
      int bottom = y + height - 1;
      g.setColor(sunk ? dark : light);
      // Top and left lines stop one pixel short, so the bottom and right color owns the top-right
      // and bottom-left corners.
      g.drawLine(x, y, right - 1, y);
      g.drawLine(x, y, x, bottom - 1);
      g.setColor(sunk ? light : dark);
      g.drawLine(x, bottom, right, bottom);
      g.drawLine(right, y, right, bottom);
    }
    g.setColor(oldColor);
  }

  private static final int _DISABLED = 1;
  private static final int _ARMED = 2;
  private static final int _SELECTED = 0x20;

  /**
   * Two pixels each side, one more than the one-pixel bevel drawn.
   */
  private static final ImmInsets _sInsets = new ImmInsets(2, 2, 2, 2);

  private final boolean _flat;
  private final boolean _fill;
  private final boolean _grayIcon;
  private final boolean _toggle;
}
