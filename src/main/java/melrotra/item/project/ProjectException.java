package melrotra.item.project;

import melrotra.item.errors.ArgumentException;

/** A project asked for what it doesn't hold. */
public class ProjectException extends ArgumentException
{
	/**
	 * Callers catching ArgumentException also catch this.
	 */
	public ProjectException(String message)
	{
		super(message);
	}
}
