package oracle.bali.ewt.painter;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

/**
 * A TextPainter that breaks its text into lines at spaces to fit the width
 * it paints in, and places the lines by the interior alignment.
 */
public class WrappingTextPainter extends TextPainter
{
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
    // At most as many lines fit as the height allows. A height below one line gives maxLines 0,
    // which still yields one line.
    List<String> lines = _wrap(text, fm, width, height / fm.getHeight());
    int free = height - lines.size() * fm.getHeight();
    y += (free > 0) ? (int)(free * context.getInteriorAlignmentY()) : 0;
    g.setFont(font);
    g.setColor(context.getPaintForeground());
    for (String line : lines)
    {
      int lineFree = width - fm.stringWidth(line);
      int lx = x + ((lineFree > 0) ?
                    (int)(lineFree * context.getInteriorAlignmentX()) : 0);
      g.drawString(line, lx, y + fm.getAscent());
      y += fm.getHeight();
    }
  }

  // breaks the text into at most maxLines lines (one at least) that fit
  // the width, the last one taking the rest
  private static List<String> _wrap(String text, FontMetrics fm, int width,
                                    int maxLines)
  {
    List<String> lines = new ArrayList<String>();
    String rest = text;
    while (lines.size() < maxLines - 1 && fm.stringWidth(rest) > width)
    {
      int cut = rest.lastIndexOf(' ');
      // Steps back one space at a time to the longest prefix that fits.
      while (cut > 0 && fm.stringWidth(rest.substring(0, cut)) > width)
        cut = rest.lastIndexOf(' ', cut - 1);
      // If there is no usable space (none, or only one at index 0), the rest stays as one line
      // wider than the width.
      if (cut <= 0)
        break;
      lines.add(rest.substring(0, cut));
      // One space is dropped at each break; any further spaces start the next line.
      rest = rest.substring(cut + 1);
    }
    lines.add(rest);
    return lines;
  }
}
