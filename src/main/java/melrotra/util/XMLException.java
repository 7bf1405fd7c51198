package melrotra.util;

/** An XML file that can't be read or written. */
public class XMLException extends Exception
{
	/**
	 * The cause keeps the parser, transformer or file error.
	 */
	public XMLException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
