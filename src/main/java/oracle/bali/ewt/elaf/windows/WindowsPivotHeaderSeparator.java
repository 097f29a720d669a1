package oracle.bali.ewt.elaf.windows;

import java.awt.Color;

import javax.swing.UIManager;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.painter.FixedColorPainter;
import oracle.bali.ewt.painter.LinePainter;
import oracle.bali.ewt.painter.Painter;

/**
 * The one pixel lines between the cells of a pivot header, in the
 * control shadow color.
 */
public class WindowsPivotHeaderSeparator
{
  public static Painter getHorizontalSeparator()
  {
    // A new painter per call, with the color read from the current defaults at that moment.
    return new FixedColorPainter(new LinePainter(true, false), _getColor());
  }

  public static Painter getVerticalSeparator()
  {
    return new FixedColorPainter(new LinePainter(false, false), _getColor());
  }

  private static Color _getColor()
  {
    Color c = UIManager.getColor(LookAndFeel.CONTROL_SHADOW);
    // Gray when the defaults hold no control shadow color.
    return (c == null) ? Color.gray : c;
  }

  private WindowsPivotHeaderSeparator()
  {
  }
}
