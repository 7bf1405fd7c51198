package melrotra.remote.obj.convert;

/**
 * A remote object with no internal item behind it.
 */
public class ExtractException
  extends Exception
{
  /**
   * Thrown by InternalByRemoteMap.get for a remote with no entry.
   */
  public ExtractException(String message)
  {
    super(message);
  }
}
