package oracle.bali.ewt.pivot;

import javax.swing.JPanel;

/**
 * An empty panel marking a corner of a scroll pane as free: the pivot
 * table puts its own corners in place of these.
 */
class DummyPanel extends JPanel
{
}
