package melrotra.remote.ri;

import java.rmi.Remote;
import java.rmi.RemoteException;

import melrotra.item.NameAndPackage;

/**
 * The interface of every remote item
 */
public interface IRItem extends Remote
{
	/**
	 * RMI requires every method of a Remote interface to declare RemoteException.
	 */
	public NameAndPackage getNamePackage() throws RemoteException;
}
