package melrotra.item;

/** A machine operation that can't be done. */
public class MachineException extends Exception
{
	/**
	 * Thrown by Machine.renameTemplate when the new name is taken.
	 */
	public MachineException(String message)
	{
		super(message);
	}
}
