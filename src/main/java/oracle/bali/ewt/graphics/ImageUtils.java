package oracle.bali.ewt.graphics;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.net.URL;

import javax.swing.GrayFilter;
import javax.swing.JLabel;
import javax.swing.UIDefaults;

/**
 * Static helpers that load and filter images. The images returned are
 * fully loaded, so their sizes and pixels can be read at once.
 */
public final class ImageUtils
{
  /**
   * Returns the image of the resource <code>name</code> (relative to
   * <code>cls</code>, or absolute when it starts with "/"), or null if
   * there is no such resource.
   */
  public static Image getImageResource(
    Class<?> cls,
    String   name
    )
  {
    // Null when cls cannot find the resource.
    URL url = cls.getResource(name);
    if (url == null)
    {
      return null;
    }
    Image image = Toolkit.getDefaultToolkit().getImage(url);
    // Toolkit images load in the background; waiting here lets callers read the size and pixels at
    // once.
    loadImage(image);
    return image;
  }

  /**
   * Waits until <code>image</code> is loaded.
   */
  public static void loadImage(
    Image image
    )
  {
    // MediaTracker needs a component; the JLabel is never shown.
    MediaTracker tracker = new MediaTracker(_sComponent);
    tracker.addImage(image, 0);
    try
    {
      // Returns once loading ends, also on error, in which case the image has no size.
      tracker.waitForID(0);
    }
    catch (InterruptedException e)
    {
      // Keeps the interrupt for the caller; the image may then be only partly loaded.
      Thread.currentThread().interrupt();
    }
  }

  /**
   * Returns <code>image</code> filtered through <code>filter</code>.
   */
  public static Image createFilteredImage(
    Image       image,
    ImageFilter filter
    )
  {
    Image filtered = Toolkit.getDefaultToolkit().createImage(
                       new FilteredImageSource(image.getSource(), filter));
    loadImage(filtered);
    return filtered;
  }

  /**
   * Returns <code>image</code> given the colors of a look and feel by
   * the ImageFilter its defaults hold under "EWTColorizingFilter", or
   * <code>image</code> itself when they hold none.
   */
  public static Image getColorizedImage(
    Image      image,
    UIDefaults defaults
    )
  {
    Object filter = defaults.get("EWTColorizingFilter");
    // A null image, or defaults that hold no ImageFilter under the key, returns the image
    // unchanged.
    return ((image != null) && (filter instanceof ImageFilter)) ?
      createFilteredImage(image, (ImageFilter) filter) : image;
  }

  /**
   * Returns the grayed-out look of <code>image</code> for disabled
   * controls.
   */
  public static Image createDisabledImage(
    Image image
    )
  {
    // Made through a filtered source, like createFilteredImage, so it needs the same wait.
    Image disabled = GrayFilter.createDisabledImage(image);
    loadImage(disabled);
    return disabled;
  }

  private ImageUtils()
  {
  }

  /**
   * Shared by every call, for MediaTracker only.
   */
  private static final Component _sComponent = new JLabel();
}
