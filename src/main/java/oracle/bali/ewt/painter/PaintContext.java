package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.ImageObserver;

import javax.swing.UIDefaults;

/**
 * What a Painter paints with: the state, colors, font and data of the
 * object being painted. The paint state is a set of bits: 1 disabled,
 * 2 armed, 4 inactive (the window is not active), 0x20 selected and
 * 0x40 focused.
 */
public interface PaintContext
{
  /**
   * Paint data key of the text label to paint.
   */
  public static final Object LABEL_KEY = "label";

  /**
   * Paint data key of the image (an Icon or an Image) to paint.
   */
  public static final Object IMAGE_KEY = "image";

  /**
   * Paint data key of the index of the mnemonic character in the label.
   */
  public static final Object MNEMONIC_INDEX_KEY = "mnemonicIndex";

  /**
   * Returns the paint state bits.
   */
  public int getPaintState();

  /**
   * Returns the defaults of the look and feel to paint with.
   */
  public UIDefaults getPaintUIDefaults();

  /**
   * Returns the data stored under <code>key</code>, or null.
   */
  public Object getPaintData(Object key);

  /**
   * Returns the background color of the object being painted.
   */
  public Color getPaintBackground();

  /**
   * Returns the color that text and lines are painted in.
   */
  public Color getPaintForeground();

  /**
   * Returns the font for text; TextPainter paints nothing when this is null.
   */
  public Font getPaintFont();

  /**
   * Returns the metrics used to measure and place text in the given font.
   */
  public FontMetrics getFontMetrics(Font font);

  /**
   * Returns where content smaller than its area sits along x: 0 left, 0.5
   * centered, 1 right.
   */
  public float getInteriorAlignmentX();

  /**
   * Returns where content smaller than its area sits along y: 0 top, 0.5
   * centered, 1 bottom.
   */
  public float getInteriorAlignmentY();

  /**
   * Returns the reading direction: 1 left to right, 2 right to left.
   */
  public int getReadingDirection();

  /**
   * Returns the observer to hand to image drawing calls.
   */
  public ImageObserver getImageObserver();
}
