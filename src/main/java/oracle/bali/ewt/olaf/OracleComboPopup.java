package oracle.bali.ewt.olaf;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.InputMap;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.text.JTextComponent;

/**
 * Combo popup that keeps Enter bound only while it is showing, and that sizes itself to fit inside
 * an enclosing modal dialog.
 */
class OracleComboPopup extends BasicComboPopup
{
    private OracleComboBoxButton    _button;

    /**
     * The Enter action taken out of the combo box's InputMap; it is only
     * bound while the popup is showing.
     */
    private Object  _enterAction;

    private static final int _BOTTOM = 0;
    private static final int _TOP = 1;
    private static final int _RIGHT = 2;
    private static final int _LEFT = 3;
    private static final int _TOPINSET = 3;
    private static final int _BOTTOMINSET = 3;
    private static final int _LEFTINSET = 3;
    private static final int _RIGHTINSET = 3;

    public OracleComboPopup(JComboBox comboBox, OracleComboBoxButton button)
    {
    	super(comboBox);
        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        InputMap im = comboBox.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // Enter is unbound from the combo box while the popup is closed, so that Enter can reach
        // other handlers; show() restores the saved action and hide() removes it again.
        _enterAction = im.get(key);
        im.remove(key);
        // bind ALT to no action in the popup's window input map
        KeyStroke keyReal = KeyStroke.getKeyStroke("alt pressed ALT");
        this.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyReal, "none");
        _button = button;
    }
    
    /**
     * Replaces the combo box's "hidePopup" action, so Escape is handled by OracleComboPopupClosure
     * rather than the default action.
     */
    void hackEscape()
    {
        getComboBox().getActionMap().put("hidePopup", new OracleComboPopupClosure(this));
    }


    protected MouseListener createListMouseListener()
    {
        return new MouseHandler(this);
    }

    protected KeyListener createKeyListener()
    {
        return new ComboPopupKeyHandler(this);
    }
    
    
    void _updateSelectedIndex()
    {
        comboBox.setSelectedIndex(list.getSelectedIndex());
    }

    protected JComboBox getComboBox()
    {
        return comboBox;
    }

    public void setVisible(boolean b)
    {
        JComboBox comboBox = getComboBox();
        // The popup never opens with no items, or with a single item that is already selected,
        // since there would be nothing left to choose.
        if(b && ( comboBox.getItemCount() == 0 || 
                    ( comboBox.getItemCount() == 1 && 
                        comboBox.getSelectedItem()  == comboBox.getItemAt(0) ) ) )
        {
            return;
        }
        super.setVisible(b);
        // The combo box is repainted after each change of visibility, so its look follows the
        // popup state.
        this.comboBox.repaint();
    }

    public void show()
    {
        getComboBox().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
           .put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), _enterAction);
        super.show();
    }

    public void hide()
    {
        super.hide();
        getComboBox().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
           .remove(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
    }

    public void reshape(int x, int y, int w, int h)
    {
        // The width is capped at the maximum size, so the layout can never widen the popup past
        // it.
        int prefWidth = getMaximumSize().width;
        if (w > prefWidth)
        {
            w = prefWidth;
        }
        super.reshape(x, y, w, h);
    }


    protected Rectangle computePopupBounds(int px, int py, int pw, int ph)
    {
        // Saves the width and height that the superclass computes; they bound every area and clamp
        // below. Without a modal dialog above the combo box, these values are returned with x and
        // y set to px and py.
        Rectangle b = super.computePopupBounds(px, py, pw, ph);

        // We cache both width and height since at the end we'll
        // reset them to some "adjusted" value

        int width = b.width;
        int height = b.height;
        int x = px;
        int y = py;

        // but the super can return a width LESS than that for the scroller,
        // and specifically, including the vertical scrollbar

        JComponent vp = scroller.getViewport();
        JComponent vsb = scroller.getVerticalScrollBar();
        int minSWidth = ((vp != null) ? vp.getPreferredSize().width : 0) +
                       ((vsb != null) ? vsb.getPreferredSize().width : 0);

        // The popup is never narrower than the viewport plus the vertical scrollbar, so a row
        // never ends up under the scrollbar.
        if (b.width < minSWidth)
        {
            b.width = minSWidth;
            width = minSWidth;
        }

        // we try to find a modal dialog above us
        Component c = comboBox.getParent();
        // The walk stops at the first Dialog or Window, so only the nearest window counts; a modal
        // dialog above a plain Window is not found.
        while ((c != null) &&
               !(c instanceof Dialog) &&
               !(c instanceof Window)
               )
        {
            c = c.getParent();
        }
        boolean containedByModalDialog = ((c instanceof Dialog) &&
                                          ((Dialog)c).isModal());

        if (containedByModalDialog)
        {
            Dialog containingDialog = (Dialog)c;
            Rectangle dialogRect;

            // for a JDialog use the root pane's bounds, otherwise the
            // dialog's own bounds

            if (containingDialog instanceof JDialog)
            {
                dialogRect =
                  ((JDialog)containingDialog).getRootPane().getBounds();
            }
            else
            {
                dialogRect = containingDialog.getBounds();
            }

            Rectangle comboRect = comboBox.getBounds();

            Insets dinset;
            if (containingDialog instanceof JDialog)
            {
                dinset = ((JDialog)containingDialog).getRootPane().getInsets();
            }
            else
            {
                dinset = containingDialog.getInsets();
            }

            Insets cinset = comboBox.getInsets();

            // margin kept between the popup and the dialog's edges
            int MARGIN = 3;

            // translate the comboBox's rect relative to the modal dialog
            // as a whole!
            Rectangle cdialogRect =
                SwingUtilities.convertRectangle(comboBox.getParent(),
                                                comboRect,
                                                containingDialog);

            // find the largest valid popup position, i.e. width and height
            // constraint spaces
            int choice = 0;
            // Free space in the order _BOTTOM, _TOP, _RIGHT, _LEFT, so the anchor constants double
            // as indexes. Each entry subtracts the dialog insets and a MARGIN on both sides. A
            // negative size gives a negative or sign-flipped area in the loop below.
            Dimension sizes[] =
            { new Dimension(dialogRect.width -
                               (dinset.left + dinset.right +
                                   MARGIN + MARGIN),
                            (dialogRect.y + dialogRect.height) -
                               (dinset.top + dinset.bottom +
                                MARGIN + MARGIN +
                               cdialogRect.y + cdialogRect.height)
                            ),
              new Dimension(dialogRect.width -
                              (dinset.left + dinset.right +
                                  MARGIN + MARGIN),
                          cdialogRect.y - dialogRect.y
                          ),
              new Dimension((dialogRect.x + dialogRect.width) -
                           (dinset.left + dinset.right +
                               MARGIN + MARGIN +
                             cdialogRect.x + cdialogRect.width),
                           dialogRect.height -
                              (dinset.top + dinset.bottom +
                                MARGIN + MARGIN)
                            ),
              new Dimension(cdialogRect.x -
                             (dinset.left +
                                MARGIN +
                                dialogRect.x +
                                cinset.left),
                            dialogRect.height -
                               (dinset.top + dinset.bottom +
                                MARGIN + MARGIN)
                            ) };

            // We want to choose the dimensions that provide us with the
            // largest *area* where we can put the popup. We compute areas
            // by *constraining* our Dimension so that it doesn't exceed the
            // width/height that the popup itself was "comfortable" with,
            // i.e. the popup is 200x200, there's a space 1000 x 50, and a space
            // 100x 1000, it should pick the 100x1000.

            int areas[] = new int[4];
            for (int i = 0; i < 4; i++)
            {
                // Each area is clamped to the popup's own size. For a 200x200 popup, a 1000x50
                // space gives 200*50 = 10000 and a 100x1000 space gives 100*200 = 20000, so the
                // second one wins.
                areas[i] = Math.min(sizes[i].width, width) *
                           Math.min(sizes[i].height, height);
            }

            int maxArea = areas[0];
            choice = 0;
            for (int i = 1; i < 4; i++)
            {
                // The comparison is strict, so on a tie the earlier entry wins: below, then above,
                // then right, then left.
                if (maxArea < areas[i])
                {
                    maxArea = areas[i];
                    choice = i;
                }
            }

            int HORZJUNK = 3 + 3;

            // compute x, y, width and height based on choice;
            // anchor is _BOTTOM for below/above, _TOP for right/left

            int anchor = 0;
            if (choice == 0)
            {
                anchor = _BOTTOM;
                width = Math.min(sizes[choice].width, b.width);
                height = Math.min(sizes[choice].height, b.height);
                // For choice 0 the popup sits directly under the combo box; for choice 1 it sits
                // so that its bottom edge touches the top of the combo box.
                y = cdialogRect.height;
            }
            else if (choice == 1)
            {
                anchor = _BOTTOM;
                width = Math.min(sizes[choice].width, b.width);
                height = Math.min(sizes[choice].height, b.height);
                y = -height;
            }
            else if (choice == 2)
            {
                anchor = _TOP;
                width = Math.min(sizes[choice].width, b.width);
                height = Math.min(sizes[choice].height, b.height);
                x = cdialogRect.width;
            }
            else if (choice == 3)
            {
                anchor = _TOP;
                width = Math.min(sizes[choice].width, b.width);
                height = Math.min(sizes[choice].height, b.height);
                // For a popup on the left, the combo box's own left and right insets are also
                // moved past.
                x = -(width + cinset.left + cinset.right);
            }

            // on the left/right we adjust y, on the top/bottom we adjust x

            if (anchor == _TOP)
            {
                int py1 = Math.min(sizes[_BOTTOM].height + cdialogRect.height,
                                   height);
                int py2 = Math.min(sizes[_TOP].height + cdialogRect.height,
                                   height);
                // Side placements slide vertically: the popup is aligned with the combo box's
                // bottom when the room below allows at least as much height as the room above, and
                // otherwise with its top.
                y = (py1 >= py2) ?
                    py1 - height :
                    cdialogRect.height - py2;
            }
            else /* top or bottom */
            {
                int px1 = Math.min(sizes[_RIGHT].width + cdialogRect.width,
                                   width);
                int px2 = Math.min(sizes[_LEFT].width + cdialogRect.width,
                                   width);
                // Above/below placements slide horizontally toward whichever side has more room. A
                // tie chooses the left-side formula, which also subtracts HORZJUNK (6).
                x = (px1 > px2) ?
                    px1 - width :
                    cdialogRect.width - (px2 + HORZJUNK);
            }
        }

        // set the new attributes
        b.width = width;
        b.height = height;
        b.x = x;
        b.y = y;

        return b;
    }

    // --------------------------------  Inner Classes --------------------------------
    /**
     * Updates the combo box selection and closes the popup when the mouse
     * is released in the list.
     */
    static class MouseHandler extends MouseAdapter
    {
    
        private final OracleComboPopup popup;
    
        MouseHandler(OracleComboPopup popup)
        {
            this.popup = popup;
        }
    
        public void mouseReleased(MouseEvent e)
        {
            // Selection is committed on release rather than press, and the popup closes. An
            // editable editor then gets select-all, so the next typing replaces the chosen text.
            popup._updateSelectedIndex();
            popup.getComboBox().setPopupVisible(false);
            Component editorComponent = popup.getComboBox().getEditor().getEditorComponent();
            if (popup.getComboBox().isEditable() &&
                (editorComponent instanceof JTextComponent))
            {
                ((JTextComponent)editorComponent).selectAll();
            }
        }
    }
    
    /**
     * Ignores key releases while the combo box is editable.
     */
    static class ComboPopupKeyHandler extends BasicComboPopup.InvocationKeyHandler
    {
        private final OracleComboPopup popup;
    
        ComboPopupKeyHandler(OracleComboPopup popup)
        {
            popup.super();
            this.popup = popup;
        }
    
        public void keyReleased(KeyEvent e)
        {
            // if they're pressing enter in the editor, don't hide it now!
            if (!popup.getComboBox().isEditable())
            {
                super.keyReleased(e);
            }
        }
    }
    
    

}
