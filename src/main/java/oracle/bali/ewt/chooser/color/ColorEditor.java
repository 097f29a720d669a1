package oracle.bali.ewt.chooser.color;

import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyChangeListener;

/**
 * An editor of a color that a <code>ColorChooserPane</code> keeps in step
 * with its other editors. When the user changes the color, the editor
 * fires a "color" property change whose source is the editor; a color set
 * through <code>setColor</code> fires nothing.
 *
 * @see ColorChooserPane#addCustomColorEditor
 */
public interface ColorEditor
{
  /**
   * Returns the component that shows the editor.
   */
  public Component getComponent();

  /**
   * Shows a color, without firing a "color" property change.
   */
  public void setColor(Color color);

  /**
   * Returns the color edited.
   */
  public Color getColor();

  /**
   * The chooser listens here for the "color" changes the user makes; a listener stays until it is
   * passed to removePropertyChangeListener.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener);

  public void removePropertyChangeListener(PropertyChangeListener listener);
}
