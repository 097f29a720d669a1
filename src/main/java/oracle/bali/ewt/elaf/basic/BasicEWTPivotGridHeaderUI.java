/*
 * Hands colors, font and item borders to the shared BasicEWTHeaderUI. It then sets a NullPainter
 * as the header's default painter, so the items paint nothing of their own.
 */
package oracle.bali.ewt.elaf.basic;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTPivotGridHeaderUI;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.NullPainter;
import oracle.bali.ewt.painter.BorderPainter;

/**
 * The UI of the selectors beside a pivot table's data grid: a header's,
 * whose items show no text.
 */
public class BasicEWTPivotGridHeaderUI extends EWTPivotGridHeaderUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public void installUI(JComponent c)
  {
    // The header install runs first, and the default painter is replaced after it; the cast
    // assumes c is a Header.
    _HEADER_UI.installUI(c);
    ((Header)c).setDefaultPainter(NullPainter.getPainter());
  }

  public BorderPainter getHeaderItemBorderPainter(JComponent c)
  {
    return _HEADER_UI.getHeaderItemBorderPainter(c);
  }

  protected BasicEWTPivotGridHeaderUI()
  {
  }

  /**
   * Package visible so that BasicEWTPivotHeaderHeaderUI reuses this same header delegate. createUI
   * ignores its argument, so passing null is accepted.
   */
  static final BasicEWTHeaderUI _HEADER_UI =
    (BasicEWTHeaderUI)BasicEWTHeaderUI.createUI(null);
  private static final BasicEWTPivotGridHeaderUI _sInstance =
    new BasicEWTPivotGridHeaderUI();
}
