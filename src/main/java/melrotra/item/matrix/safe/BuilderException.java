package melrotra.item.matrix.safe;

/** A remote item that can't be built. */
public class BuilderException extends Exception
{
	public BuilderException(String message)
	{
		super(message);
	}

	/**
	 * Keeps the build or export failure as the cause.
	 */
	public BuilderException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
