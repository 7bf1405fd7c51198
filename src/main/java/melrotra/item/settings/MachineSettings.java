/*
 * Stores setting values by name in a HashMap; an unset name reads as null, and setting a name
 * again replaces its value.
 */
package melrotra.item.settings;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** The machine's settings: text values by name. */
public class MachineSettings implements Serializable
{
	private Map<String, String> values = new HashMap<String, String>();

	public String getValue(String name)
	{
		return this.values.get(name);
	}

	public void setValue(String name, String value)
	{
		this.values.put(name, value);
	}
}
