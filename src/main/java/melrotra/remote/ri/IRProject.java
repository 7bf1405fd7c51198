package melrotra.remote.ri;

import java.rmi.Remote;
import java.rmi.RemoteException;

import melrotra.item.NameAndPackage;
import melrotra.item.project.ProjectException;
import melrotra.remote.ri.matrix.IRMatrix;

/**
 * The interface of the remote <strong>Project</strong> class to be used as a remote object
 */
public interface IRProject extends Remote
{
	/**
	 * A missing matrix reaches the client as the ProjectException that was thrown.
	 */
	public IRMatrix getMatrix(NameAndPackage nameAndPackage) throws ProjectException, RemoteException;
}
