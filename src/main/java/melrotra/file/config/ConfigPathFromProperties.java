/*
 * Holds a map from path names to resolved file paths that is filled once in the constructor and
 * afterwards only read by getPathOf. Variable expansion sits in replaceVariablesInPath and takes
 * its lookup as an IVariableValue, so a caller can supply values other than the environment.
 */
package melrotra.file.config;

import java.util.Map;
import java.util.Properties;

import melrotra.util.StringJoin;

public class ConfigPathFromProperties
  implements IConfigPath
{
  private Properties properties = new Properties();
  
  /**
   * Each value is trimmed and its $ variables are read from the environment. A relative result is
   * prefixed with absolutePath, and an unset variable aborts construction.
   */
  public ConfigPathFromProperties(String absolutePath, Properties properties)
    throws ConfigPathException
  {
    IVariableValue variableValue = new IVariableValue()
    {
      public String getValueOf(String name)
      {
        return System.getenv(name);
      }
    };
    for (Map.Entry<Object, Object> entry : properties.entrySet())
    {
      String name = (String)entry.getKey();
      
      String path = ((String)entry.getValue()).trim();
      String resolvedPath;
      // Values without $ skip expansion; a $ that does not start a segment, as in "a$b", passes
      // through unchanged in either branch.
      if (path.contains("$")) {
        resolvedPath = replaceVariablesInPath(path, variableValue);
      } else {
        resolvedPath = path;
      }
      String completePath = ConfigPathFromFile.buildCompletePath(absolutePath, resolvedPath);
      // Each resolved mapping is printed to standard output as it is stored.
      System.out.println(name + " => " + completePath);
      this.properties.setProperty(name, completePath);
    }
  }
  
  static String replaceVariablesInPath(String path, IVariableValue variableValue)
    throws ConfigPathException
  {
    // Only whole segments starting with $ are replaced, and the rest of the segment is the
    // variable name: "$HOME/data" with HOME=/home/u gives the parts "/home/u" and "data", which
    // join to "/home/u/data". A leading "/" yields an empty first part, which keeps the slash when
    // rejoined.
    String[] dirs = path.split("/");
    String[] resolvedDirs = new String[dirs.length];
    for (int i = 0; i < dirs.length; i++)
    {
      String dir = dirs[i];
      if (dir.startsWith("$"))
      {
        String dirName = dir.substring(1);
        String value = variableValue.getValueOf(dirName);
        if (value == null) {
          throw new ConfigPathException("Environment variable " + dirName + " not found");
        }
        resolvedDirs[i] = value;
      }
      else
      {
        resolvedDirs[i] = dir;
      }
    }
    // Collapsing runs of slashes removes doubles that appear when a value ends or starts with "/":
    // ROOT=/opt/ in "$ROOT/x" gives "/opt//x", which becomes "/opt/x".
    return StringJoin.join(resolvedDirs, '/').replaceAll("/+", "/");
  }
  
  public static interface IVariableValue
  {
    public String getValueOf(String name);
  }
  
  public String getPathOf(String pathName)
    throws ConfigPathException
  {
    String path = this.properties.getProperty(pathName);
    // An unknown name is an error rather than a null return.
    if (path == null) {
      throw new ConfigPathException("Was not able to find a path for the configuration file " + pathName);
    }
    return path;
  }
}
