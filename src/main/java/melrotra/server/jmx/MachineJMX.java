package melrotra.server.jmx;

import melrotra.server.SharedServerMachine;

/** The MBean of the machine: the names of its open projects. */
public class MachineJMX implements MachineJMXMBean
{
	private SharedServerMachine machine;

	public MachineJMX(SharedServerMachine machine)
	{
		this.machine = machine;
	}

	public String[] getProjectNames()
	{
		// Sorted by name, because the open projects are kept in a TreeMap.
		return this.machine.getProjectNames();
	}
}
