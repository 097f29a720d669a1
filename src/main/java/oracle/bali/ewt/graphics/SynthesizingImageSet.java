package oracle.bali.ewt.graphics;

import java.awt.Image;

/**
 * An image strip holding the images of its first <code>count</code> paint
 * states, that makes the disabled image itself, grayed from the normal
 * one, when the strip holds none.
 */
public class SynthesizingImageSet extends ImageStrip
{
  public SynthesizingImageSet(Image strip, int count)
  {
    // With a count of 1 the mask is 1 and the strip holds only the normal image.
    super(strip, (1 << count) - 1);
    // Paint state 1 is the disabled flag, so any count above 1 gives the strip a disabled image.
    _holdsDisabled = count > 1;
  }

  public Image getImage(int paintState)
  {
    // Without the disabled flag, or with a strip that holds it, the strip answers. Otherwise
    // disabled wins over every other flag.
    if (((paintState & _DISABLED) == 0) || _holdsDisabled)
      return super.getImage(paintState);

    // Grayed once from the normal image and kept.
    if (_disabledImage == null)
      _disabledImage = ImageUtils.createDisabledImage(super.getImage(0));
    return _disabledImage;
  }

  // paint state flag of a disabled control
  private static final int _DISABLED = 1;

  private final boolean _holdsDisabled;
  private Image _disabledImage;
}
