package melrotra.item.project;

import java.util.Objects;

/** A project on a server, by host and registry port; the server's own location has no project name. */
public class ServerLocation implements IProjectLocation
{
	private String host;
	private int port;
	private String projectName;

	public ServerLocation(String host, int port, String projectName)
	{
		this.host = host;
		this.port = port;
		this.projectName = projectName;
	}

	public String getHost()
	{
		return this.host;
	}

	public int getPort()
	{
		return this.port;
	}

	public String getProjectName()
	{
		return this.projectName;
	}

	public boolean equals(Object other)
	{
		if (!(other instanceof ServerLocation))
			return false;
		ServerLocation location = (ServerLocation)other;
		// projectName is null for the server's own location, hence Objects.equals.
		return this.host.equals(location.host) && this.port == location.port && Objects.equals(this.projectName, location.projectName);
	}

	public int hashCode()
	{
		// Hashes the same three fields that equals compares, so equal locations hash alike.
		return Objects.hash(this.host, this.port, this.projectName);
	}
}
