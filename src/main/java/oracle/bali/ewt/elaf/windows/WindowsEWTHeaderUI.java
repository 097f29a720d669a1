/*
 * Returns one shared header delegate. It picks one of two shared item painters by the header's
 * orientation.
 */
package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTHeaderUI;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.BorderPainter;

/**
 * The Windows Header delegate: raised button-like items.
 */
public class WindowsEWTHeaderUI extends BasicEWTHeaderUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public BorderPainter getHeaderItemBorderPainter(JComponent c)
  {
    // c must be a Header, or the cast fails. Horizontal headers get the painter built with true,
    // and all others the one built with false.
    return ((Header)c).getOrientation() == Header.HORIZONTAL ?
      _HORIZONTAL : _VERTICAL;
  }

  private static final BorderPainter _HORIZONTAL =
    new WindowsHeaderItemPainter(true);
  private static final BorderPainter _VERTICAL =
    new WindowsHeaderItemPainter(false);
  private static final WindowsEWTHeaderUI _sInstance = new WindowsEWTHeaderUI();
}
