/*
 * Wraps test items in server-side classes: a project with a fresh machine and an export step, a
 * shared machine whose paths lie in a new temporary folder, an RMI stub and a local server
 * location.
 */
package melrotra.test;

import java.io.File;
import java.io.IOException;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;

import melrotra.file.config.ConfigPathException;
import melrotra.item.Machine;
import melrotra.item.project.Project;
import melrotra.item.project.ServerLocation;
import melrotra.remote.obj.RemoteProject;
import melrotra.remote.obj.convert.ExportAfterBuildRemoteItem;
import melrotra.server.SharedServerMachine;

/** Server-side objects for the tests, joined as the program joins them. */
public class MockRemoteObjects
{
	public static RemoteProject getMockServerProject(Project project) throws RemoteException
	{
		return new RemoteProject(project, MockObjects.getMockMachine(), new ExportAfterBuildRemoteItem());
	}

	public static Remote getMockRemoteStub(Remote remote) throws NoSuchObjectException
	{
		// toStub throws NoSuchObjectException if the object has not been exported.
		return RemoteObject.toStub(remote);
	}

	public static SharedServerMachine getMockSharedMachine(Machine machine) throws IOException
	{
		File temp = MockFile.createTempDirectory();
		try
		{
			// Each name maps to a path inside this call's own temporary folder.
			return new SharedServerMachine(machine, name -> new File(temp, name).getPath());
		}
		catch (ConfigPathException e)
		{
			// The config error is wrapped so callers only deal with IOException.
			throw new IOException(e);
		}
	}

	public static ServerLocation getMockServerLocation()
	{
		// 1099 is the default RMI registry port.
		return new ServerLocation("localhost", 1099, null);
	}
}
