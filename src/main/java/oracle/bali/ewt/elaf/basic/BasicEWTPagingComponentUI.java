/*
 * One delegate is shared by every paging component. It installs the panel colors, makes the
 * component opaque and sets a fixed gap between items.
 */
package oracle.bali.ewt.elaf.basic;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTPagingComponentUI;

/**
 * The basic PagingComponent delegate: panel colors and a small gap.
 */
public class BasicEWTPagingComponentUI extends EWTPagingComponentUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public void installUI(JComponent c)
  {
    LookAndFeel.installColors(c, "Panel.background", "Panel.foreground");
    c.setOpaque(true);
  }

  public int getItemGap(JComponent c)
  {
    // The gap is 4 pixels for every component, whatever its font or size.
    return 4;
  }

  private static final BasicEWTPagingComponentUI _sInstance =
    new BasicEWTPagingComponentUI();
}
