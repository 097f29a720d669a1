package oracle.bali.ewt.olaf;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.CellRendererPane;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.UIManager;

import oracle.bali.ewt.elaf.oracle.OracleUIUtils;
import oracle.bali.ewt.graphics.ImageStrip;
import oracle.bali.ewt.painter.AlignmentPainter;
import oracle.bali.ewt.painter.FixedAlignmentPainter;
import oracle.bali.ewt.painter.ImageSetPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The button of an OracleComboBoxUI combo box. Unless it shows its icon
 * only (as in an editable combo box, beside the editor), it covers the
 * whole inside of the combo box: the selected value, drawn by the combo
 * box's renderer with a focus rectangle around it, then the arrow at the
 * trailing end. The arrow is the image set "ComboBox.arrowSet" of the
 * defaults, on a button face that is sunk while the popup shows.
 */
class OracleComboBoxButton extends JButton
{
  OracleComboBoxButton(JComboBox comboBox, CellRendererPane rendererPane)
  {
    _comboBox = comboBox;
    _rendererPane = rendererPane;
    // the face and the focus rectangle are all painted here
    setBorderPainted(false);
  }

  void setIconOnly(boolean iconOnly)
  {
    _iconOnly = iconOnly;
    // Repaints because this flag decides whether the value is drawn and where the arrow starts.
    repaint();
  }

  /**
   * Sets the list the renderer draws the selected value for.
   */
  void setList(JList list)
  {
    _list = list;
  }

  public Dimension getPreferredSize()
  {
    // Square, of the arrow width.
    return new Dimension(OracleComboBoxUI.__ARROW_WIDTH,
                         OracleComboBoxUI.__ARROW_WIDTH);
  }

  protected void paintComponent(Graphics g)
  {
    PaintContext context = OracleUIUtils.getPaintContext(_comboBox);
    int width = getWidth();
    int height = getHeight();
    // When not icon-only, the arrow takes the last arrow width; say width 120 and arrow width 16
    // give arrowX 104, the value getting 0 to 103.
    int arrowX = _iconOnly ? 0 : width - OracleComboBoxUI.__ARROW_WIDTH;

    if (!_iconOnly)
    {
      g.setColor(_comboBox.getBackground());
      g.fillRect(0, 0, arrowX, height);
      // Index -1 asks for the value shown in the closed box, not a list row; not selected and not
      // focused, as the focus ring is drawn separately.
      Component value = _comboBox.getRenderer().getListCellRendererComponent(
        _list, _comboBox.getSelectedItem(), -1, false, false);
      value.setFont(_comboBox.getFont());
      if (!_comboBox.isEnabled())
        value.setForeground(UIManager.getColor("ComboBox.disabledForeground"));
      ImmInsets focus = OracleFocusPainter.getFocusInsets();
      // Inset by the focus space so the dotted ring drawn next doesn't cover the value; the last
      // true validates the component before painting.
      _rendererPane.paintComponent(g, value, this, focus.left, focus.top,
                                   arrowX - focus.left - focus.right,
                                   height - focus.top - focus.bottom, true);
      // The focus painter draws in the Graphics' current color, so this gives the ring the combo
      // box's foreground.
      g.setColor(_comboBox.getForeground());
      OracleUIUtils.getFocusPainter().paint(context, g, 0, 0, arrowX, height);
    }

    // Made on first paint and kept, so the arrow set is read from the defaults only once.
    if (_arrowPainter == null)
    {
      // Not flat, so the bevel always shows; no fill, since the area is filled just below, and no
      // grayed icon.
      _arrowPainter = new OracleButtonPainter(
        new FixedAlignmentPainter(new AlignmentPainter(new ImageSetPainter(
          (ImageStrip)UIManager.get("ComboBox.arrowSet"))), 0.5f, 0.5f),
        false, false, false);
    }
    // The arrow area takes the button's own background; the value area took the combo box's.
    g.setColor(getBackground());
    g.fillRect(arrowX, 0, width - arrowX, height);
    _arrowPainter.paint(context, g, arrowX, 0, width - arrowX, height);
  }

  private final JComboBox _comboBox;
  private final CellRendererPane _rendererPane;
  private JList _list;
  private boolean _iconOnly;
  private Painter _arrowPainter;
}
