/*
 * Gives every PivotTable one shared Windows delegate that installs colors, opacity and a border,
 * and supplies that border through the UIDefaults hook. installUI looks at the table's parent at
 * that moment: inside a JViewport, the border goes on the enclosing JScrollPane; otherwise it goes
 * on the table itself. uninstallUI undoes both placements.
 */
package oracle.bali.ewt.elaf.windows;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTPivotTableUI;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.pivot.PivotTable;
import oracle.bali.ewt.border.BorderAdapter;

/**
 * WindowsEWTPivotTableUI
 */
public class WindowsEWTPivotTableUI extends EWTPivotTableUI
{
  //---------------------------------------------------------------------------
  // ---> Public methods
  //---------------------------------------------------------------------------

  // instance factory
  public static ComponentUI createUI(JComponent component)
  {
    // The first call creates the delegate and every later call returns that same object, so it
    // must keep no per-component state.
    if (_sInstance == null)
    {
      _sInstance = new WindowsEWTPivotTableUI();
    }
    return _sInstance;
  }

  // PivotTable UI install method
  public void installUI(JComponent component)
  {
    // Swing's installColors replaces only colors that are null or UIResource, so colors set by the
    // application are kept.
    LookAndFeel.installColors(component, 
                              "EWTPivotTable.background",
                              "EWTPivotTable.foreground");
    // The parent is read only once, here; a table added to a viewport after install keeps its own
    // border and the scroll pane gets none.
    Component parent = component.getParent();
    if (parent != null && parent instanceof JViewport)
    {
        if (parent instanceof JViewport)
        {
            Container grandParent = parent.getParent();
            // A viewport whose parent is not a JScrollPane gets no border, and the table itself
            // gets none either.
            if (grandParent instanceof JScrollPane)
            {
                // this is the case where the pivottable is contained in a
                // scrollpane
                LookAndFeel.installBorder(((JScrollPane) grandParent),
                                          "EWTPivotTable.scrollPaneBorder");
            }
        }
    }
    else
      LookAndFeel.installBorder(component, "EWTPivotTable.border");

    ((PivotTable) component).setOpaque(true);
  }

  public void uninstallUI(JComponent component)
  {
    // This runs whether or not the border was placed on the table at install.
    LookAndFeel.uninstallBorder(component);

    Component parent = component.getParent();
    if (parent != null && parent instanceof JViewport)
    {
        Container grandParent = parent.getParent();
        if (grandParent instanceof JScrollPane)
        {
          // this is the case where the pivottable is contained in a 
          // scrollpane. 
          LookAndFeel.uninstallBorder(((JScrollPane)grandParent));
        }
    }
  }

  // The painter used to paint the "button" corners.
  public Painter getCornerPainter(JComponent component, int corner)
  {
    return WindowsPivotCornerPainter.getPainter(corner);
  }

  // The size of the selector.
  public int getSelectorSize(JComponent component)
  {
    return 11;
  }

  //---------------------------------------------------------------------------
  // ---> Class utility methods
  //---------------------------------------------------------------------------
  
  // Intercept UIDefault accesses
  public static Object instantiate(UIDefaults table, Object key, String cl)
  {
    // Both keys resolve to the same shared border; any other key yields null.
    if ("EWTPivotTable.border".equals(key))
      return _BORDER;
    else if("EWTPivotTable.scrollPaneBorder".equals(key))
      return _BORDER;
    else
      return null;
  }

  // ---> Implementation methods
  //---------------------------------------------------------------------------
  // Constructor
  private WindowsEWTPivotTableUI()
  {
  }

  //---------------------------------------------------------------------------
  // ---> Data members
  //---------------------------------------------------------------------------
  
  // The sole instance of this UI delegate.
  private static WindowsEWTPivotTableUI _sInstance;
  
  /**
   * One instance serves every table and scroll pane that asks for these keys.
   */
  private static final Border _BORDER =
    new BorderAdapter(new WindowsInsetBorderPainter(false));
}
