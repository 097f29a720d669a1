/*
 * Checks that NumberTextField accepts only text forming an allowed number. A lone minus parses to
 * null; with signs and decimals turned off, each refused text, named in the assertion message,
 * leaves the earlier -2.5 in place.
 */
package oracle.bali.ewt.text;

import org.junit.Assert;
import org.junit.Test;

public class NumberTextFieldTest
{
  private final NumberTextField _field = new NumberTextField();

  @Test
  public void onlyTheStartOfAnAllowedNumberIsKept()
  {
    _field.setText("-");
    Assert.assertNull(_field.getNumber());
    _field.setText("-2.5");
    Assert.assertEquals(Double.valueOf(-2.5), _field.getNumber());

    _field.setSigned(false);
    _field.setDecimal(false);
    for (String refused : new String[] {"-2", "2.5", "2a", "1e3", "99999999999"})
    {
      _field.setText(refused);
      Assert.assertEquals(refused, "-2.5", _field.getText());
    }
    _field.setText("42");
    Assert.assertEquals(Integer.valueOf(42), _field.getNumber());
  }
}
