/*
 * Wraps one text message that the shared machine sends to its remote message listeners; RMI sends
 * it by value.
 */
package melrotra.remote.ri.machine;

import java.io.Serializable;

/**
 * A message of the machine
 */
public class IRMachineMessageEvent implements Serializable
{
	private String message;

	public IRMachineMessageEvent(String message)
	{
		this.message = message;
	}

	public String getMessage()
	{
		return this.message;
	}
}
