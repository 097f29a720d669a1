/*
 * Paints list rows for this look and feel, keeps the list's background tied to its enabled state,
 * and scrolls the lead selection into view whenever the selection changes. installUI registers the
 * UI as the list's selection and property listener and stores a paint context on the component;
 * uninstallUI removes all three, so the two calls must stay paired. paintCell draws each row
 * through the renderer, then adds its own selection corners and focus outline from that paint
 * context.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.UIDefaults;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicListUI;

import oracle.bali.ewt.elaf.oracle.OracleUIUtils;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

public class OracleListUI extends BasicListUI
                          implements PropertyChangeListener,
                                     ListSelectionListener
{
    public static ComponentUI createUI(JComponent c)
    {
        return new OracleListUI();
    }


    public void installUI(JComponent c)
    {
        super.installUI(c);
        // The paint context stored here is the one paintCell later fetches with
        // OracleUIUtils.getPaintContext for selected or focused rows.
        OracleUIUtils.putPaintContext(c);
        ((JList)c).addListSelectionListener(this);
        c.addPropertyChangeListener(this);
    }


    public void uninstallUI(JComponent c)
    {
        super.uninstallUI(c);
        OracleUIUtils.removePaintContext(c);
        ((JList)c).removeListSelectionListener(this);
        c.removePropertyChangeListener(this);
    }

    public Dimension getMinimumSize(JComponent c)
    {
        Dimension d = super.getMinimumSize(c);
        // An empty model keeps the superclass minimum, because there is no row 0 to measure.
        if (((JList)c).getModel().getSize() != 0)
        {
            Insets i = c.getInsets();
            // The minimum height is exactly one row tall: with insets of 2 and 2 and a first row
            // of 16 pixels it is 20.
            d.height = i.top + getRowHeight(0) + i.bottom;
        }
        return d;
    }

    protected void paintCell(Graphics g,
                             int row,
                             Rectangle rowBounds,
                             ListCellRenderer cellRenderer,
                             ListModel dataModel,
                             ListSelectionModel selModel,
                             int leadIndex)
    {
        Object value = dataModel.getElementAt(row);
        // Focus is worked out here but passed to the renderer as false below, so the focus outline
        // comes only from the focus painter at the end of this method.
        boolean cellHasFocus = list.hasFocus() && (row == leadIndex);
        boolean isSelected = selModel.isSelectedIndex(row);
        boolean inactive = false;

        Color restore = null;

        PaintContext pc = null;

        Component comp = cellRenderer.getListCellRendererComponent(list,
                                                                   value,
                                                                   row,
                                                                   isSelected,
                                                                   false);

        int x = rowBounds.x;
        int y = rowBounds.y;
        int w = rowBounds.width;
        // rx and by are the last pixel column and row inside the cell; for a 100x18 cell at (0,36)
        // they are 99 and 53.
        int rx = x + w - 1; // Width - 1
        int h = rowBounds.height;
        int by = y + h - 1; // Height - 1;

        if (isSelected)
        {
            if (pc==null) pc=OracleUIUtils.getPaintContext(list);

            UIDefaults defaults = pc.getPaintUIDefaults();

            // paint state bits 4 and 1
            inactive = (pc.getPaintState() & 4) != 0;
            boolean compactTabs = (pc.getPaintState() & 1) != 0;

            // When either paint-state bit is set, the renderer component is given the inactive
            // text color as its background for this one paint.
            if (inactive || compactTabs)
            {
                // swap in the inactive text color as the cell background
                Color fg = defaults.getColor(ColorScheme.CONTROL_INACTIVE_TEXT);
                restore = comp.getBackground();
                comp.setBackground(fg);
            }
        }

        rendererPane.paintComponent(g, comp, list, x, y, w, h, true);
        // The renderer component is reused for every row, so a swapped background has to be put
        // back before the next row is painted.
        if (inactive) comp.setBackground(restore);

        if (isSelected)
        {
            // Clear the corner pixels where a run of selected rows starts
            // and ends.
            
            Color old  = g.getColor();
            // At the first or last row, prev or next is the row itself, which is selected, so that
            // edge keeps its corners.
            int prev = (row == 0) ? row :
                                    row - 1;
            int next = (row == dataModel.getSize() - 1) ? row :
                                                          row + 1;

            g.setColor(pc.getPaintBackground());

            // Corners are cleared only where the neighbouring row is unselected; a run of rows 3
            // to 5 loses its top corners on row 3 and its bottom corners on row 5 only.
            if (!selModel.isSelectedIndex(prev))
            {
                g.drawLine(x, y, x, y);
                g.drawLine(rx, y, rx, y);
            }
            if (!selModel.isSelectedIndex(next))
            {
                g.drawLine(x, by, x, by);
                g.drawLine(rx, by, rx, by);
            }
            g.setColor(old);
        }
        if (cellHasFocus)
        {
            Color colorSave = g.getColor();

            if (pc==null) pc=OracleUIUtils.getPaintContext(list);
            Painter p = OracleUIUtils.getFocusPainter();
            g.setColor(isSelected ?
                   pc.getPaintUIDefaults().getColor("selectedFocus") :
                   Color.black);
            // The outline sits 2 pixels in from the sides and 1 pixel from the top and bottom, so
            // it stays inside the row's corners.
            p.paint(pc, g, x + 2, y + 1, w - 4, h - 2);
            g.setColor(colorSave);
        }
    }
    
    public void propertyChange(PropertyChangeEvent e)
    {
        // Only "enabled" changes are handled: an enabled list gets "List.background" and a
        // disabled list gets "control".
        if (e.getPropertyName().equals("enabled"))
        {
            UIDefaults defaults = OracleUIUtils.getUIDefaults(list);
            list.setBackground(list.isEnabled() ? defaults.getColor("List.background") :
                    defaults.getColor("control"));
        }    
    }

    public void valueChanged(ListSelectionEvent e)
    {
        // Keeps the lead row scrolled into view after keyboard or programmatic selection changes.
        list.ensureIndexIsVisible(list.getLeadSelectionIndex());
    }
    

}
