package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.elaf.EWTDateEditorUI;
import oracle.bali.ewt.painter.AbstractWrappingPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;

/**
 * The basic DateEditor delegate: the date text is drawn in the foreground
 * color two pixels in from its reading start, the selected field in the
 * "textHighlightText" color on the "textHighlight" color. The preferred
 * size holds the text beside the spin button.
 */
public class BasicEWTDateEditorUI extends EWTDateEditorUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return _sInstance;
  }

  public Painter getTextPainter(JComponent c)
  {
    return _TEXT_PAINTER;
  }

  public Painter getSelectionTextPainter(JComponent c)
  {
    return _SELECTION_TEXT_PAINTER;
  }

  public Dimension getPreferredSize(JComponent c)
  {
    // The spin button, the editor's one child, is sized by the spinner.
    Dimension size = super.getPreferredSize(c);
    Dimension text = _TEXT_PAINTER.getPreferredSize(
                       ((LWComponent)c).getPaintContext());

    size.width += text.width;
    Insets insets = c.getInsets();
    size.height = Math.max(size.height,
                           text.height + insets.top + insets.bottom);
    return size;
  }

  protected BasicEWTDateEditorUI()
  {
  }

  /**
   * Fills its area with the "textHighlight" color and paints the wrapped
   * painter in the "textHighlightText" color.
   */
  private static class SelectionPainter extends AbstractWrappingPainter
  {
    public SelectionPainter(Painter wrappedPainter)
    {
      super(wrappedPainter);
    }

    public void paint(
      final PaintContext context,
      Graphics           g,
      int                x,
      int                y,
      int                width,
      int                height
      )
    {
      g.setColor(UIManager.getColor("textHighlight"));
      g.fillRect(x, y, width, height);

      super.paint(new PaintContextProxy()
        {
          protected PaintContext getPaintContext()
          {
            return context;
          }

          public Color getPaintForeground()
          {
            return UIManager.getColor("textHighlightText");
          }
        }, g, x, y, width, height);
    }
  }

  // The date editor's fields start two pixels in, after its text offset;
  // as much is kept free before the spin button.
  private static final int _MARGIN = 2;

  private static final Painter _TEXT_PAINTER =
    new FixedBorderPainter(new TextPainter(), 0, _MARGIN, 0, _MARGIN);

  private static final Painter _SELECTION_TEXT_PAINTER =
    new SelectionPainter(_TEXT_PAINTER);

  private static final BasicEWTDateEditorUI _sInstance =
    new BasicEWTDateEditorUI();
}
