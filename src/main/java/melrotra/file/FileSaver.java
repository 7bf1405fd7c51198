/*
 * Writes text to the named file as UTF-8, creating the file or replacing its content.
 */
package melrotra.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Writes text files in UTF-8. */
public class FileSaver
{
	public static void saveFile(String fileName, String content) throws IOException
	{
		Files.writeString(Paths.get(fileName), content);
	}
}
