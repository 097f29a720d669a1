package oracle.bali.ewt.elaf;

/**
 * The UI delegate of the headers of a pivot table's data grid: the
 * selectors of its columns and rows.
 */
public abstract class EWTPivotGridHeaderUI extends EWTHeaderUI
{
}
