package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Paints one line of text: the paint data stored under its key (by default
 * <code>PaintContext.LABEL_KEY</code>), in the paint font and foreground,
 * placed by the interior alignment of the context.
 */
public class TextPainter extends AbstractPainter
{
  public TextPainter()
  {
    this(PaintContext.LABEL_KEY);
  }

  /**
   * Creates a painter of the text stored under <code>dataKey</code>.
   */
  public TextPainter(Object dataKey)
  {
    _dataKey = dataKey;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    Font font = context.getPaintFont();
    if (font == null)
      return new Dimension();
    FontMetrics fm = context.getFontMetrics(font);
    String text = getText(context);
    // With no text the width is 0, but the height is still one line of the font.
    return new Dimension((text == null) ? 0 : fm.stringWidth(text),
                         fm.getHeight());
  }

  public void paint(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height)
  {
    String text = getText(context);
    Font font = context.getPaintFont();
    if (text == null || font == null)
      return;
    FontMetrics fm = context.getFontMetrics(font);
    int free = width - fm.stringWidth(text);
    // Text wider than the area is not shifted; it starts at the left edge.
    if (free > 0)
      x += (int)(free * context.getInteriorAlignmentX());
    // This vertical offset is applied even when negative, so text taller than the area overhangs
    // it.
    y += (int)((height - fm.getHeight()) * context.getInteriorAlignmentY());
    g.setFont(font);
    g.setColor(context.getPaintForeground());
    // drawString places text by its baseline, so the ascent is added to the top.
    g.drawString(text, x, y + fm.getAscent());
  }

  /**
   * Returns the text to paint, or null for none.
   */
  protected String getText(PaintContext context)
  {
    Object data = context.getPaintData(_dataKey);
    return (data == null) ? null : data.toString();
  }

  private final Object _dataKey;
}
