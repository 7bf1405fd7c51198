/*
 * Checks ServerAccess login against an accounts file written to a temporary directory. One account
 * is saved with an unencrypted password, AccountsHandler reads the file, and ServerAccess is built
 * over a mock shared machine and a mock server location. Login must succeed only when both the
 * user and the password match.
 */
package melrotra.server;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

import melrotra.file.FileSaver;
import melrotra.item.project.ServerLocation;
import melrotra.server.security.AccountsHandler;
import melrotra.test.MockFile;
import melrotra.test.MockObjects;
import melrotra.test.MockRemoteObjects;
import melrotra.util.Encrypter;
import melrotra.util.XMLException;

import org.junit.Assert;
import org.junit.Test;

public class ServerAccessTest
{
	@Test
	public void testGetServerByLogin() throws IOException, XMLException, GeneralSecurityException, ServerAccessException
	{
		File temp = MockFile.createTempDirectory();
		
		try
		{
		String accountsFileName = temp.getAbsolutePath() + File.separator + "accounts.xml";
		
		// The file holds a single account whose password is stored in plain text, marked by
		// encrypted="false".
		FileSaver.saveFile(accountsFileName, "<accounts><account userid=\"paperino\" password=\"quack\" encrypted=\"false\"/></accounts>");
		
		AccountsHandler accounts = new AccountsHandler(accountsFileName);
		
		SharedServerMachine sharedServerMachine = MockRemoteObjects.getMockSharedMachine(MockObjects.getMockMachine());
		ServerLocation serverLocation = MockRemoteObjects.getMockServerLocation();
		ServerAccess serverAccess = new ServerAccess(accounts, sharedServerMachine, serverLocation);
		
		Assert.assertNotNull(serverAccess.getServerByLogin("paperino", Encrypter.encrypt("quack")));

		// password errata
		try
		{
			// A wrong password, and then an unknown user, must each raise ServerAccessException;
			// the empty catches are the passing path.
			serverAccess.getServerByLogin("paperino", Encrypter.encrypt("quick"));
			Assert.fail();
		}
		catch (ServerAccessException e)
		{ }

		// utente errato

		try
		{
			serverAccess.getServerByLogin("pippo", Encrypter.encrypt("quack"));
			Assert.fail();
		}
		catch (ServerAccessException e)
		{ }
		}		
		finally
		{
			// Runs even when an assertion fails, so the temporary directory and the accounts file
			// are always removed.
			MockFile.deleteDirectoryTree(temp);
		}
	}
}
