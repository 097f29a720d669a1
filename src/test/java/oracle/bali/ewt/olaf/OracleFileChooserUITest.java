/*
 * Tests OracleFileChooserUI on a temporary folder tree. A double click enters a folder, typing a
 * letter selects the file that begins with it, and the approve action fires APPROVE_SELECTION with
 * that file. The chooser is packed into a frame that is never shown. Its list is found by a
 * depth-first search. The chooser loads folder contents in the background, so the test polls the
 * list size between steps.
 */
package oracle.bali.ewt.olaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Assert;
import org.junit.Test;

public class OracleFileChooserUITest
{
  @Test
  public void testOpenFolderTypeAheadAndApprove() throws Exception
  {
    // The root holds only docs, and docs holds two files, which gives the list sizes of 1 and then
    // 2.
    File root = Files.createTempDirectory("chooser").toFile();
    File docs = new File(root, "docs");
    docs.mkdir();
    new File(docs, "alpha.txt").createNewFile();
    new File(docs, "beta.txt").createNewFile();

    // the delegate the olaf look and feel maps, put in front of the current one's
    UIManager.put("FileChooserUI", OracleFileChooserUI.class.getName());
    final JFileChooser fc = new JFileChooser(root);
    // Removing the key right after construction means only this chooser gets the Oracle delegate.
    UIManager.put("FileChooserUI", null);
    final String[] command = new String[1];
    final JList[] list = new JList[1];
    final JFrame[] frame = new JFrame[1];
    SwingUtilities.invokeAndWait(() ->
    {
      // Records the action command the chooser fires, for checking after the approve.
      fc.addActionListener(e -> command[0] = e.getActionCommand());
      frame[0] = new JFrame();
      frame[0].add(fc);
      frame[0].pack();
      list[0] = _find(fc, JList.class);
    });
    _waitForSize(list[0], 1);

    // a double click on the folder moves into it
    SwingUtilities.invokeAndWait(() ->
    {
      Rectangle cell = list[0].getCellBounds(0, 0);
      // Press, release and click, each with a click count of 2, act as a double click on row 0,
      // the docs folder.
      for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED,
                               MouseEvent.MOUSE_CLICKED})
        list[0].dispatchEvent(new MouseEvent(list[0], id, 0, MouseEvent.BUTTON1_DOWN_MASK,
                                             cell.x + 2, cell.y + 2, 2, false,
                                             MouseEvent.BUTTON1));
    });
    // Canonical files are compared so that different spellings of the same temporary path still
    // match.
    Assert.assertEquals(docs.getCanonicalFile(), fc.getCurrentDirectory().getCanonicalFile());
    _waitForSize(list[0], 2);

    SwingUtilities.invokeAndWait(() ->
    {
      // the list isn't focused in a hidden window, so its key listeners get the key directly
      KeyEvent typed = new KeyEvent(list[0], KeyEvent.KEY_TYPED, 0, 0,
                                    KeyEvent.VK_UNDEFINED, 'B');
      for (KeyListener listener : list[0].getKeyListeners())
        listener.keyTyped(typed);
      // An upper-case 'B' selects "beta.txt", so the type-ahead match ignores case.
      Assert.assertEquals("beta.txt", ((File)list[0].getSelectedValue()).getName());
      ((OracleFileChooserUI)fc.getUI()).getApproveSelectionAction()
        .actionPerformed(new ActionEvent(fc, ActionEvent.ACTION_PERFORMED, null));
      frame[0].dispose();
    });
    Assert.assertEquals(JFileChooser.APPROVE_SELECTION, command[0]);
    Assert.assertEquals("beta.txt", fc.getSelectedFile().getName());
  }

  // Waits for the chooser's background loading to fill the list.
  private static void _waitForSize(final JList list, int size) throws Exception
  {
    final int[] now = new int[1];
    // Polls up to 100 times, 50 ms apart, which gives about five seconds, and reads the model size
    // on the dispatch thread.
    for (int i = 0; i < 100 && now[0] != size; i++)
    {
      Thread.sleep(50);
      SwingUtilities.invokeAndWait(() -> now[0] = list.getModel().getSize());
    }
    Assert.assertEquals(size, now[0]);
  }

  /**
   * Searches depth first in component order and returns the first match, or null if none is found;
   * OracleSplitPaneUITest uses it too.
   */
  static <T> T _find(Container c, Class<T> type)
  {
    for (Component child : c.getComponents())
    {
      if (type.isInstance(child))
        return type.cast(child);
      if (child instanceof Container)
      {
        T found = _find((Container)child, type);
        if (found != null)
          return found;
      }
    }
    return null;
  }
}
