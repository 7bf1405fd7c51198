/*
 * Makes and removes temporary folders for the tests.
 */
package melrotra.test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Temporary folders for the tests. */
public class MockFile
{
	public static File createTempDirectory() throws IOException
	{
		return Files.createTempDirectory("melrotra").toFile();
	}

	public static void deleteDirectoryTree(File directory)
	{
		// listFiles returns null for a plain file or on an I/O error, so recursion ends there and
		// only the delete runs.
		File[] files = directory.listFiles();
		if (files != null)
		{
			for (File file : files)
				deleteDirectoryTree(file);
		}
		directory.delete();
	}
}
