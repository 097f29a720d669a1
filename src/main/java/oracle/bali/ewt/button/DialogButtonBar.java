package oracle.bali.ewt.button;

import oracle.bali.ewt.LWComponent;
import oracle.bali.share.util.IntegerUtils;

/**
 * A bar of dialog buttons, laid out by DialogBarLayout. A button added
 * with one of the <code>CONSTRAINT_*</code> values takes that button's
 * place: Help at the start edge, Cancel, No, Yes, Apply, Finish, Next
 * and Back from the end edge inward (in a wizard, one holding Back,
 * Next or Finish, Apply joins Help at the start). Every button is as
 * wide as the widest; buttons added without a constraint, or with one
 * whose place is taken, stand just before the end-edge group.
 */
public class DialogButtonBar extends LWComponent
{
  /**
   * Distinct values 0 to 8, one per place in the bar. DialogBarLayout tells the places apart by
   * them, so they must stay distinct.
   */
  public static final Integer CONSTRAINT_HELP   = IntegerUtils.getInteger(0);
  public static final Integer CONSTRAINT_YES    = IntegerUtils.getInteger(1);
  public static final Integer CONSTRAINT_NO     = IntegerUtils.getInteger(2);
  public static final Integer CONSTRAINT_CANCEL = IntegerUtils.getInteger(3);
  public static final Integer CONSTRAINT_BACK   = IntegerUtils.getInteger(4);
  public static final Integer CONSTRAINT_NEXT   = IntegerUtils.getInteger(5);
  public static final Integer CONSTRAINT_FINISH = IntegerUtils.getInteger(6);
  public static final Integer CONSTRAINT_APPLY  = IntegerUtils.getInteger(7);

  /**
   * The constraint of an ordinary button, also used when none is given.
   */
  public static final Integer CONSTRAINT_NULL   = IntegerUtils.getInteger(8);

  /**
   * Creates an empty button bar.
   */
  public DialogButtonBar()
  {
    // The layout is given the bar it lays out.
    setLayout(new DialogBarLayout(this));
  }
}
