/*
 * Runs ServerMachine end to end over RMI inside this JVM. Before each test it writes an accounts
 * file with user u and plain password p, logs in through a ServerAccess stub and keeps the
 * returned session. The first test covers scripts, templates with their listener events and rename
 * rules, settings, and a password change followed by a fresh login. The second stores, lists,
 * returns and opens a project, rejects wrong locations, reads its JMX bean, and checks that
 * storing again closes the open copy.
 */
package melrotra.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.management.ManagementFactory;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import melrotra.file.FileSaver;
import melrotra.item.MachineException;
import melrotra.item.NameAndPackage;
import melrotra.item.project.Project;
import melrotra.item.project.ProjectException;
import melrotra.item.project.ServerLocation;
import melrotra.item.settings.MachineSettings;
import melrotra.remote.ri.IRProject;
import melrotra.remote.ri.IRServer;
import melrotra.remote.ri.IRServerAccess;
import melrotra.remote.ri.machine.IRMachineListener;
import melrotra.remote.ri.template.IRTemplate;
import melrotra.server.security.AccountChangeException;
import melrotra.server.security.AccountsHandler;
import melrotra.test.MockFile;
import melrotra.test.MockObjects;
import melrotra.test.MockRemoteObjects;
import melrotra.util.Encrypter;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * A logged-in user's server, called through RMI on loopback.
 */
public class ServerMachineTest
{
	private File temp;
	private String accountsFileName;
	private SharedServerMachine sharedMachine;
	private IRServer server;

	@Before
	public void login() throws Exception
	{
		this.temp = MockFile.createTempDirectory();
		this.accountsFileName = this.temp + "/accounts.xml";
		// encrypted="false" makes AccountsHandler encrypt p while loading, so the login below must
		// pass Encrypter.encrypt("p") to match.
		FileSaver.saveFile(this.accountsFileName, "<accounts><account userid=\"u\" password=\"p\" encrypted=\"false\"/></accounts>");
		this.sharedMachine = MockRemoteObjects.getMockSharedMachine(MockObjects.getMockMachine());
		this.server = login("p");
	}

	private IRServer login(String password) throws Exception
	{
		// A new AccountsHandler is built for each login and rereads the file, so login("q") sees
		// the password saved by changePassword.
		ServerAccess access = new ServerAccess(new AccountsHandler(this.accountsFileName), this.sharedMachine, MockRemoteObjects.getMockServerLocation());
		// Calling through the stub sends the login over RMI, so the session and all its arguments
		// and results are marshalled as a real client's would be.
		return ((IRServerAccess)RemoteObject.toStub(access)).getServerByLogin("u", Encrypter.encrypt(password));
	}

	@After
	public void deleteTemp()
	{
		MockFile.deleteDirectoryTree(this.temp);
	}

	@Test
	public void testScriptsTemplatesSettingsPassword() throws Exception
	{
		this.server.storeScript("s.js", "x = 1");
		Assert.assertArrayEquals(new String[] { "s.js" }, this.server.listAvailableScripts());
		Assert.assertEquals("x = 1", this.server.returnScript("s.js"));

		List<String> events = new CopyOnWriteArrayList<String>();
		// The lambda listener is exported on an anonymous port so the server can call it back over
		// RMI. Callbacks run on RMI threads, which is why events are collected in a thread-safe
		// list.
		IRMachineListener listener = event -> events.add(event.getOperationType() + " " + event.getNameAndPackage());
		UnicastRemoteObject.exportObject(listener, 0);
		this.server.addEventsListener(listener);
		NameAndPackage sum = new NameAndPackage("math.sum");
		// minIn=2 and inputs "a, b" are read back below as a minimum of 2 inputs and a second
		// input named b.
		this.server.storeTemplate(sum, "minIn=2\ninputs=a, b\n");
		this.server.storeTemplate(new NameAndPackage("text.concat"), "info=joins");
		Assert.assertEquals("info=joins", this.server.returnTemplate(new NameAndPackage("text.concat")));
		IRTemplate template = this.server.getTemplate(sum);
		Assert.assertEquals(2, template.getMinIn());
		Assert.assertEquals("b", template.getInputMatricesInfo()[1].getName());
		// Sorted distinct packages of math.sum and text.concat.
		Assert.assertArrayEquals(new String[] { "math", "text" }, this.server.extractTemplatesPackages());
		// Only math.sum contains "sum" in its name.
		Assert.assertEquals(1, this.server.findTemplatesContainingText("sum").length);
		try
		{
			// Renaming onto the existing text.concat must fail, and it adds no event, as the
			// expected list below shows.
			this.server.renameTemplate(template, new NameAndPackage("text.concat"));
			Assert.fail();
		}
		catch (MachineException e)
		{ }
		this.server.renameTemplate(template, new NameAndPackage("math.add"));
		// After math.sum is renamed to math.add, the test expects it as the first entry of
		// getTemplates.
		Assert.assertEquals(new NameAndPackage("math.add"), this.server.getTemplates()[0].getNamePackage());
		// Two stores give two ADD events; the rename gives a DELETE of the old name followed by an
		// ADD of the new one.
		Assert.assertEquals(Arrays.asList("ADD math.sum", "ADD text.concat", "DELETE math.sum", "ADD math.add"), events);

		MachineSettings settings = this.server.getSettings();
		settings.setValue("language", "it");
		// The change only takes effect once the modified settings are sent back through
		// updateMachineSettings.
		this.server.updateMachineSettings(settings);
		Assert.assertEquals("it", this.server.getSettings().getValue("language"));

		try
		{
			// Both passwords are sent in Encrypter form; a wrong old one must raise
			// AccountChangeException through RMI.
			this.server.changePassword(Encrypter.encrypt("wrong"), Encrypter.encrypt("q"));
			Assert.fail();
		}
		catch (AccountChangeException e)
		{ }
		this.server.changePassword(Encrypter.encrypt("p"), Encrypter.encrypt("q"));
		// A new login with q proves the changed password was written to the accounts file.
		Assert.assertNotNull(login("q"));
	}

	@Test
	public void testProjects() throws Exception
	{
		// Builds the JMX tree so the project's MBean is registered when the project opens.
		ServerJMX.buildJMXTree(this.sharedMachine);
		Project project = MockObjects.getMockProject();
		// One numeric vector, test.a, so the project bean reports an ItemCount of 1 below.
		MockObjects.getMockNumericVector(project, "test.a", new double[] { 1.0 });
		byte[] body = body(project);
		this.server.storeProject("p.mqz", body);
		Assert.assertArrayEquals(new String[] { "p.mqz" }, this.server.listAvailableProjects());
		// The stored bytes must come back unchanged.
		Assert.assertArrayEquals(body, this.server.returnProject("p.mqz"));

		// The same location is used to reopen the project later, and open locations are compared
		// by equality.
		ServerLocation location = new ServerLocation("localhost", 1099, "p.mqz");
		IRProject remote = this.server.openProject(location);
		NameAndPackage name = new NameAndPackage("test.a");
		Assert.assertEquals(name, remote.getMatrix(name).getNamePackage());
		try
		{
			remote.getMatrix(new NameAndPackage("test.none"));
			Assert.fail();
		}
		catch (ProjectException e)
		{ }
		// none.mqz fails because no file is stored under that name; host "other" fails because
		// p.mqz is already open under localhost.
		for (ServerLocation wrong : new ServerLocation[] { new ServerLocation("localhost", 1099, "none.mqz"), new ServerLocation("other", 1099, "p.mqz") })
		{
			try
			{
				this.server.openProject(wrong);
				Assert.fail();
			}
			catch (MachineException e)
			{ }
		}

		MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
		ObjectName projectName = new ObjectName("melrotra.server.machine.jmx:type=Project,name=p.mqz");
		Assert.assertEquals(1, mbs.getAttribute(projectName, "ItemCount"));
		NameAndPackage added = new NameAndPackage("test.b");
		// Adds test.b to the local project and stores it again. The store must close the open
		// copy, which unregisters its bean, so reopening reads the new body that contains test.b.
		MockObjects.getMockNumericVector(project, added.toString(), new double[] { 2.0 });
		this.server.storeProject("p.mqz", body(project));
		Assert.assertFalse(mbs.isRegistered(projectName));
		Assert.assertEquals(added, this.server.openProject(location).getMatrix(added).getNamePackage());
	}

	private static byte[] body(Project project) throws IOException
	{
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// Serializes the Project the same way ServerMachine.openProject deserializes it.
		try (ObjectOutputStream out = new ObjectOutputStream(body))
		{
			out.writeObject(project);
		}
		return body.toByteArray();
	}
}
