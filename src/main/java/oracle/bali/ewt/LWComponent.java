package oracle.bali.ewt;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Arrays;
import java.util.Dictionary;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import oracle.bali.ewt.elaf.basic.BasicLookAndFeel;
import oracle.bali.ewt.elaf.oracle.OracleLookAndFeel;
import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Base of the EWT controls: a Swing component painted by its UI
 * delegate, with painters reading what they paint from its paint
 * context. Creating the first one installs the default elaf look and
 * feel when none is installed. Subclasses give the paint data of their
 * keys in getPaintData, and handle events of their own types in
 * processEventImpl.
 */
public class LWComponent extends JComponent implements Accessible
{
  public LWComponent()
  {
    // Only a component made while no elaf look and feel is installed sets the default one; a look
    // and feel installed earlier is kept.
    if (BasicLookAndFeel.getLookAndFeel() == null)
    {
      BasicLookAndFeel.setLookAndFeel(new OracleLookAndFeel());
    }
  }

  /**
   * Returns the context painters paint this component with.
   */
  public PaintContext getPaintContext()
  {
    // Made on first use and kept, so painters see one context for the component's whole life.
    if (_paintContext == null)
    {
      _paintContext = new _PaintContext();
    }
    return _paintContext;
  }

  /**
   * Returns the defaults of the look and feel this component paints with.
   */
  public UIDefaults getUIDefaults()
  {
    return UIManager.getDefaults();
  }

  /**
   * Returns the reading direction of the component's locale: 1 left to
   * right, 2 right to left.
   */
  public int getActualReadingDirection()
  {
    return getPaintContext().getReadingDirection();
  }

  /**
   * Returns the side of the trailing edge for the reading direction,
   * where the component puts its buttons: SwingConstants.RIGHT, or LEFT
   * when reading right to left.
   */
  public int getActualAlignment()
  {
    // Only _RIGHT_TO_LEFT (2) flips the side; every other direction gives RIGHT.
    return (getActualReadingDirection() == _RIGHT_TO_LEFT) ?
      SwingConstants.LEFT : SwingConstants.RIGHT;
  }

  /**
   * Returns the insets of the component's border.
   */
  public ImmInsets getBorderInsets()
  {
    Insets i = getInsets();
    return new ImmInsets(i.top, i.left, i.bottom, i.right);
  }

  /**
   * Paints what the component draws itself inside its border, after its
   * UI delegate; <code>g</code> starts at the top left inside the border
   * and is clipped to it. Nothing by default.
   */
  public void paintInterior(
    Graphics g
    )
  {
  }

  /**
   * Paints the inside of the border at once, not in a later repaint.
   */
  public void paintImmediateInterior()
  {
    Insets i = getInsets();
    // The area is what lies inside the border: e.g. 100 wide with left inset 2 and right inset 3
    // paints 95 pixels from x 2.
    paintImmediately(i.left, i.top, getWidth() - i.left - i.right,
                     getHeight() - i.top - i.bottom);
  }

  /**
   * Returns the paint context to print with on <code>g</code>.
   */
  public PaintContext getPrintPaintContext(
    Graphics g
    )
  {
    return getPaintContext();
  }

  /**
   * Returns the size of the component as printed.
   */
  public Dimension getDocumentSize(
    PaintContext context,
    Dictionary   userData
    )
  {
    return getSize();
  }

  /**
   * Prints the component on <code>g</code>, as it paints on screen.
   */
  public void printPage(
    PaintContext context,
    Dictionary   userData,
    Graphics     g
    )
  {
    print(g);
  }

  /**
   * Returns the accessible context: a component's, made on first use.
   */
  public AccessibleContext getAccessibleContext()
  {
    // AccessibleJComponent is abstract, so an empty anonymous subclass is made.
    if (accessibleContext == null)
      accessibleContext = new AccessibleJComponent() {};
    return accessibleContext;
  }

  /**
   * Holds back repaints until the matching unfreezeRepaints; calls nest.
   */
  public void freezeRepaints()
  {
    _freezeCount++;
  }

  /**
   * Ends a freezeRepaints; the last one repaints the component if a
   * repaint was asked for while frozen.
   */
  public void unfreezeRepaints()
  {
    // An unfreeze without a freeze does nothing, so the count never goes below zero. Any number of
    // repaints held back give a single repaint.
    if ((_freezeCount > 0) && (--_freezeCount == 0) && _repaintPending)
    {
      _repaintPending = false;
      repaint();
    }
  }

  /**
   * The other repaint methods come through this one. While frozen only a flag is kept, not the
   * area, so the last unfreeze repaints the whole component.
   */
  public void repaint(
    long tm,
    int  x,
    int  y,
    int  width,
    int  height
    )
  {
    if (_freezeCount > 0)
    {
      _repaintPending = true;
    }
    else
    {
      super.repaint(tm, x, y, width, height);
    }
  }

  /**
   * Painters show whether the window is active (paint state 4), so its
   * window repaints when that changes.
   */
  public void addNotify()
  {
    super.addNotify();
    Window window = SwingUtilities.getWindowAncestor(this);
    // The listener is one shared instance, so the check keeps a window from holding it twice when
    // several components, or one added again, are in it.
    if ((window != null) &&
        !Arrays.asList(window.getWindowListeners()).contains(_ACTIVATION))
      window.addWindowListener(_ACTIVATION);
  }

  /**
   * Paints through the UI delegate, then paintInterior inside the border.
   */
  protected void paintComponent(
    Graphics g
    )
  {
    // The UI delegate paints first, so paintInterior draws over it.
    super.paintComponent(g);
    Insets i = getInsets();
    // A translated and clipped copy of g; it is disposed in finally, so it is released even when
    // paintInterior throws.
    Graphics interior = g.create(i.left, i.top, getWidth() - i.left - i.right,
                                 getHeight() - i.top - i.bottom);
    try
    {
      paintInterior(interior);
    }
    finally
    {
      interior.dispose();
    }
  }

  /**
   * Returns the data painters read under <code>key</code>; none by
   * default.
   */
  protected Object getPaintData(
    Object key
    )
  {
    return null;
  }

  /**
   * Returns the paint state bits (see PaintContext).
   */
  protected int getPaintState()
  {
    // Reads the state JPaintContext works out from the component. The cast holds while
    // getPaintContext returns this class's own context.
    return ((_PaintContext) getPaintContext()).__getComponentState();
  }

  protected void processEvent(
    AWTEvent event
    )
  {
    // Every event goes through processEventImpl, so subclasses override that one method.
    processEventImpl(event);
  }

  /**
   * Processes an event; subclasses handle their own event types and
   * pass the others here.
   */
  protected void processEventImpl(
    AWTEvent event
    )
  {
    super.processEvent(event);
  }

  // Paints through the component's own paint data and state.
  private final class _PaintContext extends JPaintContext
  {
    public _PaintContext()
    {
      super(LWComponent.this);
    }

    public Object getPaintData(
      Object key
      )
    {
      return LWComponent.this.getPaintData(key);
    }

    public int getPaintState()
    {
      return LWComponent.this.getPaintState();
    }

    public UIDefaults getPaintUIDefaults()
    {
      return getUIDefaults();
    }

    int __getComponentState()
    {
      // This calls JPaintContext's own state. Calling this context's getPaintState instead would
      // go back through the component and recurse without end.
      return super.getPaintState();
    }
  }

  private static final int _RIGHT_TO_LEFT = 2;

  /**
   * One listener is shared by all components. It repaints the whole window because painters draw
   * the active state.
   */
  private static final WindowListener _ACTIVATION = new WindowAdapter()
  {
    public void windowActivated(WindowEvent e)
    {
      e.getWindow().repaint();
    }

    public void windowDeactivated(WindowEvent e)
    {
      e.getWindow().repaint();
    }
  };

  private PaintContext _paintContext;
  private int _freezeCount;
  private boolean _repaintPending;
}
