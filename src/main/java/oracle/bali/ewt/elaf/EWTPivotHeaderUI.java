package oracle.bali.ewt.elaf;

import java.awt.Color;
import java.awt.Image;

import javax.swing.JComponent;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.painter.Painter;

/**
 * The UI delegate of a pivot header: the painters of its level labels,
 * the drill images and the colors of a level dragged over it.
 */
public abstract class EWTPivotHeaderUI extends EWTPivotGridUI
{
  /**
   * Returns the painter of the level labels, with the grippy along them.
   */
  public abstract Painter getDefaultHeaderItemPainter(JComponent c,
                                                      boolean vertical);

  /**
   * Returns the painter of the level labels drawn with a border.
   */
  public abstract Painter getDefaultHeaderItemPainterWithBorder(JComponent c);

  /**
   * Returns the image of a cell that can be drilled.
   */
  public abstract Image getDrillImage(JComponent c);

  /**
   * Returns the image of a drilled cell, which collapses.
   */
  public abstract Image getDrilledImage(JComponent c);

  /**
   * Returns the foreground of a level dragged over the header, for the given appearance.
   */
  public abstract Color getSwapForegroundColor(JComponent c, Appearance a);

  /**
   * Returns the background of a level dragged over the header.
   */
  public abstract Color getSwapBackgroundColor(JComponent c, Appearance a);
}
