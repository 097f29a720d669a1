/*
 * Adapts a pivot table and an optional paging component to the generic popup. The column pivot
 * header, the row pivot header and the paging component are the sources and also the swap/drop
 * targets. Each source is tied to the Swing component that gets the context events, so a click can
 * be mapped back to its source and to an item index. Drop labels come from header model data or
 * page item text, with a localized level label as the fallback. Pivot and swap events go back to
 * the table or the paging component, chosen by the old source.
 */
package oracle.bali.ewt.pivot;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * Add a context support to a PivotTable
 */
public class PivotPopup 
  extends AbstractPivotPopup
{
  /**
   * Resource bundle keys; the level key is used as a MessageFormat pattern that receives the
   * 1-based level number.
   */
  private static final String _KEY_COLUMN_HEADER = "PIVOT.MENU_COLUMN";
  private static final String _KEY_ROW_HEADER    = "PIVOT.MENU_ROW";
  private static final String _KEY_PAGING        = "PIVOT.MENU_PAGING";  
  private static final String _KEY_LEVEL         = "PIVOT.MENU_LEVEL";
  
  private static final String _BUNDLE  = 
    "oracle.bali.ewt.resource.JEWTBundle";
  
  public PivotPopup(
    PivotTable  pt)
  {
    // With no paging component, the paging branches below never match and only the two pivot
    // headers can appear.
    this(pt, null);
  }
  
  public PivotPopup(
    PivotTable  pivot,
    PagingComponent paging)
  {
    if (pivot == null)
    {
      throw new NullPointerException("table must be non null");
    }
    _pivot  = pivot;
    _pagingComponent = paging;
    // Both fields are assigned before initialize(), so any method of this class it reaches already
    // sees them.
    initialize();
  }
  
  public boolean isSwapAllowed()
  {
    // A swap needs the table and, if present, the paging component to allow it; &= makes one
    // refusal win.
    boolean allowed = _pivot.isSwapAllowed();
    if (_pagingComponent != null)
    {
      allowed &= _pagingComponent.isSwapAllowed();
    }
    return allowed;
  }
  
  public Locale getLocale()
  {
    return LocaleUtils.getDefaultableLocale(_pivot);
  }
  
  /*
   * Returns a list of the sources to which popup should
   * be associated with.
   */
  public Object[] getSources  ()
  {
    // Holds at most three sources, in the order column header, row header, paging; missing ones
    // are skipped, so the array can be empty.
    ArrayList list = new ArrayList(3);
    if (_pivot.getColumnPivotHeader() != null)
    {
      list.add(_pivot.getColumnPivotHeader());
    }
    if (_pivot.getRowPivotHeader() != null)
    {
      list.add(_pivot.getRowPivotHeader());
    }
    if (_pagingComponent != null)
    {
      list.add(_pagingComponent);
    }
    return list.toArray();
  }

  /*
   * Returns the component within the source that should
   * have a context listener.
   */
  public Component getSourceComponent(Object source)
  {
    // The headers are crossed: the column pivot header listens through its row header, the row
    // pivot header through its column header. Sources are compared by identity, and an unknown
    // source gives null.
    if (source == _pivot.getColumnPivotHeader())
    {
      return _pivot.getColumnPivotHeader().getRowHeader();
    }
    else
    if (source == _pivot.getRowPivotHeader())
    {
      return _pivot.getRowPivotHeader().getColumnHeader();
    }
    else
    if (source == _pagingComponent)
    {
      return _pagingComponent;
    }
    return null;
  }

  /*
   * Gets the source associated with a component.
   */
  public Object getSource(Component c)
  {
    // Inverse of getSourceComponent; for paging, any descendant component maps to the paging
    // component, not only the component itself.
    if (_pivot.getColumnPivotHeader() != null &&
      c == _pivot.getColumnPivotHeader().getRowHeader())
    {
      return _pivot.getColumnPivotHeader();
    }
    else
    if (_pivot.getRowPivotHeader() != null &&
      c == _pivot.getRowPivotHeader().getColumnHeader())
    {
      return _pivot.getRowPivotHeader();
    }
    else
    if (_pagingComponent != null && _pagingComponent.isAncestorOf(c))
    {
      return _pagingComponent;
    }
    return null;
  }

  /*
   * Gets the index based under an X,Y position.
   * @param scope determines if x,y gets index or just focus index
   */
  public int getSourceIndex(Component c, int x, int y, boolean scope)
  {
    // scope true returns the header's focus item, so a popup opened from the keyboard acts on the
    // focused level; false returns the item under x,y.
    if (_pivot.getColumnPivotHeader() != null &&
      c == _pivot.getColumnPivotHeader().getRowHeader())
    {
      //use getFocusItem to deal with keyboard popup
      return scope ? 
      _pivot.getColumnPivotHeader().getRowHeader().getFocusItem() :
      _pivot.getColumnPivotHeader().getRowHeader().getItemAt(x, y);
    }
    else
    if (_pivot.getRowPivotHeader() != null &&
      c == _pivot.getRowPivotHeader().getColumnHeader())
    {
      //use getFocusItem to deal with keyboard popup
      return scope ?  
      _pivot.getRowPivotHeader().getColumnHeader().getFocusItem() :
      _pivot.getRowPivotHeader().getColumnHeader().getItemAt(x, y);
    }
    else
    if (_pagingComponent != null && _pagingComponent.isAncestorOf(c))
    {
      //trying to determine PageItem context
      PageItem pageItem = null;
      // Climbs the parent chain so that a click on a child inside a page item still finds that
      // PageItem; with no PageItem on the way the result is -1.
      while (c != null)
      {
        if (c instanceof PageItem)
        {
          pageItem = (PageItem)c;
          break;
        }
        c = c.getParent();
      }
      int whichItem = (pageItem != null) ?
      _pagingComponent.getIndex(pageItem) : -1;
      return whichItem;
    }
    return -1;
  }

  /* 
   * Return a list of targets.  Target is scope of swap/drop.
   * The targets are the same as the sources.
   */
  public Object[] getTargets     ()
  {
    return getSources();
  }

  /* 
   * Target label.
   */
  public String   getTargetLabel   (Object target)
  {
    if (target ==  _pivot.getColumnPivotHeader())
    {
      return _getTranslatedString(_KEY_COLUMN_HEADER);
    }
    else
    if (target ==  _pivot.getRowPivotHeader())
    {
      return _getTranslatedString(_KEY_ROW_HEADER);
    }
    else
    if (target == _pagingComponent)
    {
      return _getTranslatedString(_KEY_PAGING);
    }
    return null;
  }

  /*
   * Drop count.
   */
  public int      getTargetDropCount(Object target)
  {
    // The number of drop positions is the level count: items in the crossed header, or child
    // components of the paging component.
    if (target == _pivot.getColumnPivotHeader())
    {
      return _pivot.getColumnPivotHeader().getRowHeader().getItemCount();
    }
    else
    if (target == _pivot.getRowPivotHeader())
    {
      return _pivot.getRowPivotHeader().getColumnHeader().getItemCount();
    }
    else
    if (target == _pagingComponent)
    {
      return _pagingComponent.getComponentCount();
    }
    return 0;
  }

  /*
   * Drop label.
   */
  public String   getTargetDropLabel(Object target, int index)
  {
    String label = null;
    Object item  = null;
    if (target == _pivot.getColumnPivotHeader() || 
        target == _pivot.getRowPivotHeader())
    {
      SpreadTable colPivotHeader = _pivot.getColumnPivotHeader();
      SpreadTable rowPivotHeader = _pivot.getRowPivotHeader();
      item = (target == colPivotHeader) ? 
        colPivotHeader.getRowHeader().getModel().getData(index) :
        rowPivotHeader.getColumnHeader().getModel().getData(index);
    }
    else
    if (target == _pagingComponent)
    {
      PageItem pageItem = _pagingComponent.getItem(index);
      // Page items supply their own text and skip the level fallback below.
      return pageItem != null ? pageItem.getText() : null;
    }
    else
    {
      return null;
    }
    //extracting the PivotData wrapped in a HeaderItem
    if (item instanceof AbstractPivotHeaderHeaderItem)
    {
      // Header models may hold wrapped items; the label is taken from the wrapped data.
      item = ((AbstractPivotHeaderHeaderItem)item).getData();
    }
    label = getAxisLabelString(item);
    // Fallback when there is no label: index 0 becomes "1" and is put into the level pattern.
    if (label == null)
    {
      MessageFormat format = 
        new MessageFormat(_getTranslatedString(_KEY_LEVEL));
      String index_s       = String.valueOf(index+1);
      label                = format.format(new Object[] {index_s});
    }
    return label;
  }

  /*
   * When a pivot is done, notify this handler of the old
   * and new source, and old/new index f.ex: column to page.
   */
  public void firePivotEvent(Object oldSource, int oldIndex,
                             Object newSource, int newIndex)
  {
    // The choice depends only on the old source; an old source that matches nothing fires no
    // event.
    if (oldSource == _pivot.getColumnPivotHeader() ||
        oldSource == _pivot.getRowPivotHeader())
    {
      _pivot.firePivotEvent(oldSource, oldIndex, newSource, newIndex);
    }
    else
    if (oldSource == _pagingComponent)
    {
      _pagingComponent.firePivotEvent(oldSource, oldIndex, 
                                      newSource, newIndex);
    }
  }

  /*
   * When a swap is done, notify this handler of the old
   * and new source, and old/new index f.ex: column to page.
   */
  public void fireSwapEvent(Object oldSource, int oldIndex,
                            Object newSource, int newIndex)
  {
    if (oldSource == _pivot.getColumnPivotHeader() ||
        oldSource == _pivot.getRowPivotHeader())
    {
      _pivot.fireSwapEvent(oldSource, oldIndex, newSource, newIndex);
    }
    else
    if (oldSource == _pagingComponent)
    {
      _pagingComponent.fireSwapEvent(oldSource, oldIndex, 
                                     newSource, newIndex);
    }
  }

  /**
   * Clears both references; the source and target methods read _pivot, so they must not be called
   * after dispose.
   */
  public void dispose()
  {
    super.dispose();
    _pivot = null;
    _pagingComponent = null;
  }
  
  /**
   * Subclasses can override this to change the labels; returning null selects the numbered level
   * label.
   */
  protected String getAxisLabelString(Object value)
  {
    if (value == null)
    {
      return null;
    }
    return value.toString();
  }
  
  private String _getTranslatedString (String key)
  {
    String value = null;
    try
    {
      ResourceBundle bundle = 
        ResourceBundle.getBundle(_BUNDLE, getLocale());
      value = bundle.getString(key);
    }
    catch (Exception mre)
    {
      // Any failure, such as a missing bundle or key, yields this fixed text, so callers never get
      // null from this method.
      value = "Key not found";
    }

    return value;
  }

  private PivotTable  _pivot;
  private PagingComponent _pagingComponent;
}
