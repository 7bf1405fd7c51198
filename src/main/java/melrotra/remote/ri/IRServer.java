package melrotra.remote.ri;

import java.rmi.RemoteException;

import melrotra.item.MachineException;
import melrotra.item.NameAndPackage;
import melrotra.remote.ri.machine.IRMachine;
import melrotra.server.security.AccountChangeException;

/**
 * Remote interface of a server machine: the template and project operations of IRMachine, plus
 * storage of projects, scripts and templates and a password change.
 */
public interface IRServer extends IRMachine
{
	/**
	 * Creates a new remote project in server
	 * @param fileName the name of the project file e.g.
	 * "test.mqz"
	 * @return a remote project
	 * @throws RemoteException if there is an error in accessing the
	 * remote server
	 */
	public IRProject newProject(String fileName) throws RemoteException;

	/**
	 * Returns the names of the project files available on the server
	 * @return an array of file names contained in the directory
	 * @throws MachineException if the server is not initialized
	 * @throws RemoteException if there is an error in accessing the
	 * remote server
	 */
	public String[] listAvailableProjects() throws MachineException, RemoteException;

	/**
	 * The project body travels as raw bytes under its name; returnProject is the matching read.
	 */
	public void storeProject(String projectName, byte[] projectBody) throws RemoteException;
	
	public byte[] returnProject(String projectName) throws RemoteException;
	
	/**
	 * A refused change is reported as AccountChangeException, separately from transport failures.
	 */
	public void changePassword(String oldPassword, String newPassword) throws RemoteException, AccountChangeException;

	public void storeScript(String scriptName, String content) throws RemoteException;
	
	/**
	 * Templates are keyed by NameAndPackage, while scripts use a plain name.
	 */
	public void storeTemplate(NameAndPackage nameAndPackage, String content) throws RemoteException;
	
	public String returnTemplate(NameAndPackage nameAndPackage) throws RemoteException;
	
	public String returnScript(String scriptName) throws RemoteException;
	
	public String[] listAvailableScripts() throws RemoteException;
}
