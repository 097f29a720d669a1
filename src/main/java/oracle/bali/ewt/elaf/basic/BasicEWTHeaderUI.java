/*
 * One delegate is shared by every header. It installs colors and the "TableHeader.font" font,
 * makes the header opaque, and offers no border painter for items.
 */
package oracle.bali.ewt.elaf.basic;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTHeaderUI;
import oracle.bali.ewt.painter.BorderPainter;

/**
 * The basic Header delegate: installs the header's colors; items are
 * separated by plain lines.
 */
public class BasicEWTHeaderUI extends EWTHeaderUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public void installUI(JComponent c)
  {
    LookAndFeel.installColorsAndFont(c, "EWTHeader.background",
                                     "EWTHeader.foreground",
                                     "TableHeader.font");
    // Set opaque whatever the background key holds, so Swing expects the header to fill its whole
    // area.
    c.setOpaque(true);
  }

  public BorderPainter getHeaderItemBorderPainter(JComponent c)
  {
    // Null means header items get no border painter; BasicEWTPivotGridHeaderUI passes this same
    // answer on.
    return null;
  }

  private static final BasicEWTHeaderUI _sInstance = new BasicEWTHeaderUI();
}
