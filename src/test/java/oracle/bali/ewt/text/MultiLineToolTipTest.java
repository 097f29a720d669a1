/*
 * Checks that tip text with a newline becomes HTML, with < and & escaped and the newline turned
 * into <br>, while single-line text stays as given.
 */
package oracle.bali.ewt.text;

import org.junit.Assert;
import org.junit.Test;

public class MultiLineToolTipTest
{
  @Test
  public void testLinesBecomeHtmlLines()
  {
    MultiLineToolTip tip = new MultiLineToolTip();
    tip.setTipText("a<b\nc&d");
    Assert.assertEquals("<html>a&lt;b<br>c&amp;d", tip.getTipText());
    tip.setTipText("one line");
    Assert.assertEquals("one line", tip.getTipText());
  }
}
