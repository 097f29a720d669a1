package oracle.bali.ewt.chooser.font;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.font.TextAttribute;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.AttributedString;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JLabel;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.border.UIBorderFactory;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.LocaleUtils;

/**
 *  The preview area for fonts.
 *
 *      @see FontPane
 */
public class FontPreviewArea 
  extends LWComponent
{

  /**
   *  Create a new preview area.
   */
  public FontPreviewArea()
  {
    // Alignment defaults to centered, plain style and normal baseline until a font pane or setter
    // changes them.
    super();
    setBackground(Color.white);
    setBorder(UIBorderFactory.getRaisedBevelBorder());

    _hAlignment = JLabel.CENTER;
    _vAlignment = JLabel.CENTER;
    _fontStyle = Font.PLAIN;
    _fontWidth = FontPane.WIDTH_NORMAL;
    _fontBaselineStyle = _BS_NORMAL_BASELINE;
  }

  /**
   *  Gets the font that is currently being previewed. If no
   *  font has been set, then the default font is returned.
   */
  public Font getCurrentFont()
  {
    if (_currentFont == null)
      _currentFont = getFont();
      
    return _currentFont;
  }

  /**
   *  Set the font that is to be previewed. If the font 
   *  is <code>null</code>, then the default font will be set.
   */
  public void setCurrentFont(Font font)
  {
    if (font == null)
      font = getFont();
      
    // handle the simple case where there isn't a font at all
    if (font == null)
    {
      // Clearing the style flag lets addNotify take the style from the component font later.
      _isFontStyleSet = false;
      _fontStyle = Font.PLAIN;
      _createCurrentFont(null);
      return;
    }
  
    // Only the bold and italic bits follow the new font; other style bits such as underline and
    // strikethrough are kept. Example: style 4 (underline) with a bold font gives 4 | BOLD.
    if (_currentFont != font)
    {
      // before doing anything lets update the new style settings.
      int style = getFontStyle();
      boolean oldBolding = (style & Font.BOLD) != 0;
      boolean oldItalicing = (style & Font.ITALIC) != 0;
      
      int newStyle = font.getStyle();
      boolean newBolding = (newStyle & Font.BOLD) != 0;
      boolean newItalicing = (newStyle & Font.ITALIC) != 0;
      
      
      if (oldBolding != newBolding)
      {
        if (oldBolding)
          style &= ~ Font.BOLD;
        else 
          style |= Font.BOLD;
      }
      
      if (oldItalicing != newItalicing)
      {
        if (oldItalicing)
          style &= ~ Font.ITALIC;
        else 
          style |= Font.ITALIC;
      }
      
      _fontStyle = style;
      _createCurrentFont(font);
      
      repaint();
    }
  }

  /**
   *  Set the color of the font.  If <code>null</code>, the color is 
   *  set to the default color.
   */
  public void setFontColor(Color color)
  {
    if (_fontColor != color)
    {
      _fontColor = color;
      // The text color is stored in the font attributes as well, so the font has to be rebuilt and
      // not just repainted.
      _createCurrentFont(getCurrentFont());
      repaint();
    }
  }

  /**
   *  Get the color of the font.  This will return the default color
   *  if no color has been set.
   */
  public Color getFontColor()
  {
    // The default is read and cached lazily, so after the first call a later look-and-feel change
    // does not alter it until a color is set.
    if (_fontColor == null)
      _fontColor = getUIDefaults().getColor(LookAndFeel.TEXT_TEXT);
      
    return _fontColor;
  }

  /**
   *  Set the background color of the font.  If <code>null</code>, the
   *  color is set to the default color.
   */
  public void setFontBackgroundColor(Color color)
  {
    if (_fontBackground != color)
    {
      _fontBackground = color;
      _createCurrentFont(getCurrentFont());
      repaint();
    }
  }

  /**
   *  Get the background color of the font.  This will return the default
   *  color if no color has been set.
   */
  public Color getFontBackgroundColor()
  {
    if (_fontBackground == null)
      _fontBackground = getUIDefaults().getColor(LookAndFeel.TEXT);
      
    return _fontBackground;
  }

  /**
   *  Set the color of the font border.  If <code>null</code>, the color
   *  is set to the background color by default.
   */
  public void setFontBorderColor(Color color)
  {
    if (_fontBorderColor != color)
    {
      _fontBorderColor = color;
      
      // The border color is only painted, not part of the font, so repaint is needed only when the
      // border shows.
      if (isFontBorderVisible())
        repaint();
    }
  }

  /**
   *  Get the color of the font border.  By default returns the background
   *  color if no color was set.
   */
  public Color getFontBorderColor()
  {
    if (_fontBorderColor == null)
      _fontBorderColor = getFontBackgroundColor();
      
    return _fontBorderColor;
  }

  /**
   *  Determine whether the font has a border around it.
   */
  public boolean isFontBorderVisible()
  {
    return _fontBorderVisible;
  }
  
  /**
   *  Set whether or not the font has a border around it.
   */
  public void setFontBorderVisible(boolean use)
  {
    if (_fontBorderVisible != use)
    {
      _fontBorderVisible = use;
      repaint();
    }
  }

  /**
   *  Set the horizontal alignment of text within the preview area.
   */
  public void setFontHorizontalAlignment(int alignment)
  {
    if (_hAlignment != alignment)
    {
      _hAlignment = alignment;
      // Rebuilt because the JUSTIFIED alignment adds a justification attribute to the font.
      _createCurrentFont(getCurrentFont());
      repaint();
    }
  }

  /**
   *  Get the horizontal alignment of the text within the preview area.
   */
  public int getFontHorizontalAlignment()
  {
    return _hAlignment;
  }

  /**
   *  Set the vertical alignment of text within the preview area.
   */
  public void setFontVerticalAlignment(int alignment)
  {
    if (_vAlignment != alignment)
    {
      _vAlignment = alignment;
      repaint();
    }
  }

  /**
   *  Get the vertical alignment of the text within the preview area.
   */
  public int getFontVerticalAlignment()
  {
    return _vAlignment;
  }

  /**
   *  Specify the style of the text (like <code>Font.PLAIN</code>).
   */
  public void setFontStyle(int style)
  {
    // Marked even if the style is unchanged, so addNotify keeps this style instead of taking it
    // from the component font.
    _isFontStyleSet = true;
    
    if (_fontStyle != style)
    {
      _fontStyle = style;
      _createCurrentFont(getCurrentFont());
      repaint();
    }
  }

  /**
   *  Get the style of the font that is being used.
   */
  public int getFontStyle()
  {
    return _fontStyle;
  }

  /**
   *  Set the width of the font to be used.
   */
  public void setFontWidth(int width)
  {
    if (_fontWidth != width)
    {
      _fontWidth = width;
      _createCurrentFont(getCurrentFont());
      repaint();
    }
  }

  /**
   *  Get the width of the font that is being used.
   */
  public int getFontWidth()
  {
    return _fontWidth;
  }

  /**
   *  Set the baseline style of the font to be used.
   */
  public void setFontBaselineStyle(int baselineStyle)
  {
    if (_fontBaselineStyle != baselineStyle)
    {
      _fontBaselineStyle = baselineStyle;
      _createCurrentFont(getCurrentFont());
      repaint();
    }
  }

  /**
   *  Get the baseline style of the font that is being used.
   */
  public int getFontBaselineStyle()
  {
    return _fontBaselineStyle;
  }

  /**
   *  Determine whether or not the baseline markers are drawn.
   */
  public boolean isBaselineVisible()
  {
    return _baselineVisible;
  }

  /**
   *  Set whether or not the baseline markers are drawn.
   *  @see #isBaselineVisible()
   */
  public void setBaselineVisible(boolean show)
  {
    if (_baselineVisible != show)
    {
      _baselineVisible = show;
      repaint();
    }
  }

  /**
   *  Set the text that is previewed.
   *  If <code>null</code>, the default sample text is set.
   */
  public void setPreviewText(String text)
  {
    if (_exampleText != text)
    {
      _exampleText = text;
      repaint();
    }
  }

  /**
   *  Get the text that is previewed.  This will return the default
   *  sample text if no text was set.
   */
  public String getPreviewText()
  {
    if (_exampleText == null)
    {
      // The sample text is loaded once for the locale found on first call and then cached until
      // setPreviewText is called.
      Locale locale = LocaleUtils.getDefaultableLocale(this);
      ResourceBundle resource = 
        ResourceBundle.getBundle(_RESOURCE, locale);
      _exampleText = resource.getString(_KEY_EXAMPLE_TEXT);
    }
  
    return _exampleText;
  }

  /**
   *  Listen to a font pane, creating listeners where necessary.
   */
  public void setFontPane(FontPane pane)
  {
    if (_pane != pane)
    {
      // The listener moves from the old pane to the new one; the same listener instance is reused
      // across panes.
      if (_pane != null)
        _pane.removePropertyChangeListener(_listener);
      
      if (_listener == null)
        _listener = new FontPaneListener();
      
      _pane = pane;
      
      if (_pane != null)
        _pane.addPropertyChangeListener(_listener);
      
      
      // Copies all current pane settings at once because the listener only reports later changes.
      _init(pane);
    }
  }

  /**
   *  Get the font pane that is listened to.
   */
  public FontPane getFontPane()
  {
    return _pane;
  }


  /**
   *  @hide
   */
  public void addNotify()
  {
    super.addNotify();
    
    // The component font may only be known once the component is displayed, so the preview font is
    // built here if still missing.
    if (_currentFont == null)
    {
      Font font = getFont();
      
      if (_isFontStyleSet)
        _createCurrentFont(font);
      else
        setCurrentFont(font);
    }
  }

  /**
   *  @hide
   */
  public void paintComponent(Graphics g)
  {
    Shape originalClip = g.getClip();
    
    int width = getWidth();
    int height = getHeight();
    PaintContext context = getPaintContext();
  
    // Disabled state paints both the outer patch and the text area in the "lightIntensity" color
    // and hides the font border.
    boolean enabled = (context.getPaintState() & _STATE_DISABLED) == 0;

    ImmInsets patch = this.getBorderInsets();

    if (enabled)
      g.setColor(getBackground());
    else
      g.setColor(context.getPaintUIDefaults().getColor("lightIntensity"));

    g.fillRect(patch.left, patch.top, 
               width - (patch.left + patch.right), 
               height - (patch.bottom + patch.top));

    // The text area lies 8 pixels inside the border on each side. Example: a 200x100 area with
    // 2-pixel border insets gives a 180x80 text area at (10, 10).
    ImmInsets transInsets = 
      new ImmInsets(patch.top + _OUTER_VINSETS, 
                          patch.left + _OUTER_HINSETS, 
                          patch.bottom + _OUTER_VINSETS, 
                          patch.right + _OUTER_HINSETS);


    width = width - (transInsets.left + transInsets.right);
    height = height - (transInsets.top + transInsets.bottom);

    if (enabled)
      g.setColor(getFontBackgroundColor());
    else
      g.setColor(context.getPaintUIDefaults().getColor("lightIntensity"));

    g.fillRect(transInsets.left, transInsets.top, width, height);

    if (isFontBorderVisible() && enabled)
    {
      g.setColor(getFontBorderColor());
      // Two nested rectangles give a 2-pixel border inside the text area.
      g.drawRect(transInsets.left, transInsets.top, width - 1, height - 1);
      g.drawRect(transInsets.left + 1, transInsets.top + 1, width - 3, height - 3);
    }

    Font        font = getCurrentFont();
    g.setFont(font);

    String      text = getPreviewText();
    int        x = 0;

    FontMetrics metrics = getFontMetrics(g.getFont());
    int        textWidth = metrics.stringWidth(text);

    int hAlignment = getFontHorizontalAlignment();

    // Leading and trailing are turned into left or right here so a right-to-left locale mirrors
    // them.
    Locale locale = LocaleUtils.getDefaultableLocale(this);
    boolean  leftToRight = 
      LocaleUtils.getReadingDirectionForLocale(locale) == _LEFT_TO_RIGHT;

    // swap horizontal alignment if necessary
    if (hAlignment == _ALIGNMENT_LEADING)
    {
      hAlignment = leftToRight ? JLabel.LEFT : JLabel.RIGHT;
    }
    else if (hAlignment == _ALIGNMENT_TRAILING)
    {
      hAlignment = leftToRight ? JLabel.RIGHT : JLabel.LEFT;
    }

    switch (hAlignment)
    {
    case JLabel.CENTER:
      // Centering uses the whole component width, not the text area width.
      x = (getWidth() - textWidth) / 2;
      break;
    
    case JLabel.RIGHT:
      x = (getWidth() - (transInsets.right + _INNER_HINSETS)) - textWidth;
      break;

    default:
      x = transInsets.left + _INNER_HINSETS;
      break;
    }

    int        baseline = 0;
    int        bottomLine = 0;
    int        middleLine = 0;
    // topLine puts the tallest glyph just under the top inset and bottomLine keeps the deepest
    // descent above the bottom inset; TOP and BOTTOM fall back to the middle when the area is too
    // short for both.
    int        topLine = 
                 transInsets.top + metrics.getMaxAscent();

    bottomLine = getHeight() - 
                   (transInsets.bottom + metrics.getMaxDescent());
    middleLine = (topLine + bottomLine) / 2;

    switch (getFontVerticalAlignment())
    {
    case JLabel.TOP:
      baseline = Math.min(topLine, middleLine);
      break;
    
    case JLabel.BOTTOM:
      baseline = Math.max(bottomLine, middleLine);
      break;

    default:
      baseline = middleLine;
      break;
    }

    int        baselineStyle = getFontBaselineStyle();

    switch(baselineStyle)
    {
    case _BS_SUPERSCRIPT_BASELINE:
      // Shifts the drawn text 3 pixels up for superscript or down for subscript; the shift is
      // undone after drawing so the baseline markers stay on the unshifted line.
      baseline -= 3;
      break;
    case _BS_SUBSCRIPT_BASELINE:
      baseline += 3;
      break;
    }

    g.setColor(getFontColor());

    // Clips to the text area so long text or large fonts do not paint over the border.
    g.clipRect(transInsets.left, transInsets.top, width, height);

    // Do not use AttributedString with standard Graphics.
    if (g instanceof Graphics2D)
    {
      Graphics2D g2 = (Graphics2D)g;
      // Attributes such as underline, strikethrough, colors and superscript are only applied when
      // drawing through Graphics2D with an attributed string.
      AttributedString attrStr = 
        new AttributedString(text, font.getAttributes());
      g2.drawString(attrStr.getIterator(), x, baseline);
    }
    else
    {
      g.drawString(text, x, baseline);
    }

    switch(baselineStyle)
    {
    case _BS_SUPERSCRIPT_BASELINE:
      baseline += 3;
      break;
    case _BS_SUBSCRIPT_BASELINE:
      baseline -= 3;
      break;
    }

    if (isBaselineVisible())
    {
      // draw the tick baselines
      g.setColor(Color.gray);
      int        leftEdge = transInsets.left + 1;
      int        rightEdge = getWidth() - transInsets.right - 3;

      // Each edge gets a tick 7, 5 and 3 pixels tall pointing inward, then a dashed line of
      // 2-pixel dashes every 3 pixels between them.
      g.drawLine(leftEdge, baseline - 3, leftEdge, baseline + 3);
      g.drawLine(++leftEdge, baseline - 2, leftEdge, baseline + 2);
      g.drawLine(++leftEdge, baseline - 1, leftEdge, baseline + 1);

      g.drawLine(rightEdge, baseline - 3, rightEdge, baseline + 3);
      g.drawLine(--rightEdge, baseline - 2, rightEdge, baseline + 2);
      g.drawLine(--rightEdge, baseline - 1, rightEdge, baseline + 1);

      while (leftEdge < rightEdge)
      {
        g.drawLine(leftEdge, baseline, leftEdge + 1, baseline);

        leftEdge += 3;
      }
    }

    // Restores the clip changed by clipRect so painting after this method is not limited to the
    // text area.
    if (originalClip != null)
      g.setClip(originalClip);
  }

  private void _init(FontPane pane)
  {
    if (pane == null)
      return;
  
    // extract the current settings from the pane and use them in the preview
    setFontColor(pane.getFontColor());
    setFontBackgroundColor(pane.getFontBackgroundColor());
    setFontHorizontalAlignment(pane.getFontHorizontalAlignment());
    setFontVerticalAlignment(pane.getFontVerticalAlignment());
    setFontBaselineStyle(pane.getFontBaselineStyle());
    _updateBaselineVisibility();
    setFontBorderColor(pane.getBorderColor());
    _updateBorderVisibility();
    setFontStyle(pane.getFontStyle());
    _setExampleFont(pane.getCurrentFont());
  }

  private void _setExampleFont(Font font)
  {
    FontPane pane = getFontPane();
    Font    newFont;
    
    // The pane's own name, style and size are used when there is no font or the actual size is
    // requested; a size of -1 falls back to 12. Otherwise the font is previewed at 12 regardless
    // of its size.
    if ((font == null) || pane.isActualFontSizeUsed())
    {
      int size = pane.getFontSize();
        
      if (size == -1)
        size = _DEFAULT_FONT_SIZE;
          
      newFont = 
        new Font(pane.getFontName(), pane.getFontStyle(), size);
    }
    else
    {        
      newFont =  
        new Font(font.getName(), font.getStyle(), _DEFAULT_FONT_SIZE);
    }
    
    setCurrentFont(newFont);
  }

  private void _updateBaselineVisibility()
  {
    FontPane pane = getFontPane();
    int      baselineStyle = pane.getFontBaselineStyle();
    boolean  superscript = 
      (baselineStyle == _BS_SUPERSCRIPT_BASELINE);
    boolean  subscript = 
      (baselineStyle == _BS_SUBSCRIPT_BASELINE);
    int        buttonMask = pane.getStyleButtonMask();

    // Markers show when either baseline button bit is in the pane's mask or the text is
    // superscript or subscript.
    setBaselineVisible(
      ((buttonMask & _BUTTON_BASELINE) != 0) | 
      ((buttonMask & _BUTTON_MEAN_AND_BASELINE) != 0) | 
      superscript | subscript);
  }

  private void _updateBorderVisibility()
  {
    setFontBorderVisible((getFontPane().getColorComponentMask() & 
                            _COLOR_BORDER) != 0);
  }

  /**
   *  Builds the preview font from the family and size of the given font
   *  combined with the current style, baseline, alignment, width and
   *  color settings.  A <code>null</code> font clears the preview font.
   */
  private void _createCurrentFont(Font font)
  {
    if (font == null)
    {
      _currentFont = null;
      return;
    }

    // Family and size come from the given font, while style, baseline, alignment, width and colors
    // come from this component's settings, so every setter that changes one of them rebuilds the
    // font.
    Map map = new HashMap(11);

    // set up our base font
    map.put(TextAttribute.FAMILY, font.getFamily());
    map.put(TextAttribute.SIZE, new Float(font.getSize2D()));
    
    int style = getFontStyle();
  
    // put the decorative items onto the map
    if ((style & _STYLE_UNDERLINE) != 0)
      map.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);

    if ((style & _STYLE_STRIKETHROUGH) != 0)
      map.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);

    // Now add on the baseline alignment style attributes
    int baselineStyle = getFontBaselineStyle();

    if (baselineStyle == _BS_SUPERSCRIPT_BASELINE)
      map.put(TextAttribute.SUPERSCRIPT, 
              TextAttribute.SUPERSCRIPT_SUPER);
    else if (baselineStyle == _BS_SUBSCRIPT_BASELINE)
      map.put(TextAttribute.SUPERSCRIPT, 
              TextAttribute.SUPERSCRIPT_SUB);

    // set the justification if we have to
    if (getFontHorizontalAlignment() == JUSTIFIED)
      map.put(TextAttribute.JUSTIFICATION, TextAttribute.JUSTIFICATION_FULL);


    // Now add on the weight, posture and width styles
    if ((style & Font.BOLD) != 0)
      map.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);

    // Italic maps to the oblique posture attribute.
    if ((style & Font.ITALIC) != 0)
      map.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);

    // now set the width of the font
    switch (getFontWidth())
    {
    case _WIDTH_EXTENDED:
      map.put(TextAttribute.WIDTH, TextAttribute.WIDTH_EXTENDED);
      break;

    case _WIDTH_CONDENSED:
      map.put(TextAttribute.WIDTH, TextAttribute.WIDTH_CONDENSED);
      break;

    case _WIDTH_MEDIUM_CONDENSED:
      map.put(TextAttribute.WIDTH, TextAttribute.WIDTH_SEMI_CONDENSED);
      break;

    case _WIDTH_MEDIUM_EXTENDED:
      map.put(TextAttribute.WIDTH, TextAttribute.WIDTH_SEMI_EXTENDED);
      break;
    }

    // Setup the colors with which the actual text will be drawn
    Color fontColor = getFontColor();
    
    if (fontColor != null)
      map.put(TextAttribute.FOREGROUND, fontColor);

    Color backgroundColor = getFontBackgroundColor();

    if (backgroundColor != null)
      map.put(TextAttribute.BACKGROUND, backgroundColor);


    _currentFont = new Font(map);
  }



  private class FontPaneListener implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent pce)
    {
      String      property = pce.getPropertyName();
      FontPane      pane = getFontPane();
  
      // Size, name and the actual-size flag all rebuild the font through _setExampleFont, which
      // reads them from the pane.
      if ("fontName".equals(property) || 
          "fontSize".equals(property))
      {
        _setExampleFont(pane.getCurrentFont());
      }
      else if ("fontStyle".equals(property))
      {
        setFontStyle(pane.getFontStyle());
      }
      else if ("fontBaselineStyle".equals(property))
      {
        setFontBaselineStyle(pane.getFontBaselineStyle());
      }
      else if ("fontHorizontalAlignment".equals(property))
      {
        setFontHorizontalAlignment(pane.getFontHorizontalAlignment());
      }
      else if ("fontVerticalAlignment".equals(property))
      {
        setFontVerticalAlignment(pane.getFontVerticalAlignment());
      }
      else if ("actualFontSizeUsed".equals(property))
      {
        _setExampleFont(pane.getCurrentFont());
      }
      else if ("fontColor".equals(property))
      {
        setFontColor(pane.getFontColor());
      }
      else if ("fontBackgroundColor".equals(property))
      {
        setFontBackgroundColor(pane.getFontBackgroundColor());
      }
      else if ("borderColor".equals(property))
      {
        setFontBorderColor(pane.getBorderColor());
      }
      else if ("colorComponentMask".equals(property))
      {
        _updateBorderVisibility();
      }
      else if ("styleButtonMask".equals(property))
      {
        _updateBaselineVisibility();
      }
      else if ("fontWidth".equals(property))
      {
        setFontWidth(pane.getFontWidth());
      }
      else if ("alignmentButtonMask".equals(property))
      {
        // nothing to update for the alignment buttons
      }
    }
  }

  private Color    _fontColor, 
                   _fontBorderColor, 
                   _fontBackground;

  private int      _hAlignment, 
                   _vAlignment, 
                   _fontStyle, 
                   _fontWidth, 
                   _fontBaselineStyle;

  private String   _exampleText;
  private boolean  _fontBorderVisible, 
                   _baselineVisible;

  private Font     _currentFont;

  private FontPane          _pane;
  private FontPaneListener  _listener;
  private boolean           _isFontStyleSet;
  
  private static final String _KEY_EXAMPLE_TEXT = "FONTPANE.EXAMPLE_TEXT";
  private static final int _OUTER_HINSETS = 8;
  private static final int _OUTER_VINSETS = 8;
  private static final int _INNER_HINSETS = 4;
  private static final int _INNER_VINSETS = 4;

  private static final String _RESOURCE 
    = "oracle.bali.ewt.resource.JEWTBundle";

  private static final int JUSTIFIED = 100;

  private static final int _DEFAULT_FONT_SIZE = 12;

  // paint state bit for a disabled component
  private static final int _STATE_DISABLED = 1;

  // reading direction value for left-to-right locales
  private static final int _LEFT_TO_RIGHT = 1;

  // leading and trailing horizontal alignments of the font pane
  private static final int _ALIGNMENT_LEADING = 10;
  private static final int _ALIGNMENT_TRAILING = 11;

  // baseline styles of the font pane
  private static final int _BS_NORMAL_BASELINE = 1;
  private static final int _BS_SUPERSCRIPT_BASELINE = 2;
  private static final int _BS_SUBSCRIPT_BASELINE = 3;

  // decorative style bits of the font pane
  private static final int _STYLE_UNDERLINE = 4;
  private static final int _STYLE_STRIKETHROUGH = 8;

  // font widths of the font pane
  private static final int _WIDTH_CONDENSED = 0;
  private static final int _WIDTH_MEDIUM_CONDENSED = 1;
  private static final int _WIDTH_MEDIUM_EXTENDED = 3;
  private static final int _WIDTH_EXTENDED = 4;

  // style button mask bits that show the baseline markers
  private static final int _BUTTON_BASELINE = 0x10;
  private static final int _BUTTON_MEAN_AND_BASELINE = 0x20;

  // color component mask bit for the font border
  private static final int _COLOR_BORDER = 4;
}
