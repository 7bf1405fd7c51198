package melrotra.item.events.machine;

import melrotra.item.type.OperationType;

/** A project opened (ADD) or closed (DELETE) on the machine. */
public class MachineProjectEvent
{
	private String projectName;
	private OperationType operationType;

	/**
	 * Fields are set only here, so an event never changes after creation.
	 */
	public MachineProjectEvent(String projectName, OperationType operationType)
	{
		this.projectName = projectName;
		this.operationType = operationType;
	}

	public String getProjectName()
	{
		return this.projectName;
	}

	public OperationType getOperationType()
	{
		return this.operationType;
	}
}
