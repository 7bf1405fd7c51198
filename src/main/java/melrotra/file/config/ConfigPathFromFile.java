/*
 * Loads a properties file of named paths and answers path lookups from it. The constructor locates
 * the file with buildCompletePath and reads it. It then hands the properties and the same base
 * directory to ConfigPathFromProperties, which resolves every entry, and getPathOf only forwards
 * to that resolved set.
 */
package melrotra.file.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConfigPathFromFile
  implements IConfigPath
{
  private static Logger log = Logger.getLogger("config");
  
  private IConfigPath directories;
  
  public ConfigPathFromFile(String internalPath, String externalConfname)
    throws ConfigPathException
  {
    Properties properties = new Properties();
    FileInputStream stream = null;
    final String completePath = buildCompletePath(internalPath, externalConfname);
    try
    {
      stream = new FileInputStream(completePath);
      properties.load(stream);
      stream.close();
    }
    catch (IOException e)
    {
      // A missing or unreadable file aborts construction, and the cause stays attached.
      throw new ConfigPathException("Was not able to read the configuration file " + completePath + " because", e);
    }
    finally
    {
      if (stream != null) {
        try
        {
          stream.close();
        }
        catch (IOException e)
        {
          // A failed close is only logged, so it does not replace the result or the exception from
          // the read.
          log.log(Level.SEVERE, "Closing the configuration file " + completePath + " got", e);
        }
      }
    }
    this.directories = new ConfigPathFromProperties(internalPath, properties);
  }
  
  public static String buildCompletePath(String path, String name)
  {
    String completePath;
    // An absolute name is used as is; otherwise it is joined to path, so path "/etc/app" and name
    // "paths.properties" give "/etc/app/paths.properties".
    if (new File(name).isAbsolute()) {
      completePath = name;
    } else {
      completePath = path + "/" + name;
    }
    return completePath;
  }
  
  public String getPathOf(String name)
    throws ConfigPathException
  {
    return this.directories.getPathOf(name);
  }
}
