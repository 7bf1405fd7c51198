/*
 * Holds the state that every session shares: the Machine with its templates, the three storage
 * folders, the table of open projects and the listener lists. The constructor creates any missing
 * folder and loads each file of the templates folder as a template named by its file name. Opening
 * or closing a project updates the table under this object's monitor. It then tells local project
 * listeners directly and sends a text message to remote message listeners. Machine events go to
 * remote listeners only. A remote listener that throws RemoteException is logged and removed, so
 * one unreachable client doesn't stop the others from being told.
 */
package melrotra.server;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import melrotra.file.config.ConfigPathException;
import melrotra.file.config.IConfigPath;
import melrotra.item.Machine;
import melrotra.item.NameAndPackage;
import melrotra.item.Template;
import melrotra.item.events.machine.IMachineProjectsEventsListener;
import melrotra.item.events.machine.MachineProjectEvent;
import melrotra.item.project.IProjectLocation;
import melrotra.item.project.Project;
import melrotra.item.type.OperationType;
import melrotra.remote.obj.RemoteProject;
import melrotra.remote.obj.convert.ExportAfterBuildRemoteItem;
import melrotra.remote.obj.convert.RemoteTemplateBuilder;
import melrotra.remote.obj.util.RemoteItemReuse;
import melrotra.remote.ri.machine.IRMachineEvent;
import melrotra.remote.ri.machine.IRMachineListener;
import melrotra.remote.ri.machine.IRMachineMessageEvent;
import melrotra.remote.ri.machine.IRMachineMessagesListener;

/**
 * The one machine that every logged-in user shares: its folders, its open projects and its listeners.
 */
public class SharedServerMachine
{
	private static Logger log = Logger.getLogger("server");

	private Machine machine;
	private File projectsFolder;
	private File scriptsFolder;
	private File templatesFolder;
	/**
	 * Keyed by project name; the TreeMap makes getProjectNames return the names sorted. It is
	 * guarded by this object's monitor, which ServerMachine also takes around its multi-step
	 * operations.
	 */
	private Map<String, OpenProject> openProjects = new TreeMap<String, OpenProject>();
	/**
	 * Copy-on-write lists let sessions add or remove listeners while a notice is being sent, and
	 * let tellAll remove a listener during its own loop.
	 */
	private List<IMachineProjectsEventsListener> projectsListeners = new CopyOnWriteArrayList<IMachineProjectsEventsListener>();
	private List<IRMachineListener> machineListeners = new CopyOnWriteArrayList<IRMachineListener>();
	private List<IRMachineMessagesListener> messagesListeners = new CopyOnWriteArrayList<IRMachineMessagesListener>();
	/**
	 * One export map serves both templates and projects, so renameTemplate can map a remote
	 * template back to the Template it was built from.
	 */
	private ExportAfterBuildRemoteItem export = new ExportAfterBuildRemoteItem();
	private RemoteTemplateBuilder templateBuilder;

	/**
	 * Keeps the loaded Project, the location it was opened from (compared when it is asked for
	 * again) and the RemoteProject that every session receives.
	 */
	static class OpenProject
	{
		final Project project;
		final IProjectLocation location;
		final RemoteProject remote;

		OpenProject(Project project, IProjectLocation location, RemoteProject remote)
		{
			this.project = project;
			this.location = location;
			this.remote = remote;
		}
	}

	/**
	 * Unlike java.util.function.Consumer, this allows the listener call to throw RemoteException,
	 * which tellAll catches.
	 */
	private interface Notice<L>
	{
		void tell(L listener) throws RemoteException;
	}

	public SharedServerMachine(Machine machine, IConfigPath paths) throws ConfigPathException, IOException
	{
		this.machine = machine;
		this.projectsFolder = folder(paths, "projects");
		this.scriptsFolder = folder(paths, "scripts");
		this.templatesFolder = folder(paths, "templates");
		this.templateBuilder = new RemoteTemplateBuilder(machine, this.export, new RemoteItemReuse());
		// Each file name is parsed as a name and package, so a file math.sum becomes template sum
		// in package math. The content is read as UTF-8, matching how storeTemplate writes it.
		for (File file : this.templatesFolder.listFiles())
			machine.addTemplate(new Template(new NameAndPackage(file.getName()), Files.readString(file.toPath())));
	}

	private static File folder(IConfigPath paths, String name) throws ConfigPathException, IOException
	{
		File folder = new File(paths.getPathOf(name));
		// createDirectories does nothing when the folder already exists.
		Files.createDirectories(folder.toPath());
		return folder;
	}

	public synchronized Project getProject(String name)
	{
		OpenProject open = this.openProjects.get(name);
		return open == null ? null : open.project;
	}

	public synchronized String[] getProjectNames()
	{
		return this.openProjects.keySet().toArray(new String[0]);
	}

	synchronized OpenProject getOpenProject(String name)
	{
		return this.openProjects.get(name);
	}

	synchronized RemoteProject openProject(Project project, IProjectLocation location) throws RemoteException
	{
		RemoteProject remote = new RemoteProject(project, this.machine, this.export);
		// Replaces any entry of the same name; callers check getOpenProject first while holding
		// the same lock.
		this.openProjects.put(location.getProjectName(), new OpenProject(project, location, remote));
		fireProjectEvent(location.getProjectName(), OperationType.ADD, "opened");
		return remote;
	}

	synchronized void closeProject(String name)
	{
		// A name that is not open is ignored, and no event or message is sent for it.
		if (this.openProjects.remove(name) != null)
			fireProjectEvent(name, OperationType.DELETE, "closed");
	}

	private void fireProjectEvent(String name, OperationType operationType, String done)
	{
		for (IMachineProjectsEventsListener listener : this.projectsListeners)
			listener.machineProjectsChanged(new MachineProjectEvent(name, operationType));
		IRMachineMessageEvent message = new IRMachineMessageEvent("Project " + name + " " + done);
		tellAll(this.messagesListeners, listener -> listener.messageArrived(message));
	}

	void fireMachineEvent(OperationType operationType, NameAndPackage nameAndPackage)
	{
		IRMachineEvent event = new IRMachineEvent(operationType, nameAndPackage);
		// The event is built once and sent to every listener.
		tellAll(this.machineListeners, listener -> listener.machineChanged(event));
	}

	/** A listener that can't be reached is dropped. */
	private static <L> void tellAll(List<L> listeners, Notice<L> notice)
	{
		// The loop walks a snapshot of the copy-on-write list, so removing the current listener is
		// allowed and the remaining listeners are still told.
		for (L listener : listeners)
		{
			try
			{
				notice.tell(listener);
			}
			catch (RemoteException e)
			{
				log.log(Level.WARNING, "Dropping a listener that got", e);
				listeners.remove(listener);
			}
		}
	}

	public void addProjectsEventsListener(IMachineProjectsEventsListener listener)
	{
		this.projectsListeners.add(listener);
	}

	List<IRMachineListener> getMachineListeners()
	{
		// Hands out the live list, so sessions register listeners directly on the shared list.
		return this.machineListeners;
	}

	List<IRMachineMessagesListener> getMessagesListeners()
	{
		return this.messagesListeners;
	}

	Machine getMachine()
	{
		return this.machine;
	}

	File getProjectsFolder()
	{
		return this.projectsFolder;
	}

	File getScriptsFolder()
	{
		return this.scriptsFolder;
	}

	File getTemplatesFolder()
	{
		return this.templatesFolder;
	}

	ExportAfterBuildRemoteItem getExport()
	{
		return this.export;
	}

	RemoteTemplateBuilder getTemplateBuilder()
	{
		return this.templateBuilder;
	}
}
