package melrotra.remote.obj;

import melrotra.item.Machine;

/**
 * The server side of a remote project, as its remote items see it.
 */
public interface IRemoteProject
{
  /**
   * Gives the shared Machine itself; RemoteProject returns its field, not a copy.
   */
  public Machine getInternalMachine();
}
