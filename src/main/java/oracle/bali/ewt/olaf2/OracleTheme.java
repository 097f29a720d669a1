package oracle.bali.ewt.olaf2;

import com.jgoodies.plaf.LookUtils;
import com.jgoodies.plaf.plastic.theme.ExperienceBlue;

import java.awt.Font;

/**
 * OracleTheme is based on the JGoodies ExperienceBlue theme.
 */
public final class OracleTheme 
  extends ExperienceBlue
{

  public String getName() 
  {
    return "Oracle";
  }
  
  /**
   * Overrides PlasticTheme's getFont0 method to return a plain Dialog font
   * of size 11 on low resolution screens, or 12 otherwise.
   */
  protected Font getFont0()
  {
    // 11 points on low resolution screens and 12 otherwise.
    int normalFontSize = LookUtils.isLowRes ? 11 : 12;

    Font f = new Font("Dialog", Font.PLAIN, normalFontSize);
    
    // A constructor never returns null, so the superclass fallback is never reached.
    if (f != null)
      return f;
    return super.getFont0();
  }
}
