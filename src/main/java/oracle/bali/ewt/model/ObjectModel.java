package oracle.bali.ewt.model;

/**
 * A model holding one object. Where a value may be given as an ObjectModel,
 * the object the model holds at the time of use is taken.
 */
public interface ObjectModel
{
  /**
   * Callers read this at each use rather than keeping the result.
   */
  public Object getObject();
}
