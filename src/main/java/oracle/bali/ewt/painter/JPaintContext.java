package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Window;
import java.awt.image.ImageObserver;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import oracle.bali.ewt.util.LocaleUtils;

/**
 * The paint context of a Swing component: its state, colors and font.
 * The paint data of a key is the component's client property of that
 * key.
 */
public class JPaintContext implements PaintContext
{
  public JPaintContext(
    JComponent component
    )
  {
    _component = component;
  }

  /**
   * Returns the state bits: 1 when disabled, 4 when the component's
   * window is not active, 0x40 when the component has the focus.
   */
  public int getPaintState()
  {
    int state = 0;
    if (!_component.isEnabled())
    {
      state |= 1;
    }
    // A component that is not yet in a window has no window ancestor, so it is never marked
    // inactive.
    Window window = SwingUtilities.getWindowAncestor(_component);
    if ((window != null) && !window.isActive())
    {
      state |= 4;
    }
    if (_component.hasFocus())
    {
      state |= 0x40;
    }
    return state;
  }

  public UIDefaults getPaintUIDefaults()
  {
    return UIManager.getDefaults();
  }

  public Object getPaintData(
    Object key
    )
  {
    // Paint data comes from client properties, so putClientProperty on the component (for example
    // under LABEL_KEY) sets what painters draw.
    return _component.getClientProperty(key);
  }

  public Color getPaintBackground()
  {
    return _component.getBackground();
  }

  public Color getPaintForeground()
  {
    return _component.getForeground();
  }

  public Font getPaintFont()
  {
    return _component.getFont();
  }

  public FontMetrics getFontMetrics(
    Font font
    )
  {
    return _component.getFontMetrics(font);
  }

  /**
   * Returns the leading edge: 0 for left to right, 1 for right to left.
   */
  public float getInteriorAlignmentX()
  {
    // Only right-to-left puts content at the right; every other reading direction puts it at the
    // left.
    return (getReadingDirection() == _RIGHT_TO_LEFT) ? 1f : 0f;
  }

  public float getInteriorAlignmentY()
  {
    return 0.5f;
  }

  public int getReadingDirection()
  {
    return LocaleUtils.getReadingDirectionForLocale(
             LocaleUtils.getDefaultableLocale(_component));
  }

  public ImageObserver getImageObserver()
  {
    // The component is the image observer, so an image that finishes loading later makes the
    // component repaint.
    return _component;
  }

  private static final int _RIGHT_TO_LEFT = 2;

  private final JComponent _component;
}
