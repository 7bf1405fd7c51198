/*
 * Carries one template change from the shared machine to remote listeners: whether the template
 * was added or deleted, and its name and package. It is Serializable, so RMI sends it by value.
 */
package melrotra.remote.ri.machine;

import java.io.Serializable;

import melrotra.item.NameAndPackage;
import melrotra.item.type.OperationType;

/**
 * A template added to or deleted from the machine
 */
public class IRMachineEvent implements Serializable
{
	private OperationType operationType;
	private NameAndPackage nameAndPackage;

	public IRMachineEvent(OperationType operationType, NameAndPackage nameAndPackage)
	{
		this.operationType = operationType;
		this.nameAndPackage = nameAndPackage;
	}

	public OperationType getOperationType()
	{
		return this.operationType;
	}

	public NameAndPackage getNameAndPackage()
	{
		return this.nameAndPackage;
	}
}
