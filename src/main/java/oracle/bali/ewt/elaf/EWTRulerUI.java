package oracle.bali.ewt.elaf;

import javax.swing.plaf.ComponentUI;

/**
 * The look and feel delegate of a Ruler.
 */
public abstract class EWTRulerUI extends ComponentUI
{
}
