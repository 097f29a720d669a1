package oracle.bali.ewt.painter;

/**
 * Paints one painter while the paint state matches, another (which may be
 * null, to paint nothing) otherwise. The state matches when
 * <code>(state &amp; andMask) == andValue</code>, or, with a non-zero
 * <code>orMask</code>, when <code>(state &amp; orMask) == orValue</code>.
 */
public class AndOrStatePainterSwitcher extends AbstractWrappingPainter
{
  public AndOrStatePainterSwitcher(
    Painter onPainter,
    Painter offPainter,
    int     andMask,
    int     andValue,
    int     orMask,
    int     orValue)
  {
    super(onPainter);
    _offPainter = offPainter;
    _andMask = andMask;
    _andValue = andValue;
    _orMask = orMask;
    _orValue = orValue;
  }

  /**
   * Returns the state bits the switch reads, with those of both painters.
   */
  public int getRepaintFlags(PaintContext context)
  {
    // Takes the on painter through super, whatever the current state.
    Painter on = super.getWrappedPainter(context);
    // The mask bits are included, so a change in them repaints even when neither painter reads
    // them.
    return _andMask | _orMask |
           ((on == null) ? 0 : on.getRepaintFlags(context)) |
           ((_offPainter == null) ? 0 : _offPainter.getRepaintFlags(context));
  }

  protected Painter getWrappedPainter(PaintContext context)
  {
    int state = context.getPaintState();
    // A zero orMask turns the second test off; otherwise, with an orValue of 0, (state & 0) == 0
    // would always match. Example: andMask 3, andValue 1 matches state 5.
    boolean on = ((state & _andMask) == _andValue) ||
                 ((_orMask != 0) && ((state & _orMask) == _orValue));
    return on ? super.getWrappedPainter(context) : _offPainter;
  }

  private final Painter _offPainter;
  private final int _andMask;
  private final int _andValue;
  private final int _orMask;
  private final int _orValue;
}
