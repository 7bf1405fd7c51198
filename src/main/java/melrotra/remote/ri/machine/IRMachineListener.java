package melrotra.remote.ri.machine;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Told when a template of the machine is added or deleted
 */
public interface IRMachineListener extends Remote
{
	/**
	 * A RemoteException thrown here makes the shared machine drop this listener.
	 */
	public void machineChanged(IRMachineEvent event) throws RemoteException;
}
