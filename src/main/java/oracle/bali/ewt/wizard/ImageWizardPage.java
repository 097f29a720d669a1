package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.PixelGrabber;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.graphics.ImageUtils;

/**
 * <p>An implementation of <code>WizardPage</code> which
 * contains a wizard image and an interactive area.
 * On the left of the page is the wizard image
 * with a colored strip.
 * On the right is an area for an interactive child panel.
 *
 */
public class ImageWizardPage extends WizardPage
{
  /**
   * Construct an ImageWizardPage.
   * Items must be added to both the image area and the interactive
   * area separately.
   */
  public ImageWizardPage() 
  {
    this(null,null,"");
  }

  /**
   * Construct an ImageWizardPage with the specified image in the image well,
   * specified child component in the interactive area, and specified title.
   * @param comp The interactive component to add to this
   *  <code>ImageWizardPage</code>
   * @param image The image to add to this <code>ImageWizardPage</code>
   * @param title The title of this <code>ImageWizardPage</code>
   */
  public ImageWizardPage(
    Component comp,
    Image     image,
    String    title) 
  {
    // getContent() is later cast to AccessibleLWComponent, so the content handed to the superclass
    // must be one.
    super(new AccessibleLWComponent(),title);
    
    _imageCanvas = new ColorStrip(this, image);
    _interactiveComponent = new AccessibleLWComponent();
    _interactiveComponent.setOpaque(Boolean.TRUE.equals(UIManager.get("EWTWizardPanels.opaque")));
    _interactiveComponent.setLayout(new BorderLayout());
    _interactiveComponent.setBorder(_sInteractiveBorder);
  
    // This must come after _interactiveComponent is built, because the component is added into it.
    // A null comp leaves the area empty.
    setInteractiveArea(comp);
   

    AccessibleLWComponent panel = (AccessibleLWComponent) getContent();
    panel.setBorder(_sContentBorder);
    panel.setLayout(new BorderLayout());
    panel.add(_imageCanvas, BorderLayout.WEST);
    panel.add(_interactiveComponent, BorderLayout.CENTER);
  }

  /**
   * Return the current image for this page.
   * @return the image for this page
   * @see #setImage
   */
  public Image getImage()
  {
    return _imageCanvas.getImage();
  }

  /**
   * Set the current image for this page.
   * @param newImage the new image for this page
   * @see #getImage
   */
  public void setImage(Image newImage)
  {
    _imageCanvas.setImage(newImage);
  }

  /**
   * Returns the interactive area for this page.
   * @return the interactive area in this page
   * @see #setInteractiveArea
   */
  public Component getInteractiveArea()
  {
    return _interactiveArea;
  }

  /**
   * Set the interactive area for this page to the specified component.
   * @param  newArea the new interactive area
   * @see #getInteractiveArea
   */
  public void setInteractiveArea(Component newArea)
  {
    Component oldComponent = _interactiveArea; 
    // Setting the same component again, or null over null, does nothing. This keeps the component
    // from being removed and re-added.
    if(oldComponent == newArea)
      return; 
    if (oldComponent != null)
      _interactiveComponent.remove(oldComponent); 
    _interactiveArea = newArea;
    if (newArea != null)
    {
      _interactiveComponent.add(newArea,BorderLayout.CENTER);
    }
  }  

  // Inner class which describes the details of a particular version of the
  // UI spec image.
  private static class ImageVersionDetails
  {
    ImageVersionDetails(Color topColor, Color bottomColor, int stripWidth,
                        int imageWidth, int imageHeight)
    {
      _topColor = topColor;
      _bottomColor = bottomColor;
      _stripWidth = stripWidth;
      _imageWidth = imageWidth;
      _imageHeight = imageHeight;
    }

    public  Color getTopColor()
    {
      return _topColor;
    }

    public Color getBottomColor()
    {
      return _bottomColor;
    }

    public int getStripWidth()
    {
      return _stripWidth;
    }

    public int getUISpecImageHeight()
    {
      return _imageHeight;
    }

    public int getUISpecImageWidth()
    {
      return _imageWidth;
    }

    /**
     * Returns whether the specified Image matches all the criteria to be a
     * valid image of that version.
     *
     * <p>The image must have the UI spec dimensions of the version, and its
     * top left and bottom left pixels must have the version's top and
     * bottom colors.
     */
    public boolean isImageOfThisVersion(Image image)
    {
      if (image == null)
        return false;

      // Check the specified image has the UI spec dimensions
      int imageWidth  = image.getWidth(_sImageObserver);
      int imageHeight = image.getHeight(_sImageObserver);

      // The size must match exactly, which is 120 x 200 for every known version. An image whose
      // size is not yet known reports -1, so it never matches.
      boolean isOfCorrectDimensions =
        ((imageWidth  == getUISpecImageWidth()) &&
         (imageHeight == getUISpecImageHeight())) ? true : false;

      if (!isOfCorrectDimensions)
      {
        return false;
      }

      int[] topPixel    = new int[1];
      int[] bottomPixel = new int[1];
      // Each grabber copies one pixel from the left column: row 0 and row imageHeight - 1. The
      // scansize is the image width, but only offset 0 of the one-element array is written.
      PixelGrabber topPixelGrabber     =
        new PixelGrabber(image, 0,              0, 1, 1, topPixel,    0, imageWidth);
      PixelGrabber bottomPixelGrabber  =
        new PixelGrabber(image, 0, imageHeight-1, 1, 1, bottomPixel, 0, imageWidth);

      // If the grab is interrupted, the arrays stay 0. A Color built from r, g, b has alpha 0xFF
      // in getRGB(), so 0 never matches and the image is treated as not of this version.
      try
      {
        // grab the top and bottom pixels
        topPixelGrabber.grabPixels();
        bottomPixelGrabber.grabPixels();
      }
      catch (InterruptedException e2)
      {}

      return (
               (topPixel[0]    == getTopColor().getRGB()) &&
               (bottomPixel[0] == getBottomColor().getRGB())
             );

    }

    private Color _topColor;
    private Color _bottomColor;
    private int   _stripWidth;
    private int   _imageHeight;
    private int   _imageWidth;
  }

  // The known versions of the UI spec image, checked in this order.
  private static final ImageVersionDetails[] _sImageVersionDetails =
    new ImageVersionDetails[] {
      new ImageVersionDetails(new Color(0x33, 0x66, 0x99),
                              new Color(0x66, 0x99, 0xCC),
                              96, 120, 200),
      new ImageVersionDetails(new Color(0x33, 0x66, 0x99),
                              new Color(0x99, 0xCC, 0xFF),
                              120, 120, 200),
      new ImageVersionDetails(new Color(0x40, 0x60, 0x80),
                              new Color(0x60, 0xA0, 0xC0),
                              120, 120, 200) {
                                // This version additionally requires the default toolkit's colour
                                // model to use 8 bits per pixel. On any other depth it never
                                // matches, even with the right pixels.
                                public boolean isImageOfThisVersion(Image image)
                                {
                                  // This version only matches on an 8 bit display.
                                  ColorModel colorModel = 
                                      Toolkit.getDefaultToolkit().getColorModel();
                                  if (colorModel.getPixelSize() != 8)
                                    return false;
                                  else
                                    return super.isImageOfThisVersion(image);
                                }
                              },
    };

  // Private inner class which extends AccessibleLWComponent to provide a
  // component in which it paints the background of the ImageWizardPage,
  // consisting of the colored strip, plus space for an image.
  private static class ColorStrip
    extends AccessibleLWComponent
  {
    public ColorStrip(ImageWizardPage page, Image image) 
    {
      owner = page;
      setImage(image);
    }

    public Dimension getPreferredSize() 
    {
      // Without an image the column still reserves 120 x 200, the same size as the known versions.
      // An unrecognised image uses its own size, and a recognised one uses its version's size.
      if (_image == null)
        return new Dimension(_sNullImgWidth,_sNullImgHeight);
      else if (_imageVersionDetails == null)
        return new Dimension(_image.getWidth(this),_image.getHeight(this));
      else
        return new Dimension(_imageVersionDetails.getUISpecImageWidth(),
                             _imageVersionDetails.getUISpecImageHeight());
    }

    public void setImage(Image newImage)
    {
      _image = newImage;

      // Version detection reads the width, height and corner pixels, so the image is loaded first.
      ImageUtils.loadImage(_image);

      // Determine what UI spec version this image represents
      _imageVersionDetails = _getImageVersionDetails();
    }

    public Image getImage()
    {
      return _image;
    }

    protected void paintComponent(Graphics g) 
    {
      // We need an image
      if(_image == null) 
        return;

      Dimension         size    = getSize();
      int               imageHeight;

      if(_imageVersionDetails != null)
      {
        // Paint the strip in the version's colors
        g.setColor(_imageVersionDetails.getTopColor());
        // The strip's top half gets the top colour and its bottom half the bottom colour, each
        // spanning the version's strip width (96 or 120).
        g.fillRect(0, 0, _imageVersionDetails.getStripWidth(), size.height / 2);
        g.setColor(_imageVersionDetails.getBottomColor());
        g.fillRect(0, size.height / 2, _imageVersionDetails.getStripWidth(), size.height / 2);
        imageHeight = _imageVersionDetails.getUISpecImageHeight();
      }
      else
      {
        // Not a UI spec image; just use the image's own height.
        imageHeight = _image.getHeight(this);
      }

      // Center the image vertically
      int imageY = (size.height / 2) - (imageHeight / 2);

      // The image is drawn at x 0, so it covers the strip. For example, a height of 300 and an
      // image of 200 give y = 150 - 100 = 50.
      g.drawImage(_image, 0, imageY, this);
    }

    // Method which determines the UI spec image version
    private ImageVersionDetails _getImageVersionDetails()
    {
      // The first matching entry in _sImageVersionDetails wins. The result is null for a null
      // image or when nothing matches.
      ImageVersionDetails versionToReturn = null;

      if (_image != null)
      {
        for (int i = 0; i < _sImageVersionDetails.length; i++)
        {
          if (_sImageVersionDetails[i].isImageOfThisVersion(_image))
          {
            versionToReturn = _sImageVersionDetails[i];
            break;
          }
        }
      }

      return versionToReturn;
    }

    private ImageVersionDetails _imageVersionDetails;
    private Image _image;
    private final ImageWizardPage owner;
  }

  /**
   * Leaves a 16 pixel gap between the image column and the interactive area.
   */
  private static final Border _sInteractiveBorder =
                    new EmptyBorder( 0, 16, 0, 0);
  private static final Border _sContentBorder =
                    new EmptyBorder( 10, 10, 10, 10);
   /**
    * Shared observer used only to read width and height during version checks.
    */
   private static final LWComponent _sImageObserver = new LWComponent();
                                           
  private static final int _sNullImgWidth = 120;
  private static final int _sNullImgHeight = 200;
  private ColorStrip      _imageCanvas;
  private JComponent _interactiveComponent;
  private Component               _interactiveArea;

}
