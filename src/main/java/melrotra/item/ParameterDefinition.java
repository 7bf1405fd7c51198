package melrotra.item;

import java.io.Serializable;

/** The name of a template's parameter. */
public class ParameterDefinition implements Serializable
{
	private String name;

	/**
	 * Template.getParametersInfo passes each trimmed name from its parameters list.
	 */
	public ParameterDefinition(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}
}
