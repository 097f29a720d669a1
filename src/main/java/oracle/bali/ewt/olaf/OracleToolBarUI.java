package oracle.bali.ewt.olaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicToolBarUI;

import oracle.bali.ewt.elaf.oracle.OracleUIUtils;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.AlignmentPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.util.FocusUtils;

/**
 * UI delegate for the JToolBar component in the "oracle" look-and-feel.
 */
public class OracleToolBarUI extends BasicToolBarUI
  implements ContainerListener, PropertyChangeListener
{
  static public ComponentUI createUI(JComponent c)
  {
    return new OracleToolBarUI();
  }

  static public Object instantiate(UIDefaults lafDefaults,
                                   Object key, String className)
  {
    // Other keys return null. Only "ToolBar.border" is built here, and that one border instance is
    // shared by all toolbars.
    if (key.equals("ToolBar.border"))
    {
      // Place in UIDefaults so that the same object is used for all
      // toolbars.
      return new BorderAdapter(new OracleToolBarPainter(null, false));
    }
    return null;
  }

  // @overrides
  public void installUI(JComponent c)
  {
    super.installUI(c);

    // componentAdded only sees children added after the listener is installed, so children already
    // present are adjusted here.
    Component [] components = c.getComponents();
    for (int i = 0; i < components.length; i++)
      _fixChild(components[i]);

    // The toolbar is non-opaque, so update() paints the background itself through
    // OracleUIUtils.fillBackground before painting.
    c.setOpaque(false);
  }

  // @overrides
  public void uninstallUI(JComponent c)
  {
    super.uninstallUI(c);

    Component [] components = c.getComponents();
    for (int i = 0; i < components.length; i++)
    {
      Component component = components[i];
      // Only JButton and JToggleButton children had this listener added, so only they are detached
      // here.
      if (_isButton(component))
        ((JComponent)component).removePropertyChangeListener(this);
    }
  }

  // @overrides
  public void update(Graphics g, JComponent c)
  {
    OracleUIUtils.fillBackground(g, c);
    paint(g, c);
  }


  // @overrides
  protected void installListeners()
  {
    super.installListeners();
    // Listening for added and removed children lets each new button be restyled and tracked for
    // tool tip and ancestor changes.
    toolBar.addContainerListener(this);
  }

  // @overrides
  protected void uninstallListeners()
  {
    super.uninstallListeners();
    toolBar.removeContainerListener(this);
  }

  /**
   * If the added component is a JButton or JToggleButton, adjusts its
   * appearance and adds a PropertyChangeListener to it which listens to
   * changes of the tool tip text and of the ancestor.  When the tool tip
   * text changes, unregisters the button's keystrokes as keyboard actions.
   * Otherwise does nothing.
   */
  public void componentAdded(ContainerEvent e)
  {
    Component component = e.getChild();
    if (_isButton(component))
    {
      AbstractButton buttonChild = (AbstractButton)component;
      _fixChild(buttonChild);
      buttonChild.addPropertyChangeListener(this);
    }
  }

  public void componentRemoved(ContainerEvent e)
  {
    Component component = e.getChild();

    if (_isButton(component))
    {
      AbstractButton buttonChild = (AbstractButton)component;
      buttonChild.removePropertyChangeListener(this);
    }
  }

  /**
   * Returns false.
   */
  public boolean isFloating()
  {
    // Floating is never reported, matching the null docking listener and the empty setFloating.
    return false;
  }
  
  /**
   * Does nothing.
   */
  public void setFloating(boolean b, Point p)
  {
  }

  // implement PropertyChangeListener
  /**
   * Processes the property change event.  If the property that has
   * changed is "ToolTipText", and the button is displayable,
   * prevents the display of keyboard key stroke accelerators that
   * may be part of a tool tip by unregistering the AbstractButton's
   * keystrokes from the keyboard as keyboard actions
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    String propertyName = evt.getPropertyName();
    
    // Tool tip text changes are checked before the ancestor change. Both paths end in
    // _resetFocusableKeyboardActions.
    if ("ToolTipText".equals(propertyName))
    {
      // => A tool tip has been associated with this button
      AbstractButton button = (AbstractButton)evt.getSource();

      // Button may not be added yet
      if (button.isDisplayable())
      {
        // The unregistering is deferred to the event thread's queue. By then the button may have
        // left the toolbar, and KeyStrokeUnregisterer checks for that before acting.
        SwingUtilities.invokeLater(new KeyStrokeUnregisterer(button));
      }
    }
    else if ("ancestor".equals(propertyName) &&
             evt.getNewValue() instanceof JToolBar)
    {
      // => The button has a new parent
      _resetFocusableKeyboardActions((AbstractButton)evt.getSource());
    }
  }

  // @overrides
  protected MouseInputListener createDockingListener()
  {
    // Docking not supported in "oracle" look-and-feel.
    return null;
  }

  // @overrides
  protected Border createRolloverBorder()
  {
    // Rollover does not have a border.
    return null;
  }

  // @overrides
  protected Border createNonRolloverBorder()
  {
    // Non-rollover does not have a border.
    return null;
  }

  // @overrides
  protected void setBorderToRollover(Component c)
  {
    if (c instanceof AbstractButton)
    {
      JComponent button = (AbstractButton)c;

      // Remove the rollover border while remembering what the original
      // border was.
      Border border = (Border)borderTable.get(button);
      // A border is recorded only when nothing is stored yet or the stored one is a UIResource. A
      // non-UIResource border already stored is never replaced by a later call.
      if ((border == null || border instanceof UIResource) &&
          button.getBorder() != null)
      {
        borderTable.put(button, button.getBorder());
      }

      button.setBorder(null);
    }
  }

  // @overrides
  protected void setBorderToNonRollover(Component c)
  {
    if (c instanceof AbstractButton)
    {
      JComponent button = (AbstractButton)c;

      // Remove the non-rollover border while remembering what the original
      // border was.
      Border border = (Border)borderTable.get(button);
      // Same rule as the rollover case: an application-set border already stored is kept, and a
      // UIResource one may be refreshed.
      if ((border == null || border instanceof UIResource) &&
          button.getBorder() != null)
      {
        borderTable.put(button, button.getBorder());
      }

      button.setBorder(null);
    }
  }

  // @overrides
  protected void setBorderToNormal(Component c)
  {
    if (c instanceof AbstractButton)
    {
      // If no border was recorded for this button, the removed value is null and the button ends
      // up with no border.
      JComponent button = (AbstractButton)c;

      // Restore the border.
      button.setBorder((Border)borderTable.remove(button));
    }
  }
  
  /*
   * If the component is a JButton or JToggleButton, performs the
   * following steps: (1) sets the border to null if the button's
   * border is a UIResource; (2) turns rollover on; (3) makes the
   * button non-opaque and clears its background; (4) if the button
   * is displayable, makes it non-focusable and unregisters its
   * keystrokes as keyboard actions.
   */
  private void _fixChild(Component c)
  {
    if (_isButton(c))
    {
      AbstractButton buttonChild = (AbstractButton)c;

      Border buttonBorder = buttonChild.getBorder();
      // Only a look-and-feel-supplied border is cleared, so a border set by the application stays.
      if (buttonBorder instanceof UIResource)
      {
        buttonChild.setBorder(null);
      }
      buttonChild.setRolloverEnabled(true);
      buttonChild.setOpaque(false);
      buttonChild.setBackground(null);

      // A button that is not yet displayable is handled later through its "ancestor" or
      // "ToolTipText" property change.
      if (c.isDisplayable())
        _resetFocusableKeyboardActions(buttonChild);
    }
  }

  private static boolean _isButton(Component c)
  {
    // Only these two button types are restyled. Other AbstractButton subclasses keep their look.
    return ((c instanceof JButton) ||
            (c instanceof JToggleButton));
  }

  private static void _resetFocusableKeyboardActions(Component c)
  {
    if (_isButton(c))
    {
      JComponent component = (JComponent)c;
      // Buttons are made non-focusable before their WHEN_FOCUSED keystrokes are unregistered.
      FocusUtils.setFocusable(component, false);
      // allKeys() can return null when the focused input map holds no bindings, so that case
      // returns early.
      KeyStroke [] keyStrokes = component.getInputMap(JComponent.WHEN_FOCUSED).allKeys();
      if (keyStrokes == null)
        return;
      for (int i = 0; i < keyStrokes.length; i++)
        component.unregisterKeyboardAction(keyStrokes[i]);
    }
  }

  /**
   * A Runnable command in which, if the button is still inside a
   * JToolBar, the button's registered keystrokes are
   * unregistered as keyboard actions.
   */
  private static class KeyStrokeUnregisterer
    implements Runnable
  {
    KeyStrokeUnregisterer(AbstractButton button)
    {
      _buttonChild =button;
    }

    public void run()
    {
      // The parent is checked again at run time because the button could have been removed between
      // scheduling and execution.
      Container parent = _buttonChild.getParent();
      if (parent != null && parent instanceof JToolBar)
        _resetFocusableKeyboardActions(_buttonChild);
    }

    private AbstractButton _buttonChild;
  }

  //
  // Begin painter/caching code for constructing button borders.
  //

  static public Painter getButtonPainter(JToolBar toolBar,
                                         AbstractButton button)
  {
    int key = 0;

    toolBar.getSize();


    // Key is comprised of bits where a "1" means true and "0" means false.
    // The first bit is the least significant bit, second most, etc.

    // First bit or 2^0 is horizontal orientation.
    // Second bit or 2^1 is text value is not null.
    // Third bit or 2^2 is non-rollover icon value is not null.
    // Fourth bit or 2^3 is rollover icon value is not null.
    if (toolBar.getOrientation() == SwingConstants.HORIZONTAL)
      key += _HORIZONTAL_BIT;

    String text = button.getText();
    if (text != null && text.length() > 0)
      key += _TEXT_BIT;

    Icon icon = button.getIcon();
    if (icon != null)
      key += _ICON_BIT;

    Icon rolloverIcon = button.getRolloverIcon();
    if (rolloverIcon != null)
      key += _ROLLOVER_ICON_BIT;

    // Toggle buttons are cached in the upper half of the cache.
    int cacheIndex = (button instanceof JToggleButton) ? key + 16 : key;

    // => Look it up in the cache.
    Painter painter = _sPainterCache[cacheIndex];

    // => Construct the specified painter.
    if (painter == null)
    {
      // The cache key packs four flags into bits 0 to 3, so it always falls in 0..15; toggle
      // buttons use slots 16..31 of the cache. For example, a horizontal toolbar button with text
      // and an icon but no rollover icon gets 1 + 2 + 4 = 7.
      boolean isHorizontal = (key & _HORIZONTAL_BIT) != 0;

      // Determine how much padding should surround the content.
      int hMarginSpace = isHorizontal ? 4 : 0;
      int vMarginSpace = isHorizontal ? 0 : 4;
      
      int ulHMarginSpace = hMarginSpace;
      int ulVMarginSpace = vMarginSpace;

      int lrHMarginSpace = hMarginSpace;
      int lrVMarginSpace = vMarginSpace;

      // Draw the icon in normal state unless there is an icon together
      // with a rollover icon.
      boolean drawIcon = ((key & _ICON_BIT) == 0) ||
                         ((key & _ROLLOVER_ICON_BIT) == 0);

      boolean toggleButton = button instanceof JToggleButton;

      // The painters wrap from the inside out: content, then fixed margin, then alignment, then
      // the button painter. The button painter is outermost, so the margin is applied inside the
      // button's own frame.
      painter = _createContentPainter(key);

      // Add space around the content.
      painter = new FixedBorderPainter(painter,
                                       ulVMarginSpace, ulHMarginSpace,
                                       lrVMarginSpace, lrHMarginSpace);

      painter = new AlignmentPainter(painter);

      // Create the tool bar button.
      painter = new OracleButtonPainter(painter, true, true, drawIcon, toggleButton);

      // Add the painter into the cache.
      _sPainterCache[cacheIndex] = painter;
    }

    return painter;
  }

  // Returns the ToolBarButton's content painter.
  static private Painter _createContentPainter(int key)
  {
    boolean isHorizontal = (key & _HORIZONTAL_BIT) != 0;
    boolean hasRolloverIcon = (key & _ROLLOVER_ICON_BIT) != 0;

    // Start the painter with the icon and/or text paint delegate.
    AbstractPainter painter = null;

    // What is the actual content relationship (if any)?
    int relation = key & ~(_HORIZONTAL_BIT | _ROLLOVER_ICON_BIT);

    switch (relation)
    {
        // Use an icon painter for the icon-only case.
      case _ICON_BIT:
        painter = new FixedBorderPainter(OracleUIUtils.getIconPainter(
                                          ),
                                         0, 0, 1, 0);
          
          break;

        // Use a text painter for the text-only case.
      case _TEXT_BIT:
        painter = new FixedBorderPainter
          (_createContentTextPainter(true),
           1, 2, 1, 2);
          
          break;

          // Use an align-painter-joiner for the icon and text case.
      case _ICON_BIT | _TEXT_BIT:
        Painter   iconPainter  = OracleUIUtils.getIconPainter();
        Painter   textIconGapP =  _createContentTextPainter(false);
        painter = new AlignedPainterJoiner(iconPainter, textIconGapP);
        break;
      default:
        break;
    }
    
    return painter;
  }
    
  static private Painter _createContentTextPainter(boolean plainText)
  {
    // Text-only content uses the plain HTML text painter. Text next to an icon goes through
    // IconTextGapPainter.
    if (plainText)
    {
      return OracleUIUtils.getHTMLTextPainter();
    }

    Painter textIconGapPainter = 
      new IconTextGapPainter(OracleUIUtils.getHTMLTextPainter());

    return textIconGapPainter;
  }

  private Hashtable borderTable = new Hashtable();

  // Painter key bit flags.
  private static final int _HORIZONTAL_BIT   = 1;
  private static final int _TEXT_BIT         = 2;
  private static final int _ICON_BIT         = 4;
  private static final int _ROLLOVER_ICON_BIT= 8;

  // Static cache of painters.
  private static Painter[] _sPainterCache = new Painter[32];

}
