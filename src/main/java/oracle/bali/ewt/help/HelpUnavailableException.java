package oracle.bali.ewt.help;

/**
 * Thrown when no help can be shown for a component.
 *
 * @see HelpUtils#showHelp
 */
public class HelpUnavailableException extends Exception
{
  /**
   * showHelp puts the component in the message.
   */
  public HelpUnavailableException(String message)
  {
    super(message);
  }
}
