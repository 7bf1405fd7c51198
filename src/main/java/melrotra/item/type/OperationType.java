/*
 * Operation of a MachineProjectEvent: ADD on open, DELETE on close.
 */
package melrotra.item.type;

public enum OperationType
{
	ADD, DELETE
}
