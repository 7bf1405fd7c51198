/*
 * Tests ConfigPathFromFile and the variable replacement of ConfigPathFromProperties. Paths read
 * from a properties file in a temporary folder must resolve relative values against that folder,
 * trim spaces and keep absolute values. An unknown name, a missing file or an unset variable must
 * each raise ConfigPathException.
 */
package melrotra.file.config;

import java.io.File;

import melrotra.file.FileSaver;
import melrotra.test.MockFile;

import org.junit.Assert;
import org.junit.Test;

/**
 * Reads named paths from a properties file, resolving relative paths and variables.
 */
public class ConfigPathTest
{
	@Test
	public void testPathsFromFile() throws Exception
	{
		File temp = MockFile.createTempDirectory();
		try
		{
			// The value " data " has spaces around it; the assertion below expects them trimmed
			// and the result resolved to temp/data.
			FileSaver.saveFile(temp + "/paths.properties", "relative= data \nabsolute=/var/data\n");
			IConfigPath paths = new ConfigPathFromFile(temp.getPath(), "paths.properties");
			Assert.assertEquals(temp + "/data", paths.getPathOf("relative"));
			Assert.assertEquals("/var/data", paths.getPathOf("absolute"));
			try
			{
				paths.getPathOf("unknown");
				Assert.fail();
			}
			catch (ConfigPathException e)
			{ }
			try
			{
				new ConfigPathFromFile(temp.getPath(), "missing.properties");
				Assert.fail();
			}
			catch (ConfigPathException e)
			{ }
		}
		finally
		{
			MockFile.deleteDirectoryTree(temp);
		}
	}

	@Test
	public void testReplaceVariablesInPath() throws ConfigPathException
	{
		ConfigPathFromProperties.IVariableValue values = name -> name.equals("DATA") ? "/srv/" : null;
		// The expected "/srv/in" shows that the slashes around $DATA are not doubled with those of
		// its value "/srv/".
		Assert.assertEquals("/srv/in", ConfigPathFromProperties.replaceVariablesInPath("/$DATA/in", values));
		try
		{
			// The variable lookup returns null for UNSET, which must fail instead of leaving the
			// text in place.
			ConfigPathFromProperties.replaceVariablesInPath("/$UNSET/in", values);
			Assert.fail();
		}
		catch (ConfigPathException e)
		{ }
	}
}
