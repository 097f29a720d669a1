package oracle.bali.ewt.olaf;

import java.io.File;
import java.util.Arrays;

import javax.swing.filechooser.FileSystemView;

/**
 * The platform shell's folders, as the system FileSystemView shows them:
 * on a platform with a shell namespace (a desktop holding the computer
 * and its drives) its roots are that namespace's, not the file system's.
 */
public final class ShellUtils
{
  /**
   * Returns true if the platform's shell has roots of its own, above the
   * file system roots.
   */
  public static boolean isShellFolderAvailable()
  {
    // Compares element by element, in order; if the view's roots differ in any way from the file
    // system roots, the shell counts as having its own.
    return !Arrays.equals(getRoots(), File.listRoots());
  }

  /**
   * Returns the roots of the shell.
   */
  public static File[] getRoots()
  {
    return FileSystemView.getFileSystemView().getRoots();
  }

  /**
   * Returns the shell's object for <code>file</code>, whose parents lead
   * up to a shell root.
   */
  public static File getShellFolder(File file)
  {
    // Goes through the view, so the object has shell parents rather than plain file parents.
    return FileSystemView.getFileSystemView().createFileObject(file.getPath());
  }

  private ShellUtils()
  {
  }
}
