/*
 * Serves as the RMI login of the server. It checks a user id and an already encrypted password
 * against the accounts. When they match, it returns a new ServerMachine session for that user.
 * Each session it creates shares the one SharedServerMachine and the same AccountsHandler.
 */
package melrotra.server;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import melrotra.item.project.ServerLocation;
import melrotra.remote.ri.IRServer;
import melrotra.remote.ri.IRServerAccess;
import melrotra.server.security.AccountsHandler;

/**
 * The server's login: a right user and password get a ServerMachine of their own.
 */
public class ServerAccess extends UnicastRemoteObject implements IRServerAccess
{
	private AccountsHandler accounts;
	private SharedServerMachine sharedMachine;
	private ServerLocation serverLocation;

	public ServerAccess(AccountsHandler accounts, SharedServerMachine sharedMachine, ServerLocation serverLocation) throws RemoteException
	{
		this.accounts = accounts;
		this.sharedMachine = sharedMachine;
		this.serverLocation = serverLocation;
	}

	public IRServer getServerByLogin(String userId, String encryptedPassword) throws ServerAccessException, RemoteException
	{
		// Both an unknown user and a wrong password give the same exception, so the caller can't
		// tell the two apart.
		if (!this.accounts.isValid(userId, encryptedPassword))
			throw new ServerAccessException("Unknown user or wrong password for " + userId);
		// Each successful login builds a fresh session, so two logins of one user get two distinct
		// remote objects; the UnicastRemoteObject constructor exports it.
		return new ServerMachine(this.sharedMachine, this.accounts, userId, this.serverLocation);
	}
}
