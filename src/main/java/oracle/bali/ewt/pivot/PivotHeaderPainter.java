package oracle.bali.ewt.pivot;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.bigCell.BigCellPainter;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.AbstractWrappingPainter;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.ImagePainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.WrappingTextPainter;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Painter for use by a pivot table's column/row pivot headers.
 */
public class PivotHeaderPainter extends AbstractWrappingPainter
{
  /**
   */
  public PivotHeaderPainter(PivotHeader pivotHeader)
  {
    this(pivotHeader, null);
  }

  /**
   */
  public PivotHeaderPainter(PivotHeader pivotHeader, Painter p)
  {
    // The wrapped big-cell painter is the object that _getBigCellPainter() casts back, so it must
    // stay a BorderLessBigCellPainter.
    super(new BorderLessBigCellPainter());
    _painter = p;
    _header  = pivotHeader;
    
    // painter for the contents of each big cell
    _getBigCellPainter().setPainter(new TotalP());
  }

  /**
   * Sets whether the big cell painter paints cell borders and separators.
   * @param cellBorderVisible whether the big cell painter paints borders,
   * default is <code>true</code>
   */
  public void setCellBorderVisible(boolean cellBorderVisible)
  {
    // A single flag controls the cell border and both kinds of separator together.
    _getBigCellPainter().setCellBorderVisible(cellBorderVisible);
    _getBigCellPainter().setHorizontalSeparatorsVisible(cellBorderVisible);
    _getBigCellPainter().setVerticalSeparatorsVisible(cellBorderVisible);
  }

  /**
   * @return whether or not the big cell borders are painted, default is true
   * @see #setCellBorderVisible
   */
  public boolean isCellBorderVisible()
  {
    return _getBigCellPainter().isCellBorderVisible();
  }

  /**
   * Dispose of this pivot header painter. Should be called if this object
   * is no longer needed.
   */
  public void dispose()
  {
    //already disposed : return
    if (_header == null)
    {
      return;
    }
    _getBigCellPainter().setPainter(null);
    _painter = null;
    _header  = null;
  }

  /**
   * Returns the painter used to paint the textual content of the
   * pivot header cells.
   */
  public Painter getPainter()
  {
    // A WrappingTextPainter is created lazily the first time it is needed. After dispose or
    // setPainter(null), the next call creates a fresh one.
    if (_painter == null)
    {
      _painter = new WrappingTextPainter();
    }
    return _painter;
  }

  /**
   * Sets the painter used to paint the textual content of
   * the pivot header cells.
   */
  public void setPainter(Painter painter)
  {
    if (_painter != painter)
    {
      _painter = painter;

      _header.repaint();
    }
  }

  /**
   * Sets whether to paint outline painting: outline
   * indent by level.
   */
  public void setOutline(boolean outline)
  {
    if (_outline != outline)
    {
      _outline = outline;

      _header.repaint();
    }
  }

  /**
   * Gets whether to paint outline painting: outline
   * indent by level
   */
  public boolean isOutline()
  {
    return _outline;
  }
  
  /**
   * Sets whether if header cells spanning multiple rows
   * or columns need to remain visible  
   */
  public void setKeepHeaderCellsVisible(boolean headerCellsVisible)
  {
    if (getKeepHeaderCellsVisible() != headerCellsVisible)
    {
      _getBigCellPainter().setKeepCellsVisible(headerCellsVisible);
      _header.repaint();
    }
  }
  
  /**
   * Returns whether if header cells spanning multiple rows
   * or columns need to remain visible  
   */
  public boolean getKeepHeaderCellsVisible()
  {
    return _getBigCellPainter().isKeepCellsVisible();
  }
  
  private BorderLessBigCellPainter _getBigCellPainter()
  {
    return (BorderLessBigCellPainter)getWrappedPainter(null);
  }  
  
  // override to remove border
  private static class BorderLessBigCellPainter extends BigCellPainter
  {
    public void paint(PaintContext pc, Graphics g, 
                      int x, int y, int width, int height)
    {
      // The border painter is removed from the shared Appearance only for the duration of this
      // paint call, then put back, so other users of that Appearance keep their border.
      if (!_borderVisible)
      {
        Appearance a = (Appearance) pc.getPaintData("Appearance");
        BorderPainter b = a.getBorderPainter();
        a.setBorderPainter(null);
        super.paint(pc, g, x, y, width, height);
        a.setBorderPainter(b);
      }
      else
      {
        super.paint(pc, g, x, y, width, height);
      }
    }
    
    public void setCellBorderVisible(boolean borderVisible)
    {
        _borderVisible = borderVisible;
    }

    public boolean isCellBorderVisible()
    {
        return _borderVisible;
    }
    private boolean _borderVisible = true;
  }
  
  // painter for the cell content: optional drill image, outline indent
  // and the text painter
  private class TotalP extends AbstractPainter
  {
    public TotalP()
    {
      // One pixel of padding on the left and right keeps the text off the cell edges.
      _insets = new ImmInsets(0, 1, 0, 1);  
    }
    
    public Dimension   getMinimumSize(
                              PaintContext context)
    {
      // The minimum size reports only the text painter's size. The drill image and the outline
      // indent are not included.
      Dimension d = getPainter().getMinimumSize(context);

      return d;
    }
    
    public void paint
    (
        PaintContext pc,
        Graphics     g,
        int    x,
        int    y,
        int    width,
        int    height
    )
    {
      Cell cell = (Cell) pc.getPaintData("Cell");
      Image image = _header.getDrillImage(cell.column, cell.row);
      if (image != null && _header.getDrillImagesDisplayed())
      {
        _imagePainter.setImage(image);
        Dimension id = _imagePainter.getPreferredSize(pc);
        int saveY = y;
        float alignmentY = pc.getInteriorAlignmentY();
        Font font = pc.getPaintFont();
        int  fontHeight  = 0;
        if (font == null)
        {
          font = _header.getFont();
        }
        if (font != null)
        {
          FontMetrics metrics = pc.getFontMetrics(font);
          if (metrics != null)
          {
            fontHeight = metrics.getHeight(); 
          }
        }
        int effectiveHeight = height;
        if (height < fontHeight)
        {
          effectiveHeight = fontHeight; 
        }       
        
        // The image is centred on the first text line, using the same offset that
        // PivotHeaderHeaderInputHandler reverses for hit testing. Both places must change
        // together.
        y  = (int)(y + 
             (alignmentY) * (effectiveHeight-fontHeight)  
             + (fontHeight - id.height)/2);        
        _imagePainter.paint(pc, g, x, y, 
                            id.width, 
                            height);
        width -= id.width;
        x      = x + id.width;     
        // Only the horizontal space is given up to the image. The text still starts at the
        // original y.
        y      = saveY;
      }
      
      x += _insets.left;
      y += _insets.top;
      width  -= (_insets.left + _insets.right);
      height -= (_insets.top  + _insets.bottom);
      if (isOutline())
      {
        TwoDModel model = (TwoDModel) pc.getPaintData("Model");
        Object data = model.getData(cell.column, cell.row);
   
        if (data instanceof AbstractPivotHeaderCell)
        {
          AbstractPivotHeaderCell phc = (AbstractPivotHeaderCell)data;
          Grid grid = (Grid) pc.getPaintData("Grid");
          int indent = phc.getIndent();
          // The indent is measured by summing the widths of grid columns 0 up to indent-1, so
          // outline levels line up with the columns of the grid.
          for (int i = 0; i < indent; ++i)
          {
            int colWidth = grid.getColumnWidth(i);
            x += colWidth;
            width -= colWidth;
          }
        }
      }
      getPainter().paint(pc, g, x, y, width, height);
    }
    private ImmInsets _insets;
    private ImageP    _imagePainter = new ImageP();
  }
  
  // painter used for the images
  private static class ImageP extends ImagePainter
  {
    public ImageP()
    {
      super(0);
    }
    
    public void setImage(Image image)
    {
      _image = image;
    }
    
    protected Image getImageData(PaintContext context)
    {
      return _image;
    }
    private Image _image;    
  }  
  
  PivotHeader _header;
  private Painter   _painter;
  private boolean   _outline;
}
