package melrotra.item.template;

import java.io.Serializable;

/** The name of a template's output. */
public class OutputMatrixInfo implements Serializable
{
	private String name;

	/**
	 * Given each trimmed name from the template's outputs list.
	 */
	public OutputMatrixInfo(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}
}
