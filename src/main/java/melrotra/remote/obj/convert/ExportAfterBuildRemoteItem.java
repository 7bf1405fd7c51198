/*
 * Exports each remote object passed to afterBuild and records the item it came from, keyed by the
 * returned stub, so stubs sent back later can be traced to their items.
 */
package melrotra.remote.obj.convert;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import melrotra.item.Item;
import melrotra.item.matrix.safe.BuilderException;
import melrotra.remote.obj.util.InternalByRemoteMap;
import melrotra.remote.ri.IRItem;

/**
 * Exports each remote object built and remembers the item behind its stub.
 */
public class ExportAfterBuildRemoteItem
  implements IAfterBuildRemoteItem
{
  private InternalByRemoteMap<IRItem, Item> map = new InternalByRemoteMap<IRItem, Item>();
  
  public <T extends Item, R extends IRItem> R afterBuild(T from, R remote)
    throws BuilderException
  {
    try
    {
      // Port 0 lets RMI choose; the stub is the key because stubs of one exported object are
      // equal.
      this.map.put((IRItem)UnicastRemoteObject.exportObject(remote, 0), from);
    }
    catch (RemoteException e)
    {
      throw new BuilderException("Exporting the remote item " + from.getNamePackage() + " got", e);
    }
    // Returns the object itself; being exported, it travels as its stub when marshalled.
    return remote;
  }
  
  public InternalByRemoteMap<IRItem, Item> getMap()
  {
    return this.map;
  }
}
