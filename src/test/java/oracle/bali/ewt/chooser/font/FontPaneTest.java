/*
 * Tests FontPane through its setters, the property changes it fires, its size combo box and its
 * preview area. Each test gets a new pane whose anonymous subclass stores the FontPreviewArea it
 * creates in _preview, while an instance initializer records every property change in _heard. The
 * tests set name, style and size and check the font and preview; refuse a size above the maximum
 * both while typing and through setFontSize; and clear the size to the none-selected state.
 */
package oracle.bali.ewt.chooser.font;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.text.Document;

import org.junit.Assert;
import org.junit.Test;

public class FontPaneTest
{
  private final List<PropertyChangeEvent> _heard = new ArrayList<PropertyChangeEvent>();
  /**
   * A one-element array, so the anonymous subclass can hand out the preview it creates; it is
   * filled by the time the tests read it.
   */
  private final FontPreviewArea[] _preview = new FontPreviewArea[1];
  private final FontPane _pane = new FontPane()
  {
    protected FontPreviewArea createFontPreviewArea()
    {
      return _preview[0] = super.createFontPreviewArea();
    }
  };

  {
    // Instance initializers run after the field initializers above, so _pane already exists when
    // the listener is added.
    _pane.addPropertyChangeListener(e -> _heard.add(e));
  }

  @Test
  public void choosingFamilyStyleAndSizeChangesTheFontAndThePreview()
  {
    _pane.setFontName("Serif");
    // The style flags are ORed together; the asserts below check that they map to Font.BOLD |
    // Font.ITALIC.
    _pane.setFontStyle(FontPane.STYLE_BOLD | FontPane.STYLE_ITALIC);
    _pane.setFontSize(24);

    Assert.assertEquals("Serif", _pane.getFontName());
    Assert.assertEquals(Font.BOLD | Font.ITALIC, _pane.getFontStyle());
    Assert.assertEquals(24, _pane.getFontSize());
    Assert.assertEquals(new Font("Serif", Font.BOLD | Font.ITALIC, 24), _pane.getCurrentFont());
    // containsAll allows more events than these three, in any order.
    Assert.assertTrue(_names().containsAll(Arrays.asList("fontName", "fontStyle", "fontSize")));

    Font shown = _preview[0].getCurrentFont();
    Assert.assertEquals("Serif", shown.getFamily());
    Assert.assertEquals(24, shown.getSize());
    Assert.assertTrue(shown.isBold() && shown.isItalic());
    // The preview draws the pane's font at its own width, not condensed, also once shown.
    _assertPreviewWidth();
    // Packing the pane into a frame lays it out at a real size; the preview's width must still
    // match the pane's font.
    JFrame frame = new JFrame();
    frame.add(_pane);
    frame.pack();
    _assertPreviewWidth();
    frame.dispose();
  }

  @Test
  public void sizeAboveTheMaximumIsRefused() throws Exception
  {
    // With a maximum of 50, the typed 450 must be cut back to 45.
    _pane.setMaximumFontSize(50);
    JTextField editor = (JTextField) _sizes(_pane).getEditor().getEditorComponent();
    Document document = editor.getDocument();
    document.remove(0, document.getLength());
    // Characters are inserted one at a time, as typing would; the final 0 would make 450, above
    // 50, so it is refused and 45 remains.
    for (char c : "450".toCharArray())
      document.insertString(document.getLength(), String.valueOf(c), null);
    Assert.assertEquals("45", editor.getText());

    // postActionEvent fires the editor's action, as pressing Enter would, which commits 45 to the
    // pane.
    editor.postActionEvent();
    Assert.assertEquals(45, _pane.getFontSize());
    try
    {
      // 51 is above the maximum, so this must throw and leave the committed 45 unchanged.
      _pane.setFontSize(51);
      Assert.fail();
    }
    catch (IllegalArgumentException e)
    {
      Assert.assertEquals(45, _pane.getFontSize());
    }
  }

  @Test
  public void clearingTheSizeReportsNoneSelected()
  {
    _pane.setFontSize(FontPane.NONE_SELECTED_STATE);

    Assert.assertEquals(FontPane.NONE_SELECTED_STATE, _pane.getFontSize());
    Assert.assertNull(_pane.getCurrentFont());
    // The size change must be the last event the clear fires, carrying NONE_SELECTED_STATE as its
    // new value.
    PropertyChangeEvent event = _heard.get(_heard.size() - 1);
    Assert.assertEquals(FontPane.PROPERTY_FONT_SIZE, event.getPropertyName());
    Assert.assertEquals(FontPane.NONE_SELECTED_STATE, event.getNewValue());
  }

  private void _assertPreviewWidth()
  {
    // A context with no transform, antialiasing or fractional metrics, so both fonts are measured
    // the same way; 0.5 allows for rounding.
    FontRenderContext context = new FontRenderContext(null, false, false);
    Assert.assertEquals(_pane.getCurrentFont().getStringBounds("Example", context).getWidth(),
                        _preview[0].getCurrentFont().getStringBounds("Example", context)
                          .getWidth(), 0.5);
  }

  private List<String> _names()
  {
    List<String> names = new ArrayList<String>();
    for (PropertyChangeEvent event : _heard)
      names.add(event.getPropertyName());
    return names;
  }

  private static JComboBox _sizes(Component component)
  {
    // Depth-first search by component name; it returns null when no combo box has that name, so
    // the caller then fails with a NullPointerException.
    if ("Font_Size_ComboBox".equals(component.getName()))
      return (JComboBox) component;

    if (component instanceof Container)
    {
      for (Component child : ((Container) component).getComponents())
      {
        JComboBox found = _sizes(child);
        if (found != null)
          return found;
      }
    }
    return null;
  }
}
