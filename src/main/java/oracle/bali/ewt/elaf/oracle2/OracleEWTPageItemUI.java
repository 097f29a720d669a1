package oracle.bali.ewt.elaf.oracle2;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.windows.WindowsEWTPageItemUI;
import oracle.bali.ewt.painter.Painter;

public class OracleEWTPageItemUI extends WindowsEWTPageItemUI
{
  /**
     Return an instance of this.
  */
  public static ComponentUI createUI(JComponent c)
  {
    // The shared instance is created lazily without synchronization, so every page item shares one
    // stateless UI object.
    if (_sInstance == null)
    {
      _sInstance = new OracleEWTPageItemUI();
    }

    return _sInstance;
  }

  /**
   * Return the painter used for the grippy of the page item.
   * @param target - the component this UI paints.
   * @return - the shared grippy painter
   */
  public Painter getGrippyPainter(JComponent target)
  {
   return PivotGrippyPainter.getPainter();

  }

  /**
   * Protected so subclasses can extend this UI while callers go through createUI.
   */
  protected OracleEWTPageItemUI()
  {
    super();    
  }

  private static OracleEWTPageItemUI _sInstance;

}
