package melrotra.server.jmx;

/** What JMX shows of the machine. */
public interface MachineJMXMBean
{
	/**
	 * Standard MBean naming shows this getter as the read-only attribute ProjectNames.
	 */
	public String[] getProjectNames();
}
