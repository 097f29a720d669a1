package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.elaf.basic.BasicEWTStatusBarUI;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.FixedSizePainter;
import oracle.bali.ewt.painter.Painter;

/**
 * Status bar UI for Windows L&F.
 */
public class WindowsEWTStatusBarUI extends BasicEWTStatusBarUI
{
  //---------------------------------------------------------------------------
  // ---> Public methods
  //---------------------------------------------------------------------------

  /** Return the painter that paints the area border. */
  public Painter getCenterSplitterPainter(JComponent c)
  {
    // All three splitter painters wrap the same core painter and differ only in their fixed
    // insets.
    return _centerSplitterPainter;
  }
  
  /** Return the painter that paints the area border. */
  public Painter getLeftSplitterPainter(JComponent c)
  {
    return _leftSplitterPainter;
  }
  
  /** Return the painter that paints the area border. */
  public Painter getRightSplitterPainter(JComponent c)
  {
    return _rightSplitterPainter;
  }

  /** Returns the minimum amount of space between items. */
  public int getItemSpacing(JComponent c)
  {
    // Items are always at least 1 apart, whatever the component.
    return 1;
  }

  //---------------------------------------------------------------------------
  // ---> Inherited methods
  //---------------------------------------------------------------------------

  /** Returns the shared per-component delegate. */
  public static ComponentUI createUI(JComponent c)
  {
    // _sInstance is built during class initialization, so this never returns null and c is
    // ignored.
    return _sInstance;
  }

  /** Called by Swing to initialize us. */
  public void installUI(JComponent c)
  {
    super.installUI(c);
    // Colors and border are installed after the basic setup so they override it.
    LookAndFeel.installColors(c, "EWTStatusBar.background", "EWTStatusBar.foreground");
    LookAndFeel.installBorder(c, "EWTStatusBar.border");
    // Not opaque, so whatever lies behind the status bar shows through unpainted areas.
    c.setOpaque(false);
  }

  /** Called by Swing to dispose of us. */
  public void uninstallUI(JComponent c)
  {
    super.uninstallUI(c);
    // Swing's uninstallBorder removes only UIResource borders. The border from instantiate is
    // wrapped in BorderUIResource for that reason.
    LookAndFeel.uninstallBorder(c);
  }

  /** Instantiates UI defaults. */
  public static Object instantiate(UIDefaults table, Object key, String cl)
  {
    if ("EWTStatusBar.border".equals(key))
    {
      // A new border is built on each lookup. The BorderUIResource wrapper marks it as installed
      // by the look and feel.
      return new BorderUIResource(new BorderAdapter(new WindowsInsetBorderPainter(new FixedBorderPainter(2, 2, 2, 2), false, true)));
    }

    return null;
  }

  /** Return the border for item cells. */
  public Border getItemBorder(JComponent c)
  {
    // One border instance is shared by every item cell of every status bar.
    return _ITEM_BORDER_PAINTER;
  }

  //---------------------------------------------------------------------------
  // ---> Implementation methods
  //---------------------------------------------------------------------------

  // Constructs a WindowsEWTStatusBarUI.
  public WindowsEWTStatusBarUI()
  {
    // The two non-zero insets sum to 4 in each painter, split 2+2 for center, 1+3 for left and 3+1
    // for right.
    _centerSplitterPainter =
      new FixedBorderPainter(_coreSplitterPainter, 0, 2, 0, 2);
    _leftSplitterPainter =
      new FixedBorderPainter(_coreSplitterPainter, 0, 1, 0, 3);
    _rightSplitterPainter =
      new FixedBorderPainter(_coreSplitterPainter, 0, 3, 0, 1);
    
  }

  //---------------------------------------------------------------------------
  // ---> Data members
  //---------------------------------------------------------------------------

  private Painter _centerSplitterPainter,_leftSplitterPainter;
  /**
   * This field initializer runs before the constructor body, which reads _coreSplitterPainter. It
   * must therefore stay an initializer rather than move after those assignments.
   */
  private Painter _rightSplitterPainter, _coreSplitterPainter = 
    new WindowsInsetBorderPainter(new FixedSizePainter(null, 1, -1), true, true);

  // Border for item. 
  private static final  Border _ITEM_BORDER_PAINTER =
    new BorderAdapter(new WindowsInsetBorderPainter(new FixedBorderPainter(null, 1, 1, 1, 1), false, true));

  // Shared instance
  private static WindowsEWTStatusBarUI _sInstance = 
    new WindowsEWTStatusBarUI();
}
