/*
 * Implements one logged-in user's remote session. Each call reads or writes files in the shared
 * projects, scripts or templates folder, or updates the single Machine held by
 * SharedServerMachine. Steps that touch both disk and the open-project table or the templates lock
 * on the shared object, so two sessions can't interleave a store with an open or a rename.
 * Template changes go to remote listeners through fireMachineEvent only after that lock is
 * released. Local Template objects reach clients as IRTemplate objects built by the shared
 * template builder, and renaming maps such an object back to its Template through the shared
 * export map.
 */
package melrotra.server;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import melrotra.item.Machine;
import melrotra.item.MachineException;
import melrotra.item.NameAndPackage;
import melrotra.item.Template;
import melrotra.item.matrix.safe.BuilderException;
import melrotra.item.project.IProjectLocation;
import melrotra.item.project.Project;
import melrotra.item.project.ServerLocation;
import melrotra.item.settings.MachineSettings;
import melrotra.item.type.OperationType;
import melrotra.remote.obj.convert.ExtractException;
import melrotra.remote.ri.IRItem;
import melrotra.remote.ri.IRProject;
import melrotra.remote.ri.IRServer;
import melrotra.remote.ri.function.IRFunctionErrorListener;
import melrotra.remote.ri.machine.IRMachineListener;
import melrotra.remote.ri.machine.IRMachineMessagesListener;
import melrotra.remote.ri.template.IRTemplate;
import melrotra.server.SharedServerMachine.OpenProject;
import melrotra.server.security.AccountChangeException;
import melrotra.server.security.AccountsHandler;
import melrotra.util.XMLException;

/**
 * A logged-in user's server: every operation works on the shared machine and its folders.
 */
public class ServerMachine extends UnicastRemoteObject implements IRServer
{
	private SharedServerMachine shared;
	/**
	 * Taken from the shared object once, so every session works on the same Machine and sees the
	 * others' templates and settings.
	 */
	private Machine machine;
	private AccountsHandler accounts;
	/**
	 * The user whose password changePassword changes; a session can't change another user's
	 * password.
	 */
	private String userId;
	private ServerLocation serverLocation;
	private IRFunctionErrorListener functionErrorListener;

	public ServerMachine(SharedServerMachine shared, AccountsHandler accounts, String userId, ServerLocation serverLocation) throws RemoteException
	{
		this.shared = shared;
		this.machine = shared.getMachine();
		this.accounts = accounts;
		this.userId = userId;
		this.serverLocation = serverLocation;
	}

	/**
	 * If a project of that name is already open, its existing RemoteProject is returned, so
	 * repeated calls share one object. Otherwise an empty Project is opened at this server's host
	 * and port, with the file name as the project name. Nothing is written to disk here.
	 */
	public IRProject newProject(String fileName) throws RemoteException
	{
		synchronized (this.shared)
		{
			OpenProject open = this.shared.getOpenProject(fileName);
			if (open != null)
				return open.remote;
			return this.shared.openProject(new Project(fileName), new ServerLocation(this.serverLocation.getHost(), this.serverLocation.getPort(), fileName));
		}
	}

	public IRProject openProject(IProjectLocation projectLocation) throws MachineException, RemoteException
	{
		// The project name is both the key of the open-project table and the file name inside the
		// projects folder.
		String name = projectLocation.getProjectName();
		synchronized (this.shared)
		{
			OpenProject open = this.shared.getOpenProject(name);
			if (open != null)
			{
				// A name can be open under one location only. Asking for it with a location that
				// is not equal, for example another host, fails instead of handing over the other
				// location's project.
				if (!open.location.equals(projectLocation))
					throw new MachineException("The project " + name + " is open under another location");
				return open.remote;
			}
			File file = new File(this.shared.getProjectsFolder(), name);
			if (!file.isFile())
				throw new MachineException("No project is stored as " + name);
			// The file holds a Java-serialized Project, as sent by a client to storeProject. The
			// whole file is read into memory first and then deserialized, all while the lock keeps
			// another session from replacing the file.
			try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(read(file))))
			{
				return this.shared.openProject((Project)in.readObject(), projectLocation);
			}
			catch (IOException | ClassNotFoundException e)
			{
				// Read and class-lookup failures both reach the client as a RemoteException that
				// keeps the original cause.
				throw new RemoteException("Reading the project " + name + " got", e);
			}
		}
	}

	public String[] listAvailableProjects()
	{
		return list(this.shared.getProjectsFolder());
	}

	public void storeProject(String projectName, byte[] projectBody) throws RemoteException
	{
		synchronized (this.shared)
		{
			// The write and the close happen under one lock, so the next openProject of this name
			// reads the new body instead of getting the stale open copy back. Closing a name that
			// is not open does nothing.
			write(new File(this.shared.getProjectsFolder(), projectName), projectBody);
			this.shared.closeProject(projectName);
		}
	}

	public byte[] returnProject(String projectName) throws RemoteException
	{
		// Reads without the lock, so a concurrent store may be seen either before or after its
		// write.
		return read(new File(this.shared.getProjectsFolder(), projectName));
	}

	public void storeScript(String scriptName, String content) throws RemoteException
	{
		// Stored as UTF-8, matching the decoding in returnScript.
		write(new File(this.shared.getScriptsFolder(), scriptName), content.getBytes(StandardCharsets.UTF_8));
	}

	public String returnScript(String scriptName) throws RemoteException
	{
		return new String(read(new File(this.shared.getScriptsFolder(), scriptName)), StandardCharsets.UTF_8);
	}

	public String[] listAvailableScripts()
	{
		return list(this.shared.getScriptsFolder());
	}

	public void storeTemplate(NameAndPackage nameAndPackage, String content) throws RemoteException
	{
		// The Template is built before any file is written, so content it rejects leaves both the
		// folder and the machine unchanged.
		Template template = new Template(nameAndPackage, content);
		synchronized (this.shared)
		{
			// The file name is the name-and-package text, which the SharedServerMachine
			// constructor parses back into a name when it reloads the folder. The file is written
			// before the machine changes, so a failed write leaves the machine as it was.
			write(new File(this.shared.getTemplatesFolder(), nameAndPackage.toString()), content.getBytes(StandardCharsets.UTF_8));
			this.machine.addTemplate(template);
		}
		// Sent after the lock is released, so slow remote listeners don't hold up other sessions.
		this.shared.fireMachineEvent(OperationType.ADD, nameAndPackage);
	}

	public String returnTemplate(NameAndPackage nameAndPackage) throws RemoteException
	{
		return template(nameAndPackage).getContent();
	}

	public IRTemplate getTemplate(NameAndPackage nameAndPackage) throws RemoteException
	{
		return toRemote(template(nameAndPackage));
	}

	public IRItem[] getTemplatesAsItems() throws RemoteException
	{
		return getTemplates();
	}

	public IRTemplate[] getTemplates() throws RemoteException
	{
		return toRemote(this.machine.getTemplates());
	}

	public IRTemplate[] findTemplatesContainingText(String containedText) throws RemoteException
	{
		List<Template> found = new ArrayList<Template>();
		// Matches the text against the full name-and-package, not the template content, and
		// String.contains is case-sensitive; "sum" finds "math.sum".
		for (Template template : this.machine.getTemplates())
		{
			if (template.getNamePackage().toString().contains(containedText))
				found.add(template);
		}
		return toRemote(found);
	}

	public String[] extractTemplatesPackages()
	{
		// The TreeSet gives each package once, in sorted order; math.sum and text.concat give math
		// and text.
		TreeSet<String> packages = new TreeSet<String>();
		for (Template template : this.machine.getTemplates())
			packages.add(template.getNamePackage().getPackage());
		return packages.toArray(new String[0]);
	}

	public void renameTemplate(IRTemplate template, NameAndPackage newNameAndPackage) throws MachineException, RemoteException
	{
		Template internal;
		try
		{
			// The client hands back a remote template it got earlier. Its stub is the key under
			// which the shared export map finds the internal Template that the remote was built
			// from.
			internal = (Template)this.shared.getExport().getMap().get((IRItem)RemoteObject.toStub(template));
		}
		catch (ExtractException e)
		{
			throw new RemoteException("Renaming a template got", e);
		}
		NameAndPackage oldNameAndPackage;
		synchronized (this.shared)
		{
			// The old name is read under the lock, so it is the one actually replaced.
			oldNameAndPackage = internal.getNamePackage();
			// Runs before the file move. If the machine refuses the new name, for example one
			// already used, the MachineException leaves the files untouched and no events are
			// sent.
			this.machine.renameTemplate(internal, newNameAndPackage);
			File folder = this.shared.getTemplatesFolder();
			try
			{
				// Files.move without options fails if a file of the new name already exists.
				Files.move(new File(folder, oldNameAndPackage.toString()).toPath(), new File(folder, newNameAndPackage.toString()).toPath());
			}
			catch (IOException e)
			{
				throw new RemoteException("Renaming the template file " + oldNameAndPackage + " got", e);
			}
		}
		// A rename reaches listeners as a DELETE of the old name followed by an ADD of the new
		// one.
		this.shared.fireMachineEvent(OperationType.DELETE, oldNameAndPackage);
		this.shared.fireMachineEvent(OperationType.ADD, newNameAndPackage);
	}

	public void addEventsListener(IRMachineListener ml)
	{
		// The listener lists belong to the shared object, so a listener added through one session
		// hears changes made by every session.
		this.shared.getMachineListeners().add(ml);
	}

	public void removeEventsListener(IRMachineListener ml)
	{
		this.shared.getMachineListeners().remove(ml);
	}

	public void addMessagesListener(IRMachineMessagesListener ml)
	{
		this.shared.getMessagesListeners().add(ml);
	}

	public void removeMessagesListener(IRMachineMessagesListener ml)
	{
		this.shared.getMessagesListeners().remove(ml);
	}

	public MachineSettings getSettings()
	{
		return this.machine.getSettings();
	}

	public void updateMachineSettings(MachineSettings newSettings)
	{
		this.machine.setSettings(newSettings);
	}

	public void setFunctionErrorListener(IRFunctionErrorListener functionErrorListener)
	{
		this.functionErrorListener = functionErrorListener;
	}

	public void changePassword(String oldPassword, String newPassword) throws RemoteException, AccountChangeException
	{
		try
		{
			// Both passwords come in Encrypter form. A wrong old password gives
			// AccountChangeException straight through; file and XML failures become
			// RemoteException.
			this.accounts.changePassword(this.userId, oldPassword, newPassword);
		}
		catch (IOException | XMLException e)
		{
			throw new RemoteException("Changing the password of " + this.userId + " got", e);
		}
	}

	private Template template(NameAndPackage nameAndPackage) throws RemoteException
	{
		// A missing template becomes a RemoteException that names it, so callers never get null.
		Template template = this.machine.getTemplate(nameAndPackage);
		if (template == null)
			throw new RemoteException("No template named " + nameAndPackage);
		return template;
	}

	private IRTemplate toRemote(Template template) throws RemoteException
	{
		try
		{
			return this.shared.getTemplateBuilder().toRemoteTemplate(template);
		}
		catch (BuilderException e)
		{
			throw new RemoteException("Building the remote template " + template.getNamePackage() + " got", e);
		}
	}

	private IRTemplate[] toRemote(List<Template> templates) throws RemoteException
	{
		// Keeps the order of the input list, so remotes[i] is built from templates.get(i).
		IRTemplate[] remotes = new IRTemplate[templates.size()];
		for (int i = 0; i < remotes.length; i++)
			remotes[i] = toRemote(templates.get(i));
		return remotes;
	}

	private static String[] list(File folder)
	{
		// The names are sorted so listings come back in a stable order.
		String[] names = folder.list();
		Arrays.sort(names);
		return names;
	}

	private static byte[] read(File file) throws RemoteException
	{
		try
		{
			return Files.readAllBytes(file.toPath());
		}
		catch (IOException e)
		{
			throw new RemoteException("Reading " + file + " got", e);
		}
	}

	private static void write(File file, byte[] body) throws RemoteException
	{
		try
		{
			// Files.write creates the file or truncates an existing one.
			Files.write(file.toPath(), body);
		}
		catch (IOException e)
		{
			throw new RemoteException("Writing " + file + " got", e);
		}
	}
}
