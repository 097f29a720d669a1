/*
 * Arrow box UI for the Oracle look and feel, served as one shared instance. Its increment and
 * decrement buttons are non-focusable PainterButtons. Their painters are built once and cached in
 * a static four-slot array by direction and orientation. Each chain holds an arrow image in an
 * ImageSetPainter, wrapped by an AlignmentPainter and framed by ArrowButtonPainter. instantiate
 * supplies the shared inset border for the EWTArrowBox.border key.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.elaf.basic.BasicEWTArrowBoxUI;
import oracle.bali.ewt.elaf.basic.BasicUIUtils;
import oracle.bali.ewt.graphics.ImageStrip;
import oracle.bali.ewt.olaf.OracleInsetBorderPainter;
import oracle.bali.ewt.olaf.PainterButton;
import oracle.bali.ewt.painter.AlignmentPainter;
import oracle.bali.ewt.painter.ImageSetPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.scrolling.ArrowBox;

/**
 * ArrowBoxUI implementation for OracleUI.
 */
public class OracleEWTArrowBoxUI extends BasicEWTArrowBoxUI
{
  public static ComponentUI createUI(JComponent c)
  {
    if (_sInstance == null)
      _sInstance = new OracleEWTArrowBoxUI();

    return _sInstance;
  }

  public static Object instantiate(UIDefaults defaults, Object key, String id)
  {
    // Any other key yields null.
    if ("EWTArrowBox.border".equals(key))
    {
      return _BORDER;
    }
    return null;
  }

  public void update(Graphics g, JComponent c)
  {
    // c must be an LWComponent, or the cast throws.
    OracleUIUtils.fillBackground(g, (LWComponent) c);
  }

  public AbstractButton getIncrementButton(JComponent c)
  {
    PainterButton button = new PainterButton(_getCachedPainter(c, true));
    // Non-focusable, so keyboard focus traversal skips the arrow buttons.
    button.setFocusable(false);
    return button;
  }

  public AbstractButton getDecrementButton(JComponent c)
  {
    PainterButton button = new PainterButton(_getCachedPainter(c, false));
    button.setFocusable(false);
    return button;
  }

  private Painter _getCachedPainter(JComponent c, boolean incr)
  {
    // c must be an ArrowBox. The slot index is 1 for increment plus 2 for horizontal: vertical
    // decrement 0, vertical increment 1, horizontal decrement 2, horizontal increment 3.
    boolean horiz = (((ArrowBox) c).getOrientation() == SwingConstants.HORIZONTAL);

    int index = 0;

    if (incr)
      index += 1;

    if (horiz)
      index += 2;

    Painter p = _painters[index];

    if (p == null)
    {
      // index of the arrow image in the shared arrow strip
      int arrowIndex;
      // Each slot maps to its own arrow image from 1 to 4; horizontal increment, for example, is
      // slot 3 and image 4.
      if (incr)
      {
        if (horiz)
          arrowIndex = 4;
        else
          arrowIndex = 3;
      }
      else
      {
        if (horiz)
          arrowIndex = 2;
        else
          arrowIndex = 1;
      }

      ImageStrip strip = new ImageStrip(BasicUIUtils.getArrowStrip(arrowIndex), 1);

      p = new ImageSetPainter(strip);

      p = new AlignmentPainter(p);

      // ArrowButtonPainter is the outermost wrapper, so its frame and insets surround the aligned
      // arrow image.
      p = new ArrowButtonPainter(p, incr);

      _painters[index] = p;
    }

    return p;

  }

  private OracleEWTArrowBoxUI()
  {
  }


  /**
   * Shared by every arrow box, so all buttons with the same direction and orientation paint with
   * the same painter objects.
   */
  private static final Painter[] _painters =
          new Painter[4];

  private static final Border _BORDER =
          new BorderUIResource(new BorderAdapter(new OracleInsetBorderPainter(true)));

  private static OracleEWTArrowBoxUI _sInstance;

}
