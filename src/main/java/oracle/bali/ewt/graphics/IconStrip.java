package oracle.bali.ewt.graphics;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * A row of equally wide icons cut from one strip image, numbered from 0
 * at the left; the strip may hold up to 31 icons.  A disabled strip gives
 * grayed icons, for the disabled state of buttons.
 */
public class IconStrip
{
  public IconStrip(Image strip, int count)
  {
    // Icons are not grayed.
    this(strip, count, false);
  }

  /**
   * count must be 1 to 31; the mask (1 << count) - 1 sets bits 0 to count - 1, so a count of 3
   * gives a mask of 7 and three cells.
   */
  public IconStrip(Image strip, int count, boolean disabled)
  {
    // an image strip of paint states holds one cell per mask bit
    _strip = new ImageStrip(strip, (1 << count) - 1);
    _icons = new Icon[count];
    _disabled = disabled;
  }

  /**
   * Returns the icon at the given index of the strip.
   */
  public Icon getIcon(int index)
  {
    // Each icon is made on first use and kept.
    if (_icons[index] == null)
    {
      // cell n of the image strip is the image of paint state 1 << (n - 1)
      Image image = _strip.getImage((index == 0) ? 0 : (1 << (index - 1)));
      // The grayed image is made once per icon, from the cut-out cell.
      if (_disabled)
        image = ImageUtils.createDisabledImage(image);

      _icons[index] = new ImageIcon(image);
    }

    return _icons[index];
  }

  private final ImageStrip _strip;
  private final Icon[] _icons;
  private final boolean _disabled;
}
