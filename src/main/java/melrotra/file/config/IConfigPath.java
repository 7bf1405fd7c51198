package melrotra.file.config;

/**
 * Gives the path configured under a name.
 */
public interface IConfigPath
{
  /**
   * Throws when the configuration can't be read or the name has no path.
   */
  public String getPathOf(String name)
    throws ConfigPathException;
}
