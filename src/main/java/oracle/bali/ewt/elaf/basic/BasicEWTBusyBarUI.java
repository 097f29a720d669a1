package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Shape;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.elaf.EWTBusyBarUI;
import oracle.bali.ewt.painter.PaintContext;

/**
 * Basic busy bar delegate: while the bar runs, a bar of the "textHighlight"
 * color fills the inside of the border from the leading edge, a few
 * pixels more at each tick, and starts over once full. The label is
 * centered, in the foreground color over the bar and in "controlText"
 * elsewhere. Colors and border come from the "EWTBusyBar." keys; a
 * null background leaves the bar transparent.
 */
public class BasicEWTBusyBarUI extends EWTBusyBarUI
{
  public static ComponentUI createUI(
    JComponent c
    )
  {
    // One shared instance serves every busy bar, so the delegate keeps no per-component state.
    return _sInstance;
  }

  public void installUI(
    JComponent c
    )
  {
    LookAndFeel.installColors(c, "EWTBusyBar.background",
                              "EWTBusyBar.foreground");
    LookAndFeel.installBorder(c, "EWTBusyBar.border");
    // Opaque only when the look and feel defines a background, so a null background lets the
    // parent show through.
    c.setOpaque(UIManager.getColor("EWTBusyBar.background") != null);
  }

  public void uninstallUI(
    JComponent c
    )
  {
    LookAndFeel.uninstallBorder(c);
  }

  public Dimension getPreferredSize(
    JComponent c
    )
  {
    Insets insets = c.getInsets();
    FontMetrics metrics = c.getFontMetrics(c.getFont());
    // The preferred size is 150 pixels of bar and one text line plus a 4 pixel margin, inside the
    // border.
    return new Dimension(
      _PREFERRED_BAR_WIDTH + insets.left + insets.right,
      metrics.getHeight() + _TEXT_MARGIN + insets.top + insets.bottom);
  }

  public void paint(
    Graphics   g,
    JComponent c
    )
  {
    PaintContext context = ((LWComponent) c).getPaintContext();
    Insets insets = c.getInsets();
    int x = insets.left;
    int y = insets.top;
    int width = c.getWidth() - insets.left - insets.right;
    int height = c.getHeight() - insets.top - insets.bottom;

    int filled = 0;
    // The state is read only while running; STATE_KEY must then hold an Integer.
    if (Boolean.TRUE.equals(context.getPaintData(IS_RUNNING_KEY)))
    {
      int state = ((Integer) context.getPaintData(STATE_KEY)).intValue();
      // The bar grows _STEP pixels per state and wraps: with width 100, state 30 fills 120 % 101 =
      // 19. The modulus is width + 1 so the full width is shown before it restarts at zero.
      filled = (state * _STEP) % (width + 1);
    }
    // In right-to-left reading the bar grows from the right edge instead of the left.
    int barX = (context.getReadingDirection() == _RIGHT_TO_LEFT) ?
      (x + width - filled) : x;
    if (filled > 0)
    {
      paintBar(g, c, barX, y, filled, height);
    }

    String text = (String) context.getPaintData(PaintContext.LABEL_KEY);
    if ((text != null) && (text.length() > 0))
    {
      FontMetrics metrics = g.getFontMetrics(c.getFont());
      int textX = x + (width - metrics.stringWidth(text)) / 2;
      int textY = y + (height - metrics.getHeight()) / 2 + metrics.getAscent();
      Shape clip = g.getClip();
      g.setFont(c.getFont());
      g.setColor(context.getPaintUIDefaults().getColor("controlText"));
      // The text is drawn twice: whole in "controlText", then clipped to the bar in the foreground
      // color, so the part over the bar stands out. The old clip is restored afterwards.
      g.drawString(text, textX, textY);
      g.clipRect(barX, y, filled, height);
      g.setColor(c.getForeground());
      g.drawString(text, textX, textY);
      g.setClip(clip);
    }
  }

  /**
   * Paints the running bar in the given area.
   */
  protected void paintBar(
    Graphics   g,
    JComponent c,
    int        x,
    int        y,
    int        width,
    int        height
    )
  {
    Color bar = ((LWComponent) c).getPaintContext().getPaintUIDefaults()
                  .getColor("textHighlight");
    g.setColor(bar);
    g.fillRect(x, y, width, height);
  }

  // pixels the bar grows at each tick
  private static final int _STEP = 4;
  private static final int _PREFERRED_BAR_WIDTH = 150;
  private static final int _TEXT_MARGIN = 4;
  private static final int _RIGHT_TO_LEFT = 2;

  private static final ComponentUI _sInstance = new BasicEWTBusyBarUI();
}
