/*
 * Shows two labelled colour swatches side by side, with the original colour on top and the
 * selected colour below. The base editor reports each new colour through colorChanged, which
 * repaints the lower swatch. Pressing the original swatch passes its colour to storeColor and then
 * to colorChanged, so the lower swatch shows the original again. A null original colour hides the
 * top swatch and its label.
 */
package oracle.bali.ewt.chooser.color;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.UIBorderFactory;
import oracle.bali.ewt.util.ImmInsets;

class ColorComponent extends BaseColorEditor
{
  public ColorComponent()
  {
    _selectedLabel=  new JLabel("");
    _selectedColorPanel = new ColorPanel(this, false);
    _selectedColorPanel.setBackground(Color.black);
    
    _originalColorLabel = new JLabel("");
    _originalColorPanel = new ColorPanel(this, true);
    _originalColorPanel.setName(_ORIGINAL_COLOR_NAME);
    // This runs after both the original label and panel exist, because it hides them until a
    // non-null original colour is given.
    setOriginalColor(null);

    setLayout(new BorderLayout(7, 0));
    JPanel labelPanel = new JPanel(new BorderLayout(0, 0));
    labelPanel.add(BorderLayout.NORTH, _originalColorLabel);
    labelPanel.add(BorderLayout.SOUTH, _selectedLabel);
    
    JPanel colorPanel = new JPanel(new BorderLayout());
    colorPanel.add(BorderLayout.NORTH, _originalColorPanel);
    colorPanel.add(BorderLayout.SOUTH, _selectedColorPanel);
    colorPanel.setBorder(UIBorderFactory.getRaisedBevelBorder());
    
    JPanel centerPanel = new JPanel(new BorderLayout());
    centerPanel.add(BorderLayout.WEST, colorPanel);
    add(BorderLayout.WEST, labelPanel);
    add(BorderLayout.CENTER, centerPanel);
  }

  public void setOriginalColor(Color color)
  {
    _originalColor = color;
    _originalColorPanel.setBackground(_originalColor);
    // A null colour hides both the swatch and its label. Any other colour shows them again, so
    // visibility always follows the stored value.
    boolean visible = _originalColor != null;
    _originalColorPanel.setVisible(visible);
    _originalColorLabel.setVisible(visible);
  }

  public Color getOriginalColor()
  {
    return _originalColor;
  }

  public void setEnabled(boolean isEnabled)
  {
    super.setEnabled(isEnabled);
    _selectedLabel.setEnabled(isEnabled);
    _selectedColorPanel.setEnabled(isEnabled);
    _originalColorLabel.setEnabled(isEnabled);
    _originalColorPanel.setEnabled(isEnabled);
  }

  protected void colorChanged(Color color)
  {
    _selectedColorPanel.setBackground(color);
  }

  protected void updateLabels(Locale locale)
  {
    // The label text comes only from this method, so both labels stay empty until it runs with a
    // locale.
    String tmpStr = __getTranslatedString(locale, _KEY_LABEL);
    _selectedLabel.setText(tmpStr);

    tmpStr = __getTranslatedString(locale, _KEY_LABEL2);
    _originalColorLabel.setText(tmpStr);
  }

  private static class ColorPanel extends LWComponent
  {
    public ColorPanel(ColorComponent owner, boolean isOriginalColor)
    {
      colorComponent = owner;

      // Only the original swatch enables mouse events, so presses reach processMouseEvent only
      // there, even though _changeOnClick is set for both swatches.
      if (isOriginalColor)
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
      _changeOnClick = true;
    }

    @Override
    protected void processMouseEvent(MouseEvent e)
    {
      // The superclass runs first so that mouse listeners can consume the press. A consumed press,
      // a disabled swatch or any event other than a press leaves the colour unchanged.
      super.processMouseEvent(e);
      // clicking the original color makes it the current color again
      if (!e.isConsumed() && isEnabled() && _changeOnClick &&
                               e.getID() == MouseEvent.MOUSE_PRESSED)
      {
        colorComponent.storeColor(getBackground());
        colorComponent.colorChanged(getBackground());
      }
    }

    @Override
    protected void paintComponent(Graphics g)
    {
      ImmInsets ii = getBorderInsets();
      g.setColor(getBackground());
      // The fill stays inside the border insets. For example, a 30x20 swatch with 1-pixel insets
      // on every side fills a 28x18 rectangle starting at (1,1).
      g.fillRect(ii.left, ii.top, getWidth() - (ii.left + ii.right),
                                  getHeight() - (ii.top + ii.bottom));
    }

    @Override
    public Dimension getMinimumSize()
    {
      // Both swatches report the same shared 30x20 size as their minimum and preferred size.
      return _SIZE;
    }

    @Override
    public Dimension getPreferredSize()
    {
      return _SIZE;
    }

    private final ColorComponent colorComponent;
    private boolean _changeOnClick;
  }
  
  private JLabel _selectedLabel;
  private ColorPanel _selectedColorPanel;

  private JLabel _originalColorLabel;
  private ColorPanel _originalColorPanel;
  private Color _originalColor;

  private static final Dimension _SIZE = new Dimension(30, 20);

  private static final String _KEY_LABEL = "COLORCHOOSER.SELECTED_COLOR";
  private static final String _KEY_LABEL2 = "COLORCHOOSER.ORIGINAL_COLOR";
  private static final String _ORIGINAL_COLOR_NAME = "Original_Color_Panel";
}
