/*
 * Draws a Windows 3D edge as nested one-pixel rings, either two rings or, when thin, only the
 * outer one. The colors come from the paint context's defaults, and the top-left and bottom-right
 * colors swap between raised and sunken.
 */
package oracle.bali.ewt.elaf.windows;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The Windows 3D edge around the wrapped painter: sunken (as around a
 * list) or raised (as around a button), two pixels thick or, when thin,
 * one pixel.
 */
public class WindowsInsetBorderPainter extends AbstractBorderPainter
{
  /**
   * Creates a sunken, thick edge without content.
   */
  public WindowsInsetBorderPainter()
  {
    // This is the same as new WindowsInsetBorderPainter(null, false, false): sunken, thick and
    // with nothing wrapped.
    this(false);
  }

  public WindowsInsetBorderPainter(
    boolean raised
    )
  {
    this(null, raised, false);
  }

  public WindowsInsetBorderPainter(
    Painter wrappedPainter,
    boolean raised,
    boolean thin
    )
  {
    super(wrappedPainter);
    _raised = raised;
    // Thinness is kept only as which insets object is held; paintBorder recovers it by identity,
    // so the two constants must stay distinct objects.
    _insets = thin ? _THIN_INSETS : _THICK_INSETS;
  }

  protected ImmInsets getOwnInsets(
    PaintContext context
    )
  {
    return _insets;
  }

  protected boolean isBorderTransparent(
    PaintContext context
    )
  {
    return true;
  }

  protected void paintBorder(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height
    )
  {
    UIDefaults defaults = context.getPaintUIDefaults();
    Color shadow = defaults.getColor(LookAndFeel.CONTROL_SHADOW);
    Color darkShadow = defaults.getColor(LookAndFeel.CONTROL_DK_SHADOW);
    Color highlight = defaults.getColor(LookAndFeel.CONTROL_HIGHLIGHT);
    Color ltHighlight = defaults.getColor(LookAndFeel.CONTROL_LT_HIGHLIGHT);
    Color oldColor = g.getColor();

    boolean thin = (_insets == _THIN_INSETS);
    if (_raised)
    {
      // In the raised case, the outer ring is light on the top and left and dark on the bottom and
      // right. A thin edge uses the plain shadow so its single ring stays soft.
      _paintEdge(g, x, y, width, height, ltHighlight,
                 thin ? shadow : darkShadow);
      if (!thin)
      {
        // The inner ring sits one pixel inside on every side, which is why width and height each
        // lose 2.
        _paintEdge(g, x + 1, y + 1, width - 2, height - 2, highlight, shadow);
      }
    }
    else
    {
      // In the sunken case, the roles are swapped: the shadow goes on the top and left, and the
      // highlights on the bottom and right.
      _paintEdge(g, x, y, width, height, shadow, ltHighlight);
      if (!thin)
      {
        _paintEdge(g, x + 1, y + 1, width - 2, height - 2, darkShadow,
                   highlight);
      }
    }
    g.setColor(oldColor);
  }

  // Paints a one pixel ring: topLeft along the top and left edges,
  // bottomRight along the bottom and right ones.
  private static void _paintEdge(
    Graphics g,
    int      x,
    int      y,
    int      width,
    int      height,
    Color    topLeft,
    Color    bottomRight)
  {
    int right = x + width - 1;
    int bottom = y + height - 1;
    g.setColor(topLeft);
    // The top and left lines stop one pixel short, so the bottom-right color owns both far
    // corners. For x 0 and width 10, the top runs from 0 to 8 and the right column is 9.
    g.drawLine(x, y, right - 1, y);
    g.drawLine(x, y, x, bottom - 1);
    g.setColor(bottomRight);
    g.drawLine(x, bottom, right, bottom);
    g.drawLine(right, y, right, bottom);
  }

  private static final ImmInsets _THICK_INSETS = new ImmInsets(2, 2, 2, 2);
  private static final ImmInsets _THIN_INSETS = new ImmInsets(1, 1, 1, 1);

  private final boolean _raised;
  private final ImmInsets _insets;
}
