/*
 * Status bar UI for the browser look and feel. installUI makes the bar opaque and registers a
 * container listener that makes each JComponent child added later opaque too; uninstallUI removes
 * that listener. The inherited splitter painters are wrapped in Fill, so the splitter area is
 * filled with the paint background before the wrapped painter draws. createUI hands every status
 * bar the same shared instance.
 */
package oracle.bali.ewt.elaf.oracle;

import java.awt.Graphics;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.painter.AbstractWrappingPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

public class BrowserEWTStatusBarUI extends OracleEWTStatusBarUI
{
  public static ComponentUI createUI(final JComponent c)
  {
    return _sInstance;
  }

  public Painter getCenterSplitterPainter(final JComponent c)
  {
    return new Fill(super.getCenterSplitterPainter(c));
  }

  public Painter getStaticSplitterPainter(final JComponent c)
  {
    return new Fill(super.getStaticSplitterPainter(c));
  }

  public void installUI(final JComponent statusbar)
  {
    super.installUI(statusbar);
    statusbar.setOpaque(true);
    _listener = new Listener(this);
    statusbar.addContainerListener(_listener);
  }

  public void uninstallUI(final JComponent statusbar)
  {
    super.uninstallUI(statusbar);
    statusbar.removeContainerListener(_listener);
    _listener = null;
  }

  private class Fill extends AbstractWrappingPainter
  {
    public Fill(final Painter wrapped)
    {
      super(wrapped);
    }
    
    public void paint(
      final PaintContext context,
      final Graphics g,
      final int x,
      final int y,
      final int width,
      final int height)
    {
      // Filling first gives the wrapped splitter painter an opaque base, matching the opaque bar
      // and children.
      g.setColor(context.getPaintBackground());
      g.fillRect(x, y, width, height);
      super.paint(context, g, x, y, width, height);
    }
  }

  private static class Listener extends ContainerAdapter
  {
    private final BrowserEWTStatusBarUI browserUI;
    
    private Listener(final BrowserEWTStatusBarUI bsbui)
    {
      super();
      this.browserUI = bsbui;
    }

    public void componentAdded(final ContainerEvent e)
    {
      // Only JComponent children can be made opaque. Plain AWT children are left alone, and
      // children already present before installUI are not touched by this listener.
      if (e.getChild() instanceof JComponent)
      {
        ((JComponent)e.getChild()).setOpaque(true);
      }
    }
  }

  /**
   * Kept so that uninstallUI can remove the same listener object that installUI added.
   */
  private Listener _listener;
  private static BrowserEWTStatusBarUI _sInstance =
    new BrowserEWTStatusBarUI();
}
