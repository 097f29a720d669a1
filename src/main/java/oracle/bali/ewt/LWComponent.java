package oracle.bali.ewt;

import java.awt.AWTEvent;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import oracle.bali.ewt.elaf.basic.BasicLookAndFeel;
import oracle.bali.ewt.elaf.oracle.OracleLookAndFeel;
import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;

/**
 * Base of the EWT controls: a Swing component painted by its UI
 * delegate, with painters reading what they paint from its paint
 * context. Creating the first one installs the default elaf look and
 * feel when none is installed. Subclasses give the paint data of their
 * keys in getPaintData, and handle events of their own types in
 * processEventImpl.
 */
public class LWComponent extends JComponent
{
  public LWComponent()
  {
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
   * Returns the reading direction: 1 left to right, 2 right to left.
   */
  public int getReadingDirection()
  {
    return getPaintContext().getReadingDirection();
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
    if ((_freezeCount > 0) && (--_freezeCount == 0) && _repaintPending)
    {
      _repaintPending = false;
      repaint();
    }
  }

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
    return ((_PaintContext) getPaintContext()).__getComponentState();
  }

  protected void processEvent(
    AWTEvent event
    )
  {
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
      return super.getPaintState();
    }
  }

  private PaintContext _paintContext;
  private int _freezeCount;
  private boolean _repaintPending;
}
