package oracle.bali.ewt.statusBar;

import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;

/**
 * A bar of items, such as labels, along the bottom of a window. The
 * items added are laid out in a row by the status bar's UI, which gives
 * each item a border and paints splitters between them and at both
 * ends; the first item takes the width left over.
 */
public class StatusBar extends LWComponent
{
  public StatusBar()
  {
    // The UI looked up for EWTStatusBarUI lays out and paints the items, so it must be installed
    // at creation.
    updateUI();
  }

  public String getUIClassID()
  {
    return "EWTStatusBarUI";
  }

  public void updateUI()
  {
    setUI(UIManager.getUI(this));
  }
}
