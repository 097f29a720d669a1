package oracle.bali.ewt.border;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.Area;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * A pane that shows its content inside an etched frame, with a title
 * component (usually a label) set into the top line of the frame.
 */
public class TitledPane extends JComponent
{
  public TitledPane()
  {
    super();
  }

  /**
   * Sets the component shown in the top line of the frame, replacing the
   * previous one.
   */
  public void setTitle(Component title)
  {
    _title = _replace(_title, title);
  }

  /**
   * Returns the component shown in the top line of the frame.
   */
  public Component getTitle()
  {
    return _title;
  }

  /**
   * Sets the component shown inside the frame, replacing the previous one.
   */
  public void setContent(Component content)
  {
    _content = _replace(_content, content);
  }

  public Dimension getPreferredSize()
  {
    return isPreferredSizeSet() ? super.getPreferredSize() : _getSize(true);
  }

  public Dimension getMinimumSize()
  {
    return isMinimumSizeSet() ? super.getMinimumSize() : _getSize(false);
  }

  /**
   * The title sits indented at the top; the content fills the frame below
   * it, less the frame and a padding.
   */
  public void doLayout()
  {
    Insets insets = getInsets();
    int titleHeight = 0;

    if (_isShown(_title))
    {
      Dimension size = _title.getPreferredSize();
      titleHeight = size.height;
      // The title is at most the inside width less an indent on each side, and its width is never
      // negative.
      int width = Math.min(size.width,
                           getWidth() - insets.left - insets.right - 2 * _TITLE_INDENT);
      _title.setBounds(insets.left + _TITLE_INDENT, insets.top, Math.max(width, 0),
                       titleHeight);
    }

    if (_isShown(_content))
    {
      int edge = _FRAME_WIDTH + _PADDING;
      // The content starts below the title, or below the frame line when the title is shorter or
      // hidden. E.g. a 16 high title with a top inset of 0 gives 16 + 4 = 20.
      int y = insets.top + Math.max(titleHeight, _FRAME_WIDTH) + _PADDING;
      // Frame plus padding (2 + 4 = 6) is kept free on the left, right and bottom.
      _content.setBounds(insets.left + edge, y,
                         Math.max(getWidth() - insets.left - insets.right - 2 * edge, 0),
                         Math.max(getHeight() - insets.bottom - edge - y, 0));
    }
  }

  /**
   * Paints the frame, leaving out the part under the title.
   */
  protected void paintComponent(Graphics g)
  {
    Insets insets = getInsets();
    Graphics frameGraphics = g.create();
    int top = insets.top;

    if (_isShown(_title))
    {
      Rectangle bounds = _title.getBounds();
      // The frame line runs through the middle of the title.
      top += bounds.height / 2;

      // The clip is the whole pane less the title's bounds, widened by _TITLE_GAP on each side, so
      // the line stops 2 pixels short of the title.
      Area area = new Area(new Rectangle(0, 0, getWidth(), getHeight()));
      area.subtract(new Area(new Rectangle(bounds.x - _TITLE_GAP, bounds.y,
                                           bounds.width + 2 * _TITLE_GAP, bounds.height)));
      ((Graphics2D)frameGraphics).clip(area);
    }

    // frameGraphics is a copy of g, so its clip does not reach the children painted later.
    _FRAME.paintBorder(this, frameGraphics, insets.left, top,
                       getWidth() - insets.left - insets.right,
                       getHeight() - insets.bottom - top);
    frameGraphics.dispose();
  }

  // Puts the new child in place of the old one.
  private Component _replace(Component old, Component child)
  {
    // Either may be null: a null old only adds, and a null child only removes.
    if (old != null)
      remove(old);

    if (child != null)
      add(child);

    // Both sizes depend on the children, so the pane lays out again.
    revalidate();
    repaint();
    return child;
  }

  private Dimension _getSize(boolean preferred)
  {
    Dimension title = new Dimension();
    Dimension content = new Dimension();

    if (_isShown(_title))
      title = preferred ? _title.getPreferredSize() : _title.getMinimumSize();

    if (_isShown(_content))
      content = preferred ? _content.getPreferredSize() : _content.getMinimumSize();

    Insets insets = getInsets();
    int edge = _FRAME_WIDTH + _PADDING;

    // Mirrors doLayout. E.g. a title 50 wide and content 80 wide give max(50 + 16, 80 + 12) = 92,
    // plus insets. Height is max(title, 2) + 4 + content + 6, plus insets.
    return new Dimension(
      Math.max(title.width + 2 * _TITLE_INDENT, content.width + 2 * edge) +
        insets.left + insets.right,
      Math.max(title.height, _FRAME_WIDTH) + _PADDING + content.height + edge +
        insets.top + insets.bottom);
  }

  private static boolean _isShown(Component child)
  {
    // A hidden child takes no space, and a hidden title leaves the frame whole.
    return (child != null) && child.isVisible();
  }

  private Component _title;
  private Component _content;

  // the frame, and the width of its lines
  private static final Border _FRAME = new EtchedBorder();
  private static final int _FRAME_WIDTH = 2;

  // space between the frame and the content
  private static final int _PADDING = 4;

  // distance of the title from the left of the pane
  private static final int _TITLE_INDENT = 8;

  // space left free of the frame on each side of the title
  private static final int _TITLE_GAP = 2;
}
