package melrotra.item.errors;

/** A wrong argument given to an item. */
public class ArgumentException extends Exception
{
	/**
	 * ProjectException extends this for a missing matrix.
	 */
	public ArgumentException(String message)
	{
		super(message);
	}
}
