package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.text.DateFormat;
import java.util.Calendar;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.dateEditor.DateEditor;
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
    // One shared instance serves every date editor.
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
    final PaintContext context = ((LWComponent)c).getPaintContext();

    // The text is as wide as the widest date of the format, so that no date
    // spun or typed runs under the spin button: the 28th of each month, at
    // ten in the morning and in the evening. The format is a copy, as the
    // editor's shares the editor's calendar.
    DateFormat format = (DateFormat)((DateEditor)c).getDateFormat().clone();
    Calendar calendar = format.getCalendar();
    Dimension text = new Dimension();
    for (int month = 0; month < 12; month++)
    {
      // Adding 12 gives exactly the hours 10 and 22.
      for (int hour = 10; hour < 24; hour += 12)
      {
        // The calendar's own year is kept; day 28 exists in every month, so setting it never rolls
        // into the next month.
        calendar.set(calendar.get(Calendar.YEAR), month, 28, hour, 58, 58);
        final String date = format.format(calendar.getTime());
        // The proxy puts the trial date in place of the label and passes every other key on, so
        // font and insets are the editor's.
        Dimension dateSize = _TEXT_PAINTER.getPreferredSize(
          new PaintContextProxy()
          {
            protected PaintContext getPaintContext()
            {
              return context;
            }

            public Object getPaintData(Object key)
            {
              return PaintContext.LABEL_KEY.equals(key) ?
                       date : context.getPaintData(key);
            }
          });
        text.width = Math.max(text.width, dateSize.width);
        text.height = Math.max(text.height, dateSize.height);
      }
    }

    // The text sits beside the spin button, so the widths add; the height is the larger of the
    // two, the text's with the border insets.
    size.width += text.width;
    Insets insets = c.getInsets();
    size.height = Math.max(size.height,
                           text.height + insets.top + insets.bottom);
    return size;
  }

  /**
   * Protected so subclasses can extend it; callers get the shared instance from createUI.
   */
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
      // Colors come from the UIManager defaults, not from the paint context.
      g.setColor(UIManager.getColor("textHighlight"));
      g.fillRect(x, y, width, height);

      // Only the foreground is replaced; all other paint data comes from the wrapped context.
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

  /**
   * Wraps the plain text painter, so selected and unselected text keep the same margins.
   */
  private static final Painter _SELECTION_TEXT_PAINTER =
    new SelectionPainter(_TEXT_PAINTER);

  private static final BasicEWTDateEditorUI _sInstance =
    new BasicEWTDateEditorUI();
}
