package oracle.bali.ewt.elaf.oracle2;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.windows.WindowsEWTPivotHeaderUI;
import oracle.bali.ewt.painter.Painter;

public class OracleEWTPivotHeaderUI extends WindowsEWTPivotHeaderUI 
{
  /**
     Return the shared instance of this.
   */
  public static ComponentUI createUI(JComponent c)
  {
    if (_sInstance == null)
    {
      // Runs the superclass factory before the first instance exists, so any static setup it does
      // is in place first.
      WindowsEWTPivotHeaderUI.createUI(c);
      _sInstance = new OracleEWTPivotHeaderUI();
    }

    return _sInstance;
  }

  /**
     Create a default painter for the respective header orientations.
   */
  public Painter getDefaultHeaderItemPainter(JComponent target, boolean horizontal){
    return PivotHeaderGrippyPainter.getPainter(horizontal);
 }

  /**
   * Return the default painter for a header item with a border.
   */
  public Painter getDefaultHeaderItemPainterWithBorder(JComponent target){
    return PivotHeaderGrippyPainterWithBorder.getPainter();
  }

  /**
   * Private so the only instance comes from createUI.
   */
  private  OracleEWTPivotHeaderUI()
  {
    super();
  }

  private static OracleEWTPivotHeaderUI _sInstance;
}
