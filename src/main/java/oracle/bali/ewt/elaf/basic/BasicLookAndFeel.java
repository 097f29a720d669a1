package oracle.bali.ewt.elaf.basic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.UIDefaults;
import javax.swing.UIManager;

/**
 * Base of the elaf look and feels, which give the EWT controls their UI
 * delegates and defaults. A look and feel is installed with
 * setLookAndFeel: its class table and defaults are put into
 * UIManager's defaults, in place of those of the look and feel
 * installed before, and stay there when the Swing look and feel
 * changes. When no look and feel is installed, the first EWT control
 * created installs the default one, elaf.oracle.OracleLookAndFeel.
 */
public class BasicLookAndFeel
{
  /**
   * Installs <code>lookAndFeel</code> as the look and feel of the EWT
   * controls created from now on.
   */
  public static synchronized void setLookAndFeel(
    BasicLookAndFeel lookAndFeel
    )
  {
    UIDefaults defaults = UIManager.getDefaults();
    // put(key, null) removes the key from the developer table only;
    // UIDefaults.remove would remove it from the Swing look and feel too.
    for (Object key : _sInstalledKeys)
    {
      defaults.put(key, null);
    }
    // The keys of the previous look and feel are removed first, so none that it set and the new
    // one lacks stays behind.
    _sInstalledKeys.clear();

    UIDefaults table = new _Table();
    lookAndFeel.initClassDefaults(table);
    lookAndFeel.installDefaults(table);
    // The raw entries are copied, so lazy values are still created on
    // their first lookup in UIManager's defaults.
    for (Map.Entry<Object, Object> entry : table.entrySet())
    {
      defaults.put(entry.getKey(), entry.getValue());
      _sInstalledKeys.add(entry.getKey());
    }
    _sLookAndFeel = lookAndFeel;
  }

  /**
   * Returns the installed look and feel, or null if none is.
   */
  public static synchronized BasicLookAndFeel getLookAndFeel()
  {
    return _sLookAndFeel;
  }

  /**
   * Puts the UI class names of the controls, under their UI class IDs.
   */
  protected void initClassDefaults(
    UIDefaults table
    )
  {
    table.putDefaults(new Object[]
    {
      "EWTBusyBarUI",   _PACKAGE_NAME + "BasicEWTBusyBarUI",
      "EWTRulerUI",     _PACKAGE_NAME + "BasicEWTRulerUI",
      "EWTStatusBarUI", _PACKAGE_NAME + "BasicEWTStatusBarUI",
      "EWTTreeUI",      _PACKAGE_NAME + "BasicEWTTreeUI",
    });
  }

  /**
   * Puts the colors, borders and other values the UIs read.
   */
  protected void installDefaults(
    UIDefaults table
    )
  {
    table.putDefaults(new Object[]
    {
      "EWTBusyBar.background", table.get("control"),
      "EWTBusyBar.foreground", table.get("textHighlightText"),
      "EWTStatusBar.background", table.get("control"),
      "EWTStatusBar.foreground", table.get("controlText"),
      "EWTStatusBar.shadow", table.get("controlShadow"),
      "EWTPivotPivotGrippy.background", table.get("control"),
      "Grid.DefaultAppearance", new oracle.bali.ewt.plaf.StringInstantiator(
        _PACKAGE_NAME + "BasicEWTPivotHeaderGridUI", "Grid.DefaultAppearance"),
    });
  }

  // The table a look and feel fills: reads of keys it has not set fall
  // back to UIManager's defaults, so its values can be made from the
  // Swing look and feel's colors.
  private static final class _Table extends UIDefaults
  {
    public Object get(
      Object key
      )
    {
      Object value = super.get(key);
      // containsKey keeps a key this table holds, whose lazy value came out null, from falling
      // through to UIManager.
      return ((value != null) || containsKey(key)) ?
        value : UIManager.get(key);
    }
  }

  /**
   * Both the UI class names and the lazy instantiator names are built on this prefix.
   */
  private static final String _PACKAGE_NAME = "oracle.bali.ewt.elaf.basic.";

  /**
   * The keys the last setLookAndFeel put, which the next call removes; read and changed only under
   * the class lock.
   */
  private static final List<Object> _sInstalledKeys = new ArrayList<Object>();
  private static BasicLookAndFeel _sLookAndFeel;
}
