/*
 * Remote callback that receives the shared machine's text messages, such as notes that a project
 * was opened or closed.
 */
package melrotra.remote.ri.machine;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Told of the machine's messages
 */
public interface IRMachineMessagesListener extends Remote
{
	public void messageArrived(IRMachineMessageEvent event) throws RemoteException;
}
