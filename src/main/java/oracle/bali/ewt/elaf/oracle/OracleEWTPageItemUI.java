package oracle.bali.ewt.elaf.oracle;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.elaf.basic.BasicEWTPageItemUI;
import oracle.bali.ewt.elaf.basic.PivotGrippyPainter;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * The Oracle look and feel UI delegate for the EWTPageItem UI.
 */
public class OracleEWTPageItemUI extends BasicEWTPageItemUI
{
  /**
   * Every component shares one delegate, created lazily on the first call; the argument is
   * ignored, so no per-component state may be kept in fields.
   */
  public static ComponentUI createUI(final JComponent x)
  {
    if (_sInstance == null)
      _sInstance = new OracleEWTPageItemUI();

    return _sInstance;
  }


  /**
   * Return the default icon for a selected page item.
   */
  public Icon getSelectedIcon(JComponent component)
  {
    PaintContext paintContext = ((LWComponent) component).getPaintContext();
    return paintContext.getPaintUIDefaults().getIcon("TabbedPane.visibleSet");
  }


  /**
   * Return the default grippy painter for the grippy used when the
   * page item is being dragged / dropped.
   */
  public Painter getGrippyPainter(JComponent component)
  {
    return PivotGrippyPainter.getPainter(false, false);
  }

  // Return the drop down icon for the PageItem.
  public Icon getDropDownIcon(JComponent component)
  {
    Icon icon;
    if (component.isEnabled())
    {
      // Slot 0 caches the enabled icon, slot 1 the disabled one; each image is loaded once and
      // then reused by every page item.
      if (_sIcons[0] == null)
        _sIcons[0] = new ImageIcon(OracleUIUtils.getImage("choice.gif"));
      icon = _sIcons[0];
    }
    else
    {
      if (_sIcons[1] == null)
      {
        // The disabled icon is derived from the same image as the enabled one, so both stay the
        // same size.
        Image image = ImageUtils.createDisabledImage(
          OracleUIUtils.getImage("choice.gif"));
        _sIcons[1] = new ImageIcon(image);
      }
      icon = _sIcons[1];
    }
    return icon;
  }

  /**
   * Callback function for the UI manager to instantiate the border for
   * the page item.  The object is instantiated once, and then
   * used from then on.
   */ 
  public static Object instantiate(UIDefaults d, Object key, String className)
  {
    // Only the "EWTPageItem.border" key is answered; any other key yields null, and the one border
    // instance is shared by all page items.
    if ("EWTPageItem.border".equals(key))
      return _BORDER;
    return null;
  }

  private OracleEWTPageItemUI()
  {
  }

  // Border: Want to delegate out border stuff.
  private static final Border _BORDER = new BorderUIResource(new BorderAdapter(
                                            (OraclePageItemPainter.getBorderPainter())));

  private static OracleEWTPageItemUI _sInstance;

  // Cache icons
  private static Icon[] _sIcons = new Icon[2];
}
