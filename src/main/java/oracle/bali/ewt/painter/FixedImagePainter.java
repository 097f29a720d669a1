package oracle.bali.ewt.painter;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Paints one given image, whatever the paint data; its size is always the
 * image's.
 */
public class FixedImagePainter extends FixedIconPainter
{
  public FixedImagePainter(Image image)
  {
    // Wrapping the image as an ImageIcon sends it through IconPainter's Icon branch.
    super(new ImageIcon(image));
  }
}
