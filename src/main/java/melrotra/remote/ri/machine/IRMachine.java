package melrotra.remote.ri.machine;

import java.rmi.Remote;
import java.rmi.RemoteException;

import melrotra.item.MachineException;
import melrotra.item.NameAndPackage;
import melrotra.item.project.IProjectLocation;
import melrotra.item.settings.MachineSettings;
import melrotra.remote.ri.IRItem;
import melrotra.remote.ri.IRProject;
import melrotra.remote.ri.function.IRFunctionErrorListener;
import melrotra.remote.ri.template.IRTemplate;

/**
* The interface of the remote Machine class to be used as a remote object
*/
public interface IRMachine extends Remote
{
	/**
	 * Returns the complete template (with body expression)
	 * @param nameAndPackage package name and template name
	 * @return a <strong>Template</strong> instance
	 * @throws RemoteException If the template cannot be retrieved
	 */
	public IRTemplate getTemplate(NameAndPackage nameAndPackage) throws RemoteException;
	
	/**
	 * Returns the (sorted) list of all <strong>Template</strong>s, as <strong>SharedItemExtended</strong> instances
	 * @return a list of <strong>Template</strong>s in <strong>SharedItemExtended</strong> wrappers
	 * @throws RemoteException if the operation cannot be performed
	 */
	public IRItem[] getTemplatesAsItems() throws RemoteException;

	/**
	 * Returns the (sorted) list of all <strong>Template</strong>s
	 * @return an array of <strong>IRTemplate</strong>s
	 * @throws RemoteException if the operation cannot be performed
	 */
	public IRTemplate[] getTemplates() throws RemoteException;
	
	/**
	 * Returns the array of all <strong>IRTemplate</strong>s containing the given text e.g.
	 * scalar.inverse contains the string "inverse"
	 * @param containedText the string to search for
	 * @return an array of <strong>IRTemplate</strong>s possibly empty
	 * @throws RemoteException if the operation cannot be performed
	 */
	public IRTemplate[] findTemplatesContainingText(String containedText) throws RemoteException;
	
	/**
	 * Renames the given <strong>IRTemplate</strong>
	 * @param template the <strong>IRTemplate</strong> to rename
	 * @param newNameAndPackage the new <strong>NameAndPackage</strong> of the given <strong>IRTemplate</strong>
	 * @throws MachineException if <strong>newNameAndPackage</strong> already exists
	 * @throws RemoteException if the operation cannot be performed
	 */
	public void renameTemplate(IRTemplate template, NameAndPackage newNameAndPackage) throws MachineException, RemoteException;
	
	/**
	 * Adds the <strong>IRMachineListener</strong> ml to this machine. This <strong>IRMachineListener</strong> will be notified of
	 * fired <strong>IRMachineEvent</strong>
	 * @param ml the <strong>IRMachineListener</strong> to add
	 * @throws RemoteException if the operation cannot be performed
	 */
	public void addEventsListener(IRMachineListener ml) throws RemoteException;

	/**
	 * Removes the <strong>IRMachineListener</strong> ml from this machine. This <strong>IRMachineListener</strong> will not accept
	 * <strong>IRMachineEvent</strong> fired (see <strong>addEventsListener</strong>)
	 * @param ml the <strong>IRMachineListener</strong> to remove
	 * @throws RemoteException if the operation cannot be performed
	 */
	public void removeEventsListener(IRMachineListener ml) throws RemoteException;

	/**
	 * Adds the <strong>IRMachineMessagesListener</strong> ml to this machine. This <strong>IRMachineMessagesListener</strong> will be notified of
	 * fired <strong>IRMachineMessageEvent</strong>
	 * @param ml the <strong>IRMachineMessagesListener</strong> to add
	 * @throws RemoteException if the operation cannot be performed
	 */
	public void addMessagesListener(IRMachineMessagesListener ml) throws RemoteException;

	/**
	 * Removes the <strong>IRMachineMessagesListener</strong> ml from this machine. This <strong>IRMachineMessagesListener</strong> will not accept
	 * <strong>IRMachineMessageEvent</strong> fired (see <strong>addMessagesListener</strong>)
	 * @param ml the <strong>IRMachineMessagesListener</strong> to remove
	 * @throws RemoteException if the operation cannot be performed
	 */
	public void removeMessagesListener(IRMachineMessagesListener ml) throws RemoteException;

	/**
	 * Returns all <strong>Template</strong>s' packages.
	 * @return the <strong>Template</strong>s' packages
	 * @throws RemoteException if the operation cannot be performed
	 */
	public String[] extractTemplatesPackages() throws RemoteException;
	
	/**
	 * Returns the settings of this machine
	 * @return the <strong>Settings</strong> of the machine
	 * @throws RemoteException if the operation cannot be performed
	 */
	public MachineSettings getSettings() throws RemoteException;
	
	/**
	 * Updates this machine's settings with the given <strong>Settings</strong>
	 * @param newSettings the new <strong>Settings</strong>
	 * @throws MachineException if the operation cannot be performed
	 * @throws RemoteException if the operation cannot be performed
	 */
	public void updateMachineSettings(MachineSettings newSettings) throws MachineException, RemoteException;
	
	/**
	 * Returns the remote <code>Project</code> object representing the project whose location is given 
	 * @param projectLocation the project's <code>ProjectLocation</code>
	 * @return the remote representation of the <code>Project</code> (as a <code>IRProject</code>)
	 * @throws MachineException if the project has already been opened in other locations not compatible with the given one
	 * @throws RemoteException a generic error occurred connecting to the remote machine
	 */
	public IRProject openProject(IProjectLocation projectLocation) throws MachineException, RemoteException;

	/**
	 * Sets the remote machine a callback which will be advertised when the remote machine experiences a problem calling a remote function 
	 * @param functionErrorListener the listener which will be advertised when problems occurs (remotely) calling a function 
	 * @throws RemoteException a generic error occurred connecting to the remote machine
	 */
	public void setFunctionErrorListener(IRFunctionErrorListener functionErrorListener) throws RemoteException;
}
