/*
 * UIManager calls createUI for each internal frame; BasicInternalFrameUI installs what
 * createNorthPane returns as the frame's title pane.
 */
package oracle.bali.ewt.olaf;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/**
 * Internal frame UI whose title pane is a TitleBar.
 */
public class OracleInternalFrameUI extends BasicInternalFrameUI
{
  public static ComponentUI createUI(JComponent c)
  {
    // A c that is not a JInternalFrame fails the cast.
    return new OracleInternalFrameUI((JInternalFrame)c);
  }

  public OracleInternalFrameUI(JInternalFrame frame)
  {
    super(frame);
  }

  protected JComponent createNorthPane(JInternalFrame frame)
  {
    return new TitleBar(frame);
  }
}
