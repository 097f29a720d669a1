package oracle.bali.ewt.text;

import javax.swing.JToolTip;

/**
 * A tool tip that shows each line of its text (lines end with '\n') on a
 * line of its own.
 */
public class MultiLineToolTip extends JToolTip
{
  /**
   * Sets the text; text of several lines is shown as HTML, one line under
   * the other.
   */
  public void setTipText(String text)
  {
    // Text that is already HTML, or that has only one line, is passed on unchanged, so Swing shows
    // it as it is.
    if (text != null && text.indexOf('\n') >= 0 && !text.startsWith("<html>"))
    {
      StringBuilder html = new StringBuilder("<html>");
      for (int i = 0; i < text.length(); i++)
      {
        char c = text.charAt(i);
        // Markup characters are escaped so they show literally; for example "a<b\nc" becomes
        // "<html>a&lt;b<br>c".
        switch (c)
        {
          case '\n': html.append("<br>");  break;
          case '<':  html.append("&lt;");  break;
          case '>':  html.append("&gt;");  break;
          case '&':  html.append("&amp;"); break;
          default:   html.append(c);
        }
      }
      text = html.toString();
    }
    super.setTipText(text);
  }
}
