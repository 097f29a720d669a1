/*
 * Checks NumericSpinBoxModel as an enumeration of numbers in a Range, stepped by an increment with
 * and without wrap-around, and checks how setCurrentElement positions it or refuses a value.
 */
package oracle.bali.ewt.spinBox;

import java.util.NoSuchElementException;

import oracle.bali.share.collection.Range;

import org.junit.Assert;
import org.junit.Test;

public class NumericSpinBoxModelTest
{
  @Test
  public void stepsStopOnTheLimitsWithoutWrap()
  {
    // Range 2..10, step 3, no wrap: the first nextElement gives the low limit 2, then 5. From 5
    // two steps remain (8, then 10 at the limit), so skip(2) lands on 10.
    NumericSpinBoxModel model =
      new NumericSpinBoxModel(new Range(2, 10), 3, false);
    Assert.assertEquals(2, model.nextElement());
    Assert.assertEquals(5, model.nextElement());
    Assert.assertEquals(2, model.remainingElements(5));
    Assert.assertEquals(10, model.skip(2));
    Assert.assertFalse(model.hasMoreElements());
    try
    {
      model.nextElement();
      Assert.fail();
    }
    catch (NoSuchElementException e)
    {
    }

    // Turned backward at 10, the next element is 7; skip(4) asks for more steps than remain (4,
    // then the limit 2) and stops at 2.
    model.setIteratingForward(false);
    Assert.assertEquals(7, model.nextElement());
    Assert.assertEquals(2, model.skip(4));
    Assert.assertFalse(model.hasMoreElements());
  }

  @Test
  public void wrapsFromOneLimitToTheOther()
  {
    // With wrap in 0..4 step 2, the first nextElement after positioning gives the current 4,
    // forward from 4 gives 0, backward gives 4, and remainingElements returns the requested count
    // unchanged.
    NumericSpinBoxModel model =
      new NumericSpinBoxModel(new Range(0, 4), 2, true);
    Assert.assertTrue(model.setCurrentElement("4"));
    Assert.assertEquals(4, model.nextElement());
    Assert.assertEquals(0, model.nextElement());
    Assert.assertEquals(7, model.remainingElements(7));
    model.setIteratingForward(false);
    Assert.assertEquals(4, model.nextElement());
  }

  @Test
  public void refusesElementsOutsideTheRange()
  {
    // This constructor steps by 1, as the final 0-then-1 sequence shows.
    NumericSpinBoxModel model = new NumericSpinBoxModel(new Range(0, 4));
    model.nextElement();
    // A value above the limit, unparsable text and a negative Integer are each refused with false.
    Assert.assertFalse(model.setCurrentElement("5"));
    Assert.assertFalse(model.setCurrentElement("x"));
    Assert.assertFalse(model.setCurrentElement(Integer.valueOf(-1)));
    // the model stays where it was
    Assert.assertEquals(1, model.nextElement());
  }
}
