/*
 * Lets the user pick a color with the mouse on a 150 by 150 hue and saturation image plus a
 * 10-pixel-wide brightness strip with an arrow gauge beside it. Mouse presses, releases and drags
 * on any of the three go through Listener to _updateColor, which converts the pointer position
 * into the shared fields _x, _y and _brightness, builds an HSB color, stores it and repaints.
 * colorChanged runs the reverse mapping in _updateLocation. The crosshair on the canvas and the
 * gauge arrow are drawn from those same shared fields, and the strip is regenerated whenever they
 * change, since its hue and saturation follow the crosshair.
 */
package oracle.bali.ewt.chooser.color;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.MemoryImageSource;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.border.UIBorderFactory;
import oracle.bali.ewt.imageCanvas.ImageCanvas;

//-------------------------------------------------------------------------------
class ImageComponent extends BaseColorEditor
{
  //---------------------------------------------------------------------------
  public ImageComponent()
  {
    // Mouse listener shared by the canvases and the gauge
    Listener listener = new Listener(this);

    // Label and image canvas panel
    setLayout(new BorderLayout(0, 5));

    // A single space keeps the label's height nonzero until updateLabels sets its text.
    _label = new JLabel(" ");
    add("North", _label);

    // Main panel
    Container panel1 = new JPanel(new BorderLayout(10, 0));

    // Create the image canvas for the color selector
    _imageCanvas = new Canvas(this);
    // The hue and saturation image does not depend on the current color, so it is built once here.
    _imageCanvas.setImage(_createImage());
    _imageCanvas.addMouseListener(listener);
    _imageCanvas.addMouseMotionListener(listener);
    _imageCanvas.setName(_COLOR_CANVAS_NAME);

    // Create panel for the canvas border
    JPanel colorSelectorBorderPanel = new JPanel(new BorderLayout());
    // Placing the canvas in the North of each BorderLayout panel keeps it at its fixed preferred
    // height instead of stretching it vertically.
    colorSelectorBorderPanel.setBorder(
                 UIBorderFactory.getLoweredBevelBorder());
    colorSelectorBorderPanel.add("North", _imageCanvas);

    // Create panel to hold canvas with border
    Container panel2 = new JPanel(new BorderLayout());
    panel2.add("North", colorSelectorBorderPanel);

    // Add panel holding the color selector to the main panel
    panel1.add("Center", panel2);

    // Create sub panel to hold the brightness selector
    Container panel3 = new JPanel(new BorderLayout());

    // Create the brightness gauge
    _briGauge = new Gauge(this);
    _briGauge.addMouseListener(listener);
    _briGauge.addMouseMotionListener(listener);
    _briGauge.setName(_BRIGHTNESS_SLIDER_NAME);

    // Create the image canvas for the brightness selector
    _briCanvas = new ImageCanvas();
    // The 5-pixel empty top border pushes the strip down; the gauge arrow adds the same 5 pixels
    // so it lines up with the strip image.
    _briCanvas.setBorder(new EmptyBorder(5, 0, 0, 0));
    // The strip is created before any color arrives, from the initial _x and _y of 0, giving a
    // white-to-black strip.
    _setBrightnessImage();
    _briCanvas.addMouseListener(listener);
    _briCanvas.addMouseMotionListener(listener);
    _briCanvas.setName(_BRIGHTNESS_CANVAS_NAME);

    // Add the canvas and the gauge to the sub panel
    panel3.add("West", _briCanvas);
    panel3.add("Center", _briGauge);

    // Add the sub panel to the main panel
    panel1.add("East", panel3);

    // Add the main panel to label/canvas panel
    add("Center", panel1);
   }

  //---------------------------------------------------------------------------
  public void setEnabled(boolean enabled)
  {
    // All interactive parts follow the panel's state; _updateColor also checks isEnabled, so
    // clicks on a disabled panel change nothing.
    super.setEnabled(enabled);
    _label.setEnabled(enabled);
    _imageCanvas.setEnabled(enabled);
    _briCanvas.setEnabled(enabled);
    _briGauge.setEnabled(enabled);
  }

  ////////////////////////////////////////////////////////////////////////////
  // Abstract method implementations

  protected void colorChanged(Color color)
  {
    // The crosshair, arrow and strip are moved to match the new color; nothing is stored back, so
    // there is no feedback loop.
    _updateLocation(color);
  }

  protected void updateLabels(Locale locale)
  {
    String label = __getTranslatedString(locale, _KEY_LABEL);
    _label.setText(label);
  }

  ////////////////////////////////////////////////////////////////////////////
  // Private methods

  //---------------------------------------------------------------------------
  private void _updateColor(Object source, float x, float y)
  {
    // If the color chooser component is disabled, don't update color.
    if (!isEnabled())
      return;

    // y is clamped to 0 through 150 for every source, so dragging past the edge pins the selection
    // to the edge.
    if (y < 0)
      y = 0;
    else if (y > _HEIGHT)
      y = _HEIGHT;

    // If the mouse is over the image canvas
    if (source == _imageCanvas)
    {
      // x is clamped and used only for the color canvas; on the strip and the gauge only the
      // vertical position matters.
      if (x < 0)
        x = 0;
      else if (x > _WIDTH)
        x = _WIDTH;

      // The canvas point maps to hue 1 - x/150 and saturation y/150; for example, x = 75, y = 30
      // gives hue 0.5 and saturation 0.2.
      _x = x;
      _y = y;
    }
    else // Otherwise, the mouse is over the brightness selector
    {
      // Brightness is 1 - y/150, so y = 0 is full brightness and y = 150 is black.
      _brightness = y;
    }

    // Set the color in the color chooser.
    Color color = Color.getHSBColor(1.0f - _x / _WIDTH,
                                          _y / _HEIGHT,
                              1.0f - _brightness / _HEIGHT);
    storeColor(color);

    // Repaint the image canvas and brightness selector
    _imageCanvas.repaint();
    // The strip is rebuilt because its hue and saturation come from the crosshair position, which
    // may just have moved.
    _setBrightnessImage();
  }

  //---------------------------------------------------------------------------
  private void _updateLocation(Color color)
  {
    // _updateLocation inverts the mapping in _updateColor; for example, a hue of 0.25 puts the
    // crosshair at x = 150 - 37.5 = 112.5.
    float[] hsb = Color.RGBtoHSB(color.getRed(),
                                 color.getGreen(),
                                 color.getBlue(), null);
    _x = _WIDTH - _WIDTH * hsb[0];
    _y = _HEIGHT * hsb[1];
    _brightness = _HEIGHT - _HEIGHT * hsb[2];

    _imageCanvas.repaint();
    _setBrightnessImage();
  }

  //---------------------------------------------------------------------------
  private void _setBrightnessImage()
  {
    // Pixels are filled row by row into a 10 by 150 array, one packed RGB value per pixel.
    int[] pixels = new int[_BRI_IMAGE_SIZE];

    int offset = 0;

    // Hue and saturation are taken from the crosshair, so the strip shows the currently selected
    // hue and saturation at every brightness.
    float hue = 1.0f - _x / _WIDTH;
    float sat = _y / _HEIGHT;
    float bri = 1.0f;

    // Brightness drops by 1/150 per row, from 1.0 in row 0 to about 0.0067 in row 149.
    float gradient = 1.0f / _HEIGHT;

    for (int row = 0; row < _HEIGHT; row++)
    {
      // One color is computed per row and copied across all 10 columns.
      int  rgb  = Color.HSBtoRGB(hue, sat, bri);

      for (int column = 0; column < _BRI_WIDTH; column++)
        pixels[offset++] = rgb;

      bri -= gradient;
    }

    // The scan size equals the row width, so rows are read back to back from the array.
    Image image = createImage(new MemoryImageSource(_BRI_WIDTH,
                                                    _HEIGHT,
                                                    pixels,
                                                    0,
                                                    _BRI_WIDTH));

    _briCanvas.setImage(image);
    // The gauge repaints here so its arrow follows any new _brightness.
    _briGauge.repaint();
  }

  //---------------------------------------------------------------------------
  private Image _createImage()
  {
    // Builds a 150 by 150 image where columns vary hue and rows vary saturation, all at full
    // brightness.
    int[] pixels = new int[_IMAGE_SIZE];

    int offset = 0;

    float gradient = 1.0f / _WIDTH;

    float sat = 0.0f;

    for (int row = 0; row < _HEIGHT; row++)
    {
      // Each row restarts at hue 1.0 and drops by 1/150 per column, matching hue = 1 - x/150 used
      // for mouse picks.
      float hue = 1.0f;

      for (int column = 0; column < _WIDTH; column++)
      {
        pixels[offset++] = Color.HSBtoRGB(hue, sat, 1.0f);
        hue -= gradient;
      }

      // Saturation rises by 1/150 per row, from 0 at the top to about 0.993 in the last row,
      // matching saturation = y/150.
      sat += gradient;
    }

    return createImage(new MemoryImageSource(_WIDTH,
                                             _HEIGHT,
                                             pixels,
                                             0,
                                             _WIDTH));
  }

  ////////////////////////////////////////////////////////////////////////////
  // Members

  private JLabel      _label;
  private ImageCanvas _imageCanvas;
  private ImageCanvas _briCanvas;
  private Gauge       _briGauge;

   // x, y, and brightness values
  private float _x = 0.0f;
  private float _y = 0.0f;
  /**
   * Starting _brightness at the bottom of the strip means the initial selection is black, with the
   * crosshair at the top-left corner.
   */
  private float _brightness = _HEIGHT;

  //---------------------------------------------------------------------------
  private static class Canvas extends ImageCanvas
  {
    public Canvas(ImageComponent owner)
    {
      super();

      this.owner = owner;

      // The canvas is fixed at 150 by 150 so mouse coordinates map one to one onto the image
      // pixels used in _updateColor.
      setMinimumSize(_SIZE_IMAGE);
      setMaximumSize(_SIZE_IMAGE);
      setPreferredSize(_SIZE_IMAGE);
    }

    public void paintOverChildren(Graphics g)
    {
      // Draws an 11-pixel X centered on the truncated crosshair position.
      int x = (int) owner._x;
      int y = (int) owner._y;

      g.setColor(Color.black);
      g.drawLine(x-5, y-5, x+5, y+5);
      g.drawLine(x-5, y+5, x+5, y-5);
    }

    private final ImageComponent owner;
  }

  //---------------------------------------------------------------------------
  private static class Gauge extends JPanel
  {
    public Gauge(ImageComponent owner)
    {
      super();

      this.owner = owner;

      setMinimumSize(_SIZE_GAUGE);
      setMaximumSize(_SIZE_GAUGE);
      setPreferredSize(_SIZE_GAUGE);
    }

    public void paintComponent(Graphics g)
    {
      // Erase
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());

      // Draw the arrow.
      g.setColor(Color.black);

      // The arrow is a left-pointing triangle whose tip sits at column 0 and which widens to 9
      // pixels at column 4, centered on _brightness plus the strip's 5-pixel top border.
      int y = ((int) owner._brightness) + 5;
      g.drawLine(0, y, 0, y);
      g.drawLine(1, y-1, 1, y+1);
      g.drawLine(2, y-2, 2, y+2);
      g.drawLine(3, y-3, 3, y+3);
      g.drawLine(4, y-4, 4, y+4);
    }

    private final ImageComponent owner;
  }

  //---------------------------------------------------------------------------
  private static class Listener
    extends MouseAdapter
    implements MouseMotionListener
  {
    private Listener(ImageComponent owner)
    {
      super();

      this.owner = owner;
    }

    public void mousePressed(MouseEvent event)
    {
      // Press, release and drag all reselect, so a single click picks a color and dragging updates
      // it continuously.
      owner._updateColor(event.getSource(), event.getX(), event.getY());
    }

    public void mouseReleased(MouseEvent event)
    {
      owner._updateColor(event.getSource(), event.getX(), event.getY());
    }

    public void mouseDragged(MouseEvent event)
    {
      owner._updateColor(event.getSource(), event.getX(), event.getY());
    }

    /**
     * Plain mouse movement without a button pressed does not change the selection.
     */
    public void mouseMoved(MouseEvent event)
    {
    }

    private final ImageComponent owner;
  }

  ////////////////////////////////////////////////////////////////////////////
  // Constants

  private static final int _WIDTH = 150;
  private static final int _BRI_WIDTH = 10;
  /**
   * The height equals the width, so the same 1/150 step serves hue, saturation and brightness.
   */
  private static final int _HEIGHT = _WIDTH;

  private static final int _IMAGE_SIZE = _WIDTH * _HEIGHT;
  private static final int _BRI_IMAGE_SIZE = _BRI_WIDTH * _HEIGHT;

  /**
   * The gauge is 5 pixels wide, just enough for the arrow drawn in columns 0 through 4.
   */
  private static final Dimension _SIZE_GAUGE = new Dimension(5, _HEIGHT);
  private static final Dimension _SIZE_IMAGE = new Dimension(_WIDTH, _HEIGHT);

  private static final String _KEY_LABEL = "COLORCHOOSER.COLOR_SELECTOR";

  // Component names
  private static final String _COLOR_CANVAS_NAME      = "Color_Selector_Canvas";
  private static final String _BRIGHTNESS_CANVAS_NAME = "Brightness_Selector_Canvas";
  private static final String _BRIGHTNESS_SLIDER_NAME = "Brightness_Selector_Slider";
}
