/*
 * Animates an indeterminate busy indicator. While running, a daemon timer repeatedly increments a
 * step counter and repaints, and the look-and-feel delegate reads the running flag, the counter
 * and the label text back through getPaintData. setRunning is the single switch: it flips
 * _isRunning, announces the BUSY accessible state, and starts or kills the timer; start and stop
 * just call it. The timer is torn down when the bar stops showing or is removed, but _isRunning
 * stays set, so the next paint rebuilds the timer and the animation resumes. The accessible
 * context reports a progress-bar role and adds BUSY while running.
 */
package oracle.bali.ewt.busyBar;

import java.awt.Graphics;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.swing.JComponent;
import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.elaf.EWTBusyBarUI;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.share.thread.Periodic;
import oracle.bali.share.thread.Timer;
import oracle.bali.share.util.IntegerUtils;

///////////////////////////////////////////////////////////////////////////
// BusyBar::Comments
//
// A Busy Bar is a little like an Indeterminate Progress Bar
// (no pun intended) but does not have the ability to track progress.
// When "on", the bar just continues to fill up and then start over again.
///////////////////////////////////////////////////////////////////////////
public class BusyBar extends LWComponent implements Accessible
{
   /////////////////////////////////////////////////////////////////////////
   // BusyBar::Constructor
   /////////////////////////////////////////////////////////////////////////

   public
   BusyBar()
   {
     // Default tick interval handed to the timer's schedule call; setSpeed replaces it.
     _timerSpeed = 50;
     // Installs the delegate registered under getUIClassID in the current look and feel.
     updateUI();
   }

   /////////////////////////////////////////////////////////////////////////
   // BusyBar::getUIClassID()
   /////////////////////////////////////////////////////////////////////////

   // PUBLIC
   public String
   getUIClassID()
   {
     // UIManager.getUI uses this key to find the delegate class in the look-and-feel defaults, so
     // it must match the entry registered there.
     return "EWTBusyBarUI";
   }


   public void
   updateUI()
   {
     setUI(UIManager.getUI(this));
   }


   /////////////////////////////////////////////////////////////////////////
   // BusyBar::start()
   /////////////////////////////////////////////////////////////////////////

   public final void
   start()
   {
     setRunning(true);
   }


   /////////////////////////////////////////////////////////////////////////
   // BusyBar::stop()
   /////////////////////////////////////////////////////////////////////////

   public final synchronized void
   stop()
   {
     setRunning(false);
   }


   /////////////////////////////////////////////////////////////////////////
   // BusyBar::isRunning()
   /////////////////////////////////////////////////////////////////////////

   public boolean
   isRunning()
   {
     return _isRunning;
   }


   /////////////////////////////////////////////////////////////////////////
   // BusyBar::setRunning()
   /////////////////////////////////////////////////////////////////////////

   public final synchronized void
   setRunning(
    boolean running
    )
   {
     // A call that repeats the current state does nothing, so no duplicate accessibility event is
     // fired and the timer is not rescheduled.
     if (running != isRunning())
     {
       _isRunning = running;
       // The flag is set before startImpl runs, because startImpl does nothing unless isRunning is
       // already true.
       _fireAccessibleBusy( _isRunning);

       if (running)
       {
         startImpl();
       }
       else
       {
         stopImpl();
       }
       repaint();
     }
   }


   /////////////////////////////////////////////////////////////////////////
   // BusyBar::startImpl()
   /////////////////////////////////////////////////////////////////////////

   protected void
   startImpl()
   {
     // This guard lets paint call the method unconditionally: a stopped bar that repaints does not
     // restart its timer.
     if (isRunning())
     {
       // The timer is created lazily and reused by later schedule calls; stopImpl discards it, so
       // each restart after a stop builds a new named daemon timer.
       if(_timer == null)
       { _timer = new Periodic(new _RunnableImpl());
         ((Timer) _timer).setName("BusyBar");
         ((Timer) _timer).setDaemon(true);
       }
       ((Timer) _timer).schedule(_timerSpeed);
     }
   }


   /////////////////////////////////////////////////////////////////////////
   // BusyBar::stopImpl()
   /////////////////////////////////////////////////////////////////////////

   protected void
   stopImpl()
   {
     // Does nothing when no timer exists, so removeNotify and the tick runnable can both call it
     // repeatedly.
     if(_timer != null)
     { 
       ((Timer) _timer).kill();
       // Clearing the reference is what tells paint and startImpl that a new timer must be built;
       // _isRunning is left untouched here.
       _timer = null;
     }
   }


   /////////////////////////////////////////////////////////////////////////
   // BusyBar::setText()
   /////////////////////////////////////////////////////////////////////////

   public void
   setText(
     String text
     )
   {
     // Null is stored as the empty string, so getText never returns null and the equals check
     // below cannot throw.
     if (text == null)
     {
       text = _EMPTY_TEXT;
     }
     // Repaints only when the label actually changes.
     if (!text.equals(_text))
     {
       _text = text;

       repaint();
     }
   }


   /////////////////////////////////////////////////////////////////////////
   // BusyBar::getText()
   /////////////////////////////////////////////////////////////////////////

   public String
   getText()
   {
     return _text;
   }



   /////////////////////////////////////////////////////////////////////////
   // BusyBar::setSpeed()
   /////////////////////////////////////////////////////////////////////////

   public synchronized void
   setSpeed(
     int speed
     )
   {

     // There is no range check; the value goes straight to the timer's schedule call.
     _timerSpeed = speed;
     // A live timer is rescheduled at once, so the new interval applies without restarting the
     // bar.
     if(_timer != null)
     { 
       ((Timer) _timer).schedule(_timerSpeed);
     }
   }

   /////////////////////////////////////////////////////////////////////////
   // BusyBar::getSpeed()
   /////////////////////////////////////////////////////////////////////////

   public int
   getSpeed()
   {
     return _timerSpeed;
   }


   /////////////////////////////////////////////////////////////////////////
   // BusyBar::removeNotify()
   /////////////////////////////////////////////////////////////////////////

   public void
   removeNotify()
   {
     super.removeNotify();
     // Stops the animation thread once the component leaves its hierarchy; because _isRunning
     // stays true, a paint after the bar is re-added restarts it.
     stopImpl();
   }


   /////////////////////////////////////////////////////////////////////////
   // BusyBar::paint()
   /////////////////////////////////////////////////////////////////////////

   public void
   paint(
     Graphics g
     )
   {
     super.paint(g);

     // Restarts a timer that removeNotify or the tick runnable dropped; startImpl itself checks
     // isRunning, so a stopped bar stays still.
     if(_timer == null)
     {
       startImpl();
     }
   }


   /////////////////////////////////////////////////////////////////////////
   // BusyBar::getPaintData()
   /////////////////////////////////////////////////////////////////////////

   protected Object
   getPaintData(
     Object key
     )
   {
     if (EWTBusyBarUI.IS_RUNNING_KEY.equals(key))
     {
       // The delegate receives the running flag boxed as a Boolean.
       return (isRunning() ? Boolean.TRUE : Boolean.FALSE);
     }
     else if (EWTBusyBarUI.STATE_KEY.equals(key))
     {
       // The current animation step goes out as a boxed Integer; it grows by one per tick, is
       // never reset, and wraps to negative past Integer.MAX_VALUE.
       return IntegerUtils.getInteger(_state);
     }
     else if (PaintContext.LABEL_KEY.equals(key))
     {
       // Label text is supplied under the generic paint-context label key.
       return getText();
     }
     else
     {
       return super.getPaintData(key);
     }
   }

   /////////////////////////////////////////////////////////////////////////
   // BusyBar::paramString()
   /////////////////////////////////////////////////////////////////////////

   protected String
   paramString()
   {
     String str = super.paramString();


     // Adds a running marker to the debugging parameter string only while the bar is active.
     if (isRunning())
       str = str + ",running";

     return str;
   }

  // (AccessibleContext) Accessibility support
  public AccessibleContext getAccessibleContext()
  {
    // Created on the first request and cached in the inherited field, which _fireAccessibleBusy
    // also reads.
    if(accessibleContext == null)
      accessibleContext = new AccessibleBusyBar(this);
    return accessibleContext;
  }

  private void _fireAccessibleBusy(boolean newValue)
  {
    // Reads the field instead of calling getAccessibleContext, so no context is created just to
    // fire an event; when none exists the event is skipped.
    AccessibleContext ac = accessibleContext;

    if (ac != null)
    {
      // Starting reports BUSY as the new value with a null old value; stopping reports BUSY as the
      // old value with a null new value.
      ac.firePropertyChange (AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                             (newValue ? null : AccessibleState.BUSY),
                             (newValue ? AccessibleState.BUSY : null));
    }
  }

  /////////////////////////////////////////////////////////////////////////
  // (AccessibleJComponent) This class implements accessibility support for the
  //    Busy Bar.  It provides implementations of the Java Accessibility API
  //  appropriate for Busy Bar user-interface elements.
  /////////////////////////////////////////////////////////////////////////
  protected static class AccessibleBusyBar
      extends JComponent.AccessibleJComponent
  {
    protected AccessibleBusyBar(BusyBar b)
    {
      // AccessibleJComponent is an inner class of JComponent, so its constructor needs the
      // enclosing component, passed through this qualified super call.
      b.super();
      busyBar = b;
    }

    public AccessibleStateSet getAccessibleStateSet() {
      AccessibleStateSet states = super.getAccessibleStateSet();
      // BUSY is added on each query from the live running flag, which matches the property changes
      // fired by setRunning.
      if (busyBar.isRunning()) {
        states.add(AccessibleState.BUSY);
      }
      return states;
    }

    public AccessibleRole getAccessibleRole() {
      return AccessibleRole.PROGRESS_BAR;
    }

    private final BusyBar busyBar;

  } // End of AccessibleBusyBar

   /////////////////////////////////////////////////////////////////////////
   // (PRIVATE INNER CLASS) - MAIN LOOP FOR BUSYBAR THREAD
   /////////////////////////////////////////////////////////////////////////

   private class     _RunnableImpl implements Runnable
   {
     public void
     run()
     {
       // Runs on the timer's thread. While the bar is showing, each tick advances the step and
       // requests a repaint; once it is hidden the timer is killed, and paint rebuilds it when the
       // bar is drawn again.
       if(isShowing())
       {
         _state++;
         repaint();
       }
       else
       {
         stopImpl();
       }
     }
   }

   /////////////////////////////////////////////////////////////////////////
   // (PRIVATE DATA)
   /////////////////////////////////////////////////////////////////////////

   private final static String _EMPTY_TEXT = "";
   /**
    * Null whenever no animation timer exists; paint and startImpl use this to decide whether to
    * build one.
    */
   private Periodic _timer;
   private int _timerSpeed;
   private String _text = _EMPTY_TEXT;
   /**
    * Animation step counter, advanced by each tick and exposed to the delegate through STATE_KEY.
    */
   private int _state;
   private boolean _isRunning;
}
