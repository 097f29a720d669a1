package oracle.bali.ewt.elaf;

/**
 * The UI delegate of the grid of a pivot table's data grid.
 */
public abstract class EWTPivotGridGridUI extends EWTGridUI
{
}
