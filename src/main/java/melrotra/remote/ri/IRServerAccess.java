package melrotra.remote.ri;

import java.rmi.Remote;
import java.rmi.RemoteException;

import melrotra.server.ServerAccessException;

/**
 * The login of a server, bound as "ServerAccess" in its RMI registry
 */
public interface IRServerAccess extends Remote
{
	/**
	 * Gives the logged-in user's server
	 * @param userId the user
	 * @param encryptedPassword the password in <strong>Encrypter</strong> form
	 * @throws ServerAccessException if the user is unknown or the password wrong
	 */
	public IRServer getServerByLogin(String userId, String encryptedPassword) throws ServerAccessException, RemoteException;
}
