package oracle.bali.ewt.graphics;

import java.awt.Color;
import java.awt.Font;

import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * How an item is drawn: its colors and fonts, plain and selected, its
 * insets, border and justification. A null value or a justification of 0
 * leaves the choice to the component. Horizontal justification: 1 start,
 * 2 end, 3 center; vertical: 0 top, 1 center, 2 bottom.
 */
public class Appearance implements Cloneable
{
  /**
   * All fields start as null or 0, so a new Appearance leaves every choice to the component.
   */
  public Appearance()
  {
  }

  /**
   * Returns a copy, to change without changing this one.
   */
  public Appearance copy()
  {
    // A field-by-field copy: the copy shares the same Color, Font, insets and border painter
    // objects, so only setting a field on it leaves this one alone.
    try
    {
      return (Appearance)clone();
    }
    catch (CloneNotSupportedException e)
    {
      // Cannot be reached, since this class implements Cloneable.
      throw new IllegalStateException(e);
    }
  }

  public Color getForeground()
  {
    return _foreground;
  }

  public void setForeground(Color foreground)
  {
    _foreground = foreground;
  }

  public Color getBackground()
  {
    return _background;
  }

  public void setBackground(Color background)
  {
    _background = background;
  }

  public Color getSelectForeground()
  {
    return _selectForeground;
  }

  public void setSelectForeground(Color foreground)
  {
    _selectForeground = foreground;
  }

  public Color getSelectBackground()
  {
    return _selectBackground;
  }

  public void setSelectBackground(Color background)
  {
    _selectBackground = background;
  }

  public Font getFont()
  {
    return _font;
  }

  public void setFont(Font font)
  {
    _font = font;
  }

  public Font getSelectFont()
  {
    return _selectFont;
  }

  public void setSelectFont(Font font)
  {
    _selectFont = font;
  }

  public ImmInsets getInsets()
  {
    return _insets;
  }

  public void setInsets(ImmInsets insets)
  {
    _insets = insets;
  }

  public BorderPainter getBorderPainter()
  {
    return _borderPainter;
  }

  public void setBorderPainter(BorderPainter painter)
  {
    _borderPainter = painter;
  }

  public int getHorizontalJustify()
  {
    return _horizontalJustify;
  }

  /**
   * The value is stored unchecked; 0 or a value outside the ranges above is left for the component
   * to interpret.
   */
  public void setHorizontalJustify(int justify)
  {
    _horizontalJustify = justify;
  }

  public int getVerticalJustify()
  {
    return _verticalJustify;
  }

  public void setVerticalJustify(int justify)
  {
    _verticalJustify = justify;
  }

  /**
   * Returns the reading direction: 0 the component's, 1 left to right,
   * 2 right to left.
   */
  public int getReadingDirection()
  {
    return _readingDirection;
  }

  /**
   * Stored unchecked, like the justifications.
   */
  public void setReadingDirection(int direction)
  {
    _readingDirection = direction;
  }

  private Color _foreground;
  private Color _background;
  private Color _selectForeground;
  private Color _selectBackground;
  private Font _font;
  private Font _selectFont;
  private ImmInsets _insets;
  private BorderPainter _borderPainter;
  /**
   * 0 by default, leaving justification and reading direction to the component.
   */
  private int _horizontalJustify;
  private int _verticalJustify;
  private int _readingDirection;
}
