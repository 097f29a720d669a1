package oracle.bali.share.datatransfer;

import java.awt.datatransfer.DataFlavor;

/**
 * Helpers for data transfer.
 */
public class TransferUtils
{
  /**
   * Returns true when data offered in <code>offered</code> can be read as
   * <code>wanted</code>: same MIME type and a representation class that is
   * the wanted one or a subclass of it.
   */
  public static boolean supportsDataFlavor(DataFlavor offered,
                                           DataFlavor wanted)
  {
    // A null flavor on either side gives false rather than throwing.
    if (offered == null || wanted == null)
      return false;
    // The check runs from offered to wanted: an offered ArrayList satisfies a wanted List, but an
    // offered List does not satisfy a wanted ArrayList.
    return offered.isMimeTypeEqual(wanted) &&
      wanted.getRepresentationClass().isAssignableFrom(
        offered.getRepresentationClass());
  }

  private TransferUtils()
  {
  }
}
