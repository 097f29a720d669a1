/*
 * Lays out two painters along one axis. _getSplit gives the joined painter its preferred width for
 * WEST or EAST, or its preferred height for NORTH or SOUTH, capped at the area. Both paint and
 * getContentPainterAt use that split: the joined painter gets a strip on its side and the main
 * painter gets what remains, so hit testing matches what is painted.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.SwingConstants;

/**
 * Paints two painters side by side: the first at its preferred size on the
 * side of the second given by a SwingConstants position (NORTH, EAST, SOUTH
 * or WEST), the second in the rest of the area.
 */
public class PainterJoiner extends AbstractPainter
{
  public PainterJoiner(Painter joined, Painter main, int position)
  {
    _joined = joined;
    _main = main;
    _position = position;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    // Along the split axis the two sizes add, and across it the larger wins; for WEST, 30x10 and
    // 50x20 give 80x20.
    return _join(_joined.getMinimumSize(context), _main.getMinimumSize(context));
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return _join(_joined.getPreferredSize(context),
                 _main.getPreferredSize(context));
  }

  public int getRepaintFlags(PaintContext context)
  {
    // A state bit that either painter repaints on must also repaint the pair.
    return _joined.getRepaintFlags(context) | _main.getRepaintFlags(context);
  }

  public void paint(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height)
  {
    // Example for WEST: the joined painter prefers 30 wide in an area 100 wide, so it paints at x
    // with width 30 and the main one paints at x + 30 with width 70.
    int split = _getSplit(context, width, height);
    switch (_position)
    {
      case SwingConstants.WEST:
        _joined.paint(context, g, x, y, split, height);
        _main.paint(context, g, x + split, y, width - split, height);
        break;
      case SwingConstants.EAST:
        _main.paint(context, g, x, y, width - split, height);
        _joined.paint(context, g, x + width - split, y, split, height);
        break;
      case SwingConstants.NORTH:
        _joined.paint(context, g, x, y, width, split);
        _main.paint(context, g, x, y + split, width, height - split);
        break;
      // Any position other than WEST, EAST or NORTH paints as SOUTH: main above, joined in the
      // bottom split rows.
      default:
        _main.paint(context, g, x, y, width, height - split);
        _joined.paint(context, g, x, y + height - split, width, split);
    }
  }

  public Painter getContentPainterAt(
    PaintContext context,
    int          width,
    int          height,
    int          x,
    int          y,
    Painter      current)
  {
    int split = _getSplit(context, width, height);
    boolean horizontal = _isHorizontal();
    int at = horizontal ? x : y;
    int size = horizontal ? width : height;
    // the offset of the joined painter's area, and of the main one's
    int joinedAt = (_position == SwingConstants.WEST ||
                    _position == SwingConstants.NORTH) ? 0 : size - split;
    int mainAt = (joinedAt == 0) ? split : 0;
    // The point is moved into the hit painter's own coordinates. For EAST, with width 100 and
    // split 30, joinedAt is 70, so x 85 reaches the joined painter as x 15 in a 30-wide area.
    if (at >= joinedAt && at < joinedAt + split)
      return horizontal ?
        _joined.getContentPainterAt(context, split, height, x - joinedAt, y, current) :
        _joined.getContentPainterAt(context, width, split, x, y - joinedAt, current);
    return horizontal ?
      _main.getContentPainterAt(context, width - split, height, x - mainAt, y, current) :
      _main.getContentPainterAt(context, width, height - split, x, y - mainAt, current);
  }

  private boolean _isHorizontal()
  {
    return _position == SwingConstants.WEST || _position == SwingConstants.EAST;
  }

  // the width (or height) given to the joined painter: its preferred size,
  // at most the whole area
  private int _getSplit(PaintContext context, int width, int height)
  {
    Dimension d = _joined.getPreferredSize(context);
    // Capping keeps the main painter's share, the area minus the split, from going negative.
    return _isHorizontal() ? Math.min(d.width, width) : Math.min(d.height, height);
  }

  private Dimension _join(Dimension joined, Dimension main)
  {
    if (_isHorizontal())
      return new Dimension(joined.width + main.width,
                           Math.max(joined.height, main.height));
    return new Dimension(Math.max(joined.width, main.width),
                         joined.height + main.height);
  }

  private final Painter _joined;
  private final Painter _main;
  private final int _position;
}
