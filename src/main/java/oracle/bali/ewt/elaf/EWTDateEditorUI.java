package oracle.bali.ewt.elaf;

import javax.swing.JComponent;

import oracle.bali.ewt.painter.Painter;

/**
 * The look and feel delegate of a DateEditor: a spinner that paints its
 * date text itself, the selected field with the selection painter.
 */
public abstract class EWTDateEditorUI extends EWTSpinnerUI
{
  /**
   * Returns the painter of the date text, the paint context's label.
   */
  public abstract Painter getTextPainter(JComponent c);

  /**
   * Returns the painter of the date text as selected; the date editor
   * clips it to the selected field.
   */
  public abstract Painter getSelectionTextPainter(JComponent c);
}
