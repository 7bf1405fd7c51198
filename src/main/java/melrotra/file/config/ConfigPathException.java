package melrotra.file.config;

/**
 * A path configuration that can't be read, or a name without a path.
 */
public class ConfigPathException
  extends Exception
{
  public ConfigPathException(String message)
  {
    super(message);
  }
  
  /**
   * Keeps the underlying read failure as the cause.
   */
  public ConfigPathException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
