package melrotra.item.events.machine;

/** Told when the machine opens or closes a project. */
public interface IMachineProjectsEventsListener
{
	/**
	 * Called with ADD when a project opens and DELETE when it closes.
	 */
	public void machineProjectsChanged(MachineProjectEvent machineEvent);
}
