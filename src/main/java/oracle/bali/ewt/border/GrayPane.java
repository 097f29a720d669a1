package oracle.bali.ewt.border;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * A panel in the look and feel's gray pane colors and border, which sets a
 * group of controls apart.
 */
public class GrayPane extends JPanel
{
  public GrayPane()
  {
  }

  /**
   * Creates a gray pane holding the component in its center.
   */
  public GrayPane(Component content)
  {
    super(new BorderLayout());
    add(content, BorderLayout.CENTER);
  }

  public void updateUI()
  {
    super.updateUI();
    // Done in updateUI, so the colors follow a change of look and feel.
    LookAndFeel.installColors(this, "EWTGrayPane.background",
                              "EWTGrayPane.foreground");
    // The border is installed only when the look and feel gives one; otherwise the panel keeps its
    // border.
    if (UIManager.get("EWTGrayPane.border") != null)
      LookAndFeel.installBorder(this, "EWTGrayPane.border");
  }
}
