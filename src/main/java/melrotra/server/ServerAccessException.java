package melrotra.server;

/** A login refused: unknown user or wrong password. */
public class ServerAccessException extends Exception
{
	/**
	 * Thrown alike for an unknown user and for a wrong password.
	 */
	public ServerAccessException(String message)
	{
		super(message);
	}
}
