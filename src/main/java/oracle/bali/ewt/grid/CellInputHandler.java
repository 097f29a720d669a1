package oracle.bali.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Handles the input of the cells of a Grid. This base class selects cells
 * by mouse and edits nothing; subclasses return an edit control from
 * getEditControl to edit a cell, and the Grid places it over the cell
 * between startEdit and the commit or cancel of the edit.
 */
public class CellInputHandler
{
  /**
   * Called when the look and feel changes, to update any edit control.
   */
  public void updateUI()
  {
  }

  /**
   * A mouse press on a cell: focuses the grid, then selects the cell, or
   * with Shift extends the selection to it.
   */
  public void mousePressed(MouseEvent event, Grid grid, int column, int row)
  {
    // Focus is requested before selecting, and only when the grid does not already have it.
    if (!grid.hasFocus())
      grid.requestFocus();
    // Shift extends the selection from its anchor instead of replacing it.
    grid.selectCell(event, column, row, event.isShiftDown());
  }

  /**
   * A key press on the focus cell. Does nothing here.
   */
  public void keyPressed(KeyEvent event, Grid grid, int column, int row)
  {
  }

  /**
   * The cell became the focus cell; event is the event that moved it.
   */
  public void focusGained(AWTEvent event, Grid grid, int column, int row)
  {
  }

  /**
   * Returns the control that edits the cell, or null when the cell can't
   * be edited.
   */
  public Component getEditControl(Grid grid, int column, int row)
  {
    // null makes the cell read-only.
    return null;
  }

  /**
   * Returns true when the edit changed the value.
   */
  public boolean isDirty(Grid grid, int column, int row)
  {
    return false;
  }

  /**
   * Starts editing the cell, whose data is content.
   */
  public void startEdit(Grid grid, int column, int row, Object content)
  {
  }

  /**
   * Returns the edited value, to be set into the model.
   */
  public Object commitEdit(Grid grid, int column, int row)
  {
    // Called only when isDirty returns true.
    return null;
  }

  /**
   * The edit ended without a commit.
   */
  public void cancelEdit(Grid grid, int column, int row)
  {
  }

  /**
   * Returns the components that take the focus while the cell is edited:
   * here, the edit control if there is one.
   */
  public Component[] getFocusableComponents(Grid grid, int column, int row)
  {
    Component c = getEditControl(grid, column, row);
    // An empty array, never null, when there is no edit control.
    return (c == null) ? new Component[0] : new Component[]{c};
  }
}
