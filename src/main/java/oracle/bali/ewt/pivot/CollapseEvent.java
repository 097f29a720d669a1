package oracle.bali.ewt.pivot;

import java.awt.AWTEvent;

/**
 * The collapse (or expansion) of a drilled level or cell of a pivot header.
 */
public class CollapseEvent extends AWTEvent
{
  /**
   * COLLAPSE shares its value with PivotEvent.PIVOT and DrillEvent.HEADER_CELL_DRILL_REQUEST, so
   * listeners must tell these events apart by class, not by id alone.
   */
  public static final int COLLAPSE = 2001;

  /**
   * @param orientation the orientation of the pivot header
   * @param index the level, or the cell along the header
   * @param state the drill state collapsed
   */
  public CollapseEvent(Object source, int id, int orientation, int index,
                       int state)
  {
    super(source, id);
    _orientation = orientation;
    _index = index;
    _state = state;
  }

  public int getOrientation()
  {
    return _orientation;
  }

  public int getIndex()
  {
    return _index;
  }

  public int getState()
  {
    return _state;
  }

  private int _orientation;
  private int _index;
  private int _state;
}
