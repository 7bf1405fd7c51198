package melrotra.server.security;

/** A password change refused: the old password is wrong. */
public class AccountChangeException extends Exception
{
	/**
	 * Thrown when the old password, in Encrypter form, does not match.
	 */
	public AccountChangeException(String message)
	{
		super(message);
	}
}
