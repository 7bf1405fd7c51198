package melrotra.item.project;

import java.io.Serializable;

/** Where a project is opened. */
public interface IProjectLocation extends Serializable
{
	/**
	 * May be null for a server's own location, as ServerLocation allows.
	 */
	public String getProjectName();
}
