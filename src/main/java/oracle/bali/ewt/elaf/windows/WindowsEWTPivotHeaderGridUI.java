package oracle.bali.ewt.elaf.windows;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.elaf.basic.BasicEWTPivotHeaderGridUI;
import oracle.bali.ewt.elaf.basic.UIResourceAppearance;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.graphics.ImageStrip;
import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.util.ImmInsets;

/** 
 * The delegate class which handles rendering of the PivotHeaderGrid in the
 * Windows Look and Feel.
 */
public class WindowsEWTPivotHeaderGridUI extends BasicEWTPivotHeaderGridUI
{

  /** Returns the shared instance of the delegate class. */
  public static ComponentUI createUI(JComponent c)
  {
    // _sInstance is built during class initialization, so this never returns null. The component
    // is ignored.
    return _sInstance;
  }

  /**
   * The <code>instantiate</code> method is used by the
   * <code>UIDefaults</code> class and discouraged for direct use
   * from application code.
   */
  public static Object instantiate(UIDefaults table, Object key, String cl)
  {
    // Keys must match exactly. Past this first check key must not be null, since key.equals is
    // called on it. A strip entry that is missing or not an Image gives null, as does any unknown
    // key.
    if ("Grid.DefaultAppearance".equals(key))
      return _getDefaultAppearance();
    else if (key.equals("checkboxSet"))
    {
      Object o = table.get("checkboxStrip");
      if (o instanceof Image)
        return new ImageStrip((Image)o, _IMAGESTRIP_MASK);
    }
    else if (key.equals("radioButtonSet"))
    {
      Object o = table.get("radioButtonStrip");
      if (o instanceof Image)
        return new ImageStrip((Image)o, _IMAGESTRIP_MASK);
    }
    else if ("EWTGrid.border".equals(key))
      return _BORDER;
    else if("EWTGrid.scrollPaneBorder".equals(key))
      return _BORDER;

    return null;
  }

  /**
   * Returns the default row height for the component. This is the
   * height of the component's font, or 0 if it has no font.
   */
  public int getDefaultRowHeight(JComponent c)
  {
    // Without a font the default row height is 0 rather than a guessed value.
    Font f = c.getFont();
    int def = 0;
    if (f != null)
    {
      FontMetrics fm = c.getFontMetrics(f);
      def = fm.getHeight();
    }
    return def;
  }

  // Returns the default Appearance for the PivotHeaderGrid class
  private static Appearance _getDefaultAppearance()
  {
    UIDefaults d = UIManager.getDefaults();
    Appearance appearance = new UIResourceAppearance();
    appearance.setForeground(d.getColor(LookAndFeel.TEXT_TEXT));
    appearance.setBackground(d.getColor(LookAndFeel.WINDOW));
    appearance.setSelectForeground(d.getColor(LookAndFeel.TEXT_HIGHLIGHT_TEXT));
    appearance.setSelectBackground(d.getColor(LookAndFeel.TEXT_HIGHLIGHT));
    appearance.setInsets(_sDefaultInsets);

    // override the defaults
    appearance.setVerticalJustify(0);
    // Both justifications are set to 0, replacing whatever UIResourceAppearance starts with.
    appearance.setHorizontalJustify(0);

    return appearance;
  }

  // The insets used by the Appearance.
  private static final ImmInsets _sDefaultInsets = new ImmInsets(0, 3, 0, 1);
  // The mask for the checkbox and radiobutton image strips.
  private static final int _IMAGESTRIP_MASK = 11;
  /**
   * A single border instance is shared by every grid that asks for either border key.
   */
  private static final Border _BORDER = new BorderAdapter(new WindowsInsetBorderPainter());
  // The sole instance of this UI delegate.
  private static WindowsEWTPivotHeaderGridUI _sInstance = new WindowsEWTPivotHeaderGridUI();
}
