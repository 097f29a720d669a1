/*
 * Builds on the Windows look and feel by mapping the EWTPageItemUI and EWTPivotHeaderUI keys to
 * the oracle2 delegates, which Swing creates through their static createUI methods.
 */
package oracle.bali.ewt.elaf.oracle2;

import javax.swing.UIDefaults;

import oracle.bali.ewt.elaf.windows.WindowsLookAndFeel;

public class OracleLookAndFeel extends WindowsLookAndFeel 
{
  public OracleLookAndFeel()
  {
    super();
  }

  protected void initClassDefaults(UIDefaults d)
  {
    super.initClassDefaults(d);
    // add bali components
    d.putDefaults(new Object[]
    {
        "EWTPageItemUI",  "oracle.bali.ewt.elaf.oracle2.OracleEWTPageItemUI",
        "EWTPivotHeaderUI",  "oracle.bali.ewt.elaf.oracle2.OracleEWTPivotHeaderUI"
    });

  }

  protected void installDefaults(UIDefaults d)
  {
    super.installDefaults(d);
  }

}
