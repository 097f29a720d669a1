/*
 * Paints menus for this look and feel, passing the superclass painting through a Graphics wrapper
 * that substitutes the UI's "controlText" color for one shared color instance. Menus sitting
 * directly in a menu bar then have their corner pixels painted over in the background color; other
 * menus get the selection drawing shared with OracleMenuItemUI. It also adds a menu clear action
 * to the action map, but only when FocusUtils reports that the new focus APIs are missing.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuUI;

import oracle.bali.ewt.elaf.oracle.OracleUIUtils;
import oracle.bali.ewt.graphics.GraphicsProxy;
import oracle.bali.ewt.util.FocusUtils;

public class OracleMenuUI extends BasicMenuUI
{
    public static ComponentUI createUI(JComponent c)
    {
        return new OracleMenuUI();
    }

    /**
     * This method was overriden so that we have our own Graphics object, one
     * that we can intercept calls to setColor() for.
     */
    protected void paintMenuItem(Graphics g,
                                 JComponent c,
                                 Icon checkIcon,
                                 Icon arrowIcon,
                                 Color background,
                                 Color foreground,
                                 int defaultTextIconGap)
    {
        // One proxy is created lazily and reused for every paint of this UI.
        if (_graphicsProxy == null)
        {
            _graphicsProxy = new GProxy(this);
        }
        // The proxy points at the real Graphics only for the length of the superclass call and is
        // set back to null right after, so it holds no reference between paints.
        _graphicsProxy.setGraphics(g);
        super.paintMenuItem(_graphicsProxy, c, checkIcon, arrowIcon,
                            background, foreground, defaultTextIconGap);
        _graphicsProxy.setGraphics(null);

        // For top-level menus, paint over the corner pixels with the
        // component's background color.
        
        if (c.getParent() instanceof JMenuBar)
        {
            Dimension size = c.getSize();
            
            Color prev = g.getColor();
            g.setColor(c.getBackground());
            // Each corner gets three pixels along the top edge and two more down the side, which
            // rounds off the top corners of a menu-bar menu; the bottom corners are left as they
            // are.
            g.drawLine(0, 0, 2, 0);
            g.drawLine(0, 1, 0, 2);
            g.drawLine(size.width - 3, 0, size.width - 1, 0);
            g.drawLine(size.width - 1, 1, size.width - 1, 2);
            g.setColor(prev);
        }
        else
        {
            // Menus nested inside other menus use the same selection drawing as plain menu items.
            OracleMenuItemUI.drawSelection(g, c);
        }
    }


    protected JComponent getComponent()
    {
        return menuItem;
    }


    /**
     * Registers the menu clear action when the new focus APIs are not
     * available.
     */
    protected void installKeyboardActions()
    {
        super.installKeyboardActions();
        // The clear action is added only when the new focus APIs are missing, and
        // uninstallKeyboardActions checks the same condition so it removes only what was added.
        if (!FocusUtils.areNewFocusAPIsAvailable())
        {
            SwingUtilities.getUIActionMap(menuItem).put("oracle.bali.ewt.olaf.MenuClearAction", MenuClearAction.getInstance());
        }
    }


    protected void uninstallKeyboardActions()
    {
        if (!FocusUtils.areNewFocusAPIsAvailable())
        {
            // Putting null under the key removes the mapping before the superclass uninstalls its
            // own actions.
            SwingUtilities.getUIActionMap(menuItem).put("oracle.bali.ewt.olaf.MenuClearAction", null);
        }
        super.uninstallKeyboardActions();
    }

    /**
     * Intercepts color changes by substituting the UI's "controlText" color
     * for ColorScheme.__sControlText.
     */
    private static class GProxy extends GraphicsProxy
    {
        public GProxy(OracleMenuUI menuUI)
        {
            // The proxy starts with no Graphics; paintMenuItem supplies one through setGraphics
            // before each use.
            super(null);
            this.menuUI = menuUI;
        }

        public Graphics getGraphics()
        {
            return _g;
        }

        public void setColor(Color c)
        {
            // The test is by identity, so only that exact Color instance is replaced, and an equal
            // color made elsewhere passes through unchanged.
            if (c == ColorScheme.__sControlText)
            {
                c = OracleUIUtils.getUIDefaults(menuUI.getComponent()).getColor("controlText");
            }
            super.setColor(c);
        }

        public void setGraphics(Graphics g)
        {
            _g = g;
        }

        private Graphics _g;
        private final OracleMenuUI menuUI;
    }

    private GProxy _graphicsProxy;

}
