package oracle.bali.ewt.model;

/**
 * A TwoDModel with no columns and no rows. Never changes, so keeps no
 * listeners; one shared instance is returned by getTwoDModel.
 */
public class NullTwoDModel implements TwoDModel
{
  public static TwoDModel getTwoDModel()
  {
    return _sInstance;
  }

  /**
   * Protected, so subclasses can be made; other callers share the instance from getTwoDModel.
   */
  protected NullTwoDModel()
  {
  }

  public int getColumnCount()
  {
    return 0;
  }

  public int getRowCount()
  {
    return 0;
  }

  public Object getData(int column, int row)
  {
    // No cell exists, so every access is out of range; setData throws the same.
    throw new IndexOutOfBoundsException("Empty model");
  }

  public void setData(int column, int row, Object data)
  {
    throw new IndexOutOfBoundsException("Empty model");
  }

  public void addModelListener(TwoDModelListener listener)
  {
  }

  public void removeModelListener(TwoDModelListener listener)
  {
  }

  private static final NullTwoDModel _sInstance = new NullTwoDModel();
}
