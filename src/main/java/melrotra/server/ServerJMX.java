/*
 * Publishes the server machine and its projects as MBeans on the JVM's platform MBean server.
 * buildJMXTree registers one MachineJMX under a fixed object name. It then subscribes to the
 * machine's project events, so each added project gets a ProjectJMX under a name built from the
 * project name, and each deleted project has that name unregistered. Failures of the JMX kinds
 * caught below are logged at SEVERE and swallowed, so they reach neither the caller nor the event
 * source.
 */
package melrotra.server;

import java.lang.management.ManagementFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;

import melrotra.item.events.machine.IMachineProjectsEventsListener;
import melrotra.item.events.machine.MachineProjectEvent;
import melrotra.item.jmx.ProjectJMX;
import melrotra.item.type.OperationType;
import melrotra.server.jmx.MachineJMX;

public class ServerJMX
{
	/**
	 * One logger named "jmx", shared by all the static methods.
	 */
	private static Logger log = Logger.getLogger("jmx");
	
	public static void buildJMXTree(final SharedServerMachine localMachine)
	{
		// Declared final because the anonymous listener captures it; every later per-project
		// register and unregister goes to this same server.
		final MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();		
		try
		{
			ObjectName machineName = new ObjectName("melrotra.server.machine.jmx:type=Machine");
			// If registration fails, the failure is only logged and the project listener is still
			// attached, so project MBeans can exist without the machine MBean.
			mbs.registerMBean(new MachineJMX(localMachine), machineName);
		}
		catch (InstanceAlreadyExistsException e)
		{
			log.log(Level.SEVERE, "Adding the machine to the JMX tree got", e);
		}
		catch (MBeanRegistrationException e)
		{
			log.log(Level.SEVERE, "Adding the machine to the JMX tree got", e);
		}
		catch (NotCompliantMBeanException e)
		{
			log.log(Level.SEVERE, "Adding the machine to the JMX tree got", e);
		}
		catch (MalformedObjectNameException e)
		{
			log.log(Level.SEVERE, "Adding the machine to the JMX tree got", e);
		}
		catch (NullPointerException e)
		{
			log.log(Level.SEVERE, "Adding the machine to the JMX tree got", e);
		}
		
		IMachineProjectsEventsListener listener = new IMachineProjectsEventsListener()
		{			
			public void machineProjectsChanged(MachineProjectEvent machineEvent)
			{
				String projectName = machineEvent.getProjectName();
				OperationType operationType = machineEvent.getOperationType();
				
				// Only ADD and DELETE change the MBean tree; any other operation type reaches
				// default and is ignored. A null operation type would throw NullPointerException
				// from the switch itself.
				switch (operationType)
				{
					case ADD:
						ServerJMX.addProjectToJMX(localMachine, mbs, projectName);
						break;
					case DELETE:
						ServerJMX.removeProjectFromJMX(localMachine, mbs, projectName);
						break;
					default:
						break;
				}
			}
		};
		localMachine.addProjectsEventsListener(listener);
	}
	
	private static void removeProjectFromJMX(SharedServerMachine localMachine, MBeanServer mbs, String projectName)
	{
		try
		{
			// Must build exactly the name that addProjectToJMX builds, or nothing is unregistered;
			// for example, project "alpha" maps to
			// melrotra.server.machine.jmx:type=Project,name=alpha. A project name that ObjectName
			// rejects as an unquoted value ends as a logged MalformedObjectNameException.
			ObjectName projectObjectName = new ObjectName("melrotra.server.machine.jmx:type=Project,name=" + projectName);
			mbs.unregisterMBean(projectObjectName);
		}
		catch (MBeanRegistrationException e)
		{
			log.log(Level.SEVERE, "Removing the project " + projectName + " from the JMX tree got", e);
		}
		catch (MalformedObjectNameException e)
		{
			log.log(Level.SEVERE, "Removing the project " + projectName + " from the JMX tree got", e);
		}
		catch (NullPointerException e)
		{
			log.log(Level.SEVERE, "Removing the project " + projectName + " from the JMX tree got", e);
		}
		catch (InstanceNotFoundException e)
		{
			// Reached when no MBean is registered under that name, for instance when the earlier
			// registration for that project failed.
			log.log(Level.SEVERE, "Removing the project " + projectName + " from the JMX tree got", e);
		}
	}

	private static void addProjectToJMX(SharedServerMachine localMachine, MBeanServer mbs, String projectName)
	{
		try
		{
			ObjectName projectObjectName = new ObjectName("melrotra.server.machine.jmx:type=Project,name=" + projectName);
			// The project is looked up on the machine when the ADD event arrives, so the MBean
			// wraps whatever getProject returns for that name at that moment.
			mbs.registerMBean(new ProjectJMX(localMachine.getProject(projectName)), projectObjectName);
		}
		catch (InstanceAlreadyExistsException e)
		{
			// A second ADD for a name already registered lands here, and the first MBean stays in
			// place.
			log.log(Level.SEVERE, "Adding the project " + projectName + " to the JMX tree got", e);
		}
		catch (MBeanRegistrationException e)
		{
			log.log(Level.SEVERE, "Adding the project " + projectName + " to the JMX tree got", e);
		}
		catch (NotCompliantMBeanException e)
		{
			log.log(Level.SEVERE, "Adding the project " + projectName + " to the JMX tree got", e);
		}
		catch (MalformedObjectNameException e)
		{
			log.log(Level.SEVERE, "Adding the project " + projectName + " to the JMX tree got", e);
		}
		catch (NullPointerException e)
		{
			log.log(Level.SEVERE, "Adding the project " + projectName + " to the JMX tree got", e);
		}
	}
}
