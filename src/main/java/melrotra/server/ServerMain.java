/*
 * Starts the server. It reads the storage paths from paths.properties in the folder given as the
 * first argument, builds the shared machine with its templates, and builds the JMX tree. It then
 * loads the accounts and binds one ServerAccess under the name "ServerAccess" in a new RMI
 * registry.
 */
package melrotra.server;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import melrotra.file.config.ConfigPathFromFile;
import melrotra.file.config.IConfigPath;
import melrotra.item.Machine;
import melrotra.item.project.ServerLocation;
import melrotra.server.security.AccountsHandler;

/**
 * Starts the server on a folder whose paths.properties names accounts, projects, scripts and
 * templates; the optional second argument is the registry port.
 */
public class ServerMain
{
	public static void main(String[] args) throws Exception
	{
		IConfigPath paths = new ConfigPathFromFile(args[0], "paths.properties");
		// Without a second argument the registry listens on the standard RMI port, 1099.
		int port = args.length > 1 ? Integer.parseInt(args[1]) : Registry.REGISTRY_PORT;
		// The host put into project locations comes from java.rmi.server.hostname, the property
		// RMI also uses for stubs, and defaults to localhost.
		String host = System.getProperty("java.rmi.server.hostname", "localhost");
		SharedServerMachine sharedMachine = new SharedServerMachine(new Machine(), paths);
		ServerJMX.buildJMXTree(sharedMachine);
		AccountsHandler accounts = new AccountsHandler(paths.getPathOf("accounts"));
		// The base location has no project name; newProject copies its host and port into each new
		// project's location.
		ServerAccess serverAccess = new ServerAccess(accounts, sharedMachine, new ServerLocation(host, port, null));
		LocateRegistry.createRegistry(port).rebind("ServerAccess", serverAccess);
		System.out.println("melrotra server ready: ServerAccess bound in the RMI registry at " + host + ":" + port);
	}
}
