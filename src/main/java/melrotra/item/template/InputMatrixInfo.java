package melrotra.item.template;

import java.io.Serializable;

/** The name of a template's input. */
public class InputMatrixInfo implements Serializable
{
	private String name;

	/**
	 * Given each trimmed name from the template's inputs list.
	 */
	public InputMatrixInfo(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}
}
