/*
 * Paints the busy bar in two layers. The basic bar comes first, then the "EWTBusyBar.stripImage"
 * default is tiled across it from left to right.
 */
package oracle.bali.ewt.elaf.windows;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Shape;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.basic.BasicEWTBusyBarUI;

/**
 * Windows busy bar delegate: the basic bar, with the "EWTBusyBar.stripImage"
 * tiled over it at its full height.
 */
public class WindowsEWTBusyBarUI extends BasicEWTBusyBarUI
{
  public static ComponentUI createUI(
    JComponent c
    )
  {
    return _sInstance;
  }

  protected void paintBar(
    Graphics   g,
    JComponent c,
    int        x,
    int        y,
    int        width,
    int        height
    )
  {
    super.paintBar(g, c, x, y, width, height);
    // The strip is looked up on every paint; when it is missing or not an Image, only the basic
    // bar shows.
    Object strip = UIManager.get("EWTBusyBar.stripImage");
    if (strip instanceof Image)
    {
      Image image = (Image) strip;
      // Image.getWidth gives -1 while the width is unknown, and it can give 0; clamping to 1 keeps
      // the loop advancing.
      int stripWidth = Math.max(1, image.getWidth(c));
      Shape clip = g.getClip();
      // The clip keeps the last tile inside the bar: with a width of 25 and a strip of 10, tiles
      // start at 0, 10 and 20, and the last shows 5 pixels.
      g.clipRect(x, y, width, height);
      for (int stripX = x; stripX < x + width; stripX += stripWidth)
      {
        g.drawImage(image, stripX, y, stripWidth, height, c);
      }
      g.setClip(clip);
    }
  }

  private static final ComponentUI _sInstance = new WindowsEWTBusyBarUI();
}
