package melrotra.item.jmx;

/** What JMX shows of an open project. */
public interface ProjectJMXMBean
{
	/**
	 * Standard MBean rule: the interface is named after ProjectJMX plus MBean.
	 */
	public String getName();

	public int getItemCount();
}
