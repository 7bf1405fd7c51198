/*
 * Shows an open project's name and item count over JMX; the count comes from a list copied under
 * the project's lock.
 */
package melrotra.item.jmx;

import melrotra.item.project.Project;

/** The MBean of an open project. */
public class ProjectJMX implements ProjectJMXMBean
{
	private Project project;

	public ProjectJMX(Project project)
	{
		this.project = project;
	}

	public String getName()
	{
		return this.project.getName();
	}

	public int getItemCount()
	{
		return this.project.getItems().size();
	}
}
