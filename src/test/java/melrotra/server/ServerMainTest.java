/*
 * Starts the server on a free port, then fetches its access object from the RMI registry on that
 * port and checks the demo login.
 */
package melrotra.server;

import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;

import melrotra.remote.ri.IRServerAccess;
import melrotra.util.Encrypter;

import org.junit.Assert;
import org.junit.Test;

/**
 * Starts the server on the sample folder, then logs in as a client does.
 */
public class ServerMainTest
{
	@Test
	public void testStartAndLogin() throws Exception
	{
		int port;
		// Port 0 asks the system for a free port; closing the socket frees it again for the
		// server.
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		ServerMain.main(new String[] { "server", String.valueOf(port) });
		IRServerAccess access = (IRServerAccess)LocateRegistry.getRegistry("localhost", port).lookup("ServerAccess");
		Assert.assertEquals("math.sum", access.getServerByLogin("demo", Encrypter.encrypt("demo")).getTemplates()[0].getNamePackage().toString());
	}
}
