package oracle.bali.ewt.elaf.windows;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.elaf.basic.BasicEWTPivotHeaderHeaderUI;
import oracle.bali.ewt.elaf.basic.UIResourceAppearance;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * UI class for PivotHeaderHeader
 */
public class WindowsEWTPivotHeaderHeaderUI extends
                                           BasicEWTPivotHeaderHeaderUI
{
  //---------------------------------------------------------------------------
  // ---> Public methods
  //---------------------------------------------------------------------------

  // instance factory
  public static ComponentUI createUI(JComponent component)
  {
    // Created lazily on the first call and shared by all headers. The component is ignored.
    if (_sInstance == null)
    {
      _sInstance = new WindowsEWTPivotHeaderHeaderUI();
    }
    
    return _sInstance;
  }
  

  // Returns the painter used to paint the first cell in the header 
  // 
  public BorderPainter getFirstItemBorderPainter(JComponent component)
  {
    Header header = (Header)component;
    boolean horizontal = _isHorizontal(header);
    // The first item follows the header's first-edge flag and is always treated as not being a
    // last edge.
    return _getBorderPainter(horizontal, header.isFirstEdge(), false);
  }

  // Returns the painter used to paint the last cell in the header 
  // 
  public BorderPainter getLastItemBorderPainter(JComponent component)
  {
    Header header = (Header)component;
    boolean horizontal = _isHorizontal(header);
    // The last item follows the header's last-edge flag and is always treated as not being a first
    // edge.
    return _getBorderPainter(horizontal, false, header.isLastEdge());
  }

  // Returns the painter used to paint a cell that isn't the first or the last
  // in the header.
  // 
  public BorderPainter getHeaderItemBorderPainter(JComponent component)
  {
    // Middle items are treated as neither first nor last edge, so only the orientation varies.
    boolean horizontal = _isHorizontal((Header)component);
    return _getBorderPainter(horizontal, false, false);
  }

  // Get the painter that is used to paint the extra canvas that appears on the 
  // bottom 
  
  public Painter getExtraCanvasPainter(JComponent component)
  {
    Header header = (Header)component;
    boolean horizontal = _isHorizontal(header);
    // The extra canvas depends only on orientation and the last-edge flag.
    return _getExtraCanvasPainter(horizontal, header.isLastEdge());
  }
  //---------------------------------------------------------------------------
  // ---> Class utility methods
  //---------------------------------------------------------------------------

  /**
   * The <code>instantiate</code> method is used by the
   * <code>UIDefaults</code> class and discouraged for direct use
   * from application code.
   */
  public static Object instantiate(UIDefaults table, Object key, String cl)
  {
    // Only the default appearance key is handled; every other key gives null.
    if ("Header.DefaultAppearance".equals(key))
      return _getDefaultAppearance();
    else
      return null;
  }

  //---------------------------------------------------------------------------
  // ---> Implementation methods
  //---------------------------------------------------------------------------

  // Constructor
  private WindowsEWTPivotHeaderHeaderUI()
  {
  }
  // Returns the default Appearance for PivotHeaderHeader class
  private static Appearance _getDefaultAppearance()
  {
    Appearance appearance = new UIResourceAppearance();
    UIDefaults d = UIManager.getDefaults();
    // These colors come from the pivot-header-header keys. A missing or non-Color entry leaves
    // that color null.
    appearance.setForeground(
      d.getColor("EWTPivotHeaderHeader.foreground"));
    appearance.setBackground(
        d.getColor("EWTPivotHeaderHeader.background"));
    appearance.setSelectForeground(d.getColor(LookAndFeel.TEXT_HIGHLIGHT_TEXT));
    appearance.setSelectBackground(d.getColor(LookAndFeel.TEXT_HIGHLIGHT));
    appearance.setVerticalJustify(0);
    appearance.setHorizontalJustify(0);

    appearance.setInsets(_ITEM_INSETS);
    return appearance;
  }
  
  // This method returns the appropriate BorderPainter to use, given the 
  // information about the orientation of the header, its first and last edge 
  // status.
  private static BorderPainter _getBorderPainter(boolean horizontal, 
                                                 boolean firstEdge,
                                                 boolean lastEdge)
  {
    // The idx can be a maximum of 7

    int idx = 0;
    // The three flags act as bits: 4 means vertical, 2 means not first edge, 1 means not last
    // edge. This gives one slot per combination in 0..7. For example, vertical, first edge, not
    // last edge gives 4+0+1 = 5.
    if (!horizontal)
      idx += 4;
    if (!firstEdge)
      idx += 2;
    if (!lastEdge)
      idx += 1;

    // The _sBorderPainters array is cached. The painters are created 
    // only when they are required

    if (_sBorderPainters[idx] == null)
    {
      // Each slot is filled once. Later calls with the same flags return the same painter.
      _sBorderPainters[idx] = new WindowsPivotHeaderHeaderItemPainter(horizontal, 
                                                               firstEdge, 
                                                               lastEdge);
    }
    return  _sBorderPainters[idx];
  }


  // This is similar to _getBorderPainter. But uses a different array for the 
  // painters.
  private static BorderPainter  _getExtraCanvasPainter(boolean horizontal,
                                                       boolean lastEdge)
  {
    // The idx can be a maximum of 3
    int idx = 0;
    // Two bits here: 2 means vertical, 1 means not last edge, giving 0..3. For example, horizontal
    // and not last edge gives 1.
    if (!horizontal)
      idx += 2;
    if (!lastEdge)
      idx += 1;

    // The _sExtraCanvasPainters array is cached. The painters are created 
    // only when they are required

    if (_sExtraCanvasPainters[idx] == null)
    {
      // The extra canvas painter is always built as not being a first edge.
      _sExtraCanvasPainters[idx] = new WindowsPivotHeaderHeaderItemPainter(horizontal, 
                                                                    false,
                                                                    lastEdge);
    }

    return  _sExtraCanvasPainters[idx];
  }


  // utility method to return whether the given header's orientation is Horizontal
  // or not
  private static boolean _isHorizontal(Header header)
  {
    // Orientation 0 is horizontal; any other value is treated as vertical.
    return (header.getOrientation() == Header.HORIZONTAL);
  }
  
  
  
  //---------------------------------------------------------------------------
  // ---> Data members
  //---------------------------------------------------------------------------

  // The sole instance of this UI delegate.
  private static WindowsEWTPivotHeaderHeaderUI _sInstance;
  
  // The insets used by the Appearance.
  private static final ImmInsets _ITEM_INSETS =
    new ImmInsets(0, 2, 0, 2);

  /**
   * The size of 8 matches the three flag bits in _getBorderPainter.
   */
  private static BorderPainter [] _sBorderPainters = new BorderPainter[8];
  /**
   * The size of 4 matches the two flag bits in _getExtraCanvasPainter.
   */
  private static BorderPainter [] _sExtraCanvasPainters = new BorderPainter[4];

}
