package oracle.bali.ewt.olaf;

/**
 * The border of a combo box: a thick inset ring, like a text field's.
 */
public class OracleComboBoxBorderPainter extends OracleInsetBorderPainter
{
  public OracleComboBoxBorderPainter()
  {
    // True selects the two-pixel edge, with the very dark inner ring.
    super(true);
  }
}
