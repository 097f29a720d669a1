package oracle.bali.ewt.chooser.font;

import javax.swing.JComboBox;

/**
 * The size combo box of a FontPane.  Clearing its selection fires no
 * selection item event, so it reports the cleared size (the pane's
 * NONE_SELECTED_STATE) to the pane itself.
 */
class FontPaneClosure extends JComboBox
{
  FontPaneClosure(FontPane pane, Object[] items)
  {
    super(items);
    _pane = pane;
  }

  protected void selectedItemChanged()
  {
    // selectedItemReminder still holds the previous selection here, since super updates it. Only a
    // change from an item to none is reported.
    boolean hadItem = (selectedItemReminder != null);
    super.selectedItemChanged();

    if (hadItem && (selectedItemReminder == null))
      _pane.fireEvent(this, true);
  }

  private final FontPane _pane;
}
